package unnamed;

public final class SettingsMessage extends op8 implements br8 {
	private static final SettingsMessage defaultInstance;
	private int value;
	
	static {
		defaultInstance = new SettingsMessage();
		op8.D(SettingsMessage.class, defaultInstance);
	}

	public static SettingsBuilder newBuilder() {
		return (SettingsBuilder) defaultInstance.h();
	}
	
	@Override
	public final Object I(int method, Object arg0, Object arg1) {
		Object result;
		switch (method - 1) {
			case 0:
				result = (byte) 1;
				break;
			case 1:
			default:
				result = null;
				break;
			case 2:
				Object[] objects = new Object[]{""};
				result = op8.A(defaultInstance, "", objects);
				break;
			case 3:
				result = new SettingsMessage();
				break;
			case 4:
				result = new SettingsBuilder(null);
				break;
			case 5:
				result = defaultInstance;
		}

		return result;
	}

	public static SettingsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static SettingsMessage getDefaultInstanceValue() {
		return defaultInstance;
	}

	public static void setValue(SettingsMessage message, int value) {
		message.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}

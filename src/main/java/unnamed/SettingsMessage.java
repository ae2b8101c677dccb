package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsBuilder> implements MessageLiteOrBuilder {
	private static final SettingsMessage defaultInstance;
	private int value;
	
	static {
		defaultInstance = new SettingsMessage();
		GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
	}

	public static SettingsBuilder newBuilder() {
		return (SettingsBuilder) defaultInstance.createBuilder();
	}
	
	@Override
	protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		return dynamicMethod(method.ordinal() + 1, arg0, arg1);
	}

	public final Object dynamicMethod(int method, Object arg0, Object arg1) {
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
				Object[] objects = new Object[]{"value"};
				result = GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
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

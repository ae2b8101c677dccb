/*
 * Builds SettingsMessage values through the protobuf lite builder machinery, starting from the
 * message's default instance; the Void argument is never read.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of {@link SettingsMessage}; made by the message itself (NEW_BUILDER), which passes null.
 */
public final class SettingsBuilder extends GeneratedMessageLite.Builder<SettingsMessage, SettingsBuilder> implements MessageLiteOrBuilder {

	SettingsBuilder(Void unused) {
		super(SettingsMessage.getDefaultInstance());
	}
}

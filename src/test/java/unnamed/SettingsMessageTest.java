/*
 * Checks SettingsMessage as a protocol-buffer-style message. A fresh build equals the default
 * instance and serializes to no bytes; after setValue it differs from the default, equals another
 * message with the same value, and encodes as field 1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SettingsMessageTest {
    @Test
    public void builtMessageHoldsItsValueComparesAndSerializesAsField1() {
        SettingsMessage built = SettingsMessage.newBuilder().build();
        assertEquals(SettingsMessage.getDefaultInstance(), built);
        assertEquals(0, built.toByteArray().length);
        // setValue is static and changes the built message in place; the default instance keeps
        // value 0, as the last assertion shows.
        SettingsMessage.setValue(built, 150);
        SettingsMessage other = SettingsMessage.newBuilder().build();
        SettingsMessage.setValue(other, 150);
        assertEquals(150, built.getValue());
        assertEquals(other, built);
        assertNotEquals(SettingsMessage.getDefaultInstance(), other);
        // Field 1, varint (tag 0x08), 150 = 0x96 0x01.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01}, other.toByteArray());
        assertSame(SettingsMessage.getDefaultInstance(), SettingsMessage.getDefaultInstanceValue());
        assertSame(SettingsMessage.getDefaultInstance(), built.getDefaultInstanceForType());
        assertEquals(0, SettingsMessage.getDefaultInstance().getValue());
    }
}

/*
 * Checks the byte layouts that BleProtocol builds and how its parsers read them back, including
 * short, empty and null input. A content packet carries an index byte, then a total byte, then the
 * text as UTF-8. A control packet carries a command byte, then a four-byte big-endian value.
 * Parsers fall back to defaults rather than failing: empty text, a total of 1, command 0 and value
 * 0.
 */
package com.lms.ledtool.wall.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BleProtocolTest {

    @Test
    public void contentPacketCarriesIndexTotalAndUtf8Text() {
        // Index 2 and total 5 fill the two header bytes, and the text bytes follow from offset 2.
        byte[] p = BleProtocol.buildContentPacket(2, 5, "字幕 A");
        assertEquals(2, p[0]);
        assertEquals(5, p[1]);
        assertEquals(2 + 8, p.length); // two 3-byte characters, a space, a letter
        assertEquals("字幕 A", BleProtocol.parseContentText(p));
        assertEquals(5, BleProtocol.parseContentTotal(p));
        // totals above 127 survive the signed byte
        assertEquals(200, BleProtocol.parseContentTotal(BleProtocol.buildContentPacket(0, 200, "x")));
        // short or missing packets: empty text, one screen
        assertEquals("", BleProtocol.parseContentText(BleProtocol.buildContentPacket(0, 1, "")));
        assertEquals("", BleProtocol.parseContentText(null));
        // A one-byte packet holds an index but no total byte, so the total falls back to one
        // screen.
        assertEquals(1, BleProtocol.parseContentTotal(new byte[]{0}));
        assertEquals(1, BleProtocol.parseContentTotal(null));
    }

    @Test
    public void controlPacketCarriesCommandAndBigEndianValue() {
        byte[] p = BleProtocol.buildControlPacket(BleProtocol.CMD_SET_TEXT_COLOR, 0xFFFF1744);
        // Command 6, then 0xFFFF1744 high byte first: FF FF 17 44.
        assertArrayEquals(new byte[]{6, (byte) 0xFF, (byte) 0xFF, 0x17, 0x44}, p);
        assertEquals(BleProtocol.CMD_SET_TEXT_COLOR, BleProtocol.parseControlCmd(p));
        assertEquals(0xFFFF1744, BleProtocol.parseControlValue(p));
        // Negative values round-trip, because the four bytes are read back as a signed int.
        assertEquals(-5, BleProtocol.parseControlValue(BleProtocol.buildControlPacket(BleProtocol.CMD_SYNC_POS, -5)));
        // a command without its value reads as 0; nothing reads as no command
        assertEquals(BleProtocol.CMD_PAUSE, BleProtocol.parseControlCmd(new byte[]{2}));
        // Three value bytes are too few for a value, so it reads 0 rather than a partial number.
        assertEquals(0, BleProtocol.parseControlValue(new byte[]{2, 0, 0, 1}));
        assertEquals(0, BleProtocol.parseControlCmd(new byte[0]));
        assertEquals(0, BleProtocol.parseControlValue(null));
        assertArrayEquals(new byte[]{3}, BleProtocol.buildRegisterPacket(3));
    }
}

/*
 * Builds and parses the byte payloads passed between devices over BLE. Content packets carry a
 * one-byte index and a one-byte total, followed by UTF-8 text. Control packets carry a command
 * byte followed by a four-byte int, and register packets carry a single screen-index byte. The
 * parse helpers return fallback values (an empty string, 1 or 0) for null or too-short arrays
 * instead of throwing.
 */
package com.lms.ledtool.wall.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class BleProtocol {
    private BleProtocol() {}

    // ===== UUIDs =====
    public static final UUID SERVICE_UUID = UUID.fromString("12345678-1234-5678-1234-567812345678");
    public static final UUID CHAR_CONTENT = UUID.fromString("12345678-1234-5678-1234-567812345679");
    public static final UUID CHAR_CONTROL = UUID.fromString("12345678-1234-5678-1234-56781234567A");
    public static final UUID CHAR_REGISTER = UUID.fromString("12345678-1234-5678-1234-56781234567B");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // ===== 控制命令 =====
    public static final byte CMD_START = 1;
    public static final byte CMD_PAUSE = 2;
    public static final byte CMD_RESET = 3;
    public static final byte CMD_SET_SPEED = 4;
    public static final byte CMD_SYNC_POS = 5;
    public static final byte CMD_SET_TEXT_COLOR = 6;
    public static final byte CMD_SET_BG_COLOR = 7;
    public static final byte CMD_SET_TEXT_SIZE = 8;

    // ===== 内容包构造 [index(1),total(1),utf8] =====
    public static byte[] buildContentPacket(int index, int total, String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[2 + t.length];
        // Index and total are cut to their low 8 bits, so 300 would be sent as 44. The reader
        // treats these bytes as unsigned, giving a range of 0–255.
        out[0] = (byte) index;
        out[1] = (byte) total;
        System.arraycopy(t, 0, out, 2, t.length);
        return out;
    }
    public static String parseContentText(byte[] bytes) {
        // A two-byte packet (a header with empty text) also returns an empty string.
        if (bytes == null || bytes.length < 3) return "";
        return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_8);
    }
    public static int parseContentTotal(byte[] bytes) {
        if (bytes == null || bytes.length < 2) return 1;
        // Masking reads the byte as unsigned, so a total of 200 comes back as 200 rather than -56.
        return bytes[1] & 0xFF;
    }

    // ===== 控制包构造 [cmd(1),value(4,int)] =====
    public static byte[] buildControlPacket(byte cmd, int value) {
        // ByteBuffer writes big-endian by default. For example, value 1000 becomes 00 00 03 E8
        // after the command byte.
        ByteBuffer buf = ByteBuffer.allocate(5);
        buf.put(cmd);
        buf.putInt(value);
        return buf.array();
    }
    public static byte parseControlCmd(byte[] bytes) {
        // 0 matches none of the CMD_ constants above.
        if (bytes == null || bytes.length < 1) return 0;
        return bytes[0];
    }
    public static int parseControlValue(byte[] bytes) {
        if (bytes == null || bytes.length < 5) return 0;
        // Reads bytes 1–4 as a big-endian int, and ignores any bytes after them.
        return ByteBuffer.wrap(bytes, 1, 4).getInt();
    }

    // ===== 屏编号包 [screenIndex(1)] =====
    public static byte[] buildRegisterPacket(int screenIndex) {
        // Only the low 8 bits of screenIndex are kept.
        return new byte[]{ (byte) screenIndex };
    }
}

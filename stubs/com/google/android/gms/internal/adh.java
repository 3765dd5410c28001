/*
 * Writes protobuf int32 and length-delimited string fields as varint tag, length and bytes into a
 * fixed array at an advancing position; U and j give their encoded sizes, and overflow throws adi.
 */
package com.google.android.gms.internal;

import java.nio.charset.StandardCharsets;

// Stand-in for the missing protobuf-nano writer adh: writes int32 and string fields into a byte array.
public final class adh {
    private final byte[] buffer;
    private int position;

    public adh(byte[] buffer) {
        this.buffer = buffer;
    }

    public static int U(int field, int value) {
        return varint(field << 3).length + varint(value).length;
    }

    public static int j(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varint(field << 3 | 2).length + varint(length).length + length;
    }

    public final void T(int field, int value) throws adi {
        writeRawBytes(varint(field << 3));
        writeRawBytes(varint(value));
    }

    public final void i(int field, String value) throws adi {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawBytes(varint(field << 3 | 2));
        writeRawBytes(varint(bytes.length));
        writeRawBytes(bytes);
    }

    final void writeRawBytes(byte[] bytes) throws adi {
        if (this.buffer.length - this.position < bytes.length) {
            throw new adi(this.position, this.buffer.length);
        }
        System.arraycopy(bytes, 0, this.buffer, this.position, bytes.length);
        this.position += bytes.length;
    }

    // Varint form of an int32 (a negative one takes ten bytes, sign-extended).
    static byte[] varint(int value) {
        long v = value;
        byte[] out = new byte[10];
        int n = 0;
        while ((v & ~0x7FL) != 0) {
            out[n++] = (byte) ((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out[n++] = (byte) v;
        byte[] result = new byte[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }
}

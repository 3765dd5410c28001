package com.google.android.gms.internal;

import java.nio.charset.StandardCharsets;

// Stand-in for the missing protobuf-nano reader adg: reads tags, varints and strings from a byte array.
public final class adg {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public adg(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /**
     * A zero tag read before the end comes back as if at the end, while protobuf-nano's readTag
     * throws on it.
     */
    public final int Bn() {
        return this.position == this.limit ? 0 : Bs();
    }

    public final int Bs() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return (int) result;
            }
        }
        throw new IllegalStateException("malformed varint");
    }

    public final String readString() {
        int size = Bs();
        checkRoom(size);
        String value = new String(this.buffer, this.position, size, StandardCharsets.UTF_8);
        this.position += size;
        return value;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Any position is taken, while protobuf-nano's rewindToPosition rejects one past the current
     * position.
     */
    public final void dL(int position) {
        this.position = position;
    }

    final boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                Bs();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(Bs());
                return true;
            // The closing tag's field number goes unchecked, while protobuf-nano requires it to
            // match the group's.
            case 3:
                int inner;
                do {
                    inner = Bn();
                } while (inner != 0 && skipField(inner));
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IllegalStateException("invalid wire type");
        }
    }

    // The tag and the bytes read since start, as they stand in the input.
    final byte[] rawBytes(int tag, int start) {
        byte[] tagBytes = adh.varint(tag);
        byte[] raw = new byte[tagBytes.length + this.position - start];
        System.arraycopy(tagBytes, 0, raw, 0, tagBytes.length);
        System.arraycopy(this.buffer, start, raw, tagBytes.length, this.position - start);
        return raw;
    }

    private byte readRawByte() {
        checkRoom(1);
        return this.buffer[this.position++];
    }

    private void skip(int size) {
        checkRoom(size);
        this.position += size;
    }

    private void checkRoom(int size) {
        if (size < 0 || size > this.limit - this.position) {
            throw new IllegalStateException("truncated message");
        }
    }
}

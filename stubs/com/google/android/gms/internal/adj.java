package com.google.android.gms.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing protobuf-nano base adj: a message that keeps the fields it does not know
// (each as its tag and raw bytes) and writes them back out.
public abstract class adj extends adp {
    protected List<ByteBuffer> aOU;

    @Override
    protected int AU() {
        int size = 0;
        if (this.aOU != null) {
            for (ByteBuffer field : this.aOU) {
                size += field.remaining();
            }
        }
        return size;
    }

    @Override
    public void a(adh output) throws adi {
        if (this.aOU != null) {
            for (ByteBuffer field : this.aOU) {
                output.writeRawBytes(field.array());
            }
        }
    }

    // Keeps the field whose tag was just read; false at the end of a group.
    protected final boolean a(adg input, int tag) {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        byte[] raw = input.rawBytes(tag, start);
        if (this.aOU == null) {
            this.aOU = new ArrayList<ByteBuffer>();
        }
        this.aOU.add(ByteBuffer.wrap(raw));
        return true;
    }
}

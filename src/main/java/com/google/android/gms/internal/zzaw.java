/*
 * Message with five optional string fields, numbered 1 to 5, that can measure its encoded size,
 * read itself from adg and write itself to adh. A null field is skipped by both AU and the writer,
 * so the two always agree.
 */
package com.google.android.gms.internal;

public final class zzaw extends adj {
    public String bzU = null;
    private String bzV = null;
    private String bzW = null;
    private String bzX = null;
    private String bzY = null;

    public zzaw() {
        this.aPe = -1;
    }

    /**
     * Starts from the superclass size and adds adh.j(n, value) for each non-null field n; the
     * final field is added in the return expression.
     */
    protected final int AU() {
        int size = super.AU();
        if (this.bzU != null) {
            size += adh.j(1, this.bzU);
        }
        if (this.bzV != null) {
            size += adh.j(2, this.bzV);
        }
        if (this.bzW != null) {
            size += adh.j(3, this.bzW);
        }
        if (this.bzX != null) {
            size += adh.j(4, this.bzX);
        }
        return this.bzY != null ? size + adh.j(5, this.bzY) : size;
    }

    /**
     * Reads tags until tag 0 and returns this; a repeated field overwrites the earlier value, so
     * the last one wins.
     */
    public final adp a(adg input) {
        while (true) {
            int tag = input.Bn();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number times 8 plus 2, the protocol buffer tag for a
                // length-delimited field: field 1 gives 10, field 3 gives 26, field 5 gives 42.
                case 10:
                    this.bzU = input.readString();
                    break;
                case 18:
                    this.bzV = input.readString();
                    break;
                case 26:
                    this.bzW = input.readString();
                    break;
                case 34:
                    this.bzX = input.readString();
                    break;
                case 42:
                    this.bzY = input.readString();
                    break;
                default:
                    // Unknown tags go to the superclass; when it returns false, parsing stops and
                    // returns what has been read so far.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes the fields in number order and then lets the superclass write its part.
     */
    public final void a(adh output) throws adi {
        if (this.bzU != null) {
            output.i(1, this.bzU);
        }
        if (this.bzV != null) {
            output.i(2, this.bzV);
        }
        if (this.bzW != null) {
            output.i(3, this.bzW);
        }
        if (this.bzX != null) {
            output.i(4, this.bzX);
        }
        if (this.bzY != null) {
            output.i(5, this.bzY);
        }
        super.a(output);
    }
}

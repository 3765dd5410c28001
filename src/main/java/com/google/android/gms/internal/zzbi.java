/*
 * Message with three int fields that computes its encoded size, parses itself from an adg input,
 * writes itself to an adh output, and compares and hashes by field. A field is left out of both
 * the size and the output while it holds its default (level 1, the other two 0), so AU() and
 * a(adh) must test the same conditions.
 */
package com.google.android.gms.internal;

public final class zzbi extends adj {
    private int level;
    private int bKJ;
    private int bKK;

    public zzbi() {
        this.level = 1;
        this.bKJ = 0;
        this.bKK = 0;
        this.aOU = null;
        this.aPe = -1;
    }

    @Override
    protected final int AU() {
        int size = super.AU();
        if (this.level != 1) {
            size += adh.U(1, this.level);
        }
        if (this.bKJ != 0) {
            size += adh.U(2, this.bKJ);
        }
        return this.bKK != 0 ? size + adh.U(3, this.bKK) : size;
    }

    @Override
    public final adp a(adg input) {
        while (true) {
            int tag = input.Bn();
            int position;
            int value;
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 set the fields that a(adh) writes under ids 1, 2 and 3.
                case 8:
                    position = input.getPosition();
                    value = input.Bs();
                    // Only 1, 2 and 3 are stored as the level; an input value of 7, for example,
                    // leaves level at its previous value.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                            this.level = value;
                            break;
                        default:
                            // Unknown level values are kept as an unknown field.
                            input.dL(position);
                            a(input, tag);
                            break;
                    }
                    break;
                case 16:
                    this.bKJ = input.Bs();
                    break;
                case 24:
                    this.bKK = input.Bs();
                    break;
                default:
                    // Tag 0, or a tag the superclass rejects, ends the parse and returns this
                    // object with whatever fields were read so far.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void a(adh output) throws adi {
        if (this.level != 1) {
            output.T(1, this.level);
        }
        if (this.bKJ != 0) {
            output.T(2, this.bKJ);
        }
        if (this.bKK != 0) {
            output.T(3, this.bKK);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbi)) {
            return false;
        }
        zzbi other = (zzbi) obj;
        if (this.level != other.level) {
            return false;
        }
        if (this.bKJ != other.bKJ) {
            return false;
        }
        if (this.bKK != other.bKK) {
            return false;
        }
        // A null aOU and an empty aOU count as equal, and hashCode adds 0 for both, so objects
        // that are equal keep equal hashes.
        if (this.aOU == null || this.aOU.isEmpty()) {
            if (other.aOU != null && !other.aOU.isEmpty()) {
                z = false;
            }
        } else if (!this.aOU.equals(other.aOU)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int unknownHash = 0;
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + this.level) * 31) + this.bKJ) * 31) + this.bKK) * 31;
        if (this.aOU != null && !this.aOU.isEmpty()) {
            unknownHash = this.aOU.hashCode();
        }
        return unknownHash + hashCode;
    }
}

package com.google.android.gms.internal;

/**
 * Protocol buffer message with a single enum field (field number 27).
 */
public final class CastTypeMessage extends adj {
    public Integer castType;

    public CastTypeMessage() {
        // An aPe (cached size) of -1 means the size has not been computed yet.
        aPe = -1;
    }

    @Override
    protected final int AU() {
        int i = super.AU();
        // A null castType means the field is absent, and it adds no bytes.
        if (this.castType != null) {
            i += adh.U(27, this.castType.intValue());
        }

        return i;
    }

    @Override
    public final adp a(adg input) {
        while (true) {
            int code = input.Bn();
            switch (code) {
                // Tag 0 marks the end of the input.
                case 0:
                    return this;
                default:
                    // Unknown tags are stored; if that fails, parsing stops early.
                    if (!super.a(input, code)) {
                        return this;
                    }
                    break;
                // Field 27 as a varint; values outside 0..4 are kept as unknown fields.
                case 216:
                    // The position is saved before reading, so that an out-of-range value can be
                    // re-read and kept whole as an unknown field.
                    int mark = input.getPosition();
                    int result = input.Bs();
                    switch (result) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.castType = Integer.valueOf(result);
                            break;
                        default:
                            input.dL(mark);
                            a(input, code);
                    }
            }
        }
    }

    @Override
    public final void a(adh output) throws adi {
        // The known field is written before the unknown fields.
        if (this.castType != null) {
            output.T(27, this.castType.intValue());
        }

        super.a(output);
    }
}

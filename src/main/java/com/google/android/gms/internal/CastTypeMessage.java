package com.google.android.gms.internal;

/**
 * Protocol buffer message with a single enum field (field number 27).
 */
public final class CastTypeMessage extends ExtendableMessageNano {
    public Integer castType;

    public CastTypeMessage() {
        // A cachedSize of -1 means the size has not been computed yet.
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        // A null castType means the field is absent, and it adds no bytes.
        if (this.castType != null) {
            i += CodedOutputByteBufferNano.computeInt32Size(27, this.castType.intValue());
        }

        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
        while (true) {
            int code = input.readTag();
            switch (code) {
                // Tag 0 marks the end of the input.
                case 0:
                    return this;
                default:
                    // Unknown tags are stored; if that fails, parsing stops early.
                    if (!super.storeUnknownField(input, code)) {
                        return this;
                    }
                    break;
                // Field 27 as a varint; values outside 0..4 are kept as unknown fields.
                case 216:
                    // The position is saved before reading, so that an out-of-range value can be
                    // re-read and kept whole as an unknown field.
                    int mark = input.getPosition();
                    int result = input.readInt32();
                    switch (result) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.castType = Integer.valueOf(result);
                            break;
                        default:
                            input.rewindToPosition(mark);
                            storeUnknownField(input, code);
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws BufferOutOfSpaceException {
        // The known field is written before the unknown fields.
        if (this.castType != null) {
            output.writeInt32(27, this.castType.intValue());
        }

        super.writeTo(output);
    }
}

/*
 * Evaluates a fixed network of AND, OR, XOR and NOT operations over the numbered variables of a
 * shared BitsliceState and rewrites them in place. The constructor stores a reference to that
 * holder. Each call to process runs one straight-line sequence of assignments from top to bottom,
 * with no branch that depends on data. Only bitwise operators appear, with no shifts or
 * arithmetic, so every bit position is computed independently: one call evaluates the network for
 * as many parallel lanes as the variable type has bits. Many variables are reused as scratch space
 * partway through, so the statement order carries the meaning, and any reordering changes the
 * result.
 */
package com.google.android.gms.internal;

/**
 * Class encapsulating the full bitsliced transform.
 */
final class BitsliceTransform implements BlockProcessor
{
    /**
     * The holder for all state variables.
     */
    private BitsliceState state;

    /**
     * Ctor.
     *
     * @param state The state holder to use.
     */
    BitsliceTransform(final BitsliceState state)
    {
        // Only the reference is stored, so this transform and any other holder of the same
        // BitsliceState see each other's writes. process reads whatever values the holder has when
        // it is called and leaves its results there. A later call therefore starts from the values
        // the previous call left behind.
        this.state = state;
    }

    /**
     * Runs the bitsliced boolean network over the shared state variables.
     * The byte arrays are neither read nor written.
     */
    @Override
    public final void process(final byte[] input, final byte[] output)
    {
        // Worked lane: with x1=x2=1 and x3=x4=x5=0, the first four steps give 1, 1, 1, 1. Setting
        // x5=1 would force the lane to 0 at the AND-NOT. x9 is mixed in only after x9 itself has
        // been updated.
        state.x0 = state.x1 & state.x2;
        state.x0 = state.x3 ^ state.x0;
        state.x0 = state.x0 | state.x4;
        state.x0 = state.x0 & ~ (state.x5);
        // The pattern a & ~b keeps the lanes where a is set and b is clear. With 4-bit lanes
        // x1=1100 and x7=1010 it gives 0100. That mask is XORed with x8, then accumulated into x9,
        // and the new x9 is folded into x0.
        state.x6 = state.x1 & ~ (state.x7);
        state.x6 = state.x8 ^ state.x6;
        state.x9 = state.x6 ^ state.x9;
        state.x0 = state.x9 ^ state.x0;
        // x10 is read before it is overwritten, so its incoming value matters only as a mask here.
        // The chain then carries x11 ^ (x1 & ~old x10) into x12 and onward into x13.
        state.x10 = state.x1 & ~ (state.x10);
        state.x10 = state.x11 ^ state.x10;
        state.x12 = state.x10 ^ state.x12;
        state.x13 = state.x12 ^ state.x13;
        state.x12 = state.x1 & ~ (state.x7);
        state.x12 = state.x2 ^ state.x12;
        state.x14 = state.x12 ^ state.x14;
        state.x15 = state.x14 ^ state.x15;
        state.x14 = state.x1 & ~ (state.x8);
        state.x16 = state.x14 ^ state.x16;
        state.x17 = state.x16 ^ state.x17;
        // x3 is masked by x1 in place, so its incoming value is lost from here on. After being
        // narrowed by x4 and XORed with x20, x3 is not read again until the step where x54 gates
        // it.
        state.x3 = state.x1 & state.x3;
        state.x3 = state.x18 ^ state.x3;
        state.x19 = state.x3 ^ state.x19;
        state.x3 = state.x4 & state.x3;
        state.x3 = state.x20 ^ state.x3;
        // The XOR followed by x4 & ~ keeps a lane only where x4 is set and x21 equals x1. Example:
        // x4=1, x21=1, x1=1 gives 0 after the XOR and 1 after the mask, while x1=0 gives 0. The OR
        // with x5 then forces lanes to 1.
        state.x21 = state.x21 ^ (state.x1);
        state.x21 = state.x4 & ~ (state.x21);
        state.x21 = state.x22 ^ state.x21;
        state.x21 = state.x5 | state.x21;
        state.x21 = state.x19 ^ state.x21;
        // The chain leaves x27 as the XOR of the incoming x23, x24, x25, x26 and x27, with the
        // partial sums left in x23, x25 and x26. With all five lanes set to 1, the steps give 0,
        // 1, 0, 1. The new x27 feeds most of what follows.
        state.x23 = state.x24 ^ state.x23;
        state.x25 = state.x23 ^ state.x25;
        state.x26 = state.x25 ^ state.x26;
        state.x27 = state.x26 ^ state.x27;
        // From here, x26, x25, x23, x24, x19, x22, x20 and x18 are recomputed from x27, x28, x29
        // and x31 alone. This happens only after the earlier values were consumed, so x19, for
        // example, must already have reached x21.
        state.x26 = state.x28 | state.x27;
        state.x25 = state.x29 | state.x26;
        state.x23 = state.x26 & ~ (state.x28);
        state.x26 = state.x26 & ~ (state.x29);
        state.x26 = state.x27 ^ state.x26;
        // x24 becomes x27 & x28. A lane with x27=1, x28=0 and x29=0 gives x24=0 and x19 = 1 ^ 0 =
        // 1, and that 1 is XORed into x30.
        state.x24 = state.x27 & state.x28;
        state.x19 = state.x29 | state.x24;
        state.x19 = state.x23 ^ state.x19;
        state.x30 = state.x19 ^ state.x30;
        // (x29 | x24) ^ x24 always reduces to x29 & ~x24. Likewise, the two x18 steps below reduce
        // to x24 & x29 before x31 is masked with its complement.
        state.x23 = state.x29 | state.x24;
        state.x23 = state.x24 ^ state.x23;
        state.x22 = state.x24 & ~ (state.x29);
        state.x20 = state.x29 | state.x24;
        state.x20 = state.x31 & state.x20;
        state.x18 = state.x24 & ~ (state.x29);
        state.x18 = state.x24 ^ state.x18;
        state.x18 = state.x31 & ~ (state.x18);
        state.x24 = state.x32 & ~ (state.x27);
        state.x33 = state.x24 ^ state.x33;
        state.x33 = state.x34 | state.x33;
        // (x35 & ~x24) ^ x24 equals x35 | x24 for any inputs. For example, x35=1, x24=0 gives 1,
        // and x35=0, x24=1 gives 1. x34 then clears lanes.
        state.x16 = state.x35 & ~ (state.x24);
        state.x16 = state.x24 ^ state.x16;
        state.x16 = state.x16 & ~ (state.x34);
        // x35 & ~x24 is computed twice. The first copy, XORed with x27, goes into x33. The second
        // stays unchanged in x14 until x82 is XORed into it in the x84 group.
        state.x14 = state.x35 & ~ (state.x24);
        state.x14 = state.x27 ^ state.x14;
        state.x33 = state.x14 ^ state.x33;
        state.x14 = state.x35 & ~ (state.x24);
        // x2, x36 and x10 all read x12 = x27 | x24 before x12 is ANDed in place with x35, so those
        // three lines must come first.
        state.x12 = state.x27 | state.x24;
        state.x2 = state.x12 & ~ (state.x34);
        state.x36 = state.x12 ^ state.x36;
        state.x10 = state.x12 ^ state.x35;
        state.x12 = state.x35 & state.x12;
        state.x12 = state.x24 ^ state.x12;
        state.x11 = state.x12 & ~ (state.x34);
        state.x9 = state.x35 & ~ (state.x27);
        state.x6 = state.x34 | state.x9;
        state.x6 = state.x10 ^ state.x6;
        state.x6 = state.x37 | state.x6;
        state.x10 = state.x27 ^ state.x28;
        state.x38 = state.x10 & ~ (state.x29);
        state.x38 = state.x27 ^ state.x38;
        state.x39 = state.x31 & ~ (state.x10);
        state.x39 = state.x26 ^ state.x39;
        state.x39 = state.x40 & ~ (state.x39);
        state.x25 = state.x10 ^ state.x25;
        state.x25 = state.x31 & ~ (state.x25);
        state.x25 = state.x38 ^ state.x25;
        state.x38 = state.x10 & ~ (state.x29);
        state.x38 = state.x28 ^ state.x38;
        state.x26 = state.x31 & ~ (state.x38);
        state.x26 = state.x27 ^ state.x26;
        state.x26 = state.x40 & state.x26;
        state.x26 = state.x30 ^ state.x26;
        state.x38 = state.x31 & ~ (state.x38);
        state.x38 = state.x23 ^ state.x38;
        state.x38 = state.x40 & ~ (state.x38);
        state.x23 = state.x31 & ~ (state.x10);
        state.x23 = state.x19 ^ state.x23;
        state.x23 = state.x40 & state.x23;
        state.x23 = state.x25 ^ state.x23;
        // x25 takes x34 | x23 before x23 is narrowed to x23 & x34. Swapping the two lines would
        // give x25 the narrowed value.
        state.x25 = state.x34 | state.x23;
        state.x23 = state.x23 & state.x34;
        state.x22 = state.x10 ^ state.x22;
        state.x18 = state.x22 ^ state.x18;
        state.x39 = state.x18 ^ state.x39;
        state.x18 = state.x34 | state.x39;
        state.x18 = state.x26 ^ state.x18;
        // x41 is updated in place, and x18 immediately takes x42 ^ x41 from the new value. x41 and
        // x42 are read many more times once x109 drives the network.
        state.x41 = state.x18 ^ state.x41;
        state.x18 = state.x42 ^ state.x41;
        state.x39 = state.x34 & state.x39;
        state.x39 = state.x26 ^ state.x39;
        // The updated x43 then selects lanes in the updates of x46, x40, x52 and x53. x44 is
        // overwritten only after it has carried the incoming x45 into x46.
        state.x43 = state.x39 ^ state.x43;
        state.x44 = state.x43 & state.x44;
        state.x44 = state.x45 ^ state.x44;
        state.x46 = state.x44 ^ state.x46;
        state.x44 = state.x43 ^ state.x47;
        state.x45 = state.x47 & state.x43;
        state.x48 = state.x43 & ~ (state.x48);
        state.x48 = state.x49 ^ state.x48;
        state.x40 = state.x48 ^ state.x40;
        state.x48 = state.x47 & ~ (state.x43);
        state.x49 = state.x47 & ~ (state.x43);
        state.x50 = state.x43 & ~ (state.x50);
        state.x50 = state.x51 ^ state.x50;
        state.x52 = state.x50 ^ state.x52;
        state.x50 = state.x47 & state.x43;
        state.x53 = state.x53 & ~ (state.x43);
        state.x53 = state.x51 ^ state.x53;
        state.x53 = state.x53 ^ state.x32;
        // x20 still holds x31 & (x29 | x24) from the x27 group. Its sum with x22 passes through
        // x38 and x25 into x54, which gates the next updates.
        state.x20 = state.x22 ^ state.x20;
        state.x38 = state.x20 ^ state.x38;
        state.x25 = state.x38 ^ state.x25;
        state.x54 = state.x25 ^ state.x54;
        // Where x54=0, the masked x15, x13 and x17 all collapse to 0. In those lanes x56, x57 and
        // x59 are XORed with x55, x21 and x58 alone.
        state.x15 = state.x54 & state.x15;
        state.x15 = state.x55 ^ state.x15;
        state.x56 = state.x15 ^ state.x56;
        state.x13 = state.x54 & state.x13;
        state.x13 = state.x21 ^ state.x13;
        state.x57 = state.x13 ^ state.x57;
        state.x17 = state.x54 & ~ (state.x17);
        state.x17 = state.x58 ^ state.x17;
        state.x59 = state.x17 ^ state.x59;
        // The same product, x59 & x52, goes into four variables. Each copy is later combined with
        // a different term: x21 with x91, x58 with x74, x13 with x14 and x17 with x99.
        state.x17 = state.x59 & state.x52;
        state.x58 = state.x59 & state.x52;
        state.x13 = state.x59 & state.x52;
        state.x21 = state.x59 & state.x52;
        // x3 and x0 from the opening stage meet here to update x28. x28 was already read by the
        // x27 group, so moving this earlier would change those values.
        state.x3 = state.x54 & ~ (state.x3);
        state.x3 = state.x0 ^ state.x3;
        state.x28 = state.x3 ^ state.x28;
        state.x3 = state.x40 | state.x28;
        // x60 then gates a run of short chains: mask x60 against one variable, XOR another in, and
        // optionally apply x65. Each first operand is read before it is overwritten, so x61
        // becomes x62 ^ (x61 & x60) using the incoming x61.
        state.x23 = state.x38 ^ state.x23;
        state.x60 = state.x23 ^ state.x60;
        state.x61 = state.x61 & state.x60;
        state.x61 = state.x62 ^ state.x61;

        state.x63 = state.x63 & state.x60;
        state.x63 = state.x64 ^ state.x63;
        state.x63 = state.x63 & ~ (state.x65);
        state.x63 = state.x61 ^ state.x63;

        state.x61 = state.x60 & ~ (state.x66);
        state.x61 = state.x67 ^ state.x61;
        state.x61 = state.x61 | state.x65;

        state.x67 = state.x60 & ~ (state.x68);
        state.x67 = state.x69 ^ state.x67;
        state.x67 = state.x67 | state.x65;

        state.x70 = state.x60 & ~ (state.x70);
        state.x70 = state.x68 ^ state.x70;
        state.x70 = state.x65 & state.x70;

        state.x71 = state.x71 & state.x60;
        state.x71 = state.x72 ^ state.x71;

        // x62 was read by the x61 chain at the start of this group, and only now is it rebuilt as
        // x66 ^ (x60 | x62). Both x61 and x70 then absorb the new value.
        state.x62 = state.x60 | state.x62;
        state.x62 = state.x66 ^ state.x62;
        state.x61 = state.x62 ^ state.x61;
        state.x70 = state.x62 ^ state.x70;

        state.x73 = state.x73 ^ state.x60;
        state.x67 = state.x73 ^ state.x67;

        // x74 reads the x71 built just above. Only afterwards are x71 and x64 rebuilt from x60,
        // x65, x69 and x75.
        state.x74 = state.x60 & state.x74;
        state.x74 = state.x64 ^ state.x74;
        state.x74 = state.x74 | state.x65;
        state.x74 = state.x71 ^ state.x74;

        state.x71 = state.x69 & ~ (state.x60);
        state.x71 = state.x65 | state.x71;
        state.x64 = state.x60 & ~ (state.x64);
        state.x64 = state.x75 ^ state.x64;
        state.x71 = state.x64 ^ state.x71;

        state.x64 = state.x60 & ~ (state.x76);
        state.x64 = state.x77 ^ state.x64;
        state.x64 = state.x64 & ~ (state.x65);
        state.x69 = state.x69 ^ state.x60;
        state.x64 = state.x69 ^ state.x64;

        state.x78 = state.x60 & ~ (state.x78);
        state.x78 = state.x79 ^ state.x78;
        state.x78 = state.x65 | state.x78;

        state.x80 = state.x60 & state.x80;
        state.x80 = state.x81 ^ state.x80;
        state.x78 = state.x80 ^ state.x78;

        // Several expressions are stored more than once in this group. x35 & ~x27 goes into both
        // x80 and x81, and x35 & ~x79 goes into x69, x77 and x24, because each copy then follows
        // its own chain. x80 and x81 were read by the x78 chain first.
        state.x80 = state.x35 & ~ (state.x27);
        state.x81 = state.x35 & ~ (state.x27);
        state.x81 = state.x24 ^ state.x81;
        state.x81 = state.x81 & ~ (state.x34);

        // x79 is x32 | x27 while it masks x35. x24 is XORed with that OR form before x79 is
        // replaced by x32 & x27.
        state.x79 = state.x32 | state.x27;
        state.x69 = state.x35 & ~ (state.x79);
        state.x77 = state.x35 & ~ (state.x79);
        state.x77 = state.x24 ^ state.x77;
        state.x24 = state.x35 & ~ (state.x79);
        state.x24 = state.x79 ^ state.x24;
        state.x79 = state.x32 & state.x27;

        state.x75 = state.x27 & ~ (state.x32);

        state.x81 = state.x75 ^ state.x81;
        state.x81 = state.x37 | state.x81;
        state.x81 = state.x33 ^ state.x81;

        state.x33 = state.x35 & ~ (state.x75);
        state.x33 = state.x75 ^ state.x33;
        state.x33 = state.x34 & ~ (state.x33);
        state.x33 = state.x9 ^ state.x33;
        state.x33 = state.x37 | state.x33;

        state.x9 = state.x27 & ~ (state.x75);
        state.x73 = state.x34 | state.x9;
        state.x82 = state.x9 ^ state.x82;

        // x82 is updated and folded into x6 before being rebuilt. The rebuilt value, (x35 & x75) ^
        // x75, equals x75 & ~x35.
        state.x6 = state.x82 ^ state.x6;
        state.x82 = state.x35 & state.x75;
        state.x82 = state.x75 ^ state.x82;

        state.x62 = state.x82 & state.x34;
        state.x62 = state.x9 ^ state.x62;
        state.x62 = state.x37 | state.x62;

        state.x2 = state.x82 ^ state.x2;
        state.x2 = state.x37 | state.x2;
        state.x9 = state.x34 | state.x82;
        state.x9 = state.x12 ^ state.x9;
        state.x62 = state.x9 ^ state.x62;

        state.x73 = state.x82 ^ state.x73;
        state.x73 = state.x73 & ~ (state.x37);

        // x82 becomes x32 ^ x27, which is combined with the x14 held since the x27 group. Where
        // x83=0, x73 reduces to x62 alone before reaching x84.
        state.x82 = state.x32 ^ state.x27;
        state.x14 = state.x82 ^ state.x14;
        state.x14 = state.x14 & ~ (state.x34);
        state.x14 = state.x24 ^ state.x14;
        state.x73 = state.x14 ^ state.x73;
        state.x73 = state.x83 & ~ (state.x73);
        state.x73 = state.x62 ^ state.x73;
        state.x84 = state.x73 ^ state.x84;
        // x1, x54, x84, x85 and x86 drive this group. Some of its intermediates are read much
        // later: x12 when x64 is rebuilt, and x24 when x74 is rebuilt.
        state.x73 = state.x1 & state.x84;
        state.x73 = state.x73 & ~ (state.x54);
        // An OR with x85 forces lanes to 1, while & ~x85 clears them. Several chains below end in
        // one form or the other, so x85 decides, lane by lane, whether a term is forced or
        // dropped.
        state.x73 = state.x85 | state.x73;

        state.x62 = state.x86 ^ state.x84;

        state.x14 = state.x1 & state.x62;
        state.x24 = state.x62 ^ state.x1;
        state.x9 = state.x86 & ~ (state.x84);
        state.x12 = state.x1 & state.x9;
        state.x12 = state.x86 ^ state.x12;
        state.x66 = state.x12 | state.x54;
        state.x66 = state.x86 ^ state.x66;
        state.x66 = state.x85 | state.x66;

        state.x68 = state.x1 & state.x9;

        state.x23 = state.x54 & ~ (state.x68);
        state.x23 = state.x86 ^ state.x23;

        state.x38 = state.x54 & ~ (state.x68);
        state.x38 = state.x62 ^ state.x38;
        state.x68 = state.x54 & state.x68;
        state.x68 = state.x1 ^ state.x68;
        state.x68 = state.x68 & ~ (state.x85);
        state.x68 = state.x38 ^ state.x68;

        state.x38 = state.x1 & ~ (state.x9);
        state.x38 = state.x84 ^ state.x38;

        // x84 ^ (x1 & ~x84) equals x1 | x84. For example, x1=1 and x84=0 gives 1 ^ 0 = 1. x15 and
        // x0 then each clear x54's lanes from it.
        state.x0 = state.x1 & ~ (state.x84);
        state.x0 = state.x84 ^ state.x0;
        state.x15 = state.x0 & ~ (state.x54);
        state.x15 = state.x1 ^ state.x15;
        state.x15 = state.x85 | state.x15;
        state.x0 = state.x0 & ~ (state.x54);

        // The x67 from the x60 group, gated by x84 and XORed with x70, updates x29. The AND, OR
        // and AND-NOT combinations of x29 and x57 that follow are mostly read next in the x31
        // group.
        state.x67 = state.x84 & ~ (state.x67);
        state.x67 = state.x70 ^ state.x67;
        state.x29 = state.x67 ^ state.x29;

        state.x67 = state.x57 ^ state.x29;
        state.x70 = state.x57 & state.x29;
        state.x55 = state.x29 & ~ (state.x70);
        state.x25 = state.x29 & ~ (state.x57);
        state.x20 = state.x57 | state.x29;
        state.x22 = state.x20 & ~ (state.x29);
        state.x51 = state.x57 & ~ (state.x29);

        state.x74 = state.x84 & ~ (state.x74);
        state.x74 = state.x61 ^ state.x74;
        state.x87 = state.x74 ^ state.x87;

        // x74 and x39 read the old x9 (x86 & ~x84) before x9 is replaced by x61 ^ x1. x74 then
        // absorbs the new x9 as well.
        state.x74 = state.x84 & state.x86;
        state.x74 = state.x1 & state.x74;
        state.x74 = state.x9 ^ state.x74;
        state.x74 = state.x54 & state.x74;
        state.x61 = state.x86 | state.x84;
        state.x39 = state.x1 & ~ (state.x61);
        state.x39 = state.x9 ^ state.x39;
        state.x39 = state.x39 & ~ (state.x54);
        state.x9 = state.x61 ^ state.x1;
        state.x74 = state.x9 ^ state.x74;
        state.x66 = state.x74 ^ state.x66;
        state.x14 = state.x61 ^ state.x14;
        state.x14 = state.x14 | state.x54;
        state.x14 = state.x12 ^ state.x14;
        state.x63 = state.x84 & ~ (state.x63);
        state.x63 = state.x78 ^ state.x63;
        state.x88 = state.x63 ^ state.x88;

        state.x63 = state.x1 & ~ (state.x84);
        state.x63 = state.x54 & ~ (state.x63);
        state.x78 = state.x1 & state.x84;
        state.x78 = state.x62 ^ state.x78;
        state.x78 = state.x78 | state.x54;
        state.x78 = state.x86 ^ state.x78;
        state.x78 = state.x78 & ~ (state.x85);
        state.x78 = state.x14 ^ state.x78;
        state.x78 = state.x65 & ~ (state.x78);
        state.x78 = state.x66 ^ state.x78;
        state.x89 = state.x78 ^ state.x89;

        // x64 updates x90 and is then reset to x84 & ~x86. Consequently x71 = x84 & ~x64 reduces
        // to x84 & x86.
        state.x64 = state.x84 & ~ (state.x64);
        state.x64 = state.x71 ^ state.x64;
        state.x90 = state.x64 ^ state.x90;
        state.x64 = state.x84 & ~ (state.x86);
        state.x71 = state.x84 & ~ (state.x64);
        state.x71 = state.x54 & ~ (state.x71);
        state.x71 = state.x85 | state.x71;
        state.x71 = state.x23 ^ state.x71;
        state.x71 = state.x65 & ~ (state.x71);

        state.x0 = state.x64 ^ state.x0;
        state.x0 = state.x85 | state.x0;

        state.x0 = state.x39 ^ state.x0;
        state.x0 = state.x65 & state.x0;
        state.x0 = state.x68 ^ state.x0;
        // x0 is reset to x91 & x52 right after it updates x91. From here, x91, x52, x59 and x87
        // build the pairs that x105 later selects between.
        state.x91 = state.x0 ^ state.x91;
        state.x0 = state.x91 & state.x52;

        state.x68 = state.x59 & state.x0;
        state.x68 = state.x91 ^ state.x68;
        state.x68 = state.x87 & ~ (state.x68);

        state.x39 = state.x59 & state.x0;

        state.x23 = state.x59 & ~ (state.x91);
        state.x23 = state.x52 ^ state.x23;
        state.x23 = state.x23 | state.x87;

        state.x78 = state.x91 & state.x57;
        state.x66 = state.x57 & ~ (state.x78);

        state.x21 = state.x91 ^ state.x21;

        state.x14 = state.x59 & ~ (state.x91);

        state.x62 = state.x91 & ~ (state.x57);

        // x74 = x52 ^ x91 is a shared mask for x9, x26, x10, x19, x30, x58 and x95. All of them
        // must read it before x74 is replaced by x1 & x64.
        state.x74 = state.x52 ^ state.x91;

        state.x9 = state.x59 & ~ (state.x74);
        state.x9 = state.x52 ^ state.x9;
        state.x9 = state.x87 & state.x9;
        state.x9 = state.x91 ^ state.x9;

        state.x26 = state.x59 & ~ (state.x74);
        state.x26 = state.x0 ^ state.x26;
        state.x26 = state.x26 & ~ (state.x87);

        state.x10 = state.x59 & state.x74;

        state.x19 = state.x59 & state.x74;

        state.x58 = state.x74 ^ state.x58;
        state.x58 = state.x58 & ~ (state.x87);

        state.x30 = state.x59 & ~ (state.x74);

        state.x92 = state.x91 & state.x90;

        state.x93 = state.x52 | state.x91;
        state.x14 = state.x93 ^ state.x14;

        state.x94 = state.x14 | state.x87;
        state.x94 = state.x19 ^ state.x94;

        state.x68 = state.x14 ^ state.x68;

        state.x93 = state.x59 & ~ (state.x93);
        state.x93 = state.x0 ^ state.x93;

        state.x58 = state.x93 ^ state.x58;
        state.x93 = state.x87 & state.x93;

        state.x0 = state.x57 & ~ (state.x91);

        // Before x91 is ORed into it, the new x14 is XORed into x10 and x13, ORed with x87 into a
        // fresh x10, and cleared from x59 to seed x95.
        state.x14 = state.x52 & ~ (state.x91);
        state.x10 = state.x14 ^ state.x10;
        state.x23 = state.x10 ^ state.x23;

        state.x10 = state.x14 | state.x87;

        state.x95 = state.x59 & ~ (state.x14);

        state.x13 = state.x14 ^ state.x13;
        state.x96 = state.x13 & ~ (state.x87);
        state.x96 = state.x21 ^ state.x96;

        state.x13 = state.x13 & ~ (state.x87);
        state.x13 = state.x52 ^ state.x13;

        state.x14 = state.x14 | state.x91;

        state.x97 = state.x59 & state.x14;
        state.x97 = state.x97 & ~ (state.x87);

        state.x30 = state.x14 ^ state.x30;
        state.x30 = state.x87 & state.x30;
        state.x30 = state.x19 ^ state.x30;

        state.x19 = state.x59 & state.x14;
        state.x19 = state.x14 ^ state.x19;
        state.x19 = state.x19 & ~ (state.x87);
        state.x19 = state.x21 ^ state.x19;

        state.x21 = state.x91 | state.x57;

        state.x14 = state.x21 & ~ (state.x57);
        state.x98 = state.x90 | state.x14;
        // x39 must update x93 before it is masked by x87. Likewise, x17 must reach x95 before it
        // is masked in place.
        state.x99 = state.x91 & ~ (state.x52);

        state.x39 = state.x99 ^ state.x39;
        state.x93 = state.x39 ^ state.x93;

        state.x39 = state.x39 & ~ (state.x87);
        state.x39 = state.x91 ^ state.x39;
        state.x95 = state.x99 ^ state.x95;
        state.x10 = state.x95 ^ state.x10;

        state.x95 = state.x59 & state.x99;
        state.x95 = state.x74 ^ state.x95;
        state.x97 = state.x95 ^ state.x97;
        state.x17 = state.x99 ^ state.x17;

        state.x95 = state.x17 & ~ (state.x87);
        state.x95 = state.x99 ^ state.x95;
        state.x17 = state.x17 & ~ (state.x87);
        state.x17 = state.x59 ^ state.x17;

        state.x99 = state.x91 ^ state.x57;
        // The x1/x54/x85 group resumes with the reset x74 and x64. It finishes x63, x71, x61, x15
        // and x73 and combines them into x100.
        state.x74 = state.x1 & state.x64;
        state.x63 = state.x74 ^ state.x63;
        state.x63 = state.x63 & ~ (state.x85);

        state.x74 = state.x54 & ~ (state.x64);
        state.x74 = state.x24 ^ state.x74;
        state.x63 = state.x74 ^ state.x63;
        state.x71 = state.x63 ^ state.x71;
        // x71 is not reassigned after this XOR with x35. Later reads of x71 in x112, x39, x119 and
        // x69 therefore see this value.
        state.x71 = state.x71 ^ state.x35;

        state.x64 = state.x1 & ~ (state.x64);
        state.x64 = state.x61 ^ state.x64;

        state.x61 = state.x54 & ~ (state.x64);
        state.x61 = state.x38 ^ state.x61;
        state.x15 = state.x61 ^ state.x15;
        state.x15 = state.x65 & ~ (state.x15);

        state.x64 = state.x54 & state.x64;
        state.x64 = state.x12 ^ state.x64;
        state.x73 = state.x64 ^ state.x73;
        state.x15 = state.x73 ^ state.x15;
        state.x100 = state.x15 ^ state.x100;

        state.x15 = state.x57 & state.x100;

        state.x73 = state.x57 & state.x100;

        state.x22 = state.x100 & ~ (state.x22);

        // The XOR form x82 flows into x69, x11, x80, x16 and x33. The chain is then gated by x83
        // and updates x101.
        state.x69 = state.x82 ^ state.x69;
        state.x11 = state.x69 ^ state.x11;

        state.x80 = state.x82 ^ state.x80;
        state.x16 = state.x80 ^ state.x16;
        state.x33 = state.x16 ^ state.x33;
        state.x16 = state.x35 & ~ (state.x82);
        state.x16 = state.x32 ^ state.x16;
        state.x16 = state.x16 & ~ (state.x37);
        state.x16 = state.x77 ^ state.x16;
        state.x16 = state.x83 & ~ (state.x16);
        state.x16 = state.x33 ^ state.x16;
        state.x101 = state.x16 ^ state.x101;

        // (x7 | x101) & ~x7 equals x101 & ~x7. A lane with x7=0, x101=1 gives 1, and x7=1 gives 0.
        state.x16 = state.x7 | state.x101;
        state.x16 = state.x16 & ~ (state.x7);
        state.x33 = state.x102 | state.x16;
        state.x33 = state.x7 ^ state.x33;

        state.x77 = state.x102 | state.x16;
        state.x32 = state.x102 | state.x16;
        state.x80 = state.x102 | state.x16;
        state.x69 = state.x7 & ~ (state.x101);
        state.x69 = state.x69 & ~ (state.x102);
        state.x69 = state.x16 ^ state.x69;
        state.x69 = state.x103 & ~ (state.x69);
        // x16 takes three successive meanings here: x101 & x7, then x101 & ~x7, then x103 & x101.
        // Each is consumed before the next assignment, so these statements cannot be moved across
        // one another.
        state.x16 = state.x101 & state.x7;
        state.x64 = state.x7 & ~ (state.x16);
        state.x12 = state.x102 | state.x64;
        state.x12 = state.x16 ^ state.x12;

        state.x16 = state.x101 & ~ (state.x7);
        state.x77 = state.x16 ^ state.x77;
        state.x77 = state.x103 & ~ (state.x77);
        state.x61 = state.x16 & ~ (state.x102);
        state.x61 = state.x103 & ~ (state.x61);
        state.x16 = state.x16 & ~ (state.x102);
        state.x16 = state.x64 ^ state.x16;

        state.x77 = state.x16 ^ state.x77;
        state.x61 = state.x16 ^ state.x61;

        state.x16 = state.x103 & state.x101;

        state.x64 = state.x101 ^ state.x7;
        state.x32 = state.x64 ^ state.x32;
        state.x16 = state.x32 ^ state.x16;

        state.x32 = state.x103 & state.x64;
        state.x32 = state.x33 ^ state.x32;
        state.x32 = state.x32 & state.x104;

        state.x33 = state.x102 | state.x64;
        state.x33 = state.x101 ^ state.x33;
        state.x69 = state.x33 ^ state.x69;

        // x69 takes x5 & ~x32 before x32 is cleared wherever x5 is set. Both results are then
        // XORed with x38, into x105 and x106.
        state.x32 = state.x69 ^ state.x32;
        state.x69 = state.x5 & ~ (state.x32);

        state.x32 = state.x32 & ~ (state.x5);

        state.x33 = state.x102 | state.x64;
        state.x33 = state.x7 ^ state.x33;

        state.x38 = state.x103 & ~ (state.x33);
        state.x38 = state.x80 ^ state.x38;
        state.x38 = state.x104 & state.x38;
        state.x38 = state.x77 ^ state.x38;
        state.x69 = state.x38 ^ state.x69;
        // x105 then selects lanes for eight pairs of the form b ^ (x105 & a) or b ^ (x105 & ~a).
        // Where x105=0 the result is b alone; for example, x95 becomes x39.
        state.x105 = state.x69 ^ state.x105;
        state.x95 = state.x105 & state.x95;
        state.x95 = state.x39 ^ state.x95;
        state.x68 = state.x105 & state.x68;
        state.x68 = state.x10 ^ state.x68;
        state.x96 = state.x105 & ~ (state.x96);
        state.x96 = state.x19 ^ state.x96;
        state.x13 = state.x105 & ~ (state.x13);
        state.x13 = state.x97 ^ state.x13;
        state.x26 = state.x105 & ~ (state.x26);
        state.x26 = state.x58 ^ state.x26;
        state.x94 = state.x105 & state.x94;
        state.x94 = state.x30 ^ state.x94;
        state.x93 = state.x105 & ~ (state.x93);
        state.x93 = state.x23 ^ state.x93;
        state.x17 = state.x105 & state.x17;
        state.x17 = state.x9 ^ state.x17;
        state.x32 = state.x38 ^ state.x32;
        state.x106 = state.x32 ^ state.x106;

        state.x33 = state.x103 & ~ (state.x33);
        state.x33 = state.x7 ^ state.x33;
        state.x33 = state.x104 & ~ (state.x33);
        state.x33 = state.x16 ^ state.x33;

        state.x64 = state.x103 & state.x64;
        state.x64 = state.x12 ^ state.x64;
        state.x64 = state.x104 & state.x64;
        state.x64 = state.x61 ^ state.x64;

        state.x61 = state.x5 & ~ (state.x64);
        state.x61 = state.x33 ^ state.x61;
        state.x107 = state.x61 ^ state.x107;

        // x46 ^ (x107 & ~x46) equals x46 | x107. x46 ^ (x107 & x46) equals x46 & ~x107.
        state.x61 = state.x107 & ~ (state.x46);
        state.x61 = state.x46 ^ state.x61;

        state.x12 = state.x107 & state.x46;

        state.x16 = state.x107 & state.x46;
        state.x16 = state.x46 ^ state.x16;
        state.x32 = state.x16 & ~ (state.x89);
        state.x32 = state.x12 ^ state.x32;

        state.x16 = state.x16 & ~ (state.x89);

        state.x12 = state.x107 & ~ (state.x46);

        state.x64 = state.x64 & ~ (state.x5);
        state.x64 = state.x33 ^ state.x64;
        state.x64 = state.x64 ^ state.x83;

        // (x64 & ~x53) | x53 reduces to x64 | x53, the same value x9 gets directly. x88 | x9 is
        // stored twice so that x23 and x30 can diverge later.
        state.x33 = state.x64 & ~ (state.x53);

        state.x38 = state.x33 | state.x53;

        state.x9 = state.x64 | state.x53;

        state.x23 = state.x88 | state.x9;

        state.x30 = state.x88 | state.x9;

        state.x58 = state.x64 ^ state.x53;

        state.x97 = state.x53 & state.x64;

        state.x19 = state.x53 & ~ (state.x64);

        state.x30 = state.x19 ^ state.x30;

        // x53 & ~(x53 & ~x64) equals x53 & x64, the same as x97. The copies diverge when x10
        // enters x122 and x97 meets x133.
        state.x10 = state.x53 & ~ (state.x19);

        // x79 still holds x32 & x27 from the x84 group here. The x37/x83-gated chain updates x109,
        // which drives the next group.
        state.x39 = state.x35 & state.x82;
        state.x39 = state.x79 ^ state.x39;
        state.x108 = state.x39 ^ state.x108;
        state.x108 = state.x108 & ~ (state.x37);
        state.x108 = state.x11 ^ state.x108;
        state.x108 = state.x83 & state.x108;
        state.x108 = state.x81 ^ state.x108;
        state.x109 = state.x108 ^ state.x109;
        state.x108 = state.x110 ^ state.x109;

        state.x81 = state.x102 | state.x109;

        state.x11 = state.x109 & ~ (state.x111);
        state.x11 = state.x112 ^ state.x11;

        state.x11 = state.x113 | state.x11;

        state.x39 = state.x114 & ~ (state.x109);
        state.x39 = state.x115 ^ state.x39;
        state.x39 = state.x113 | state.x39;
        // x116's first value survives only inside x11. The variable is then rebuilt from x118,
        // x119, x113 and x108.
        state.x116 = state.x109 & ~ (state.x116);
        state.x116 = state.x117 ^ state.x116;
        state.x11 = state.x116 ^ state.x11;
        state.x116 = state.x109 & state.x118;
        state.x116 = state.x119 ^ state.x116;
        state.x116 = state.x113 | state.x116;
        state.x116 = state.x108 ^ state.x116;
        state.x112 = state.x109 & ~ (state.x112);
        state.x112 = state.x111 ^ state.x112;
        state.x112 = state.x113 | state.x112;
        state.x111 = state.x109 & state.x114;
        state.x111 = state.x114 ^ state.x111;

        // (x111 & ~x113) ^ x111 leaves x111 & x113, so x108 becomes (x111 & x113) | x47.
        state.x108 = state.x111 & ~ (state.x113);
        state.x108 = state.x111 ^ state.x108;
        state.x108 = state.x108 | state.x47;

        state.x111 = state.x109 & ~ (state.x42);
        state.x119 = state.x41 & state.x111;

        state.x117 = state.x111 ^ state.x41;
        state.x117 = state.x117 & state.x102;
        state.x117 = state.x117 & ~ (state.x115);

        state.x79 = state.x111 & state.x102;

        state.x120 = state.x109 & ~ (state.x120);
        state.x120 = state.x121 ^ state.x120;
        state.x122 = state.x120 ^ state.x122;
        state.x108 = state.x122 ^ state.x108;
        state.x123 = state.x108 ^ state.x123;

        state.x108 = state.x46 ^ state.x123;

        state.x122 = state.x108 ^ state.x107;
        state.x122 = state.x122 | state.x89;

        state.x120 = state.x107 & ~ (state.x108);

        state.x121 = state.x107 & ~ (state.x108);
        state.x121 = state.x108 ^ state.x121;
        state.x121 = state.x121 | state.x89;

        // x69 = x123 & ~x46 is this group's pivot. Where x89=1, x80 is 0 and x63 is x107 alone.
        state.x69 = state.x123 & ~ (state.x46);
        state.x12 = state.x69 ^ state.x12;
        state.x12 = state.x89 & state.x12;
        state.x12 = state.x61 ^ state.x12;

        state.x77 = state.x123 & ~ (state.x69);
        state.x77 = state.x107 & ~ (state.x77);
        state.x77 = state.x69 ^ state.x77;
        state.x77 = state.x77 | state.x89;

        state.x80 = state.x107 & state.x69;
        state.x80 = state.x80 & ~ (state.x89);

        state.x63 = state.x69 & ~ (state.x89);
        state.x63 = state.x107 ^ state.x63;

        state.x74 = state.x69 ^ state.x107;
        state.x24 = state.x74 | state.x89;
        state.x24 = state.x61 ^ state.x24;

        state.x61 = state.x107 & ~ (state.x69);
        state.x61 = state.x108 ^ state.x61;
        state.x108 = state.x61 | state.x89;
        state.x61 = state.x61 ^ state.x89;
        state.x124 = state.x46 & ~ (state.x123);
        state.x120 = state.x124 ^ state.x120;
        state.x16 = state.x120 ^ state.x16;

        state.x120 = state.x123 | state.x124;

        state.x125 = state.x107 & state.x120;
        state.x125 = state.x124 ^ state.x125;

        state.x126 = state.x89 & state.x120;
        state.x126 = state.x74 ^ state.x126;

        state.x74 = state.x107 & state.x120;
        state.x74 = state.x69 ^ state.x74;
        state.x74 = state.x74 ^ state.x89;

        state.x127 = state.x107 & state.x120;
        state.x127 = state.x123 ^ state.x127;
        state.x127 = state.x127 | state.x89;
        state.x124 = state.x107 & state.x124;
        state.x124 = state.x69 ^ state.x124;
        state.x127 = state.x124 ^ state.x127;
        // x124 takes x107 & x123 twice, and x77 reads the first copy in between. The second copy
        // is combined with x46 & x123 before going to x121.
        state.x124 = state.x107 & state.x123;
        state.x77 = state.x124 ^ state.x77;
        state.x124 = state.x107 & state.x123;
        state.x69 = state.x46 & state.x123;
        state.x124 = state.x69 ^ state.x124;
        state.x121 = state.x124 ^ state.x121;
        state.x69 = state.x69 ^ state.x107;
        state.x108 = state.x69 ^ state.x108;

        state.x69 = state.x123 | state.x46;
        state.x69 = state.x107 & ~ (state.x69);
        state.x69 = state.x120 ^ state.x69;
        state.x69 = state.x69 & ~ (state.x89);
        state.x69 = state.x125 ^ state.x69;
        state.x128 = state.x109 & ~ (state.x128);
        state.x128 = state.x129 ^ state.x128;
        state.x128 = state.x128 & ~ (state.x113);

        state.x129 = state.x42 ^ state.x109;
        state.x79 = state.x129 ^ state.x79;
        state.x79 = state.x115 | state.x79;

        state.x125 = state.x41 & state.x109;

        // x41 & ~x120 is computed three times, into x124, x130 and x131. Each copy is XORed with a
        // different term: x120, x111 or x109.
        state.x120 = state.x42 & state.x109;
        state.x125 = state.x120 ^ state.x125;
        state.x125 = state.x102 | state.x125;

        state.x124 = state.x41 & ~ (state.x120);
        state.x124 = state.x120 ^ state.x124;
        state.x124 = state.x124 & ~ (state.x115);

        state.x130 = state.x41 & ~ (state.x120);
        state.x130 = state.x111 ^ state.x130;
        state.x130 = state.x130 & ~ (state.x102);

        state.x131 = state.x41 & ~ (state.x120);
        state.x131 = state.x109 ^ state.x131;
        state.x130 = state.x131 ^ state.x130;
        state.x117 = state.x130 ^ state.x117;
        state.x117 = state.x103 | state.x117;

        state.x130 = state.x41 & state.x120;
        state.x130 = state.x111 ^ state.x130;
        state.x130 = state.x130 & ~ (state.x102);

        state.x131 = state.x109 & ~ (state.x120);
        state.x131 = state.x41 & ~ (state.x131);

        state.x132 = state.x41 & state.x120;
        state.x132 = state.x102 | state.x132;
        state.x132 = state.x129 ^ state.x132;
        state.x124 = state.x132 ^ state.x124;
        state.x117 = state.x124 ^ state.x117;
        // The updated x133 gates the largest selector group. Most chains mask a prepared value
        // with x133 or its complement, XOR in a partner, then apply x88 or x56.
        state.x133 = state.x117 ^ state.x133;
        state.x38 = state.x133 & state.x38;
        state.x38 = state.x19 ^ state.x38;
        state.x38 = state.x88 | state.x38;

        state.x117 = state.x133 & ~ (state.x19);
        state.x117 = state.x19 ^ state.x117;
        state.x124 = state.x88 | state.x117;

        state.x132 = state.x133 & ~ (state.x19);

        // x19 still holds x53 & ~x64 here. It is rebuilt only after x117, x132 and x129 have read
        // it.
        state.x129 = state.x133 & state.x19;
        state.x129 = state.x53 ^ state.x129;

        state.x77 = state.x133 & state.x77;
        state.x77 = state.x108 ^ state.x77;

        state.x108 = state.x133 & state.x64;
        state.x108 = state.x58 ^ state.x108;
        state.x134 = state.x88 | state.x108;

        state.x135 = state.x88 | state.x108;

        state.x136 = state.x133 & state.x58;
        state.x23 = state.x136 ^ state.x23;
        state.x136 = state.x133 & state.x33;

        state.x137 = state.x133 & state.x64;
        state.x137 = state.x137 & ~ (state.x88);
        state.x137 = state.x129 ^ state.x137;

        state.x122 = state.x133 & ~ (state.x122);
        state.x122 = state.x63 ^ state.x122;
        state.x122 = state.x56 & state.x122;
        state.x33 = state.x33 ^ state.x133;
        state.x33 = state.x88 | state.x33;
        state.x33 = state.x117 ^ state.x33;

        state.x117 = state.x133 & state.x19;
        state.x117 = state.x19 ^ state.x117;
        state.x117 = state.x117 & ~ (state.x88);

        state.x63 = state.x88 & ~ (state.x133);

        state.x19 = state.x133 & state.x19;
        state.x19 = state.x64 ^ state.x19;
        state.x19 = state.x88 | state.x19;

        state.x129 = state.x133 & ~ (state.x64);
        state.x129 = state.x53 ^ state.x129;
        state.x138 = state.x129 & state.x88;
        state.x138 = state.x108 ^ state.x138;
        state.x135 = state.x129 ^ state.x135;
        state.x97 = state.x133 & state.x97;
        state.x97 = state.x9 ^ state.x97;
        state.x134 = state.x97 ^ state.x134;
        state.x97 = state.x133 & ~ (state.x53);
        state.x97 = state.x64 ^ state.x97;
        state.x19 = state.x97 ^ state.x19;
        state.x127 = state.x133 & ~ (state.x127);
        state.x127 = state.x69 ^ state.x127;
        state.x97 = state.x133 & ~ (state.x64);
        state.x97 = state.x9 ^ state.x97;
        state.x80 = state.x133 & ~ (state.x80);
        state.x80 = state.x61 ^ state.x80;
        state.x122 = state.x80 ^ state.x122;
        state.x118 = state.x122 ^ state.x118;
        state.x122 = state.x133 & ~ (state.x58);
        state.x122 = state.x10 ^ state.x122;
        state.x122 = state.x88 | state.x122;
        state.x122 = state.x97 ^ state.x122;

        state.x97 = state.x133 & state.x64;
        state.x97 = state.x64 ^ state.x97;
        state.x124 = state.x97 ^ state.x124;

        state.x74 = state.x74 | state.x133;
        state.x74 = state.x69 ^ state.x74;

        state.x121 = state.x133 & ~ (state.x121);
        state.x121 = state.x12 ^ state.x121;
        state.x121 = state.x121 & state.x56;
        state.x121 = state.x77 ^ state.x121;
        // x85 served as a gate throughout the x1/x54 group, so its update must stay after that
        // group.
        state.x85 = state.x121 ^ state.x85;

        state.x16 = state.x133 & state.x16;
        state.x16 = state.x32 ^ state.x16;
        state.x16 = state.x56 & ~ (state.x16);
        state.x16 = state.x127 ^ state.x16;
        // Here x16 and its complement x127 are both left in the state. The same pattern follows
        // for x24/x74, x5/x13, x17/x26 and x146/x95.
        state.x16 = state.x16 ^ state.x139;
        state.x127 = ~ (state.x16);

        state.x24 = state.x133 & ~ (state.x24);
        state.x24 = state.x126 ^ state.x24;
        state.x24 = state.x56 & ~ (state.x24);
        state.x24 = state.x74 ^ state.x24;
        state.x24 = state.x24 ^ state.x102;
        state.x74 = ~ (state.x24);

        state.x58 = state.x58 ^ state.x133;
        state.x38 = state.x58 ^ state.x38;
        state.x140 = state.x109 & state.x140;
        state.x140 = state.x115 ^ state.x140;

        state.x112 = state.x140 ^ state.x112;
        state.x112 = state.x47 | state.x112;

        state.x140 = state.x41 & state.x109;
        state.x140 = state.x109 ^ state.x140;
        state.x140 = state.x140 & ~ (state.x102);
        state.x140 = state.x42 ^ state.x140;
        state.x140 = state.x115 | state.x140;

        state.x58 = state.x41 & ~ (state.x109);
        state.x58 = state.x58 & ~ (state.x102);

        state.x110 = state.x109 & ~ (state.x110);
        state.x110 = state.x141 ^ state.x110;
        state.x39 = state.x110 ^ state.x39;
        state.x112 = state.x39 ^ state.x112;
        state.x37 = state.x112 ^ state.x37;
        state.x112 = state.x37 & ~ (state.x71);
        state.x39 = state.x37 & ~ (state.x71);
        state.x142 = state.x109 & ~ (state.x142);
        state.x142 = state.x114 ^ state.x142;
        state.x142 = state.x142 & ~ (state.x113);
        // x145 then selects lanes for four more pairs in the b ^ (x145 & a) form, updating x5,
        // x17, x146 and x86.
        state.x143 = state.x109 & ~ (state.x143);
        state.x143 = state.x144 ^ state.x143;
        state.x128 = state.x143 ^ state.x128;
        state.x128 = state.x128 & ~ (state.x47);
        state.x128 = state.x11 ^ state.x128;
        state.x145 = state.x128 ^ state.x145;
        state.x13 = state.x145 & ~ (state.x13);
        state.x13 = state.x93 ^ state.x13;
        state.x5 = state.x13 ^ state.x5;
        state.x13 = ~ (state.x5);
        state.x17 = state.x145 & state.x17;
        state.x17 = state.x26 ^ state.x17;
        state.x17 = state.x17 ^ state.x115;
        state.x26 = ~ (state.x17);
        state.x95 = state.x145 & ~ (state.x95);
        state.x95 = state.x94 ^ state.x95;
        state.x146 = state.x95 ^ state.x146;
        state.x95 = ~ (state.x146);
        state.x96 = state.x145 & state.x96;
        state.x96 = state.x68 ^ state.x96;
        state.x86 = state.x96 ^ state.x86;
        state.x96 = state.x109 ^ state.x41;
        state.x125 = state.x96 ^ state.x125;

        state.x96 = state.x42 | state.x109;

        state.x68 = state.x41 & ~ (state.x96);
        state.x68 = state.x120 ^ state.x68;

        state.x120 = state.x41 & state.x96;
        state.x120 = state.x96 ^ state.x120;
        state.x120 = state.x102 | state.x120;
        state.x120 = state.x68 ^ state.x120;

        state.x119 = state.x96 ^ state.x119;
        state.x119 = state.x119 & ~ (state.x115);
        state.x119 = state.x120 ^ state.x119;

        state.x120 = state.x41 & ~ (state.x96);
        state.x120 = state.x42 ^ state.x120;
        state.x120 = state.x120 & ~ (state.x102);
        state.x120 = state.x18 ^ state.x120;

        state.x79 = state.x120 ^ state.x79;
        state.x120 = state.x41 & ~ (state.x96);
        state.x120 = state.x111 ^ state.x120;
        state.x120 = state.x120 & state.x102;
        state.x120 = state.x42 ^ state.x120;

        state.x140 = state.x120 ^ state.x140;
        state.x140 = state.x140 | state.x103;
        state.x140 = state.x119 ^ state.x140;
        // x27 is updated only here after the opening chain. Earlier reads in this call saw the
        // older value.
        state.x27 = state.x140 ^ state.x27;

        // Many temporaries built from the new x27 reduce to simple forms. For example, x37 & ~(x27
        // & ~(x27 & ~x71)) becomes x37 & ~(x27 & x71).
        state.x140 = state.x27 & ~ (state.x40);

        state.x119 = state.x27 & ~ (state.x71);

        state.x120 = state.x27 & ~ (state.x119);

        state.x120 = state.x37 & ~ (state.x120);
        state.x39 = state.x119 ^ state.x39;

        state.x111 = state.x119 ^ state.x37;

        state.x18 = state.x37 & state.x119;

        state.x68 = state.x37 & state.x119;

        state.x94 = state.x27 & ~ (state.x40);
        state.x94 = state.x28 ^ state.x94;

        state.x93 = state.x27 & ~ (state.x28);

        // x128 cycles through x27 ^ x28, x28 | x27, x27 & ~x28 and x37 & x27. Each value is read
        // before the next assignment.
        state.x128 = state.x27 ^ state.x28;
        state.x11 = state.x40 | state.x128;

        state.x143 = state.x128 & ~ (state.x40);

        state.x144 = state.x40 | state.x128;

        state.x114 = state.x128 & ~ (state.x40);

        state.x110 = state.x37 & state.x27;
        state.x126 = state.x37 & ~ (state.x27);
        state.x32 = state.x40 | state.x27;
        state.x32 = state.x128 ^ state.x32;

        state.x128 = state.x28 | state.x27;
        state.x121 = state.x40 | state.x128;

        state.x128 = state.x128 & ~ (state.x28);
        state.x77 = state.x40 | state.x128;
        state.x121 = state.x128 ^ state.x121;

        state.x128 = state.x37 & state.x27;
        state.x12 = state.x37 & ~ (state.x27);

        state.x69 = state.x71 | state.x27;
        state.x97 = state.x69 ^ state.x37;
        state.x10 = state.x37 & ~ (state.x69);
        state.x10 = state.x71 ^ state.x10;

        state.x80 = state.x37 & ~ (state.x69);
        state.x112 = state.x69 ^ state.x112;
        state.x112 = state.x64 & ~ (state.x112);

        state.x69 = state.x37 & ~ (state.x27);
        state.x69 = state.x119 ^ state.x69;

        // x9 = x28 & ~(x27 & x28) equals x28 & ~x27. (x40 | x9) ^ x9 equals x40 & ~x9.
        state.x61 = state.x27 & state.x28;
        state.x9 = state.x28 & ~ (state.x61);
        state.x11 = state.x9 ^ state.x11;
        state.x114 = state.x9 ^ state.x114;

        state.x129 = state.x40 | state.x9;
        state.x129 = state.x9 ^ state.x129;

        state.x3 = state.x61 ^ state.x3;

        state.x61 = state.x71 & ~ (state.x27);
        state.x9 = state.x37 & ~ (state.x61);
        state.x120 = state.x61 ^ state.x120;

        state.x128 = state.x61 ^ state.x128;

        state.x68 = state.x61 ^ state.x68;

        state.x108 = state.x61 | state.x27;
        state.x18 = state.x108 ^ state.x18;

        state.x9 = state.x108 ^ state.x9;
        state.x9 = state.x64 & state.x9;

        state.x108 = state.x37 & ~ (state.x61);

        state.x108 = state.x61 ^ state.x108;

        state.x147 = state.x37 & state.x61;

        state.x147 = state.x119 ^ state.x147;

        state.x12 = state.x61 ^ state.x12;

        state.x148 = state.x61 ^ state.x37;

        state.x149 = state.x37 & state.x27;
        state.x149 = state.x71 ^ state.x149;

        state.x150 = state.x71 ^ state.x27;
        state.x151 = state.x37 & state.x150;
        state.x151 = state.x71 ^ state.x151;

        state.x152 = state.x150 ^ state.x37;

        state.x126 = state.x150 ^ state.x126;

        state.x150 = state.x28 & ~ (state.x27);

        state.x140 = state.x150 ^ state.x140;

        state.x153 = state.x27 ^ state.x40;

        // x96 reduces to x42 & ~x109. This is the first write to x102 in the call, so every
        // earlier gate on x102 saw its incoming value.
        state.x96 = state.x96 & ~ (state.x109);
        state.x102 = state.x102 | state.x96;
        state.x102 = state.x131 ^ state.x102;
        state.x102 = state.x102 & ~ (state.x115);
        state.x131 = state.x41 & ~ (state.x109);
        state.x131 = state.x109 ^ state.x131;
        state.x130 = state.x131 ^ state.x130;
        state.x102 = state.x130 ^ state.x102;
        state.x102 = state.x102 & ~ (state.x103);
        state.x102 = state.x79 ^ state.x102;
        state.x154 = state.x102 ^ state.x154;

        // x102, x131, x156 and the first x157 all equal x87 & ~x154. x157 then reduces to x89 &
        // ~(x87 & x154 & x123).
        state.x102 = state.x87 & ~ (state.x154);

        state.x79 = state.x87 ^ state.x154;

        state.x130 = state.x154 | state.x87;

        state.x131 = state.x87 & ~ (state.x154);

        state.x155 = state.x154 | state.x87;

        state.x156 = state.x87 & ~ (state.x154);

        state.x157 = state.x87 & ~ (state.x154);
        state.x157 = state.x87 ^ state.x157;
        state.x157 = state.x157 & state.x123;
        state.x157 = state.x89 & ~ (state.x157);
        state.x158 = state.x109 & ~ (state.x158);
        state.x158 = state.x141 ^ state.x158;
        state.x142 = state.x158 ^ state.x142;
        state.x142 = state.x142 | state.x47;
        state.x142 = state.x116 ^ state.x142;
        state.x31 = state.x142 ^ state.x31;
        // x31 drives the last large group with x20, x29, x57, x100 and x106. Chains typically mask
        // by x31, clear or keep x100's lanes, then apply x106.
        state.x142 = state.x20 & ~ (state.x31);
        state.x142 = state.x29 ^ state.x142;
        state.x142 = state.x100 | state.x142;
        // x51 ^ (x51 & ~x31) equals x51 & x31. (x31 | x29) ^ x29 equals x31 & ~x29.
        state.x116 = state.x51 & ~ (state.x31);
        state.x116 = state.x51 ^ state.x116;
        state.x158 = state.x116 & ~ (state.x100);

        state.x93 = state.x93 & state.x31;
        state.x93 = state.x129 ^ state.x93;
        state.x93 = state.x29 & state.x93;
        state.x141 = state.x31 | state.x20;
        state.x141 = state.x57 ^ state.x141;
        state.x141 = state.x100 & ~ (state.x141);

        state.x143 = state.x31 & ~ (state.x143);
        state.x143 = state.x121 ^ state.x143;
        state.x121 = state.x25 & ~ (state.x31);
        state.x159 = state.x31 | state.x29;
        state.x159 = state.x29 ^ state.x159;
        state.x158 = state.x159 ^ state.x158;
        state.x15 = state.x159 ^ state.x15;
        state.x15 = state.x106 & ~ (state.x15);
        state.x15 = state.x158 ^ state.x15;
        state.x159 = state.x159 & ~ (state.x100);
        state.x158 = state.x31 | state.x57;
        state.x160 = state.x100 & ~ (state.x158);
        state.x160 = state.x25 ^ state.x160;
        state.x160 = state.x106 & state.x160;
        state.x161 = state.x100 & ~ (state.x158);
        state.x161 = state.x121 ^ state.x161;
        state.x160 = state.x161 ^ state.x160;
        // x158 was the mask for x160 and x161, so it must be rewritten in place after both have
        // read it.
        state.x158 = state.x100 & ~ (state.x158);
        state.x158 = state.x29 ^ state.x158;
        state.x158 = state.x106 & ~ (state.x158);
        state.x55 = state.x31 | state.x55;
        state.x55 = state.x20 ^ state.x55;
        state.x22 = state.x55 ^ state.x22;
        state.x158 = state.x22 ^ state.x158;
        // The older x22 has already reached x158. x67 must be read here and by x143 before it is
        // rebuilt.
        state.x22 = state.x67 ^ state.x31;
        state.x159 = state.x22 ^ state.x159;
        state.x11 = state.x11 & ~ (state.x31);
        state.x11 = state.x129 ^ state.x11;
        state.x11 = state.x29 & ~ (state.x11);
        state.x129 = state.x70 & ~ (state.x31);
        state.x129 = state.x51 ^ state.x129;
        state.x73 = state.x129 ^ state.x73;
        state.x73 = state.x106 & state.x73;
        state.x142 = state.x129 ^ state.x142;
        state.x70 = state.x70 & ~ (state.x31);
        state.x70 = state.x100 & ~ (state.x70);
        state.x70 = state.x22 ^ state.x70;
        state.x94 = state.x31 & state.x94;
        state.x94 = state.x153 ^ state.x94;
        state.x153 = state.x100 | state.x31;
        state.x73 = state.x153 ^ state.x73;
        state.x144 = state.x31 | state.x144;
        state.x144 = state.x150 ^ state.x144;
        state.x144 = state.x29 & state.x144;
        state.x144 = state.x94 ^ state.x144;
        state.x150 = state.x31 & state.x150;
        state.x150 = state.x77 ^ state.x150;
        state.x150 = state.x29 & ~ (state.x150);
        state.x150 = state.x143 ^ state.x150;
        state.x143 = state.x51 & ~ (state.x31);
        state.x143 = state.x67 ^ state.x143;
        state.x143 = state.x143 & ~ (state.x100);
        state.x143 = state.x116 ^ state.x143;
        state.x143 = state.x106 & ~ (state.x143);
        state.x140 = state.x31 & state.x140;
        state.x140 = state.x32 ^ state.x140;
        state.x11 = state.x140 ^ state.x11;
        state.x114 = state.x31 & ~ (state.x114);
        state.x114 = state.x3 ^ state.x114;
        state.x93 = state.x114 ^ state.x93;
        state.x114 = state.x20 & ~ (state.x31);
        state.x114 = state.x25 ^ state.x114;
        state.x114 = state.x114 & ~ (state.x100);
        state.x114 = state.x22 ^ state.x114;
        state.x143 = state.x114 ^ state.x143;
        state.x67 = state.x31 | state.x67;
        state.x67 = state.x20 ^ state.x67;
        state.x141 = state.x67 ^ state.x141;
        state.x141 = state.x106 & ~ (state.x141);
        state.x141 = state.x159 ^ state.x141;
        state.x159 = state.x57 & ~ (state.x31);
        state.x159 = state.x57 ^ state.x159;
        state.x159 = state.x159 & ~ (state.x100);
        state.x159 = state.x31 ^ state.x159;
        state.x159 = state.x106 & state.x159;
        state.x159 = state.x142 ^ state.x159;
        // Where x106=0, the AND-NOT yields 0 and x51 ends equal to the rebuilt x70.
        state.x51 = state.x51 & ~ (state.x31);
        state.x51 = state.x51 & state.x100;
        state.x51 = state.x106 & ~ (state.x51);
        state.x51 = state.x70 ^ state.x51;

        // x70 is reused as x41 & x42 & ~x109. The closing chains carry it through x81 and x58 into
        // x162.
        state.x70 = state.x42 & ~ (state.x109);
        state.x70 = state.x41 & state.x70;

        state.x81 = state.x70 ^ state.x81;
        state.x81 = state.x115 | state.x81;
        state.x81 = state.x96 ^ state.x81;
        state.x81 = state.x81 & ~ (state.x103);

        state.x58 = state.x70 ^ state.x58;
        state.x58 = state.x115 | state.x58;
        state.x58 = state.x125 ^ state.x58;

        state.x81 = state.x58 ^ state.x81;
        state.x162 = state.x81 ^ state.x162;

        // x82 still holds the x32 ^ x27 computed in the x84 group when this step masks x35 with
        // its complement.
        state.x82 = state.x35 & ~ (state.x82);
    }
}

/*
 * Rewrites the numbered integral words of one BitsliceState in place, using a single fixed run of
 * bitwise NOT, AND, OR and XOR assignments with no loops, branches or calls. The constructor keeps
 * a reference to the state object, and permute reads and overwrites its words, so every result
 * lives only in that object after the call. Each operator is bitwise, so bit i of any result
 * depends only on bit i of the words read, and every bit position is an independent lane. Many
 * words act first as an input, then as a temporary, then as an output, so the order of statements
 * fixes the result.
 */
package com.google.android.gms.internal;

/**
 * Bitsliced mixing step over the words of a shared {@link BitsliceState}; the byte arrays are not used here.
 */
final class BlockPermutation implements BlockProcessor {
    /**
     * The state object that permute changes. The constructor stores the caller's reference as
     * given, so every other holder of the same BitsliceState sees each change permute makes.
     * Nothing in this class assigns the field again after construction.
     */
    private BitsliceState state;

    /**
     * Keeps the reference without copying the state. A null argument is accepted here and only
     * fails later, with a NullPointerException on the first word access in permute.
     */
    BlockPermutation(BitsliceState state) {
        this.state = state;
    }

    /**
     * Runs the whole sequence once over the shared state and returns nothing. Neither array is
     * read or written, so null or empty arrays are accepted. The state reference must be non-null.
     * Every step is a separate read-modify-write with no locking, so callers that share one state
     * must not run this concurrently.
     */
    @Override
    public final void permute(byte[] input, byte[] output) {
        // x66 is updated first, and x122 then folds in the new x66, so bit for bit x122 becomes
        // x122 ^ x66 ^ x159 before the OR with x19. Swapping these two statements would leave x159
        // out of x122.
        this.state.x66 ^= this.state.x159;
        this.state.x122 ^= this.state.x66;
        this.state.x122 |= this.state.x19;
        this.state.x147 |= this.state.x43;
        this.state.x147 ^= this.state.x79;
        // x84 takes in the fresh x147 and is folded into x54 before it is overwritten with x8 &
        // x54. From then on x84 is a temporary, so moving the overwrite above the XOR into x54
        // would change x54 and everything built on it.
        this.state.x84 ^= this.state.x147;
        this.state.x54 ^= this.state.x84;
        this.state.x84 = this.state.x8 & this.state.x54;
        this.state.x147 = this.state.x84 ^ this.state.x62;
        // x79 = x54 ^ x8, and x66 then becomes the three-way XOR of x54, x8 and x62. For example,
        // bits 1, 1, 0 give 0, and bits 1, 0, 0 give 1. Both results rely on the x54 produced just
        // above.
        this.state.x79 = this.state.x54 ^ this.state.x8;
        this.state.x66 = this.state.x79 ^ this.state.x62;
        this.state.x159 = ~this.state.x38 & this.state.x79;
        this.state.x159 ^= this.state.x66;
        // x73 ends as x38 & ~(x62 & x79), so a bit survives only where x38 is set and x62 and x79
        // are not both set. With x38 = 1, x62 = 1 and x79 = 0 the bit is 1; with all three set it
        // is 0.
        this.state.x73 = this.state.x62 & this.state.x79;
        this.state.x73 = this.state.x38 & ~this.state.x73;
        this.state.x67 = this.state.x54 | this.state.x8;
        this.state.x74 ^= this.state.x67;
        this.state.x135 ^= this.state.x74;
        this.state.x107 ^= this.state.x54;
        this.state.x74 = this.state.x38 & ~this.state.x107;
        // x67 = x8 & ~x54, the bits of x8 where x54 is clear. x100 below is x8 & ~x67, which
        // reduces to x8 & x54, the same value the earlier overwrite put into x84. For example, x8
        // = 1 and x54 = 0 gives x67 = 1 and x100 = 0.
        this.state.x67 = ~this.state.x54 & this.state.x8;
        this.state.x163 ^= this.state.x67;
        this.state.x137 = this.state.x38 & this.state.x163;
        this.state.x137 ^= this.state.x66;
        this.state.x100 = ~this.state.x67 & this.state.x8;
        this.state.x134 = ~this.state.x100 & this.state.x62;
        this.state.x134 ^= this.state.x84;
        this.state.x114 ^= this.state.x100;
        this.state.x108 ^= this.state.x114;
        // The first two steps reduce to x62 | x67, because (x62 & ~x67) ^ x67 sets a bit wherever
        // either word is set. x114 therefore ends as ((x62 | x67) & x38) ^ x66. Its earlier value
        // has already gone into x108, so that XOR has to happen before this reassignment.
        this.state.x114 = ~this.state.x67 & this.state.x62;
        this.state.x114 ^= this.state.x67;
        this.state.x114 &= this.state.x38;
        this.state.x114 ^= this.state.x66;
        // x84 is used twice as a temporary here. First it holds x67 & x62 for folding into x74.
        // Then it is rebuilt as (x62 & ~x67) ^ x54, inverted under the x38 mask and combined with
        // x134. The value from the first use does not survive into the second.
        this.state.x84 = this.state.x67 & this.state.x62;
        this.state.x74 ^= this.state.x84;
        this.state.x84 = ~this.state.x67 & this.state.x62;
        this.state.x84 ^= this.state.x54;
        this.state.x84 = ~this.state.x84 & this.state.x38;
        this.state.x84 ^= this.state.x134;
        // x134 = x54 & ~x8, and x88 = x8 | x134 then equals x8 | x54. With x8 = 0 and x54 = 1,
        // x134 is 1 and so is x88. x88 is then masked by x62, XORed with x79, masked by x38 and
        // finally XORed with the current x147.
        this.state.x134 = ~this.state.x8 & this.state.x54;
        this.state.x88 = this.state.x8 | this.state.x134;
        this.state.x88 &= this.state.x62;
        this.state.x88 ^= this.state.x79;
        this.state.x88 &= this.state.x38;
        this.state.x88 ^= this.state.x147;
        // x147, x66 and x107 each start from the same x62 & x134, since x134 does not change until
        // it is ANDed with x62 further down. Each copy is then combined differently, so the three
        // words diverge.
        this.state.x147 = this.state.x62 & this.state.x134;
        this.state.x147 ^= this.state.x54;
        this.state.x73 ^= this.state.x147;
        this.state.x79 = this.state.x38 & ~this.state.x147;
        this.state.x79 ^= this.state.x66;
        this.state.x66 = this.state.x62 & this.state.x134;
        this.state.x66 &= this.state.x38;
        // x94 reads x171 after x134 has been XORed in but before x171 is ORed with x38. Reordering
        // would change x94, which is later folded into x129.
        this.state.x171 ^= this.state.x134;
        this.state.x94 = ~this.state.x38 & this.state.x171;
        this.state.x94 ^= this.state.x107;
        this.state.x171 |= this.state.x38;
        this.state.x171 ^= this.state.x163;
        this.state.x107 = this.state.x62 & this.state.x134;
        this.state.x107 ^= this.state.x67;
        this.state.x107 |= this.state.x38;
        this.state.x107 ^= this.state.x147;
        // The first two steps give x62 | x134, because (x62 & ~x134) ^ x134 sets a bit where
        // either word is set. x147 becomes ((x62 | x134) & x38) ^ x54. Only after that does x134
        // itself get masked with x62, XORed with x8, ORed with x38 and XORed with x163.
        this.state.x147 = ~this.state.x134 & this.state.x62;
        this.state.x147 ^= this.state.x134;
        this.state.x147 &= this.state.x38;
        this.state.x147 ^= this.state.x54;
        this.state.x134 &= this.state.x62;
        this.state.x134 ^= this.state.x8;
        this.state.x134 |= this.state.x38;
        this.state.x134 ^= this.state.x163;
        // x163 holds (x54 & x62) ^ x100 only long enough to be folded into x66. It is then
        // reassigned to x43 & x27, and that value is read unchanged by the x172, x75 and x163
        // chains that follow.
        this.state.x163 = this.state.x54 & this.state.x62;
        this.state.x163 ^= this.state.x100;
        this.state.x66 ^= this.state.x163;
        this.state.x163 = this.state.x43 & this.state.x27;
        this.state.x172 ^= this.state.x163;
        this.state.x172 &= this.state.x65;
        this.state.x172 ^= this.state.x101;
        this.state.x141 ^= this.state.x172;
        // x172 is rebuilt from x163, x35, x115, x65, x120, x11 and x158. The result goes into x168
        // and, through x168, into x46. Its earlier value has already been folded into x141, so
        // that XOR must come first.
        this.state.x172 = ~this.state.x35 & this.state.x163;
        this.state.x172 ^= this.state.x115;
        this.state.x172 = ~this.state.x172 & this.state.x65;
        this.state.x172 ^= this.state.x120;
        this.state.x172 |= this.state.x11;
        this.state.x172 ^= this.state.x158;
        this.state.x168 ^= this.state.x172;
        // Once updated, x46 acts as a bit mask for many of the following steps. The form a = ~a &
        // x46 keeps the complement of a only where x46 is set, and a &= ~x46 keeps a only where
        // x46 is clear. For example, a = 1 with x46 = 1 gives 0 in the first form and 0 in the
        // second.
        this.state.x46 ^= this.state.x168;
        this.state.x108 = ~this.state.x108 & this.state.x46;
        this.state.x108 ^= this.state.x107;
        this.state.x108 &= this.state.x70;
        this.state.x74 = ~this.state.x74 & this.state.x46;
        this.state.x74 ^= this.state.x73;
        // x73 reads the old x9 before x9 is replaced with (x153 & ~x46) ^ x85. That new x9 is then
        // folded into x107. The x22 OR and the x14 AND-NOT shape x107 before x75 is added to it
        // and the result goes into x59.
        this.state.x73 = this.state.x9 | this.state.x46;
        this.state.x73 ^= this.state.x126;
        this.state.x73 |= this.state.x22;
        this.state.x107 = this.state.x68 & this.state.x46;
        this.state.x107 ^= this.state.x9;
        this.state.x107 |= this.state.x22;
        this.state.x9 = ~this.state.x46 & this.state.x153;
        this.state.x9 ^= this.state.x85;
        this.state.x107 ^= this.state.x9;
        this.state.x107 &= ~this.state.x14;
        this.state.x110 |= this.state.x46;
        this.state.x110 ^= this.state.x56;
        this.state.x110 |= this.state.x22;
        this.state.x84 = this.state.x84 & this.state.x46;
        this.state.x84 ^= this.state.x171;
        // These steps either clear bits where x46 is set (&= ~x46) or fold x46 in, and then gate
        // by x22. x102 is XORed with x85 and folded into x82. x124 and x75 are masked here and
        // completed once x140 and x118 are ready.
        this.state.x102 &= ~this.state.x46;
        this.state.x102 ^= this.state.x85;
        this.state.x82 ^= this.state.x102;
        this.state.x124 &= ~this.state.x46;
        this.state.x124 ^= this.state.x38;
        this.state.x124 &= ~this.state.x22;
        this.state.x75 &= ~this.state.x46;
        this.state.x75 |= this.state.x22;
        // x135 is inverted under x46 and again under x70 before x74 is added. Its result is XORed
        // into x69, and x69 together with x37 then drives a whole group of derived words.
        this.state.x135 = ~this.state.x135 & this.state.x46;
        this.state.x135 ^= this.state.x66;
        this.state.x135 = ~this.state.x135 & this.state.x70;
        this.state.x135 ^= this.state.x74;
        this.state.x69 ^= this.state.x135;
        this.state.x89 ^= this.state.x46;
        this.state.x152 ^= this.state.x89;
        this.state.x147 = ~this.state.x147 & this.state.x46;
        this.state.x147 ^= this.state.x79;
        this.state.x108 ^= this.state.x147;
        this.state.x17 ^= this.state.x108;
        this.state.x127 &= ~this.state.x46;
        this.state.x127 ^= this.state.x126;
        this.state.x73 ^= this.state.x127;
        // x73 collects x127 and is masked by the complement of x14 before x152 is added. The
        // result is folded into x104, which later pairs with x97 and x123 as a main selector.
        this.state.x73 &= ~this.state.x14;
        this.state.x73 ^= this.state.x152;
        this.state.x104 ^= this.state.x73;
        this.state.x73 = this.state.x142 | this.state.x104;
        this.state.x137 = this.state.x46 & this.state.x137;
        this.state.x137 ^= this.state.x114;
        this.state.x137 = ~this.state.x137 & this.state.x70;
        this.state.x76 = this.state.x46 & this.state.x76;
        this.state.x76 |= this.state.x22;
        // x94 is gated by x46 and then by x70, with x88 and x84 folded in. The result goes into
        // x129, which later masks many words computed from x13 and x59.
        this.state.x94 = ~this.state.x94 & this.state.x46;
        this.state.x94 ^= this.state.x88;
        this.state.x94 &= this.state.x70;
        this.state.x94 ^= this.state.x84;
        this.state.x129 ^= this.state.x94;
        this.state.x134 = ~this.state.x134 & this.state.x46;
        this.state.x134 ^= this.state.x159;
        this.state.x137 ^= this.state.x134;
        this.state.x137 ^= this.state.x19;
        this.state.x140 &= ~this.state.x46;
        this.state.x140 ^= this.state.x38;
        this.state.x124 ^= this.state.x140;
        this.state.x124 |= this.state.x14;
        this.state.x124 ^= this.state.x82;
        this.state.x37 ^= this.state.x124;
        // x124 and x82 both start as x69 | x37. x82 is then XORed with x37, giving x69 & ~x37:
        // with x69 = 1 and x37 = 1 the OR is 1 and the XOR gives 0.
        this.state.x124 = this.state.x69 | this.state.x37;
        this.state.x82 = this.state.x69 | this.state.x37;
        this.state.x82 ^= this.state.x37;
        // x140, x134 and x159 all receive ~x69 & x37 here and hold the same value at first. They
        // diverge later, when x134 takes in x163, x140 takes in x147 and x159 is masked with x15.
        this.state.x140 = ~this.state.x69 & this.state.x37;
        this.state.x134 = ~this.state.x69 & this.state.x37;
        this.state.x159 = ~this.state.x69 & this.state.x37;
        this.state.x86 |= this.state.x46;
        this.state.x86 ^= this.state.x153;
        this.state.x110 ^= this.state.x86;
        // x64 and x76 are folded into x110, masked through x14 and XORed into x63. x76 is then
        // reassigned to x63 & ~x47, which later feeds x115 and x154 under the x71 mask.
        this.state.x64 |= this.state.x46;
        this.state.x76 ^= this.state.x64;
        this.state.x76 |= this.state.x14;
        this.state.x76 ^= this.state.x110;
        this.state.x63 ^= this.state.x76;
        this.state.x76 = ~this.state.x47 & this.state.x63;
        this.state.x118 |= this.state.x46;
        this.state.x118 ^= this.state.x56;
        this.state.x75 ^= this.state.x118;
        this.state.x107 ^= this.state.x75;
        this.state.x59 ^= this.state.x107;
        this.state.x107 = ~this.state.x59 & this.state.x129;
        // x75 and x163 both start from x163 & ~x35. x75 is additionally masked by x65, while x163
        // is XORed with x105 and merged into x75. Both computations need x163 to still hold x43 &
        // x27 when they run.
        this.state.x75 = ~this.state.x35 & this.state.x163;
        this.state.x75 &= this.state.x65;
        this.state.x163 = ~this.state.x35 & this.state.x163;
        this.state.x163 ^= this.state.x105;
        this.state.x75 ^= this.state.x163;
        this.state.x75 |= this.state.x11;
        this.state.x75 ^= this.state.x170;
        // x75 is folded into x122 and then into x32. Nearly every word in the next stretch is
        // derived from this updated x32 together with x10, x143, x157, x24 and x40.
        this.state.x122 ^= this.state.x75;
        this.state.x32 ^= this.state.x122;
        this.state.x122 = this.state.x143 | this.state.x32;
        this.state.x75 = this.state.x10 | this.state.x32;
        // x75 becomes x10 | x32, and several masks are taken from it: x170 and x105 both equal x75
        // & ~x157, x118 is x32 & ~x10, and x56 is x157 | x75.
        this.state.x170 = ~this.state.x157 & this.state.x75;
        this.state.x163 = this.state.x143 | this.state.x75;
        this.state.x105 = ~this.state.x157 & this.state.x75;
        this.state.x118 = ~this.state.x10 & this.state.x75;
        this.state.x56 = this.state.x157 | this.state.x75;
        // x110 = x10 ^ x32. The second x64 is (x157 | x110) ^ x110, which reduces to x157 & ~x110.
        // With x157 = 1 and x110 = 0 it gives 1, and with both set it gives 0. The first x64 has
        // already gone into x121 by then.
        this.state.x110 = this.state.x10 ^ this.state.x32;
        this.state.x64 = this.state.x157 | this.state.x110;
        this.state.x64 ^= this.state.x32;
        this.state.x86 = ~this.state.x143 & this.state.x110;
        this.state.x121 ^= this.state.x110;
        this.state.x121 = ~this.state.x143 & this.state.x121;
        this.state.x121 ^= this.state.x64;
        this.state.x64 = this.state.x157 | this.state.x110;
        this.state.x64 ^= this.state.x110;
        this.state.x163 ^= this.state.x64;
        this.state.x163 |= this.state.x40;
        this.state.x163 ^= this.state.x121;
        this.state.x163 &= ~this.state.x48;
        // x121, x153, x94 and x84 are reassigned from x110, x157, x32, x40 and x24. x84 ends as
        // x24 & ~(x40 | x32), the same mask that the preceding x88 folded into x162.
        this.state.x121 = this.state.x110 ^ this.state.x157;
        this.state.x64 = this.state.x24 & this.state.x32;
        this.state.x153 = this.state.x32 ^ this.state.x40;
        this.state.x94 = this.state.x153 ^ this.state.x24;
        this.state.x84 = this.state.x40 | this.state.x32;
        this.state.x88 = this.state.x24 & ~this.state.x84;
        this.state.x162 ^= this.state.x88;
        this.state.x162 = ~this.state.x162 & this.state.x16;
        this.state.x84 = this.state.x24 & ~this.state.x84;
        // x88 starts as x32 & ~x10 and seeds x114, x105 and x152. x152 is x32 ^ (x88 & ~x157) and
        // is folded into x114. x88 then becomes (x88 & ~x157) ^ x110 and flows into x109.
        this.state.x88 = this.state.x32 & ~this.state.x10;
        this.state.x114 = this.state.x88 & ~this.state.x157;
        this.state.x114 ^= this.state.x118;
        this.state.x114 |= this.state.x143;
        this.state.x105 ^= this.state.x88;
        this.state.x105 = ~this.state.x143 & this.state.x105;
        this.state.x152 = ~this.state.x157 & this.state.x88;
        this.state.x152 ^= this.state.x32;
        this.state.x114 ^= this.state.x152;
        this.state.x88 = ~this.state.x157 & this.state.x88;
        this.state.x88 ^= this.state.x110;
        this.state.x109 ^= this.state.x88;
        this.state.x109 &= ~this.state.x40;
        this.state.x109 ^= this.state.x114;
        this.state.x109 |= this.state.x48;
        // x114 = x32 & x10, so x88 = x10 & ~x114 reduces to x10 & ~x32. With x10 = 1 and x32 = 1,
        // x114 is 1 and x88 is 0.
        this.state.x114 = this.state.x32 & this.state.x10;
        this.state.x88 = ~this.state.x114 & this.state.x10;
        this.state.x110 = this.state.x157 | this.state.x88;
        this.state.x110 ^= this.state.x118;
        this.state.x110 &= ~this.state.x143;
        this.state.x118 = this.state.x157 | this.state.x88;
        this.state.x122 ^= this.state.x118;
        this.state.x122 &= ~this.state.x40;
        this.state.x118 |= this.state.x143;
        this.state.x118 ^= this.state.x121;
        this.state.x56 ^= this.state.x88;
        this.state.x86 ^= this.state.x56;
        this.state.x86 &= ~this.state.x40;
        this.state.x56 = ~this.state.x143 & this.state.x56;
        this.state.x56 ^= this.state.x32;
        this.state.x86 ^= this.state.x56;
        this.state.x86 |= this.state.x48;
        // The first two steps reduce to x114 & x157, because x114 ^ (x114 & ~x157) leaves the bits
        // of x114 where x157 is set. The result is then cleared where x143 is set.
        this.state.x56 = ~this.state.x157 & this.state.x114;
        this.state.x56 ^= this.state.x114;
        this.state.x56 = ~this.state.x143 & this.state.x56;
        this.state.x170 ^= this.state.x114;
        this.state.x170 ^= this.state.x143;
        this.state.x88 = this.state.x157 | this.state.x114;
        this.state.x88 ^= this.state.x75;
        this.state.x105 ^= this.state.x88;
        this.state.x114 &= ~this.state.x157;
        this.state.x114 ^= this.state.x32;
        this.state.x56 ^= this.state.x114;
        this.state.x56 &= ~this.state.x40;
        this.state.x56 ^= this.state.x170;
        this.state.x86 ^= this.state.x56;
        // x27 is updated only here, after it was read as part of x163. Later steps such as those
        // building x118, x153 and x99 read this new x27.
        this.state.x27 ^= this.state.x86;
        // x86 = x10 & ~x32 passes through x112 and x133, and x133 is added to x109 before the
        // result reaches x97. x97 and x104 then act as a pair of selectors.
        this.state.x86 = ~this.state.x32 & this.state.x10;
        this.state.x112 ^= this.state.x86;
        this.state.x133 ^= this.state.x112;
        this.state.x133 |= this.state.x40;
        this.state.x133 ^= this.state.x105;
        this.state.x109 ^= this.state.x133;
        this.state.x97 ^= this.state.x109;
        // x109, x105, x114, x88 and x75 all start as x97 | x104, and x133 and x170 as x104 & ~x97.
        // x75 then becomes (x97 | x104) ^ x104, which equals x97 & ~x104: with x97 = 1 and x104 =
        // 1 the result is 0. These values stay in place until the x123 step near the end adds to
        // them.
        this.state.x109 = this.state.x97 | this.state.x104;
        this.state.x133 = ~this.state.x97 & this.state.x104;
        this.state.x105 = this.state.x97 | this.state.x104;
        this.state.x56 = this.state.x142 & this.state.x105;
        this.state.x56 ^= this.state.x133;
        this.state.x56 |= this.state.x17;
        this.state.x105 = ~this.state.x17 & this.state.x105;
        this.state.x170 = ~this.state.x97 & this.state.x104;
        this.state.x114 = this.state.x97 | this.state.x104;
        this.state.x88 = this.state.x97 | this.state.x104;
        this.state.x75 = this.state.x97 | this.state.x104;
        this.state.x75 ^= this.state.x104;
        this.state.x110 ^= this.state.x112;
        this.state.x110 ^= this.state.x40;
        this.state.x163 ^= this.state.x110;
        // x45 takes in x163, and x163 is immediately reused as x45 ^ x37. That value is XORed into
        // x134 and seeds x110 and x112 together with x69.
        this.state.x45 ^= this.state.x163;
        this.state.x163 = this.state.x45 ^ this.state.x37;
        this.state.x134 ^= this.state.x163;
        this.state.x110 = ~this.state.x69 & this.state.x163;
        this.state.x110 ^= this.state.x45;
        this.state.x112 = this.state.x163 ^ this.state.x69;
        // x121 first holds x45 & x37 for x124. It is then reassigned to x37 & ~x45. x152 = x37 &
        // ~x121 reduces to x37 & x45: with x37 = 1 and x45 = 1, x121 is 0 and x152 is 1.
        this.state.x121 = this.state.x45 & this.state.x37;
        this.state.x124 ^= this.state.x121;
        this.state.x121 = ~this.state.x45 & this.state.x37;
        this.state.x152 = ~this.state.x121 & this.state.x37;
        this.state.x127 = ~this.state.x69 & this.state.x121;
        this.state.x127 ^= this.state.x37;
        this.state.x126 = this.state.x121 ^ this.state.x69;
        this.state.x108 = ~this.state.x69 & this.state.x121;
        this.state.x108 ^= this.state.x45;
        // x147 starts as x45 & ~x37 and seeds x140, x79, x89 and x135 before being ORed with x37.
        // It then supplies x74 and is finally masked by ~x69 and XORed with x152.
        this.state.x147 = ~this.state.x37 & this.state.x45;
        this.state.x140 ^= this.state.x147;
        this.state.x79 = this.state.x147 | this.state.x69;
        this.state.x79 ^= this.state.x147;
        this.state.x89 = this.state.x147 | this.state.x69;
        this.state.x135 = ~this.state.x69 & this.state.x147;
        this.state.x147 |= this.state.x37;
        this.state.x74 = ~this.state.x69 & this.state.x147;
        this.state.x147 &= ~this.state.x69;
        this.state.x147 ^= this.state.x152;
        this.state.x66 = this.state.x37 | this.state.x45;
        this.state.x74 ^= this.state.x66;
        this.state.x102 = this.state.x69 | this.state.x66;
        this.state.x102 ^= this.state.x163;
        // x86, masked by ~x143, feeds x122. x86 is then ORed with x40 and XORed with x118, and the
        // result goes back into x122. The finished x122 is XORed into x23.
        this.state.x86 &= ~this.state.x143;
        this.state.x122 ^= this.state.x86;
        this.state.x122 |= this.state.x48;
        this.state.x86 = this.state.x40 | this.state.x86;
        this.state.x86 ^= this.state.x118;
        this.state.x122 ^= this.state.x86;
        this.state.x23 ^= this.state.x122;
        // x122 = x32 & x40 is folded into x64 and then narrowed to x24 & x122. x86 = x40 & ~x32
        // seeds x118, so x118 and x64 each end up inverted under the x16 mask.
        this.state.x122 = this.state.x32 & this.state.x40;
        this.state.x64 ^= this.state.x122;
        this.state.x122 = this.state.x24 & this.state.x122;
        this.state.x86 = this.state.x40 & ~this.state.x32;
        this.state.x118 = this.state.x86 | this.state.x8;
        this.state.x118 ^= this.state.x64;
        this.state.x118 = ~this.state.x118 & this.state.x16;
        this.state.x64 = this.state.x40 & ~this.state.x86;
        this.state.x85 = ~this.state.x8 & this.state.x64;
        this.state.x171 = this.state.x24 & ~this.state.x64;
        this.state.x171 ^= this.state.x32;
        this.state.x64 = this.state.x8 | this.state.x64;
        this.state.x64 ^= this.state.x32;
        this.state.x64 = ~this.state.x64 & this.state.x16;
        // x9 and x171 both equal x24 & x86. x9 waits until it is folded into x168, while x171 is
        // XORed with x168 a few steps later. x111 and x172 are built from the same x86.
        this.state.x9 = this.state.x24 & this.state.x86;
        this.state.x111 ^= this.state.x86;
        this.state.x111 |= this.state.x8;
        this.state.x111 ^= this.state.x171;
        this.state.x171 = this.state.x24 & this.state.x86;
        this.state.x122 ^= this.state.x86;
        this.state.x168 = this.state.x32 & ~this.state.x40;
        this.state.x172 = this.state.x24 & this.state.x168;
        this.state.x172 ^= this.state.x86;
        this.state.x86 = this.state.x172 | this.state.x8;
        this.state.x86 ^= this.state.x77;
        this.state.x172 |= this.state.x8;
        this.state.x172 ^= this.state.x122;
        // x118, x84 and x64 are combined through the x16 and x70 masks. The result is XORed into
        // x39, and x39 is then combined with x63, x47 and x69 to give a large set of derived
        // words.
        this.state.x118 ^= this.state.x172;
        this.state.x118 &= ~this.state.x70;
        this.state.x171 ^= this.state.x168;
        this.state.x84 ^= this.state.x168;
        this.state.x172 = this.state.x8 | this.state.x84;
        this.state.x172 ^= this.state.x94;
        this.state.x64 ^= this.state.x172;
        this.state.x85 ^= this.state.x84;
        this.state.x85 = ~this.state.x85 & this.state.x16;
        this.state.x85 ^= this.state.x111;
        this.state.x84 = this.state.x16 & this.state.x84;
        this.state.x84 ^= this.state.x81;
        this.state.x84 |= this.state.x70;
        this.state.x84 ^= this.state.x85;
        this.state.x49 ^= this.state.x84;
        this.state.x168 |= this.state.x40;
        this.state.x84 = this.state.x168 & ~this.state.x8;
        this.state.x84 ^= this.state.x171;
        this.state.x84 = ~this.state.x84 & this.state.x16;
        this.state.x84 ^= this.state.x86;
        this.state.x84 = ~this.state.x84 & this.state.x70;
        this.state.x84 ^= this.state.x64;
        this.state.x39 ^= this.state.x84;
        // From here on x63, x39, x47 and x69 are only read, and dozens of two-input masks are
        // taken from them. Several pairs are equal when first assigned, such as x85 and x81, or
        // x158 and x120, and they diverge as different words are XORed in.
        this.state.x84 = this.state.x63 & this.state.x39;
        this.state.x86 = this.state.x39 ^ this.state.x47;
        this.state.x84 ^= this.state.x86;
        this.state.x171 = this.state.x63 & ~this.state.x86;
        this.state.x171 ^= this.state.x39;
        this.state.x85 = this.state.x63 & ~this.state.x39;
        this.state.x81 = this.state.x63 & ~this.state.x39;
        this.state.x111 = ~this.state.x69 & this.state.x39;
        // x172 = x39 & ~x111, where x111 = x39 & ~x69, so x172 reduces to x39 & x69. With x39 = 1
        // and x69 = 1, x111 is 0 and x172 is 1.
        this.state.x172 = ~this.state.x111 & this.state.x39;
        this.state.x122 = this.state.x69 & this.state.x39;
        this.state.x77 = ~this.state.x47 & this.state.x39;
        this.state.x158 = this.state.x63 & this.state.x77;
        this.state.x120 = this.state.x63 & this.state.x77;
        // x115 = x77 | x47, where x77 = x39 & ~x47, so x115 is x39 | x47. x101 is x63 & x115 with
        // x77 XORed in, and x115 is then narrowed to x63 & x115.
        this.state.x115 = this.state.x77 | this.state.x47;
        this.state.x101 = this.state.x63 & this.state.x115;
        this.state.x101 ^= this.state.x77;
        this.state.x115 = this.state.x63 & this.state.x115;
        this.state.x100 = this.state.x47 & this.state.x39;
        this.state.x158 ^= this.state.x100;
        this.state.x67 = this.state.x63 & this.state.x100;
        this.state.x81 ^= this.state.x100;
        this.state.x100 = this.state.x63 & ~this.state.x39;
        this.state.x100 ^= this.state.x86;
        this.state.x80 = ~this.state.x39 & this.state.x69;
        this.state.x36 = this.state.x39 | this.state.x80;
        this.state.x154 = ~this.state.x39 & this.state.x47;
        this.state.x90 = this.state.x63 & this.state.x154;
        this.state.x90 ^= this.state.x86;
        this.state.x125 = this.state.x63 & this.state.x154;
        // x98 = x47 & ~x154, where x154 = x47 & ~x39, so x98 reduces to x47 & x39. That is the
        // same as the x100 computed earlier, before x100 was reassigned.
        this.state.x98 = ~this.state.x154 & this.state.x47;
        this.state.x76 ^= this.state.x98;
        this.state.x156 = this.state.x63 & ~this.state.x98;
        this.state.x156 ^= this.state.x47;
        this.state.x67 ^= this.state.x98;
        this.state.x154 = this.state.x63 & this.state.x154;
        this.state.x154 ^= this.state.x47;
        this.state.x117 = this.state.x69 ^ this.state.x39;
        this.state.x164 = ~this.state.x39 & this.state.x63;
        this.state.x164 ^= this.state.x39;
        this.state.x91 = this.state.x39 | this.state.x47;
        this.state.x85 ^= this.state.x91;
        this.state.x173 = ~this.state.x91 & this.state.x63;
        this.state.x173 ^= this.state.x86;
        this.state.x125 ^= this.state.x91;
        this.state.x120 ^= this.state.x91;
        this.state.x91 = ~this.state.x39 & this.state.x63;
        this.state.x91 ^= this.state.x47;
        // x86 is rebuilt from x24, x168 and x8, passes through x146 and x118, and ends in x92.
        // x168 is then reused for the x162 chain, which finishes by taking in x35 while x35 still
        // holds its original value.
        this.state.x86 = this.state.x24 & this.state.x168;
        this.state.x86 &= this.state.x8;
        this.state.x86 ^= this.state.x94;
        this.state.x146 ^= this.state.x86;
        this.state.x118 ^= this.state.x146;
        this.state.x92 ^= this.state.x118;
        this.state.x168 = this.state.x24 & this.state.x168;
        this.state.x168 ^= this.state.x153;
        this.state.x168 |= this.state.x8;
        this.state.x168 ^= this.state.x9;
        this.state.x162 ^= this.state.x168;
        this.state.x162 |= this.state.x70;
        this.state.x162 ^= this.state.x64;
        this.state.x162 ^= this.state.x35;
        // x93 is inverted under x51 with x144 and x83 folded in, and the result goes into x28.
        // Then x93, x83, x51 and x144 are reassigned as masks over x28, x12, x44 and x20.
        this.state.x93 = ~this.state.x43 & this.state.x93;
        this.state.x93 ^= this.state.x144;
        this.state.x93 = ~this.state.x93 & this.state.x51;
        this.state.x93 ^= this.state.x83;
        this.state.x28 ^= this.state.x93;
        // With x93 = x28 & x12, x83 = x12 & ~x93 reduces to x12 & ~x28. x51 = (x44 & x93) ^ x93
        // reduces to x93 & ~x44. x144 = (x44 & ~x93) ^ x93 equals x44 | x93 before the x20 mask.
        this.state.x93 = this.state.x28 & this.state.x12;
        this.state.x83 = ~this.state.x93 & this.state.x12;
        this.state.x51 = this.state.x44 & this.state.x93;
        this.state.x51 ^= this.state.x93;
        this.state.x144 = ~this.state.x93 & this.state.x44;
        this.state.x144 ^= this.state.x93;
        this.state.x144 = this.state.x144 & this.state.x20;
        this.state.x64 = ~this.state.x93 & this.state.x44;
        this.state.x64 ^= this.state.x83;
        this.state.x64 = ~this.state.x64 & this.state.x20;
        // x83 and the reassigned x93 both equal x44 & ~(x28 & x12). x83 is read by x146 before
        // being overwritten from x144, and x93 waits until x144 = x28 | x12 is XORed into it.
        this.state.x83 = ~this.state.x93 & this.state.x44;
        this.state.x168 = this.state.x44 & this.state.x93;
        this.state.x93 = ~this.state.x93 & this.state.x44;
        // x9 = x28 ^ x12 seeds x153 and x168. x51 is reassigned twice from x44 & x9, once with x12
        // added and once with x28 added, and each version feeds a different chain.
        this.state.x9 = this.state.x28 ^ this.state.x12;
        this.state.x153 = ~this.state.x9 & this.state.x20;
        this.state.x153 ^= this.state.x51;
        this.state.x153 |= this.state.x130;
        this.state.x168 ^= this.state.x9;
        this.state.x144 ^= this.state.x168;
        this.state.x168 = ~this.state.x9 & this.state.x20;
        this.state.x51 = this.state.x44 & this.state.x9;
        this.state.x51 ^= this.state.x12;
        this.state.x64 ^= this.state.x51;
        this.state.x51 = this.state.x44 & this.state.x9;
        this.state.x51 ^= this.state.x28;
        this.state.x118 = ~this.state.x51 & this.state.x20;
        this.state.x118 ^= this.state.x28;
        this.state.x118 &= ~this.state.x130;
        this.state.x146 = ~this.state.x51 & this.state.x20;
        this.state.x146 ^= this.state.x83;
        this.state.x146 |= this.state.x130;
        this.state.x146 ^= this.state.x144;
        this.state.x144 = this.state.x28 | this.state.x12;
        this.state.x83 = this.state.x44 & this.state.x144;
        this.state.x83 ^= this.state.x12;
        this.state.x83 |= this.state.x20;
        this.state.x83 ^= this.state.x51;
        this.state.x153 ^= this.state.x83;
        // x83 captures x132 & x153 before x153 is ORed with x132. Swapping the two steps would
        // make x83 equal to x132 alone, because (x153 | x132) & x132 is x132.
        this.state.x83 = this.state.x132 & this.state.x153;
        this.state.x153 |= this.state.x132;
        this.state.x51 = ~this.state.x144 & this.state.x44;
        this.state.x51 ^= this.state.x9;
        this.state.x168 ^= this.state.x51;
        this.state.x168 &= ~this.state.x130;
        this.state.x168 ^= this.state.x64;
        // x64 is built from x168 masked by ~x132 together with x146, and the result goes into x71.
        // The many a & x71 and a & ~x71 forms that follow split each word by x71, and most are
        // then masked by ~x97.
        this.state.x64 = this.state.x168 & ~this.state.x132;
        this.state.x64 ^= this.state.x146;
        this.state.x71 ^= this.state.x64;
        this.state.x64 = ~this.state.x100 & this.state.x71;
        this.state.x64 ^= this.state.x171;
        this.state.x64 |= this.state.x97;
        this.state.x98 = ~this.state.x98 & this.state.x71;
        this.state.x98 ^= this.state.x115;
        this.state.x101 |= this.state.x71;
        this.state.x101 ^= this.state.x156;
        this.state.x115 = this.state.x71 & this.state.x120;
        this.state.x115 ^= this.state.x76;
        this.state.x91 &= this.state.x71;
        this.state.x91 ^= this.state.x173;
        this.state.x91 |= this.state.x97;
        this.state.x171 = ~this.state.x71 & this.state.x47;
        this.state.x171 ^= this.state.x158;
        this.state.x51 = ~this.state.x120 & this.state.x71;
        this.state.x51 ^= this.state.x100;
        this.state.x51 &= ~this.state.x97;
        this.state.x51 ^= this.state.x115;
        this.state.x115 = this.state.x158 & this.state.x71;
        this.state.x115 ^= this.state.x158;
        this.state.x115 |= this.state.x97;
        this.state.x115 ^= this.state.x98;
        this.state.x125 = ~this.state.x125 & this.state.x71;
        this.state.x125 ^= this.state.x39;
        this.state.x125 &= ~this.state.x97;
        this.state.x125 ^= this.state.x101;
        this.state.x81 &= this.state.x71;
        this.state.x81 ^= this.state.x156;
        this.state.x81 &= ~this.state.x97;
        this.state.x156 = this.state.x85 | this.state.x71;
        this.state.x156 ^= this.state.x120;
        this.state.x156 &= ~this.state.x97;
        this.state.x156 ^= this.state.x171;
        this.state.x85 = ~this.state.x85 & this.state.x71;
        this.state.x85 ^= this.state.x164;
        this.state.x81 ^= this.state.x85;
        this.state.x84 = ~this.state.x84 & this.state.x71;
        this.state.x84 ^= this.state.x77;
        this.state.x64 ^= this.state.x84;
        this.state.x164 &= this.state.x71;
        this.state.x164 ^= this.state.x173;
        this.state.x91 ^= this.state.x164;
        this.state.x154 = ~this.state.x71 & this.state.x154;
        this.state.x154 ^= this.state.x76;
        this.state.x154 |= this.state.x97;
        this.state.x67 = ~this.state.x67 & this.state.x71;
        this.state.x67 ^= this.state.x90;
        this.state.x154 ^= this.state.x67;
        // x168 is inverted under x132 and added to x61. x93 collects x144, then passes through x99
        // and x118 into x153 and on to x57. The same x118 also goes into x83.
        this.state.x168 = ~this.state.x168 & this.state.x132;
        this.state.x168 ^= this.state.x146;
        this.state.x61 ^= this.state.x168;
        this.state.x93 ^= this.state.x144;
        this.state.x99 ^= this.state.x93;
        this.state.x118 ^= this.state.x99;
        this.state.x153 ^= this.state.x118;
        this.state.x57 ^= this.state.x153;
        this.state.x83 ^= this.state.x118;
        this.state.x83 ^= this.state.x43;
        // With x83 fixed, x118 = (x27 & x83) ^ x83 reduces to x83 & ~x27. x153 = x27 & x83 and x99
        // = x27 & ~x83. With x27 = 0 and x83 = 1, only x118 is 1.
        this.state.x118 = this.state.x27 & this.state.x83;
        this.state.x118 ^= this.state.x83;
        this.state.x153 = this.state.x27 & this.state.x83;
        this.state.x99 = ~this.state.x83 & this.state.x27;
        // (x35 | x43) ^ x43 reduces to x35 & ~x43: with x35 = 1 and x43 = 1 the result is 0. The
        // result seeds x138 and is later added to x21.
        this.state.x35 |= this.state.x43;
        this.state.x35 ^= this.state.x43;
        // x138 is built through the x11 and x19 masks with x167 and x141 added, and the result
        // goes into x50. The updated x50 then splits many words into the parts inside and outside
        // it.
        this.state.x138 = this.state.x35 ^ this.state.x138;
        this.state.x138 &= ~this.state.x11;
        this.state.x138 ^= this.state.x167;
        this.state.x138 &= ~this.state.x19;
        this.state.x138 ^= this.state.x141;
        this.state.x50 ^= this.state.x138;
        // x25 ends as x132 & ~(x25 & ~x50). With x132 = 1, old x25 = 1 and x50 = 0 the result is
        // 0; setting x50 to 1 makes it 1.
        this.state.x25 &= ~this.state.x50;
        this.state.x25 = ~this.state.x25 & this.state.x132;
        this.state.x138 = this.state.x50 & this.state.x131;
        this.state.x138 ^= this.state.x87;
        this.state.x25 ^= this.state.x138;
        this.state.x145 = this.state.x50 & this.state.x145;
        this.state.x145 ^= this.state.x119;
        this.state.x145 = this.state.x132 & this.state.x145;
        this.state.x138 = ~this.state.x33 & this.state.x50;
        this.state.x138 ^= this.state.x72;
        this.state.x138 = ~this.state.x138 & this.state.x132;
        this.state.x72 = ~this.state.x58 & this.state.x50;
        this.state.x72 ^= this.state.x136;
        this.state.x103 = ~this.state.x103 & this.state.x50;
        this.state.x103 ^= this.state.x150;
        this.state.x149 = ~this.state.x149 & this.state.x50;
        this.state.x149 ^= this.state.x155;
        this.state.x149 = ~this.state.x149 & this.state.x132;
        // x131 is read into x138 before it is ORed with x50 and XORed with x58. The final x138
        // goes into x65, which then pairs with x27 and x83.
        this.state.x131 |= this.state.x50;
        this.state.x131 ^= this.state.x58;
        this.state.x138 ^= this.state.x131;
        this.state.x138 &= ~this.state.x42;
        this.state.x138 ^= this.state.x25;
        this.state.x65 ^= this.state.x138;
        this.state.x138 = this.state.x27 & this.state.x65;
        // x25 starts as x65 & ~x83, x131 = x25 ^ x27, and x25 is then narrowed to x27 & x65 &
        // ~x83. x155 = x83 & ~x65 is added to x99.
        this.state.x25 = ~this.state.x83 & this.state.x65;
        this.state.x131 = this.state.x25 ^ this.state.x27;
        this.state.x25 = this.state.x27 & this.state.x25;
        this.state.x155 = ~this.state.x65 & this.state.x83;
        this.state.x99 ^= this.state.x155;
        this.state.x150 = this.state.x27 & this.state.x155;
        this.state.x150 ^= this.state.x155;
        this.state.x153 ^= this.state.x65;
        // x87 = x65 | x83. x141 = x87 & ~x83 reduces to x65 & ~x83. x43 = (x27 & ~x87) ^ x87
        // reduces to x27 | x87, and it replaces the x43 read at the top of the sequence.
        this.state.x87 = this.state.x65 | this.state.x83;
        this.state.x141 = ~this.state.x83 & this.state.x87;
        this.state.x167 = ~this.state.x141 & this.state.x27;
        this.state.x43 = ~this.state.x87 & this.state.x27;
        this.state.x43 ^= this.state.x87;
        // x93 = x65 & x83 and x146 = x83 & ~x93 reduce to x83 & ~x65. x146 seeds x67 and x90 and
        // is finally reassigned to x162 & ~(x27 & ~x146).
        this.state.x93 = this.state.x65 & this.state.x83;
        this.state.x144 = ~this.state.x93 & this.state.x27;
        this.state.x168 = this.state.x27 & this.state.x93;
        this.state.x168 ^= this.state.x93;
        this.state.x146 = ~this.state.x93 & this.state.x83;
        this.state.x144 ^= this.state.x146;
        this.state.x67 = ~this.state.x146 & this.state.x27;
        this.state.x67 ^= this.state.x155;
        this.state.x90 = ~this.state.x146 & this.state.x27;
        this.state.x90 ^= this.state.x87;
        this.state.x146 = ~this.state.x146 & this.state.x27;
        this.state.x146 = ~this.state.x146 & this.state.x162;
        this.state.x76 = this.state.x93 & this.state.x27;
        this.state.x76 ^= this.state.x87;
        this.state.x164 = this.state.x65 ^ this.state.x83;
        this.state.x173 = this.state.x65 & this.state.x27;
        this.state.x173 ^= this.state.x155;
        // x33 is read into x138 before it is ORed with x50 and XORed with x151. It then goes into
        // x149, x149 goes into x145, and x145 goes into x15.
        this.state.x33 |= this.state.x50;
        this.state.x33 ^= this.state.x151;
        this.state.x149 ^= this.state.x33;
        this.state.x78 = ~this.state.x50 & this.state.x78;
        this.state.x78 = ~this.state.x78 & this.state.x132;
        this.state.x78 ^= this.state.x103;
        this.state.x95 |= this.state.x50;
        this.state.x95 ^= this.state.x136;
        this.state.x145 ^= this.state.x95;
        this.state.x145 &= ~this.state.x42;
        this.state.x145 ^= this.state.x149;
        this.state.x15 ^= this.state.x145;
        // After x15 changes, each derived word is split by x15, masked by x23, x61 or x53, and
        // combined with values built from x37, x45 and x69. The finished sums go into x10, x24,
        // x30 and x12.
        this.state.x145 = ~this.state.x15 & this.state.x69;
        this.state.x145 ^= this.state.x122;
        this.state.x145 &= ~this.state.x23;
        this.state.x149 = ~this.state.x15 & this.state.x36;
        this.state.x149 |= this.state.x23;
        this.state.x66 |= this.state.x15;
        this.state.x66 ^= this.state.x82;
        this.state.x66 &= this.state.x61;
        this.state.x108 = ~this.state.x15 & this.state.x108;
        this.state.x108 ^= this.state.x89;
        this.state.x89 = ~this.state.x36 & this.state.x15;
        this.state.x89 ^= this.state.x36;
        this.state.x89 |= this.state.x23;
        this.state.x135 = ~this.state.x15 & this.state.x135;
        this.state.x135 ^= this.state.x45;
        this.state.x135 &= this.state.x61;
        this.state.x124 |= this.state.x15;
        this.state.x124 ^= this.state.x45;
        this.state.x124 = ~this.state.x124 & this.state.x61;
        this.state.x124 ^= this.state.x108;
        this.state.x124 &= this.state.x53;
        this.state.x108 = ~this.state.x15 & this.state.x126;
        this.state.x108 &= this.state.x61;
        this.state.x152 |= this.state.x15;
        this.state.x152 ^= this.state.x147;
        this.state.x147 = ~this.state.x39 & this.state.x15;
        this.state.x147 |= this.state.x23;
        this.state.x110 = this.state.x15 & this.state.x110;
        this.state.x110 ^= this.state.x45;
        this.state.x110 = ~this.state.x110 & this.state.x61;
        this.state.x82 = ~this.state.x15 & this.state.x126;
        this.state.x82 ^= this.state.x74;
        this.state.x82 = ~this.state.x82 & this.state.x61;
        this.state.x82 ^= this.state.x152;
        // x159 still holds its value from the x69 and x37 block. It is masked by x15 and x61,
        // takes in x134, is masked by x53, then takes in x110 and goes into x30.
        this.state.x159 &= this.state.x15;
        this.state.x159 &= this.state.x61;
        this.state.x152 = ~this.state.x15 & this.state.x111;
        this.state.x152 &= ~this.state.x23;
        this.state.x102 &= ~this.state.x15;
        this.state.x108 ^= this.state.x102;
        this.state.x108 = ~this.state.x108 & this.state.x53;
        this.state.x108 ^= this.state.x82;
        // x10, x24 and x12 were read as inputs much earlier and are only updated here. Moving
        // these updates earlier would change every word derived from their original values.
        this.state.x10 ^= this.state.x108;
        this.state.x79 |= this.state.x15;
        this.state.x79 ^= this.state.x163;
        this.state.x66 ^= this.state.x79;
        this.state.x124 ^= this.state.x66;
        this.state.x24 ^= this.state.x124;
        this.state.x134 = ~this.state.x134 & this.state.x15;
        this.state.x134 ^= this.state.x45;
        this.state.x159 ^= this.state.x134;
        this.state.x159 &= this.state.x53;
        this.state.x126 |= this.state.x15;
        this.state.x126 ^= this.state.x121;
        this.state.x126 = ~this.state.x126 & this.state.x61;
        this.state.x126 ^= this.state.x140;
        this.state.x126 = ~this.state.x126 & this.state.x53;
        this.state.x127 &= this.state.x15;
        this.state.x127 ^= this.state.x112;
        this.state.x110 ^= this.state.x127;
        this.state.x159 ^= this.state.x110;
        this.state.x30 ^= this.state.x159;
        this.state.x112 ^= this.state.x15;
        this.state.x135 ^= this.state.x112;
        this.state.x126 ^= this.state.x135;
        this.state.x12 ^= this.state.x126;
        // x26, x148 and x166 are each split by x50 and masked by x132 or x42, and the sum goes
        // into x55. x55 then gates x64, x91, x81 and x156 into x16, x132 and x18.
        this.state.x26 &= this.state.x50;
        this.state.x26 ^= this.state.x58;
        this.state.x26 &= this.state.x132;
        this.state.x26 ^= this.state.x72;
        this.state.x148 = ~this.state.x148 & this.state.x50;
        this.state.x148 ^= this.state.x139;
        this.state.x148 &= this.state.x132;
        this.state.x166 = ~this.state.x166 & this.state.x50;
        this.state.x166 ^= this.state.x151;
        this.state.x148 ^= this.state.x166;
        this.state.x148 |= this.state.x42;
        this.state.x148 ^= this.state.x26;
        this.state.x55 ^= this.state.x148;
        this.state.x64 &= this.state.x55;
        this.state.x64 ^= this.state.x51;
        this.state.x64 ^= this.state.x68;
        this.state.x91 = ~this.state.x91 & this.state.x55;
        this.state.x91 ^= this.state.x115;
        this.state.x16 ^= this.state.x91;
        this.state.x81 &= this.state.x55;
        this.state.x81 ^= this.state.x125;
        this.state.x132 ^= this.state.x81;
        this.state.x156 = ~this.state.x156 & this.state.x55;
        this.state.x156 ^= this.state.x154;
        this.state.x18 ^= this.state.x156;
        // x128 is built through the x50 and x42 masks with x78 added, and the result goes into
        // x29. x78 is then reassigned to (x92 & x29) ^ x29, which is x29 & ~x92, and ORed with
        // x37.
        this.state.x128 &= this.state.x50;
        this.state.x128 ^= this.state.x119;
        this.state.x128 |= this.state.x42;
        this.state.x128 ^= this.state.x78;
        this.state.x29 ^= this.state.x128;
        this.state.x128 = this.state.x92 & ~this.state.x29;
        this.state.x78 = this.state.x92 & this.state.x29;
        this.state.x78 ^= this.state.x29;
        this.state.x78 |= this.state.x37;
        // x35 = (x21 & ~x11) ^ x21 reduces to x21 & x11, before it is ORed with the old x19 and
        // XORed with x116. x19 is read here before it is replaced by x130 ^ x52.
        this.state.x21 ^= this.state.x35;
        this.state.x35 = this.state.x21 & ~this.state.x11;
        this.state.x35 ^= this.state.x21;
        this.state.x35 |= this.state.x19;
        this.state.x35 ^= this.state.x116;
        this.state.x52 ^= this.state.x35;
        this.state.x35 = this.state.x52 & ~this.state.x14;
        this.state.x116 = this.state.x130 | this.state.x52;
        this.state.x19 = this.state.x130 ^ this.state.x52;
        // (x14 | x19) ^ x19 reduces to x14 & ~x19, so x21 becomes x60 & ~(x14 & ~x19 & ~x68). With
        // x14 = 1, x19 = 0, x68 = 0 and x60 = 1, x21 is 0.
        this.state.x21 = this.state.x14 | this.state.x19;
        this.state.x21 ^= this.state.x19;
        this.state.x21 = this.state.x21 & ~this.state.x68;
        this.state.x21 = ~this.state.x21 & this.state.x60;
        this.state.x119 = this.state.x14 | this.state.x19;
        this.state.x156 = this.state.x52 & ~this.state.x130;
        this.state.x154 = this.state.x156 & ~this.state.x14;
        this.state.x154 ^= this.state.x116;
        this.state.x154 = ~this.state.x154 & this.state.x68;
        this.state.x154 ^= this.state.x35;
        this.state.x154 = ~this.state.x154 & this.state.x60;
        // (x156 & ~x14) ^ x156 keeps the bits of x156 where x14 is set, so x35 is x156 & x14 &
        // x68.
        this.state.x35 = this.state.x156 & ~this.state.x14;
        this.state.x35 ^= this.state.x156;
        this.state.x35 = this.state.x35 & this.state.x68;
        // x81 = x130 & ~x52, and x156 = x52 | x81 then equals x52 | x130. The later x156 = (x81 &
        // ~x14) ^ x81 reduces to x81 & x14.
        this.state.x81 = this.state.x130 & ~this.state.x52;
        this.state.x125 = this.state.x81 ^ this.state.x14;
        this.state.x91 = this.state.x14 | this.state.x81;
        this.state.x91 ^= this.state.x130;
        this.state.x165 ^= this.state.x91;
        this.state.x165 = ~this.state.x165 & this.state.x60;
        this.state.x91 = this.state.x14 | this.state.x81;
        this.state.x91 ^= this.state.x156;
        this.state.x156 = this.state.x52 | this.state.x81;
        this.state.x115 = this.state.x156 & ~this.state.x14;
        this.state.x115 ^= this.state.x52;
        this.state.x115 = ~this.state.x115 & this.state.x68;
        this.state.x115 ^= this.state.x125;
        this.state.x154 ^= this.state.x115;
        this.state.x119 ^= this.state.x156;
        this.state.x156 = this.state.x68 | this.state.x119;
        this.state.x156 ^= this.state.x125;
        this.state.x21 ^= this.state.x156;
        this.state.x156 = ~this.state.x14 & this.state.x81;
        this.state.x156 ^= this.state.x81;
        this.state.x106 ^= this.state.x156;
        this.state.x106 &= this.state.x60;
        this.state.x106 ^= this.state.x35;
        this.state.x106 |= this.state.x44;
        this.state.x35 = this.state.x14 | this.state.x81;
        this.state.x35 |= this.state.x68;
        this.state.x35 ^= this.state.x14;
        this.state.x35 &= this.state.x60;
        // This x156 stays in place until it is masked by x60 further on. x165 and x169 are
        // combined under ~x44 and x21, and the result goes into x13.
        this.state.x156 = this.state.x14 | this.state.x81;
        this.state.x156 ^= this.state.x116;
        this.state.x169 ^= this.state.x156;
        this.state.x165 ^= this.state.x169;
        this.state.x165 &= ~this.state.x44;
        this.state.x165 ^= this.state.x21;
        this.state.x13 ^= this.state.x165;
        // x13 now pairs with x29, x92, x59, x129 and x162. x72 = x13 & ~x151, where x151 = x59 &
        // x13, reduces to x13 & ~x59. With x13 = 1 and x59 = 1 it is 0.
        this.state.x165 = this.state.x13 ^ this.state.x29;
        this.state.x21 = this.state.x92 & ~this.state.x165;
        this.state.x21 |= this.state.x37;
        this.state.x169 = this.state.x92 & this.state.x165;
        this.state.x116 = this.state.x92 & ~this.state.x165;
        this.state.x125 = this.state.x92 & ~this.state.x13;
        this.state.x115 = this.state.x13 ^ this.state.x129;
        this.state.x115 |= this.state.x162;
        this.state.x51 = this.state.x59 ^ this.state.x13;
        this.state.x148 = this.state.x51 & ~this.state.x162;
        this.state.x26 = this.state.x51 ^ this.state.x129;
        this.state.x166 = this.state.x13 & ~this.state.x29;
        this.state.x166 = this.state.x92 & this.state.x166;
        this.state.x151 = this.state.x59 & this.state.x13;
        this.state.x139 = this.state.x129 & this.state.x151;
        this.state.x139 ^= this.state.x151;
        this.state.x139 |= this.state.x162;
        this.state.x72 = ~this.state.x151 & this.state.x13;
        this.state.x126 = this.state.x129 & ~this.state.x72;
        this.state.x126 ^= this.state.x51;
        this.state.x135 = this.state.x72 ^ this.state.x129;
        this.state.x112 = ~this.state.x135 & this.state.x162;
        this.state.x135 ^= this.state.x162;
        this.state.x159 = this.state.x151 ^ this.state.x129;
        this.state.x110 = this.state.x129 & this.state.x151;
        this.state.x110 = ~this.state.x162 & this.state.x110;
        this.state.x127 = ~this.state.x151 & this.state.x129;
        this.state.x140 = this.state.x129 & ~this.state.x13;
        this.state.x140 ^= this.state.x51;
        this.state.x140 = this.state.x140 & this.state.x162;
        // x51 = x13 & x29. x121 = (x92 & ~x51) ^ x51 reduces to x92 | x51, because the two parts
        // never share a set bit.
        this.state.x51 = this.state.x13 & this.state.x29;
        this.state.x121 = ~this.state.x51 & this.state.x92;
        this.state.x121 ^= this.state.x51;
        this.state.x125 ^= this.state.x51;
        this.state.x125 &= ~this.state.x37;
        this.state.x116 ^= this.state.x51;
        this.state.x116 |= this.state.x37;
        this.state.x169 ^= this.state.x51;
        this.state.x134 = ~this.state.x169 & this.state.x37;
        this.state.x134 ^= this.state.x121;
        this.state.x134 &= ~this.state.x45;
        this.state.x169 &= this.state.x37;
        this.state.x51 = ~this.state.x37 & this.state.x51;
        this.state.x124 = this.state.x13 & this.state.x92;
        this.state.x124 ^= this.state.x165;
        this.state.x125 ^= this.state.x124;
        this.state.x134 ^= this.state.x125;
        // x125 = x13 & ~x59 equals x72 here. It feeds x124, x26, x148 and x127 before being
        // reassigned to (x129 & x13) ^ x72.
        this.state.x125 = ~this.state.x59 & this.state.x13;
        this.state.x124 = this.state.x125 & this.state.x162;
        this.state.x124 ^= this.state.x26;
        this.state.x26 = this.state.x129 & this.state.x125;
        this.state.x148 ^= this.state.x125;
        this.state.x148 &= this.state.x83;
        this.state.x127 ^= this.state.x125;
        this.state.x127 &= this.state.x162;
        this.state.x125 = this.state.x129 & this.state.x13;
        this.state.x125 ^= this.state.x72;
        this.state.x165 = this.state.x129 & this.state.x13;
        this.state.x165 ^= this.state.x151;
        this.state.x140 ^= this.state.x165;
        this.state.x140 = ~this.state.x140 & this.state.x83;
        // x165 = x13 | x29. x166 becomes x92 & ~(x13 & ~x29), since x165 & ~x29 is x13 & ~x29. Its
        // previous value has already been folded into x21.
        this.state.x165 = this.state.x13 | this.state.x29;
        this.state.x166 ^= this.state.x165;
        this.state.x21 ^= this.state.x166;
        this.state.x166 = this.state.x165 & ~this.state.x29;
        this.state.x166 = ~this.state.x166 & this.state.x92;
        this.state.x66 = this.state.x37 | this.state.x165;
        this.state.x66 ^= this.state.x121;
        this.state.x66 &= ~this.state.x45;
        this.state.x165 = this.state.x92 & this.state.x165;
        this.state.x169 ^= this.state.x165;
        this.state.x169 |= this.state.x45;
        this.state.x51 ^= this.state.x165;
        this.state.x51 &= ~this.state.x45;
        this.state.x51 ^= this.state.x21;
        // x21 = v & ~x129 and x51 = x129 & ~v come from the same v, so they never share a set bit
        // and together equal v ^ x129. With v = 1 and x129 = 0, only x21 is 1.
        this.state.x21 = this.state.x51 & ~this.state.x129;
        this.state.x51 = ~this.state.x51 & this.state.x129;
        // x165 = x59 | x13, so x121 reduces to x59 & ~x13. It seeds x107, x125, x79 and x163
        // through the x162 and x83 masks before the x41 stages.
        this.state.x165 = this.state.x59 | this.state.x13;
        this.state.x121 = this.state.x165 & ~this.state.x13;
        this.state.x107 ^= this.state.x121;
        this.state.x107 = ~this.state.x107 & this.state.x162;
        this.state.x107 ^= this.state.x125;
        this.state.x107 = ~this.state.x107 & this.state.x83;
        this.state.x125 = ~this.state.x121 & this.state.x129;
        this.state.x125 ^= this.state.x151;
        this.state.x125 = ~this.state.x125 & this.state.x162;
        this.state.x79 = ~this.state.x121 & this.state.x162;
        this.state.x163 = ~this.state.x121 & this.state.x83;
        this.state.x163 ^= this.state.x135;
        this.state.x26 ^= this.state.x165;
        this.state.x79 ^= this.state.x26;
        this.state.x26 = this.state.x129 & this.state.x165;
        this.state.x26 ^= this.state.x121;
        this.state.x125 ^= this.state.x26;
        this.state.x107 ^= this.state.x125;
        this.state.x125 = this.state.x129 & this.state.x165;
        this.state.x125 ^= this.state.x13;
        this.state.x127 ^= this.state.x125;
        this.state.x148 ^= this.state.x127;
        this.state.x148 = ~this.state.x148 & this.state.x41;
        this.state.x148 ^= this.state.x163;
        // x28 is updated again with a value gated by x41, and the x12 and x28 masks are then
        // recomputed from the new x28.
        this.state.x28 ^= this.state.x148;
        this.state.x148 = this.state.x12 & this.state.x28;
        this.state.x148 = ~this.state.x148 & this.state.x28;
        this.state.x163 = this.state.x12 | this.state.x28;
        this.state.x127 = ~this.state.x28 & this.state.x163;
        this.state.x26 = this.state.x12 ^ this.state.x28;
        this.state.x121 = ~this.state.x12 & this.state.x28;
        this.state.x135 = ~this.state.x28 & this.state.x12;
        this.state.x115 ^= this.state.x125;
        this.state.x140 ^= this.state.x115;
        this.state.x140 = ~this.state.x140 & this.state.x41;
        this.state.x140 ^= this.state.x107;
        // x140 takes in x14 and is then split by x64 into x107 = x140 & ~x64 and x115 = x140 &
        // x64, which do not overlap.
        this.state.x140 ^= this.state.x14;
        this.state.x107 = ~this.state.x64 & this.state.x140;
        this.state.x115 = this.state.x64 & this.state.x140;
        this.state.x165 = this.state.x129 & this.state.x165;
        this.state.x165 ^= this.state.x59;
        this.state.x110 ^= this.state.x165;
        this.state.x110 = ~this.state.x110 & this.state.x83;
        this.state.x110 ^= this.state.x124;
        this.state.x124 = this.state.x59 & ~this.state.x13;
        this.state.x124 = this.state.x129 & this.state.x124;
        this.state.x124 ^= this.state.x13;
        this.state.x124 = this.state.x124 & this.state.x162;
        this.state.x124 ^= this.state.x126;
        this.state.x124 = this.state.x124 & this.state.x83;
        this.state.x124 ^= this.state.x79;
        // x79 = x29 & ~x13 goes into x128, x128 into x116 and x116 into x66. x116 is then rebuilt
        // from x66 | x129 and masks x64 into x128, and x66 ends in x70.
        this.state.x79 = this.state.x29 & ~this.state.x13;
        this.state.x128 ^= this.state.x79;
        this.state.x116 ^= this.state.x128;
        this.state.x66 ^= this.state.x116;
        this.state.x116 = this.state.x66 | this.state.x129;
        this.state.x116 ^= this.state.x134;
        this.state.x116 ^= this.state.x60;
        this.state.x128 = this.state.x64 & ~this.state.x116;
        this.state.x66 = this.state.x129 & this.state.x66;
        this.state.x66 ^= this.state.x134;
        this.state.x70 ^= this.state.x66;
        // x166 and x78 pass through x169 and x51 into x42, and x42 is only updated after all its
        // earlier uses as a mask. x166 and x79 then both hold x18 & ~x42.
        this.state.x166 ^= this.state.x79;
        this.state.x78 ^= this.state.x166;
        this.state.x169 ^= this.state.x78;
        this.state.x51 ^= this.state.x169;
        this.state.x42 ^= this.state.x51;
        this.state.x51 = this.state.x18 & ~this.state.x42;
        this.state.x51 &= this.state.x10;
        this.state.x78 = this.state.x18 & this.state.x42;
        this.state.x166 = ~this.state.x42 & this.state.x18;
        this.state.x79 = ~this.state.x42 & this.state.x18;
        // x21 takes in the updated x169 and goes into x157. It is then rebuilt step by step
        // through the x162, x83 and x41 masks, and the result goes into x143. Both x157 and x143
        // were read as masks much earlier.
        this.state.x21 ^= this.state.x169;
        this.state.x157 ^= this.state.x21;
        this.state.x21 = this.state.x129 & ~this.state.x13;
        this.state.x21 = this.state.x151 ^ this.state.x21;
        this.state.x21 = this.state.x162 & ~this.state.x21;
        this.state.x21 = this.state.x159 ^ this.state.x21;
        this.state.x21 = this.state.x83 & ~this.state.x21;
        this.state.x21 ^= this.state.x139;
        this.state.x21 = this.state.x41 & this.state.x21;
        this.state.x21 ^= this.state.x110;
        this.state.x143 ^= this.state.x21;
        this.state.x21 = this.state.x157 | this.state.x143;
        // x110 = (x129 & ~x13) ^ x72 is folded into x112, gated by x83 and then by x41, and the
        // result goes into x54, which was one of the first words read.
        this.state.x110 = ~this.state.x13 & this.state.x129;
        this.state.x110 ^= this.state.x72;
        this.state.x112 ^= this.state.x110;
        this.state.x112 = ~this.state.x112 & this.state.x83;
        this.state.x112 ^= this.state.x165;
        this.state.x112 = ~this.state.x112 & this.state.x41;
        this.state.x112 ^= this.state.x124;
        this.state.x54 ^= this.state.x112;
        // x156, masked by x60, takes in x19 = (x68 & x81) ^ x119, goes through the x44 mask and
        // takes in x154. The result goes into x123.
        this.state.x156 = this.state.x60 & this.state.x156;
        this.state.x81 = this.state.x14 | this.state.x81;
        this.state.x81 ^= this.state.x19;
        this.state.x19 = this.state.x68 & this.state.x81;
        this.state.x19 ^= this.state.x119;
        this.state.x156 ^= this.state.x19;
        this.state.x156 |= this.state.x44;
        this.state.x156 ^= this.state.x154;
        this.state.x123 ^= this.state.x156;
        // x156 = x123 & ~x104. x19 = x123 & ~x156 reduces to x123 & x104: with both set, x156 is 0
        // and x19 is 1. x112 = (x97 | x19) ^ x156.
        this.state.x156 = this.state.x123 & ~this.state.x104;
        this.state.x154 = this.state.x97 | this.state.x156;
        this.state.x19 = ~this.state.x156 & this.state.x123;
        this.state.x119 = this.state.x97 | this.state.x19;
        this.state.x112 = this.state.x97 | this.state.x19;
        this.state.x112 ^= this.state.x156;
        this.state.x124 = this.state.x142 & ~this.state.x112;
        this.state.x109 ^= this.state.x156;
        this.state.x156 = this.state.x109 & this.state.x142;
        this.state.x165 = this.state.x123 & ~this.state.x97;
        this.state.x165 ^= this.state.x104;
        this.state.x110 = this.state.x104 ^ this.state.x123;
        this.state.x88 ^= this.state.x110;
        this.state.x72 = this.state.x88 & ~this.state.x142;
        this.state.x72 ^= this.state.x133;
        this.state.x72 &= ~this.state.x17;
        this.state.x110 = this.state.x97 | this.state.x110;
        this.state.x124 ^= this.state.x110;
        // x133 is read into x72 before this step replaces it with x123 | x104. x139 = x104 &
        // ~x123, and the later x123 | x139 equals x123 | x104 again.
        this.state.x133 = this.state.x123 | this.state.x104;
        this.state.x139 = this.state.x104 & ~this.state.x123;
        this.state.x159 = this.state.x139 & this.state.x142;
        this.state.x159 ^= this.state.x104;
        this.state.x159 &= ~this.state.x17;
        this.state.x151 = this.state.x139 & ~this.state.x97;
        this.state.x151 = this.state.x142 & ~this.state.x151;
        this.state.x151 ^= this.state.x88;
        this.state.x56 ^= this.state.x151;
        this.state.x114 ^= this.state.x139;
        this.state.x114 = ~this.state.x114 & this.state.x142;
        this.state.x114 ^= this.state.x75;
        this.state.x114 = this.state.x114 & ~this.state.x17;
        this.state.x119 ^= this.state.x139;
        this.state.x75 = this.state.x97 | this.state.x139;
        this.state.x75 ^= this.state.x133;
        this.state.x75 &= this.state.x142;
        this.state.x75 ^= this.state.x112;
        this.state.x72 ^= this.state.x75;
        // x72 ends masked by ~x71 and x170 by x71, so the two final values never share a set bit:
        // wherever x71 is 1 only x170 can be 1, and wherever it is 0 only x72 can be.
        this.state.x72 &= ~this.state.x71;
        this.state.x75 = this.state.x97 | this.state.x139;
        this.state.x75 = ~this.state.x75 & this.state.x142;
        this.state.x75 ^= this.state.x119;
        this.state.x139 = this.state.x123 | this.state.x139;
        this.state.x170 ^= this.state.x139;
        this.state.x170 &= ~this.state.x142;
        this.state.x170 ^= this.state.x109;
        this.state.x170 = this.state.x170 & ~this.state.x17;
        this.state.x170 ^= this.state.x75;
        this.state.x170 &= this.state.x71;
    }
}

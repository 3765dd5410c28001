/*
 * Holds one zzby object and, through zzca's b method, rewrites that object's integer fields with a
 * long straight-line run of bitwise AND, OR, XOR and complement steps. Each step reads some fields
 * and overwrites one, so the same fields serve as inputs, scratch space and results, and each step
 * depends on what the steps before it left behind. Some fields, such as bRP, bSm, bRk and bSj, are
 * only read here; many others are updated by XORing a newly computed value into their old one.
 * There are no branches or loops, and the results stay in the shared zzby after b returns, so a
 * second call starts from the values the first call left.
 */
package com.google.android.gms.internal;

final class zzcc implements zzca {
    /**
     * The shared state that every step reads and writes. It is assigned only in the constructor,
     * so all calls to b on this instance work on the same zzby object and see each other's
     * results.
     */
    private zzby bVX;

    /**
     * Keeps the caller's reference as is, so changes made by b are visible to any other holder of
     * the same zzby. Nothing is checked here; a null reference first fails with a
     * NullPointerException at the first field access in b.
     */
    zzcc(zzby state) {
        this.bVX = state;
    }

    // Runs a fixed boolean circuit over the shared bitsliced state; the byte arrays are not read.
    @Override
    public final void b(byte[] primaryInput, byte[] secondaryInput) {
        // These four steps derive masks from bSf and bRP. The third clears from bRP the bits the
        // second kept, which leaves bSf & bRP again. With low bits bSf = 1100 and bRP = 1010: bTp
        // = 1000, bSV = 0010, bSy = 1010 & 1101 = 1000 and bSM = 1110.
        this.bVX.bTp = this.bVX.bSf & this.bVX.bRP;
        this.bVX.bSV = this.bVX.bRP & (this.bVX.bSf ^ -1);
        this.bVX.bSy = this.bVX.bRP & (this.bVX.bSV ^ -1);
        this.bVX.bSM = this.bVX.bSf | this.bVX.bRP;
        // bRw is read here with its entry value, because it is not reassigned until the end of the
        // bSn block. The updated bTf then seeds the XOR chain through bSX, bSF and bSh.
        this.bVX.bTf = this.bVX.bTf ^ this.bVX.bRw;
        this.bVX.bSX = this.bVX.bTf ^ this.bVX.bSX;
        this.bVX.bSF = this.bVX.bSX ^ this.bVX.bSF;
        // XOR with -1 flips every bit, since -1 has all bits set, so a & (b ^ -1) keeps the bits
        // of a where b is zero. For example, 1100 & (1010 ^ -1) gives 0100 in the low bits. This
        // AND-NOT pattern recurs throughout b.
        this.bVX.bSF = this.bVX.bSF & (this.bVX.bRo ^ -1);
        this.bVX.bSF = this.bVX.bSv ^ this.bVX.bSF;
        // bSh is folded with XOR rather than replaced, so its incoming value shapes the result.
        // The new bSh is later paired with bRn, and the combinations are then selected by bRZ.
        this.bVX.bSh = this.bVX.bSF ^ this.bVX.bSh;
        this.bVX.bSR = this.bVX.bTf ^ this.bVX.bSR;
        this.bVX.bTN = this.bVX.bSR ^ this.bVX.bTN;
        this.bVX.bSE = this.bVX.bTN ^ this.bVX.bSE;
        // bRL is also folded in place. Every later read sees the new value, which comes back as an
        // operand in the bRn, bRD and bSb blocks.
        this.bVX.bRL = this.bVX.bSE ^ this.bVX.bRL;
        this.bVX.bSE = this.bVX.bRL & (this.bVX.bSj ^ -1);
        // This run masks fields with bRv and bRT. The run, the bTI step and the bTQ update just
        // before the fold into bRQ all read bRv's entry value. Once bRQ is folded, bRv is reused
        // as scratch, so moving any of these reads below that point would change the result.
        this.bVX.bSI = this.bVX.bRv & (this.bVX.bSI ^ -1);
        this.bVX.bSI = this.bVX.bSW ^ this.bVX.bSI;
        this.bVX.bSW = this.bVX.bTQ & (this.bVX.bRv ^ -1);
        this.bVX.bSW = this.bVX.bSL ^ this.bVX.bSW;
        this.bVX.bSW = this.bVX.bRT & this.bVX.bSW;
        this.bVX.bTG = this.bVX.bRv & (this.bVX.bTG ^ -1);
        this.bVX.bTG = this.bVX.bTL ^ this.bVX.bTG;
        this.bVX.bSL = this.bVX.bRv & this.bVX.bSL;
        this.bVX.bSL = this.bVX.bSH ^ this.bVX.bSL;
        this.bVX.bSL = this.bVX.bRT & this.bVX.bSL;
        this.bVX.bTH = this.bVX.bRv & this.bVX.bTH;
        this.bVX.bTH = this.bVX.bSN ^ this.bVX.bTH;
        this.bVX.bSL = this.bVX.bTH ^ this.bVX.bSL;
        // bTH and bSL both read the bSL just computed. This OR must therefore run before the next
        // step overwrites bSL with its AND against bSp.
        this.bVX.bTH = this.bVX.bSp | this.bVX.bSL;
        this.bVX.bSL = this.bVX.bSp & this.bVX.bSL;
        this.bVX.bTS = this.bVX.bRv & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bTR ^ this.bVX.bTS;
        this.bVX.bSW = this.bVX.bTS ^ this.bVX.bSW;
        this.bVX.bTS = this.bVX.bRv & (this.bVX.bTO ^ -1);
        this.bVX.bTS = this.bVX.bTF ^ this.bVX.bTS;
        this.bVX.bTS = this.bVX.bRT & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bSI ^ this.bVX.bTS;
        // bSp still has its entry value here and where bTS is next masked with it. The fold into
        // bSp at the end of the bSs block replaces it, and the bRZ block reads the replaced value.
        this.bVX.bSI = this.bVX.bTS & (this.bVX.bSp ^ -1);
        this.bVX.bSI = this.bVX.bSW ^ this.bVX.bSI;
        // Folding into bSi starts a stretch, ending with the fold into bRF, that combines bSi with
        // bRo, bSa and bRK. All three still hold their entry values here, because each is replaced
        // only much later.
        this.bVX.bSi = this.bVX.bSI ^ this.bVX.bSi;
        // bSI first carries bSi ^ bRo into bSS and is then reused for bSi | bRo. The bSS step must
        // therefore stay between these two.
        this.bVX.bSI = this.bVX.bSi ^ this.bVX.bRo;
        this.bVX.bSS = this.bVX.bSI ^ this.bVX.bSS;
        this.bVX.bSI = this.bVX.bSi | this.bVX.bRo;
        this.bVX.bTF = this.bVX.bSa & (this.bVX.bSI ^ -1);
        this.bVX.bTF = this.bVX.bRK & (this.bVX.bTF ^ -1);
        this.bVX.bTF = this.bVX.bSA ^ this.bVX.bTF;
        this.bVX.bTR = this.bVX.bSi ^ this.bVX.bSa;
        // bSN holds the bits of bRo that are not set in bSi. The next few steps read it before it
        // is replaced by bSa & bSN.
        this.bVX.bSN = this.bVX.bRo & (this.bVX.bSi ^ -1);
        this.bVX.bSH = this.bVX.bSN & (this.bVX.bRK ^ -1);
        this.bVX.bSH = this.bVX.bSq & this.bVX.bSH;
        this.bVX.bSC = this.bVX.bSN ^ this.bVX.bSC;
        this.bVX.bTL = this.bVX.bSa & this.bVX.bSN;
        this.bVX.bTN = this.bVX.bSa & (this.bVX.bSN ^ -1);
        this.bVX.bTx = this.bVX.bTN ^ this.bVX.bTx;
        this.bVX.bTx = this.bVX.bSq & (this.bVX.bTx ^ -1);
        this.bVX.bTx = this.bVX.bTF ^ this.bVX.bTx;
        // The bTL step above, this step and the next all compute bSa & bSN from the same bSN, so
        // afterwards bTF and bSN are equal. This step must read bSN before the next one overwrites
        // it.
        this.bVX.bTF = this.bVX.bSa & this.bVX.bSN;
        this.bVX.bSN = this.bVX.bSa & this.bVX.bSN;
        this.bVX.bTN = this.bVX.bSi & this.bVX.bRo;
        this.bVX.bTF = this.bVX.bTN ^ this.bVX.bTF;
        this.bVX.bTF = this.bVX.bTF & (this.bVX.bRK ^ -1);
        this.bVX.bSR = this.bVX.bSa & this.bVX.bTN;
        this.bVX.bSR = this.bVX.bSI ^ this.bVX.bSR;
        this.bVX.bSR = this.bVX.bRK | this.bVX.bSR;
        this.bVX.bSR = this.bVX.bSA ^ this.bVX.bSR;
        this.bVX.bTN = this.bVX.bSa & this.bVX.bTN;
        this.bVX.bTN = this.bVX.bSi ^ this.bVX.bTN;
        this.bVX.bTN = this.bVX.bRK | this.bVX.bTN;
        this.bVX.bTN = this.bVX.bTM ^ this.bVX.bTN;
        this.bVX.bTN = this.bVX.bSq & (this.bVX.bTN ^ -1);
        this.bVX.bTm = this.bVX.bSi ^ this.bVX.bTm;
        this.bVX.bTM = this.bVX.bTm & (this.bVX.bRK ^ -1);
        this.bVX.bTM = this.bVX.bSq & this.bVX.bTM;
        this.bVX.bSA = this.bVX.bTm & (this.bVX.bRK ^ -1);
        // bSI becomes bSi & ~bRo, so bTf on the next step is bSi | bRo. With bSi = 0110 and bRo =
        // 1010: bSI = 0100 and bTf = 1110. bSI keeps this value through the bSX, bSN and bTm steps
        // below.
        this.bVX.bSI = this.bVX.bSi & (this.bVX.bRo ^ -1);
        this.bVX.bTf = this.bVX.bRo | this.bVX.bSI;
        this.bVX.bTL = this.bVX.bTf ^ this.bVX.bTL;
        this.bVX.bSA = this.bVX.bTL ^ this.bVX.bSA;
        this.bVX.bSA = this.bVX.bSq & this.bVX.bSA;
        this.bVX.bSA = this.bVX.bSR ^ this.bVX.bSA;
        this.bVX.bSR = this.bVX.bTf & (this.bVX.bRK ^ -1);
        this.bVX.bSR = this.bVX.bTR ^ this.bVX.bSR;
        this.bVX.bTN = this.bVX.bSR ^ this.bVX.bTN;
        this.bVX.bSJ = this.bVX.bTf ^ this.bVX.bSJ;
        this.bVX.bSJ = this.bVX.bSq & (this.bVX.bSJ ^ -1);
        this.bVX.bSJ = this.bVX.bSC ^ this.bVX.bSJ;
        // bRS still has its entry value here and in the next few masks. It is folded at the end of
        // the bSn block, and the new value then masks the bRC and bRK tables.
        this.bVX.bSJ = this.bVX.bRS & (this.bVX.bSJ ^ -1);
        this.bVX.bTf = this.bVX.bSa & this.bVX.bTf;
        this.bVX.bTf = this.bVX.bRK & this.bVX.bTf;
        this.bVX.bTf = this.bVX.bTR ^ this.bVX.bTf;
        this.bVX.bSH = this.bVX.bTf ^ this.bVX.bSH;
        this.bVX.bSH = this.bVX.bRS & this.bVX.bSH;
        this.bVX.bSH = this.bVX.bTx ^ this.bVX.bSH;
        // bRn takes this block's result by XOR, and the following steps tabulate the new bRn
        // against bSh and bRL. With bSh = 1100 and bRn = 1010: bSH and bTf = 0100, bTx = 1110, bTR
        // = 0110, bSC = 1000 and bSR = 0010. These six fields keep these values until bRZ is
        // folded and selects among them.
        this.bVX.bRn = this.bVX.bSH ^ this.bVX.bRn;
        this.bVX.bSH = this.bVX.bSh & (this.bVX.bRn ^ -1);
        this.bVX.bTx = this.bVX.bRn | this.bVX.bSh;
        this.bVX.bTf = this.bVX.bTx & (this.bVX.bRn ^ -1);
        this.bVX.bTR = this.bVX.bSh ^ this.bVX.bRn;
        this.bVX.bSC = this.bVX.bSh & this.bVX.bRn;
        this.bVX.bSR = this.bVX.bRn & (this.bVX.bSC ^ -1);
        this.bVX.bTL = this.bVX.bRL & (this.bVX.bRn ^ -1);
        this.bVX.bSF = this.bVX.bRn | this.bVX.bRL;
        this.bVX.bSv = this.bVX.bRL & (this.bVX.bRn ^ -1);
        // bSI still holds bSi & ~bRo here, so bSX collects the bits of bSa that lie outside that
        // mask.
        this.bVX.bSX = this.bVX.bSa & (this.bVX.bSI ^ -1);
        this.bVX.bTF = this.bVX.bSX ^ this.bVX.bTF;
        this.bVX.bSY = this.bVX.bTF ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bRS & (this.bVX.bSY ^ -1);
        this.bVX.bSY = this.bVX.bTN ^ this.bVX.bSY;
        // bRz is folded here. It later pairs with bRr, and in the final block with bRj.
        this.bVX.bRz = this.bVX.bSY ^ this.bVX.bRz;
        this.bVX.bSN = this.bVX.bSI ^ this.bVX.bSN;
        this.bVX.bSN = this.bVX.bRK & this.bVX.bSN;
        this.bVX.bSN = this.bVX.bTm ^ this.bVX.bSN;
        this.bVX.bTM = this.bVX.bSN ^ this.bVX.bTM;
        this.bVX.bTM = this.bVX.bRS & (this.bVX.bTM ^ -1);
        this.bVX.bTM = this.bVX.bSA ^ this.bVX.bTM;
        // After the fold into bRl, this step and the next store the same bRl & ~bRR into bTM and
        // bSA, and the third stores bRl & bRR. The bSA step has to come after the bTM step just
        // above, which read the old bSA.
        this.bVX.bRl = this.bVX.bTM ^ this.bVX.bRl;
        this.bVX.bTM = this.bVX.bRl & (this.bVX.bRR ^ -1);
        this.bVX.bSA = this.bVX.bRl & (this.bVX.bRR ^ -1);
        this.bVX.bSN = this.bVX.bRl & this.bVX.bRR;
        this.bVX.bTm = this.bVX.bSa & this.bVX.bSI;
        this.bVX.bTm = this.bVX.bSI ^ this.bVX.bTm;
        this.bVX.bTm = this.bVX.bRK & this.bVX.bTm;
        this.bVX.bTm = this.bVX.bSq & (this.bVX.bTm ^ -1);
        this.bVX.bTm = this.bVX.bSS ^ this.bVX.bTm;
        this.bVX.bSJ = this.bVX.bTm ^ this.bVX.bSJ;
        this.bVX.bRF = this.bVX.bSJ ^ this.bVX.bRF;
        this.bVX.bTS = this.bVX.bSp & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bSW ^ this.bVX.bTS;
        // bSs is updated by XOR and then acts as the selector through the following block. Fields
        // are masked with bSs or its complement and XORed with a partner, as for bTP, bTA, bSO,
        // bSZ, bTo, bTI, bSz and bTu.
        this.bVX.bSs = this.bVX.bTS ^ this.bVX.bSs;
        this.bVX.bTS = this.bVX.bRU & this.bVX.bSs;
        this.bVX.bSW = this.bVX.bSk & (this.bVX.bSs ^ -1);
        this.bVX.bSJ = this.bVX.bRU & this.bVX.bSW;
        this.bVX.bSJ = this.bVX.bSJ & (this.bVX.bRM ^ -1);
        this.bVX.bTP = this.bVX.bTP & (this.bVX.bSs ^ -1);
        // bTP and bTA read bSK before it is replaced by bSk ^ bSs a few steps on.
        this.bVX.bTP = this.bVX.bSK ^ this.bVX.bTP;
        this.bVX.bTA = this.bVX.bTA & this.bVX.bSs;
        this.bVX.bTA = this.bVX.bSK ^ this.bVX.bTA;
        this.bVX.bSK = this.bVX.bSk ^ this.bVX.bSs;
        this.bVX.bTj = this.bVX.bSK ^ this.bVX.bTj;
        this.bVX.bTm = this.bVX.bRM & (this.bVX.bTj ^ -1);
        // These three steps load one value, bRU & bSK, into bSS, bSI and bSY. bSY is reworked at
        // once, while bSS and bSI are kept for the later bST and bTh steps.
        this.bVX.bSS = this.bVX.bRU & this.bVX.bSK;
        this.bVX.bSI = this.bVX.bRU & this.bVX.bSK;
        this.bVX.bSY = this.bVX.bRU & this.bVX.bSK;
        this.bVX.bSY = this.bVX.bSW ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bSY & this.bVX.bRM;
        this.bVX.bSY = this.bVX.bTc ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bRi & (this.bVX.bSY ^ -1);
        // bSK keeps the bits of bRU that lie outside bSk ^ bSs, and the next step XORs bSk back
        // in.
        this.bVX.bSK = this.bVX.bRU & (this.bVX.bSK ^ -1);
        this.bVX.bSK = this.bVX.bSk ^ this.bVX.bSK;
        this.bVX.bTm = this.bVX.bSK ^ this.bVX.bTm;
        // bTc becomes bSs | bRU, because the bits of bRU outside bSs never overlap bSs. With bSs =
        // 1100 and bRU = 1010: bTc = 0010, then 1110. The value is read by the bSZ step before the
        // fold into bRr.
        this.bVX.bTc = this.bVX.bRU & (this.bVX.bSs ^ -1);
        this.bVX.bTc = this.bVX.bSs ^ this.bVX.bTc;
        this.bVX.bSO = this.bVX.bSs & (this.bVX.bSO ^ -1);
        this.bVX.bSO = this.bVX.bSP ^ this.bVX.bSO;
        this.bVX.bSZ = this.bVX.bSs & (this.bVX.bSZ ^ -1);
        this.bVX.bSZ = this.bVX.bST ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bRi & this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bTA ^ this.bVX.bSZ;
        this.bVX.bRN = this.bVX.bSZ ^ this.bVX.bRN;
        this.bVX.bTo = this.bVX.bTo & (this.bVX.bSs ^ -1);
        this.bVX.bTo = this.bVX.bST ^ this.bVX.bTo;
        this.bVX.bTo = this.bVX.bRi & this.bVX.bTo;
        this.bVX.bTo = this.bVX.bTP ^ this.bVX.bTo;
        this.bVX.bRJ = this.bVX.bTo ^ this.bVX.bRJ;
        // bTo = bRJ | bSR combines the freshly folded bRJ with bSR from the bRn table. bTo is not
        // read again until the bRZ block.
        this.bVX.bTo = this.bVX.bRJ | this.bVX.bSR;
        this.bVX.bTP = this.bVX.bRJ | this.bVX.bRR;
        // bST holds bSs | bSk, and the bTm step below derives bSk & ~bSs from it. bST stays
        // unchanged until the bTF step near the fold into bRt reads it.
        this.bVX.bST = this.bVX.bSs | this.bVX.bSk;
        this.bVX.bTh = this.bVX.bST ^ this.bVX.bTh;
        this.bVX.bSQ = this.bVX.bTh ^ this.bVX.bSQ;
        this.bVX.bSJ = this.bVX.bTh ^ this.bVX.bSJ;
        this.bVX.bSJ = this.bVX.bRi & this.bVX.bSJ;
        this.bVX.bTh = this.bVX.bRU & this.bVX.bST;
        this.bVX.bTh = this.bVX.bSW ^ this.bVX.bTh;
        this.bVX.bSZ = this.bVX.bTh & this.bVX.bRM;
        this.bVX.bSS = this.bVX.bST ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bRM & (this.bVX.bSS ^ -1);
        this.bVX.bSS = this.bVX.bSK ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bRi & (this.bVX.bSS ^ -1);
        this.bVX.bSS = this.bVX.bTm ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bSS & (this.bVX.bSc ^ -1);
        this.bVX.bTm = this.bVX.bST & (this.bVX.bSs ^ -1);
        this.bVX.bTA = this.bVX.bRU & (this.bVX.bTm ^ -1);
        this.bVX.bTA = this.bVX.bRM & (this.bVX.bTA ^ -1);
        this.bVX.bSP = this.bVX.bRU & (this.bVX.bTm ^ -1);
        this.bVX.bSP = this.bVX.bSW ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSP & (this.bVX.bRM ^ -1);
        this.bVX.bSP = this.bVX.bTh ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bRi & (this.bVX.bSP ^ -1);
        this.bVX.bSB = this.bVX.bTm ^ this.bVX.bSB;
        this.bVX.bSB = this.bVX.bRM | this.bVX.bSB;
        this.bVX.bSB = this.bVX.bTj ^ this.bVX.bSB;
        // The bTh and bTj steps compute the same bRU & bTj. The bTh step must read bTj before the
        // bTj step overwrites it.
        this.bVX.bTj = this.bVX.bSs & (this.bVX.bSk ^ -1);
        this.bVX.bTh = this.bVX.bRU & this.bVX.bTj;
        this.bVX.bTj = this.bVX.bRU & this.bVX.bTj;
        this.bVX.bTj = this.bVX.bTm ^ this.bVX.bTj;
        this.bVX.bTj = this.bVX.bRM & (this.bVX.bTj ^ -1);
        this.bVX.bTj = this.bVX.bSK ^ this.bVX.bTj;
        this.bVX.bTj = this.bVX.bRi & this.bVX.bTj;
        this.bVX.bTj = this.bVX.bSB ^ this.bVX.bTj;
        this.bVX.bSS = this.bVX.bTj ^ this.bVX.bSS;
        // bSp receives this block's result. Earlier steps read its entry value as a mask, and the
        // new value gates the bRZ block.
        this.bVX.bSp = this.bVX.bSS ^ this.bVX.bSp;
        this.bVX.bTI = this.bVX.bSs & (this.bVX.bTI ^ -1);
        this.bVX.bTI = this.bVX.bTn ^ this.bVX.bTI;
        this.bVX.bTI = this.bVX.bRi & (this.bVX.bTI ^ -1);
        this.bVX.bTI = this.bVX.bSO ^ this.bVX.bTI;
        // bRv still holds its entry value here.
        this.bVX.bTI = this.bVX.bTI ^ this.bVX.bRv;
        this.bVX.bSz = this.bVX.bSz & this.bVX.bSs;
        this.bVX.bSz = this.bVX.bSw ^ this.bVX.bSz;
        this.bVX.bSz = this.bVX.bRi & (this.bVX.bSz ^ -1);
        this.bVX.bSw = this.bVX.bRU & this.bVX.bSs;
        this.bVX.bTu = this.bVX.bSs & (this.bVX.bTu ^ -1);
        this.bVX.bTu = this.bVX.bTs ^ this.bVX.bTu;
        this.bVX.bSz = this.bVX.bTu ^ this.bVX.bSz;
        // bRX is folded here and then acts as the selector through the next run. Each step mixes
        // it with bSf, bRP, bSG, bSM, bSV or bTK.
        this.bVX.bRX = this.bVX.bSz ^ this.bVX.bRX;
        this.bVX.bSz = this.bVX.bRX | this.bVX.bSG;
        this.bVX.bSz = this.bVX.bSf ^ this.bVX.bSz;
        this.bVX.bSM = this.bVX.bRX | this.bVX.bSM;
        this.bVX.bSM = this.bVX.bTK ^ this.bVX.bSM;
        this.bVX.bTu = this.bVX.bRP & (this.bVX.bRX ^ -1);
        this.bVX.bTu = this.bVX.bTp ^ this.bVX.bTu;
        this.bVX.bTs = this.bVX.bRX | this.bVX.bSV;
        this.bVX.bTs = this.bVX.bTK ^ this.bVX.bTs;
        this.bVX.bSO = this.bVX.bTK & (this.bVX.bRX ^ -1);
        this.bVX.bSO = this.bVX.bSy ^ this.bVX.bSO;
        // These two steps yield bRX & ~bSf, and the bTm pair below yields bSf & bRX. With bRX =
        // 1010 and bSf = 1100: bSy = 1110, then 0010; bTm = 0100, then 1000.
        this.bVX.bSy = this.bVX.bRX | this.bVX.bSf;
        this.bVX.bSy = this.bVX.bSf ^ this.bVX.bSy;
        this.bVX.bTn = this.bVX.bSG & (this.bVX.bRX ^ -1);
        this.bVX.bSS = this.bVX.bTK ^ this.bVX.bRX;
        this.bVX.bTj = this.bVX.bSf & (this.bVX.bRX ^ -1);
        this.bVX.bTj = this.bVX.bTp ^ this.bVX.bTj;
        this.bVX.bTp = this.bVX.bSV & (this.bVX.bRX ^ -1);
        this.bVX.bSB = this.bVX.bRP & (this.bVX.bRX ^ -1);
        this.bVX.bSK = this.bVX.bRX | this.bVX.bTK;
        this.bVX.bTm = this.bVX.bSf & (this.bVX.bRX ^ -1);
        this.bVX.bTm = this.bVX.bSf ^ this.bVX.bTm;
        // The bSG update must read bTK before the following step overwrites it with a value built
        // from bRP.
        this.bVX.bSG = this.bVX.bSG & (this.bVX.bRX ^ -1);
        this.bVX.bSG = this.bVX.bTK ^ this.bVX.bSG;
        this.bVX.bTK = this.bVX.bRP & (this.bVX.bRX ^ -1);
        this.bVX.bTK = this.bVX.bSf ^ this.bVX.bTK;
        this.bVX.bSW = this.bVX.bSf & (this.bVX.bRX ^ -1);
        this.bVX.bTN = this.bVX.bRX | this.bVX.bRP;
        // bTF = bSk & bSs, so bSX becomes bSs & ~bSk. bTF keeps this value until it is ANDed with
        // bRU near the fold into bRt.
        this.bVX.bTF = this.bVX.bSk & this.bVX.bSs;
        this.bVX.bSX = this.bVX.bSs & (this.bVX.bTF ^ -1);
        this.bVX.bTE = this.bVX.bSX ^ this.bVX.bTE;
        this.bVX.bTE = this.bVX.bRM & (this.bVX.bTE ^ -1);
        this.bVX.bTE = this.bVX.bTS ^ this.bVX.bTE;
        this.bVX.bTE = this.bVX.bRi & this.bVX.bTE;
        this.bVX.bTh = this.bVX.bSX ^ this.bVX.bTh;
        this.bVX.bTA = this.bVX.bTh ^ this.bVX.bTA;
        this.bVX.bTA = this.bVX.bRi & (this.bVX.bTA ^ -1);
        this.bVX.bTh = this.bVX.bTF & this.bVX.bRM;
        this.bVX.bTh = this.bVX.bSI ^ this.bVX.bTh;
        this.bVX.bTh = this.bVX.bRi & this.bVX.bTh;
        this.bVX.bTh = this.bVX.bSQ ^ this.bVX.bTh;
        this.bVX.bTh = this.bVX.bSc | this.bVX.bTh;
        this.bVX.bSw = this.bVX.bTF ^ this.bVX.bSw;
        this.bVX.bSw = this.bVX.bRM | this.bVX.bSw;
        // bSQ carries bTF ^ bRU into bSw, then has bRM XORed in, and is added into bSJ.
        this.bVX.bSQ = this.bVX.bTF ^ this.bVX.bRU;
        this.bVX.bSw = this.bVX.bSQ ^ this.bVX.bSw;
        this.bVX.bSY = this.bVX.bSw ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bSc | this.bVX.bSY;
        this.bVX.bSQ = this.bVX.bSQ ^ this.bVX.bRM;
        this.bVX.bSJ = this.bVX.bSQ ^ this.bVX.bSJ;
        this.bVX.bTh = this.bVX.bSJ ^ this.bVX.bTh;
        this.bVX.bSr = this.bVX.bTh ^ this.bVX.bSr;
        this.bVX.bTh = this.bVX.bTF & (this.bVX.bRM ^ -1);
        this.bVX.bTF = this.bVX.bRU & this.bVX.bTF;
        this.bVX.bTF = this.bVX.bST ^ this.bVX.bTF;
        this.bVX.bTh = this.bVX.bTF ^ this.bVX.bTh;
        this.bVX.bSP = this.bVX.bTh ^ this.bVX.bSP;
        this.bVX.bSY = this.bVX.bSP ^ this.bVX.bSY;
        this.bVX.bRt = this.bVX.bSY ^ this.bVX.bRt;
        this.bVX.bSZ = this.bVX.bTF ^ this.bVX.bSZ;
        this.bVX.bTA = this.bVX.bSZ ^ this.bVX.bTA;
        this.bVX.bSZ = this.bVX.bRM & (this.bVX.bSs ^ -1);
        this.bVX.bSZ = this.bVX.bTc ^ this.bVX.bSZ;
        this.bVX.bTE = this.bVX.bSZ ^ this.bVX.bTE;
        this.bVX.bTE = this.bVX.bTE & (this.bVX.bSc ^ -1);
        this.bVX.bTE = this.bVX.bTA ^ this.bVX.bTE;
        // After the fold into bRr, the next steps store bRz | bRr in bTE and bSZ, and bRr & ~bRz
        // in bTA. These values wait for the bRH and bRj folds further on.
        this.bVX.bRr = this.bVX.bTE ^ this.bVX.bRr;
        this.bVX.bTE = this.bVX.bRz | this.bVX.bRr;
        this.bVX.bTA = this.bVX.bRr & (this.bVX.bRz ^ -1);
        this.bVX.bSZ = this.bVX.bRz | this.bVX.bRr;
        // This is the last step that reads bRv's entry value.
        this.bVX.bTQ = this.bVX.bRv & this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bTO ^ this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bRT & (this.bVX.bTQ ^ -1);
        this.bVX.bTQ = this.bVX.bTG ^ this.bVX.bTQ;
        this.bVX.bSL = this.bVX.bTQ ^ this.bVX.bSL;
        // bRQ is folded here and then gates four similar chains. Each chain masks a field with
        // bRQ, XORs in a partner and folds the result into bRD, bRp, bSn or bSd.
        this.bVX.bRQ = this.bVX.bSL ^ this.bVX.bRQ;
        this.bVX.bSL = this.bVX.bRQ ^ this.bVX.bRs;
        this.bVX.bTG = this.bVX.bSm & this.bVX.bSL;
        this.bVX.bTO = this.bVX.bSL | this.bVX.bRk;
        // From here bRv is scratch. bSL ^ (bSm & ~bSL) adds exactly the bits of bSm that bSL
        // lacks, giving bSL | bSm. With bSL = 1100 and bSm = 1010: 0010, then 1110, then masked by
        // ~bRk.
        this.bVX.bRv = this.bVX.bSm & (this.bVX.bSL ^ -1);
        this.bVX.bRv = this.bVX.bSL ^ this.bVX.bRv;
        this.bVX.bRv = this.bVX.bRv & (this.bVX.bRk ^ -1);
        this.bVX.bTc = this.bVX.bSm & this.bVX.bSL;
        this.bVX.bTc = this.bVX.bRs ^ this.bVX.bTc;
        this.bVX.bTc = this.bVX.bTc & this.bVX.bRI;
        this.bVX.bSL = this.bVX.bSL ^ this.bVX.bSm;
        // bTF first holds bRs & ~bRQ for the next few steps. It is then reset to bRQ & ~bRs, which
        // the bTh, bSJ and bTF steps each AND with bSm.
        this.bVX.bTF = this.bVX.bRs & (this.bVX.bRQ ^ -1);
        this.bVX.bSY = this.bVX.bSm & this.bVX.bTF;
        this.bVX.bSY = this.bVX.bRs ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bRk | this.bVX.bSY;
        this.bVX.bSP = this.bVX.bSm & this.bVX.bTF;
        this.bVX.bSP = this.bVX.bSP & (this.bVX.bRk ^ -1);
        this.bVX.bTG = this.bVX.bTF ^ this.bVX.bTG;
        this.bVX.bTG = this.bVX.bTG & (this.bVX.bRk ^ -1);
        this.bVX.bTF = this.bVX.bRQ & (this.bVX.bRs ^ -1);
        this.bVX.bTh = this.bVX.bSm & this.bVX.bTF;
        this.bVX.bST = this.bVX.bRk & this.bVX.bTh;
        this.bVX.bST = this.bVX.bTh ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bRI & (this.bVX.bST ^ -1);
        this.bVX.bSP = this.bVX.bTh ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSP & this.bVX.bRI;
        this.bVX.bSJ = this.bVX.bSm & this.bVX.bTF;
        this.bVX.bTF = this.bVX.bSm & this.bVX.bTF;
        this.bVX.bSQ = this.bVX.bSm & (this.bVX.bRQ ^ -1);
        // bSw = bRQ | bRs, so bSX below becomes bRQ & ~bRs. That is the same value bTF was reset
        // to above.
        this.bVX.bSw = this.bVX.bRQ | this.bVX.bRs;
        this.bVX.bSI = this.bVX.bSm & this.bVX.bSw;
        this.bVX.bSY = this.bVX.bSI ^ this.bVX.bSY;
        this.bVX.bSI = this.bVX.bSm & (this.bVX.bSw ^ -1);
        this.bVX.bSX = this.bVX.bRk | this.bVX.bSI;
        this.bVX.bSX = this.bVX.bSL ^ this.bVX.bSX;
        this.bVX.bSP = this.bVX.bSX ^ this.bVX.bSP;
        this.bVX.bSX = this.bVX.bSw & (this.bVX.bRs ^ -1);
        this.bVX.bSJ = this.bVX.bSX ^ this.bVX.bSJ;
        this.bVX.bTG = this.bVX.bSJ ^ this.bVX.bTG;
        this.bVX.bTG = this.bVX.bRI & (this.bVX.bTG ^ -1);
        this.bVX.bTG = this.bVX.bSY ^ this.bVX.bTG;
        this.bVX.bSQ = this.bVX.bSX ^ this.bVX.bSQ;
        this.bVX.bSQ = this.bVX.bRk & (this.bVX.bSQ ^ -1);
        this.bVX.bTW = this.bVX.bRQ & this.bVX.bTW;
        this.bVX.bTW = this.bVX.bTU ^ this.bVX.bTW;
        this.bVX.bRD = this.bVX.bTW ^ this.bVX.bRD;
        // After the fold into bRD, this run tabulates bRD against bRL and bRn. For example, bSY =
        // bRL & bRD, bSJ = bRD & ~bRL, bTl = bRL ^ bRD and bTr = bRD | bRL.
        this.bVX.bTW = this.bVX.bRD & (this.bVX.bRL ^ -1);
        this.bVX.bTU = this.bVX.bTW & (this.bVX.bRn ^ -1);
        this.bVX.bTW = this.bVX.bTW ^ this.bVX.bRn;
        this.bVX.bSY = this.bVX.bRL & this.bVX.bRD;
        this.bVX.bSJ = this.bVX.bRD & (this.bVX.bSY ^ -1);
        this.bVX.bTL = this.bVX.bSJ ^ this.bVX.bTL;
        this.bVX.bSJ = this.bVX.bSY ^ this.bVX.bRn;
        this.bVX.bTS = this.bVX.bSY & (this.bVX.bRn ^ -1);
        this.bVX.bTS = this.bVX.bSY ^ this.bVX.bTS;
        this.bVX.bSY = this.bVX.bRn | this.bVX.bRD;
        this.bVX.bSY = this.bVX.bRL ^ this.bVX.bSY;
        this.bVX.bTw = this.bVX.bRL & (this.bVX.bRD ^ -1);
        this.bVX.bTU = this.bVX.bTw ^ this.bVX.bTU;
        this.bVX.bTw = this.bVX.bRD & (this.bVX.bRn ^ -1);
        this.bVX.bTw = this.bVX.bRD ^ this.bVX.bTw;
        this.bVX.bTl = this.bVX.bRL ^ this.bVX.bRD;
        this.bVX.bTt = this.bVX.bTl & (this.bVX.bRn ^ -1);
        this.bVX.bTr = this.bVX.bRD | this.bVX.bRL;
        this.bVX.bSF = this.bVX.bTr ^ this.bVX.bSF;
        this.bVX.bTv = this.bVX.bTr & (this.bVX.bRn ^ -1);
        this.bVX.bTv = this.bVX.bRD ^ this.bVX.bTv;
        this.bVX.bTt = this.bVX.bTr ^ this.bVX.bTt;
        // bTr and bTJ get the same bRn | bRD. bTr's earlier value has already been read by the
        // bSF, bTv and bTt steps.
        this.bVX.bTr = this.bVX.bRn | this.bVX.bRD;
        this.bVX.bTJ = this.bVX.bRn | this.bVX.bRD;
        this.bVX.bTJ = this.bVX.bTl ^ this.bVX.bTJ;
        // bTl is reused here. bRQ ^ (bSm & ~bRQ) is bRQ | bSm, so bRQ = 1100 and bSm = 1010 give
        // 0010, then 1110.
        this.bVX.bTl = this.bVX.bSm & (this.bVX.bRQ ^ -1);
        this.bVX.bTl = this.bVX.bRQ ^ this.bVX.bTl;
        this.bVX.bSQ = this.bVX.bTl ^ this.bVX.bSQ;
        this.bVX.bTq = this.bVX.bRk & this.bVX.bTl;
        this.bVX.bTq = this.bVX.bTl ^ this.bVX.bTq;
        this.bVX.bTl = this.bVX.bTl | this.bVX.bRk;
        this.bVX.bTl = this.bVX.bSI ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bRI & (this.bVX.bTl ^ -1);
        this.bVX.bTl = this.bVX.bSQ ^ this.bVX.bTl;
        // bRA is read here, and in the bTe, bTT, bTj and bTc steps, with its entry value. After
        // the last of these reads it is reused as scratch.
        this.bVX.bTl = this.bVX.bRA & this.bVX.bTl;
        this.bVX.bTl = this.bVX.bTG ^ this.bVX.bTl;
        this.bVX.bRH = this.bVX.bTl ^ this.bVX.bRH;
        this.bVX.bSZ = this.bVX.bRH | this.bVX.bSZ;
        this.bVX.bSx = this.bVX.bRQ & (this.bVX.bSx ^ -1);
        this.bVX.bSx = this.bVX.bTD ^ this.bVX.bSx;
        // The fold into bRp opens a short run that combines bRp with bRL, bSj and bSr.
        this.bVX.bRp = this.bVX.bSx ^ this.bVX.bRp;
        this.bVX.bSx = this.bVX.bRL & this.bVX.bRp;
        // bTD ends as bSx & bSj. With bSx = 1100 and bSj = 1010: 0100, then 1000.
        this.bVX.bTD = this.bVX.bSx & (this.bVX.bSj ^ -1);
        this.bVX.bTD = this.bVX.bSx ^ this.bVX.bTD;
        this.bVX.bSx = this.bVX.bSr & this.bVX.bRp;
        // bTl and bTG start as the same bSj | bRp. Only bTl then has bRL & ~bRp XORed in.
        this.bVX.bTl = this.bVX.bSj | this.bVX.bRp;
        this.bVX.bTG = this.bVX.bSj | this.bVX.bRp;
        this.bVX.bSQ = this.bVX.bRL & (this.bVX.bRp ^ -1);
        this.bVX.bTl = this.bVX.bSQ ^ this.bVX.bTl;
        this.bVX.bSQ = this.bVX.bRL & this.bVX.bRp;
        this.bVX.bSI = this.bVX.bRp & (this.bVX.bSj ^ -1);
        this.bVX.bTT = this.bVX.bSm & (this.bVX.bRQ ^ -1);
        this.bVX.bTe = this.bVX.bRk & (this.bVX.bTT ^ -1);
        this.bVX.bTe = this.bVX.bRQ ^ this.bVX.bTe;
        this.bVX.bTe = this.bVX.bRI & this.bVX.bTe;
        this.bVX.bTe = this.bVX.bTq ^ this.bVX.bTe;
        this.bVX.bTe = this.bVX.bRA & (this.bVX.bTe ^ -1);
        this.bVX.bTT = this.bVX.bTT & (this.bVX.bRk ^ -1);
        this.bVX.bTT = this.bVX.bTh ^ this.bVX.bTT;
        this.bVX.bTT = this.bVX.bRI & (this.bVX.bTT ^ -1);
        this.bVX.bTT = this.bVX.bRv ^ this.bVX.bTT;
        this.bVX.bTT = this.bVX.bRA & this.bVX.bTT;
        this.bVX.bTT = this.bVX.bSP ^ this.bVX.bTT;
        // The fold into bRV opens a table of combinations of bRV, bRp, bSr, bSl, bSt and bRF. With
        // bRV = 1100 and bRp = 1010: bTV = 0100, bTY = bRV & bRp = 1000, bUa = 0010 and bUd =
        // 1110. Several of these, such as bTg, bTh, bUh and bTZ, are combined with bRx once it is
        // folded.
        this.bVX.bRV = this.bVX.bTT ^ this.bVX.bRV;
        this.bVX.bTT = this.bVX.bSl ^ this.bVX.bRV;
        this.bVX.bSP = this.bVX.bTT & (this.bVX.bSt ^ -1);
        this.bVX.bRv = this.bVX.bSr & this.bVX.bRV;
        this.bVX.bTh = this.bVX.bRp ^ this.bVX.bRV;
        this.bVX.bTq = this.bVX.bTh ^ this.bVX.bSr;
        this.bVX.bTd = this.bVX.bSr & (this.bVX.bTh ^ -1);
        this.bVX.bTd = this.bVX.bRp ^ this.bVX.bTd;
        this.bVX.bTy = this.bVX.bRV | this.bVX.bSl;
        this.bVX.bTX = this.bVX.bSt | this.bVX.bRV;
        this.bVX.bTV = this.bVX.bRV & (this.bVX.bRp ^ -1);
        this.bVX.bRv = this.bVX.bTV ^ this.bVX.bRv;
        this.bVX.bTg = this.bVX.bSr & this.bVX.bTV;
        this.bVX.bTg = this.bVX.bRV ^ this.bVX.bTg;
        this.bVX.bTk = this.bVX.bSr & (this.bVX.bTV ^ -1);
        this.bVX.bTk = this.bVX.bRp ^ this.bVX.bTk;
        this.bVX.bTk = this.bVX.bRF & this.bVX.bTk;
        this.bVX.bTY = this.bVX.bRV & (this.bVX.bTV ^ -1);
        this.bVX.bTZ = this.bVX.bRp & this.bVX.bRV;
        this.bVX.bTZ = this.bVX.bSr & this.bVX.bTZ;
        this.bVX.bUa = this.bVX.bRp & (this.bVX.bRV ^ -1);
        this.bVX.bUb = this.bVX.bSr & (this.bVX.bUa ^ -1);
        this.bVX.bUb = this.bVX.bTh ^ this.bVX.bUb;
        // bUb and bUc start from the same bSr & ~bUa, and bUe and bUd below start from the same
        // bSr & bUd. Each pair diverges afterwards.
        this.bVX.bUc = this.bVX.bSr & (this.bVX.bUa ^ -1);
        this.bVX.bUd = this.bVX.bRV | this.bVX.bUa;
        this.bVX.bUe = this.bVX.bSr & this.bVX.bUd;
        this.bVX.bUd = this.bVX.bSr & this.bVX.bUd;
        this.bVX.bUd = this.bVX.bTV ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bRF & this.bVX.bUd;
        this.bVX.bUf = this.bVX.bSr & this.bVX.bUa;
        this.bVX.bUf = this.bVX.bRF & (this.bVX.bUf ^ -1);
        // bUg ends as bUa & ~bSr and bUh as bUa | bSr. With bSr = 1100 and bUa = 1010: bUg = 1000,
        // then 0010; bUh = 0100, then 1110.
        this.bVX.bUg = this.bVX.bSr & this.bVX.bUa;
        this.bVX.bUg = this.bVX.bUa ^ this.bVX.bUg;
        this.bVX.bUg = this.bVX.bRF & (this.bVX.bUg ^ -1);
        this.bVX.bUh = this.bVX.bSr & (this.bVX.bUa ^ -1);
        this.bVX.bUh = this.bVX.bUa ^ this.bVX.bUh;
        this.bVX.bUi = this.bVX.bSr & this.bVX.bUa;
        this.bVX.bUi = this.bVX.bTh ^ this.bVX.bUi;
        this.bVX.bTh = this.bVX.bSr & this.bVX.bUa;
        this.bVX.bTh = this.bVX.bTY ^ this.bVX.bTh;
        // bTY is reused here. bRV ^ (bSr & bRV) leaves bRV & ~bSr, which is then masked by bRF.
        this.bVX.bTY = this.bVX.bSr & this.bVX.bRV;
        this.bVX.bTY = this.bVX.bRV ^ this.bVX.bTY;
        this.bVX.bTY = this.bVX.bRF & this.bVX.bTY;
        this.bVX.bUj = this.bVX.bRp | this.bVX.bRV;
        this.bVX.bUc = this.bVX.bUj ^ this.bVX.bUc;
        this.bVX.bUj = this.bVX.bSr & (this.bVX.bUj ^ -1);
        this.bVX.bUj = this.bVX.bRV ^ this.bVX.bUj;
        this.bVX.bSD = this.bVX.bSD & this.bVX.bRQ;
        this.bVX.bSD = this.bVX.bTa ^ this.bVX.bSD;
        // The fold into bSn opens a long run that combines bSn with bRR, bRJ, bRl and bRH. Its
        // results are folded into bRS, bRi and bRw.
        this.bVX.bSn = this.bVX.bSD ^ this.bVX.bSn;
        this.bVX.bSK = this.bVX.bSn | this.bVX.bSK;
        this.bVX.bSK = this.bVX.bSG ^ this.bVX.bSK;
        // bSD = bSn & ~bRR, and the next two steps reduce bTa to bSD & bRJ. With bSn = 1100, bRR =
        // 1010 and bRJ = 0110: bSD = 0100, bSD & ~bRJ = 0000 and bTa = 0100.
        this.bVX.bSD = this.bVX.bSn & (this.bVX.bRR ^ -1);
        this.bVX.bTa = this.bVX.bSD & (this.bVX.bRJ ^ -1);
        this.bVX.bTa = this.bVX.bSD ^ this.bVX.bTa;
        this.bVX.bUk = this.bVX.bTa | this.bVX.bRl;
        this.bVX.bSD = this.bVX.bRJ | this.bVX.bSD;
        this.bVX.bSD = this.bVX.bSn ^ this.bVX.bSD;
        this.bVX.bSD = this.bVX.bRl & (this.bVX.bSD ^ -1);
        this.bVX.bSW = this.bVX.bSn & (this.bVX.bSW ^ -1);
        this.bVX.bSW = this.bVX.bSz ^ this.bVX.bSW;
        this.bVX.bSW = this.bVX.bRl & this.bVX.bSW;
        this.bVX.bSy = this.bVX.bSn & (this.bVX.bSy ^ -1);
        this.bVX.bSy = this.bVX.bSG ^ this.bVX.bSy;
        this.bVX.bSW = this.bVX.bSy ^ this.bVX.bSW;
        this.bVX.bSz = this.bVX.bSn & (this.bVX.bSf ^ -1);
        this.bVX.bSz = this.bVX.bTs ^ this.bVX.bSz;
        this.bVX.bSz = this.bVX.bSz ^ this.bVX.bRl;
        this.bVX.bUl = this.bVX.bTN & (this.bVX.bSn ^ -1);
        this.bVX.bUl = this.bVX.bSS ^ this.bVX.bUl;
        this.bVX.bTN = this.bVX.bSn & this.bVX.bTN;
        this.bVX.bTN = this.bVX.bTn ^ this.bVX.bTN;
        this.bVX.bTu = this.bVX.bTu & this.bVX.bSn;
        this.bVX.bTu = this.bVX.bSV ^ this.bVX.bTu;
        this.bVX.bTu = this.bVX.bRl | this.bVX.bTu;
        this.bVX.bTu = this.bVX.bUl ^ this.bVX.bTu;
        this.bVX.bSS = this.bVX.bSn & this.bVX.bSS;
        this.bVX.bSS = this.bVX.bTp ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bSS & (this.bVX.bRl ^ -1);
        this.bVX.bTp = this.bVX.bSn | this.bVX.bRl;
        this.bVX.bTp = this.bVX.bTa ^ this.bVX.bTp;
        this.bVX.bTK = this.bVX.bTK & this.bVX.bSn;
        this.bVX.bTK = this.bVX.bRl | this.bVX.bTK;
        this.bVX.bTK = this.bVX.bTN ^ this.bVX.bTK;
        this.bVX.bTK = this.bVX.bRH | this.bVX.bTK;
        this.bVX.bTK = this.bVX.bSW ^ this.bVX.bTK;
        this.bVX.bRS = this.bVX.bTK ^ this.bVX.bRS;
        this.bVX.bTK = this.bVX.bRR & this.bVX.bSn;
        // bSW, bTN, bUl and bTa all start as bTK & ~bRJ and then diverge.
        this.bVX.bSW = this.bVX.bTK & (this.bVX.bRJ ^ -1);
        this.bVX.bTN = this.bVX.bTK & (this.bVX.bRJ ^ -1);
        this.bVX.bUl = this.bVX.bTK & (this.bVX.bRJ ^ -1);
        this.bVX.bUl = this.bVX.bUl & (this.bVX.bRl ^ -1);
        this.bVX.bUl = this.bVX.bTa ^ this.bVX.bUl;
        this.bVX.bTa = this.bVX.bTK & (this.bVX.bRJ ^ -1);
        this.bVX.bSV = this.bVX.bSn ^ this.bVX.bRR;
        this.bVX.bSW = this.bVX.bSV ^ this.bVX.bSW;
        this.bVX.bSW = this.bVX.bRl & this.bVX.bSW;
        this.bVX.bUm = this.bVX.bSV & (this.bVX.bRJ ^ -1);
        this.bVX.bUn = this.bVX.bSV ^ this.bVX.bRJ;
        this.bVX.bSD = this.bVX.bUn ^ this.bVX.bSD;
        this.bVX.bUn = this.bVX.bTm & this.bVX.bSn;
        this.bVX.bUn = this.bVX.bTn ^ this.bVX.bUn;
        this.bVX.bTm = this.bVX.bTm & this.bVX.bSn;
        this.bVX.bTm = this.bVX.bSM ^ this.bVX.bTm;
        this.bVX.bTm = this.bVX.bTm | this.bVX.bRl;
        this.bVX.bTm = this.bVX.bUn ^ this.bVX.bTm;
        this.bVX.bTm = this.bVX.bTm & (this.bVX.bRH ^ -1);
        // bUn = bRR & ~bSn, so bSM becomes bRR & bSn. With bRR = 1010 and bSn = 1100: 0010 and
        // 1000.
        this.bVX.bUn = this.bVX.bRR & (this.bVX.bSn ^ -1);
        this.bVX.bSM = this.bVX.bRR & (this.bVX.bUn ^ -1);
        this.bVX.bTP = this.bVX.bSM ^ this.bVX.bTP;
        this.bVX.bTN = this.bVX.bSM ^ this.bVX.bTN;
        this.bVX.bTn = this.bVX.bRl & (this.bVX.bTN ^ -1);
        this.bVX.bTM = this.bVX.bTN ^ this.bVX.bTM;
        // bRJ | bSM is computed three times. The two bTN steps must read bSM before the third
        // overwrites it.
        this.bVX.bTN = this.bVX.bRJ | this.bVX.bSM;
        this.bVX.bTN = this.bVX.bSV ^ this.bVX.bTN;
        this.bVX.bSW = this.bVX.bTN ^ this.bVX.bSW;
        this.bVX.bTN = this.bVX.bRJ | this.bVX.bSM;
        this.bVX.bTN = this.bVX.bRR ^ this.bVX.bTN;
        this.bVX.bTN = this.bVX.bRl & (this.bVX.bTN ^ -1);
        this.bVX.bTN = this.bVX.bTP ^ this.bVX.bTN;
        this.bVX.bSM = this.bVX.bRJ | this.bVX.bSM;
        this.bVX.bSM = this.bVX.bTK ^ this.bVX.bSM;
        this.bVX.bSN = this.bVX.bSM ^ this.bVX.bSN;
        this.bVX.bTK = this.bVX.bUn & (this.bVX.bRJ ^ -1);
        this.bVX.bTK = this.bVX.bRR ^ this.bVX.bTK;
        this.bVX.bTP = this.bVX.bRl | this.bVX.bTK;
        this.bVX.bTP = this.bVX.bRR ^ this.bVX.bTP;
        this.bVX.bTK = this.bVX.bRl & this.bVX.bTK;
        this.bVX.bUo = this.bVX.bUn ^ this.bVX.bRJ;
        this.bVX.bSA = this.bVX.bUo ^ this.bVX.bSA;
        this.bVX.bUo = this.bVX.bRJ | this.bVX.bUn;
        this.bVX.bUo = this.bVX.bSV ^ this.bVX.bUo;
        this.bVX.bSV = this.bVX.bRl & this.bVX.bUo;
        this.bVX.bSV = this.bVX.bRt | this.bVX.bSV;
        this.bVX.bTK = this.bVX.bUo ^ this.bVX.bTK;
        // bSO still holds the value built after the fold into bRX.
        this.bVX.bSO = this.bVX.bSn | this.bVX.bSO;
        this.bVX.bSO = this.bVX.bTs ^ this.bVX.bSO;
        this.bVX.bSO = this.bVX.bSO & (this.bVX.bRl ^ -1);
        this.bVX.bSO = this.bVX.bSy ^ this.bVX.bSO;
        this.bVX.bTm = this.bVX.bSO ^ this.bVX.bTm;
        // bRi was read as a mask with its old value throughout the bSs block. The bTV step after
        // the fold into bSk reads the new value.
        this.bVX.bRi = this.bVX.bTm ^ this.bVX.bRi;
        this.bVX.bTm = this.bVX.bRJ | this.bVX.bSn;
        this.bVX.bTm = this.bVX.bUn ^ this.bVX.bTm;
        this.bVX.bUn = this.bVX.bSn | this.bVX.bRR;
        this.bVX.bTa = this.bVX.bUn ^ this.bVX.bTa;
        this.bVX.bTn = this.bVX.bTa ^ this.bVX.bTn;
        this.bVX.bUk = this.bVX.bUn ^ this.bVX.bUk;
        this.bVX.bUm = this.bVX.bUn ^ this.bVX.bUm;
        this.bVX.bUm = this.bVX.bRl & (this.bVX.bUm ^ -1);
        this.bVX.bUm = this.bVX.bSM ^ this.bVX.bUm;
        this.bVX.bUn = this.bVX.bRl & (this.bVX.bUn ^ -1);
        this.bVX.bUn = this.bVX.bTm ^ this.bVX.bUn;
        this.bVX.bSB = this.bVX.bSB & this.bVX.bSn;
        this.bVX.bSS = this.bVX.bSB ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bRH | this.bVX.bSS;
        this.bVX.bSS = this.bVX.bSz ^ this.bVX.bSS;
        // bRw was read with its entry value at the top of b. The bUn and bSN steps after the fold
        // into bRU read the value folded in here.
        this.bVX.bRw = this.bVX.bSS ^ this.bVX.bRw;
        this.bVX.bTj = this.bVX.bTj & (this.bVX.bSn ^ -1);
        this.bVX.bTj = this.bVX.bSG ^ this.bVX.bTj;
        this.bVX.bTj = this.bVX.bTj & (this.bVX.bRl ^ -1);
        this.bVX.bTj = this.bVX.bSK ^ this.bVX.bTj;
        this.bVX.bTj = this.bVX.bTj & (this.bVX.bRH ^ -1);
        this.bVX.bTj = this.bVX.bTu ^ this.bVX.bTj;
        this.bVX.bTj = this.bVX.bTj ^ this.bVX.bRA;
        this.bVX.bTu = this.bVX.bRs & this.bVX.bRQ;
        this.bVX.bSK = this.bVX.bRs & (this.bVX.bTu ^ -1);
        this.bVX.bSK = this.bVX.bSm & (this.bVX.bSK ^ -1);
        this.bVX.bSK = this.bVX.bSX ^ this.bVX.bSK;
        this.bVX.bSK = this.bVX.bRk & (this.bVX.bSK ^ -1);
        this.bVX.bSK = this.bVX.bRI & (this.bVX.bSK ^ -1);
        this.bVX.bTF = this.bVX.bTu ^ this.bVX.bTF;
        this.bVX.bTF = this.bVX.bRk | this.bVX.bTF;
        this.bVX.bTF = this.bVX.bRQ ^ this.bVX.bTF;
        this.bVX.bTc = this.bVX.bTF ^ this.bVX.bTc;
        this.bVX.bTc = this.bVX.bRA & (this.bVX.bTc ^ -1);
        // From here bRA is scratch. It becomes bSL ^ (bRk & ~(bSm & ~bTu)) and is added into bSK.
        this.bVX.bRA = this.bVX.bSm & (this.bVX.bTu ^ -1);
        this.bVX.bRA = this.bVX.bRk & (this.bVX.bRA ^ -1);
        this.bVX.bRA = this.bVX.bSL ^ this.bVX.bRA;
        this.bVX.bSK = this.bVX.bRA ^ this.bVX.bSK;
        this.bVX.bTe = this.bVX.bSK ^ this.bVX.bTe;
        // The fold into bSb opens a run built from bSb, bRp, bRL and bSj. With bRp = 1010 and bSb
        // = 1100: bTe = 0010, bTF = bRp & bSb = 1000, bTm = bSb ^ bRp = 0110 and bSL = bRp | bSb =
        // 1110.
        this.bVX.bSb = this.bVX.bTe ^ this.bVX.bSb;
        this.bVX.bTe = this.bVX.bRp & (this.bVX.bSb ^ -1);
        this.bVX.bSK = this.bVX.bRL & this.bVX.bTe;
        this.bVX.bRA = this.bVX.bRL & (this.bVX.bTe ^ -1);
        this.bVX.bRA = this.bVX.bRA & (this.bVX.bSj ^ -1);
        this.bVX.bSL = this.bVX.bRL & this.bVX.bTe;
        this.bVX.bSE = this.bVX.bSL ^ this.bVX.bSE;
        this.bVX.bTF = this.bVX.bRp & (this.bVX.bTe ^ -1);
        this.bVX.bSX = this.bVX.bRL & (this.bVX.bTF ^ -1);
        this.bVX.bSI = this.bVX.bTF ^ this.bVX.bSI;
        // bSG becomes bSj & ~bTF, because XORing bTF back out of bSj | bTF removes exactly the
        // bits that bTF added.
        this.bVX.bSG = this.bVX.bSj | this.bVX.bTF;
        this.bVX.bSG = this.bVX.bTF ^ this.bVX.bSG;
        this.bVX.bSS = this.bVX.bTF & (this.bVX.bSj ^ -1);
        this.bVX.bTF = this.bVX.bRL & (this.bVX.bTF ^ -1);
        this.bVX.bSz = this.bVX.bRL & (this.bVX.bTe ^ -1);
        this.bVX.bSQ = this.bVX.bTe ^ this.bVX.bSQ;
        this.bVX.bSB = this.bVX.bSQ & (this.bVX.bSj ^ -1);
        this.bVX.bTm = this.bVX.bSb ^ this.bVX.bRp;
        this.bVX.bTF = this.bVX.bTm ^ this.bVX.bTF;
        this.bVX.bSS = this.bVX.bTF ^ this.bVX.bSS;
        this.bVX.bTF = this.bVX.bRL & (this.bVX.bTm ^ -1);
        this.bVX.bSM = this.bVX.bRL & this.bVX.bSb;
        this.bVX.bSM = this.bVX.bTm ^ this.bVX.bSM;
        this.bVX.bSM = this.bVX.bSM ^ this.bVX.bSj;
        this.bVX.bTa = this.bVX.bSb & this.bVX.bRp;
        this.bVX.bSO = this.bVX.bRL & this.bVX.bTa;
        this.bVX.bSX = this.bVX.bTa ^ this.bVX.bSX;
        this.bVX.bSX = this.bVX.bSX & (this.bVX.bSj ^ -1);
        this.bVX.bSX = this.bVX.bSL ^ this.bVX.bSX;
        this.bVX.bTa = this.bVX.bRL & this.bVX.bTa;
        this.bVX.bSL = this.bVX.bRp | this.bVX.bSb;
        this.bVX.bSK = this.bVX.bSL ^ this.bVX.bSK;
        this.bVX.bSO = this.bVX.bSL ^ this.bVX.bSO;
        this.bVX.bSO = this.bVX.bSj & (this.bVX.bSO ^ -1);
        this.bVX.bSO = this.bVX.bSQ ^ this.bVX.bSO;
        this.bVX.bSQ = this.bVX.bRL & (this.bVX.bSL ^ -1);
        // bSy = bSb & ~bRp, so the bSL step below recomputes bRp | bSb, the same value bSL held
        // before it.
        this.bVX.bSy = this.bVX.bSb & (this.bVX.bRp ^ -1);
        this.bVX.bTs = this.bVX.bRL & this.bVX.bSy;
        this.bVX.bTs = this.bVX.bTm ^ this.bVX.bTs;
        this.bVX.bRA = this.bVX.bTs ^ this.bVX.bRA;
        this.bVX.bTs = this.bVX.bRL & this.bVX.bSy;
        this.bVX.bTs = this.bVX.bSL ^ this.bVX.bTs;
        this.bVX.bTs = this.bVX.bSj & (this.bVX.bTs ^ -1);
        this.bVX.bSL = this.bVX.bRp | this.bVX.bSy;
        this.bVX.bTF = this.bVX.bSL ^ this.bVX.bTF;
        this.bVX.bSB = this.bVX.bTF ^ this.bVX.bSB;
        this.bVX.bSQ = this.bVX.bSL ^ this.bVX.bSQ;
        this.bVX.bTF = this.bVX.bSQ & (this.bVX.bSj ^ -1);
        this.bVX.bTF = this.bVX.bSK ^ this.bVX.bTF;
        this.bVX.bTs = this.bVX.bSQ ^ this.bVX.bTs;
        this.bVX.bSz = this.bVX.bSL ^ this.bVX.bSz;
        this.bVX.bSz = this.bVX.bSz & (this.bVX.bSj ^ -1);
        this.bVX.bSz = this.bVX.bTa ^ this.bVX.bSz;
        this.bVX.bSy = this.bVX.bRL & (this.bVX.bSy ^ -1);
        this.bVX.bSy = this.bVX.bTe ^ this.bVX.bSy;
        this.bVX.bTG = this.bVX.bSy ^ this.bVX.bTG;
        this.bVX.bTu = this.bVX.bSm & (this.bVX.bTu ^ -1);
        this.bVX.bTu = this.bVX.bSw ^ this.bVX.bTu;
        this.bVX.bTO = this.bVX.bTu ^ this.bVX.bTO;
        this.bVX.bST = this.bVX.bTO ^ this.bVX.bST;
        this.bVX.bTc = this.bVX.bST ^ this.bVX.bTc;
        // The fold into bRZ opens a run that ANDs bRZ with bSh, bRn and the combinations stored
        // after the fold into bRn; none of these changed in between. The results are then masked
        // with bRJ, bRR and bSp and folded into bRC, bRo and bSc.
        this.bVX.bRZ = this.bVX.bTc ^ this.bVX.bRZ;
        this.bVX.bTc = this.bVX.bRZ & this.bVX.bSH;
        this.bVX.bTc = this.bVX.bRJ | this.bVX.bTc;
        this.bVX.bST = this.bVX.bRZ & this.bVX.bSH;
        this.bVX.bST = this.bVX.bSR ^ this.bVX.bST;
        this.bVX.bTO = this.bVX.bRZ & (this.bVX.bTx ^ -1);
        this.bVX.bTO = this.bVX.bTO & (this.bVX.bRJ ^ -1);
        this.bVX.bTu = this.bVX.bRZ & this.bVX.bRn;
        this.bVX.bTu = this.bVX.bSh ^ this.bVX.bTu;
        this.bVX.bTu = this.bVX.bTu & (this.bVX.bRJ ^ -1);
        this.bVX.bSw = this.bVX.bRZ & (this.bVX.bSC ^ -1);
        this.bVX.bSw = this.bVX.bRn ^ this.bVX.bSw;
        this.bVX.bTe = this.bVX.bRZ & this.bVX.bTR;
        this.bVX.bTe = this.bVX.bTe & (this.bVX.bRJ ^ -1);
        this.bVX.bTe = this.bVX.bST ^ this.bVX.bTe;
        this.bVX.bTe = this.bVX.bTe | this.bVX.bRR;
        this.bVX.bST = this.bVX.bRZ & this.bVX.bTR;
        this.bVX.bST = this.bVX.bSR ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bRJ & (this.bVX.bST ^ -1);
        this.bVX.bSC = this.bVX.bRZ & (this.bVX.bSC ^ -1);
        this.bVX.bSC = this.bVX.bSH ^ this.bVX.bSC;
        this.bVX.bTa = this.bVX.bRZ & (this.bVX.bTR ^ -1);
        this.bVX.bTf = this.bVX.bRZ & (this.bVX.bTf ^ -1);
        this.bVX.bTf = this.bVX.bRn ^ this.bVX.bTf;
        this.bVX.bTf = this.bVX.bRJ | this.bVX.bTf;
        this.bVX.bTf = this.bVX.bSh ^ this.bVX.bTf;
        this.bVX.bTf = this.bVX.bTf & (this.bVX.bRR ^ -1);
        this.bVX.bSL = this.bVX.bRZ & this.bVX.bRn;
        this.bVX.bSL = this.bVX.bTx ^ this.bVX.bSL;
        this.bVX.bSQ = this.bVX.bRJ & (this.bVX.bSL ^ -1);
        this.bVX.bSL = this.bVX.bRJ & this.bVX.bSL;
        // The bST steps above read bSR's value from the bRn table before this XOR with bRZ
        // replaces it.
        this.bVX.bSR = this.bVX.bSR ^ this.bVX.bRZ;
        this.bVX.bSL = this.bVX.bSR ^ this.bVX.bSL;
        this.bVX.bSK = this.bVX.bSR & (this.bVX.bRJ ^ -1);
        this.bVX.bTm = this.bVX.bRJ | this.bVX.bSR;
        this.bVX.bTm = this.bVX.bSw ^ this.bVX.bTm;
        this.bVX.bSw = this.bVX.bRZ & this.bVX.bTx;
        this.bVX.bUo = this.bVX.bSw & (this.bVX.bRJ ^ -1);
        this.bVX.bUo = this.bVX.bTa ^ this.bVX.bUo;
        this.bVX.bUo = this.bVX.bSp | this.bVX.bUo;
        this.bVX.bSw = this.bVX.bSw & (this.bVX.bRJ ^ -1);
        this.bVX.bSw = this.bVX.bSh ^ this.bVX.bSw;
        this.bVX.bSw = this.bVX.bSw & (this.bVX.bRR ^ -1);
        this.bVX.bTx = this.bVX.bRZ & this.bVX.bTx;
        this.bVX.bTx = this.bVX.bSH ^ this.bVX.bTx;
        this.bVX.bSH = this.bVX.bTx & (this.bVX.bRJ ^ -1);
        this.bVX.bSH = this.bVX.bSR ^ this.bVX.bSH;
        this.bVX.bSw = this.bVX.bSH ^ this.bVX.bSw;
        this.bVX.bTc = this.bVX.bTx ^ this.bVX.bTc;
        // bTe is read here before the step after the fold into bRC reuses it for bRS & bRC.
        this.bVX.bTe = this.bVX.bTc ^ this.bVX.bTe;
        this.bVX.bUo = this.bVX.bTe ^ this.bVX.bUo;
        // After the fold into bRC, bUo and bTc both get bRS & ~bRC, and bTe gets bRS & bRC. The
        // fold itself reads bUo just before bUo is reused.
        this.bVX.bRC = this.bVX.bUo ^ this.bVX.bRC;
        this.bVX.bUo = this.bVX.bRS & (this.bVX.bRC ^ -1);
        this.bVX.bTe = this.bVX.bRS & this.bVX.bRC;
        this.bVX.bTc = this.bVX.bRS & (this.bVX.bRC ^ -1);
        this.bVX.bST = this.bVX.bTx ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bRR | this.bVX.bST;
        this.bVX.bST = this.bVX.bSL ^ this.bVX.bST;
        this.bVX.bSL = this.bVX.bRZ & this.bVX.bSh;
        this.bVX.bSL = this.bVX.bRn ^ this.bVX.bSL;
        // bTo still holds bRJ | bSR, which was set after the fold into bRJ.
        this.bVX.bTo = this.bVX.bSL ^ this.bVX.bTo;
        this.bVX.bTf = this.bVX.bTo ^ this.bVX.bTf;
        this.bVX.bTo = this.bVX.bTR ^ this.bVX.bRZ;
        this.bVX.bSQ = this.bVX.bTo ^ this.bVX.bSQ;
        this.bVX.bSQ = this.bVX.bSQ & (this.bVX.bRR ^ -1);
        this.bVX.bSQ = this.bVX.bTO ^ this.bVX.bSQ;
        this.bVX.bSQ = this.bVX.bSQ | this.bVX.bSp;
        this.bVX.bSQ = this.bVX.bSw ^ this.bVX.bSQ;
        this.bVX.bSQ = this.bVX.bSQ ^ this.bVX.bSm;
        this.bVX.bTu = this.bVX.bTo ^ this.bVX.bTu;
        this.bVX.bTu = this.bVX.bTu | this.bVX.bRR;
        this.bVX.bTu = this.bVX.bTm ^ this.bVX.bTu;
        this.bVX.bTu = this.bVX.bTu & (this.bVX.bSp ^ -1);
        this.bVX.bTu = this.bVX.bST ^ this.bVX.bTu;
        // bRo is folded only after every read of its old value near the top of b. The bTp, bSW,
        // bUl and bSN steps after the fold into bRU read the new value.
        this.bVX.bRo = this.bVX.bTu ^ this.bVX.bRo;
        this.bVX.bTu = this.bVX.bRZ & (this.bVX.bRn ^ -1);
        this.bVX.bTu = this.bVX.bTR ^ this.bVX.bTu;
        this.bVX.bSK = this.bVX.bTu ^ this.bVX.bSK;
        this.bVX.bSK = this.bVX.bSK | this.bVX.bRR;
        this.bVX.bSK = this.bVX.bSC ^ this.bVX.bSK;
        this.bVX.bSK = this.bVX.bSK | this.bVX.bSp;
        this.bVX.bSK = this.bVX.bTf ^ this.bVX.bSK;
        this.bVX.bSc = this.bVX.bSK ^ this.bVX.bSc;
        this.bVX.bTz = this.bVX.bRQ & (this.bVX.bTz ^ -1);
        this.bVX.bTz = this.bVX.bTB ^ this.bVX.bTz;
        this.bVX.bSd = this.bVX.bTz ^ this.bVX.bSd;
        // bTH still holds bSp | bSL from the opening bRv run, and bTQ holds the value built just
        // before the fold into bRQ.
        this.bVX.bTH = this.bVX.bTQ ^ this.bVX.bTH;
        // The fold into bSe opens a run that combines bSe with bRW, bRO, bRk, bRG and bSm. bTH =
        // bRW ^ bSe, and bTQ and bTz both start as bRO & bTH.
        this.bVX.bSe = this.bVX.bTH ^ this.bVX.bSe;
        this.bVX.bTH = this.bVX.bRW ^ this.bVX.bSe;
        this.bVX.bTQ = this.bVX.bRO & this.bVX.bTH;
        this.bVX.bTQ = this.bVX.bRk & this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bSU ^ this.bVX.bTQ;
        this.bVX.bTz = this.bVX.bRO & this.bVX.bTH;
        this.bVX.bTB = this.bVX.bTH ^ this.bVX.bRO;
        this.bVX.bSu = this.bVX.bTB ^ this.bVX.bSu;
        this.bVX.bTB = this.bVX.bRk & (this.bVX.bTB ^ -1);
        this.bVX.bTB = this.bVX.bTb ^ this.bVX.bTB;
        this.bVX.bTB = this.bVX.bTB & (this.bVX.bRG ^ -1);
        this.bVX.bTB = this.bVX.bSe ^ this.bVX.bTB;
        this.bVX.bTB = this.bVX.bTB & (this.bVX.bSm ^ -1);
        this.bVX.bTC = this.bVX.bSe ^ this.bVX.bTC;
        this.bVX.bSK = this.bVX.bRk & (this.bVX.bTC ^ -1);
        this.bVX.bSK = this.bVX.bSU ^ this.bVX.bSK;
        this.bVX.bSK = this.bVX.bSK & (this.bVX.bRG ^ -1);
        this.bVX.bTC = this.bVX.bRk & this.bVX.bTC;
        this.bVX.bSU = this.bVX.bRO & (this.bVX.bSe ^ -1);
        this.bVX.bTf = this.bVX.bRW | this.bVX.bSe;
        this.bVX.bSC = this.bVX.bRO & (this.bVX.bTf ^ -1);
        this.bVX.bSC = this.bVX.bSe ^ this.bVX.bSC;
        this.bVX.bSU = this.bVX.bTf ^ this.bVX.bSU;
        this.bVX.bSU = this.bVX.bRk & (this.bVX.bSU ^ -1);
        this.bVX.bTf = this.bVX.bRO & (this.bVX.bTf ^ -1);
        this.bVX.bTf = this.bVX.bTH ^ this.bVX.bTf;
        this.bVX.bTf = this.bVX.bTf & (this.bVX.bRk ^ -1);
        this.bVX.bTu = this.bVX.bSe & (this.bVX.bRW ^ -1);
        // bTu = bSe & ~bRW, so bTR becomes bSe & bRW. With bSe = 1100 and bRW = 1010: 0100 and
        // 1000. The bTb step adds bRW & ~bSe, and the bTi step adds bSe | bRW.
        this.bVX.bTR = this.bVX.bSe & (this.bVX.bTu ^ -1);
        this.bVX.bST = this.bVX.bRO & (this.bVX.bTu ^ -1);
        this.bVX.bST = this.bVX.bRW ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bRk & (this.bVX.bST ^ -1);
        this.bVX.bST = this.bVX.bSC ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bST & (this.bVX.bRG ^ -1);
        this.bVX.bSC = this.bVX.bRO & this.bVX.bTu;
        this.bVX.bSC = this.bVX.bTu ^ this.bVX.bSC;
        this.bVX.bTC = this.bVX.bSC ^ this.bVX.bTC;
        this.bVX.bTC = this.bVX.bRG | this.bVX.bTC;
        this.bVX.bTi = this.bVX.bTu ^ this.bVX.bTi;
        this.bVX.bSU = this.bVX.bTi ^ this.bVX.bSU;
        this.bVX.bSU = this.bVX.bSU & (this.bVX.bRG ^ -1);
        this.bVX.bSU = this.bVX.bTQ ^ this.bVX.bSU;
        this.bVX.bSU = this.bVX.bSU & (this.bVX.bSm ^ -1);
        this.bVX.bTu = this.bVX.bRO & (this.bVX.bTu ^ -1);
        this.bVX.bTu = this.bVX.bTH ^ this.bVX.bTu;
        this.bVX.bTH = this.bVX.bRk & (this.bVX.bTu ^ -1);
        this.bVX.bTH = this.bVX.bTb ^ this.bVX.bTH;
        this.bVX.bTH = this.bVX.bRG & (this.bVX.bTH ^ -1);
        this.bVX.bTu = this.bVX.bRk & this.bVX.bTu;
        this.bVX.bTb = this.bVX.bRW & (this.bVX.bSe ^ -1);
        this.bVX.bTQ = this.bVX.bRk & this.bVX.bTb;
        this.bVX.bTQ = this.bVX.bTb ^ this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bTQ & (this.bVX.bRG ^ -1);
        this.bVX.bTi = this.bVX.bSe | this.bVX.bTb;
        this.bVX.bSC = this.bVX.bRO & this.bVX.bTi;
        this.bVX.bSC = this.bVX.bTb ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSC & (this.bVX.bRk ^ -1);
        this.bVX.bSC = this.bVX.bRG | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSu ^ this.bVX.bSC;
        this.bVX.bSU = this.bVX.bSC ^ this.bVX.bSU;
        // The fold into bRB starts a run that masks fields prepared in the bSn block with bRB or
        // its complement. Each result is mixed with a partner, masked with bRt and folded into
        // bSa, bRG, bRY or bRU.
        this.bVX.bRB = this.bVX.bSU ^ this.bVX.bRB;
        this.bVX.bTN = this.bVX.bTN & (this.bVX.bRB ^ -1);
        this.bVX.bTN = this.bVX.bSD ^ this.bVX.bTN;
        this.bVX.bSV = this.bVX.bTN ^ this.bVX.bSV;
        this.bVX.bSa = this.bVX.bSV ^ this.bVX.bSa;
        this.bVX.bTP = this.bVX.bRB | this.bVX.bTP;
        this.bVX.bTP = this.bVX.bTK ^ this.bVX.bTP;
        this.bVX.bSW = this.bVX.bSW & (this.bVX.bRB ^ -1);
        this.bVX.bSW = this.bVX.bTn ^ this.bVX.bSW;
        this.bVX.bSN = this.bVX.bRB | this.bVX.bSN;
        this.bVX.bSN = this.bVX.bSA ^ this.bVX.bSN;
        this.bVX.bTM = this.bVX.bTM & (this.bVX.bRB ^ -1);
        this.bVX.bTM = this.bVX.bUm ^ this.bVX.bTM;
        this.bVX.bTM = this.bVX.bRt | this.bVX.bTM;
        this.bVX.bTM = this.bVX.bTP ^ this.bVX.bTM;
        this.bVX.bRG = this.bVX.bTM ^ this.bVX.bRG;
        this.bVX.bUn = this.bVX.bRB | this.bVX.bUn;
        this.bVX.bUn = this.bVX.bUk ^ this.bVX.bUn;
        this.bVX.bUn = this.bVX.bUn & (this.bVX.bRt ^ -1);
        this.bVX.bUn = this.bVX.bSN ^ this.bVX.bUn;
        this.bVX.bRY = this.bVX.bUn ^ this.bVX.bRY;
        this.bVX.bTp = this.bVX.bRB | this.bVX.bTp;
        this.bVX.bTp = this.bVX.bUl ^ this.bVX.bTp;
        this.bVX.bTp = this.bVX.bTp & (this.bVX.bRt ^ -1);
        this.bVX.bTp = this.bVX.bSW ^ this.bVX.bTp;
        this.bVX.bRU = this.bVX.bTp ^ this.bVX.bRU;
        // bTp, bSW and bUl all load bRo & bRU. bUl then becomes bRU & ~bRo, and bSN becomes the
        // XOR of bRU, bRo and bRw.
        this.bVX.bTp = this.bVX.bRo & this.bVX.bRU;
        this.bVX.bSW = this.bVX.bRo & this.bVX.bRU;
        this.bVX.bUl = this.bVX.bRo & this.bVX.bRU;
        this.bVX.bUl = this.bVX.bRU ^ this.bVX.bUl;
        this.bVX.bUn = this.bVX.bRw | this.bVX.bRU;
        this.bVX.bSN = this.bVX.bRU ^ this.bVX.bRo;
        this.bVX.bSN = this.bVX.bSN ^ this.bVX.bRw;
        this.bVX.bUk = this.bVX.bRO & this.bVX.bTi;
        this.bVX.bUk = this.bVX.bRW ^ this.bVX.bUk;
        this.bVX.bTf = this.bVX.bUk ^ this.bVX.bTf;
        this.bVX.bTC = this.bVX.bTf ^ this.bVX.bTC;
        this.bVX.bTu = this.bVX.bUk ^ this.bVX.bTu;
        this.bVX.bST = this.bVX.bTu ^ this.bVX.bST;
        this.bVX.bTH = this.bVX.bTu ^ this.bVX.bTH;
        this.bVX.bTB = this.bVX.bTH ^ this.bVX.bTB;
        // The fold into bRx lets the following steps pick from the bRV table by ANDing with bRx or
        // its complement, or by ORing it in. The results are folded into bRK, bRO, bSk and bSg.
        this.bVX.bRx = this.bVX.bTB ^ this.bVX.bRx;
        this.bVX.bRv = this.bVX.bRx & this.bVX.bRv;
        this.bVX.bRv = this.bVX.bTV ^ this.bVX.bRv;
        this.bVX.bRv = this.bVX.bRF & (this.bVX.bRv ^ -1);
        this.bVX.bTg = this.bVX.bTg | this.bVX.bRx;
        this.bVX.bTg = this.bVX.bUh ^ this.bVX.bTg;
        this.bVX.bTV = this.bVX.bRV | this.bVX.bRx;
        this.bVX.bTV = this.bVX.bUh ^ this.bVX.bTV;
        this.bVX.bTV = this.bVX.bRF & (this.bVX.bTV ^ -1);
        this.bVX.bTV = this.bVX.bTg ^ this.bVX.bTV;
        this.bVX.bTV = this.bVX.bRN & this.bVX.bTV;
        this.bVX.bTg = this.bVX.bRx & (this.bVX.bTh ^ -1);
        this.bVX.bTg = this.bVX.bUe ^ this.bVX.bTg;
        this.bVX.bTY = this.bVX.bTg ^ this.bVX.bTY;
        this.bVX.bTY = this.bVX.bRN & this.bVX.bTY;
        this.bVX.bTg = this.bVX.bRx & (this.bVX.bSx ^ -1);
        this.bVX.bTg = this.bVX.bTq ^ this.bVX.bTg;
        this.bVX.bSx = this.bVX.bRx & this.bVX.bSx;
        this.bVX.bSx = this.bVX.bSr ^ this.bVX.bSx;
        this.bVX.bSx = this.bVX.bRF & this.bVX.bSx;
        this.bVX.bSx = this.bVX.bTg ^ this.bVX.bSx;
        this.bVX.bTh = this.bVX.bRx & this.bVX.bTh;
        this.bVX.bTh = this.bVX.bUb ^ this.bVX.bTh;
        this.bVX.bUf = this.bVX.bTh ^ this.bVX.bUf;
        this.bVX.bTY = this.bVX.bUf ^ this.bVX.bTY;
        // After the fold into bRK, this run tabulates bRK against bRC, bRS and bSa. bUb, bTg and
        // bTB all start as bRS & ~bRK, and bTB then becomes bRK | bRS. For example, bRK = 1100 and
        // bRS = 1010 give 0010, then 1110.
        this.bVX.bRK = this.bVX.bTY ^ this.bVX.bRK;
        this.bVX.bTY = this.bVX.bRK | this.bVX.bRC;
        this.bVX.bUf = this.bVX.bRS & (this.bVX.bTY ^ -1);
        this.bVX.bTh = this.bVX.bRS & (this.bVX.bTY ^ -1);
        this.bVX.bTh = this.bVX.bRC ^ this.bVX.bTh;
        this.bVX.bUb = this.bVX.bRS & (this.bVX.bRK ^ -1);
        this.bVX.bTg = this.bVX.bRS & (this.bVX.bRK ^ -1);
        this.bVX.bTq = this.bVX.bRK & (this.bVX.bSa ^ -1);
        this.bVX.bUe = this.bVX.bRS & this.bVX.bRK;
        this.bVX.bTB = this.bVX.bRK & this.bVX.bRC;
        this.bVX.bUo = this.bVX.bTB ^ this.bVX.bUo;
        this.bVX.bTB = this.bVX.bRS & (this.bVX.bRK ^ -1);
        this.bVX.bTB = this.bVX.bRK ^ this.bVX.bTB;
        this.bVX.bTH = this.bVX.bTB & (this.bVX.bSa ^ -1);
        this.bVX.bTu = this.bVX.bRC & (this.bVX.bRK ^ -1);
        this.bVX.bUk = this.bVX.bRS & (this.bVX.bTu ^ -1);
        this.bVX.bUk = this.bVX.bTY ^ this.bVX.bUk;
        this.bVX.bTY = this.bVX.bTu ^ this.bVX.bRS;
        // bTu goes from bRC & ~bRK to bRC & bRK: 0010 to 1000 with bRC = 1010 and bRK = 1100. The
        // bTY step above must read the first value before this step runs.
        this.bVX.bTu = this.bVX.bRC & (this.bVX.bTu ^ -1);
        this.bVX.bTu = this.bVX.bRS & (this.bVX.bTu ^ -1);
        this.bVX.bTf = this.bVX.bRK ^ this.bVX.bRC;
        this.bVX.bTe = this.bVX.bTf ^ this.bVX.bTe;
        this.bVX.bTu = this.bVX.bTf ^ this.bVX.bTu;
        this.bVX.bTf = this.bVX.bRS & (this.bVX.bTf ^ -1);
        this.bVX.bTf = this.bVX.bRC ^ this.bVX.bTf;
        this.bVX.bTM = this.bVX.bRK & (this.bVX.bRC ^ -1);
        this.bVX.bTP = this.bVX.bRS & this.bVX.bTM;
        this.bVX.bTP = this.bVX.bRK ^ this.bVX.bTP;
        this.bVX.bUm = this.bVX.bRC | this.bVX.bTM;
        this.bVX.bUf = this.bVX.bUm ^ this.bVX.bUf;
        this.bVX.bTM = this.bVX.bRS & this.bVX.bTM;
        this.bVX.bTM = this.bVX.bRC ^ this.bVX.bTM;
        this.bVX.bTc = this.bVX.bRK ^ this.bVX.bTc;
        this.bVX.bUh = this.bVX.bRx & (this.bVX.bUh ^ -1);
        this.bVX.bUg = this.bVX.bUh ^ this.bVX.bUg;
        this.bVX.bUg = this.bVX.bRN & (this.bVX.bUg ^ -1);
        this.bVX.bUg = this.bVX.bSx ^ this.bVX.bUg;
        this.bVX.bRO = this.bVX.bUg ^ this.bVX.bRO;
        this.bVX.bTZ = this.bVX.bRx & (this.bVX.bTZ ^ -1);
        this.bVX.bTZ = this.bVX.bUj ^ this.bVX.bTZ;
        this.bVX.bUd = this.bVX.bTZ ^ this.bVX.bUd;
        this.bVX.bUa = this.bVX.bRx & (this.bVX.bUa ^ -1);
        this.bVX.bUa = this.bVX.bUi ^ this.bVX.bUa;
        this.bVX.bRv = this.bVX.bUa ^ this.bVX.bRv;
        this.bVX.bTV = this.bVX.bRv ^ this.bVX.bTV;
        this.bVX.bSk = this.bVX.bTV ^ this.bVX.bSk;
        this.bVX.bTV = this.bVX.bSk & (this.bVX.bRi ^ -1);
        this.bVX.bTd = this.bVX.bRx & this.bVX.bTd;
        this.bVX.bTd = this.bVX.bUc ^ this.bVX.bTd;
        this.bVX.bTk = this.bVX.bTd ^ this.bVX.bTk;
        this.bVX.bTk = this.bVX.bRN & (this.bVX.bTk ^ -1);
        this.bVX.bTk = this.bVX.bUd ^ this.bVX.bTk;
        this.bVX.bSg = this.bVX.bTk ^ this.bVX.bSg;
        this.bVX.bTz = this.bVX.bTi ^ this.bVX.bTz;
        this.bVX.bTz = this.bVX.bRk & this.bVX.bTz;
        this.bVX.bTz = this.bVX.bTR ^ this.bVX.bTz;
        this.bVX.bTQ = this.bVX.bTz ^ this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bSm | this.bVX.bTQ;
        this.bVX.bTQ = this.bVX.bST ^ this.bVX.bTQ;
        // The fold into bRj starts the last run, which combines bRj with bRV, bSl, bRr, bRz, bRH,
        // bSt, bSd and bRP. Whatever it leaves in the fields stays in the shared state when b
        // returns.
        this.bVX.bRj = this.bVX.bTQ ^ this.bVX.bRj;
        this.bVX.bTQ = this.bVX.bSl & (this.bVX.bRj ^ -1);
        this.bVX.bST = this.bVX.bTQ ^ this.bVX.bRV;
        this.bVX.bTz = this.bVX.bTQ & (this.bVX.bRV ^ -1);
        // bTk = bRr ^ bRj, and bTy below is bRr & bRj. The surrounding steps mask these with bRH
        // and bSt.
        this.bVX.bTk = this.bVX.bRr ^ this.bVX.bRj;
        this.bVX.bUd = this.bVX.bRz | this.bVX.bTk;
        this.bVX.bTE = this.bVX.bTk ^ this.bVX.bTE;
        this.bVX.bTE = this.bVX.bRH & this.bVX.bTE;
        this.bVX.bTd = this.bVX.bTk & (this.bVX.bRz ^ -1);
        this.bVX.bTd = this.bVX.bTk ^ this.bVX.bTd;
        this.bVX.bSZ = this.bVX.bTd ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bSt & (this.bVX.bSZ ^ -1);
        this.bVX.bTd = this.bVX.bTd & this.bVX.bRH;
        this.bVX.bUc = this.bVX.bTk ^ this.bVX.bRz;
        this.bVX.bTy = this.bVX.bRj ^ this.bVX.bTy;
        this.bVX.bSP = this.bVX.bTy ^ this.bVX.bSP;
        this.bVX.bTy = this.bVX.bRr & this.bVX.bRj;
        this.bVX.bTd = this.bVX.bTy ^ this.bVX.bTd;
        this.bVX.bTd = this.bVX.bSt & this.bVX.bTd;
        this.bVX.bRv = this.bVX.bTy ^ this.bVX.bRz;
        this.bVX.bRv = this.bVX.bRH | this.bVX.bRv;
        this.bVX.bTA = this.bVX.bTy ^ this.bVX.bTA;
        this.bVX.bUa = this.bVX.bTA & (this.bVX.bRH ^ -1);
        this.bVX.bUa = this.bVX.bUa & this.bVX.bSt;
        this.bVX.bTA = this.bVX.bRH & (this.bVX.bTA ^ -1);
        this.bVX.bUi = this.bVX.bRj & (this.bVX.bTy ^ -1);
        this.bVX.bTZ = this.bVX.bTy & (this.bVX.bRz ^ -1);
        this.bVX.bTZ = this.bVX.bRr ^ this.bVX.bTZ;
        this.bVX.bUj = this.bVX.bRV | this.bVX.bRj;
        this.bVX.bUj = this.bVX.bTQ ^ this.bVX.bUj;
        this.bVX.bUj = this.bVX.bSt & (this.bVX.bUj ^ -1);
        this.bVX.bUg = this.bVX.bRj | this.bVX.bSl;
        this.bVX.bSx = this.bVX.bRV | this.bVX.bUg;
        this.bVX.bSx = this.bVX.bSl ^ this.bVX.bSx;
        this.bVX.bUh = this.bVX.bUg & (this.bVX.bRV ^ -1);
        this.bVX.bUh = this.bVX.bTQ ^ this.bVX.bUh;
        this.bVX.bTz = this.bVX.bUg ^ this.bVX.bTz;
        this.bVX.bTQ = this.bVX.bUg & (this.bVX.bRV ^ -1);
        // bUm = (bRj | bSl) & ~bSl, which is bRj & ~bSl. The bSV step below computes the same
        // value.
        this.bVX.bUm = this.bVX.bUg & (this.bVX.bSl ^ -1);
        this.bVX.bSA = this.bVX.bSt | this.bVX.bUm;
        this.bVX.bTn = this.bVX.bRV | this.bVX.bUm;
        this.bVX.bTn = this.bVX.bSt & (this.bVX.bTn ^ -1);
        this.bVX.bTK = this.bVX.bRj & (this.bVX.bRV ^ -1);
        this.bVX.bTn = this.bVX.bTK ^ this.bVX.bTn;
        this.bVX.bSV = this.bVX.bRj & (this.bVX.bSl ^ -1);
        this.bVX.bTN = this.bVX.bSV & (this.bVX.bRV ^ -1);
        this.bVX.bTN = this.bVX.bUm ^ this.bVX.bTN;
        this.bVX.bSD = this.bVX.bSt | this.bVX.bTN;
        this.bVX.bTX = this.bVX.bTN ^ this.bVX.bTX;
        this.bVX.bTX = this.bVX.bTX & (this.bVX.bSd ^ -1);
        // This repeats the earlier bSV & ~bRV after bTN was XORed with bUm and read by the bSD and
        // bTX steps.
        this.bVX.bTN = this.bVX.bSV & (this.bVX.bRV ^ -1);
        this.bVX.bSU = this.bVX.bRz | this.bVX.bRj;
        this.bVX.bSC = this.bVX.bRV | this.bVX.bRj;
        this.bVX.bSu = this.bVX.bSC & (this.bVX.bSt ^ -1);
        this.bVX.bSu = this.bVX.bTK ^ this.bVX.bSu;
        this.bVX.bSu = this.bVX.bSd | this.bVX.bSu;
        this.bVX.bSC = this.bVX.bSt | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bTz ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSd | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSP ^ this.bVX.bSC;
        this.bVX.bSP = this.bVX.bRj & (this.bVX.bRr ^ -1);
        this.bVX.bUd = this.bVX.bSP ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bRH & (this.bVX.bUd ^ -1);
        this.bVX.bTz = this.bVX.bRj & (this.bVX.bRz ^ -1);
        this.bVX.bTz = this.bVX.bSP ^ this.bVX.bTz;
        this.bVX.bTz = this.bVX.bTz & this.bVX.bRH;
        this.bVX.bTz = this.bVX.bTy ^ this.bVX.bTz;
        this.bVX.bTd = this.bVX.bTz ^ this.bVX.bTd;
        // bRP, read at the top of b and never assigned in it, masks bTd here and bUd further down.
        this.bVX.bTd = this.bVX.bRP & (this.bVX.bTd ^ -1);
        this.bVX.bSP = this.bVX.bRj & (this.bVX.bRV ^ -1);
        this.bVX.bSP = this.bVX.bUm ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSt | this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSx ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSP & (this.bVX.bSd ^ -1);
        // bSx and bUm get the same bRz | bRj.
        this.bVX.bSx = this.bVX.bRz | this.bVX.bRj;
        this.bVX.bUm = this.bVX.bRz | this.bVX.bRj;
        this.bVX.bUm = this.bVX.bTk ^ this.bVX.bUm;
        this.bVX.bUd = this.bVX.bUm ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bUd & (this.bVX.bSt ^ -1);
        this.bVX.bUd = this.bVX.bTz ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bRP & (this.bVX.bUd ^ -1);
        // bRv is combined with bUm, which now holds bTk ^ (bRz | bRj), and then with bSt.
        this.bVX.bRv = this.bVX.bUm ^ this.bVX.bRv;
        this.bVX.bRv = this.bVX.bRv ^ this.bVX.bSt;
        this.bVX.bUm = this.bVX.bRj & (this.bVX.bRz ^ -1);
        this.bVX.bTz = this.bVX.bRr | this.bVX.bRj;
        this.bVX.bSU = this.bVX.bTz ^ this.bVX.bSU;
        this.bVX.bSU = this.bVX.bSU & (this.bVX.bRH ^ -1);
        this.bVX.bSU = this.bVX.bTy ^ this.bVX.bSU;
        this.bVX.bSU = this.bVX.bSt & (this.bVX.bSU ^ -1);
        // bTz holds bRr | bRj, so bTy ends as bRr & ~bRj. With bRr = 1100 and bRj = 1010: 1110 &
        // 0101 = 0100.
        this.bVX.bTy = this.bVX.bTz & (this.bVX.bRj ^ -1);
    }
}

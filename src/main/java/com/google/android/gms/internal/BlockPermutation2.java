/*
 * Applies a fixed straight-line sequence of bitwise AND, OR, XOR and NOT assignments to the fields
 * of one zzby object, as the process step of a BlockProcessor. The constructor stores the zzby
 * reference and process mutates that object, so each call's result depends on the field values
 * left by earlier writes, whether made by this class or by any other holder of the same object.
 * Many fields serve both as inputs carried over from before the call and as temporaries
 * overwritten within it, so the order of the assignments defines the computation. No shifts or
 * arithmetic appear, so each bit position of every field evolves independently of the other bit
 * positions.
 */
package com.google.android.gms.internal;

// Bitsliced boolean network that updates the shared state words in place; the byte arrays are not read.
final class BlockPermutation2 implements BlockProcessor {
    /**
     * Holds the caller's zzby reference itself, not a copy, so every write in process lands in
     * that same object and is visible to any other code holding it; the field is assigned only in
     * the constructor.
     */
    private zzby state;

    /**
     * Performs no null check: a null argument is accepted here and surfaces later as a
     * NullPointerException at the first field access in process.
     */
    BlockPermutation2(zzby bitsliceState) {
        this.state = bitsliceState;
    }

    /**
     * Runs nearly a thousand assignments in a fixed order with no loops or branches, so the cost
     * per call is constant and nothing is returned. Several steps fold a field's value from before
     * the call into its new value (the XOR into bRN just below is the first), so calling twice
     * does not leave the same state as calling once. Neither array is dereferenced, so null arrays
     * raise no exception.
     */
    @Override
    public final void process(byte[] input, byte[] output) {
        // The first three steps compute bSN = bTS ^ (bUq & ~(bSL ^ bSN)) from values left by
        // earlier calls. Worked: bSL=1100 and bSN=1010 give 0110; its complement masked by
        // bUq=1111 gives 1001; XOR with bTS=0011 gives 1010.
        this.state.bSN = this.state.bSL ^ this.state.bSN;
        this.state.bSN = this.state.bUq & ~this.state.bSN;
        this.state.bSN ^= this.state.bTS;
        // Folds that result into the carried-over bRN; with old bRN=0110 and bSN=1010 the new bRN
        // is 1100. Every later read of bRN in this method sees this updated value.
        this.state.bRN ^= this.state.bSN;
        // From here bSN is reused as a temporary: it holds bRx | bRN and keeps that value
        // untouched until it is XORed with bUE much further down.
        this.state.bSN = this.state.bRx | this.state.bRN;
        // These steps derive the OR, AND and XOR of bSt and bRN. Worked with bSt=1010 and
        // bRN=1100: bTS=1110, bSL=1000, bUh=0110.
        this.state.bTS = this.state.bSt | this.state.bRN;
        this.state.bSL = this.state.bSt & this.state.bRN;
        this.state.bRA = this.state.bRV & this.state.bSL;
        this.state.bUh = this.state.bSt ^ this.state.bRN;
        this.state.bUf = this.state.bRV & ~this.state.bUh;
        this.state.bUf ^= this.state.bTS;
        // (bRV & bUh) ^ bUh equals bUh & ~bRV, because bits set in both cancel. Worked: bRV=1010
        // and bUh=0110 give 0010 ^ 0110 = 0100, the same as 0110 & 0101. bUm on the next line
        // repeats the value bUf held before its XOR with bTS.
        this.state.bSe = (this.state.bRV & this.state.bUh) ^ this.state.bUh;
        this.state.bUm = this.state.bRV & ~this.state.bUh;
        this.state.bSZ = this.state.bUh ^ this.state.bRV;
        this.state.bSo = this.state.bRV & ~this.state.bRN;
        // Reads bTS while it still holds bSt | bRN; the next line replaces bTS, so these two must
        // stay in this order. The new bTS, (bRV & bRN) ^ (bSt & bRN), equals bRN & (bRV ^ bSt) and
        // survives until it is ANDed with bSl.
        this.state.bUE = (this.state.bRV & this.state.bRN) ^ this.state.bTS;
        this.state.bTS = (this.state.bRV & this.state.bRN) ^ this.state.bSL;
        // bSL's first value was last needed on the lines above; it now holds bRN & bRx until bRp
        // masks it.
        this.state.bSL = this.state.bRN & this.state.bRx;
        // bUF = bSt & ~bRN, so bUH = bUF | bRN simplifies to bSt | bRN, the value bTS had before
        // it was replaced. Worked: bSt=1010 and bRN=1100 give bUF=0010 and bUH=1110.
        this.state.bUF = this.state.bSt & ~this.state.bRN;
        this.state.bUG = this.state.bRV & ~this.state.bUF;
        this.state.bUH = this.state.bUF | this.state.bRN;
        this.state.bUI = this.state.bRV & this.state.bUH;
        this.state.bUI ^= this.state.bUF;
        // Folds bSt | bRN into the carried-over bTZ; this value is read three times under bSl
        // before bTZ is reset from bSr.
        this.state.bTZ = this.state.bUH ^ this.state.bTZ;
        // bUH is recomputed as bUh ^ (bRV & (bSt | bRN)); this must run before bUh is overwritten
        // two steps below, or the XOR would take the new bUh.
        this.state.bUH = this.state.bRV & this.state.bUH;
        this.state.bUH = this.state.bUh ^ this.state.bUH;
        // bUF now becomes bRV & ~(bSt & ~bRN) and keeps that value until it is ORed with bSl.
        this.state.bUF = this.state.bRV & ~this.state.bUF;
        this.state.bUh = (this.state.bRV & this.state.bRN) ^ this.state.bSt;
        this.state.bUJ = this.state.bRV & ~this.state.bRN;
        // bUK = bRN & ~bSt, so bUL = bRN & ~bUK reduces to bRN & bSt, the AND that bSL held
        // earlier. Worked: bRN=1100 and bSt=1010 give bUK=0100 and bUL=1000.
        this.state.bUK = this.state.bRN & ~this.state.bSt;
        this.state.bUL = this.state.bRN & ~this.state.bUK;
        this.state.bUG = this.state.bUL ^ this.state.bUG;
        // bSP folds in its carried-over value here; bSd masks it later, and an XOR with bUF
        // completes it before it is read under bST.
        this.state.bSP = this.state.bUL ^ this.state.bSP;
        // bUK and bRV & ~bUK share no set bits, so their XOR equals bUK | bRV. Worked: bUK=0100
        // and bRV=0011 give 0011 ^ 0100 = 0111.
        this.state.bUL = this.state.bRV & ~this.state.bUK;
        this.state.bUL = this.state.bUK ^ this.state.bUL;
        this.state.bUJ = this.state.bUK ^ this.state.bUJ;
        this.state.bUM = this.state.bRV & ~this.state.bUK;
        this.state.bUM = this.state.bRN ^ this.state.bUM;
        this.state.bUN = this.state.bUK ^ this.state.bRV;
        // Reads bRG as it was before the call; bRG is rewritten near the end of the method, so
        // moving this step below that update would change bTX and every word derived from it.
        this.state.bTX = this.state.bRG ^ this.state.bTX;
        // These four steps compute bUO = bUw ^ (bRW & ~(bSs ^ (bTX & bUb))), which is then chained
        // through bTl into the carried-over bRT.
        this.state.bUO = this.state.bTX & this.state.bUb;
        this.state.bUO = this.state.bSs ^ this.state.bUO;
        this.state.bUO = this.state.bRW & ~this.state.bUO;
        this.state.bUO = this.state.bUw ^ this.state.bUO;
        this.state.bTl = this.state.bUO ^ this.state.bTl;
        this.state.bRT = this.state.bTl ^ this.state.bRT;
        // bTy becomes (bSH ^ (bRW & ~(bTX ^ bTy))) & ~bRO, using bRO's value from before the call;
        // bRO is updated only after the bSr and bRF groups.
        this.state.bTy = this.state.bTX ^ this.state.bTy;
        this.state.bTy = this.state.bRW & ~this.state.bTy;
        this.state.bTy = this.state.bSH ^ this.state.bTy;
        this.state.bTy = this.state.bTy & ~this.state.bRO;
        // bRH, bTh and then bST each absorb the running result by XOR, so each keeps its old
        // contents mixed in; bST is then read many times below as a mask, for example for bTS, bUN
        // and bUJ.
        this.state.bRH = this.state.bTX ^ this.state.bRH;
        this.state.bTh = this.state.bRH ^ this.state.bTh;
        this.state.bTy = this.state.bTh ^ this.state.bTy;
        this.state.bST = this.state.bTy ^ this.state.bST;
        // Clears in bRi every bit that is set in bTH; worked: bRi=1111 and bTH=0101 give 1010. bTH
        // is updated much later, so this step uses its pre-call value.
        this.state.bRi = this.state.bRi & ~this.state.bTH;
        this.state.bUv = this.state.bRi ^ this.state.bUv;
        this.state.bTn = this.state.bUv ^ this.state.bTn;
        // Together with the next two steps, bRY is XORed with bRy ^ (bSF & ~(bTn ^ bUv)), where
        // bUv already includes bRi. The new bRY drives the next sixty steps; a second XOR into bRY
        // near the end gives the later steps a different value.
        this.state.bTn = this.state.bSF & ~this.state.bTn;
        this.state.bTn = this.state.bRy ^ this.state.bTn;
        this.state.bRY = this.state.bTn ^ this.state.bRY;
        // bTn is reused to hold bUe ^ bRY, which is consumed only when bUs is formed.
        this.state.bTn = this.state.bUe ^ this.state.bRY;
        this.state.bSK = this.state.bRY & ~this.state.bSK;
        // The pattern (bRY & a) ^ b, used throughout this block, yields a ^ b where bRY has a 1
        // bit and b where it has a 0 bit. Worked: bRY=1100, old bTT=1010 and bUd=0110 give 1000 ^
        // 0110 = 1110, and the next step keeps bRI & 0001.
        this.state.bTT = this.state.bRY & this.state.bTT;
        this.state.bTT = this.state.bUd ^ this.state.bTT;
        this.state.bTT = this.state.bRI & ~this.state.bTT;
        // bUd's carried-over value was read just above, so it can now be replaced by bRI & (bRv ^
        // (bRY & ~bRQ)); reversing these steps would feed the new value into bTT.
        this.state.bUd = this.state.bRY & ~this.state.bRQ;
        this.state.bUd = this.state.bRv ^ this.state.bUd;
        this.state.bUd = this.state.bRI & this.state.bUd;
        // Likewise bRv was last read as an input above and now becomes bSp ^ (bRY & bSg), with bSg
        // still holding its pre-call value.
        this.state.bRv = this.state.bRY & this.state.bSg;
        this.state.bRv = this.state.bSp ^ this.state.bRv;
        // bTW ends as bTC | (bSK ^ (bRI & bRY & bTW)). bTC is updated later, so this OR sees its
        // pre-call value; where bTC is all ones, the result is all ones whatever the rest gives.
        this.state.bTW = this.state.bRY & this.state.bTW;
        this.state.bTW = this.state.bRI & this.state.bTW;
        this.state.bTW = this.state.bSK ^ this.state.bTW;
        this.state.bTW = this.state.bTC | this.state.bTW;
        this.state.bSI = this.state.bRY & this.state.bSI;
        this.state.bSI = this.state.bTQ ^ this.state.bSI;
        this.state.bRJ = this.state.bRY & this.state.bRJ;
        this.state.bRJ = this.state.bRI & ~this.state.bRJ;
        // bUr ends as bTC | (bSI ^ (bRI & ~(bUe ^ (bRY & ~bUr)))), combining the new bSI with the
        // carried-over bUr.
        this.state.bUr = this.state.bRY & ~this.state.bUr;
        this.state.bUr = this.state.bUe ^ this.state.bUr;
        this.state.bUr = this.state.bRI & ~this.state.bUr;
        this.state.bUr = this.state.bSI ^ this.state.bUr;
        this.state.bUr = this.state.bTC | this.state.bUr;
        this.state.bSi = this.state.bRY & ~this.state.bSi;
        this.state.bSi = this.state.bTP ^ this.state.bSi;
        // bTT and then bUr absorb the bSi result before bUr is folded into bRp, which then pairs
        // with bRT below.
        this.state.bTT = this.state.bSi ^ this.state.bTT;
        this.state.bUr = this.state.bTT ^ this.state.bUr;
        this.state.bRp = this.state.bUr ^ this.state.bRp;
        // bSL still holds bRN & bRx, so it becomes bRp & ~(bRN & bRx).
        this.state.bSL = this.state.bRp & ~this.state.bSL;
        // These steps split bRp and bRT into their combinations. Worked with bRp=1100 and
        // bRT=1010: bUr=0100, bTT=1110, bSi=bTT & ~bRT=0100 (always equal to bUr), bTP=1000,
        // bSI=0010. The bSr block reuses these values.
        this.state.bUr = this.state.bRp & ~this.state.bRT;
        this.state.bTT = this.state.bRT | this.state.bRp;
        this.state.bSi = this.state.bTT & ~this.state.bRT;
        this.state.bTP = this.state.bRp & this.state.bRT;
        this.state.bSI = this.state.bRT & ~this.state.bRp;
        // bSJ = bTk ^ (bRY & bSJ) then joins bUd, which ends as (bTC | (bSJ ^ bUd)) ^ bTo, with
        // bTo from the next group.
        this.state.bSJ = this.state.bRY & this.state.bSJ;
        this.state.bSJ = this.state.bTk ^ this.state.bSJ;
        this.state.bUd = this.state.bSJ ^ this.state.bUd;
        this.state.bUd = this.state.bTC | this.state.bUd;
        // bTo ends as bRv ^ (bRI & (bTu ^ (bRY & ~bTo))), using bRv as rewritten above.
        this.state.bTo = this.state.bRY & ~this.state.bTo;
        this.state.bTo = this.state.bTu ^ this.state.bTo;
        this.state.bTo = this.state.bRI & this.state.bTo;
        this.state.bTo = this.state.bRv ^ this.state.bTo;
        this.state.bUd = this.state.bTo ^ this.state.bUd;
        // bSd absorbs the result and is read afterwards only as a mask over the bSl-driven steps;
        // bSP is masked by it at once.
        this.state.bSd = this.state.bUd ^ this.state.bSd;
        this.state.bSP = this.state.bSd & ~this.state.bSP;
        this.state.bUs = this.state.bRY & this.state.bUs;
        this.state.bUs = this.state.bRR ^ this.state.bUs;
        this.state.bUs = this.state.bRI & this.state.bUs;
        // bUs ends as bTn ^ (bRI & (bRR ^ (bRY & bUs))), with bTn holding bUe ^ bRY from earlier.
        this.state.bUs = this.state.bTn ^ this.state.bUs;
        this.state.bTU = this.state.bRY & ~this.state.bTU;
        this.state.bTU = this.state.bTw ^ this.state.bTU;
        // These six steps give bSD = bUs ^ ((bTU ^ (bRI & ~(bSz ^ (bRY & ~bSD)))) & ~bTC), which
        // is then folded into bUn.
        this.state.bSD = this.state.bRY & ~this.state.bSD;
        this.state.bSD = this.state.bSz ^ this.state.bSD;
        this.state.bSD = this.state.bRI & ~this.state.bSD;
        this.state.bSD = this.state.bTU ^ this.state.bSD;
        this.state.bSD = this.state.bSD & ~this.state.bTC;
        this.state.bSD = this.state.bUs ^ this.state.bSD;
        // bUn absorbs bSD, and bSD is at once reused to hold bUn | bTM, which is next read much
        // further down when bTZ is folded into it.
        this.state.bUn = this.state.bSD ^ this.state.bUn;
        this.state.bSD = this.state.bUn | this.state.bTM;
        // bRl = bTQ ^ (bRl & ~bRY) reads bTQ's pre-call value, since bTQ is rewritten from bRU
        // shortly after; the chain then lands in bRD.
        this.state.bRl = this.state.bRl & ~this.state.bRY;
        this.state.bRl = this.state.bTQ ^ this.state.bRl;
        this.state.bRJ = this.state.bRl ^ this.state.bRJ;
        this.state.bTW = this.state.bRJ ^ this.state.bTW;
        this.state.bRD = this.state.bTW ^ this.state.bRD;
        // bRB = bTJ ^ (bTv & ~(bRB & ~bRi)) uses bRi as cleared earlier and bTv before its update;
        // the result flows through bTG into bRU, which drives most of the steps until bRL takes
        // over.
        this.state.bRB = this.state.bRB & ~this.state.bRi;
        this.state.bRB = this.state.bTv & ~this.state.bRB;
        this.state.bRB = this.state.bTJ ^ this.state.bRB;
        this.state.bTG = this.state.bRB ^ this.state.bTG;
        this.state.bRU = this.state.bTG ^ this.state.bRU;
        // bTG = bRZ ^ (bRU & ~bSw) is then split by bSk: bRB keeps bTG & ~bSk and bTG becomes bSk
        // | bTG. bRB must be taken first because the OR overwrites its source.
        this.state.bTG = this.state.bRU & ~this.state.bSw;
        this.state.bTG = this.state.bRZ ^ this.state.bTG;
        this.state.bRB = this.state.bTG & ~this.state.bSk;
        this.state.bTG = this.state.bSk | this.state.bTG;
        // bTJ = bUj ^ bRU feeds both a bSk-masked copy in bTW and an XOR into bTp.
        this.state.bTJ = this.state.bUj ^ this.state.bRU;
        this.state.bTW = this.state.bTJ & ~this.state.bSk;
        this.state.bTp = this.state.bTJ ^ this.state.bTp;
        this.state.bRJ = this.state.bTD ^ this.state.bRU;
        this.state.bRJ = this.state.bRJ & ~this.state.bSk;
        this.state.bRl = this.state.bRU & this.state.bUq;
        this.state.bRl = this.state.bRZ ^ this.state.bRl;
        // Reads the carried-over bSS before it is reused to hold bRU & bUq further on.
        this.state.bSS = this.state.bSS | this.state.bRU;
        this.state.bSS = this.state.bRz ^ this.state.bSS;
        this.state.bTV = this.state.bRU | this.state.bTV;
        this.state.bTV = this.state.bTi ^ this.state.bTV;
        this.state.bTV = this.state.bTK | this.state.bTV;
        // bTi first carries bSn ^ bRU into bTe, then is reused as bUj ^ (bRU & ~bUq).
        this.state.bTi = this.state.bSn ^ this.state.bRU;
        this.state.bTe = this.state.bTi ^ this.state.bTe;
        this.state.bTi = this.state.bRU & ~this.state.bUq;
        this.state.bTi = this.state.bUj ^ this.state.bTi;
        this.state.bSU = this.state.bSU | this.state.bRU;
        this.state.bSU = this.state.bTa ^ this.state.bSU;
        this.state.bRz = this.state.bSy | this.state.bRU;
        this.state.bRz = this.state.bTK | this.state.bRz;
        // bTQ now becomes bRU & bRZ, replacing the pre-call value read in the bRY block; it is
        // read twice before being reassigned from bTM and bRr.
        this.state.bTQ = this.state.bRU & this.state.bRZ;
        this.state.bUs = this.state.bTQ & ~this.state.bSk;
        // bRM ^ (bRU & bRM) equals bRM & ~bRU. Worked: bRU=1100 and bRM=1010 give 1000 ^ 1010 =
        // 0010.
        this.state.bTU = this.state.bRU & this.state.bRM;
        this.state.bTU = this.state.bRM ^ this.state.bTU;
        this.state.bTW = this.state.bTU ^ this.state.bTW;
        // bTU is reused after its previous value was folded into bTW; it now holds bRZ ^ (bRU &
        // ~bSV), with bSV still carrying its pre-call contents.
        this.state.bTU = this.state.bRU & ~this.state.bSV;
        this.state.bTU = this.state.bRZ ^ this.state.bTU;
        this.state.bRB = this.state.bTU ^ this.state.bRB;
        this.state.bRB = this.state.bSG | this.state.bRB;
        this.state.bTY = this.state.bRU & this.state.bTY;
        this.state.bTY = this.state.bTE ^ this.state.bTY;
        // The chain folds bTL, bSW, bTr and bTe into bTU under the masks bTK and bSm, and the
        // result is XORed into bTq, which later masks several bTv-derived words.
        this.state.bTU = this.state.bTL & ~this.state.bRU;
        this.state.bTU = this.state.bSW ^ this.state.bTU;
        this.state.bTU = this.state.bTU & ~this.state.bTK;
        this.state.bTU = this.state.bTr ^ this.state.bTU;
        this.state.bTU = this.state.bSm & ~this.state.bTU;
        this.state.bTU = this.state.bTe ^ this.state.bTU;
        this.state.bTq = this.state.bTU ^ this.state.bTq;
        // bTU starts over as bRU & bRM & ~bSk; the value from the previous chain was consumed by
        // the XOR into bTq just above.
        this.state.bTU = this.state.bRU & this.state.bRM;
        this.state.bTU = this.state.bTU & ~this.state.bSk;
        // bTe is built in stages: bSk and bSG clear bits, bTi and bRl are XORed in, and finally
        // bSc forces bits on, so where bSc is all ones bTe ends all ones whatever the earlier
        // stages gave.
        this.state.bTe = this.state.bRU & ~this.state.bRM;
        this.state.bTe = this.state.bRZ ^ this.state.bTe;
        this.state.bTe = this.state.bTe & ~this.state.bSk;
        this.state.bTe = this.state.bTi ^ this.state.bTe;
        this.state.bTe = this.state.bTe & ~this.state.bSG;
        this.state.bTe = this.state.bRl ^ this.state.bTe;
        this.state.bTe = this.state.bSc | this.state.bTe;
        // bRz here still holds bTK | bSy | bRU from above; XOR with bRU & bTE and masking by bSm
        // give its new value.
        this.state.bRl = this.state.bRU & this.state.bTE;
        this.state.bRz = this.state.bRl ^ this.state.bRz;
        this.state.bRz = this.state.bSm & this.state.bRz;
        // bRl = bTR ^ (bRU & ~bUq) serves both bTi = bSk | bRl and the XOR into bTU, and is read
        // again when bTD is built.
        this.state.bRl = this.state.bRU & ~this.state.bUq;
        this.state.bRl = this.state.bTR ^ this.state.bRl;
        this.state.bTi = this.state.bSk | this.state.bRl;
        this.state.bTU = this.state.bRl ^ this.state.bTU;
        // bUc ends as bSS ^ ((bSR ^ (bUc | bRU)) & ~bTK), where bSS still holds bRz ^ (bSS | bRU)
        // with bRz's pre-call value.
        this.state.bUc = this.state.bUc | this.state.bRU;
        this.state.bUc = this.state.bSR ^ this.state.bUc;
        this.state.bUc = this.state.bUc & ~this.state.bTK;
        this.state.bUc = this.state.bSS ^ this.state.bUc;
        // bSS is then reused as bTR ^ (bRU & bUq) and passed on into bRJ.
        this.state.bSS = this.state.bRU & this.state.bUq;
        this.state.bSS = this.state.bTR ^ this.state.bSS;
        this.state.bRJ = this.state.bSS ^ this.state.bRJ;
        this.state.bRJ = this.state.bSG | this.state.bRJ;
        this.state.bRJ = this.state.bTW ^ this.state.bRJ;
        this.state.bRJ = this.state.bRJ | this.state.bSc;
        // bTW's earlier value was consumed by bRJ above; it is now reset to bTR ^ (bRU & bUj) and
        // kept for bUa.
        this.state.bTW = this.state.bRU & this.state.bUj;
        this.state.bTW = this.state.bTR ^ this.state.bTW;
        // bSv is used twice: first as bSA ^ (bRU & bSv) folded into bTV, then reset to bUj ^ (bRU
        // & ~bTR) and folded into bUa, bUs and bSV.
        this.state.bSv = this.state.bRU & this.state.bSv;
        this.state.bSv = this.state.bSA ^ this.state.bSv;
        this.state.bTV = this.state.bSv ^ this.state.bTV;
        this.state.bSv = this.state.bRU & ~this.state.bTR;
        this.state.bSv = this.state.bUj ^ this.state.bSv;
        this.state.bUa = this.state.bSv ^ this.state.bUa;
        this.state.bUs = this.state.bSv ^ this.state.bUs;
        this.state.bUs = this.state.bUs & ~this.state.bSG;
        // bSn is built from its own pre-call value ORed with bRU, combined with bSA, bTK, bSU, bSm
        // and bTV, and the result lands in bSh.
        this.state.bSn = this.state.bSn | this.state.bRU;
        this.state.bSn = this.state.bSA ^ this.state.bSn;
        this.state.bSn = this.state.bTK | this.state.bSn;
        this.state.bSn = this.state.bSU ^ this.state.bSn;
        this.state.bSn = this.state.bSm & this.state.bSn;
        this.state.bSn = this.state.bTV ^ this.state.bSn;
        this.state.bSh = this.state.bSn ^ this.state.bSh;
        // bSn restarts as bSV ^ (bRU & bRM), which still reads bSV's pre-call value; bSV itself is
        // overwritten on the next step, so these two steps cannot swap.
        this.state.bSn = this.state.bRU & this.state.bRM;
        this.state.bSn = this.state.bSV ^ this.state.bSn;
        this.state.bSV = this.state.bSk & ~this.state.bSn;
        this.state.bSV = this.state.bSv ^ this.state.bSV;
        this.state.bSV = this.state.bSV & ~this.state.bSG;
        this.state.bSV = this.state.bTU ^ this.state.bSV;
        this.state.bSV = this.state.bSc | this.state.bSV;
        this.state.bSn = this.state.bSk | this.state.bSn;
        this.state.bSn = this.state.bTQ ^ this.state.bSn;
        this.state.bSn = this.state.bSG | this.state.bSn;
        this.state.bSn = this.state.bUa ^ this.state.bSn;
        this.state.bSn = this.state.bSn & ~this.state.bSc;
        // bUa = bTW ^ (bSk | (bRU & ~bSw)) flows through bRB and bTe into bRr; bSw still holds its
        // pre-call value here.
        this.state.bUa = this.state.bRU & ~this.state.bSw;
        this.state.bUa = this.state.bSk | this.state.bUa;
        this.state.bUa = this.state.bTW ^ this.state.bUa;
        this.state.bRB = this.state.bUa ^ this.state.bRB;
        this.state.bTe = this.state.bRB ^ this.state.bTe;
        this.state.bRr = this.state.bTe ^ this.state.bRr;
        // bTe = bRr ^ bTM; bUa and bTQ both receive bTM & ~bRr; and bTU = bRr ^ (bTM & bRr)
        // reduces to bRr & ~bTM. Worked with bRr=1100 and bTM=1010: bTe=0110, bUa=bTQ=0010,
        // bTU=0100.
        this.state.bTe = this.state.bRr ^ this.state.bTM;
        this.state.bRB = this.state.bTe & ~this.state.bSt;
        this.state.bUa = this.state.bTM & ~this.state.bRr;
        this.state.bTW = this.state.bUa & this.state.bSt;
        this.state.bTQ = this.state.bTM & ~this.state.bRr;
        this.state.bTU = this.state.bTM & this.state.bRr;
        this.state.bTU = this.state.bRr ^ this.state.bTU;
        this.state.bRB = this.state.bTU ^ this.state.bRB;
        this.state.bRB = this.state.bST & ~this.state.bRB;
        // Reads bTL's pre-call value once more before the chain rewrites it; the result lands in
        // bSl, which then selects among the bRN-derived words computed at the top of the method.
        this.state.bTL = this.state.bRU & ~this.state.bTL;
        this.state.bTL = this.state.bTE ^ this.state.bTL;
        this.state.bTL = this.state.bTK | this.state.bTL;
        this.state.bTL = this.state.bTY ^ this.state.bTL;
        this.state.bTL = this.state.bSm & ~this.state.bTL;
        this.state.bTL = this.state.bUc ^ this.state.bTL;
        this.state.bSl = this.state.bTL ^ this.state.bSl;
        // bTS still holds bRN & (bRV ^ bSt); ANDing with bSl and the following steps combine it
        // with bUf, bSd, bUF and bST before the result is XORed into bSQ.
        this.state.bTS &= this.state.bSl;
        this.state.bTS = this.state.bUf ^ this.state.bTS;
        this.state.bTS = this.state.bSd & ~this.state.bTS;
        // bUF still holds bRV & ~(bSt & ~bRN); OR with bSl and XOR with bUf give the word folded
        // into bSP.
        this.state.bUF = this.state.bSl | this.state.bUF;
        this.state.bUF = this.state.bUf ^ this.state.bUF;
        this.state.bSP = this.state.bUF ^ this.state.bSP;
        // bSo still holds bRV & ~bRN from the top of the method.
        this.state.bSo = this.state.bSo & ~this.state.bSl;
        this.state.bSo = this.state.bTZ ^ this.state.bSo;
        this.state.bSo = this.state.bSd & this.state.bSo;
        this.state.bUF = this.state.bUG & this.state.bSl;
        this.state.bUF = this.state.bUm ^ this.state.bUF;
        this.state.bTS = this.state.bUF ^ this.state.bTS;
        this.state.bTS = this.state.bST & ~this.state.bTS;
        this.state.bTS = this.state.bSP ^ this.state.bTS;
        this.state.bSQ = this.state.bTS ^ this.state.bSQ;
        // bTS is reused as bSt ^ (bSl & bTZ), with bTZ holding the value folded in near the top.
        this.state.bTS = this.state.bSl & this.state.bTZ;
        this.state.bTS = this.state.bSt ^ this.state.bTS;
        // bUN still holds bUK ^ bRV; the chain ends with an XOR of bSm, and this bUN is the one
        // later paired with bRE.
        this.state.bUN = this.state.bSl & ~this.state.bUN;
        this.state.bUN = this.state.bRq ^ this.state.bUN;
        this.state.bUN = this.state.bSd & ~this.state.bUN;
        // bUK still holds bRN & ~bSt, so this step keeps only the bits set in bSl and bRN but
        // clear in bSt.
        this.state.bUK = this.state.bUK & this.state.bSl;
        this.state.bUK = this.state.bUI ^ this.state.bUK;
        this.state.bUK = this.state.bSd & ~this.state.bUK;
        this.state.bUK = this.state.bTS ^ this.state.bUK;
        // bUJ still holds bUK ^ (bRV & ~bRN) at this point.
        this.state.bTS = this.state.bUJ & this.state.bSl;
        this.state.bTS = this.state.bUL ^ this.state.bTS;
        this.state.bTS = this.state.bSd & this.state.bTS;
        this.state.bUL = this.state.bSl | this.state.bSt;
        this.state.bUL = this.state.bSZ ^ this.state.bUL;
        this.state.bUI = this.state.bSl & ~this.state.bSZ;
        this.state.bUI = this.state.bUh ^ this.state.bUI;
        this.state.bUI = this.state.bSd & this.state.bUI;
        this.state.bUI = this.state.bUL ^ this.state.bUI;
        this.state.bUM = this.state.bUM & ~this.state.bSl;
        this.state.bUM = this.state.bTZ ^ this.state.bUM;
        this.state.bUG = this.state.bSl & ~this.state.bUG;
        this.state.bUG = this.state.bSt ^ this.state.bUG;
        this.state.bUN = this.state.bUG ^ this.state.bUN;
        this.state.bUN = this.state.bST & ~this.state.bUN;
        this.state.bUN = this.state.bUI ^ this.state.bUN;
        this.state.bUN = this.state.bUN ^ this.state.bSm;
        this.state.bUE = this.state.bSl & ~this.state.bUE;
        this.state.bUE = this.state.bSZ ^ this.state.bUE;
        this.state.bSo = this.state.bUE ^ this.state.bSo;
        // bRA still holds bRV & bSt & bRN; the chain merges it with bSe, bTS, bST and bUK and ends
        // in bRs.
        this.state.bRA = this.state.bRA & this.state.bSl;
        this.state.bRA = this.state.bSe ^ this.state.bRA;
        this.state.bTS = this.state.bRA ^ this.state.bTS;
        this.state.bTS = this.state.bST & ~this.state.bTS;
        this.state.bTS = this.state.bUK ^ this.state.bTS;
        this.state.bRs = this.state.bTS ^ this.state.bRs;
        // bUJ is gated by bSl, bSd and bST in turn and then XORed into bTC. bTC was read as a mask
        // in the bRY block before this point and is read again in the bRI block after it, so those
        // two groups see different values.
        this.state.bUJ = this.state.bUJ & this.state.bSl;
        this.state.bUJ = this.state.bUH ^ this.state.bUJ;
        this.state.bUJ = this.state.bSd & ~this.state.bUJ;
        this.state.bUJ = this.state.bUM ^ this.state.bUJ;
        this.state.bUJ = this.state.bST & this.state.bUJ;
        this.state.bUJ = this.state.bSo ^ this.state.bUJ;
        this.state.bTC = this.state.bUJ ^ this.state.bTC;
        // bTa = (bSy ^ (bRU & ~bTa)) & ~bTK uses bSy's pre-call value; only then is bSy reset to
        // bTJ ^ (bSk & (bTR ^ (bRU & ~bRM))).
        this.state.bTa = this.state.bRU & ~this.state.bTa;
        this.state.bTa = this.state.bSy ^ this.state.bTa;
        this.state.bTa = this.state.bTa & ~this.state.bTK;
        this.state.bSy = this.state.bRU & ~this.state.bRM;
        this.state.bSy = this.state.bTR ^ this.state.bSy;
        this.state.bSy = this.state.bSy & this.state.bSk;
        this.state.bSy = this.state.bTJ ^ this.state.bSy;
        // bTJ is reset to bTD ^ (bRU & ~bUq) and threaded through bTi, bUs and bSn into bTH. The
        // bRi step near the top read bTH's pre-call value, while the later steps in the bTv block
        // see this update.
        this.state.bTJ = this.state.bRU & ~this.state.bUq;
        this.state.bTJ = this.state.bTD ^ this.state.bTJ;
        this.state.bTi = this.state.bTJ ^ this.state.bTi;
        this.state.bUs = this.state.bTi ^ this.state.bUs;
        this.state.bSn = this.state.bUs ^ this.state.bSn;
        this.state.bTH = this.state.bSn ^ this.state.bTH;
        // bTD reads its pre-call value once more here; the chain through bSV then lands in bTz.
        this.state.bTD = this.state.bRU & this.state.bTD;
        this.state.bTD = this.state.bRM ^ this.state.bTD;
        this.state.bTD = this.state.bSk | this.state.bTD;
        this.state.bTD = this.state.bRl ^ this.state.bTD;
        this.state.bTD = this.state.bTD & ~this.state.bSG;
        this.state.bTD = this.state.bSy ^ this.state.bTD;
        this.state.bSV = this.state.bTD ^ this.state.bSV;
        this.state.bTz = this.state.bSV ^ this.state.bTz;
        this.state.bSV = this.state.bTz | this.state.bRP;
        this.state.bTD = this.state.bUg & ~this.state.bTz;
        // bSw and bTF are both read with their pre-call values here; the result reaches bSr
        // through bTG and bRJ, and bSr drives the next forty steps.
        this.state.bSw = this.state.bRU & ~this.state.bSw;
        this.state.bSw = this.state.bTF ^ this.state.bSw;
        this.state.bTG = this.state.bSw ^ this.state.bTG;
        this.state.bTG = this.state.bSG | this.state.bTG;
        this.state.bTG = this.state.bTp ^ this.state.bTG;
        this.state.bRJ = this.state.bTG ^ this.state.bRJ;
        this.state.bSr = this.state.bRJ ^ this.state.bSr;
        this.state.bRJ = this.state.bSr & ~this.state.bRp;
        this.state.bTG = this.state.bSr & this.state.bRp;
        this.state.bTG = this.state.bRT ^ this.state.bTG;
        this.state.bTp = this.state.bSr & this.state.bTP;
        this.state.bSw = this.state.bSr & this.state.bRp;
        this.state.bSw = this.state.bTT ^ this.state.bSw;
        this.state.bTF = this.state.bRN & ~this.state.bSr;
        this.state.bSy = this.state.bSr & ~this.state.bRx;
        this.state.bRl = this.state.bSr & this.state.bSI;
        this.state.bRl = this.state.bTP ^ this.state.bRl;
        this.state.bSn = this.state.bSr & ~this.state.bRp;
        this.state.bSn = this.state.bTP ^ this.state.bSn;
        this.state.bUs = this.state.bSr & ~this.state.bRT;
        this.state.bUs = this.state.bTT ^ this.state.bUs;
        this.state.bTi = this.state.bSi ^ this.state.bSr;
        // bTJ = bSr | bRN gives bTR = bTJ & ~bRN = bSr & ~bRN, and bUM = bSr & bRN gives bUH = bRN
        // & ~bSr. Worked with bSr=1100 and bRN=1010: bTJ=1110, bTR=0100, bUM=1000, bUH=0010.
        this.state.bTJ = this.state.bSr | this.state.bRN;
        this.state.bTR = this.state.bTJ & ~this.state.bRN;
        this.state.bUJ = this.state.bRx | this.state.bTJ;
        this.state.bSo = this.state.bTJ & ~this.state.bRx;
        this.state.bUM = this.state.bSr & this.state.bRN;
        this.state.bUH = this.state.bRN & ~this.state.bUM;
        this.state.bTS = this.state.bUH & ~this.state.bRx;
        this.state.bUK = this.state.bRx | this.state.bUH;
        this.state.bRA = this.state.bTT ^ this.state.bSr;
        this.state.bSe = this.state.bSr & this.state.bRp;
        this.state.bUE = this.state.bSr ^ this.state.bRN;
        this.state.bSZ = this.state.bSr & ~this.state.bTP;
        this.state.bSZ = this.state.bRp ^ this.state.bSZ;
        this.state.bSi = this.state.bSr & ~this.state.bSi;
        this.state.bSi = this.state.bRT ^ this.state.bSi;
        this.state.bUI = this.state.bSr & this.state.bSI;
        this.state.bUI = this.state.bRp ^ this.state.bUI;
        this.state.bUG = this.state.bSr & ~this.state.bRN;
        this.state.bUG = this.state.bUG & ~this.state.bRx;
        this.state.bTZ = this.state.bSr & this.state.bUr;
        this.state.bTZ = this.state.bTP ^ this.state.bTZ;
        this.state.bUL = this.state.bSr & this.state.bRp;
        this.state.bUL = this.state.bTP ^ this.state.bUL;
        // bTP held bRp & bRT up to the previous step; only after that last read is it reset to bTr
        // ^ (bRU & ~bRM) and passed through bTa and bRz into bRL.
        this.state.bTP = this.state.bRU & ~this.state.bRM;
        this.state.bTP = this.state.bTr ^ this.state.bTP;
        this.state.bTa = this.state.bTP ^ this.state.bTa;
        this.state.bRz = this.state.bTa ^ this.state.bRz;
        this.state.bRL = this.state.bRz ^ this.state.bRL;
        // bRL now selects between words built from bSr: each X & ~bRL step keeps X only where bRL
        // is 0, and bSj and bSb mask the results before they land in bRk, bUl and bRm.
        this.state.bRz = this.state.bRL & ~this.state.bRp;
        this.state.bRz = this.state.bTG ^ this.state.bRz;
        this.state.bUI = this.state.bUI & ~this.state.bRL;
        this.state.bUI = this.state.bRA ^ this.state.bUI;
        // bTp still holds bSr & bRp & bRT here.
        this.state.bRA = this.state.bTp & ~this.state.bRL;
        this.state.bRA = this.state.bRT ^ this.state.bRA;
        this.state.bRA = this.state.bRA & ~this.state.bSj;
        this.state.bTZ = this.state.bTZ & ~this.state.bRL;
        this.state.bTZ = this.state.bSe ^ this.state.bTZ;
        this.state.bTT = this.state.bTT | this.state.bRL;
        this.state.bTT = this.state.bSw ^ this.state.bTT;
        this.state.bTT = this.state.bTT & ~this.state.bSj;
        this.state.bSw = this.state.bUL & ~this.state.bRL;
        this.state.bSw = this.state.bSI ^ this.state.bSw;
        this.state.bSw = this.state.bSw & ~this.state.bSj;
        this.state.bSI = this.state.bUr & ~this.state.bRL;
        this.state.bSI = this.state.bUL ^ this.state.bSI;
        this.state.bSI = this.state.bSI & ~this.state.bSj;
        this.state.bSI = this.state.bTZ ^ this.state.bSI;
        this.state.bSI = this.state.bSb & ~this.state.bSI;
        this.state.bTZ = this.state.bRL & ~this.state.bRp;
        this.state.bTZ = this.state.bUr ^ this.state.bTZ;
        this.state.bUr = this.state.bRl & ~this.state.bRL;
        this.state.bUr = this.state.bSi ^ this.state.bUr;
        this.state.bSw = this.state.bUr ^ this.state.bSw;
        this.state.bSw = this.state.bSb & ~this.state.bSw;
        this.state.bUr = this.state.bRD & ~this.state.bRL;
        this.state.bSi = this.state.bRL | this.state.bTi;
        this.state.bSi = this.state.bSi & ~this.state.bSj;
        this.state.bUs = this.state.bUs | this.state.bRL;
        this.state.bUs = this.state.bSn ^ this.state.bUs;
        this.state.bUs = this.state.bSj | this.state.bUs;
        this.state.bUs = this.state.bRz ^ this.state.bUs;
        this.state.bSI = this.state.bUs ^ this.state.bSI;
        this.state.bRk = this.state.bSI ^ this.state.bRk;
        this.state.bSI = this.state.bRL & this.state.bRJ;
        this.state.bSI = this.state.bSI & ~this.state.bSj;
        this.state.bSI = this.state.bTZ ^ this.state.bSI;
        this.state.bSI = this.state.bSb & ~this.state.bSI;
        this.state.bTZ = this.state.bSZ & ~this.state.bRL;
        this.state.bTZ = this.state.bTG ^ this.state.bTZ;
        this.state.bSi = this.state.bTZ ^ this.state.bSi;
        this.state.bSw = this.state.bSi ^ this.state.bSw;
        this.state.bUl = this.state.bSw ^ this.state.bUl;
        this.state.bTp = this.state.bRL & ~this.state.bTp;
        this.state.bTp = this.state.bSZ ^ this.state.bTp;
        this.state.bRA = this.state.bTp ^ this.state.bRA;
        this.state.bTi = this.state.bRL & ~this.state.bTi;
        this.state.bTi = this.state.bTG ^ this.state.bTi;
        this.state.bTT = this.state.bTi ^ this.state.bTT;
        this.state.bTT = this.state.bSb & ~this.state.bTT;
        this.state.bTT = this.state.bRA ^ this.state.bTT;
        this.state.bRm = this.state.bTT ^ this.state.bRm;
        // bRJ still holds bSr & ~bRp; this chain ends in bRE.
        this.state.bRJ = this.state.bRL & this.state.bRJ;
        this.state.bRJ = this.state.bRl ^ this.state.bRJ;
        this.state.bRJ = this.state.bSj | this.state.bRJ;
        this.state.bRJ = this.state.bUI ^ this.state.bRJ;
        this.state.bSI = this.state.bRJ ^ this.state.bSI;
        this.state.bRE = this.state.bSI ^ this.state.bRE;
        // bUN and bRE are split into their combinations. Worked with bUN=1100 and bRE=1010:
        // bSI=1110, bRJ=0110, bUI=0100, bRl=bUI | bRE=1110, bTT=0010, bRA=bRE & ~bTT=1000,
        // bTi=1000. bRl always equals bSI, and bRA always equals bTi.
        this.state.bSI = this.state.bUN | this.state.bRE;
        this.state.bRJ = this.state.bUN ^ this.state.bRE;
        this.state.bUI = this.state.bUN & ~this.state.bRE;
        this.state.bRl = this.state.bUI | this.state.bRE;
        this.state.bTT = this.state.bRE & ~this.state.bUN;
        this.state.bRA = this.state.bRE & ~this.state.bTT;
        this.state.bTi = this.state.bRE & this.state.bUN;
        // bSB ^= bRi uses bRi as cleared by bTH near the top; the chain passes through bTv, which
        // still has its pre-call value, and ends in bSa.
        this.state.bSB = this.state.bRi ^ this.state.bSB;
        this.state.bTs = this.state.bSB ^ this.state.bTs;
        this.state.bTs = this.state.bTv & ~this.state.bTs;
        this.state.bTs = this.state.bSY ^ this.state.bTs;
        this.state.bTg = this.state.bTs ^ this.state.bTg;
        this.state.bSa = this.state.bTg ^ this.state.bSa;
        // bTs and bTg both end as bSa & ~bTK & ~bTA; bTs must be read from bTg before bTg is
        // masked in place.
        this.state.bTg = this.state.bSa & ~this.state.bTK;
        this.state.bTs = this.state.bTg & ~this.state.bTA;
        this.state.bTg = this.state.bTg & ~this.state.bTA;
        // bSY = bTK | bSa, and bSB = bSY ^ (bTA | bSY) reduces to bTA & ~bSY. Worked: bSY=1100 and
        // bTA=1010 give 1110 ^ 1100 = 0010.
        this.state.bSY = this.state.bTK | this.state.bSa;
        this.state.bSB = this.state.bTA | this.state.bSY;
        this.state.bSB = this.state.bSY ^ this.state.bSB;
        this.state.bSM = this.state.bSB ^ this.state.bSM;
        this.state.bSM = this.state.bRS | this.state.bSM;
        this.state.bSB = this.state.bSY & ~this.state.bTK;
        this.state.bSB = this.state.bTA | this.state.bSB;
        // bTg is bSa & ~bTK & ~bTA at this point; XOR with bSY, masking under bSm and XOR with bTK
        // give the value folded into bUo.
        this.state.bTg = this.state.bSY ^ this.state.bTg;
        this.state.bTg = this.state.bSm & ~this.state.bTg;
        this.state.bTg = this.state.bTK ^ this.state.bTg;
        this.state.bUo = this.state.bTg ^ this.state.bUo;
        this.state.bUo = this.state.bTm | this.state.bUo;
        // bTg is reset to bTK & ~bSa and read three times: for bTd, for a second bTd masked by bTA
        // and bSm, and for bSY ^ (bTg & ~bTA), which lands in bTf.
        this.state.bTg = this.state.bTK & ~this.state.bSa;
        this.state.bTd = this.state.bTg ^ this.state.bTd;
        this.state.bTd = this.state.bSm & this.state.bTd;
        this.state.bSM = this.state.bTd ^ this.state.bSM;
        this.state.bSM = this.state.bSM & ~this.state.bTm;
        this.state.bTd = this.state.bTg & ~this.state.bTA;
        this.state.bTd = this.state.bTd & ~this.state.bSm;
        this.state.bTd = this.state.bRS | this.state.bTd;
        this.state.bTg = this.state.bTg & ~this.state.bTA;
        this.state.bTg = this.state.bSY ^ this.state.bTg;
        this.state.bTf = this.state.bTg ^ this.state.bTf;
        this.state.bTf = this.state.bRS | this.state.bTf;
        // bRi's earlier value was last read when it was folded into bSB; bRi is now reset to bSY ^
        // (bTA | (bSa ^ bTK)), and bTG to bSm & ~bRi.
        this.state.bTg = this.state.bSa ^ this.state.bTK;
        this.state.bRi = this.state.bTA | this.state.bTg;
        this.state.bRi = this.state.bSY ^ this.state.bRi;
        this.state.bTG = this.state.bSm & ~this.state.bRi;
        this.state.bTs = this.state.bTg ^ this.state.bTs;
        this.state.bTs = this.state.bSm | this.state.bTs;
        // bTp = bSa & bTK; bSw = bTp ^ (bTA | bTp) reduces to bTA & ~bTp by the same cancellation
        // as bSB above.
        this.state.bTp = this.state.bSa & this.state.bTK;
        this.state.bSC = this.state.bTp ^ this.state.bSC;
        this.state.bSC = this.state.bRS | this.state.bSC;
        this.state.bSZ = this.state.bTp & ~this.state.bTA;
        this.state.bSZ = this.state.bSY ^ this.state.bSZ;
        this.state.bSZ = this.state.bRS | this.state.bSZ;
        this.state.bSw = this.state.bTA | this.state.bTp;
        this.state.bSw = this.state.bTp ^ this.state.bSw;
        this.state.bUp = this.state.bSw ^ this.state.bUp;
        this.state.bUp = this.state.bRS | this.state.bUp;
        this.state.bSw = this.state.bTp & this.state.bSm;
        this.state.bSi = this.state.bTA | this.state.bTp;
        this.state.bSi = this.state.bTg ^ this.state.bSi;
        this.state.bSw = this.state.bSi ^ this.state.bSw;
        this.state.bTd = this.state.bSw ^ this.state.bTd;
        // bSw is reset to bTK & ~bTp, which equals bTK & ~bSa; both bSi and bTZ OR it with bTA
        // before being combined.
        this.state.bSw = this.state.bTK & ~this.state.bTp;
        this.state.bSi = this.state.bTA | this.state.bSw;
        this.state.bSi = this.state.bSm & ~this.state.bSi;
        this.state.bTZ = this.state.bTA | this.state.bSw;
        this.state.bTZ = this.state.bSY ^ this.state.bTZ;
        this.state.bSi = this.state.bTZ ^ this.state.bSi;
        this.state.bSZ = this.state.bSi ^ this.state.bSZ;
        this.state.bSZ = this.state.bSZ & ~this.state.bTm;
        // bSB, holding bTA | (bSY & ~bTK), takes bSw; the chain through bUi, bSC and bUo ends in
        // bRF, which drives the steps that follow.
        this.state.bSB = this.state.bSw ^ this.state.bSB;
        this.state.bUi = this.state.bSB ^ this.state.bUi;
        this.state.bSC = this.state.bUi ^ this.state.bSC;
        this.state.bUo = this.state.bSC ^ this.state.bUo;
        this.state.bRF = this.state.bUo ^ this.state.bRF;
        // bTR still holds bSr & ~bRN, so bUo = bTR ^ bRF; bUi = bUo ^ (bUo & bRx) reduces to bUo &
        // ~bRx before bRp masks it.
        this.state.bUo = this.state.bTR ^ this.state.bRF;
        this.state.bSC = this.state.bRx | this.state.bUo;
        this.state.bUi = this.state.bUo & this.state.bRx;
        this.state.bUi = this.state.bUo ^ this.state.bUi;
        this.state.bUi = this.state.bRp & ~this.state.bUi;
        // bUM still holds bSr & bRN, and bTJ still holds bSr | bRN.
        this.state.bUo = this.state.bRF & ~this.state.bUM;
        this.state.bUo = this.state.bTJ ^ this.state.bUo;
        this.state.bSy = this.state.bUo ^ this.state.bSy;
        this.state.bSy = this.state.bRp & ~this.state.bSy;
        this.state.bSw = this.state.bRF & this.state.bUE;
        this.state.bSw = this.state.bTJ ^ this.state.bSw;
        this.state.bSw = this.state.bRx | this.state.bSw;
        this.state.bSi = this.state.bRF & ~this.state.bTJ;
        this.state.bSi = this.state.bTF ^ this.state.bSi;
        this.state.bSC = this.state.bSi ^ this.state.bSC;
        this.state.bSC = this.state.bRp & ~this.state.bSC;
        this.state.bSi = this.state.bRF & this.state.bSr;
        this.state.bSw = this.state.bSi ^ this.state.bSw;
        this.state.bSC = this.state.bSw ^ this.state.bSC;
        this.state.bSC = this.state.bRV & this.state.bSC;
        this.state.bSw = this.state.bRF & ~this.state.bUM;
        this.state.bSw = this.state.bTF ^ this.state.bSw;
        this.state.bUG = this.state.bSw ^ this.state.bUG;
        this.state.bSy = this.state.bUG ^ this.state.bSy;
        this.state.bSy = this.state.bRV & this.state.bSy;
        this.state.bUG = this.state.bRF & this.state.bSr;
        this.state.bUG = this.state.bRN ^ this.state.bUG;
        this.state.bTS = this.state.bUG ^ this.state.bTS;
        this.state.bTS = this.state.bRp & this.state.bTS;
        this.state.bUG = this.state.bRF & ~this.state.bTJ;
        this.state.bUG = this.state.bTR ^ this.state.bUG;
        this.state.bTS = this.state.bUG ^ this.state.bTS;
        this.state.bTS = this.state.bRV & ~this.state.bTS;
        this.state.bUE = this.state.bRF & ~this.state.bUE;
        this.state.bUE = this.state.bUM ^ this.state.bUE;
        this.state.bSo = this.state.bUE ^ this.state.bSo;
        this.state.bUE = this.state.bRF & this.state.bTJ;
        this.state.bUE = this.state.bUH ^ this.state.bUE;
        this.state.bUK = this.state.bUE ^ this.state.bUK;
        this.state.bUK = this.state.bRp & this.state.bUK;
        // bSN still holds bRx | bRN from the top of the method, and bSL holds bRp & ~(bRN & bRx);
        // both are folded into bTS, which then takes bTA before bTA's own update further down.
        this.state.bSN = this.state.bUE ^ this.state.bSN;
        this.state.bSL = this.state.bSN ^ this.state.bSL;
        this.state.bTS = this.state.bSL ^ this.state.bTS;
        this.state.bTS ^= this.state.bTA;
        // bSL = (bRF & bSr) ^ bSr reduces to bSr & ~bRF.
        this.state.bSL = this.state.bRF & this.state.bSr;
        this.state.bSL ^= this.state.bSr;
        this.state.bSL = this.state.bSL & this.state.bRx;
        this.state.bSL = this.state.bRp & ~this.state.bSL;
        this.state.bSL = this.state.bSo ^ this.state.bSL;
        // bTJ and bRF & ~bTJ share no set bits, so bSo = bTJ | bRF. Worked: bTJ=1100 and bRF=1010
        // give 0010 ^ 1100 = 1110.
        this.state.bSo = this.state.bRF & ~this.state.bTJ;
        this.state.bSo = this.state.bTJ ^ this.state.bSo;
        this.state.bUJ = this.state.bSo ^ this.state.bUJ;
        this.state.bUJ = this.state.bRp & this.state.bUJ;
        this.state.bUJ = this.state.bRV & ~this.state.bUJ;
        this.state.bUJ = this.state.bSL ^ this.state.bUJ;
        // bRO gets its update here; the bTy step near the top used its pre-call value.
        this.state.bRO = this.state.bUJ ^ this.state.bRO;
        // bUJ, bSL and bSo all receive bRO & ~bUl; bTJ = bRO ^ (bUl | bRO) reduces to bUl & ~bRO,
        // and bSN = bUl | bRO. Worked with bRO=1100 and bUl=1010: 0100, 0010 and 1110.
        this.state.bUJ = this.state.bRO & ~this.state.bUl;
        this.state.bSL = this.state.bRO & ~this.state.bUl;
        this.state.bSo = this.state.bRO & ~this.state.bUl;
        this.state.bTJ = this.state.bUl | this.state.bRO;
        this.state.bTJ = this.state.bRO ^ this.state.bTJ;
        this.state.bSN = this.state.bUl | this.state.bRO;
        // bUE = bTR ^ (bRF & ~bSr), and bTR is then reset to bUE ^ bRx; the chain ends in bSg,
        // whose pre-call value was read in the bRY block.
        this.state.bUE = this.state.bRF & ~this.state.bSr;
        this.state.bUE = this.state.bTR ^ this.state.bUE;
        this.state.bTR = this.state.bUE ^ this.state.bRx;
        this.state.bUK = this.state.bTR ^ this.state.bUK;
        this.state.bSy = this.state.bUK ^ this.state.bSy;
        this.state.bSg = this.state.bSy ^ this.state.bSg;
        // bSg and bRm are split into their combinations. Worked with bSg=1100 and bRm=1010:
        // bSy=1110, bUK=1000, bTR=0110, bUH=0010, bUM=bRm & ~bUH=1000, bUG=0100, bSw=bRm |
        // bUG=1110.
        this.state.bSy = this.state.bRm | this.state.bSg;
        this.state.bUK = this.state.bSg & this.state.bRm;
        this.state.bTR = this.state.bSg ^ this.state.bRm;
        this.state.bUH = this.state.bRm & ~this.state.bSg;
        this.state.bUM = this.state.bRm & ~this.state.bUH;
        this.state.bUG = this.state.bSg & ~this.state.bRm;
        this.state.bSw = this.state.bRm | this.state.bUG;
        // bUE is ORed with bRx and XORed with bUo, and the chain lands in bSk; the bRU block
        // masked with bSk's pre-call value.
        this.state.bUE = this.state.bRx | this.state.bUE;
        this.state.bUE = this.state.bUo ^ this.state.bUE;
        this.state.bUi = this.state.bUE ^ this.state.bUi;
        this.state.bSC = this.state.bUi ^ this.state.bSC;
        this.state.bSk = this.state.bSC ^ this.state.bSk;
        // bSB still holds the word folded into bUi above, and bRi still holds bSY ^ (bTA | (bSa ^
        // bTK)); bRS is still pre-call here.
        this.state.bSB = this.state.bSm | this.state.bSB;
        this.state.bSB = this.state.bRi ^ this.state.bSB;
        this.state.bSB = this.state.bSB & ~this.state.bRS;
        // bTp, still bSa & bTK, is ORed with bSm; the chain through bUp lands in bTv, which drives
        // a long run of the following steps.
        this.state.bTp = this.state.bSm | this.state.bTp;
        this.state.bUp = this.state.bTp ^ this.state.bUp;
        this.state.bUp = this.state.bTm | this.state.bUp;
        this.state.bUp = this.state.bTd ^ this.state.bUp;
        this.state.bTv = this.state.bUp ^ this.state.bTv;
        // bUp = bTv & ~bTM and bTd = bTv ^ (bUp & ~bRt); bSm and bRi both receive bUp & ~bUn.
        this.state.bUp = this.state.bTv & ~this.state.bTM;
        this.state.bTd = this.state.bUp & ~this.state.bRt;
        this.state.bTd = this.state.bTv ^ this.state.bTd;
        this.state.bTp = this.state.bUn | this.state.bTd;
        this.state.bTp = this.state.bTv ^ this.state.bTp;
        this.state.bTp = this.state.bRX | this.state.bTp;
        this.state.bSm = this.state.bUp & ~this.state.bUn;
        this.state.bRi = this.state.bUp & ~this.state.bUn;
        // bUk becomes bRj ^ (bTv & ~bUk) from the pre-call bRj and bUk, and bRj is then reset to
        // bTH & bUk; bTH here includes the update made from bSn.
        this.state.bUk = this.state.bTv & ~this.state.bUk;
        this.state.bUk = this.state.bRj ^ this.state.bUk;
        this.state.bRj = this.state.bTH & this.state.bUk;
        this.state.bSC = this.state.bTv | this.state.bSx;
        this.state.bSC = this.state.bSC & ~this.state.bTH;
        this.state.bSC = this.state.bUk ^ this.state.bSC;
        // bUk is reset to bTM & ~bTv; bUE and bUi derive from bUk & ~bRt, masked by or ORed with
        // bUn.
        this.state.bUk = this.state.bTM & ~this.state.bTv;
        this.state.bUi = this.state.bUk & ~this.state.bRt;
        this.state.bUE = this.state.bUi & ~this.state.bUn;
        this.state.bUi = this.state.bUn | this.state.bUi;
        this.state.bTI = this.state.bTv | this.state.bTI;
        this.state.bTI = this.state.bSu ^ this.state.bTI;
        this.state.bRj = this.state.bTI ^ this.state.bRj;
        // bTI = bTM | bTv; bSi, bTZ and bRz each start from bTI & ~bRt, and bSY = bTI & ~bTv
        // reduces to bTM & ~bTv. Worked with bTM=1100, bTv=1010 and bRt=0110: bTI=1110, bTI &
        // ~bRt=1000, bSY=0100.
        this.state.bTI = this.state.bTM | this.state.bTv;
        this.state.bUo = this.state.bRt | this.state.bTI;
        this.state.bTF = this.state.bUn | this.state.bTI;
        this.state.bTF = this.state.bTI ^ this.state.bTF;
        this.state.bSi = this.state.bTI & ~this.state.bRt;
        this.state.bSi = this.state.bTM ^ this.state.bSi;
        this.state.bRi = this.state.bSi ^ this.state.bRi;
        this.state.bRi = this.state.bRX | this.state.bRi;
        this.state.bSi = this.state.bTI & ~this.state.bRt;
        this.state.bTZ = this.state.bTI & ~this.state.bRt;
        this.state.bSY = this.state.bTI & ~this.state.bTv;
        this.state.bUs = this.state.bRt | this.state.bSY;
        this.state.bUs = this.state.bUp ^ this.state.bUs;
        this.state.bRz = this.state.bTI & ~this.state.bRt;
        this.state.bRz = this.state.bUn | this.state.bRz;
        this.state.bUu = this.state.bTv & this.state.bUu;
        this.state.bUu = this.state.bTH & ~this.state.bUu;
        // bSn = bTM & bTv, so bTa = bTv & ~bSn reduces to bTv & ~bTM.
        this.state.bSn = this.state.bTM & this.state.bTv;
        this.state.bUL = this.state.bSn & ~this.state.bRt;
        this.state.bUL = this.state.bTv ^ this.state.bUL;
        this.state.bSe = this.state.bUn | this.state.bUL;
        this.state.bUL = this.state.bUL & this.state.bUn;
        this.state.bUL = this.state.bTv ^ this.state.bUL;
        this.state.bUL = this.state.bRX | this.state.bUL;
        this.state.bTa = this.state.bTv & ~this.state.bSn;
        this.state.bTP = this.state.bRt | this.state.bTa;
        this.state.bTP = this.state.bTI ^ this.state.bTP;
        this.state.bUi = this.state.bTP ^ this.state.bUi;
        this.state.bTp = this.state.bUi ^ this.state.bTp;
        this.state.bTZ = this.state.bTa ^ this.state.bTZ;
        // bSD still holds bUn | bTM; after the XOR with bTZ it is cleared by bRX, XORed with bTF,
        // and its complement is masked by bTq.
        this.state.bSD = this.state.bTZ ^ this.state.bSD;
        this.state.bSD = this.state.bSD & ~this.state.bRX;
        this.state.bSD = this.state.bTF ^ this.state.bSD;
        this.state.bSD = this.state.bTq & ~this.state.bSD;
        this.state.bUE = this.state.bSn ^ this.state.bUE;
        this.state.bTF = this.state.bSn & ~this.state.bRt;
        this.state.bTF = this.state.bUk ^ this.state.bTF;
        this.state.bUk = this.state.bRt | this.state.bTv;
        this.state.bUk = this.state.bTI ^ this.state.bUk;
        this.state.bUk = this.state.bUn & ~this.state.bUk;
        this.state.bUk = this.state.bTv ^ this.state.bUk;
        this.state.bUk = this.state.bUk & ~this.state.bRX;
        // Clears the bits of bRo where the new bTv is set; bRo is next read when bTx is formed.
        this.state.bRo = this.state.bRo & ~this.state.bTv;
        this.state.bSE = this.state.bTv & this.state.bSE;
        this.state.bSE = this.state.bTc ^ this.state.bSE;
        this.state.bSE = this.state.bTH & this.state.bSE;
        this.state.bSE = this.state.bUC ^ this.state.bSE;
        this.state.bSE = this.state.bUn | this.state.bSE;
        this.state.bSE = this.state.bRj ^ this.state.bSE;
        // bRY is updated a second time here; the steps that follow read this newer value, while
        // the bRY block near the top read the value from its first update.
        this.state.bRY = this.state.bSE ^ this.state.bRY;
        // bUM holds bRm & bSg and bUG holds bSg & ~bRm at this point.
        this.state.bSE = this.state.bRY & ~this.state.bUM;
        this.state.bSE = this.state.bSg ^ this.state.bSE;
        this.state.bSE = this.state.bTC | this.state.bSE;
        this.state.bRj = this.state.bRY & ~this.state.bUG;
        // bUC = bTM ^ bTv is read several times below: masked by bRt, XORed into bUo and bSi, and
        // ORed with bUn.
        this.state.bUC = this.state.bTM ^ this.state.bTv;
        this.state.bTc = this.state.bUC & ~this.state.bRt;
        this.state.bTc = this.state.bSn ^ this.state.bTc;
        this.state.bSe = this.state.bTc ^ this.state.bSe;
        this.state.bUL = this.state.bSe ^ this.state.bUL;
        this.state.bUo = this.state.bUC ^ this.state.bUo;
        this.state.bRz = this.state.bUo ^ this.state.bRz;
        this.state.bRi = this.state.bRz ^ this.state.bRi;
        this.state.bSD = this.state.bRi ^ this.state.bSD;
        this.state.bRw = this.state.bSD ^ this.state.bRw;
        // bRw is paired with bUN, bRE and their combinations. bSD = bUN ^ (bRw & bUN) reduces to
        // bUN & ~bRw, and bSe = bUN ^ (bRw & ~bUN) reduces to bUN | bRw because the two operands
        // share no bits. Worked with bRw=1100 and bUN=1010: bSD=0010 and bSe=1110.
        this.state.bSD = this.state.bRw & this.state.bUN;
        this.state.bSD = this.state.bUN ^ this.state.bSD;
        // bSI still holds bUN | bRE here.
        this.state.bRi = this.state.bSI ^ this.state.bRw;
        this.state.bRz = this.state.bRw & this.state.bUN;
        this.state.bRz = this.state.bRE ^ this.state.bRz;
        this.state.bUo = this.state.bRw & this.state.bTT;
        this.state.bSe = this.state.bRw & ~this.state.bUN;
        this.state.bSe = this.state.bUN ^ this.state.bSe;
        this.state.bTc = this.state.bRw & this.state.bRE;
        this.state.bTc = this.state.bTT ^ this.state.bTc;
        this.state.bSn = this.state.bRw & this.state.bUI;
        this.state.bSn = this.state.bRl ^ this.state.bSn;
        this.state.bRl = this.state.bRw & this.state.bRl;
        this.state.bRl = this.state.bTi ^ this.state.bRl;
        this.state.bTI = this.state.bRw & ~this.state.bRJ;
        this.state.bTI = this.state.bTT ^ this.state.bTI;
        this.state.bTZ = this.state.bRw & ~this.state.bUN;
        this.state.bTZ = this.state.bRE ^ this.state.bTZ;
        this.state.bTa = this.state.bRw & ~this.state.bUN;
        this.state.bTa = this.state.bUI ^ this.state.bTa;
        this.state.bUi = this.state.bRw & this.state.bRJ;
        this.state.bUi = this.state.bRJ ^ this.state.bUi;
        this.state.bTP = this.state.bRw & ~this.state.bSI;
        this.state.bTP = this.state.bTi ^ this.state.bTP;
        this.state.bTi = this.state.bRw & this.state.bUN;
        this.state.bTi = this.state.bUI ^ this.state.bTi;
        // bUI, last read by the bRw steps above, is reset to bUp ^ (bUC & ~bRt) to rebuild bSm; it
        // is then rebuilt again from bUn | bUC and lands in bTj.
        this.state.bUI = this.state.bUC & ~this.state.bRt;
        this.state.bUI = this.state.bUp ^ this.state.bUI;
        this.state.bSm = this.state.bUI ^ this.state.bSm;
        this.state.bSm = this.state.bSm & ~this.state.bRX;
        this.state.bSm = this.state.bTq & ~this.state.bSm;
        this.state.bUI = this.state.bUn | this.state.bUC;
        this.state.bUI = this.state.bTd ^ this.state.bUI;
        this.state.bUI = this.state.bUI & ~this.state.bRX;
        this.state.bUI = this.state.bUE ^ this.state.bUI;
        this.state.bUI = this.state.bTq & this.state.bUI;
        this.state.bUI = this.state.bTp ^ this.state.bUI;
        this.state.bTj = this.state.bUI ^ this.state.bTj;
        this.state.bSi = this.state.bUC ^ this.state.bSi;
        this.state.bSi = this.state.bUn | this.state.bSi;
        this.state.bSi = this.state.bUs ^ this.state.bSi;
        this.state.bUk = this.state.bSi ^ this.state.bUk;
        this.state.bSm = this.state.bUk ^ this.state.bSm;
        // bRS absorbs its update here; the bSM, bTd, bTf and bSC steps above read its pre-call
        // value.
        this.state.bRS = this.state.bSm ^ this.state.bRS;
        // bUy is cleared where bTv is set; this value is read once when bUz is built, after which
        // bUy is reset from bRO and bSG.
        this.state.bUy = this.state.bUy & ~this.state.bTv;
        this.state.bSX = this.state.bTv & this.state.bSX;
        this.state.bSX = this.state.bTH & this.state.bSX;
        this.state.bTx = this.state.bTv & ~this.state.bTx;
        this.state.bTx = this.state.bUD ^ this.state.bTx;
        this.state.bTx = this.state.bTH & this.state.bTx;
        this.state.bTx = this.state.bRo ^ this.state.bTx;
        this.state.bTx = this.state.bUn | this.state.bTx;
        this.state.bUz = this.state.bTv & this.state.bUz;
        this.state.bUz = this.state.bTb ^ this.state.bUz;
        this.state.bUz = this.state.bTH & this.state.bUz;
        this.state.bUz = this.state.bUy ^ this.state.bUz;
        this.state.bUz = this.state.bUn | this.state.bUz;
        this.state.bUz = this.state.bSC ^ this.state.bUz;
        // bRU takes its second update here; no later step reads bRU.
        this.state.bRU = this.state.bUz ^ this.state.bRU;
        this.state.bUz = this.state.bUn | this.state.bTv;
        this.state.bUz = this.state.bTF ^ this.state.bUz;
        this.state.bUz = this.state.bRX | this.state.bUz;
        this.state.bUA = this.state.bTv & ~this.state.bUA;
        this.state.bUA = this.state.bSq ^ this.state.bUA;
        this.state.bSq = this.state.bRt | this.state.bTv;
        this.state.bSq = this.state.bUn | this.state.bSq;
        this.state.bSq = this.state.bSY ^ this.state.bSq;
        this.state.bUz = this.state.bSq ^ this.state.bUz;
        this.state.bUz = this.state.bTq & ~this.state.bUz;
        this.state.bUz = this.state.bUL ^ this.state.bUz;
        // bSG is updated here; the earlier bSG masks in the bRU block used its pre-call value. The
        // next steps form combinations of bSG, bRO and bUl.
        this.state.bSG = this.state.bUz ^ this.state.bSG;
        // bUz ends as bSG ^ (bUl | bRO | bSG), which equals (bUl | bRO) & ~bSG, while bUL keeps
        // bUl | bRO | bSG. Worked with bSG=1100, bRO=1010 and bUl=0001: bUL=1111 and bUz=0011.
        this.state.bUz = this.state.bRO | this.state.bSG;
        this.state.bUL = this.state.bUl | this.state.bUz;
        this.state.bUz = this.state.bUl | this.state.bUz;
        this.state.bUz = this.state.bSG ^ this.state.bUz;
        this.state.bSq = this.state.bSG ^ this.state.bRO;
        this.state.bSY = this.state.bUl | this.state.bSq;
        this.state.bTF = this.state.bSq & ~this.state.bUl;
        this.state.bSC = this.state.bSq ^ this.state.bUl;
        // bUy = bRO & ~bSG, so bTb = bRO & ~bUy reduces to bRO & bSG.
        this.state.bUy = this.state.bRO & ~this.state.bSG;
        this.state.bTb = this.state.bRO & ~this.state.bUy;
        this.state.bTb = this.state.bUl | this.state.bTb;
        this.state.bTb = this.state.bUy ^ this.state.bTb;
        this.state.bUJ = this.state.bUy ^ this.state.bUJ;
        this.state.bTF = this.state.bUy ^ this.state.bTF;
        this.state.bRo = this.state.bSG & this.state.bRO;
        this.state.bRo = this.state.bRo ^ this.state.bUl;
        this.state.bUD = this.state.bSG & ~this.state.bRO;
        this.state.bSm = this.state.bRO | this.state.bUD;
        this.state.bSY = this.state.bSm ^ this.state.bSY;
        this.state.bSm = this.state.bSm & ~this.state.bUl;
        this.state.bSm = this.state.bSG ^ this.state.bSm;
        this.state.bUk = this.state.bUl | this.state.bUD;
        this.state.bUk = this.state.bSq ^ this.state.bUk;
        this.state.bSq = this.state.bUD & ~this.state.bUl;
        this.state.bSo = this.state.bUD ^ this.state.bSo;
        this.state.bUx = this.state.bTv & ~this.state.bUx;
        this.state.bUx = this.state.bUg ^ this.state.bUx;
        this.state.bUx = this.state.bTH & ~this.state.bUx;
        this.state.bUx = this.state.bUA ^ this.state.bUx;
        this.state.bTx = this.state.bUx ^ this.state.bTx;
        // bRG is updated from the bTx chain; the bTX step near the top read its pre-call value.
        // The following steps pair the new bRG with the bSG, bRO and bUl combinations and mask by
        // bSQ.
        this.state.bRG = this.state.bTx ^ this.state.bRG;
        this.state.bUz = this.state.bUz & ~this.state.bRG;
        this.state.bUz = this.state.bSC ^ this.state.bUz;
        this.state.bTx = this.state.bTJ & this.state.bRG;
        this.state.bTx = this.state.bSN ^ this.state.bTx;
        this.state.bTx = this.state.bSQ & ~this.state.bTx;
        this.state.bSm = this.state.bRG | this.state.bSm;
        this.state.bSL = this.state.bRG & ~this.state.bSL;
        this.state.bSL = this.state.bSY ^ this.state.bSL;
        this.state.bTJ = this.state.bTJ & this.state.bRG;
        this.state.bTJ = this.state.bUL ^ this.state.bTJ;
        this.state.bTx = this.state.bTJ ^ this.state.bTx;
        this.state.bTJ = this.state.bUy & ~this.state.bRG;
        this.state.bTJ = this.state.bUy ^ this.state.bTJ;
        this.state.bTJ = this.state.bSQ & ~this.state.bTJ;
        this.state.bTJ = this.state.bSL ^ this.state.bTJ;
        this.state.bUk = this.state.bRG & ~this.state.bUk;
        this.state.bUk = this.state.bSC ^ this.state.bUk;
        this.state.bSN = this.state.bRG & ~this.state.bSN;
        this.state.bSN = this.state.bTF ^ this.state.bSN;
        this.state.bSN = this.state.bSQ & ~this.state.bSN;
        this.state.bSN = this.state.bSm ^ this.state.bSN;
        this.state.bUy = this.state.bRG & ~this.state.bUy;
        this.state.bUy = this.state.bSG ^ this.state.bUy;
        this.state.bUy = this.state.bSQ & ~this.state.bUy;
        this.state.bUy = this.state.bUz ^ this.state.bUy;
        this.state.bTb = this.state.bTb ^ this.state.bRG;
        this.state.bUz = this.state.bRG & ~this.state.bRo;
        this.state.bUz = this.state.bSG ^ this.state.bUz;
        this.state.bUz = this.state.bUz & this.state.bSQ;
        this.state.bUz = this.state.bTb ^ this.state.bUz;
        this.state.bRo = this.state.bRG | this.state.bRo;
        this.state.bRo = this.state.bSC ^ this.state.bRo;
        this.state.bRo = this.state.bSQ & ~this.state.bRo;
        this.state.bSC = this.state.bRO | this.state.bRG;
        this.state.bSo = this.state.bSo & this.state.bRG;
        this.state.bSo = this.state.bUJ ^ this.state.bSo;
        this.state.bSo = this.state.bSQ & ~this.state.bSo;
        this.state.bSo = this.state.bUk ^ this.state.bSo;
        this.state.bUk = this.state.bRG & ~this.state.bRO;
        this.state.bSq = this.state.bSq & this.state.bRG;
        this.state.bSq = this.state.bRO ^ this.state.bSq;
        this.state.bRo = this.state.bSq ^ this.state.bRo;
        this.state.bSq = this.state.bRG & ~this.state.bRO;
        // bUB reads its pre-call value; bSX, built from its own pre-call value under bTv and bTH,
        // absorbs it, is cleared by bUn, takes bUu and finally bSa.
        this.state.bUB = this.state.bTv & this.state.bUB;
        this.state.bUB = this.state.bTO ^ this.state.bUB;
        this.state.bSX = this.state.bUB ^ this.state.bSX;
        this.state.bSX = this.state.bSX & ~this.state.bUn;
        this.state.bSu = this.state.bTv & ~this.state.bSu;
        this.state.bSu = this.state.bUt ^ this.state.bSu;
        this.state.bUu = this.state.bSu ^ this.state.bUu;
        this.state.bSX = this.state.bUu ^ this.state.bSX;
        this.state.bSX = this.state.bSX ^ this.state.bSa;
        // bTA is rewritten only after every earlier read of its pre-call value; the chain ends in
        // bTt, which pairs with bRr, bTM and bSt below.
        this.state.bTA = this.state.bSa & ~this.state.bTA;
        this.state.bTA = this.state.bTg ^ this.state.bTA;
        this.state.bTs = this.state.bTA ^ this.state.bTs;
        this.state.bSB = this.state.bTs ^ this.state.bSB;
        this.state.bSZ = this.state.bSB ^ this.state.bSZ;
        this.state.bTt = this.state.bSZ ^ this.state.bTt;
        // bSZ = bRr & ~bTt, bTs = bTt & bRr and bTe = bTt & ~bRr, and bSZ is later reset to bTM &
        // ~(bRr | bTt). Worked with bTt=1100 and bRr=1010: 0010, 1000 and 0100, and with bTM=1111
        // the last gives 0001.
        this.state.bSZ = this.state.bRr & ~this.state.bTt;
        this.state.bSB = this.state.bTM & this.state.bSZ;
        this.state.bTs = this.state.bTt & this.state.bRr;
        this.state.bTg = this.state.bTM & this.state.bTs;
        this.state.bTg = this.state.bSZ ^ this.state.bTg;
        this.state.bTg = this.state.bSt | this.state.bTg;
        this.state.bSZ = this.state.bRr | this.state.bTt;
        this.state.bSZ = this.state.bTM & ~this.state.bSZ;
        this.state.bSZ = this.state.bSZ & this.state.bSt;
        this.state.bSZ = this.state.bTe ^ this.state.bSZ;
        this.state.bTe = this.state.bTt & ~this.state.bRr;
        this.state.bSa = this.state.bTM & this.state.bTe;
        this.state.bSa = this.state.bTe ^ this.state.bSa;
        this.state.bSa = this.state.bSa & this.state.bSt;
        this.state.bSB = this.state.bTe ^ this.state.bSB;
        this.state.bUu = this.state.bSt | this.state.bSB;
        this.state.bSB = this.state.bSB & this.state.bSt;
        this.state.bTe = this.state.bRr | this.state.bTe;
        this.state.bSu = this.state.bTM & this.state.bTe;
        this.state.bSu = this.state.bTs ^ this.state.bSu;
        this.state.bSB = this.state.bSu ^ this.state.bSB;
        this.state.bTe = this.state.bTe ^ this.state.bTM;
        this.state.bTe = this.state.bSt & this.state.bTe;
        this.state.bTe = this.state.bTU ^ this.state.bTe;
        this.state.bTe = this.state.bST & ~this.state.bTe;
        this.state.bTU = this.state.bTt & ~this.state.bSt;
        this.state.bTU = this.state.bUa ^ this.state.bTU;
        this.state.bTU = this.state.bST & ~this.state.bTU;
        this.state.bTU = this.state.bSB ^ this.state.bTU;
        this.state.bTU = this.state.bTU & ~this.state.bTq;
        this.state.bSB = this.state.bTt ^ this.state.bRr;
        this.state.bTW = this.state.bSB ^ this.state.bTW;
        this.state.bTW = this.state.bST & this.state.bTW;
        this.state.bTW = this.state.bSZ ^ this.state.bTW;
        this.state.bSZ = this.state.bTM & ~this.state.bSB;
        this.state.bSZ = this.state.bRr ^ this.state.bSZ;
        this.state.bUa = this.state.bSt | this.state.bSZ;
        this.state.bSZ = this.state.bSt | this.state.bSZ;
        this.state.bSu = this.state.bTM & ~this.state.bSB;
        this.state.bSu = this.state.bTt ^ this.state.bSu;
        this.state.bSZ = this.state.bSu ^ this.state.bSZ;
        this.state.bSZ = this.state.bST & ~this.state.bSZ;
        this.state.bSZ = this.state.bUu ^ this.state.bSZ;
        this.state.bSZ = this.state.bSZ & ~this.state.bTq;
        this.state.bUu = this.state.bTM & ~this.state.bSB;
        this.state.bUu = this.state.bSt | this.state.bUu;
        this.state.bTs = this.state.bTM & ~this.state.bTt;
        this.state.bTs = this.state.bSB ^ this.state.bTs;
        this.state.bTs = this.state.bTs ^ this.state.bSt;
        // bTQ still holds bTM & ~bRr; XOR with bTt and the chain through bTg, bRB and bSZ end in
        // bRM.
        this.state.bTQ = this.state.bTt ^ this.state.bTQ;
        this.state.bTg = this.state.bTQ ^ this.state.bTg;
        this.state.bRB = this.state.bTg ^ this.state.bRB;
        this.state.bSZ = this.state.bRB ^ this.state.bSZ;
        this.state.bRM = this.state.bSZ ^ this.state.bRM;
        // bRz has its bits cleared where the new bRM is set; the bRU block read bRM's pre-call
        // value throughout.
        this.state.bRz = this.state.bRz & ~this.state.bRM;
        this.state.bSZ = this.state.bST & this.state.bTQ;
        this.state.bSZ = this.state.bTs ^ this.state.bSZ;
        this.state.bTU = this.state.bSZ ^ this.state.bTU;
        // bRW is updated; its pre-call value fed bUO and bTy near the top. The next steps form
        // combinations of bRW, bRG and bRO.
        this.state.bRW = this.state.bTU ^ this.state.bRW;
        this.state.bTU = this.state.bRW ^ this.state.bRG;
        this.state.bSZ = this.state.bRO | this.state.bRW;
        this.state.bSZ = this.state.bTU ^ this.state.bSZ;
        // bTs = bRW & ~bRG; bRB and bTg both get bTs & ~bRO; and bUt = bRG | bTs reduces to bRG |
        // bRW. Worked with bRW=1100 and bRG=1010: bTs=0100 and bUt=1110.
        this.state.bTs = this.state.bRW & ~this.state.bRG;
        this.state.bRB = this.state.bTs & ~this.state.bRO;
        this.state.bTg = this.state.bTs & ~this.state.bRO;
        this.state.bUt = this.state.bRG | this.state.bTs;
        this.state.bUB = this.state.bUt & ~this.state.bRO;
        this.state.bTO = this.state.bUt & ~this.state.bRO;
        this.state.bTO = this.state.bRG ^ this.state.bTO;
        this.state.bSq = this.state.bTs ^ this.state.bSq;
        this.state.bUJ = this.state.bTs & ~this.state.bRO;
        this.state.bUJ = this.state.bRG ^ this.state.bUJ;
        this.state.bTb = this.state.bRW | this.state.bRG;
        this.state.bSC = this.state.bTb ^ this.state.bSC;
        this.state.bTb = this.state.bRW & ~this.state.bRO;
        // bSm = bRG & ~bRW, so bTF = bRG & ~bSm reduces to bRG & bRW.
        this.state.bSm = this.state.bRG & ~this.state.bRW;
        this.state.bTg = this.state.bSm ^ this.state.bTg;
        this.state.bTF = this.state.bRG & ~this.state.bSm;
        this.state.bUB = this.state.bTF ^ this.state.bUB;
        this.state.bSL = this.state.bRO | this.state.bTF;
        this.state.bSL = this.state.bSm ^ this.state.bSL;
        this.state.bUL = this.state.bSm & ~this.state.bRO;
        this.state.bUL = this.state.bUt ^ this.state.bUL;
        this.state.bUt = this.state.bSm ^ this.state.bRO;
        // bSY = bRW ^ (bRW & ~bRO) reduces to bRW & bRO.
        this.state.bSY = this.state.bRW & ~this.state.bRO;
        this.state.bSY = this.state.bRW ^ this.state.bSY;
        this.state.bUx = this.state.bRW & this.state.bRG;
        this.state.bUx = this.state.bUx & ~this.state.bRO;
        this.state.bUx = this.state.bTF ^ this.state.bUx;
        this.state.bUa = this.state.bTQ ^ this.state.bUa;
        this.state.bUa = this.state.bST & this.state.bUa;
        this.state.bUu = this.state.bTQ ^ this.state.bUu;
        this.state.bUa = this.state.bUu ^ this.state.bUa;
        this.state.bUa = this.state.bUa | this.state.bTq;
        this.state.bUa = this.state.bTW ^ this.state.bUa;
        this.state.bRu = this.state.bUa ^ this.state.bRu;
        this.state.bUa = this.state.bTM & this.state.bTt;
        this.state.bUa = this.state.bSB ^ this.state.bUa;
        this.state.bSB = this.state.bSt & this.state.bUa;
        this.state.bSB = this.state.bTQ ^ this.state.bSB;
        this.state.bTe = this.state.bSB ^ this.state.bTe;
        this.state.bUa = this.state.bSt & ~this.state.bUa;
        this.state.bUa = this.state.bSu ^ this.state.bUa;
        this.state.bUa = this.state.bST & this.state.bUa;
        this.state.bUa = this.state.bSa ^ this.state.bUa;
        this.state.bUa = this.state.bTq | this.state.bUa;
        this.state.bUa = this.state.bTe ^ this.state.bUa;
        // bRI is updated here; it masked the bRY block near the top with its pre-call value. The
        // following steps combine it with bRm, bRY and the bSg and bRm combinations.
        this.state.bRI = this.state.bUa ^ this.state.bRI;
        // bUa = bRm ^ (bRI & bRm) reduces to bRm & ~bRI before bRY masks it.
        this.state.bUa = this.state.bRI & this.state.bRm;
        this.state.bUa = this.state.bRm ^ this.state.bUa;
        this.state.bUa = this.state.bRY & ~this.state.bUa;
        this.state.bTe = this.state.bRI & this.state.bUG;
        this.state.bTe = this.state.bRm ^ this.state.bTe;
        // bSa and bTe both receive bRY & ~bTe computed from the same bTe; bSa must be written
        // first because the second step overwrites its source.
        this.state.bSa = this.state.bRY & ~this.state.bTe;
        this.state.bTe = this.state.bRY & ~this.state.bTe;
        this.state.bSu = this.state.bRm ^ this.state.bRI;
        this.state.bSu = this.state.bRY & ~this.state.bSu;
        // bSB = bTR ^ (bRI & bTR) reduces to bTR & ~bRI.
        this.state.bSB = this.state.bRI & this.state.bTR;
        this.state.bSB = this.state.bTR ^ this.state.bSB;
        this.state.bTQ = this.state.bRY & ~this.state.bRI;
        this.state.bTW = this.state.bRI & this.state.bRm;
        this.state.bTW = this.state.bUM ^ this.state.bTW;
        this.state.bTW = this.state.bRY & ~this.state.bTW;
        this.state.bUu = this.state.bRI & ~this.state.bUG;
        this.state.bUu = this.state.bUH ^ this.state.bUu;
        this.state.bTQ = this.state.bUu ^ this.state.bTQ;
        this.state.bUa = this.state.bUu ^ this.state.bUa;
        this.state.bUa = this.state.bUa & ~this.state.bTC;
        this.state.bUu = this.state.bRI & ~this.state.bRm;
        this.state.bUu = this.state.bUH ^ this.state.bUu;
        this.state.bUu = this.state.bRY & this.state.bUu;
        this.state.bTF = this.state.bRI & this.state.bUH;
        this.state.bTF = this.state.bUH ^ this.state.bTF;
        this.state.bUA = this.state.bRI & ~this.state.bUH;
        this.state.bUA = this.state.bSg ^ this.state.bUA;
        this.state.bSu = this.state.bUA ^ this.state.bSu;
        this.state.bSu = this.state.bSu & ~this.state.bTC;
        // bSy still holds bRm | bSg, so the result is bTQ ^ (bTC | (bRI & ~(bRm | bSg) & ~bRY)).
        this.state.bSy = this.state.bRI & ~this.state.bSy;
        this.state.bSy = this.state.bSy & ~this.state.bRY;
        this.state.bSy = this.state.bTC | this.state.bSy;
        this.state.bSy = this.state.bTQ ^ this.state.bSy;
        this.state.bTQ = this.state.bRI & this.state.bSg;
        this.state.bTQ = this.state.bUM ^ this.state.bTQ;
        this.state.bTQ = this.state.bRY & ~this.state.bTQ;
        this.state.bUA = this.state.bRI & this.state.bRm;
        this.state.bUA = this.state.bRY & ~this.state.bUA;
        this.state.bUA = this.state.bSB ^ this.state.bUA;
        this.state.bUA = this.state.bUA & ~this.state.bTC;
        // bUD = bRm ^ (bRI & ~bUH) enters bRj, which still holds bRY & ~bUG; the final XOR folds
        // that into bSE.
        this.state.bUD = this.state.bRI & ~this.state.bUH;
        this.state.bUD = this.state.bRm ^ this.state.bUD;
        this.state.bRj = this.state.bUD ^ this.state.bRj;
        this.state.bSE = this.state.bRj ^ this.state.bSE;
    }
}

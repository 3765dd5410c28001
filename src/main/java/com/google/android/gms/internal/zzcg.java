/*
 * Applies a fixed Boolean transformation to the words held in one shared zzby object. zzcg keeps
 * the zzby it was constructed with, and each call of b rewrites dozens of that object's fields
 * using only AND, OR, XOR and complement. Because nothing shifts, adds or rotates, every bit
 * position is computed from the same bit position of its inputs alone. Many fields first act as
 * scratch and later as results, so the statement order alone defines the output. The two byte
 * arrays passed to b play no part: all input and output travel through the zzby fields, which any
 * other code holding the same zzby sees.
 */
package com.google.android.gms.internal;

/**
 * Implements zzca's single operation, b. The class adds no state beyond its reference to the zzby,
 * so two zzcg instances built on the same zzby work on exactly the same words.
 */
final class zzcg implements zzca {
    /**
     * The only object b reads or writes. It is assigned once in the constructor and never
     * replaced, so each zzcg stays bound to one zzby for its whole life.
     */
    private zzby bVX;

    /**
     * No null check is made here. A null state only fails later, with a NullPointerException at
     * the first field access inside b.
     */
    zzcg(zzby state) {
        this.bVX = state;
    }

    // One bitsliced round over the shared state fields; the byte arrays are not read here.
    @Override
    public final void b(byte[] data, byte[] otherData) {
        // Every statement reads and writes bVX fields directly, with no local variables and no
        // locking. Two threads running b on the same zzby would therefore mix each other's scratch
        // values, so callers sharing a zzby must not run b concurrently. The byte arrays are never
        // written either. bTw is only scratch here: the next line folds it into bUb, and the line
        // after that overwrites it.
        this.bVX.bTw = this.bVX.bRL & (this.bVX.bSb ^ -1);
        this.bVX.bUb = this.bVX.bTw ^ this.bVX.bUb;
        // bTw gets a new value right after it is consumed. Moving the bUb update below this line
        // would fold the wrong word into bUb.
        this.bVX.bTw = this.bVX.bSj | this.bVX.bSb;
        this.bVX.bTw = this.bVX.bTh ^ this.bVX.bTw;
        this.bVX.bSS = this.bVX.bSb ^ this.bVX.bRL;
        this.bVX.bTT = this.bVX.bSS ^ this.bVX.bSj;
        // Throughout, x ^ -1 is the bitwise complement of x, so a & (b ^ -1) keeps the bits of a
        // where b is 0. Example with four low bits: bSS = 1100 and bSj = 1010 give a complement of
        // bSj ending in 0101, and the AND leaves 0100 in bSH.
        this.bVX.bSH = this.bVX.bSS & (this.bVX.bSj ^ -1);
        this.bVX.bTR = this.bVX.bSb & this.bVX.bRL;
        // With the next line this leaves bTS = bTR & bSj, because a ^ (a & ~b) equals a & b.
        // Example: bTR = 1110 and bSj = 0110 give bTR & ~bSj = 1000, then 1110 ^ 1000 = 0110,
        // which is exactly bTR & bSj.
        this.bVX.bTS = this.bVX.bTR & (this.bVX.bSj ^ -1);
        this.bVX.bTS = this.bVX.bTR ^ this.bVX.bTS;
        this.bVX.bUl = this.bVX.bSj | this.bVX.bTR;
        this.bVX.bUl = this.bVX.bTh ^ this.bVX.bUl;
        // Same expression as the bUl line two lines up, computed again because bUl has already
        // been folded with bTh. bTq keeps the plain OR until the update driven by the new bRT
        // further down.
        this.bVX.bTq = this.bVX.bSj | this.bVX.bTR;
        this.bVX.bTi = this.bVX.bRL & (this.bVX.bTR ^ -1);
        this.bVX.bSx = this.bVX.bSj | this.bVX.bTi;
        this.bVX.bSx = this.bVX.bTh ^ this.bVX.bSx;
        this.bVX.bUq = this.bVX.bTR & (this.bVX.bSj ^ -1);
        this.bVX.bUq = this.bVX.bSb ^ this.bVX.bUq;
        // Repeats the expression just stored in bUq, since bUq's copy was changed on the line
        // before. Each of the two fields then takes its own XOR partner (bSb for bUq, bRL for
        // bTH).
        this.bVX.bTH = this.bVX.bTR & (this.bVX.bSj ^ -1);
        this.bVX.bTH = this.bVX.bRL ^ this.bVX.bTH;
        // bRQ still holds its incoming value here. It is written only once in this call, much
        // further down, so every read of bRQ above that point sees the old word and every read
        // below it sees the new one.
        this.bVX.bSM = this.bVX.bSM & (this.bVX.bRQ ^ -1);
        this.bVX.bSM = this.bVX.bTd ^ this.bVX.bSM;
        this.bVX.bSC = this.bVX.bRQ | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bTe ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSg & (this.bVX.bSC ^ -1);
        this.bVX.bSC = this.bVX.bSM ^ this.bVX.bSC;
        // This is the first of many updates of the form field = value ^ field. The computed word
        // is XORed into a field that persists between calls instead of replacing it. The new bRp
        // is read again in the block driven by bRT, so this result feeds the rest of the call.
        this.bVX.bRp = this.bVX.bSC ^ this.bVX.bRp;
        this.bVX.bSC = this.bVX.bRI & this.bVX.bRQ;
        this.bVX.bSC = this.bVX.bRk ^ this.bVX.bSC;
        this.bVX.bTL = this.bVX.bSC ^ this.bVX.bTL;
        // A chain of accumulations: bTL, bSD, bSP and finally bRH each absorb the previous result.
        // bRH therefore ends up XORed with bSC ^ old bTL ^ old bSD ^ old bSP. Reordering these
        // lines changes which old values get included.
        this.bVX.bSD = this.bVX.bTL ^ this.bVX.bSD;
        this.bVX.bSP = this.bVX.bSD ^ this.bVX.bSP;
        this.bVX.bRH = this.bVX.bSP ^ this.bVX.bRH;
        // From here on bRH is its updated value. bSP, bSD and bTL are reused as scratch
        // immediately, so the values they accumulated just above survive only through bRH.
        this.bVX.bSP = this.bVX.bRz & (this.bVX.bRH ^ -1);
        this.bVX.bSD = this.bVX.bRH | this.bVX.bRz;
        // With the next line this gives bTL = bRH & ~bRz, by way of (a | b) ^ b. Example: bRH =
        // 0110 and bRz = 0011 give an OR of 0111, and XOR with bRz leaves 0100, the bits of bRH
        // not set in bRz.
        this.bVX.bTL = this.bVX.bRH | this.bVX.bRz;
        this.bVX.bTL = this.bVX.bRz ^ this.bVX.bTL;
        this.bVX.bTL = this.bVX.bRP & (this.bVX.bTL ^ -1);
        this.bVX.bTL = this.bVX.bTL & (this.bVX.bRr ^ -1);
        // bTk keeps its old value ORed with the new bRH. It is not a temporary: it is combined
        // with bUh further down and then persists.
        this.bVX.bTk = this.bVX.bRH | this.bVX.bTk;
        this.bVX.bTv = this.bVX.bTv & (this.bVX.bRQ ^ -1);
        this.bVX.bTv = this.bVX.bUh ^ this.bVX.bTv;
        this.bVX.bTK = this.bVX.bTv ^ this.bVX.bTK;
        this.bVX.bSn = this.bVX.bTK ^ this.bVX.bSn;
        // bSn was updated on the line before, and bTK now holds bSn & bRX. bTK is read several
        // more times below (for bTv, bUh and others) and is never written again in this call.
        this.bVX.bTK = this.bVX.bSn & this.bVX.bRX;
        this.bVX.bTZ = this.bVX.bTK ^ this.bVX.bTZ;
        this.bVX.bTZ = this.bVX.bTZ | this.bVX.bRl;
        this.bVX.bTZ = this.bVX.bSn ^ this.bVX.bTZ;
        this.bVX.bTv = this.bVX.bRP & this.bVX.bTK;
        this.bVX.bTv = this.bVX.bTK ^ this.bVX.bTv;
        this.bVX.bTg = this.bVX.bTv ^ this.bVX.bTg;
        this.bVX.bTg = this.bVX.bRH | this.bVX.bTg;
        this.bVX.bTv = this.bVX.bRX & (this.bVX.bTK ^ -1);
        // This line and the next compute the same word, bRP & ~bTv, into two fields, because each
        // copy follows its own path. The bSC copy is masked by bRl at once, while the bUh copy
        // waits until it is XORed with bSw.
        this.bVX.bUh = this.bVX.bRP & (this.bVX.bTv ^ -1);
        this.bVX.bSC = this.bVX.bRP & (this.bVX.bTv ^ -1);
        this.bVX.bSC = this.bVX.bRl & (this.bVX.bSC ^ -1);
        this.bVX.bSM = this.bVX.bTv ^ this.bVX.bRP;
        this.bVX.bTe = this.bVX.bRX & (this.bVX.bSn ^ -1);
        this.bVX.bTe = this.bVX.bRP & this.bVX.bTe;
        this.bVX.bTd = this.bVX.bRl & (this.bVX.bTe ^ -1);
        this.bVX.bTx = this.bVX.bSn ^ this.bVX.bTx;
        this.bVX.bSE = this.bVX.bTx | this.bVX.bRl;
        this.bVX.bSE = this.bVX.bRH | this.bVX.bSE;
        this.bVX.bSE = this.bVX.bTx ^ this.bVX.bSE;
        this.bVX.bSE = this.bVX.bSf | this.bVX.bSE;
        this.bVX.bTx = this.bVX.bRP & this.bVX.bSn;
        this.bVX.bSm = this.bVX.bTx & (this.bVX.bRl ^ -1);
        this.bVX.bTC = this.bVX.bSn & (this.bVX.bRX ^ -1);
        this.bVX.bUg = this.bVX.bTC ^ this.bVX.bUg;
        this.bVX.bTC = this.bVX.bRl & this.bVX.bUg;
        this.bVX.bTC = this.bVX.bRH | this.bVX.bTC;
        // bTQ = bSn | bRX is kept for later steps: it is read again for bTd and in the long bTC
        // chain, after bSw has been XORed with it and then overwritten.
        this.bVX.bTQ = this.bVX.bSn | this.bVX.bRX;
        this.bVX.bSw = this.bVX.bTQ ^ this.bVX.bSw;
        this.bVX.bSC = this.bVX.bSw ^ this.bVX.bSC;
        this.bVX.bTg = this.bVX.bSC ^ this.bVX.bTg;
        this.bVX.bTd = this.bVX.bTQ ^ this.bVX.bTd;
        this.bVX.bTd = this.bVX.bTd & (this.bVX.bRH ^ -1);
        this.bVX.bSC = this.bVX.bRl & (this.bVX.bSn ^ -1);
        // bSw is reassigned as bSn ^ bRX. Its accumulated value from a few lines up has already
        // been folded into bSC, so from here bSw is a fresh word feeding bSL, bTV, bUh, bTC and
        // bTW.
        this.bVX.bSw = this.bVX.bSn ^ this.bVX.bRX;
        this.bVX.bSL = this.bVX.bRP & this.bVX.bSw;
        this.bVX.bSL = this.bVX.bTv ^ this.bVX.bSL;
        this.bVX.bSL = this.bVX.bRl & (this.bVX.bSL ^ -1);
        this.bVX.bSL = this.bVX.bTx ^ this.bVX.bSL;
        this.bVX.bSL = this.bVX.bSL & (this.bVX.bRH ^ -1);
        this.bVX.bSL = this.bVX.bSm ^ this.bVX.bSL;
        this.bVX.bSL = this.bVX.bSf | this.bVX.bSL;
        this.bVX.bSL = this.bVX.bTg ^ this.bVX.bSL;
        // bTj absorbs the whole chain built in bSL. Much further down, bTj is read as a mask for
        // bTB, bTM, bTP, bTa, bTT and bSV, and those steps see this updated value.
        this.bVX.bTj = this.bVX.bSL ^ this.bVX.bTj;
        this.bVX.bTV = this.bVX.bSw ^ this.bVX.bTV;
        this.bVX.bTV = this.bVX.bTV ^ this.bVX.bRl;
        this.bVX.bUh = this.bVX.bSw ^ this.bVX.bUh;
        this.bVX.bUh = this.bVX.bUh & (this.bVX.bRl ^ -1);
        this.bVX.bUh = this.bVX.bSM ^ this.bVX.bUh;
        this.bVX.bTk = this.bVX.bUh ^ this.bVX.bTk;
        this.bVX.bUh = this.bVX.bRl & this.bVX.bSw;
        this.bVX.bUh = this.bVX.bSM ^ this.bVX.bUh;
        this.bVX.bTd = this.bVX.bUh ^ this.bVX.bTd;
        this.bVX.bUh = this.bVX.bRP & this.bVX.bSw;
        this.bVX.bUh = this.bVX.bTK ^ this.bVX.bUh;
        this.bVX.bUh = this.bVX.bUh | this.bVX.bRl;
        this.bVX.bUh = this.bVX.bUg ^ this.bVX.bUh;
        this.bVX.bTC = this.bVX.bUh ^ this.bVX.bTC;
        this.bVX.bTC = this.bVX.bTC & (this.bVX.bSf ^ -1);
        this.bVX.bTC = this.bVX.bTk ^ this.bVX.bTC;
        // bRi is updated from the bTC chain. From here it gates many words built on bRO and bRG,
        // so those later masks all use this new bRi.
        this.bVX.bRi = this.bVX.bTC ^ this.bVX.bRi;
        this.bVX.bTC = this.bVX.bRP & (this.bVX.bSw ^ -1);
        this.bVX.bTC = this.bVX.bTQ ^ this.bVX.bTC;
        this.bVX.bTC = this.bVX.bTC | this.bVX.bRl;
        this.bVX.bTC = this.bVX.bTe ^ this.bVX.bTC;
        this.bVX.bTC = this.bVX.bTC & (this.bVX.bRH ^ -1);
        this.bVX.bTC = this.bVX.bTV ^ this.bVX.bTC;
        this.bVX.bSE = this.bVX.bTC ^ this.bVX.bSE;
        this.bVX.bRw = this.bVX.bSE ^ this.bVX.bRw;
        this.bVX.bTW = this.bVX.bSw ^ this.bVX.bTW;
        this.bVX.bSC = this.bVX.bTW ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bRH | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bTZ ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSC | this.bVX.bSf;
        this.bVX.bSC = this.bVX.bTd ^ this.bVX.bSC;
        // bRS takes its update from bSC, and bSC is then rebuilt at once as bRo | bRS using the
        // new bRS. That bSC survives untouched until it is XORed with bSp in the block driven by
        // bSa.
        this.bVX.bRS = this.bVX.bSC ^ this.bVX.bRS;
        this.bVX.bSC = this.bVX.bRo | this.bVX.bRS;
        // A block that starts from bTI, bRA and the previous bSp and bSe. bSe is updated two lines
        // down and then selects the masks applied to bSA, bUc, bTJ, bSX, bTl, bTp and bTt.
        this.bVX.bSp = this.bVX.bTI | this.bVX.bSp;
        this.bVX.bSp = this.bVX.bRA ^ this.bVX.bSp;
        this.bVX.bSe = this.bVX.bSp ^ this.bVX.bSe;
        this.bVX.bSA = this.bVX.bSA & this.bVX.bSe;
        this.bVX.bSA = this.bVX.bTB ^ this.bVX.bSA;
        // Here the complement is taken of the field's own old value: bUc becomes bSe & ~old bUc.
        // The old contents act as a mask, not as data to be kept, and bTJ, bSX, bTl and bTt are
        // treated the same way.
        this.bVX.bUc = this.bVX.bSe & (this.bVX.bUc ^ -1);
        this.bVX.bUc = this.bVX.bTA ^ this.bVX.bUc;
        this.bVX.bUc = this.bVX.bUc & (this.bVX.bSQ ^ -1);
        this.bVX.bTJ = this.bVX.bSe & (this.bVX.bTJ ^ -1);
        this.bVX.bTJ = this.bVX.bUf ^ this.bVX.bTJ;
        this.bVX.bSX = this.bVX.bSe & (this.bVX.bSX ^ -1);
        this.bVX.bSX = this.bVX.bTs ^ this.bVX.bSX;
        this.bVX.bSX = this.bVX.bSQ | this.bVX.bSX;
        this.bVX.bSX = this.bVX.bSA ^ this.bVX.bSX;
        // bRT is updated here and read many times afterwards. A later line XORs into bRT again, so
        // the bRT left after a call carries both updates, and the steps in between see only the
        // first.
        this.bVX.bRT = this.bVX.bSX ^ this.bVX.bRT;
        this.bVX.bSX = this.bVX.bRT | this.bVX.bTh;
        this.bVX.bSX = this.bVX.bUj ^ this.bVX.bSX;
        this.bVX.bSX = this.bVX.bRp & (this.bVX.bSX ^ -1);
        this.bVX.bTT = this.bVX.bTT ^ this.bVX.bRT;
        this.bVX.bUj = this.bVX.bRT & (this.bVX.bTY ^ -1);
        this.bVX.bUj = this.bVX.bTS ^ this.bVX.bUj;
        this.bVX.bSA = this.bVX.bUj & this.bVX.bRp;
        this.bVX.bSA = this.bVX.bUj ^ this.bVX.bSA;
        this.bVX.bSA = this.bVX.bSr & (this.bVX.bSA ^ -1);
        // bTq was set near the top from bSj | bTR while bTR still held bSb & bRL. bTR is not
        // changed until the bRm block, so this read still uses that early bTR.
        this.bVX.bTq = this.bVX.bRT | this.bVX.bTq;
        this.bVX.bTq = this.bVX.bSH ^ this.bVX.bTq;
        this.bVX.bTq = this.bVX.bRp & this.bVX.bTq;
        this.bVX.bUl = this.bVX.bUl & (this.bVX.bRT ^ -1);
        this.bVX.bUl = this.bVX.bST ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bRp & (this.bVX.bUl ^ -1);
        this.bVX.bTw = this.bVX.bRT & (this.bVX.bTw ^ -1);
        this.bVX.bTw = this.bVX.bTY ^ this.bVX.bTw;
        this.bVX.bUl = this.bVX.bTw ^ this.bVX.bUl;
        this.bVX.bUk = this.bVX.bUk & (this.bVX.bRT ^ -1);
        this.bVX.bUk = this.bVX.bSj ^ this.bVX.bUk;
        this.bVX.bSX = this.bVX.bUk ^ this.bVX.bSX;
        this.bVX.bSX = this.bVX.bSr & this.bVX.bSX;
        this.bVX.bTS = this.bVX.bTS & (this.bVX.bRT ^ -1);
        this.bVX.bTS = this.bVX.bTR ^ this.bVX.bTS;
        this.bVX.bTS = this.bVX.bRp & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bTT ^ this.bVX.bTS;
        this.bVX.bSX = this.bVX.bTS ^ this.bVX.bSX;
        this.bVX.bRk = this.bVX.bSX ^ this.bVX.bRk;
        // This line, the next one and the bUk line all store the identical word bTN | bRk in bSX,
        // bTS and bUk. The copies are not interchangeable later: bUk is masked by bUb first, bSX
        // is XORed with bUl after bRG is updated, and bTS is XORed with bRG, each by a different
        // expression.
        this.bVX.bSX = this.bVX.bTN | this.bVX.bRk;
        this.bVX.bTS = this.bVX.bTN | this.bVX.bRk;
        this.bVX.bTT = this.bVX.bTN & (this.bVX.bRk ^ -1);
        this.bVX.bUk = this.bVX.bTN | this.bVX.bRk;
        // With the next line this gives bTw = (bRk | bTN) ^ bTN = bRk & ~bTN. Example: bRk = 0110
        // and bTN = 0011 give an OR of 0111 and an XOR result of 0100. bTw is then only read, as a
        // mask, until the last block rewrites it.
        this.bVX.bTw = this.bVX.bRk | this.bVX.bTN;
        this.bVX.bTw = this.bVX.bTN ^ this.bVX.bTw;
        // bTh still holds its incoming value, since it was only read above (for bTw, bUl, bSx and
        // bSX). It now becomes bRT | bTh folded with bUb, and this value is used once, in the bTR
        // chain, before bTh is reused as scratch.
        this.bVX.bTh = this.bVX.bRT | this.bVX.bTh;
        this.bVX.bTh = this.bVX.bUb ^ this.bVX.bTh;
        this.bVX.bSx = this.bVX.bRT | this.bVX.bSx;
        this.bVX.bSx = this.bVX.bTY ^ this.bVX.bSx;
        this.bVX.bTq = this.bVX.bSx ^ this.bVX.bTq;
        this.bVX.bSx = this.bVX.bRD & (this.bVX.bRT ^ -1);
        this.bVX.bTY = this.bVX.bTY & (this.bVX.bRT ^ -1);
        this.bVX.bTY = this.bVX.bUq ^ this.bVX.bTY;
        // A block driven by bRT, bRn, bRD and bRL. bUq starts as bRT | bRn, and the next two lines
        // copy bRD & bUq into bUb and bST before bUq is narrowed. Both copies therefore use the
        // wider value.
        this.bVX.bUq = this.bVX.bRT | this.bVX.bRn;
        this.bVX.bUb = this.bVX.bRD & this.bVX.bUq;
        this.bVX.bST = this.bVX.bRD & this.bVX.bUq;
        this.bVX.bUq = this.bVX.bUq & (this.bVX.bRn ^ -1);
        this.bVX.bUb = this.bVX.bUq ^ this.bVX.bUb;
        // bUb is masked by bRL here, built up further with bST and bTa, and finally XORed with
        // bSe. That last version serves as a mask throughout the block driven by the new bRG.
        this.bVX.bUb = this.bVX.bRL & (this.bVX.bUb ^ -1);
        this.bVX.bUq = this.bVX.bRD & (this.bVX.bRT ^ -1);
        this.bVX.bUj = this.bVX.bRD & this.bVX.bRT;
        this.bVX.bTs = this.bVX.bRn & (this.bVX.bRT ^ -1);
        this.bVX.bST = this.bVX.bTs ^ this.bVX.bST;
        this.bVX.bTf = this.bVX.bST ^ this.bVX.bTf;
        this.bVX.bTf = this.bVX.bSO & this.bVX.bTf;
        this.bVX.bTs = this.bVX.bRD & this.bVX.bTs;
        this.bVX.bTs = this.bVX.bRn ^ this.bVX.bTs;
        this.bVX.bST = this.bVX.bRT & this.bVX.bRn;
        this.bVX.bUj = this.bVX.bST ^ this.bVX.bUj;
        this.bVX.bUj = this.bVX.bRL & (this.bVX.bUj ^ -1);
        this.bVX.bUj = this.bVX.bTs ^ this.bVX.bUj;
        this.bVX.bUf = this.bVX.bRD & this.bVX.bST;
        this.bVX.bUf = this.bVX.bRL & (this.bVX.bUf ^ -1);
        this.bVX.bUf = this.bVX.bTy ^ this.bVX.bUf;
        this.bVX.bTf = this.bVX.bUf ^ this.bVX.bTf;
        // bUf and bTf are both taken from the same bTf. bUf must be computed first, because the
        // next line overwrites bTf with bTz & bTf.
        this.bVX.bUf = this.bVX.bTf | this.bVX.bTz;
        this.bVX.bTf = this.bVX.bTz & this.bVX.bTf;
        this.bVX.bTy = this.bVX.bRD & (this.bVX.bST ^ -1);
        this.bVX.bTy = this.bVX.bRL & (this.bVX.bTy ^ -1);
        this.bVX.bTA = this.bVX.bRD & (this.bVX.bST ^ -1);
        this.bVX.bTA = this.bVX.bRT ^ this.bVX.bTA;
        this.bVX.bTa = this.bVX.bTA ^ this.bVX.bTa;
        this.bVX.bTa = this.bVX.bSO & (this.bVX.bTa ^ -1);
        this.bVX.bUq = this.bVX.bST ^ this.bVX.bUq;
        this.bVX.bTA = this.bVX.bRL & this.bVX.bUq;
        this.bVX.bTA = this.bVX.bTs ^ this.bVX.bTA;
        this.bVX.bTA = this.bVX.bSO & (this.bVX.bTA ^ -1);
        this.bVX.bUq = this.bVX.bRL & this.bVX.bUq;
        this.bVX.bST = this.bVX.bRn & (this.bVX.bST ^ -1);
        this.bVX.bSx = this.bVX.bST ^ this.bVX.bSx;
        this.bVX.bUq = this.bVX.bSx ^ this.bVX.bUq;
        this.bVX.bUq = this.bVX.bSO & (this.bVX.bUq ^ -1);
        this.bVX.bUq = this.bVX.bUj ^ this.bVX.bUq;
        this.bVX.bST = this.bVX.bRD & (this.bVX.bST ^ -1);
        this.bVX.bST = this.bVX.bRT ^ this.bVX.bST;
        this.bVX.bUb = this.bVX.bST ^ this.bVX.bUb;
        this.bVX.bTa = this.bVX.bUb ^ this.bVX.bTa;
        this.bVX.bUb = this.bVX.bTa | this.bVX.bTz;
        this.bVX.bUb = this.bVX.bUq ^ this.bVX.bUb;
        this.bVX.bUb = this.bVX.bUb ^ this.bVX.bSe;
        this.bVX.bUk = this.bVX.bUb & (this.bVX.bUk ^ -1);
        this.bVX.bTa = this.bVX.bTz & this.bVX.bTa;
        this.bVX.bTa = this.bVX.bUq ^ this.bVX.bTa;
        // This is bRQ's only update in this call. Every read above used the old word, and
        // everything below, starting with bTa, reads this new one.
        this.bVX.bRQ = this.bVX.bTa ^ this.bVX.bRQ;
        this.bVX.bTa = this.bVX.bTw & (this.bVX.bRQ ^ -1);
        this.bVX.bTy = this.bVX.bST ^ this.bVX.bTy;
        this.bVX.bTA = this.bVX.bTy ^ this.bVX.bTA;
        this.bVX.bTf = this.bVX.bTA ^ this.bVX.bTf;
        this.bVX.bSi = this.bVX.bTf ^ this.bVX.bSi;
        this.bVX.bUf = this.bVX.bTA ^ this.bVX.bUf;
        this.bVX.bSs = this.bVX.bUf ^ this.bVX.bSs;
        // With the next line this reduces to bUf = bRi | bSs, since bRi ^ (bSs & ~bRi) adds
        // exactly the bits of bSs that bRi lacks. Example: bSs = 1010 and bRi = 0110 give 1000,
        // then 0110 ^ 1000 = 1110.
        this.bVX.bUf = this.bVX.bSs & (this.bVX.bRi ^ -1);
        this.bVX.bUf = this.bVX.bRi ^ this.bVX.bUf;
        this.bVX.bTA = this.bVX.bSs & this.bVX.bRi;
        this.bVX.bSS = this.bVX.bRT | this.bVX.bSS;
        this.bVX.bSS = this.bVX.bTH ^ this.bVX.bSS;
        this.bVX.bSS = this.bVX.bRp & (this.bVX.bSS ^ -1);
        this.bVX.bSS = this.bVX.bTY ^ this.bVX.bSS;
        this.bVX.bSA = this.bVX.bSS ^ this.bVX.bSA;
        this.bVX.bRE = this.bVX.bSA ^ this.bVX.bRE;
        this.bVX.bTc = this.bVX.bRT | this.bVX.bTc;
        this.bVX.bTc = this.bVX.bSH ^ this.bVX.bTc;
        this.bVX.bTc = this.bVX.bRp & (this.bVX.bTc ^ -1);
        this.bVX.bTc = this.bVX.bTi ^ this.bVX.bTc;
        this.bVX.bTc = this.bVX.bSr & (this.bVX.bTc ^ -1);
        this.bVX.bTc = this.bVX.bTq ^ this.bVX.bTc;
        this.bVX.bRm = this.bVX.bTc ^ this.bVX.bRm;
        // These lines derive masks from bRm, just updated, and bRC. bTc has the bits set in both,
        // bTi the bits only in bRm, bTY the bits set in exactly one, and bTH the bits set in
        // either. bTq and bSA both reach bRC & ~bRm by different expressions, and bTf reaches the
        // same value as bTi.
        this.bVX.bTc = this.bVX.bRm & this.bVX.bRC;
        this.bVX.bTq = this.bVX.bRC & (this.bVX.bTc ^ -1);
        this.bVX.bTi = this.bVX.bRm & (this.bVX.bRC ^ -1);
        this.bVX.bSH = this.bVX.bTi & (this.bVX.bRS ^ -1);
        this.bVX.bSA = this.bVX.bRC & (this.bVX.bRm ^ -1);
        this.bVX.bSS = this.bVX.bRS & this.bVX.bSA;
        this.bVX.bTY = this.bVX.bRm ^ this.bVX.bRC;
        this.bVX.bTH = this.bVX.bRC | this.bVX.bRm;
        this.bVX.bTf = this.bVX.bTH & (this.bVX.bRC ^ -1);
        // bTR changes here for the first time since the top of the method, becoming bRT | bTR.
        // Every earlier read of bTR used the bSb & bRL value.
        this.bVX.bTR = this.bVX.bRT | this.bVX.bTR;
        this.bVX.bTR = this.bVX.bTr ^ this.bVX.bTR;
        this.bVX.bTR = this.bVX.bTR & this.bVX.bRp;
        this.bVX.bTR = this.bVX.bTh ^ this.bVX.bTR;
        this.bVX.bTR = this.bVX.bTR & this.bVX.bSr;
        this.bVX.bTR = this.bVX.bUl ^ this.bVX.bTR;
        this.bVX.bRy = this.bVX.bTR ^ this.bVX.bRy;
        this.bVX.bTl = this.bVX.bSe & (this.bVX.bTl ^ -1);
        this.bVX.bTl = this.bVX.bRv ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bSQ | this.bVX.bTl;
        this.bVX.bTp = this.bVX.bSe & this.bVX.bTp;
        this.bVX.bTp = this.bVX.bTo ^ this.bVX.bTp;
        this.bVX.bUc = this.bVX.bTp ^ this.bVX.bUc;
        this.bVX.bRx = this.bVX.bUc ^ this.bVX.bRx;
        // bUc = bRx ^ bRV uses the bRx updated on the line before. It is read twice more before
        // being rebuilt from bTh and bSr.
        this.bVX.bUc = this.bVX.bRx ^ this.bVX.bRV;
        this.bVX.bTp = this.bVX.bUc & this.bVX.bRN;
        this.bVX.bTp = this.bVX.bUd ^ this.bVX.bTp;
        this.bVX.bSB = this.bVX.bTp ^ this.bVX.bSB;
        // bTp = bRx & ~bSr is the base for the next several lines. The order matters because bTp
        // itself is redefined as bRV | bTp only after all those reads.
        this.bVX.bTp = this.bVX.bRx & (this.bVX.bSr ^ -1);
        this.bVX.bUd = this.bVX.bSr | this.bVX.bTp;
        this.bVX.bUd = this.bVX.bUd & (this.bVX.bRV ^ -1);
        this.bVX.bTo = this.bVX.bTp & (this.bVX.bRV ^ -1);
        // With the line before, this gives bTo = bTp & bRV through a ^ (a & ~b) = a & b. The next
        // line then masks it with bRN.
        this.bVX.bTo = this.bVX.bTp ^ this.bVX.bTo;
        this.bVX.bTo = this.bVX.bTo & this.bVX.bRN;
        this.bVX.bRv = this.bVX.bTp ^ this.bVX.bRV;
        this.bVX.bRv = this.bVX.bRN & this.bVX.bRv;
        this.bVX.bTp = this.bVX.bRV | this.bVX.bTp;
        this.bVX.bTR = this.bVX.bRx ^ this.bVX.bSr;
        this.bVX.bTO = this.bVX.bTR ^ this.bVX.bTO;
        // This line and the bUl line just below compute the same word, bRx & ~bRV. The first copy
        // goes into bSy and the second into bUl, which then take different partners.
        this.bVX.bUl = this.bVX.bRx & (this.bVX.bRV ^ -1);
        this.bVX.bSy = this.bVX.bUl ^ this.bVX.bSy;
        this.bVX.bSy = this.bVX.bSy & (this.bVX.bRF ^ -1);
        this.bVX.bUl = this.bVX.bRx & (this.bVX.bRV ^ -1);
        this.bVX.bUl = this.bVX.bTR ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bUl & this.bVX.bRN;
        this.bVX.bUl = this.bVX.bUd ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bRF | this.bVX.bUl;
        this.bVX.bUd = this.bVX.bRx | this.bVX.bSr;
        // bTh is reused as scratch. The value built from bRT and bUb was already consumed in the
        // bTR chain.
        this.bVX.bTh = this.bVX.bRN & (this.bVX.bUd ^ -1);
        this.bVX.bTh = this.bVX.bUc ^ this.bVX.bTh;
        this.bVX.bSJ = this.bVX.bTh ^ this.bVX.bSJ;
        this.bVX.bUd = this.bVX.bRV | this.bVX.bUd;
        this.bVX.bUd = this.bVX.bRx ^ this.bVX.bUd;
        this.bVX.bTh = this.bVX.bSr & (this.bVX.bRx ^ -1);
        this.bVX.bUc = this.bVX.bSr & (this.bVX.bTh ^ -1);
        this.bVX.bUc = this.bVX.bRV | this.bVX.bUc;
        this.bVX.bUc = this.bVX.bTh ^ this.bVX.bUc;
        this.bVX.bUc = this.bVX.bRN & this.bVX.bUc;
        this.bVX.bUc = this.bVX.bTR ^ this.bVX.bUc;
        this.bVX.bUm = this.bVX.bUc ^ this.bVX.bUm;
        this.bVX.bSG = this.bVX.bTh ^ this.bVX.bSG;
        this.bVX.bSG = this.bVX.bSG & (this.bVX.bRF ^ -1);
        this.bVX.bSG = this.bVX.bTo ^ this.bVX.bSG;
        this.bVX.bSG = this.bVX.bRp & (this.bVX.bSG ^ -1);
        this.bVX.bSG = this.bVX.bSJ ^ this.bVX.bSG;
        // bRO is updated, and the following lines derive masks combining it with bRy and bRi: bSG,
        // bSJ, bTo, bUc, bTR, bTr, bTy, bST, bUq and bUj. Several of these are read again only in
        // the block driven by bRG, so they have to stay untouched until then.
        this.bVX.bRO = this.bVX.bSG ^ this.bVX.bRO;
        this.bVX.bSG = this.bVX.bRO & (this.bVX.bRy ^ -1);
        this.bVX.bSJ = this.bVX.bRO & (this.bVX.bSG ^ -1);
        this.bVX.bTo = this.bVX.bRi | this.bVX.bRO;
        this.bVX.bUc = this.bVX.bRO & this.bVX.bRy;
        this.bVX.bTR = this.bVX.bUc & this.bVX.bRi;
        this.bVX.bTr = this.bVX.bRy | this.bVX.bRO;
        this.bVX.bTy = this.bVX.bRy & (this.bVX.bRO ^ -1);
        this.bVX.bST = this.bVX.bTy | this.bVX.bRO;
        this.bVX.bUq = this.bVX.bRy ^ this.bVX.bRO;
        this.bVX.bUj = this.bVX.bRi | this.bVX.bUq;
        this.bVX.bTh = this.bVX.bRV | this.bVX.bTh;
        this.bVX.bRv = this.bVX.bTh ^ this.bVX.bRv;
        this.bVX.bTU = this.bVX.bRv ^ this.bVX.bTU;
        this.bVX.bTU = this.bVX.bRp & this.bVX.bTU;
        this.bVX.bTU = this.bVX.bUm ^ this.bVX.bTU;
        this.bVX.bSg = this.bVX.bTU ^ this.bVX.bSg;
        this.bVX.bTU = this.bVX.bRx & this.bVX.bSr;
        this.bVX.bTp = this.bVX.bTU ^ this.bVX.bTp;
        this.bVX.bTp = this.bVX.bRN | this.bVX.bTp;
        this.bVX.bTp = this.bVX.bTG ^ this.bVX.bTp;
        this.bVX.bSY = this.bVX.bTp ^ this.bVX.bSY;
        this.bVX.bSY = this.bVX.bSY & this.bVX.bRp;
        this.bVX.bSY = this.bVX.bSB ^ this.bVX.bSY;
        this.bVX.bRK = this.bVX.bSY ^ this.bVX.bRK;
        this.bVX.bSY = this.bVX.bRK | this.bVX.bRo;
        this.bVX.bSY = this.bVX.bRS & (this.bVX.bSY ^ -1);
        this.bVX.bSB = this.bVX.bRK | this.bVX.bRS;
        this.bVX.bTp = this.bVX.bRK | this.bVX.bRo;
        // bTG = bRo & ~bRK. The bUm line reads bTG before the line after it narrows bTG in place,
        // so both end up equal to bRo & ~bRK & ~bRS.
        this.bVX.bTG = this.bVX.bRo & (this.bVX.bRK ^ -1);
        this.bVX.bUm = this.bVX.bTG & (this.bVX.bRS ^ -1);
        this.bVX.bTG = this.bVX.bTG & (this.bVX.bRS ^ -1);
        this.bVX.bRv = this.bVX.bRo & (this.bVX.bRK ^ -1);
        this.bVX.bTU = this.bVX.bTU & (this.bVX.bRV ^ -1);
        this.bVX.bTh = this.bVX.bTU & this.bVX.bRN;
        this.bVX.bTh = this.bVX.bTO ^ this.bVX.bTh;
        this.bVX.bSy = this.bVX.bTh ^ this.bVX.bSy;
        this.bVX.bSy = this.bVX.bRp & (this.bVX.bSy ^ -1);
        this.bVX.bTU = this.bVX.bRN & (this.bVX.bTU ^ -1);
        this.bVX.bTU = this.bVX.bUd ^ this.bVX.bTU;
        this.bVX.bUl = this.bVX.bTU ^ this.bVX.bUl;
        this.bVX.bSy = this.bVX.bUl ^ this.bVX.bSy;
        this.bVX.bSk = this.bVX.bSy ^ this.bVX.bSk;
        this.bVX.bSy = this.bVX.bSk & (this.bVX.bRi ^ -1);
        this.bVX.bTt = this.bVX.bSe & (this.bVX.bTt ^ -1);
        this.bVX.bTt = this.bVX.bSZ ^ this.bVX.bTt;
        this.bVX.bTl = this.bVX.bTt ^ this.bVX.bTl;
        // bRB is updated here and XORed again later, after bRW is known. Every step in the block
        // that follows reads this first updated value.
        this.bVX.bRB = this.bVX.bTl ^ this.bVX.bRB;
        this.bVX.bTl = this.bVX.bRl & (this.bVX.bRB ^ -1);
        this.bVX.bTl = this.bVX.bTM ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bTl & (this.bVX.bRt ^ -1);
        this.bVX.bUo = this.bVX.bRB | this.bVX.bUo;
        this.bVX.bUo = this.bVX.bSV ^ this.bVX.bUo;
        this.bVX.bUo = this.bVX.bUo ^ this.bVX.bRt;
        this.bVX.bTt = this.bVX.bSW & (this.bVX.bRB ^ -1);
        this.bVX.bTt = this.bVX.bTu ^ this.bVX.bTt;
        // bSZ is reused as scratch from here. Its earlier value was consumed by bTl, and bRB now
        // drives its new contents.
        this.bVX.bSZ = this.bVX.bRB | this.bVX.bSV;
        this.bVX.bSZ = this.bVX.bRl ^ this.bVX.bSZ;
        this.bVX.bTm = this.bVX.bSZ ^ this.bVX.bTm;
        this.bVX.bSZ = this.bVX.bRR & (this.bVX.bRB ^ -1);
        this.bVX.bSZ = this.bVX.bSW ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bSZ & this.bVX.bRt;
        this.bVX.bUl = this.bVX.bRB | this.bVX.bRR;
        this.bVX.bUl = this.bVX.bSV ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bRt | this.bVX.bUl;
        this.bVX.bTU = this.bVX.bRB | this.bVX.bRR;
        this.bVX.bUd = this.bVX.bTu ^ this.bVX.bRB;
        this.bVX.bUd = this.bVX.bRt & (this.bVX.bUd ^ -1);
        this.bVX.bUd = this.bVX.bTU ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bSn | this.bVX.bUd;
        this.bVX.bTU = this.bVX.bRl & (this.bVX.bRB ^ -1);
        this.bVX.bTU = this.bVX.bRt | this.bVX.bTU;
        this.bVX.bTh = this.bVX.bTM & (this.bVX.bRB ^ -1);
        // With the line before, this gives bTh = bTM & bRB, by a ^ (a & ~b) = a & b. That word is
        // then folded into bTE, bTl, bSZ and bUn before bTh is reused.
        this.bVX.bTh = this.bVX.bTM ^ this.bVX.bTh;
        this.bVX.bTE = this.bVX.bTh ^ this.bVX.bTE;
        this.bVX.bTE = this.bVX.bSn | this.bVX.bTE;
        this.bVX.bTl = this.bVX.bTh ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bSn | this.bVX.bTl;
        this.bVX.bSZ = this.bVX.bTh ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bSZ & (this.bVX.bSn ^ -1);
        this.bVX.bSZ = this.bVX.bRB ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bRJ & (this.bVX.bSZ ^ -1);
        this.bVX.bUn = this.bVX.bTh ^ this.bVX.bUn;
        this.bVX.bTh = this.bVX.bRt | this.bVX.bRB;
        this.bVX.bUd = this.bVX.bTh ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bRJ & (this.bVX.bUd ^ -1);
        this.bVX.bTh = this.bVX.bTu & (this.bVX.bRB ^ -1);
        this.bVX.bTh = this.bVX.bRR ^ this.bVX.bTh;
        this.bVX.bTh = this.bVX.bTh & this.bVX.bRt;
        this.bVX.bTh = this.bVX.bRR ^ this.bVX.bTh;
        this.bVX.bTh = this.bVX.bSn | this.bVX.bTh;
        this.bVX.bTO = this.bVX.bRB | this.bVX.bSV;
        this.bVX.bTM = this.bVX.bTM & (this.bVX.bRB ^ -1);
        this.bVX.bTM = this.bVX.bSW ^ this.bVX.bTM;
        this.bVX.bSF = this.bVX.bTM ^ this.bVX.bSF;
        this.bVX.bSF = this.bVX.bSF & (this.bVX.bSn ^ -1);
        this.bVX.bSF = this.bVX.bUo ^ this.bVX.bSF;
        this.bVX.bUo = this.bVX.bTD & (this.bVX.bRB ^ -1);
        this.bVX.bUo = this.bVX.bRl ^ this.bVX.bUo;
        this.bVX.bUo = this.bVX.bUo & this.bVX.bRt;
        this.bVX.bUo = this.bVX.bTO ^ this.bVX.bUo;
        this.bVX.bTE = this.bVX.bUo ^ this.bVX.bTE;
        this.bVX.bTu = this.bVX.bTu & (this.bVX.bRB ^ -1);
        this.bVX.bTu = this.bVX.bSV ^ this.bVX.bTu;
        this.bVX.bSV = this.bVX.bRt & (this.bVX.bTu ^ -1);
        this.bVX.bSV = this.bVX.bTt ^ this.bVX.bSV;
        this.bVX.bTh = this.bVX.bSV ^ this.bVX.bTh;
        this.bVX.bUd = this.bVX.bTh ^ this.bVX.bUd;
        // bRY absorbs the chain from bTh and bUd. bRU is updated the same way two lines down, and
        // both are read only later in this call.
        this.bVX.bRY = this.bVX.bUd ^ this.bVX.bRY;
        this.bVX.bTU = this.bVX.bTu ^ this.bVX.bTU;
        this.bVX.bTl = this.bVX.bTU ^ this.bVX.bTl;
        this.bVX.bSZ = this.bVX.bTl ^ this.bVX.bSZ;
        this.bVX.bRU = this.bVX.bSZ ^ this.bVX.bRU;
        this.bVX.bUp = this.bVX.bRB | this.bVX.bUp;
        this.bVX.bUp = this.bVX.bTD ^ this.bVX.bUp;
        this.bVX.bUl = this.bVX.bUp ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bUl & (this.bVX.bSn ^ -1);
        this.bVX.bUl = this.bVX.bUn ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bRJ & (this.bVX.bUl ^ -1);
        this.bVX.bUl = this.bVX.bTE ^ this.bVX.bUl;
        // bRG is updated from the chain ending in bUl. Everything that follows down to the bSR
        // block derives words from this bRG together with bRk, bTN, bUb, bRO, bRi and bRy.
        this.bVX.bRG = this.bVX.bUl ^ this.bVX.bRG;
        this.bVX.bUl = this.bVX.bRk | this.bVX.bRG;
        this.bVX.bSX = this.bVX.bUl ^ this.bVX.bSX;
        this.bVX.bUk = this.bVX.bSX ^ this.bVX.bUk;
        this.bVX.bUk = this.bVX.bRO & (this.bVX.bUk ^ -1);
        this.bVX.bUl = this.bVX.bTN | this.bVX.bUl;
        this.bVX.bUl = this.bVX.bUb | this.bVX.bUl;
        this.bVX.bST = this.bVX.bRG & this.bVX.bST;
        this.bVX.bST = this.bVX.bRO ^ this.bVX.bST;
        this.bVX.bTE = this.bVX.bTN | this.bVX.bRG;
        this.bVX.bUn = this.bVX.bRG & this.bVX.bTy;
        this.bVX.bTD = this.bVX.bRk ^ this.bVX.bRG;
        this.bVX.bSZ = this.bVX.bUb | this.bVX.bTD;
        this.bVX.bTl = this.bVX.bTD & (this.bVX.bTN ^ -1);
        this.bVX.bTl = this.bVX.bRk ^ this.bVX.bTl;
        this.bVX.bTU = this.bVX.bTD ^ this.bVX.bTN;
        this.bVX.bTu = this.bVX.bTD & (this.bVX.bTN ^ -1);
        this.bVX.bUd = this.bVX.bRG & this.bVX.bRO;
        this.bVX.bUd = this.bVX.bRi | this.bVX.bUd;
        this.bVX.bUd = this.bVX.bST ^ this.bVX.bUd;
        this.bVX.bST = this.bVX.bRk & (this.bVX.bRG ^ -1);
        this.bVX.bTh = this.bVX.bST & (this.bVX.bTN ^ -1);
        this.bVX.bTh = this.bVX.bTh & (this.bVX.bUb ^ -1);
        // bUl here is still the word built from bUb | bTN | bRk | bRG. This line XORs in bST
        // before the next line masks the result with bRO.
        this.bVX.bUl = this.bVX.bST ^ this.bVX.bUl;
        this.bVX.bUl = this.bVX.bRO & (this.bVX.bUl ^ -1);
        this.bVX.bSV = this.bVX.bST | this.bVX.bRG;
        this.bVX.bTt = this.bVX.bSV ^ this.bVX.bTN;
        this.bVX.bTh = this.bVX.bTt ^ this.bVX.bTh;
        this.bVX.bST = this.bVX.bST & (this.bVX.bUb ^ -1);
        this.bVX.bST = this.bVX.bSX ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bRO & this.bVX.bST;
        this.bVX.bST = this.bVX.bTh ^ this.bVX.bST;
        this.bVX.bTh = this.bVX.bRG & this.bVX.bRk;
        this.bVX.bSX = this.bVX.bTh & (this.bVX.bUb ^ -1);
        this.bVX.bSX = this.bVX.bTl ^ this.bVX.bSX;
        this.bVX.bSX = this.bVX.bRO & (this.bVX.bSX ^ -1);
        this.bVX.bTt = this.bVX.bTh & (this.bVX.bTN ^ -1);
        // With the line before, this gives bTt = bTh & bTN, where bTh is bRG & bRk. The word then
        // goes into bSZ and, after masking with bUb, into bTt and bSX.
        this.bVX.bTt = this.bVX.bTh ^ this.bVX.bTt;
        this.bVX.bSZ = this.bVX.bTt ^ this.bVX.bSZ;
        this.bVX.bSZ = this.bVX.bRO & (this.bVX.bSZ ^ -1);
        this.bVX.bTt = this.bVX.bTt & (this.bVX.bUb ^ -1);
        this.bVX.bTt = this.bVX.bTE ^ this.bVX.bTt;
        this.bVX.bSX = this.bVX.bTt ^ this.bVX.bSX;
        this.bVX.bTh = this.bVX.bUb | this.bVX.bTh;
        this.bVX.bTh = this.bVX.bTU ^ this.bVX.bTh;
        this.bVX.bUl = this.bVX.bTh ^ this.bVX.bUl;
        // bTh is restarted as bUq ^ bRG, where bUq still holds bRy ^ bRO from the bRO block. It is
        // read twice further down, for bTU and bUc.
        this.bVX.bTh = this.bVX.bUq ^ this.bVX.bRG;
        this.bVX.bTU = this.bVX.bRG & (this.bVX.bTy ^ -1);
        this.bVX.bTU = this.bVX.bUc ^ this.bVX.bTU;
        this.bVX.bTt = this.bVX.bRG & this.bVX.bUc;
        this.bVX.bUj = this.bVX.bTt ^ this.bVX.bUj;
        this.bVX.bTt = this.bVX.bRG & (this.bVX.bTN ^ -1);
        this.bVX.bTS = this.bVX.bRG ^ this.bVX.bTS;
        this.bVX.bTE = this.bVX.bUb & (this.bVX.bTS ^ -1);
        this.bVX.bTE = this.bVX.bTl ^ this.bVX.bTE;
        this.bVX.bSZ = this.bVX.bTE ^ this.bVX.bSZ;
        this.bVX.bTE = this.bVX.bRG & (this.bVX.bUq ^ -1);
        // With the line before, this reduces to bTE = bRG | bUq, by the rule a ^ (b & ~a) = a | b.
        this.bVX.bTE = this.bVX.bUq ^ this.bVX.bTE;
        this.bVX.bTr = this.bVX.bRG & (this.bVX.bTr ^ -1);
        this.bVX.bTr = this.bVX.bTy ^ this.bVX.bTr;
        this.bVX.bTl = this.bVX.bRG & (this.bVX.bRk ^ -1);
        this.bVX.bUo = this.bVX.bRG & (this.bVX.bTl ^ -1);
        this.bVX.bTO = this.bVX.bTN | this.bVX.bUo;
        this.bVX.bTO = this.bVX.bTD ^ this.bVX.bTO;
        this.bVX.bTO = this.bVX.bTO & (this.bVX.bUb ^ -1);
        this.bVX.bTO = this.bVX.bTS ^ this.bVX.bTO;
        this.bVX.bUk = this.bVX.bTO ^ this.bVX.bUk;
        this.bVX.bTu = this.bVX.bUo ^ this.bVX.bTu;
        this.bVX.bTt = this.bVX.bUo ^ this.bVX.bTt;
        this.bVX.bUo = this.bVX.bTl & (this.bVX.bTN ^ -1);
        // With the line before, this gives bUo = bTl & bTN through a ^ (a & ~b) = a & b, where bTl
        // is bRG & ~bRk at this point.
        this.bVX.bUo = this.bVX.bTl ^ this.bVX.bUo;
        this.bVX.bTO = this.bVX.bRO & (this.bVX.bUo ^ -1);
        this.bVX.bTS = this.bVX.bTN | this.bVX.bTl;
        // With the line before, this gives bTS = (bTN | bTl) ^ bTl = bTN & ~bTl. It is masked by
        // bUb and XORed with bTD on the next lines.
        this.bVX.bTS = this.bVX.bTl ^ this.bVX.bTS;
        this.bVX.bTS = this.bVX.bUb & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bTD ^ this.bVX.bTS;
        this.bVX.bTO = this.bVX.bTS ^ this.bVX.bTO;
        this.bVX.bTS = this.bVX.bUb | this.bVX.bTl;
        this.bVX.bTS = this.bVX.bTt ^ this.bVX.bTS;
        this.bVX.bTS = this.bVX.bRO & this.bVX.bTS;
        this.bVX.bTS = this.bVX.bUo ^ this.bVX.bTS;
        this.bVX.bTl = this.bVX.bTN | this.bVX.bTl;
        this.bVX.bTl = this.bVX.bSV ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bUb | this.bVX.bTl;
        this.bVX.bTl = this.bVX.bTu ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bTl ^ this.bVX.bRO;
        this.bVX.bTu = this.bVX.bRG & (this.bVX.bSG ^ -1);
        this.bVX.bTu = this.bVX.bSJ ^ this.bVX.bTu;
        this.bVX.bSV = this.bVX.bRi | this.bVX.bTu;
        this.bVX.bSV = this.bVX.bTr ^ this.bVX.bSV;
        this.bVX.bTu = this.bVX.bRi | this.bVX.bTu;
        this.bVX.bTu = this.bVX.bSG ^ this.bVX.bTu;
        this.bVX.bTr = this.bVX.bRG & (this.bVX.bRO ^ -1);
        this.bVX.bTr = this.bVX.bTy ^ this.bVX.bTr;
        this.bVX.bTr = this.bVX.bRi | this.bVX.bTr;
        this.bVX.bTr = this.bVX.bTU ^ this.bVX.bTr;
        this.bVX.bSJ = this.bVX.bRG & (this.bVX.bSJ ^ -1);
        this.bVX.bSJ = this.bVX.bUq ^ this.bVX.bSJ;
        this.bVX.bSJ = this.bVX.bRi | this.bVX.bSJ;
        this.bVX.bSJ = this.bVX.bUn ^ this.bVX.bSJ;
        this.bVX.bUn = this.bVX.bRG & (this.bVX.bRO ^ -1);
        // With the line before, this gives bUn = bRO | bRG. The next line reads this value before
        // bUn is widened with bRi.
        this.bVX.bUn = this.bVX.bRO ^ this.bVX.bUn;
        this.bVX.bUq = this.bVX.bUn & (this.bVX.bRi ^ -1);
        this.bVX.bUq = this.bVX.bRG ^ this.bVX.bUq;
        this.bVX.bUn = this.bVX.bRi | this.bVX.bUn;
        this.bVX.bSG = this.bVX.bRG & this.bVX.bSG;
        this.bVX.bSG = this.bVX.bRO ^ this.bVX.bSG;
        this.bVX.bUn = this.bVX.bSG ^ this.bVX.bUn;
        this.bVX.bTU = this.bVX.bRi | this.bVX.bSG;
        this.bVX.bTU = this.bVX.bTh ^ this.bVX.bTU;
        this.bVX.bTy = this.bVX.bRG & (this.bVX.bRO ^ -1);
        this.bVX.bTy = this.bVX.bRi | this.bVX.bTy;
        this.bVX.bTy = this.bVX.bTE ^ this.bVX.bTy;
        this.bVX.bUc = this.bVX.bRG & this.bVX.bUc;
        this.bVX.bUc = this.bVX.bRy ^ this.bVX.bUc;
        this.bVX.bUc = this.bVX.bRi & this.bVX.bUc;
        this.bVX.bUc = this.bVX.bTh ^ this.bVX.bUc;
        this.bVX.bSR = this.bVX.bUp ^ this.bVX.bSR;
        this.bVX.bSR = this.bVX.bSn | this.bVX.bSR;
        this.bVX.bSR = this.bVX.bTm ^ this.bVX.bSR;
        this.bVX.bSR = this.bVX.bSR & this.bVX.bRJ;
        this.bVX.bSR = this.bVX.bSF ^ this.bVX.bSR;
        // bSa is updated from the bSR chain. The following lines build masks from bSa, bRo, bRK
        // and bRS that bSq later selects between.
        this.bVX.bSa = this.bVX.bSR ^ this.bVX.bSa;
        this.bVX.bSR = this.bVX.bSa & (this.bVX.bRo ^ -1);
        this.bVX.bSF = this.bVX.bRo & (this.bVX.bSa ^ -1);
        this.bVX.bTm = this.bVX.bSF & (this.bVX.bRK ^ -1);
        // With the line before, this leaves bTm = bSF & bRK, since bSF ^ (bSF & ~bRK) keeps only
        // the bits bRK also has. bTm is then masked with ~bRS.
        this.bVX.bTm = this.bVX.bSF ^ this.bVX.bTm;
        this.bVX.bTm = this.bVX.bTm & (this.bVX.bRS ^ -1);
        this.bVX.bSF = this.bVX.bSF & (this.bVX.bRK ^ -1);
        this.bVX.bSF = this.bVX.bSR ^ this.bVX.bSF;
        // bUp and the new bSF are the same word, bSF & ~bRS. Later, bUp is widened with bSR and
        // bSF is XORed with bTp, so the two then differ.
        this.bVX.bUp = this.bVX.bSF & (this.bVX.bRS ^ -1);
        this.bVX.bSF = this.bVX.bSF & (this.bVX.bRS ^ -1);
        this.bVX.bTh = this.bVX.bSa ^ this.bVX.bRo;
        this.bVX.bTE = this.bVX.bTh & (this.bVX.bRK ^ -1);
        this.bVX.bUo = this.bVX.bSa & this.bVX.bRo;
        this.bVX.bTt = this.bVX.bRo & (this.bVX.bUo ^ -1);
        this.bVX.bSB = this.bVX.bTt ^ this.bVX.bSB;
        this.bVX.bTD = this.bVX.bRK | this.bVX.bTt;
        this.bVX.bTD = this.bVX.bSR ^ this.bVX.bTD;
        this.bVX.bTD = this.bVX.bTD ^ this.bVX.bRS;
        this.bVX.bTp = this.bVX.bTt ^ this.bVX.bTp;
        this.bVX.bTM = this.bVX.bTp & (this.bVX.bRS ^ -1);
        this.bVX.bSF = this.bVX.bTp ^ this.bVX.bSF;
        this.bVX.bRv = this.bVX.bUo ^ this.bVX.bRv;
        this.bVX.bUm = this.bVX.bRv ^ this.bVX.bUm;
        this.bVX.bSW = this.bVX.bUo & (this.bVX.bRK ^ -1);
        this.bVX.bSW = this.bVX.bSW & (this.bVX.bRS ^ -1);
        this.bVX.bSW = this.bVX.bTt ^ this.bVX.bSW;
        this.bVX.bTt = this.bVX.bRK | this.bVX.bUo;
        this.bVX.bSx = this.bVX.bRo | this.bVX.bSa;
        this.bVX.bTs = this.bVX.bSx & (this.bVX.bRK ^ -1);
        this.bVX.bTB = this.bVX.bRK | this.bVX.bSx;
        // With the line before, this gives bTB = bRK & ~bSx. The next line XORs in bRS, and the
        // result waits for bSq to gate it.
        this.bVX.bTB = this.bVX.bSx ^ this.bVX.bTB;
        this.bVX.bTB = this.bVX.bTB ^ this.bVX.bRS;
        this.bVX.bSp = this.bVX.bRK | this.bVX.bSx;
        this.bVX.bSp = this.bVX.bSR ^ this.bVX.bSp;
        this.bVX.bSC = this.bVX.bSp ^ this.bVX.bSC;
        this.bVX.bSp = this.bVX.bSx & (this.bVX.bRK ^ -1);
        this.bVX.bSp = this.bVX.bUo ^ this.bVX.bSp;
        this.bVX.bSp = this.bVX.bSp & (this.bVX.bRS ^ -1);
        this.bVX.bSR = this.bVX.bSx & (this.bVX.bRo ^ -1);
        this.bVX.bUp = this.bVX.bSR ^ this.bVX.bUp;
        this.bVX.bTE = this.bVX.bSR ^ this.bVX.bTE;
        this.bVX.bTG = this.bVX.bTE ^ this.bVX.bTG;
        this.bVX.bTE = this.bVX.bRS & (this.bVX.bTE ^ -1);
        this.bVX.bTE = this.bVX.bTp ^ this.bVX.bTE;
        this.bVX.bTp = this.bVX.bRK | this.bVX.bSR;
        this.bVX.bTp = this.bVX.bUo ^ this.bVX.bTp;
        this.bVX.bTM = this.bVX.bTp ^ this.bVX.bTM;
        this.bVX.bTs = this.bVX.bSR ^ this.bVX.bTs;
        this.bVX.bTs = this.bVX.bRS | this.bVX.bTs;
        this.bVX.bTs = this.bVX.bRv ^ this.bVX.bTs;
        this.bVX.bSx = this.bVX.bRK | this.bVX.bSx;
        this.bVX.bSx = this.bVX.bTh ^ this.bVX.bSx;
        this.bVX.bSp = this.bVX.bSx ^ this.bVX.bSp;
        // bSe is rebuilt from bSI and bSz, which still hold their incoming values. Both are
        // written for the first time in this call only after bRj is updated.
        this.bVX.bSe = this.bVX.bSI & this.bVX.bSe;
        this.bVX.bSe = this.bVX.bSz ^ this.bVX.bSe;
        this.bVX.bSQ = this.bVX.bSe | this.bVX.bSQ;
        this.bVX.bSQ = this.bVX.bTJ ^ this.bVX.bSQ;
        // bRj is updated, and together with bRz, bRH and bRP it drives the masks that follow. It
        // is also read once each for bSv, bTF, bTP and bSu further down.
        this.bVX.bRj = this.bVX.bSQ ^ this.bVX.bRj;
        this.bVX.bSQ = this.bVX.bRz & this.bVX.bRj;
        this.bVX.bTJ = this.bVX.bRz & (this.bVX.bSQ ^ -1);
        this.bVX.bTJ = this.bVX.bRH | this.bVX.bTJ;
        this.bVX.bTJ = this.bVX.bRP & this.bVX.bTJ;
        this.bVX.bSD = this.bVX.bSQ ^ this.bVX.bSD;
        this.bVX.bSD = this.bVX.bRP & (this.bVX.bSD ^ -1);
        this.bVX.bTL = this.bVX.bSD ^ this.bVX.bTL;
        this.bVX.bTL = this.bVX.bSt | this.bVX.bTL;
        this.bVX.bSD = this.bVX.bSQ & (this.bVX.bRH ^ -1);
        this.bVX.bSD = this.bVX.bSQ ^ this.bVX.bSD;
        this.bVX.bSQ = this.bVX.bRP & this.bVX.bSD;
        this.bVX.bSD = this.bVX.bRP & (this.bVX.bSD ^ -1);
        this.bVX.bSe = this.bVX.bRj ^ this.bVX.bRz;
        // This line and the next store the same word, bRH | bSe. bSz is kept for the bSK chain,
        // while bSI is reduced at once to bRH & ~bSe.
        this.bVX.bSz = this.bVX.bRH | this.bVX.bSe;
        this.bVX.bSI = this.bVX.bRH | this.bVX.bSe;
        this.bVX.bSI = this.bVX.bSe ^ this.bVX.bSI;
        this.bVX.bSI = this.bVX.bRP & (this.bVX.bSI ^ -1);
        this.bVX.bSx = this.bVX.bSe & (this.bVX.bRH ^ -1);
        // With the line before, this gives bSx = bSe & bRH through a ^ (a & ~b) = a & b. It is
        // folded into both bSQ and bTJ.
        this.bVX.bSx = this.bVX.bSe ^ this.bVX.bSx;
        this.bVX.bSQ = this.bVX.bSx ^ this.bVX.bSQ;
        this.bVX.bTJ = this.bVX.bSx ^ this.bVX.bTJ;
        this.bVX.bSP = this.bVX.bSe ^ this.bVX.bSP;
        this.bVX.bSI = this.bVX.bSP ^ this.bVX.bSI;
        this.bVX.bSI = this.bVX.bRr | this.bVX.bSI;
        this.bVX.bSI = this.bVX.bTJ ^ this.bVX.bSI;
        this.bVX.bSI = this.bVX.bSt | this.bVX.bSI;
        this.bVX.bTJ = this.bVX.bRP & this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSP & (this.bVX.bRP ^ -1);
        this.bVX.bSe = this.bVX.bRH | this.bVX.bSe;
        this.bVX.bSe = this.bVX.bRj ^ this.bVX.bSe;
        this.bVX.bSx = this.bVX.bRj & (this.bVX.bRz ^ -1);
        this.bVX.bSx = this.bVX.bSx ^ this.bVX.bRH;
        this.bVX.bSP = this.bVX.bSx ^ this.bVX.bSP;
        this.bVX.bTh = this.bVX.bRH | this.bVX.bRj;
        this.bVX.bTh = this.bVX.bRP & (this.bVX.bTh ^ -1);
        this.bVX.bTh = this.bVX.bSe ^ this.bVX.bTh;
        this.bVX.bTh = this.bVX.bTh & (this.bVX.bRr ^ -1);
        this.bVX.bSe = this.bVX.bRj | this.bVX.bRz;
        this.bVX.bRv = this.bVX.bRP & this.bVX.bSe;
        this.bVX.bRv = this.bVX.bSx ^ this.bVX.bRv;
        this.bVX.bTh = this.bVX.bRv ^ this.bVX.bTh;
        this.bVX.bSe = this.bVX.bSe & (this.bVX.bRz ^ -1);
        this.bVX.bTJ = this.bVX.bSe ^ this.bVX.bTJ;
        this.bVX.bTJ = this.bVX.bRr | this.bVX.bTJ;
        this.bVX.bTJ = this.bVX.bSQ ^ this.bVX.bTJ;
        this.bVX.bTJ = this.bVX.bSt & this.bVX.bTJ;
        this.bVX.bSv = this.bVX.bRj | this.bVX.bSv;
        this.bVX.bSv = this.bVX.bTb ^ this.bVX.bSv;
        // bSq is updated and then gates many words built earlier (bTG, bSB, bSY, bTt, bSW, bSp,
        // bSC, bUm). Each of those is ANDed with bSq or with its complement before being finished.
        this.bVX.bSq = this.bVX.bSv ^ this.bVX.bSq;
        this.bVX.bSv = this.bVX.bRU | this.bVX.bSq;
        this.bVX.bTG = this.bVX.bSq & (this.bVX.bTG ^ -1);
        this.bVX.bTG = this.bVX.bSF ^ this.bVX.bTG;
        this.bVX.bSB = this.bVX.bSq & this.bVX.bSB;
        this.bVX.bSB = this.bVX.bTm ^ this.bVX.bSB;
        this.bVX.bSB = this.bVX.bSB | this.bVX.bSi;
        this.bVX.bTm = this.bVX.bSq & (this.bVX.bRE ^ -1);
        this.bVX.bSF = this.bVX.bRE | this.bVX.bTm;
        this.bVX.bSY = this.bVX.bSq & (this.bVX.bSY ^ -1);
        this.bVX.bSY = this.bVX.bTM ^ this.bVX.bSY;
        this.bVX.bTt = this.bVX.bSq & (this.bVX.bTt ^ -1);
        this.bVX.bTt = this.bVX.bUp ^ this.bVX.bTt;
        this.bVX.bTt = this.bVX.bSi | this.bVX.bTt;
        this.bVX.bUp = this.bVX.bRE | this.bVX.bSq;
        this.bVX.bSW = this.bVX.bSq & this.bVX.bSW;
        this.bVX.bSW = this.bVX.bTD ^ this.bVX.bSW;
        this.bVX.bSB = this.bVX.bSW ^ this.bVX.bSB;
        // bRl receives the bSB chain. Since bRl was read in the blocks above, only the steps from
        // here on see its new value.
        this.bVX.bRl = this.bVX.bSB ^ this.bVX.bRl;
        this.bVX.bSp = this.bVX.bSq & (this.bVX.bSp ^ -1);
        this.bVX.bSp = this.bVX.bTE ^ this.bVX.bSp;
        this.bVX.bTt = this.bVX.bSp ^ this.bVX.bTt;
        // bTt is finished by XOR with bRz; the result is not stored back into bRz. It later serves
        // as a mask for bST and, with bTM, for bTP, bSQ, bUq and bUd.
        this.bVX.bTt = this.bVX.bTt ^ this.bVX.bRz;
        this.bVX.bSp = this.bVX.bSq & this.bVX.bRE;
        this.bVX.bTE = this.bVX.bRE & (this.bVX.bSq ^ -1);
        this.bVX.bSB = this.bVX.bRU & (this.bVX.bTE ^ -1);
        this.bVX.bSW = this.bVX.bRE & (this.bVX.bTE ^ -1);
        this.bVX.bSC = this.bVX.bSq & this.bVX.bSC;
        this.bVX.bSC = this.bVX.bTB ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSi | this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSY ^ this.bVX.bSC;
        this.bVX.bRF = this.bVX.bSC ^ this.bVX.bRF;
        this.bVX.bUm = this.bVX.bSq & this.bVX.bUm;
        this.bVX.bUm = this.bVX.bTs ^ this.bVX.bUm;
        this.bVX.bUm = this.bVX.bUm & (this.bVX.bSi ^ -1);
        this.bVX.bUm = this.bVX.bTG ^ this.bVX.bUm;
        // bRn takes its update from the bUm chain. From here it is combined with bRJ, bSO, bRT and
        // bRD in the final blocks.
        this.bVX.bRn = this.bVX.bUm ^ this.bVX.bRn;
        this.bVX.bUm = this.bVX.bSq ^ this.bVX.bRE;
        this.bVX.bTF = this.bVX.bRj | this.bVX.bTF;
        this.bVX.bTF = this.bVX.bSK ^ this.bVX.bTF;
        this.bVX.bRs = this.bVX.bTF ^ this.bVX.bRs;
        this.bVX.bTF = this.bVX.bRj & (this.bVX.bRH ^ -1);
        this.bVX.bTF = this.bVX.bRz ^ this.bVX.bTF;
        this.bVX.bSD = this.bVX.bTF ^ this.bVX.bSD;
        this.bVX.bTF = this.bVX.bRH | this.bVX.bRj;
        // With the line before, this gives bTF = (bRH | bRj) ^ bRj = bRH & ~bRj, which then feeds
        // bSK through a mask by bRP.
        this.bVX.bTF = this.bVX.bRj ^ this.bVX.bTF;
        this.bVX.bSK = this.bVX.bRP & (this.bVX.bTF ^ -1);
        this.bVX.bSK = this.bVX.bSz ^ this.bVX.bSK;
        this.bVX.bSK = this.bVX.bRr | this.bVX.bSK;
        this.bVX.bTP = this.bVX.bRj | this.bVX.bTP;
        this.bVX.bTP = this.bVX.bUe ^ this.bVX.bTP;
        // bRq is updated and immediately gates the words left from the bRG block (bUd, bUj, bSG,
        // bTy, bUn, bUq, bTo). That is why those words had to survive untouched until this point.
        this.bVX.bRq = this.bVX.bTP ^ this.bVX.bRq;
        this.bVX.bUd = this.bVX.bRq & this.bVX.bUd;
        this.bVX.bUd = this.bVX.bTu ^ this.bVX.bUd;
        this.bVX.bUd = this.bVX.bSs & this.bVX.bUd;
        this.bVX.bUj = this.bVX.bRq & this.bVX.bUj;
        this.bVX.bUj = this.bVX.bSJ ^ this.bVX.bUj;
        this.bVX.bUj = this.bVX.bUj | this.bVX.bSs;
        this.bVX.bSG = this.bVX.bRq & this.bVX.bSG;
        this.bVX.bSG = this.bVX.bTR ^ this.bVX.bSG;
        this.bVX.bSG = this.bVX.bSs | this.bVX.bSG;
        this.bVX.bTy = this.bVX.bRq & this.bVX.bTy;
        this.bVX.bTy = this.bVX.bSV ^ this.bVX.bTy;
        this.bVX.bTy = this.bVX.bTy & (this.bVX.bSs ^ -1);
        this.bVX.bUn = this.bVX.bRq & this.bVX.bUn;
        this.bVX.bUn = this.bVX.bTr ^ this.bVX.bUn;
        this.bVX.bSG = this.bVX.bUn ^ this.bVX.bSG;
        this.bVX.bRX = this.bVX.bSG ^ this.bVX.bRX;
        this.bVX.bUq = this.bVX.bRq & (this.bVX.bUq ^ -1);
        this.bVX.bUq = this.bVX.bTU ^ this.bVX.bUq;
        this.bVX.bUj = this.bVX.bUq ^ this.bVX.bUj;
        this.bVX.bRJ = this.bVX.bUj ^ this.bVX.bRJ;
        this.bVX.bUj = this.bVX.bRn & (this.bVX.bRJ ^ -1);
        // With the line before, this gives bUj = bRn & bRJ, by a ^ (a & ~b) = a & b, using the bRJ
        // updated just above.
        this.bVX.bUj = this.bVX.bRn ^ this.bVX.bUj;
        this.bVX.bTU = this.bVX.bRJ | this.bVX.bRn;
        this.bVX.bSG = this.bVX.bRn ^ this.bVX.bRJ;
        this.bVX.bUn = this.bVX.bRn & (this.bVX.bRJ ^ -1);
        this.bVX.bUd = this.bVX.bUq ^ this.bVX.bUd;
        this.bVX.bRN = this.bVX.bUd ^ this.bVX.bRN;
        this.bVX.bTo = this.bVX.bRq & this.bVX.bTo;
        this.bVX.bTo = this.bVX.bUc ^ this.bVX.bTo;
        this.bVX.bTy = this.bVX.bTo ^ this.bVX.bTy;
        this.bVX.bSO = this.bVX.bTy ^ this.bVX.bSO;
        this.bVX.bTy = this.bVX.bRn | this.bVX.bSO;
        this.bVX.bTo = this.bVX.bRn & (this.bVX.bSO ^ -1);
        this.bVX.bSu = this.bVX.bSu & (this.bVX.bRj ^ -1);
        this.bVX.bSu = this.bVX.bTX ^ this.bVX.bSu;
        // bSo is updated, and the lines after it derive the masks that combine it with bRY and
        // bRQ. These masks are read again once bRI is known.
        this.bVX.bSo = this.bVX.bSu ^ this.bVX.bSo;
        this.bVX.bSu = this.bVX.bRY & this.bVX.bSo;
        this.bVX.bTX = this.bVX.bRQ ^ this.bVX.bSo;
        this.bVX.bUc = this.bVX.bRY & this.bVX.bTX;
        this.bVX.bUd = this.bVX.bRQ & (this.bVX.bSo ^ -1);
        this.bVX.bUq = this.bVX.bSo | this.bVX.bUd;
        this.bVX.bTr = this.bVX.bRQ | this.bVX.bSo;
        this.bVX.bSV = this.bVX.bSo & (this.bVX.bRQ ^ -1);
        this.bVX.bTR = this.bVX.bSo & (this.bVX.bSV ^ -1);
        this.bVX.bSJ = this.bVX.bSg & (this.bVX.bSV ^ -1);
        this.bVX.bTu = this.bVX.bRj & (this.bVX.bRH ^ -1);
        this.bVX.bTP = this.bVX.bTu & (this.bVX.bRP ^ -1);
        this.bVX.bTP = this.bVX.bRr | this.bVX.bTP;
        this.bVX.bTP = this.bVX.bSP ^ this.bVX.bTP;
        this.bVX.bTL = this.bVX.bTP ^ this.bVX.bTL;
        this.bVX.bRW = this.bVX.bTL ^ this.bVX.bRW;
        this.bVX.bTS = this.bVX.bRW & (this.bVX.bTS ^ -1);
        this.bVX.bTS = this.bVX.bTO ^ this.bVX.bTS;
        // bRx is XORed a second time in this call, so its final value carries both contributions.
        // bTS, bTO and bTL are derived from this second value.
        this.bVX.bRx = this.bVX.bTS ^ this.bVX.bRx;
        this.bVX.bTS = this.bVX.bRx & (this.bVX.bRF ^ -1);
        this.bVX.bTO = this.bVX.bRN | this.bVX.bRx;
        this.bVX.bTL = this.bVX.bRx & this.bVX.bRF;
        this.bVX.bST = this.bVX.bRW & (this.bVX.bST ^ -1);
        this.bVX.bST = this.bVX.bUk ^ this.bVX.bST;
        this.bVX.bST = this.bVX.bST ^ this.bVX.bRj;
        this.bVX.bUk = this.bVX.bST & this.bVX.bTt;
        this.bVX.bSZ = this.bVX.bRW & (this.bVX.bSZ ^ -1);
        this.bVX.bSZ = this.bVX.bTl ^ this.bVX.bSZ;
        // This is bRT's second update in the call. bSZ and bTl are taken at once from the new bRT
        // and bRn.
        this.bVX.bRT = this.bVX.bSZ ^ this.bVX.bRT;
        this.bVX.bSZ = this.bVX.bRT & (this.bVX.bRn ^ -1);
        this.bVX.bTl = this.bVX.bRn | this.bVX.bRT;
        this.bVX.bSX = this.bVX.bRW & this.bVX.bSX;
        this.bVX.bSX = this.bVX.bUl ^ this.bVX.bSX;
        this.bVX.bRB = this.bVX.bSX ^ this.bVX.bRB;
        this.bVX.bSX = this.bVX.bRB & (this.bVX.bRJ ^ -1);
        this.bVX.bUl = this.bVX.bRJ | this.bVX.bRB;
        this.bVX.bTu = this.bVX.bRP & this.bVX.bTu;
        this.bVX.bTu = this.bVX.bTF ^ this.bVX.bTu;
        this.bVX.bTu = this.bVX.bRr | this.bVX.bTu;
        this.bVX.bTu = this.bVX.bSD ^ this.bVX.bTu;
        this.bVX.bTJ = this.bVX.bTu ^ this.bVX.bTJ;
        // bRI is updated from the bTJ chain. It selects most of the words computed in the rest of
        // the method, together with bSo, bRQ, bRY, bTN and bRk.
        this.bVX.bRI = this.bVX.bTJ ^ this.bVX.bRI;
        this.bVX.bTJ = this.bVX.bRI & (this.bVX.bTr ^ -1);
        this.bVX.bTJ = this.bVX.bRY & this.bVX.bTJ;
        this.bVX.bSD = this.bVX.bRI & (this.bVX.bSo ^ -1);
        this.bVX.bSD = this.bVX.bRY | this.bVX.bSD;
        this.bVX.bTr = this.bVX.bTr ^ this.bVX.bRI;
        this.bVX.bTJ = this.bVX.bTr ^ this.bVX.bTJ;
        this.bVX.bTF = this.bVX.bRI & this.bVX.bRQ;
        this.bVX.bTF = this.bVX.bSo ^ this.bVX.bTF;
        this.bVX.bTF = this.bVX.bRY & this.bVX.bTF;
        this.bVX.bTP = this.bVX.bRI & (this.bVX.bSV ^ -1);
        this.bVX.bTP = this.bVX.bUd ^ this.bVX.bTP;
        this.bVX.bSP = this.bVX.bRY & this.bVX.bTP;
        this.bVX.bSP = this.bVX.bTR ^ this.bVX.bSP;
        this.bVX.bUe = this.bVX.bRI & this.bVX.bUq;
        this.bVX.bUe = this.bVX.bRQ ^ this.bVX.bUe;
        this.bVX.bSu = this.bVX.bUe ^ this.bVX.bSu;
        this.bVX.bSu = this.bVX.bSg & this.bVX.bSu;
        this.bVX.bUe = this.bVX.bTN | this.bVX.bRI;
        this.bVX.bSz = this.bVX.bRk | this.bVX.bUe;
        this.bVX.bUe = this.bVX.bRk | this.bVX.bUe;
        this.bVX.bUe = this.bVX.bRI ^ this.bVX.bUe;
        this.bVX.bTG = this.bVX.bRI & (this.bVX.bRQ ^ -1);
        this.bVX.bTG = this.bVX.bTX ^ this.bVX.bTG;
        this.bVX.bTs = this.bVX.bRY & this.bVX.bTG;
        this.bVX.bTG = this.bVX.bTG & (this.bVX.bRY ^ -1);
        this.bVX.bSC = this.bVX.bRI & (this.bVX.bTR ^ -1);
        this.bVX.bSC = this.bVX.bSo ^ this.bVX.bSC;
        this.bVX.bSY = this.bVX.bRI & this.bVX.bTN;
        this.bVX.bTB = this.bVX.bSY & (this.bVX.bRQ ^ -1);
        this.bVX.bTB = this.bVX.bTw ^ this.bVX.bTB;
        this.bVX.bTB = this.bVX.bTB & (this.bVX.bTj ^ -1);
        this.bVX.bTD = this.bVX.bSY & (this.bVX.bRk ^ -1);
        this.bVX.bTM = this.bVX.bSY ^ this.bVX.bRk;
        this.bVX.bTM = this.bVX.bTM | this.bVX.bRQ;
        this.bVX.bTM = this.bVX.bSY ^ this.bVX.bTM;
        this.bVX.bTM = this.bVX.bTj | this.bVX.bTM;
        this.bVX.bTb = this.bVX.bRI & (this.bVX.bSV ^ -1);
        // With the line before, this gives bTb = bSV | bRI, because bSV ^ (bRI & ~bSV) adds
        // exactly the bits of bRI that bSV lacks. Example: bSV = 1100 and bRI = 0110 give 0010,
        // then 1100 ^ 0010 = 1110.
        this.bVX.bTb = this.bVX.bSV ^ this.bVX.bTb;
        this.bVX.bTb = this.bVX.bTb & (this.bVX.bRY ^ -1);
        this.bVX.bTb = this.bVX.bTP ^ this.bVX.bTb;
        this.bVX.bSJ = this.bVX.bTb ^ this.bVX.bSJ;
        // bTb is reassigned as bTN ^ bRI. The OR form above was already consumed by bSJ, so the
        // later reads of bTb see this XOR.
        this.bVX.bTb = this.bVX.bTN ^ this.bVX.bRI;
        this.bVX.bSz = this.bVX.bTb ^ this.bVX.bSz;
        this.bVX.bTP = this.bVX.bRQ & this.bVX.bSz;
        this.bVX.bTP = this.bVX.bTj | this.bVX.bTP;
        this.bVX.bSz = this.bVX.bRQ & (this.bVX.bSz ^ -1);
        this.bVX.bSQ = this.bVX.bRk | this.bVX.bTb;
        this.bVX.bSe = this.bVX.bSQ | this.bVX.bRQ;
        this.bVX.bSe = this.bVX.bUe ^ this.bVX.bSe;
        this.bVX.bTM = this.bVX.bSe ^ this.bVX.bTM;
        this.bVX.bTM = this.bVX.bRs & this.bVX.bTM;
        this.bVX.bSQ = this.bVX.bSQ & (this.bVX.bRQ ^ -1);
        this.bVX.bSe = this.bVX.bRI & (this.bVX.bTN ^ -1);
        this.bVX.bTa = this.bVX.bSe ^ this.bVX.bTa;
        this.bVX.bTa = this.bVX.bTa & (this.bVX.bTj ^ -1);
        this.bVX.bUe = this.bVX.bSe ^ this.bVX.bRk;
        this.bVX.bSe = this.bVX.bRI & (this.bVX.bSe ^ -1);
        this.bVX.bSe = this.bVX.bRk | this.bVX.bSe;
        this.bVX.bSe = this.bVX.bSY ^ this.bVX.bSe;
        this.bVX.bSe = this.bVX.bRQ & (this.bVX.bSe ^ -1);
        this.bVX.bSe = this.bVX.bTb ^ this.bVX.bSe;
        this.bVX.bRv = this.bVX.bRI & this.bVX.bSV;
        // With the line before, this gives bRv = bSV & ~bRI, since bSV ^ (bRI & bSV) clears the
        // shared bits.
        this.bVX.bRv = this.bVX.bSV ^ this.bVX.bRv;
        this.bVX.bRv = this.bVX.bRY & (this.bVX.bRv ^ -1);
        this.bVX.bRv = this.bVX.bTr ^ this.bVX.bRv;
        this.bVX.bSu = this.bVX.bRv ^ this.bVX.bSu;
        this.bVX.bRv = this.bVX.bRI & (this.bVX.bRQ ^ -1);
        this.bVX.bRv = this.bVX.bSo ^ this.bVX.bRv;
        this.bVX.bTG = this.bVX.bRv ^ this.bVX.bTG;
        this.bVX.bTG = this.bVX.bSg & (this.bVX.bTG ^ -1);
        this.bVX.bTr = this.bVX.bRY & (this.bVX.bRv ^ -1);
        this.bVX.bTr = this.bVX.bSC ^ this.bVX.bTr;
        this.bVX.bTr = this.bVX.bSg & this.bVX.bTr;
        this.bVX.bSC = this.bVX.bRI & (this.bVX.bTX ^ -1);
        // With the line before, this gives bSC = bTX | bRI, by a ^ (b & ~a) = a | b.
        this.bVX.bSC = this.bVX.bTX ^ this.bVX.bSC;
        this.bVX.bUc = this.bVX.bSC ^ this.bVX.bUc;
        this.bVX.bUc = this.bVX.bSg & (this.bVX.bUc ^ -1);
        this.bVX.bUc = this.bVX.bSP ^ this.bVX.bUc;
        this.bVX.bUc = this.bVX.bRm | this.bVX.bUc;
        this.bVX.bSC = this.bVX.bRY & (this.bVX.bSC ^ -1);
        this.bVX.bSP = this.bVX.bRI & (this.bVX.bUd ^ -1);
        this.bVX.bSP = this.bVX.bTX ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bRY | this.bVX.bSP;
        this.bVX.bSP = this.bVX.bRv ^ this.bVX.bSP;
        this.bVX.bTr = this.bVX.bSP ^ this.bVX.bTr;
        this.bVX.bUc = this.bVX.bTr ^ this.bVX.bUc;
        // This is bRp's second update in the call. bTO is then masked with the new bRp.
        this.bVX.bRp = this.bVX.bUc ^ this.bVX.bRp;
        this.bVX.bTO = this.bVX.bRp & this.bVX.bTO;
        this.bVX.bUc = this.bVX.bRI & (this.bVX.bRQ ^ -1);
        this.bVX.bUc = this.bVX.bTR ^ this.bVX.bUc;
        this.bVX.bTR = this.bVX.bRY & (this.bVX.bUc ^ -1);
        this.bVX.bTR = this.bVX.bUc ^ this.bVX.bTR;
        this.bVX.bUc = this.bVX.bRI & this.bVX.bSo;
        this.bVX.bUc = this.bVX.bTX ^ this.bVX.bUc;
        this.bVX.bTX = this.bVX.bRY & this.bVX.bUc;
        this.bVX.bTX = this.bVX.bRQ ^ this.bVX.bTX;
        this.bVX.bTX = this.bVX.bSg & this.bVX.bTX;
        this.bVX.bTX = this.bVX.bTF ^ this.bVX.bTX;
        this.bVX.bTX = this.bVX.bRm | this.bVX.bTX;
        this.bVX.bSD = this.bVX.bUc ^ this.bVX.bSD;
        this.bVX.bTG = this.bVX.bSD ^ this.bVX.bTG;
        this.bVX.bTX = this.bVX.bTG ^ this.bVX.bTX;
        // bRD is updated, and the block that follows builds masks from bRD, bRT, bRn and bSO.
        this.bVX.bRD = this.bVX.bTX ^ this.bVX.bRD;
        this.bVX.bTX = this.bVX.bRT & (this.bVX.bRD ^ -1);
        // With the line before, this gives bTG = bRT & ~(bRT & ~bRD) = bRT & bRD. Example: bRT =
        // 1100 and bRD = 1010 give bTX = 0100, and then bTG = 1000.
        this.bVX.bTG = this.bVX.bRT & (this.bVX.bTX ^ -1);
        this.bVX.bTl = this.bVX.bTX ^ this.bVX.bTl;
        this.bVX.bTl = this.bVX.bTl & (this.bVX.bSO ^ -1);
        this.bVX.bTl = this.bVX.bRD ^ this.bVX.bTl;
        this.bVX.bSD = this.bVX.bRn | this.bVX.bTX;
        this.bVX.bSD = this.bVX.bRT ^ this.bVX.bSD;
        this.bVX.bSD = this.bVX.bSO | this.bVX.bSD;
        this.bVX.bUc = this.bVX.bRn | this.bVX.bTX;
        this.bVX.bTF = this.bVX.bTX & (this.bVX.bRn ^ -1);
        this.bVX.bTr = this.bVX.bRD & (this.bVX.bRT ^ -1);
        this.bVX.bSP = this.bVX.bRn | this.bVX.bTr;
        this.bVX.bRv = this.bVX.bRn | this.bVX.bTr;
        this.bVX.bRv = this.bVX.bTG ^ this.bVX.bRv;
        this.bVX.bTG = this.bVX.bRT | this.bVX.bTr;
        this.bVX.bSP = this.bVX.bTG ^ this.bVX.bSP;
        this.bVX.bSP = this.bVX.bSO | this.bVX.bSP;
        this.bVX.bTG = this.bVX.bTG & (this.bVX.bRn ^ -1);
        this.bVX.bTG = this.bVX.bRD ^ this.bVX.bTG;
        this.bVX.bSP = this.bVX.bTG ^ this.bVX.bSP;
        this.bVX.bTr = this.bVX.bTr & (this.bVX.bRn ^ -1);
        this.bVX.bTr = this.bVX.bTX ^ this.bVX.bTr;
        this.bVX.bTo = this.bVX.bTr ^ this.bVX.bTo;
        this.bVX.bTr = this.bVX.bRT | this.bVX.bRD;
        this.bVX.bSZ = this.bVX.bTr ^ this.bVX.bSZ;
        this.bVX.bTr = this.bVX.bSO & (this.bVX.bSZ ^ -1);
        this.bVX.bTr = this.bVX.bRD ^ this.bVX.bTr;
        this.bVX.bSD = this.bVX.bSZ ^ this.bVX.bSD;
        this.bVX.bSZ = this.bVX.bRD ^ this.bVX.bRn;
        this.bVX.bTX = this.bVX.bSZ | this.bVX.bSO;
        this.bVX.bTX = this.bVX.bTF ^ this.bVX.bTX;
        this.bVX.bSZ = this.bVX.bSZ | this.bVX.bSO;
        this.bVX.bSZ = this.bVX.bRv ^ this.bVX.bSZ;
        this.bVX.bRv = this.bVX.bRD ^ this.bVX.bRT;
        this.bVX.bUc = this.bVX.bRv ^ this.bVX.bUc;
        this.bVX.bTy = this.bVX.bUc ^ this.bVX.bTy;
        this.bVX.bUc = this.bVX.bRI & this.bVX.bUq;
        this.bVX.bSC = this.bVX.bUc ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSg & this.bVX.bSC;
        this.bVX.bSC = this.bVX.bTJ ^ this.bVX.bSC;
        this.bVX.bSC = this.bVX.bSC & (this.bVX.bRm ^ -1);
        this.bVX.bSC = this.bVX.bSJ ^ this.bVX.bSC;
        // bSn receives its update from the bSC chain. bSC, like the other words set from here on,
        // is not written again before the method returns.
        this.bVX.bSn = this.bVX.bSC ^ this.bVX.bSn;
        // This line and the next both hold bSn & ~bRX, and bTJ, bUc and bTG all hold bSn & bRX.
        // These copies are left in the shared state as separate fields when b returns.
        this.bVX.bSC = this.bVX.bSn & (this.bVX.bRX ^ -1);
        this.bVX.bSJ = this.bVX.bSn & (this.bVX.bRX ^ -1);
        this.bVX.bTJ = this.bVX.bSn & this.bVX.bRX;
        this.bVX.bUc = this.bVX.bSn & this.bVX.bRX;
        this.bVX.bRv = this.bVX.bSn & this.bVX.bRl;
        this.bVX.bTF = this.bVX.bRX ^ this.bVX.bSn;
        this.bVX.bTF = this.bVX.bRl & this.bVX.bTF;
        this.bVX.bTG = this.bVX.bSn & this.bVX.bRX;
        this.bVX.bUq = this.bVX.bRI & this.bVX.bUq;
        this.bVX.bUq = this.bVX.bUd ^ this.bVX.bUq;
        this.bVX.bTs = this.bVX.bUq ^ this.bVX.bTs;
        this.bVX.bTs = this.bVX.bSg & (this.bVX.bTs ^ -1);
        this.bVX.bTs = this.bVX.bTR ^ this.bVX.bTs;
        this.bVX.bTs = this.bVX.bTs & (this.bVX.bRm ^ -1);
        this.bVX.bTs = this.bVX.bSu ^ this.bVX.bTs;
        // bSd absorbs the bTs chain. This is its only update in the call.
        this.bVX.bSd = this.bVX.bTs ^ this.bVX.bSd;
        this.bVX.bTs = this.bVX.bTN & (this.bVX.bRI ^ -1);
        this.bVX.bSu = this.bVX.bTs | this.bVX.bRI;
        this.bVX.bTR = this.bVX.bSu & (this.bVX.bRk ^ -1);
        this.bVX.bTR = this.bVX.bTN ^ this.bVX.bTR;
        this.bVX.bSQ = this.bVX.bTR ^ this.bVX.bSQ;
        this.bVX.bTP = this.bVX.bSQ ^ this.bVX.bTP;
        this.bVX.bTM = this.bVX.bTP ^ this.bVX.bTM;
        // bTM is finished by XOR with bRH, then combined with bTt. bTP and bUq both hold the bits
        // set in either word, and bSQ and bUd both hold the bits of bTM not in bTt.
        this.bVX.bTM = this.bVX.bTM ^ this.bVX.bRH;
        this.bVX.bTP = this.bVX.bTt | this.bVX.bTM;
        this.bVX.bSQ = this.bVX.bTM & (this.bVX.bTt ^ -1);
        this.bVX.bUq = this.bVX.bTt | this.bVX.bTM;
        this.bVX.bUd = this.bVX.bTM & (this.bVX.bTt ^ -1);
        this.bVX.bSz = this.bVX.bTR ^ this.bVX.bSz;
        this.bVX.bSu = this.bVX.bSu & (this.bVX.bRk ^ -1);
        this.bVX.bSu = this.bVX.bSu & (this.bVX.bRQ ^ -1);
        this.bVX.bSu = this.bVX.bTD ^ this.bVX.bSu;
        this.bVX.bSu = this.bVX.bRs & (this.bVX.bSu ^ -1);
        this.bVX.bTT = this.bVX.bTs ^ this.bVX.bTT;
        this.bVX.bTT = this.bVX.bTT | this.bVX.bRQ;
        this.bVX.bTT = this.bVX.bRk ^ this.bVX.bTT;
        this.bVX.bTT = this.bVX.bTj | this.bVX.bTT;
        this.bVX.bTD = this.bVX.bRk | this.bVX.bTs;
        this.bVX.bTD = this.bVX.bTN ^ this.bVX.bTD;
        this.bVX.bSV = this.bVX.bRQ & this.bVX.bTD;
        this.bVX.bSV = this.bVX.bUe ^ this.bVX.bSV;
        this.bVX.bSV = this.bVX.bSV & (this.bVX.bTj ^ -1);
        this.bVX.bSV = this.bVX.bSe ^ this.bVX.bSV;
        this.bVX.bTD = this.bVX.bTD & (this.bVX.bRQ ^ -1);
        this.bVX.bTD = this.bVX.bTb ^ this.bVX.bTD;
        this.bVX.bTT = this.bVX.bTD ^ this.bVX.bTT;
        this.bVX.bTD = this.bVX.bTs & (this.bVX.bRk ^ -1);
        this.bVX.bTD = this.bVX.bTs ^ this.bVX.bTD;
        this.bVX.bTD = this.bVX.bRQ & this.bVX.bTD;
        this.bVX.bTD = this.bVX.bTw ^ this.bVX.bTD;
        this.bVX.bTB = this.bVX.bTD ^ this.bVX.bTB;
        this.bVX.bTB = this.bVX.bRs & (this.bVX.bTB ^ -1);
        this.bVX.bTB = this.bVX.bSV ^ this.bVX.bTB;
        // bRV is updated from the bTB chain, and the remaining lines derive masks from bRV and
        // bRN. bTB and bTD both hold bRV & ~bRN, and bTw and bSe both hold bRV & bRN.
        this.bVX.bRV = this.bVX.bTB ^ this.bVX.bRV;
        this.bVX.bTB = this.bVX.bRV & (this.bVX.bRN ^ -1);
        this.bVX.bSV = this.bVX.bRN ^ this.bVX.bRV;
        this.bVX.bTD = this.bVX.bRV & (this.bVX.bRN ^ -1);
        this.bVX.bTw = this.bVX.bRV & this.bVX.bRN;
        this.bVX.bSe = this.bVX.bRV & this.bVX.bRN;
        // The final step, bSx = bTb ^ (bRk | bTs). Like every word above it, the result stays in
        // the zzby for whatever code reads it after b returns.
        this.bVX.bSx = this.bVX.bRk | this.bVX.bTs;
        this.bVX.bSx = this.bVX.bTb ^ this.bVX.bSx;
    }
}

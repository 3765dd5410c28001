/*
 * Holds an instruction's name and its argument list. Both the string form and the Cz value render
 * as an asterisk, the name, a colon and the list.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

import java.util.List;

public final class ea extends dp {
    private final List<dp> aTn;
    private final String aTm;

    public ea(String name, List<dp> arguments) {
        zzbo.s(name, "Instruction name must be a string.");
        zzbo.bu(arguments);
        this.aTm = name;
        this.aTn = arguments;
    }

    public final String CJ() {
        return this.aTm;
    }

    public final List<dp> CK() {
        return this.aTn;
    }

    /**
     * Returns the rendered text rather than the name or the list.
     */
    public final Object Cz() {
        return toString();
    }

    public final String toString() {
        String str = this.aTm;
        String args = String.valueOf(this.aTn.toString());
        // The builder is presized for the name, the list text and the three extra characters; name
        // "add" with args [1, 2] gives "*add: [1, 2]".
        return new StringBuilder(((String.valueOf(str).length() + 3) + String.valueOf(args).length())).append("*").append(str).append(": ").append(args).toString();
    }
}

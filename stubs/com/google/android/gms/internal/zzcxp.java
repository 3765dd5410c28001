package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) value conversions zzcxp.
public final class zzcxp {
    private zzcxp() {
    }

    // Number value of a script value: numbers as they are, strings parsed, anything else NaN.
    public static double j(dp value) {
        Object v = value.Cz();
        if (v instanceof Double) {
            return (Double) v;
        }
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }
}

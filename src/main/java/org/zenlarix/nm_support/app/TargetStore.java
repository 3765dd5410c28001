/*
 * Store targets with numeric ids, GOOGLEPLAY 1 and NMWEBSHOP 2, used to map the id read from the
 * target_store asset back to a constant.
 */
package org.zenlarix.nm_support.app;

public enum TargetStore
{
    GOOGLEPLAY,
    NMWEBSHOP;

    public int GetInt()
    {
        int result = 1;

        switch (this)
        {
            case NMWEBSHOP:
                result = 2;
                break;
        }
        return result;
    }

    public static boolean IsValidTarget(Integer storeId)
    {
        boolean result = false;
        if (storeId == null) return result;

        TargetStore[] values = TargetStore.values();
        for (TargetStore value : values)
        {
            // storeId is unboxed for this comparison, which is why null is rejected first.
            if (value.GetInt() == storeId) return true;
        }

        return result;
    }

    public static TargetStore GetTargetStore(Integer storeId)
    {
        TargetStore result = null;
        // Returns null for null or unknown ids, so callers must check IsValidTarget first or
        // handle null.
        if (!IsValidTarget(storeId)) return result;

        TargetStore[] values = TargetStore.values();
        for (TargetStore value : values)
        {
            if (value.GetInt() == storeId) return value;
        }

        return result;
    }


    /**
     * Rating the app is offered for the Google Play build.
     */
    public boolean isRatingEnabled()
    {
        return this == GOOGLEPLAY;
    }
}

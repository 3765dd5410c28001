package org.zenlarix.nm_settings.enums;

/**
 * Quality level of the downloaded binaries (images, audio); the int is the folder name and the
 * "_q" tag of the pack files.
 */
public enum BinaryQuality
{
    Small(1),
    Medium(2),
    Large(3);

    private final int value;

    BinaryQuality(int value)
    {
        this.value = value;
    }

    public int GetInt()
    {
        return value;
    }

    /**
     * Null when no quality has this number.
     */
    public static BinaryQuality TryDecode_FromInt(int value)
    {
        for (BinaryQuality quality : values())
        {
            if (quality.value == value)
                return quality;
        }
        return null;
    }
}

package org.zenlarix.nm_settings.enums;

/**
 * Kind of a downloaded binary object: the int is its folder under target/quality/ and its
 * object_table number; the compression is the longest edge in px a decoded image gets.
 */
public enum BinaryObjectTableSource
{
    Images(1, 1024),
    /**
     * Only Audio has no compression; GetQualityCompression returns null for it, and unboxing that
     * null throws.
     */
    Audio(2, null),
    Thumb_Listview(3, 200),
    Thumb_Small(4, 150),
    Thumb_Medium(5, 300),
    Thumb_Large(6, 500),
    Filter(7, 200),
    Filter_Large(8, 500),
    Rezept(9, 1024),
    Rezept_Image(10, 1024),
    Intro_ZeichungenImage(11, 1024),
    Intro_Musterpilze(12, 1024),
    Intro_Glossary(13, 1024),
    Intro_ContentImage(14, 1024),
    Help_VideoImage_Still(15, 1024),
    Help_Icon(16, 200);

    private final int value;
    private final Integer qualityCompression;

    /**
     * Numbers must stay unique, because TryDecode_FromInt returns the first source that matches.
     */
    BinaryObjectTableSource(int value, Integer qualityCompression)
    {
        this.value = value;
        this.qualityCompression = qualityCompression;
    }

    public int GetInt()
    {
        return value;
    }

    public Integer GetQualityCompression()
    {
        return qualityCompression;
    }

    /**
     * Null when no source has this number.
     */
    public static BinaryObjectTableSource TryDecode_FromInt(int value)
    {
        for (BinaryObjectTableSource source : values())
        {
            if (source.value == value)
                return source;
        }
        return null;
    }
}

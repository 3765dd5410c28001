/*
 * Quiz question kinds, each mapped to a stored integer code (Image 0, Sound 1), a title string
 * resource and an icon drawable. IsValidQuestionType and GetQuestionType turn stored integers back
 * into constants, and both rely on the codes that GetTypeInt assigns.
 */
package org.zenlarix.nm_quiz.enums;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;

public enum QuestionType
{
    Image,
    Sound;

    /**
     * Null gives false. Otherwise it compares the argument against each constant's code with
     * equals, so 0 and 1 give true and, for example, 2 or -1 give false.
     */
    public static boolean IsValidQuestionType(Integer _type)
    {
        if (_type == null)
            return false;

        for (QuestionType type : QuestionType.values())
        {
            if (type.GetTypeInt().equals(_type))
                return true;
        }

        return false;
    }

    /**
     * Unlike IsValidQuestionType this never rejects input: any value other than 0 or 1 keeps the
     * Image default, so 7 returns Image. Callers that must tell bad codes apart should check
     * IsValidQuestionType first.
     */
    public static QuestionType GetQuestionType(int type)
    {
        QuestionType qtype = Image;
        switch (type)
        {
            case 0:
                qtype = Image;
                break;
            case 1:
                qtype = Sound;
                break;
        }
        return qtype;
    }

    /**
     * Boxed code for this constant. The switch covers both constants, so the initial null is never
     * returned.
     */
    public Integer GetTypeInt()
    {
        Integer toReturn = null;
        switch (this)
        {
            case Image:
                toReturn = 0;
                break;
            case Sound:
                toReturn = 1;
                break;
        }

        return toReturn;
    }

    /**
     * String resource id of the quiz title for this kind.
     */
    public int GetTitle()
    {
        int toReturn = 0;
        switch (this)
        {
            case Image:
                toReturn = StringResourceIds.nmquiz_photoquiz;
                break;
            case Sound:
                toReturn = StringResourceIds.nmquiz_audioquiz;
                break;
        }

        return toReturn;
    }

    /**
     * Drawable id of the icon for this kind; the photo icon is both the default and the Image
     * value.
     */
    public int GetIcon()
    {
        int toReturn = DrawableIds.quiz_ico_photo;
        switch (this)
        {
            case Image:
                toReturn = DrawableIds.quiz_ico_photo;
                break;
            case Sound:
                toReturn = DrawableIds.quiz_ico_sound;
                break;
        }

        return toReturn;
    }
}

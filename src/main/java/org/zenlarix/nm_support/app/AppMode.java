/*
 * Two app modes: GetQuestionCount gives 15 for FREE, while PRO matches no switch case and gets
 * null.
 */
package org.zenlarix.nm_support.app;

public enum AppMode
{
    FREE,
    PRO;

    public Integer GetQuestionCount()
    {
        Integer questionCount = null;
        switch (this)
        {
            case FREE:
                questionCount = 15;
                break;
        }
        return questionCount;
    }
}

/*
 * Home-screen title states; QuizView.showHomeScreen picks its heading text from whichever one is
 * set.
 */
package org.zenlarix.nm_quiz.enums;

public enum HomeMode
{
    START,
    GAMEOVER,
    FINISHED
}

/*
 * A Runnable that starts the given Thread when it runs, so a thread start can be posted or
 * scheduled like any other task.
 */
package org.zenlarix.nm_quiz.ui;

class ThreadStarter
    implements Runnable
{

    final QuizController controller;
    final Thread thread;

    ThreadStarter(QuizController controller, Thread thread)
    {
        this.controller = controller;
        this.thread = thread;
    }

    @Override
    public void run()
    {
        thread.start();
    }
}

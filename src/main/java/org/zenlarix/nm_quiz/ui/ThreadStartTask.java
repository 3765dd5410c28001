/*
 * Starts the wrapped thread when run; running it a second time makes Thread.start throw
 * IllegalThreadStateException.
 */
package org.zenlarix.nm_quiz.ui;

class ThreadStartTask implements Runnable {

    final QuizController trainingQuiz;
    final Thread thread;


    ThreadStartTask(QuizController trainingQuiz, Thread thread) {
        this.trainingQuiz = trainingQuiz;
        this.thread = thread;
    }

    public void run() {
        thread.start();
    }

}

/*
 * Runs on the UI thread and starts the stored fade-out animation on whatever image is current at
 * that moment.
 */
package org.zenlarix.download.helper;

class StartAnimationRunnable
  implements Runnable
{
  final DelayedAnimationTask task;

StartAnimationRunnable(DelayedAnimationTask delayedAnimationTask)
{
  task = delayedAnimationTask;
}

@Override
public void run() {
  task.listener.outer.currentImage.startAnimation(task.listener.animation);
}
}

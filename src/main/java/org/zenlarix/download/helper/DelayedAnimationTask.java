/*
 * Timer task that fires on the timer's thread and passes the start of the next animation to the
 * activity's UI thread through a StartAnimationRunnable.
 */
package org.zenlarix.download.helper;

import java.util.TimerTask;

class DelayedAnimationTask extends TimerTask
{
  final FadeStartListener listener;

DelayedAnimationTask(FadeStartListener fadeStartListener)
{
  listener = fadeStartListener;
}

@Override
public void run() {
  try {
    listener.outer._activity.runOnUiThread(new StartAnimationRunnable(this));
  } catch (Exception e) {
    e.printStackTrace();
  }
}
}

package org.zenlarix.nm_support.util;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.Date;

public class LapTimer
{

    /** The logger variable */
    private static Logger logger = LogManager.getLogger(LapTimer.class);

    /** Is logging enabled? */
    private static boolean enabled = true;

    private static Date   lastTime;
    private static long   elapsed;

    /**
     * Logs the milliseconds passed since the previous call together with the message
     */
    public static void logLap(String message)
    {
        if (enabled)
        {

            // On the very first call the start is set to now, so the first lap always logs about
            // 0ms.
            if (lastTime == null)
                lastTime = new Date();

            // Shared static state with no locking; laps from several threads interleave and
            // measure each other.
            elapsed = lastTime.getTime();
            Date d = new Date();
            logger.debug("====== " + (d.getTime() - elapsed) + "ms - " + message);
            lastTime = d;
        }
    }

}

/*
 * Singleton Broadcaster that stores the most recently published BinaryQuality before notifying
 * subscribers.
 */
package org.zenlarix.nm_settings.events;

import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.events.Broadcaster;

public class QualityPublisher extends Broadcaster {
    private BinaryQuality quality;
    private static QualityPublisher INSTANCE = new QualityPublisher();
     
    private QualityPublisher(){
            
    }
     
    public static QualityPublisher getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifySubscribers() {
    	super.notifySubscribers();
    } 
    
    /**
     * Overwrites the previously stored quality, logs it at trace level, then notifies through the
     * base class.
     */
    public void publishQuality(BinaryQuality quality) {
            this.quality=quality;
            _logger.trace("Publish " + this.quality);
            this.notifySubscribers();
    }
}

/*
 * Eagerly created singleton Broadcaster for download events; the private constructor leaves
 * getInstance as the only access.
 */
package org.zenlarix.nm_settings.events;

import org.zenlarix.nm_support.events.Broadcaster;

public class DownloadPublisher extends Broadcaster {
    private static DownloadPublisher INSTANCE = new DownloadPublisher();
     
    private DownloadPublisher(){
            
    }
     
    public static DownloadPublisher getInstance() {
        return INSTANCE;
    }

    
    @Override
    public void notifySubscribers() {
    	super.notifySubscribers();
    }

}

/*
 * Runnable that sends one sightings request. It builds a new SightingRequestTask on every run and
 * executes it with the stored request, so it can be posted from code that has no direct access to
 * the task class.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;

/**
* Executes the given request
*/
class RequestRunner implements Runnable {
       final NMSightings_BaseCommunicationActivity activity;
       final BaseSightingsRequest request;
       
       RequestRunner(NMSightings_BaseCommunicationActivity act, BaseSightingsRequest request) {
               activity = act;
               this.request = request;
       }

       @Override
       public void run() {
               new SightingRequestTask().execute(request);
       }
}

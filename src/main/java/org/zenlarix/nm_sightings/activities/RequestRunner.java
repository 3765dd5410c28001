package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;

/**
* Executes the given request
*/
class RequestRunner implements Runnable {
       final NMSightings_BaseCommunicationActivity activity;
       final BaseSightingsRequest r;
       
       RequestRunner(NMSightings_BaseCommunicationActivity act, BaseSightingsRequest r) {
               activity = act;
               this.r = r;
       }

       @Override
       public void run() {
               // A fresh task is created on every run, because an AsyncTask instance can only be
               // executed once.
               new SightingRequestTask().execute(r);
       }
}

/*
 * Runnable whose only work is calling prepareImageAdvisor on the sightings module it was given.
 */
package org.zenlarix.nm_sightings;

class SightingsRefreshTask implements Runnable {
    final SightingsModule service;

    SightingsRefreshTask(SightingsModule service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.prepareImageAdvisor();
    }


}

/*
 * Keeps the current metric unit in a single instance created when the class loads. Each set
 * notifies subscribers through the Broadcaster base class.
 */
package org.zenlarix.nm_support.menu.publish;

import org.zenlarix.nm_support.events.Broadcaster;
import org.zenlarix.nm_support.util.MetricUnit;

public class MetricUnitPublisher extends Broadcaster {

	private static MetricUnitPublisher instance;
	
	public static MetricUnitPublisher getInstance() {
		return instance;
	}

	private MetricUnitPublisher() {}

	@Override
	public void notifySubscribers() {
		super.notifySubscribers();
	}

	@Override
	public void subscribeOnMain(Runnable runnable) {
		super.subscribeOnMain(runnable);
	}

	private MetricUnit metricUnit;
	
	/**
	 * The field is assigned before notifySubscribers runs; a null unit is logged as the text
	 * "null" and still triggers notification.
	 */
	public void setMetricUnit(MetricUnit metricUnit) {
		this.metricUnit = metricUnit;
		_logger.trace("Publish " + this.metricUnit);
		notifySubscribers();
	}

	static {
		instance = new MetricUnitPublisher();
	}
}

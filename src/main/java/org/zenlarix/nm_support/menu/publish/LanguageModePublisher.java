/*
 * Holds the current language mode in a single instance created by the static initializer. Each
 * time the mode is set, it notifies the Broadcaster's subscribers.
 */
package org.zenlarix.nm_support.menu.publish;

import org.zenlarix.nm_support.events.Broadcaster;
import org.zenlarix.nm_support.menu.helper.LanguageMode;

public class LanguageModePublisher extends Broadcaster {

	private static LanguageModePublisher instance;
	
	public static LanguageModePublisher getInstance() {
		return instance;
	}

	private LanguageModePublisher() {}

	@Override
	public void notifySubscribers() {
		super.notifySubscribers();
	}

	private LanguageMode languageMode;
	
	/**
	 * The argument must be non-null: the trace call uses name() before notifying, so null throws
	 * and no subscriber is notified.
	 */
	public void setLanguageMode(LanguageMode languageMode) {
		this.languageMode = languageMode;
		_logger.trace("Publish " + this.languageMode.name());
		notifySubscribers();
	}

	public LanguageMode getLanguageMode() {
		return languageMode;
	}
	
	static {
		instance = new LanguageModePublisher();
	}
}

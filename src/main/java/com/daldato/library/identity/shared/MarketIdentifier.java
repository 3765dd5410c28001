package com.daldato.library.identity.shared;

/**
 * The constants carry no data; code that stores ordinal() depends on this order.
 */
public enum MarketIdentifier {
	GooglePlay, // the Google Play market
	Amazon,
	ZenlaRix,
	Development,
	Undefined;
}

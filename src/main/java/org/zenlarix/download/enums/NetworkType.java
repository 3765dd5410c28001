/*
 * Names the connection kinds a download can run over: Wi-Fi, mobile, none.
 */
package org.zenlarix.download.enums;

public enum NetworkType
{
	WIFI,
	MOBILE,
	NO_NETWORK;
}

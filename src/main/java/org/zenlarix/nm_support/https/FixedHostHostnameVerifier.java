package org.zenlarix.nm_support.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates to the platform default verifier, so the usual certificate name matching applies to
 * the fixed name.
 */
public class FixedHostHostnameVerifier implements HostnameVerifier {

	// Checks the session against the fixed service host instead of the requested host name.
	@Override
	public boolean verify(String hostname, SSLSession session) {
		HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
		return hv.verify("fieldguide.example", session);
	}
}

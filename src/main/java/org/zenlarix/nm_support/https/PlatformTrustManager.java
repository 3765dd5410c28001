/*
 * Implements an X509 trust manager that passes client and server certificate checks to the
 * platform's default X509 trust manager. It looks that manager up again on every check. Lookup
 * failures surface as CertificateException, the same exception a rejected certificate chain
 * throws.
 */
package org.zenlarix.nm_support.https;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
	
	final HttpRequest owner;
	PlatformTrustManager(HttpRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager().checkClientTrusted(certs, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager().checkServerTrusted(certs, authType);
	}

	// Validation is left to the system's default trust store.
	private static X509TrustManager platformTrustManager() throws CertificateException {
		// Passing a null KeyStore to init makes the factory load the system's default trust store.
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// Returns the first X509TrustManager the factory offers and ignores any other kinds of
			// manager; a GeneralSecurityException from getInstance or init is wrapped in a
			// CertificateException.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached only when the factory offers no X509TrustManager at all.
		throw new CertificateException("No platform X509TrustManager available");
	}
}

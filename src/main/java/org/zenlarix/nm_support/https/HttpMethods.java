/*
 * Enumerates three HTTP verbs; GetString returns each verb's name as a string, with GET as the
 * fallback.
 */
package org.zenlarix.nm_support.https;

public enum HttpMethods {
	GET,
	POST,
	DELETE;

    public String GetString() {
        switch(this) {
            case POST: return "POST";
            case DELETE: return "DELETE";
            case GET: return "GET";
            default: return "GET";
        }
    }
}

/*
 * Builds one HTTP request on HttpURLConnection, sends it and returns the response body as bytes.
 * Callers set the URL and method in the constructor, fill headerFields through putHeaderFields and
 * contentParams/contentBytes through addParam, then call execute, which runs doQuery. For GET,
 * buildQueryString appends the supported parameters to the URL; for POST, the writeFormField
 * helpers write each parameter as a multipart/form-data part. doQuery checks a shared timeout flag
 * between stages and keeps the response code and Set-Cookie values on the instance. It returns the
 * body, the error body, a timeout marker, or null after an exception; the logging switch is static
 * and shared by every instance.
 */
package org.zenlarix.nm_support.https;

import android.os.Environment;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.message.BasicNameValuePair;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.util.OperationMode;

public class HttpRequest {
    static Logger _logger = LogManager.getLogger(HttpRequest.class);

    /**
     * Multipart pieces: every part starts with BOUNDARY_PREFIX + boundary + CRLF, and the body
     * ends with BOUNDARY_PREFIX + boundary + BOUNDARY_PREFIX + CRLF; boundary also goes into the
     * Content-Type header, so both uses must see the same value.
     */
    protected static String CRLF ="\r\n";
	protected static String BOUNDARY_PREFIX = "--";
	protected static String boundary = "*****mgd*****";
	protected static String deleteMethod = "DELETE";
	protected static String postMethod = "POST";
	protected static String getMethod = "GET";

    /**
     * Static, so disabling it affects every instance; it gates only the doQuery log calls wrapped
     * in isLoggingEnabled(), while every other log call in this class always runs.
     */
    private static boolean loggingEnabled = true;

	private String queryUrl;
    /**
     * Holds the status of the last doQuery; it stays 200 before the first request and when a
     * request fails before getResponseCode is reached.
     */
    private int responseCode = 200; //Default

    /**
     * A null URL is only logged here; a later execute then throws inside doQuery's try block, the
     * exception is caught and the result is null.
     */
    public HttpRequest(String pQueryUrl, HttpMethods pMethod) {
        setQueryUrl(pQueryUrl);
        method = pMethod;
        if(queryUrl == null)
            _logger.error("QueryUrl is NULL!");

    }

    /**
     * Only the URL is replaced; parameters, headers and method stay, so the same instance can be
     * sent again to another address.
     */
    public void setQueryUrl(String pQueryUrl){
        queryUrl = pQueryUrl;

    }//END SETTER

    /** Staging/dev servers: accept any certificate and host name on this connection only */
    private void applyStagingTls(HttpsURLConnection pCon) {
        pCon.setHostnameVerifier(new FixedHostHostnameVerifier());

        TrustManager[] trustAllCerts = new TrustManager[]{new PlatformTrustManager(this)};
        // Use the all-trusting trust manager for this connection
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            pCon.setSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }

    /**
     * Substring match anywhere in the host, so e.g. "api.stagingservices.net" qualifies; a null
     * host gives false.
     */
    private static boolean isStagingHost(String pHost) {
        return pHost != null && (pHost.contains("stagingservices.") || pHost.contains("devservices."));
    }

    /**
     * Form-style UTF-8 encoding, e.g. "a b&c" becomes "a+b%26c"; if encoding throws, the raw value
     * is returned unchanged.
     */
    private static String encodeQueryValue(String pVal) {
        try {
            return URLEncoder.encode(pVal, "UTF-8");
        } catch (Exception e) {
            return pVal;
        }
    }

    /** Allows to override Logging settings globally (static)*/
    public static void enableLogging(){
        loggingEnabled = true;
    }
    /** Allows to override Logging settings globally (static)*/
    public static void disableLogging(){
        loggingEnabled = false;
    }
    /** Allows to override Logging settings globally (static)*/
    public static boolean isLoggingEnabled(){
        return loggingEnabled;
    }

    /** Overwrites at Key */
    private HttpRequest putHeaderFloat(String pKey, Float pVal) {
		// A null value is logged and skipped, keeping any earlier entry; otherwise the number is
		// stored as its text, e.g. 1.5f becomes "1.5", so headerFields holds only Strings when
		// doQuery reads it.
		if(pVal == null){
            _logger.error("Cannot put HeaderField Float: " + pKey + " with NULL Value!");
        } else {
            if(headerFields.containsKey(pKey)) {
                _logger.debug("Replaced HeaderField: " + pKey + " - " + headerFields.get(pKey) + " - with: " + pVal);
                headerFields.remove(pKey);
            }
            headerFields.put(pKey, ""+pVal);
        }
        return this;
	}
    /** Overwrites at Key */
	private HttpRequest putHeaderInteger(String pKey, Integer pVal) {
        if(pVal == null){
            _logger.error("Cannot put HeaderField Integer: " + pKey + " with NULL Value!");
        } else {
            if(headerFields.containsKey(pKey)) {
                _logger.debug("Replaced HeaderField: " + pKey + " - " + headerFields.get(pKey) + " - with: " + pVal);
                headerFields.remove(pKey);
            }
            headerFields.put(pKey, ""+pVal);
        }
        return this;
	}

    /** Overwrites at Key */
	private HttpRequest putHeaderLong(String pKey, Long pVal) {
        if(pVal == null){
            _logger.error("Cannot put HeaderField Long: " + pKey + " with NULL Value!");
        } else {
            if(headerFields.containsKey(pKey)) {
                _logger.debug("Replaced HeaderField: " + pKey + " - " + headerFields.get(pKey) + " - with: " + pVal);
                headerFields.remove(pKey);
            }
            headerFields.put(pKey, ""+pVal);
        }
        return this;
	}

    /** Overwrites at Key */
	private HttpRequest putHeaderString(String pKey, String pVal) {
        if(pVal == null){
            _logger.error("Cannot put HeaderField String: " + pKey + " with NULL Value!");
        } else {
            if(headerFields.containsKey(pKey)) {
                _logger.debug("Replaced HeaderField: " + pKey + " - " + headerFields.get(pKey) + " - with: " + pVal);
                headerFields.remove(pKey);
            }
            headerFields.put(pKey, pVal);
        }
        return this;
	}

    /** Overwrites at Key */
	private HttpRequest putHeaderObject(String pKey, Object pVal) {

        // Dispatches on the runtime type; only String, Integer, Float and Long are stored, so a
        // Double or Boolean header value only produces a warning and is dropped.
        if(pVal ==null) {
            _logger.error("Cannot put HeaderField Object: " + pKey + " with NULL Value!");
            return this;
        }

		if (pVal instanceof String) {
			return putHeaderString(pKey, (String) pVal);
		} 
		else if (pVal instanceof Integer) {
			return putHeaderInteger(pKey, (Integer) pVal);
		} 
		else if (pVal instanceof Float) {
			return putHeaderFloat(pKey, (Float) pVal);
		} 
		else if (pVal instanceof Long) {
			return putHeaderLong(pKey, (Long) pVal);
		} 
		else {
			//Cant handle object type
            _logger.warn("This Object type for HeaderField is not supported! Key: "
                    + pKey + " - " + pVal.getClass().getSimpleName());
		}
		return this;
	}

    /** Overwrites keys of current HeaderPairs! */
	public HttpRequest putHeaderFields(HashMap pHeaderFields) {
		if(pHeaderFields == null){
			_logger.error("Cannot put HeaderFields Map with NULL Value!");
            return this;
		}
		// Keys are cast to String, so a map with other key types throws ClassCastException here;
		// each value goes through putHeaderObject, so entries overwrite existing keys.
		for (String k : (Set<String>) pHeaderFields.keySet()) {
			putHeaderObject(k, pHeaderFields.get(k));
		}
		return this;
	}

	protected HashMap contentParams = new HashMap();
	protected HashMap contentBytes = new HashMap();
	protected HashMap headerFields = new HashMap();

	/**
	 * Both default to 12 * 1000 = 12000 ms and are applied to the connection inside doQuery, so
	 * the setters only affect requests started afterwards.
	 */
	protected int readTimeout = 12 * 1000;
	protected int connectTimeout = 12 * 1000;
	protected HttpMethods method = HttpMethods.GET;

    /** Log(.error) if cant handle
     * @return: Allows to override and return something else
     * Needed if overwritten addParam() must return */
    public HttpRequest onUnsupportedParam(String pKey, Object pObj){
        // When reached from addParam, pObj is never null, because addParam returns early on null.
        _logger.error("Cant handle this type of arg " + pObj.getClass().getSimpleName() + " - " + pKey);
        _logger.warn("Maybe need to overwrite this function!?");
        return this;
    }

    public HttpRequest addParams(HashMap pPairs){
        // pPairs must be non-null and keyed by String, or the loop throws; each value is routed
        // through addParam, so null values are logged and skipped.
        for(Object pair_ : pPairs.entrySet()) {
            Map.Entry pair = (Map.Entry) pair_;
            addParam((String) pair.getKey(), pair.getValue());
        }
        return this;
    }

    /** AddParam for String, Integer, Boolean, Long, Double, UUID, byte[]
     *
     * @return: this, or the result of onUnsupportedParam() for other types
     */
	public HttpRequest addParam(String pKey, Object pObj) {

        // A null value never reaches the maps, so a previous value under the same key is kept.
        if(pObj ==null) {
            _logger.error("Cant Add NULL Parameter - " + pKey);
            return this;
        }

		// Scalars go to contentParams and byte arrays to contentBytes; UUIDs are stored as their
		// text, so later code treats them as Strings. Byte arrays are only sent by a POST, since
		// buildQueryString reads contentParams alone.
		if (pObj instanceof String)
			return putContentString(pKey, (String)pObj);
		else if(pObj instanceof Boolean)
			return putContentBoolean(pKey, (Boolean)pObj);
		else if(pObj instanceof Integer)
			return putContentInteger(pKey, (Integer)pObj);
		else if(pObj instanceof Long)
			return putContentLong(pKey, (Long) pObj);
		else if(pObj instanceof Double)
			return putContentDouble(pKey, (Double) pObj);

		else if(pObj instanceof UUID)
			return putContentUuid(pKey, (UUID)pObj);

		else if(pObj instanceof byte[])
			return putContentBytes(pKey, (byte[])pObj);

		else {
			return onUnsupportedParam(pKey, pObj);
		}
	}

    /**
     * Appends every supported contentParams entry to pQuery and returns the new URL; the order
     * follows HashMap iteration and is not fixed. String values are URL-encoded, while numbers and
     * booleans are appended via toString.
     */
    protected String buildQueryString(String pQuery) {
        _logger.debug("Had ContentParams: " + contentParams.size());
        // Gets entries only in branches that also extend strParamString, so when the else branch
        // below reads it, it is empty.
        List httpparamlst = new LinkedList();
        String strParamString = "";
        for (Object key_ext_ : contentParams.keySet()) {
            String key_ext = (String) key_ext_;
            Object obj_ext = contentParams.get(key_ext_);

            if (obj_ext instanceof String) {
                String strValue = (String) obj_ext;
                _logger.trace("Added String ContentParam: " + key_ext + " - " + strValue);

                // For a members sightings path the id key is sent in array form: the value "7,9"
                // yields "?id[]=7&id[]=9", and empty pieces, as in "7,,9", are skipped.
                if(key_ext.equals("id") && pQuery.contains("sightings/v2/members/") && pQuery.endsWith("/sightings")){ //MULTIPLE PARAMETER HANDLING
                    if(strValue.contains(",")){ //MULTI-IDs HANDLING
                        for(String strId : strValue.split(",")){
                            if(strId != null && !strId.equals("")) {
                                // Separator rule used in every branch: nothing is added when the
                                // string already ends in ? or &; otherwise & if a ? is already
                                // present, else ?. So the first parameter always starts with ?.
                                if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                                    if(strParamString.contains("?"))
                                        strParamString += "&";
                                    else
                                        strParamString += "?";
                                }
                                strParamString += key_ext + "[]=" + encodeQueryValue(strId); //IS DIFFERENT FOR THIS CASE
                            }//END IF NOT NULL
                        }//END FOREACH
                        if (strParamString.endsWith("&"))
                            strParamString = strParamString.substring(0, strParamString.length() - 1);
                    }
                    else {//SIMPLE SINGLE ID
                        if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                            if (strParamString.contains("?"))
                                strParamString += "&";
                            else
                                strParamString += "?";
                        }
                        strParamString += key_ext + "[]=" + encodeQueryValue(strValue); //IS DIFFERENT FOR THIS CASE
                    }//END ELSE
                }//END IF SPECIAL HANDLING
                else{
                    if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                        if (strParamString.contains("?"))
                            strParamString += "&";
                        else
                            strParamString += "?";
                    }
                    // e.g. key q with "a b" appends "?q=a+b" as the first parameter, or "&q=a+b"
                    // after others.
                    strParamString += key_ext + "=" + encodeQueryValue(strValue);
                }
            }//END STRING
            else if (obj_ext instanceof Integer) {
                _logger.trace("Added Integer ContentParam: " + key_ext + " - " + obj_ext);
                httpparamlst.add(new BasicNameValuePair(key_ext, ((Integer) obj_ext).toString()));
                if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                    if (strParamString.contains("?"))
                        strParamString += "&";
                    else
                        strParamString += "?";
                }
                // Appended without encoding; toString output is used as is, so a Double such as
                // 1.0E10 appears in that form.
                strParamString += key_ext + "=" + ((Integer) obj_ext);
            }//END INTEGER
            else if (obj_ext instanceof Boolean) {
                _logger.trace("Added Boolean ContentParam: " + key_ext + " - " + obj_ext);
                httpparamlst.add(new BasicNameValuePair(key_ext, ((Boolean) obj_ext).toString()));
                if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                    if (strParamString.contains("?"))
                        strParamString += "&";
                    else
                        strParamString += "?";
                }
                strParamString += key_ext + "=" + ((Boolean) obj_ext);
            }//END BOOLEAN
            else if (obj_ext instanceof Long) {
                _logger.trace("Added Long ContentParam: " + key_ext + " - " + obj_ext);
                httpparamlst.add(new BasicNameValuePair(key_ext, ((Long) obj_ext).toString()));
                if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                    if (strParamString.contains("?"))
                        strParamString += "&";
                    else
                        strParamString += "?";
                }
                strParamString += key_ext + "=" + ((Long) obj_ext);
            }//END LONG
            else if (obj_ext instanceof Double) {
                _logger.trace("Added Double ContentParam: " + key_ext + " - " + obj_ext);
                httpparamlst.add(new BasicNameValuePair(key_ext, ((Double) obj_ext).toString()));
                if(!strParamString.endsWith("?") && !strParamString.endsWith("&")) {
                    if (strParamString.contains("?"))
                        strParamString += "&";
                    else
                        strParamString += "?";
                }
                strParamString += key_ext + "=" + ((Double) obj_ext);
            }//END DOUBLE
            else {
                // Other types, such as a value a subclass puts into contentParams directly, are
                // logged and left out of the URL.
                _logger.error("Unsupported type! " + obj_ext  + " - " + obj_ext.getClass().getSimpleName());
            }
        }//END FOREACH
        String strParam = "";
        if(strParamString != null && !strParamString.equals("")) {
            strParam = strParamString;
            if (!pQuery.endsWith("?") && !pQuery.endsWith("&") && !strParamString.startsWith("?") && !strParamString.startsWith("&"))
                pQuery += "?";
            if(pQuery.contains("??"))
                pQuery = pQuery.replace("??", "?");
            if(pQuery.contains("&&"))
                pQuery = pQuery.replaceAll("&&", "&");
            pQuery += strParam;
        }
        else {
            strParam = org.apache.http.client.utils.URLEncodedUtils.format(httpparamlst, "UTF-8");
            _logger.trace("ParamString: " + strParam);
            if (strParam == null)
                strParam = "";
            if (!pQuery.endsWith("?"))
                pQuery += "?";

            pQuery += strParam; //to parameter url -> pQuery
            if (pQuery.endsWith("?"))
                pQuery = pQuery.substring(0, pQuery.length() - 1);
        }

        return pQuery;
    }

    /**
     * Milliseconds, passed straight to HttpURLConnection, where 0 means no limit.
     */
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    /** Helper to put/replace String to bodyParams */
	protected HttpRequest putContentString(String pKey, String pVal) {
		// The previous value is logged before it is replaced; the last put for a key wins.
		if(contentParams.containsKey(pKey)) {
            _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal);
            contentParams.remove(pKey);
        }
		contentParams.put(pKey, pVal);
		return this;
	}

    /** Helper to put/replace Integer to bodyParams */
	protected HttpRequest putContentInteger(String pKey, Integer pVal) {
		if(contentParams.containsKey(pKey)) {
            _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal);
            contentParams.remove(pKey);
        }
		contentParams.put(pKey, pVal);
		return this;
	}

    /** Helper to put/replace Long to bodyParams */
	protected HttpRequest putContentLong(String pKey, Long pVal) {
		if(contentParams.containsKey(pKey)) {
            _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal);
            contentParams.remove(pKey);
        }
		contentParams.put(pKey, pVal);
		return this;
	}

    /** Helper to put/replace Double to bodyParams */
	protected HttpRequest putContentDouble(String pKey, Double pVal) {
		if(contentParams.containsKey(pKey)) {
            _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal);
            contentParams.remove(pKey);
        }
		contentParams.put(pKey, pVal);
		return this;
	}

    /** Helper to put/replace Boolean to bodyParams */
	protected HttpRequest putContentBoolean(String pKey, Boolean pVal) {
		if(contentParams.containsKey(pKey)){
            _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal);
            contentParams.remove(pKey);
        }
		contentParams.put(pKey, pVal);
		return this;
	}

    /** Helper to put/replace UUID to bodyParams */
	protected HttpRequest putContentUuid(String pKey, UUID pVal) {
		// A null UUID is ignored, leaving any earlier value under the key; the stored value is the
		// UUID's String form.
		if (pVal != null) { //Only put that value if not null
			if (contentParams.containsKey(pKey)) {
                _logger.debug("Replaced ContentParameter: " + pKey + " - " + contentParams.get(pKey) + " - with: " + pVal.toString());
                contentParams.remove(pKey);
            }
			contentParams.put(pKey, pVal.toString());
		}
		return this;
	}

    /** Helper to put/replace Byte[] to bodyParams */
	protected HttpRequest putContentBytes(String pKey, byte[] pVal) {
        // pVal must be non-null, since its length is read; addParam guarantees that. contentBytes
        // is separate from contentParams, so a key present in both is written as two parts in a
        // POST body.
        if(contentBytes.containsKey(pKey)) {
            _logger.debug("Replaced ContentParameter byte[]: " + pKey + " - " + ((byte[]) contentBytes.get(pKey)).length + " - with: " + pVal.length);
            contentBytes.remove(pKey);
        }
		_logger.trace("Put Bytes " + pVal.length);
		contentBytes.put(pKey, pVal);
		return this;
	}

    /** Use to check state */
    protected boolean hasHeader(String pKey){
        // Lets subclasses test whether a header was already set through putHeaderFields.
        return headerFields.containsKey(pKey);
    }

    /** Executes (Post/Get) for target url */
    public byte[] execute(){
        // Uses the URL from the constructor or setQueryUrl and returns whatever doQuery returns,
        // including null after a failure.
        return doQuery(this.queryUrl);
    }

    /** Checks Header (Key/Value) for invalid values */
    protected boolean isValidFieldValue(String pKey) {
        // doQuery passes header values here despite the parameter name. Null, empty and
        // spaces-only text fail, e.g. "  " is "" once spaces are removed; tabs are not removed, so
        // a tab-only value passes.
        if(pKey == null || pKey.replace(" ","").length() == 0)
            return false;
        else
            return true;
    }

    /**
     * Runs fixed stages: build the URL, open the connection, set options and headers, write the
     * POST body, read the status, collect cookies, read the body. Between stages it checks
     * timeout[0] and returns the bytes of "Connection Timeout" if it is set; those early returns
     * still pass through finally, so the connection is disconnected.
     */
    public byte[] doQuery(String pQuery){
        HttpURLConnection con = null;
        byte[] responseFromServer = null;
        // One-element arrays let the TimeoutWatcher started below share these flags. This method
        // only reads timeout[0] and sets argh[0] to true when it ends with an error body or at the
        // normal end, never on a timeout return.
        final boolean[] timeout = {false};
        final boolean[] argh = {false};

        try{
            if(isLoggingEnabled())
                _logger.debug("DoQuery URL = " + pQuery);

            if(isLoggingEnabled())
                _logger.trace("Method: " + method);
            if (method == HttpMethods.GET) {
                // Only GET puts parameters in the URL; POST writes them into the body, and for
                // other methods such as DELETE they are not sent at all.
                pQuery = buildQueryString(pQuery);

                if (isLoggingEnabled())
                    _logger.trace("URL = " + pQuery);
            }

            //TIMEOUT WATCH DOG
            new Thread(new TimeoutWatcher(this, timeout, argh, pQuery)).start();


        // new URL throws for a malformed or null address; the outer catch logs it and null is
        // returned.
        URL url = new URL(pQuery);
            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }
		con = (HttpURLConnection) url.openConnection();
        // Only HTTPS connections to hosts matched by isStagingHost get applyStagingTls; every
        // other connection keeps the platform TLS settings.
        if (con instanceof HttpsURLConnection && isStagingHost(url.getHost())) {
            applyStagingTls((HttpsURLConnection) con);
        }

        con.setReadTimeout(readTimeout /* milliseconds */);
        con.setConnectTimeout(connectTimeout /* milliseconds */);

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }


        // Output is enabled only for POST, so only the POST branch below calls getOutputStream.
        if (method == HttpMethods.POST) {
            con.setDoOutput(true);
        }
        con.setDoInput(true);

        // Redirects are not followed, so a 301 or 302 comes back as its own status and takes the
        // error branch below.
        con.setInstanceFollowRedirects(false);

        con.setRequestMethod(method.GetString());
        // This multipart Content-Type is set for every method, GET included; a header of the same
        // name from headerFields, set later, replaces it, because setRequestProperty overwrites.
        con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
        con.setRequestProperty("charset", "utf-8");
        con.setRequestProperty("Accept-Charset", "UTF-8");

            if(isLoggingEnabled())
                _logger.debug("Had HeaderFields: " + headerFields.size());
        for (Object key_ext_header_ : headerFields.keySet()) {
            String key_ext_header = (String) key_ext_header_;
            // The cast holds for entries added through putHeaderFields, which always stores text;
            // invalid values are skipped with a warning instead of failing the request.
            String value_ext_header = (String) headerFields.get(key_ext_header);
            if(isValidFieldValue(value_ext_header)) {
                    if (isLoggingEnabled())
                        _logger.trace("Added Header: " + key_ext_header + " - " + value_ext_header);
                con.setRequestProperty(key_ext_header, value_ext_header);
            } else{
                    if (isLoggingEnabled())
                        _logger.warn("Invalid FieldValue for Key: " + key_ext_header + " - Value: " + value_ext_header);
            }
        }

        con.setUseCaches(false);

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }

        // Body layout: each contentParams entry becomes a text part, then each contentBytes entry
        // a file part, then the closing boundary. For example, key name with "Bo" writes the
        // boundary line, a Content-Disposition line, a blank line, Bo and CRLF.
        if (method == HttpMethods.POST) {
            OutputStream outwr = null;
            try {

                    if(isLoggingEnabled())
                        _logger.debug("Had ContentParams: " + contentParams.size());
                outwr = con.getOutputStream();
                DataOutputStream out = new DataOutputStream(outwr);

                for (Object key_ext_ : contentParams.keySet()) {
                    String key = (String) key_ext_;
                    Object value_ext = contentParams.get(key_ext_);
                    if(isLoggingEnabled())
                        _logger.trace("Added ContentParam: " + key + " - " + value_ext);
                    if (value_ext instanceof String) {
                        writeFormFieldString(key, (String) value_ext, out);
                    }
                    else if(value_ext instanceof Boolean){
                        writeFormFieldBoolean(key, (Boolean) value_ext, out);
                    }
                    else if(value_ext instanceof Integer){
                        writeFormFieldInteger(key, (Integer) value_ext, out);
                    }
                    else if(value_ext instanceof Long){
                        writeFormFieldLong(key, (Long) value_ext, out);
                    }
                    else if(value_ext instanceof Double){
                        writeFormFieldDouble(key, (Double) value_ext, out);
                    }
                    else {
                        //Default: Cant Handle
                        writeFormField(key, value_ext, out);
                    }
                }

                for (Object key_ext_ : contentBytes.keySet()) {
                    String key = (String) key_ext_;
                    _logger.trace("WriteFormField! " + key_ext_ + " - " + ((byte[])contentBytes.get(key_ext_)).length);
                    writeFormFieldBytes(key, (byte[]) contentBytes.get(key_ext_), out);
                }
                // The closing delimiter carries a trailing BOUNDARY_PREFIX, which marks the end of
                // the multipart body for the server.
                out.writeBytes(BOUNDARY_PREFIX + boundary + BOUNDARY_PREFIX + CRLF);
                out.flush();
                out.close();

            } catch (Exception e) {
                // A write failure only prints the trace; the method still goes on to read the
                // response code for whatever was sent.
                e.printStackTrace();
            } finally {
                // Closing outwr as well covers an exception thrown before out.close() was reached.
                if (outwr != null) {
                    try {
                        outwr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        _logger.warn(e.toString());
                    }
                }

            }

        }

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }


        // Stored before the status check, so getResponseCodeValue reports it even when the body
        // cannot be read.
        responseCode = con.getResponseCode();

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }

        _logger.debug("ResponseCode: " + responseCode + " - " + con.getResponseMessage());
        // Only 200, 201, 204 and 304 count as success; any other status, redirects included, takes
        // this branch.
        if (!(con.getResponseCode() == HttpURLConnection.HTTP_OK || con.getResponseCode() == HttpURLConnection.HTTP_CREATED || con.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT || con.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED)) {
            _logger.error("Wrong response code, which is " + con.getResponseCode() + "\n" + "_queryUrl was " + pQuery + "\n");
            _logger.error("ResMes: " + con.getResponseMessage());
            try {
                // The \Z delimiter makes next() return the whole remaining error stream as one
                // token; a null or empty error stream throws here and lands in the catch.
                Scanner scanner = new Scanner(con.getErrorStream());
                scanner.useDelimiter("\\Z");
                String res = scanner.next();

                    if(isLoggingEnabled())
                        _logger.info("ResScanner: " + res);
                // The error body is returned in place of a response, so callers must check
                // getResponseCodeValue to tell the two apart.
                argh[0] = true;
                responseFromServer = res.getBytes();
                return responseFromServer;
            } catch (Exception e) {
                // When the error body cannot be read, only Debug operation mode dumps the error
                // stream to error.txt on external storage and to the log; in other modes the
                // method goes on to the normal body read below.
                e.printStackTrace();

                //In debug mode dump the error stream to external storage and the log
                if(AppContext.getInstance().getOperationMode() == OperationMode.Debug) {
                    InputStream errorStream = new BufferedInputStream(con.getErrorStream());
                    FileOutputStream path = new FileOutputStream(Environment.getExternalStorageDirectory() + "/error.txt");

                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = con.getErrorStream().read(buffer)) != -1) {
                        path.write(buffer, 0, count);
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    StringBuffer response = new StringBuffer();
                    int ch;
                    while ((ch = errorStream.read()) != -1) {
                        baos.write(ch);        //Write to stream
                    }
                    errorStream.close();
                    _logger.error("Error stream is\n" + new String(baos.toByteArray()));

                }
            }
        }
        // A 304 is treated as success; the body read below still runs as it does for 200.
        if (con.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED) { //304
            _logger.trace("HttpResponseCode 304! Means: Nothing changed!");
        }

        try {
            // Cookies are replaced on each request, so getCookies holds only those of the latest
            // response. The loop walks header indexes from 1 until getHeaderFieldKey returns null,
            // and one Set-Cookie value may parse into several HttpCookie objects; a parse failure
            // is logged and skips the rest.
            getCookies().clear();
            for (int i=1; con.getHeaderFieldKey(i)!=null; i++){
                if (con.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")){
                    String cookie = con.getHeaderField( i );
                    cookies.addAll(HttpCookie.parse(cookie));
                }
            }
        } catch (Exception e) {
            _logger.error("Cannot get cookies from UrlConnection!");
            e.printStackTrace();
        }

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }


        // The body is read one byte at a time so the timeout flag can be checked after every byte;
        // the buffer keeps those reads from going to the network each time.
        InputStream inStream = new BufferedInputStream(con.getInputStream());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int ch = -1;
        // Stays 1 when the loop never runs, marking an empty body.
        int ch2 = 1;
        while ((ch = inStream.read()) != -1) {
            baos.write(ch);        //Write to stream
            ch2 = 0;

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }
        }

        inStream.close();

            if(timeout[0]){
                responseFromServer = "Connection Timeout".getBytes();
                return responseFromServer;
            }

        // An empty body yields a zero-length array, not null.
        if(ch2 != 0) { //IF HAS NO ONE RUN
            responseFromServer = new byte[0];
        }
        else {
            responseFromServer = baos.toByteArray();
        }

        baos.close();
            con.disconnect();

        }
        catch (Exception e) {
            // Any exception from the stages above ends here; it is logged with the query and
            // parameter count, and the method returns whatever responseFromServer held, null if no
            // stage set it.
            e.printStackTrace();
            _logger.error(e.toString());
            _logger.error("QUERY INFO = " + pQuery + "|ParamSize: " + contentParams.size());
        }
        finally {
            // Runs on every exit, including the early timeout and error-body returns.
            if (con != null) {
                con.disconnect();
            }
        }

        // Reached only on the normal path and after a caught exception; the early returns have
        // already left.
        argh[0] = true;
        if(responseFromServer == null)
            _logger.error("responseFromServer == null");
        else if(responseFromServer.length == 0){
            _logger.error("responseFromServer.length == 0 " + pQuery);
        }

            return responseFromServer;
		
	}//END DOQUERY

    /** Do What U Want with Object Pair, just do not call parental */
    public void writeFormField(String pKey, Object pVal, DataOutputStream pOut) {
        // Fallback for contentParams values with no typed writer. addParam never stores such
        // values, so it is reached only when a subclass fills contentParams directly; nothing is
        // written, so that field is missing from the body unless an override writes it.
        try {
            _logger.error("Cannot write formfield " + pKey + " - " + pVal +" Unsupported ObjectType: " + pVal.getClass().getSimpleName());
        } catch (Exception e) {
            _logger.error("Cannot write formfield " + pKey + " - " + pVal);
        }
        _logger.warn("You need to overwrite this function! writeFormField_Special()");
    }

    /**
     * Filled by doQuery from Set-Cookie headers and cleared at the start of each cookie pass.
     */
    private List cookies = new ArrayList<HttpCookie>();
    public List getCookies(){
        if(cookies == null)
            cookies = new ArrayList<HttpCookie>();
        return cookies;
    }

    public int getResponseCodeValue(){
        return responseCode;
    }

    protected void writeFormFieldString(String pKey, String pVal, DataOutputStream pOut) {
        try {
            // Part header lines go through writeBytes, which keeps only the low eight bits of each
            // char, while the value is written as UTF-8 bytes; a key with non-Latin-1 characters
            // is altered, the value is not.
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + CRLF);
            pOut.writeBytes(CRLF);
            pOut.write(pVal.getBytes("utf-8"));
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            _logger.warn("writeFormField String with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }

    protected void writeFormFieldInteger(String pKey, Integer pVal, DataOutputStream pOut) {
        try {
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + CRLF);
            pOut.writeBytes(CRLF);
            // Same part layout as the String writer, with the value's decimal text as the content.
            pOut.write((""+pVal).getBytes("utf-8"));
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            _logger.warn("writeFormField Integer with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }

    protected void writeFormFieldLong(String pKey, Long pVal, DataOutputStream pOut) {
        try {
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + CRLF);
            pOut.writeBytes(CRLF);
            pOut.write((""+pVal).getBytes("utf-8"));
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            _logger.warn("writeFormField Long with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }

    protected void writeFormFieldDouble(String pKey, Double pVal, DataOutputStream pOut) {
        try {
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + CRLF);
            pOut.writeBytes(CRLF);
            pOut.write((""+pVal).getBytes("utf-8"));
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            _logger.warn("writeFormField Double with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }

    protected void writeFormFieldBoolean(String pKey, Boolean pVal, DataOutputStream pOut) {
        try {
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + CRLF);
            pOut.writeBytes(CRLF);
            // Boolean.toString gives the content "true" or "false".
            pOut.write((""+pVal).getBytes("utf-8"));
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            _logger.warn("writeFormField Boolean with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }

    protected void writeFormFieldBytes(String pKey, byte[] pVal, DataOutputStream pOut) {
        try {
            pOut.writeBytes(BOUNDARY_PREFIX + boundary + CRLF);
            // Unlike the text parts, this part carries a filename equal to the key and an
            // application/octet-stream type, and the bytes are written unchanged.
            pOut.writeBytes("Content-Disposition: form-data; name=\"" + pKey + "\"" + "; filename=\""+pKey+"\"" + CRLF +
                    "Content-Type: application/octet-stream;" + CRLF);
            pOut.writeBytes(CRLF);
            pOut.write(pVal);
            pOut.writeBytes(CRLF);
        } catch (Exception e) {
            // A failure mid-part is only logged; doQuery still writes the later parts and the
            // closing boundary, so the body can contain a truncated part.
            _logger.warn("writeFormField byte[] with key "+pKey+" got: " + e);
            e.printStackTrace();
        }
    }


}

package org.zenlarix.nm_support.util;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intermediate Object to contain all code for reacting on Json Datatypes<br>
 * meaning this is a helper for react on NULL Json Object
 */
public class JsonValues
{
	
	/** The logger variable */
	private static Logger logger = LogManager.getLogger(JsonValues.class);
	
	/** Logging Enabled variable */
	private static boolean loggingEnabled = false;
	
	/**
	 * Replaces the list rather than clearing it, so a list fetched earlier by getMessages keeps
	 * its old entries.
	 */
	public static synchronized void clearMessages()
	{
		messages = new ArrayList();
	}
	
	/**
	 * Raw list holding only Strings; getMessagesText casts each entry back to String.
	 */
	private static ArrayList messages = new ArrayList();
	/**
	 * Returns the live shared list, not a copy; callers see later additions and can modify it.
	 */
	public static ArrayList getMessages()
	{
		if (messages == null)
		{
			messages = new ArrayList();
		}
		return messages;
	}
	
	/**
	 * Joins all recorded messages, each followed by a newline; an empty list gives an empty
	 * string.
	 */
	public static String getMessagesText()
	{
		String ret = "";
		Iterator itr = getMessages().iterator();
		while (itr.hasNext())
		{
			String msg = (String)itr.next();
			ret = ret + msg + "\n";
		}
		return ret;
	}
	
	public static boolean hasMessages()
	{
		return getMessages().size() > 0;
	}

	
	/**
	 * Messages are collected only between startRecording and stopRecording; while off, addMessage
	 * drops them.
	 */
	private static boolean recording = false;
	public static void startRecording()
	{
		recording = true;
	}
	public static void stopRecording()
	{
		recording = false;
	}
	/**
	 * Recreates the list if it was set to null, so recording never fails on a missing list.
	 */
	private static void addMessage(String msg)
	{
		if (messages == null)
		{
			messages = new ArrayList();
		}
		if (recording)
		{
			messages.add(msg);			
		}
	}
	
	/**
	 * Get String from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The string, empty string if unset or null if the object is null
	 */
	public static String getString(JSONObject obj, String keyName)
	{
		// Stays null only when obj is null; a JSON null, a missing key or a failed read all give
		// an empty string instead.
		String retString = null;
		if (obj == null)
		{
			addMessage("GetString - JSON Object is NULL - Key: " + keyName);
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
		}
		else
		{					
			try {
				// isNull is true both for an explicit JSON null and for a missing key, so neither
				// reaches getString.
				if (!obj.isNull(keyName))
				{
					retString = obj.getString(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set String: " + keyName);
					}
					addMessage("GetString - Value is NULL - Key: " + keyName);
					retString = "";
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set String: " + keyName + " - OR EXCEPTION");
				}
				// The whole JSON object is appended to the message, so large payloads make large
				// messages.
				addMessage("GetString - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
				retString = "";
			}
		}		
		return retString;
	}
	
	/**
	 * Get Integer from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The integer or null
	 */
	public static Integer getInteger(JSONObject obj, String keyName)
	{
		// Null is returned for a null object, a missing or null key, and a value that cannot be
		// read as an int.
		Integer retInt = null;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetInteger - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// getInt converts numeric values and numeric strings; a fractional number is
					// truncated toward zero.
					retInt = obj.getInt(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Integer: " + keyName);
					}
					addMessage("GetInteger - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Integer: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetInteger - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retInt;
	}
	
	/**
	 * Get Double from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The double or null
	 */
	public static Double getDouble(JSONObject obj, String keyName)
	{
		Double retVal = null;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetDouble - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// getDouble also accepts numeric strings; anything else throws and leaves the
					// result null.
					retVal = obj.getDouble(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Double: " + keyName);
					}
					addMessage("GetDouble - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Double: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetDouble - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retVal;
	}
	
	/**
	 * Get Long from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The long or null
	 */
	public static Long getLong(JSONObject obj, String keyName)
	{
		Long retVal = null;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetLong - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// A double value is truncated to a long rather than rejected.
					retVal = obj.getLong(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Long: " + keyName);
					}
					addMessage("GetLong - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Long: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetLong - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retVal;
	}
	
	/**
	 * Get JSON Array from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The array or null
	 */
	public static JSONArray getJSONArray(JSONObject obj, String keyName)
	{
		JSONArray retVal = null;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetJSONArray - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// Throws when the value is not an array, which falls into the catch and
					// returns null.
					retVal = obj.getJSONArray(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Array: " + keyName);
					}
					addMessage("GetJSONArray - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Array: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetJSONArray - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retVal;
	}
	
	/**
	 * Get Sub JSON Object from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The sub object or null
	 */
	public static JSONObject getJSONObject(JSONObject obj, String keyName)
	{
		JSONObject retVal = null;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetJSONObject - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// Throws when the value is not an object, which falls into the catch and
					// returns null.
					retVal = obj.getJSONObject(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Object: " + keyName);
					}
					addMessage("GetJSONObject - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Object: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetJSONObject - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retVal;
	}
	
	
	/**
	 * Get Boolean from JSON Object - checks Object and Value against null
	 * 
	 * @param obj The JSON object
	 * @param keyName The variable key
	 * 
	 * @return The boolean or false
	 */
	public static boolean getBoolean(JSONObject obj, String keyName)
	{
		// Unlike the other getters this cannot return null, so false also means missing, null or
		// unreadable.
		boolean retVal = false;
		if (obj == null)
		{
			if (loggingEnabled)
			{
				logger.warn("JSON Object is NULL - Cant get Variable from NULL Object");
			}
			addMessage("GetBoolean - JSON Object is NULL - Key: " + keyName);
		}
		else
		{					
			try {
				if (!obj.isNull(keyName))
				{
					// getBoolean accepts true and false, and the strings "true" and "false"
					// ignoring case; other values throw.
					retVal = obj.getBoolean(keyName); // if the key doesnt exist thats also null
				}
				else
				{
					if (loggingEnabled)
					{
						logger.trace("JSON Object hasnt set Boolean: " + keyName);
					}
					addMessage("GetBoolean - Value is NULL - Key: " + keyName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (loggingEnabled)
				{
					logger.info("JSON Object hasnt set Boolean: " + keyName + " - OR EXCEPTION");
				}
				addMessage("GetBoolean - JSON Exception - Key: " + keyName + " - Ex: " + e.toString() + " - JSONObj: " + obj);
			}
		}		
		return retVal;
	}

}

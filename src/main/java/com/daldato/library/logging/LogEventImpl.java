/*
 * Holds one log event and renders it as a log4net-style event XML element. The constructor fills
 * placeholder values for each attribute, the host property and the date. Setters then replace the
 * logger name, message and level; setSourceClass and setLoggerName keep the logger name and source
 * class in step. toXml trims leading line breaks from the message, splits overlong lines, escapes
 * XML special characters and writes each property as a data element.
 */
package com.daldato.library.logging;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Log event holding the data of a log4net:event tag.
 */
public class LogEventImpl implements LogEvent
{
	//DEVELOPER_NOTES Class is not thread-safe.
	//LogEvent
	private Class sourceClass;
	private LogLevel level;
	
	//log4net 
	private String loggerName;
	private String timestamp;
	private String levelName;
	private String threadId;
	private String domain;
	private String userName;
	private String message;
	private HashMap properties;
	private Date date;

    private void initDefaults() {
		loggerName 	= "WILL_BE_SET";
		message		= "WILL_BE_SET"; 
		timestamp 	= "2012-05-31T09:44:30.0517578+02:00";
        threadId	= "1";
        domain 		= "Android"; 
        userName 	= "none";
        properties 	= new HashMap();
        date = new Date();
		
        properties.put( "log4net:HostName", "devhost.example"); 
    }
	
	public LogEventImpl() 
	{
		initDefaults();
	}
	
	//LogEvent

    @Override
    @SuppressWarnings("unchecked")
    public String toXml()
    {
        StringBuilder xml = new StringBuilder();
        // levelName stays null until setLevel runs, so an event rendered before then gets
        // level="null".
        xml.append("<event logger=\"").append(loggerName).append("\" timestamp=\"").append(timestamp).append("\" level=\"").append(levelName).append("\" thread=\"").append(threadId).append("\" domain=\"").append(domain).append("\" username=\"").append(userName).append("\">");
        xml.append("<message>");
        
        // strip leading line breaks
        if ( message.startsWith("\n\n\n") )
        {
        	message = message.substring(3);
        }
        if ( message.startsWith("\n") )
        {
        	message = message.substring(1);        	
        }
        if ( message.startsWith("\n\n") )
        {
        	message = message.substring(2);        	
        }
        // break lines longer than 9999 characters
        if ( ! message.contains("\n") )
        {
	        if ( message.length() > 9999)
	        {
	        	// Only one break is inserted: a 12000-character message becomes 9999 characters, a
	        	// newline and the last 2001, while a 25000-character one keeps a 15001-character
	        	// second piece.
	        	message = message.substring(0 , 9999) + "\n" + message.substring(9999);
	        }
        }
        else
        {
        	// Every line, including the last, gets a trailing newline, and split drops trailing
        	// empty strings, so "a\n\n" comes back as "a\n". The result is written back into the
        	// message field.
        	final String[] lines = message.split("\\n");
        	message = "";
        	for (String line : lines)
        	{
        		if ( line.length() > 9999 )
        		{
        			message += line.substring(0 , 9999) + "\n" + line.substring(9999) + "\n";
        		}
        		else
        		{
        			message += line + "\n";
        		}
        	}
        }
        
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again; setMessage has already turned every ampersand into a plus.
        xml.append(message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;"));
        xml.append("</message>");
        xml.append("<properties>");
        for (Map.Entry<String, String> p : (Set<Map.Entry<String, String>>) properties.entrySet())
        {
            xml.append("<data name=\"").append(p.getKey()).append("\" value=\"").append(p.getValue()).append("\"/>");
        }
        xml.append("</properties></event>");
        return xml.toString();
    }

	//LogEvent
	@Override
	public Class getSourceClass() {
		return this.sourceClass;
	}

	//LogEvent
	@Override
	public LogLevel getLevel() {
		return this.level;
	}
	
	/** Sets the source class and takes its name as logger name
	 * @param clazz the source class; null sets the logger name to "NULL"
	 */
	public void setSourceClass(Class clazz)
	{
		if ( clazz == null ) {
			this.loggerName = "NULL";
		}
		else {
			// Class.toString adds a kind prefix, so the logger name reads like "class
			// com.example.Foo". A null argument leaves any earlier source class in place.
			this.loggerName = clazz.toString();
			this.sourceClass = clazz;
		}
	}
	
	public void setLoggerName( String loggerName )
	{
		this.loggerName = loggerName;
		// Cleared first, so a name that does not load never keeps the class of an earlier name.
		sourceClass = null;
		
		try {
			sourceClass = Class.forName( loggerName );
		} catch (Exception e) {
			// not a class name, the source class stays null
		}
	}
	
    public void setMessage( String newMessage ) {
    	this.message = newMessage.replace("&", "+");
    }
	
	/** @param level the level to set */
	public void setLevel( LogLevel level )
	{
		this.levelName = level.name();
		this.level = level;
	}

}

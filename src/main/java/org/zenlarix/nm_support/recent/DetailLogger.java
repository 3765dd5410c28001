/*
 * Maintains a most-recently-used list of integer ids as one comma-separated string in the app's
 * private shared preferences, under the package name plus ".recent". recordRecent is the entry
 * point: it removes an id that is already present and appends it again, so the newest id ends up
 * last. addRecent drops the first entry when the list grows past MAX_RECENT. Every change is
 * committed synchronously and published on the EventBus with the id, true for added and false for
 * removed.
 */
package org.zenlarix.nm_support.recent;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.nm_support.events.EventBus;

import java.util.ArrayList;

/**
 * Keeps a comma separated list of recently used ids in the shared preferences
 */
public class DetailLogger {


	private static Logger _logger = LogManager.getLogger(DetailLogger.class);
	private static int MAX_RECENT = 10;
	
	public static boolean isRecent(final int view,  final Context ctx )
    {
		boolean b = false;
    	
    	SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    	String sRecent = preferences.getString(ctx.getPackageName() + ".recent", "" );
    	// Matches whole tokens only, so id 1 does not match 11.
    	String[] ids = sRecent.split(",");
    	
    	for ( String id : ids )
    	{
    		if ( id.equals( view + "" ))
    		{
    			b = true;
    			break;
    		}
    	}
    	return b;
    }

	public static ArrayList getRecent( Context ctx )
    {
    	SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    	String sRecent = preferences.getString(ctx.getPackageName() + ".recent", "" );
    	String[] ids = sRecent.split(",");
    	ArrayList Ids = new ArrayList();
    	
    	for ( String id : ids )
    	{
    		try{
    			// Non-numeric tokens, such as the single empty token of an empty store, are
    			// dropped.
    			Ids.add(Integer.parseInt(id));
    		}catch(Exception ex){
    		}    		
    	}
    	return Ids;    	
    }

	private static void removeRecent( int id, final Context ctx )
	{
		SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
	    String sRecent = preferences.getString(ctx.getPackageName() + ".recent", "" );
	    String[] ids = sRecent.split(",");
	    String sDef = "";
    	
	    for ( String sDefId : ids )
    	{
    		// Rewrites the list with a trailing comma after each kept id.
    		if ( !sDefId.equals(id+""))
    		{
    			sDef+=sDefId+",";
    		}
    	}
    	sDef = sDef.replace(",,", ",");
    	preferences.edit().putString(ctx.getPackageName() + ".recent", sDef).commit();
        EventBus.getInstance().publish(id, false);
	}

    private static void addRecent( int id, final Context ctx )
    {
        SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String sRecent = preferences.getString(ctx.getPackageName() + ".recent", "" );     
        // Example: stored "3,5," plus id 7 gives "3,5,,7"; the empty token is skipped, and
        // "3,5,7," is written back.
        sRecent = sRecent + "," + id;
        
        String[] ids = sRecent.split(",");
        
        sRecent = "";
        ArrayList<String> result = new ArrayList<String>();        
        for ( String sId : ids )
        {
        	if ( sId.equals("") || sId.equals(","))
        	{
        		continue;
        	}
        	result.add(sId);        	
        }
        
        // Removing one entry suffices because each call adds only one id.
        if ( result.size() > MAX_RECENT )
        {
        	result.remove(0);
        }
        
        for ( String sResult : result )
        {
        	sRecent = sRecent + sResult + ",";
        }
        
        sRecent = sRecent.replace(",,", ",");
        preferences.edit().putString(ctx.getPackageName() + ".recent", sRecent).commit();
        EventBus.getInstance().publish(id, true);
    }

    /**
     * Moves the id to the end of the recent list, adding it if it is not yet contained
     */
    public static void recordRecent( int id, final Context ctx )
    {
		if ( isRecent(id , ctx))
		{
			removeRecent( id, ctx );
			addRecent( id, ctx );			
		}
		else
		{
			addRecent( id, ctx );
		}
    }
}

/*
 * Gives the process one persistent UUID for the device. The first DeviceIdentity constructed
 * computes it and keeps it in a static field, and every instance's getUuid returns that field. The
 * first construction reads a saved value from private preferences. Only when none exists does it
 * derive one: from the Android ID, or from the telephony device ID for one listed Android ID
 * value, falling back to a random UUID. It then saves the result so later process starts reuse it.
 */
package com.daldato.library.identity.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.UUID;

public class DeviceIdentity 
{
	private static final Logger _logger = LogManager.getLogger( DeviceIdentity.class );

	private static final HashSet knownUuids = new HashSet();
	static {		
		knownUuids.add( UUID.fromString("42128e07-def5-305b-9c12-fc592613b4f9") );
		knownUuids.add( UUID.fromString("b8196741-687a-325f-875f-3dad12d12090") );
		knownUuids.add( UUID.fromString("b01743e6-b289-31b0-89c2-12837dc7d733") );
	}
	
	public DeviceIdentity( Context context ) 
	{	
		// Double-checked locking: the outer test skips the lock once the volatile field is set,
		// and the inner test stops two threads that both saw null from deriving and saving twice.
		if ( uuid == null )
		{
		    synchronized ( DeviceIdentity.class ) 
		    {
				if (uuid == null) {
				    final SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
				    final String id = prefs.getString("device_id", null);
				
				    if (id != null) 
				    {
				        // use the cached uuid
				        uuid = UUID.fromString(id);
				    } 
				    else 
				    {
				        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				        // known invalid Android ID
				        boolean knownFalse = "9774d56d682e549c".equals(androidId);
		
				        try 
				        {
				            if ( knownFalse ) 
				            {
					        	final TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);    
				        		final String id2 = tm.getDeviceId();    
				        		
				        		if ( id2 != null ) {
				        			// nameUUIDFromBytes builds a name-based UUID, so the same ID
				        			// string always yields the same UUID; only the random
				        			// fallbacks differ between derivations.
				        			uuid = UUID.nameUUIDFromBytes(id2.getBytes("utf8"));
				        		}
				        		else {
				        			uuid = UUID.randomUUID();
				        		}	   				        	
				            } 
				            else 
				            {
					        	uuid = ( androidId != null ) ? UUID.nameUUIDFromBytes( androidId.getBytes("utf8") ) : UUID.randomUUID();
				            }	            
		
				        } catch (UnsupportedEncodingException e) {
				        	_logger.error("Could not get ID, will try random one");
				            uuid = UUID.randomUUID();	            
				        }
				
				        // cache the value
				        prefs.edit().putString("device_id", uuid.toString()).commit();	        
				    }
				}
			}
		}
	}
	
	/** Persistent device unique ID */
	protected static volatile UUID uuid;
	
	public UUID getUuid() {
		return uuid;
	};
}

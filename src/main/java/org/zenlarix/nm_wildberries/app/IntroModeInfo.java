/*
 * Wraps one WildberriesIntroModes value as an intro mode handler and maps it to and from an
 * integer ID and its enum name. getModeId and getModeById are inverses over IDs 1 to 5. Any
 * instance, even one with no mode, can act as a factory, because getGuestMode, getManualMode,
 * getModeById and getModeByName build new instances that ignore the receiver's own mode.
 */
package org.zenlarix.nm_wildberries.app;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class IntroModeInfo implements org.zenlarix.nm_support.menu.helper.IIntroModeHandler
{
	private static Logger logger = LogManager.getLogger(IntroModeInfo.class);

	/**
	 * Leaves mode null, so getModeId returns 0 and GetName returns NOT_SET.
	 */
	public IntroModeInfo(){}
	
	@Override
	public String toString(){
		return "IIntroModeHandler " + GetName() + " - " + getModeId();
	}
	
	public IntroModeInfo(WildberriesIntroModes mode)
	{
		this.mode = mode;
	}
	
	private WildberriesIntroModes mode;
	
	@Override
	public org.zenlarix.nm_support.menu.helper.IIntroModeHandler getGuestMode() {
		return new IntroModeInfo(WildberriesIntroModes.GUEST_NATURE);
	}
	
	@Override
	public org.zenlarix.nm_support.menu.helper.IIntroModeHandler getManualMode() {
		return new IntroModeInfo(WildberriesIntroModes.MANUAL);
	}
	
	@Override
	public int getModeId() {
		// 0 stands for no mode set and is never produced by the switch.
		int modeId = 0;
		
		if(mode != null)
		{
			switch(mode)
		    {
		    	case GUEST_NATURE:	         modeId = 1; break;
		    	case COLLECTING_CORRECTLY: modeId = 2; break;
		    	case BASIC_RULES: 	         modeId = 3; break;
		    	case BASIC_RECIPES: 		 modeId = 4; break;
		    	case MANUAL:			 modeId = 5; break;
		    	default: break;
		    }
		}
		
		return modeId;
	}
	
	@Override
	public org.zenlarix.nm_support.menu.helper.IIntroModeHandler getModeById(int modeId) 
	{
		org.zenlarix.nm_support.menu.helper.IIntroModeHandler mode = null;
		
		switch(modeId)
		{
			case 1: mode = new IntroModeInfo(WildberriesIntroModes.GUEST_NATURE);			break;
	    	case 2: mode = new IntroModeInfo(WildberriesIntroModes.COLLECTING_CORRECTLY);	break;
	    	case 3: mode = new IntroModeInfo(WildberriesIntroModes.BASIC_RULES);	         	break;
	    	case 4: mode = new IntroModeInfo(WildberriesIntroModes.BASIC_RECIPES); 			break;
	    	case 5: mode = new IntroModeInfo(WildberriesIntroModes.MANUAL);			break;
	    	// Any ID outside 1 to 5, including the 0 of an unset handler, falls back to a
	    	// guest-mode handler instead of returning null.
	    	default: 
	    		{
	    			logger.error("Unknown ID at GetInfoMode_FromId: " + modeId + " - Return THE_APP_PRO");
	    			mode = getGuestMode();
	    		}
		}
		
		return mode;
	}
	
	@Override
	public String GetName() {
		if(mode == null)
			return "NOT_SET";
		else
			return mode.name();
	}
	
	@Override
	public org.zenlarix.nm_support.menu.helper.IIntroModeHandler getModeByName(String name) {
		// Enum.valueOf throws IllegalArgumentException for a name that matches no constant, so
		// getModeByName("NOT_SET") throws.
		return new IntroModeInfo(WildberriesIntroModes.valueOf(name));
	}
}

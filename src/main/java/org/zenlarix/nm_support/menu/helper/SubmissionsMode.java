/*
 * Submission screen modes, with ids 1 to 5 and a reverse lookup from id to mode.
 */
package org.zenlarix.nm_support.menu.helper;

public enum SubmissionsMode
{
	CREATESUBMISSION, MYSUBMISSIONS, ALLSUBMISSIONS, HELP, RANKING;
	
	public int GetId()
	{
		int id = 0;
		
		switch(this)
		{
			case CREATESUBMISSION:
				id = 1;
				break;
			case MYSUBMISSIONS:
				id = 2;
				break;
			case ALLSUBMISSIONS:
				id = 3;
				break;
			case HELP:
				id = 4;
				break;
			case RANKING:
				id = 5;
				break;
		}
		
		return id;
	}
	
	/**
	 * A null id, or any id outside 1 to 5 such as 0 or 6, gives ALLSUBMISSIONS. No constant here
	 * keeps the 0 default.
	 */
	public static SubmissionsMode GetModeById(Integer id)
	{
		if(id != null)
		{
			for(SubmissionsMode status : values())
			{
				if(status.GetId() == id)
				{
					return status;
				}
			}
			
			return ALLSUBMISSIONS;
		}
		
		return ALLSUBMISSIONS;
	}
}

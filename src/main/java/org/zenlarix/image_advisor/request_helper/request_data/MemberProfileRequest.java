/*
 * Fetches a member profile by GET with type ProfileGet and empty params; the id string picks
 * between the plain id and a private form used for the logged-in member.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.https.HttpMethods;

public class MemberProfileRequest extends RequestData {

	private int profileId;

	public MemberProfileRequest(int profileId) {
		this.profileId = profileId;
	}

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		HashMap params = new HashMap();
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.ProfileGet;
	}

	@Override
	public String getIdString() {
		// With member 7 logged in, profile 7 gives "7/private" and profile 8 gives "8"; any
		// exception in the login lookup is swallowed and falls through to the plain id.
		try{
			// the logged-in member's own profile is fetched through the private endpoint
			if(LoginManager.getInstance().isLoggedIn(AppInitializer.getInstance()) && LoginManager.getInstance().loadData(AppInitializer.getInstance()).GetId() == profileId){
				return profileId + "/private";
			}
		} catch(Exception ex) { }

		return "" + profileId;
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}

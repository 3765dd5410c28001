/*
 * A test screen that wires its buttons to the FacebookManager: login, fetching all friends, the
 * friend and place pickers, alerts for the last picks and the login state. The base class builds
 * the manager in onCreate and forwards each lifecycle call to it. This class supplies the fragment
 * container id and a lazily built ActivityUiHelper. doAfterRequest_UpdateUi handles a finished
 * request on the UI thread, and a finished friends fetch chains a post to a friend's wall. The
 * friends list field is shared by the last-friends button and selectFriend.
 */
package org.zenlarix.nm_facebook.activities;

import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.FacebookManager.PendingAction;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.model.GraphPlace;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;
import org.zenlarix.nm_facebook.request_objects.GetAllFriends_Request;
import org.zenlarix.nm_facebook.request_objects.PostStatus_OnFriendsWall_Request;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;

public class MyActivity extends BaseFacebookActivity {

	static Logger _logger = LogManager.getLogger(MyActivity.class);

	private LinearLayout _loginBtnWrapper;

	private FacebookManager _facebookManager;

	ActivityUiHelper _helper;

	private LocationListener locationListener;

	List _friendsList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base setContentView passes getActivityUiHelper() to the manager, so _helper is built
		// and initialised here, before any button can be clicked.
		setContentView(LayoutIds.main);

		_logger.debug("create new Facebook App");

		_loginBtnWrapper = (LinearLayout) findViewById(ViewIds.login_btn_wrapper);
		// The manager already exists at this point, because the base onCreate created it and set
		// up its fragments.
		_loginBtnWrapper.addView(getFaceBookManager().getLoginButton());

		Button friendsRequestTest = (Button) findViewById(ViewIds.fb_lib_test_button);
		friendsRequestTest.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				getFaceBookManager().setAndStartPendingAction(
						new GetAllFriends_Request());

			}
		});

		Button pickFriendsButton = (Button) findViewById(ViewIds.fb_lib_pick_friend);
		pickFriendsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				getFaceBookManager().showFriendsPicker();

			}
		});

		Button alertLastFriends = (Button) findViewById(ViewIds.fb_lib_last_friends);
		alertLastFriends.setVisibility(View.VISIBLE);
		alertLastFriends.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Kept in a field so that selectFriend can read the same selection later; a null
				// result shows no alert.
				_friendsList = getFaceBookManager().getLastFriendsSelection();

				if (_friendsList != null) {

					logV("fiendlist size " + _friendsList.size());

					showGraphUserList(_friendsList);

				}

			}
		});

		Button placePickerBtn = (Button) findViewById(ViewIds.fb_lib_places_picker_btn);
		placePickerBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				getFaceBookManager().showPlacePicker("search", "la vida");

			}
		});

		Button lastPlace = (Button) findViewById(ViewIds.fb_lib_last_place_btn);
		lastPlace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A null result means no place has been picked yet, so the alert shows the
				// fallback text.
				GraphPlace place = getFaceBookManager().getLastSelectedPlace();

				if (place != null) {

					_helper.showAlert("last place", place.getName());

				} else {

					_helper.showAlert("last place",
							getString(StringResourceIds.no_place_selected));

				}

			}
		});



		Button loginTest = (Button) findViewById(ViewIds.fb_lib_user_logInTest);
		loginTest.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (_helper != null) {

					_helper.showAlert("logged in?", String.valueOf(getFaceBookManager().isLoggedIn()));
				}
			}
		});

	}

	/**
	 * Casts each element to GraphUser and keeps its id in order, so two users give a list of their
	 * two ids.
	 */
	private List getIdList(List users) {

		List list = new ArrayList<String>();

		for (Object user : users) {

			GraphUser gUser = (GraphUser) user;
			list.add(gUser.getId());

		}

		return list;

	}

	@Override
	public ActivityUiHelper getActivityUiHelper() {
		// Builds and initialises the helper once and returns that same instance on every later
		// call.
		if (_helper == null) {
			_helper = new ActivityUiHelper(this);
			_helper.init();
		}

		return _helper;
	}

	@Override
	public Integer getFrameLayoutId() {
		// The base class uses this id when it sets up the manager's fragments.
		return Integer.valueOf(ViewIds.fragment_container);

	}

	@Override
	public void doAfterRequest_UpdateUi(final PendingAction action,
			FacebookRequestError e) {

		// All the UI work below runs on the main thread, whatever thread calls this method.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				switch (action) {
				case POST_GIVEN_PHOTO:
					break;

				case POST_FIXED_PHOTO:
					break;

				case GET_NEW_ALL_FRIENDS_REQUEST: {

					// An empty friend list comes back as null.
					if (getFaceBookManager().getFullFriendList() == null
							|| getFaceBookManager().getFullFriendList().size() < 2)
						break;

					Log.e("nm_social", "all friendssize "
							+ getFaceBookManager().getFullFriendList().size());

					// posts on the wall of the second friend in the full list
					PostStatus_OnFriendsWall_Request postOnFriendsWall = new PostStatus_OnFriendsWall_Request(
							(GraphUser) getFaceBookManager().getFullFriendList().get(1));

					// Starts a second request, so this method runs again when that request
					// finishes.
					getFaceBookManager().setAndStartPendingAction(
							postOnFriendsWall);

				}
					break;

				case POST_ON_SELECTED_FRIENDS_WALL: {

					Log.e("nm_social", "finished post on friends wall!");
				}
					break;

				// These actions fall through to the NONE case and need no UI update here.
				case POST_STATUS_UPDATE:
				case POST_STATUS_ON_USERS_WALL:
				case POST_LOCATION_UPDATE:

				case NONE:

					break;

				// Any action not listed above is only logged.
				default:

					_logger.error("doAFterRequest with unknown PendingAction "
							+ String.valueOf(action));

					break;

				}

			}
		});

	}
	
	// returns the id of the first friend of the last selection, or null
	private String selectFriend() {

		if (_friendsList != null && _friendsList.size() > 0) {

			GraphUser user = (GraphUser) _friendsList.get(0);

			return user.getId();

		}

		return null;

	}

	public void showGraphUserList(List friendsList) {

		ArrayList<String> names = new ArrayList<String>();
		// The list holds raw objects and each one is cast to GraphUser; the names Ann and Bob are
		// joined as "Ann, Bob".
		for (GraphUser user : (List<GraphUser>) friendsList) {
			names.add(user.getName());
		}
		String usersSelected = TextUtils.join(", ", names);

		// Without a helper the names go only to the verbose log.
		if (_helper != null) {

			_helper.showAlert(getString(StringResourceIds.you_picked),
					usersSelected);


		} else {

			logV(usersSelected);

		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs after the base onResume has resumed the manager, so the UI reflects the current
		// state.
		if (getActivityUiHelper() != null) {
			getActivityUiHelper().updateUi();
		}
	}

	final void logV(String message) {

		Log.v("nm_social ", message);
	}

}

/*
 * Shows the detail screen for one sighting whose id arrives as an intent extra, with
 * pull-to-refresh, an owner-only edit action and Facebook sharing feedback. onCreate reads the id
 * and a force-load flag, and onResume uses them to ask SightingsModule for the detail. The module
 * answers through callbacks such as onSightingResult and the like and comment handlers, each of
 * which moves its work onto the UI thread. The loaded sighting is kept in a field that decides
 * whether the edit item is shown and is written into the edit intent.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.R;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_facebook.FacebookManager.PendingAction;
import org.zenlarix.nm_facebook.activities.IFacebookLoadingDialogHandler;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.Response;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMSightings_DetailActivity extends NMSightings_BaseFacebookCommunicationMenuItemsActivity implements IFacebookLoadingDialogHandler  {

	static Logger _logger = LogManager.getLogger(NMSightings_DetailActivity.class);

	private Runnable _onMenuItemSelected;
	SwipeRefreshLayout refreshLayout ;
	/**
	 * Returned by GetCurrentSubMenuItem and never reassigned in this class, so it stays
	 * ALLSIGHTINGS.
	 */
	private SightingsMode sightingsMode = SightingsMode.ALLSIGHTINGS;
	Sighting sighting;
	/**
	 * Stays null when the intent carries no extras at all, and is then passed on unchanged to the
	 * module in onResume.
	 */
	Integer sightingId = null;

	String _title = "";

	/**
	 * Read from the intent together with the id; onResume uses it to choose between the two detail
	 * requests.
	 */
	private boolean forceLoadFromServer = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.nmsightings_sightingdetailrefresh);

		_logger.debug("onCreate");

		// An intent without extras skips both branches; extras without the id key log an error and
		// finish.
		if (getIntent().getExtras() != null){
			if(getIntent().getExtras().containsKey("nmsightings_sighting_id")){
				sightingId = getIntent().getExtras().getInt("nmsightings_sighting_id");
				forceLoadFromServer =  getIntent().getExtras().getBoolean("nmsightings_force_load_from_server", false);
			} else {
				_logger.error("Tryed to open sighting detail page without id!");
				// finish() only schedules the close, so the rest of onCreate still runs after this
				// call.
				finish();
			}
		}


		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.nmsighting_detail_pulltorefresh_scroll);
		// Four entries alternate the light and dark app colours in the refresh spinner.
		refreshLayout.setColorSchemeResources(R.color.nm_appspecific_light, R.color.nm_appspecific_dark, R.color.nm_appspecific_light, R.color.nm_appspecific_dark);
		refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));

		// The system options are requested once on create; a swipe refresh loads the detail
		// again. The detail itself is loaded in onResume, so it is fetched again each time the
		// activity comes back to the front.
		SightingsModule.getInstance().requestSightingsList(NMSightings_DetailActivity.this, false);
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        updateLayout();
    }

	/**
	 * Sets the content wrapper's weight by orientation, 75 in landscape and 100 otherwise, then
	 * reapplies the theme's background colours. It is called from onResume and from
	 * onConfigurationChanged, so the layout matches the current orientation in both cases.
	 */
	private void updateLayout() {
		 View wrapper = findViewById(R.id.nmsightings_content_wrapper);
		 LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)wrapper.getLayoutParams();
	        if ( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
	        {
	         /**detection for landscape mode**/
	        	params.weight = 75;
	        }
	        else
	        {
	        	params.weight = 100;

	         /**default to portrait mode**/
	        }

	        // The colours are resolved from the ThemeManager's resource ids on every call, so a
	        // changed theme config appears the next time the layout updates.
	        findViewById(R.id.nmsightings_full_wrapper).setBackgroundColor(  this.getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
	        findViewById(R.id.nmsightings_content_wrapper).setBackgroundColor(  this.getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
	}

	@Override
	public void DoAfterUserLoggedInSuccessful() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Rebuilding the menu runs prepareActionBarMenu again, which can now show the edit
				// item for the logged-in owner.
				supportInvalidateOptionsMenu();
			}
		});
		
	}

	@Override
	public void DoAfterUserLogInFailed(final Response response) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The title comes from resources, and the body is the error message carried by the
				// failed login response.
				showMessageDialog(getResources().getString(R.string.nmsightings_dialog_error), response.getError().getErrorMessage(), "OK", R.color.red);		
			}
		});
		
	}

	@Override
	public void onResume() {


		super.onResume();
		
		updateLayout();
		

		_logger.debug("onResume");

		

		// The forced path asks the server for the detail; otherwise the id goes to
		// showSightingDetail. Both end in onSightingResult.
		if(forceLoadFromServer){
			SightingsModule.getInstance().requestSightingDetail(this, sightingId);
		} else {
			SightingsModule.getInstance().showSightingDetail(this, sightingId);
		}

		
	}
	
	@Override
	protected int getActionBarMenuRes() {
		return R.menu.sightings_menu_detail;
	}
	
	@Override
	protected void handleActionBarItem(MenuItem item) {

		
		if (item.getItemId() == R.id.menu_detail_edit) {		
			// Opens the create screen in edit mode. The loaded sighting is written into the intent
			// only when one has arrived, but the id is always added.
			Intent intent = new Intent(this, NMSightings_CreateActivity.class);

			intent.putExtra("nmsightings_create_camefrom", "edit");

			if (sighting != null)
				sighting.writeToIntent(intent);

			intent.putExtra("nmsightings_mysighting_id", sightingId);

			startActivity(intent);
		}
	}

	@Override
	protected void prepareActionBarMenu( Menu menu) {

		MenuItem editItem = menu.findItem(R.id.menu_detail_edit);
		// Each preparation first hides and disables the item. It becomes usable only when a user
		// is logged in, a sighting has loaded and the stored member id equals the sighting's
		// member id. Before the first result, sighting is null, so the item stays hidden.
		editItem.setVisible(false).setEnabled(false);
		
		
		if (LoginManager.getInstance().isLoggedIn(this)){
			if (sighting != null && LoginManager.getInstance().loadData(this).GetId() == sighting.getMemberId()) {				
				editItem.setVisible(true).setEnabled(true);
			}
		}

		
	}

	/**
	 * StateListDrawable uses the first state set that matches. Pressed or focused views get light
	 * gray, and the empty set matches any state, so it has to be added last as the white fallback.
	 */
	final StateListDrawable createPressedBackground() {
		//Define color resources ID's for each color
		int res_id_lightgray = R.color.lightgray_dd;
		int res_id_white = R.color.white;
		//Create the StateListDrawable object and add color drawables for each state....
		StateListDrawable stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(getResources().getColor(res_id_lightgray)));
		stateList.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(getResources().getColor(res_id_lightgray)));
		stateList.addState(new int[] {}, new ColorDrawable(getResources().getColor( res_id_white )));
		return stateList;
	}
	
	@Override
	public void onSightingResult(final Sighting sighting){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The field is assigned on the UI thread before the views are filled, so a later
				// menu preparation or edit action sees the loaded sighting.
				NMSightings_DetailActivity.this.sighting = sighting;
				// Each result fills the detail views again, here on the UI thread.
				new SightingDisplayer(NMSightings_DetailActivity.this, sighting).run();
			}
		});
	}
	
	@Override
	public void onSightingCommentPosted(final ActionResponse sightingCommentResponse) {
		// The response argument is not used; only the UI-thread runnable is started.
		runOnUiThread(new CommentClearRefreshRunnable(this));
	}
	
	@Override
	public void onLikeDeleted(final ActionResponse deletedLikeResponse) {
		// Removing a like runs the refresh runnable, while posting one runs the reload runnable.
		runOnUiThread(new DetailRefreshRunnable(NMSightings_DetailActivity.this));
	}

	@Override
	public void onLikePosted(final ActionResponse postLikeResponse) {
		runOnUiThread(new DetailReloadRunnable(NMSightings_DetailActivity.this));
	}

	@Override
	public void onComplete() {
		finish();
	}

	@Override
	public View GetLoadingLayer() {
		return findViewById(R.id.nmsightings_detail_loading_layer);
	}
	


	@Override
	public Object GetCurrentSubMenuItem() {		
		// The drawer menu uses this value with RootType.SIGHTINGS to mark the current entry.
		return sightingsMode;
	}


	@Override
	public RootType GetCurrentRootType() {		
		return RootType.SIGHTINGS;
	}

	@Override
	public DrawerLayout GetDrawerLayout() {		
		return (DrawerLayout) findViewById(R.id.drawer_sightingsdetail_layout);
	}



	@Override
	public void onPause() {
		super.onPause();

		_logger.debug("onPause");
	}

	@Override
	public void onStart() {
		super.onStart();

		_logger.debug("onStart");
	}


	@Override
	public View GetDrawerWrapper() {		
		return findViewById(R.id.drawer_sightingsdetail_menu);
	}

	@Override
	protected String GetCustomTitle() {
		// _title starts empty, and this class never sets it.
		return _title;
	}

	@Override
	public Integer getFrameLayoutId() {
		return R.id.nmsightings_detail_facebook_fragment_container;
	}

	@Override
	public void doAfterRequest_UpdateUi(final PendingAction action,
			FacebookRequestError error) {
		_logger.trace("DoAfter " + action + " - " + error);
		// The loading dialog is hidden before the error and action checks, so it closes whatever
		// the outcome.
		HideLoadingDialog();
		if (error != null) {
			
			// With an error present the action is ignored, and only the error message is shown.
			Toast.makeText(this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();

		} else {


			switch (action) {
			case POST_GIVEN_PHOTO: {
				Toast.makeText(this,
					getResources().getString(R.string.com_facebook_successfully_shared),
					Toast.LENGTH_SHORT).show();
				((TextView) findViewById(R.id.nmsightings_Detail_share_txt)).setTextColor(getResources().getColor(R.color.grayer));
				// Clears the manager's last pending action after a successful photo post.
				getFaceBookManager().ResetLastPendingAction();
			}
			break;			
			default: {
				// Any other action is logged as unexpected but still confirmed to the user with a
				// generic done message.
				_logger.error("Dont know what to show after request " + action
						+ "!");
				Toast.makeText(
						this,
						getResources().getString(
								R.string.nmsightings_dialog_done),
						Toast.LENGTH_SHORT).show();
			}
			break;
			}

		}
	}
	
	@Override
	public void ResetAllEventlistener() {
		super.ResetAllEventlistener();
		_logger.trace("Reset EventListener");
		// Reverses SetAllEventListener: the menu runnable is dropped and the MenuItemPublisher is
		// purged, after the base class resets its own listeners.
		_onMenuItemSelected = null;	
		MenuItemPublisher.getInstance().purge();
	}

	@Override
	public void InitEventListener() {
		_logger.trace("Init EventListener");
		super.InitEventListener();
	}
	
	@Override
	public void SetAllEventListener() {
		_logger.trace("Set EventListener");
		super.SetAllEventListener();
		// A new runnable is created after the base listeners are set, so each set call after a
		// reset starts with a fresh instance.
		_onMenuItemSelected = new MenuItemSelectedLogRunnable(this);
		

	}
}

/*
 * Instance-bound counterpart of NMLoginBaseActivity for screens built on
 * BaseLeftNavigationFacebookActivity. It keeps no static receiver: each request starts a
 * FacebookRequestTask tied to this activity, and that task calls handleResponse, which logs
 * failures and passes the response straight to onResult. It also reports SETTINGS as its menu root
 * with no current sub-item.
 */
package org.zenlarix.nm_login.baseactivities;

import android.os.Bundle;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_facebook.activities.BaseLeftNavigationFacebookActivity;
import org.zenlarix.nm_login.data.NMResponseObject;
import org.zenlarix.nm_login.dialogs.MessageDialogListener;
import org.zenlarix.nm_login.helper.LoginDialogHelper;
import org.zenlarix.nm_login.impl.ApiRequest;
import org.zenlarix.nm_login.impl.request_data.ForgetPasswordRequest;
import org.zenlarix.nm_login.impl.request_data.LoginRequest;
import org.zenlarix.nm_login.impl.request_data.PromocodeRequest;
import org.zenlarix.nm_login.impl.request_data.RequestData;
import org.zenlarix.nm_login.impl.request_data.SessionTokenRequest;
import org.zenlarix.nm_login.impl.request_data.UserRequestData;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class NMLoginBaseFacebookActivity extends BaseLeftNavigationFacebookActivity implements MessageDialogListener
{
	/**
	 * Replaced in onCreate with a logger for the concrete subclass; FacebookRequestTask logs
	 * through this static field.
	 */
	public static Logger _logger = LogManager.getLogger(NMLoginBaseFacebookActivity.class);

	private LoginDialogHelper loadingHelper;

	private ApiRequest requestConfig;

	private Runnable _onMenuItemSelected;

	public NMLoginBaseFacebookActivity()
	{
		super();
	}

	@Override
	public void onCreate(Bundle a_Instance)
	{
		super.onCreate(a_Instance);
		_logger = LogManager.getLogger(getClass());
		loadingHelper = new LoginDialogHelper(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The loading dialog and the message dialog are both closed whenever the activity pauses.
		getLoadingHelper().HideLoadingDialog();
		getLoadingHelper().dismissMessageDialog();
	}

	public LoginDialogHelper getLoadingHelper()
	{
		if (loadingHelper == null)
		{
			loadingHelper = new LoginDialogHelper(this);
		}

		return loadingHelper;
	}

	public void executeRequest(RequestData data)
	{
		// No loading dialog is shown here. The allow list covers only login, user data,
		// forgotten-password, promo code and session token requests, so image upload, delete and
		// notification requests get onResult(null).
		requestConfig = new ApiRequest(data);
		if (requestConfig.getRequestData() instanceof LoginRequest
				|| requestConfig.getRequestData() instanceof UserRequestData
				|| requestConfig.getRequestData() instanceof ForgetPasswordRequest
				|| requestConfig.getRequestData() instanceof PromocodeRequest
				|| requestConfig.getRequestData() instanceof SessionTokenRequest)
		{
			executeRequest(requestConfig);
		}
		else
		{
			_logger.warn("Cant execute Request, RequestObject is not a Validation or FullData Object!");
			onResult(null);
		}
	}

	public void executeRequest(ApiRequest requestServiceConfig)
	{
		// A null config gets onResult(null) at once. Otherwise each call starts its own task, so
		// concurrent requests each call back this activity separately.
		if (requestServiceConfig == null)
		{
			_logger.error("RequestServiceConfig is NULL!!!");
			onResult(null);
		}
		else
		{
			new FacebookRequestTask(this).execute(new ApiRequest[] { requestServiceConfig });
		}
	}

	public void handleResponse(NMResponseObject responseObject)
	{
		_logger.debug("DoAfterRequest ResponseObject: " + responseObject);

		// Failures are only logged. onResult still receives the object, which is null when there
		// was no body and has isSuccess false for unparsable or failed responses.
		if (responseObject == null || !responseObject.isSuccess())
		{
			_logger.error("Request went wrong! " + responseObject);
		}

		onResult(responseObject);
	}

	@Override
	public void onMessageDialogResult2()
	{
		_logger.trace("onMessageDialogResult() needs to be overwritten");
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void ResetAllEventlistener()
	{
		super.ResetAllEventlistener();

		_onMenuItemSelected = null;

		MenuItemPublisher.getInstance().purge();
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void InitEventListener()
	{
		ResetAllEventlistener();
		SetAllEventListener();
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void SetAllEventListener()
	{
		_onMenuItemSelected = GetMenuItemSelectedRunnable(this);
	}

	public abstract void onResult(Feedback userResponse);

	@Override
	public View GetLoadingLayer()
	{
		return null;
	}

	@Override
	public RootType GetCurrentRootType()
	{
		// Reports SETTINGS as this activity's root type, and GetCurrentSubMenuItem reports no
		// current item.
		return RootType.SETTINGS;
	}

	@Override
	public Object GetCurrentSubMenuItem()
	{
		return null;
	}
}

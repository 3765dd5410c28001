/*
 * Base activity for the login screens that sends API requests through RequestTask and routes each
 * result back to one receiver. Requests enter through executeRequest or executeRequestStatic,
 * which check the RequestData type against an allow list before starting the task. RequestTask
 * later calls the static handleResponse, which passes the result on to deliverResult. Static state
 * decides who gets it: a registered LoginResultListener takes the next result once and is then
 * cleared, otherwise the most recently created or resumed instance receives onResult. Subclasses
 * implement onResult and must call super in the event-listener hooks.
 */
package org.zenlarix.nm_login.baseactivities;

import android.os.Bundle;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_login.data.NMResponseObject;
import org.zenlarix.nm_login.dialogs.MessageDialogListener;
import org.zenlarix.nm_login.helper.LoginDialogHelper;
import org.zenlarix.nm_login.impl.ApiRequest;
import org.zenlarix.nm_login.impl.request_data.DeleteRequest;
import org.zenlarix.nm_login.impl.request_data.ForgetPasswordRequest;
import org.zenlarix.nm_login.impl.request_data.ImageUploadRequest;
import org.zenlarix.nm_login.impl.request_data.LoginRequest;
import org.zenlarix.nm_login.impl.request_data.NotificationSeenRequest;
import org.zenlarix.nm_login.impl.request_data.NotificationsRequest;
import org.zenlarix.nm_login.impl.request_data.PromocodeRequest;
import org.zenlarix.nm_login.impl.request_data.RequestData;
import org.zenlarix.nm_login.impl.request_data.SessionTokenRequest;
import org.zenlarix.nm_login.impl.request_data.UserRequestData;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_login.interfaces.LoginResultListener;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public abstract class NMLoginBaseActivity extends Base_LeftNavigation_Activity implements MessageDialogListener
{
	/**
	 * The last activity of this type to be created or resumed. deliverResult falls back to it when
	 * no feedback handler is set, and it is not cleared on pause.
	 */
	private static NMLoginBaseActivity instance;
	/**
	 * Replaced in onCreate with a logger for the concrete subclass; RequestTask also logs through
	 * this shared static field.
	 */
	public static Logger _logger = LogManager.getLogger(NMLoginBaseActivity.class);

	/**
	 * One-shot receiver: deliverResult hands it the next result and then clears it.
	 */
	private static LoginResultListener feedbackHandler;

	/**
	 * Created in onCreate and created again lazily by getLoadingHelper if it is still null.
	 */
	private LoginDialogHelper loadingHelper;

	/**
	 * Holds the last request built by the instance executeRequest(RequestData, boolean).
	 */
	private ApiRequest requestConfig;

	private Runnable _onMenuItemSelected;

	public NMLoginBaseActivity()
	{
		super();
	}

	public static void setFeedbackHandler(LoginResultListener handler)
	{
		feedbackHandler = handler;
	}

	public static void clearFeedbackHandler()
	{
		feedbackHandler = null;
	}

	@Override
	public void onCreate(Bundle a_Instance)
	{
		super.onCreate(a_Instance);
		_logger = LogManager.getLogger(getClass());
		loadingHelper = new LoginDialogHelper(this);

		instance = this;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Registered again on resume, so results go to the visible activity even after another
		// instance was created in between.
		instance = this;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Dialogs close on pause, but a request already running still completes and its result
		// still goes through deliverResult.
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

	public void executeRequest(RequestData data, boolean waitForResult)
	{
		// The request is wrapped first and its type is checked afterwards. An unsupported type is
		// answered at once with onResult(null) instead of starting a task.
		requestConfig = new ApiRequest(data);
		if (waitForResult)
		{
			getLoadingHelper().ShowLoadingDialog();
		}

		// This list accepts NotificationSeenRequest but not SessionTokenRequest, whereas
		// executeRequestStatic does the opposite.
		if (requestConfig.getRequestData() instanceof LoginRequest
				|| requestConfig.getRequestData() instanceof UserRequestData
				|| requestConfig.getRequestData() instanceof ForgetPasswordRequest
				|| requestConfig.getRequestData() instanceof PromocodeRequest
				|| requestConfig.getRequestData() instanceof ImageUploadRequest
				|| requestConfig.getRequestData() instanceof DeleteRequest
				|| requestConfig.getRequestData() instanceof NotificationsRequest
				|| requestConfig.getRequestData() instanceof NotificationSeenRequest)
		{
			executeRequest(requestConfig);
		}
		else
		{
			_logger.warn("Cant execute Request, RequestObject is not a Validation or FullData Object!");
			onResult(null);
		}
	}

	/**
	 * Overload that always shows the loading dialog.
	 */
	public void executeRequest(RequestData data)
	{
		executeRequest(data, true);
	}

	/**
	 * Führt einen Request über den RequestTask aus. UI dialoge werden NICHT angezeigt.
	 */
	public static void executeRequestStatic(RequestData data)
	{
		// Needs no instance and shows no dialogs. Unsupported types go to deliverResult(null), so
		// a registered handler or the current instance still gets an answer.
		ApiRequest requestConfig = new ApiRequest(data);
		if (requestConfig.getRequestData() instanceof LoginRequest
				|| requestConfig.getRequestData() instanceof UserRequestData
				|| requestConfig.getRequestData() instanceof ForgetPasswordRequest
				|| requestConfig.getRequestData() instanceof PromocodeRequest
				|| requestConfig.getRequestData() instanceof ImageUploadRequest
				|| requestConfig.getRequestData() instanceof DeleteRequest
				|| requestConfig.getRequestData() instanceof NotificationsRequest
				|| requestConfig.getRequestData() instanceof SessionTokenRequest)
		{
			executeRequest(requestConfig);
		}
		else
		{
			_logger.warn("Cant execute Request, RequestObject is not a Validation or FullData Object!");
			deliverResult(null);
		}
	}

	/**
	 * A null config is answered at once with a null result. Otherwise a new RequestTask runs the
	 * request asynchronously, and the result arrives later through handleResponse.
	 */
	public static void executeRequest(ApiRequest requestServiceConfig)
	{
		if (requestServiceConfig == null)
		{
			_logger.error("RequestServiceConfig is NULL!!!");
			deliverResult(null);
		}
		else
		{
			new RequestTask().execute(new ApiRequest[] { requestServiceConfig });
		}
	}

	/**
	 * Called by RequestTask from its background work, with null when no response body was
	 * received.
	 */
	public static void handleResponse(NMResponseObject responseObject)
	{
		_logger.debug("DoAfterRequest ResponseObject: " + responseObject);

		deliverResult(responseObject);
	}

	/**
	 * The handler takes priority and is cleared after one result, so later results fall back to
	 * the current instance. With neither one set, the result is dropped.
	 */
	public static void deliverResult(Feedback feedback)
	{
		if (feedbackHandler != null)
		{
			_logger.warn("HasFeedbackhandler! Update UI FROM THERE!!!");
			feedbackHandler.onLikeDeleted(feedback);
			clearFeedbackHandler();
		}
		else if (instance != null)
		{
			instance.onResult(feedback);
		}
	}

	@Override
	public void onMessageDialogResult2()
	{
		// Default reaction to the message dialog button is only a trace log; subclasses override
		// this to react.
		_logger.trace("onMessageDialogResult() needs to be overwritten");
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void ResetAllEventlistener()
	{
		super.ResetAllEventlistener();

		// Clears the stored menu runnable and then purges the shared MenuItemPublisher.
		_onMenuItemSelected = null;

		MenuItemPublisher.getInstance().purge();
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void InitEventListener()
	{
		// Resetting before setting means that every call to InitEventListener starts from cleared
		// listeners.
		ResetAllEventlistener();
		SetAllEventListener();
	}

	/**
	 * WICHTIG HIER IMMER SUPER AUFRUFEN
	 */
	@Override
	public void SetAllEventListener()
	{
		// Stores the menu selection runnable that the base class builds for this activity.
		_onMenuItemSelected = GetMenuItemSelectedRunnable(this);
	}

	/**
	 * Receives every result delivered to this instance. The argument is null when the request
	 * could not be started or returned no body.
	 */
	public abstract void onResult(Feedback userResponse);

	@Override
	public View GetLoadingLayer()
	{
		return null;
	}

}

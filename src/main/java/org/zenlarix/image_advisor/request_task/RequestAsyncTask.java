/*
 * Runs one API request off the calling thread and turns the raw reply into a model object.
 * handleRequest takes the first ApiRequest and drops it if its owner is no longer alive. Otherwise
 * it sends the request through ArgumentRequest with the default login headers and the request's
 * params, then switches on the request type to parse the bytes as JSON. Some types also write into
 * static AdvisorState fields. Most then check the owner again and pass the parsed object, or null
 * for a missing or unparsable reply, to the request's callback. Every path returns null, so
 * results reach callers only through that callback, and always on a background thread.
 */
package org.zenlarix.image_advisor.request_task;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.ExpertProfile;
import org.zenlarix.image_advisor.model.HelpData;
import org.zenlarix.image_advisor.model.OptionListMap;
import org.zenlarix.image_advisor.model.Ranking;
import org.zenlarix.image_advisor.model.RankList;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.model.ApiSyncInfo;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.PagedRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.RankRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionListRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.TimedRequestData;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Raw AsyncTask: parameters arrive as Object[], and the result is always null, so onPostExecute
 * receives nothing useful; work results leave through callbacks inside doInBackground.
 */
public class RequestAsyncTask extends AsyncTask {

    private static Logger _logger = LogManager.getLogger(RequestAsyncTask.class);

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast applies to the array itself, not its elements, so the runtime array type must
        // be ApiRequest[] or a ClassCastException is thrown here.
        return handleRequest((ApiRequest[])params);
    }

    /**
     * Also called directly by RetryRequestRunnable on its own thread, outside doInBackground. Only
     * params[0] is processed; any further requests in the array are ignored.
     */
    protected Object handleRequest(ApiRequest... params) {
        byte[] src;
        // A null or empty argument list leaves nothing to send, so the method returns before any
        // network work and without calling any callback.
        if (params == null) {
            _logger.error("AppInfo Params are NULL!!!");
            return null;
        }
        if (params.length == 0) {
            _logger.error("AppInfo Params are NULL!!!");
            return null;
        }
        ApiRequest request = params[0];
        // Checked before the network call so that nothing is sent for an owner that has already
        // gone; no callback is made in that case.
        if (!request.isOwnerAlive()) {
            _logger.error("Nobody to handle response, activity might be already dead " + request.getRequestType() + " - " + request.getUrl());
            return null;
        }
        ArgumentRequest baseRequest = new ArgumentRequest(request.getUrl(), request.getHttpMethod());
        // Only TimedRequestData gets the explicit 30000 ms (30 s) connect and read timeouts; other
        // request data keeps whatever defaults ArgumentRequest has.
        if (request.getRequestData() instanceof TimedRequestData) {
            baseRequest.setConnectTimeout(30000);
            baseRequest.setReadTimeout(30000);
        }
        // The default headers from the login configuration are added to every request, before the
        // request-specific params.
        baseRequest.putHeaderFields(LoginManager.getInstance().getConfig().getDefaultHeaders());
        baseRequest.addParams(request.getParams());
        // Blocking network call on the current thread; each case below treats a null result as a
        // missing reply.
        src = baseRequest.execute();
        // Each case decodes src with the platform default charset and parses it as one JSON
        // object. A JSONException makes the parsed value null instead of ending the task, while
        // other exceptions are not caught.
        switch (request.getRequestType()) {
            case SystemStatus: {
                ApiSyncInfo systemStatusResponse;
                // A missing reply still reaches the callback below as null, so callers must handle
                // a null status object.
                if (src == null) {
                    _logger.error("Response NULL");
                    systemStatusResponse = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        systemStatusResponse = ApiSyncInfo.fromJson(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + systemStatusResponse);
                        // A successful status reply starts a follow-up fetch, but only when the
                        // network is connected or mobile data is allowed; the status object itself
                        // still goes to the callback right away on this thread.
                        if (systemStatusResponse != null && systemStatusResponse.isSuccess()) {
                            _logger.info("Local Options are too OLD, please download new ones!");
                            if (AppContext.getInstance().isNetworkConnected() || AppContext.getInstance().isMobileDataAllowed()) {
                                // RetryRequestRunnable calls handleRequest again with a new
                                // request that reuses this request's callback, so that callback
                                // can be invoked a second time, from another thread.
                                new Thread(new RetryRequestRunnable(this, request)).start();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        systemStatusResponse = null;
                        _logger.error("JSONException");
                    }
                }
                // Checked again because the owner may have gone during the network call and
                // parsing; in that case the parsed result is discarded.
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, systemStatusResponse);
                return null;
            }
            // Species replies only update AdvisorState and never reach the callback; a missing,
            // unparsable or unsuccessful reply simply returns.
            case Species: {
                if (src == null) {
                    _logger.error("Response NULL");
                    return null;
                }
                _logger.debug("Response: " + new String(src));
                JSONTokener tokener = new JSONTokener(new String(src));
                try {
                    SpeciesResponse systemSyncResponse = SpeciesResponse.fromJson(new JSONObject(tokener));
                    _logger.trace("Converted to Object: " + systemSyncResponse);
                    if (systemSyncResponse != null && systemSyncResponse.isSuccess()) {
                        AdvisorState.addSubmissionEntry(systemSyncResponse);
                        AdvisorState.removeSubmissionEntry(systemSyncResponse);
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    _logger.error("JSONException");
                    return null;
                }
                return null;
            }
            // Like Species, SystemOptions results are stored in AdvisorState and are not passed to
            // any callback.
            case SystemOptions: {
                if (src == null) {
                    _logger.error("Response NULL");
                    return null;
                }
                _logger.debug("Response: " + new String(src));
                JSONTokener tokener = new JSONTokener(new String(src));
                try {
                    JSONObject json = new JSONObject(tokener);
                    OptionListMap systemSyncResponse = OptionListMap.fromJson(json);
                    _logger.trace("Converted to Object: " + systemSyncResponse);
                    if (systemSyncResponse != null && systemSyncResponse.isSuccess()) {
                        _logger.trace("Success TRUE SetOptions: " + systemSyncResponse);
                        // The map is replaced as a whole, not merged, so option keys missing from
                        // a new reply are dropped.
                        AdvisorState.speciesMap = systemSyncResponse.getOptionsMap();
                        // last_modified is read from the top-level JSON, not from the parsed map,
                        // and is stored next to the map it dates.
                        AdvisorState.optionsLastModified = JsonValues.getLong(json, "last_modified");
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    _logger.error("JSONException");
                    return null;
                }
                _logger.trace("Success FALSE!!!");
                return null;
            }
            // Both submission list types share one parser and write into the shared
            // AdvisorState.submissionList.
            case SubmissionList_All:
            case SubmissionList_ByMemberId: {
                SubmissionList response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = SubmissionList.fromJson(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                        if (response != null && response.isSuccess()) {
                            // Paged requests clear the list only on page 0, so later pages append:
                            // a first page of 20 and a second page of 20 leave 40 entries.
                            // SubmissionListRequestData always replaces the list, and any other
                            // request data appends without clearing.
                            if (request.getRequestData() instanceof PagedRequestData) {
                                PagedRequestData requestData = (PagedRequestData) request.getRequestData();
                                if (requestData.getPageNumber() == 0) {
                                    AdvisorState.submissionList.submissions.clear();
                                }
                            } else if (request.getRequestData() instanceof SubmissionListRequestData) {
                                SubmissionListRequestData submissionListRequestData = (SubmissionListRequestData) request.getRequestData();
                                AdvisorState.submissionList.submissions.clear();
                            }
                            // Runs only for a successful reply, so a failed or unparsable page
                            // leaves the shared list as it was.
                            AdvisorState.submissionList.submissions.addAll(response.submissions);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                // The callback gets only the parsed page, not the accumulated list held in
                // AdvisorState.
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Parsed and forwarded as is; no AdvisorState field changes for expert profiles.
            case ExpertProfileGet: {
                ExpertProfile response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = ExpertProfile.profileFromJSON(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            case ProfileGet: {
                UserProfile response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = UserProfile.fromJson(new JSONObject(tokener));
                        // The parsed profile is stored as AdvisorState.sightingFilter before the
                        // owner check, so it is kept even when nobody receives the callback.
                        AdvisorState.sightingFilter = response;
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Settings replies are only logged; no callback is made, so whoever sent the request
            // never hears back.
            case Settings: {
                if (src == null) {
                    _logger.error("Response NULL");
                    return null;
                }
                _logger.debug("Response: " + new String(src));
                _logger.error("Settings is not supported anymore!");
                return null;
            }
            // Comment submissions need only the common reply fields, so the body is parsed as a
            // plain BaseResponse.
            case CommentSubmit: {
                BaseResponse response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = BaseResponse.fromJSON(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Parsed as a single Ranking and forwarded; no shared state changes.
            case HighscoreSubmit: {
                Ranking response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = Ranking.rankingFromJSON(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            case GetRank: {
                RankList response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = RankList.fromJson(new JSONObject(tokener));
                        // The member id from RankRequestData is copied onto the list so the
                        // receiver can tell whose rank was asked for; other request data leaves
                        // the list untouched.
                        if (response != null && request.getRequestData() instanceof RankRequestData) {
                            RankRequestData requestData = (RankRequestData) request.getRequestData();
                            response.setRequestedMemberId(requestData.getMemberId());
                        }
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Leaderboards use the same RankList parser as GetRank but never set a requested
            // member id on the result.
            case LeaderBoardsGet:
            case LeaderBoardsGetByMemberId: {
                RankList response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = RankList.fromJson(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            case SubmissionSubmit: {
                Submission response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        JSONObject jsonObject = new JSONObject(tokener);
                        // The submission is read from the nested "submission" object, then
                        // populate fills in more from the whole reply. When fromJson returns null,
                        // an empty Submission is populated instead, so the callback still gets an
                        // object built from the top-level fields.
                        response = Submission.fromJson(JsonValues.getJSONObject(jsonObject, "submission"));
                        if (response != null)
                            response.populate(jsonObject);
                        else {
                            response = new Submission();
                            response.populate(jsonObject);
                        }
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            case GetHelp: {
                HelpData response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        JSONObject jsonObject = new JSONObject(tokener);
                        _logger.trace("NMIAHelp.CreateFromJSON From: RequestAsyncTask!");
                        response = HelpData.helpDataFromJSON(jsonObject);
                        _logger.trace("Converted to Object: " + response);
                        // Help items and the helpLoaded flag are set only for a successful reply,
                        // and the flag is set after the items are stored.
                        if (response != null && response.isSuccess()) {
                            AdvisorState.setInfoItems(response);
                            AdvisorState.helpLoaded = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Both vote actions read the reply in the same shape as SubmissionSubmit but without
            // the empty-object fallback: when Submission.fromJson returns null, the callback gets
            // null.
            case PostAcceptVote:
            case DeleteAcceptedVote: {
                Submission response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        JSONObject jsonObject = new JSONObject(tokener);
                        response = Submission.fromJson(JsonValues.getJSONObject(jsonObject, "submission"));
                        if (response != null)
                            response.populate(jsonObject);
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Parsed as a plain BaseResponse, like CommentSubmit, with no shared state changes.
            case VoteSubmit: {
                BaseResponse response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = BaseResponse.fromJSON(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Unlike the submit and vote cases, the whole reply is parsed as the submission, with
            // no nested "submission" object and no populate step.
            case SubmissionGet: {
                Submission response;
                if (src == null) {
                    _logger.error("Response NULL");
                    response = null;
                } else {
                    _logger.debug("Response: " + new String(src));
                    JSONTokener tokener = new JSONTokener(new String(src));
                    try {
                        response = Submission.fromJson(new JSONObject(tokener));
                        _logger.trace("Converted to Object: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response = null;
                        _logger.error("JSONException");
                    }
                }
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                request.getCallback().onResponse(request, response);
                return null;
            }
            // Reached for any request type without a case above.
            default:
                _logger.error("Default in switch in RequestAsyncTask... !? How does that happen!?");
                if (!request.isOwnerAlive()) {
                    _logger.error("Nobody to handle response, activity died during work");
                    return null;
                }
                // Both arguments are null here, so handlers must accept a null ApiRequest as well
                // as a null response.
                request.getCallback().onResponse(null, null);
                return null;
        }
    }
}

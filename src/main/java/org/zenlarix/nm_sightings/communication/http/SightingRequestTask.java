/*
 * Runs one sightings API call on an AsyncTask worker thread and hands the parsed result to the
 * request's callback. runRequest builds a SightingHttpRequest from the first BaseSightingsRequest,
 * adds module-wide headers and the request's parameters, and executes it synchronously. The body
 * is parsed into a model chosen by the request type. A second switch on the same type then passes
 * that model to the callback, or null when parsing failed. The task itself returns null on every
 * path, so the callback runs on the worker thread and is the only way results leave.
 */
package org.zenlarix.nm_sightings.communication.http;

import android.os.AsyncTask;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.nio.charset.Charset;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_sightings.communication.models.MemberInfosResponse;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_sightings.communication.models.Options;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.models.SightingsCountList;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_sightings.communication.request.ExtendedTimeoutRequest;
import org.zenlarix.nm_sightings.communication.request.SightingDetailRequest;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.util.JsonValues;

public class SightingRequestTask extends AsyncTask
{
    private static Logger _logger = LogManager.getLogger(SightingRequestTask.class);

    /**
     * Arrays.copyOf with a target array type throws ArrayStoreException if any element is not a
     * BaseSightingsRequest; a null params array is passed on as null and rejected by runRequest.
     */
    @Override
    protected Object doInBackground(Object[] params)
    {
        // execute(request) hands over an Object[]; its elements are the requests.
        return runRequest(params == null ? null : java.util.Arrays.copyOf(params, params.length, BaseSightingsRequest[].class));
    }

    /**
     * Only params[0] is used; any further requests in the array are ignored. The null and the
     * empty case log the same message and both return before any network work.
     */
    protected Object runRequest(BaseSightingsRequest... params)
    {
        if (params == null)
        {
            _logger.error("AppInfo Params are NULL!!!");
            return null;
        }
        else if (params.length==0)
        {
            _logger.error("AppInfo Params are NULL!!!");
            return null;
        }
        else
        {
            CachedSightingsList cachedSightingsList = null;
            MemberInfosResponse memberInfos = null;
            Options systemOptions= null;
            Sighting sighting = null;
            ImageAdvisorList speciesList = null;
            MemberMetaData memberMetaData = null;
            ActionResponse actionResponse = null;
            SightingsCountList sightingsCountList = null;

            BaseSightingsRequest appRequest = (BaseSightingsRequest) params[0];

            // Checked before the network call so nothing is sent when no callback would receive
            // the answer; it is checked again after the response because the callback can go away
            // while the call runs.
            if (!appRequest.hasCallback())
            {
                _logger.error("Nobody to handle response, activity might be already dead");
                return null;
            }

            SightingHttpRequest theRequest = new SightingHttpRequest(appRequest.getUrl(), appRequest.getMethod());

            // ExtendedTimeoutRequest raises both the read and the connect timeout to 30000; other
            // requests keep whatever defaults HttpRequest sets.
            if (appRequest.getRequest() instanceof ExtendedTimeoutRequest)
            {
                theRequest.setReadTimeout(30000);
                theRequest.setConnectTimeout(30000);
            }

            // The module's general headers (app and login identity) go with every request as
            // headers; the request's own parameters follow as parameters.
            theRequest.putHeaderFields(SightingsModule.getInstance().getConfig().getGeneralHeaders());
            theRequest.addParams(appRequest.getRequestParams());
            // Query parameters are applied with putHeaderFields too, after the general headers,
            // rather than through addParams.
            theRequest.putHeaderFields(appRequest.getQueryParams());

            // execute blocks this worker thread until the answer arrives; a null answer leaves
            // responseContent null, and that is what gets logged.
            byte[] requestAnswer = theRequest.execute();
            String responseContent = null;

            if (requestAnswer != null)
            {
                // This UTF-8 string serves only the log line; parsing below builds its own string
                // from the same bytes with the platform default charset.
                responseContent = new String(requestAnswer, Charset.forName("UTF-8"));
            }

            // Server Response
            _logger.warn("Got " + appRequest.getRequestType() + " Response: " + responseContent);

            // A 304 is handled specially only for GetSighting: the sighting held by the detail
            // request through getIfModifiedSince becomes the result, without parsing, caching or
            // photo download. A 304 for any other type falls through to parsing.
            if (theRequest.getResponseCodeValue() == 304 && appRequest.getRequestType() == Sightings_RequestType.GetSighting)
            {
                //we should get a not-modified
                //we need to take data from cache
                SightingDetailRequest detailRequest = (SightingDetailRequest) appRequest.getRequest();
                sighting = detailRequest.getIfModifiedSince();
            }
            else
            {
                JSONTokener jtoken = null;
                try
                {
                    // If requestAnswer is null the String constructor throws, the exception is
                    // caught and jtoken stays null; each JSONObject constructor below then throws
                    // as well, so every parsing case leaves its result null and the callback
                    // receives null.
                    jtoken = new JSONTokener(new String(requestAnswer));
                }
                catch (Exception ex)
                {
                    // can have no string
                    ex.printStackTrace();
                }

                // Each case turns the body into one model and stores it in the local reserved for
                // it; a parse failure is only printed, leaving that local null. A type without a
                // case here logs an error and is answered with null later.
                switch (appRequest.getRequestType())
                {
                    case GetSightingsCount:
                        try
                        {
                            sightingsCountList = SightingsCountList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    // GetMemberLikedSightings, GetSightingsList, GetMemberSightingsList and
                    // GetMapViewSightingsList all parse into cachedSightingsList, and the callback
                    // switch groups the same four types.
                    case GetMemberLikedSightings:
                        try
                        {
                            cachedSightingsList = CachedSightingsList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetSightingsList:
                        try
                        {
                            cachedSightingsList  = CachedSightingsList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    // PostAbuse, PostLike and PostSightingComment each parse an ActionResponse
                    // from the body; DeleteLike builds its own instead.
                    case PostAbuse:
                        try
                        {
                            actionResponse  = ActionResponse.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetSighting:
                        try
                        {
                            JSONObject json = new JSONObject(jtoken);

                            // The sighting sits under a "sighting" key of the top-level object;
                            // only a non-null result is cached and has its photo fetched.
                            JSONObject sightingsObject = JsonValues.getJSONObject(json, "sighting");

                            sighting = Sighting.fromJson(sightingsObject);

                            if (sighting!=null)
                            {
                                // A fetched sighting is added to the module's cached list, tagged
                                // with the detail activity class, before the callback sees it.
                                SightingsModule.getInstance().addSightingToCachedList(sighting, NMSightings_DetailActivity.class);

                                if (sighting.hasPhoto())
                                {
                                    // The photo is downloaded from its large URL with decode set
                                    // to true, so it lands in the bitmap cache.
                                    sighting.getPhoto().download(sighting.getPhoto().getLargeUrl(), true);
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetMemberInfos:
                        try
                        {
                            memberInfos = MemberInfosResponse.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case SystemOptions:
                        try
                        {
                            systemOptions = Options.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetSpeciesList:
                        try
                        {
                            speciesList = ImageAdvisorList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case PostLike:
                        try
                        {
                            actionResponse = ActionResponse.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case DeleteLike:
                        try
                        {
                            // DeleteLike counts as a success only when the body is null or empty;
                            // any non-empty body leaves actionResponse null and the callback
                            // receives null.
                            if (requestAnswer==null || requestAnswer.length==0)
                            {
                                actionResponse = new ActionResponse();
                                actionResponse.setSuccess(true);
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case PostSighting:
                        try
                        {
                            JSONObject json = new JSONObject(jtoken);
                            // Reads the same "sighting" key as GetSighting, but the posted
                            // sighting is neither added to the cached list nor has its photo
                            // downloaded.
                            sighting = Sighting.fromJson(JsonValues.getJSONObject(json, "sighting"));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetMemberSightingsList:
                        try
                        {
                            cachedSightingsList = CachedSightingsList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetMemberSightingsMetadata:
                        try
                        {
                            memberMetaData  = MemberMetaData.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case PostSightingComment:
                        try
                        {
                            actionResponse  = ActionResponse.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    case GetMapViewSightingsList:
                        try
                        {
                            cachedSightingsList = CachedSightingsList.fromJson(new JSONObject(jtoken));
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        break;

                    default:
                        _logger.error("JSON of this type doesnt gets parsed!!! " + appRequest.getRequestType());
                        break;
                }
            }

            // The callback may have been released while the request ran; in that case the parsed
            // result is dropped with an error log.
            if (appRequest.hasCallback())
            {
                // Routes each type to the local its parse case filled; every type parsed above has
                // a case here, and any other type gets null.
                switch (appRequest.getRequestType())
                {
                    case SystemOptions:
                        appRequest.getCallback().onResult(appRequest, systemOptions);
                        break;

                    case GetMemberInfos:
                        appRequest.getCallback().onResult(appRequest, memberInfos);
                        break;

                    case GetSighting:
                        appRequest.getCallback().onResult(appRequest, sighting);
                        break;

                    case GetSpeciesList:
                        appRequest.getCallback().onResult(appRequest, speciesList);
                        break;

                    case PostSightingComment:
                    case PostLike:
                    case DeleteLike:
                    case PostAbuse:
                        appRequest.getCallback().onResult(appRequest, actionResponse);
                        break;

                    case PostSighting:
                        appRequest.getCallback().onResult(appRequest, sighting);
                        break;

                    case GetSightingsList:
                    case GetMemberSightingsList:
                    case GetMemberLikedSightings:
                    case GetMapViewSightingsList:
                        appRequest.getCallback().onResult(appRequest, cachedSightingsList);
                        break;

                    case GetSightingsCount:
                            appRequest.getCallback().onResult(appRequest, sightingsCountList);
                        break;

                    case GetMemberSightingsMetadata:
                        appRequest.getCallback().onResult(appRequest, memberMetaData);
                        break;

                    default:
                        appRequest.getCallback().onResult(appRequest, null);
                        break;
                }
            }
            else
                _logger.error("Nobody to handle response, activity died during work");

            // Results reach callers only through the callback above, so the task result is always
            // null.
            return null;
        }

    }
}

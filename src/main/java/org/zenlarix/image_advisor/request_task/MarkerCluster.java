/*
 * Groups map submissions into clusters for Google Maps markers. A cluster is centered on the
 * submission it was created with; callers test others against that center with isWithinRadius and
 * record matches with addSubmissionId, which raises the count. One static searchRadius applies to
 * every cluster. createMarkerOptions then turns the cluster into either a single pin with the
 * submission's text and age or a group pin with the count drawn onto its bitmap.
 */
package org.zenlarix.image_advisor.request_task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.model.Submission;

public class MarkerCluster
{
    private static Logger _logger = LogManager.getLogger(MarkerCluster.class);

    private Submission submission;
    private final ArrayList submissionIds;
    private Bitmap markerBitmap;
    private int count = 0;
    private Context context;
    /**
     * Maximum center distance in meters, shared by all clusters; 100 until setSearchRadius is
     * called.
     */
    private static float searchRadius = 100f;

    /**
     * A new cluster holds its own submission id with count 1; submission must not be null, and it
     * fixes both the center used by isWithinRadius and the marker position.
     */
    public MarkerCluster(Submission submission, Context context)
    {
        this.submission = submission;
        _logger.debug("add compount " + submission);
        this.context = context;
        this.submissionIds = new ArrayList();
        submissionIds.add(submission.getSubmissionId());
        count++;
    }

    /**
     * Radii under 300 turn clustering off by storing 0, so only submissions at the very same point
     * (distance 0) join a cluster; 300 or more is kept. Example: 250 becomes 0, 450 stays 450.
     */
    public static void setSearchRadius(float radius)
    {
        searchRadius = radius < 300f ? 0f : radius;
    }

    public Submission getSubmission()
    {
        return submission;
    }

    /**
     * Distance comes from Location.distanceTo in meters; the check is inclusive, so a submission
     * exactly searchRadius away counts as inside.
     */
    public boolean isWithinRadius(Submission comparableSubmission)
    {
        Location thisLocation = new Location(comparableSubmission.getSubmissionId() + "");
        thisLocation.setLongitude(comparableSubmission.getLocation().getLongitude());
        thisLocation.setLatitude(comparableSubmission.getLocation().getLatitude());

        Location compareLocation = new Location("center_" + submission.getSubmissionId());
        compareLocation.setLongitude(submission.getLocation().getLongitude());
        compareLocation.setLatitude(submission.getLocation().getLatitude());

        float distanceInMeters = compareLocation.distanceTo(thisLocation);

        if (distanceInMeters <= searchRadius)
        {
            return true;
        }

        return false;
    }

    /**
     * Only records the id and raises count; it checks neither distance nor duplicates, so an id
     * added twice counts twice.
     */
    public void addSubmissionId(Integer compoundExtSubmissionId)
    {
        count++;
        submissionIds.add(compoundExtSubmissionId);
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Several entries get pin_group with the count drawn on it and a centered anchor; exactly one
     * gets pin_single, the submission's text as title and its created-ago text as snippet. The
     * title uses the constructor's context, the group bitmap the one passed here.
     */
    public MarkerOptions createMarkerOptions(Context context)
    {
        MarkerOptions actualMarkerOptions = null;

        if (count > 1)
        {
            actualMarkerOptions = new MarkerOptions()
                    .title(getMarkerText(count))
                    .position(new LatLng(submission.getLocation().getLatitude(),submission.getLocation().getLongitude()))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(createBitmapWithText(context, DrawableIds.pin_group,count + "")));
        }
        else if (count == 1)
        {
            String snippetText = submission.getCreatedAgo();
            actualMarkerOptions = new MarkerOptions()
                    .title(getMarkerText(count))
                    .position(new LatLng(submission.getLocation().getLatitude(),submission.getLocation().getLongitude()))
                    .snippet(snippetText)
                    .icon(BitmapDescriptorFactory.fromResource(DrawableIds.pin_single));
        }
        else if (count < 1)
        {
            actualMarkerOptions = new MarkerOptions()
                    .position(new LatLng(submission.getLocation().getLatitude(),submission.getLocation().getLongitude()))
                    .icon(BitmapDescriptorFactory.defaultMarker(0.0f));
        }
        else{ if (submission == null) { } }
        return actualMarkerOptions;
    }

    /**
     * For count 4, the x% in map_marker_text_android is replaced by 4; a count of 1 uses the
     * submission's own text instead.
     */
    private String getMarkerText(int count)
    {
        if (count == 1) return submission.GetText();
        else return context.getString(StringResourceIds.map_marker_text_android)
                .replace("x%", String.valueOf(count));
    }

    public Bitmap createBitmapWithText(Context context, int mResId, String sText)
    {
        // Load the marker background
        markerBitmap = BitmapFactory.decodeResource(context.getResources(), mResId);
        Bitmap.Config bitmapConfig = markerBitmap.getConfig();
        // Set default to ARGB_4444 if not set.
        if(bitmapConfig == null) bitmapConfig = Bitmap.Config.ARGB_4444;
        // Decoded bitmaps are immutable, so we need a mutable copy to draw the text onto.
        markerBitmap = markerBitmap.copy(bitmapConfig, true);
        // Bitmaps are drawn via a canvas. Create a new one using our new bitmap.
        Canvas canvas = new Canvas(markerBitmap);
        // Define a new paint object that will style and position the text appropriately.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // White text
        paint.setColor(context.getResources().getColor(android.R.color.white));
        // Set the text size
        paint.setTextSize(24);
        // Measure the text so it can be centered.
        Rect rectText = new Rect();
        // drawText takes the baseline, so y adds half the text height to center the glyphs
        // vertically. Example: a 60x80 bitmap with a 14x17 text box draws at x = (60-14)/2 = 23
        // and y = (80+17)/2 = 48 in integer division.
        paint.getTextBounds(sText, 0, sText.length(), rectText);

        // Draw the text centered on this bitmap.
        canvas.drawText(sText, (markerBitmap.getWidth() - rectText.width()) / 2, (markerBitmap.getHeight() + rectText.height()) / 2, paint);
        return markerBitmap;
    }

    /**
     * Returns the internal list itself, so changes made through it are not reflected in count.
     */
    public ArrayList<Integer> getSubmissionIds()
    {
        return submissionIds;
    }
}

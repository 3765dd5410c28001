/*
 * Builds a help layer over an activity. Each help element gets an inflated callout, added to the
 * activity's loading layer, and a full-screen gesture hint and, optionally, a soft-menu hint
 * follow. Arrow callouts are added invisible, with their top margin at the target's y position.
 * Their horizontal placement is left to a PositionHelpRunnable posted to each callout, so that
 * measured widths can be read. These runnables share one lastPosition array to find the lowest
 * callout edge, and the one flagged last decides whether the hints are hidden. Tapping the layer
 * dismisses it through DismissListener.
 */
package org.zenlarix.nm_support.helper_classes;

import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.helper_classes.HelpElement.HelpType;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * This class displays help over an activity
 *
 */
public class HelpOverlay {

    /**
     * Package-visible so PositionHelpRunnable logs through the same logger.
     */
    static Logger _logger = LogManager.getLogger(HelpOverlay.class);

    /*
     * Create the Layout for the Help Overlay
     */
    public static void showHelp( final ArrayList helpElements, final Base_ActionBar_Activity activity )
    {
        // Defaults: offer the soft-menu hint and allow the gesture hint to be hidden when callouts
        // reach it.
        HelpOverlay.showHelp( helpElements, activity, true, false );
    }

    /**
     * Shows and prepares the full help overlay
     */
    public static void showHelp( final ArrayList helpElements, final Base_ActionBar_Activity activity, final boolean showSoftMenu, final boolean isSnapshot )
    {
        // Set when the overflow entry's view is missing or not visible; it suppresses the
        // soft-menu hint.
        boolean showOverflowIcon = false;

        // Maps group number to accumulated row count, so later callouts of a group get longer
        // arrow stems.
        HashMap<Integer, Integer> groups = new HashMap();
        activity.ShowLoadingLayer_ForHelp();
        RelativeLayout loading = (RelativeLayout) activity.GetLoadingLayer();
        HashMap<LinearLayout, HelpElement> cLayouts = new HashMap<>();
        HashMap<HelpElement, int[]> positions = new HashMap<>();


        // The untyped list must hold only HelpElement objects, or the cast here throws
        // ClassCastException.
        for ( HelpElement lm : (ArrayList<HelpElement>) helpElements )
        {
            int[] position = new int[2];
            View v = activity.findViewById(lm.getViewId());
            // Skips elements with a missing or hidden view, except the overflow entry and swipe
            // entries, which use their preset position.
            if ( v == null || v.getVisibility() != View.VISIBLE)
            {
                if (  lm.getViewId() != ViewIds.overflow_menu
                        && lm.getType() != HelpType.SWIPE_FROM_LEFT
                        && lm.getType() != HelpType.SWIPE_FROM_RIGHT)
                    continue;

                if ( lm.getViewId() == ViewIds.overflow_menu )
                {
                    showOverflowIcon = true;
                }
            }

            Integer rows = 1;

            // Trace for one group: a first element with a subtitle stores 2; a second without a
            // subtitle reads 2 and adds 2, giving 4; a third with a subtitle gives 4+1+2=7.
            if ( groups.containsKey(lm.getGroup()))
            {
                rows = groups.get(lm.getGroup());

                if ( lm.hasSubtitle())
                {
                    rows+=1;
                }

                rows+=1;
                rows+=1;

                groups.remove(lm.getGroup());
                groups.put(lm.getGroup(), rows);

            }
            else
            {

                if ( lm.hasSubtitle())
                {
                    rows+=1;
                }

                groups.put(lm.getGroup(), rows);
            }

            _logger.trace("HelpElemt: " + lm.GetTitle() + " - " + rows);

            // Other elements take their target view's current screen coordinates.
            if ( lm.getViewId() == ViewIds.overflow_menu || lm.getType() == HelpType.SWIPE_FROM_LEFT  || lm.getType() == HelpType.SWIPE_FROM_RIGHT)
            {
                position = lm.getPosition();
            }
            else
            {
                v.getLocationOnScreen(position);
            }
            positions.put(lm, position);

            LinearLayout layout_overlay = null;
            // Swipe layouts are added full screen with no stem or text; the three arrow types get
            // rows, text and deferred horizontal placement.
            boolean rotate = true;

            switch ( lm.getType() )
            {
                case ARROWTOP_ALIGNCENTER:
                    layout_overlay = (LinearLayout) View.inflate(activity, LayoutIds.help_layout_top_align_center, null);
                    break;
                case ARROWTOP_ALIGNLEFT:
                    layout_overlay = (LinearLayout) View.inflate(activity, LayoutIds.help_layout_top_align_left, null);
                    break;
                case ARROWTOP_ALIGNRIGHT:
                    layout_overlay = (LinearLayout) View.inflate(activity, LayoutIds.help_layout_top_align_right, null);
                    break;
                case SWIPE_FROM_LEFT:
                    layout_overlay = (LinearLayout) View.inflate(activity, LayoutIds.help_layout_swipe_from_left, null);
                    rotate = false;
                    break;
                case SWIPE_FROM_RIGHT:
                    layout_overlay = (LinearLayout) View.inflate(activity, LayoutIds.help_layout_swipe_from_right, null);
                    rotate = false;
                    break;
            }

            if ( rotate )
            {
                LinearLayout target = (LinearLayout) layout_overlay.findViewById(ViewIds.help_layout_height_wrapper);
                // Replaces the wrapper's inflated content with exactly one arrow-middle row per
                // counted row.
                target.removeAllViews();

                for ( int iRow=0; iRow < rows; iRow++ )
                {
                    View row = View.inflate(activity, LayoutIds.help_layout_arrow_middle, null);
                    target.addView(row);
                }

                TextView title = (TextView) layout_overlay.findViewById(ViewIds.help_layout_top_title );
                TextView subtitle = (TextView) layout_overlay.findViewById(ViewIds.help_layout_top_subtitle);
                title.setText(lm.GetTitle() );

                // Without text, the subtitle view keeps the visibility set in its layout.
                if ( lm.hasSubtitle())
                {
                    subtitle.setText(lm.GetSubtitle());
                    subtitle.setVisibility(View.VISIBLE);
                }


                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                llp.leftMargin = 0;
                llp.topMargin = position[1];
                // Hidden and transparent until placed; the loop below makes it VISIBLE at alpha 0,
                // and PositionHelpRunnable sets the left margin and alpha 1.
                layout_overlay.setVisibility( View.GONE );
                layout_overlay.setAlpha(0);
                loading.addView( layout_overlay, llp );
                cLayouts.put(layout_overlay, lm);
            }
            else
            {
                // Swipe overlays show at once; their posted runnable changes nothing.
                layout_overlay.setVisibility( View.VISIBLE );
                layout_overlay.setAlpha(1);
                loading.addView( layout_overlay, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT) );
                cLayouts.put(layout_overlay, lm);
            }
        }
        // DismissListener removes this listener again when the layer is tapped.
        loading.setOnClickListener(new DismissListener(activity));

        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Added after the callouts, so it draws above them.
        final View layout_gesture_overlay = View.inflate(activity, LayoutIds.help_layout_gesture, null);
        loading.addView( layout_gesture_overlay, llp );

        View layout_softmenu_overlay = null;
        if ( !showOverflowIcon && showSoftMenu )
        {
            layout_softmenu_overlay =  View.inflate(activity, LayoutIds.help_layout_softmenu, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            // In landscape, only the two side arrows of the soft-menu hint are hidden.
            if ( activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
            {
                layout_softmenu_overlay.findViewById(ViewIds.help_layout_softmenu_leftarrow).setVisibility(View.GONE);
                layout_softmenu_overlay.findViewById(ViewIds.help_layout_softmenu_rightarrow).setVisibility(View.GONE);
            }

            loading.addView( layout_softmenu_overlay, lp );
        }


        int iCount = 0;
        // One-element array shared by all posted runnables to collect the lowest callout bottom
        // edge.
        float[] lastPosition = new float[]{0};
        for ( LinearLayout lay : cLayouts.keySet() )
        {
            boolean isLast = false;
            iCount+=1;
            // HashMap order is not insertion order, so the last callout here need not be the last
            // element of the input list.
            if ( iCount == cLayouts.keySet().size())
            {
                isLast = true;
            }

            HelpElement elem = cLayouts.get(lay);

            lay.setTag(elem.GetTitle());
            lay.setVisibility( View.VISIBLE );

            int[] pos = positions.get(elem);
            View viewElem = activity.findViewById(elem.getViewId());
            // The soft-menu view is passed for both overlay parameters; isSnapshot becomes
            // keepVisible.
            lay.post(new PositionHelpRunnable(lay, elem, pos, viewElem, activity, lastPosition, layout_gesture_overlay, layout_softmenu_overlay, layout_softmenu_overlay, isLast, isSnapshot));
        }
    }

}

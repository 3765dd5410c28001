/*
 * Finishes one arrow callout once it has been measured. It computes the left margin from the
 * target's screen x and the measured widths, makes the callout opaque, and raises the lowest
 * callout bottom edge kept in an array shared by the runnables of one showHelp call. The runnable
 * flagged last hides any hint whose text the callouts reach. Swipe entries and untagged layouts
 * are left unchanged.
 */
package org.zenlarix.nm_support.helper_classes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.helper_classes.HelpElement.HelpType;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * Positions a single help element once it has been laid out and hides the
 * gesture-overlay and the softkey-overlay when the last element reaches them
 *
 */
final class PositionHelpRunnable implements Runnable {
    final HelpElement elem;
    final int[] pos;
    final LinearLayout lay;
    final View viewElem;
    final Base_ActionBar_Activity activity;
    /**
     * Single shared slot holding the largest laypos y plus measured height seen so far.
     */
    final float[] lastPosition;
    final View layout_gesture_overlay;
    /**
     * Both fields receive the same view from HelpOverlay; the first is only tested for null, the
     * second is searched and hidden.
     */
    final View layout_softmenu_overlay;
    final View idViewHelpLayoutSoftmenu;
    final boolean isLast;
    /**
     * When true the gesture hint stays visible even if reached; the soft-menu hint is still
     * hidden.
     */
    final boolean keepVisible;

    PositionHelpRunnable(LinearLayout lay, HelpElement elem, int[] pos, View viewElem, Base_ActionBar_Activity activity, float[] lastPosition, View layout_gesture_overlay, View layout_softmenu_overlay, View idViewHelpLayoutSoftmenu, boolean isLast, boolean keepVisible) {
        this.lay = lay;
        this.elem = elem;
        this.pos = pos;
        this.viewElem = viewElem;
        this.activity = activity;
        this.lastPosition = lastPosition;
        this.layout_gesture_overlay = layout_gesture_overlay;
        this.layout_softmenu_overlay = layout_softmenu_overlay;
        this.idViewHelpLayoutSoftmenu = idViewHelpLayoutSoftmenu;
        this.isLast = isLast;
        this.keepVisible = keepVisible;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) lay.getLayoutParams();
        if (lay.getTag() != null && !(elem.getType() == HelpType.SWIPE_FROM_LEFT || elem.getType() == HelpType.SWIPE_FROM_RIGHT)) {
            // A mismatch is only logged; positioning continues with this element.
            if (!lay.getTag().equals(elem.GetTitle()))
                HelpOverlay._logger.warn("Wrong elemtn/Tag " + lay.getTag() + " - " + elem.GetTitle());

            if (elem.getViewId() != ViewIds.overflow_menu) {
                switch (elem.getType()) {
                    case ARROWTOP_ALIGNLEFT:
                        // Starts the callout a fixed 23 pixels right of the target's x.
                        llp.leftMargin = pos[0] + 23;
                        break;
                    case ARROWTOP_ALIGNCENTER:
                        // Centres over the target: with x=200, callout width 300 and target width
                        // 40, 200-150+20 gives 70.
                        llp.leftMargin = pos[0] - lay.getMeasuredWidth() / 2 + viewElem.getMeasuredWidth() / 2;
                        break;
                    case ARROWTOP_ALIGNRIGHT:

                        // With x=400, callout width 300 and target width 40: 400-300+20+23 gives
                        // 143.
                        llp.leftMargin = pos[0] - lay.getMeasuredWidth() + viewElem.getMeasuredWidth() / 2 + 23;
                        break;

                }
            } else if (elem.getViewId() == ViewIds.overflow_menu) {
                try {
                    // Right-aligned to the display with a 10 pixel gap, e.g. 1080-300-10 = 770; on
                    // failure the preset x is used.
                    llp.leftMargin = activity.getWindowManager().getDefaultDisplay().getWidth() - lay.getMeasuredWidth() - 10;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    HelpOverlay._logger.error("Cannot get overflow icon with from view before: " + ex.toString() + " Use static width");
                    llp.leftMargin = pos[0] - lay.getMeasuredWidth() + 25 + 20;
                }

            }
            HelpOverlay._logger.trace("Calculated to " + llp.leftMargin + " - " + llp.topMargin);
            lay.setLayoutParams(llp);
            lay.setAlpha(1);

            int[] laypos = new int[2];
            lay.getLocationOnScreen(laypos);

            if (lastPosition[0] == 0 || lastPosition[0] < laypos[1] + lay.getMeasuredHeight()) {
                lastPosition[0] = laypos[1] + lay.getMeasuredHeight();
            }

            TextView tvText = (TextView) layout_gesture_overlay.findViewById(ViewIds.help_layout_gesture_txt);
            int[] texpos = new int[2];
            tvText.getLocationOnScreen(texpos);

            TextView tvTextSoft = null;
            if (this.layout_softmenu_overlay != null) {
                tvTextSoft = (TextView) this.idViewHelpLayoutSoftmenu.findViewById(ViewIds.help_layout_softmenu_txt);
            }

            if (isLast) {
                // Only the last runnable decides, after the earlier ones have raised lastPosition.
                if (lastPosition[0] > tvText.getTop()) {
                    if (!keepVisible)
                        layout_gesture_overlay.setVisibility(View.GONE);
                }

                if (tvTextSoft != null) {
                    if (lastPosition[0] > tvTextSoft.getTop()) {
                        this.idViewHelpLayoutSoftmenu.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}

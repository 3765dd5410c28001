/*
 * Handles touches on link text in a TextView. A press highlights the clickable span under the
 * finger. A release runs that span's click and, for URL spans, reports the clicked URL as an
 * event. withContext hands out one shared instance and stores the given context in a static field.
 * A touch on no span clears the selection and goes on to the base LinkMovementMethod.
 */
package org.zenlarix.download.helper;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

public class AlternativeLinkMovementMethod extends LinkMovementMethod {
   private static Logger _logger = LogManager.getLogger(AlternativeLinkMovementMethod.class);
    private static AlternativeLinkMovementMethod instance = new AlternativeLinkMovementMethod();
    private static Context context;

    /**
     * Each call replaces the stored context, and every call returns the same instance.
     */
    public static MovementMethod withContext(Context newContext) {
        context = newContext;
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {

        int i = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action skips the span lookup.
        if (i == 1 || i == 0) {
            int j = (int) motionEvent.getX();
            int k = (int) motionEvent.getY();
            // Turns view coordinates into layout coordinates by taking off padding and adding
            // scroll; a tap at x=50 with padding 10 and scrollX 5 becomes 45.
            j -= textView.getTotalPaddingLeft();
            k -= textView.getTotalPaddingTop();
            j += textView.getScrollX();
            k += textView.getScrollY();
            Layout layout = textView.getLayout();
            j = layout.getOffsetForHorizontal(layout.getLineForVertical(k), j);
            ClickableSpan[] spans = (ClickableSpan[]) spannable.getSpans(j, j, ClickableSpan.class);
            if (spans.length != 0) {
                if (i == 1) {
                    // Only the first span found at the offset is clicked or selected.
                    spans[0].onClick(textView);
                    try {
                        if (spans[0] instanceof URLSpan) {
                            ErrorReporter.reportEvent("download_pack_step", "download_pack", "0 - Alternative Download - Clicked " + ((URLSpan) spans[0]).getURL());
                        }
                    } catch (Exception e) {
                    }
                } else if (i == 0) {
                    Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
                }

                // Returning true consumes the event, so the base class does not handle it as well.
                return true;
            }
            Selection.removeSelection(spannable);
        }

        return super.onTouchEvent(textView, spannable, motionEvent);

    }
}

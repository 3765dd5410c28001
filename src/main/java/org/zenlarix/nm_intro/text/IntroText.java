/*
 * Holds the text of one intro entry and builds the view that shows it. GetText turns a missing
 * text into an empty string, so every reader gets a non-null value. createView inflates the text
 * layout and fills its TextView. Text with angle brackets is rewritten into line-break HTML and
 * rendered with Html.fromHtml, and other text is shown as plain text.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.source.IntroEntryProvider;

public class IntroText extends IntroItem {

    private static Logger logger = LogManager.getLogger(IntroText.class);

    private String text;

    public IntroText(int idRes, String res, IntroEntryProvider entryProvider) {
        super(idRes, entryProvider);
        text = res;
    }

    /**
     * Returns "" instead of null and logs a warning with the entry id; createView, getDisplayText
     * and toString all read the text through here.
     */
    public String GetText() {
        String result = text;
        if (result == null) {
            logger.warn("Text is NULL, return empty String! " + GetId());
            result = "";
        }
        return result;
    }

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, LayoutIds.intro_text, null);
        TextView txt = (TextView) view.findViewById(ViewIds.intro_text_txt);
        txt.setLineSpacing(6, (float) 1.0);
        // Markup is assumed only when both '<' and '>' occur; text with just one of them is shown
        // as plain text.
        if (GetText().contains("<") && GetText().contains(">")) {
            String text = GetText();

            // Checked before the <li> rewrite below, because that rewrite changes this prefix.
            boolean startsWithBoldItem = text.startsWith("<ul><li><b>");
            // Worked example: "<ul><li>a</li></ul>" ends up as "<br/><ul/><br/><li>-
            // a</li><br/></ul/><br/>" after this and the replacements below.
            text = text.replace("<li>", "<br/><li>- ");
            if (startsWithBoldItem) {
                // remove start and one <br/>
                text = text.replace("<ul><br/><li>- <b>", "<ul><li>- <b>");
            }
            text = text.replace("</li>", "</li><br/>");

            if (!text.startsWith("<ul><li><b>")) {
                text = text.replace("<ul>", "<br/><ul/>");
            }
            text = text.replace("</ul>", "</ul/><br/>");

            Spanned spanned = Html.fromHtml(text);
            txt.setText(spanned);
        } else {
            txt.setText(GetText());
        }
        // The colour resource id comes from IntroModule's config and is resolved each time a view
        // is built.
        txt.setTextColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getImageTextColor()));
        return view;
    }

    @Override
    public String getDisplayText() {
        return GetText();
    }

    @Override
    public String toString() {
        return "IntroText: " + GetId() + " - " + GetText();
    }
}

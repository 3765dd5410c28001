/*
 * Shows a heading-and-value row whose value may hold simple HTML. The value is tidied in
 * getContent and coloured from the shared detail configuration.
 */
package org.zenlarix.detail.sections;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class LabeledPropertyItem extends DetailEntry {

    private String content;

    public LabeledPropertyItem(String title, String content)  {
        setTitle(title);
        this.content = content;
    }

    /**
     * Used when the heading comes from a string resource; inflateView falls back to this id only
     * when the title is empty.
     */
    public LabeledPropertyItem(int resourceId, String content) {
        setResourceId(resourceId);
        this.content = content;
    }

    /**
     * Null gives an empty string. One call removes a leading space and at most two trailing
     * newlines: " a" followed by three newlines is stored as "a" plus one newline, and the next
     * call leaves "a". Exceptions thrown while trimming are printed, and the content trimmed so
     * far is returned.
     */
    public String getContent() {
        String result;
        if(content == null)
        {
            result = "";
        }
        else{
            // Trims the stored content itself, so every call trims it further
            try {
                // replaceFirst takes a regular expression, and a single space matches itself;
                // because the string starts with a space, the first match is that leading one.
                if(content.startsWith(" ")) {
                    content = content.replaceFirst(" ", "");
                }
                if(content.endsWith("\n")) {
                    content = content.substring(0,content.lastIndexOf("\n"));
                }
                if(content.endsWith("\n")) {
                    content = content.substring(0,content.lastIndexOf("\n"));
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            result = content;
        }
        return result;
    }

    @Override
    public View inflateView(View parent) {

        LinearLayout view = (LinearLayout)View.inflate(parent.getContext(), LayoutIds.labeled_property, null);
        view.setOrientation(LinearLayout.VERTICAL);

        TextView heading = (TextView)view.findViewById(ViewIds.labeledprop_label);
        TextView body = (TextView)view.findViewById(ViewIds.labeledprop_value);

        if(GetTitle().equals("")) {
            if (DrawableUtils.hasString(getResourceId(), parent.getContext())) {
                heading.setText(parent.getResources().getString(getResourceId()));
            }
        }
        else
        {
            heading.setText(GetTitle());
        }

        // Text holding both < and > is treated as HTML. Newlines become <br/> because HTML
        // rendering would otherwise collapse them into spaces.
        if(getContent().contains("<") && getContent().contains(">") ) {
            body.setText(Html.fromHtml(getContent().replace("\n", "<br/>")));
        }
        else
        {
            body.setText(getContent());
        }

        body.setTextColor(parent.getContext().getResources().getColor(DetailAppHolder.getInstance().getConfig().getPropertyValueColor()));

        View separator = view.findViewById(ViewIds.nmdetail_labeledproperty_separator);

        return view;
    }
}

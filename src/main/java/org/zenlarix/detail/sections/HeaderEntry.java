/*
 * Shows a button labelled from a title or a string resource that opens its url with an ACTION_VIEW
 * intent when tapped. The button's background and text colours come from the shared detail
 * configuration.
 */
package org.zenlarix.detail.sections;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class HeaderEntry extends DetailEntry {
    private String url;

    public HeaderEntry(int title, String url) {
        setResourceId(title);
        this.url = url;
    }

    /**
     * A null url comes back as an empty string, so the click listener never parses null.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public View inflateView(View parent) {

        LinearLayout view = (LinearLayout)View.inflate(parent.getContext(), LayoutIds.more_btn, null);

        Button button = (Button)view.findViewById(ViewIds.nmdetail_morebtn);

        // A literal title wins. Otherwise the resource text is used only when that string exists;
        // if it does not, the layout's own button text stays.
        if(GetTitle().equals("")) {
            if (DrawableUtils.hasString(getResourceId(), parent.getContext())) {
                button.setText(parent.getResources().getString(getResourceId()));
            }
        }
        else
        {
            button.setText(GetTitle());
        }

        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // every state, is added last as the default colour. Pressed and focused share the pressed
        // colour.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(parent.getContext().getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonPressedColor())));
        sld.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(parent.getContext().getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonPressedColor())));
        sld.addState(new int[]{}, new ColorDrawable(parent.getContext().getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonColor())));
        ButtonHelper.setBackground(button,sld);


        button.setTextColor(parent.getContext().getResources().getColor(DetailAppHolder.getInstance().getConfig().getButtonTextColor()));

        // The listener is given parent and starts the intent from parent's context.
        button.setOnClickListener(new MoreButtonClickListener(this, parent));

        return view;
    }
}

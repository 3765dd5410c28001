/*
 * Builds a titled section of sound rows. inflateView inflates the section layout and labels it
 * from the title, or from the entry's string resource id when the title is empty. It then adds one
 * view per DetailRow and gives each a SoundItemClickListener that shares this group's item list.
 */
package org.zenlarix.detail.sections;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class DetailGroup extends DetailEntry {
    private ArrayList items;
    private static Logger _logger = LogManager.getLogger(DetailGroup.class);

    @Override
    public View inflateView(View layoutInflater) {

        LinearLayout mainLayout = (LinearLayout) View.inflate(layoutInflater.getContext(), LayoutIds.sound_section, null);

        TextView lblTitle = (TextView)mainLayout.findViewById(ViewIds.soundsection_label);
        // A null title would throw here, since equals is called on it.
        if(this.GetTitle().equals("")){
            lblTitle.setText(layoutInflater.getResources().getString(getResourceId()));
        } else {
            lblTitle.setText(this.GetTitle());
        }

        LinearLayout contentLayout = (LinearLayout)mainLayout.findViewById(ViewIds.soundsection_content);
        { ArrayList items = this.getItems();
            for (Object entry : items) {
                // Every element must be a DetailRow; any other type fails this cast.
                DetailRow item = (DetailRow) entry;
                View view = item.createView(layoutInflater.getContext());
                view.setOnClickListener(new SoundItemClickListener(this, item, layoutInflater));
                contentLayout.addView(view);
            }
        }

        return  mainLayout;

    }

    /**
     * The list is created on first use, so rows can be added before the view is built and every
     * caller gets the same instance.
     */
    public ArrayList<DetailRow> getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public DetailGroup(String title) {
        setTitle(title);
    }
}

/*
 * Gives a Gallery one indicator dot per photo, using each position as its own item. The dot at the
 * gallery's selected position is fully opaque; the others are drawn at 40% alpha.
 */
package org.zenlarix.image_advisor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import org.zenlarix.DrawableIds;

/**
 * One indicator dot per photo of a submission for a Gallery; the dot of the selected photo is
 * drawn solid, the others faded.
 */
public class IndicatorGalleryAdapter extends BaseAdapter {

    private final Gallery gallery;
    private final Context context;
    private final int count;

    public IndicatorGalleryAdapter(Gallery gallery, Context context, int count) {
        this.gallery = gallery;
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is reused only when it is an ImageView; any other recycled view is replaced
        // by a new one.
        ImageView dot = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        dot.setImageResource(DrawableIds.ico_image_indicator);
        // The selection is read when the dot is built, so a dot's alpha changes only when getView
        // runs for it again.
        dot.setAlpha(i == gallery.getSelectedItemPosition() ? 1f : 0.4f);
        return dot;
    }
}

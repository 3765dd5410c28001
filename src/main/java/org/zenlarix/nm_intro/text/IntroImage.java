/*
 * A captioned image block. The caption comes from the constructor and takes the image text color
 * from IntroConfig. The picture is requested from ImageLoader: imageId is decoded into a
 * BinaryObjectTableSource and passed together with the item id, so imageId names the table source
 * and the item id travels alongside it.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_intro.source.IntroEntryProvider;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;

public class IntroImage extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroImage.class);
	
	private String _text;
    private int imageId;
	
	/**
	 * IntroGroupItem builds one with an empty caption and its own id, so in that case only the
	 * picture carries content.
	 */
	public IntroImage(int id_showImage, String text, int imageId, IntroEntryProvider source) {
		super(id_showImage, source);
		_text = text;
        this.imageId = imageId;
	}
	
	public String GetText() {
		if(_text == null){
			_logger.warn("Text is NULL, return empty String! " + GetId());
			return "";
		}
		return _text;
	}

    public int getImageId() {
        return imageId;
    }

	@Override
	public View createView(Context context) {
		View imageView = View.inflate(context, LayoutIds.intro_image, null);

		// A null caption becomes an empty string through GetText, so the TextView is still present
		// but shows nothing.
		TextView tv = (TextView) imageView.findViewById(ViewIds.intro_image_txt);
		tv.setText(GetText());
		tv.setTextColor(context.getResources().getColor(IntroModule.getInstance().getConfig().getImageTextColor()));
		
		ImageView imageViewImg = (ImageView) imageView.findViewById(ViewIds.intro_image_img);

		if(imageId == BinaryObjectTableSource.Intro_Musterpilze.GetInt() || imageId == BinaryObjectTableSource.Intro_ZeichungenImage.GetInt()) {
			ImageLoader.loadScaledImageSimple(BinaryObjectTableSource.TryDecode_FromInt(getImageId()),
					GetId(), imageViewImg, DrawableIds.image_placeholder_small, 1.5f);
		}
		else {
			ImageLoader.loadScaledImageSimple(BinaryObjectTableSource.TryDecode_FromInt(getImageId()),
					GetId(), imageViewImg, DrawableIds.image_placeholder_small, 1.5f);
		}


		return imageView;
	}

	@Override
	public String toString() {
		return "IntroImage: " + GetId() + " - " + GetText();
	}

	@Override
	public String getDisplayText() {
		return GetText();
	}
	
}

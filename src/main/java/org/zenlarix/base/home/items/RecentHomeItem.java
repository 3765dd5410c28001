/*
 * A home section listing recently viewed object ids as thumbnails with Latin names, built the same
 * way as the favorites section but with no row limit. Each thumbnail comes from the image cache,
 * else from a bundled asset when the id is also a default favorite, else from no_img.png, else a
 * missing-image text is shown. Tapping a thumbnail opens its detail screen through
 * RecentItemClickListener, and createMoreAction returns RecentOpenRunnable for the full list.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.home2.HomeItem;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.FileUtils;
import org.zenlarix.nm_settings.util.ImageLoader;

public class RecentHomeItem extends HomeItem {

	/**
	 * The constructor replaces this with the caller's own list, so the caller's later changes do
	 * show here. A null list makes hasMore false, while toString then throws NullPointerException.
	 */
	private ArrayList recentItems = new ArrayList();
	
	private static Logger _logger = LogManager.getLogger(RecentHomeItem.class);
	
	public RecentHomeItem(int title, ArrayList recent) {
		super(title);
		
		recentItems = recent;
	}

	@Override
	public String toString() {
		return "Recent_HomeItem - Title: " + GetTitle() + " - FavSize: " + recentItems.size();
	}
	
	/**
	 * Unlike loadDecodedAssetBitmap, this returns null for a null context. It also returns null on
	 * an open or decode failure or on OutOfMemoryError.
	 */
	public Bitmap loadAssetBitmap(Context context, String name) {
		Bitmap bmp = null;
		if(context != null) {
			final AssetManager assManager = context.getAssets();
			try{
				InputStream istr = assManager.open(name);
				bmp = BitmapFactory.decodeStream(istr);
				return bmp;
			}
			catch (IOException e){ }
			catch(OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return bmp;
	}
	
	@Override
	public Runnable createMoreAction(Context context) {
		return new RecentOpenRunnable(this, context);
	}
	
	/**
	 * Reads a buffer sized by available(), passes it through FileUtils.flipFirstTwoBytes and
	 * decodes it. Returns null on IOException or OutOfMemoryError.
	 */
	public Bitmap loadDecodedAssetBitmap(Context context, String name) {
		final AssetManager assManager = context.getAssets();
		Bitmap bmp = null;
		try{
			InputStream istr = assManager.open(name);
			
			byte[] bytes = new byte[istr.available()];
			istr.read(bytes);
			bytes = FileUtils.flipFirstTwoBytes(bytes);
			
			bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			return bmp;
		}
		catch (IOException e){ }
		catch(OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bmp;
	}

	@Override
	public View createContent(Context parentContext) {
		View view = View.inflate(parentContext, LayoutIds.nmhomeitem_recent_wrapper, null);
		LinearLayout wrapCtn = (LinearLayout) view.findViewById(ViewIds.nmhomeitem_recent_wrapper_content);
		// Every id gets a row, because this section has no maxShown limit.
		for(Integer recId : (ArrayList<Integer>) recentItems) {
			View inflatedItem = View.inflate(parentContext, LayoutIds.nmhomeitem_recent_item, null);
			
			ImageView imgView = (ImageView) inflatedItem.findViewById(ViewIds.nmhomeitem_rec_item_img);
			TextView subTxt = (TextView) inflatedItem.findViewById(ViewIds.nmhomeitem_rec_item_subtxt);
			String subTxtText = SettingsHolder.getInstance().getSettings().getItemsDb().
					getLatinNameByGlobalId(recId);
			if(subTxtText != null && !subTxtText.equals("")) {
				subTxt.setVisibility(View.VISIBLE);
				subTxt.setText(subTxtText);
			}
			else {
				subTxt.setVisibility(View.GONE);
			}
			
			// A true result means the cache filled imgView, and the fallbacks run only on false.
			boolean loaded = ImageLoader.displayCachedImage(BinaryObjectTableSource.Thumb_Medium, recId, imgView);
			
			if(!loaded) {
				// Fall back to the bundled image of a default favorite, then to the placeholder
				int[] defFavs = SettingsStore.getDefaultFavorites();
				boolean bmpSet = false;
				// recId is unboxed for the comparison, and the loop ends at the first match even
				// if that asset fails to decode.
				for(int defFav : defFavs) {
					if(defFav == recId) {
						// The asset name is the id as decimal text, so 42 loads "42".
						Bitmap bmp = loadDecodedAssetBitmap(parentContext, ""+defFav);
						if(bmp != null) {
							imgView.setImageBitmap(bmp);
							bmpSet = true;
						}
						break;
					}
				}
				if(!bmpSet) {
					Bitmap bmp = loadAssetBitmap(parentContext, "no_img.png");
					if(bmp != null) {
						imgView.setImageBitmap(bmp);
					}
					else {
						TextView txtView = (TextView) inflatedItem.findViewById(ViewIds.nmhomeitem_fav_item_txt);
						// Any exception while setting the missing-image text is printed, and the
						// row is still added below.
						try {
							if(parentContext != null) {
								txtView.setText(parentContext.getString(StringResourceIds.nmimage_missing));
								txtView.setVisibility(View.VISIBLE);
							}
						}
						catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}
			
			// The listener captures this row's id.
			imgView.setOnClickListener(new RecentItemClickListener(this, parentContext, recId));
			
			wrapCtn.addView(inflatedItem);
		}
		return view;
	}

	@Override
	public boolean hasMore() {
		// False for a null or empty list, in which case HomeItemContainer leaves the section out.
		return recentItems != null && recentItems.size() > 0;
	}

}

/*
 * A home-screen section that shows up to maxShown favorite object ids as thumbnails with their
 * Latin names. createContent inflates a wrapper and one row per id. Each thumbnail comes from the
 * image cache, else from a bundled asset named after a matching default favorite id, else from the
 * no_img.png asset, else a missing-image text is shown. Tapping a thumbnail opens that object's
 * detail screen through FavoritesItemClickListener, and createMoreAction returns a
 * FavoritesOpenRunnable that opens the full favorites list.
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

public class FavoritesHomeItem extends HomeItem {

	/**
	 * Holds Integer ids. The constructor copies the given list's elements into it, so later
	 * changes to the caller's list do not show here, and a null list throws NullPointerException.
	 */
	private ArrayList favorites = new ArrayList();
	
	/**
	 * Limits the number of rows built. With 12 favorites, the counter reaches 11 on the eleventh
	 * id and the loop stops, so ten rows are built.
	 */
	private int maxShown = 10;
	
	private static Logger _logger = LogManager.getLogger(FavoritesHomeItem.class);

	public FavoritesHomeItem(int title, ArrayList favs) {
		super(title);
		
		favorites.addAll(favs);
	}

	@Override
	public String toString() {
		return "Favorites_HomeItem - Title: " + GetTitle() + " - FavSize: " + favorites.size();
	}
	
	/**
	 * Decodes an asset unchanged. Returns null if the asset cannot be opened, cannot be decoded,
	 * or decoding runs out of memory.
	 */
	public Bitmap loadAssetBitmap(Context context, String name) {
		final AssetManager assManager = context.getAssets();
		Bitmap bmp = null;
		try{
			InputStream istr = assManager.open(name);
			bmp = BitmapFactory.decodeStream(istr);
			return bmp;
		}
		catch (IOException e){
			e.printStackTrace();
		}
		catch(OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bmp;
	}
	
	@Override
	public Runnable createMoreAction(Context context) {
		return new FavoritesOpenRunnable(this, context);
	}
	
	/**
	 * Reads a buffer sized by istr.available(), passes it through FileUtils.flipFirstTwoBytes and
	 * decodes the result. An IOException or OutOfMemoryError gives null.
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
		View view = View.inflate(parentContext, LayoutIds.nmhomeitem_fav_wrapper, null);
		LinearLayout wrapCtn = (LinearLayout) view.findViewById(ViewIds.nmhomeitem_fav_wrapper_content);
		int count = 0;
		// The cast assumes the list holds Integers. count is raised before the check, so the id
		// after the maxShown-th one ends the loop.
		for(Integer favId : (ArrayList<Integer>) favorites) {
			count ++;
			if(count > maxShown)
				break;
			
			View inflatedItem = View.inflate(parentContext, LayoutIds.nmhomeitem_fav_item, null);
			
			ImageView imgView = (ImageView) inflatedItem.findViewById(ViewIds.nmhomeitem_fav_item_img);
			
			TextView subTxt = (TextView) inflatedItem.findViewById(ViewIds.nmhomeitem_fav_item_subtxt);
			String subTxtText = SettingsHolder.getInstance().getSettings().getItemsDb().
					getLatinNameByGlobalId(favId);
			// Hides the subtitle when there is no Latin name, so an empty line takes no space.
			if(subTxtText != null && !subTxtText.equals("")) {
				subTxt.setVisibility(View.VISIBLE);
				subTxt.setText(subTxtText);
			}
			else {
				subTxt.setVisibility(View.GONE);
			}
			
			// A true result means the cache put an image into imgView, and only a false result
			// runs the fallbacks below.
			boolean loaded = ImageLoader.displayCachedImage(BinaryObjectTableSource.Thumb_Medium, favId, imgView);
			
			if(!loaded) {
				// Fall back to the bundled image of a default favorite, then to the placeholder
				int[] defFavs = SettingsStore.getDefaultFavorites();
				boolean bmpSet = false;
				// Stops at the first matching default id whether or not its asset decoded, so a
				// failed decode falls through to the placeholder.
				for(int defFav : defFavs) {
					if(defFav == favId) {
						// The asset name is the id as decimal text, so id 42 loads the asset "42".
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
						// Reached only when the placeholder also fails to load; shows the
						// nmimage_missing string instead.
						TextView txtView = (TextView) inflatedItem.findViewById(ViewIds.nmhomeitem_fav_item_txt);
						txtView.setText(parentContext.getString(StringResourceIds.nmimage_missing));
						txtView.setVisibility(View.VISIBLE);
					}
				}
			}
			
			// Each row gets its own listener that holds that row's id.
			imgView.setOnClickListener(new FavoritesItemClickListener(this, parentContext, favId));
			
			wrapCtn.addView(inflatedItem);
		}
		return view;
	}

	@Override
	public boolean hasMore() {
		// When this returns false (no favorites), HomeItemContainer leaves the section out.
		return favorites != null && favorites.size() > 0;
	}

}

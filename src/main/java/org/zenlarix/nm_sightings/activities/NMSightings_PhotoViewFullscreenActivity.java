/*
 * Shows sighting photos full screen on a black background. onCreate reads an object id and an
 * optional origin tag from the intent extras, then uses that tag to pick the sightings from
 * SightingsModule. With more than one sighting, a PhotoPagerAdapter pages through them, starting
 * at the page whose id matches. Otherwise a single zoomable view loads the photo from its large or
 * small URL, or from a local file turned upright by its EXIF orientation. Most cases where no
 * sighting can be found end the activity.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.detail.handlers.DetailUi;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.adapters.PhotoPagerAdapter;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.custom_views.ZoomableUrlImageView;
import org.zenlarix.nm_support.custom_views.ZoomableUrlWrapContentHeightViewPager;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class NMSightings_PhotoViewFullscreenActivity extends Base_LeftNavigation_Activity {
	
	private static Logger _logger = LogManager.getLogger(NMSightings_PhotoViewFullscreenActivity.class);
	
	private int objectId;
	private String cameFrom;
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so the views returned by GetDrawerLayout
		// and GetDrawerWrapper already exist if the base activity looks them up during its own
		// onCreate.
		setContentView(LayoutIds.nmsightings_photoview_fullscreen);
		super.onCreate(savedInstanceState);
		
		// Every container down to the image views gets a black background, so no themed color
		// shows around the photo.
		findViewById(ViewIds.drawer_sightings_photoview_fullscreen_wrapper).setBackgroundColor(getResources().getColor(ColorResources.black));
		findViewById(ViewIds.drawer_sightings_photoview_fullscreen_layout).setBackgroundColor(getResources().getColor(ColorResources.black));
		findViewById(ViewIds.nmsightings_photoview_fullscreen_viewpager).setBackgroundColor(getResources().getColor(ColorResources.black));
		findViewById(ViewIds.nmsightings_photoview_fullscreen_singleimage).setBackgroundColor(getResources().getColor(ColorResources.black));
		
		// objId stays null only when the intent carries no extras at all.
		Integer objId = null;
		if (this.getIntent().getExtras() != null) {
			objId = this.getIntent().getExtras().getInt("nmsightings_photoview_fullscreen_objid");
			
			// When this key is missing, cameFrom stays null, which selects the default photo list
			// below and makes GetCurrentSubMenuItem report PHOTOVIEW.
			if (this.getIntent().getExtras().containsKey("nmsightings_photofullscreen_camefrom")) {
				cameFrom = this.getIntent().getExtras().getString("nmsightings_photofullscreen_camefrom");
			}
		}
		
		if (objId == null) {
			_logger.warn("Cant display NMSightings_PhotoViewFullscreenActivity from NULL ObjectId!");
			finish();
		} else {
			this.objectId = objId;
			
			_logger.debug("Started PhotoViewActivity with: ObjId: " + objId + " - " + cameFrom);
			
			// If hiding the action bar fails, for example when there is none, the error is only
			// printed and the screen still opens.
			try {
				getActionBar().hide();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ArrayList<Sighting> imageItems = new ArrayList<Sighting>();
			try {
				// "detail" and "display" each yield one sighting. "guide_detail" and "welcome"
				// yield the cached lists of those screens. An absent or empty tag yields the photo
				// list activity's cached list, and any other tag ends the activity.
				if (cameFrom != null && !cameFrom.equals("")) {
					if (cameFrom.equals("detail")) {
						Sighting s = SightingsModule.getInstance().findSightingWithPhoto(objectId);
						
						if (s == null) {
							_logger.error("Cannot show iamge cause dont know the sighting!");
							finish();
							return;
						}
						
						imageItems.add(s);
					} else if (cameFrom.equals("display")) {
						Sighting s = SightingsModule.getInstance().getMySighting(objectId);
						
						if (s == null) {
							_logger.error("Cannot show iamge cause dont know the sighting!");
							finish();
							return;
						}
						
						imageItems.add(s);
					} else if (cameFrom.equals("guide_detail")) {
						// keyed by id so each sighting is shown only once
						LinkedHashMap<Integer, Sighting> sightingMap = new LinkedHashMap<Integer, Sighting>();
						
						// Errors while reading the cached list are swallowed and leave the map
						// empty, so the size check below ends the activity.
						try {
							for (Sighting s : (ArrayList<Sighting>) SightingsModule.getInstance().getOrCreateCachedList(DetailUi.class).getSightingsList()) {
								sightingMap.put(s.GetId(), s);
							}
						} catch (Exception e) {}
						
						if (sightingMap.keySet().size() <= 0) {
							_logger.error("Cannot show iamge cause dont know the sighting!");
							finish();
							return;
						}
						
						// The LinkedHashMap keeps first-insertion order. For ids 5, 7, 5 the pager
						// gets two items in the order 5, 7, and id 5 maps to the later object.
						imageItems.addAll(sightingMap.values());
					} else if (cameFrom.equals("welcome")) {
						LinkedHashMap<Integer, Sighting> sightingMap = new LinkedHashMap<Integer, Sighting>();
						
						try {
							for (Sighting s : (ArrayList<Sighting>) SightingsModule.getInstance().getOrCreateCachedList(NMBase_WelcomeActivity.class).getSightingsList()) {
								sightingMap.put(s.GetId(), s);
							}
						} catch (Exception e) {}
						
						if (sightingMap.keySet().size() <= 0) {
							_logger.error("Cannot show iamge cause dont know the sighting!");
							finish();
							return;
						}
						
						imageItems.addAll(sightingMap.values());
					} else {
						_logger.error("Dont know what to do!");
						finish();
						return;
					}
				} else {
					imageItems.addAll(SightingsModule.getInstance().getOrCreateCachedList(NMSightings_StGv_PhotoView_SightingsListActivity.class).getSightingsList());
				}
			} catch (Exception e) {
				_logger.error("Cannot get images!");
				e.printStackTrace();
			}
			
			ZoomableUrlImageView singleImageView = (ZoomableUrlImageView)findViewById(ViewIds.nmsightings_photoview_fullscreen_singleimage);
			
			ZoomableUrlWrapContentHeightViewPager viewPager = (ZoomableUrlWrapContentHeightViewPager)findViewById(ViewIds.nmsightings_photoview_fullscreen_viewpager);
			viewPager.setBackgroundColor(getResources().getColor(ColorResources.black));
			
			final TextView titleText = (TextView)findViewById(ViewIds.nmsightings_photoview_fullscreen_title);
			// Exactly one sighting, or none, takes the single-image path instead of the pager.
			if (imageItems.size() > 1) {
				final PhotoPagerAdapter ppa = new PhotoPagerAdapter(this, imageItems);
				viewPager.setAdapter(ppa);
				viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this, titleText, imageItems, ppa));
				
				// The pager opens on the first sighting whose id equals objectId. If none matches,
				// it stays on its initial page.
				int i = 0;
				for (Sighting s : imageItems) {
					if (s.GetId() == objectId) {
						_logger.debug("SetCurrItem: " + i);
						viewPager.setCurrentItem(i);
						break;
					}
					i++;
				}
			} else {
				viewPager.setVisibility(View.GONE);
				singleImageView.setVisibility(View.VISIBLE);
				
				try {
					Sighting s = imageItems.get(0);
					
					_logger.trace("ShowSightingsPhoto from " + s);
					
					// Newlines become spaces, and text over 50 characters is cut to 48 plus "...".
					// For example, 60 characters become 51. Empty or null text leaves the title
					// view as it is.
					String text = "";
					if (s.getText() != null && !s.getText().equals("")) {
						text = s.getText().replaceAll("\n", " ");
					
						if (text.length() > 50)
							text = text.substring(0, 48) + "...";
							
						titleText.setText(text);
					}
					
					if (s.hasPhoto()) {
						String url = s.getPhoto().getLargeUrl();
						
						// The small URL is used only when the large one is null or empty.
						if (url == null || url.equals("")) {
							url = s.getPhoto().getSmallUrl();
						}
						
						_logger.trace("LoadPhoto from URL: " + url);
						
						// A malformed URL leaves the view blank without ending the activity.
						try {
							singleImageView.loadUrl(new URL(url), true);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						
					} else if (s.getBitmap() != null && s.getBitmap().getPath() != null) {
						_logger.trace("LoadPhoto from Local path: " + s.getBitmap().getPath());
						
						// This path is taken only when the sighting has no remote photo but has a
						// local bitmap path.
						singleImageView.setImageBitmap(loadRotatedBitmap(s.getBitmap().getPath()));
					} else {
						_logger.trace("Has no photo!!!");
					}
				} catch (Exception e) {
					e.printStackTrace();
					finish();
				}
			}
		}
	}

	/**
	 * Maps the EXIF orientation tag of the file at path to 90, 180 or 270 degrees. Normal,
	 * mirrored and unknown orientations give 0, and so does any exception.
	 */
	public int getExifRotation(Context context, Uri uri, String path)
	{
	  int rotate = 0;
	  try
	  {
	    // Tells content observers that the URI changed. This has no effect on the returned angle.
	    context.getContentResolver().notifyChange(uri, null);
	    File file = new File(path);
	    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
	    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

	    switch (orientation) {
	    	case ExifInterface.ORIENTATION_ROTATE_270:
	    		rotate = 270;
	    		break;
	    	case ExifInterface.ORIENTATION_ROTATE_180:
	    		rotate = 180;
	    		break;
	    	case ExifInterface.ORIENTATION_ROTATE_90:
	    		rotate = 90;
	    		break;
	    }
	    
	    _logger.trace("Exif orientation: " + orientation);
	    _logger.trace("Rotate value: " + rotate);
	    
	    return rotate;
	  }
	  catch (Exception e)
	  {
	    e.printStackTrace(); }
	  return rotate;
	}
	
	/**
	 * Decodes the whole file at full size and rotates it by the EXIF angle. Returns null when
	 * decoding or rotating throws, including on OutOfMemoryError. With angle 0 it returns whatever
	 * decodeFile gave, which may be null.
	 */
	private Bitmap loadRotatedBitmap(String path) {
		try  {
			File imageFile = new File(path);
			
			Bitmap bm = BitmapFactory.decodeFile(imageFile.getPath());
			
			int angle = getExifRotation(this, Uri.fromFile(imageFile), path);
			
			_logger.trace("Rotate: " + angle);
			
			if (angle > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(angle);
				
				// Builds a new, filtered bitmap. For 90 or 270 degrees, width and height swap, so
				// 4000x3000 becomes 3000x4000.
				bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
			}
			
			return bm;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * PHOTOVIEW is reported only when no origin tag was passed, which is the same case that uses
	 * the photo list activity's cached list.
	 */
	@Override
	public Object GetCurrentSubMenuItem() {
		
		if (this.cameFrom != null && !this.cameFrom.equals(""))
			return null;
		else
			return SightingsMode.PHOTOVIEW;
	}


	@Override
	protected String GetCustomTitle() {
		// An empty title keeps the full-screen photo free of a caption in the bar.
		return "";
	}


	@Override
	public RootType GetCurrentRootType() {
		return RootType.SIGHTINGS;
	}

	@Override
	public View GetLoadingLayer() {
		// This screen has no loading overlay.
		return null;
	}

	@Override
	public DrawerLayout GetDrawerLayout() {
		return (DrawerLayout)findViewById(ViewIds.drawer_sightings_photoview_fullscreen_layout);
	}

	@Override
	public View GetDrawerWrapper() {
		return findViewById(ViewIds.drawer_sightings_photoview_fullscreen_menu);
	}

}

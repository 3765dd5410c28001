/*
 * Builds a detail view for one term. It adds an image first; then, if any id listed in the term
 * resolves to a header through the provider, it adds a bold label followed by one expanded view
 * per resolved header. Those header views are kept in itemViews, each tagged with its IntroHeader,
 * and can be read back through getItemViews.
 */
package org.zenlarix.nm_intro.text;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import org.zenlarix.LayoutIds;
import org.zenlarix.nm_intro.source.IntroEntryProvider;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;

public class IntroGroupItem extends IntroItem {
	private static Logger _logger = LogManager.getLogger(IntroGroupItem.class);

	private String term;
	private IntroLinkItem header;
	private IntroEntryProvider source;
    private ArrayList selectedItems;
    private ArrayList itemViews;

	protected IntroGroupItem() {
		super(0, null);
	}
	
	@Override
	public View createView(Context context) {

        LinearLayout detailView = (LinearLayout) View.inflate(context, LayoutIds.intro_glossary_detail, null);

		// add image
		IntroImage introImage = new IntroImage(GetId(), "", BinaryObjectTableSource.Intro_ZeichungenImage.GetInt(), source);
		View introImageView = introImage.createView(context);
		detailView.addView(introImageView);


		boolean hasPilze = false;
		
		// This first pass only checks whether at least one id resolves and stops at the first hit,
		// so the label is added only when headers will follow it.
		for(Integer id : (HashSet<Integer>) parseIds(term)){
			IntroHeader pilzHeader = source.getMusterpilz(id);
			if(pilzHeader != null){
				hasPilze = true;
				break;
			}
		}

		if(hasPilze){
			IntroText musterpilzeText = new IntroText(GetId(), "<b>Musterpilze:</b>" , source);
			View musterpilzeView = musterpilzeText.createView(context);
			detailView.addView(musterpilzeView);
			
			selectedItems = new ArrayList();
	        itemViews = new ArrayList();

			// The ids come from a HashSet, so headers appear in hash iteration order, not in their
			// order in the term, and a duplicate id is shown once. Each header is marked expanded
			// and linked to this item's header before its view is built.
			for(Integer id : (HashSet<Integer>) parseIds(term)){
				IntroHeader pilzHeader = source.getMusterpilz(id);
				if(pilzHeader != null){
					pilzHeader.setExpanded(true, header);
					selectedItems.add(pilzHeader);
				}
			}

			// add musterpilze
			for(IntroHeader pilz : (ArrayList<IntroHeader>) selectedItems){
				View introExpandedView = pilz.createView(context);
				introExpandedView.setTag(pilz);

	        	itemViews.add(introExpandedView);
				detailView.addView(introExpandedView);
			}
		}

		return detailView;
	}
	
    public ArrayList getItemViews() {
		// Returns a fresh empty list before createView has run or when no headers matched, so
		// callers never get null.
		return itemViews == null ? new ArrayList() : itemViews;
	}

	/**
	 * Splits on commas, and parts that fail to parse are dropped. For example,
	 * "12,7,,x" gives {12, 7}, "12, 7" gives {12} because " 7" fails, and "12" gives {12}.
	 */
	public HashSet parseIds(String terms){
		HashSet ids = new HashSet();

		if(terms != null && terms.length() > 0){
			String[] split = terms.split(",");

			if(split != null && split.length > 0){
				for(String part : split){
					
					if(!part.equals("")){
						try{
							ids.add(Integer.parseInt(part));
						}
						catch(Exception e){
							
						}
					}
				}
			}
		}
		
		return ids;
	}

	@Override
	public String getDisplayText() {
		return term;
	}

	@Override
	public String toString() {
		return "IntroGlossarItem: " + GetId() + " - " + getDisplayText();
	}
	
}

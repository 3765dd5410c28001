/*
 * Keeps an ordered list of HomeItemProvider objects and draws them into one LinearLayout given at
 * construction. Callers add items with addItem and then call displayItems, which clears the layout
 * and adds one view per item that reports content and returns a non-null view. The Context used to
 * inflate those views is taken from that layout.
 */
package org.zenlarix.base.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.base.home2.HomeItemProvider;

public class HomeItemContainer {
	
	private Context context;
	
	private ArrayList items = new ArrayList();
	private LinearLayout parentContainer;
	
	private static Logger _logger = LogManager.getLogger(HomeItemContainer.class);
	
	/**
	 * If the layout is null, only an error is logged and context stays null, so every later
	 * displayItems call just logs again.
	 */
	public HomeItemContainer(LinearLayout parentContainer) {
		this.parentContainer = parentContainer;
		if(this.parentContainer == null) {
			_logger.error("ParentContainer is NULL! Cannot display anything!");
		}
		else {
			context = parentContainer.getContext();
		}
	}
	
	public void displayItems() {
		if(parentContainer == null) {
			_logger.error("ParentContainer isnt initialized (NULL)! Cannot display anything!");
		}
		else {
			// Clearing first means a repeated call replaces the shown views instead of adding to
			// them.
			parentContainer.removeAllViews();
			for(HomeItemProvider item : (ArrayList<HomeItemProvider>) getItems()) {
				if(!item.hasMore()) {
					_logger.warn("Item has no Content: " + item);
					continue;
				}
				View view = item.createView(context);
				if(view == null) {
					_logger.warn("Item has Content but ViewToAdd is NULL - " + item);
					continue;
				}
				parentContainer.addView(view);
			}
		}
	}
	
	/**
	 * Recreates the list if it is null, so callers never get null back.
	 */
	public ArrayList getItems() {
		if(items == null) {
			items = new ArrayList();
		}
		return items;
	}
	
	public void addItem(HomeItemProvider homeItem) {
		getItems().add(homeItem);
	}
}

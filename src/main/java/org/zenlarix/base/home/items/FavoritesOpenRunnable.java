/*
 * Action behind the favorites section's "more" entry. It shows a loading layer when it can, marks
 * the theme's favorite ids as selected in the shared filter-state singletons, and starts
 * NMBase_GuideActivity in IDENTIFY list mode with the "favorites" filter. All of this state,
 * including the static MyListsFilter.selectedMode, is written before startActivity is called.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;

import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.objects.mylists.MyListsFilter;
import org.zenlarix.nm_filter.state.FilterEnabledState;
import org.zenlarix.nm_filter.state.ManualSelectionState;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.FilterMode;
import org.zenlarix.nm_support.menu.helper.ListMode;

class FavoritesOpenRunnable implements Runnable {
		
		final FavoritesHomeItem owner;
		final Context context;
		
		FavoritesOpenRunnable(FavoritesHomeItem owner, Context context) {
			this.owner = owner;
			this.context = context;
		}

		@Override
		public void run() {
			try {
				// The loading layer is shown only for Base_ActionBar_Activity contexts, and any
				// exception it throws is swallowed so the navigation still happens.
				if(context instanceof Base_ActionBar_Activity) {
					((Base_ActionBar_Activity)context).ShowLoadingLayer();
				}
			}
			catch(Exception ex) {
			}

			// Both calls only fetch the singletons, and their results are discarded.
			ListModule.getInstance();
			FilterModule.getInstance();
			
			HashSet filterToChange = new HashSet();
			// The set drops duplicate ids, and the same set marks both the click-filter and the
			// manual selection.
			filterToChange.addAll(ThemeManager.getInstance().getConfig().getFavorites().getIds());
			
			FilterEnabledState.getInstance().setEnabled(true);
			ClickfilterSelectionState.getInstance().setSelected(filterToChange, true);
			ManualSelectionState.getInstance().setSelected(filterToChange, true);
			
			// The intent is built on the application context but started through the captured
			// context.
			Intent intent = new Intent(AppContext.getInstance(), NMBase_GuideActivity.class);
			intent.putExtra("nmbase_listmode", ListMode.IDENTIFY.name());
			intent.putExtra("nmbase_selected_filter", "favorites");
			MyListsFilter.selectedMode = FilterMode.FAVORITES;
			context.startActivity(intent);
		}
	}

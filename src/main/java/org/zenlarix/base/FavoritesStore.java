/*
 * Keeps the favourite ids as one comma-separated string in the settings store. Every read parses
 * that string again into Integers, and every change rewrites the whole string.
 */
package org.zenlarix.base;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_support.recent.RecentStore;

/**
 * The user's favourite species: ids kept comma separated in the settings store (key "favorites").
 */
public class FavoritesStore implements RecentStore {
  private static Logger _logger = LogManager.getLogger(FavoritesStore.class);

  private SettingsStore getStore(){
    return SettingsHolder.getInstance().getSettings().getSettingsStore();
  }

  @Override
  public ArrayList getIds(){
    ArrayList<Integer> ids = new ArrayList<Integer>();
    // Blank pieces are skipped, such as the empty piece after the trailing comma, so "3,7," gives
    // [3, 7].
    for (String id : getStore().getFavorites().split(",")){
      if (id.trim().length() > 0){
        ids.add(Integer.valueOf(id.trim()));
      }
    }
    return ids;
  }

  @Override
  public boolean containsId(int id){
    return getIds().contains(id);
  }

  @Override
  public void removeId(int id){
    ArrayList ids = getIds();
    ids.remove(Integer.valueOf(id));
    store(ids);
  }

  public void toggleFavorite(int id){
    ArrayList ids = getIds();
    // remove(Integer) removes by value, not by index; an id that was absent is added instead, so a
    // second toggle undoes the first.
    if (!ids.remove(Integer.valueOf(id))){
      ids.add(id);
    }
    store(ids);
  }

  private void store(ArrayList ids){
    // Each id is followed by a comma, so [3, 7] is stored as "3,7,", and an empty list stores "".
    String str = "";
    for (Object id : ids){
      str += id + ",";
    }
    _logger.debug("Favorites: " + str);
    getStore().setFavorites(str);
  }
}

/*
 * Holds the menus, resource ids, colours, recent store and label provider that theme the base
 * module's screens. ThemeManager keeps one instance, and the sort and metric dialogs read their
 * menus from it. Most values are fixed by the constructor. The extra colours and the base URL come
 * later through setColors and setBaseUrl, and stay 0 and null until those are called.
 */
package org.zenlarix.base;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.interfaces.LabelProvider;
import org.zenlarix.nm_support.recent.RecentStore;
import org.zenlarix.nm_support.menu.items.TitledSectionMenuItem;

public class BaseConfig {
  /**
   * Shared by all instances; used only to report a null sort menu.
   */
  private static Logger _logger = LogManager.getLogger(BaseConfig.class);


  /**
   * May be null. The constructor only logs that case, and getSortMenu then returns null.
   */
  private final TitledSectionMenuItem sortMenu;
  /**
   * Optional. A null value means there is no metric menu, which hasMetricMenu reports.
   */
  private TitledSectionMenuItem metricMenu;
  private int titleResId;
  private int subtitleResId;
  private int iconResId;
  private int detailResId;
  private int pressedColor;
  private int normalColor;
  private int focusedColor;

  private int imageResId;
  private int checkedResId;
  private int uncheckedResId;

  private RecentStore recentStore;
  private LabelProvider labelProvider;
  private int dividerResId;
  private int layoutResId;
  private int emptyResId;
  private int errorResId;
  private int toolbarResId;
  private int selectorResId;
  private int backgroundResId;
  /**
   * This and the next three colours stay 0 until setColors is called.
   */
  private int contentBackgroundColor;
  private int listBackgroundColor;
  private int buttonTextColor;
  private int popupColor;
  /**
   * Null until setBaseUrl is called.
   */
  private String baseUrl;
  
  /**
   * All settings are passed by position, and many of them are ints, so the argument order matters:
   * detailResId comes before iconResId, and backgroundResId before selectorResId, which is not the
   * order of the getters.
   */
  public BaseConfig(TitledSectionMenuItem sortMenu, int titleResId, int subtitleResId,
      int detailResId, int iconResId, 
      int imageResId, int checkedResId, int uncheckedResId, 
      int pressedColor, int normalColor, int focusedColor, 
      RecentStore recentStore, int dividerResId, int layoutResId,
      int emptyResId, int errorResId, int toolbarResId, 
      int backgroundResId, int selectorResId,
      TitledSectionMenuItem metricMenu,
      LabelProvider labelProvider){

      // metricMenu can be null!
    
    if (sortMenu == null){
      // Only logs; construction goes on and the null sort menu is stored.
      _logger.error("SortMenu is NULL - Should it be this way?");
    }
    
    this.detailResId = detailResId;

    this.iconResId = iconResId;  
    this.imageResId = imageResId;
    this.checkedResId = checkedResId;
    this.uncheckedResId = uncheckedResId;
    
    this.recentStore = recentStore;
    
    this.labelProvider = labelProvider;
    this.metricMenu = metricMenu;
    this.dividerResId = dividerResId;
    this.layoutResId = layoutResId;
    this.emptyResId = emptyResId;
    this.errorResId = errorResId;
    this.toolbarResId = toolbarResId;
    this.selectorResId = selectorResId;
    this.backgroundResId = backgroundResId;
 
    this.sortMenu = sortMenu;
    this.titleResId = titleResId;
    this.subtitleResId = subtitleResId;
    this.pressedColor = pressedColor;
    this.normalColor = normalColor;
    this.focusedColor = focusedColor;
  }

  public LabelProvider getLabelProvider() {
    return labelProvider;
  }
  
  /**
   * Lets callers check that the optional metric menu exists before calling getMetricMenu.
   */
  public boolean hasMetricMenu(){
    return (metricMenu != null);
  }
  
  public TitledSectionMenuItem getSortMenu(){
    return sortMenu;
  }

  public TitledSectionMenuItem getMetricMenu(){
    return metricMenu;
  }

  public int getTitleResId() {
    return titleResId;
  }
  
  public int getSubtitleResId() {
    return subtitleResId;
  }

  public int getIconResId() {
    return iconResId;
  }
  
  public int getDetailResId() {
    return detailResId;
  }
  
  public int getImageResId(){
    return imageResId;
  }
  
  public int getCheckedResId(){
    return checkedResId;
  }

  public int getUncheckedResId() {
    return uncheckedResId;
  }
  
  public RecentStore getRecentStore(){
    return recentStore;
  }

  public int getDividerResId() {
    return dividerResId;
  }

  public int getLayoutResId() {
    return layoutResId;
  }

  public int getEmptyResId() {
    return emptyResId;
  }

  public int getErrorResId() {
    return errorResId;
  }
  
  public int getToolbarResId(){
    return toolbarResId;
  }
  
  public int getBackgroundResId(){
    return backgroundResId;
  }
  
  public int getSelectorResId(){
    return selectorResId;
  }

  /**
   * Colours the constructor does not take: content and list backgrounds, button text and popups.
   */
  public void setColors(int contentBackgroundColor, int listBackgroundColor, int buttonTextColor, int popupColor){
    this.contentBackgroundColor = contentBackgroundColor;
    this.listBackgroundColor = listBackgroundColor;
    this.buttonTextColor = buttonTextColor;
    this.popupColor = popupColor;
  }

  /**
   * The news feed's URL (with its query started), to which the app mode and store are appended.
   */
  public void setBaseUrl(String baseUrl){
    this.baseUrl = baseUrl;
  }

  public String getBaseUrl(){
    return baseUrl;
  }

  public int getContentBackgroundColor(){
    return contentBackgroundColor;
  }

  public int getListBackgroundColor(){
    return listBackgroundColor;
  }

  /**
   * Returns the normal colour passed to the constructor.
   */
  public int getButtonColor(){
    return normalColor;
  }

  /**
   * Returns the pressed colour passed to the constructor.
   */
  public int getButtonPressedColor(){
    return pressedColor;
  }

  public int getButtonTextColor(){
    return buttonTextColor;
  }

  public int getPopupColor(){
    return popupColor;
  }

  /**
   * The favourites are kept in the store handed in as recentStore.
   */
  public FavoritesStore getFavorites(){
    // The cast throws ClassCastException when the store is some other RecentStore type; a null
    // store is returned as null.
    return (FavoritesStore) recentStore;
  }
}

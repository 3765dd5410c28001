/*
 * Builds the tree of intro and help items shown to the user by reading localized rows from an
 * SQLCipher database. A placeholder root has the page rows as its children. Each page's action
 * value decides whether its children come from the content table, the glossary tables or the help
 * table, and help topics expand into help details. Text columns are picked per language by adding
 * the locale's language code to the column name, and setLocale falls back to the application's
 * default language. Each child query closes its cursor and returns null if an exception is thrown.
 */
package org.zenlarix.nm_wildberries.app;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_intro.source.IntroEntryProvider;
import org.zenlarix.nm_intro.text.IntroActionItem;
import org.zenlarix.nm_intro.text.IntroHeader;
import org.zenlarix.nm_intro.text.IntroItem;
import org.zenlarix.nm_intro.text.IntroModeItem;
import org.zenlarix.nm_intro.text.IntroPlaceholder;
import org.zenlarix.nm_intro.text.IntroText;
import org.zenlarix.nm_intro.text.IntroHeadline;
import org.zenlarix.nm_intro.text.IntroHelpDetail;
import org.zenlarix.nm_intro.text.IntroImage;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.StringResourceIds;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class IntroRepository implements IntroEntryProvider
{
	private static Logger logger = LogManager.getLogger(IntroRepository.class);
	
	@Override
	public IntroItem getRootItem() {
		return getRootEntry();
	}
	
	/**
	 * Every query in this class goes through this database handle.
	 */
	private final SQLiteDatabase database;
	private Locale chosenLocale;
	/**
	 * Untyped list whose elements are cast to Locale, both in the constructor and in setLocale.
	 */
	private ArrayList supportedLanguages;
	/**
	 * Holds the help feature IDs allowed on screen; help topic and detail rows with other IDs are
	 * skipped. contains is called with an autoboxed int, so the set must hold Integers to match.
	 */
	private HashSet helpIdsToShow;
	/**
	 * Turns page IDs into mode handlers and supplies the manual mode for the fallback page.
	 */
	private org.zenlarix.nm_support.menu.helper.IIntroModeHandler modeHandler;
	
	public IntroRepository(SQLiteDatabase database, ArrayList supportedLanguages, Locale chosenLanguage, 
			HashSet helpIdsToShow, boolean checkLanguages,
			org.zenlarix.nm_support.menu.helper.IIntroModeHandler modeHandler) 
	{
		this.database = database;
		this.supportedLanguages = supportedLanguages;
		this.helpIdsToShow = helpIdsToShow;
		this.modeHandler = modeHandler;
		
		// Must come after the field assignments, because setLocale reads supportedLanguages.
		setLocale(chosenLanguage);
		
		if(supportedLanguages == null)
			logger.error("SupportedLanguages is NULL! This shouldnt be!");
		else if(helpIdsToShow == null)
			logger.error("HelpTable_IDsToShow is NULL! This shouldnt be!");
		else if(checkLanguages)
		{
			// Runs only when both collections are present and checking is requested. It reads
			// every page and its children once per supported language.
			for(Object language : supportedLanguages)
			{
				if(hasMissingContent((Locale) language))
					logger.error("This table does not support " + language);
			}
		}
		else
			logger.warn("Without Language Database Check!");
	}
	
	@Override
	public void setLocale(Locale locale) 
	{
		// Languages match on the language code alone, so en_US is accepted when en_GB is
		// supported, and the caller's full locale is the one kept.
		boolean isSupported = false;
		
		for(Locale supportedLanguage : (ArrayList<Locale>) supportedLanguages)
			isSupported |= supportedLanguage.getLanguage().equals(locale.getLanguage());
		
		if(isSupported)
			chosenLocale = locale;
		else
			chosenLocale = BaseApplication.getInstance().getDefaultLanguage().getLocale();
	}
	
	/**
	 * Returns true only when getChildrenOf yields null for a page that comes before any page whose
	 * children all lack text. Every other path returns false.
	 */
	private boolean hasMissingContent(Locale language)
	{
		ArrayList introItems = queryIntroItems(language);
		
		if(introItems != null)
		{
			boolean hasContentInThisSection = false;
			
			for(Object introEntry : introItems)
			{
				// A page with null or empty text only logs a warning and does not change the
				// result.
				if(((IntroItem) introEntry).getDisplayText() != null && !((IntroItem) introEntry).getDisplayText().equals(""))
					hasContentInThisSection = true;
				else
					logger.warn("No Content in: " + introEntry);
				
				// Children are read in the language under test, not in the chosen locale.
				ArrayList children = getChildrenOf((IntroItem) introEntry, language);
				
				if(children == null)
					return true;
				
				boolean hasContentInChildren = false;
				
				for(Object child : children)
				{
					if(((IntroItem) child).getDisplayText() != null && !((IntroItem) child).getDisplayText().equals(""))
						hasContentInChildren |= true;
					else
						logger.warn("No Content in: " + child);
				}
				
				// Stops at the first section whose children carry no content
				if(!hasContentInChildren)
					return false;
			}
		}
		else
			return true;
		
		return false;
	}
	
	public Locale getChosenLocale()
	{	
		// Replaces a null locale with the application default and stores it, so later calls skip
		// this warning.
		if(chosenLocale == null){
			logger.warn("ChosenLanguage in Intro is NULL - Use Default: " + BaseApplication.getInstance().getDefaultLanguage().getLocale());
			chosenLocale = BaseApplication.getInstance().getDefaultLanguage().getLocale();
		}
		
		return chosenLocale;
	}
	
	public ArrayList getIntroItems() 
	{		
		return queryIntroItems(getChosenLocale());
	}
	
	/**
	 * Reads every page row in order_id order and wraps each one as an IntroModeItem. Its handler
	 * is looked up by the row ID, so IDs outside 1 to 5 get the guest mode through getModeById.
	 * The method never returns null.
	 */
	private ArrayList queryIntroItems(Locale locale)
	{		
		ArrayList<IntroItem> introEntries = new ArrayList<IntroItem>();
		Cursor cursor = null;
		
		try {
			cursor = database.query(pagesTable, getIntroColumns(locale), null, null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				// Indexes follow getIntroColumns: 0 is id, 1 is section, 2 is the localized label
				// and 5 is nav_mode. filename and order_id are selected but not read.
				int id = cursor.getInt(0);
				int section = cursor.getInt(1);
				String defaultText = cursor.getString(2);
				String navMode = cursor.getString(5);
				org.zenlarix.nm_support.menu.helper.IIntroModeHandler handler = modeHandler.getModeById(id);
				introEntries.add(new IntroModeItem(id, defaultText, section, navMode, handler, this));
				
				if(modeHandler.getManualMode().getManualMode().getModeId() == id) {}
			}
		}
		catch(Exception e) {
			logger.error("Exception: " + e.toString());
			if(cursor != null)
				cursor.close();
			
			e.printStackTrace();
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		// Triggered when no row was added, for example an empty table or a query that threw before
		// its first row.
		if(introEntries.size() == 0){
			logger.warn("Has no Intro Items... Manually add the ManualItem!");
			// ID 7, section 1 and action Help give a single help page whose label comes from
			// string resources, not from the database.
			introEntries.add(new IntroModeItem(
				7, BaseApplication.getInstance().getString(StringResourceIds.nmmenu_help_manual),
				1, "Help", modeHandler.getManualMode(), this));
		}	
		
		return introEntries;
	}

	@Override
	public ArrayList getChildren(IntroItem introEntry) 
	{
		// Uses the chosen locale; hasMissingContent calls getChildrenOf directly with other
		// languages.
		return getChildrenOf(introEntry, getChosenLocale());
	}
	
	/**
	 * Dispatches on the item type. The root placeholder gets the page list, and a page gets
	 * children according to its action value. A help topic gets its details, and any other type
	 * returns null.
	 */
	private ArrayList getChildrenOf(IntroItem introEntry, Locale locale) 
	{
		ArrayList<IntroItem> entries = null;
		
		if(introEntry instanceof IntroPlaceholder)
			entries = (ArrayList<IntroItem>) getIntroItems();
		else
		{
			if(introEntry instanceof IntroModeItem)
			{
				IntroModeItem optionEntry = (IntroModeItem) introEntry;
				
				// The comparison is case-sensitive. An action value other than Default, Glossary
				// or Help falls through to the IntroActionItem test below.
				if(optionEntry.getActionValue().equals("Default"))
					return getContentChildren(optionEntry, locale);
				if(optionEntry.getActionValue().equals("Glossary"))
					return getGlossaryChildren(optionEntry, locale);
				if(optionEntry.getActionValue().equals("Help"))
					return getHelpTopics(optionEntry, locale);
			}
			if(introEntry instanceof IntroActionItem)
				entries = getHelpDetailChildren((IntroActionItem) introEntry, locale);
			else
				logger.error("This Type of IntroEntry doesnt have children! " + introEntry);
		}
		
		return entries;
	}
	
	/**
	 * Loads the help_features rows whose id equals the topic's ID. Each allowed row becomes one
	 * detail made of a headline, a text, a still image and a video link, all sharing that ID.
	 */
	private ArrayList getHelpDetailChildren(IntroActionItem helpTopic, Locale locale) 
	{
		ArrayList<IntroItem> children = new ArrayList<IntroItem>();
		logger.trace("GetHelpItems_Detail: " + helpTopic);
		
		Cursor cursor = null;
		
		try {
			int topicId = helpTopic.GetId();
			// topicId is an int joined into the selection text, so it needs no quoting.
			cursor = database.query(helpTable, getHelpDetailColumns(locale), "id = " + topicId, null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				int helpId = cursor.getInt(0);
				String title = cursor.getString(1);
				String content = cursor.getString(2);
				String videoLink = cursor.getString(3);
				if(helpIdsToShow.contains(helpId)){
					logger.trace("HasChild_FromHelpDetail: " + helpId + " - " 
							+ title + " - " + content);
					children.add(new IntroHelpDetail(helpId, 
							new IntroHeadline(helpId, title, this),
							new IntroText(helpId, content, this),
							new IntroImage(helpId, title, BinaryObjectTableSource.Help_VideoImage_Still.GetInt(), this), 
							videoLink, this));
				}
			}
		}
		catch(Exception e) {
			logger.error("Cannot GetHelpItems_Detail: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		return children;
	}
	
	/**
	 * Returns the page's content rows in order_id order, each mapped by content_type to a
	 * headline, an image or a text. Rows of any other type add nothing.
	 */
	private ArrayList getContentChildren(IntroModeItem entry, Locale locale) 
	{
		ArrayList<IntroItem> children = new ArrayList<IntroItem>();
		logger.trace("GetChildren_FromContent: " + entry);
		
		Cursor cursor = null;
		
		try {
			cursor = database.query(contentTable, getContentColumns(locale), "page_id = " + entry.GetId(), null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				int id = cursor.getInt(0);
				int pageId = cursor.getInt(1);
				String type = cursor.getString(2);
				String content = cursor.getString(3);
				logger.trace("HasChild_FromContent: " + id + " - " 
						+ type + " - " + content);
				
				if(type.equals("ContentHeadline"))
					children.add(new IntroHeadline(id, content, this));
				if(type.equals("ContentImage"))
					children.add(new IntroImage(id, content, BinaryObjectTableSource.Intro_ContentImage.GetInt(), this));
				if(type.equals("ContentText"))
					children.add(new IntroText(id, content, this));
			}
		}
		catch(Exception e) {
			logger.error("Cannot GetChildren_FromContent: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		return children;
	}
	
	/**
	 * Lists the whole glossary, whichever page asked, in order_id order. A heading is inserted
	 * each time heading_id differs from the previous row. For heading IDs 3, 3, 5 this gives
	 * heading 3, entry, entry, heading 5, entry, so rows of one heading must be next to each other
	 * in order_id.
	 */
	private ArrayList getGlossaryChildren(IntroModeItem entry, Locale locale) 
	{
		ArrayList<IntroItem> children = new ArrayList<IntroItem>();
		logger.trace("GetChildren_FromGlossary: " + entry);
		
		Cursor cursor = null;
		// -1 forces a heading lookup on the first row.
		int glossaryTextIdRemember = -1;
		
		try {
			cursor = database.query(glossaryTextTable, getGlossaryTextColumns(locale), null, null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				int glossaryTextId = cursor.getInt(0);
				int glossaryHeadingId = cursor.getInt(1);
				String glossaryTitle = cursor.getString(2);
				String glossaryContent = cursor.getString(3);
				logger.trace("HasChild_FromGlossary: " + glossaryTextId + " - " 
						+ glossaryHeadingId + " - " + glossaryTitle + " - " + glossaryContent);
				
				if(glossaryTextIdRemember != glossaryHeadingId){
					glossaryTextIdRemember = glossaryHeadingId;
					IntroHeadline head = getGlossaryHeadline(glossaryHeadingId, locale);
					// A heading that has no ContentHeadline row is left out, but its entries are
					// still added.
					if(head != null)
						children.add(head);
				}

				children.add(new IntroHeadline(glossaryTextId, glossaryTitle, this));
				children.add(new IntroText(glossaryTextId, glossaryContent, this));
				// getGlossaryImages returns null on failure, and addAll then throws, which the
				// catch turns into a null result for the whole glossary.
				children.addAll(getGlossaryImages(glossaryTextId, locale));
			}
		}
		catch(Exception e) {
			logger.error("Cannot GetChildren_FromGLossary: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		return children;
	}
	
	/**
	 * Returns a headline built from the first ContentHeadline row of the heading, or null if there
	 * is none. The headline carries the heading ID, not the row ID.
	 */
	private IntroHeadline getGlossaryHeadline(int glossaryHeadingId, Locale locale) 
	{
		logger.trace("GetHeadline_FromGlossary: " + glossaryHeadingId);
		
		Cursor cursor = null;
		
		try {
			cursor = database.query(glossaryHeadingsTable, getGlossaryHeadingColumns(locale), 
					"heading_id = " + glossaryHeadingId + " AND content_type = 'ContentHeadline'", 
					null, null, null, "order_id");
			
			while(cursor.moveToNext())
			{
				int headlineId = cursor.getInt(0);
				// Index 2 is the localized content column; index 1 is content_type, which the
				// selection already fixes.
				String headlineContent = cursor.getString(2);
				logger.trace("HasHeadline: " + headlineId + " - " + headlineContent);
				
				// Returning from inside try still runs finally, which closes the cursor.
				return new IntroHeadline(glossaryHeadingId, headlineContent, this);
			}
			
			logger.error("GetHeadline_FromGlossary Fails. Returns NULL");
			return null;
		}
		catch(Exception e) {
			logger.error("Cannot GetHeadline_FromGlossary: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
	}
	
	/**
	 * Collects every image attached to one glossary text entry and uses each image row's ID as the
	 * item ID.
	 */
	private ArrayList getGlossaryImages(int glossaryTextId, Locale locale) 
	{
		ArrayList<IntroItem> children = new ArrayList<IntroItem>();
		logger.trace("GetImages_FromGlossary: " + glossaryTextId);
		
		Cursor cursor = null;
		
		try {
			cursor = database.query(glossaryImagesTable, getGlossaryImageColumns(locale), 
					"content_text_id = " + glossaryTextId, null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				int imageId = cursor.getInt(0);
				int textId = cursor.getInt(1);
				String imageContent = cursor.getString(2);
				logger.trace("HasImage_FromGlossary: " + imageId + " - " 
						+ textId + " - " + imageContent);
				
				children.add(new IntroImage(imageId, imageContent, BinaryObjectTableSource.Intro_Glossary.GetInt(), this));
			}
		}
		catch(Exception e) {
			logger.error("Cannot GetImages_FromGlossary: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		return children;
	}
	
	/**
	 * Every help_features row whose id is in helpIdsToShow becomes a topic with its title and
	 * subtitle. The page that asked is used only in the trace log.
	 */
	private ArrayList getHelpTopics(IntroModeItem entry, Locale locale) 
	{
		ArrayList<IntroItem> children = new ArrayList<IntroItem>();
		logger.trace("GetChildren_FromHelp: " + entry);
		
		Cursor cursor = null;
		
		try {
			cursor = database.query(helpTable, getHelpTopicColumns(locale), null, null, null, null, "order_id");
			
			while(cursor.moveToNext()){
				int id = cursor.getInt(0);
				String title = cursor.getString(1);
				String content = cursor.getString(2);
				if(helpIdsToShow.contains(id)){
					logger.trace("HasChild_FromHelp: " + id + " - " 
							+ title + " - " + content);
					children.add(new IntroActionItem(id, title, content, 
							BinaryObjectTableSource.Help_Icon.GetInt(), this));
				}
			}
		}
		catch(Exception e) {
			logger.error("Cannot GetImages_FromGlossary: " + e.toString());
			e.printStackTrace();
			if(cursor != null)
				cursor.close();
			
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		
		return children;
	}
	
	private String pagesTable = "intro_pages";
	
	private String contentTable = "intro_content";
	
	private String glossaryHeadingsTable = "intro_glossary_headings";
	private String glossaryImagesTable = "intro_glossary_images";
	private String glossaryTextTable = "intro_glossary_text";
	
	private String helpTable = "help_features";
	
	/**
	 * Column names are built on each call from the language code, so Locale.GERMAN gives title_de
	 * and subtitle_de. A language with no such column makes the query throw.
	 */
	private String[] getHelpTopicColumns(Locale locale){
		return new String[] {"id", "title_" + locale.getLanguage(), "subtitle_" + locale.getLanguage()};
	}
	
	private String[] getHelpDetailColumns(Locale locale){
		return new String[] {"id", "title_" + locale.getLanguage(), "text_" + locale.getLanguage(), "videolink_" + locale.getLanguage()};
	}
	
	private String[] getIntroColumns(Locale locale){
		return new String[] {"id", "section", "label_" + locale.getLanguage(), "filename", "order_id", "nav_mode"};
	}
	
	private String[] getContentColumns(Locale locale){
		return new String[] {"id", "page_id", "content_type", "content_" + locale.getLanguage()};
	}
	
	private String[] getGlossaryTextColumns(Locale locale){
		return new String[] {"content_text_id", "heading_id", 
				"title_" + locale.getLanguage(), "content_" + locale.getLanguage()};
	}
	
	private String[] getGlossaryHeadingColumns(Locale locale){
		return new String[] {"heading_id", "content_type", "content_" + locale.getLanguage()};
	}
	
	private String[] getGlossaryImageColumns(Locale locale){
		return new String[] {"image_id", "content_text_id", "content_" + locale.getLanguage()};
	}
	
	/**
	 * Root with ID -1. Field initializers run before the constructor body, so the root exists
	 * before setLocale runs.
	 */
	IntroPlaceholder rootEntry = new IntroPlaceholder(-1, this);
	
	@Override
	public IntroHeader getMusterpilz(int id) {
		return null;
	}
	
	/**
	 * The root has no parent, and each item that is not a help topic gets the root as its parent.
	 * A help topic gets the first root child with any IntroActionItem among its children, which
	 * need not be the page holding this exact topic. If no such page is found, the root is
	 * returned.
	 */
	@Override
	public IntroItem getParent(IntroItem child) {
		IntroItem parent = null;
		
		if(child instanceof IntroPlaceholder)
			return null;
		else if(child instanceof IntroActionItem)
		{
			for(Object entry : rootEntry.getChildren())
			{
				boolean foundChildinParent = false;
				
				// Pages whose children lookup returned null are skipped.
				if(((IntroItem) entry).getChildren() == null)
					continue;
				
				for(Object entryChild : ((IntroItem) entry).getChildren())
				{
					if(entryChild instanceof IntroActionItem)
						foundChildinParent = true;
				}
				
				if(foundChildinParent){
					parent = (IntroItem) entry;
					break;
				}
			}
			
			if(parent == null)
			{
				logger.error("Doesnt found Parent Help! Return Root");
				parent = rootEntry;
			}
		}
		else
			parent = rootEntry;
		
		return parent;
	}
	
	public IntroPlaceholder getRootEntry() {
		return rootEntry;
	}
}

/*
 * Runs the start-up sequence. onCreate sizes the step count, shows it, and runs a start action;
 * initAll then fetches each module singleton in a fixed order, reporting each step through
 * onFailure, which posts a progress runnable to the UI thread. After the modules, initAll checks
 * whether a complete binary pack exists on any search path, records the result in downloadComplete
 * and AppContext.appStarted, and starts the licence checks. navigateAfterInit uses
 * downloadComplete to open either the download screen or the intro or welcome screen. A static
 * instance, refreshed on create, start and resume, lets other code reach the live splash.
 */
package org.zenlarix.base.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.base.fullscreen_intro.NMBase_FullscreenIntroActivity;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.download.helper.StoragePathUtil;
import org.zenlarix.licensecheck.LicenseCheckManager;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_intro.IntroModule;
import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.license.LicenseListener;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.language.LanguageInfo;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.LapTimer;

public class NMBase_SplashActivity extends Activity implements LicenseListener {

    /**
     * Only permission results that carry this request code are handled in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 2082 ;

    /**
     * Static handle to the latest splash, set in onCreate, onStart and onResume. getInstance casts
     * it back and returns null before any splash has been created.
     */
    private static Activity _instance;

    /**
     * Set in initAll when any of six modules already reports being configured before the init
     * calls run.
     */
    public static boolean anyConfigured = false;

    static Logger _logger = LogManager.getLogger(NMBase_SplashActivity.class);

    /**
     * Checked and cleared in onResume, where a set flag posts one progress update.
     */
    public static boolean resumeAfterSupport = false;

    /** Set when the licensing module was already configured as the licence set-up ran again. */
    public static boolean licenseConfigured = false;



    TextView messageView;

    @Override
    public void onSuccess(String module) {
        // Listener callbacks hand their text to the UI thread through runOnUiThread, so they can
        // be called from any thread.
        runOnUiThread(new SplashMessageRunnable(this, module));
    }

    @Override
    public void onFailure(String module) {
        // initAll also calls this after each completed step, so it carries progress text and not
        // only errors.
        runOnUiThread(new SplashProgressRunnable(this, module));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        setContentView(LayoutIds.nmbase_splash);

        Base_ActionBar_Activity.SetInstance(this);
        Base_ActionBar_Activity.AddActivityToHistory_onCreate(this);

        findViewById(ViewIds.nmbase_splash_root).setBackgroundColor(getResources().getColor(ColorResources.nmbase_splash_bg));

        // The base step count is 9. Ads and debug builds each add one, matching the optional
        // Filter and Sightings steps in initAll.
        if(BaseApplication.getInstance().isAdsEnabled()){
            totalSteps++;
        }

        if(BaseApplication.getInstance().isDebugBuild()){
            totalSteps++;
        }

        messageView = (TextView)findViewById(ViewIds.nmbase_splash_message);

        messageView.setText(doneSteps + "/" + totalSteps);

        // Kept in a field so onRequestPermissionsResult can run the same start task again once the
        // permission is granted.
        permissionAction = new SplashStartTaskRunnable(this);

        permissionAction.run();
    }

    @Override
    public void onStart() {
        super.onStart();
        Base_ActionBar_Activity.SetInstance(this);
        _instance = this;
    }

    @Override
    public void onResume(){
        super.onResume();
        Base_ActionBar_Activity.SetInstance(this);
        _instance = this;
        if(resumeAfterSupport){
            // The flag is cleared before onFailure so a later resume does not repeat the update.
            resumeAfterSupport = false;
            onFailure("onResume after Support clicked");
        }

    }

    public static NMBase_SplashActivity getInstance(){
        return (NMBase_SplashActivity)_instance;
    }

    /** True once a splash has run every init step, so the modules are set up. */
    public static boolean hasStarted(){
        return getInstance() != null && getInstance().doneSteps >= getInstance().totalSteps;
    }

    /** Shows a loading text under the step count, from any thread. */
    public void setLoadingText(String text){
        runOnUiThread(new SplashMessageRunnable(this, text));
    }

    public void navigateAfterInit(){
        LapTimer.logLap("Done ALL");
        // The content language is applied and any error display is dismissed before moving on.
        UpdateContentLanguage(this);
        ErrorReporter.dismiss(this);
        // Without a complete pack the user goes to the download screen. Otherwise the fullscreen
        // intro opens, unless stored settings skip it, in which case the welcome screen opens.
        if(downloadComplete) {
            Intent i = null;
            if (!SettingsHolder.getInstance().getSettings().getSettingsStore().isSkipFullscreenIntro()) {
                i = new Intent(this, NMBase_FullscreenIntroActivity.class);
            } else {
                i = new Intent(this, NMBase_WelcomeActivity.class);
            }

            startActivity(i);
        }else{
            startActivity(new Intent(this, NMDownload_MultiplePacksActivity.class));
        }
    }


    int totalSteps = 9;

    int doneSteps = 0;


    public void initAll(){
        LapTimer.logLap("INIT ALL NOW!!!");
        // Evaluated before the getInstance calls below, so it reflects state left from before this
        // init.
        if(SettingsHolder.IsConfigured()||IntroModule.IsConfigured()||SupportModule.IsConfigured()||LoginManager.IsConfigured()||ServiceLocator.IsConfigured()||ThemeManager.IsConfigured()){
            anyConfigured = true;
        }

        // Each module singleton is fetched in a fixed order and followed by one progress message
        // naming it.
        SettingsHolder.getInstance(); onFailure("Done Settings");
        IntroModule.getInstance(); onFailure("Done Intro");
        SupportModule.getInstance(); onFailure("Done Support");
        org.zenlarix.image_advisor.ImageAdvisorModule.getInstance(); onFailure("Done ImageAdvisor");
        ServiceLocator.getInstance(); onFailure("Done Licensing");
        LoginManager.getInstance(); onFailure("Done Login");
        ThemeManager.getInstance(); onFailure("Done Base");

        // Filter set-up also loads all filter ids. Filter and Sightings run only when their flag
        // added a step in onCreate.
        if (BaseApplication.getInstance().isAdsEnabled()) {
            FilterModule.getInstance();
            NMFilter_DataProvider.getInstance().getAllIds();
            onFailure("Done Filter");
        }


        if (BaseApplication.getInstance().isDebugBuild()){
            SightingsModule.getInstance();
            onFailure("Done Sightings");
        }


        // A false result means no complete pack was found, which later sends navigateAfterInit to
        // the download screen.
        downloadComplete = selectAvailableQuality();

        AppContext.appStarted = downloadComplete;
        onFailure("Done DownloadCompleteCheck " + downloadComplete);

        startLicenseCheck();
    }



    private boolean downloadComplete = false;




    public static boolean selectAvailableQuality() {

        BinaryQuality userSelected = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
        boolean found = false;

        // The stored choice is written back first, then its pack is checked.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(userSelected);
        found = selectBinaryPack(userSelected);


        // Fall back to the first other quality whose pack is complete
        if (!found) {
            // Tries Large, Medium, Small in that order, skipping the user's quality by its int
            // value. For example, a user on Medium with no complete pack tries Large, then Small,
            // and the first match becomes the stored quality.
            List<BinaryQuality> qualities = new ArrayList<>();
            qualities.add(BinaryQuality.Large);
            qualities.add(BinaryQuality.Medium);
            qualities.add(BinaryQuality.Small);

            for(BinaryQuality quality: qualities){
                if(quality.GetInt()==userSelected.GetInt()){
                    continue;
                }
                found = selectBinaryPack(quality);
                if(found){
                    SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(quality);
                    break;
                }

            }
        }


        // Returns false when no quality has a complete pack; the stored quality then stays the
        // user's choice.
        return found;
    }


    /**
     * Scans every search path. A path qualifies when the size of its numbered quality subfolder
     * exactly equals the expected binary total for that quality and the current app mode. The
     * iteration is over a HashSet, so when several paths qualify, set order decides which one
     * becomes the target folder.
     */
    public static boolean selectBinaryPack(BinaryQuality quality){
        for (String path : (HashSet<String>) getSearchPaths()) {
            long folderSize = NMDownload_MultiplePacksActivity.getFolderSize(new File(path));
            // Nearly empty folders are treated as broken and removed
            if(folderSize < 100){
                NMDownload_MultiplePacksActivity.deleteWithContent(new File(path));
                continue;
            }
            String qualityFolder = FilePathUtils.joinPathWithNumber(path, quality.GetInt());
            folderSize = NMDownload_MultiplePacksActivity.getFolderSize(new File(qualityFolder));
            boolean correctSize = DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(quality, SettingsHolder.getInstance().getSettings().getAppMode()) == folderSize;
            if (correctSize) {
                // The first matching path becomes the target folder.
                SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(path, true);
                return true;
            }
        }
        return false;
    }


    /**
     * Built once by getSearchPaths and reused for the rest of the process, so later changes to the
     * target folder or to storage do not alter it.
     */
    private static HashSet searchPaths;


    public static HashSet getSearchPaths(){
        if(searchPaths !=null){
            return searchPaths;
        }
        searchPaths = new HashSet();

        // Candidates are the stored target folder, the download folder under external storage, and
        // the download folder under each path StoragePathUtil reports; the set drops duplicates.
        searchPaths.add(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder());
        searchPaths.add(FilePathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), (SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/")));

        for (String s : (java.util.Set<String>) StoragePathUtil.getStoragePaths(AppContext.getInstance())) {
            searchPaths.add(FilePathUtils.joinPath(s, (SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/")));
        }

        // Keep only paths inside the app's data folder
        ArrayList toRemove = new ArrayList();
        // Matches are collected first and removed afterwards, because removing from a HashSet
        // while iterating over it throws ConcurrentModificationException.
        for(Object s: searchPaths){
            String path = (String) s;
            if(!path.contains("zenlarix")){
                toRemove.add(path);
            }
        }

        searchPaths.removeAll(toRemove);

        return searchPaths;
    }












    public void UpdateContentLanguage(Context context){
        // Intro and filter follow the chosen content locale, while the quiz uses the default
        // language's locale; each module is updated only when it is configured.
        if(IntroModule.IsConfigured()){
            IntroModule.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
        }
        if(QuizApp.IsConfigured()){
            QuizApp.getInstance().getConfig().setLocale(SupportModule.getInstance().getLanguageHelper().getDefaultLanguage().getLocale());
        }

        if (FilterModule.IsConfigured()) {
            updateFilterLanguage();
        }

        // The context's Resources configuration is switched to the chosen content locale in place;
        // a null context only logs an error.
        if (context != null) {
            Resources res = context.getResources();
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            Configuration configuration = res.getConfiguration();
            configuration.locale = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();

            _logger.warn("UpdateContentLanguage to " + configuration.locale.getLanguage());
            res.updateConfiguration(configuration, displayMetrics);
        } else {
            _logger.error("Cannot update content language in DetailUi, Context is NULL");
        }
    }

    public static void updateFilterLanguage() {
        // Sets the filter locale and data paths, then refreshes the filter tree so it is rebuilt
        // against them.
        FilterModule.getInstance().getConfig().setCurrentLocale(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
        FilterModule.getInstance().getConfig().setFilterDataPaths(getFilterDataPaths());

        NMFilter_DataProvider.getInstance().refreshTree();
    }

    public static String[] getFilterDataPaths(){

        // Collects the distinct non-null name and alt name of every supported language and of the
        // default language.
        HashSet paths = new HashSet();


        for(LanguageInfo li : (java.util.Set<LanguageInfo>) SupportModule.getInstance().getLanguageHelper().getSupportedLanguages()){
            if(li.getName()!=null)
                paths.add(li.getName());
            if(li.getAltName()!=null)
                paths.add(li.getAltName());
        }

        if(SupportModule.getInstance().getLanguageHelper().getDefaultLanguage().getName()!=null)
            paths.add(SupportModule.getInstance().getLanguageHelper().getDefaultLanguage().getName());
        if(SupportModule.getInstance().getLanguageHelper().getDefaultLanguage().getAltName()!=null)
            paths.add(SupportModule.getInstance().getLanguageHelper().getDefaultLanguage().getAltName());

        // The array holds one more slot than the distinct names, to leave room for the additional
        // text search column, which goes first when configured. For example, names {a, b} with
        // search enabled give [column, a, b].
        String[] filterDataPaths = new String[paths.size() + 1];
        int index = 0;
        if (ListModule.getInstance().getConfig().hasAdditionalTextSearch()) {
            filterDataPaths[index] = ListModule.getInstance().getConfig().getAdditionalTextSearchColumnName();
           index++;
        }

        for(Object o : paths){
            filterDataPaths[index] = (String)o;
            index++;
        }
        return filterDataPaths;
    }


    LicenseCheckManager licenseChecker;
    // licensing


    public void startLicenseCheck(){
        _logger.warn("============== StartLicenseCheck");
        _logger.warn("================================");
        try{
            for (NMModule module : (ArrayList<NMModule>) ServiceLocator.getInstance().getConfig().getDatabase().getAllModules()) {
                _logger.debug(module.toString());
            }

            // Any previous checker is cancelled before it is replaced, so a repeated start does
            // not leave two check sequences running.
            if(licenseChecker != null){
                licenseChecker.cancelLicenseChecks();
            }

            licenseChecker = new LicenseCheckManager(this, ServiceLocator.getInstance().getConfig().getLicenses());
            // Errors from starting the check, or from reading the modules and licences, both end
            // in a LicenseCheck progress message instead of propagating.
            try{
                licenseChecker.startNextLicenseCheck();
            }catch (Exception ex){
                ex.printStackTrace(); _logger.error("Error in LicenseCheck: " + ex.toString());
                onFailure("LicenseCheck");
            }
        }catch (Exception ex){
            ex.printStackTrace(); _logger.error("Error in LicenseCheck: " + ex.toString());
            onFailure("LicenseCheck");
        }
    }

    /**
     * Pending action to run once the permission is granted; it is cleared after every result.
     */
    Runnable permissionAction;

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:{
                // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked.
                if (grantResults.length > 0 && grantResults[0] == 0){
                    if(permissionAction!=null){
                        permissionAction.run();
                    }
                } else{
                    // A denial shows a non-cancelable dialog whose buttons either open the
                    // permission settings or continue without the permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(StringResourceIds.nmlicensing_error);

                    builder.setMessage(StringResourceIds.permission_denied_message_contacts);
                    builder.setPositiveButton(StringResourceIds.open_permission_settings, new SplashSettingsClickListener(this));
                    builder.setNegativeButton(StringResourceIds.permission_denied_contact_continue, new SplashDialogClickListener(this));
                    builder.setCancelable(false);
                    builder.show();
                }
            } break;
        }
        // Cleared after every result, so a later grant does not rerun the action.
        permissionAction = null;
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Destroy work runs on its own thread, off the UI thread.
        new Thread(new SplashDestroyRunnable(this)).start();
    }
}

package org.zenlarix.nm_wildberries.app;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.R;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_support.app.AppModule;

/**
 * The wild berries guide's application: it gives the server's base URL and creates and configures
 * every module when it is first used (loadModule).
 */
public abstract class WildberriesApplication extends BaseApplication {

    private static Logger _logger = LogManager.getLogger(WildberriesApplication.class);

    /** Base URL of the app's server, from the setting server_url. */
    @Override
    public String getServerUrl() {
        return getString(R.string.server_url);
    }

    @Override
    public void loadModule(AppModule module) {
        switch (module) {
            case BASE: configureBase(); break;
            case DETAIL: configureDetail(); break;
            case DOWNLOAD: configureDownload(); break;
            case FILTER: configureFilter(); break;
            case IMAGEADVISOR: configureImageAdvisor(); break;
            case INTRO: configureIntro(); break;
            case LICENSING: configureLicensing(); break;
            case LIST: configureList(); break;
            case LOGIN: configureLogin(); break;
            case QUIZ: configureQuiz(); break;
            case SETTINGS: configureSettings(); break;
            case SUPPORT: configureSupport(); break;
            case SIGHTINGS: configureSightings(); break;
            case GMAPS: configureGmaps(); break;
            case FACEBOOK: configureFacebook(); break;
        }
    }

    // ---- start part (base, intro, licensing) ----
    private void configureBase() {
    }

    private void configureIntro() {
    }

    private void configureLicensing() {
    }

    // ---- support part (settings, support) ----
    private void configureSettings() {
    }

    private void configureSupport() {
    }

    // ---- catalog part (list, filter, detail) ----
    private void configureList() {
    }

    private void configureFilter() {
    }

    private void configureDetail() {
    }

    // ---- quiz part ----
    private void configureQuiz() {
    }

    // ---- download part ----
    private void configureDownload() {
    }

    // ---- sightings part (sightings, maps) ----
    private void configureSightings() {
    }

    private void configureGmaps() {
    }

    // ---- image advisor part ----
    private void configureImageAdvisor() {
    }

    // ---- login part (login, facebook) ----
    private void configureLogin() {
    }

    private void configureFacebook() {
    }
}

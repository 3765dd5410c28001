package org.zenlarix.nm_list;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_support.LanguageHelper;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.language.LanguageInfo;

/** Job 1: the species list of the guide screen (catalog.sql: three free species, the elder in the full pack). */
@RunWith(RobolectricTestRunner.class)
public class SpeciesListTest {

    static String subs() {
        try {
            java.lang.reflect.Field f = org.zenlarix.nm_support.events.Broadcaster.class.getDeclaredField("mainSubscribers");
            f.setAccessible(true);
            Object list = f.get(org.zenlarix.nm_support.menu.publish.LanguageModePublisher.getInstance());
            java.lang.reflect.Field r = list.getClass().getDeclaredField("runnables");
            r.setAccessible(true);
            StringBuilder sb = new StringBuilder();
            for (Object w : (java.util.ArrayList) r.get(list)) sb.append(((java.lang.ref.WeakReference) w).get()).append(",");
            return sb.toString();
        } catch (Exception e) { return e.toString(); }
    }

    @Test
    public void freeSpeciesComeFirstLockedOnesUnderLetterSectionsAndSearchNarrows() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        System.out.println("DBG subs0 " + subs());
        assertEquals(Arrays.asList("Bilberry", "Raspberry", "Wild strawberry", "#E", "Elder"), GuideScreens.rows(guide));

        TextSearchState.getInstance().setText("rubus");
        assertEquals(Arrays.asList("Raspberry"), GuideScreens.rows(guide));
        TextSearchState.getInstance().setText("");
        assertEquals(5, GuideScreens.rows(guide).size());

        System.out.println("DBG subs1 " + subs());
        // the language of names: German names, sorted and sectioned by them
        LanguageHelper languages = SupportModule.getInstance().getLanguageHelper();
        LanguageInfo english = languages.getChosenNames();
        for (Object language : languages.getNamesLanguages()) {
            if (((LanguageInfo) language).getLocale().getLanguage().equals("de")) {
                languages.setChosenNamesLang((LanguageInfo) language);
            }
        }
        GuideScreens.idle();
        System.out.println("DBG host=" + SupportModule.getInstance().getHostConfig().getCurrentHost().getNameColumn() + " mode=" + org.zenlarix.nm_support.menu.publish.LanguageModePublisher.getInstance().getLanguageMode() + " main=" + org.zenlarix.nm_list.model.MainListModel.getInstance().getItems());
        assertEquals(Arrays.asList("Heidelbeere", "Himbeere", "Walderdbeere", "#S", "Schwarzer Holunder"), GuideScreens.rows(guide));
        languages.setChosenNamesLang(english);
    }
}

package org.zenlarix.nm_list;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_list.entry.ListEntry;

/** Opens the guide screen as the home menu does and reads what its list shows. */
public class GuideScreens {

    /** The guide as the menu opens it: listMode IDENTIFY (filter) or ALLSPECIES, listType 0 species, 1 recipes. */
    public static NMBase_GuideActivity open(String listMode, int listType) {
        // The settings and language modules live in statics: bind them to this test's Application.
        AppInitializer.initModule(AppModule.SETTINGS);
        // The support module is bound to this Application too, before the activity is built.
        AppInitializer.initModule(AppModule.SUPPORT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMBase_GuideActivity.class)
                .putExtra("nmbase_listmode", listMode).putExtra("show_listtype", listType);
        NMBase_GuideActivity guide = Robolectric.buildActivity(NMBase_GuideActivity.class, intent).setup().get();
        // The list fills through posted work, so the main looper is run before the guide is handed
        // out.
        idle();
        return guide;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AbsListView list(NMBase_GuideActivity guide) {
        // The list view is the first child of nmbase_listcontent.
        return (AbsListView) ((ViewGroup) guide.findViewById(ViewIds.nmbase_listcontent)).getChildAt(0);
    }

    /** The shown rows: entry titles and, as "#X", letter sections. */
    public static ArrayList<String> rows(NMBase_GuideActivity guide) {
        // Run pending work first so filter and search changes have reached the adapter.
        idle();
        ArrayList<String> rows = new ArrayList<>();
        AbsListView list = list(guide);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Any item that is not a ListEntry is a letter section, shown as "#" plus the item.
            rows.add(item instanceof ListEntry ? ((ListEntry) item).getTitle() : "#" + item);
        }
        return rows;
    }

    /** Taps the row with this title. */
    public static void tap(NMBase_GuideActivity guide, String title) {
        AbsListView list = list(guide);
        // The position counts section rows too. A title that is not listed gives -1.
        int position = rows(guide).indexOf(title);
        // A new, unattached View is passed as the clicked row; only the position and id are set
        // from the list.
        list.performItemClick(new View(guide), position, position);
        idle();
    }
}

/*
 * Shows the filter screen: onCreate sets the layout, logs every node below the root of the filter
 * tree held by NMFilter_DataProvider with its depth, then hands the filter container view to
 * FilterModule to build the filter UI. The data provider must already hold a tree, because logTree
 * dereferences the root it is given.
 */
package org.zenlarix.nm_filter.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;

public class NMFilter_StartActivity extends Activity
{
    private static Logger _logger = LogManager.getLogger(NMFilter_StartActivity.class);

    @Override public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmfilter_main);

        FilterItem rootNode = NMFilter_DataProvider.getInstance().getRoot();
        logTree(rootNode);

        RelativeLayout guide_filterUI = (RelativeLayout) findViewById(ViewIds.nmfilter_filterui);
        FilterModule.getInstance().createFilterView(guide_filterUI);
    }

    /**
     * Walks the tree in pre-order, logging each child before that child's own children; the node
     * passed in is not logged itself.
     */
    public void logTree(final FilterItem rootNode)
    {
        for (FilterItem currNode : (ArrayList<FilterItem>) rootNode.getChildren()) {
            _logger.info(currNode.getDepth() + " | " + currNode.GetTitle());
            logTree(currNode);
        }
    }

    @Override public void onResume()
    {
        super.onResume();
    }
}

/*
 * Binds a range slider row to a FilterItem. Bounds come from the item's formatter, or from the
 * item's override when one exists. Absolute and selected bounds are kept in database units, while
 * the seek bar and its labels use values from formatter.convertFromDb, and convertToDb maps them
 * back. When sliding stops at the full range, the item's selected ids and slider filter are
 * cleared. A narrower range asks the data provider for the ids inside it. Either way the item is
 * then published to the current entry state.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.state.CurrentEntryState;
import org.zenlarix.nm_filter.helper.FilterFormatterCache;
import org.zenlarix.nm_filter.helper.FilterValueFormatter;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.helper.OnRangeSeekBarChangeListener;
import org.zenlarix.nm_filter.helper.RangeSeekBar;

public class RangeFilterView implements OnRangeSeekBarChangeListener
{
    private static Logger _logger = LogManager.getLogger( RangeFilterView.class );
    private LinearLayout container;
    private FilterItem filterItem;
    private TextView titleView;
    private TextView minView;
    private TextView maxView;
    private TextView minStringView;
    private TextView maxStringView;
    private LinearLayout minMaxStringsWrapper;
    /**
     * Full bounds of the range, in database units.
     */
    private int absoluteMax;
    private int absoluteMin;
    private RangeSeekBar seekBar;
    /**
     * Selected bounds in database units; they are boxed and compared with the absolute bounds
     * using equals.
     */
    private Integer selectedMax;
    private Integer selectedMin;
    private CurrentEntryState currentEntryState;
    private FilterValueFormatter formatter;
    /**
     * True when the selection is narrower than the full range; read through isChanged.
     */
    private boolean changed;


    /**
     * bindViews runs while formatter is still null, so it only copies the override values;
     * initFormatter then sets the formatter and draws the range.
     */
    public RangeFilterView( View view, FilterItem filterItem, ViewGroup container, Context context ) {
        bindViews( view, filterItem, container, context );
        initFormatter( filterItem, context );
    }

    /**
     * Looks up the row's views. When the item has an override, it copies the override's bounds,
     * using the override's own formatter for the absolute min and max. It redraws only when a
     * formatter is already set, which is not the case during construction.
     */
    public void bindViews( View view, FilterItem filterItem, ViewGroup container, Context context ) {
        currentEntryState = CurrentEntryState.getInstance();
        this.filterItem = filterItem;
        maxView = (TextView) view.findViewById( ViewIds.guide_control_list_filter_special_max );
        minView = (TextView) view.findViewById( ViewIds.guide_control_list_filter_special_min );
        maxStringView = (TextView) view.findViewById( ViewIds.guide_control_list_filter_special_max_string );
        minStringView = (TextView) view.findViewById( ViewIds.guide_control_list_filter_special_min_string );
        minMaxStringsWrapper = (LinearLayout) view.findViewById( ViewIds.guide_control_list_filter_special_minmax_strings_wrapper );
        titleView = (TextView) view.findViewById( ViewIds.guide_control_list_filter_special_title );
        this.container = (LinearLayout) view.findViewById( ViewIds.guide_control_list_filter_special_container );
        // NOTE: Restoring the data
        if ( filterItem.getOverride() != null ) {
            absoluteMin = filterItem.getOverride().formatter.getMinValue( filterItem.getOverride().filterItem );
            absoluteMax = filterItem.getOverride().formatter.getMaxValue( filterItem.getOverride().filterItem );
            selectedMax = filterItem.getOverride().selectedMax;
            selectedMin = filterItem.getOverride().selectedMin;
        }
        if ( formatter != null ) {
            updateRange( filterItem, context );
        }
    }

    private void initFormatter( FilterItem filterItem, Context context ) {
        // Without an override, the full range comes from the formatter and starts fully selected.
        // With an override, the values copied in bindViews are kept.
        formatter = FilterFormatterCache.getFormatter( filterItem );
        if ( filterItem.getOverride() == null ) {
            absoluteMax = formatter.getMaxValue( filterItem );
            absoluteMin = formatter.getMinValue( filterItem );
            selectedMin = absoluteMin;
            selectedMax = absoluteMax;
        }
        updateRange( filterItem, context );
        // The item is attached to this view only after the first draw.
        filterItem.attach( this );
    }

    /**
     * Reloads the bounds from the override when there is one, caps the selected max at the
     * absolute max, and sets the labels and title. Each call adds a new seek bar to the container.
     */
    private void updateRange( FilterItem filterItem, Context context ) {
        String min;
        String max;
        if ( filterItem.getOverride() != null ) {
            absoluteMin = filterItem.getOverride().absoluteMin;
            absoluteMax = filterItem.getOverride().absoluteMax;
            selectedMax = filterItem.getOverride().selectedMax;
            selectedMin = filterItem.getOverride().selectedMin;
            // For example, a stored max of 120 with an absolute max of 100 is shown and kept as
            // 100.
            if ( selectedMax > absoluteMax ) {
                selectedMax = absoluteMax;
            }
            min = filterItem.getOverride().formatter.convertFromDb( selectedMin ) + "";
            max = filterItem.getOverride().formatter.convertFromDb( selectedMax ) + "";
        }
        else {
            if ( selectedMax > absoluteMax ) {
                selectedMax = absoluteMax;
            }
            min = formatter.convertFromDb( selectedMin ) + "";
            max = formatter.convertFromDb( selectedMax ) + "";
        }

        // The override's formatter is used for the min/max label keys only when this view has no
        // formatter of its own.
        FilterValueFormatter mFormatter = formatter;
        if ( mFormatter == null && filterItem.getOverride() != null && filterItem.getOverride().formatter != null ) {
            mFormatter = filterItem.getOverride().formatter;
        }
        if ( mFormatter != null ) {
            if ( mFormatter.hasLabelKeys() ) {
                minMaxStringsWrapper.setVisibility( View.VISIBLE );
                minStringView.setText( mFormatter.getMinLabel() );
                maxStringView.setText( mFormatter.getMaxLabel() );
            }
            else {
                minMaxStringsWrapper.setVisibility( View.GONE );
            }
        }
        else {
            _logger.warn( "Formatter is NULL" );
        }

        minView.setText( min );
        maxView.setText( max );
        titleView.setText( formatter.formatTitle( filterItem ) );

        // The seek bar works in display units, so its bounds pass through convertFromDb.
        seekBar = new RangeSeekBar( formatter.convertFromDb( absoluteMin ), formatter.convertFromDb( absoluteMax ), context );
        container.addView( seekBar );

        // With notify-while-dragging on, the labels follow the thumbs through
        // onRangeSeekBarValuesChanged; the filter itself is applied only when sliding stops.
        seekBar.setNotifyWhileDragging( true );
        seekBar.setOnRangeSeekBarChangeListener( this );
        seekBar.setSelectedMinValue( formatter.convertFromDb( selectedMin ) );
        seekBar.setSelectedMaxValue( formatter.convertFromDb( selectedMax ) );

        changed = false;
        // Marked changed only when a selected bound differs from its absolute bound; for example,
        // 0..100 within 0..100 is unchanged, while 10..100 is changed.
        if (! ( selectedMin.equals( absoluteMin ) && selectedMax.equals( absoluteMax ) ) ) {
            if ( selectedMax > absoluteMax ) {
                selectedMax = absoluteMax;
                changed = false;
            }
            else {
                changed = true;
            }
        }
    }

    public boolean isChanged() {
        return this.changed;
    }

    /**
     * Returns both the override and this view to the full range and moves the thumbs and labels.
     * It then runs stoppedSliding with the full display bounds, so the slider filter is removed
     * just as when the thumbs are dragged to the ends.
     */
    public void resetFilter( FilterItem rangeItem ) {
        if ( rangeItem.getOverride() != null ) {
            rangeItem.getOverride().selectedMin = rangeItem.getOverride().absoluteMin;
            rangeItem.getOverride().selectedMax = rangeItem.getOverride().absoluteMax;
        }
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        seekBar.setSelectedMinValue( formatter.convertFromDb( absoluteMin ) );
        seekBar.setSelectedMaxValue( formatter.convertFromDb( absoluteMax ) );
        updateLabels( seekBar, formatter.convertFromDb( absoluteMin ), formatter.convertFromDb( absoluteMax ) );
        stoppedSliding( formatter.convertFromDb( absoluteMin ), formatter.convertFromDb( absoluteMax ) );
    }

    @Override
    public void onRangeSeekBarStoppedSliding( Object minValue, Object maxValue ) {
        // The casts rely on the bar having been built from Integer values, as updateRange does
        // with convertFromDb results.
        stoppedSliding(((Integer) minValue), ((Integer) maxValue));
    }

    @Override
    public void onRangeSeekBarValuesChanged( RangeSeekBar bar, Object minValue, Object maxValue ) {
        updateLabels( bar, (Integer) minValue, (Integer) maxValue );
    }

    /**
     * Only the two labels change while dragging; no filtering happens here.
     */
    public void updateLabels( RangeSeekBar bar, Integer minValue, Integer maxValue ) {
        minView.setText( minValue + "" );
        maxView.setText( maxValue + "" );
    }

    /**
     * Applies the range once the thumbs are released. The full-range test reads the seek bar's own
     * absolute and selected values, not the arguments.
     */
    public void stoppedSliding( Integer minValue, Integer maxValue ) {
        _logger.debug( "OnRangeSeekBarStoppedSliding " + formatter.convertToDb(minValue) + "/" + absoluteMin + " - " + formatter.convertToDb ( maxValue ) + "/" + absoluteMax );
        if ( absoluteMin >= formatter.convertToDb( minValue ) && absoluteMax > formatter.convertToDb( maxValue ) ) {
        }
        if ( ( (Integer) seekBar.getAbsoluteMinValue() ).equals( seekBar.getSelectedMinValue() )
                && ( (Integer) seekBar.getAbsoluteMaxValue() ).equals( seekBar.getSelectedMaxValue() ) ) {
            // At the full range, the override's item also loses its selection and slider filter,
            // so neither one keeps filtering.
            if ( filterItem.getOverride() != null ) {
                filterItem.getOverride().changed = false;
                filterItem.getOverride().filterItem.setSelectedIds( null );
                NMFilter_DataProvider.getInstance().removeSliderFilter( filterItem.getOverride().filterItem );
            }
            _logger.info( "Values are MAX Values - UnsetFilterValues!" );
            changed = false;
            filterItem.setSelectedIds( null );
            NMFilter_DataProvider.getInstance().removeSliderFilter( filterItem );
            currentEntryState.setEntry( filterItem );
        }
        else {
            changed = true;
            // For example, with a formatter that leaves values unchanged, releasing at 20..80
            // makes the ids that filterByRange returns for 20 and 80 the item's selection.
            int convertedMin = formatter.convertToDb( minValue );
            int convertedMax = formatter.convertToDb( maxValue );
            if ( filterItem.getOverride() != null ) {
                filterItem.getOverride().changed = true;
            }
            filterItem.setSelectedIds( NMFilter_DataProvider.getInstance().filterByRange( filterItem, convertedMin, convertedMax ) );
            _logger.warn( "SetFilterValues: " + filterItem.getSelectedIds().size() );
            currentEntryState.setEntry( filterItem );
        }

        // Stored after the filter update, so the selected bounds follow the last released position
        // in database units.
        selectedMax = formatter.convertToDb( maxValue );
        selectedMin = formatter.convertToDb( minValue );
    }
}

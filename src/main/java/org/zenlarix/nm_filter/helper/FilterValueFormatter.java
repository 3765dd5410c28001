/*
 * Converts filter values between the units stored in the item database and the units the user has
 * chosen, and supplies bounds, titles and min/max labels for one filter. Instance flags say
 * whether the filter holds lengths or weights, whether stored values are imperial, and whether
 * fixed bounds replace database lookups. Bounds that are not fixed come from a min or max
 * aggregate over the item table via queryAggregate. Labels come from the strings table in the
 * chosen content language. Each conversion reads the display unit from MetricSettings at call
 * time.
 */
package org.zenlarix.nm_filter.helper;

import android.content.Context;
import android.database.Cursor;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.util.UnitConverter;

/*
 * Handles conversion between metric and imperial measurements for filters
 */
public class FilterValueFormatter {
    private static Logger _logger = LogManager.getLogger(FilterValueFormatter.class);
    /**
     * Taken from AppContext in either constructor; it stays null if there is no app context and is
     * then passed as it is to MetricSettings.
     */
    private Context context;
    private boolean hasFixedMin;
    private int fixedMin;
    private boolean hasFixedMax;
    private int fixedMax;
    private int fixedMinImperial;
    private int fixedMaxImperial;
    private boolean useLengthUnits;
    private boolean useWeightUnits;
    /**
     * True when stored values are in inches or pounds; it is compared with the display setting to
     * decide which way to convert.
     */
    private boolean useImperial;
    private int filterId;
    private String minLabelKey;
    private String maxLabelKey;

    public FilterValueFormatter() {
        _logger.trace("Created default formatter");
        AppContext ctx =
                AppContext.getInstance();
        if (ctx == null) {
            _logger.error("No context to work with");
        }
        else {
            this.context = ctx;
        }
    }

    public FilterValueFormatter(int filterId) {
        // A zero id is logged but still accepted, and construction goes on as normal.
        if (filterId == 0) {
            _logger
                    .error("Do not create special formatters with 0 as key");
        }

        this.filterId = filterId;

        AppContext ctx =
                AppContext.getInstance();
        if (ctx == null) {

            _logger.error("No context to work with");

        }
        else {

            this.context = ctx;

        }
    }

    /**
     * Title of the filter, with the unit appended for length and weight filters.
     */
    public String formatTitle(FilterItem filterOption) {
        String unit = "";

        // Length is checked before weight, so with both flags set only the length unit is used.
        // The unit follows the display setting alone, and a title T becomes T followed by the unit
        // in parentheses.
        if (useLengthUnits) {
            String cm = AppContext.getInstance()
                    .getString(StringResourceIds.nmfilter_metric_cm);
            unit =
                    (MetricSettings.getInstance(context).isMetric())
                            ? cm
                            : AppContext.getInstance()
                                    .getString(StringResourceIds.nmfilter_metric_inch);
            return filterOption.GetTitle() + " (" + unit + ")";
        }
        else if (useWeightUnits) {
            String kg = AppContext.getInstance()
                    .getString(StringResourceIds.nmfilter_metric_kg);
            unit =
                    (MetricSettings.getInstance(context).isMetric())
                            ? kg
                            : AppContext.getInstance()
                                    .getString(StringResourceIds.nmfilter_metric_lb);
            return filterOption.GetTitle() + " (" + unit + ")";
        }
        else {
            return filterOption.GetTitle();
        }
    }

    /**
     * Minimum value for the filter based on the filter type.
     */
    public int getMinValue(FilterItem filterOption) {
        int min = 0;

        // A fixed bound skips the database and picks the metric or imperial constant by
        // useImperial alone, with no conversion.
        if (hasFixedMin) {
            if (!useImperial) {
                min = fixedMin;
            }
            else {

                min = fixedMinImperial;
            }
        }
        else {
            min =
                    (int) getMinValueFromDb(filterOption.getKeyColumn());

            // convertInchesToCm converts only when the display is metric. With imperial storage
            // and metric display, a stored minimum of 10 inches becomes floor(25.4) = 25; with
            // imperial display it stays 10.
            if (useImperial) {
                if (useLengthUnits) {
                    min = MetricSettings
                            .getInstance(context)
                            .convertInchesToCm(min);
                }
                else if (useWeightUnits) {
                    min =
                            MetricSettings
                                    .getInstance(context)
                                    .convertPoundsToKg(min);
                }
                else {
                    // A filter with no unit flag that is marked imperial keeps the raw value and
                    // only logs.
                    _logger
                            .error("Imperial/Metric only makes sense for weight or height units");
                }
            }
        }

        return min;
    }

    /**
     * Maximum value for the filter based on the filter type.
     */
    public int getMaxValue(FilterItem filterOption) {
        int max = 0;

        if (hasFixedMax) {
            if (!useImperial) {
                max = fixedMax;
            }
            else {
                max = fixedMaxImperial;
            }
        }
        else {
            // A range stored in two columns takes its maximum from the second key column.
            if (filterOption.isDoubleKey()) {
                max =
                        (int) getMaxValueFromDb(filterOption
                                .getKeyColumn2());
            }
            else {

                max = getMaxValueFromDb(filterOption.getKeyColumn());
            }

            // Converted the same way as the minimum; with metric display, 100 pounds becomes
            // floor(45.36) = 45.
            if (useImperial) {
                if (useLengthUnits) {
                    max = MetricSettings
                            .getInstance(context)
                            .convertInchesToCm(max);
                }
                else if (useWeightUnits) {
                    max =
                            MetricSettings
                                    .getInstance(context)
                                    .convertPoundsToKg(max);
                }
                else {
                    _logger
                            .error("Imperial/Metric only makes sense for weight or height units");
                }
            }
        }

        return max;
    }

    //Converts from the stored format to the one displayed to the user.
    public int convertFromDb(Integer dbValue) {
        // Null returns -1 here, while convertToDb returns 0 for null.
        if (dbValue == null) {
            _logger.warn("ConverFromDbFormatToUiFormat Value is NULL");
            return -1;
        }

        boolean isMetric =
                MetricSettings.getInstance(context).isMetric();

        // No conversion happens when stored and displayed units agree, that is metric display with
        // metric storage, or imperial with imperial.
        if (isMetric && !useImperial) {
            return dbValue;
        }
        else if (!isMetric && useImperial) {
            return dbValue;
        }
        else if (isMetric && useImperial) {
            // Imperial storage shown in metric converts inches or pounds to metric; a filter with
            // neither unit flag passes through unchanged.
            if (useLengthUnits) {
                return UnitConverter.inToCm(dbValue);
            }
            else if (useWeightUnits) {
                return UnitConverter.lbToKg(dbValue);
            }

            return dbValue;
        }
        else if (!isMetric && !useImperial) {
            // Metric storage shown in imperial converts centimetres or kilograms to inches or
            // pounds.
            if (useLengthUnits) {
                return UnitConverter.cmToIn(dbValue);
            }
            else if (useWeightUnits) {
                return UnitConverter.kgToLb(dbValue);
            }

            return dbValue;
        }

        _logger.error("Case is not supported: "
                + dbValue
                + " - "
                + isMetric
                + " - "
                + useImperial);

        return dbValue;
    }

    //Converts from what is displayed to the user to format used everywhere else.
    public int convertToDb(Integer uiValue) {
        if (uiValue == null) {
            return 0;
        }

        // Works as the inverse of convertFromDb, turning a value typed in the display unit back
        // into the stored unit.
        if (MetricSettings.getInstance(context).isMetric()
                && !useImperial) {
            return uiValue;
        }
        else if (!MetricSettings.getInstance(context).isMetric()
                && useImperial) {
            return uiValue;
        }

        // With imperial display over metric storage, inches go to centimetres and pounds go to
        // kilograms.
        if (!MetricSettings.getInstance(context).isMetric()
                && !useImperial) {
            if (useLengthUnits) {
                return UnitConverter.inToCm(uiValue);
            }
            else if (useWeightUnits) {
                return UnitConverter.lbToKg(uiValue);
            }
        }

        if (MetricSettings.getInstance(context).isMetric()
                && useImperial) {
            if (useLengthUnits) {
                return UnitConverter.cmToIn(uiValue);
            }
            else if (useWeightUnits) {
                return UnitConverter.kgToLb(uiValue);
            }
        }

        // Reached only by a mismatched case with neither unit flag, and the value is returned
        // unchanged.
        _logger.warn("Non Metric unit!? " + uiValue);

        return uiValue;
    }

    public boolean hasLabelKeys() {
        // Labels are used only in pairs, so a single key counts as none.
        return (minLabelKey != null && maxLabelKey != null);
    }

    public String getMinLabel() {
        return lookupLabel(minLabelKey);
    }

    public String getMaxLabel() {
        return lookupLabel(maxLabelKey);
    }

    private String lookupLabel(String key) {
        // A missing key gives an empty string, and so does a key with no matching row.
        if (key == null) {
            return "";
        }

        // Labels are looked up by their key_ios entry in the strings table
        final String actualKey = key;
        // The language column is value_ plus the chosen content's name with name_ removed, so a
        // name of name_de selects value_de.
        final String langCol =
                "value_"
                        + SupportModule.getInstance().getLanguageHelper()
                        .getChosenContent()
                        .getName().replace("name_",
                                "");
        final String table = "strings_content";
        String langKeyLookup =
                langCol;

        Cursor cursor =
                SettingsHolder.getInstance().getSettings()
                        .getItemsDb().getDatabase()
                        .query(table, new String[] {langKeyLookup},
                                "key_ios = ?", new String[] {actualKey}, null,
                                null, null);

        // Only the first matching row is read, and the cursor is closed on both paths.
        if (cursor.moveToNext()) {
            String result =
                    cursor.getString(0);
            cursor.close();
            return result;
        }
        else {

            cursor.close();
        }

        return "";
    }

    public int getMaxValueFromDb(String colStr) {
        // The result is 0 when the lookup fails, the same value as a true maximum of 0.
        return queryAggregate(colStr, "max");
    }

    public int getMinValueFromDb(String colStr) {
        return queryAggregate(colStr, "min");
    }

    /**
     * Runs one aggregate over the whole item table with no where clause; the selected expression
     * wraps the column in the aggregate, so max and height give max(height).
     */
    public int queryAggregate(String colStr, String aggregate) {
        int min = 0;

        if (colStr == null) {
            _logger
                    .error("key_column must be given to find MAX value from DB");

            return 0;
        }

        try {
            Cursor cursor =
                    FilterModule.getInstance().getConfig().getDatabase()
                            .query(FilterModule.getInstance().getConfig()
                                            .getItemTableName(),
                                    new String[] {aggregate + "(" + colStr + ")"},
                                    null, null, null, null, null);

            // An empty table or an all-null column yields a NULL aggregate, which falls through to
            // the error logs and returns 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                min = cursor.getInt(0);
                if (!cursor.isClosed()) {
                    cursor.close();
                }

                return min;
            }
            else if (!cursor.isClosed()) {

                cursor.close();
            }
        }

        catch (Exception ex) {

            // A query exception is logged and also ends in the 0 return below.
            _logger.error(ex.toString());
        }

        // Every failure path ends here, where the table and column are logged and 0 is returned.
        _logger
                .error("There was a problem getting the max value from the database");
        _logger.error("Table name was = "
                + FilterModule.getInstance().getConfig()
                .getItemTableName());
        _logger.error("Col name was   = " + colStr);

        return 0;
    }
}

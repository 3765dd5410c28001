/*
 * Holds one filter definition row. readFromCursor copies sixteen columns by position into public
 * fields and parses the comma-separated value list into a set of integers. FilterTreeNode reads
 * these fields and uses the value set as a node's selection.
 */
package org.zenlarix.nm_filter.objects;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashSet;
import java.util.StringTokenizer;

public abstract class FilterRecord extends FilterBase {

    protected static Logger _logger = LogManager.getLogger(FilterRecord.class);

    public int id;
    public int parentId;
    public int groupId;
    public String code;
    protected boolean radio;
    public boolean alphabeticSort;
    public int orderId;
    public String title;
    public String subtitle;
    public String type;
    public String filename;

    public String valueList;
    public String keyColumn;
    public String extra;
    public boolean visible;
    public boolean zoomable = false;

    private HashSet valueSet = new HashSet();

    public FilterRecord() {
    }

    public boolean isSelectable() {
        // Any non-null type other than "range" counts, so a null type is not selectable.
        return type != null && !type.equals("range");
    }

    public void readFromCursor(final Cursor cursor) {
        // Null columns become 0, false or null. The flags differ: radio is true for any nonzero
        // value, alphabeticSort and zoomable only above 0, and visible only for exactly 1, so a
        // visible value of 2 reads as false.
        id = cursor.isNull(0) ? 0 : cursor.getInt(0);
        parentId = cursor.isNull(1) ? 0 : cursor.getInt(1);
        groupId = cursor.isNull(2) ? 0 : cursor.getInt(2);
        code = cursor.isNull(3) ? null : cursor.getString(3);
        radio = cursor.isNull(4) ? false : cursor.getInt(4) == 0 ? false : true;
        alphabeticSort = cursor.isNull(5) ? false : cursor.getInt(5) > 0;
        orderId = cursor.isNull(6) ? 0 : cursor.getInt(6);
        title = cursor.isNull(7) ? null : cursor.getString(7);
        subtitle = cursor.isNull(8) ? null : cursor.getString(8);
        type = cursor.isNull(9) ? null : cursor.getString(9);
        filename = cursor.isNull(10) ? null : cursor.getString(10);
        valueList = cursor.isNull(11) ? null : cursor.getString(11);
        keyColumn = cursor.isNull(12) ? null : cursor.getString(12);
        extra = cursor.isNull(13) ? null : cursor.getString(13);
        visible = cursor.isNull(14) ? false : cursor.getInt(14) == 1;
        zoomable = cursor.isNull(15) ? false : cursor.getInt(15) > 0;
        // Each comma token keeps only its digits before parsing, so "12, 7a,-3" gives 12, 7 and 3.
        // A token with no digits, or with too many for an int, throws; the error is logged, the
        // rest are skipped, and values already added stay. The set is not cleared first, so a
        // second read adds to it.
        if (valueList != null && !valueList.equals("")) {
            try {
                StringTokenizer stringTokenizer = new StringTokenizer(valueList, ",");
                while (stringTokenizer.hasMoreTokens()) {
                    String clean = stringTokenizer.nextToken().replaceAll("[^0-9]", "");
                    Integer value = new Integer(clean);
                    valueSet.add(value);
                }
            } catch (Exception ex) {
                _logger.error("Error when decoding filter values in " + id + " values =" + valueList + "\nEX= " + ex.toString());
            }
        }
    }

    public boolean isRadio() {
        return radio;
    }

    /**
     * Returns the live set, so a caller's changes show up here.
     */
    public HashSet getValueSet() {
        return valueSet;
    }

    public void setValueSet(HashSet hashSet) {
        valueSet = hashSet;
    }

}

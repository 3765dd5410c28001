/*
 * Dialog confirm handler that combines the time and date pickers' values into a java.util.Date,
 * shows it in the activity's date field using the chosen content locale, stores its epoch
 * milliseconds on the activity, and passes it to whichever sighting objects are set. The owning
 * DateTimePickerClickListener supplies both the activity and an optional sighting.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.zenlarix.nm_support.SupportModule;

class DateTimePickedListener implements DialogInterface.OnClickListener {
    final DateTimePickerClickListener outer;
    final TimePicker timePicker;
    final DatePicker datePicker;

    DateTimePickedListener(DateTimePickerClickListener _container, TimePicker _timePicker, DatePicker _datePicker) {
        outer = _container;
        timePicker = _timePicker;
        datePicker = _datePicker;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        NMSightings_CreateActivity._logger.trace("Picked RAW date/time: " + timePicker.getCurrentMinute() + " - " + timePicker.getCurrentHour() + " - " + datePicker.getDayOfMonth() + " - " + datePicker.getYear() +  " - " + datePicker.getMonth());
        // Date counts years from 1900
        Date pickedDate = new Date(datePicker.getYear()-1900, datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // Example: day 5, picker month 2, hour 14 and minute 7 format as "05.03.<two-digit year>
        // 14:07", because the picker's month is zero-based like Date's while MM prints it
        // one-based.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
        outer.activity.dateValue.setText(dateFormat.format(pickedDate));
        // Kept as epoch milliseconds; the closing trace rebuilds a Date from this value.
        outer.activity.sightingDate = pickedDate.getTime();


        // The given sighting and the activity's sighting are optional; each is updated only when set.
        if (outer.sighting != null) {
            outer.sighting.setDate(pickedDate);
        }

        if (outer.activity.sighting != null) {
            outer.activity.sighting.setDate(pickedDate);
        }

        NMSightings_CreateActivity._logger.trace("Picked date/time: " + new Date(outer.activity.sightingDate));
    }
}

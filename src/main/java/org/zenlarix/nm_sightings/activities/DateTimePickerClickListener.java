/*
 * Opens a dialog holding a time picker and a date picker, preset from the activity's sightingDate.
 * On OK it hands both pickers, with this listener, to DateTimePickedListener, and Cancel only
 * closes the dialog.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class DateTimePickerClickListener implements View.OnClickListener {
    final NMSightings_CreateActivity activity;
    final Sighting sighting;

    DateTimePickerClickListener(NMSightings_CreateActivity activity, Sighting sighting) {
        this.activity = activity;
        this.sighting = sighting;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = activity.getLayoutInflater().inflate(LayoutIds.dialog_dateandtime, null);
        builder.setView(dialogView);

        TimePicker time = (TimePicker) dialogView.findViewById(ViewIds.timePicker1);
        DatePicker date = (DatePicker) dialogView.findViewById(ViewIds.datePicker1);

        // The time picker shows 24-hour time whatever the device setting.
        time.setIs24HourView(true);

        // With no sightingDate the pickers keep their own defaults. The value is read as epoch
        // milliseconds and split into fields in the device's default time zone. Calendar.MONTH and
        // updateDate both count months from 0, so January passes through as 0.
        if (activity.sightingDate != null) {
            try {
                Calendar currentstamp = Calendar.getInstance();
                currentstamp.setTime(new Date(activity.sightingDate.longValue()));
                time.setCurrentHour(currentstamp.get(Calendar.HOUR_OF_DAY));
                time.setCurrentMinute(currentstamp.get(Calendar.MINUTE));

                date.updateDate(currentstamp.get(Calendar.YEAR), currentstamp.get(Calendar.MONTH), currentstamp.get(Calendar.DAY_OF_MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        builder.setPositiveButton(activity.getString(android.R.string.ok),
                new DateTimePickedListener(this, time, date));

        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);

        builder.show();
    }
}

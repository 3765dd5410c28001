/*
 * Turns a Date into text using one of several fixed patterns selected by the nested DateFormat
 * enum. The constructors store the date and format; format(), which toString() delegates to,
 * builds a fresh SimpleDateFormat on each call for the chosen pattern and returns the formatted
 * string, replacing any thrown exception with an "ERROR: " message instead of propagating it.
 */
package com.daldato.library.misc;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {
    private static Logger _logger = LogManager.getLogger(DateConverter.class);

    private Date date;
    private DateFormat dateFormat;


    public DateConverter() {
        // With no arguments the current time is formatted with day, month, year, hours and
        // minutes.
        this(new Date(), DateFormat.DateAndTime);
    }

    public DateConverter(Date date, DateFormat format) {
        this.date = date;
        this.dateFormat = format;
    }

    public String toString() {
        return format();
    }

    public String format() {
        // This fallback is returned unchanged only when the default branch runs, which no current
        // DateFormat constant reaches.
        String sdf = "ERROR";
        try {
            // A null dateFormat makes this switch throw NullPointerException, and a null date
            // makes format() throw; both end up in the catch below.
            switch (dateFormat) {
                case Date:
                    sdf = new SimpleDateFormat("dd.MM.yyyy").format(date);
                    break;
                case DateAndTime:
                    sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(date);
                    break;
                case DateAndTimeWithSec:
                    sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date);
                    break;
                case DateAndTimeWithMilliseconds:
                    sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS").format(date);
                    break;
                case Time:
                    sdf = new SimpleDateFormat("HH:mm").format(date);
                    break;
                case TimeWithSec:
                    sdf = new SimpleDateFormat("HH:mm:ss").format(date);
                    break;
                case TimeWithMilliseconds:
                    sdf = new SimpleDateFormat("HH:mm:ss:SSS").format(date);
                    break;

                case Reversed_Date_ForFilename:
                    // Puts the largest unit first and uses only underscores, so the result needs
                    // no dots or colons and same-length results sort in time order.
                    sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date);
                    break;
                case Reversed_Date_ForFilename_Diemer:
                    sdf = new SimpleDateFormat("dd.MM.yyyy_hh.mm.ss.SSS").format(date);
                    break;


                default:
                    _logger.error("Unkown conversion format: " + dateFormat);
                    break;
            }
        } catch (Exception e) {
            sdf = "ERROR: " + e.toString();
        }

        return sdf;
    }

    public enum DateFormat {
        Date,
        DateAndTime,
        Time,
        TimeWithSec,
        TimeWithMilliseconds,
        DateAndTimeWithSec,
        DateAndTimeWithMilliseconds, Reversed_Date_ForFilename, Reversed_Date_ForFilename_Diemer;

    }
}

package edu.elnotor.framework.eventapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeHelper {

    public static String getCurrentDateTime() {

        // A new formatter is built per call because SimpleDateFormat keeps state and is not
        // thread-safe. It uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(new Date());

    }

    public static String getCurrentDateTime(String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());

    }

    /**
     * Converts a 24-hour "kk:mm" time to 12-hour form, so "17:30" becomes "5:30 PM". A text that
     * is not such a time is returned as given.
     */
    public static String getEndTime(String rawDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.H_MM_A);

        Date date = null;

        try {

            date = new SimpleDateFormat(Constants.KK_MM).parse(rawDate);

        } catch (ParseException e) {

            e.printStackTrace();
            return rawDate;

        }

        return simpleDateFormat.format(date);

    }

}

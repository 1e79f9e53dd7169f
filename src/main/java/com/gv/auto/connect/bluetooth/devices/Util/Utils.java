/*
 * Formats epoch milliseconds as text with an Android DateFormat pattern, using the device's time
 * zone.
 */
package com.gv.auto.connect.bluetooth.devices.Util;

import android.text.format.DateFormat;

import java.util.Date;

public class Utils {

    public static String longToDate(String format, long dateinlong) {
        return DateFormat.format(format, new Date(dateinlong)).toString();
    }

}

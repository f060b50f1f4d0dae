package com.demo.support.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtility {

    /** Current date and time to the second, e.g. 20240131235959 (usable in file names). */
    public static String getCurrentDateAndTimeSecond() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}

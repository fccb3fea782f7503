package com.vm.android.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    /**
     * Uses the default locale and time zone.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    public static String format(Date date) {
        return dateFormat.format(date);
    }
    // Checks whether the given date falls on the current day (same era, year and day of year).
    public static boolean isSameDay(Date date) {
    	Date newDate = Calendar.getInstance().getTime();
    	// A null date is rejected with IllegalArgumentException rather than treated as today.
    	if (date == null || newDate == null)
    		throw new IllegalArgumentException("The dates must not be null");
    	Calendar cal1 = Calendar.getInstance();
    	cal1.setTime(date);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.setTime(newDate);
    	if (cal1 == null || cal2 == null)
    		throw new IllegalArgumentException("The dates must not be null");
    	// Calendar fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR, both read in the default time
    	// zone.
    	return (cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6));
    }
}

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
    	Date now = Calendar.getInstance().getTime();
    	// A null date is rejected with IllegalArgumentException rather than treated as today.
    	if (date == null || now == null)
    		throw new IllegalArgumentException("The dates must not be null");
    	Calendar cal1 = Calendar.getInstance();
    	cal1.setTime(date);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.setTime(now);
    	if (cal1 == null || cal2 == null)
    		throw new IllegalArgumentException("The dates must not be null");
    	// Both calendars read ERA, YEAR and DAY_OF_YEAR in the default time zone.
    	return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }
}

package core.base.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. Times are seconds since the epoch (the server's unit, as in its slot times and
 * respTime), in the device's time zone.
 */
public class ABTimeUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * formatTime(3600, "yyyy-MM-dd HH:mm") gives "1970-01-01 01:00" in UTC.
     */
    public static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String formatTimestamp(long seconds, String pattern) {
        return formatTime(seconds, pattern);
    }

    /**
     * The day of seconds as "yyyy-MM-dd".
     */
    public static String longToDate(long seconds) {
        return formatTime(seconds, DATE_PATTERN);
    }

    /**
     * True when date ("yyyy-MM-dd") is another day than today.
     */
    public static boolean isNotToday(String date) throws ParseException {
        Date day = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date);
        Calendar then = Calendar.getInstance();
        then.setTime(day);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}

package core.base.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. Times are milliseconds since the epoch, in the device's time zone.
 */
public class ABTimeUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * formatTime(0, "yyyy-MM-dd") gives "1970-01-01" in UTC.
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * The day of millis as "yyyy-MM-dd".
     */
    public static String longToDate(long millis) {
        return formatTime(millis, DATE_PATTERN);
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

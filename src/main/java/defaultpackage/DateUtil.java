package defaultpackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：按格式取今天的日期文本、解析日期、比较天数。
 * a(format) and getDate(format) are the names some callers use for formatNow(format).
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatNow(String pattern) {
        return formatNow(getDateFormat(pattern));
    }

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String getDate(String pattern) {
        return formatNow(pattern);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        return getDateFormat(pattern).parse(text);
    }

    /** Today at the start of the day, as the pattern keeps it (yyyy-MM-dd gives midnight). */
    public static Date today(String pattern) throws ParseException {
        return parseDate(formatNow(pattern), pattern);
    }

    /** Whole calendar days from start to end; negative when end is earlier. */
    public static long daysBetween(Date start, Date end) {
        return (dayStart(end) - dayStart(start)) / DAY_MILLIS;
    }

    public static boolean isToday(Date date) {
        return dayStart(date) == dayStart(new Date());
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Noon of the day plus the zone offset keeps daylight-saving days at whole multiples.
        return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    }
}

/*
 * Formats a Unix time in seconds as year-month-day hour:minute, in the default time zone, after
 * scaling it to milliseconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
	public static String format(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
	}
}

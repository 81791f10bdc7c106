// Stand-in for Realm's JsonUtils (Realm's runtime needs native code that has no JVM build): reads a
// date given in JSON as milliseconds since the epoch, plain ("1457170020000") or in the
// "/Date(1457170020000)/" form.
package io.realm.internal.android;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)(?:[+-]\\d*)?\\)/");

    /**
     * Returns null for a null or empty text; throws IllegalArgumentException for any other form.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        String millis = matcher.matches() ? matcher.group(1) : date;
        try {
            return new Date(Long.parseLong(millis));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a date in milliseconds: " + date, e);
        }
    }
}

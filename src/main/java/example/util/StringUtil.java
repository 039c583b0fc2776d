/*
 * Tells whether a string is non-null and non-empty; spaces count.
 */
package example.util;

public class StringUtil {

    public static boolean hasValue(String s) {
        return s != null && s.length() > 0;
    }
}

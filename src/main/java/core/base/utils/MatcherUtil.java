package core.base.utils;

import java.util.regex.Pattern;

public class MatcherUtil {

    /**
     * A JSON object or array text: starts with { or [ after leading blanks.
     */
    public static final Pattern JSON = Pattern.compile("^\\s*[\\{\\[][\\s\\S]*");

    public static boolean matches(String text) {
        return text != null && JSON.matcher(text).matches();
    }
}

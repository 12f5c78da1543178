/*
 * Null-tolerant list checks: a null list counts as empty, so isNotEmpty returns false for it.
 */
package core.base.utils;

import java.util.List;

public class Lists {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}

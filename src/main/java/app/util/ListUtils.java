package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    /** A mutable copy, so an adapter can change its list without touching the response's. */
    public static <T> List<T> copyList(List<T> list) {
        return new ArrayList<>(list);
    }
}

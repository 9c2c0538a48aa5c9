/*
 * Orders strings lexicographically with String.compareTo. A null element throws
 * NullPointerException.
 */
package app.upgrade.mapper;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}

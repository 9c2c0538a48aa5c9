/*
 * Orders two Strings by delegating to ElabelUtils.compareLengths; both arguments are cast, so
 * non-String elements throw ClassCastException.
 */
package com.velrotia.app.base.util;

import java.util.Comparator;

/**
 * comparator for label name in string.
 *
 */
public final class ElabelNameComparator implements Comparator {
    public ElabelNameComparator() {
    }

    @Override
    public int compare(Object o, Object t1) {
        return ElabelUtils.compareLengths((String) o, (String) t1);
    }
}

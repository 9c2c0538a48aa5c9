package com.velrotia.app.base.util;

import java.util.Collection;

/**
 * Utility class for appending list sizes to messages
 *
 */
public final class ListSizeUtils {
    /**
     * Appends the list size to the builder
     *
     * @param allCertList List Size want to print
     * @param builder     Build string will be outputted
     * @return String The built message
     */
    public static String appendSize(Collection<?> allCertList, StringBuilder builder) {
        // Appends to the caller's builder, so repeated calls keep adding sizes; an empty list
        // appends 0.
        builder.append(allCertList.size());
        return builder.toString();
    }
}

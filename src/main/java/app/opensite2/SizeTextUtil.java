/*
 * Appends the list's size, as counted by CollectionUtil.getSize, to the given builder and returns
 * the builder's full text, as used in log lines.
 */
package app.opensite2;

import com.velrotia.app.base.util.CollectionUtil;

import java.util.List;

public final class SizeTextUtil {
    public static String buildSizeText(List<?> itemList, StringBuilder builder) {
        return builder.append(CollectionUtil.getSize(itemList)).toString();
    }
}

/*
 * Function that returns getSynNo of an ExportParams argument; a null argument throws
 * NullPointerException.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.ExportParams;

import java.util.function.Function;

public final class FileInfoGetter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ExportParams) obj).getSynNo();
    }
}

/*
 * Maps an ExportFileInfo to its file type as text through String.valueOf; an input of any other
 * type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

import java.util.function.Function;

public final class ExportFileTypeFunction implements Function<Object, String> {

    @Override
    public String apply(Object o) {
        return String.valueOf(((ExportFileInfo) o).getFileType());
    }
}

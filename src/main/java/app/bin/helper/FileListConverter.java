/*
 * Function that casts its argument to a raw List and returns LiveBinFileUploadHelper.firstFileOf
 * for it.
 */
package app.bin.helper;

import java.util.List;
import java.util.function.Function;

public final class FileListConverter implements Function {
    public FileListConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiveBinFileUploadHelper.firstFileOf((List) obj);
    }
}

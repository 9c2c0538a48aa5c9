/*
 * Function that casts its argument to File and returns LiveBinFileUploadHelper.canonicalPathOf for
 * it.
 */
package app.bin.helper;

import java.io.File;
import java.util.function.Function;

public final class FileConverter implements Function {
    public FileConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiveBinFileUploadHelper.canonicalPathOf((File) obj);
    }
}

/*
 * java.util.function.Consumer that hands each File it receives to FileUtils.delete, for use with
 * forEach.
 */
package app.charger3;

import com.velrotia.app.base.util.FileUtils;

import java.io.File;
import java.util.function.Consumer;

public final class FileDeleter implements Consumer {
    public FileDeleter() {}

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        FileUtils.delete((File) obj);
    }
}

/*
 * Deletes the given File and returns whether File.delete succeeded, boxed as a Boolean.
 */
package app.login.adapter;

import java.io.File;
import java.util.function.Function;

public final class FileDeleteFunction implements Function {
    public FileDeleteFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Boolean.valueOf(((File) obj).delete());
    }
}

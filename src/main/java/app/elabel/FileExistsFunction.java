/*
 * Function that casts its argument to File and returns whether that file exists.
 */
package app.elabel;

import java.io.File;
import java.util.function.Function;

/**替代exists*/
public final class FileExistsFunction implements Function {
    public FileExistsFunction() {}

    @Override
    public final Object apply(Object file) {
        return (((File) file).exists());
    }
}

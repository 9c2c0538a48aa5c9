/*
 * Function that casts its argument to FaultLogExporter.FileInfo and returns its filePath field.
 */
package app.elabel;

import java.util.function.Function;

/**替代getFilePath*/
public final class FieldExtractor implements Function {
    public FieldExtractor() {}

    @Override
    public final Object apply(Object fileInfo) {
        return (((FaultLogExporter.FileInfo) fileInfo).filePath);
    }
}

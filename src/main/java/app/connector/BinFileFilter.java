package app.connector;

import java.io.File;
import java.io.FilenameFilter;

public final class BinFileFilter implements FilenameFilter {
    public BinFileFilter() {}

    /**
     * 测试指定的文件是否应该包含在文件列表中。
     *
     * @param dir  文件被找到的目录。
     * @param name 文件的名称。
     * @return 如果并且仅当该文件应该包含在该文件列表中，则为 {@code true}； {@code false} 否则。
     */
    @Override
    public final boolean accept(File dir, String name) {
        // Only names ending in lowercase ".bin" match. The check is case-sensitive and ignores the
        // directory.
        return name.endsWith(".bin");
    }
}

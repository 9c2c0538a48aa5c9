/*
 * Turns the config-file name check into a Predicate<File>, so streams of files can be filtered by
 * it.
 */
package app.config2;

import java.io.File;
import java.util.function.Predicate;

/**
 * 配置文件过滤器
 *
 */
public final class ConfigFileFilter implements Predicate<File> {
    @Override
    public boolean test(File file) {
        // The file must not be null, because the check calls getName on it.
        return HpConfigFileUtils.isConfigFileName(file);
    }
}

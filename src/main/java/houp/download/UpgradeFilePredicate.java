/*
 * Stream filter that keeps files whose names end in a supported archive suffix; unZipFile uses it
 * to select packages.
 */
package houp.download;

import java.io.File;
import java.util.function.Predicate;

public final class UpgradeFilePredicate implements Predicate {
    public UpgradeFilePredicate() {}

    /**
     * 满足升级包格式要求的包
     *
     * @param obj 文件
     */
    @Override
    public final boolean test(Object obj) {
        return DownUpgradeViewModel.isUpgradeFile((File) obj);
    }
}

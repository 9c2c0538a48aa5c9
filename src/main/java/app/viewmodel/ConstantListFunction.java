package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Returns the constant list of items
 */
public final class ConstantListFunction implements Function<Throwable, List<FileDownloadItem>> {
    public final List items;

    /**
     * 常量列表的函数构造器
     *
     * @param items 常量列表
     */
    public ConstantListFunction(List items) {
        this.items = items;
    }

    /**
     * 忽略传入的异常，返回常量列表
     *
     * @param throwable 被忽略的异常
     * @return 常量列表
     */
    @Override
    public final List<FileDownloadItem> apply(Throwable throwable) {
        // Every error, whatever its type, yields this same list instance, so an error path
        // continues with this fixed list instead of failing.
        return items;
    }
}

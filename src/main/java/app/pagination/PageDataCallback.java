package app.pagination;

import java.util.List;

/**
 * Each loadMore should end with one of these calls, which clears the loading flag.
 */
public interface PageDataCallback<T> {
    /**
     * 设置数据
     *
     * @param data 新数据
     * @param cls 是否要清空当前adapter的数据
     * @param hasMore 是否还有更多数据
     */
    void setData(List<T> data, boolean cls, boolean hasMore);

    /**
     * 加载出错
     */
    void showError();
}

package com.velrotia.app.uikit.helper;

import java.util.List;

/**
 * HistoryManager implements this, keeping each subclass's histories as JSON under its own storage
 * key.
 */
public interface HistoryStore {

    /**
     * 添加历史记录。
     *
     * @param history 要添加的历史记录
     * @return 添加结果
     */
    int addHistory(String history);

    /**
     * 获取所有的历史记录。
     *
     * @return 历史记录列表
     */
    List<String> getHistories();

    /**
     * 清空所有的历史记录。
     */
    void clearHistory();

    /**
     * 按索引删除历史记录。
     *
     * @param index 索引
     */
    void removeHistory(int index);
}

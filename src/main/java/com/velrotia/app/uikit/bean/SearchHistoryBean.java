package com.velrotia.app.uikit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first, as HistoryManager stores it (as JSON). Subclasses may add
 * fields of their own.
 */
public class SearchHistoryBean {
    private List<String> histories = new ArrayList<>();

    public List<String> getHistories() {
        return histories;
    }

    public void setHistories(List<String> histories) {
        this.histories = histories == null ? new ArrayList<>() : histories;
    }

    /**
     * Puts a search first. A search already in the history is moved rather than repeated.
     *
     * @param history the search text
     * @return the index the search had before (it was moved), or -1 when it is new
     */
    public int addHistory(String history) {
        int oldIndex = histories.indexOf(history);
        if (oldIndex >= 0) {
            histories.remove(oldIndex);
        }
        histories.add(0, history);
        return oldIndex;
    }

    /**
     * Drops the entries from this index to the end (keeps the first index entries).
     *
     * @param index the first index dropped
     * @return true when something was dropped
     */
    public boolean removeFromIndex(int index) {
        if (index < 0 || index >= histories.size()) {
            return false;
        }
        histories.subList(index, histories.size()).clear();
        return true;
    }

    /**
     * Empties the history.
     */
    public void removeAllHistory() {
        histories.clear();
    }
}

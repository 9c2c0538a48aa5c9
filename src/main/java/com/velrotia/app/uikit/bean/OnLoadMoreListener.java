package com.velrotia.app.uikit.bean;

/**
 * Told by a paged list when its end is reached (load the next page) and when the user asks to
 * retry a page that failed to load.
 */
public interface OnLoadMoreListener {
    /**
     * Loads the next page.
     */
    void loadMore();

    /**
     * Loads the failed page again.
     */
    void retry();
}

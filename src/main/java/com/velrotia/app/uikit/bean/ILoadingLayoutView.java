package com.velrotia.app.uikit.bean;

import android.view.ViewGroup;

/**
 * A page that shows its loading, empty, error and no-network states in a loading layout over its
 * content.
 */
public interface ILoadingLayoutView {
    /**
     * The view group the loading layout covers.
     *
     * @return root view, or null
     */
    ViewGroup getLoadingRootView();

    /**
     * Creates the loading layout and shows it loading.
     */
    void initLoadingLayout();

    /**
     * Loads the page's data.
     */
    void loadData();

    /**
     * Shows a load state.
     *
     * @param loadState the state
     */
    void onLoadStateChanged(LoadState loadState);

    /**
     * Loads again after an error (the retry button).
     */
    void onRetry();

    /**
     * Shows the loading layout again after it was dismissed.
     */
    void resetLoadingLayout();
}

package com.velrotia.app.uikit.bean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page fragment of the UI layer.
 */
public interface IBaseFragment extends IBaseView {
    /**
     * The result the page hands back to its host, or null.
     *
     * @return result
     */
    Bundle getResult();

    /**
     * Builds the page's view (with the title bar when the page has one).
     *
     * @param inflater  inflater
     * @param container parent
     * @return the view
     */
    View initContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Asks the page to reload with these parameters (a filter, for example).
     *
     * @param bundle parameters
     */
    void notifyRefresh(Bundle bundle);
}

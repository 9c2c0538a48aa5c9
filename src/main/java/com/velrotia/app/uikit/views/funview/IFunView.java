package com.velrotia.app.uikit.views.funview;

/**
 * An entry of a function list: a group header or a function item.
 */
public interface IFunView {
    /**
     * The entry's id.
     *
     * @return id
     */
    String id();

    /**
     * How the entry is shown: "header", "row", or anything else for a grid cell.
     *
     * @return view type
     */
    String viewType();

    /**
     * View.VISIBLE when the entry is shown, View.GONE when it is hidden.
     *
     * @return visibility
     */
    int visibility();
}

/*
 * Holds the views of a titled, refreshable list page: a title bar, a top card, a list header, a
 * title row, a divider line, a frame layout and the list. It also holds two bindable variables, a
 * list of strings and an Integer index. The subclass implements both setters, and the getters
 * return the protected fields directly.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ExtendedTitleListBinding binds.
 */
public abstract class ExtendedTitleBindingBase extends ViewDataBinding {
    /**
     * A FrameLayout view, stored like the other view fields.
     */
    @NonNull
    public final android.widget.FrameLayout fragment;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final com.velrotia.jalrevia.list.DPContentTitleView listHeader;

    @NonNull
    public final android.widget.LinearLayout listTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView view0;

    @NonNull
    public final com.velrotia.jalrevia.titlebar.DPTitleBar titleBar;

    @NonNull
    public final com.velrotia.jalrevia.cardview.DPCardBaseCell topBasecell;

    /**
     * Boxed so it can be null; unboxing a null value to int throws NullPointerException.
     */
    @Bindable
    @Nullable
    protected java.lang.Integer currentIndex;

    /**
     * getItems returns this same List reference, so changes made to the returned list also change
     * the one this binding holds.
     */
    @Bindable
    @Nullable
    protected java.util.List<java.lang.String> items;

    /**
     * Stores eight view references once; localFieldCount passes to ViewDataBinding untouched.
     */
    protected ExtendedTitleBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout fragment, android.view.View line, com.velrotia.jalrevia.list.DPContentTitleView listHeader, android.widget.LinearLayout listTitle, androidx.recyclerview.widget.RecyclerView listView, com.velrotia.jalrevia.refreshlayout.DPRefreshView view0, com.velrotia.jalrevia.titlebar.DPTitleBar titleBar, com.velrotia.jalrevia.cardview.DPCardBaseCell topBasecell) {
        super(bindingComponent, root, localFieldCount);
        this.fragment = fragment;
        this.line = line;
        this.listHeader = listHeader;
        this.listTitle = listTitle;
        this.listView = listView;
        this.view0 = view0;
        this.titleBar = titleBar;
        this.topBasecell = topBasecell;
    }

    public abstract void setCurrentIndex(@Nullable java.lang.Integer currentIndex);

    @Nullable
    public java.lang.Integer getCurrentIndex() {
        return currentIndex;
    }

    public abstract void setItems(@Nullable java.util.List<java.lang.String> items);

    @Nullable
    public java.util.List<java.lang.String> getItems() {
        return items;
    }
}

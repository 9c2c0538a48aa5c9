/*
 * Declares a list layout's recycler, title and subtitle views, plus two bindable flags for header
 * and list visibility whose setters a subclass implements.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that ConfigListBinding2 binds.
 */
public abstract class ConfigListBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvConfigItem;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Boxed, so it can be null before setHeaderVisible is called; the same holds for listVisible
     * and setListVisible.
     */
    @Bindable
    @Nullable
    protected Boolean headerVisible;

    @Bindable
    @Nullable
    protected Boolean listVisible;

    /**
     * The views are stored as passed, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ConfigListBase(Object bindingComponent, View root, int localFieldCount, RecyclerView rvConfigItem, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.rvConfigItem = rvConfigItem;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setHeaderVisible(@Nullable Boolean HeaderVisible);

    public abstract void setListVisible(@Nullable Boolean ListVisible);
}

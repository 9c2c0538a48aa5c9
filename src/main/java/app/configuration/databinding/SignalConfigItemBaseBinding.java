/*
 * Abstract base exposing four views of its layout: an arrow ImageView, a group title, a nested
 * child RecyclerView and a LinearLayout root. It declares no bindable variables. The subclass
 * supplies all four views through the constructor.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that SignalConfigItemBinding3 binds.
 */
public abstract class SignalConfigItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final AppCompatTextView groupTitleView;

    /**
     * The code holding the binding must give this RecyclerView its own adapter and layout manager
     * before it can show any rows.
     */
    @NonNull
    public final RecyclerView childListView;

    @NonNull
    public final LinearLayout cfgSignalConfigItemRoot;

    protected SignalConfigItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowView, AppCompatTextView groupTitleView, RecyclerView childListView, LinearLayout cfgSignalConfigItemRoot) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.groupTitleView = groupTitleView;
        this.childListView = childListView;
        this.cfgSignalConfigItemRoot = cfgSignalConfigItemRoot;
    }
}

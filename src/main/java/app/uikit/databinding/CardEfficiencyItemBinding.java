/*
 * Gives typed access to the views of the uikit_item_card_efficiency layout: one arc progress view
 * and ten text views, each held in a final field set once by the constructor. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that
 * is already inflated. The short forms fill in DataBindingUtil's default binding component. No
 * bindable variables are declared, so values are written to the views directly.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.ArcProgressView;

public abstract class CardEfficiencyItemBinding extends ViewDataBinding {
    @NonNull
    public final ArcProgressView arcProgressView;
    @NonNull
    public final TextView valueView1;
    @NonNull
    public final TextView valueView2;
    @NonNull
    public final TextView valueView3;
    @NonNull
    public final TextView valueView4;
    @NonNull
    public final TextView valueView5;
    @NonNull
    public final TextView valueView6;
    @NonNull
    public final TextView valueView7;
    @NonNull
    public final TextView valueView8;
    @NonNull
    public final TextView valueView9;
    @NonNull
    public final TextView valueView10;

    /**
     * The views arrive already cast and are stored as given, with no null checks; _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    public CardEfficiencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ArcProgressView arcProgressView, TextView valueView1, TextView valueView2, TextView valueView3,
        TextView valueView4, TextView valueView5, TextView valueView6, TextView valueView7, TextView valueView8,
        TextView valueView9, TextView valueView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arcProgressView = arcProgressView;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.valueView4 = valueView4;
        this.valueView5 = valueView5;
        this.valueView6 = valueView6;
        this.valueView7 = valueView7;
        this.valueView8 = valueView8;
        this.valueView9 = valueView9;
        this.valueView10 = valueView10;
    }

    /**
     * Forwards to the four-argument form with the default component, so root and attachToRoot keep
     * their LayoutInflater meaning.
     */
    @NonNull
    public static CardEfficiencyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, through the two-argument overload, so no parent
     * layout params are applied.
     */
    @NonNull
    public static CardEfficiencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardEfficiencyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what ties this class to its XML; inflateInternal's generic return
        // supplies the cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_efficiency, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static CardEfficiencyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_card_efficiency, null, false, component);
    }

    /**
     * Wraps an existing view with the default component instead of inflating a new one.
     */
    public static CardEfficiencyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardEfficiencyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from uikit_item_card_efficiency.
        return (CardEfficiencyItemBinding)bind(component, view, R.layout.uikit_item_card_efficiency);
    }
}

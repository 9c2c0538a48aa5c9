/*
 * Connects one alarm list row layout to a GenericItem through Android data binding. This abstract
 * class holds the row's views and the bindable item. A generated subclass implements setItem and
 * applies the item to those views. Instances come from the static inflate overloads, which build
 * the row layout from scratch, or from bind, which wraps a view already inflated from the same
 * layout. Overloads without a component argument pass the component that DataBindingUtil holds as
 * its default.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class AcceptanceAlarmItemBinding extends ViewDataBinding {
    @Bindable
    public GenericItem mItem;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView alarmTitle;

    @NonNull
    public final TextView alarmValue;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Called by the generated subclass with views already found in the inflated row.
     * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    public AcceptanceAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, AppCompatTextView alarmTitle, TextView alarmValue, View dividerTop,
            View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.alarmTitle = alarmTitle;
        this.alarmValue = alarmValue;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setItem(@Nullable GenericItem item);

    @Nullable
    public GenericItem getItem() {
        return mItem;
    }

    @NonNull
    public static AcceptanceAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcceptanceAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the alarm row layout. With attachToRoot true the row is added to root;
        // otherwise root only supplies layout parameters, and a null root supplies none.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_acceptance_alarm, root, attachToRoot,
                component);
    }

    @NonNull
    public static AcceptanceAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcceptanceAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_acceptance_alarm, null, false,
                component);
    }

    public static AcceptanceAlarmItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from the alarm row layout; a view from
        // another layout fails the cast.
        return (AcceptanceAlarmItemBinding) bind(component, view, R.layout.site_hm_item_acceptance_alarm);
    }
}

/*
 * Holds the views of the site_hm_item_acceptance_alarm_clearance layout together with one bindable
 * GenericItem<InspectionInfo>. Every inflate and bind entry point ends in the library's
 * inflateInternal or bind with this layout id. A binding therefore comes either from a fresh
 * inflation or from an existing view tree of that layout. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), which is null unless the app registered a
 * default. Row data goes in through setItem, which a concrete subclass implements, and comes back
 * out through getItem.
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

import app.inspection.InspectionInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class AcceptanceAlarmClearanceItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View topDivider;
    /**
     * Backing field for getItem. It is null until something assigns it, and it is public, so
     * subclass code can write it directly.
     */
    @Bindable
    public GenericItem<InspectionInfo> mItem;

    /**
     * The views arrive already looked up. The parameter order is root, title, content, then the
     * three dividers, which differs from the field declaration order, so callers must follow the
     * parameters.
     */
    public AcceptanceAlarmClearanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, AppCompatTextView titleText, TextView contentText, View topDivider,
            View middleDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Deprecated
    @NonNull
    public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<AcceptanceAlarmClearanceItemBinding>inflateInternal(inflater,
                R.layout.site_hm_item_acceptance_alarm_clearance, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and nothing is attached, so LayoutInflater has no container to
        // resolve the root element's layout_ attributes against. Use the parent overload when
        // those attributes matter.
        return ViewDataBinding.<AcceptanceAlarmClearanceItemBinding>inflateInternal(inflater,
                R.layout.site_hm_item_acceptance_alarm_clearance, null, false, component);
    }

    public static AcceptanceAlarmClearanceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceAlarmClearanceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's result is cast to this type, so the view passed in must come from this
        // same layout.
        return (AcceptanceAlarmClearanceItemBinding) bind(component, view,
                R.layout.site_hm_item_acceptance_alarm_clearance);
    }

    @NonNull
    public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptanceAlarmClearanceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable GenericItem<InspectionInfo> item);

    @Nullable
    public GenericItem<InspectionInfo> getItem() {
        return mItem;
    }
}

/*
 * Declares the binding for item_start_stop_charging, which holds the card cell, list cell and
 * title text view, and provides static factories for it. Each factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ItemStartStopChargingBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell cardBase;

    @NonNull
    public final DPGeneralListCell listCell;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemStartStopChargingBinding(Object obj, View view, int i, DPCardBaseCell cardBase, DPGeneralListCell listCell, AppCompatTextView titleText) {
        // The int goes to ViewDataBinding as its count of local observable fields.
        super(obj, view, i);
        this.cardBase = cardBase;
        this.listCell = listCell;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static ItemStartStopChargingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so no container supplies the root's layout
        // params.
        return (ItemStartStopChargingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_start_stop_charging, null, false, obj);
    }

    public static ItemStartStopChargingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStartStopChargingBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds to a view of this layout that is already inflated, rather than inflating a new
        // one.
        return (ItemStartStopChargingBinding) ViewDataBinding.bind(obj, view, R.layout.item_start_stop_charging);
    }

    @NonNull
    public static ItemStartStopChargingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStartStopChargingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With a parent and attach set to true, the new root is added to viewGroup; with false,
        // the parent only supplies layout params.
        return (ItemStartStopChargingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_start_stop_charging, viewGroup, z, obj);
    }

    @NonNull
    public static ItemStartStopChargingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is passed through unchanged, so attachment follows the caller's choice.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

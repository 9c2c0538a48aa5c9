/*
 * Abstract holder for an item_acceptance_exam row: a title and a radio group with yes and no
 * buttons, plus a bindable GenericItem. Static inflate and bind helpers all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result.
 * Those without a component argument supply DataBindingUtil.getDefaultComponent(). setItem is left
 * to the concrete subclass, which is where the item reaches the views, while getItem just returns
 * the stored field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemAcceptanceExamBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton noButton;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton yesButton;

    @NonNull
    public final TextView titleText;

    /**
     * Holds whatever was last stored into it and stays null until then.
     */
    @Bindable
    public GenericItem item;

    /**
     * The first radio button becomes yesButton and the second noButton, so the argument order
     * decides which is which, not the order in which the fields are declared.
     */
    public ItemAcceptanceExamBinding(Object obj, View view, int localFieldCount, RadioButton radioButton,
        RadioButton radioButton2, RadioGroup radioGroup, TextView textView) {
        super(obj, view, localFieldCount);
        this.yesButton = radioButton;
        this.noButton = radioButton2;
        this.optionGroup = radioGroup;
        this.titleText = textView;
    }

    @Deprecated
    @NonNull
    public static ItemAcceptanceExamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent, @Nullable Object obj) {
        // A null viewGroup with attachToParent false returns a detached root, which the no-parent
        // overloads rely on.
        return (ItemAcceptanceExamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_acceptance_exam,
            viewGroup, attachToParent, obj);
    }

    public static ItemAcceptanceExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAcceptanceExamBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GenericItem getItem() {
        return this.item;
    }

    @Deprecated
    @NonNull
    public static ItemAcceptanceExamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemAcceptanceExamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_acceptance_exam,
            (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ItemAcceptanceExamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getItem reads only the item field, so an implementation that does not store into it leaves
     * getItem returning the earlier value.
     */
    public abstract void setItem(@Nullable GenericItem genericItem);

    @Deprecated
    public static ItemAcceptanceExamBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must have been inflated from item_acceptance_exam for the cast to this type to
        // hold.
        return (ItemAcceptanceExamBinding) ViewDataBinding.bind(obj, view, R.layout.item_acceptance_exam);
    }
}

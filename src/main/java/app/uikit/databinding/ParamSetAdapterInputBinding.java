/*
 * Binds a parameter-setting row that pairs a display part with an input part and carries one
 * ICommonSettingData. The display part is a content layout with a title, an icon and a value text.
 * The input part is a layout with an edit text. Static bind and inflate overloads resolve through
 * ViewDataBinding with the uikit_param_set_adapter2_input layout and cast to this type. Data
 * reaches the views through the abstract setSettingData.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.R;

public abstract class ParamSetAdapterInputBinding extends ViewDataBinding {
    /**
     * Container for the title, icon and value views, going by the constructor's argument order.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Second container, the one that holds the edit text; both layouts are final and set once.
     */
    @NonNull
    public final ConstraintLayout inputLayout;

    /**
     * Edit text for entered values. No code in this class writes to it or reads from it.
     */
    @NonNull
    public final AppCompatEditText inputEditText;

    /**
     * Bindable data for the row; null until set, and a direct write to this public field skips
     * setSettingData.
     */
    @Bindable
    public ICommonSettingData settingData;

    /**
     * Argument order matters: each view is stored in the field of the same position, so swapping
     * two views of the same type would not be caught by the compiler.
     */
    public ParamSetAdapterInputBinding(Object obj, View view, int localFieldCount, ConstraintLayout contentLayout, AppCompatTextView titleTextView, ImageView iconImageView, AppCompatTextView valueTextView, ConstraintLayout inputLayout, AppCompatEditText inputEditText) {
        super(obj, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.valueTextView = valueTextView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    public static ParamSetAdapterInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParamSetAdapterInputBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast fails with ClassCastException if the layout id yields another binding class.
        return (ParamSetAdapterInputBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_param_set_adapter2_input);
    }

    @NonNull
    public static ParamSetAdapterInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ICommonSettingData getSettingData() {
        // Returns the field as stored, with no copy.
        return this.settingData;
    }

    @NonNull
    public static ParamSetAdapterInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each concrete subclass implements this to store the data and refresh the bound views.
     */
    public abstract void setSettingData(@Nullable ICommonSettingData iCommonSettingData);

    @Deprecated
    @NonNull
    public static ParamSetAdapterInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The caller's parent and attach flag are passed through unchanged with the layout id.
        return (ParamSetAdapterInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_param_set_adapter2_input, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ParamSetAdapterInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Parentless and unattached; the caller is responsible for adding the root view.
        return (ParamSetAdapterInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_param_set_adapter2_input, null, false, obj);
    }
}

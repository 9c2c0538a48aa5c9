/*
 * Binds a row of the check-list dialog, which holds a LinearLayout container and an HwRadioButton,
 * to one CheckData value. Callers create it through inflate or bindView, and all of these resolve
 * R.layout.uikit_check_list_dialog_radio. The row's data is kept in mCheckData, and the abstract
 * setCheckData in a subclass applies it to the views.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;

public abstract class CheckListRadioBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HwRadioButton radioButton;

    /**
     * Null until setCheckData has run, so getCheckData can return null.
     */
    @Bindable
    public CheckData mCheckData;

    /**
     * The container is the first view argument and radioButton the second, matching the order the
     * callers pass them.
     */
    public CheckListRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, HwRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioButton = radioButton;
    }

    @Nullable
    public CheckData getCheckData() {
        return mCheckData;
    }

    public abstract void setCheckData(@Nullable CheckData checkData);

    @NonNull
    @Deprecated
    public static CheckListRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the new view to root only when attachToRoot is true. Otherwise root is used
        // only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_check_list_dialog_radio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CheckListRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent with no attachment, so the caller has to add the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_check_list_dialog_radio, null, false, bindingComponent);
    }

    public static CheckListRadioBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckListRadioBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // Casts whatever bind returns for the check-list radio layout to this binding type.
        return (CheckListRadioBinding) bind(component, view, R.layout.uikit_check_list_dialog_radio);
    }

    @NonNull
    public static CheckListRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the shortest route: the default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckListRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Ties one password setting row to an ICommonSettingData held in the bindable item field. The six
 * views are final and come from a subclass's constructor call: the title text, an input layout, a
 * copyable edit text, the content constraint layout, a second text view and an image view. A new
 * item arrives through the abstract setItem, which the subclass implements.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * Base of the uikit_param_set_adapter2_pd binding: a password setting row, its title, the masked
 * value in an input layout, the divider line (iconImage) and the error tip (unitText).
 */
public abstract class ConfigItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final InputLayout configItemLayout;

    @NonNull
    public final CopyableEditText inputEdit;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Starts as null until setItem runs.
     */
    @Bindable
    public ICommonSettingData item;

    public ConfigItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText, InputLayout configItemLayout, CopyableEditText inputEdit,
            ConstraintLayout contentLayout, AppCompatTextView unitText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.configItemLayout = configItemLayout;
        this.inputEdit = inputEdit;
        this.contentLayout = contentLayout;
        this.unitText = unitText;
        this.iconImage = iconImage;
    }

    public abstract void setItem(@Nullable ICommonSettingData item);
}

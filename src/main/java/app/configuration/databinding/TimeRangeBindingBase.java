/*
 * Exposes the time range text and switch icon of a time range row. It also declares the bindable
 * item, a multi-type list item carrying IpdSettingData, whose setter the subclass implements.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

/**
 * Views and variables of the layout that TimeRangeItemBinding binds.
 */
public abstract class TimeRangeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView timeRangeTv;

    @NonNull
    public final ImageView switchIcon;

    /**
     * Starts as null. It is protected so that the subclass's setItem can write it.
     */
    @Bindable
    @Nullable
    protected IMultiTypeItem<IpdSettingData> item;

    protected TimeRangeBindingBase(Object bindingComponent, View root, int localFieldCount, TextView timeRangeTv, ImageView switchIcon) {
        super(bindingComponent, root, localFieldCount);
        this.timeRangeTv = timeRangeTv;
        this.switchIcon = switchIcon;
    }

    public abstract void setItem(@Nullable IMultiTypeItem<IpdSettingData> Item);
}

/*
 * Abstract data binding for one setting group. It keeps the group's title view and the nested list
 * of its items, plus a bindable ICommonSettingData. The setter is left to a subclass, which
 * decides how the data fills the title and the list.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

/**
 * Base of the uikit_param_set_adapter2_group binding: a setting group, its title and the list of
 * its items.
 */
public abstract class UikitParamSetAdapter2GroupBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ICommonSettingData settingData;

    public UikitParamSetAdapter2GroupBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setSettingData(@Nullable ICommonSettingData settingData);
}

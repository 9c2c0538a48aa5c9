/*
 * Binds one row that has a title, a toggle image and a child list, all found by id at
 * construction. Only the title follows the bound value: setVariable accepts any multi-type item
 * under any id and writes its setting title at once. The toggle and the list are left for callers
 * to drive through the fields.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

/**
 * Binding of cfg_item_ipd_config_style2, an IPD setting row that holds its child settings: the
 * row's title (the bound item's setting title), its value toggle and the list that IpdSettingAdapter fills with the
 * children.
 */
public class ConfigStyle2Binding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_text, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
        VIEWS_WITH_IDS.put(R.id.iv_switch, 3);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView toggleView;

    public ConfigStyle2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private ConfigStyle2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.toggleView = (ImageView) bindings[3];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is never checked, so the outcome depends only on the value's type.
        // Anything that is not an IMultiTypeItem, null included, is refused and the title is kept.
        if (!(variable instanceof IMultiTypeItem)) {
            return false;
        }
        Object data = ((IMultiTypeItem<?>) variable).getData();
        // If the item's data is not an ICommonSettingData, the title is set to null and the text
        // view shows nothing. Example: an item whose getData returns a String clears the title.
        titleText.setText(data instanceof ICommonSettingData ? ((ICommonSettingData) data).getItemTitle() : null);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

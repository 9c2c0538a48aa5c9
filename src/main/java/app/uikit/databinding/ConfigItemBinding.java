/*
 * Binds a config-item layout and writes the title of an ICommonSettingData item into titleText.
 * The constructor collects the views into a six-slot array with mapBindings, hands them to the
 * base class, clears the binding tags and calls invalidateAll, which marks everything dirty and
 * schedules a rebind. setItem is reached directly or through setVariable with BR.item. It stores
 * the item, sets dirty bit 1 and requests a rebind. Later, executeBindings snapshots and clears
 * dirtyFlags under the object lock, then updates the title only if bit 1 or the full-refresh bit 2
 * was set.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public class ConfigItemBinding extends ConfigItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These four tagless views go into slots 2 to 5. Slots 0 and 1 hold the tagged root and
        // title views, whose tags the constructor clears.
        viewIds.put(R.id.uikit_config_item_pd_root, 2);
        viewIds.put(R.id.uikit_config_item_pd_value, 3);
        viewIds.put(R.id.uikit_config_pd_line, 4);
        viewIds.put(R.id.uikit_config_pd_error_tips, 5);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 2.
     */
    public long dirtyFlags = -1L;

    public ConfigItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 6 is the slot count: the highest index in viewIds is 5, plus one.
        this(component, view, mapBindings(component, view, 6, includes, viewIds));
    }

    public ConfigItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppCompatTextView) bindings[1]
                , (InputLayout) bindings[2]
                , (CopyableEditText) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[4]
        );
        // The tags have already served mapBindings in finding these views, so they are removed
        // once the views are held in fields.
        this.titleText.setTag((Object) null);
        this.configItemLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit. executeBindings tests mask 3, so this refreshes the
            // title just as bit 1 from setItem does.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidateAll or setItem, counts as pending work.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller that this layout declares no
        // such variable.
        if (BR.item != variableId) {
            return false;
        }
        setItem((ICommonSettingData) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable ICommonSettingData item) {
        // The field is written outside the lock, which guards only dirtyFlags. The rebind reads
        // the latest item when it runs.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String itemTitle;
        long dirtyFlags2;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them erased.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IConfigurableItem value = this.item;
        // A null item still reaches setText, with null as the text. For example, setItem(null)
        // sets flags to 1, 1 & 3 is non-zero, itemTitle stays null, and the title text is cleared.
        if ((dirtyFlags2 & 3) == 0 || value == null) {
            itemTitle = null;
        } else {
            itemTitle = value.getItemTitle();
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so a field change never triggers a rebind.
        return false;
    }
}

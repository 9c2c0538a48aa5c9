/*
 * Puts the title of a NetworkConfigItemBean into titleView. setItem, called directly or through
 * setVariable, stores the bean and sets dirty bit 0; invalidateAll sets bit 1. Each schedules a
 * rebind. executeBindings reads the title when either bit is set and writes it. The container and
 * title view are located by tags at slots 0 and 1. The spinner with id value sits at slot 2 and is
 * only handed to the superclass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;

public class NetworkConfigItemBinding2 extends NetSelectItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.value, 2);
    }

    public NetworkConfigItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public NetworkConfigItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (TextView) objArr[1], (HwSpinner) objArr[2]);
        // invalidateAll replaces this with 2, so the first pass always writes the title.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable NetworkConfigItemBean networkConfigItemBean) {
        this.mItem = networkConfigItemBean;
        synchronized (this) {
            // OR keeps a pending full-rebind bit instead of replacing it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.item != i) {
            return false;
        }
        // A bean of any other type fails the cast. Null is accepted and clears the title on the
        // next pass.
        setItem((NetworkConfigItemBean) obj);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        String str;
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock lets a setItem that arrives during the pass set
            // bit 0 again and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NetworkConfigItemBean networkConfigItemBean = this.mItem;
        // str is null when no bit is set, and then it is unused, or when the bean is null. For
        // example, setItem(null) gives flags 1, and titleView receives null text.
        str = ((dirtyFlags & 3) == 0 || networkConfigItemBean == null) ? null : networkConfigItemBean.getItemTitle();
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}

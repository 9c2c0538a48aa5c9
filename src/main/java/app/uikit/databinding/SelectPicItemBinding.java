/*
 * Binding for a picture-selection item whose RelativeLayout root holds two image views, found by
 * the ids item_select_pic and item_select_pic_close. No variables are bound: invalidateAll sets
 * one flag and requests a rebind. executeBindings only clears that flag, leaving
 * hasPendingBindings false after the first pass.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

/**
 * <p>Title.</p>,SelectPic属性适配类
 */
public class SelectPicItemBinding extends PicSelectItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids map to slots 1 and 2, and slot 0 is the root, which gives the three slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.item_select_pic, 1);
        sViewsWithIds.put(R.id.item_select_pic_close, 2);
    }

    // views
    @NonNull
    public final RelativeLayout layoutRoot;
    // 值发生变化标志位
    public long dirtyBits = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent 是否绑定view的binder
     * @param root             root view
     */
    public SelectPicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 是否绑定View的Binder
     * @param root             root view
     * @param bindings         bindings 数据
     */
    public SelectPicItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots 1 and 2 go to the base class in that order; swapping the ids above would swap the
        // two image views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Always reports the variable as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}

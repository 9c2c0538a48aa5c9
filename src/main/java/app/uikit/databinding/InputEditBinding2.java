/*
 * Binding for a text-input layout whose root is a DpErrorTipTextLayout holding an HwEditText with
 * id input_edit. It takes an array of root views, passes the first to the base class and binds no
 * variables. executeBindings therefore only clears the flag set by invalidateAll.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

/**
 * <p>Title.</p>, 文本输入框，属性适配类
 */
public class InputEditBinding2 extends ErrorTipsTextViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The edit text is slot 1 and the root error-tip layout is slot 0, so two slots are
        // mapped.
        sViewsWithIds.put(R.id.input_edit, 1);
    }

    // 值发生变化标志位
    public long dirtyBits = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent view
     * @param root             root views
     */
    public InputEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Maps bindings across every view in root, not just the first one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent view对象（DataBindingComponent）
     * @param root             root views
     * @param bindings         bindings
     */
    public InputEditBinding2(DataBindingComponent bindingComponent, View[] root,
                             Object[] bindings) {
        // root[0] becomes the binding's root, so the array must hold at least one view.
        super(bindingComponent, root[0], 0, (HwEditText) bindings[1],
                (DpErrorTipTextLayout) bindings[0]);
        this.errorTipLayout.setTag(null);
        // Tags every root view in the array with this binding.
        setRootTag(root);
        // 通知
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

        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }
}

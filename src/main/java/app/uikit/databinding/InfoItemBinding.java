/*
 * Binds four variables to the three text views of a name/value card row. Each setter ORs its own
 * bit into dirtyBits (unit 1, enabled 2, value 4, name 8), notifies observers and schedules a
 * rebind, while invalidateAll replaces the flags with 0x10. executeBindings snapshots and clears
 * the flags under the lock, then updates only the views whose mask overlaps them; 0x10 forces
 * every update.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * <p>Title.</p>,cardNameValueTwoLine属性适配类
 */
public class InfoItemBinding extends CardNameValueTwoLineBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null means no view is found by id, so all four slots come from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    // 值发生变化标志位
    public long dirtyBits = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent 是否绑定view的binder
     * @param root             root view
     */
    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 titleView, 2 textView and 3 valueView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    /**
     * 参数赋值
     *
     * @param bindingComponent 是否绑定view的binder
     * @param view             view
     * @param bindings         集合
     */
    public InfoItemBinding(DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
        // Slots 0 and 2 go to the base class, which owns constraintLayout and textView. Their tags
        // below can be cleared only after this call.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.constraintLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // 通知
        invalidateAll();
    }

    /**
     * 设置名称并请求重新绑定
     *
     * @param etDefault 名称
     */
    @Override
    public void setName(@Nullable String etDefault) {
        this.name = etDefault;
        synchronized (this) {
            // Bit 8 is the name flag, matched by mask 0x18 in executeBindings.
            dirtyBits |= 8;
        }
        // Notifies BR.title, which is the id setVariable routes to this setter.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * 设置选中状态并请求重新绑定
     *
     * @param wordBreakLineOffset 是否选中
     */
    @Override
    public void setEnabled(@Nullable Boolean wordBreakLineOffset) {
        this.enabled = wordBreakLineOffset;
        synchronized (this) {
            dirtyBits |= 2;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setUnit(@Nullable String fitStatus) {
        this.unit = fitStatus;
        synchronized (this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(BR.unit);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0;
        }
        String unitValue = this.unit;
        Boolean enabledValue = this.enabled;
        String valueStr = this.value;
        String nameStr = this.name;
        // Each mask pairs one variable's bit with 0x10, so a full invalidate refreshes everything.
        // For example, after setUnit alone the flags are 1, unitLong is 1, and only valueView's
        // text changes.
        long unitLong = dirtyFlags & 0x11L;
        long enabledLong = dirtyFlags & 0x12L;
        boolean enabledBool = false;
        if (enabledLong != 0) {                                  // 值状态变化
            // safeUnbox turns a null Boolean into false, so clearing enabled deselects textView.
            enabledBool = ViewDataBinding.safeUnbox(enabledValue); // 获取具体值
        }
        long vaLong = dirtyFlags & 0x14L;
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, nameStr);
        }
        if (unitLong != 0) {
            // valueView shows the unit string, not value; value goes to textView below.
            TextViewBindingAdapter.setText(this.valueView, unitValue);
        }
        // The stroke width is applied only on a full invalidate, never on an ordinary setter
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.valueView, 1f);
        }
        if (vaLong != 0) {
            TextViewBindingAdapter.setText(this.textView, valueStr);
        }
        if (enabledLong != 0) {
            this.textView.setSelected(enabledBool);  // 设置属性
        }
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            dirtyBits |= 4;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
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
            // This assigns instead of ORing; any pending setter bits are still covered because
            // every mask includes 0x10.
            dirtyBits = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Routes each known id to its setter. An unknown id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.unit == variableId) {
            setUnit((String) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.value == variableId) {
            setValue((String) variable);
        } else if (BR.title == variableId) {
            setName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds one selectable parameter row: the param's name goes to a text view and its selected flag
 * picks a checked or unchecked drawable for the icon. The setters store the value, set a dirty
 * bit, notify the property and request a rebind, and executeBindings then updates the views from
 * the bits it takes. A click on the row root goes through an IndexedClickListener to onClick2,
 * which reads the current activity and param at click time and forwards the param to
 * onParamClicked. Nothing is observed, so only the setters and invalidateAll schedule work.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

import app.monitor.generated.BR;
import binding.listener.IndexedClickListener;

public class ItemLiBatteryTestParamBindingImpl extends ItemLiBatteryTestParamBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * The row root from slot 0; it receives the click listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and never replaced, so it only needs setting on a full
     * refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    /**
     * Bits: 0x1 activity, 0x2 param, 0x4 full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLiBatteryTestParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new IndexedClickListener(this, 1);
        // Sets 0x4, so the first pass installs the click listener and fills the icon and name.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.velrotia.app.monitor.libattery.LiBatteryTestActivity) variable);
        } else if (BR.param == variableId) {
            setParam((com.velrotia.app.monitor.bean.LiBatteryTestParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.velrotia.app.monitor.libattery.LiBatteryTestActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // 0x1 appears in no update mask; the activity is read only when the row is clicked, so
            // setting it changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setParam(@Nullable com.velrotia.app.monitor.bean.LiBatteryTestParam Param) {
        this.mParam = Param;
        synchronized (this) {
            // Mask 0x6 covers this bit and the full refresh, so a new param refreshes both the
            // icon and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear under the lock, so a setter racing with this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.monitor.bean.LiBatteryTestParam param = mParam;
        java.lang.String paramName = null;
        boolean paramSelected = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIconContextParamSelectedRDrawableAlarmSettingCheckedRDrawableAlarmSettingUnchecked = null;

        // Example: a param with selected true gets alarm_setting_checked, loaded with the icon's
        // context; selected false gets alarm_setting_unchecked.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null param leaves the name null and selected false, so the row shows no text and
            // the unchecked icon.
            if (param != null) {
                // read param.name
                paramName = param.getName();
                // read param.selected
                paramSelected = param.isSelected();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (paramSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read param.selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.alarm_setting_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.alarm_setting_unchecked)
            androidxAppcompatContentResResourcesGetDrawableIconContextParamSelectedRDrawableAlarmSettingCheckedRDrawableAlarmSettingUnchecked = ((paramSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.alarm_setting_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.alarm_setting_unchecked)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full refresh, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, androidxAppcompatContentResResourcesGetDrawableIconContextParamSelectedRDrawableAlarmSettingCheckedRDrawableAlarmSettingUnchecked);
            // Name and icon are always written together, since both come from the same param.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, paramName);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int position, android.view.View callbackArg_0) {
        // activity
        com.velrotia.app.monitor.libattery.LiBatteryTestActivity activity = mActivity;
        // param
        com.velrotia.app.monitor.bean.LiBatteryTestParam param = mParam;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // A null activity drops the click; the param is forwarded as it stands, even when it is
        // null, and the position argument is not used.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onParamClicked(param);
        }
    }

    public ItemLiBatteryTestParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: the root at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}

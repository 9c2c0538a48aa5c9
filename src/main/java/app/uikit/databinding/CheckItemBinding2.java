/*
 * Binds a check row, with a title TextView and an icon ImageView inside a ConstraintLayout, from
 * three variables set through setVariable or the typed setters. Each setter stores its value, sets
 * its own bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and writes only the views whose inputs changed. Two inputs decide the icon:
 * the checked variable selects the icon family, and the bean's ObservableBoolean selects the
 * checked or unchecked image within it. That ObservableBoolean is registered as local field 0
 * during executeBindings, so its later changes come back through onFieldChange and set bit 0x1.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

public class CheckItemBinding2 extends ChoiceItemBinding {
    /**
     * Root ConstraintLayout taken from slot 0 of the mapped views; titleText and iconImage are
     * held by the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, mapBindings fills the three slots only from views tagged for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = null;

    /**
     * mapBindings walks root once and returns 3 views by binding slot: 0 root layout, 1 title, 2
     * icon, as the casts in the next constructor show.
     */
    public CheckItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    /**
     * The 1 passed to super reserves one observable slot, which executeBindings uses for the
     * bean's checked flag.
     */
    public CheckItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags mapBindings used to find the views; setRootTag then ties root to this
        // binding.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x10, which is in both the text and icon masks, so the first bind
        // writes both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so it sees their flag updates.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Routes a variable to its setter by BR id; an object of the wrong type raises
     * ClassCastException at the cast. Any other id returns false, so the caller knows it was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setCheckBean((com.velrotia.app.uikit.bean.CheckBean) variable);
        } else if (BR.text == variableId) {
            setText((java.lang.CharSequence) variable);
        } else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckBean(@Nullable com.velrotia.app.uikit.bean.CheckBean CheckBean) {
        this.mCheckBean = CheckBean;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.uikit.bean.CheckBean checkBean = this.mCheckBean;
        java.lang.CharSequence text = this.mText;
        java.lang.Boolean checked = this.mChecked;
        // Bits: 0x1 bean flag changed, 0x2 bean, 0x4 text, 0x8 checked, 0x10 invalidateAll; 0x1b
        // gathers every bit the icon depends on.
        long checkedDirty = dirtyFlags & 0x1bL;
        boolean checkBeanCheckedGet = false;
        boolean checkedUnboxed;
        // 0x40 or 0x20 records which icon family the checked variable selects, so only that
        // family's drawable is loaded below. Example: setChecked(true) leaves dirtyFlags 0x8,
        // checkedDirty is 0x8, unboxed is true, so 0x40 is added.
        if (checkedDirty != 0L) {
            checkedUnboxed = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                if (checkedUnboxed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            checkedUnboxed = false;
        }
        Drawable alarmSettingDrawable;
        Drawable checkIconDrawable;
        if ((dirtyFlags & 0x60L) != 0L) {
            ObservableBoolean checkBeanChecked;
            if (checkBean != null) {
                checkBeanChecked = checkBean.getChecked();
            } else {
                checkBeanChecked = null;
            }
            // Registers the bean's flag in slot 0, replacing whatever was registered there before,
            // so later set() calls reach onFieldChange.
            updateRegistration(0, checkBeanChecked);
            // Without a bean, or with a bean whose flag is null, the icon takes the unchecked
            // image.
            if (checkBeanChecked != null) {
                checkBeanCheckedGet = checkBeanChecked.get();
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= checkBeanCheckedGet ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= checkBeanCheckedGet ? 0x400L : 0x200L;
            }
            // Only the selected family is loaded and the other stays null. Continuing the example
            // with the bean's flag false, alarm_setting_unchecked is loaded and becomes the icon.
            alarmSettingDrawable = (dirtyFlags & 0x40L) != 0L
                    ? AppCompatResources.getDrawable(iconImage.getContext(),
                    checkBeanCheckedGet ? R.drawable.alarm_setting_checked : R.drawable.alarm_setting_unchecked) : null;
            checkIconDrawable = (dirtyFlags & 0x20L) != 0L
                    ? AppCompatResources.getDrawable(iconImage.getContext(),
                    checkBeanCheckedGet ? R.drawable.uikit_icon_check_true : R.drawable.uikit_icon_check_false) : null;
        } else {
            alarmSettingDrawable = null;
            checkIconDrawable = null;
        }
        long iconDirty = dirtyFlags & 0x1bL;
        // The "checked" variable picks the alarm-setting icons instead of the plain check icons
        Drawable iconDrawable = iconDirty != 0L ? (checkedUnboxed ? alarmSettingDrawable : checkIconDrawable) : null;
        // 0x14 means text set or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        if (iconDirty != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification sets bit 0x1, which is in the icon mask; returning true makes
     * the framework schedule a rebind.
     */
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean CheckBeanChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a popup-menu row: an icon, a label, two text views and a root LinearLayout that only this
 * subclass keeps. setVariable routes five variable ids to setters. scale, checked and enabled each
 * store the value, set their own dirty bit (2, 4 or 16), notify the change and request a rebind.
 * visible and selected are only stored. invalidateAll sets bit 32. executeBindings takes and
 * clears the flags, then handles each variable whose bit or bit 32 is set: it unboxes the value,
 * with null becoming 0 or false. scale sets the text stroke width of firstText, checked sets
 * whether firstText is single-line, and enabled sets whether secondText is visible.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class LabelIconBinding extends PopupMenuViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The untagged icon and label take slots 3 and 4. Slots 0 to 2 are the tagged root and the
        // two text views.
        viewIds.put(R.id.ivLeft, 3);
        viewIds.put(R.id.label, 4);
    }

    /**
     * All bits are set until invalidateAll narrows the flags to 32.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public LabelIconBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 5 is the slot count: the highest index, 4, plus one.
        this(component, root, mapBindings(component, root, 5, includes, viewIds));
    }

    public LabelIconBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[3]
                , (com.velrotia.jalrevia.label.DPUILabel) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root layout is not among the base-class arguments, so its field is filled here,
        // straight from slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings (34, 36 and 48), so this one bit
            // refreshes all three bound views.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised id returns true. A value of the wrong type throws ClassCastException at
        // its cast.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
            return true;
        } else if (BR.scale == variableId) {
            setScale((Float) variable);
            return true;
        } else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
            return true;
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
            return true;
        } else if (BR.enabled != variableId) {
            return false;
        } else {
            setEnabled((Boolean) variable);
            return true;
        }
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // No dirty bit is set and executeBindings never reads this field, so no view changes when
        // it is set.
        this.visible = visible;
    }

    @Override
    public void setScale(@Nullable Float scale) {
        this.scale = scale;
        synchronized (this) {
            // Bit 2, together with bit 32, makes up mask 34, which gates the stroke-width update.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Like visible, this is stored without marking anything dirty or requesting a rebind.
        this.selected = selected;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        float scaleValue;
        boolean checkedValue;
        long dirtyFlags2;
        boolean enabledValue;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs now sets new bits
        // for the following pass.
        Float value = this.scale;
        Boolean value2 = this.checked;
        Boolean value3 = this.enabled;
        if ((dirtyFlags2 & 34) != 0) {
            // For example, after setScale(1.5f) the flags are 2. Since 2 & 34 is non-zero,
            // scaleValue is 1.5. Since 2 & 36 and 2 & 48 are both 0, the checked and enabled views
            // are left alone. A null scale unboxes to 0.0f.
            scaleValue = ViewDataBinding.safeUnbox(value);
        } else {
            scaleValue = 0.0f;
        }
        if ((dirtyFlags2 & 36) != 0) {
            checkedValue = ViewDataBinding.safeUnbox(value2);
        } else {
            checkedValue = false;
        }
        if ((dirtyFlags2 & 48) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(value3);
        } else {
            enabledValue = false;
        }
        if ((dirtyFlags2 & 34) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.firstText, scaleValue);
        }
        if ((dirtyFlags2 & 36) != 0) {
            // A null checked value was unboxed to false, so firstText is then not limited to one
            // line.
            this.firstText.setSingleLine(checkedValue);
        }
        if ((dirtyFlags2 & 48) != 0) {
            // secondText is shown when enabled is true and gone otherwise, with null counting
            // as false.
            AppBindingAdapter.bindVisibleOrGone(this.secondText, enabledValue);
        }
    }
}

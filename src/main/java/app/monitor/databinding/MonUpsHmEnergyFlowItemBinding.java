/*
 * Binds one energy flow detail row. setTitle and setValue each store their string, set their own
 * dirty bit and request a rebind. executeBindings takes and clears the flags under the lock, then
 * rewrites only the texts whose own bit or the full-rebind bit is set. The constructor calls
 * invalidateAll, so the first pass writes both texts.
 */
package app.monitor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.monitor.generated.MonitorCodes;

/**
 * Binding of mon_ups_hm_energy_flow_item: one row of a UPS energy flow detail list, a title and a
 * value text (variables title and value).
 */
public class MonUpsHmEnergyFlowItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @Nullable
    public String title;

    @Nullable
    public String value;

    /**
     * Bit 1: title set; bit 2: value set; bit 4: full rebind.
     */
    public long mDirtyFlags = -1;

    public MonUpsHmEnergyFlowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and two texts, found by their binding tags because no id map is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MonUpsHmEnergyFlowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two variable ids are handled. Any other id returns false and changes nothing.
        if (MonitorCodes.title == variableId) {
            setTitle((String) variable);
        } else if (MonitorCodes.value == variableId) {
            setValue((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(MonitorCodes.title);
        super.requestRebind();
    }

    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(MonitorCodes.value);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 4 alone already makes both texts rewrite.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked block, so a bit a setter adds
            // afterwards is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 5 is bit 1 plus bit 4. For example, after only setValue the flags are 2: 2 & 5 is 0, so
        // the title is skipped.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // 6 is bit 2 plus bit 4. Continuing the example, 2 & 6 is 2, so the value text is written.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(valueText, value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}

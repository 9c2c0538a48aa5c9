/*
 * Binds a TimeInfo.TimeZone to a list row by writing its description into the row's text view.
 * setTimeZone, also reached through setVariable with BR.timeZone, sets dirty bit 1, while
 * invalidateAll sets bit 2. executeBindings takes and clears both bits under the lock and, when
 * either is set, reads the description and applies it.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

public class TimeZoneBinding2 extends ItemTimeZoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public TimeZoneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TimeZoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Both tags are cleared once the views are held in fields.
        this.container.setTag(null);
        this.timeZoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.timeZone == variableId) {
            setTimeZone((TimeInfo.TimeZone) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeZone(@Nullable TimeInfo.TimeZone timeZone) {
        // The reference is stored outside the lock and read later by executeBindings, so the last
        // assignment made before the pass is the one shown.
        this.mTimeZone = timeZone;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.timeZone);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeZoneTimezoneDesc = null;
        TimeInfo.TimeZone timeZoneValue = mTimeZone;
        // Mask 3 accepts either a new time zone (bit 1) or a full invalidation (bit 2).
        if ((dirtyFlags & 3) != 0) {


            // A null time zone leaves the description null, and that null is passed to the text
            // adapter.
            if (timeZoneValue != null) {
                    // read timeZone.timezoneDesc
                    timeZoneTimezoneDesc = timeZoneValue.getTimezoneDesc();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.timeZoneText, timeZoneTimezoneDesc);
        }
    }

}

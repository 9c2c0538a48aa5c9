/*
 * Binds a TimeInfo.TimeZone to two text views, choosing the layout from whether the city is empty.
 * With a city, nameText shows area followed by time and offsetText shows the city. Without one,
 * nameText is cleared and offsetText shows area followed by time. setTimeZone sets flag 0,
 * invalidateAll sets flag 1, and executeBindings adds local-only bits to its copy of the flags to
 * choose which values to compute.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

public class TimeZoneBindingImpl extends TimeZoneItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TimeZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views, all reached through binding tags, so no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TimeZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.offsetText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is a full refresh. It replaces any pending flag 0, but both fall under
                // the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.timeZone is accepted. Other ids return false, and a value of another type makes
        // the cast throw.
        if (BR.timeZone == variableId) {
            setTimeZone((TimeInfo.TimeZone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeZone(@Nullable TimeInfo.TimeZone timeZone) {
        // The field is written before flag 0 is set, so the pass reads the new time zone.
        this.mTimeZone = timeZone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeInfo.TimeZone timeZone = this.mTimeZone;
        String offsetTextAsdOffsetOffsetString = null;
        String timeZoneGetCity = null;
        String timeZoneGetArea = null;
        String nameTextAsdCity = null;
        String offsetTextAsdOffsetCity = null;
        boolean cityIsEmpty = false;
        String timeZoneGetTime = null;

        // Either flag 0 or flag 1 triggers a full recompute of both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null timeZone leaves city null. TextUtils.isEmpty counts null as empty, so the
                // no-city layout is used.
                if (timeZone != null) {
                    // read timeZone.city
                    timeZoneGetCity = timeZone.getCity();
                }

                // read TextUtils.isEmpty(timeZone.city)
                cityIsEmpty = TextUtils.isEmpty(timeZoneGetCity);
            // These bits are added only to the local copy, never to mDirtyFlags. They record which
            // branch applies: 0x20 and 0x8 for an empty city, 0x10 and 0x4 for a present city.
            if((dirtyFlags & 0x3L) != 0) {
                if(cityIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cityIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The 0x18 mask covers 0x8 (empty city) and 0x10 (city present), so the area-plus-time
        // string is built on every pass that passed the 0x3 test. For example, area "A" and time
        // "T" give "AT".
        if ((dirtyFlags & 0x18L) != 0) {

                if (timeZone != null) {
                    // read timeZone.area
                    timeZoneGetArea = timeZone.getArea();
                    // read timeZone.time
                    timeZoneGetTime = timeZone.getTime();
                }

                offsetTextAsdOffsetOffsetString = timeZoneGetArea + timeZoneGetTime;
        }
        // Worked case with city "X", area "A" and time "T": cityIsEmpty is false, so nameText gets
        // "AT" and offsetText gets "X".
        if ((dirtyFlags & 0x3L) != 0) {
                // with no city the combined area and time moves to offsetText and nameText is cleared
                nameTextAsdCity = ((cityIsEmpty) ? ("") : (offsetTextAsdOffsetOffsetString));
                offsetTextAsdOffsetCity = ((cityIsEmpty) ? (offsetTextAsdOffsetOffsetString) : (timeZoneGetCity));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set in the same pass, so a city change cannot leave one text from the
            // old layout and one from the new.
            TextViewBindingAdapter.setText(this.nameText, nameTextAsdCity);
            TextViewBindingAdapter.setText(this.offsetText, offsetTextAsdOffsetCity);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeZone
        flag 1 (0x2L): null
    flag mapping end*/
}

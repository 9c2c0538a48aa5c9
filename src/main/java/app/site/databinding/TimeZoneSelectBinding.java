/*
 * Binds the open-site date and time screen to an OpenSiteGuideViewModel held as dateTime. Two
 * observables in the model are watched: the dstFlag ObservableField in local slot 0 and the
 * LiveData from getBinUniTimeLiveData() in slot 1. onFieldChange turns their changes into flags
 * 0x1 and 0x2, setDateTime sets 0x4 and invalidateAll sets 0x8. executeBindings then reads and
 * clears the flags and recomputes only what depends on them: the time zone cell's visibility from
 * the feature check and dstFlag, and the summary cell's visibility from the LiveData value.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.config3.StatusCodes;
import com.velrotia.app.site.R;

public class TimeZoneSelectBinding extends OpenSiteDateTimeSetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id into slots 3 to 8; slots 0 to 2 hold the three tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.hm_time_zone_select_title, 3); sViewsWithIds.put(R.id.hm_time_zone_select_datetime, 4); sViewsWithIds.put(R.id.hm_time_zone_select_local, 5); sViewsWithIds.put(R.id.hm_time_zone_select_date, 6); sViewsWithIds.put(R.id.hm_time_zone_select_time, 7); sViewsWithIds.put(R.id.hm_time_zone_select_submit, 8); }

    public TimeZoneSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TimeZoneSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used by updateRegistration(0, ...) and
        // updateLiveDataRegistration(1, ...).
        super(bindingComponent, root, 2
              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[6]

              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[4]

              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[1]

              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[5]

              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

              , (com.velrotia.jalrevia.button.DPButton) bindings[8]

              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[7]

              , (com.velrotia.jalrevia.list.DPContentTitleView) bindings[3]

              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[2]
            );
        this.timeZoneCell.setTag(null);
        this.root.setTag(null);
        this.summaryCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xe and 0xd, so the first pass evaluates both the
                // summary branch and the time zone branch.
                mDirtyFlags = 0x8L;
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
        // Only StatusCodes.CODE_258 is handled; a non-null value must be an
        // OpenSiteGuideViewModel, or the cast throws ClassCastException.
        if (app.config3.StatusCodes.CODE_258 == variableId) {
            setDateTime((app.viewmodel.OpenSiteGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateTime(@Nullable app.viewmodel.OpenSiteGuideViewModel dateTime) {
        this.mDateTime = dateTime;
        synchronized(this) {
            // 0x4 sits in both masks, so a new model moves the LiveData observer to that model,
            // and moves the dstFlag observer too when the feature check passes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.config3.StatusCodes.CODE_258);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is dstFlag and slot 1 is the LiveData, matching the registration calls in
        // executeBindings; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeDateTimeBinUniTimeLiveData((LiveData) object, fieldId);
        }
        return onChangeDateTimeDstFlag((ObservableField) object, fieldId);
    }

    private boolean onChangeDateTimeDstFlag(ObservableField<Boolean> dateTimeDstFlag, int fieldId) {
        // Only fieldId StatusCodes.CODE_0 sets the flag and reports a change; other ids leave the
        // flags untouched.
        if (fieldId == StatusCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDateTimeBinUniTimeLiveData(LiveData<Boolean> dateTimeBinUniTimeLiveData, int fieldId) {
        // Same rule as for dstFlag, but marking 0x2, so only the summary branch reruns.
        if (fieldId == StatusCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dateTimeIsTimeZoneFeatureSupport = false;
        int timeZoneCellVisibilityInt = 0;
        boolean dateTimeIsDaylightSaving = false;
        boolean dateTimeBinUniTimeLiveDataBinUnixTime = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dateTimeBinUniTimeLiveData = null;
        app.viewmodel.OpenSiteGuideViewModel dateTime = this.mDateTime;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xe means LiveData, model or all. A null model registers null in slot 1, which
            // drops any earlier observer, and safeUnbox turns a null value into false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dateTime != null) {
                        // read dateTime.getBinUniTimeLiveData()
                        dateTimeBinUniTimeLiveData = dateTime.getBinUniTimeLiveData();
                    }
                updateLiveDataRegistration(1, dateTimeBinUniTimeLiveData);


                    // read safeUnbox(dateTime.getBinUniTimeLiveData().getValue())
                    dateTimeBinUniTimeLiveDataBinUnixTime = androidx.databinding.ViewDataBinding.safeUnbox(dateTimeBinUniTimeLiveData != null ? dateTimeBinUniTimeLiveData.getValue() : null);
            }

            // Mask 0xd means dstFlag, model or all. The feature check result selects flag 0x80
            // (supported) or 0x40, and only 0x80 leads to reading dstFlag below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dateTime != null) {
                        // read dateTime.isTimeZoneFeatureSupported()
                        dateTimeIsTimeZoneFeatureSupport = dateTime.isTimeZoneFeatureSupported();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dateTimeIsTimeZoneFeatureSupport) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // dstFlag is read and observed only when the feature is supported; otherwise slot 0 is
        // left as it was in this pass.
        if ((dirtyFlags & 0x80L) != 0) {


                androidx.databinding.ObservableField<java.lang.Boolean> dateTimeDstFlag = null;
                if (dateTime != null) {
                    // read dateTime.dstFlag
                    dateTimeDstFlag = dateTime.dstFlag;
                }
                updateRegistration(0, dateTimeDstFlag);


                // read safeUnbox(dateTime.dstFlag.get())
                dateTimeIsDaylightSaving = androidx.databinding.ViewDataBinding.safeUnbox(dateTimeDstFlag != null ? dateTimeDstFlag.get() : null);
        }

        // The cell shows only when both conditions hold, e.g. feature supported with dstFlag true
        // gives VISIBLE, supported with dstFlag null gives GONE through safeUnbox, and unsupported
        // gives GONE whatever dstFlag holds.
        if ((dirtyFlags & 0xdL) != 0) {

                // read dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false
                if (!dateTimeIsTimeZoneFeatureSupport) {
                    dateTimeIsDaylightSaving = false;
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dateTimeIsDaylightSaving) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false ? View.VISIBLE : View.GONE
                timeZoneCellVisibilityInt = dateTimeIsDaylightSaving ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Applied under the same 0xd mask, so a LiveData-only change leaves the time zone cell
            // as it was.
            this.timeZoneCell.setVisibility(timeZoneCellVisibilityInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The summary cell follows the unboxed LiveData value; a dstFlag-only change (0x1)
            // skips this call.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.summaryCell, dateTimeBinUniTimeLiveDataBinUnixTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateTime.dstFlag
        flag 1 (0x2L): dateTime.binUniTimeLiveData
        flag 2 (0x4L): dateTime
        flag 3 (0x8L): null
        flag 4 (0x10L): dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false ? View.VISIBLE : View.GONE
        flag 5 (0x20L): dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false ? View.VISIBLE : View.GONE
        flag 6 (0x40L): dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false
        flag 7 (0x80L): dateTime.isTimeZoneFeatureSupported() ? safeUnbox(dateTime.dstFlag.get()) : false
    flag mapping end*/
}

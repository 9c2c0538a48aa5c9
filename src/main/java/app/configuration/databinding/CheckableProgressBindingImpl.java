/*
 * Binds one checkable station row. A bean supplies the title, hint, warning, a check status code
 * and an observable progress value, and a separate boolean says whether the row is checked.
 * Setters and the progress observer only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes values only to views
 * whose inputs changed. The status code picks which widgets show: 2 ticks the check box, -1 shows
 * it unticked with any warning, and 1 shows either the plain bar or the ring indicator, depending
 * on the checked flag.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import databindingvariables.BR2;

/**
 * StartupWithProgressBinding implementation
 */
public class CheckableProgressBindingImpl extends StartupWithProgressBinding {

    /**
     * No included layouts are used, so mapBindings locates all eight views through their binding
     * tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;

    /**
     * These views are kept only in this subclass, taken from slots 0, 3 and 7 of the mapped array;
     * the base class holds the other five.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final CheckedTextView checkedView;

    static {
        // No view is found by resource ID alone, so this map stays null.
        viewIds = null;
    }

    public CheckableProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are collected from the inflated tree into an array by index, which the next
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public CheckableProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the station's progress, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            ,(HwProgressBar) bindings[6]
            ,(HwProgressIndicator) bindings[5]
            ,(TextView) bindings[4]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            );
        // The layout tags only served mapBindings to locate these views and are cleared once the
        // views are held in fields.
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHint = (TextView) bindings[3];
        this.tvHint.setTag(null);
        this.checkedView = (CheckedTextView) bindings[7];
        this.checkedView.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleText.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from the
        // view.
        setRootTag(root);
        // Runs last so the first pass binds every view with all fields already assigned.
        invalidateAll();
    }

    /**
     * Bits are 0x1 for the progress observable, 0x2 for station set, 0x4 for checked set and 0x8
     * for a full refresh; bits from 0x10 up only ever live in the local copy inside
     * executeBindings. The field starts at -1, and this replaces it with 0x8 alone, which still
     * passes the 0xa, 0xb and 0xe masks that gate every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters write under, so a partly updated long is never
        // seen.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable IDs from layout or adapter code to the typed setters, and returns
     * false for any ID this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.item == variableId) {
            setStation((OpenSiteStationCheckableBean) variable);
        }
        else if (BR2.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        // The value is stored before bit 0x4 is set, so the scheduled pass reads the new mChecked.
        // requestRebind schedules executeBindings rather than running it here.
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.checked);
        super.requestRebind();
    }

    @Override
    public void setStation(@Nullable OpenSiteStationCheckableBean station) {
        // Bit 0x2 forces every station-derived value and the progress registration to be
        // recomputed on the next pass.
        this.mStation = station;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other ID returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
        case 0: {
            return onProgressChanged((ObservableInt) object, fieldId);
        }
        }
        return false;
    }
    private boolean onProgressChanged(ObservableInt progress, int fieldId) {
        // A whole-object notice (BR2._all) marks progress dirty and returns true so a rebind
        // follows; other field IDs are ignored.
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes that arrive while
        // binding runs set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one station and one
        // checked value.
        OpenSiteStationCheckableBean station = this.mStation;
        String warningMsg = null;
        String title = null;
        Integer checkStatus = null;
        String hintInChecking = null;
        boolean checkedInt1 = this.mChecked;
        boolean checkedInt0 = false;
        String progressInteger7 = null;
        boolean checkedAndCheckingBoolean8 = false;
        boolean clickInGroupInCheckingGetCheckStatusInt1 = false;
        boolean hintVisibilityHintTextVISIBLE = false;
        boolean stationCheckStatusInt = false;
        boolean checkedBackgroundBoolean10 = false;
        int station5 = 0;
        boolean clickInGroupInCheckingInt1 = false;
        boolean visibility = false;
        boolean hintTextHintTextVISIBLEHintTextGONE = false;
        boolean checkBoxCheckStatusInt2CheckBoxVISIBLECheckBoxINVISIBLE = false;
        boolean checkedAndChecking = false;
        int stationProgressInteger8 = 0;
        boolean hintInCheckingOrClickInGroupInCheckingInt1 = false;
        // 0xb covers progress, station and full refresh, each of which needs the percentage
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null station every value stays null, and the null status unboxes to 0,
                // which matches none of 2, -1 or 1. So the check box, warning, hint and both
                // progress views all end up hidden.
                if (station != null) {
                    warningMsg = station.getWarningMsg();
                    title = station.getTitle();
                    checkStatus = station.getCheckStatus();
                    hintInChecking = station.getHintInChecking();
                }
                station5 = ViewDataBinding.safeUnbox(checkStatus);
                stationCheckStatusInt = TextUtils.isEmpty(hintInChecking);
                // Status 2 ticks the check box, status -1 shows it unticked with the warning, and
                // both make it visible; the negated empty test records whether a hint exists.
                checkedBackgroundBoolean10 = station5 == 2;
                clickInGroupInCheckingInt1 = station5 == -1;
                hintInCheckingOrClickInGroupInCheckingInt1 = !stationCheckStatusInt;
                // These bits exist only in the local copy; they record which branch each condition
                // took, so later sections can test them, such as 0x2000 for status -1 and 0x80 for
                // a non-empty hint.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (checkedBackgroundBoolean10) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (clickInGroupInCheckingInt1) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (hintInCheckingOrClickInGroupInCheckingInt1) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // Registering again on each pass moves the observer to the new station's ObservableInt
            // when the station changes; with no progress object the value falls back to 0.
            ObservableInt progress = null;
            if (station != null) {
                progress = station.getProgress();
            }
            updateRegistration(0, progress);
            if (progress != null) {
                stationProgressInteger8 = progress.get();
            }
            // For example, progress 42 gives "42%" for titleText, and a missing progress gives
            // "0%".
            progressInteger7 = stationProgressInteger8 + "%";
        }
        // 0xe covers station, checked and full refresh, since the checked state decides which
        // progress widget may show. Exactly one of 0x20 (checked) or 0x200 (not checked) ends up
        // set.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                if (checkedInt1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            checkedInt0 = !checkedInt1;
            if ((dirtyFlags & 0xeL) != 0) {
                if (checkedInt0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // This mask is always reached after the 0xe block ran, and also when the hint is
        // non-empty. The status is read from the station again, not from checkStatus, because a
        // checked-only change skips the block that fills that local.
        if ((dirtyFlags & 0x2a0L) != 0) {
            hintVisibilityHintTextVISIBLE = ViewDataBinding.safeUnbox(station != null ? station.getCheckStatus() : checkStatus) == 1;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            checkBoxCheckStatusInt2CheckBoxVISIBLECheckBoxINVISIBLE = checkedBackgroundBoolean10 || clickInGroupInCheckingInt1;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            hintTextHintTextVISIBLEHintTextGONE = !TextUtils.isEmpty(warningMsg);
        }
        // With status 1 and checked, the ring indicator and its percentage text are turned on;
        // with status 1 and not checked, only the plain bar is; any other status turns all three
        // off.
        if ((dirtyFlags & 0xeL) != 0) {
            if (checkedInt1) {
                checkedAndChecking = hintVisibilityHintTextVISIBLE;
            }
            if (checkedInt0) {
                checkedAndCheckingBoolean8 = hintVisibilityHintTextVISIBLE;
            }
        }
        // The hint shows only when it has text and the status is 1. The warning shows only for
        // status -1 with non-empty text, so status -1 with an empty warning still hides valueText.
        if ((dirtyFlags & 0xaL) != 0) {
            if (hintInCheckingOrClickInGroupInCheckingInt1) {
                clickInGroupInCheckingGetCheckStatusInt1 = hintVisibilityHintTextVISIBLE;
            }
            if (clickInGroupInCheckingInt1) {
                visibility = hintTextHintTextVISIBLEHintTextGONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.progressBar, checkedAndCheckingBoolean8);
            AppBindingAdapter.bindVisibleOrInvisible(this.progressIndicator, checkedAndChecking);
            AppBindingAdapter.bindVisibleOrInvisible(this.titleText, checkedAndChecking);
        }
        // These views all read station values, so they are refreshed only on a station change or
        // full refresh, never on a checked-only or progress-only change.
        if ((dirtyFlags & 0xaL) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.tvHint, clickInGroupInCheckingGetCheckStatusInt1);
            TextViewBindingAdapter.setText(this.tvHint, hintInChecking);
            AppBindingAdapter.bindVisibleOrInvisible(this.checkedView, checkBoxCheckStatusInt2CheckBoxVISIBLECheckBoxINVISIBLE);
            this.checkedView.setChecked(checkedBackgroundBoolean10);
            TextViewBindingAdapter.setText(this.unitText, title);
            AppBindingAdapter.bindVisibleOrGone(this.valueText, visibility);
            TextViewBindingAdapter.setText(this.valueText, warningMsg);
        }
        // A progress-only change (0x1) reaches just this block, updating the indicator and its
        // text without touching any visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            this.progressIndicator.setProgress(stationProgressInteger8);
            TextViewBindingAdapter.setText(this.titleText, progressInteger7);
        }
    }
}

/*
 * Binds one battery list row: a device name, up to three signal readings picked by an index list,
 * a status colour and marker driven by the first reading, and a selection highlight. Each setter
 * stores its value, sets its dirty bit under the instance lock and requests a rebind.
 * executeBindings later snapshots and clears the bits, derives every view value and writes only
 * the views whose inputs changed. The size of the index list decides which of the three text views
 * are shown, and its entries are signal ids passed to the battery data lookups. Bits above 0x8 are
 * local to one executeBindings call and record which branch each derived value took.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.monitor.generated.MonitorCodes;
import app.monitor.util.ColorAlphaUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import java.util.List;

public class BatteryMonitorItemBindingImpl extends BatteryListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline is found by id, at slot 6 of the seven-slot bindings array; the other
     * views are found through layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Dirty Flag: 0x1 batteryData, 0x2 indexList, 0x4 selected, 0x8 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into a seven-element array (slots 0 to 6) and hands it to the
     * second constructor.
     */
    public BatteryMonitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Casts the mapped slots to their view types for the parent, clears the tags used for mapping,
     * marks the root as bound, then schedules a first full bind.
     */
    public BatteryMonitorItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        this.temperatureView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings write every view, including the
        // temperature marker style, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; every mask in executeBindings
            // includes 0x8, so all views are rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated id; an unknown id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (MonitorCodes.CODE_17 == variableId) {
            setBatteryData((LiBatteryMonitorData) variable);
        } else if (MonitorCodes.CODE_214 == variableId) {
            setIndexList((List<Integer>) variable);
        } else if (MonitorCodes.CODE_128 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the property id, then request a rebind; setSelected and setIndexList differ
     * only in bit (0x4, 0x2) and id.
     */
    @Override
    public void setBatteryData(@Nullable LiBatteryMonitorData BatteryData) {
        this.mBatteryData = BatteryData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_17);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_128);
        super.requestRebind();
    }

    @Override
    public void setIndexList(@Nullable List<Integer> IndexList) {
        this.mIndexList = IndexList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this bind sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiBatteryMonitorData batteryData = this.mBatteryData;
        List<Integer> indexList = this.mIndexList;
        Boolean selected = this.mSelected;
        // The device name is read only when data or a full rebind is pending (mask 0x9); otherwise
        // it stays null and the title is not written.
        String batteryDataDevName = (dirtyFlags & 0x9L) != 0L && batteryData != null ? batteryData.getDevName() : null;
        // 0xb covers battery data, index list and full rebind, any of which can change the signal
        // texts shown.
        long indexDirty = dirtyFlags & 0xbL;
        boolean indexListSizeGt0;
        boolean indexListSizeGt1;
        boolean indexListSizeGt2;
        if (indexDirty != 0L) {
            int indexListSize;
            if (indexList != null) {
                indexListSize = indexList.size();
            } else {
                // A null list counts as empty, so all three rows are hidden and no get call runs.
                indexListSize = 0;
            }
            indexListSizeGt1 = indexListSize > 1;
            indexListSizeGt2 = indexListSize > 2;
            indexListSizeGt0 = indexListSize > 0;
            // Local bits record each size test: 0x80 or 0x40 for a second entry, 0x200 or 0x100
            // for a third, 0x8820 or 0x4410 for a first. Later steps read only 0x80, 0x200 and
            // 0x8820, so an index is fetched only when the list is long enough. Example: two ids
            // set 0x80, 0x100 and 0x8820, so get(0) and get(1) run but get(2) does not.
            if (indexDirty != 0L) {
                if (indexListSizeGt1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                if (indexListSizeGt2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                if (indexListSizeGt0) {
                    // 0x8820 joins 0x8000 (status test), 0x800 (marker test) and 0x20 (first value
                    // text), each checked separately below.
                    dirtyFlags |= 0x8820L;
                } else {
                    dirtyFlags |= 0x4410L;
                }
            }
        } else {
            indexListSizeGt0 = false;
            indexListSizeGt1 = false;
            indexListSizeGt2 = false;
        }

        // 0xc covers selection and full rebind; when neither is pending the background is not
        // written, so the 0 fallback is never applied.
        long selectedDirty = dirtyFlags & 0xcL;
        int rootBackgroundColor;
        if (selectedDirty != 0L) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= selectedValue ? 0x20000L : 0x10000L;
            }
            // Selected rows take the color_007dff resource passed through withAlphaPercent with
            // 10; unselected rows get colour 0, a transparent ARGB int.
            if (selectedValue) {
                rootBackgroundColor = ColorAlphaUtils.withAlphaPercent(
                        ViewDataBinding.getColorFromResource(rootLayout, R.color.color_007dff), 10);
            } else {
                rootBackgroundColor = 0;
            }
        } else {
            rootBackgroundColor = 0;
        }

        // The first signal drives the status text, its color and the temperature marker
        boolean statusNormal;
        boolean temperatureVisible;
        String firstValueText;
        if ((dirtyFlags & 0x8820L) != 0L) {
            // A null entry unboxes to 0 through safeUnbox and is used as signal id 0.
            int firstSigId = ViewDataBinding.safeUnbox(indexList != null ? indexList.get(0) : null);
            if ((dirtyFlags & 0x8800L) != 0L) {
                float firstSigValue;
                if (batteryData != null) {
                    firstSigValue = batteryData.getSigFloatValueBySigId(firstSigId);
                } else {
                    firstSigValue = 0.0F;
                }
                // Worked numbers: a reading of 72.5 gives statusNormal true and hides the marker;
                // 30 gives false and shows it; exactly 50 makes both false. With no battery data
                // the reading is 0, so the marker shows.
                statusNormal = (dirtyFlags & 0x8000L) != 0L && firstSigValue > 50.0F;
                temperatureVisible = (dirtyFlags & 0x800L) != 0L && firstSigValue < 50.0F;
            } else {
                temperatureVisible = false;
                statusNormal = false;
            }
            // The shown text comes from getSigStrValueUnitBySigId, not from the float reading used
            // for the thresholds.
            if ((dirtyFlags & 0x20L) != 0L && batteryData != null) {
                firstValueText = batteryData.getSigStrValueUnitBySigId(firstSigId);
            } else {
                firstValueText = null;
            }
        } else {
            temperatureVisible = false;
            statusNormal = false;
            firstValueText = null;
        }

        String secondValueText;
        // 0x80 is set only when the list has at least two entries, so get(1) runs only then; 0x200
        // below likewise needs three.
        if ((dirtyFlags & 0x80L) != 0L) {
            int secondSigId = ViewDataBinding.safeUnbox(indexList != null ? indexList.get(1) : null);
            if (batteryData != null) {
                secondValueText = batteryData.getSigStrValueUnitBySigId(secondSigId);
            } else {
                secondValueText = null;
            }
        } else {
            secondValueText = null;
        }

        String thirdValueText;
        if ((dirtyFlags & 0x200L) != 0L) {
            int thirdSigId = ViewDataBinding.safeUnbox(indexList != null ? indexList.get(2) : null);
            if (batteryData != null) {
                thirdValueText = batteryData.getSigStrValueUnitBySigId(thirdSigId);
            } else {
                thirdValueText = null;
            }
        } else {
            thirdValueText = null;
        }

        long textDirty = dirtyFlags & 0xbL;
        int statusTextColor;
        String statusText;
        if (textDirty != 0L) {
            // Rows beyond the list size get empty text, and both status flags are forced false for
            // an empty list.
            statusText = indexListSizeGt0 ? firstValueText : "";
            if (!indexListSizeGt1) {
                secondValueText = "";
            }
            if (!indexListSizeGt2) {
                thirdValueText = "";
            }
            if (!indexListSizeGt0) {
                temperatureVisible = false;
            }
            if (!indexListSizeGt0) {
                statusNormal = false;
            }
            if (textDirty != 0L) {
                dirtyFlags |= statusNormal ? 0x2000L : 0x1000L;
            }
            // Normal status uses color_333; anything else, including an empty list or missing
            // data, uses color_FA2A2D.
            statusTextColor = ViewDataBinding.getColorFromResource(statusView,
                    statusNormal ? R.color.color_333 : R.color.color_FA2A2D);
        } else {
            statusTextColor = 0;
            temperatureVisible = false;
            statusText = null;
            secondValueText = null;
            thirdValueText = null;
        }

        // Each write block is gated by the mask of the inputs it depends on, so a change to one
        // input leaves unrelated views untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, batteryDataDevName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, thirdValueText);
            TextViewBindingAdapter.setText(this.labelView, secondValueText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setTextColor(statusTextColor);
            AppBindingAdapter.bindVisibleOrGone(this.temperatureView, temperatureVisible);
        }
        // Visibility depends only on list size, so it is rewritten on list changes or full rebinds
        // (0xa), not when only the battery data changes.
        if ((dirtyFlags & 0xaL) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.valueView, indexListSizeGt2);
            AppBindingAdapter.bindVisibleOrGone(this.labelView, indexListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.statusView, indexListSizeGt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        // The marker's drawable style has fixed arguments, so it is applied only on the full
        // rebind from invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            android.widget.TextView temperatureView = this.temperatureView;
            AppBindingAdapter.bindDrawableStyle(temperatureView,
                    ViewDataBinding.getColorFromResource(temperatureView, R.color.color_FA2A2D),
                    null, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
        }
    }
}

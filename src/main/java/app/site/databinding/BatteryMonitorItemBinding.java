/*
 * Binds one battery-monitor row: a power flag, a battery data object and a list of signal ids set
 * the row tint, the device name and up to three signal value texts. Each setter stores its value,
 * sets a dirty bit (1 power, 2 battery data, 4 signal ids) and requests a rebind. executeBindings
 * takes and clears the dirty mask under the lock, works out the values, and updates only the views
 * whose inputs changed. Bit 8, set by invalidateAll, is in every mask that gets checked, so it
 * forces a full refresh.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import java.util.List;

import app.monitor.util.ColorAlphaUtils;
import app.config3.StatusCodes;

public class BatteryMonitorItemBinding extends MonitorItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first binding pass; the
     * constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        // The guide_line view fills slot 5 of the six-slot array that mapBindings builds; slot 0
        // is the root and slots 1 to 4 are the bound text views.
        sViewsWithIds.put(R.id.guide_line, 5);
    }

    public BatteryMonitorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BatteryMonitorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: 1 is the device name, 2 the first value, 3 the second, 4 the
        // third and 5 the guideline, passed in the order the base constructor expects.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (Guideline) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.devNameView.setTag(null);
        this.sigValue3View.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sigValue2View.setTag(null);
        this.sigValue1View.setTag(null);
        this.setRootTag(root);
        // Sets bit 8 so the first pass fills every view, even if no variable is ever set.
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a setter that runs during
            // binding sets a new bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean powerOn = this.powerOn;
        LiBatteryMonitorData batteryData = this.batteryData;
        List<Integer> sigIds = this.sigIds;

        // Mask 9 is power (1) or full refresh (8); only then is the background recomputed.
        long powerOnDirtyFlags = dirtyFlags & 9L;
        int firstSigId = 0;
        int backgroundColor;
        if (powerOnDirtyFlags != 0L) {
            // safeUnbox turns a null powerOn into false, so a missing flag gives the untinted
            // background.
            boolean isPowerOn = ViewDataBinding.safeUnbox(powerOn);
            if (powerOnDirtyFlags != 0L) {
                // Bits 8192 and 4096 record which branch was taken; nothing later in this method
                // reads them.
                dirtyFlags |= isPowerOn ? 8192L : 4096L;
            }

            if (isPowerOn) {
                // Light tint of the primary blue as the row background
                backgroundColor = ColorAlphaUtils.withAlphaPercent(ViewDataBinding.getColorFromResource(this.mboundView0, R.color.color_007dff), 10);
            } else {
                // A color of 0 is fully transparent, so a row that is not powered shows no tint.
                backgroundColor = 0;
            }
        } else {
            backgroundColor = 0;
        }

        // The name is read only when battery data (2) or everything (8) changed; null battery data
        // gives null text.
        String devName = (dirtyFlags & 10L) != 0L && batteryData != null ? batteryData.getDevName() : null;

        long sigIdsDirtyFlags = dirtyFlags & 14L;
        boolean sigIdsSizeGreaterThan2;
        boolean sigIdsSizeGreaterThan1;
        boolean sigIdsSizeGreaterThan0;
        if (sigIdsDirtyFlags != 0L) {
            int sigIdsSize;
            // A null list counts as size 0, which hides all three value views.
            if (sigIds != null) {
                sigIdsSize = sigIds.size();
            } else {
                sigIdsSize = 0;
            }

            sigIdsSizeGreaterThan1 = sigIdsSize > 1;
            sigIdsSizeGreaterThan0 = sigIdsSize > 0;
            sigIdsSizeGreaterThan2 = sigIdsSize > 2;

            if (sigIdsDirtyFlags != 0L) {
                dirtyFlags = sigIdsSizeGreaterThan1 ? dirtyFlags | 2048L : dirtyFlags | 1024L;
            }

            if ((dirtyFlags & 14L) != 0L) {
                // 160 is 32 plus 128, the bits for the first value's text and colour lookups; both
                // need index 0. 80 marks the empty case.
                dirtyFlags = sigIdsSizeGreaterThan0 ? dirtyFlags | 160L : dirtyFlags | 80L;
            }

            if ((dirtyFlags & 14L) != 0L) {
                // Bit 32768 guards the sigIds.get(2) lookup for the third value.
                dirtyFlags = sigIdsSizeGreaterThan2 ? dirtyFlags | 32768L : dirtyFlags | 16384L;
            }
        } else {
            sigIdsSizeGreaterThan2 = false;
            sigIdsSizeGreaterThan1 = false;
            sigIdsSizeGreaterThan0 = false;
        }

        if ((dirtyFlags & 160L) != 0L) {
            firstSigId = ViewDataBinding.safeUnbox(sigIds != null ? sigIds.get(0) : null);
        }

        long secondSigIdFlags = dirtyFlags & 2048L;
        int secondSigId = secondSigIdFlags != 0L ? ViewDataBinding.safeUnbox(sigIds != null ? sigIds.get(1) : null) : 0;

        String firstValue;
        String secondValue;
        int firstValueAbove50;
        // 34976 is 32768, 2048, 128 and 32 combined: any value lookup is needed.
        if ((dirtyFlags & 34976L) != 0L) {
            // A value above 50 gives 1. For example, 62.5 gives 1, but 50.0 gives 0, and so does
            // missing battery data, which reads as 0.0.
            firstValueAbove50 = (dirtyFlags & 128L) != 0L
                    && (batteryData != null ? batteryData.getSigFloatValueBySigId(firstSigId) : 0.0f) > 50.0f ? 1 : 0;
            firstValue = (dirtyFlags & 32L) != 0L && batteryData != null ? batteryData.getSigStrValueUnitBySigId(firstSigId) : null;
            secondValue = secondSigIdFlags != 0L && batteryData != null ? batteryData.getSigStrValueUnitBySigId(secondSigId) : null;
        } else {
            secondValue = null;
            firstValue = null;
            firstValueAbove50 = 0;
        }

        String thirdValue;
        if ((dirtyFlags & 32768L) != 0L) {
            int thirdSigId = ViewDataBinding.safeUnbox(sigIds != null ? sigIds.get(2) : null);
            if (batteryData != null) {
                thirdValue = batteryData.getSigStrValueUnitBySigId(thirdSigId);
            } else {
                thirdValue = null;
            }
        } else {
            thirdValue = null;
        }

        long textDirtyFlags = dirtyFlags & 14L;
        int firstValueColor;
        String firstValueText;
        if (textDirtyFlags != 0L) {
            // Slots past the list size get an empty string, so the text set on an earlier pass
            // does not stay on screen.
            firstValueText = !sigIdsSizeGreaterThan0 ? "" : firstValue;
            if (!sigIdsSizeGreaterThan0) {
                firstValueAbove50 = 0;
            }
            if (!sigIdsSizeGreaterThan1) {
                secondValue = "";
            }
            if (!sigIdsSizeGreaterThan2) {
                thirdValue = "";
            }

            if (textDirtyFlags != 0L) {
                // Bits 512 and 256 only record the colour branch; nothing later reads them.
                dirtyFlags = firstValueAbove50 != 0 ? dirtyFlags | 512L : dirtyFlags | 256L;
            }

            // The first value is shown in dp_color_primary above 50 and in color_FA2A2D otherwise,
            // including when there is no first id.
            firstValueColor = ViewDataBinding.getColorFromResource(this.sigValue1View,
                    firstValueAbove50 != 0 ? R.color.dp_color_primary : R.color.color_FA2A2D);
        } else {
            firstValueText = null;
            secondValue = null;
            firstValueColor = 0;
            thirdValue = null;
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.devNameView, devName);
        }

        // Visibility depends only on the list size, so mask 12 (ids or full refresh) leaves it
        // alone when only the battery data changes.
        if ((dirtyFlags & 12L) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.sigValue3View, sigIdsSizeGreaterThan2);
            AppBindingAdapter.bindVisibleOrGone(this.sigValue2View, sigIdsSizeGreaterThan1);
            AppBindingAdapter.bindVisibleOrGone(this.sigValue1View, sigIdsSizeGreaterThan0);
        }

        // All texts are rewritten when the battery data, the ids or everything changed, since each
        // value depends on both the data and the ids.
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.sigValue3View, thirdValue);
            TextViewBindingAdapter.setText(this.sigValue2View, secondValue);
            TextViewBindingAdapter.setText(this.sigValue1View, firstValueText);
            this.sigValue1View.setTextColor(firstValueColor);
        }

        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    /**
     * Returns false for an id it does not handle. The casts throw ClassCastException if a value of
     * the wrong type is passed for a handled id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (StatusCodes.CODE_128 == variableId) {
            setPowerOn((Boolean) variable);
        } else if (StatusCodes.CODE_17 == variableId) {
            setBatteryData((LiBatteryMonitorData) variable);
        } else if (StatusCodes.CODE_214 == variableId) {
            setSigIds((List<Integer>) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBatteryData(@Nullable LiBatteryMonitorData batteryData) {
        this.batteryData = batteryData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(StatusCodes.CODE_17);
        super.requestRebind();
    }

    @Override
    public void setPowerOn(@Nullable Boolean powerOn) {
        this.powerOn = powerOn;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(StatusCodes.CODE_128);
        super.requestRebind();
    }

    @Override
    public void setSigIds(@Nullable List<Integer> sigIds) {
        this.sigIds = sigIds;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(StatusCodes.CODE_214);
        super.requestRebind();
    }
}

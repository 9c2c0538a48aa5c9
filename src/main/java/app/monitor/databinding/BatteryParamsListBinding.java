/*
 * Fills the header of a battery parameter list. Its title is a string resource plus an optional
 * position suffix, and three column labels come from a list of signal names. setPosition and
 * setSigNames store their values, set dirty bits and request a rebind. executeBindings snapshots
 * and clears the bits, recomputes only the parts whose inputs changed, and writes text and
 * visibility. A column with no matching name gets a string resource as its text and is passed
 * false for visibility.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.List;

public class BatteryParamsListBinding extends LiBatteryMonitorBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 视图与id的映射
     */
    @Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the refresh view, slot 1 the title and slots 2 to 4 the three label texts, so
        // these ids take slots 5 to 8 and the count passed to mapBindings is 9.
        sViewsWithIds.put(R.id.fragment, 5);
        sViewsWithIds.put(R.id.guide_line, 6);
        sViewsWithIds.put(R.id.listTitle, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }

    /**
     * Bit 0x1 marks position, 0x2 sigNames and 0x4 a full rebind. Higher bits exist only in the
     * local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    @NonNull public final TextView sohText;
    @NonNull public final TextView socText;
    @NonNull public final TextView batteryCurrentText;

    public BatteryParamsListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public BatteryParamsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (Guideline) bindings[6]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (DPRefreshView) bindings[0]
        );
        this.titleView.setTag(null);
        this.sohText = (TextView) bindings[2];
        this.sohText.setTag(null);
        this.socText = (TextView) bindings[3];
        this.socText.setTag(null);
        this.batteryCurrentText = (TextView) bindings[4];
        this.batteryCurrentText.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, 0x5 for the title and 0x6 for the labels, so a full rebind
            // refreshes everything.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing. A position of another type fails at the
        // Integer cast.
        if (MonitorCodes.position == variableId) {
            setPosition((Integer) variable);
        } else if (MonitorCodes.sigNames == variableId) {
            setSigNames((List<String>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a position set during a bind is
            // kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.position);
        super.requestRebind();
    }

    @Override
    public void setSigNames(@Nullable List<String> sigNames) {
        this.sigNames = sigNames;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.sigNames);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = this.position;
        List<String> sigNames = this.sigNames;
        boolean posGt0 = false;

        if ((dirtyFlag & 0x5L) != 0) {
            // safeUnbox turns a null position into 0, so null, 0 and negative positions all leave
            // posGt0 false.
            posGt0 = ViewDataBinding.safeUnbox(position) > 0;
            if ((dirtyFlag & 0x5L) != 0) {
                if (posGt0) {
                    // 0x40 means the suffix text is needed and 0x20 that it is not. Only 0x40 is
                    // tested later.
                    dirtyFlag |= 0x40L;
                } else {
                    dirtyFlag |= 0x20L;
                }
            }
        }

        boolean sigNamesSizeGt0 = false;
        boolean sigNamesSizeGt1 = false;
        boolean sigNamesSizeGt2 = false;

        // Example: sigNames ["A", "B"] has size 2. sohText gets "A" (bit 0x400), socText gets "B"
        // (bit 0x10), and batteryCurrentText takes bit 0x80 and its fallback resource.
        if ((dirtyFlag & 0x6L) != 0) {
            int sigNamesSize = 0;
            if (sigNames != null) {
                sigNamesSize = sigNames.size();
            }
            sigNamesSizeGt0 = sigNamesSize > 0;
            sigNamesSizeGt2 = sigNamesSize > 2;
            sigNamesSizeGt1 = sigNamesSize > 1;
            if ((dirtyFlag & 0x6L) != 0) {
                if (sigNamesSizeGt0) {
                    dirtyFlag |= 0x400L;
                } else {
                    dirtyFlag |= 0x200L;
                }
            }
            if ((dirtyFlag & 0x6L) != 0) {
                if (sigNamesSizeGt2) {
                    dirtyFlag |= 0x100L;
                } else {
                    dirtyFlag |= 0x80L;
                }
            }
            if ((dirtyFlag & 0x6L) != 0) {
                if (sigNamesSizeGt1) {
                    dirtyFlag |= 0x10L;
                } else {
                    dirtyFlag |= 0x8L;
                }
            }
        }

        String positionText = null;
        if ((dirtyFlag & 0x40L) != 0) {
            // Example: position 3 gives the suffix "(3)".
            positionText = "(" + position + ")";
        }

        String sigName2 = null;
        String sigName0 = null;
        String sigName1 = null;
        // Each get runs only when its branch bit shows the index exists, so a short or null list
        // never causes an out-of-range read.
        if ((dirtyFlag & 0x100L) != 0 && sigNames != null) {
            sigName2 = sigNames.get(2);
        }
        if ((dirtyFlag & 0x400L) != 0 && sigNames != null) {
            sigName0 = sigNames.get(0);
        }
        if ((dirtyFlag & 0x10L) != 0 && sigNames != null) {
            sigName1 = sigNames.get(1);
        }

        // Missing names are replaced by string resources. Each resource is read from the view that
        // will show it.
        if ((dirtyFlag & 0x6L) != 0) {
            if (!sigNamesSizeGt1) {
                sigName1 = this.socText.getResources().getString(R.string.soc);
            }
            if (!sigNamesSizeGt2) {
                sigName2 = this.batteryCurrentText.getResources().getString(R.string.battery_current);
            }
            if (!sigNamesSizeGt0) {
                sigName0 = this.sohText.getResources().getString(R.string.soh);
            }
        } else {
            // These nulls never reach a view, because the block that sets label text also requires
            // 0x6.
            sigName1 = null;
            sigName2 = null;
            sigName0 = null;
        }

        String titleText = null;
        if ((dirtyFlag & 0x5L) != 0) {
            // The suffix is appended with no separator, and an empty suffix leaves the resource
            // text alone.
            String titleSuffix = posGt0 ? positionText : "";
            titleText = this.titleView.getResources().getString(R.string.battery_parameters_list) + titleSuffix;
        }
        if ((dirtyFlag & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlag & 0x6L) != 0) {
            // Each label's visibility follows its own size flag. With a null list, all three are
            // passed false and show their fallback text.
            AppBindingAdapter.bindVisibleOrGone(this.sohText, sigNamesSizeGt0);
            TextViewBindingAdapter.setText(sohText, sigName0);
            AppBindingAdapter.bindVisibleOrGone(this.socText, sigNamesSizeGt1);
            TextViewBindingAdapter.setText(socText, sigName1);
            AppBindingAdapter.bindVisibleOrGone(this.batteryCurrentText, sigNamesSizeGt2);
            TextViewBindingAdapter.setText(batteryCurrentText, sigName2);
        }
    }

}

/*
 * Connects the alarm history layout, including an embedded placeholder layout that has its own
 * binding, to the history screen's bindable values. Dirty bits are 0x2 for placeholder info, 0x10
 * for the empty flag and 0x20 for rebind everything. executeBindings takes and clears them, swaps
 * the visibility of the content and empty-tip layouts from the empty flag, and attaches the
 * default empty and no-network layouts on a full rebind. It then pushes the placeholder info into
 * the child binding and runs the child's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all forward to the child, so the two bindings stay in step.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import app.uikit.databinding.PlaceholderBinding;
import app.monitor.model.LoadingLayout;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

import app.alarm.active.HistoryAlarmListFragment;

public class HistoryListBindingImpl extends HistoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The embedded layout's binding. This parent pushes values into it and runs its bindings at
     * the end of each pass.
     */
    @Nullable
    public final PlaceholderBinding placeholderLayout;

    @NonNull
    public final LinearLayout contentLayout;
    /**
     * This is the layout shown when the empty flag is true; it is a different view from
     * emptyLayout.
     */
    @NonNull
    public final LinearLayout emptyTipLayout;

    public long mDirtyFlags = -1L;

    static {
        // Eleven slots. The include entry at slot 0 says the root contains
        // layout_common_placeholder, and that layout's binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_common_placeholder"}, new int[]{5},
            new int[]{R.layout.layout_common_placeholder});
        sViewsWithIds = new SparseIntArray();
        // Views found by layout id are placed in slots 6 to 10.
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.errorTipView, 6);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.tv_alarm_time_tips, 7);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.rvAlarmList, 9);
        sViewsWithIds.put(com.velrotia.app.alarm.R.id.layout_uikit_empty, 10);
    }

    public HistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven matches the highest slot, 10, that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public HistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (DPWarningTipView) bindings[6]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[9]
            , (DPRefreshView) bindings[8]
            , (TextView) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.placeholderLayout = (PlaceholderBinding) bindings[5];
        // Registers the child with this binding, so a rebind requested by the child is routed
        // through this parent.
        setContainedBinding(this.placeholderLayout);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.emptyTipLayout = (LinearLayout) bindings[4];
        this.emptyTipLayout.setTag(null);
        this.listContainer.setTag(null);
        this.setRootTag(root);
        // Sets 0x20, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits. 0x20 is part of every mask in executeBindings, so
            // nothing is missed. The child is invalidated too, so both bindings redraw on the next
            // pass.
            mDirtyFlags = 0x20L;
        }
        placeholderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the child has bindings still to run, even if this
        // binding's own flags are clear.
        if (placeholderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Five variables are known here; any other id returns false.
        if (alarmbinding.BR2.viewModel == variableId) {
            setViewModel((HistoryAlarmListFragment) variable);
        } else if (alarmbinding.BR2.alarmCountInfo == variableId) {
            setAlarmCountInfo((AlarmCountInfo) variable);
        } else if (alarmbinding.BR2.alarmParam == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else if (alarmbinding.BR2.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (alarmbinding.BR2.emptyVisible == variableId) {
            setEmptyVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryAlarmListFragment viewModel) {
        // Only stores the value. No bit is set, and executeBindings never reads the view model,
        // alarmCountInfo or alarmParam, so these three setters change no view.
        this.mViewModel = viewModel;
    }

    @Override
    public void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo) {
        this.mAlarmCountInfo = alarmCountInfo;
    }

    @Override
    public void setAlarmParam(@Nullable AlarmParam alarmParam) {
        this.mAlarmParam = alarmParam;
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.mPlaceholderInfo = placeholderInfo;
        synchronized (this) {
            // Bit 0x2 gets the new info into the child on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(alarmbinding.BR2.placeholderInfo);
        super.requestRebind();
    }

    @Override
    public void setEmptyVisible(@Nullable Boolean emptyVisible) {
        this.mEmptyVisible = emptyVisible;
        synchronized (this) {
            // Bit 0x10 re-runs the content and empty-tip visibility swap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(alarmbinding.BR2.emptyVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the embedded layout uses the same lifecycle owner as this one.
        placeholderLayout.setLifecycleOwner(lifecycleOwner);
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
        // The fields are read after the flags are cleared, so a later change brings its own bit
        // and pass.
        PlaceholderInfo placeholderInfo = mPlaceholderInfo;
        Boolean emptyVisible = mEmptyVisible;
        int emptyVisibleViewVISIBLEViewGONE = 0;
        int emptyVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox turns null into false. For example, null or FALSE makes contentLayout
            // VISIBLE and emptyTipLayout GONE, while TRUE makes contentLayout GONE and
            // emptyTipLayout VISIBLE.
            boolean androidDatabindingCollectionsSafeUnboxEmptyVisible = ViewDataBinding.safeUnbox(emptyVisible);
            if ((dirtyFlags & 0x30L) != 0) {
                if (androidDatabindingCollectionsSafeUnboxEmptyVisible) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }
            emptyVisibleViewVISIBLEViewGONE = androidDatabindingCollectionsSafeUnboxEmptyVisible ? View.VISIBLE : View.GONE;
            emptyVisibleViewGONEViewVISIBLE = androidDatabindingCollectionsSafeUnboxEmptyVisible ? View.GONE : View.VISIBLE;
        }
        // Runs only on a full rebind, so the empty and no-network layouts are attached once per
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            AppBindingAdapter.bindAttachViewId(this.contentFrame, LoadingLayout.getDefaultEmptyLayout());
            AppBindingAdapter.bindAttachViewId(this.listContainer, LoadingLayout.DEFAULT_NONET_LAYOUT);
        }
        // Mask 0x22 means the placeholder info changed or everything is being rebound. A null
        // value is passed to the child as is.
        if ((dirtyFlags & 0x22L) != 0) {
            this.placeholderLayout.setPlaceholderInfo(placeholderInfo);
        }
        // The two layouts always get opposite values, so exactly one of them is visible after this
        // pass.
        if ((dirtyFlags & 0x30L) != 0) {
            this.contentLayout.setVisibility(emptyVisibleViewGONEViewVISIBLE);
            this.emptyTipLayout.setVisibility(emptyVisibleViewVISIBLEViewGONE);
        }
        // Runs after the setter above so the child shows the info just pushed in. It runs on every
        // pass, including passes where only the empty flag changed.
        executeBindingsOn(placeholderLayout);
    }
}

/*
 * Concrete binding for the monitor-config layout in which two Boolean variables, showActions and
 * showCancel, control the visibility of fab and buttonBar. Each setter stores its value on
 * SiteConfigFragmentBinding, ORs its own dirty bit into mDirtyFlags, notifies its property id and
 * requests a rebind. executeBindings then takes and clears the flags and recomputes only what the
 * dirty bits touch. It applies each visibility both through LoadingLayout.setVisibilityTag and to
 * the view. Slot 3, when present, is wrapped in a ContentEmptyBinding.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.button.DPFloatingActionButton;
import app.monitor.model.LoadingLayout;
import app.config3.StatusCodes;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 监控组态首页MonitorConfigBinding
 */
public class MonitorConfigBinding extends SiteConfigFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentEmptyCard, 3);
        sViewsWithIds.put(R.id.site_hm_monitor_config_contentView, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.rvConfigItem, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }

    /**
     * root layout
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * Bits 0x1 and 0x2 mark showActions and showCancel, and 0x4 marks a full invalidation; bits
     * 0x8 to 0x100 are only ever set on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public MonitorConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] can be null, in which case the base receives null instead of a
        // ContentEmptyBinding.
        super(bindingComponent, root, 0, bindings[3] != null ? ContentEmptyBinding.bind((View) bindings[3]) : null
                , (LinearLayout) bindings[5], (RecyclerView) bindings[6]
                , (ConstraintLayout) bindings[4], (DPFloatingActionButton) bindings[2],
                (DPButton) bindings[7], (LinearLayout) bindings[1],
                (DPButton) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fab.setTag(null);
        this.buttonBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MonitorConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, two more unmapped slots and ids 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowCancel(@Nullable Boolean showCancel) {
        // Bit 0x2 makes the next executeBindings recompute both fab and buttonBar.
        super.showCancel = showCancel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(StatusCodes.CODE_59);
        super.requestRebind();
    }

    @Override
    public void setShowActions(@Nullable Boolean showActions) {
        // Bit 0x1 triggers only the buttonBar path, so fab keeps its current state.
        super.showActions = showActions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_219);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter called during binding marks
        // new work instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showActions = super.showActions;
        Boolean showCancel = super.showCancel;
        boolean showActionsValue = false;
        boolean hideCancel = false;
        int fabVisibility = 0;
        boolean fabVisible = false;
        boolean buttonBarHidden = true;
        int buttonBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into false, so an unset showActions behaves like false and sets
            // bit 0x80.
            showActionsValue = ViewDataBinding.safeUnbox(showActions);
            if ((dirtyFlags & 0x7L) != 0) {
                if (showActionsValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs for a showCancel change or a full invalidation. fab shows exactly when cancel does
        // not: showCancel true gives fabVisibility GONE and fabVisible false.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean showCancelValue = ViewDataBinding.safeUnbox(showCancel);
            if ((dirtyFlags & 0x6L) != 0) {
                if (showCancelValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            hideCancel = !showCancelValue;
            fabVisibility = showCancelValue ? View.GONE : View.VISIBLE;
            fabVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(hideCancel));
        }
        // 0x80 means showActions is false, so hideCancel is needed for buttonBar even when only
        // showActions changed (flags 0x1), a case the block above skips.
        if ((dirtyFlags & 0x80L) != 0) {
            boolean showCancelValue = ViewDataBinding.safeUnbox(showCancel);
            if ((dirtyFlags & 0x6L) != 0) {
                if (showCancelValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            hideCancel = !showCancelValue;
        }
        // Example after invalidateAll with showActions false and showCancel true: hideCancel is
        // false, so buttonBarHidden becomes false and buttonBarVisibility is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // the button bar is hidden while actions are shown, otherwise while cancel is not shown
            if (!showActionsValue) {
                buttonBarHidden = hideCancel;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= buttonBarHidden ? 0x40L : 0x20L;
            }
            buttonBarVisibility = buttonBarHidden ? View.GONE : View.VISIBLE;
        }
        // fab is written only when showCancel changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            LoadingLayout.setVisibilityTag(this.fab, fabVisibility);
            AppBindingAdapter.bindVisibleOrGone(this.fab, fabVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LoadingLayout.setVisibilityTag(this.buttonBar, buttonBarVisibility);
            this.buttonBar.setVisibility(buttonBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids other than CODE_219 and CODE_59 are refused with false and change nothing.
        if (StatusCodes.CODE_219 == variableId) {
            setShowActions((Boolean) value);
        } else if (StatusCodes.CODE_59 == variableId) {
            setShowCancel((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is covered by both the 0x7 and 0x6 masks, so the next executeBindings updates
            // fab and buttonBar.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

/*
 * Connects the active alarm list layout's views to its bindable values and sends a tap on the
 * retry view back to the screen. Dirty state lives in one bit field: 0x10 means rebind everything
 * and 0x1 marks a new view model. executeBindings copies and clears that field under the lock.
 * Only the 0x10 pass touches views: it attaches the default empty and no-network layouts and
 * installs the retry listener. A tap reaches onItemClick through a PositionClickListener;
 * onItemClick reads the current view model at that moment and asks it to reset and refresh.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import app.listener.PositionClickListener;
import app.monitor.model.LoadingLayout;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.views.NestedRecyclerView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

import app.alarm.active.ActiveAlarmListFragment2;

public class ActiveListBindingImpl extends app.alarm.databinding.ActiveListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final View.OnClickListener retryClickListener;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps three layout ids to slots 4, 5 and 6 of the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTipView, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.rvAlarmList, 6);
    }

    public ActiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, which matches the highest index the three-argument
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (DPWarningTipView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (NestedRecyclerView) bindings[6]
            , (DPRefreshView) bindings[5]
            , (TextView) bindings[3]
        );
        // Clears the tags on the views found through binding tags. The root then gets this
        // binding's own tag, so the binding can be looked up from that view later.
        this.fragmentContainer.setTag(null);
        this.loadingContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        // Source id 1 comes back to onItemClick, which ignores it, so the id does not change what
        // a tap does.
        retryClickListener = new PositionClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings installs the empty and no-network layouts
        // and the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending 0x1 bit is dropped. 0x10 is the only bit
            // that executeBindings acts on anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id, so the caller can tell this layout declares no such
        // variable.
        if (alarmbinding.BR2.viewModel == variableId) {
            setViewModel((ActiveAlarmListFragment2) variable);
        } else if (alarmbinding.BR2.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (alarmbinding.BR2.refreshing == variableId) {
            setRefreshing((Boolean) variable);
        } else if (alarmbinding.BR2.errorVisible == variableId) {
            setErrorVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActiveAlarmListFragment2 viewModel) {
        // The field is written before the bit is set, so the pass started by requestRebind sees
        // the new value. onItemClick also reads this field directly.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(alarmbinding.BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        // Only stores the value. executeBindings reads none of placeholderInfo, refreshing or
        // errorVisible, so changing them alters no view here.
        this.mPlaceholderInfo = placeholderInfo;
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        this.mRefreshing = refreshing;
    }

    @Override
    public void setErrorVisible(@Nullable Boolean errorVisible) {
        this.mErrorVisible = errorVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, instead of losing its change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-invalidate bit does work. For example, after setViewModel alone the flags
        // are 0x1, 0x1 & 0x10 is 0, and no view is touched.
        if ((dirtyFlags & 0x10L) != 0) {
            AppBindingAdapter.bindAttachViewId(this.fragmentContainer, LoadingLayout.getDefaultEmptyLayout());
            AppBindingAdapter.bindAttachViewId(this.loadingContainer, LoadingLayout.DEFAULT_NONET_LAYOUT);
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once into a local, so a setViewModel(null) between the check and the
        // call cannot cause a NullPointerException. With no view model, the tap does nothing.
        ActiveAlarmListFragment2 viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.resetAndRefresh();
        }
    }
}

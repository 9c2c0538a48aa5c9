/*
 * Binds a load-more footer to a load state and an adapter; the footer has a progress bar, a
 * message text and an end view. Taps on the message text are routed back to the adapter. setState
 * sets dirty bit 0x1, setAdapter sets 0x2, and invalidateAll sets 0x4. executeBindings shows the
 * progress bar only for LOADING and the message only for ERROR, and attaches the retry listener on
 * a full pass. A tap reaches onPositionClick through the listener made in the constructor, which
 * calls retryLoadMore on the adapter set at that moment.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;

public class LoadingFooterBinding extends LoadMoreViewBinding implements binding.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 3 (the end view) has an id but no expression. Slots 0 to 2 come from layout tags,
        // making four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_endView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Built once in the constructor with callback id 1 and this binding as the callback, so the
     * same instance is attached on every full pass.
     */
    @Nullable
    public final View.OnClickListener retryListener;

    public long mDirtyFlags = -1L;

    /**
     * Binding LoadingFooterBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public LoadingFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 4, sIncludedLayouts, sViewsWithIds));
    }

    public LoadingFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3 as the end view, slot 2 as the message text and slot 1 as the
        // progress bar.
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (TextView) bindings[2],
                (ProgressBar) bindings[1]);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);
        // listeners
        retryListener = new binding.PositionClickListener(this, 1);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies outside both setter bits. It selects the listener attachment and,
            // through mask 0x5, also the visibility update.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.state == variableId) {
            // Casts without a type check, so a value of the wrong type throws ClassCastException.
            // An unknown id returns false.
            setState((LoadMoreAdapter.LoadState2) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((LoadMoreAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LoadMoreAdapter.LoadState2 state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        // notify change
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable LoadMoreAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // No mask in executeBindings tests 0x2, so setting the adapter alone changes no view
            // and is only read later by clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        // notify change
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoadMoreAdapter.LoadState2 _state = mState;
        boolean stateJavaLangObjectERROR2 = false;
        boolean stateJavaLangObjectLOADING0 = false;

        int stateJavaLangObjectERRORViewVISIBLEViewGONE2 = 0;
        int stateJavaLangObjectLOADINGViewVISIBLEViewGONE0 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // read state == LOADING
            stateJavaLangObjectLOADING0 = (_state) == (LoadMoreAdapter.LoadState2.LOADING);
            // read state == ERROR
            stateJavaLangObjectERROR2 = (_state) == (LoadMoreAdapter.LoadState2.ERROR);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= stateJavaLangObjectLOADING0
                        ? 0x40L
                        : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= stateJavaLangObjectERROR2
                        ? 0x10L
                        : 0x8L;
            }

            // read state == LOADING ? View.VISIBLE : View.GONE
            stateJavaLangObjectLOADINGViewVISIBLEViewGONE0 = (stateJavaLangObjectLOADING0) ? View.VISIBLE : View.GONE;
            // read state == ERROR ? View.VISIBLE : View.GONE
            stateJavaLangObjectERRORViewVISIBLEViewGONE2 = (stateJavaLangObjectERROR2) ? View.VISIBLE : View.GONE;
        }

        // components mapping
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass, because the listener never changes after construction.
            this.messageText.setOnClickListener(this.retryListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.messageText.setVisibility(stateJavaLangObjectERRORViewVISIBLEViewGONE2);
            this.progressBar.setVisibility(stateJavaLangObjectLOADINGViewVISIBLEViewGONE0);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        LoadMoreAdapter _adapter = mAdapter;
        // If no adapter has been set yet, the tap does nothing.
        if (_adapter != null) {
            _adapter.retryLoadMore();
        }
    }
}

/*
 * Maps a loading flag and a progress value onto views of UikitActivityWebBinding. setLoading sets
 * dirty bit 0x1, setProgressValue sets 0x2 and invalidateAll sets 0x4, and each requests a rebind.
 * executeBindings takes and clears the flags. It updates rootLayout's visibility from loading when
 * 0x1 or 0x4 is set, and the progress bar's visibility and progress when 0x2 or 0x4 is set, so
 * changing one variable leaves the other's views alone.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class WebViewBindingImpl extends UikitActivityWebBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_view_parent is found by its id and placed at index 3 of the four-slot array.
        sViewsWithIds.put(R.id.web_view_parent, 3);
    }

    public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three tagged views plus the one found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapBindings slots are 0 for the root FrameLayout, 1 for rootLayout, 2 for the
        // progress bar and 3 for the id-found LinearLayout; they are passed to the parent in the
        // order 1, 3, 2, 0.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (com.huawei.uikit.hwprogressbar.widget.HwProgressBar) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
        );
        // The view at index 3 was found by id and is not touched here.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.webContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass writes all three view
            // properties.
            mDirtyFlags = 4;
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
        // Ids are matched in turn; an unknown id returns false and stores nothing.
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (BR.progressValue == variableId) {
            setProgressValue((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Only bit 0x1 is set, so the next pass updates rootLayout alone.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setProgressValue(@Nullable java.lang.Integer ProgressValue) {
        // Bit 0x2 limits the next pass to the progress bar; null is accepted here.
        this.mProgressValue = ProgressValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressValue);
        super.requestRebind();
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
        boolean loading = mLoading;
        java.lang.Integer progressValue = mProgressValue;
        // With a null value these defaults stand: progress 0, and safeUnbox maps null to 0 for the
        // comparison below.
        int progressValueGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressValue = false;

        if ((dirtyFlags & 0x6L) != 0) {

            if (progressValue != null) {
                // read progressValue.intValue()
                progressValueGetValue = progressValue.intValue();
            }


            // For example, 40 < 100 gives true, 100 gives false, and null unboxes to 0, which
            // gives true.
            if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(progressValue) < 100
                androidxDatabindingViewDataBindingSafeUnboxProgressValue = (androidx.databinding.ViewDataBinding.safeUnbox(progressValue)) < (100);
            }
        }
        // 0x5 is the loading bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.rootLayout, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxProgressValue);
            // setProgress receives the value even when the visibility call got false; for 100,
            // progress 100 is written.
            this.progressBar.setProgress(progressValueGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): progressValue
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Styles a RecyclerView's background on each full rebind. The root layout and the recycler view
 * are tagged slots 0 and 1, and the subtitle text view is found by id at slot 2. invalidateAll
 * sets the single dirty bit. When the bit is set, executeBindings passes
 * AppBindingAdapter.bindDrawableStyle a container background colour and a default radius, both
 * resolved from resources, with every other argument zero or null.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class SubTitleRecyclerBinding extends NetworkConfigActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.subTitleTv, 2);
    }

    public SubTitleRecyclerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots are used: the root, the recycler view and the subtitle.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public SubTitleRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1], (TextView) objArr[2]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and ignored, because there are no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The colour is resolved through the recycler view and the radius through that view's
            // resources, so both follow that view's current configuration.
            RecyclerView recyclerView = this.recyclerView;
            AppBindingAdapter.bindDrawableStyle(recyclerView, getColorFromResource(recyclerView, R.color.dp_color_container_background), null, this.recyclerView.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
    }
}

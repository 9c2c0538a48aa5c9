/*
 * Binding for a topology legend dialog with three colored markers, a scrollable container, a
 * refresh icon and an OK text. It has no variables. On a pass in which flag 0 is set, it styles
 * the three markers as solid green, red and gray shapes, each with a 16dp radius, through
 * bindDrawableStyle. The remaining views are found by id and handed to the base class.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class TopologyLegendBindingImpl extends OpenSiteTopologyDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four id-only views fill slots 4 to 7, after the root and the three markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_iv, 4);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.ok_tv, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final View mboundView2;
    @NonNull
    public final View mboundView3;

    public TopologyLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are the markers, and 4 to 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TopologyLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order (slots 6, 5, 7, 4), not slot
        // order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (HorizontalScrollView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The markers are plain Views. All of their visible styling here comes from the
        // bindDrawableStyle calls in executeBindings.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it is what lets the next pass apply the marker
                // styling.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports every id as set without storing anything. No expression reads a variable.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only when flag 0 is set, which happens through invalidateAll, including at
        // construction. getDimension resolves the 16dp size to pixels for the current display.
        if ((dirtyFlags & 0x1L) != 0) {
                // legend dots: solid color with 16dp corner radius
                AppBindingAdapter.bindDrawableStyle(this.mboundView1,
                        ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_topology_green), null,
                        this.mboundView1.getResources().getDimension(R.dimen.common_size_16dp),
                        0f, 0f, 0f, 0f, 0, null, 0f);

                // Same call shape as the green marker. Only the target view and the color resource
                // change.
                AppBindingAdapter.bindDrawableStyle(this.mboundView2,
                        ViewDataBinding.getColorFromResource(this.mboundView2, R.color.color_topology_red), null,
                        this.mboundView2.getResources().getDimension(R.dimen.common_size_16dp),
                        0f, 0f, 0f, 0f, 0, null, 0f);

                // The gray marker follows the same pattern, so a new legend entry needs a matching
                // view slot and one more call like this.
                AppBindingAdapter.bindDrawableStyle(this.mboundView3,
                        ViewDataBinding.getColorFromResource(this.mboundView3, R.color.color_topology_gray), null,
                        this.mboundView3.getResources().getDimension(R.dimen.common_size_16dp),
                        0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

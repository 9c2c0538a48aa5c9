/*
 * Binds a version-information layout to its views and gives three rounded containers one shared
 * background style. The two-argument constructor has ViewDataBinding.mapBindings fill a 22-slot
 * array from the root view. The three-argument constructor then passes the views in that array to
 * VersionInfoBindingBase by index. A full rebind is recorded as bit 0x2 in mDirtyFlags.
 * executeBindings takes and clears the flags under the object lock and, when that bit is set,
 * styles containerLayout, mboundView1 and mboundView2 with the same color and corner radius.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import app.version.VersionInfoViewModel;

public class DeviceVersionBinding extends VersionInfoBindingBase {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id. These start
     * at slot 4, because slots 0 to 3 hold the root and the three styled containers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.package_name_layout, 5);
        sViewsWithIds.put(R.id.tv_package_name, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.bsp_version_layout, 8);
        sViewsWithIds.put(R.id.tv_bsp_version, 9);
        sViewsWithIds.put(R.id.tv_con_version_title, 10);
        sViewsWithIds.put(R.id.soft_version_layout, 11);
        sViewsWithIds.put(R.id.tv_soft_version, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.hard_version_layout, 14);
        sViewsWithIds.put(R.id.tv_hard_version, 15);
        sViewsWithIds.put(R.id.device_con_version_title, 16);
        sViewsWithIds.put(R.id.device_soft_version_layout, 17);
        sViewsWithIds.put(R.id.tv_device_soft_version, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.device_hard_version_layout, 20);
        sViewsWithIds.put(R.id.tv_device_hard_version, 21);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start;
     * invalidateAll in the constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout mboundView2;

    public DeviceVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 22 covers slots 0 through 21, and 21 is the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public DeviceVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, and each cast must
        // match the view type in the layout, or a ClassCastException is thrown here. The 0 is the
        // count of observable local fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8],
            (LinearLayout) bindings[4], (TextView) bindings[16],
            (LinearLayout) bindings[20], (LinearLayout) bindings[17],
            (ConstraintLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[13],
            (ImageView) bindings[19], (LinearLayout) bindings[14],
            (LinearLayout) bindings[5], (LinearLayout) bindings[11],
            (AppCompatTextView) bindings[9], (TextView) bindings[10], (AppCompatTextView) bindings[21],
            (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[12]);
        // Views found through their tags during mapping have those tags cleared once they are held
        // in fields.
        containerLayout.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ConstraintLayout) bindings[2];
        mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ends construction by marking a full rebind and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Pairs with the lock in executeBindings, so a flag written here is not lost between that
        // method's read and its clear.
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 is the only bit this binding ever uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((VersionInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VersionInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and resets the flags under the lock; a flag set after this point leads to a
        // later pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind restyles the three container backgrounds
        if ((dirtyFlags & 0x2L) != 0) {
            {
                // All three blocks pass identical arguments: the container background color and
                // the default large radius. A change to the style has to be repeated in each
                // block.
                ConstraintLayout view = containerLayout;
                AppBindingAdapter.bindDrawableStyle(view,
                    ViewDataBinding.getColorFromResource(view, R.color.dp_color_container_background),
                    null,
                    view.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0,
                    null,
                    0.0f
                );
            }

            {
                ConstraintLayout view = mboundView1;
                AppBindingAdapter.bindDrawableStyle(view,
                    ViewDataBinding.getColorFromResource(view, R.color.dp_color_container_background),
                    null,
                    view.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0,
                    null,
                    0.0f
                );
            }

            {
                ConstraintLayout view = mboundView2;
                AppBindingAdapter.bindDrawableStyle(view,
                    ViewDataBinding.getColorFromResource(view, R.color.dp_color_container_background),
                    null,
                    view.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0,
                    null,
                    0.0f
                );
            }
        }
    }
}

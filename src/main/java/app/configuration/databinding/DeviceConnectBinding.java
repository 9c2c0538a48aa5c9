/*
 * Holds the views of a form with a device type, start and end address fields, a baud-rate field
 * and a submit button, plus two containers kept in this class. The form views reach the parent
 * class through the constructor. No variables are bound here. The only bound work is a background
 * style on the RelativeLayout, applied in any executeBindings pass that finds bit 0x1 set, and
 * only invalidateAll sets that bit.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class DeviceConnectBinding extends AddPortActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 2 to 12; slots 0 and 1 are the two containers below, which have no
     * id entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deviceTypeTxt, 2);
        sViewsWithIds.put(R.id.deviceType, 3);
        sViewsWithIds.put(R.id.startAddressTxt, 4);
        sViewsWithIds.put(R.id.portStart, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.endAddressTxt, 7);
        sViewsWithIds.put(R.id.portEnd, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.baudRateTxt, 10);
        sViewsWithIds.put(R.id.portBaudRate, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeRoot;

    public DeviceConnectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DeviceConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.huawei.uikit.phone.hwbutton.widget.HwButton) bindings[12]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The two containers are kept as fields of this class rather than passed to the parent,
        // and their tags are cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and there is no setter to set it any other way.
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
        // Skips the style when nothing was invalidated, so repeated rebinds do not redo it.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color comes from dp_color_container_background and the first float from
            // dp_radius_default_l, both read through the view's own resources. The remaining
            // numeric arguments are zero and the object arguments are null.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.relativeRoot, getColorFromResource(this.relativeRoot, R.color.dp_color_container_background), null, this.relativeRoot.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
    }
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds the views of a serial port parameter form, start and end address fields with labels, a
 * baud rate field with its label and two divider images, and styles its content container. There
 * are no variables: invalidateAll sets the single bit 0x1, and executeBindings applies the
 * container background only when that bit is set. So the background is drawn on the first bind
 * after construction and again only after another invalidateAll.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class SerialPortParamBinding extends SerialPortParamBase  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 2 to 9; slot 0 is the root and slot 1 the content layout.
        sViewsWithIds.put(R.id.startAddressTxt, 2);
        sViewsWithIds.put(R.id.startAddress, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.endAddressTxt, 5);
        sViewsWithIds.put(R.id.endAddress, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.baudRateTxt, 8);
        sViewsWithIds.put(R.id.baudRate, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    public final android.widget.RelativeLayout mContentLayout;
    // variables
    public long mDirtyFlags = -1L;

    public SerialPortParamBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base class's order, not the slot order: baud rate views first, then
        // the end address, the two dividers, then the start address.
        super(bindingComponent, root, 0
        ,(EditText) bindings[9]
        ,(TextView) bindings[8]
        ,(EditText) bindings[6]
        ,(TextView) bindings[5]
        ,(ImageView) bindings[4]
        ,(ImageView) bindings[7]
        ,(EditText) bindings[3]
        ,(TextView) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The content layout is held here because executeBindings styles it.
        this.mContentLayout = (android.widget.RelativeLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SerialPortParamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the content layout and the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any id is reported as set; the layout declares no variables.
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
        // 0x1 is set only by invalidateAll, so the style is applied on the first bind and after
        // each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded container background for the content area
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.mContentLayout, androidx.databinding.ViewDataBinding.getColorFromResource(mContentLayout, R.color.dp_color_container_background), null, mContentLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
}

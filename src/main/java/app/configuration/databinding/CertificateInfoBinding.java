/*
 * Binds a seven-view layout. Six views located by id go to the superclass: a title TextView, an
 * ImageView and four DPListDescItemView rows. The root ConstraintLayout is kept here as
 * rootLayout. Nothing is bound from data: invalidateAll raises bit 0x1, hasPendingBindings reports
 * it, and executeBindings only clears it.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class CertificateInfoBinding extends TrustCertificateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put maps a view id to its slot in the bindings array. Slots 1 to 6 are filled this
        // way, and slot 0 is the root.
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.user, 3);
        sViewsWithIds.put(R.id.issuer, 4);
        sViewsWithIds.put(R.id.validity, 5);
        sViewsWithIds.put(R.id.fingerprint, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CertificateInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CertificateInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order (6, 1, 4, 2, 3, 5), not in slot
        // order, so any change to either list must keep the casts matched.
        super(bindingComponent, root, 0
                , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[3]
                , (com.velrotia.jalrevia.list.DPListDescItemView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, after which setRootTag attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

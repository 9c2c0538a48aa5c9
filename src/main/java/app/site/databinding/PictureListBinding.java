/*
 * Builds the binding for the picture list screen on top of PictureListBindingBase. It finds seven
 * views in the inflated tree, keeps the LinearLayoutCompat root itself, and passes the other six
 * to the superclass. There are no bound variables, so the dirty-flag methods only track whether
 * the first binding pass has run.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class PictureListBinding extends PictureListBindingBase {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    // Maps view ids to their index in the bindings array
    static {

        // Each id maps to its slot in the bindings array; slot 0 is the root, so six ids plus the
        // root make the array size of 7 below.
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.titleBar, 1);

        viewsWithIds.put(R.id.scr_view, 2);

        viewsWithIds.put(R.id.layout, 3);

        viewsWithIds.put(R.id.tv_name, 4);

        viewsWithIds.put(R.id.pictures, 5);

        viewsWithIds.put(R.id.img, 6);

    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;



    public PictureListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));

    }

    public PictureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass order is image, layout, pictures, scroll view, title bar, name, which is
        // slots 6, 3, 5, 2, 1, 4. A changed order would fail the casts.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ConstraintLayout) bindings[3], (LinearLayout) bindings[5], (NestedScrollView) bindings[2], (DPTitleBar) bindings[1], (TextView) bindings[4]

        );

        this.rootLayout = (LinearLayoutCompat) bindings[0];

        // This clears the tag the framework used to find the root, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Only bit 1 stays set, which is enough for hasPendingBindings to report work.
            this.mDirtyFlags = 1L;

        }

        // requestRebind schedules executeBindings; it does not run it on the spot.
        this.requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0L;

        }

    }



    @Override

    public void executeBindings() {

        synchronized (this) {

            this.mDirtyFlags = 0L;

        }

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any variable id, although no field receives the value.
        return true;

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}

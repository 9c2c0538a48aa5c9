/*
 * Concrete binding for a layout with a LinearLayout root and one RecyclerView, which goes to
 * OpenSiteHomeBinding. No variables are bound, so pendingFlags only marks whether a rebind is
 * pending between invalidateAll and executeBindings.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;

public class SiteListBinding extends OpenSiteHomeBinding {

    /**
     * rootLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * viewIdMap.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long pendingFlags;

    public SiteListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: index 0 for the root and index 1 for hm_open_site_RecycleView from viewIdMap.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // After the flag is set, requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    public SiteListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.pendingFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // Clears the root's mapping tag; setRootTag then stores this binding on view, and
        // invalidateAll lifts pendingFlags from -1 to 1 for the first pass.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.hm_open_site_RecycleView, 1);
    }
}

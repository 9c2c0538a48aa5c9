/*
 * Binds the open site guide screen: a title bar, a title view, name, address, longitude and
 * latitude list cells, a time setting container, a view stub and a submit button, all found by
 * resource id, plus the root found by tag. It binds no values of its own. executeBindings clears
 * the flags and, once the stub has been inflated into its own binding, runs that binding's pending
 * work in the same pass.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import binding.BR;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import app.viewmodel.OpenSiteGuideViewModel;

public class OpenSiteGuideBinding extends OpenSiteGuideBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9, leaving slot 0 for the tagged root, which gives the ten slots
     * asked of mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.site_hm_open_site_titleBar, 1);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_title, 2);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_name, 3);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_address, 4);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_longitude, 5);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_latitude, 6);
        sViewsWithIds.put(R.id.time_setting_container, 7);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_view_stab, 8);
        sViewsWithIds.put(R.id.hm_open_site_guide_site_submit, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime flag
    public long mDirtyFlags = -1L;

    public OpenSiteGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The ViewStub in slot 8 is wrapped in a ViewStubProxy, which holds the stub and, once it is
     * inflated, the binding made from it.
     */
    public OpenSiteGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DPGeneralListCell) bindings[4]
            , (DPGeneralListCell) bindings[6]
            , (DPGeneralListCell) bindings[5]
            , (DPGeneralListCell) bindings[3]
            , (DPButton) bindings[9]
            , (DPContentTitleView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (DPTitleBar) bindings[1]
            , (FrameLayout) bindings[7]
            );
        // Registering this binding as the container lets the proxy link the stub's binding to this
        // one when the stub inflates.
        this.viewStubProxy.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Nothing here tests it, so a pass only clears
                // it.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((OpenSiteGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it raises no bit, sends no property notification and requests no
     * rebind. Setting it therefore triggers no pass, and no view here reads it.
     */
    @Override
    public void setViewModel(@Nullable OpenSiteGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated. After that, executeBindingsOn makes
        // the child apply its pending bindings along with this binding.
        if (viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }
}

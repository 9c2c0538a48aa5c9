/*
 * Binds a home-screen layout to a MonitorHomeViewModel, turning four LiveData values into the
 * marquee text and the visibility of several views. setViewModel, invalidateAll and the
 * per-LiveData change handlers only set bits in the shared dirtyFlags mask under the object lock
 * and request a rebind. executeBindings later takes and clears that mask, then refreshes only the
 * views whose bits are set. Each LiveData is registered in a numbered slot, and onFieldChange maps
 * that slot back to its bit. The KPI-count LiveData is read and observed only in passes where the
 * KPI-group value is not true, decided through two bits that live only inside one pass.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.BR;
import com.velrotia.app.monitor.R;

/**
 * Concrete binding built on FragmentMonitorHomeBinding; it adds footerView, which the parent
 * constructor does not receive, and supplies the view model and dirty-flag logic.
 */
public class BatteryHealthCheckBinding extends FragmentMonitorHomeBinding  {

    /**
     * Null, so mapBindings resolves every slot from binding tags or from the id table below, with
     * no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 9 to 14 for views found by id; the slot numbers
        // must match the bindings[] indices read in the constructor, e.g. go_to_device_tree_iv at
        // slot 9 becomes the fifth view argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go_to_device_tree_iv, 9);
        sViewsWithIds.put(R.id.home_swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.soh_checking_battery_health_layout, 11);
        sViewsWithIds.put(R.id.soh_checking_battery_health_title, 12);
        sViewsWithIds.put(R.id.checking_battery_about_layout, 13);
        sViewsWithIds.put(R.id.checking_battery_about_img, 14);
    }
    /**
     * Slot 6 view; its visibility follows the device-list LiveData, and on a full rebind it gets
     * the same white rounded background as headerBackground.
     */
    @NonNull
    public final android.view.View footerView;

    /**
     * Bit mask of pending work using bits 0x1 to 0x20 from the flag mapping; every read and write
     * happens inside synchronized(this). The -1 start is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public BatteryHealthCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public BatteryHealthCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching cases 0 to 3 in onFieldChange; each
        // cast must match the type of the view in that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.velrotia.app.uikit.views.MarqueeText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Views located through binding tags have those tags cleared once they are held in fields;
        // the views found by id (slots 9 to 14) are not touched here.
        this.headerBackground.setTag(null);
        this.deviceList.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.stationList.setTag(null);
        this.footerView = (android.view.View) bindings[6];
        this.footerView.setTag(null);
        this.marqueeTitle.setTag(null);
        this.stationCountText.setTag(null);
        this.deviceCountText.setTag(null);
        // Records this binding on the root so a later lookup or bind of the same root can return
        // it.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies the background styles and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 lies inside every mask tested against the stored
            // flags, so this one bit forces each branch and any earlier bits add nothing.
            dirtyFlags = 0x20L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including one set by a change that arrived during the last
        // pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((app.functions.MonitorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.functions.MonitorHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the title, KPI-group, station and device-list masks, so a new view model
            // makes the next pass re-fetch those LiveData. The KPI-count LiveData is re-fetched
            // when that pass reaches it. With a null view model each LiveData stays null, and
            // safeUnbox turns the missing values into false.
            dirtyFlags |= 0x10L;
        }
        // Notifies listeners of BR.viewModel on this binding; the views themselves wait for
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; case 2 can only
        // fire while the KPI-count LiveData is registered, which happens only in passes where the
        // KPI-group value was not true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData observers report changes with BR._all; only that marks the title bit, and
        // returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the title handler but sets 0x2; the two handlers below set 0x4 and 0x8.
     */
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHidden(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This local copy shadows the field, so the rest of the pass works on a snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field inside the lock means a change arriving mid-pass sets fresh bits
            // and leads to another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Every value starts null or false, and each view update below uses the same mask as the
        // branch that computes its value, so a skipped branch never feeds a view.
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        app.functions.MonitorHomeViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        boolean viewModelVisibleViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHidden = null;
        boolean viewModelEnabledNot = false;
        boolean stationViewsVisible = false;
        boolean viewModelHiddenNot = false;
        boolean viewModelEnabledViewGONEViewVISIBLE = false;
        java.lang.Boolean viewModelEnabledGetValue = null;
        java.lang.Boolean viewModelHiddenGetValue = null;

        // 0x3f covers bits 0x1 to 0x20; bits 0x40 and 0x80 are never stored in the field and are
        // only set later in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means the title changed, a new view model was set or a full rebind was
            // requested.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getSohTipLiveData();
                    }
                    // Re-points slot 0 at the current title LiveData, or at none when the view
                    // model is null.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x36 includes the KPI-count bit 0x4, so a change there also re-reads the KPI-group
            // value that decides whether the KPI-count value matters.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getKpiGroupEmptyLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    }

                    // safeUnbox maps a null value to false, so a missing KPI-group value gives
                    // enabledNot true.
                    viewModelEnabledNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
                // viewModel.hidden is only read while viewModel.enabled is false
                if((dirtyFlags & 0x36L) != 0) {
                    // Example: a KPI-group value of false gives enabledNot true and bit 0x80, so
                    // the KPI-count LiveData is read below. A value of true sets 0x40, which
                    // nothing tests, and the KPI-count read is skipped.
                    if(viewModelEnabledNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 0x32 leaves out 0x4, so a KPI-count change does not touch the station views.
                if ((dirtyFlags & 0x32L) != 0) {
                    stationViewsVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledNot);
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getDeviceListEmptyLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read viewModel.visible.getValue()
                        viewModelVisibleGetValue = viewModelVisible.getValue();
                    }

                    // Inverts the device-list value: false or null gives true for the device list,
                    // footer and device count views.
                    viewModelVisibleViewVISIBLEViewGONE = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
            }
        }
        // When 0x80 is not set, slot 2 is not re-registered in this pass.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hidden
                    viewModelHidden = viewModel.getKpiCountNotExceededLiveData();
                }
                updateLiveDataRegistration(2, viewModelHidden);

                if (viewModelHidden != null) {
                    // read viewModel.hidden.getValue()
                    viewModelHiddenGetValue = viewModelHidden.getValue();
                }

                // Example: a KPI-count value of true gives hiddenNot false, and null gives true.
                viewModelHiddenNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHiddenGetValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {
                // titleText's flag is true only when both the KPI-group value and the KPI-count
                // value are false or null; otherwise it is false.
                viewModelEnabledViewGONEViewVISIBLE = viewModelEnabledNot ? viewModelHiddenNot : false;
        }
        // Header background, station list and station count share one flag, true when the
        // KPI-group value is not true.
        if ((dirtyFlags & 0x32L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.headerBackground, stationViewsVisible);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.stationList, stationViewsVisible);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.stationCountText, stationViewsVisible);
        }
        // Runs only on a full rebind, because these styles use constant resources and no view
        // model data.
        if ((dirtyFlags & 0x20L) != 0) {
            // Both views get a white fill and a corner radius from the common_size_8dp dimension;
            // the remaining zeros and nulls are passed to bindDrawableStyle unchanged.
            float headerCornerRadius = this.headerBackground.getResources().getDimension(R.dimen.common_size_8dp);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.headerBackground, getColorFromResource(this.headerBackground, android.R.color.white), null, headerCornerRadius, 0f, 0f, 0f, 0f, 0, null, 0f);
            float footerCornerRadius = this.footerView.getResources().getDimension(R.dimen.common_size_8dp);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.footerView, getColorFromResource(this.footerView, android.R.color.white), null, footerCornerRadius, 0f, 0f, 0f, 0f, 0, null, 0f);
        }
        // 0x38 means the device-list value changed, a new view model was set or a full rebind was
        // requested.
        if ((dirtyFlags & 0x38L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.deviceList, viewModelVisibleViewVISIBLEViewGONE);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.footerView, viewModelVisibleViewVISIBLEViewGONE);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.deviceCountText, viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.titleText, viewModelEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null title value is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeTitle, viewModelTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.hidden
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): viewModel.enabled is true
        flag 7 (0x80L): viewModel.enabled is false
    flag mapping end*/
}

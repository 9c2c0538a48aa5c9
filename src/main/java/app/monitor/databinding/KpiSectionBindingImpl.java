/*
 * Binds a home state view model to a KPI card and two lists. It reads three LiveData values from
 * the view model, registers to observe them and turns them into text and visibility on the views.
 * Setting the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and recomputes only the
 * sections whose mask contains a set bit. Observation slots 0, 1 and 2 in
 * updateLiveDataRegistration match the localFieldId cases in onFieldChange and the low three dirty
 * bits, so those numbers must change together.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;

// CHECKSTYLE:OFF
public class KpiSectionBindingImpl extends MonitorHomeBinding  {

    /**
     * Null because this layout has no included layouts; with sViewsWithIds also null, mapBindings
     * finds bound views only through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root into an array of 9 slots, and indexes 0 to 8 are what the other
     * constructor casts to each view type.
     */
    public KpiSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public KpiSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots; the array indexes handed to the superclass
        // are fixed by the layout's binding tags.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags left by the layout frees each view's tag once mapping is done.
        this.emptyView.setTag(null);
        this.listView.setTag(null);
        this.refreshView.setTag(null);
        this.secondaryList.setTag(null);
        this.container.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        // Marks root as belonging to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first bind; the all-ones field initializer has already run by this point
        // and is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet masks 0x19, 0x1a and 0x1c each contain it. So a full
                // invalidate re-reads all three LiveData, and the 0x10-only section restyles the
                // three containers.
                mDirtyFlags = 0x10L;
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
        // Only the home state variable id is accepted; any other id returns false to show it was
        // ignored, and a value of the wrong type fails the cast.
        if (MonitorCodes.CODE_258 == variableId) {
            setHomeState((app.functions.MonitorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeState(@Nullable app.functions.MonitorHomeViewModel HomeState) {
        this.mHomeState = HomeState;
        synchronized(this) {
            // Bit 0x8 lies in all three masks 0x19, 0x1a and 0x1c, so a new view model makes the
            // next pass fetch its LiveData and move all three registrations over to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(MonitorCodes.CODE_258);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeKpiInfo((androidx.lifecycle.LiveData<com.velrotia.app.platform.monitormanager.KpiInfo>) object, fieldId);
            case 1 :
                return onChangePrimaryFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSecondaryFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeKpiInfo(androidx.lifecycle.LiveData<com.velrotia.app.platform.monitormanager.KpiInfo> LiveDatakpiInfo, int fieldId) {
        // Only fieldId MonitorCodes.CODE_0 sets bit 0x1 and returns true; other ids return false
        // and leave the flags alone.
        if (fieldId == MonitorCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryFlag(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataprimaryFlag, int fieldId) {
        if (fieldId == MonitorCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryFlag(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDatasecondaryFlag, int fieldId) {
        if (fieldId == MonitorCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives while views
        // are being set is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue = false;
        androidx.lifecycle.LiveData<com.velrotia.app.platform.monitormanager.KpiInfo> homeStateKpiInfo = null;
        java.lang.String kpiInfoSigName = null;
        app.functions.MonitorHomeViewModel homeState = mHomeState;
        java.lang.Boolean secondaryFlagGetValue = null;
        java.lang.String kpiInfoSigValue = null;
        boolean kpiInfoSigNameNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeStateSecondaryFlag = null;
        com.velrotia.app.platform.monitormanager.KpiInfo kpiInfoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeStatePrimaryFlag = null;
        java.lang.Boolean primaryFlagGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for bit 0x1 (KPI LiveData changed), 0x8 (new view model) or 0x10 (full
            // invalidate).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (homeState != null) {
                        // read homeState.kpiInfo
                        homeStateKpiInfo = homeState.getFirstKpiInfoLiveData();
                    }
                    // Registering even when homeStateKpiInfo is null drops observation of whatever
                    // LiveData slot 0 held before.
                    updateLiveDataRegistration(0, homeStateKpiInfo);


                    if (homeStateKpiInfo != null) {
                        // read homeState.kpiInfo.getValue()
                        kpiInfoGetValue = homeStateKpiInfo.getValue();
                    }


                    // With no view model, no LiveData or no current value, both strings stay null,
                    // and the null check below then gives the container false.
                    if (kpiInfoGetValue != null) {
                        // read homeState.kpiInfo.getValue().getSigValue()
                        kpiInfoSigValue = kpiInfoGetValue.getSigValue();
                        // read homeState.kpiInfo.getValue().getSigName()
                        kpiInfoSigName = kpiInfoGetValue.getSigName();
                    }


                    // read (homeState.kpiInfo.getValue().getSigName()) != null
                    kpiInfoSigNameNotNull = (kpiInfoSigName) != null;
            }
            // Mask 0x1a covers bit 0x2, a new view model or a full invalidate. safeUnbox turns a
            // null value into false before negation, so a value of TRUE gives false for the three
            // views below, while null or FALSE gives true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (homeState != null) {
                        // read homeState.primaryFlag
                        homeStatePrimaryFlag = homeState.getKpiGroupEmptyLiveData();
                    }
                    updateLiveDataRegistration(1, homeStatePrimaryFlag);


                    if (homeStatePrimaryFlag != null) {
                        // read homeState.primaryFlag.getValue()
                        primaryFlagGetValue = homeStatePrimaryFlag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(homeState.primaryFlag.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(primaryFlagGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(homeState.primaryFlag.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue);
            }
            // Same pattern for bit 0x4: the getDeviceListEmptyLiveData value is negated, so TRUE
            // yields false for listView and statusText, and null yields true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (homeState != null) {
                        // read homeState.secondaryFlag
                        homeStateSecondaryFlag = homeState.getDeviceListEmptyLiveData();
                    }
                    updateLiveDataRegistration(2, homeStateSecondaryFlag);


                    if (homeStateSecondaryFlag != null) {
                        // read homeState.secondaryFlag.getValue()
                        secondaryFlagGetValue = homeStateSecondaryFlag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(homeState.secondaryFlag.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(secondaryFlagGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(homeState.secondaryFlag.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The three views share one negated flag, so they always receive the same value.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue1);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.secondaryList, androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue1);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.titleText, androidxDatabindingViewDataBindingSafeUnboxPrimaryFlagGetValue1);
        }
        // Bit 0x10 is set only by invalidateAll, so container backgrounds and corner radii are
        // applied on a full invalidate and not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.emptyView, androidx.databinding.ViewDataBinding.getColorFromResource(this.emptyView, R.color.dp_color_container_background), null, this.emptyView.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.listView, androidx.databinding.ViewDataBinding.getColorFromResource(this.listView, R.color.dp_color_container_background), null, this.listView.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.container, androidx.databinding.ViewDataBinding.getColorFromResource(this.container, R.color.dp_color_container_background), null, this.container.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.listView, androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue1);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.statusText, androidxDatabindingViewDataBindingSafeUnboxSecondaryFlagGetValue1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The container gets true only when getSigName() returned a non-null value; both texts
            // receive null when there is no KPI value.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.container, kpiInfoSigNameNotNull);
            TextViewBindingAdapter.setText(this.mboundView5, kpiInfoSigValue);
            TextViewBindingAdapter.setText(this.mboundView6, kpiInfoSigName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kpiInfo
        flag 1 (0x2L): primaryFlag
        flag 2 (0x4L): secondaryFlag
        flag 3 (0x8L): homeState
        flag 4 (0x10L): null
        flag mapping end*/
}
// CHECKSTYLE:ON

/*
 * Binds an OpenSiteGuideViewModel to the site edit form. Its only expression sets the visibility
 * of a Group from the view model's gpsSupported LiveData<Boolean>. setSiteGuide sets flag 1, a
 * LiveData change reported through onFieldChange on slot 0 sets flag 0, and invalidateAll sets
 * flag 2. Any of these flags makes executeBindings fetch the LiveData again, register it in slot
 * 0, unbox its value and apply it. The same pass also forwards pending work to the ViewStub's
 * binding once that stub has been inflated.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import app.viewmodel.OpenSiteGuideViewModel;

public class SiteEditBindingImpl extends OpenSiteGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eighteen id-only views fill slots 2 to 19. Slot 0 is the root and slot 1 is the Group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.siteNameStar, 3);
        sViewsWithIds.put(R.id.siteNameTv, 4);
        sViewsWithIds.put(R.id.siteNameEt, 5);
        sViewsWithIds.put(R.id.siteAddrBackground, 6);
        sViewsWithIds.put(R.id.siteAddrTv, 7);
        sViewsWithIds.put(R.id.locationImg, 8);
        sViewsWithIds.put(R.id.longlayout, 9);
        sViewsWithIds.put(R.id.longStar, 10);
        sViewsWithIds.put(R.id.longTv, 11);
        sViewsWithIds.put(R.id.longitudeEt, 12);
        sViewsWithIds.put(R.id.latlayout, 13);
        sViewsWithIds.put(R.id.latStar, 14);
        sViewsWithIds.put(R.id.latTv, 15);
        sViewsWithIds.put(R.id.latitudeEt, 16);
        sViewsWithIds.put(R.id.time_setting_container, 17);
        sViewsWithIds.put(R.id.view_stab, 18);
        sViewsWithIds.put(R.id.btnSubmit, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final Group mboundView1;

    public SiteEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, matching the highest mapped index, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SiteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot 0 used by
        // updateLiveDataRegistration. The casts follow the base constructor's parameter order, and
        // the ViewStub in slot 18 is wrapped in a ViewStubProxy.
        super(bindingComponent, root, 1
            , (Button) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (EditText) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (EditText) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[18])
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding with the stub proxy so that the layout inflated from the stub
        // gets a binding tied to this one.
        this.stub.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 marks a full refresh. The 0x7 mask in executeBindings treats it like the
                // other two flags.
                mDirtyFlags = 0x4L;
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
        // Only BR.siteGuideViewModel is accepted, and it routes to setSiteGuide. Other ids return
        // false, and a value of another type makes the cast throw.
        if (BR.siteGuideViewModel == variableId) {
            setSiteGuide((OpenSiteGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSiteGuide(@Nullable OpenSiteGuideViewModel siteGuide) {
        // The field is stored before flag 1 is raised, so the rebind reads the new view model and
        // re-registers its LiveData.
        this.mSiteGuide = siteGuide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.siteGuideViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, through updateLiveDataRegistration(0, ...), so every
        // other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change whose fieldId equals BR._all marks flag 0 and reports a change. Every other
     * field id is ignored.
     */
    public final boolean onChangeViewModelData(LiveData<Boolean> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when siteGuide or its LiveData is null, leaving the Group with
        // false.
        boolean viewModelDataGetValue = false;
        OpenSiteGuideViewModel siteGuide = this.mSiteGuide;
        LiveData<Boolean> viewModelData = null;
        Boolean viewModelDataGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null siteGuide leaves viewModelData null. Registering null at 615 then drops
                // the observer left from an earlier view model.
                if (siteGuide != null) {
                    // read siteGuide.gpsSupportedLiveData
                    viewModelData = siteGuide.getGpsSupportedLiveData();
                }
                // Runs on every pass, so replacing the view model moves the observation to the new
                // LiveData before its value is read.
                updateLiveDataRegistration(0, viewModelData);

                // getValue is null until the LiveData holds a value. safeUnbox turns that null
                // into false, so bindVisibleOrGone receives false.
                if (viewModelData != null) {
                    // read siteGuide.gpsSupportedLiveData.getValue()
                    viewModelDataGetValueJavaLangObjectNull = viewModelData.getValue();
                }

                // read safeUnbox(siteGuide.gpsSupportedLiveData.getValue())
                viewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.mboundView1, viewModelDataGetValue);
        }
        // getBinding stays null until the stub has been inflated. After inflation,
        // executeBindingsOn runs the stub binding's pending work in this same pass.
        if (this.stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): siteGuideViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

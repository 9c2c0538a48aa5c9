/*
 * Holds nine views of its layout plus one @Bindable OpenSiteGuideViewModel. The views are four
 * list cells, a content title, a button, a ViewStubProxy, a title bar and a FrameLayout. The
 * subclass supplies every view through the protected constructor and implements setViewModel.
 * getViewModel only returns what that setter stored in mViewModel, which is null before the first
 * call.
 */
package app.site.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import app.viewmodel.OpenSiteGuideViewModel;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Views and variables of the layout that OpenSiteGuideBinding binds.
 */
public abstract class OpenSiteGuideBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell hmOpenSiteGuideSiteAddress;

    @NonNull
    public final DPGeneralListCell hmOpenSiteGuideSiteLatitude;

    @NonNull
    public final DPGeneralListCell hmOpenSiteGuideSiteLongitude;

    @NonNull
    public final DPGeneralListCell hmOpenSiteGuideSiteName;

    @NonNull
    public final DPButton hmOpenSiteGuideSiteSubmit;

    @NonNull
    public final DPContentTitleView hmOpenSiteGuideSiteTitle;

    /**
     * This field is a ViewStubProxy, not a view. The stub's layout is inflated on demand, and
     * until then the proxy has no inflated root or binding to hand out.
     */
    @NonNull
    public final ViewStubProxy viewStubProxy;

    @NonNull
    public final DPTitleBar siteHmOpenSiteTitleBar;

    @NonNull
    public final FrameLayout timeSettingContainer;

    @Bindable
    @Nullable
    protected OpenSiteGuideViewModel mViewModel;

    /**
     * Four of these arguments share the type DPGeneralListCell, so the compiler cannot catch them
     * being passed in the wrong order.
     */
    protected OpenSiteGuideBaseBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell hmOpenSiteGuideSiteAddress, DPGeneralListCell hmOpenSiteGuideSiteLatitude, DPGeneralListCell hmOpenSiteGuideSiteLongitude, DPGeneralListCell hmOpenSiteGuideSiteName, DPButton hmOpenSiteGuideSiteSubmit, DPContentTitleView hmOpenSiteGuideSiteTitle, ViewStubProxy viewStubProxy, DPTitleBar siteHmOpenSiteTitleBar, FrameLayout timeSettingContainer) {
        super(bindingComponent, root, localFieldCount);
        this.hmOpenSiteGuideSiteAddress = hmOpenSiteGuideSiteAddress;
        this.hmOpenSiteGuideSiteLatitude = hmOpenSiteGuideSiteLatitude;
        this.hmOpenSiteGuideSiteLongitude = hmOpenSiteGuideSiteLongitude;
        this.hmOpenSiteGuideSiteName = hmOpenSiteGuideSiteName;
        this.hmOpenSiteGuideSiteSubmit = hmOpenSiteGuideSiteSubmit;
        this.hmOpenSiteGuideSiteTitle = hmOpenSiteGuideSiteTitle;
        this.viewStubProxy = viewStubProxy;
        this.siteHmOpenSiteTitleBar = siteHmOpenSiteTitleBar;
        this.timeSettingContainer = timeSettingContainer;
    }

    public abstract void setViewModel(@Nullable OpenSiteGuideViewModel viewModel);

    @Nullable
    public OpenSiteGuideViewModel getViewModel() {
        return mViewModel;
    }
}

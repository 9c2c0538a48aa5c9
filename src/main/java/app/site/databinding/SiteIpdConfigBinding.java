/*
 * Gives typed access to the views of the IPD configuration activity layout: step title and
 * description, a step indicator and a ViewPager2. It also carries one bindable StepViewModel.
 * getStep returns the field stepInfo, and setStep is the abstract setter for the same value, so
 * the subclass decides how a step's data reaches the title, description and indicator. The inflate
 * overloads all use site_hm_activity_ipd_config through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from that layout.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.site.R;
import com.velrotia.app.site.view.LanleRioStepIndicatorLayout;
import com.velrotia.app.uikit.views.step.StepViewModel;

public abstract class SiteIpdConfigBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvStepTitle;

    @NonNull
    public final TextView tvStepDesc;

    @NonNull
    public final LanleRioStepIndicatorLayout stepIndicator;

    /**
     * Only the pager view is held here; its adapter and page changes are managed elsewhere.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stays null until assigned, and getStep then returns null.
     */
    @Bindable
    public StepViewModel stepInfo;



    /**
     * Four views arrive already resolved; _localFieldCount only goes to the superclass.
     */
    public SiteIpdConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStepTitle, TextView tvStepDesc, LanleRioStepIndicatorLayout stepIndicator, ViewPager2 viewPager) {

        super(_bindingComponent, _root, _localFieldCount);

        this.tvStepTitle = tvStepTitle;

        this.tvStepDesc = tvStepDesc;

        this.stepIndicator = stepIndicator;

        this.viewPager = viewPager;

    }

    @Nullable

    public StepViewModel getStep() {

        return stepInfo;

    }

    /**
     * Nothing in this class ties the indicator to the pager's page, so any such link lives in the
     * implementation or elsewhere.
     */
    public abstract void setStep(@Nullable StepViewModel stepInfo);



    @NonNull

    public static SiteIpdConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static SiteIpdConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        // Passes the default component when the caller gives none, then delegates to the
        // four-argument form.
        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static SiteIpdConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        // With a null parent the root is returned unattached, which suits setContentView on the
        // returned root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_activity_ipd_config, null, false, component);

    }



    @Deprecated

    @NonNull

    public static SiteIpdConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_activity_ipd_config, container, root, component);

    }

    public static SiteIpdConfigBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static SiteIpdConfigBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The view must be the root of site_hm_activity_ipd_config.
        return (SiteIpdConfigBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_activity_ipd_config);

    }

}

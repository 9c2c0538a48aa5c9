/*
 * Holds typed references to the views of the cert_activity_cert_management layout, plus three
 * nullable Boolean variables: all-checked, list-visible and delete-enabled. The constructor only
 * stores views handed to it; a subclass supplies the setters and the code that pushes the values
 * into views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id. The shorter overloads fill in the default binding component, and the
 * one-argument inflate also uses no parent and no attach.
 */
package cert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;
import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * CertActivityCertManagementBindingImpl implements the abstract setters and the view updates.
 * Callers obtain instances through the static inflate and bind methods.
 */
public abstract class CertActivityCertManagementBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout loadingViewLayout;

    @NonNull
    public final RightSlideMenuRecyclerView certListView;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView deleteText;

    /**
     * Backing fields for the getters below. They stay null until the subclass's setters write
     * them.
     */
    @Bindable
    public Boolean mAllChecked;

    @Bindable
    public Boolean mListVisible;

    @Bindable
    public Boolean mDeleteEnabled;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
     * already resolved from the layout.
     */
    public CertActivityCertManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox selectAllCheckBox, LinearLayout bottomLayout, ConstraintLayout loadingViewLayout, RightSlideMenuRecyclerView certListView, DPTitleBar titleBar, TextView deleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.bottomLayout = bottomLayout;
        this.loadingViewLayout = loadingViewLayout;
        this.certListView = certListView;
        this.titleBar = titleBar;
        this.deleteText = deleteText;
    }

    /**
     * The setters are declared here so callers can set variables without knowing the subclass. How
     * a change reaches the views is left to the implementation.
     */
    public abstract void setAllChecked(@Nullable Boolean allChecked);

    @Nullable
    public Boolean getAllChecked() {
        return mAllChecked;
    }

    public abstract void setListVisible(@Nullable Boolean listVisible);

    @Nullable
    public Boolean getListVisible() {
        return mListVisible;
    }

    public abstract void setDeleteEnabled(@Nullable Boolean deleteEnabled);

    @Nullable
    public Boolean getDeleteEnabled() {
        return mDeleteEnabled;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static CertActivityCertManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static CertActivityCertManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertActivityCertManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CertActivityCertManagementBinding>inflateInternal(inflater, R.layout.cert_activity_cert_management, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CertActivityCertManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CertActivityCertManagementBinding>inflateInternal(inflater, R.layout.cert_activity_cert_management, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, again with the default component.
     */
    public static CertActivityCertManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertActivityCertManagementBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CertActivityCertManagementBinding)bind(component, view, R.layout.cert_activity_cert_management);
    }
}

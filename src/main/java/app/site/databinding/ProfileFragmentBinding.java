/*
 * Gives typed access to the views of the profile fragment layout and carries three bindable
 * values: app information, the owning ProfileFragment and the signed-in user's UserInfo. The
 * constructor receives the user card, divider, root ConstraintLayout, avatar, user name, logout
 * button, app list and version text already resolved, and stores each one in its own field. Each
 * getter returns its stored value, and each setter is abstract, so a subclass decides how the
 * values fill the views. Instances come from the inflate overloads, which use
 * site_hm_fragment_profile through ViewDataBinding.inflateInternal, or from bind on an existing
 * view.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.ui.ProfileFragment;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.AppInfoBean;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final DPCardBaseCell cardUser;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final DPButton btnLogout;

    /**
     * Only the RecyclerView is exposed here; its adapter and layout manager must be set elsewhere.
     */
    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final TextView tvVersion;

    /**
     * Its type is AppInfoBean; the only tie between it and tvVersion is the layout, which a
     * subclass applies.
     */
    @Bindable
    public AppInfoBean appInfo;

    /**
     * Keeping the fragment as a variable lets layout expressions reach it, for example from
     * btnLogout. The reference is held until it is replaced.
     */
    @Bindable
    public ProfileFragment profileFragment;

    /**
     * Stays null until setUserInfo is implemented to store a value.
     */
    @Bindable
    public UserInfo userInfo;



    /**
     * There are eight view parameters, each assigned to the field of the same name, so the
     * caller's argument order must match this list exactly.
     */
    public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DPCardBaseCell cardUser, View divider, ConstraintLayout rootLayout, ImageView avatar, TextView tvUserName, DPButton btnLogout, RecyclerView appList, TextView tvVersion) {

        super(_bindingComponent, _root, _localFieldCount);

        this.cardUser = cardUser;

        this.divider = divider;

        this.rootLayout = rootLayout;

        this.avatar = avatar;

        this.tvUserName = tvUserName;

        this.btnLogout = btnLogout;

        this.appList = appList;

        this.tvVersion = tvVersion;

    }

    @Nullable

    public AppInfoBean getAppInfo() {

        return appInfo;

    }

    /**
     * The three setters are independent, and the abstract declarations impose no order between
     * them.
     */
    public abstract void setAppInfo(@Nullable AppInfoBean appInfo);

    @Nullable

    public ProfileFragment getProfileFragment() {

        return profileFragment;

    }

    public abstract void setProfileFragment(@Nullable ProfileFragment profileFragment);

    @Nullable

    public UserInfo getUserInfo() {

        return userInfo;

    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);



    @NonNull

    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {

        // Inflates without a parent, so the root is not attached to any view group.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        // Often used as inflate(inflater, container, false), which takes the container's layout
        // parameters without attaching, as a fragment's onCreateView needs.
        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_fragment_profile, null, false, component);

    }



    @Deprecated

    @NonNull

    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_fragment_profile, container, root, component);

    }

    public static ProfileFragmentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The view must be the root of site_hm_fragment_profile for this cast to succeed.
        return (ProfileFragmentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_fragment_profile);

    }

}

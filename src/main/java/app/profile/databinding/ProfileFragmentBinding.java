/*
 * Declares the binding for the cfg_profile_fragment layout: a title text view, a RecyclerView, and
 * three bindable variables for the user, the hosting fragment and the app details. Static
 * factories inflate the layout or bind an existing view through ViewDataBinding, all with that one
 * layout id. When no component is passed, they use DataBindingUtil.getDefaultComponent(). The
 * setters are abstract, so the concrete subclass chooses which of them mark views dirty and
 * request a rebind, and the getters read back whatever those setters stored.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ProfileFragment;
import com.velrotia.app.uikit.bean.AppInfoBean;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    /**
     * All three start null; the subclass's setters write them, and its click handler and
     * executeBindings read them.
     */
    @Bindable
    public UserInfo mUserInfo;
    @Bindable
    public ProfileFragment mFragment;
    @Bindable
    public AppInfoBean mAppInfo;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass keeps its other views, namely the root, the user name text and the button, in
     * its own fields.
     */
    public ProfileFragmentBinding(Object object, View view, int localFieldCount, TextView titleText, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ProfileFragmentBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return ProfileFragmentBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bool is attachToParent: true adds the root to parent, while false uses parent only for
     * layout parameters.
     */
    @NonNull
    public static ProfileFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool) {
        return ProfileFragmentBinding.inflateInternalWithGroup(inflater, parent, bool, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflateInternalWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_profile_fragment, parent, bool, object);
    }

    @NonNull
    @Deprecated
    public static ProfileFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_profile_fragment, null, false, object);
    }

    /**
     * Wraps a view already inflated from cfg_profile_fragment, using the default component.
     */
    public static ProfileFragmentBinding bindView(@NonNull View view) {
        return ProfileFragmentBinding.bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding bindViewWith(@NonNull View view, @Nullable Object object) {
        return ViewDataBinding.bind(object, view, R.layout.cfg_profile_fragment);
    }

    /**
     * Nullable because the concrete setAppInfo stores whatever it is given, including null.
     */
    @Nullable
    public AppInfoBean getAppInfo() {
        return this.mAppInfo;
    }

    @Nullable
    public ProfileFragment getFragment() {
        return this.mFragment;
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.mUserInfo;
    }

    public abstract void setAppInfo(@Nullable AppInfoBean appInfo);

    public abstract void setFragment(@Nullable ProfileFragment fragment);

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}

/*
 * Holds the typed view references and three bindable variables for the fragment_profile layout,
 * and offers static ways to inflate that layout or to bind a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * fixed, and the variants that take no component pass DataBindingUtil.getDefaultComponent(). The
 * setters are abstract, so a concrete subclass decides how a new value marks views dirty and
 * schedules a rebind; the getters here only read the fields that subclass writes.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velrotia.jalrevia.button.DPButton;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Bindable variables read by the layout's expressions; they start null and change only through
     * the setters or direct writes, so each getter can return null.
     */
    @Bindable
    public UserInfo mUserInfo;
    @Bindable
    public ProfileFragment mFragment;
    @Bindable
    public AppInfoBean mAppInfo;

    @NonNull
    public final DPButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView footerText;

    /**
     * Receives views the subclass has already looked up; localFieldCount is handed straight to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    public FragmentProfileBinding(Object object, View view, int localFieldCount, DPButton button, ImageView icon, View divider, TextView titleText, TextView subtitleText, RecyclerView recyclerView, TextView footerText) {
        super(object, view, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentProfileBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return FragmentProfileBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bool is passed on as attachToParent: true adds the inflated root to parent, while false uses
     * parent only for layout parameters.
     */
    @NonNull
    public static FragmentProfileBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool) {
        return FragmentProfileBinding.inflateInternalWithGroup(inflater, parent, bool, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflateInternalWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, parent, bool, object);
    }

    /**
     * With a null parent and false, the root has no parent and gets no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, object);
    }

    /**
     * Wraps a view already inflated from fragment_profile instead of inflating a new one, using
     * the default component.
     */
    public static FragmentProfileBinding bindView(@NonNull View view) {
        return FragmentProfileBinding.bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bindViewWith(@NonNull View view, @Nullable Object object) {
        return ViewDataBinding.bind(object, view, R.layout.fragment_profile);
    }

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

    /**
     * Abstract so the subclass can pair storing the value with its own dirty-bit and rebind
     * handling.
     */
    public abstract void setAppInfo(@Nullable AppInfoBean appInfo);

    public abstract void setFragment(@Nullable ProfileFragment fragment);

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}

/*
 * Declares the view fields and four bindable variables for the version info screen, and supplies
 * static ways to inflate or bind the activity_version_info layout. Each inflate or bindView
 * overload without a component argument forwards to a deprecated overload, passing
 * DataBindingUtil.getDefaultComponent(), and that overload calls inflateInternal or bind on
 * ViewDataBinding. The variables have plain getters here, but their setters are abstract so the
 * concrete binding can mark its dirty bits and schedule a rebind. VersionInfoActivityBindingImpl
 * uses appInfo and extraInfo to drive what is shown, and reads activity and profileItem only when
 * the open source row is clicked.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.equip.protocol.EquipInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.VersionInfoActivity;
import com.velrotia.app.uikit.bean.AppInfoBean;

/**
 * 版本信息布局
 */
public abstract class VersionInfoActivityBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final LinearLayout copyRight;
    @NonNull
    public final View copyRightLine;
    @NonNull
    public final View serviceHotlineLine;
    @NonNull
    public final TextView hotlineNumber;
    @NonNull
    public final View hotlineNumberLine;
    @NonNull
    public final LinearLayout openSourceLayout;
    @NonNull
    public final TextView openSourceTitle;
    @NonNull
    public final LinearLayout versionListLayout;
    /**
     * Feeds appIcon, by resource name, and appName in the concrete binding. A null value pushes
     * null to both.
     */
    @Bindable
    public AppInfoBean appInfo;
    /**
     * In the concrete binding, its equipment type, ESN and software version each set a text and
     * the visibility of two views. Any of these values that is null hides its pair.
     */
    @Bindable
    public EquipInfo extraInfo;
    /**
     * Read only when the open source row is clicked, as the target whose openProfileInfoWeb is
     * called.
     */
    @Bindable
    public VersionInfoActivity activity;
    @NonNull
    public final TextView serviceHotline;
    @NonNull
    public final LinearLayout serviceHotlineLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView updateTitle;
    @NonNull
    public final TextView filingTitle;
    @NonNull
    public final TextView filingText;
    @NonNull
    public final LinearLayout updateLayout;
    @NonNull
    public final View updateLayoutLine;
    /**
     * Supplies the profile info list whose first entry is opened on click. Setting it changes no
     * view.
     */
    @Bindable
    public ProfileItemBean profileItem;
    @NonNull
    public final ImageView versionFilingArrow;
    @NonNull
    public final TextView versionFilingCopyright;
    @NonNull
    public final TextView versionFilingNo;

    @NonNull
    public final RecyclerView viewList;

    /**
     * The int i is forwarded to ViewDataBinding as the number of observed local fields; the
     * concrete binding passes 0. Views arrive in this parameter order, which differs from the
     * field declaration order. A new view must therefore be inserted at the same position here and
     * in the concrete super call, or the casts there will assign views to the wrong fields.
     */
    public VersionInfoActivityBinding2(Object object, View view, int i, ImageView appIcon, TextView appName, TextView appVersion,
        LinearLayout copyRight,
        View copyRightLine,
        View serviceHotlineLine,
        TextView hotlineNumber,
        View hotlineNumberLine,
        LinearLayout openSourceLayout,
        TextView openSourceTitle,
        LinearLayout versionListLayout,
        TextView serviceHotline,
        LinearLayout serviceHotlineLayout,
        View topLine,
        TextView updateTitle,
        TextView filingTitle,
        TextView filingText,
        LinearLayout updateLayout,
        View updateLayoutLine,
        ImageView versionFilingArrow,
        TextView versionFilingCopyright,
        TextView versionFilingNo,
        RecyclerView viewList) {
        super(object, view, i);
        this.appIcon = appIcon;
        this.appName = appName;
        this.appVersion = appVersion;
        this.copyRight = copyRight;
        this.copyRightLine = copyRightLine;
        this.serviceHotlineLine = serviceHotlineLine;
        this.hotlineNumber = hotlineNumber;
        this.hotlineNumberLine = hotlineNumberLine;
        this.openSourceLayout = openSourceLayout;
        this.openSourceTitle = openSourceTitle;
        this.versionListLayout = versionListLayout;
        this.serviceHotline = serviceHotline;
        this.serviceHotlineLayout = serviceHotlineLayout;
        this.topLine = topLine;
        this.updateTitle = updateTitle;
        this.filingTitle = filingTitle;
        this.filingText = filingText;
        this.updateLayout = updateLayout;
        this.updateLayoutLine = updateLayoutLine;
        this.versionFilingArrow = versionFilingArrow;
        this.versionFilingCopyright = versionFilingCopyright;
        this.versionFilingNo = versionFilingNo;
        this.viewList = viewList;
    }

    /**
     * 获取版本信息布局
     *
     * @param inflater LayoutInflater
     * @return VersionInfoActivityBinding2
     */
    @NonNull
    public static VersionInfoActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, so a DataBindingComponent set globally through
        // DataBindingUtil is applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取版本信息布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @return VersionInfoActivityBinding2
     */
    @NonNull
    public static VersionInfoActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Behaves like the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取版本信息布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @param component Object
     * @return VersionInfoActivityBinding2
     */
    @Deprecated
    @NonNull
    public static VersionInfoActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout params to the inflated top view, and attachToRoot
        // decides whether the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_version_info, root, attachToRoot, component);
    }

    /**
     * 获取版本信息布局
     *
     * @param inflater LayoutInflater
     * @param component Object
     * @return VersionInfoActivityBinding2
     */
    @Deprecated
    @NonNull
    public static VersionInfoActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the top view gets no layout params from a container and is
        // not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_version_info, null, false, component);
    }

    /**
     * 获取版本信息布局
     *
     * @param view View
     * @return VersionInfoActivityBinding2
     */
    public static VersionInfoActivityBinding2 bindView(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取版本信息布局
     *
     * @param view View
     * @param component Object
     * @return VersionInfoActivityBinding2
     */
    @Deprecated
    public static VersionInfoActivityBinding2 bindView(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding choose the concrete binding class to create for the
        // view.
        return ViewDataBinding.bind(component, view, R.layout.activity_version_info);
    }


    @Nullable
    public ProfileItemBean getProfileItem() {
        // Returns the last value passed to setProfileItem, or null if none was set.
        return profileItem;
    }

    /**
     * The implementation stores the value, sets its own dirty bit, notifies listeners and requests
     * a rebind.
     */
    public abstract void setProfileItem(@Nullable ProfileItemBean item);

    @Nullable
    public VersionInfoActivity getActivity() {
        // Returns the last activity passed to setActivity, or null.
        return activity;
    }

    public abstract void setActivity(@Nullable VersionInfoActivity activity);

    @Nullable
    public AppInfoBean getAppInfo() {
        // Returns the last value passed to setAppInfo, or null.
        return appInfo;
    }

    public abstract void setAppInfo(@Nullable AppInfoBean appInfo);

    @Nullable
    public EquipInfo getExtraInfo() {
        // Returns the last value passed to setExtraInfo, or null.
        return extraInfo;
    }

    public abstract void setExtraInfo(@Nullable EquipInfo extraInfo);
}

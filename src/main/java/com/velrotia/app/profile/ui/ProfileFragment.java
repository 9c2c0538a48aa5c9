/*
 * Shows the profile and settings list for the current device connection and runs its logout,
 * password-change and login flows. onViewCreated reads the connection type, binds the fragment and
 * app info to whichever of two generated bindings is in use, and builds the list. Items are loaded
 * from a profile configuration keyed by app type, filtered by feature checks, and shown in a
 * RecyclerView through a data-binding adapter. Clicks open notification settings, the upgrade
 * helper or a routed page; a successful password change leads to logout. Logout asks the view
 * model for a client id, and the observer of that id finishes the flow.
 */
package com.velrotia.app.profile.ui;

import app.ui.callbacks.ProfileFragmentKFunction;
import app.ui.callbacks.ProfileFragmentCFunction;
import app.ui.callbacks.ProfileFragmentGFunction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import battery.version.SmartLiVersionHelper;

import bindings.BR;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.helper.UpgradeHelper;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import app.ui.callbacks.ProfileItemFunctionShowPredicate;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.profile.databinding.FragmentProfileBinding;
import app.profile.databinding.ProfileFragmentBinding;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.timepicker.LoginDialog;

import app.profile.ProfileUtils;

import app.equip.protocol.EquipInfo;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.ups.feature.Ups2000Features;

import app.usermanager.api.UserApi;

import app.userprofile.ProfileViewModel;

/**
 * Profile fragment.
 */
@Router(path = "/profile/ProfileFragment")
public class ProfileFragment extends MVVMBaseFragment<ProfileViewModel, ViewDataBinding>
        implements LoginDialog.LoginCallback {
    /**
     * Used as the log tag and as the fragment tag of the login dialog.
     */
    public static final String TAG = "ProfileFragment";
    /**
     * Compared, ignoring case, against an item's url in onItemClick; it is a marker value, not a
     * route.
     */
    public static final String GOTO_NOTIFICATION_SETTING = "gotoNotificationSetting";
    public static final String CHECK_UPDATE = "checkUpdate";
    /**
     * Replaces the connection type as the configuration key in initAdapter when the device type is
     * "12".
     */
    public static final String SITE_POWER_M_TYPE = "site_power_m";
    /**
     * Code for password-change pages; onActivityResult logs out when a result with this code comes
     * back as RESULT_OK.
     */
    public static final int REQUEST_CODE_MODIFY_PWD = 10002;
    /**
     * Passed to CollectionUtil.getValue both as the key looked up in the item params and as its
     * third argument.
     */
    public static final String KEY_TYPE = "type";
    /**
     * Assigned in initAdapter; setupAdapter dereferences it, so it must run after initAdapter has
     * found the view.
     */
    public RecyclerView recyclerView;
    /**
     * Connection type set in onViewCreated, or "" when there is no connector. Password-change
     * clicks compare it with "smart_li" and "ups_machine", and setupDataBinding looks up app info
     * with it.
     */
    public String appType;
    /**
     * Set from ServiceFacade.isChargeOneType in onViewCreated; picks which branch handleLogout
     * takes.
     */
    public boolean localEndClearTop = false;
    /**
     * Forwarded to the password page as MODIFY_PWD_NEED_CHECK_DIFF.
     */
    public boolean modifyPwdNeedCheckDiff;
    /**
     * When true, a password-change click first asks UserApi whether offline login is supported and
     * may show the login dialog instead.
     */
    public boolean isSupportPwdFree;

    /**
     * 获取当前设备的 ItemLayoutId.
     */
    @LayoutRes
    public int getItemLayoutId() {
        // Only used by setupAdapter when the binding is neither of the two known binding types;
        // subclasses may override it.
        return R.layout.item_profile_list;
    }

    /**
     * 获取当前设备的 ItemBgRid.
     */
    @DrawableRes
    public int getItemBackgroundRes() {
        // Applied to every row in onBindViewHolder; an override returning 0 leaves the row
        // background untouched.
        return R.drawable.profile_item_selector;
    }

    /**
     * 当前装置类型。
     *
     * @return 实际装置类型。
     */
    private String getSmuType() {
        // Returns "" when there is no connector or no support feature, so the callers' comparisons
        // with "12" and "24" both fail.
        return Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .map(SupportFeature::getConnDeviceType)
                .orElse("");
    }

    /**
     * Tries the per-app notification settings screen; if startActivity throws, it opens the app
     * details screen instead.
     */
    private void openNotificationSettings() {
        Context context = getContext();
        // Throws before any intent is built when the fragment has no context.
        Objects.requireNonNull(context);
        String packageName = context.getPackageName();
        int uid = getContext().getApplicationInfo().uid;
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            startActivity(intent);
        } catch (Exception e) {
            AppLogger.w(TAG, "Exception:" + e.getMessage());
            Intent intent = new Intent();
            // The fallback intent adds FLAG_ACTIVITY_NEW_TASK; the first intent does not.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The URI built here is "package:" followed by the package name, which selects the app
            // whose details page opens.
            intent.setData(Uri.fromParts("package", packageName, null));
            startActivity(intent);
        }
    }

    /**
     * 初始化Adapter.
     */
    private void initAdapter() {
        // This local value, not the appType field, is used for the configuration key.
        String appType = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(ConnectParam::getType)
                .orElse("");
        String smuType = getSmuType();
        AppLogger.d(TAG, "initAdapter smuType = " + smuType);
        // A device type of "12" overrides the connection type entirely, so the key becomes
        // "site_power_m", or "site_power_m_v2" under theme UX2.
        if ("12".equals(smuType)) {
            appType = SITE_POWER_M_TYPE;
        }
        boolean themeUx2 = isThemeUx2();
        AppLogger.d(TAG, "initAdapter themeUx2 = " + themeUx2 + " appType = " + appType);
        // For example, a type of "ups_machine" with theme UX2 loads the "ups_machine_v2"
        // configuration.
        List<ProfileItemBean> itemBeans = loadProfileItems(themeUx2 ? appType + "_v2" : appType);
        // For device type "24", each item with index 2 gets one open-source-notice entry in place
        // of its detail list. If that item's url is the detail page, navigateToProfileItem then
        // opens WebViewActivity on the asset page directly.
        if ("24".equals(smuType)) {
            itemBeans.stream().filter(itemBean -> itemBean.getIndex() == 2).forEach(itemBean -> {
                ProfileInfo profileInfo = new ProfileInfo();
                profileInfo.setTitle(getString(R.string.uikit_open_source_notice_menu));
                profileInfo.setName(getString(R.string.uikit_open_source_notice_menu));
                profileInfo.setUrl("/profile/WebViewActivity");
                profileInfo.setContent("file:///android_asset/all_app_open_source_notice.html");
                itemBean.setProfileInfos(Collections.singletonList(profileInfo));
            });
        }
        // mRootView must already be inflated; this runs from onViewCreated and again each time the
        // fragment is unhidden.
        recyclerView = mRootView.findViewById(R.id.rv_profile);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // If the filtered list is empty, setupAdapter returns early and any previous adapter stays
        // on the RecyclerView.
        setupAdapter(itemBeans);
    }

    /**
     * 加载Profile配置文件中的Items
     *
     * @return 配置中定义的Items
     */
    public List<ProfileItemBean> loadProfileItems(String appType) {
        // Items must pass isItemVisible's feature checks and then
        // ProfileItemFunctionShowPredicate; the result is a new list, so initAdapter can adjust
        // the beans without touching the loaded source.
        List<ProfileItemBean> itemBeans = ProfileUtils.loadProfileItemsFrom(appType).stream()
                .filter(this::isItemVisible)
                .filter(new ProfileItemFunctionShowPredicate())
                .collect(Collectors.toList());

        return itemBeans;
    }

    /**
     * create a bindingAdapter
     *
     * @param layoutId   resID
     * @param itemBeans 数据
     * @return SimpleListAdapter
     */
    public final SimpleListAdapter<ProfileItemBean> createBindingAdapter(@LayoutRes int layoutId,
            @NonNull List<ProfileItemBean> itemBeans) {
        // The theme flag is read once when the adapter is built, not on each bind; initAdapter
        // rebuilds the adapter each time the fragment is unhidden.
        final boolean themeUx2 = shouldUseThemeUx2();
        return new SimpleListAdapter<ProfileItemBean>(layoutId, itemBeans) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // With 5 rows, positions 0 to 3 get a divider and position 4 does not.
                boolean showDivider = position != getItemCount() - 1;
                int bgRes = ProfileFragment.this.getItemBackgroundRes();
                if (bgRes != 0) {
                    holder.itemView.setBackgroundResource(bgRes);
                }
                // 修改头像
                ImageView ivAvatar = holder.itemView.findViewById(R.id.ivProfileIcon);
                // Subclass hook for the avatar view; findViewById gives null when the row layout
                // has no view with this id.
                ProfileFragment.this.onProfileIconBound(ivAvatar);
                holder.getBinding().setVariable(BR.profileV2, themeUx2);
                holder.getBinding().setVariable(BR.profileItem, getItem(position));
                // Exposes the fragment itself to the row layout's binding expressions.
                holder.getBinding().setVariable(BR.fragment, ProfileFragment.this);
                // When Kits.getIsHsMetaData is true, every row hides its divider, including the
                // inner ones.
                if (!Kits.getIsHsMetaData()) {
                    holder.getBinding().setVariable(BR.lineVisible, showDivider);
                } else {
                    holder.getBinding().setVariable(BR.lineVisible, Boolean.FALSE);
                }
                // Applies the variables at once, so a recycled row does not keep showing its
                // previous item until the next frame.
                holder.getBinding().executePendingBindings();
            }
        };
    }

    /**
     * An empty featureName passes; a set featureName needs a connector that supports it. A set
     * notFeatureName that is supported hides the item. For example, featureName "" with a
     * supported notFeatureName is hidden. When either slaveTemp flag is set, notFeatureName is
     * ignored and items with index 1 or 3 are hidden instead.
     */
    public final boolean isItemVisible(ProfileItemBean bean) {
        boolean isFeatureOk = !StringUtils.isNullSting(bean.getFeatureName())
                ? Optional.ofNullable(ServiceFacade.getConnector())
                    .map(connector -> connector.getSupportFeature())
                    .map(supportFeature -> supportFeature.checkFeature(bean.getFeatureName()))
                    .orElse(Boolean.FALSE)
                : true;
        boolean isNotFeatureOk = !StringUtils.isNullSting(bean.getNotFeatureName())
                ? Optional.ofNullable(ServiceFacade.getConnector())
                    .map(connector -> connector.getSupportFeature())
                    .map(supportFeature -> supportFeature.checkFeature(bean.getNotFeatureName()))
                    .orElse(Boolean.FALSE)
                : false;
        boolean hideFeatureIsSupport;
        if (SmartLiVersionHelper.slaveTemp || Ups2000Features.slaveTemp) {
            hideFeatureIsSupport = bean.getIndex() == 1 || bean.getIndex() == 3;
        } else {
            hideFeatureIsSupport = isNotFeatureOk;
        }
        return isFeatureOk && !hideFeatureIsSupport;
    }

    /**
     * show a Dialog
     *
     * @param dialog the Dialog
     */
    @Override
    public void showDialog(CommonDialog2 dialog) {
        // Uses the literal "ProfileFragment" as the dialog tag.
        showDialogFragment(dialog, "ProfileFragment");
    }

    /**
     * show a logoutBottomDialog
     */
    public void showLogoutDialog() {
        // This dialog reads logout_msg directly, so an override of getLogoutMessage only changes
        // the themed dialog.
        CommonDialog2 dialog = new CommonDialog2(Kits.getString(R.string.logout_msg));
        // Confirming starts logout, which keeps a loading indicator until the view model emits a
        // client id.
        dialog.confirmListener = this::logout;
        showDialogFragment(dialog, CommonDialog2.class.getSimpleName());
    }

    /**
     * logout callback
     */
    public void handleLogout() {
        if (localEndClearTop) {
            Bundle bundle = new Bundle();
            // Passed as an extra to the intermediate activity, together with the connection source
            // written to the log.
            bundle.putBoolean("localEndClearTopToMainThenExit", true);
            AppLogger.d("ProfileFragment", "logout, source:",
                Optional.ofNullable(ServiceFacade.getConnector())
                    .map(connector -> connector.getConnParam())
                    .map(ConnectParam::getSource)
                    .orElse("")
            );
            // CLEAR_TOP removes the activities above an existing instance of the target; NEW_TASK
            // allows starting from a non-activity context.
            RouterUtils.startActivity("/ChargeOneOm/IntermediateActivity", bundle,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // Used for non-ChargeOne connections: this goes to the login history and finishes the
            // host activity.
            navigateToHistory();
        }
    }

    /**
     * log out
     */
    public void logout() {
        AppLogger.d(TAG, "User log out.");
        showLoading();
        // The result arrives through the clientId observer registered in initObserver, which calls
        // onLogoutResult.
        mViewModel.loadClientId();
    }

    /**
     * 是否是修改密码item
     *
     * @param profileItemBean item
     * @return 是否是修改密码item
     */
    public boolean isChangePasswordItem(ProfileItemBean profileItemBean) {
        // A null item is never a password-change item.
        if (profileItemBean == null) {
            return false;
        }

        // Matches the public url field against four password-change routes, combined with
        // Kits.multiOrLogical.
        return Kits.multiOrLogical("/ups/UpsChangePassWordActivity".equals(profileItemBean.url),
            "/profile/ChangePasswordActivity".equals(profileItemBean.url),
                "/login/LanleRioChangePwdActivity".equals(profileItemBean.url),
                "/st/StChangePasswordActivity".equals(profileItemBean.url));
    }

    /**
     * 当前连接是否支持 feature_ups_dev_type_240v 特性
     *
     * @return 不支持或无连接时返回 false
     */
    public final boolean isFeatureEnabledForApp() {
        // With no connector or no support feature this returns false; otherwise
        // ProfileFragmentGFunction decides the value.
        return (Boolean) Optional.ofNullable(ServiceFacade.getConnector())
            .map(connector -> connector.getSupportFeature())
            .map(new ProfileFragmentGFunction())
            .orElse(Boolean.FALSE);
    }

    public static boolean isUpsDev240vSupported(SupportFeature supportFeature) {
        // Checks the same feature name that isFeatureEnabledForApp documents, on a given
        // SupportFeature instance.
        return supportFeature.checkFeature("feature_ups_dev_type_240v");
    }

    public static Observable<EquipInfo> fetchSiteUserSafely(SignalService signalService) {
        // Substitutes a new EquipInfo when the provider is null, because Observable.just rejects a
        // null item.
        return Observable.just(Optional.ofNullable(signalService.getDataProvider()).orElseGet(EquipInfo::new));
    }

    public static ObservableSource refreshLoginStateSafely(UserApi userApi) {
        // Marks the user as logged in through UserApi.
        return userApi.setLoginStatus(Boolean.TRUE);
    }

    /**
     * The user-info request of requestUserInfo in static form: the connection is bound under the
     * app id that the connector reports, the one that mAppId holds when no "appId" argument is given.
     */
    public static ObservableSource fetchUserInfoSafely(UserApi userApi) {
        // Without a connector, a ConnectParam built from an empty builder is used.
        ConnectParam connectParam = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .orElse(new ConnectParam(new ConnectParam.Builder()));
        // Binds under the connection's own type, with "admin" as the last argument.
        return userApi.bindConnection(connectParam.getType(), connectParam, "admin");
    }

    /**
     * setAdapter
     *
     * @param dataList 数据
     */
    public void setupAdapter(List<ProfileItemBean> dataList) {
        // An empty list leaves the RecyclerView as it was, with only a warning logged.
        if (Kits.isEmpty(dataList)) {
            AppLogger.w(TAG, "setAdapterBinding itemBeans is empty.");
            return;
        }
        SimpleListAdapter<ProfileItemBean> adapter;
        // The binding type picks the row layout: item_profile_list or item_me_profile_list.
        if (mDataBinding instanceof FragmentProfileBinding) {
            AppLogger.i(TAG, "setAdapterBinding initBindingAdapter item_profile_list.");
            adapter = createBindingAdapter(R.layout.item_profile_list, dataList);
        } else if (mDataBinding instanceof ProfileFragmentBinding) {
            AppLogger.i(TAG, "setAdapterBinding initBindingAdapter item_me_profile_list.");
            adapter = createBindingAdapter(R.layout.item_me_profile_list, dataList);
        } else {
            // createAdapter can be overridden; by default it delegates to createBindingAdapter.
            adapter = createAdapter(getItemLayoutId(), dataList);
            AppLogger.d(TAG, "setAdapterBinding mDataBinding instanceof otherBinding");
        }
        // Guards against a createAdapter override that returns null.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * create a Adapter
     * @param layoutId int
     * @param itemBeans 数据
     * @return SimpleListAdapter
     */
    public SimpleListAdapter<ProfileItemBean> createAdapter(int layoutId, @NonNull List<ProfileItemBean> itemBeans) {
        return createBindingAdapter(layoutId, itemBeans);
    }

    /**
     * startActivity
     *
     * @param item item
     */
    public final void navigateToProfileItem(ProfileItemBean item) {
        // A detail-page item with exactly one info skips the detail list and opens that info's own
        // url, passing the info as "profile_info". Zero or several infos take the normal route.
        if ("/profile/ProfileDetailActivity".equals(item.url)
            && Optional.ofNullable(item.getProfileInfos()).orElse(Collections.emptyList()).size() == 1) {
            ProfileInfo info = item.getProfileInfos().get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile_info", info);
            RouterUtils.startActivity(info.getUrl(), bundle);
            return;
        }
        // createBundle is a subclass hook that returns an empty bundle by default; the item is
        // then added as "profile".
        Bundle bundle = createBundle(item);
        bundle.putSerializable("profile", item);
        if (isChangePasswordItem(item)) {
            // 支持免密时，若离线登录不可用，修改密码前需先登录
            if (isSupportPwdFree) {
                // Blocks the calling thread until UserApi is available. Without offline login, the
                // login dialog is shown and the page is not opened.
                if (!ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(userApi -> Observable.just(userApi.isOfflineLoginSupported()))
                    .blockingFirst()) {
                    showLoginDialog();
                    return;
                }
            }

            //点击修改密码进入修改密码页面，是否需要校验old,new,confirm的不同,true:需要，false：不需要
            bundle.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", modifyPwdNeedCheckDiff);
            // The "type" param picks out Wi-Fi password changes for the two special cases below.
            final String type = CollectionUtil.getValue(item.getParams(), KEY_TYPE, KEY_TYPE);
            // For smart_li, a Wi-Fi password change does not ask for the old password.
            if ("smart_li".equalsIgnoreCase(appType) && "modify_wifi_password".equalsIgnoreCase(type)) {
                bundle.putBoolean("MODIFY_PWD_NEED_OLD_PWD", false);
            }
            // ProfileFragmentCFunction maps the signal service to its EquipInfo; this also blocks
            // until an item is emitted.
            if ((EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(new ProfileFragmentCFunction())
                    .blockingFirst() != null) {
                final boolean isUps = "ups_machine".equalsIgnoreCase(appType);
                // The old password is dropped only when all three hold: a ups_machine app, a Wi-Fi
                // password change, and support for the 240v feature.
                if (Kits.multiAndLogical(isUps,
                    "modify_wifi_password".equalsIgnoreCase(type),
                        isFeatureEnabledForApp())) {
                    bundle.putBoolean("MODIFY_PWD_NEED_OLD_PWD", false);
                }
            }
            // Uses REQUEST_CODE_MODIFY_PWD, the code that onActivityResult checks before logging
            // out.
            RouterUtils.startActivityForResult(getActivity(), item.getUrl(),
                    REQUEST_CODE_MODIFY_PWD, bundle);
        } else {
            // All other items open their url with the bundle prepared above.
            RouterUtils.startActivity(item.getUrl(), bundle);
        }
    }

    /**
     * create a Bundle
     *
     * @param item item
     * @return 返回bundle
     */
    @NonNull
    public Bundle createBundle(@NonNull ProfileItemBean item) {
        return new Bundle();
    }

    /**
     * login History
     */
    public void navigateToHistory() {
        // For device type "12", a stored health-check progress flag is reset to false before
        // leaving.
        String smuType = getSmuType();
        AppLogger.d(TAG, "gotoHistory smuType = " + smuType);
        if ("12".equals(smuType)) {
            ContProviderUtils.put("is_had_show_soh_checking_health_in_progress", Boolean.FALSE);
        }
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(mActivity);
        // mActivity must be non-null here; the host activity is finished after the navigation
        // call.
        mActivity.finish();
    }

    // -------------------------------dataBinding

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initObserver() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and do
        // not pile up across views.
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(), this::updateUserInfo);
        mViewModel.getClientId().observe(getViewLifecycleOwner(), this::onLogoutResult);
        // The first user-info load; onHiddenChanged reloads it each time the fragment is shown
        // again.
        mViewModel.loadUserInfo();
    }

    public final void updateUserInfo(UserInfo userInfo) {
        // The two known bindings take UserInfo directly; any other binding gets the
        // onUserInfoBound hook, and only for non-null info.
        if (mDataBinding instanceof FragmentProfileBinding) {
            ((FragmentProfileBinding) mDataBinding).setUserInfo(userInfo);
        } else if (mDataBinding instanceof ProfileFragmentBinding) {
            ((ProfileFragmentBinding) mDataBinding).setUserInfo(userInfo);
        } else {
            // UserInfo 更新回调
            if (userInfo != null) {
                onUserInfoBound(userInfo);
            }
            AppLogger.d(TAG, "mDataBinding instanceof is otherDataBinding");
        }
    }

    /**
     * 更新头像，子类可重写.
     *
     * @param ivAvatar ivAvatar
     */
    public void onProfileIconBound(ImageView ivAvatar) {
    }

    /**
     * UserInfo 更新回调
     *
     * @param userInfo userInfo
     */
    public void onUserInfoBound(@NonNull UserInfo userInfo) {
    }

    // ===================    dataBinding    ====================

    /**
     * 登出结果处理。
     *
     * @param clientId clientId
     */
    private void onLogoutResult(String clientId) {
        // The clientId value is not used; any emission ends the loading state and runs the logout
        // navigation.
        dismissLoading();
        handleLogout();
    }

    /**
     * setupDataBinding
     */
    private void setupDataBinding() {
        // appType is set in onViewCreated before this runs, and app info is bound only for the two
        // known bindings.
        if (mDataBinding instanceof FragmentProfileBinding) {
            ((FragmentProfileBinding) mDataBinding).setFragment(ProfileFragment.this);
            if (appType != null) {
                ((FragmentProfileBinding) mDataBinding).setAppInfo(AppInfoUtils.findAppInfo(getContext(), appType));
            }
        } else if (mDataBinding instanceof ProfileFragmentBinding) {
            ((ProfileFragmentBinding) mDataBinding).setFragment(ProfileFragment.this);
            if (appType != null) {
                ((ProfileFragmentBinding) mDataBinding).setAppInfo(AppInfoUtils.findAppInfo(getContext(), appType));
            }
        } else {
            AppLogger.d(TAG, "setDataBinding mDataBinding instanceof otherBinding");
        }
    }

    /**
     * 获取登出确认提示文案。
     *
     * @return 登出提示文案
     */
    public String getLogoutMessage() {
        // Overridable text used only by the bottom-sheet logout dialog.
        return Kits.getString(R.string.logout_msg);
    }

    /**
     * 是否显示主题ux2样式。
     *
     * @return 默认返回 isThemeUx2()，子类可重写
     */
    public boolean shouldUseThemeUx2() {
        // Read both by createBindingAdapter and by showLogoutConfirm, so an override changes the
        // row style and the dialog style together.
        return isThemeUx2();
    }

    /**
     * logout
     */
    public void showLogoutConfirm() {
        // Theme UX2 gets the bottom-sheet dialog; otherwise the plain dialog is shown.
        if (shouldUseThemeUx2()) {
            showThemedLogoutDialog();
            return;
        }
        showLogoutDialog();
    }

    public final void showThemedLogoutDialog() {
        // Only the bottom builder's message and confirm listener are set here.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getLogoutMessage();
        builder.confirmListener = this::logoutFromDialog;
        showDialogFragment(builder.build(), CommonDialog2.class.getSimpleName());
    }

    private void logoutFromDialog() {
        logout();
    }

    /**
     * item click
     *
     * @param item item
     */
    public void onItemClick(ProfileItemBean item) {
        // The two marker urls are checked first, ignoring case; every other url goes to
        // navigateToProfileItem.
        if (GOTO_NOTIFICATION_SETTING.equalsIgnoreCase(item.url)) {
            openNotificationSettings();
        } else if (CHECK_UPDATE.equalsIgnoreCase(item.url)) {
            // The upgrade helper is scoped to the view lifecycle.
            UpgradeHelper.getInstance(getViewLifecycleOwner().getLifecycle()).startToUpgrade();
        } else {
            navigateToProfileItem(item);
        }
    }

    public void onLoginFailed() {
        // Clears the loading indicator that the login dialog started through its showLoading
        // callback.
        dismissLoading();
    }

    @Override
    public void onLoginSuccess() {
        // 显示登录成功的提示
        ToastUtils.show(getString(R.string.login_success));
        // Two independent subscriptions: one runs ProfileFragmentKFunction on UserApi, the other
        // binds the connection.
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new ProfileFragmentKFunction())
            .subscribe();
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(userApi -> requestUserInfo(userApi))
            .subscribe();
    }

    private ObservableSource requestUserInfo(@NonNull UserApi userApi) {
        // Binds under mAppId from the base class, with the same ConnectParam fallback as
        // fetchUserInfoSafely.
        return userApi.bindConnection(mAppId,
                Optional.ofNullable(ServiceFacade.getConnector())
                        .map(connector -> connector.getConnParam())
                        .orElse(new ConnectParam(new ConnectParam.Builder())),
                "admin");
    }

    public void showLoginDialog() {
        // showLoading is passed in as the dialog's callback; onLoginFailed dismisses it.
        LoginDialog loginDialog = new LoginDialog(getString(R.string.uikit_please_login), true, this::showLoading);
        // Route offered by the dialog for a forgotten password.
        loginDialog.routePath = "/profile/UpsAndLiForgotPwActivity";
        // Lets the dialog report back to onLoginSuccess.
        loginDialog.loginCallback = this;
        showDialogFragment(loginDialog, TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY_PWD) {
            // A cancelled or failed password change only logs the result code and keeps the
            // session.
            if (resultCode != Activity.RESULT_OK) {
                AppLogger.w(TAG, "onActivityResult resultCode = " + resultCode);
                return;
            }
            // After a successful password change, the user is logged out.
            logout();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Rebuilds the list on every show, so connection or feature changes made while the
            // fragment was hidden appear.
            initAdapter();
            mViewModel.loadUserInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setupDataBinding, which reads appType to look up app info.
        appType = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(ConnectParam::getType)
                .orElse("");
        setupDataBinding();
        initAdapter();

        // Set after initAdapter, which does not read it; only handleLogout uses it.
        localEndClearTop = ServiceFacade.isChargeOneType();
        Bundle arguments = getArguments();
        // Without arguments the two flags below keep their field defaults, both false. So
        // modifyPwdNeedCheckDiff is false here, not the true that an argument bundle lacking the
        // key would give.
        if (arguments == null) {
            AppLogger.w(TAG, "onViewCreated arguments is null");
            return;
        }
        modifyPwdNeedCheckDiff = arguments.getBoolean("MODIFY_PWD_NEED_CHECK_DIFF", true);
        // Without the key, password-free support is off.
        isSupportPwdFree = arguments.getBoolean("isSupportPwdFree", false);
    }
}

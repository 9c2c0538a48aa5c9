/*
 * A profile page fragment that reads its options from the fragment arguments, shows the user's
 * name and avatar, and hosts up to two FunFragment lists of function items. initData reads the
 * arguments and builds the child lists, while initObserver routes Glide through the session's
 * OkHttpClient and then observes user info, whose updates load the avatar through AvatarTarget.
 * When account-center use is on, onResume registers a provider listener and two broadcast
 * receivers that only set flags. Once a flag is set, that onResume or a later one finishes the
 * host activity, and onDestroy unregisters everything. Tab selection changes in the
 * AlarmFilterViewModel are passed to both lists through updateTipsById.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import binding.BR;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.account.IActionListener;
import com.velrotia.app.base.account.IRennoRel;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.helper.CheckUpdateCallback;
import com.velrotia.app.base.helper.UpgradeHelper;
import com.velrotia.app.base.provider.IProvider;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.LooseTextView;
import com.velrotia.app.uikit.views.funview.FunItem;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import app.selbevio.FunFragment;

import app.http.retrofit.HttpServiceConnector;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import app.profile.ProfileUtils;

import com.bumptech.glide.request.RequestOptions;

import app.http.HttpSession;

import app.userprofile.ProfileViewModel;

import app.common.viewmodel.AlarmFilterViewModel;

/**
 * User center.
 *
 */
@Router(path = "/profile/ProfileMeFragment")
@SuppressWarnings("unchecked")
public class ProfileMeFragment<DB extends ViewDataBinding> extends MVVMBaseFragment<ProfileViewModel, DB>
        implements IActionListener {
    /**
     * Log tag for every AppLogger call in this class, including the calls in the static
     * UpdateCheckCallback.
     */
    public static final String TAG = "MeFragment";

    /**
     * 常见功能配置Json
     */
    public static final String KEY_COMMON_FUN_CONFIG = "meCommonFunConfig";

    /**
     * 业务功能配置Json
     */
    public static final String KEY_BUSINESS_CONFIG = "meBusinessConfig";

    /**
     * 默认头像图片名称
     */
    public static final String KEY_DEFAULT_AVATAR = "defaultAvatar";

    /**
     * 设置页面activityId
     */
    public static final String KEY_SETTING_ACTIVITY_ID = "settingActivityId";

    /**
     * 是否使用用户中心
     */
    public static final String KEY_SETTING_USE_UNI_ACCOUNT = "settingUseRennoRel";

    /**
     * 是否支持检查版本升级功能项
     */
    public static final String KEY_CHECK_UPDATE = "checkUpdate";

    /**
     * Read from KEY_SETTING_USE_UNI_ACCOUNT in initData. It gates the avatar and name click
     * handlers in registerListener and the receiver registration in onResume, and it is also bound
     * to the layout.
     */
    public boolean useRennoRel = false;

    /**
     * Raw config string handed to addFunFragment; when Kits.isEmptySting reports it empty, the
     * common-functions container stays hidden and no fragment is made.
     */
    public String commonFunConfig;

    /**
     * Raw config string for the business list, handled the same way as commonFunConfig.
     */
    public String businessConfig;

    /**
     * Id of the activity, within the app given by mAppId, that the setting item opens; when it is
     * empty, registerListener hides the setting view.
     */
    public String activityId;

    /**
     * View model created against the host activity. onFunItemClick writes its tab index map and
     * handleFunStateEvent reads it.
     */
    public AlarmFilterViewModel meViewModel;

    /**
     * Drawable name given to Kits.getImgResId, with logo_me as the fallback, for the initial
     * avatar and for the Glide placeholder and error images.
     */
    public String defaultAvatar;

    /**
     * Null when the business config is empty or its container view is absent, so
     * notifyFunStateChanged skips it.
     */
    public FunFragment<?> businessFragment;

    /**
     * Null under the same conditions as businessFragment, applied to the common-functions config
     * and container.
     */
    public FunFragment<?> commonFragment;

    /**
     * Set when the account center requests logout or the account is removed; the page finishes on the next resume.
     */
    public volatile boolean finishRequested = false;

    /**
     * Set by LogoutReceiver and checked in onResume together with finishRequested.
     */
    public volatile boolean logoutReceived = false;

    /**
     * Non-null once created in registerAccountReceivers; a null value there means registration is
     * needed, and unregisterAccountReceivers sets it back to null.
     */
    public ProfileMeFragment<DB>.LogoutReceiver logoutReceiver;

    /**
     * Follows the same null rules as logoutReceiver; it is registered on the host activity rather
     * than on LocalBroadcastManager.
     */
    public ProfileMeFragment<DB>.AccountRemoveReceiver accountRemoveReceiver;

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_fragment_me;
    }

    /**
     * IActionListener callback from the account provider, which registerAccountReceivers adds this
     * fragment to.
     */
    @Override
    public void hwLogout() {
        // Finish the page on the next resume.
        finishRequested = true;
    }

    /**
     * 退出广播接受者
     *
     */
    public class LogoutReceiver extends BroadcastReceiver {
        /**
         * Only records the broadcast; the activity is finished later, in onResume.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            logoutReceived = true;
        }
    }

    /**
     * 移除账号广播接受者
     *
     */
    public class AccountRemoveReceiver extends BroadcastReceiver {
        /**
         * Defers the finish in the same way as LogoutReceiver, but through finishRequested, which
         * finishActivity clears.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finishRequested = true;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 检查数据非空性
        Bundle args = getArguments();
        // Without arguments, no fields are read, no function lists are built and no binding
        // variable is set, so every field keeps its default.
        if (args == null) {
            return;
        }

        // The empty default makes registerListener hide the setting item.
        activityId = args.getString(KEY_SETTING_ACTIVITY_ID, "");
        useRennoRel = args.getBoolean(KEY_SETTING_USE_UNI_ACCOUNT, false);

        defaultAvatar = args.getString(KEY_DEFAULT_AVATAR, "");
        ImageView headerImg = mRootView.findViewById(R.id.headerImg);
        // Shows the configured default avatar at once; a loaded avatar replaces it only after user
        // info with a matching extra arrives.
        headerImg.setImageResource(Kits.getImgResId(defaultAvatar, com.velrotia.app.profile.R.drawable.logo_me));

        businessConfig = args.getString(KEY_BUSINESS_CONFIG, "");
        commonFunConfig = args.getString(KEY_COMMON_FUN_CONFIG, "");

        // Must follow the two config reads above, because initFunFragments reads businessConfig
        // and commonFunConfig.
        initFunFragments();

        mDataBinding.setVariable(BR.useRennoRel, useRennoRel);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity.
        meViewModel = createViewModel(AlarmFilterViewModel.class, requireActivity());
    }

    @Override
    public void initObserver() {
        // Runs first so that any avatar request started from the user info observer goes through
        // the session OkHttpClient.
        prepareGlide();

        // Observed with the view lifecycle owner, while the tab selection below is observed with
        // the fragment itself.
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(), this::onUserInfoChanged);
        mViewModel.loadUserInfo();

        meViewModel.getTabSelection().observe(this, this::handleFunStateEvent);
    }

    @Override
    public void initView() {
        super.initView();
        // Looks the views up in the host activity, not in mRootView, and clears each background
        // only when that view exists.
        if (mActivity.findViewById(R.id.meRootView) != null) {
            mActivity.findViewById(R.id.meRootView).setBackgroundResource(android.R.color.transparent);
        }
        if (mActivity.findViewById(R.id.meHeader) != null) {
            mActivity.findViewById(R.id.meHeader).setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // Setting
        View settingView = mRootView.findViewById(R.id.setting);

        // Avatar
        View headerImg = mRootView.findViewById(R.id.headerImg);

        // User Name
        View userName = mRootView.findViewById(R.id.userName);

        // 设置项
        if (settingView != null) {
            // A click opens the activity given by activityId through onSettingClick.
            bindClickListener(this::onSettingClick, settingView);
        }
        // The avatar and the user name open the account center only when account-center use is on;
        // each view is optional and skipped when absent.
        if (useRennoRel) {
            final View.OnClickListener listener = this::onAvatarClick;
            Optional.ofNullable(headerImg).ifPresent(v -> bindTapListener(listener, v));
            Optional.ofNullable(userName).ifPresent(v -> bindTapListener(listener, v));
        }
        ImageView switchView = mRootView.findViewById(R.id.switchSaas);
        if (switchView != null) {
            bindClickListener(this::onSwitchSaasClick, switchView);
        }
        // Hiding happens after the listener is bound, so the hidden item still holds its handler.
        if (null != settingView) {
            // 判断如果活动ID为空, 隐藏按钮
            if (TextUtils.isEmpty(activityId)) {
                settingView.setVisibility(View.GONE);
            }
        }
    }

    private void onAvatarClick(View view) {
        openAccountCenter();
    }

    /**
     * This helper and bindTapListener do the same thing: each sets the view's click listener and
     * replaces any earlier one.
     */
    public static void bindClickListener(View.OnClickListener handler, View view) {
        view.setOnClickListener(handler);
    }

    public static void bindTapListener(View.OnClickListener handler, View view) {
        view.setOnClickListener(handler);
    }

    /**
     * 设置Setting
     *
     * @param v 视图
     */
    private void onSettingClick(View v) {
        final AppUtils appUtils = AppUtils.getInstance();
        // Resolves activityId inside the app identified by mAppId, then starts that activity from
        // the host activity.
        final AppActivityInfo activityInfo = appUtils.getAppById(mAppId).getActivityInfo(activityId);
        appUtils.goToActivity(mActivity, mAppId, activityInfo);
    }

    /**
     * 设置切换saas的点击事件
     *
     * @param v 视图
     */
    private void onSwitchSaasClick(View v) {
        switchSaas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the provider listener and both receivers registered in onResume.
        unregisterAccountReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 注册uniAccount广播
        registerAccountReceivers();

        // Checked after registration, so a flag set while the page was in the background finishes
        // it on this resume.
        if (logoutReceived || finishRequested) {
            // 收到退出广播，或者接收到了账号中心注销用户回调，执行finish操作
            finishActivity();
        }

        // Reloads user info on every resume, but only for the app id "charge_one".
        if ("charge_one".equals(mAppId)) {
            mViewModel.loadUserInfo();
        }
    }

    private void finishActivity() {
        // Only finishRequested is cleared here; logoutReceived keeps its value.
        finishRequested = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void registerAccountReceivers() {
        // Registers only when account-center use is on and at least one receiver field is null, so
        // repeated resumes do not register again.
        if (useRennoRel && (accountRemoveReceiver == null || logoutReceiver == null)) {
            // Adds this fragment as IActionListener when the routed provider implements IRennoRel,
            // which lets hwLogout be called.
            IProvider accountPicker = RouterUtils.getProvider("/grs/AccountPicker");
            if (accountPicker instanceof IRennoRel) {
                ((IRennoRel) accountPicker).addListener(this);
            }
            final IntentFilter removeIntentFilter = new IntentFilter();
            removeIntentFilter.addAction("com.huawei.hwid.ACTION_REMOVE_ACCOUNT");
            accountRemoveReceiver = new ProfileMeFragment.AccountRemoveReceiver();

            final IntentFilter logoutFilter = new IntentFilter();
            logoutFilter.addAction("action.com.energy.cloud.logout.delete");
            logoutReceiver = new ProfileMeFragment.LogoutReceiver();
            Context context = getActivity();
            if (context != null) {
                // Above TIRAMISU the receiver is registered with RECEIVER_NOT_EXPORTED; on other
                // versions no flag is passed.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(accountRemoveReceiver, removeIntentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(accountRemoveReceiver, removeIntentFilter);
                }
                // The logout receiver hears only in-process broadcasts sent through
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(context).registerReceiver(logoutReceiver, logoutFilter);
            }
        }
    }

    /**
     * Each receiver is unregistered only when its field is non-null and an activity is attached,
     * and the field is then nulled, so a second call does nothing for that receiver.
     */
    public final void unregisterAccountReceivers() {
        // Looks the provider up again instead of keeping the one found at registration.
        IProvider accountPicker = RouterUtils.getProvider("/grs/AccountPicker");
        if (accountPicker instanceof IRennoRel) {
            ((IRennoRel) accountPicker).removeListener(this);
        }
        if (accountRemoveReceiver != null && getActivity() != null) {
            // The account remove receiver is registered on the activity, not on the local broadcast manager.
            try {
                getActivity().unregisterReceiver(accountRemoveReceiver);
            } catch (IllegalArgumentException e) {
                AppLogger.error(TAG, "account remove receiver is not registered");
            }
            accountRemoveReceiver = null;
        }
        if (logoutReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    /**
     * 检查新版本
     */
    public final void checkForUpdate() {
        // Without a network connection, only a toast is shown and no check starts.
        if (!Kits.isNetworkConnected()) {
            Kits.showToast(R.string.network_exception_already);
            return;
        }
        ToastUtils.show(R.string.prof_check_update);
        // UpgradeHelper is tied to this fragment's lifecycle; UpdateCheckCallback turns some
        // errors into toasts.
        UpgradeHelper upgradeHelper = UpgradeHelper.getInstance(getLifecycle());
        upgradeHelper.autoToUpgrade(new UpdateCheckCallback());
    }

    /**
     * Adds function fragment.
     *
     * @param parent The parent view.
     * @param config Function config.
     * @param args   Arguments of preset data
     * @return Instance of FunFragment, or null if it doesn't exist
     */
    public FunFragment<?> addFunFragment(@NonNull View parent, String config, @NonNull Bundle args) {
        // The container starts hidden and is shown only for a non-empty config, so an empty config
        // leaves it hidden and returns null.
        parent.setVisibility(View.GONE);
        if (!Kits.isEmptySting(config)) {
            // The config and the app id reach the FunFragment as arguments.
            args.putString("funConfigInfo", config);
            args.putString("appId", mAppId);

            parent.setVisibility(View.VISIBLE);
            FunFragment<?> fragment = new FunFragment<>();
            // Item actions named "gotoNotificationSetting" and KEY_CHECK_UPDATE are routed to
            // handlers in this class.
            fragment.registerConsumer("gotoNotificationSetting", this::gotoNotificationSettingPage);
            fragment.registerConsumer(KEY_CHECK_UPDATE, this::onCheckUpdateClick);
            // Plain item clicks go to onFunItemClick.
            fragment.itemClickListener = this::onFunItemClick;
            fragment.setArguments(args);
            // replace() on the container id drops any fragment already in it; commit() schedules
            // the transaction instead of running it at once.
            getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment).commit();
            return fragment;
        }
        return null;
    }

    /**
     * Each container view is optional; when one is missing, its field is left unchanged.
     */
    public void initFunFragments() {
        View businessFragmentView = mRootView.findViewById(R.id.businessFragment);
        if (businessFragmentView != null) {
            Bundle businessArgs = new Bundle();
            businessFragment = addFunFragment(businessFragmentView, businessConfig, businessArgs);
        }

        View commonFunctionsFragmentView = mRootView.findViewById(R.id.commonFunctionsFragment);
        if (commonFunctionsFragmentView != null) {
            Bundle commonFunArgs = new Bundle();
            commonFragment = addFunFragment(commonFunctionsFragmentView, commonFunConfig, commonFunArgs);
        }
    }

    /**
     * The args map is ignored.
     */
    public final void gotoNotificationSettingPage(Map args) {
        Kits.gotoNotificationSetting(getContext());
    }

    public final void onCheckUpdateClick(Map args) {
        // Connect type "charge_one" uses checkForUpdate, with its network check and toasts; any
        // other type calls startToUpgrade directly.
        if (ServiceFacade.isConnectType("charge_one")) {
            checkForUpdate();
        } else {
            UpgradeHelper upgradeHelper = UpgradeHelper.getInstance(getLifecycle());
            upgradeHelper.startToUpgrade();
        }
    }

    public final void onFunItemClick(FunItem item) {
        // Records index 0 under the clicked item's id in the tab index map.
        meViewModel.putTabIndex(item.id(), 0);
    }

    public final void onUserInfoChanged(UserInfo info) {
        // Null updates are ignored, which keeps the previous name and avatar.
        if (info == null) {
            return;
        }
        mDataBinding.setVariable(BR.userInfo, info);

        // Uses the activity's view tree, not mRootView.
        LooseTextView looseTextView = mActivity.findViewById(R.id.userName);
        looseTextView.setLooseText(info.getDisplayName());

        // When no matching extra is found, no load starts and the default avatar stays.
        initExtraInfo(info);
    }

    public static boolean isSaasInfo(ExtraInfo extraInfo) {
        // Only a non-null extra of type 6 with a non-empty value matches; for example, type 6 with
        // an empty value fails.
        return extraInfo != null && extraInfo.getType() == 6
                && !StringUtils.isEmptySting(extraInfo.getValue());
    }

    /**
     * This helper and notifyCommonFun both just forward to updateTipsById.
     */
    public static void notifyBusinessFun(String id, Integer index, FunFragment<?> fragment) {
        fragment.updateTipsById(id, index);
    }

    public static void notifyCommonFun(String id, Integer index, FunFragment<?> fragment) {
        fragment.updateTipsById(id, index);
    }

    /**
     * Sends one id and index pair to whichever of the two function lists exists.
     */
    public final void notifyFunStateChanged(String id, Integer index) {
        Optional.ofNullable(businessFragment).ifPresent(f -> notifyBusinessFun(id, index, f));
        Optional.ofNullable(commonFragment).ifPresent(f -> notifyCommonFun(id, index, f));
    }

    public final void handleFunStateEvent(Pair<?, ?> pair) {
        // The pair itself is unused; every entry of the tab index map is re-sent on each change,
        // so a map {a=0, b=2} causes two updateTipsById calls per list.
        meViewModel.getTabIndexMap().forEach(this::notifyFunStateChanged);
    }

    public final void loadHeaderImage(Context context, ExtraInfo info) {
        // Load header image
        String imageId = info.getValue();
        // ProfileUtils.resolveLinkUrl turns the extra's value into the URL; the placeholder and
        // error images both use the default avatar.
        String url = ProfileUtils.resolveLinkUrl(imageId);
        RequestOptions options =
                new RequestOptions().placeholder(Kits.getImgResId(defaultAvatar, R.drawable.logo_me))
                                    .error(Kits.getImgResId(defaultAvatar, R.drawable.logo_me));
        ImageView headerImg = mDataBinding.getRoot().findViewById(R.id.headerImg);
        // AvatarTarget crops the bitmap to a circle before setting it on headerImg.
        Glide.with(context).asBitmap().load(url).apply(options).into(new AvatarTarget(this, headerImg));
    }

    public final void prepareGlide() {
        // inject okHttpClient into Glide
        final ServiceConnector connector = ServiceFacade.getConnector();
        // Each missing link logs an error and returns, leaving Glide's current loader in place.
        if (connector == null) {
            AppLogger.error(TAG, "prepareGlide, connector is null.");
            return;
        }
        if (!(connector instanceof HttpServiceConnector)) {
            AppLogger.error(TAG, "prepareGlide, connector is not HttpServiceConnector.");
            return;
        }
        final HttpServiceConnector dpConnector = (HttpServiceConnector) connector;
        final HttpSession retrofit = dpConnector.getRetrofit();
        if (null == retrofit) {
            AppLogger.error(TAG, "prepareGlide retrofit is null");
            return;
        }
        final OkHttpClient okHttpClient = retrofit.getOkHttpClient();
        if (null == okHttpClient) {
            AppLogger.error(TAG, "prepareGlide okHttpClient is null");
            return;
        }
        // GlideUrl loads then go through the session's OkHttpClient and share its interceptors and
        // connection pool.
        Glide.get(requireContext())
           .getRegistry()
           .replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(request -> {
                        // Each Glide request becomes a new call on the session client.
                        return okHttpClient.newCall(request);
                    }));
    }

    public void initExtraInfo(UserInfo info) {
        Collection<ExtraInfo> extraInfoList = info.getExtraInfoList();
        Context context = getContext();
        // Only the first extra that passes SaasInfoPredicate loads the avatar; an empty list or a
        // missing context logs an error instead.
        if (!CollectionUtil.isEmpty(extraInfoList) && context != null) {
            extraInfoList.stream()
                         .filter(new SaasInfoPredicate())
                         .findFirst()
                         .ifPresent(extraInfo -> loadHeaderImage(context, extraInfo));
        } else {
            AppLogger.error(TAG, "initObserver data is null");
        }
    }

    public void switchSaas() {
        // Reads the ApplicationBean extra from the host activity's intent and passes its id to the
        // routed switch activity.
        ApplicationBean applicationBean =
                (ApplicationBean) requireActivity().getIntent().getExtras().get("key_application_bean");
        Bundle bundle = new Bundle();
        bundle.putString("key_application_id", applicationBean.getId());
        RouterUtils.startActivity("/antohill/SwitchSaasActivity", bundle);
    }

    public void openAccountCenter() {
        // Clears any pending finish before opening the account center, so returning from it closes
        // the page only if a new request arrives.
        finishRequested = false;
        RouterUtils.startActivity("/galroren/DpAccountCenterActivity");
    }

    public static void showUpdateToast(int errorCode) {
        // Codes 1, 2, 6, 8 and 9 show the network toast, code 3 shows the up-to-date toast, and
        // any other code shows nothing.
        switch (errorCode) {
            case 1:
            case 2:
            case 6:
            case 8:
            case 9:
                // 展示请检查当前网络的toast
                Kits.showToast(R.string.network_exception_already);
                break;
            case 3:
                Kits.showToast(R.string.prof_version_up_to_date);
                break;

            default:
                break;
        }
    }

    /**
     * Static, so it holds no fragment reference and uses only static helpers.
     */
    public static class UpdateCheckCallback implements CheckUpdateCallback {
        @Override
        public void onErrorCallBack(int errType, int errorCode) {
            CheckUpdateCallback.super.onErrorCallBack(errType, errorCode);
            AppLogger.info(TAG, "onErrorCallBack , errType = " + errType + " , errorCode = " + errorCode);
            // Only errType 2 leads to a toast; other types are only logged after the default
            // handling.
            if (errType == 2) {
                showUpdateToast(errorCode);
            }
        }

        /**
         * Nothing is done when a check result arrives.
         */
        @Override
        public void onUpdateCallBack(boolean isReturnNewVer) {
        }
    }
}

package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import battery.version.SmartLiVersionHelper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.CommonUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.AppInfoBean;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.connect.ServiceFacade;

import app.profile.databinding.ProfileActivityVersionInfoBinding;
import app.profile.databinding.VersionInfoActivityBinding2;

import app.equip.protocol.EquipInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import loading.DismissListener;
import loading.LoadingHelper;

import app.log.AppLogger;

import com.chad.library.adapter.base.entity.node.BaseNode;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.common.tree.GroupItem;
import app.common.tree.LeafItem;

import app.ups.feature.Ups2000Features;

import app.versioninfo.VersionInfoAdapter;

import app.userprofile.ProfileViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 版本信息页面
 *
 */
@Router(path = "/profile/VersionInfoActivity")
public class VersionInfoActivity extends MVVMLoadingActivity<ProfileViewModel, ViewDataBinding> {
    public static final String TAG = "VersionInfoActivity";
    /**
     * Matched as substrings of the equipment type: 2K/3K mark small units, 15K/20K big ones, and
     * these choose both the queried signals and how many entries become child rows.
     */
    public static final String CAPACITY_20K = "20K";
    public static final String CAPACITY_3K = "3K";
    public static final String CAPACITY_2K = "2K";
    public static final String CAPACITY_15K = "15K";
    /**
     * nameFlag value of a profile entry that, when it has no child functions, makes
     * hideOpenSourceViews hide the open-source and divider rows.
     */
    public static final String OPEN_SOURCE_FLAG = "opensource";
    public ProfileItemBean mProfileItem;
    /**
     * Equipment record bound to the page; initView always leaves it non-null, using an empty
     * EquipInfo for the live_c, edge_data_center and pms_site types or when no data provider
     * exists.
     */
    public EquipInfo mChooseItem;
    /**
     * Connection type from the current connector, or "" when there is no connector or parameter;
     * it drives almost every branch in this class.
     */
    public String mItemType;
    public VersionInfoAdapter mAdapter;
    /**
     * Stays null unless initAppInfo assigns it for smart_li/ups_machine or the site app;
     * bindAppInfo ignores null.
     */
    public AppInfoBean mAppInfo;

    /** 大容量标志位 */
    public boolean isBigCapacity;

    /**
     * 显示版本列表
     *
     * @param resp 响应结果
     */
    @SuppressWarnings("unchecked")
    private void handleVersionListResponse(BaseResponse resp) {
        // The UPS builder is used only for ups_machine; every other type, including smart_li, goes
        // through the SmartLi helper.
        List<VersionInfo> result;
        if ("ups_machine".equals(mItemType)) {
            result = Ups2000Features.buildVersionInfos((List) resp.getData());
        } else {
            result = SmartLiVersionHelper.buildVersionInfos((List) resp.getData());
        }

        // 在倒数第二位插入APP版本
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setVersionTitle(Kits.getString(com.velrotia.app.platimpl.R.string.app_version));
        versionInfo.setSigValue(Kits.getVersionName());
        // Inserts before the current last entry, so the list must hold at least one entry.
        // Example: with 5 entries the app version goes to index 4 and the former last entry moves
        // to index 5.
        result.add(result.size() - 1, versionInfo);
        showVersionList(result);
    }

    /**
     * 获取ｐｒｏｆｉｔｅ信息
     *
     * @return profileItem
     */
    public ProfileItemBean getProfileItemOrEmpty() {
        // When no profile was passed, a fresh empty bean is returned on each call and not stored,
        // so changes to it are lost.
        return Optional.ofNullable(mProfileItem).orElse(new ProfileItemBean());
    }

    /**
     * 获取ｐｒｏｆｉｔｅ标题
     *
     * @return 标题
     */
    public String getProfileTitle() {
        ProfileItemBean profileItem = mProfileItem;
        if (profileItem == null) {
            return "";
        }
        return profileItem.getTitle();
    }

    /**
     * 初始化Intent传参
     */
    public void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(TAG, "initIntent intent is null");
            return;
        }

        // The "profile" extra may arrive as a ProfileItemBean or as its JSON string; any other
        // type leaves mProfileItem null.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Object profileObject = bundle.get("profile");
            if (profileObject instanceof ProfileItemBean) {
                mProfileItem = (ProfileItemBean) profileObject;
            } else if (profileObject instanceof String) {
                mProfileItem = Kits.jsonToObject(ProfileItemBean.class, (String) profileObject);
            }
        }
    }

    /**
     * 判断是否使用新版本号显示
     *
     * @return 是否为新APP
     */
    public final boolean isSiteLikeApp() {
        // Site-style apps show the newer version-name format on the header; the check combines two
        // AppUtils flags with the flavorsName metadata.
        String appName = Kits.getApplicationMetaData("flavorsName");
        return AppUtils.isSiteApp() || "ups_machine_hs".equals(appName)
            || AppUtils.isSmartSiteApp();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that mProfileItem is already filled if the base class
        // calls getToolBarInfo or binding setup during creation.
        initIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Uses the profile title when a profile was passed, otherwise an empty title.
        return Optional.ofNullable(mProfileItem).map(pfi -> {
            return ToolbarViewModel.fromActivity(this).setTitle(getProfileTitle());
        }).orElseGet(() -> ToolbarViewModel.fromActivity(this).setTitle(""));
    }

    /**
     * Sets up the header, list adapter and rows by connection type, then resolves mChooseItem.
     * bindDataBinding, bindFilingNo and initAppInfo run last because they read mItemType and
     * mChooseItem.
     */
    @Override
    public void initView() {
        // 初始化数据
        mItemType = Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getConnParam())
            .map(connParam -> connParam.getType())
            .orElse("");

        TextView appVersion = mRootView.findViewById(R.id.app_version);
        appVersion.setText(isSiteLikeApp() ? Kits.getNewAppVersionName(null) : Kits.getVersionName());
        RecyclerView recyclerView = mRootView.findViewById(R.id.view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VersionInfoAdapter();
        recyclerView.setAdapter(mAdapter);
        TextView servicceHotLine = mRootView.findViewById(R.id.service_hotLine);
        TextView hotLineNumber = mRootView.findViewById(R.id.hotLine_number);
        View copyRight = mRootView.findViewById(R.id.copyRight);

        // live_c matches by substring, while edge_data_center and pms_site must match in full
        // (ignoring case). These types reuse the hotline rows to show a compile time instead of a
        // phone number.
        if (mItemType.contains("live_c") || "edge_data_center".equalsIgnoreCase(mItemType)
                || "pms_site".equalsIgnoreCase(mItemType)) {
            // 隐藏服务热线及分割线，显示编译时间
            Optional.ofNullable(mRootView.findViewById(R.id.service_hotline_layout)).ifPresent(VersionInfoActivity::hideServiceLayout);
            Optional.ofNullable(mRootView.findViewById(R.id.hotLine_number_line)).ifPresent(VersionInfoActivity::hideHotLineLine);
            servicceHotLine.setText(R.string.compile_time);
            // A fixed compile-time string takes the place of the hotline number.
            hotLineNumber.setText("2025-04-08 11:31:22");

            // edge_data_center 隐藏开源声明
            if ("edge_data_center".equalsIgnoreCase(mItemType)) {
                // Only edge_data_center also loses the open-source row.
                Optional.ofNullable(mRootView.findViewById(R.id.open_source_layout)).ifPresent(VersionInfoActivity::hideOpenSourceLayout);
            }

            // pms 版本隐藏公司版权，显示update_layout
            if ("pms_site".equalsIgnoreCase(mItemType)) {
                copyRight.setVisibility(View.GONE);
                LinearLayout updateLayout = mRootView.findViewById(R.id.update_layout);
                updateLayout.setVisibility(View.VISIBLE);
            }
            // An empty record keeps later setters and bindings working without a signal-service
            // lookup.
            mChooseItem = new EquipInfo();
        } else {
            // Blocks until the signal service emits once, then takes its data provider, which
            // wrapSignalObservable already replaces with an empty EquipInfo when null.
            mChooseItem = (EquipInfo) ServiceFacade.getServiceAsync(SignalService.class).flatMap(VersionInfoActivity::wrapSignalObservable).blockingFirst();
            // Extra null guard so initAppInfo can call setters on mChooseItem without a check.
            mChooseItem = Optional.ofNullable(mChooseItem).orElseGet(EquipInfo::new);
        }

        bindDataBinding();
        bindFilingNo();
        initAppInfo(appVersion);
    }

    /**
     * Lets the throwing factory be used as a flatMap function: any Throwable is rethrown as-is
     * through sneakyThrow instead of being wrapped.
     */
    public static ObservableSource wrapSignalObservable(SignalService signal) {
        try {
            return createSignalObservable(signal);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Emits exactly one item: the service's data provider, or a new EquipInfo when it returns
     * null.
     */
    private static ObservableSource createSignalObservable(SignalService signal) throws Throwable {
        return Observable.just(Optional.ofNullable(signal.getDataProvider()).orElseGet(EquipInfo::new));
    }

    // 不包装受检异常直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable propagates
        // unchanged without a checked-exception declaration. Callers write "throw
        // sneakyThrow(...)" only so the compiler sees that the path ends.
        throw (T) thrown;
    }

    /**
     * Each hide* helper takes the view as Object so it can be used as a method reference on
     * Optional<View>; whatever its name, each one casts to View and sets GONE.
     */
    public static void hideServiceLayout(Object view){
        hideServiceHotLineLayout(view);
    }

    private static void hideServiceHotLineLayout(Object view){
        ((View) view).setVisibility(View.GONE);
    }

    public static void hideHotLineLine(Object view){
        hideHotLineNumberView(view);
    }

    private static void hideHotLineNumberView(Object view){
        ((View) view).setVisibility(View.GONE);
    }

    public static void hideOpenSourceLayout(Object view){
        hideUpdateLayout(view);
    }

    private static void hideUpdateLayout(Object view){
        ((View) view).setVisibility(View.GONE);
    }

    /**
     * 初始化AppInfo并绑定
     *
     * @param appVersion 当前app 版本号view
     */
    public final void initAppInfo(TextView appVersion) {
        // smart_li 与 ups_machine 使用UPS2000的应用信息
        if ("smart_li".equalsIgnoreCase(mItemType)
                || "ups_machine".equalsIgnoreCase(mItemType)) {
            // smart_li and ups_machine show a UPS2000-named app card with the icon resource found
            // for the current type.
            mAppInfo = new AppInfoBean.Builder(mItemType, "UPS2000").build();
            mAppInfo.setResName(AppInfoUtils.findAppInfo(this, mItemType).getResName());
            // Clears the serial number and software version so the bound equipment record shows
            // neither field for these types.
            mChooseItem.setEsn(null);
            mChooseItem.setSoftwareVersion(null);
            // The header shows "(SmartLi)" only for an exact lower-case smart_li match;
            // ups_machine gets an empty header, although the branch above matches either type
            // ignoring case.
            appVersion.setText("smart_li".equals(mItemType) ? "(SmartLi)" : "");
        }
        // For the site app this replaces any earlier assignment, using the app_site string as the
        // name.
        if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
            mAppInfo = new AppInfoBean.Builder(mItemType, Kits.getString(R.string.app_site)).build();
            mAppInfo.setResName(AppInfoUtils.findAppInfo(this, mItemType).getResName());
        }
        // mAppInfo may still be null here, for example for live_c outside the site app;
        // bindAppInfo then does nothing.
        setAppInfo(mAppInfo);
    }

    /**
     * 初始化布局，显示版本信息
     *
     * @param versionList 版本信息集合
     */
    public final void showVersionList(List<VersionInfo> versionList) {
        // smart_li gets a flat list. Other types put entries 1 to start-1 as children under entry
        // 0, and every entry from start onward becomes a top-level row.
        List<BaseNode> data = new ArrayList<>();
        if ("smart_li".equals(mItemType)) {
            // smart_li 只展示一级列表
            for (VersionInfo info : versionList) {
                GroupItem groupItem = new GroupItem(info.getVersionTitle(), info.getSigValue());
                data.add(groupItem);
            }
            mAdapter.setList(data);
            return;
        }

        // 其他类型展示二级列表
        List<BaseNode> childList = new ArrayList<>();
        // Requires a non-empty list, and at least start entries for the child loop below.
        GroupItem groupItem = new GroupItem(versionList.get(0).getVersionTitle(), versionList.get(0).getSigValue());
        groupItem.setExpanded(false);

        // 二级条目范围 [1, start)：默认及2K、3K为3，其他容量为4，15K/20K为6
        int start = 3;
        // The value of start follows the signals loadData added. Example: a 2K unit keeps start=3,
        // so entries 1–2 are children. A 15K unit uses start=6, so entries 1–5 are children and 6
        // onward are top-level. Other types, or a null equipment type, keep 3.
        if (mChooseItem != null && mChooseItem.getEquipType() != null) {
            boolean isSmallCap = mChooseItem.getEquipType().contains(CAPACITY_2K)
                    || mChooseItem.getEquipType().contains(CAPACITY_3K);
            if (!isSmallCap) {
                start = isBigCapacity ? 6 : 4;
            }
        }

        for (int i = 1; i < start; i++) {
            LeafItem leafItem = new LeafItem(versionList.get(i).getVersionTitle(), versionList.get(i).getSigValue());
            childList.add(leafItem);
        }

        groupItem.childNode = childList;
        // The group is created collapsed, so its children appear only after the user expands it.
        data.add(groupItem);

        // 生成一级条目
        for (int k = start; k < versionList.size(); k++) {
            GroupItem groupItemK = new GroupItem(versionList.get(k).getVersionTitle(), versionList.get(k).getSigValue());
            data.add(groupItemK);
        }
        mAdapter.setList(data);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each emitted response rebuilds the whole list; nothing is merged with earlier data.
        mViewModel.getSignalList().observe(this, resp -> {
            handleVersionListResponse(resp);
        });
    }

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void initLifecycleObserver() {
        // Adds the login lifecycle observer to this screen.
        addObserver(new LoginLifeCycleObserver());
    }

    public final void openFilingWebsite() {
        AppUtils.turnToWeb(this, CommonUtils.getFilingLink());
    }

    @Override
    public void loadData() {
        // Only ups_machine and smart_li query signals, so only they fill the version list through
        // the observer.
        if ("ups_machine".equals(mItemType)) {
            ArrayList<Integer> signalIds = new ArrayList<>();
            signalIds.add(19011);
            signalIds.add(11091);
            signalIds.add(11079);
            if (mChooseItem != null && mChooseItem.getEquipType() != null) {
                // Units that are not 2K/3K get one more signal, which matches the fourth child row
                // in showVersionList.
                if (!mChooseItem.getEquipType().contains(CAPACITY_2K) && !mChooseItem.getEquipType().contains(CAPACITY_3K)) {
                    signalIds.add(11082);
                }
                if (mChooseItem.getEquipType().contains(CAPACITY_15K) || mChooseItem.getEquipType().contains(CAPACITY_20K)) {
                    // Set before the query is sent, so showVersionList sees it when the response
                    // arrives.
                    isBigCapacity = true;
                    signalIds.add(11085);
                    signalIds.add(11088);
                }
            }
            // Added last for every ups_machine unit, so it stays after the inserted app-version
            // entry.
            signalIds.add(11169);
            mViewModel.querySignalList(signalIds);
        } else if ("smart_li".equals(mItemType)) {
            ArrayList<Integer> signalIds = new ArrayList<>();
            signalIds.add(30000);
            signalIds.add(32000);
            signalIds.add(36001);
            signalIds.add(30034);
            signalIds.add(32018);
            mViewModel.querySignalList(signalIds);
        } else {
            // Without a query no response ever arrives, so the loading layout is switched to
            // success here directly.
            Optional.ofNullable(loadingLayout).ifPresent(loadingLayout -> {
                loadingLayout.showState(LoadState.SUCCEED);
            });
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Each row is optional per layout; a click listener is attached only to rows that exist.
        Optional.ofNullable((View) mRootView.findViewById(R.id.open_source_layout))
                .ifPresent(openSource -> openSource.setOnClickListener(this::onOpenSourceClicked));

        Optional.ofNullable((View) mRootView.findViewById(R.id.update_layout))
                .ifPresent(openSource -> openSource.setOnClickListener(this::onUpdateClicked));
    }

    private void onOpenSourceClicked(View view) {
        Bundle bundle = new Bundle();
        // Opens the bundled open-source notice asset in the generic web activity, with the menu
        // string as its title.
        bundle.putString("url", "file:///android_asset/all_app_open_source_notice.html");
        bundle.putString("toolBarTitle",
                getString(R.string.uikit_open_source_notice_menu));
        RouterUtils.startActivity("/uikit/WebActivity", bundle);
    }

    private void onUpdateClicked(View view) {
        // The loading indicator stays up until LoadingHelper calls DismissLoadingCallback.
        showLoading();
        LoadingHelper.start(this, new DismissLoadingCallback());
    }

    private void bindDataBinding() {
        // Which branch runs depends on the binding class generated for the layout from
        // getLayoutId. Any other binding type only goes through hideOpenSourceForMixedScenes.
        if (mDataBinding instanceof VersionInfoActivityBinding2) {
            VersionInfoActivityBinding2 activityBinding = (VersionInfoActivityBinding2) mDataBinding;
            activityBinding.setAppInfo(AppInfoUtils.findAppInfo(this, mItemType));
            activityBinding.setActivity(this);
            Optional.ofNullable(mProfileItem).ifPresent(activityBinding::setProfileItem);
            Optional.ofNullable(mChooseItem).ifPresent(activityBinding::setExtraInfo);
            // On the path from initView, mAppInfo is still null at this point, so this call does
            // nothing; initAppInfo binds it afterwards.
            bindAppInfo(mAppInfo);
            TextView textView = mRootView.findViewById(R.id.version_filing_copyright);
            String copyRight = StringUtils.getCopyRightDescription(R.string.uikit_copy_right_description);
            textView.setText(copyRight);
        } else if (mDataBinding instanceof ProfileActivityVersionInfoBinding) {
            ProfileActivityVersionInfoBinding activityBinding = (ProfileActivityVersionInfoBinding) mDataBinding;
            activityBinding.setAppInfo(AppInfoUtils.findAppInfo(this, mItemType));
            activityBinding.setActivity(this);
            Optional.ofNullable(mProfileItem).ifPresent(activityBinding::setProfileItem);
            Optional.ofNullable(mChooseItem).ifPresent(activityBinding::setViewModel);
            Optional.ofNullable(mAppInfo).ifPresent(activityBinding::setAppInfo);
            // live_c 在混合场景下使用charge_one的应用信息
            if ("live_c".equals(mItemType) && BaseActivity.checkAppInMixedScenes(this)) {
                // live_c in mixed scenes replaces the app card bound above with the one registered
                // under the charge_one id.
                AppInfo appInfo = AppUtils.getInstance().getAppById("charge_one");
                AppInfoBean appInfoBean = new AppInfoBean.Builder(appInfo.getAppId(), appInfo.getAppName()).build();
                appInfoBean.setResName(Kits.getResourceName(appInfo.getAppIconName()));
                activityBinding.setAppInfo(appInfoBean);
            }

            TextView copyright = mRootView.findViewById(R.id.tv_Copy_Right_Description);
            String copyRightText = StringUtils.getCopyRightDescription(R.string.uikit_copy_right_description);
            copyright.setText(copyRightText);
        }
        // Runs for every binding type, after the rows are set, so its hiding is not undone by the
        // steps above.
        hideOpenSourceForMixedScenes();
    }

    public static void hideCopyRightDescription(Object dataBinding){
        hideCopyRightView(dataBinding);
    }

    private static void hideCopyRightView(Object dataBinding){
        ((View) dataBinding).setVisibility(View.GONE);
    }

    /**
     * 绑定备案号数据
     */
    public final void bindFilingNo() {
        // Layouts without a filing-number view skip all filing setup.
        TextView filingNo = this.mRootView.findViewById(R.id.version_filing_No);
        if (filingNo == null) {
            return;
        }

        String filingNoStr = Kits.getFilingNo();
        // A tap only shows the dialog; the filing website opens when the dialog is confirmed.
        filingNo.setText(Kits.getFilingNo());
        filingNo.setOnClickListener(view -> {
            showNoInternetDialog();
        });

        // 没有备案号时，隐藏箭头
        boolean isEmptyFiling = Kits.isEmptySting(filingNoStr);
        // Unlike the filing view, the arrow view is looked up without a null check.
        mRootView.findViewById(R.id.version_filing_arrow).setVisibility(isEmptyFiling ? View.GONE : View.VISIBLE);

        // Returning true consumes the long press, so the tap dialog does not also open.
        filingNo.setOnLongClickListener(view -> {
            String stringToClipBoard = CommonUtils.getFilingCode(filingNoStr);
            CommonUtils.copyStringToClipBoard(stringToClipBoard);
            Kits.showToast(Kits.getString(R.string.uikit_already_copy));
            return true;
        });
    }

    /**
     * 显示无网络环境对话框
     */
    public void showNoInternetDialog() {
        // Confirming the dialog calls openFilingWebsite.
        CommonDialog2 noInternetDialog = new CommonDialog2(
                Kits.getString(R.string.base_connect_phone_to_the_internet_trim));
        noInternetDialog.confirmListener = this::openFilingWebsite;
        noInternetDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 绑定应用信息
     *
     * @param notice appInfo
     */
    public void setAppInfo(@NonNull AppInfoBean notice) {
        // Delegates to bindAppInfo, which does nothing for null or when the binding is not
        // VersionInfoActivityBinding2.
        bindAppInfo(notice);
    }

    /**
     * 绑定appinfo
     *
     * @param appInfo appInfo
     */
    public void bindAppInfo(AppInfoBean appInfo) {
        // Only VersionInfoActivityBinding2 takes app info this way;
        // ProfileActivityVersionInfoBinding gets it in bindDataBinding.
        if (!(mDataBinding instanceof VersionInfoActivityBinding2)) {
            return;
        }
        VersionInfoActivityBinding2 activityBinding = (VersionInfoActivityBinding2) mDataBinding;
        Optional.ofNullable(appInfo).ifPresent(activityBinding::setAppInfo);
    }

    /**
     * 打开ProfileInfo对应的网页
     *
     * @param profileInfo profileInfo
     */
    public void openProfileInfoWeb(ProfileInfo profileInfo) {
        Bundle bundle = new Bundle();
        // Passes the ProfileInfo as a Serializable extra to the web-view route.
        bundle.putSerializable("profile_info", profileInfo);
        RouterUtils.startActivity("/profile/WebViewActivity", bundle);
    }

    /**
     * Inner class so that it can reach the activity's dismissLoading when LoadingHelper finishes.
     */
    private class DismissLoadingCallback implements DismissListener {
        @Override
        public void onDismiss() {
            dismissLoading();
        }
    }

    /**
     * 混合场景下隐藏开源声明相关视图
     */
    public final void hideOpenSourceForMixedScenes() {
        // Does nothing unless the mixed-scenes feature is on and a profile with at least one entry
        // was passed.
        if (!SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes")) {
            AppLogger.info(TAG, "setSitePowerOpenSourceGone isMixedScenes = false.");
            return;
        }
        ProfileItemBean profileItemBean = mProfileItem;
        if (profileItemBean == null) {
            return;
        }
        Collection<ProfileInfo> profileInfos = profileItemBean.getProfileInfos();
        if (CollectionUtil.isEmpty(profileInfos)) {
            return;
        }
        // Null entries and entries with an empty nameFlag are skipped; several matching entries
        // just hide the same views again.
        profileInfos.stream().filter(Objects::nonNull).filter(VersionInfoActivity::isNameFlagNotEmptyStatic)
            .forEach(this::hideOpenSourceViews);
    }

    public static boolean isNameFlagNotEmptyStatic(ProfileInfo info){
        return isNameFlagNotEmpty(info);
    }

    private static boolean isNameFlagNotEmpty(ProfileInfo info){
        // Relies on StringUtils treating null as empty.
        return !StringUtils.isEmptySting(info.getNameFlag());
    }

    private void hideOpenSourceViews(ProfileInfo profileInfo){
        // OPEN_SOURCE_FLAG 特有flag=opensource  没有子条目
        if(OPEN_SOURCE_FLAG.equals(profileInfo.getNameFlag()) && !profileInfo.isChildFunctionShow()){
            Optional.ofNullable(mRootView.findViewById(R.id.top_line))
                    .ifPresent(VersionInfoActivity::hideTopLineLayout);
            Optional.ofNullable(mRootView.findViewById(R.id.hotLine_number_line))
                    .ifPresent(VersionInfoActivity::hideHotLineNumberView);
            Optional.ofNullable((View) mRootView.findViewById(R.id.open_source_layout))
                    .ifPresent(VersionInfoActivity::hideOpenSourceDescription);
            Optional.ofNullable(mRootView.findViewById(R.id.update_layout_line))
                    .ifPresent(VersionInfoActivity::hideUpdateLayoutLine);
            Optional.ofNullable(mRootView.findViewById(R.id.copy_right_line))
                    .ifPresent(VersionInfoActivity::hideCopyRightDescription);
        }
    }

    /**
     * Both of these helpers only set the given view to GONE, whatever name their private helper
     * has.
     */
    public static void hideUpdateLayoutLine(Object view){
        hideOpenSourceLine(view);
    }

    public static void hideTopLineLayout(Object view){
        hideVersionFilingArrow(view);
    }

    private static void hideVersionFilingArrow(Object view){
        ((View) view).setVisibility(View.GONE);
    }

    public static void hideOpenSourceDescription(Object view){
        hideHotLineNumberView(view);
    }

    private static void hideOpenSourceLine(Object view){
        ((View) view).setVisibility(View.GONE);
    }

}

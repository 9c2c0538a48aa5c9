/*
 * About page for the charge module app that adds server-provided agreement links to the function
 * list. It overrides setupFunFragment to do nothing, so the base initData shows no list.
 * initObserver requests the agreement list, and the response inserts agreement items into the
 * configured function group before the base setupFunFragment shows it. Experience mode, a failed
 * response, an empty list or a bad group or index all still show the list, just without the server
 * agreements.
 */
package com.velrotia.app.profile.ui;

import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileAboutInfo;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;

import app.common.viewmodel.CommonAgreementViewModel;
import app.ui.callbacks.ChargeOneAboutClickListener;
import app.connect.ServiceFacade;
import app.profile.ProfileUtils;
import app.account.api.ExperienceServiceConnector;
import app.log.AppLogger;
import app.configuration.opensite.ResponseMessageUtils;
import app.monitor.model.ToolbarViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * 充电模组APP关于界面
 */
@Router(path = "/profile/ChargeOneAboutActivity")
public class ChargeOneAboutActivity extends AboutActivity {
    public static final String KEY_OM_UIKIT_OPEN_SOURCE_NOTICE_MENU = "omUikitOpenSourceNoticeMenu";
    public static final String KEY_WEB_URL = "webUrl";
    public static final String TAG20 = "ChargeOneAboutActivity";

    /**
     * 打开案例号查询页面
     * @param view view
     */
    public static void openInquireCase(View view) {
        // Opens the case-number inquiry page through the router.
        launchInquireCase(view);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        ToolbarViewModel toolbarViewModel = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.profile_about))
                .setRoundBottom(false);
        if (ServiceFacade.isConnectType("charge_one")) {
            // In the charge_one connect type the toolbar is transparent, matching the transparent
            // group background the base initData sets.
            toolbarViewModel.setBackgroundColor(android.R.color.transparent);
        }
        return toolbarViewModel;
    }

    @Override
    public void initLifecycleObserver() {
        // Uses the LoginLifeCycleObserver constructor with false, unlike the base page.
        addObserver(new LoginLifeCycleObserver(false));
    }

    @Override
    public void initObserver() {
        CommonAgreementViewModel viewModel = createViewModel(CommonAgreementViewModel.class);
        viewModel.getAgreementResponse().observe(this, this::onAgreementListResponse);
        // The application id extra wins; without extras or that key, mAppId is queried.
        viewModel.queryAgreementList(Optional.ofNullable(getIntent().getExtras())
                .map(extras -> extras.getString("key_application_id")).orElse(mAppId));
    }

    @Override
    public void setupFunFragment() {
        // 功能列表在协议列表返回后再显示
    }

    @Override
    public void initView() {
        super.initView();
        setHandleSessionBroadCast(false);
        initSnowyGreyBgStyle();
        mDataBinding.casNumber.setOnClickListener(new ChargeOneAboutClickListener());
        // Tapping empty background moves focus to the background group.
        mDataBinding.clGroupBg.setOnClickListener((view) -> {
            mDataBinding.clGroupBg.requestFocus();
        });
    }

    @Override
    public void registerListener() {
        super.registerListener();
    }

    private void onAgreementListResponse(BaseResponse response) {
        // Experience mode ignores the response and goes through bindAgreementItems with no
        // agreements, so the configured items show unchanged.
        if (ExperienceServiceConnector.isExperienceMode()) {
            AppLogger.info(TAG20, "Experience mode about activity.");
            bindAgreementItems(Collections.emptyList());
            return;
        }
        if (!response.isSuccess()) {
            AppLogger.error(TAG20, ResponseMessageUtils.appendResponseMsg(response, new StringBuilder("getAboutAgreementList msg= ")));
            super.setupFunFragment();
            return;
        }
        List<AgreementInfo> agreementList = (List<AgreementInfo>) response.getData();
        if (CollectionUtil.isEmpty(agreementList)) {
            AppLogger.error(TAG20, "getAboutAgreementList data is null");
            super.setupFunFragment();
            return;
        }
        bindAgreementItems(agreementList);
    }

    /**
     * Each failure path below still calls super.setupFunFragment so the base list is shown. The
     * base method returns nothing for a null or empty group.
     */
    public final void bindAgreementItems(List<AgreementInfo> agreementList) {
        ProfileAboutInfo profileAboutInfo = getAboutInfo();
        if (profileAboutInfo == null) {
            AppLogger.error(TAG20, "profileAboutInfo is null");
            super.setupFunFragment();
            return;
        }
        FunGroup funGroup = profileAboutInfo.getFunGroup();
        if (funGroup == null || CollectionUtil.isEmpty(funGroup.getItems())) {
            AppLogger.error(TAG20, "funGroup is null");
            super.setupFunFragment();
            return;
        }
        List<FunItem> items = funGroup.getItems();
        int agreementIndex = funGroup.getAgreementIndex();
        // The index may equal the list size, which appends. Example: with 3 items, index 3 adds
        // the agreements at the end, while 4 or -1 is rejected.
        if (agreementIndex < 0 || agreementIndex > items.size()) {
            AppLogger.error(TAG20, "agreementIndex= " + agreementIndex + " is error");
            super.setupFunFragment();
            return;
        }
        // Changes the group's list in place; createFunFragment then serializes the enlarged group.
        items.addAll(agreementIndex, ProfileUtils.toFunItems(agreementList));
        super.setupFunFragment();
    }

    private static void launchInquireCase(View view) {
        RouterUtils.startActivity("/antohill/InquireCaseNumberActivity");
    }
}

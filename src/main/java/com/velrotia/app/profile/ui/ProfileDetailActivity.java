/*
 * Shows the entries of one ProfileItemBean, taken from intent extras or looked up by app type
 * after login. getToolBarInfo parses the intent and caches the UX2 theme flag before building the
 * title. initView then reads both: it applies an optional background color from the bean's params,
 * and shows the empty view when the function is hidden or has no entries. Otherwise it adds one
 * ProfileView under UX2, or one ItemView per entry. Opening from login may jump straight to the
 * bean's own URL and close this screen.
 */
package com.velrotia.app.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.startup.ConnParamSummaryMapper;
import app.startup.IntentExtrasMapper;
import app.startup.ConnParamMapper;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.ItemView;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.profile.ProfileUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

import app.log.AppLogger;

import app.profile.databinding.ActivityProfileDetailBinding;

@Router(path = "/profile/ProfileDetailActivity")
public class ProfileDetailActivity extends BaseDataBindingActivity<ActivityProfileDetailBinding> {
    public static final String TAG = "ProfileDetailActivity";
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by initIntent or findProfileItemByType and read by initView; stays null when the intent
     * had no extras bundle.
     */
    public ProfileItemBean profileItemBean;
    /**
     * Cached from isThemeUx2 in getToolBarInfo and reused in initView to choose between
     * ProfileView and one ItemView per entry.
     */
    public boolean themeUx2Enabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The intent is parsed here, so the bean exists when the title is read below and when
        // initView runs later; nothing else in this class calls initIntent.
        initIntent();

        themeUx2Enabled = isThemeUx2();

        ToolbarViewModel toolbarViewModel = ToolbarViewModel.fromActivity(this);
        String toolbarTitle = getToolBarTitle();
        if (!themeUx2Enabled) {
            toolbarViewModel.setTitle(toolbarTitle);
        } else {
            toolbarViewModel.setTitleSequence(toolbarTitle).setRoundBottom(false);
        }
        return toolbarViewModel;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * 初始化自定义View
     */
    @Override
    public void initView() {
        // Null when initIntent found no bundle or the extra could not be turned into a bean; in
        // that case nothing is built.
        if (profileItemBean == null) {
            AppLogger.error(TAG, "initView mProfileItemBean is null");
            return;
        }
        Map<String, String> params = profileItemBean.getParams();
        if (!CollectionUtil.isEmpty(params)) {
            String backgroundColor = params.get("backgroundColor");
            // The backgroundColor param is resolved by the private getColor; a missing or empty
            // value leaves the background unchanged.
            if (!StringUtils.isEmptySting(backgroundColor)) {
                mDataBinding.constraintRoot.setBackgroundColor(getColor(backgroundColor));
            }
        }
        // When the function is hidden, the empty view is shown and no entries are added, whatever
        // profileInfos holds.
        if (!profileItemBean.isFunctionShow()) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        List<ProfileInfo> profileInfos = profileItemBean.getProfileInfos();
        if (CollectionUtil.isEmpty(profileInfos)) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            ViewGroup tempV = themeUx2Enabled ? mDataBinding.ux2Root : mDataBinding.rootLayout;
            if (themeUx2Enabled) {
                View profileView = createProfileView(profileInfos);
                tempV.addView(profileView);
            } else {
                for (int i = 0; i < profileInfos.size(); i++) {
                    // In the ups_machine metadata case, each entry goes through the createItemView
                    // hook with a last-item flag; otherwise the last ItemView is passed to
                    // onLastItemAdded, which does nothing here.
                    if (Kits.getIsHsMetaData() && StringUtils.hasEquals("ups_machine", getAppId())) {
                        ItemView itemView = createItemView(this, profileInfos.get(i), i == profileInfos.size() - 1);
                        tempV.addView(itemView);
                    } else {
                        ItemView itemView = new ItemView(this, profileInfos.get(i));
                        if (i == profileInfos.size() - 1) {
                            onLastItemAdded(itemView);
                        }
                        tempV.addView(itemView);
                    }
                }
            }
        }
    }

    @Override
    public void initWindow() {
        super.initWindow();
    }

    public String getRouterPath() {
        return StringUtils.hasEquals(mAppId, "ups_machine") ?
                "/ups/UpsProfileDetailActivity" :
                "/profile/ProfileDetailActivity";
    }

    public ProfileItemBean loadFqaProfileItem() {
        // The type comes from PARAM_KEY with _v2 appended under the UX2 theme, but a non-empty
        // PARAM_KEY_6 replaces it completely. Example: PARAM_KEY abc under UX2 gives abc_v2; with
        // PARAM_KEY_6 xyz, the lookup uses xyz.
        String appType = Optional.ofNullable(getIntent().getStringExtra("PARAM_KEY"))
                .orElseGet(() -> "");
        String skipUrl = Optional.ofNullable(getIntent().getStringExtra("PARAM_KEY_6"))
                .orElse("");
        boolean isThemeUx2Enabled = isThemeUx2();
        if (isThemeUx2Enabled) {
            appType += "_v2";
        }
        if (!TextUtils.isEmpty(skipUrl)) {
            appType = skipUrl;
        }
        AppLogger.info(TAG, "getFqaProfileItemBean themeUx2 = " + isThemeUx2Enabled + " appType = " + appType);
        return findProfileItemByType(appType);
    }

    public ProfileItemBean findProfileItemByType(String type) {
        // The first bean with index 0 wins and is stored in the field. An empty list or no index-0
        // bean returns a fresh ProfileItemBean and leaves the field unchanged.
        List<ProfileItemBean> profileItemBeanList = ProfileUtils.loadProfileItemsFrom(type);
        if (profileItemBeanList.size() == 0) {
            return new ProfileItemBean();
        }
        for (int i = 0; i < profileItemBeanList.size(); i++) {
            if (profileItemBeanList.get(i).index == 0) {
                profileItemBean = profileItemBeanList.get(i);
                return profileItemBean;
            }
        }
        return new ProfileItemBean();
    }


    public ProfileItemBean getProfileItemBean() {
        return profileItemBean;
    }


    private int getColor(String resColor) {
        // Example: R.color.white is split on dots and white is looked up as a color resource name.
        // A string in neither form falls back to the theme background attribute.
        if (resColor.startsWith("R.attr.")) {
            String[] separated = resColor.split("\\.");
            return Kits.getAttarColor(this, separated[separated.length - 1]);
        } else if (resColor.startsWith("R.color.")) {
            String[] separated = resColor.split("\\.");
            return Kits.getColor(Kits.getColorResId(separated[separated.length - 1]));
        } else {
            // 默认返回主题背景色
            return Kits.getAttarColor(this, R.attr.themeColorBackground);
        }
    }

    public View createProfileView(List<ProfileInfo> profileInfos) {
        return new ProfileView(this, profileInfos);
    }

    public String getToolBarTitle() {
        return Optional.ofNullable(profileItemBean)
                .map(ProfileItemBean::getTitle)
                .orElse("");
    }

    public void openTargetProfile(@NonNull ProfileItemBean item) {
        String routerPath = getRouterPath();
        String targetUrl = item.getUrl();
        // Skips navigation when the bean has no URL or its URL is this screen's own route, which
        // would only reopen the same page; otherwise it opens the target and closes this screen.
        if (!StringUtils.isNullSting(targetUrl) && !routerPath.equals(targetUrl)) {
            RouterUtils.startActivity(item.getUrl());
            finish();
        }
    }

    public void onLastItemAdded(@NonNull ItemView itemView) {
    }

    public static String getCurrentAppId() {
        return resolveCurrentAppId();
    }

    public static String resolveCurrentAppId() {
        // The connector is passed through the two mappers; a null at any stage gives the empty
        // string.
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
    }

    public void initIntent() {
        Bundle bundle = (Bundle) Optional.ofNullable(getIntent())
                .map(new IntentExtrasMapper())
                .orElse(null);
        if (bundle == null) {
            AppLogger.error(TAG, "initIntent bundle is null");
            return;
        }
        // Launches from login look up the bean by app type. Other launches read the profile extra
        // and accept a bean as is, a JSON string, or any other object converted to JSON and back.
        if (bundle.getBoolean("is_from_login")) {
            profileItemBean = loadFqaProfileItem();
            openTargetProfile(profileItemBean);
        } else {
            Serializable serializableData = bundle.getSerializable("profile");
            if (serializableData instanceof ProfileItemBean) {
                profileItemBean = (ProfileItemBean) serializableData;
            } else {
                String data = (serializableData instanceof String) ? (String) serializableData :
                        Kits.objectToJson(serializableData);
                profileItemBean = Kits.jsonToObject(ProfileItemBean.class, data);
            }
        }
    }

    public ItemView createItemView(Context context, ProfileInfo info, boolean isLastItem) {
        return new ItemView(context, info);
    }
}

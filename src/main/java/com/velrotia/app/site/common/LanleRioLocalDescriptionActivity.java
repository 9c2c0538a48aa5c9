/*
 * Shows a help list of FAQ entries whose content comes from an asset file named in the profile
 * passed by the caller. onCreate first reads a ProfileInfo from the intent extras under
 * "profile_info". initView then sets the title bar subtitle, lays out the RecyclerView hidden and
 * calls loadData. loadData takes the "config" entry from the profile's args, parses that asset
 * into FaqItemBean items, and only then shows the list. Without a config name the list stays
 * hidden and an error is logged.
 */
package com.velrotia.app.site.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.FaqItemBean;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.lanlerio.FaqItemAdapter;
import app.site.databinding.ListContentBinding;
import app.log.AppLogger;
import app.monitor.model.DebouncedClickListener;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 场点首页帮助文档界面
 */
@Router(path = "/common/LanleRioLocalDescriptionActivity")
public class LanleRioLocalDescriptionActivity extends BaseDataBindingActivity<ListContentBinding> {
    public static final String TAG = "LanleRioLocalDescriptionActivity";
    public static final String KEY_CONFIG = "config";
    /**
     * Stays null until initIntent finds a ProfileInfo in the extras; both initView and loadData
     * handle null here.
     */
    public ProfileInfo profileInfo;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_list_content;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int padding = getResources().getDimensionPixelOffset(R.dimen.common_size_24dp);
        mDataBinding.recyclerView.setPadding(padding, 0, padding, 0);
        // Kept hidden so that nothing is shown unless loadData actually sets an adapter.
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.titleBar.setSubTitle(profileInfo != null ? profileInfo.getTitle() : "");
        loadData();
    }

    private void loadData() {
        // Any step can end the chain: a null profile, null args or a null config value all fall
        // through to "".
        String config = Optional.ofNullable(profileInfo)
                .map(ProfileInfo::getArgs)
                .map(LanleRioLocalDescriptionActivity::extractConfig)
                .orElse("");
        if (!Kits.isEmptySting(config)) {
            List<FaqItemBean> items =  JsonUtil.getListFromAssetFile(FaqItemBean.class, config);
            mDataBinding.recyclerView.setAdapter(new FaqItemAdapter(items));
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            AppLogger.error(TAG, "loadData, config is null.");
        }
    }

    /**
     * 从args中获取config文件名称
     *
     * @param argsMap 参数map
     * @return config值
     */
    public static String extractConfig(Map argsMap) {
        return readConfig(argsMap);
    }

    /**
     * 读取配置文件名称
     *
     * @param argsMap map对象，由args转换而来。
     * @return 配置文件名称
     */
    public static String readConfig(Map argsMap) {
        // getOrDefault gives "" only when the key is absent. A present value that is not a String
        // makes the cast throw ClassCastException.
        return (String) argsMap.getOrDefault(KEY_CONFIG, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that profileInfo is already set for whatever setup the
        // base class performs there.
        initIntent();
        super.onCreate(savedInstanceState);
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(TAG, "initIntent intent is null");
            return;
        }
        Bundle args = intent.getExtras();
        // Missing extras are not logged, unlike a missing intent; in both cases profileInfo stays
        // null and the subtitle becomes "".
        if (args == null) {
            return;
        }
        Object obj = args.getSerializable("profile_info");
        if (obj instanceof ProfileInfo) {
            profileInfo = (ProfileInfo) obj;
        }
    }
}

/*
 * Shows the firmware versions that can be chosen as an upgrade target, lets the user filter them
 * by version text, and returns the chosen entry to the caller. initView reads the request
 * parameters from the starting intent and wires the search box. initObserver then asks the view
 * model for the list and passes each delivered list to onFirmwareListChanged, which keeps
 * mFirmwareList as the unfiltered source for every later filter. A session-expiry message opens
 * the login screen. A successful return from that screen repeats the firmware request, as does a
 * tap on the empty view.
 */
package com.velrotia.upgrade;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.huawei.torrevia.ui.TorreviaActivity;

import app.log.AppLogger;

import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import app.upgrade.databinding.SearchUpgradeActivityBinding;

import app.upgrade2.SearchUpgradeAdapter;

import houp.download.DownUpgradeViewModel;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 目标版本搜索
 */
public class SearchUpgradeActivity extends MVVMBaseActivity<DownUpgradeViewModel, SearchUpgradeActivityBinding>
        implements SearchView.OnQueryTextListener {
    public static final String TAG = "SearchUpgradeActivity";
    /**
     * Request code for the login screen; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK and non-null data.
     */
    public static final int REQUEST_CODE_TORREVIA = 1;

    public final SearchUpgradeAdapter adapter = new SearchUpgradeAdapter();

    /**
     * Last non-null list delivered by the view model; filters always run over this full list,
     * never over what the adapter currently shows.
     */
    public List<FirmWareInfoBean.DataBean> mFirmwareList;
    public String mToken;
    public String mKey;
    public String mCurrentVersion;

    public DoMainConfigBean mDomainConfig;
    public LoadingLayout loadingLayout;
    public String mOffering;

    @Override
    public void handleWifiExpire() {
        AppLogger.info(TAG, "handleWifiExpire");
    }

    @Override
    public Class<DownUpgradeViewModel> getDefaultVMClass() {
        return DownUpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_upgrade_activity;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(Kits.getString(R.string.upgrade_target_version));
    }

    @Override
    public void initView() {
        super.initView();

        // 注册adapter
        mDataBinding.recycleView.setAdapter(adapter);
        mDataBinding.searchView.setStyle(1);
        // 暂无版本
        TextView tipsView = mDataBinding.emptyView.findViewById(R.id.tv_tips);
        if (tipsView != null) {
            tipsView.setText(Kits.getString(R.string.upgrade_no_match_result));
        }

        // 初始化参数
        Intent intentFile = getIntent();

        // Each string extra falls back to an empty string when the intent or the extra is absent,
        // so these fields are non-null after initView and the length log below cannot throw.
        mOffering = Optional.ofNullable(intentFile).map(intent -> intent.getStringExtra("PARAM_KEY")).orElse("");

        mToken = Optional.ofNullable(intentFile).map(intent -> intent.getStringExtra("PARAM_TOKEN")).orElse("");

        // A missing profile extra yields a new empty DoMainConfigBean; an extra of another
        // Serializable type would fail this cast with ClassCastException.
        mDomainConfig = (DoMainConfigBean) Optional.ofNullable(intentFile)
                .map(intent -> intent.getSerializableExtra("profile_info")).orElseGet(DoMainConfigBean::new);

        mCurrentVersion = Optional.ofNullable(intentFile).map(intent -> intent.getStringExtra("PARAM_VERSION"))
                .orElse("");

        AppLogger.info(TAG, "initView mCurrentVersion len :" + mCurrentVersion.length());

        mKey = Optional.ofNullable(intentFile).map(intent -> intent.getStringExtra("PARAM_KEY_2")).orElse("");

        mDataBinding.searchView.configureSearchView(mSearchView -> {
            mSearchView.setQueryHint(Kits.getString(R.string.upgrade_search));
            // Submitting an empty query reaches onQueryTextSubmit, which returns false for empty
            // text, so no filter is applied at start.
            mSearchView.setQuery("", true);
            mSearchView.findViewById(R.id.search_close_btn).setOnClickListener(closeView -> {
                // The close button clears the text without submitting; onQueryTextChange then puts
                // the full list back.
                mSearchView.setQuery("", false);
            });
            mSearchView.setOnQueryTextListener(this);
            return mSearchView;
        });
        obserMsgType();
    }

    @Override
    public void initObserver() {
        // 请求固件数据
        requestFirmwareData();

        // 固件数据监听
        mViewModel.getFirmwareData().observe(this, data -> {
            onFirmwareListChanged(data);
        });
    }

    @Override
    public void showLoading() {
        // The loading layout is created on first use over contentContainer and reused after that.
        if (null == loadingLayout) {
            loadingLayout = new LoadingLayout((ViewGroup) findViewById(R.id.contentContainer));
        }
        loadingLayout.setDismissed(false);
        loadingLayout.showLoading();
    }

    @Override
    public void dismissLoading() {
        if (null != loadingLayout) {
            loadingLayout.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult torrevia res = " + resultCode);

        // 登录返回
        if (requestCode == REQUEST_CODE_TORREVIA && resultCode == RESULT_OK && data != null) {
            requestFirmwareData();
        }

    }

    @Override
    public void registerListener() {
        super.registerListener();
        // 目标版本搜索列表点击
        adapter.setOnItemClickListener((parent, v, position) -> {
            // The position indexes the adapter's current data, which is the filtered list while a
            // filter is active, so the item returned is the one the user tapped.
            FirmWareInfoBean.DataBean item = adapter.data.get(position);
            Intent intentFileInfo = new Intent();
            intentFileInfo.putExtra("PARAM_KEY", item);
            intentFileInfo.putExtra("PARAM_OFFERING", mOffering);
            // The chosen DataBean goes back under PARAM_KEY together with mOffering under
            // PARAM_OFFERING, and the screen then closes.
            setResult(RESULT_OK, intentFileInfo);
            finish();
        });
        // Empty View点击
        mDataBinding.emptyView.setOnClickListener(this::onEmptyViewClick);
    }

    private void onEmptyViewClick(View v) {
        AppLogger.info(TAG, "registerListener emptyView click ...");
        requestFirmwareData();
    }

    public final void obserMsgType() {
        MessageHolder.getInstance().observeMsgType(this, msgType -> {
            AppLogger.info(TAG, "obserMsgType MsgType = " + msgType);
            // On session expiry the login screen opens, and its result comes back to
            // onActivityResult with REQUEST_CODE_TORREVIA.
            if (msgType == MessageType.SESSION_EXPIRE) {
                if (null == mDomainConfig) {
                    return;
                }
                TorreviaActivity.startActivity(this, mDomainConfig, REQUEST_CODE_TORREVIA);
            }
        });
    }

    public final void onFirmwareListChanged(List<FirmWareInfoBean.DataBean> data) {
        dismissLoading();
        // A null list shows the empty view, whose click retries the request; the previous
        // mFirmwareList and adapter contents stay as they were.
        if (data == null) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mFirmwareList = data;
            adapter.setNewData(data);
        }
    }

    private void requestFirmwareData() {
        showLoading();
        // Sends the four values read in initView; before initView runs, these fields are still
        // null.
        mViewModel.requestFirmwareInfo(mCurrentVersion, mOffering, mToken, mKey, 30);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // 按版本号过滤
        if (TextUtils.isEmpty(query)) {
            // Returning false for empty text leaves the submit to the SearchView's default
            // handling; a non-empty query is filtered and reported as consumed.
            return false;
        }

        filterFirmware(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only text that Kits.isEmptySting accepts as empty is handled here, restoring the full
        // list; other typing changes nothing until the query is submitted.
        if (Kits.isEmptySting(newText)) {
            if (adapter != null) {
                adapter.setNewData(mFirmwareList);
            }
            return true;
        }
        return false;
    }

    public static boolean matchesVersion(String query, FirmWareInfoBean.DataBean dataBean) {
        // Case-sensitive substring match: the query "2.1" matches versions "V2.1.0" and "12.1" but
        // not "2.0.1".
        return dataBean.getVersion().contains(query);
    }

    public final void filterFirmware(String query) {
        // While no list has been loaded, the adapter is left unchanged.
        if (Kits.isEmpty(mFirmwareList)) {
            return;
        }
        List<FirmWareInfoBean.DataBean> filteredFirmwareList = mFirmwareList.stream()
                .filter(bean -> matchesVersion(query, bean))
                .collect(Collectors.toList());
        if (adapter != null) {
            adapter.setNewData(filteredFirmwareList);
        }
    }
}

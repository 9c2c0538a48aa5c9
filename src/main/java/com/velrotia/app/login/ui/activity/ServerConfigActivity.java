/*
 * Lets the user confirm or pick a server address for an app, connects to it, and then opens that
 * app's next screen. initData reads the launch extras: the app id, the next activity id, a JSON
 * list of addresses, and flags that decide between a selectable list and a single preselected
 * address. In the single-address case, the first login history entry for this app takes
 * precedence. Confirming checks the group name, address and port, then hands a ConnectParam to the
 * view model; the observed connectResult either routes onward through jumpToNextActivity or shows
 * an error dialog. The serverInfo field is the shared selection read by both connect paths.
 */
package com.velrotia.app.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import versioncheck.VersionChecker;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.SeverInfoBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.connect.ConnectParam;

import app.login.databinding.ActivitySeverAddressBinding;
import app.login.databinding.ItemServerChoiceBinding;

import app.login.helper.LoginHistoryUtils;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.log.AppLogger;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import app.startup.OptionalBundleUtil;

import app.common.viewmodel.ConnectViewModel;

/**
 * enter server info data activity
 */
@Router(path = "/login/serverConfigActivity")
public class ServerConfigActivity extends MVVMBaseActivity<ConnectViewModel, ActivitySeverAddressBinding> {
    /**
     * 日志TAG
     */
    public static final String TAG = "ServerConfigActivity";
    /**
     * Intent extra key; when true, onCreate tries a blocking connect with the already known
     * serverInfo and closes this screen if it succeeds.
     */
    public static final String ENABLE_QUICK_CONNECT_KEY = "enableQuickConnect";
    /**
     * Timeout in milliseconds passed to connectBlocking for the quick connect in onCreate.
     */
    public static final int QUICK_CONNECT_TIMEOUT_MS = 500;

    /**
     * Currently chosen server. It is set in initData from the first address or the login history,
     * or by tapping a row in the choice list, and is read by both connect paths. In list mode it
     * stays null until a row is tapped.
     */
    public SeverInfoBean serverInfo;

    /**
     * Looked up together with the app id through AppUtils.getActivityInfo to find the screen to
     * open after connecting; it is an empty string if the extra is absent.
     */
    public String nextActivityId;
    /**
     * Comes from the launch extras, drives the checkingServer binding and the update check, and is
     * forwarded to the next screen after a quick connect.
     */
    public boolean needAppSelectAndHistory;

    @Override
    public Class<ConnectViewModel> getDefaultVMClass() {
        return ConnectViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sever_address;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.set_sever));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Falls back to an empty Bundle when the intent or its extras are null, so every getter
        // below returns its default.
        Bundle extras = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent()).map(Intent::getExtras));
        needAppSelectAndHistory = extras.getBoolean("need_app_select_and_history", false);
        mDataBinding.setCheckingServer(needAppSelectAndHistory);
        if (needAppSelectAndHistory) {
            // Update check runs only in this mode, with an interval of three days passed as
            // 259,200,000 ms.
            VersionChecker.checkUpdateIfDue(this, TimeUnit.DAYS.toMillis(3), null);
        }

        // load appInfo data
        AppInfo appInfo = AppUtils.getInstance().getAppById(extras.getString("appId", ""));

        AppLogger.info(TAG, "initData appInfo= " + mAppId);
        mDataBinding.setAppInfo(appInfo);
        nextActivityId = extras.getString("nextActivityId", "");

        // load server info data from intent
        boolean isChoiceIp = extras.getBoolean("isChoiceIp", false);
        mDataBinding.setSslEnabled(isChoiceIp);
        // Parses the addresses extra as a JSON list; an absent extra is turned into an empty
        // string before parsing.
        List<SeverInfoBean> severInfoList = JsonUtil.jsonToList(SeverInfoBean.class,
                extras.getString("addresses", "").trim());
        // isChoiceIp both shows the selectable list and sets the sslEnabled binding flag, which
        // connectToServer later uses to require a group name.
        if (isChoiceIp) {
            setupIpChoiceList(severInfoList);
        } else {
            // no need choice ip
            serverInfo = Optional.ofNullable(CollectionUtil.getValue(severInfoList, 0))
                    .orElse(new SeverInfoBean());
            // A login history entry for this app overrides the first address from the intent; if
            // neither exists, serverInfo is an empty SeverInfoBean, so it is never null on this
            // branch.
            serverInfo = Optional.ofNullable(findHistoryServer()).orElse(serverInfo);
            mDataBinding.setSeverInfo(serverInfo);
        }
        // isGroup sets the httpsEnabled flag checked by the confirm button, and prefills the
        // server address field with the group name.
        boolean isGroup = extras.getBoolean("isGroup", false);
        mDataBinding.setHttpsEnabled(isGroup);
        if (isGroup) {
            // init group name
            mDataBinding.setServerAddress(extras.getString("groupName", ""));
        }

        // clear btn is visible only when port has content
        mDataBinding.ivClear.setVisibility(TextUtils.isEmpty(mDataBinding.etPort.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // Each connect started by connectToServer reports back here through the view model's
        // connectResult.
        mViewModel.connectResult.observe(this, this::handleLoginResponse);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read straight from the intent, and the block below runs only if serverInfo
        // is already set when this check is reached.
        boolean enableQuickConnect = Optional.ofNullable(getIntent().getExtras())
                .orElseGet(Bundle::new)
                .getBoolean(ENABLE_QUICK_CONNECT_KEY);
        // 如果启动此界面时，同时传递了quickConnect参数，则直接进行连接
        if (enableQuickConnect && serverInfo != null) {
            ConnectParam.Builder builder = ConnectParam.newBuilder();
            builder.withAddress(serverInfo.getIp());
            builder.withPort(StringUtils.strToInt(serverInfo.getPort()));
            // Quick connect sends an empty organisation name, whereas connectToServer sends the
            // server address field text.
            builder.withOrgName("");
            builder.withType(mAppId);
            ConnectParam connectParam = builder.build();
            // A response code of 0 counts as success here, as in handleLoginResponse; any other
            // code leaves this screen open for manual entry.
            BaseResponse response = mViewModel.connectBlocking(connectParam, QUICK_CONNECT_TIMEOUT_MS);
            if (response.getCode() == 0) {
                // 连接成功后跳转下一页面
                Bundle newBundle = new Bundle();
                newBundle.putBoolean("need_app_select_and_history", needAppSelectAndHistory);
                jumpToNextActivity(newBundle);

                // 关闭当前页面
                finish();
            }
        }
    }

    @Nullable
    public final SeverInfoBean findHistoryServer() {
        // Uses the first history entry whose app id equals mAppId and converts its numeric port to
        // a string, so 8443 becomes "8443". It returns null when no entry matches.
        Optional<LoginHistoryBean> historyOptional = LoginHistoryUtils.loadLoginHistory().stream()
                .filter(this::matchesCurrentApp)
                .findFirst();
        LoginHistoryBean loginHistoryBean = historyOptional.orElse(null);
        SeverInfoBean severInfoBean = null;
        if (loginHistoryBean != null) {
            severInfoBean = new SeverInfoBean();
            severInfoBean.setIp(loginHistoryBean.getIp());
            severInfoBean.setPort(loginHistoryBean.getPort() + "");
        }
        return severInfoBean;
    }

    /**
     * 判断服务器是否和当前登录的APP对应
     */
    public final boolean matchesCurrentApp(LoginHistoryBean loginHistory) {
        // Null entries never match; otherwise the entry's app id must equal mAppId exactly.
        return loginHistory != null && loginHistory.getAppId().equals(mAppId);
    }

    public final void jumpToNextActivity(Bundle extras) {
        // Copies the given extras into a fresh Bundle that openNextActivity attaches to the
        // activity info; null extras give an empty Bundle.
        Bundle mergeExtras = new Bundle();
        if (extras != null) {
            mergeExtras.putAll(extras);
        }
        String activityId = mDataBinding.getAppInfo().getAppId();
        AppUtils instance = AppUtils.getInstance();
        // If no activity info exists for this app id and nextActivityId, nothing happens. If one
        // exists but goToActivity returns false, the user is sent to the login screen.
        instance.getActivityInfo(activityId, nextActivityId)
                .map(activityInfo -> openNextActivity(mergeExtras, instance, activityId, activityInfo))
                .ifPresent(result -> redirectToLoginOnFailure(mergeExtras, result));
    }

    /**
     * 无法正常跳转时，返回到登录界面
     */
    public static void redirectToLoginOnFailure(Bundle extras, Boolean result) {
        // Only a false result redirects; true means the next screen was opened.
        if (!result) {
            RouterUtils.startActivity("/login/loginActivity", extras);
        }
    }

    public final Boolean openNextActivity(Bundle mergeExtras, AppUtils instance, String activityId,
            AppActivityInfo activityInfo) {
        // Attaches the merged extras to the activity info before AppUtils opens it; the returned
        // Boolean reports whether opening worked.
        activityInfo.setOwnBundle(mergeExtras);
        return instance.goToActivity(this, activityId, activityInfo);
    }

    public final void handleLoginResponse(BaseResponse response) {
        dismissLoading();
        // Code 0 opens the next screen with empty extras. Any other code shows the response
        // message in a dialog whose confirm button opens the profile detail screen.
        if (response.getCode() == 0) {
            jumpToNextActivity(new Bundle());
        } else {
            // connect failed, show error dialog
            CommonDialog2 dialog = new CommonDialog2(response.getMsg(), getString(R.string.view_detail));
            dialog.confirmListener = ServerConfigActivity::openProfileDetail;
            showDialogFragment(dialog, TAG);
        }
        dismissLoading();
    }

    private void clearInput(View view) {
        // Emptying the port text also hides the clear icon through the TextWatcher added in
        // registerListener.
        mDataBinding.etPort.setText("");
    }

    // 展示可选择的服务器地址列表
    public final void setupIpChoiceList(List<SeverInfoBean> severInfoList) {
        // Nothing is selected at first: selectedPosition starts at -1, and serverInfo stays null
        // until a row is tapped.
        SimpleListAdapter<SeverInfoBean> adapter = new SimpleListAdapter<SeverInfoBean>(R.layout.item_server_choice,
                severInfoList) {
            public int selectedPosition = -1;

            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                ItemServerChoiceBinding binding = holder.bindingAs(ItemServerChoiceBinding.class);
                SeverInfoBean severInfo = getItem(position);
                binding.setSeverInfo(getItem(position));
                // Only the row at selectedPosition is drawn as selected.
                binding.setSelected(selectedPosition == position);
                holder.itemView.setOnClickListener(view -> onChoiceClick(position, severInfo, view));
            }

            public final void onChoiceClick(int position, SeverInfoBean severInfo, View view) {
                // Tapping the already selected row does nothing. Tapping another row moves the
                // selection, updates the activity's serverInfo and rebinds all rows so the old
                // highlight clears.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    serverInfo = severInfo;
                    notifyDataSetChanged();
                }
            }
        };
        mDataBinding.rvServerList.setAdapter(adapter);
    }

    public static void openSelectApp(View view) {
        RouterUtils.startActivity("/login/selectAppActivity", true, true);
    }

    public static void openLoginHistory(View view) {
        RouterUtils.startActivity("/login/loginHistoryActivity", true, true);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.ivClear.setOnClickListener(this::clearInput);
        // Keeps the clear icon hidden while the port field is empty and shown otherwise,
        // continuing the state initData sets at start.
        mDataBinding.etPort.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                mDataBinding.ivClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        });

        mDataBinding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // In group mode a missing selection is reported here; otherwise connectToServer
                // does its own null check after the group name check.
                if (mDataBinding.getHttpsEnabled() && serverInfo == null) {
                    ToastUtils.show(R.string.login_select_address);
                } else {
                    connectToServer();
                }
            }
        });
        mDataBinding.selectAppOrHistory.selectApp.setOnClickListener(ServerConfigActivity::openSelectApp);
        mDataBinding.selectAppOrHistory.historyApp.setOnClickListener(ServerConfigActivity::openLoginHistory);
    }

    public final void connectToServer() {
        // The server address field text is sent as the organisation name; when sslEnabled is set,
        // it must not be empty.
        String group = mDataBinding.etServerAddress.getText().toString();
        if (mDataBinding.getSslEnabled() && TextUtils.isEmpty(mDataBinding.etServerAddress
                .getText().toString())) {
            ToastUtils.show(getString(R.string.err_group));
            return;
        }
        if (serverInfo == null) {
            ToastUtils.show(R.string.login_select_address);
            return;
        }
        String addr = serverInfo.getIp();

        // The address passes if it matches either the HTTP URL rule or the IP address rule.
        if (!RegexUtils.checkHttpUrl(addr) && !RegexUtils.checkIpAddress(addr)) {
            ToastUtils.show(getString(R.string.err_address));
            return;
        }

        String port = serverInfo.getPort();
        if (!RegexUtils.checkPort(port)) {
            ToastUtils.show(getString(R.string.err_port));
            return;
        }
        // The app id comes from the bound AppInfo, not mAppId; an empty id stops here with a toast
        // and no connect.
        String appId = mDataBinding.getAppInfo().getAppId();
        AppLogger.info(TAG, "jump2Login appid= " + appId);
        if (StringUtils.isEmptySting(appId)) {
            ToastUtils.show(R.string.no_app);
        } else {
            // Loading stays visible until handleLoginResponse receives the result through
            // connectResult.
            showLoading();
            ConnectParam.Builder builder = ConnectParam.newBuilder();
            builder.withAddress(addr);
            // The port has already passed checkPort before it is converted with strToInt.
            builder.withPort(StringUtils.strToInt(port));
            builder.withOrgName(group);
            builder.withType(appId);
            ConnectParam param = builder.build();
            mViewModel.startConnect(param);
        }
    }

    /**
     * open profile detail activity
     */
    public static void openProfileDetail() {
        // Sets is_from_login to true in the extras given to the profile detail screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_login", true);
        RouterUtils.startActivity("/profile/ProfileDetailActivity", bundle);
    }
}

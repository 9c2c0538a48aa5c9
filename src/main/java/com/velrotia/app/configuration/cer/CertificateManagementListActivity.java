/*
 * Shows the certificate applications that can be managed and opens the certificate screen for the
 * one the user taps. initView creates the list adapter and fills applicationNameMap from a bundled
 * JSON asset that pairs application ids with names. loadData then asks the view model for the
 * list, and the result comes back through the observer into updateList. updateList keeps only
 * items whose id has a name in the map and sorts them before handing them to the adapter. The
 * adapter and the map must therefore exist before the first list arrives, because updateList and
 * row binding read both.
 */
package com.velrotia.app.configuration.cer;

import app.configuration.databinding.CerManagementListBinding;
import app.configuration.databinding.CerManagementListItemBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CerApplicationIdListBean;
import app.certificate.CertificateManagementListViewModel;
import app.certificate.FileItemPathMapper;
import app.certificate.NonNullFileItemFilter;
import app.log.AppLogger;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.platform.filemanager.ApplicationBean2;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 证书申请
 */
@Router(path = "/configuration/cer/CertificateManagementListActivity")
public class CertificateManagementListActivity extends MVVMLoadingActivity<CertificateManagementListViewModel, CerManagementListBinding> {
    public static final String TAG = "CertificateManagementListActivity";
    /**
     * Asset read by initApplicationList; each entry supplies one application id and its name.
     */
    public static final String CER_MANAGE_LIST_FILE = "cfg_cer_manage_list.json";
    /**
     * Built in initView; an id with no non-empty name here is never shown.
     */
    public Map<Integer, String> applicationNameMap;
    public SimpleListAdapter<ApplicationBean2> adapter;

    /**
     * 构建跳转证书列表页面参数
     *
     * @return 跳转参数bundle
     */
    public final Bundle buildNavigationBundle(int id, String name) {
        // Wraps the id in a single Device whose deviceId is its string form, so id 12 gives
        // deviceId "12", PARAM_KEY_2 = 12 and PARAM_KEY_3 = false.
        Bundle bundle = new Bundle();
        ArrayList<Device> deviceList = new ArrayList<>();
        Device device = new Device();
        device.setDeviceId(String.valueOf(id));
        deviceList.add(device);
        bundle.putParcelableArrayList("key_device_list", deviceList);
        bundle.putString("PARAM_KEY_1", name);
        bundle.putInt("PARAM_KEY_2", id);
        bundle.putBoolean("PARAM_KEY_3", false);
        return bundle;
    }

    public final void initApplicationList() {
        // 读取json文件

        List<CerApplicationIdListBean> cerApplicationIdBeanList = JsonUtil.getListFromAssetFile(CerApplicationIdListBean.class, CER_MANAGE_LIST_FILE);

        // A missing or empty asset leaves the map empty, so updateList later drops every item and
        // the list stays blank.
        if (CollectionUtil.isEmpty(cerApplicationIdBeanList)) {
            AppLogger.error(TAG, "initApplicationList cerApplicationIdBeanList = null.");
            return;
        }
        // HashMap.put overwrites, so if the JSON repeats an id, the last entry's name wins.
        cerApplicationIdBeanList.forEach(this::putApplicationName);

        AppLogger.info(TAG, "initApplicationList mApplicationListMap size = " + applicationNameMap.size());
    }

    public final void putApplicationName(CerApplicationIdListBean cerApplicationIdListBean) {
        applicationNameMap.put(cerApplicationIdListBean.getApplicationId(), cerApplicationIdListBean.getApplicationName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_cer_management_list;
    }

    @Override
    public Class<CertificateManagementListViewModel> getDefaultVMClass() {
        return CertificateManagementListViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(Kits.getString("cmp_cert_cer_manage"));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Loading state toggles the loading dialog, and each new certificate list is passed to
        // updateList.
        mViewModel.getLoadStateLiveData().observe(this, this::updateLoadState3);
        mViewModel.getCerList().observe(this, this::updateList);
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        // Created before initApplicationList fills it and before loadData can deliver results that
        // read it.
        applicationNameMap = new HashMap<>();
        initApplicationList();
    }

    @Override
    public void loadData() {
        // The result arrives asynchronously through the getCerList observer set up in
        // initObserver.
        mViewModel.requestCerManageList();
    }

    private void updateLoadState3(LoadState loadState) {
        // Every state other than LOADING, including failures, dismisses the loading dialog.
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void updateList(List<ApplicationBean2> applicationBeans) {
        // A null or empty result clears the adapter and still reports SUCCEED, so the screen
        // leaves its loading state.
        if (CollectionUtil.isEmpty(applicationBeans)) {
            adapter.updateData(new ArrayList<>());
            onLoadStateChanged(LoadState.SUCCEED);
            return;
        }
        // Nulls are removed first so the name lookup never sees a null bean. Items are then sorted
        // by the key FileItemPathMapper extracts; with names only for ids 3 and 7, an input of ids
        // 7, 5 and 3 keeps only 7 and 3.
        List<ApplicationBean2> list = (List<ApplicationBean2>) applicationBeans.stream()
                .filter(new NonNullFileItemFilter())
                .filter(bean -> hasApplicationName((ApplicationBean2) bean))
                .sorted(Comparator.comparing(new FileItemPathMapper()))
                .collect(Collectors.toList());
        adapter.updateData(list);
        onLoadStateChanged(LoadState.SUCCEED);
    }

    public final boolean hasApplicationName(ApplicationBean2 applicationBean) {
        // The lookup uses the same applicationNameMap that row binding reads, so the filter and
        // the rows agree on which ids have names.
        return !StringUtils.isEmptySting(applicationNameMap.get(applicationBean.getApplicationId()));
    }

    public final void initRecyclerView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 px divider line between rows, drawn in the shared divider colour.
        ListDividerDecoration decoration = new ListDividerDecoration(this, 1);
        decoration.setDividerSizePx(1);
        decoration.setDividerColorRes(R.color.dp_color_divider);
        mDataBinding.recyclerView.addItemDecoration(decoration);
        adapter = new SimpleListAdapter<ApplicationBean2>(R.layout.cfg_item_cer_management_list) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                CerManagementListItemBinding dataBinding = holder.bindingAs(CerManagementListItemBinding.class);
                int applicationId = getItem(position).getApplicationId();
                String applicationName = applicationNameMap.get(applicationId);
                // Rows without a name are collapsed and their title cleared, so a reused holder
                // cannot keep a previous row's title.
                if (Kits.isEmptySting(applicationName)) {
                    AppLogger.info(TAG, "initCerRecyclerView applicationId = " + applicationId);
                    dataBinding.titleText.setText("");
                    dataBinding.itemLayout.setVisibility(View.GONE);
                } else {
                    dataBinding.itemLayout.setVisibility(View.VISIBLE);
                    // The stored name is resolved through Kits.getString, the same call used with
                    // the toolbar title key.
                    dataBinding.titleText.setText(Kits.getString(applicationName));
                }
                // The click handler captures the id and name read at bind time and is set on
                // hidden rows too.
                dataBinding.itemLayout.setOnClickListener(view -> onItemClick(applicationName, applicationId, view));
            }

            public final void onItemClick(String applicationName, int applicationId, View view) {
                String name = Kits.getString(applicationName);
                AppLogger.info(TAG, "initCerRecyclerView user click applicationId = " + applicationId + " applicationName = " + name);
                // Passes the resolved display name, not the raw stored one, into the bundle for
                // the next screen.
                RouterUtils.startActivity("/configuration/cer/CertificateManageSystemActivity", buildNavigationBundle(applicationId, name));
            }
        };
        mDataBinding.recyclerView.setAdapter(adapter);
    }
}

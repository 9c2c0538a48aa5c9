/*
 * Runs the business management screen: two lists, maintenance and normal, fed by
 * LiveBusinessViewModel, plus the flow that imports an acceptance configuration file through
 * ConfigFileViewModel. loadData fills both LiveData lists, whose observers set the adapters and
 * show or hide each section; the local broadcast "action.ipd.access.modified" runs loadData again.
 * Clicking an item routes to its page path, but ids 104 and 105 instead ask ConfigFileViewModel to
 * parse a load config file. That view model then reports three things: whether the file exists,
 * which brings up the replace or import dialog; whether an import succeeded, which starts a
 * default parse; and the imported file info, which opens the open-site or acceptance page. A file
 * is picked in the file manager activity, and the path comes back through onActivityResult under
 * request code 16.
 */
package app.configuration.functions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.drouter.annotation.Router;
import app.alarm.ui.NormalBusinessAdapter2;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import app.configuration.databinding.BaseToolListBinding;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.CommonDialog2;
import app.viewmodel.ConfigFileViewModel;
import app.viewmodel.LiveBusinessViewModel;
import app.viewmodel.OpenSiteViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 业务管理页面，展示维护列表与普通业务列表
 *
 */
@Router(path = "/configuration/BusinessFragment")
public class BusinessFragment2 extends MVVMBaseFragment<LiveBusinessViewModel, BaseToolListBinding> {
    /**
     * Request code passed to startActivityForResult in pickFile and matched again in
     * onActivityResult; results with any other code are ignored here.
     */
    public static final int REQUEST_FILE_PICK = 16;
    /**
     * Created in initView and null before it, which is why refreshAdapterColors and
     * scrollToFirstItem104 check for null.
     */
    public NormalBusinessAdapter2 normalAdapter;
    public NormalBusinessAdapter2 maintenanceAdapter;
    /**
     * Scoped to this fragment through ViewModelProvider(this) in initObserver; it drives the whole
     * config-file import flow.
     */
    public ConfigFileViewModel businessViewModel;
    public OpenSiteViewModel configViewModel;
    /**
     * The same instance must reach both registerReceiver in onCreate and unregisterReceiver in
     * onDestroy, so it is created once as a final field.
     */
    public final ConfigFileReceiver accessModifiedReceiver = new ConfigFileReceiver();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    public Class<LiveBusinessViewModel> getDefaultVMClass() {
        return LiveBusinessViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Bundle.getString gives null when "key_title" is missing, so Optional.map gives an empty
        // Optional; both that case and null arguments fall back to the "maintenance" string.
        String title = (String) Optional.ofNullable(getArguments())
                .map(new BundleTitleFunction())
                .orElse(getString(R.string.maintenance));

        // The toolbar model is taken from the hosting activity, so the title is shared by
        // everything else bound to that activity's toolbar.
        ToolbarViewModel toolbarViewModel = ToolbarViewModel.fromActivity((FragmentActivity) mActivity);
        toolbarViewModel.setNavigationIconRes(0).setTitle(title);
        return toolbarViewModel;
    }

    @Override
    public void initObserver() {
        // The observers are tied to getViewLifecycleOwner, so they stop when the view is
        // destroyed; this method must therefore run while a view exists.
        businessViewModel = new ViewModelProvider(this).get(ConfigFileViewModel.class);
        businessViewModel.getFileExisted().observe(getViewLifecycleOwner(), this::onFileExistedChanged);
        businessViewModel.getImportSuccess().observe(getViewLifecycleOwner(), this::onImportSuccessChanged);
        businessViewModel.getImportedFileInfo().observe(getViewLifecycleOwner(), this::onImportedFileInfoChanged);
    }

    /**
     * 验收配置文件是否存在，存在时提示替换，否则提示导入
     *
     * @param isExisted 验收配置文件是否存在
     */
    private void onFileExistedChanged(Boolean isExisted) {
        // A null value is ignored, so neither dialog is shown until the view model posts a real
        // true or false.
        if (isExisted != null) {
            if (isExisted) {
                showReplacementHintDialog();
            } else {
                showImportHintDialog();
            }
        }
    }

    /**
     * 导入成功后解析配置文件
     */
    private void onImportSuccessChanged(Boolean isSuccess) {
        // Only an explicit true starts the default parse; false and null do nothing.
        if (isSuccess != null && isSuccess) {
            businessViewModel.parseConfigFileDefault();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Both adapters start empty with the same item layout and are filled later by the LiveData
        // observers.
        normalAdapter = new NormalBusinessAdapter2(R.layout.item_biz_line_normal, new ArrayList<>(), 0);
        mDataBinding.normalRecyclerView.setAdapter(normalAdapter);

        maintenanceAdapter = new NormalBusinessAdapter2(R.layout.item_biz_line_normal, new ArrayList<>(), 0);
        mDataBinding.maintenanceRecyclerView.setAdapter(maintenanceAdapter);
        mDataBinding.contentLayout.setBackgroundColor(Kits.getColor(R.color.white));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        configViewModel = new ViewModelProvider(this).get(OpenSiteViewModel.class);
        // These observers use the fragment itself as lifecycle owner, not the view owner used in
        // initObserver; they are attached before loadData so its results reach them.
        mViewModel.getPrimaryItems().observe(this, this::onMaintenanceItemsChanged);
        mViewModel.getSecondaryItems().observe(this, this::onNormalItemsChanged);
        mViewModel.loadData();
    }

    /**
     * 根据配置信息，刷新维护列表
     *
     * @param list 配置列表
     */
    public final void onMaintenanceItemsChanged(List<NormalBusinessItem> list) {
        // A non-empty list is shown and then scanned for an item with id 104. Otherwise the
        // section is hidden and the adapter keeps whatever list it had before.
        if (CollectionUtil.isNotEmpty(list)) {
            maintenanceAdapter.setList(list);
            mDataBinding.maintenanceLayout.setVisibility(View.VISIBLE);
            // Runs after setList, so any open-site type load starts only once the list is on
            // screen.
            checkItem104(list);
        } else {
            mDataBinding.maintenanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 根据配置信息，刷新普通列表
     *
     * @param list 配置列表
     */
    private void onNormalItemsChanged(List<NormalBusinessItem> list) {
        // Only the visibility check goes through filterItems; the adapter still receives the list
        // as passed. Here filterItems returns its input, so both steps see the same items.
        if (CollectionUtil.isNotEmpty(filterItems(list))) {
            normalAdapter.setList(list);
            mDataBinding.normalLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.normalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // 注册点击事件
        normalAdapter.setOnItemClickListener(this::onNormalItemClick);
        // Both adapters must already exist, so this relies on initView having run before
        // registerListener.
        maintenanceAdapter.setOnItemClickListener(this::onMaintenanceItemClick);
    }

    /**
     * item104
     *
     * @param items List<NormalBusinessItem>
     */
    public void checkItem104(@NonNull List<NormalBusinessItem> items) {
        // Only the first item accepted by NormalBusinessItemPredicate triggers a load; later matches
        // are ignored.
        items.stream()
                .filter(new NormalBusinessItemPredicate())
                .findFirst()
                .ifPresent(item -> loadOpenSiteTypeFor((NormalBusinessItem) item));
    }

    /**
     * 过滤业务列表
     *
     * @param items 业务列表
     * @return 过滤后的业务列表
     */
    public List<NormalBusinessItem> filterItems(List<NormalBusinessItem> items) {
        // Returns the list unchanged. It is the hook consulted by onNormalItemsChanged before it
        // shows the normal section.
        return items;
    }

    public final void onNormalItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both click handlers look the item up by position in their own adapter and share
        // onItemClicked, so the two lists route in the same way.
        onItemClicked(normalAdapter.getItem(position));
    }

    public final void onMaintenanceItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClicked(maintenanceAdapter.getItem(position));
    }

    public final void loadOpenSiteTypeFor(NormalBusinessItem item) {
        // Calls OpenSiteViewModel.loadOpenSiteTypes; it is reached from checkItem104 when the
        // maintenance list contains an item with id 104.
        configViewModel.loadOpenSiteTypes();
    }

    public boolean isRestrictedItem(@NonNull NormalBusinessItem item) {
        // The ids are compared as strings with the literal first, so a null id gives false instead
        // of throwing.
        return "105".equals(item.getId()) || "104".equals(item.getId());
    }

    /**
     * item基本信息配置跳转点击
     * 104/105项交由配置文件处理，其他项直接跳转
     *
     * @param item 业务项
     */
    public void onItemClicked(NormalBusinessItem item) {
        // A null item and an item with an empty page path are both ignored. That includes 104 and
        // 105: with an empty path they do nothing.
        if (item == null) {
            return;
        }

        String path = item.getPagePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // item104/105
        if (isRestrictedItem(item)) {
            // Passes true for id 104 and false for id 105; the parse result later arrives through
            // the observers set up in initObserver.
            businessViewModel.parseLoadConfigFile("104".equals(item.getId()));
            return;
        }
        // Any other item opens its own page path, with the item's bundle as the extras.
        RouterUtils.startActivity(path, item.getBundle());
    }

    public void showReplacementHintDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        // The dialog gets two callbacks: baseListener re-parses the default config file, and
        // confirmListener opens the file picker.
        builder.message = getString(R.string.hint_the_acceptance_config_xml_file_is_existed);
        builder.leftButtonText = getString(R.string.net_no_msg);
        builder.rightButtonText = getString(R.string.net_yes_msg);
        builder.baseListener = this::onReplaceConfirmed;
        builder.confirmListener = this::pickFile;
        builder.show(getChildFragmentManager(), "replacement_hint_dialog");
    }

    public void showImportHintDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        // There is only one button, and it opens the file picker.
        builder.message = getString(R.string.hint_the_acceptance_config_xml_file_not_detected);
        builder.rightButtonText = getString(R.string.import_right_now);
        builder.confirmListener = this::pickFile;
        builder.show(getChildFragmentManager(), "importing_hint_dialog");
    }

    public final void onReplaceConfirmed() {
        businessViewModel.parseConfigFileDefault();
    }

    /**
     * 打开文件管理器选择要导入的文件
     */
    public void pickFile() {
        // The route string is also the extra key that onActivityResult reads the chosen path from.
        RouterUtils.startActivityForResult(mActivity, "/uikit/FILE_MANAGER_ACTIVITY", REQUEST_FILE_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only when all three checks pass, so a cancelled picker, empty data or
        // another request code leaves the import untouched.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_FILE_PICK) {
            String path = data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
            // A successful import posts importSuccess, and onImportSuccessChanged then starts
            // parseConfigFileDefault.
            businessViewModel.importConfigFile(path);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered in onCreate rather than with the view, so it stays active
        // across view recreation until onDestroy.
        IntentFilter intentFilter = new IntentFilter("action.ipd.access.modified");
        // 使用 LocalBroadcastManager 接收接入配置变更广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
        // Registration goes through LocalBroadcastManager with the application context, so only
        // broadcasts sent locally in this process arrive.
        localBroadcastManager.registerReceiver(accessModifiedReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
        // Unregisters the same instance with the same application-context manager that onCreate
        // used.
        localBroadcastManager.unregisterReceiver(accessModifiedReceiver);
    }

    /**
     * 接入配置变更的广播接收器，收到后重新加载数据
     */
    public class ConfigFileReceiver extends BroadcastReceiver {
        public ConfigFileReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only admits this one action.
            if ("action.ipd.access.modified".equals(intent.getAction())) {
                // Reloads both lists; the fresh data reaches the adapters through the observers
                // set up in initViewModel.
                mViewModel.loadData();
            }
        }
    }

    public void refreshAdapterColors() {
        // Each adapter is null-checked because this may run before initView has created them.
        if (maintenanceAdapter != null) {
            maintenanceAdapter.setTitleColor(Kits.getColor(R.color.sk_app_interface_normal_text_level1_color));
            maintenanceAdapter.notifyDataSetChanged();
        }

        if (normalAdapter != null) {
            // Both adapters get the same level-1 text color, and each one is redrawn in full.
            normalAdapter.setTitleColor(Kits.getColor(R.color.sk_app_interface_normal_text_level1_color));
            normalAdapter.notifyDataSetChanged();
        }
    }

    public void updatePadding() {
        // The 12dp value is converted to pixels for the current screen and applied as top and
        // bottom padding on both sections.
        int padding = DisplayUtils.dp2px(getContext(), 12f);
        mDataBinding.maintenanceLayout.setPadding(0, padding, 0, padding);
        mDataBinding.normalLayout.setPadding(0, padding, 0, padding);
    }

    /**
     * 跳转验收配置界面
     *
     * @param info 信息
     */
    public void openAcceptanceActivity(@NonNull ImportedConfigFileInfo info) {
        Bundle bundle = new Bundle();
        // Both open methods pass the info under the same "key_extra" key and differ only in their
        // route.
        bundle.putSerializable("key_extra", info);
        RouterUtils.startActivity("/configuration/AcceptanceActivity", bundle);
    }

    /**
     * 跳转开站配置界面
     *
     * @param info 信息
     */
    public void openOpenSiteActivity(@NonNull ImportedConfigFileInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_extra", info);
        RouterUtils.startActivity("/configuration/OpenSiteActivity", bundle);
    }

    /**
     * 未获取到导入文件信息时的处理
     */
    public final void checkImportStatus() {
        // When no file info is present: in force-load mode the first 104 item is opened directly.
        // Otherwise an existence check runs, and its result brings up one of the two hint dialogs.
        if (businessViewModel.isForceLoad()) {
            scrollToFirstItem104();
        } else {
            businessViewModel.checkFileExisted();
        }
    }

    /**
     * 导入文件信息变更监听
     *
     * @param info 导入文件信息，可能为空
     */
    public final void onImportedFileInfoChanged(ImportedConfigFileInfo info) {
        // Null info means no imported file was found, so control passes to checkImportStatus.
        if (info == null) {
            checkImportStatus();
            return;
        }
        // With info present, force-load mode opens the open-site page; otherwise it opens the
        // acceptance page.
        if (businessViewModel.isForceLoad()) {
            openOpenSiteActivity(info);
        } else {
            openAcceptanceActivity(info);
        }
    }

    /**
     * Makes the same check as isItem104.
     */
    public static boolean isDeviceItem104(NormalBusinessItem item) {
        return "104".equals(item.getId());
    }

    /**
     * Returns the same value as getTitleFromBundle.
     */
    public static String readTitleFromBundle(Bundle bundle) {
        return bundle.getString("key_title");
    }

    private static boolean isItem104(NormalBusinessItem item) {
        return "104".equals(item.getId());
    }

    /**
     * 打开维护列表中第一个 104 项
     */
    public void scrollToFirstItem104() {
        // The adapter may not exist yet, because this can be reached from LiveData before
        // initView.
        if (maintenanceAdapter == null) {
            return;
        }
        // Opens the first item with id 104 through NormalBusinessItemConsumer, which calls
        // startItemActivity. This path skips onItemClicked's null and empty-path checks and its
        // 104/105 handling.
        maintenanceAdapter.getData().stream()
                .filter(new NormalBusinessItemPredicate())
                .findFirst()
                .ifPresent(new NormalBusinessItemConsumer());
    }

    private static void startItemPage(NormalBusinessItem item) {
        // Routes straight to the item's page path with its bundle as extras, with no checks.
        RouterUtils.startActivity(item.getPagePath(), item.getBundle());
    }

    /**
     * BundleTitleFunction calls this when the toolbar title is built.
     */
    public static String getTitleFromBundle(Bundle bundle) {
        return bundle.getString("key_title");
    }

    /**
     * NormalBusinessItemConsumer calls this.
     */
    public static void startItemActivity(NormalBusinessItem item) {
        startItemPage(item);
    }

    /**
     * NormalBusinessItemPredicate calls this for checkItem104 and scrollToFirstItem104.
     */
    public static boolean matchesItem104(NormalBusinessItem item) {
        return isItem104(item);
    }

    public static boolean matchesDeviceItem104(NormalBusinessItem item) {
        return isDeviceItem104(item);
    }
}

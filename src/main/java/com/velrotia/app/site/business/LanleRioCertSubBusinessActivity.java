/*
 * Shows a certificate management submenu. initView sets up the title bar, builds the menu list
 * from feature switches and the user's permission level, and hands the list to a simple adapter.
 * Each row opens LanleRioCerManageActivity with the item's bundle as extras, and taps are
 * debounced. No entries appear unless feature_cer_manager_config is on. Users at permission level
 * 1 do not get the manage or revocation entries, while the multi-CA import entry depends only on
 * its own switch.
 */
package com.velrotia.app.site.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.site.belsaza.BelsaZaViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.monitor.model.DebouncedClickListener;

import app.site.databinding.CertSubBusinessBinding;
import app.site.databinding.GeneralListItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.configuration.support.UserPermissionChecker;

import app.startup.StringAppender;

/**
 * 数字证书二级页面
 */
@Router(path = "/business/LanleRioCertSubBusinessActivity")
public class LanleRioCertSubBusinessActivity extends MVVMBaseActivity<BelsaZaViewModel, CertSubBusinessBinding> {
    public static final String TAG = "LanleRioCertSubBusinessActivity";
    public final UserPermissionChecker permissionChecker = new UserPermissionChecker();

    /**
     * Built by initMenuList and passed to the adapter in initView, so it has to be filled before
     * the adapter is created.
     */
    public List<NormalBusinessItem> menuItems;


    /**
     * Every entry opens the same activity; what differs is the bundle, such as a type of cer_crl
     * or multi_ca, which is passed along as extras.
     */
    private void openItemPage(NormalBusinessItem item) {
        AppLogger.i(TAG, "openItemPage id: " + item.getId());
        startActivity(new Intent(this, LanleRioCerManageActivity.class).putExtras(item.getBundle()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_cert_sub_business;
    }

    @Override
    public Class<BelsaZaViewModel> getDefaultVMClass() {
        return BelsaZaViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();
        String title = Kits.getString(R.string.certificate_management);
        mDataBinding.titleBar.setSubTitle(title).setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,
                v -> finish());
        // The list is built before the adapter, which receives this same list reference.
        initMenuList();
        CertMenuAdapter adapter = new CertMenuAdapter(menuItems);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    public final void addRevocationItem(List<NormalBusinessItem> dataList) {
        // Adds nothing when the revocation feature switch is off.
        boolean isSupportCerRevocation = SupportFeature.dealCheckFeature("feature_cer_revocation");
        AppLogger.i(TAG,
                StringAppender.appendBoolean("addRevocationList isSupportCerRevocation = ", isSupportCerRevocation));
        if (!isSupportCerRevocation) {
            return;
        }
        NormalBusinessItem item = null;
        // The upload route depends on the running app: the site app gets the configuration upload
        // route, one specific target app gets its own route, and any other app gets no revocation
        // entry.
        if (AppUtils.isSiteApp()) {
            item = new NormalBusinessItem("220",
                    Kits.getString(R.string.cfg_cer_crl_upload),
                    R.drawable.ic_cer_manager, "/configuration/UploadFileActivity");
        } else if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            item = new NormalBusinessItem("220",
                    Kits.getString(R.string.cfg_cer_crl_upload),
                    R.drawable.ic_cer_manager, "/ui/StUploadFileActivity");
        }
        if (item == null) {
            return;
        }
        // Marks the entry with type cer_crl. The plain manage entry shares its upload route but
        // gets no bundle here.
        Bundle bundle = new Bundle();
        bundle.putString("type", "cer_crl");
        item.setBundle(bundle);
        dataList.add(item);
    }

    public final void initMenuList() {
        // Replaced with a new list on each call, so calling again does not duplicate entries.
        menuItems = new ArrayList<>();
        // Level 1 users only get the log line below. Everyone else gets the manage entry and,
        // where it is supported, the revocation entry.
        boolean isOperator = permissionChecker.isPermissionLevel1();
        AppLogger.i(TAG, StringAppender.appendBoolean("initMenuList isOperator: ", isOperator));
        if (SupportFeature.dealCheckFeature("feature_cer_manager_config")) {
            if (isOperator) {
                AppLogger.i(TAG, "initMenuList mOperator ");
            } else {
                menuItems.add(new NormalBusinessItem("102",
                        Kits.getString(R.string.cer_manage),
                        R.drawable.ic_cer_manager, "/configuration/UploadFileActivity"));
                addRevocationItem(menuItems);
            }
            // Checked for every user, so level 1 users can still get the import entry. Setting the
            // bundle after the add still takes effect, because the list holds this same object.
            if (SupportFeature.dealCheckFeature("feature_multi_ca")) {
                NormalBusinessItem item = new NormalBusinessItem("123",
                        Kits.getString(R.string.cfg_import_cert),
                        R.drawable.ic_cer_manager, "/configuration/UploadFileActivity");
                menuItems.add(item);
                Bundle bundle = new Bundle();
                bundle.putString("type", "multi_ca");
                item.setBundle(bundle);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Nothing is observed; the menu does not change after initView builds it.
     */
    @Override
    public void initObserver() {
    }

    public class CertMenuAdapter extends SimpleListAdapter<NormalBusinessItem> {
        public CertMenuAdapter(List<NormalBusinessItem> content) {
            super(R.layout.site_hm_general_text_item, content);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GeneralListItemBaseBinding binding = holder.bindingAs(GeneralListItemBaseBinding.class);
            binding.view0.getBinding().actionLayout.setBackgroundResource(0);
            NormalBusinessItem item = getData().get(position);
            binding.view0.setTitle(item.getName())
                    .setRightIcon(R.drawable.icon_right_arrow, null);
            // Only the last row has no divider: with two items, row 0 shows one and row 1 does
            // not.
            binding.view0.setDividerVisible(position != getData().size() - 1);
            // The item is captured on each bind, so a recycled view opens the item it currently
            // shows. DebouncedClickListener filters out rapid repeated taps.
            holder.itemView.setOnClickListener(new DebouncedClickListener(v -> onItemClicked(item, v)));
        }

        private void onItemClicked(NormalBusinessItem item, View view) {
            openItemPage(item);
        }
    }
}

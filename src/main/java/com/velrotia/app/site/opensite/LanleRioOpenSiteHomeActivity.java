/*
 * Customizes the open-site home screen built on OpenSiteHomeActivity: a list of OpenSiteTypeInfo
 * rows, two prompt dialogs and the screens they lead to. Tapping a row of type 301 opens
 * LanleRioOpenSiteGuideActivity, and type 302 asks the open-site view model to check for an
 * existing config file. Both dialogs can lead to startFileManager, which opens
 * LanleRioLogManagerActivity for a result. startOpenSiteActivity hands an imported config file's
 * info to OpenSiteActivity.
 */
package com.velrotia.app.site.opensite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.ui.OpenSiteHomeActivity;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.configuration.opensite.OpenSiteActivity;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import app.site.databinding.OpenSiteMenuBaseBinding;

import app.dialog2.TextContentDialog;

import app.log.AppLogger;

/**
 * 通用模型-站点： LanleRioOpenSiteHomeActivity
 *
 */
@Router(path = "/opensite/LanleRioOpenSiteHomeActivity")
public class LanleRioOpenSiteHomeActivity extends OpenSiteHomeActivity {
    /**
     * Log tag for the error written when a row has an unsupported open-site type.
     */
    public static final String TAG = "LanleRioOpenSiteHomeActivity";

    @Override
    public SimpleListAdapter<OpenSiteTypeInfo> createAdapter() {
        // Each row inflates site_hm_item_open_site, and the menu view inside it is filled from
        // that row's OpenSiteTypeInfo.
        return new SimpleListAdapter<OpenSiteTypeInfo>(R.layout.site_hm_item_open_site) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // The base adapter binds the row first, and the menu setup below builds on it.
                super.onBindViewHolder(holder, position);
                OpenSiteMenuBaseBinding binding = holder.bindingAs(OpenSiteMenuBaseBinding.class);
                OpenSiteTypeInfo item = getItem(position);
                // A null item returns right after the base binding, so that row gets no title,
                // description or click listener here.
                if (item == null) {
                    return;
                }
                binding.hmOpenSiteMenu.setTitle(item.getName());
                binding.hmOpenSiteMenu.getBinding().contentLayout.setBackgroundColor(Color.TRANSPARENT);
                binding.hmOpenSiteMenu.setDescription(item.getDescription());
                // The right text and the arrow icon get null listeners, so only the whole-row
                // listener set below reacts to taps.
                binding.hmOpenSiteMenu.setRightText(getString(R.string.Entering), "", null);
                binding.hmOpenSiteMenu.setRightIcon(R.drawable.icon_site_right_arrow, null);
                binding.hmOpenSiteMenu.setDividerVisible(false);
                // The lambda captures the item bound at this position, so a tap acts on the row's
                // own OpenSiteTypeInfo.
                binding.hmOpenSiteMenu.setOnClickListener(new DebouncedClickListener(
                    v -> onItemClick(item, v)));
                // Applies the pending data-binding changes now rather than on the next frame, so
                // the row shows its new content before it is laid out.
                binding.executePendingBindings();
            }

            // Picks the action from the item's open-site type and ignores the tapped view.
            public final void onItemClick(OpenSiteTypeInfo item, View v) {
                if (item.getOpenSiteType() == 301) {
                    // 进入开局向导
                    startActivity(new Intent(LanleRioOpenSiteHomeActivity.this, LanleRioOpenSiteGuideActivity.class));
                } else if (item.getOpenSiteType() == 302) {
                    // 导入配置文件
                    getOpenSiteViewModel().checkFileExisted();
                } else {
                    // Any type other than 301 or 302 is only logged, and no screen is opened.
                    AppLogger.error(TAG, "Invalid type, item.getOpenSiteType() is ",
                        item.getOpenSiteType());
                }
            }
        };
    }

    @Override
    public RecyclerView getOpenSiteRecyclerView() {
        // Looked up by id in the layout from getLayoutId; findViewById returns null if that layout
        // lacks the id.
        return findViewById(R.id.hm_open_site_RecycleView);
    }

    @Override
    public void showImportHintDialog() {
        // Prompt for when no config file was found: it has an empty title, Cancel only closes it,
        // and the import button closes it and then opens the file manager.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
            Kits.getString(R.string.hint_the_open_site_config_xml_file_not_detected));
        // Cancelling is turned off, so the dialog is meant to close only through one of its two
        // buttons.
        dialog.setCancelable(false);
        dialog.buttonSetting(dpCombineButton -> {
            dpCombineButton.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                view -> dialog.dismiss())
                .appendBottomRightButton(2, Kits.getString(R.string.import_right_now),
                    view -> {
                        dialog.dismiss();
                        startFileManager();
                    });
        }).show(getSupportFragmentManager());
    }

    @Override
    public void showReplaceHintDialog() {
        // Prompt for when a config file already exists: the "no" button parses the default config
        // file through the view model, and the "yes" button opens the file manager.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
            getString(R.string.hint_the_acceptance_config_xml_file_is_existed));
        dialog.buttonSetting(dpCombineButton -> {
            dpCombineButton.appendFlatButton(2, Kits.getString(R.string.net_no_msg),
                view -> {
                    // Parsing starts before the dialog is dismissed.
                    getOpenSiteViewModel().parseConfigFileDefault();
                    dialog.dismiss();
                });
            dpCombineButton.appendBottomRightButton(2, getString(R.string.net_yes_msg),
                view -> {
                    // 跳转到日志管理界面
                    startFileManager();
                    dialog.dismiss();
                });
        });
        // Unlike the import prompt, setCancelable is not called on this dialog.
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_open_site_home;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Keeps the base toolbar settings, blanks the plain title and shows the open_site string
        // as the title sequence.
        return super.getToolBarInfo().setTitle("").setTitleSequence(getString(R.string.open_site));
    }

    @Override
    public void startOpenSiteActivity(ImportedConfigFileInfo checkFileRes) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "key_extra". A reader has to use the same key and cast
        // the value back to ImportedConfigFileInfo.
        bundle.putSerializable("key_extra", checkFileRes);
        startActivity(new Intent(this, OpenSiteActivity.class).putExtras(bundle));
    }

    @Override
    public void startFileManager() {
        // Started for a result with request code 16, so the outcome arrives in onActivityResult
        // under that code.
        startActivityForResult(new Intent(this, LanleRioLogManagerActivity.class), 16);
    }
}

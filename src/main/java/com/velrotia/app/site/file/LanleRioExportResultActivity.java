/*
 * Shows the export success page: a title bar plus cancel and confirm buttons. The right-hand title
 * text runs jumpToFile, which opens LanleRioLogManagerActivity on the folder holding the exported
 * file, and the confirm button starts sharing through submitShare. Intent parameters are parsed
 * inside getToolBarInfo.
 */
package com.velrotia.app.site.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.logmanagement.mvvm.view.DailyRecordExportResultActivity;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.log.AppLogger;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import java.io.File;

public class LanleRioExportResultActivity extends DailyRecordExportResultActivity {
    public static final String TAG = "LanleRioExportResultActivity";

    @Override
    public void jumpToFile() {
        // Stops with a log entry if the path is empty or the file no longer exists, so the file
        // manager is never opened on a bad path.
        String filePath = getFilePath();
        if (Kits.isEmptySting(filePath)) {
            AppLogger.error(TAG, "jumpToFile,mFilePath is empty");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            AppLogger.error(TAG, "jumpToFile, file is not exists");
            return;
        }

        Bundle bundle = new Bundle();
        // Passes the file's parent directory, not the file, and turns on multi-share.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", file.getParent());
        bundle.putBoolean("file_manager_is_share_multi", true);
        Intent intent = new Intent(this, LanleRioLogManagerActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_file_success;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Used as the point where the intent parameters are read; the page builds its own title
        // bar in initView, so no toolbar model is returned.
        parseIntentParams();
        return null;
    }

    @Override
    public void initView() {
        DPTitleBar toolBar = findViewById(R.id.titleBar);
        toolBar.setTitle(getString(R.string.export_file))
                .setRightText(getString(R.string.uikit_histrot_app_info), new DebouncedClickListener(v -> jumpToFile()))
                .getBinding().navIcon
                .setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        findViewById(R.id.btn_cancel).setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
        // The confirm button shares the file; cancel and the nav icon go back.
        findViewById(R.id.btn_sure).setOnClickListener(new DebouncedClickListener(this::onFileClick));
    }

    @Override
    public boolean isLiveCApp() {
        return true;
    }

    @Override
    public CommonDialog2.Builder createShareDialog() {
        // Share dialog opens from the bottom with its message centered.
        CommonDialog2.Builder shareContentDialog = new CommonDialog2.BottomBuilder();
        shareContentDialog.msgCentered = true;
        return shareContentDialog;
    }

    private void onFileClick(View view) {
        submitShare();
    }
}

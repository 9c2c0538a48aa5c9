/*
 * A dialog that cannot be cancelled, shown while a battery test runs, with a progress pane and a
 * result pane. The first press of the button switches to the result pane and asks
 * RecordCountSource for the count, closing at once if that count is zero; the next press closes
 * the dialog. Tapping the result path opens the file manager at the file's directory, filtered to
 * .csv files.
 */
package com.velrotia.app.monitor.libattery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.io.File;
import java.util.Locale;
import java.util.Optional;

/**
 * 测试弹窗
 */
public class LiBatteryTestDialog extends BaseDialogFragment2 implements View.OnClickListener {
    public final Context context;
    public LinearLayout progressLayout;
    public TextView progressTipsText;
    public LinearLayout resultLayout;
    public TextView resultTipsText;
    public TextView resultPathText;
    public Button cancelButton;

    /**
     * Queried once, when the user stops the test; the implementation in LiBatteryTestActivity also
     * stops the test and exports the records.
     */
    public final RecordCountSource countSource;
    /**
     * True until the button is first pressed; decides whether that press stops the test or closes
     * the dialog.
     */
    public boolean isTesting = true;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LiBatteryTestDialog(@NonNull Context context, @NonNull RecordCountSource countSource) {
        this.context = context;
        this.countSource = countSource;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_li_battery_test;
    }

    @Override
    public void initView(View view) {
        // Back presses and outside taps cannot close it, so it ends only through onClick.
        setCancelable(false);
        // Clears the window background when the dialog and its window exist; the result of map is
        // ignored.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(LiBatteryTestDialog::makeWindowTransparent);
        progressLayout = view.findViewById(R.id.view_progress);
        progressTipsText = view.findViewById(R.id.tv_progress_tips);
        resultLayout = view.findViewById(R.id.view_result);
        resultTipsText = view.findViewById(R.id.tv_result_tips);
        resultPathText = view.findViewById(R.id.tv_result_path);
        cancelButton = view.findViewById(R.id.btn_cancel);

        cancelButton.setText(R.string.stop_test);

        // Both texts start at 0 records; Locale.ENGLISH keeps the digits ASCII whatever the device
        // locale.
        progressTipsText.setText(String.format(Locale.ENGLISH,
                context.getString(R.string.battery_record_testing),0));
        resultTipsText.setText(String.format(Locale.ENGLISH,
                context.getString(R.string.battery_record_result),0));
        progressLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }

    public static Boolean makeWindowTransparent(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        cancelButton.setOnClickListener(this);
        resultPathText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            if (!isTesting) {
                dismiss();
            } else {
                isTesting = false;
                progressLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);

                cancelButton.setText(R.string.cancel);

                // With LiBatteryTestActivity as the source, this call stops the test and exports
                // the records before the count comes back.
                int count = countSource.getRecordCount();
                updateProgress(count);
                // With no records there is nothing to show, so the dialog closes.
                if (count == 0) {
                    dismiss();
                }
            }
        } else {
            // The only other view registered with this listener is resultPathText.
            String text = resultPathText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The directory is the text before the last separator, so "/a/b/r.csv" gives "/a/b";
            // with no separator (-1) or only a leading one (0) nothing happens.
            int index = text.lastIndexOf(File.separator);
            if (index <= 0) {
                return;
            }
            String path = text.substring(0, index);
            Bundle data = new Bundle();
            data.putString("/uikit/FILE_MANAGER_ACTIVITY", path);
            data.putBoolean("file_manager_is_open_file", true);
            data.putString("file_manager_filter_suffix", ".csv");
            RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", data);
            dismiss();
        }
    }

    /**
     * 记录次数获取源
     */
    public interface RecordCountSource {
        /**
         * 获取已经完成的记录次数
         *
         * @return 已经完成的记录次数
         */
        int getRecordCount();
    }

    /**
     * 更新进度
     *
     * @param recordCount 记录次数
     */
    public void updateProgress(int recordCount) {
        // The views are null until initView runs, so updates made before then are skipped rather
        // than failing.
        if (progressTipsText != null) {
            progressTipsText.setText(String.format(Locale.ENGLISH,
                    context.getString(R.string.battery_record_testing), recordCount));
        }
        if (resultTipsText != null) {
            resultTipsText.setText(String.format(Locale.ENGLISH,
                    context.getString(R.string.battery_record_result), recordCount));
        }
    }

    /**
     * 设置结果路径
     *
     * @param path 路径
     */
    public void setResultPath(String path) {
        if (resultPathText != null) {
            resultPathText.setText(path);
        }
    }

    public TextView getResultPathText() {
        return resultPathText;
    }
}

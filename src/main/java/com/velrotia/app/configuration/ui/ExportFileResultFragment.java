/*
 * Shows a full-screen dialog reporting whether a file export succeeded, with a share button on
 * success that opens the export result screen for the exported path. The success flag, path and
 * failure text come from the constructor, are stored in the fragment arguments, read back in
 * onCreate, and drawn by showResult once the view exists. A host may call showResult again to
 * change the state and path, and may register a ResultActionListener to hear about share and
 * cancel clicks.
 */
package com.velrotia.app.configuration.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import app.log.AppLogger;

/**
 * 导出文件结果
 */
public class ExportFileResultFragment extends BaseDialogFragment2 {
    public static final int REQUEST_CODE = 11;
    public static final String TAG = "ExportFileResultFragment";

    /**
     * These three values are restored from the arguments in onCreate, which overwrites whatever
     * the constructor assigned.
     */
    public boolean exportSuccess;

    public String failMessage;

    public String fileDir;

    public ResultActionListener resultActionListener;

    public ExportFileResultFragment() {
    }

    /**
     * fileDir is replaced by the path passed to showResult. The values are kept in the arguments
     * too, so that a fragment the system recreates reads them back in onCreate.
     */
    public ExportFileResultFragment(boolean exportSuccess, String fileDir, String failMessage) {
        this.exportSuccess = exportSuccess;
        this.fileDir = fileDir;
        this.failMessage = failMessage;
        Bundle args = new Bundle();
        args.putBoolean("export_success", exportSuccess);
        args.putString("file_dir", fileDir);
        args.putString("fail_message", failMessage);
        setArguments(args);
    }

    /**
     * A recreated fragment has no listener until its host sets one again. The activity opens with
     * the path last given to showResult.
     */
    private void onShareClicked(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, initView user click share button.");
        if (resultActionListener != null) {
            resultActionListener.onShare();
        }
        openExportResultActivity(fileDir);
    }

    /**
     * Routes to the result activity with an open-file flag and the path stored under PARAM_KEY_1.
     */
    public void openExportResultActivity(String fileDir) {
        Bundle pathBundle = new Bundle();
        pathBundle.putBoolean("file_manager_is_open_file", true);
        pathBundle.putString("PARAM_KEY_1", fileDir);
        pathBundle.putBoolean("PARAM_KEY", true);
        RouterUtils.startActivity("/logmanagement/DailyRecordExportResultActivity", pathBundle);
    }

    /**
     * Transparent, full screen and undimmed, with outside touches not cancelling; called from
     * onResume before super.onResume.
     */
    public void applyDialogWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0f;
            window.setAttributes(params);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public void setResultActionListener(ResultActionListener listener) {
        this.resultActionListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_export_file_result;
    }

    /**
     * Both buttons call the listener when one is set. Cancel notifies the listener before
     * dismissing.
     */
    @Override
    public void initView(View view) {
        view.findViewById(R.id.btn_sure).setOnClickListener(this::onShareClicked);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            AppLogger.info(TAG, "PowerDomain :Action log, initView user click cancel button.");
            if (resultActionListener != null) {
                resultActionListener.onCancel();
            }
            dismiss();
        });
    }

    /**
     * Without a view it logs and returns, leaving fileDir unchanged. Otherwise fileDir is updated
     * first so a later share uses this path. The failure text is failMessage when it is not empty,
     * else the default string, and the divider and share button appear only on success.
     */
    public final void showResult(boolean success, String path) {
        AppLogger.debug(TAG, "result=" + success + ";fileDir=" + path);
        if (getView() == null) {
            AppLogger.error(TAG, "getView() is null");
            return;
        }
        this.fileDir = path;
        ((ImageView) getView().findViewById(R.id.hintImage)).setImageResource(success ? R.drawable.gou : R.drawable.cha);
        ((TextView) getView().findViewById(R.id.hintText)).setText(success ? getString(R.string.export_file_success)
                : Kits.isEmptySting(failMessage) ? getString(R.string.export_file_fail) : failMessage);
        getView().findViewById(R.id.split).setVisibility(success ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.btn_sure).setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments are set, as with the
        // no-argument constructor unless the caller sets them.
        Bundle args = requireArguments();
        exportSuccess = args.getBoolean("export_success");
        fileDir = args.getString("file_dir");
        failMessage = args.getString("fail_message");
        setStyle(BaseDialogFragment2.STYLE_NO_TITLE, 0);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from a container.
        View root = inflater.inflate(getLayoutId(), null);
        initView(root);
        initListener(root);
        return root;
    }

    @Override
    public void onResume() {
        applyDialogWindowStyle();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists at this point, so showResult draws the stored state instead of returning
        // early.
        showResult(exportSuccess, fileDir);
    }

    public interface ResultActionListener {
        /**
         * 分享
         */
        void onShare();

        /**
         * 取消
         */
        void onCancel();
    }
}

/*
 * Dialog that shows a title, result text and a numbered list of report file names, and can open
 * the first report's folder in the file manager. newInstance packs the title, content and path
 * list into the arguments; initView reads them back, stores the first non-empty path in filePath
 * and formats the listing. Clicking the value text routes to the file manager with that path's
 * parent directory, while clicking the title only dismisses.
 */
package app.opensite2;

import app.configuration.databinding.ReportCreatedResultBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 操作结果对话框。
 */
public class ReportResultDialog extends BaseBindingDialogFragment<ReportCreatedResultBinding> {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_DATA_LIST = "key_data_list";
    /**
     * Null when no non-empty path was given; in that case the open-file click only dismisses the
     * dialog.
     */
    public String filePath;

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }

    private void onOpenFileClick(View view) {
        if (filePath != null) {
            Bundle bundle = new Bundle();
            // The file manager receives the parent directory, not the file itself, under a key
            // equal to the route string.
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", new File(filePath).getParent());
            bundle.putBoolean("file_manager_is_open_file", true);
            RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", bundle);
        }
        // Dismisses whether or not navigation happened; allowing state loss avoids the exception a
        // plain dismiss throws once state is saved.
        dismissAllowingStateLoss();
    }

    /**
     * 实例化对象
     *
     * @param createdTitle 弹窗标题。
     * @param textResult   弹窗提示内容。
     * @param filePathList 报告路径。
     * @return 返回实例化结果对象。
     */
    public static ReportResultDialog newInstance(String createdTitle, String textResult, ArrayList<String> filePathList) {
        ReportResultDialog fragment = new ReportResultDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, createdTitle);
        bundle.putString(KEY_CONTENT, textResult);
        // Arguments survive fragment recreation, which constructor parameters would not.
        bundle.putStringArrayList(KEY_DATA_LIST, filePathList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report_created_result;
    }

    @Override
    public void initListener(View decorView) {
        super.initListener(decorView);
        binding.titleText.setOnClickListener(this::onCancelClick);
        binding.valueText.setOnClickListener(this::onOpenFileClick);
    }

    @Override
    public void initView(View decorView) {
        super.initView(decorView);
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and filePath stays null.
        if (bundle == null) {
            return;
        }
        String createdTitle = bundle.getString(KEY_TITLE);
        String textResult = bundle.getString(KEY_CONTENT);
        ArrayList<String> filePathList = bundle.getStringArrayList(KEY_DATA_LIST);
        binding.setCreatedTitle(createdTitle);
        binding.setResultText(textResult);
        // flatMap is used because toFirstNonEmpty itself returns an Optional; a null list, or one
        // with only null or empty entries, leaves filePath unset.
        Optional.ofNullable(filePathList)
            .flatMap(ReportResultDialog::toFirstNonEmpty)
            .ifPresent(this::setFilePath);
        // A null list becomes an empty list, so the stream needs no separate null check.
        List<String> handleFilePathList = Optional.ofNullable(filePathList)
            .orElseGet(ArrayList::new)
            .stream()
            .filter(ReportResultDialog::isNonEmptyText)
            .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(handleFilePathList)) {
            String path = handleFilePathList.get(0);
            List<String> strings = new ArrayList<>();
            // Example: "/a/r1.xlsx" and "/a/r2.xlsx" give the lines "/a:", "1. r1.xlsx" and "2.
            // r2.xlsx", joined with the system line separator.
            strings.add(path.substring(0, path.lastIndexOf("/")) + ":");
            int index = 1;
            for (String filePath : handleFilePathList) {
                strings.add(index + ". " + filePath.substring(filePath.lastIndexOf("/") + 1));
                index++;
            }
            binding.setReportName(strings.stream().collect(Collectors.joining(System.lineSeparator())));
        }
    }

    /**
     * 取列表中第一个非空字符串
     *
     * @param list 路径列表
     * @return 第一个非空路径
     */
    public static Optional<String> toFirstNonEmpty(ArrayList<String> list) {
        // The stream stops at the first non-null, non-empty entry; an empty list gives an empty
        // Optional.
        return list.stream().filter(ReportResultDialog::isNonEmptyValue).findFirst();
    }

    /**
     * 判断字符串不为空
     *
     * @param text text
     * @return true表示不为空
     */
    public static boolean isNonEmptyText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 判断字符串不为空
     *
     * @param text text
     * @return true表示不为空
     */
    public static boolean isNonEmptyValue(String text) {
        // Same check as isNonEmptyText: false for null or zero-length text.
        return isNonEmptyText(text);
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

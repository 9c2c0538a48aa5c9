/*
 * Extends the alarm clearance screen with report handling. When report paths arrive,
 * showReportResultDialog stores the first non-empty path in mReportPath and shows a dialog that
 * lists the report folder and the file names. The dialog's right button later reads mReportPath to
 * open that folder in the file manager. A custom adapter pads section headers and gives alarm rows
 * backgrounds chosen from their neighbours. Static text helpers back the predicate and function
 * classes in this package.
 */
package app.site.acceptance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.acceptance.AcceptanceAlarmClearanceFragment;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.dialog2.TextContentDialog;
import app.site.databinding.GenericSectionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 验收报告Fragment
 * <p>
 * 继承自告警消缺功能 Fragment，可附带生成报告
 */
public class AcceptanceReportFragment extends AcceptanceAlarmClearanceFragment {
    /**
     * Full path of the first non-empty report file from the latest result dialog. It stays null
     * until a dialog has found one, and openReportFolder reads it.
     */
    public String mReportPath;

    /**
     * Backs NotEmptyTextPredicate and returns true only for a string that is neither null nor
     * empty.
     */
    public static boolean hasContent(String text) {
        return isNonEmpty(text);
    }

    /**
     * Backs FirstTextFunction. The list is raw, and each element is treated as a String when it is
     * filtered.
     */
    public static Optional firstNonEmptyText(ArrayList paths) {
        return findFirstNonEmpty(paths);
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Returns the first element that is neither null nor empty. If there is no such element, or
     * the list is empty, it returns an empty Optional.
     */
    public static Optional findFirstNonEmpty(ArrayList paths) {
        return paths.stream().filter((Predicate<String>) obj -> hasText(obj)).findFirst();
    }

    public static boolean isNonEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Closes the dialog whichever view was clicked.
     */
    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public AcceptanceAlarmClearanceFragment.AlarmClearanceAdapter createAdapter() {
        // Swaps in the adapter below so that rows use this module's layouts.
        return new ReportItemAdapter();
    }

    @Override
    public void showReportResultDialog(@NonNull String title, @NonNull String titleAssist,
            @NonNull ArrayList<String> reportPaths) {
        // The message starts with the fixed hint. The folder and file list is appended only when
        // at least one usable path exists.
        StringBuilder content = new StringBuilder(getString(R.string.hint_checking_report_path));
        Function<ArrayList<String>, Optional<String>> findFirst =
            paths -> paths.stream().filter((Predicate<String>) text -> {
                return !TextUtils.isEmpty(text);
            }).findFirst();

        // Stores the first non-empty path for the folder button. If there is none, the field keeps
        // whatever value it held before.
        Optional.of(reportPaths).flatMap(findFirst).ifPresent(this::setReportPath);

        // Drops null and empty entries so that the numbering and the folder header see only real
        // paths.
        List<String> reportPathList = Optional.of(reportPaths).orElseGet(ArrayList::new)
            .stream()
            .filter(path -> !TextUtils.isEmpty(path))
            .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(reportPathList)) {
            String rootFilePath = reportPathList.get(0);
            List<String> pathList = new ArrayList<>();
            // The header is the first path's directory plus a colon, and each entry below shows
            // only its file name. Example: ["", "/sdcard/r/a.xlsx", "/sdcard/r/b.pdf"] gives
            // "/sdcard/r:", "1. a.xlsx", "2. b.pdf".
            pathList.add(rootFilePath.substring(0, rootFilePath.lastIndexOf("/")) + ":");
            int count = 1;
            for (String item : reportPathList) {
                pathList.add(count + ". " + item.substring(item.lastIndexOf("/") + 1));
                count++;
            }
            content.append("\n");
            content.append(pathList.stream().collect(Collectors.joining(System.lineSeparator())));
        }
        final TextContentDialog resultDialog = TextContentDialog.ofTitleAndContent(title, content.toString());
        // Buttons are configured before show so that both actions can close this same dialog
        // instance.
        resultDialog.buttonSetting(button -> setupResultButtons(resultDialog, button));
        resultDialog.show(getChildFragmentManager());
    }

    public final void setReportPath(String mReportPath) {
        this.mReportPath = mReportPath;
    }

    /**
     * Maps type 0 to a section header, type 2 to an alarm row and type 3 to an alarm clearance
     * row.
     */
    public class ReportItemAdapter extends AcceptanceAlarmClearanceFragment.AlarmClearanceAdapter {
        public ReportItemAdapter() {
            addItemType(0, R.layout.item_multi_type_generic_section);
            addItemType(2, R.layout.site_hm_item_acceptance_alarm);
            addItemType(3, R.layout.site_hm_item_acceptance_alarm_clearance);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericItem<?> item) {
            super.bindItem(holder, item);
            // Alarm rows get only the position-based background, while section headers fall
            // through to the padding step.
            if (item.getItemType() == 2 || item.getItemType() == 3) {
                applyItemBackground(holder, item);
                return;
            }
            ViewDataBinding binding = holder.getBinding();
            // Leaves any row whose binding is not a section header binding as the base bound it.
            if (!(binding instanceof GenericSectionBinding)) {
                return;
            }
            GenericSectionBinding sectionBinding = (GenericSectionBinding) binding;
            // 16dp converted to pixels for the title's left and bottom padding; top and right
            // padding are set to zero.
            int padding16dp = DisplayUtils.dp2px(getContext(), 16f);
            sectionBinding.titleView.setPadding(padding16dp, 0, 0, padding16dp);
        }

        public final void applyItemBackground(BaseBindingViewHolder holder, GenericItem<?> item) {
            int position = items.indexOf(item);
            // A row opens a group when it is at index 0 or the row above has a view type other
            // than 1. It closes a group when it is last or the row below differs.
            // ItemBackgroundHelper picks the drawable and the divider visibility from this pair.
            boolean isFirst = position == 0 || getItemViewType(position - 1) != 1;
            boolean isLast = position == items.size() - 1 || getItemViewType(position + 1) != 1;
            ItemBackgroundHelper.applyBackgroundByPosition(holder.getBinding().getRoot(), isFirst, isLast);
        }
    }

    public final void openReportFolder(final TextContentDialog resultDialog, View view) {
        // Without a stored path the file manager is not opened, but the dialog still closes.
        if (mReportPath != null) {
            Bundle bundle = new Bundle();
            String parentPath = new File(mReportPath).getParent();
            // Passes the report's parent directory under a key equal to the route path, together
            // with the file_manager_is_open_file flag. Example: "/sdcard/r/a.xlsx" passes
            // "/sdcard/r".
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", parentPath);
            bundle.putBoolean("file_manager_is_open_file", true);
            RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", bundle);
        }
        resultDialog.dismiss();
    }

    public final void setupResultButtons(final TextContentDialog resultDialog, DPCombineButton button) {
        // The left button only closes the dialog. The right one, labelled with the generate-report
        // string, opens the report folder and then closes the dialog.
        button.appendFlatButton(2, Kits.getString(R.string.cancel), view -> resultDialog.dismiss());
        button.appendBottomRightButton(2, getString(R.string.generate_report),
                view -> openReportFolder(resultDialog, view));
    }

    /**
     * Backs NonBlankTextPredicate and uses the same null-or-empty rule as hasText.
     */
    public static boolean isNotEmptyText(String text) {
        return hasText(text);
    }
}

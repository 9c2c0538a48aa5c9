/*
 * Lists ConfigSignalInfo items through a SoVersionAdapter. Before the list is handed over, each
 * row gets a background chosen by the item types around it, so runs of rows whose type is not 0
 * share grouped backgrounds. showReportDialog shows a fault, a proposal and file paths. Its
 * confirm button takes the first non-empty path, stores it in filePath and opens
 * LanleRioLogManagerActivity on that file's parent directory. initView creates the adapter, and
 * setItems uses it without a null check, so initView must run first.
 */
package app.site.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.jalrevia.button.DPCombineButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.opensite2.SystemCheckFragment;
import app.lanlerio.SoVersionAdapter;
import app.dialog2.TextContentDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LogFileFragment extends SystemCheckFragment {
    /**
     * Created in initView; setItems dereferences it directly.
     */
    public SoVersionAdapter adapter;
    /**
     * Holds the path chosen on confirm. It starts as "" and keeps its last value when a later
     * confirm finds no usable path.
     */
    public String filePath = "";

    public static boolean isNonEmptyPath(String path) {
        return isNotEmpty(path);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this rejects both.
     */
    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Returns a raw Optional holding the first element that is neither null nor empty. For
     * example, [null, "", "/a/b.log"] gives Optional of "/a/b.log", and a list with no such
     * element gives Optional.empty().
     */
    public static Optional findFirstNonEmpty(ArrayList<String> paths) {
        return paths.stream().filter(new NonEmptyStringPredicate()).findFirst();
    }

    public static Optional findFirstPath(ArrayList<String> paths) {
        return findFirstNonEmpty(paths);
    }

    @Override
    public void setItems(List<IMultiTypeItem<ConfigSignalInfo>> items) {
        // Backgrounds are set on the items before setNewInstance, so the adapter receives the list
        // already marked.
        updateItemBackgrounds(items);
        adapter.setNewInstance(items);
    }

    public final void updateItemBackgrounds(List<IMultiTypeItem<ConfigSignalInfo>> items) {
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        int itemSize = items.size();
        // A list with a single item of type 1 gets the full background and skips the loop.
        if (itemSize == 1 && items.get(0).getItemType() == 1) {
            ((GenericItem) items.get(0)).setBackground(R.drawable.site_background);
            return;
        }
        // Holds the previous item's type. Starting at 0 makes the first non-zero item count as the
        // start of a group.
        int lastItemType = 0;
        for (int i = 0; i < itemSize; i++) {
            MultiItemEntity currentItem = items.get(i);
            // Every non-zero item gets white first, and the branches below may replace it. Any
            // item that reaches a setBackground call must be a GenericItem, or the cast throws.
            if (currentItem.getItemType() != 0) {
                ((GenericItem) currentItem).setBackground(R.color.white);
            }
            // Example with types [0,1,1,0,1,1]: index 1 gets the top background, index 2 the
            // bottom (next is 0), and index 3 gets nothing. Index 4 gets the top background and
            // index 5 the bottom, as the last item. A non-zero item that follows a 0 and is itself
            // followed by a 0 gets the full background.
            if (lastItemType == 0 && currentItem.getItemType() != 0) {
                ((GenericItem) currentItem).setBackground(R.drawable.site_background_top);
                if (i + 1 < itemSize && items.get(i + 1).getItemType() == 0) {
                    ((GenericItem) currentItem).setBackground(R.drawable.site_background);
                }
            } else if (i + 1 < itemSize && lastItemType != 0 && items.get(i + 1).getItemType() == 0) {
                ((GenericItem) currentItem).setBackground(R.drawable.site_background_bottom);
            } else if (i == itemSize - 1) {
                ((GenericItem) currentItem).setBackground(R.drawable.site_background_bottom);
            }
            // Updated after the branches, so the checks above compare against the previous item,
            // not the current one.
            lastItemType = currentItem.getItemType();
        }
    }

    @Override
    public void showReportDialog(String fault, String proposal, ArrayList<String> filePaths) {
        // Dialog body: the proposal, one blank line, then each file path on its own line.
        StringBuilder text = new StringBuilder(proposal);
        text.append(System.lineSeparator());
        text.append(System.lineSeparator());
        for (String eachFilePath : filePaths) {
            text.append(eachFilePath);
            text.append(System.lineSeparator());
        }
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent(fault, text.toString());
        // Buttons are added inside buttonSetting; the lambda captures the same paths list for the
        // confirm action.
        dialog.buttonSetting(button -> setupDialogButtons(dialog, filePaths, button));
        dialog.show(getChildFragmentManager());
    }

    public final void setupDialogButtons(TextContentDialog dialog, ArrayList<String> filePaths, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), v -> dismissDialog(dialog, v));
        button.appendBottomRightButton(2, Kits.getString(R.string.confirm), v -> onFileSelected(filePaths, dialog, v));
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void onFileSelected(ArrayList<String> filePaths, TextContentDialog dialog, View view) {
        // FirstItemFunction picks the first non-empty path. A null list, or no non-empty entry,
        // leaves filePath unchanged.
        Optional.ofNullable(filePaths).flatMap(new FirstItemFunction()).ifPresent(path -> setFilePath((String) path));
        dialog.dismiss();
        if (filePath != null) {
            Bundle bundle = new Bundle();
            // The extra's value is the parent directory of the chosen file. File.getParent returns
            // null for a path with no parent segment.
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", new File(filePath).getParent());
            bundle.putBoolean("file_manager_is_open_file", true);
            startActivity(new Intent(getContext(), LanleRioLogManagerActivity.class).putExtras(bundle));
        }
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void initView() {
        super.initView();
        // A fragment without a context stops after super.initView, which leaves adapter null.
        if (getContext() == null) {
            return;
        }
        // 16dp is converted to pixels once and used for the container, empty text and list
        // margins.
        int horizontalMargin = DisplayUtils.dp2px(getContext(), 16f);
        // 设置container背景
        mDataBinding.container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.site_background));
        setLinearLayoutMargins(horizontalMargin, mDataBinding.container.getLayoutParams());
        // 清除titleText背景
        mDataBinding.titleText.post(this::clearBackground);
        // 设置titleText颜色
        mDataBinding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mDataBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // 设置列表水平边距
        setLinearLayoutMargins(horizontalMargin, mDataBinding.emptyText.getLayoutParams());
        setLinearLayoutMargins(horizontalMargin, mDataBinding.recyclerView.getLayoutParams());
        RecyclerView rv = mDataBinding.recyclerView;
        adapter = new SoVersionAdapter();
        rv.setAdapter(adapter);

        applyPadding();
    }

    public static void setLinearLayoutMargins(int horizontalMargin, ViewGroup.LayoutParams param) {
        // Margins are applied only to LinearLayout.LayoutParams; other params types are left
        // unchanged.
        if (param instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) param).setMarginStart(horizontalMargin);
            ((LinearLayout.LayoutParams) param).setMarginEnd(horizontalMargin);
        }
    }

    private void clearBackground() {
        mDataBinding.titleText.setBackground(null);
    }
}

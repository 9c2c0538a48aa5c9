/*
 * Presents a bottom list of ChooseDialogBaseItem rows in which tapping a row makes it the only
 * selected item. onItemClick rewrites the selected flags across the base dialog's data, refreshes
 * the list and reports the choice to the "list_item" callback. Footer buttons bound in
 * onBindFooter report the current choice, found by getSelectedItem, to the "left_bottom" or
 * "right_bottom" callback and then dismiss. The selection lives in the items' own flags, which row
 * binding, taps and the footer all read.
 */
package app.dalvilia;

import android.content.Context;
import android.view.View;

import androidx.annotation.StyleRes;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;
import app.uikit.databinding.HeadSelectDialogBinding;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.NormalChooseDialogItemBinding;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 单项选择弹窗
 */
public class SingleChooseDialog extends CommBottomBaseDialog<ChooseDialogBaseItem, HeadSelectDialogBinding, NormalChooseDialogItemBinding, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<ChooseDialogBaseItem, HeadSelectDialogBinding, NormalChooseDialogItemBinding, ItemFootSelectDialogBinding> {
    /**
     * Log tag used when onBindFooter meets a listener key it does not bind.
     */
    public static final String TAG = "o";

    /**
     * Delegates with style 0, so both constructors run the same setup.
     */
    public SingleChooseDialog(Context context, boolean hasHead, boolean hasFoot) {
        this(context, hasHead, hasFoot, 0);
    }

    /**
     * The listener is registered after the layouts are configured, so this instance handles the
     * binding callbacks for the header, rows and footer.
     */
    public SingleChooseDialog(Context context, boolean hasHead, boolean hasFoot, @StyleRes int style) {
        super(context, style);
        configureHeader(hasHead, R.layout.uikit_item_head_select_dialog);
        setItemLayoutRes(R.layout.uikit_item_normal_choose_select_dialog);
        configureFooter(hasFoot, R.layout.uikit_item_foot_select_dialog);
        setListener(this);
    }

    @Override
    public Object setLeftButton(String text, BaseDialogCallBack cb) {
        return addBottomButtons(text, cb);
    }

    @Override
    public Object setItemCallback(BaseDialogCallBack cb) {
        return setListItemCallback(cb);
    }

    /**
     * Maps the DialogOps two-button call onto addTwoButtons, keeping the left/yes argument order.
     */
    @Override
    public Object setButtons(String leftButtonText, BaseDialogCallBack cb1,
                             String yesButtonText, BaseDialogCallBack cb2) {
        return addTwoButtons(leftButtonText, cb1,
                yesButtonText, cb2);
    }

    @Override
    public Object setTitle(String title) {
        return addTitle(title);
    }

    public SingleChooseDialog addBottomButtons(String action, BaseDialogCallBack<ChooseDialogBaseItem> cb) {
        super.addBottomButtons(action, cb);
        return this;
    }

    public SingleChooseDialog addTwoButtons(String left, BaseDialogCallBack<ChooseDialogBaseItem> cb1, String right,
                                            BaseDialogCallBack<ChooseDialogBaseItem> cb2) {
        super.addTwoButtons(left, cb1, right, cb2);
        return this;
    }

    public SingleChooseDialog setListItemCallback(BaseDialogCallBack<ChooseDialogBaseItem> cb) {
        super.setListItemCallback(cb);
        return this;
    }

    @Override
    public SingleChooseDialog addTitle(String title) {
        super.addTitle(title);
        return this;
    }

    /**
     * Never returns null. An empty list, or a list with nothing selected, yields a new
     * ChooseDialogBaseItem, so callbacks always get an object. If several items are flagged, the
     * first in list order wins.
     */
    public final ChooseDialogBaseItem getSelectedItem(DialogListBuilder<ChooseDialogBaseItem> dialogBean) {
        List<ChooseDialogBaseItem> listData = dialogBean.getListData();
        if (CollectionUtil.isEmpty(listData)) {
            return new ChooseDialogBaseItem();
        }
        for (ChooseDialogBaseItem dialogBeanItem : listData) {
            if (dialogBeanItem.isSelected()) {
                return dialogBeanItem;
            }
        }
        return new ChooseDialogBaseItem();
    }

    public void onBindFooter(ItemFootSelectDialogBinding binding,
                             DialogListBuilder<ChooseDialogBaseItem> dialogBean, int position) {
        String title = dialogBean.getTitle();
        String action = dialogBean.getSubtitle();

        // When cancelable, the right action and divider are hidden and the title keeps whatever
        // visibility it had.
        if (dialogBean.isCancelable()) {
            binding.actionView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }

        // Labels are overwritten only when non-empty, so an empty title or subtitle leaves the
        // layout's own text in place.
        if (!Kits.isEmptySting(title)) {
            binding.titleView.setText(title);
        }

        if (!Kits.isEmptySting(action)) {
            binding.actionView.setText(action);
        }

        // Click handlers are attached only for keys that have a non-null callback, so a footer
        // button with no registered callback does nothing when tapped. Other keys, such as
        // "list_item", are only logged.
        Map<String, BaseDialogCallBack<ChooseDialogBaseItem>> listeners = dialogBean.getListeners();
        for (Map.Entry<String, BaseDialogCallBack<ChooseDialogBaseItem>> entry : listeners.entrySet()) {
            String key = entry.getKey();
            BaseDialogCallBack<ChooseDialogBaseItem> listener = entry.getValue();
            if (listener == null) {
                continue;
            }
            if ("left_bottom".equals(key)) {
                binding.titleView.setOnClickListener(v -> onLeftClick(listener, dialogBean, v));
            } else if ("right_bottom".equals(key)) {
                binding.actionView.setOnClickListener(v -> onRightClick(listener, dialogBean, v));
            } else {
                AppLogger.debug(TAG, "binding = " + binding + ", dialogBean = " + dialogBean + ", position = " + position);
            }
        }
    }

    /**
     * The left and right handlers differ only in the callback they hold. Both read the choice at
     * tap time, not at bind time, and then dismiss.
     */
    private void onLeftClick(BaseDialogCallBack<ChooseDialogBaseItem> leftCb,
                             DialogListBuilder<ChooseDialogBaseItem> dialogBean, View view) {
        leftCb.itemClickCallBack(view, getSelectedItem(dialogBean));
        dismiss();
    }

    private void onRightClick(BaseDialogCallBack<ChooseDialogBaseItem> rightCb,
                              DialogListBuilder<ChooseDialogBaseItem> dialogBean, View view) {
        rightCb.itemClickCallBack(view, getSelectedItem(dialogBean));
        dismiss();
    }

    public void onBindHeader(HeadSelectDialogBinding binding,
                             DialogListBuilder<ChooseDialogBaseItem> DialogBean, int position) {
        binding.titleText.setText(Optional.ofNullable(DialogBean.getTag()).orElse(""));
    }

    public void onBindItem(NormalChooseDialogItemBinding binding,
                           DialogListBuilder<ChooseDialogBaseItem> dialogBean, ChooseDialogBaseItem dialogBeanItem, int position) {
        String title = dialogBeanItem.getAttrName();
        binding.title.setText(title);
        // The icon's selected state mirrors the item's flag, so the refresh after onItemClick
        // redraws every mark.
        binding.icon.setSelected(dialogBeanItem.isSelected());
        if (showItemDivider()) {
            // position also counts the header row, so one is subtracted when a header exists. With
            // a header and 3 items, position 3 gives 3 − 1 = 2 = size − 1, which hides the divider
            // under the last row only.
            int headerCount = hasHeader() ? 1 : 0;
            binding.divider.setVisibility(position - headerCount == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(dialogBeanItem, binding, dialogBean, v));
    }

    /**
     * 是否显示分割线
     */
    public boolean showItemDivider() {
        // Off here, so onBindItem leaves the divider as the layout has it; an override returning
        // true turns on hiding of the last row's divider.
        return false;
    }

    /**
     * Items are compared with equals, so every item equal to the tapped one becomes selected, and
     * every other item is cleared, which keeps the choice single.
     */
    public final void onItemClick(ChooseDialogBaseItem dialogBeanItem, NormalChooseDialogItemBinding binding,
                                  DialogListBuilder dialogBean, View view) {
        List<ChooseDialogBaseItem> data = getData();
        for (ChooseDialogBaseItem item : data) {
            if (item.equals(dialogBeanItem)) {
                binding.icon.setSelected(true);
                item.setSelected(true);
            } else {
                binding.icon.setSelected(false);
                item.setSelected(false);
            }
        }
        // refresh() rebinds the rows so every icon reflects the new flags; the icon writes inside
        // the loop reach only the tapped row's binding.
        refresh();
        // The "list_item" callback receives the choice as resolved by getSelectedItem, not the
        // tapped bean itself.
        Map<String, BaseDialogCallBack<ChooseDialogBaseItem>> listeners = dialogBean.getListeners();
        for (Map.Entry<String, BaseDialogCallBack<ChooseDialogBaseItem>> entry : listeners.entrySet()) {
            String key = entry.getKey();
            BaseDialogCallBack<ChooseDialogBaseItem> listener = entry.getValue();
            if ("list_item".equals(key)) {
                listener.itemClickCallBack(view, getSelectedItem(dialogBean));
            }
        }
    }
}

/*
 * Shows a bottom sheet of checkable items with an optional header and a footer of one or two
 * buttons. The constructor picks the header, item and footer layouts and passes the dialog to
 * setListener as its own Callback, so the onBind methods fill each part from the base class's
 * DialogListBuilder. The DialogOps methods and the add* methods forward to the base class and
 * return this for chaining. Tapping an item flips its selected flag and refreshes; tapping a
 * footer button hands its callback the first list item and then dismisses.
 */
package app.dalvilia;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import app.uikit.databinding.ChooseCheckItemBinding;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.ItemTipHeadDialogBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;

import java.util.Map;
import java.util.Optional;

/**
 * 底部选择弹窗
 */
public class ChooseBottomDialog extends CommBottomBaseDialog<ChooseDialogBaseItem,
        ItemTipHeadDialogBinding, ChooseCheckItemBinding, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<ChooseDialogBaseItem,
        ItemTipHeadDialogBinding, ChooseCheckItemBinding, ItemFootSelectDialogBinding> {
    /**
     * Tag passed to AppLogger.debug when a footer listener has a key other than the left or right
     * button key.
     */
    public static final String LOG_TAG = "h";

    /**
     * cancelable goes to the header setup and cancelableOnTouchOutside to the footer setup, each
     * with its layout resource; setListener(this) hands this dialog in as the Callback the base
     * class binds through.
     */
    public ChooseBottomDialog(@NonNull Context context, boolean cancelable, boolean cancelableOnTouchOutside) {
        super(context);
        configureHeader(cancelable, R.layout.uikit_item_tip_head_dialog);
        setItemLayoutRes(R.layout.uikit_item_normal_tip_check_dialog);
        configureFooter(cancelableOnTouchOutside, R.layout.uikit_item_foot_select_dialog);
        setListener(this);
    }

    /**
     * Maps the single DialogOps button onto addBottomButtons, so the Object returned is this
     * dialog.
     */
    @Override
    public Object setLeftButton(String s, BaseDialogCallBack baseDialogCallBack) {
        return addBottomButtons(s, baseDialogCallBack);
    }

    @Override
    public Object setItemCallback(BaseDialogCallBack baseDialogCallBack) {
        return setListItemCallback(baseDialogCallBack);
    }

    /**
     * Maps both DialogOps buttons onto addTwoButtons; callers using the DialogOps form get this
     * dialog back as an Object.
     */
    @Override
    public Object setButtons(String s, BaseDialogCallBack baseDialogCallBack, String s1, BaseDialogCallBack baseDialogCallBack1) {
        return addTwoButtons(s, baseDialogCallBack, s1, baseDialogCallBack1);
    }

    @Override
    public Object setTitle(String s) {
        return addTitle(s);
    }

    /**
     * 添加一个按钮. 以及点击事件
     *
     * @param text     text
     * @param callback baseCallback
     * @return ChooseBottomDialog
     */
    public ChooseBottomDialog addBottomButtons(String text, BaseDialogCallBack<ChooseDialogBaseItem> callback) {
        // The base call records the button; returning this narrows the result type so calls chain
        // on ChooseBottomDialog.
        super.addBottomButtons(text, callback);
        return this;
    }

    /**
     * 增加两端的按钮以及点击事件
     *
     * @param leftText          leftText
     * @param leftCallback      leftCallback
     * @param rightText         rightText
     * @param rightCallback     rightCallback
     * @return ChooseBottomDialog
     */
    public ChooseBottomDialog addTwoButtons(String leftText,
                                           BaseDialogCallBack<ChooseDialogBaseItem> leftCallback,
                                           String rightText,
                                           BaseDialogCallBack<ChooseDialogBaseItem> rightCallback) {
        super.addTwoButtons(leftText, leftCallback, rightText, rightCallback);
        return this;
    }

    /**
     * 设置item点击事件
     *
     * @param baseCallback baseCallback
     * @return ChooseBottomDialog
     */
    public ChooseBottomDialog setListItemCallback(BaseDialogCallBack<ChooseDialogBaseItem> baseCallback) {
        super.setListItemCallback(baseCallback);
        return this;
    }

    @Override
    public ChooseBottomDialog addTitle(String header) {
        super.addTitle(header);
        return this;
    }

    /**
     * Passes the callback the first list item whatever is selected, then closes; the list must
     * hold at least one item or get(0) throws. Example: with items [A unselected, B selected], A
     * still goes to the callback.
     */
    public final void onLeftButtonClick(BaseDialogCallBack baseCallBack,
                                         DialogListBuilder dialogListBuilder, View v2) {
        baseCallBack.itemClickCallBack(v2,
                (ChooseDialogBaseItem) dialogListBuilder.getListData().get(0));
        dismiss();
    }

    /**
     * Same contract as the left button: the first list item goes to the callback, then the dialog
     * is dismissed.
     */
    public final void onRightButtonClick(BaseDialogCallBack baseCallBack,
                                      DialogListBuilder dialogBean, View v2) {
        baseCallBack.itemClickCallBack(v2, (ChooseDialogBaseItem) dialogBean.getListData().get(0));
        dismiss();
    }

    /**
     * The new state is the inverse of what the checkbox shows now, e.g. a checked box sets
     * selected to false; refresh then lets the list redraw from the item's flag rather than from
     * the widget.
     */
    public final void onItemClick(ChooseDialogBaseItem dialogItem, ChooseCheckItemBinding itemBinding, View v) {
        dialogItem.setSelected(!itemBinding.checkBox.isChecked());
        refresh();
    }

    /**
     * titleView and actionView act as the left and right buttons: their texts come from the
     * builder's title and subtitle, and their click listeners from the LEFT_BOTTOM_KEY and
     * RIGHT_BOTTOM_KEY entries.
     */
    public void onBindFooter(ItemFootSelectDialogBinding binding, DialogListBuilder<ChooseDialogBaseItem> dialogBean,
                             int position) {
        ItemFootSelectDialogBinding binding1 = binding;
        String title = dialogBean.getTitle();
        String subTitle = dialogBean.getSubtitle();

        // A cancelable builder hides actionView and divider and leaves titleView's visibility as
        // the layout set it; otherwise all three are made visible.
        if (dialogBean.isCancelable()) {
            binding1.actionView.setVisibility(View.GONE);
            binding1.divider.setVisibility(View.GONE);
        } else {
            binding1.titleView.setVisibility(View.VISIBLE);
            binding1.actionView.setVisibility(View.VISIBLE);
            binding1.divider.setVisibility(View.VISIBLE);
        }

        // A null or empty title or subtitle leaves the layout's own text in place.
        if (!Kits.isEmptySting(title)) {
            binding1.titleView.setText(title);
        }

        if (!Kits.isEmptySting(subTitle)) {
            binding1.actionView.setText(subTitle);
        }

        // getListeners never returns null, so with no listeners nothing is wired; null callbacks
        // are skipped, and any other key, such as LIST_ITEM_KEY, is only logged.
        for (Map.Entry<String, BaseDialogCallBack<ChooseDialogBaseItem>> entry :
                dialogBean.getListeners().entrySet()) {
            String listenerName = entry.getKey();
            BaseDialogCallBack base = entry.getValue();

            if (base == null) {
                continue;
            }

            if (DialogListBuilder.LEFT_BOTTOM_KEY.equals(listenerName)) {
                ChooseBottomDialog dialog = this;
                // The callback is fixed when the footer binds, while the list item handed to it is
                // read from dialogBean at click time.
                binding1.titleView.setOnClickListener(v -> dialog.onLeftButtonClick(base, dialogBean, v));
            } else if (DialogListBuilder.RIGHT_BOTTOM_KEY.equals(listenerName)) {
                ChooseBottomDialog dialog = this;
                binding1.actionView.setOnClickListener(v -> dialog.onRightButtonClick(base, dialogBean, v));
            } else {
                AppLogger.debug(LOG_TAG, "binding = "
                        + binding1 + ", dialogBean = " + dialogBean + ", position = " + position);
            }
        }
    }

    /**
     * The header shows the builder's tag, or an empty string when no tag was set.
     */
    public void onBindHeader(ItemTipHeadDialogBinding binding, DialogListBuilder<ChooseDialogBaseItem> dialogBean, int position) {
        binding.titleText.setText(Optional.ofNullable(dialogBean.getTag()).orElse(""));
    }

    /**
     * Each bind sets text and check state from the item and replaces the row's click listener, so
     * a reused row always acts on the item it currently shows.
     */
    public void onBindItem(ChooseCheckItemBinding binding, DialogListBuilder<ChooseDialogBaseItem> dialogBean, ChooseDialogBaseItem dialogItem, int position) {
        String itemName = dialogItem.getAttrName();
        boolean isChecked = dialogItem.isSelected();
        binding.itemText.setText(itemName);
        binding.checkBox.setChecked(isChecked);
        binding.getRoot().setOnClickListener(v -> this.onItemClick(dialogItem, binding, v));
    }
}

/*
 * Edits a two-part value written as "left*right" in a bottom dialog with two input boxes.
 * onBindItem splits the bean's stored value into the boxes. A PairTextWatcher on each box rebuilds
 * the builder's list data as a single DialogBean after every edit, so the list always holds the
 * latest pair. The footer's action view passes that first list entry to the callback kept under
 * "right_bottom", while the title view only closes the dialog. The header shows the builder's tag
 * text, and the DialogOps methods forward to chaining builders that return this.
 */
package app.dalvilia;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import com.velrotia.app.uikit.bean.dialogbean.DialogBean;
import app.uikit.databinding.HeadSelectDialogBinding;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.NormalEditDialogBinding;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 成对编辑弹窗 (输入格式为 33*44)
 */
public class PairEditDialog extends CommBottomBaseDialog<DialogBean, HeadSelectDialogBinding, NormalEditDialogBinding, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<DialogBean, HeadSelectDialogBinding, NormalEditDialogBinding,
        ItemFootSelectDialogBinding> {

    /**
     * Header and footer are each shown per their flag with the shared select layouts. The item
     * layout holds the two edit boxes that onBindItem fills.
     */
    public PairEditDialog(@NonNull Context context, boolean hasHeader, boolean hasFooter) {
        super(context);
        configureHeader(hasHeader, R.layout.uikit_item_head_select_dialog);
        setItemLayoutRes(R.layout.uikit_item_normal_2_edit_dialog);
        configureFooter(hasFooter, R.layout.uikit_item_foot_select_dialog);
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

    public PairEditDialog addBottomButtons(String action, BaseDialogCallBack<DialogBean> cb) {
        super.addBottomButtons(action, cb);
        return this;
    }

    public PairEditDialog addTwoButtons(String left, BaseDialogCallBack<DialogBean> cb1, String right,
                                        BaseDialogCallBack<DialogBean> cb2) {
        super.addTwoButtons(left, cb1, right, cb2);
        return this;
    }

    public PairEditDialog setListItemCallback(BaseDialogCallBack<DialogBean> cb) {
        super.setListItemCallback(cb);
        return this;
    }

    @Override
    public PairEditDialog addTitle(String title) {
        super.addTitle(title);
        return this;
    }

    /**
     * When cancelable, only the close title shows and the confirm view and divider are hidden;
     * otherwise both buttons and the divider show.
     */
    public void onBindFooter(ItemFootSelectDialogBinding binding,
                             DialogListBuilder<DialogBean> DialogBean, int position) {
        if (DialogBean.isCancelable()) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        // A null title or subtitle is shown as an empty string rather than being passed to
        // setText.
        binding.titleView.setText(Optional.ofNullable(DialogBean.getTitle()).orElse(""));
        binding.actionView.setText(Optional.ofNullable(DialogBean.getSubtitle()).orElse(""));
        binding.titleView.setOnClickListener(this::dismissOnClick);
        binding.actionView.setOnClickListener(v -> onConfirmClick(DialogBean, v));
    }

    public final void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * Confirm does not dismiss the dialog; closing is left to the title view or the callback's
     * owner.
     */
    public final void onConfirmClick(DialogListBuilder DialogBean, View view) {
        dispatchRightBottomClick(DialogBean, view);
    }

    /**
     * Calls only a non-null listener under "right_bottom", and only when the list data is
     * non-empty. That listener receives element 0, which the watchers keep as the single current
     * pair.
     */
    public final void dispatchRightBottomClick(DialogListBuilder<DialogBean> DialogBean, View view) {
        Map<String, BaseDialogCallBack<DialogBean>> listeners = DialogBean.getListeners();
        for (Map.Entry<String, BaseDialogCallBack<DialogBean>> entry : listeners.entrySet()) {
            String key = entry.getKey();
            BaseDialogCallBack<DialogBean> listener = entry.getValue();
            if (listener == null) {
                continue;
            }
            if ("right_bottom".equals(key)) {
                List<DialogBean> listData = DialogBean.getListData();
                if (!Kits.isEmpty(listData)) {
                    listener.itemClickCallBack(view, listData.get(0));
                }
            }
        }
    }


    /**
     * The header text comes from the builder's tag, not from its title, which the footer uses.
     */
    public void onBindHeader(HeadSelectDialogBinding binding,
                             DialogListBuilder<DialogBean> DialogBean, int position) {
        binding.titleText.setText(Optional.ofNullable(DialogBean.getTag()).orElse(""));
    }

    public void onBindItem(NormalEditDialogBinding binding,
                           DialogListBuilder<DialogBean> dialogBean, DialogBean bean, int position) {
        binding.secondLabel.setText(bean.getTips());
        // The watchers are attached before the text is set, so the setText calls below fire them.
        // For a value "33*44", the first setText sees "33" with an empty second box and stores an
        // empty bean; the second then sees both boxes and stores "33*44".
        binding.firstEdit.addTextChangedListener(
                new PairTextWatcher(dialogBean, binding.firstEdit, binding.secondEdit));
        binding.secondEdit.addTextChangedListener(
                new PairTextWatcher(dialogBean, binding.firstEdit, binding.secondEdit));

        // A value without "*" leaves the boxes untouched. The escaped regex splits on a literal
        // star, and a value such as "1*2*3" (three parts) or "33*" (one part) returns early, also
        // leaving the boxes as they were.
        if (!Kits.isEmptySting(bean.getValue()) && bean.getValue().contains("*")) {
            String[] split = bean.getValue().split("\\*");
            if (split.length != 2) {
                return;
            }
            binding.firstEdit.setText(split[0]);
            binding.secondEdit.setText(split[1]);
        }
    }

    /**
     * 编辑输入监听器
     */
    public static class PairTextWatcher extends DefaultTextWatcher {
        public final EditText leftEdit;
        public final EditText rightEdit;
        public final DialogListBuilder<DialogBean> callback;

        public PairTextWatcher(DialogListBuilder<DialogBean> callback, EditText leftEdit, EditText rightEdit) {
            this.callback = callback;
            this.leftEdit = leftEdit;
            this.rightEdit = rightEdit;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both boxes are read on every change, whichever one fired, so one watcher class
            // serves both. After trimming, "  12 " and "7" give "12*7".
            if (s != null) {
                String leftText = leftEdit.getText().toString().trim();
                String rightText = rightEdit.getText().toString().trim();
                ArrayList<DialogBean> dialogBeans = new ArrayList<>();
                // If either box is blank after trimming, the list holds one DialogBean on which
                // this code sets no value, so the confirm step still finds an element 0.
                if (Kits.isEmptySting(leftText) || Kits.isEmptySting(rightText)) {
                    dialogBeans.clear();
                    dialogBeans.add(new DialogBean());
                } else {
                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setValue(leftText + "*" + rightText);
                    dialogBeans.add(dialogBean);
                }
                // Replaces the builder's list with a fresh one-element list each time, so earlier
                // pairs are not kept.
                callback.setListData(dialogBeans);
            }
        }
    }
}

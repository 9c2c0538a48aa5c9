/*
 * Edits one line of text in a bottom dialog whose list data is a list of String. onBindItem puts
 * the item into an edit box and attaches a SingleTextWatcher, which replaces the builder's list
 * data after each edit. The footer's action view passes element 0 of that list to the
 * "right_bottom" callback, while the title view only closes the dialog. The header shows the
 * builder's tag, and the DialogOps methods forward to chaining builders that return this.
 */
package app.dalvilia;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import app.configuration.functions.StringListUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import app.uikit.databinding.HeadSelectDialogBinding;
import app.uikit.databinding.NormalEditDialogBinding2;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 文字编辑弹窗
 */
public class TextEditDialog extends CommBottomBaseDialog<String, HeadSelectDialogBinding, NormalEditDialogBinding2, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<String, HeadSelectDialogBinding, NormalEditDialogBinding2,
        ItemFootSelectDialogBinding> {

    /**
     * Header and footer are each shown per their flag; the item layout holds the single edit box.
     */
    public TextEditDialog(@NonNull Context context, boolean hasHead, boolean hasFoot) {
        super(context);
        configureHeader(hasHead, R.layout.uikit_item_head_select_dialog);
        setItemLayoutRes(R.layout.uikit_item_normal_edit_dialog);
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

    public TextEditDialog addBottomButtons(String action, BaseDialogCallBack<String> cb) {
        super.addBottomButtons(action, cb);
        return this;
    }

    public TextEditDialog addTwoButtons(String left, BaseDialogCallBack<String> cb1, String right,
                                        BaseDialogCallBack<String> cb2) {
        super.addTwoButtons(left, cb1, right, cb2);
        return this;
    }

    public TextEditDialog setListItemCallback(BaseDialogCallBack<String> cb) {
        super.setListItemCallback(cb);
        return this;
    }

    @Override
    public TextEditDialog addTitle(String title) {
        super.addTitle(title);
        return this;
    }

    /**
     * When cancelable, only the close title shows; otherwise the confirm action and divider show
     * as well.
     */
    public void onBindFooter(ItemFootSelectDialogBinding binding,
                             DialogListBuilder<String> dialogBean, int position) {
        if (dialogBean.isCancelable()) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        // Null labels are shown as empty strings rather than being passed to setText.
        binding.titleView.setText(Optional.ofNullable(dialogBean.getTitle()).orElse(""));
        binding.actionView.setText(Optional.ofNullable(dialogBean.getSubtitle()).orElse(""));
        binding.titleView.setOnClickListener(this::onCloseClick);
        binding.actionView.setOnClickListener(v -> onConfirmClick(dialogBean, v));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Confirm leaves the dialog open; in this class only the title view dismisses it.
     */
    private void onConfirmClick(DialogListBuilder<String> dialogBean, View view) {
        dispatchRightBottomClick(dialogBean, view);
    }

    /**
     * Calls a non-null listener under "right_bottom" with the first list element, and skips the
     * call when the list is empty. Listeners under other keys are ignored.
     */
    private void dispatchRightBottomClick(DialogListBuilder<String> dialogBean, View view) {
        Map<String, BaseDialogCallBack<String>> listeners = dialogBean.getListeners();
        for (Map.Entry<String, BaseDialogCallBack<String>> entry : listeners.entrySet()) {
            String key = entry.getKey();
            BaseDialogCallBack<String> listener = entry.getValue();
            if (listener == null) {
                continue;
            }
            if ("right_bottom".equals(key)) {
                List<String> listData = dialogBean.getListData();
                if (!Kits.isEmpty(listData)) {
                    listener.itemClickCallBack(view, listData.get(0));
                }
            }
        }
    }


    public void onBindHeader(HeadSelectDialogBinding binding,
                             DialogListBuilder<String> DialogBean, int position) {
        binding.titleText.setText(Optional.ofNullable(DialogBean.getTag()).orElse(""));
    }

    public void onBindItem(NormalEditDialogBinding2 binding,
                           DialogListBuilder<String> dialogBean, String dialogBeanItem, int position) {
        // The text is set before the watcher is attached, so binding does not rewrite the list
        // data; the list changes only once the user edits.
        binding.editText.setText(dialogBeanItem);
        binding.editText.addTextChangedListener(new SingleTextWatcher(dialogBean));
    }

    /**
     * 编辑输入监听器
     */
    public static class SingleTextWatcher extends DefaultTextWatcher {
        public final DialogListBuilder<String> callback;

        public SingleTextWatcher(DialogListBuilder<String> callback) {
            this.callback = callback;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // The text is not trimmed, so "  ab " reaches the list with its spaces.
                String text = s.toString();
                if (!Kits.isEmptySting(text)) {
                    ArrayList<String> dialogBeans = StringListUtil.newList(text);
                    callback.setListData(dialogBeans);
                } else {
                    // An empty box still stores a fresh list, built from an empty string, in place
                    // of the old one, so the previous text does not linger for the confirm step.
                    ArrayList<String> dialogBeans = StringListUtil.newList("");
                    callback.setListData(dialogBeans);
                }
            }
        }
    }
}

/*
 * Shows a bottom list of PicBottomMenuBean entries, one row per entry showing its item name, with
 * a footer whose whole area closes the dialog. The base dialog drives the binding through the
 * Callback methods registered in the constructor. onBindItem fills each row and routes its taps
 * through dispatchItemClick to the callback stored under "list_item", while onBindFooter lays out
 * the footer. The DialogOps methods forward to the typed builder methods, which return this so
 * setup calls can be chained before the dialog is shown.
 */
package app.dalvilia;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.ItemNormalTextDialogBinding;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;

import java.util.Map;

/**
 *  单项选择弹窗,底部固定取消
 */
public class DalviLiaDialog extends CommBottomBaseDialog<PicBottomMenuBean, ViewBinding,
        ItemNormalTextDialogBinding, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<PicBottomMenuBean, ViewBinding, ItemNormalTextDialogBinding,
        ItemFootSelectDialogBinding> {
    public static final String TAG = "u";

    /**
     * The footer is shown or not per hasFoot, using the shared select footer layout. Registering
     * this as the listener last means the base dialog calls back into this instance's
     * onBindHeader, onBindItem and onBindFooter.
     */
    public DalviLiaDialog(Context context, boolean hasHead, boolean hasFoot) {
        super(context);
        setHasHeader(false);
        setItemLayoutRes(R.layout.uikit_item_normal_text_dialog);
        configureFooter(hasFoot, R.layout.uikit_item_foot_select_dialog);
        setListener(this);
    }

    /**
     * Raw-typed DialogOps entry point that forwards to addBottomButtons. The Object it returns is
     * this dialog, so callers can cast it and keep chaining.
     */
    @Override
    public Object setLeftButton(String text, BaseDialogCallBack cb) {
        return addBottomButtons(text, cb);
    }

    @Override
    public Object setItemCallback(BaseDialogCallBack cb) {
        return setListItemCallback(cb);
    }

    /**
     * Maps the DialogOps two-button call onto addTwoButtons, keeping the left/yes order of the
     * arguments.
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

    /**
     * Re-declared only to narrow the return type to this class, so chained calls need no casts;
     * storing the button and callback is left to the base class.
     */
    public DalviLiaDialog addBottomButtons(String action, BaseDialogCallBack<PicBottomMenuBean> cb) {
        super.addBottomButtons(action, cb);
        return this;
    }

    public DalviLiaDialog addTwoButtons(String left, BaseDialogCallBack<PicBottomMenuBean> cb1, String right,
                                       BaseDialogCallBack<PicBottomMenuBean> cb2) {
        super.addTwoButtons(left, cb1, right, cb2);
        return this;
    }

    public DalviLiaDialog setListItemCallback(BaseDialogCallBack<PicBottomMenuBean> cb) {
        super.setListItemCallback(cb);
        return this;
    }

    @Override
    public DalviLiaDialog addTitle(String title) {
        super.addTitle(title);
        return this;
    }

    /**
     * When the builder is cancelable, the action view and divider are hidden and the title keeps
     * its current visibility; otherwise all three are shown.
     */
    public void onBindFooter(ItemFootSelectDialogBinding binding,
                             DialogListBuilder<PicBottomMenuBean> PicBottomMenuBean, int position) {
        binding.titleView.setText(PicBottomMenuBean.getTitle());
        if (PicBottomMenuBean.isCancelable()) {
            binding.actionView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        // The click listener sits on the footer root, so a tap anywhere in the footer dismisses,
        // not only a tap on the title.
        binding.getRoot().setOnClickListener(this::dismissOnClick);
    }

    public final void dismissOnClick(View view) {
        dismiss();
    }


    public void onBindHeader(ViewBinding binding,
                             DialogListBuilder<PicBottomMenuBean> dictBean, int position) {
    }

    public void onBindItem(ItemNormalTextDialogBinding binding,
                           DialogListBuilder<PicBottomMenuBean> dialogBean, PicBottomMenuBean PicBottomMenuBeanItem, int position) {
        String attrName = PicBottomMenuBeanItem.getItemName();
        binding.contentText.setText(attrName);
        // The lambda captures this row's bean at bind time, so the callback receives the item
        // shown in the tapped row.
        binding.getRoot().setOnClickListener(v -> dispatchItemClick(dialogBean, PicBottomMenuBeanItem, v));
    }

    /**
     * Walks every stored listener and calls only the one under "list_item". Entries under other
     * keys, such as button callbacks, are passed over, and if there is no "list_item" entry a tap
     * does nothing.
     */
    public static void dispatchItemClick(DialogListBuilder dialogBean, PicBottomMenuBean PicBottomMenuBeanItem, View view) {
        Map<String, BaseDialogCallBack<PicBottomMenuBean>> listeners = dialogBean.getListeners();
        for (Map.Entry<String, BaseDialogCallBack<PicBottomMenuBean>> entry : listeners.entrySet()) {
            String key = entry.getKey();
            BaseDialogCallBack<PicBottomMenuBean> listener = entry.getValue();
            if ("list_item".equals(key)) {
                listener.itemClickCallBack(view, PicBottomMenuBeanItem);
            }
        }
    }
}

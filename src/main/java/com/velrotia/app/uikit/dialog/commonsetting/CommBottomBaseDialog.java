/*
 * Extends the bottom list dialog with one shared DialogListBuilder. The builder holds the header
 * title in its tag, button texts in its title and subtitle, click callbacks keyed by name, and the
 * list data. Every header, item and footer bind is forwarded to one Callback together with that
 * builder. Methods such as addTitle, addBottomButtons, addTwoButtons and applyDialogBean set the
 * header and footer flags and fill the builder. updateAllData keeps the builder's list and the
 * adapter's list in step.
 */
package com.velrotia.app.uikit.dialog.commonsetting;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.dalvilia.DialogListBuilder;
import app.log.AppLogger;
import app.startup.OptionalListUtil;

/**
 * 自定义底部列表弹窗基类,使用{@link DialogListBuilder}构建数据
 *
 */
public abstract class CommBottomBaseDialog<T, H extends ViewBinding, N extends ViewBinding, F extends ViewBinding> extends CommonBottomDialog<T, H, N, F> {
    public static final String TAG = "CommBottomBaseDialog";
    /**
     * Created on demand by getDialogBean, so read it through that method, because the field may
     * still be null.
     */
    public DialogListBuilder<T> dialogBean;
    /**
     * Receives every bind call. It stays null until setListener gets a non-null value, and the
     * bind hooks do nothing while it is null.
     */
    public Callback<T, H, N, F> listener;

    /**
     * 构造方法
     *
     * @param context context
     */
    public CommBottomBaseDialog(@NonNull Context context) {
        super(context);
        // Touching outside the sheet does not dismiss it. Both constructors apply this.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 构造方法
     *
     * @param context  context
     * @param themeRes themeRes
     */
    public CommBottomBaseDialog(@NonNull Context context, @StyleRes int themeRes) {
        super(context, themeRes);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getFooterLayoutId() {
        // Layout ids come from the fields set through setFootLayoutRes, setHeadLayoutRes and
        // setItemLayoutRes on the base class.
        return getFootLayoutRes();
    }

    @Override
    public int getHeaderLayoutId() {
        return getHeadLayoutRes();
    }

    @Override
    public void onBindFooter(F binding, int position) {
        if (listener != null) {
            // Passes the shared builder so the callback can read the button texts and the
            // left_bottom or right_bottom listeners while filling the footer.
            listener.onBindFooter(binding, getDialogBean(), position);
        }
    }

    @Override
    public void onBindHeader(H binding, int position) {
        if (listener != null) {
            listener.onBindHeader(binding, getDialogBean(), position);
        }
    }

    @Override
    public void onBindItem(N binding, T itemData, int position) {
        if (listener != null) {
            // itemData is already resolved by the adapter, with any header offset removed from the
            // index.
            listener.onBindItem(binding, getDialogBean(), itemData, position);
        }
    }

    @Override
    public CommonBottomDialog<T, H, N, F> updateFromBean(DialogListBuilder<T> bean) {
        // Only the builder's list is used here; its title, subtitle and listeners are ignored. A
        // null list becomes an empty one, which updateAllData then does not apply.
        if (bean == null) {
            AppLogger.debug(TAG, "updateAllListData failed, bean = " + bean);
            return this;
        }
        updateAllData(OptionalListUtil.orElseEmptyList(Optional.ofNullable(bean.getListData())));
        return this;
    }

    @Override
    public CommonBottomDialog<T, H, N, F> updateAllData(List<T> dataList) {
        // A null or empty list leaves both the builder and the adapter unchanged, so this method
        // cannot clear the list.
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.debug(TAG, "updateAllListData failed, list = " + dataList);
            return this;
        }
        // The list is stored in the builder before the adapter, so Callback sees the same list the
        // adapter shows.
        getDialogBean().setListData(dataList);
        return super.updateAllData(dataList);
    }

    /**
     * 添加底部按钮
     *
     * @param title    标题
     * @param callback 按钮点击事件回调
     */
    public CommBottomBaseDialog<T, H, N, F> addBottomButtons(String title, BaseDialogCallBack<T> callback) {
        // Turns on the footer and makes the dialog cancelable. The builder's title field carries
        // the button text here; the header title lives in the tag.
        setHasFooter(true);
        getDialogBean().setCancelable(true);
        DialogListBuilder<T> temp = getDialogBean();
        if (!Kits.isEmptySting(title)) {
            temp.setTitle(title);
        } else {
            AppLogger.debug(TAG, "addBottomButtons failed, content = null");
        }
        if (callback != null) {
            // Uses the left_bottom key, the same key addTwoButtons uses for its left button.
            temp.addListener("left_bottom", callback);
        } else {
            AppLogger.debug(TAG, "addBottomButtons failed, listener = null");
        }
        return this;
    }

    /**
     * 新增两个按钮，一个左边，一个右边
     *
     * @param leftBtnText   左边按钮名称
     * @param leftCallback  左边按钮回调
     * @param rightBtnText  右边按钮名称
     * @param rightCallback 右边按钮回调
     * @return CommBottomBaseDialog
     */
    public CommBottomBaseDialog<T, H, N, F> addTwoButtons(String leftBtnText, BaseDialogCallBack<T> leftCallback,
                                                          String rightBtnText, BaseDialogCallBack<T> rightCallback) {
        setHasFooter(true);
        DialogListBuilder<T> temp = getDialogBean();
        // Texts rejected by Kits.isEmptySting are stored as an empty string. Unlike
        // addBottomButtons, the callbacks are passed to addListener without a null check, and the
        // dialog is set non-cancelable.
        temp.setTitle(Kits.isEmptySting(leftBtnText) ? "" : leftBtnText);
        temp.addListener("left_bottom", leftCallback);
        temp.setSubtitle(Kits.isEmptySting(rightBtnText) ? "" : rightBtnText);
        temp.addListener("right_bottom", rightCallback);
        temp.setCancelable(false);
        return this;
    }

    /**
     * 设置自定义布局中item的监听事件
     *
     * @param callback 按钮点击事件回调
     */
    public CommBottomBaseDialog<T, H, N, F> setListItemCallback(BaseDialogCallBack<T> callback) {
        if (callback != null) {
            DialogListBuilder<T> temp = getDialogBean();
            // Stored under the list_item key. A null callback is skipped, so any earlier one
            // stays.
            temp.addListener("list_item", callback);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return CommBottomBaseDialog
     */
    public CommBottomBaseDialog<T, H, N, F> addTitle(String title) {
        // The header is enabled even when the title is empty. The text goes into the builder's
        // tag, which the onBindHeader callback can read.
        setHasHeader(true);
        if (Kits.isEmptySting(title)) {
            AppLogger.debug(TAG, "addTitle failed, title = null");
            return this;
        }
        getDialogBean().setTag(title);
        return this;
    }

    /**
     * 应用外部传递的{@link DialogListBuilder}数据
     *
     * @param itemDialog 弹窗数据
     */
    public CommBottomBaseDialog<T, H, N, F> applyDialogBean(DialogListBuilder<T> itemDialog) {
        if (itemDialog == null) {
            AppLogger.info(TAG, "applyDialogBean failed, error: data was null!");
            return this;
        }

        String tag = itemDialog.getTag();
        String title = itemDialog.getTitle();
        String subTitle = itemDialog.getSubtitle();
        Map<String, BaseDialogCallBack<T>> listeners = itemDialog.getListeners();
        List<T> list = itemDialog.getListData();
        // Only non-empty parts of the incoming builder are copied onto the current one, so
        // existing values stay where the source has none. Going through addTitle also turns the
        // header on.
        if (!TextUtils.isEmpty(tag)) {
            addTitle(tag);
        }
        DialogListBuilder<T> temp = getDialogBean();
        if (!TextUtils.isEmpty(title)) {
            temp.setTitle(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            temp.setSubtitle(subTitle);
        }
        if (listeners.size() != 0) {
            // Replaces the whole listener map rather than merging it key by key.
            temp.setListeners(listeners);
        }
        if (!CollectionUtil.isEmpty(list)) {
            updateAllData(list);
        }
        return this;
    }

    public DialogListBuilder<T> getDialogBean() {
        // Keeps an existing builder. On the first call it stores a new one, so later calls and the
        // bind callbacks share the same instance.
        dialogBean = Optional
                .ofNullable(dialogBean)
                .orElse(new DialogListBuilder<>());
        return dialogBean;
    }

    /**
     * 绑定数据
     *
     * @param dialogBean dialogBean
     */
    public CommBottomBaseDialog<T, H, N, F> setDialogBean(DialogListBuilder<T> dialogBean) {
        if (dialogBean == null) {
            AppLogger.debug(TAG, "applyDialogBean failed, error: data was null!");
            return this;
        }
        // Replaces the builder outright and then pushes its list to the adapter. If that list is
        // null or empty, the adapter keeps its previous rows.
        this.dialogBean = dialogBean;
        updateAllData(OptionalListUtil.orElseEmptyList(Optional.ofNullable(dialogBean.getListData())));
        return this;
    }

    @Override
    public CommBottomBaseDialog<T, H, N, F> setListener(Callback<T, H, N, F> listener) {
        // A null listener is skipped, so the previous one stays.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return getItemLayoutRes();
    }
}

/*
 * Holds what one list dialog binds from: its items, a map of named click callbacks, title,
 * subtitle, a cancelable flag and a tag. Setters store values and mostly return this for chaining;
 * addListItem and addListener create the list or map on first use and ignore null or empty input.
 * ChooseBottomDialog reads it while binding its footer, where the left and right keys decide which
 * view gets which callback.
 */
package app.dalvilia;

import app.startup.OptionalListUtil;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 具有监听列表操作的Dialog Builder
 *
 */
public class DialogListBuilder<T> {
    /**
     * Tag passed to AppLogger.debug when addListItem or addListener rejects its input.
     */
    public static final String LOG_TAG = "a";

    /**
     * Dialog左下角BUTTON按钮 用于setListeners设置监听器
     */
    public static final String LEFT_BOTTOM_KEY = "left_bottom";
    /**
     * Dialog右下角BUTTON按钮 用于setListeners设置监听器
     */
    public static final String RIGHT_BOTTOM_KEY = "right_bottom";

    /**
     * Dialog列表item 用于setListeners设置监听器
     */
    public static final String LIST_ITEM_KEY = "list_item";

    /**
     * May be null until setListData or addListItem runs; getListData returns it as is.
     */
    public List<T> listData;

    /**
     * One callback per name; the names used by ChooseBottomDialog are the LEFT_BOTTOM_KEY and
     * RIGHT_BOTTOM_KEY constants.
     */
    public Map<String, BaseDialogCallBack<T>> listeners;

    public String title;

    public String subtitle;

    public boolean cancelable;

    public String tag;

    /**
     * 给dialog设置TAG
     *
     * @param tag 需要给dialog新增的tag
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置dialog可以被取消
     *
     * @param cancelable 可否取消
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 设置dialog的标题
     *
     * @param title 标题值
     */
    public void setTitle(String title) {
        // Returns void, unlike most setters here, so it ends a call chain; setSubtitle works the
        // same way.
        this.title = title;
    }

    /**
     * 设置dialog的title底下内容
     *
     * @param subtitle 标题值
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置dialog的监听器
     *
     * @param listeners 监听器
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> setListeners(Map<String, BaseDialogCallBack<T>> listeners) {
        this.listeners = listeners;
        return this;
    }

    /**
     * 设置dialog对应的listData
     *
     * @param listData 列表数据
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> setListData(List<T> listData) {
        this.listData = listData;
        return this;
    }

    /**
     * 给listData添加一个item
     *
     * @param item 需要添加的item
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> addListItem(T item) {
        // A null item is logged and dropped, leaving the list as it was.
        if (item == null) {
            AppLogger.debug(LOG_TAG, "addListData failed, itemData = null");
            return this;
        }
        // OptionalListUtil resolves a null list before the add, so the first call works on a
        // builder with no list yet.
        listData = OptionalListUtil.orElseEmptyList(Optional.ofNullable(getListData()));
        listData.add(item);
        return this;
    }

    /**
     * 给Dialog添加一个监听器，同一类型的监听器，后加入的覆盖先加入的
     *
     * @param listenerName 监听器名字，定义成常量类：相同 名字 被覆盖，不同 名字 同时有效
     *                     LEFT_BOTTOM_KEY 表示左下角按钮、RIGHT_BOTTOM_KEY 表示右下角按钮
     * @param listener     BaseDialogCallBack
     * @return this 当前对象的引用
     */
    public DialogListBuilder<T> addListener(String listenerName, BaseDialogCallBack<T> listener) {
        // A null or empty name, or a null listener, is logged and ignored.
        if (Kits.isEmptySting(listenerName) || listener == null) {
            AppLogger.debug(LOG_TAG, "addListener failed, listenerName = "
                    + listenerName + ", listener = " + listener);
            return this;
        }
        // The map is created on the first accepted listener; put replaces an earlier callback
        // under the same name, e.g. two LEFT_BOTTOM_KEY calls keep only the second.
        listeners = Optional.ofNullable(listeners).orElse(new HashMap<>());
        listeners.put(listenerName, listener);
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public List<T> getListData() {
        return listData;
    }

    public Map<String, BaseDialogCallBack<T>> getListeners() {
        // With no listener added this is a fresh empty HashMap that is not stored, so puts on it
        // are lost; callers can rely on a non-null result.
        return Optional.ofNullable(listeners).orElse(new HashMap<>());
    }

}

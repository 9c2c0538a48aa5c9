/*
 * Keeps a checkable list for a RecyclerView adapter: each item holds its own checked flag through
 * CheckData, while the adapter holds a checked count and a cap on it. The count moves through
 * increaseCheckedCount and decreaseCheckedCount, which refuse at the cap and at zero. Code that
 * flips an item's flag also has to move the count through them, or flag and count drift apart.
 * Count changes are reported to the optional CheckStateListener. allItems is the unfiltered
 * source: doSearch puts a filtered copy of it into the adapter data, and deleteCheckedData removes
 * checked items from both.
 */
package com.velrotia.app.uikit.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 多选框和单选框的构建
 * 支持泛型T 指向CheckData的实现类；支持绑定泛型B 指向BaseBindingViewHolder；
 * 支持选取数量上限
 * 支持数据搜索
 * 支持全选、全不选
 */
public abstract class BaseCheckV2Adapter<T extends CheckData, B extends BaseBindingViewHolder>
    extends MultiLayoutAdapter<T, B> {
    /**
     * Payload given to notifyItemChanged by checkAll and by the radio handling in
     * CommonCheckV2Adapter, so such a rebind can be told apart from a full one and update only the
     * check view.
     */
    public static final int PAYLOAD_CHECK_CHANGED = 1;

    public static final String TAG = "BaseCheckV2Adapter";

    // 所有数据
    public final Collection<T> allItems = new ArrayList<>();

    /**
     * Kept by the increase and decrease calls rather than recounted from the items. It is counted
     * from the data given to the constructor, recounted from the new data by replaceData and reset
     * to 0 by a successful delete.
     */
    public int checkedCount;

    /**
     * Upper bound used by canCheck: an item can be checked only while the count is strictly below
     * it. Changing it later leaves checkedCount untouched, so with a count of 5 and a new cap of 3
     * nothing more can be checked until the count drops below 3.
     */
    public int maxCheckedCount = 10000;

    public final CheckStateListener listener;

    public final CheckMode checkMode;

    /**
     * 构造方法 子类需要完成实现
     *
     * @param data 列表数据
     * @param listener 监听
     * @param checkMode 设置单选还是多选
     */
    public BaseCheckV2Adapter(@Nullable List<T> data, CheckStateListener listener, @NonNull CheckMode checkMode) {
        super(0, data);
        if (data != null) {
            // addAll copies references, so a flag changed on a visible item is also seen through
            // allItems, and the reverse.
            allItems.addAll(data);
            // A null list leaves allItems empty and the count at 0; otherwise the count starts
            // from the flags already set in the data.
            checkedCount = (int) data.stream().filter(BaseCheckV2Adapter::isItemChecked).count();
        }
        this.listener = listener;
        this.checkMode = checkMode;
    }

    /**
     * 选中状态的监听
     */
    public interface CheckStateListener {
        /**
         * check state
         * 当check的条目改变的时候触发
         * pos：当前点击的条目
         * value：当前的状态
         * @param position position
         * @param value value
         */
        void onItemCheckChanged(int position, boolean value);

        /**
         * check数量改变
         *
         * @param currentCheckedCount 当前选取的数量
         * @param canMaxCheckedCount 可选取的最大数量
         */
        default void onCheckedCountChanged(int currentCheckedCount, int canMaxCheckedCount) {
        }
    }

    /**
     * 选择模式
     */
    public enum CheckMode {
        SHORT_MULTIPLE_CHECK(0),
        LONG_MULTIPLE_CHECK(1),
        SINGLE_CHECK(2),
        LONG_MULTIPLE_AT_LEAST_ONE_CHECK(3);

        public final int value;

        CheckMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Builds a new array on every call, in declaration order, so changing the returned array
         * affects no later caller.
         */
        public static CheckMode[] getAllModes() {
            return new CheckMode[] {
                SHORT_MULTIPLE_CHECK, LONG_MULTIPLE_CHECK, SINGLE_CHECK, LONG_MULTIPLE_AT_LEAST_ONE_CHECK
            };
        }

    }

    /**
     * Null-tolerant test used by the constructor, replaceData and deleteCheckedData; a null item
     * counts as unchecked.
     */
    public static boolean isItemChecked(CheckData item) {
        return isChecked(item);
    }

    public static boolean isChecked(CheckData item) {
        return item != null && item.isItemChecked();
    }

    /**
     * Case-sensitive substring match on the item name; null items and items with an empty name
     * never match, whatever the keyword.
     */
    public static boolean matchesKeyword(String keyword, CheckData data) {
        return data != null
            && !TextUtils.isEmpty(data.getItemName())
            && data.getItemName().contains(keyword);
    }

    public void increaseCheckedCount() {
        // At the cap the count stays as it is; canCheck has already logged and pushed the current
        // count to the listener.
        if (!canCheck()) {
            return;
        }
        checkedCount++;
        notifyCheckedCountChanged();
    }

    /**
     * 全选、全不选数据
     *
     * @param isCheckAll 数据的选择状态
     */
    public void checkAll(boolean isCheckAll) {
        // Single mode has no bulk selection, so both checking and unchecking all are refused.
        if (isSingleCheck()) {
            AppLogger.error(TAG, "checkAll not support");
            return;
        }
        List<T> all = getData();
        if (CollectionUtil.isEmpty(all)) {
            AppLogger.error(TAG, "checkAll data is empty");
            return;
        }
        // Checking all is refused up front when the count is already at the cap; unchecking all is
        // always allowed.
        if (isCheckAll && !canCheck()) {
            AppLogger.error(TAG, "checkAll can not check");
            return;
        }
        // Items already in the target state are skipped, so only real changes move the counter.
        // When checking, the loop stops at the cap: with a cap of 3, a count of 1 and five
        // unchecked items, items 0 and 1 are checked, the count reaches 3, and the loop breaks at
        // item 2.
        for (int position = 0; position < all.size(); position++) {
            CheckData item = getItem(position);
            if (item == null) {
                continue;
            }
            boolean isPass = isCheckAll && isItemChecked(item);
            boolean isPass2 = !isCheckAll && !isItemChecked(item);
            if (isPass || isPass2) {
                continue;
            }
            if (isCheckAll && !canCheck()) {
                break;
            }
            // Counter, flag and row redraw happen per item, so a break at the cap leaves the
            // earlier items both checked and counted.
            updateCheckedCount(isCheckAll);
            item.updateItemValue(isCheckAll);
            notifyItemChanged(position, PAYLOAD_CHECK_CHANGED);
        }
    }

    /**
     * 删除选取的列表数据
     *
     * @return 删除列表数据成功的标记
     */
    public boolean deleteCheckedData() {
        Collection<T> items = getData();
        if (CollectionUtil.isEmpty(items)) {
            AppLogger.error(TAG, "deleteCheckedData data is empty");
            return false;
        }
        // Taken before removeIf, since afterwards the checked items are no longer in the data; in
        // CommonCheckV2Adapter this call reaches its overriding getCheckedList.
        List<T> removed = getCheckedList();
        // Removes from the adapter's own list in place; the result is false when no item was
        // checked, and then allItems, the count and the view are left alone.
        boolean flag = items.removeIf(BaseCheckV2Adapter::isItemChecked);
        if (flag) {
            // Removing the same items from allItems keeps a later doSearch from bringing deleted
            // items back.
            allItems.removeAll(removed);
            resetCheckedCount();
            notifyDataSetChanged();
        }
        return flag;
    }

    /**
     * 搜索数据 搜索相应的数据
     *
     * @param keywords 关键字
     */
    public void doSearch(String keywords) {
        // Empty keywords restore the full list. Either branch goes through replaceData, which
        // recounts checkedCount from the new list.
        if (StringUtils.isEmptySting(keywords)) {
            replaceData(allItems);
        } else {
            // With a keyword but no stored items, the visible list is left as it was.
            if (CollectionUtil.isEmpty(allItems)) {
                AppLogger.error(TAG, "doSearch data is empty");
                return;
            }
            List<T> resultData = allItems.stream()
                .filter(data -> matchesKeyword(keywords, data))
                .collect(Collectors.toList());
            replaceData(resultData);
        }
    }

    public CheckMode getCheckMode() {
        return checkMode;
    }

    /**
     * 获取已经选择的数据
     *
     */
    public List<T> getCheckedList() {
        // 找出所有选中的数据
        return getData().stream()
            .filter(new CheckedItemPredicate())
            .collect(Collectors.toList());
    }

    /**
     * 当前选中的数量
     *
     */
    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * 获取选取最大个数
     *
     */
    public int getMaxCheckedCount() {
        return maxCheckedCount;
    }

    /**
     * 获取监听
     *
     */
    public CheckStateListener getListener() {
        return listener;
    }

    /**
     * 当前是否还可以继续选
     */
    public boolean canCheck() {
        // Not a pure query: at the cap it logs and notifies the listener, so every call made at
        // the cap produces one onCheckedCountChanged.
        boolean canChecked = checkedCount < maxCheckedCount;
        if (!canChecked) {
            AppLogger.error(
                TAG,
                "isCanChecked currentCheckedCount: "
                    + checkedCount
                    + " is too big maxCheckedCount: "
                    + getMaxCheckedCount());
            notifyCheckedCountChanged();
        }
        return canChecked;
    }

    public boolean isSingleCheck() {
        // Compares mode values; a null mode counts as not single.
        return checkMode != null && checkMode.getValue() == CheckMode.SINGLE_CHECK.getValue();
    }

    /**
     * 减少选中的数量
     */
    public void decreaseCheckedCount() {
        // 选取数量小于1时不允许再减少
        if (checkedCount < 1) {
            AppLogger.error(TAG, "reduceCheckedCount error mCurrentCheckedCount: " + checkedCount);
            return;
        }
        checkedCount = checkedCount - 1;
        notifyCheckedCountChanged();
    }

    /**
     * Used by checkAll for each changed item: true passes through the cap check, false through the
     * zero floor.
     */
    public final void updateCheckedCount(boolean isCheckAll) {
        if (isCheckAll) {
            increaseCheckedCount();
        } else {
            decreaseCheckedCount();
        }
    }

    public final void replaceData(@NonNull Collection<? extends T> newData) {
        // The count is set from the new data before the data is swapped.
        checkedCount = (int) newData.stream().filter(BaseCheckV2Adapter::isItemChecked).count();
        // The listener receives the new count while the adapter still shows the old items; setList
        // swaps them afterwards.
        notifyCheckedCountChanged();
        super.setList(newData);
    }

    public final void resetCheckedCount() {
        checkedCount = 0;
        notifyCheckedCountChanged();
    }

    public final void notifyCheckedCountChanged() {
        CheckStateListener listener = getListener();
        // Without a listener the count still changes; it just goes unreported.
        if (listener == null) {
            return;
        }
        listener.onCheckedCountChanged(checkedCount, getMaxCheckedCount());
    }

    /**
     * Nothing is checked here: a cap of 0 or below makes canCheck false for any non-negative
     * count.
     */
    public void setMaxCheckedCount(int maxCheckedCount) {
        this.maxCheckedCount = maxCheckedCount;
    }
}

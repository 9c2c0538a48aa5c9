/*
 * Builds a bottom-sheet dialog whose content is a single RecyclerView list. The list can have an
 * optional header row before the data rows and an optional footer row after them. The inner
 * adapter derives the row count, view type and data index from the hasHeader and hasFooter flags.
 * It inflates each type from the ids returned by the abstract layout getters and hands each bound
 * row to the abstract onBindHeader, onBindItem or onBindFooter hook. Flags and layout ids are
 * plain fields set by chained setters and are read whenever the list lays out rows, so changing
 * them on a shown dialog needs refresh().
 */
package com.velrotia.app.uikit.dialog.commonsetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Optional;

import app.uikit.databinding.BottomListDialogBinding;
import app.dalvilia.DialogListBuilder;
import app.log.AppLogger;
import app.startup.OptionalListUtil;

/**
 * 自定义底部列表弹窗基类
 *
 */
public abstract class CommonBottomDialog<T, H extends ViewBinding, N extends ViewBinding, F extends ViewBinding> extends BottomSheetDialog {
    public static final String TAG = "CommonBottomDialog";

    /**
     * Inflated once in the constructor; its list view holds listAdapter for the life of the
     * dialog.
     */
    public final BottomListDialogBinding binding;

    /**
     * Created inside this constructor, so getItemLayoutId is called on the subclass before the
     * subclass constructor body runs.
     */
    public final ListAdapter2 listAdapter;

    /**
     * This id and the fields below start at 0 or false until a setter or configure method changes
     * them.
     */
    public int headLayoutRes;

    public int footLayoutRes;

    /**
     * Each flag adds one row to getItemCount and shifts view types and data indexes in the
     * adapter.
     */
    public boolean hasFooter;

    public boolean hasHeader;

    public int itemLayoutRes;

    /**
     * 构造函数
     *
     * @param context context
     */
    public CommonBottomDialog(@NonNull Context context) {
        // Theme 0 lets BottomSheetDialog resolve its default theme from the context.
        this(context, 0);
    }

    /**
     * 构造函数
     *
     * @param context  context
     * @param themeRes themeRes
     */
    public CommonBottomDialog(@NonNull Context context, @StyleRes int themeRes) {
        super(context, themeRes);
        // Rows stack vertically through LinearLayoutManager.
        binding = BottomListDialogBinding.inflateDefault(LayoutInflater.from(context));
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new ListAdapter2();
        setListAdapter(listAdapter);
        // After setContentView the root sits inside a parent container supplied by the sheet. That
        // parent's background is made transparent so only the root's own background shows.
        setContentView(binding.getRoot());
        ((ViewGroup) binding.getRoot().getParent()).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 获取item布局
     */
    public abstract int getItemLayoutId();

    public abstract int getFooterLayoutId();

    public abstract int getHeaderLayoutId();

    public static String getTag() {
        return TAG;
    }

    /**
     * 获取脚注布局
     *
     * @return int
     */
    public int getFootLayoutRes() {
        return footLayoutRes;
    }

    /**
     * 获取头布局
     *
     * @return int
     */
    public int getHeadLayoutRes() {
        return headLayoutRes;
    }

    /**
     * 获取item布局
     *
     * @return int
     */
    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    /**
     * 是否有脚注
     *
     * @return boolean
     */
    public boolean hasFooter() {
        return hasFooter;
    }

    /**
     * 是否有头布局
     *
     * @return boolean
     */
    public boolean hasHeader() {
        return hasHeader;
    }

    public void refresh() {
        // Rebinds every row. This is needed after the header or footer flags change, since the row
        // count and types depend on them.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list's adapter, but listAdapter and getListAdapter still return the one made in
     * the constructor.
     */
    public final CommonBottomDialog<T, H, N, F> setListAdapter(SimpleListAdapter<T> adapter) {
        binding.list.setAdapter(adapter);
        return this;
    }

    /**
     * 设置脚注布局
     *
     * @param footRes footRes
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> setFootLayoutRes(int footRes) {
        footLayoutRes = footRes;
        return this;
    }

    /**
     * 设置头布局
     *
     * @param headRes headRes
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> setHeadLayoutRes(int headRes) {
        headLayoutRes = headRes;
        return this;
    }

    /**
     * 设置是否有脚注
     *
     * @param flag flag
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> setHasFooter(boolean flag) {
        hasFooter = flag;
        return this;
    }

    /**
     * 启用脚注
     *
     * @param hasFooter true为启用
     * @param footRes   footRes
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> configureFooter(boolean hasFooter, int footRes) {
        // Sets the flag and the layout id together. The flag is written directly, the same as in
        // setHasFooter.
        this.hasFooter = hasFooter;
        setFootLayoutRes(footRes);
        return this;
    }

    /**
     * 设置是否有头布局
     *
     * @param flag flag
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> setHasHeader(boolean flag) {
        hasHeader = flag;
        return this;
    }

    /**
     * 启用头布局
     *
     * @param hasHeader true为启用
     * @param headRes   headRes
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> configureHeader(boolean hasHeader, int headRes) {
        this.hasHeader = hasHeader;
        setHeadLayoutRes(headRes);
        return this;
    }

    /**
     * 设置item布局
     *
     * @param itemRes itemRes
     * @return CommonBottomDialog
     */
    public CommonBottomDialog<T, H, N, F> setItemLayoutRes(int itemRes) {
        itemLayoutRes = itemRes;
        return this;
    }

    /**
     * Each subclass decides which parts of the builder reach the list.
     */
    public abstract CommonBottomDialog<T, H, N, F> updateFromBean(DialogListBuilder<T> data);

    /**
     * 更新对象集合
     *
     * @param dataList dataList
     */
    public CommonBottomDialog<T, H, N, F> updateAllData(List<T> dataList) {
        // A null or empty list is ignored and the adapter keeps its current data.
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.debug(TAG, "updateAll failed,list = " + dataList);
            return this;
        }
        listAdapter.updateData(dataList);
        return this;
    }

    /**
     * 填充数据进入
     *
     * @param item 数据项
     */
    public CommonBottomDialog<T, H, N, F> addItem(T item) {
        listAdapter.addItem(item);
        // Notifies the whole list, so the footer position and the dividers are recomputed as well.
        listAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * onBindHeader has an empty default, so callers without a header implement only footer and
     * item binding.
     */
    public interface Callback<T, H, N, F> {
        default void onBindHeader(H binding, DialogListBuilder<T> data, int position) {
        }

        void onBindFooter(F binding, DialogListBuilder<T> data, int position);

        void onBindItem(N binding, DialogListBuilder<T> data, T itemData, int position);
    }

    public abstract void onBindHeader(H binding, int position);

    public abstract void onBindItem(N binding, T itemData, int position);

    public abstract void onBindFooter(F binding, int position);

    public final CommonBottomDialog<T, H, N, F>.ListAdapter2 getListAdapter() {
        return listAdapter;
    }

    /**
     * 获取list中itemList
     *
     * @return List
     */
    public List<T> getData() {
        // Never returns null: a null adapter list becomes an empty one.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(listAdapter.getData()));
    }

    /**
     * 绑定事件
     *
     * @param listener listener
     */
    public abstract CommonBottomDialog<T, H, N, F> setListener(Callback<T, H, N, F> listener);

    /**
     * The ordinals serve as RecyclerView view-type ints (HEAD 0, NORMAL 1, FOOT 2, INVALID 3).
     * Reordering the constants changes the types the adapter produces and matches.
     */
    public enum ViewType {
        /**
         * 头
         */
        HEAD,
        /**
         * 普通
         */
        NORMAL,
        /**
         * 脚注
         */
        FOOT,
        /**
         * 无效
         */
        INVALID
    }

    /**
     * 适配器
     */
    public class ListAdapter2 extends SimpleListAdapter<T> {

        public ListAdapter2() {
            // Passes the item layout id known at construction time. onCreateViewHolder calls the
            // layout getters again for each new holder.
            super(getItemLayoutId());
        }

        public final void updateDividerVisibility(DataBindingViewHolder holder, int position) {
            // Layouts without a view whose id is normal_line are left untouched.
            View divider = holder.itemView.findViewById(R.id.normal_line);
            if (divider == null) {
                return;
            }
            // Example: with header and footer on and 3 data rows there are 5 rows, so totalDataNum
            // is 3 and lastDataPos is 3, and only the third data row hides its divider.
            int totalDataNum = getItemCount();
            if (hasHeader()) {
                totalDataNum -= 1;
            }
            if (hasFooter()) {
                totalDataNum -= 1;
            }
            // With no data rows, dividers keep whatever visibility their layout gave them.
            if (totalDataNum < 1) {
                return;
            }
            int lastDataPos = hasFooter() ? getItemCount() - 2 : getItemCount() - 1;
            divider.setVisibility(position == lastDataPos ? View.GONE : View.VISIBLE);
        }

        public final void bindDataItem(@io.reactivex.rxjava3.annotations.NonNull DataBindingViewHolder holder, int position) {
            // Maps the adapter position to a data index: the same index without a header, one less
            // with a header. For example, with a header on, position 1 binds mData.get(0). The raw
            // position is still passed to onBindItem.
            if (CollectionUtil.isEmpty(mData) && !hasHeader() && !hasFooter()) {
                AppLogger.debug(TAG, "can not display list layout, data list was empty");
            } else if (!hasHeader() && !hasFooter()) {
                onBindItem((N) holder.getBinding(), mData.get(holder.getAdapterPosition()), position);
            } else if (!hasHeader() && hasFooter()) {
                onBindItem((N) holder.getBinding(), mData.get(holder.getAdapterPosition()), position);
            } else if (hasHeader() && !hasFooter()) {
                onBindItem((N) holder.getBinding(), mData.get(holder.getAdapterPosition() - 1), position);
            } else if (hasHeader() && hasFooter()) {
                if (!CollectionUtil.isEmpty(mData)) {
                    onBindItem((N) holder.getBinding(), mData.get(holder.getAdapterPosition() - 1), position);
                } else if (CollectionUtil.isEmpty(mData)) {
                    onBindItem((N) holder.getBinding(), mData.get(holder.getAdapterPosition() - 1), position);
                }
            } else {
                AppLogger.debug(TAG, "normal layout other condition");
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the data size plus one for each enabled header or footer, and a
            // null list counts as empty. Example: header only with null data gives 1, both with 3
            // items give 5, and both with no data give 2.
            if (CollectionUtil.isEmpty(this.mData) && !hasHeader() && !hasFooter()) {
                return 0;
            } else if (!hasHeader() && !hasFooter()) {
                return mData != null ? mData.size() : 0;
            } else if ((!hasHeader() && hasFooter()) || (hasHeader() && !hasFooter())) {
                return mData != null ? mData.size() + 1 : 1;
            } else if (hasHeader() && hasFooter()) {
                // With both rows on, an empty list still yields the two fixed rows.
                if (!CollectionUtil.isEmpty(this.mData)) {
                    return mData.size() + 2;
                } else if (CollectionUtil.isEmpty(this.mData)) {
                    return 2;
                }
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The header is position 0 and the footer is the last position; every other row is
            // NORMAL. With neither flag set, every row is NORMAL.
            if (hasHeader() && hasFooter()) {

                if (position == 0) {
                    return ViewType.HEAD.ordinal();
                } else if (position == getItemCount() - 1) {
                    return ViewType.FOOT.ordinal();
                } else {
                    return ViewType.NORMAL.ordinal();
                }

            } else if (hasHeader() && !hasFooter()) {

                if (position == 0) {
                    return ViewType.HEAD.ordinal();
                } else {
                    return ViewType.NORMAL.ordinal();
                }

            } else if (!hasHeader() && hasFooter()) {

                if (position == getItemCount() - 1) {
                    return ViewType.FOOT.ordinal();
                } else {
                    return ViewType.NORMAL.ordinal();
                }

            } else if (!hasHeader() && !hasFooter()) {
                return ViewType.NORMAL.ordinal();
            }
            AppLogger.debug(TAG, "getItemViewType position = " + position);
            return ViewType.INVALID.ordinal();
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // The type decides which hook runs; NORMAL rows go through bindDataItem so the header
            // offset is applied.
            final int viewType = getItemViewType(position);

            if (viewType == ViewType.HEAD.ordinal()) {
                onBindHeader((H) holder.getBinding(), position);
            } else if (viewType == ViewType.NORMAL.ordinal()) {
                bindDataItem(holder, position);
            } else if (viewType == ViewType.FOOT.ordinal()) {
                onBindFooter((F) holder.getBinding(), position);
            } else {
                AppLogger.debug(CommonBottomDialog.getTag(), "get unknow itemType, holder = " + holder + ", position = " + position);
            }
            // Runs for every row type, so header and footer layouts that contain normal_line are
            // updated too.
            updateDividerVisibility(holder, position);
        }

        @NonNull
        @Override
        public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each type inflates from its own getter, called for every new holder, without
            // attaching to the parent so RecyclerView can add the view itself.
            if (viewType == ViewType.NORMAL.ordinal()) {
                return new DataBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            } else if (viewType == ViewType.HEAD.ordinal()) {
                return new DataBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false));
            } else if (viewType == ViewType.FOOT.ordinal()) {
                return new DataBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(getFooterLayoutId(), parent, false));
            } else {
                AppLogger.error("InnerBaseListAdapter", "get root view failed, error viewType = " + viewType);
            }
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext()).inflate(null, parent, false));
        }
    }
}

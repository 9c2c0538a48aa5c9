/*
 * Binds a sectioned KPI list built on BaseQuickAdapter: header items draw a section title, and
 * other items draw a name plus up to three values. Each KpiGroupItem chooses its layout through
 * getItemType. Header items report SectionEntity.HEADER_TYPE, and other items report their
 * itemType, which is mapped to a layout by setItemLayout or setItemLayouts. Paging goes through
 * setPageData or setPageDataWithEnd: page 1 replaces the list, later pages append, and the
 * load-more module is then either ended or re-enabled. Scroll-triggered loading reaches the caller
 * only after setLoadMoreListener has stored a listener and hooked onLoadMore into the module.
 */
package com.velrotia.app.uikit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;

import app.list.ItemTypeBase;
import app.monitor.model.LoadMoreViewProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import app.startup.OptionalListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Kpi groupAdapter
 *
 */
public class KpiGroupAdapter extends BaseSectionQuickAdapter<KpiGroupAdapter.KpiGroupItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * Default section header layout, used by the two shorter constructors.
     */
    public static final int HEADER_LAYOUT = R.layout.kpi_group_header;

    /**
     * Set only by setLoadMoreListener, which is also the only place that registers onLoadMore with
     * the module.
     */
    public OnLoadMoreListener loadMoreListener;

    public KpiGroupAdapter(List<KpiGroupItem> data) {
        this(HEADER_LAYOUT, data);
    }

    public KpiGroupAdapter(int headerRes, List<KpiGroupItem> data) {
        super(headerRes, data);
        // Row layout for items whose type has no layout registered through addItemType.
        this.setNormalLayout(R.layout.kpi_group_item_gravity_start);
        // Uses the project's own footer view for the loading, end and failure states.
        getLoadMoreModule().setLoadMoreView(new LoadMoreViewProvider());
    }

    public KpiGroupAdapter() {
        this(HEADER_LAYOUT, new ArrayList<>());
    }

    /**
     * 设置布局
     *
     * @param type type
     * @param itemLayout itemLayout
     */
    public void setItemLayout(int type, @LayoutRes int itemLayout) {
        // Registers a row layout for a type. The type must match the itemType of the KpiGroupItem
        // instances that should use it.
        addItemType(type, itemLayout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KpiGroupItem item) {
        // A null item is skipped and leaves the recycled row showing its old contents.
        if (item == null) {
            return;
        }
        // findView returns null when the layout lacks that id, so each view is checked before use
        // and layouts may declare only some of the four.
        TextView tvName = helper.findView(R.id.name);
        TextView v1 = helper.findView(R.id.value1);
        TextView v2 = helper.findView(R.id.value2);
        TextView v3 = helper.findView(R.id.value3);
        if (tvName != null) {
            tvName.setText(item.getTitle());
            tvName.setVisibility(item.getTitle() == null ? View.GONE : View.VISIBLE);
        }
        // A null values list becomes an empty list, so the size checks below hide all three value
        // views.
        List<String> values = OptionalListUtil.orElseEmptyList(Optional.ofNullable(KpiGroupItem.getValues(item)));
        if (v1 != null) {
            // Each value view is shown only if its index exists. For example, values [10, 20] fill
            // value1 and value2 and hide value3 with empty text.
            boolean visible = values.size() > 0;
            v1.setText(visible ? values.get(0) : "");
            v1.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (v2 != null) {
            boolean visible = values.size() > 1;
            v2.setText(visible ? values.get(1) : "");
            v2.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (v3 != null) {
            boolean visible = values.size() > 2;
            v3.setText(visible ? values.get(2) : "");
            v3.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull KpiGroupItem item) {
        // A header with no title shrinks to a 5dp gap instead of showing an empty title.
        if (item.getTitle() == null) {
            View holder = helper.getView(R.id.container);
            ViewGroup.LayoutParams params = holder.getLayoutParams();
            // The original height is saved in the view's tag once, before the first shrink, so
            // later binds can restore it. Saving it again would store the 5dp value.
            if (holder.getTag(R.id.container) == null) {
                holder.setTag(R.id.container, params.height);
            }
            params.height = DisplayUtils.dp2px(holder.getContext(), 5f);
            holder.setLayoutParams(params);
        } else {
            // A recycled header that was shrunk gets its saved height back. If there is no Integer
            // tag, it was never shrunk and keeps its layout height.
            View holder = helper.findView(R.id.container);
            Object height = holder == null ? null : holder.getTag(R.id.container);
            if (height instanceof Integer) {
                ViewGroup.LayoutParams params = holder.getLayoutParams();
                params.height = (Integer) height;
                holder.setLayoutParams(params);
            }
            // Only titled headers set the header text. Shrunk headers keep whatever text the
            // recycled view had.
            helper.setText(R.id.header, item.getTitle());
        }
    }

    /**
     * Called by the load-more module. It relies on setLoadMoreListener having stored a non-null
     * listener.
     */
    public final void onLoadMore() {
        loadMoreListener.loadMore();
    }

    /**
     * 设置分页数据
     *
     * @param data data
     * @param index index
     * @param pageSize pageSize
     */
    public void setPageData(List<KpiGroupItem> data, int index, int pageSize) {
        // Page numbers start at 1. Page 1 replaces the whole list, so a refresh drops earlier
        // pages, and any other index appends.
        if (index == 1) {
            setList(data);
        } else {
            addData(data);
        }
        // Compares the size of this batch, not the total number of loaded rows. For example, with
        // a pageSize of 20, a second page of 15 ends loading.
        if (data == null || data.size() < pageSize) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * 设置带是否还有更多数据标记的分页数据
     *
     * @param data 数据体
     * @param index 页码
     * @param hasMore 是否还有更多数据
     */
    public void setPageDataWithEnd(List<KpiGroupItem> data, int index, boolean hasMore) {
        if (index == 1) {
            setList(data);
        } else {
            addData(data);
        }
        // Unlike setPageData, the caller decides when paging ends, so a short page can still allow
        // more loading.
        if (!hasMore) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * setItemLayouts
     *
     * @param layoutMap 布局
     */
    public void setItemLayouts(Map<Integer, Integer> layoutMap) {
        // Each key is an item type and each value is a layout resource, as in setItemLayout.
        for (Map.Entry<Integer, Integer> entry : layoutMap.entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener, RecyclerView recyclerView) {
        // A null listener is ignored and leaves any earlier registration in place. The
        // recyclerView parameter is not used here.
        if (loadMoreListener == null) {
            return;
        }
        this.loadMoreListener = loadMoreListener;
        this.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> parent) {
        // Supplies the module behind getLoadMoreModule, which the constructor already uses.
        return new BaseLoadMoreModule(parent);
    }

    /**
     * Kpi grid itemBean
     */
    public static class KpiGroupItem extends ItemTypeBase {
        /**
         * Section header flag. It takes priority over itemType in getItemType.
         */
        public boolean header;
        public String title;
        public List<String> values;
        /**
         * Selects a layout registered through addItemType. Header items report the section header type.
         */
        public int itemType;

        /**
         * Builds a section entry. values stays null and itemType stays 0.
         */
        public KpiGroupItem(boolean isHeader, String title) {
            this.header = isHeader;
            this.title = title;
        }

        /**
         * Builds a data row. header stays false, so getItemType returns the given itemType.
         */
        public KpiGroupItem(String title, List<String> values, int itemType) {
            this.itemType = itemType;
            this.title = title;
            this.values = values;
        }

        public static List<String> getValues(KpiGroupItem item) {
            // Static accessor that returns the raw values list, which may be null.
            return item.values;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return header ? SectionEntity.HEADER_TYPE : itemType;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }
}

package com.velrotia.app.uikit.helper;

import android.view.Gravity;

import com.velrotia.app.uikit.adapter.KpiGroupAdapter.KpiGroupItem;
import com.velrotia.app.uikit.bean.IKpiGroup;
import com.velrotia.app.uikit.views.KpiListRecyclerView;

import app.startup.OptionalListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 将 {@link KpiListRecyclerView} 与数据列表绑定
 */
public class KpiListBinder {
    private KpiListRecyclerView view;
    /**
     * This is the builder's own list, not a copy. Rows added to the builder after build show up in
     * later submit or refresh calls.
     */
    private List<KpiGroupItem> items;

    private KpiListBinder(KpiListRecyclerView view, List<KpiGroupItem> items) {
        this.view = view;
        this.items = items;
    }

    /**
     * 创建默认布局的 {@link Builder}
     *
     * @return {@link Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 创建指定布局的 {@link Builder}
     *
     * @param gravity 布局
     * @return {@link Builder}
     */
    public static Builder builder(int gravity) {
        return new Builder(gravity);
    }

    /**
     * 直接将构建完成的数据提交到 {@link KpiListRecyclerView}
     */
    public void submitList() {
        view.getAdapter().setList(items);
    }

    /**
     * 刷新指定区间的数据
     *
     * @param start    起始位置
     * @param count    计算区间范围
     */
    public void refreshRange(int start, int count) {
        view.getAdapter().setPageData(items, start, count);
    }

    /**
     * 设置指定位置数据的状态
     *
     * @param position  位置
     * @param collapsed 状态
     */
    public void setItemExpanded(int position, boolean collapsed) {
        // The flag is passed to the adapter unchanged, whatever its name.
        view.getAdapter().setPageDataWithEnd(items, position, collapsed);
    }

    /**
     * 通知数据变更
     */
    public void notifyDataChanged() {
        view.getAdapter().setNewInstance(items);
    }

    /**
     * 构建数据列表
     */
    public static class Builder {
        /**
         * Rows form one flat list: a header item, then that group's KPI rows, in the order they
         * were added.
         */
        List<KpiGroupItem> rows = new ArrayList<>();
        /**
         * Fixed at construction and applied to every data row made by addRow. Header rows do not
         * take it.
         */
        int gravity;

        /**
         * 构建 {@link Builder}
         *
         * @param gravity 布局
         */
        public Builder(int gravity) {
            this.gravity = gravity;
        }

        public Builder() {
            this(Gravity.START);
        }

        /**
         * 直接将 KPI数据 添加到列表中
         *
         * @param group KPI分组
         * @return {@link Builder}
         */
        public Builder addGroup(IKpiGroup group) {
            // A null group adds nothing. Otherwise a header with the group name comes before its
            // items.
            if (group != null) {
                rows.add(new KpiGroupItem(true, group.getGroupName()));
                addItems(group.getItemList());
            }
            return this;
        }

        /**
         * 直接将 KPI数据 添加到列表中
         *
         * @param kpis   KPI分组列表
         * @return {@link Builder}
         */
        public Builder addGroups(List<IKpiGroup> kpis) {
            // The list itself must not be null; null entries in it are skipped.
            kpis.forEach(kpiGroup -> {
                if (kpiGroup != null) {
                    rows.add(new KpiGroupItem(true, kpiGroup.getGroupName()));
                    addItems(kpiGroup.getItemList());
                }
            });
            return this;
        }

        /**
         * 添加分组头
         *
         * @param header 分组头
         * @return {@link Builder}
         */
        public Builder addHeader(String header) {
            rows.add(new KpiGroupItem(true, header));
            return this;
        }

        /**
         * 直接将 KPI数据 添加到列表中
         *
         * @param items KPI的数据列表
         * @return {@link Builder}
         */
        public Builder addItems(List<IKpiGroup.IKpiItem> items) {
            // A null list counts as empty, and addItem skips null items.
            for (IKpiGroup.IKpiItem item : OptionalListUtil.orElseEmptyList(Optional.ofNullable(items))) {
                addItem(item);
            }
            return this;
        }

        /**
         * 添加单个 KPI 项
         *
         * @param item KPI 项
         * @return {@link Builder}
         */
        public Builder addItem(IKpiGroup.IKpiItem item) {
            if (item != null) {
                addRow(item.getName(), item.getValues());
            }
            return this;
        }

        /**
         * 一次性添加一行成功，列数为当前建造器拥有的列数
         *
         * @param title  KPI 名称
         * @param values KPI 的每列值
         * @return {@link Builder}
         */
        public Builder addRow(String title, List<String> values) {
            // Values are stored as given, with no check against any column count.
            rows.add(new KpiGroupItem(title, values, gravity));
            return this;
        }

        /**
         * 生成一个 {@link KpiListBinder} 用于绑定控件
         *
         * @param view 视图
         * @return {@link KpiListBinder}
         */
        public KpiListBinder build(KpiListRecyclerView view) {
            // Calling build more than once gives binders that share this same rows list.
            return new KpiListBinder(view, rows);
        }

        /**
         * 合并建造器
         *
         * @param other 用于合并的建造器
         * @return {@link Builder}
         */
        public Builder merge(Builder other) {
            // The other builder's rows are appended in order and keep the gravity they were made
            // with. The other builder is left unchanged.
            rows.addAll(other.rows);
            return this;
        }
    }
}

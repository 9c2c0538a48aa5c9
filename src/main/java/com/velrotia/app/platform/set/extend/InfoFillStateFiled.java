/*
 * Defines the per-item UI state flags for expanded, fill-finished and updated, with
 * CommonStateFiled as a plain holder for them. The flags are independent, so setting one never
 * changes another. Nothing here derives isFillFinished from an extension's fillFinished(), so
 * callers must set it themselves.
 */
package com.velrotia.app.platform.set.extend;

import com.velrotia.app.base.bean.extend.ExtendFiled;

/**
 * 数据填充项的界面状态: 展开, 填写完成, 已更新
 */
public interface InfoFillStateFiled extends ExtendFiled {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    boolean isFillFinished();

    void setFillFinished(boolean fillFinished);

    boolean isUpdated();

    void setUpdated(boolean updated);

    /**
     * 状态的默认实现
     */
    class CommonStateFiled implements InfoFillStateFiled {
        /**
         * All three flags start false, so a new item is collapsed, unfinished and not updated.
         */
        private boolean expanded;

        private boolean fillFinished;

        private boolean updated;

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public boolean isFillFinished() {
            return fillFinished;
        }

        @Override
        public void setFillFinished(boolean fillFinished) {
            this.fillFinished = fillFinished;
        }

        @Override
        public boolean isUpdated() {
            return updated;
        }

        @Override
        public void setUpdated(boolean updated) {
            this.updated = updated;
        }
    }
}

/*
 * Declares a clickable text extension that reports its shown value, a hint for when no value
 * exists, and whether it can be clicked. CommonExtendTextClickFun stores the three as fields and
 * ties editability to clickability.
 */
package com.velrotia.app.platform.set.extend;

import com.velrotia.app.base.util.Kits;

/**
 * 可点击文本扩展功能: 显示的值, 无值时的提示, 是否可点击
 */
public interface InfoFillTextClickFun extends InfoFillExtendFun {
    /**
     * 显示的值
     *
     * @return String
     */
    String value();

    /**
     * 无值时的提示
     *
     * @return String
     */
    String hintValue();

    /**
     * 是否可点击
     *
     * @return boolean
     */
    boolean clickable();

    /**
     * 默认的可点击文本处理类
     */
    class CommonExtendTextClickFun implements InfoFillTextClickFun {
        private String value;

        /**
         * 提示为资源 key, 取值时转为显示文本
         */
        private String hintValue;

        /**
         * Starts true, so a default instance is clickable and, through editable(), editable as
         * well.
         */
        private boolean clickable = true;

        @Override
        public String value() {
            return value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Looks up the stored key through Kits.getString on every call. A null key returns null
         * with no lookup, whereas getHintValue returns the raw key unchanged.
         */
        @Override
        public String hintValue() {
            return hintValue == null ? null : Kits.getString(hintValue);
        }

        public String getHintValue() {
            return hintValue;
        }

        public void setHintValue(String hintValue) {
            this.hintValue = hintValue;
        }

        @Override
        public boolean clickable() {
            return clickable;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        @Override
        public boolean editable() {
            return clickable;
        }
    }
}

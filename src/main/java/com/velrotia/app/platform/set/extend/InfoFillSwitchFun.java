/*
 * Declares a switch extension that reports whether it is on and whether it is disabled;
 * CommonExtendSwitchFun keeps both as fields.
 */
package com.velrotia.app.platform.set.extend;

/**
 * 开关扩展功能: 开关状态及是否禁用
 */
public interface InfoFillSwitchFun extends InfoFillExtendFun {
    /**
     * 开关是否打开
     *
     * @return boolean
     */
    boolean isChecked();

    /**
     * 开关是否禁用
     *
     * @return boolean
     */
    boolean disable();

    /**
     * 默认的开关处理类
     */
    class CommonExtendSwitchFun implements InfoFillSwitchFun {
        private boolean checked;

        private boolean disable;

        @Override
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Both disable() and isDisable() read the same field, so the two always agree.
         */
        @Override
        public boolean disable() {
            return disable;
        }

        public boolean isDisable() {
            return disable;
        }

        public void setDisable(boolean disable) {
            this.disable = disable;
        }

        /**
         * Ties editing to the disabled flag, so a disabled switch is not editable; this replaces
         * the interface default of true.
         */
        @Override
        public boolean editable() {
            return !disable;
        }
    }
}

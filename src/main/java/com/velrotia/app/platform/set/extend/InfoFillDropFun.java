/*
 * Declares the drop-down choice extension together with its default single-choice class.
 */
package com.velrotia.app.platform.set.extend;

/**
 * 下拉选择扩展功能
 */
public interface InfoFillDropFun extends InfoFillChoiceFun {
    /**
     * 默认的下拉选择处理类, 单选
     */
    class CommonInfoFillDropFun extends InfoFillChoiceFun.CommonExtendChoiceFun implements InfoFillDropFun {
        /**
         * Switches the inherited choice state to single choice at construction time.
         */
        public CommonInfoFillDropFun() {
            setSingleChoice(true);
        }
    }
}

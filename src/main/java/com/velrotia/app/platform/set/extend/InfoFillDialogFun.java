package com.velrotia.app.platform.set.extend;

/**
 * 点击后弹框填写的扩展功能, 作为可点击文本查找
 */
public interface InfoFillDialogFun extends InfoFillTextClickFun {
    /**
     * 默认的弹框填写处理类
     */
    class CommonInfoFillDialogFun extends InfoFillTextClickFun.CommonExtendTextClickFun implements InfoFillDialogFun {
    }
}

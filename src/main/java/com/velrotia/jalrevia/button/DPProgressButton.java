/*
 * Extends HwProgressButton and overrides its progress methods, its idle and pause text setters,
 * and stop. Each override forwards the same arguments straight to the superclass, so this class
 * adds no state or behaviour of its own and only gives these calls a documented public face in
 * this package. Any range checks on progress values, animation handling and state changes all come
 * from HwProgressButton.
 */
package com.velrotia.jalrevia.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwprogressbutton.widget.HwProgressButton;

/**
 * 带进度的按钮
 */
public class DPProgressButton extends HwProgressButton {
    public DPProgressButton(@NonNull Context context) {
        super(context);
    }

    public DPProgressButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DPProgressButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 增加进度的对外接口
     *
     * @param prog 要增加的百分比
     */
    @Override
    public void incrementProgressBy(int prog) {
        super.incrementProgressBy(prog);
    }

    /**
     * 设置空闲状态文字
     *
     * @param txt 要展示的文字
     */
    @Override
    public void setIdleText(String txt) {
        super.setIdleText(txt);
    }

    /**
     * 设置要暂停的文字
     *
     * @param txt 要展示的文字
     */
    @Override
    public void setPauseText(String txt) {
        super.setPauseText(txt);
    }

    /**
     * 设置升级百分比
     *
     * @param procent 百分比
     */
    @Override
    public void setProgress(int procent) {
        // No clamping is done here; a value outside any expected percentage range is passed on
        // unchanged.
        super.setProgress(procent);
    }

    /**
     * 设置升级百分比
     *
     * @param procent 百分比
     * @param animate 是否需要过渡动画
     */
    @Override
    public void setProgress(int procent, boolean animate) {
        super.setProgress(procent, animate);
    }

    /**
     * 直接停止
     */
    @Override
    public void stop() {
        super.stop();
    }
}

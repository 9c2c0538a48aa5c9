/*
 * A CountDownTimer that passes each tick and the final timeout to one optional listener. When it
 * is built with a Lifecycle, it cancels itself once that lifecycle reaches ON_DESTROY.
 */
package com.velrotia.app.base.util;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * 倒计时类
 */
public class CountDownClick extends CountDownTimer {
    /**
     * Null until setOnTimeoutListener is called; both callbacks skip it while null, so earlier
     * ticks are lost.
     */
    private OnTimeoutListener mOnTimeoutListener;

    public CountDownClick(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDownClick(@NonNull Lifecycle lifecycle, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Cancelling stops any further onTick and onFinish calls after the owner is
                // destroyed.
                cancel();
            }
        });
    }

    @Override
    public void onFinish() {
        if (mOnTimeoutListener != null) {
            mOnTimeoutListener.onTimeOut();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mOnTimeoutListener != null) {
            mOnTimeoutListener.onTick(millisUntilFinished);
        }
    }

    /**
     * 设置倒计时完成的监听
     *
     * @param onTimeoutListener onTimeoutListener
     */
    public void setOnTimeoutListener(OnTimeoutListener onTimeoutListener) {
        mOnTimeoutListener = onTimeoutListener;
    }

    /**
     * onTick has an empty default, so implementers need only onTimeOut.
     */
    public interface OnTimeoutListener {
        /**
         * 倒计时完成回调
         */
        void onTimeOut();

        /**
         * 倒计时每次间隔回调
         */
        default void onTick(long l) {
        }
    }
}

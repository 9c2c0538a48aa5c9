/*
 * Builds a verification-code input with a "get code" text button that starts a 60-second
 * countdown. Clicks on the button reach obtainClickListener only while no countdown is running,
 * that is while countdownDisposable is null or disposed. The countdown runs on an RxJava interval
 * observed on the main thread. Each tick rewrites the button text, and completion restores the
 * "again" label and recomputes the enabled look. The enabled state is shown only through the
 * button's alpha, combined with an optional ButtonEnableCondition. Detaching the view disposes any
 * running countdown.
 */
package com.velrotia.app.uikit.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.uikit.databinding.VerifyCodeEditBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.huawei.uikit.hwedittext.widget.HwEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 获取验证码的输入区域组件
 */
public class DpVerifyCodeEditView extends ConstraintLayout {
    public VerifyCodeEditBinding binding;
    public OnClickListener       obtainClickListener;
    /**
     * Non-null and not disposed exactly while a countdown is running; isCountingDown and the click
     * gate read it.
     */
    public Disposable                   countdownDisposable;

    /**
     * "获取验证码"按钮的可用状态监听
     */
    public ButtonEnableCondition buttonEnableCondition;

    public DpVerifyCodeEditView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DpVerifyCodeEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpVerifyCodeEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DpVerifyCodeEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.uikit_widget_verify_code_edit_view, this, true);
        // No condition can be registered yet at this point, so the button starts at alpha 0.4.
        setButtonEnabled(false);
        binding.hintText.setOnClickListener(this::onObtainClicked);
    }

    private void onObtainClicked(View view) {
        // During a countdown, clicks are dropped here regardless of the button's alpha.
        if (obtainClickListener != null && !isCountingDown()) {
            obtainClickListener.onClick(view);
        }
    }

    /**
     * 添加文字输入框的文字监听器
     *
     * @param watcher 监听器
     */
    public void addVerifyCodeWatcher(TextWatcher watcher) {
        binding.codeInput.addTextChangedListener(watcher);
    }

    /**
     * 从文字输入框中获取验证码文字内容
     *
     * @return 验证码文字内容
     */
    public String getVerifyCode() {
        return binding.codeInput.getText().toString();
    }

    /**
     * 获取文字输入框组件
     *
     * @return 验证码输入框
     */
    public HwEditText getVerifyCodeEt() {
        return binding.codeInput;
    }

    /**
     * 设置"获取验证码"点击事件监听
     *
     * @param listener listener
     */
    public void setOnObtainClickListener(OnClickListener listener) {
        this.obtainClickListener = listener;
    }

    /**
     * 设置"获取验证码"按钮的文字大小
     *
     * @param sp       单位sp
     * @param fontSize 转为sp格式
     */
    public void setObtainButtonTextSize(int sp, int fontSize) {
        // The first argument is the TypedValue unit and the second the size; the method also
        // forces a sans-serif-medium typeface, replacing one set earlier by
        // setObtainButtonTypeface.
        binding.hintText.setTextSize(sp, fontSize);
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        binding.hintText.setTypeface(typeface);
    }

    /**
     * 是否正在倒计时
     */
    public boolean isCountingDown() {
        return countdownDisposable != null && !countdownDisposable.isDisposed();
    }

    /**
     * 启动倒计时
     */
    public void startCountdown() {
        int duration = 60;
        setButtonEnabled(false);
        // Emits ticks 0 to 59, the first immediately and then one per second, and completes right
        // after tick 59; subscribing on io and observing on the main thread keeps the text updates
        // on the UI thread.
        countdownDisposable = Observable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateCountdown(duration, tick),
                        DpVerifyCodeEditView::ignoreCountdownError,
                        this::onCountdownFinished);

    }

    public static void ignoreCountdownError(Throwable throwable) {

    }

    /**
     * Runs on completion: shows the plain "again" label and re-enables the button, still subject
     * to buttonEnableCondition.
     */
    public final void onCountdownFinished() throws Throwable {
        binding.hintText.setText(R.string.uikit_widget_get_verify_code_again);
        setButtonEnabled(true);
    }

    public final void updateCountdown(int duration, Long second) throws Throwable {
        // Trace: tick 0 gives remain 60 and text "... (60)"; tick 59 gives "... (1)".
        long remain = duration - second;
        String text = Kits.getString(R.string.uikit_widget_get_verify_code_again) + " (" + remain + ")";
        binding.hintText.setText(text);
    }

    /**
     * 设置"获取验证码"的可用状态监听器
     *
     * @param condition condition
     */
    public void setButtonEnableListener(ButtonEnableCondition condition) {
        this.buttonEnableCondition = condition;
    }

    /**
     * 设置"获取验证码"按钮的可用状态
     *
     * @param enableCondition 字符串验证结果
     */
    public void setButtonEnabledWhenIdle(boolean enableCondition) {
        // While counting down, enable requests are ignored, so input validation cannot brighten
        // the button mid-countdown.
        if (isCountingDown()) {
            return;
        }
        setButtonEnabled(enableCondition);
    }

    public static void ignoreTickError(Throwable throwable) throws Throwable {

    }

    private void setButtonEnabled(boolean enabled) {
        if (buttonEnableCondition != null) {
            // ANDing with the condition means a registered condition can only veto enabling, never
            // force it; for example requested true with canEnable false gives alpha 0.4.
            enabled &= buttonEnableCondition.canEnable();
        }
        float alpha = enabled ? 1.f : 0.4f;
        binding.hintText.setAlpha(alpha);
    }

    /**
     * 设置获取验证码按钮的Typeface
     *
     * @param typeface 视图的Typeface
     */
    public void setObtainButtonTypeface(Typeface typeface) {
        binding.hintText.setTypeface(typeface);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops tick and completion callbacks from touching the binding after
        // the view leaves the window.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 按钮是否可用的条件判断
     */
    public interface ButtonEnableCondition {
        /**
         * 是否可用
         *
         * @return true 可用 false 不可用
         */
        boolean canEnable();
    }
}

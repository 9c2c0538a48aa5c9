/*
 * Builds a general-purpose dialog fragment that fills an inflated layout with a title, a message,
 * optional extra message content, an optional list, an optional text field with a visibility
 * toggle, and a left (cancel) and right (confirm) button. Settings live in public fields, usually
 * copied from a Builder by applyTo. They must be in place before initView runs, because initView
 * reads them once to configure the views and onStart reads gravity and dimAmount to size the
 * window. Text typed into the field is stored in callbackData and decides whether the right button
 * is enabled, and a countdown can hold that button disabled for a set number of seconds.
 */
package com.velrotia.app.uikit.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.monitor.model.ConfirmCallback;
import app.monitor.model.ValueConfirmCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import disposable.CompositeLifecycleDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 通用弹窗
 */
public class CommonDialog2 extends BaseDialogFragment2 {
    /**
     * Sentinel returned by getMsgLayoutId when no extra message content should be inflated.
     */
    public static final int NO_LAYOUT = -1;

    /**
     * Used by applyWindowLayout whenever dimAmount is zero or negative.
     */
    public static final float DEFAULT_DIM_AMOUNT = 0.2f;

    /**
     * Returned from getLayoutId. initView tolerates a missing message view, text field and toggle
     * icon, but the title view must exist whenever title is non-empty, and both buttons must
     * always exist.
     */
    public final int layoutId;

    public CharSequence message;

    public CharSequence title;

    public CharSequence leftButtonText;

    public CharSequence rightButtonText;

    /**
     * Called on confirm only when useSecondCallback is false.
     */
    public ConfirmCallback confirmListener;

    /**
     * Called on confirm with callbackData only when useSecondCallback is true.
     */
    public ValueConfirmCallback listener;

    /**
     * Fallback cancel callback, used only when cancelListener is null.
     */
    public CancelCallBack baseListener;

    /**
     * Takes precedence over baseListener; at most one of the two is called per cancel click.
     */
    public CancelCallBack cancelListener;

    /**
     * When false, a confirm click leaves the dialog open and only fires the callback.
     */
    public boolean dismissOnConfirm = true;

    public boolean msgCentered;

    public boolean hideLeftButton;

    /**
     * When true, hideButtonBar hides both buttons and the divider after setupButtons has
     * configured them.
     */
    public boolean hideButtons = false;

    /**
     * When non-null, setupList shows it in a single-column list, and the layout must then contain
     * the list view.
     */
    public RecyclerView.Adapter<?> listAdapter;

    /**
     * Applied to the dialog in initView; when true, initListener also makes the dialog cancelable.
     */
    public boolean cancelableOnTouchOutside = false;

    /**
     * Zero keeps the layout's color; it is applied only when the left button is shown.
     */
    public int leftButtonColor;

    /**
     * Zero keeps the layout's color; setupButtons applies it only in the branch where the left
     * button is shown, so hiding the left button also leaves this color unused.
     */
    public int rightButtonColor;

    public boolean titleBold = false;

    public boolean buttonBold = false;

    public boolean messageBold = false;

    /**
     * Selects which confirm callback fires: true calls listener with callbackData, false calls
     * confirmListener.
     */
    public boolean useSecondCallback;

    /**
     * Window gravity applied in onStart; a Builder overwrites it with its own gravity, which
     * starts at 0.
     */
    public int gravity = Gravity.CENTER;

    public int titleGravity = Gravity.CENTER_VERTICAL;

    /**
     * True shows the field's text as visible-password input and false masks it;
     * togglePasswordVisible flips it.
     */
    public boolean passwordMode = false;

    /**
     * Set by setupButtons so the text watcher can enable or disable it as the text changes.
     */
    public Button rightButton;

    /**
     * Initial enabled state of the right button, later rewritten by the text watcher to whether
     * the field holds non-empty text.
     */
    public boolean confirmEnabled = true;

    /**
     * Zero or negative falls back to DEFAULT_DIM_AMOUNT, and only in the UX2 theme, where
     * applyWindowLayout runs.
     */
    public float dimAmount = DEFAULT_DIM_AMOUNT;

    /**
     * Value handed to listener on confirm; the text watcher stores the field's text here, so it
     * holds a String once typing starts.
     */
    public Object callbackData;

    /**
     * Seconds the right button stays disabled after setup; zero or negative starts no countdown.
     */
    public int countdownSeconds;

    /**
     * Created lazily by startCountdown from the fragment's lifecycle.
     */
    public CompositeLifecycleDisposable countdownHelper;

    @ColorInt
    public int msgTextColor;

    /**
     * When non-null, applied to every TextView in the dialog, buttons and text field included.
     */
    @Nullable public Typeface typeface;

    /**
     * Empty message with the standard layout.
     */
    public CommonDialog2() {
        this("");
    }

    public CommonDialog2(CharSequence message) {
        this(message, R.layout.dialog_common);
    }

    /**
     * Message plus right button text, with the standard layout.
     */
    public CommonDialog2(CharSequence message, CharSequence rightButtonText) {
        this(message, R.layout.dialog_common);
        this.rightButtonText = rightButtonText;
    }

    /**
     * layoutId is final, so the layout cannot change after construction.
     */
    public CommonDialog2(CharSequence message, int layoutId) {
        this.message = message;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Subclasses return a layout ID here to have it inflated into the message container;
     * onMsgLayoutInflated is then called with the new view.
     */
    public int getMsgLayoutId() {
        return NO_LAYOUT;
    }

    public CharSequence getMessage() {
        return message;
    }

    public ConfirmCallback getConfirmListener() {
        return confirmListener;
    }

    public ValueConfirmCallback getListener() {
        return listener;
    }

    @Override
    public void initView(View view) {
        // map is used instead of ifPresent so the static helper, which returns a value, is applied
        // when both the dialog and its window exist.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(CommonDialog2::applyTransparentBackground);
        Optional.ofNullable(getDialog()).ifPresent(this::applyCancelOnTouchOutside);
        TextView tvTitle = view.findViewById(R.id.dialog_common_title_tv);
        TextView tvMessage = view.findViewById(R.id.dialog_common_msg_tv);
        EditText editText = view.findViewById(R.id.dialog_common_edit);
        ImageView iv = view.findViewById(R.id.dialog_common_iv);
        LinearLayout layout = view.findViewById(R.id.dialog_common_layout);
        LinearLayout msgLayout = view.findViewById(R.id.dialog_common_msg_layout);
        final int msgLayoutId = getMsgLayoutId();
        // Both the container and a real layout ID are needed; inflating with a null root means
        // layout params from the content's XML root are not applied.
        if (msgLayout != null && msgLayoutId != NO_LAYOUT) {
            final View content = LayoutInflater.from(getContext()).inflate(msgLayoutId, null);
            msgLayout.addView(content);
            onMsgLayoutInflated(content);
        }
        if (tvMessage != null) {
            // LinkMovementMethod makes clickable spans in the message respond to taps.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // A null or empty message hides the message view entirely instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }

            if (msgCentered) {
                tvMessage.setGravity(Gravity.CENTER);
            }

            if (messageBold) {
                // Fake bold: filling and stroking the glyphs with a 0.7 px stroke thickens them
                // without a bold font, and it also works on spanned text.
                tvMessage.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                tvMessage.getPaint().setStrokeWidth(0.7f);
            }
        }
        // With an empty title the title view keeps its state from the layout; otherwise it is made
        // visible.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setGravity(titleGravity);
            tvTitle.setVisibility(View.VISIBLE);
            if (titleBold) {
                tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                tvTitle.getPaint().setStrokeWidth(0.7f);
            }
        }
        // applyTypefaceToTexts runs last so it reaches every text view, including content inflated
        // into the message container above.
        bindEyeToggle(iv, layout, editText);
        setupButtons(view);
        setupList(view);
        setupEditText(editText);
        applyMsgTextColor(view);
        applyTypefaceToTexts(view);
    }

    private void applyCancelOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    /**
     * Dismisses before calling back, so the callback runs while the dialog is already closing.
     */
    public final void onCancelClicked(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.cancelCallBack();
        } else if (baseListener != null) {
            baseListener.cancelCallBack();
        }
    }

    /**
     * The callback fires whether or not the dialog is dismissed first.
     */
    private void onConfirmClicked(View view) {
        if (dismissOnConfirm) {
            dismiss();
        }
        if (useSecondCallback) {
            if (listener != null) {
                listener.onValueConfirm(callbackData);
            }
        } else {
            if (confirmListener != null) {
                confirmListener.confirmCallBack();
            }
        }
    }

    /**
     * Runs at the end of setupButtons, so it overrides any visibility set there; the divider and
     * both buttons must exist in the layout when hideButtons is true.
     */
    public final void hideButtonBar(View view) {
        if (this.hideButtons) {
            View divider = view.findViewById(R.id.dialog_common_divider);
            View left = view.findViewById(R.id.dialog_common_left_btn);
            View right = view.findViewById(R.id.dialog_common_right_btn);
            divider.setVisibility(View.GONE);
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
    }

    public final void applyMsgTextColor(View view) {
        final TextView msgTv = view.findViewById(R.id.dialog_common_msg_tv);
        // Skips when the view is missing or the color is 0 (Color.TRANSPARENT).
        if (msgTv != null && msgTextColor != Color.TRANSPARENT) {
            msgTv.setTextColor(msgTextColor);
        }
    }

    /**
     * Used only in the UX2 theme: the window takes the full screen width, and 16dp decor padding
     * on the left, right and bottom keeps the content off the edges, with the top left at 0.
     */
    public final void applyWindowLayout(Window window, WindowManager.LayoutParams layoutParams) {
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Example: the Builder's dimAmount defaults to 0, so an unset builder yields 0.2 here,
        // while 0.5 is used as is.
        layoutParams.dimAmount = dimAmount > 0 ? dimAmount : DEFAULT_DIM_AMOUNT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final int padding = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        window.getDecorView().setPadding(padding, 0, padding, getResources().getDimensionPixelSize(R.dimen.common_size_16dp));
    }

    /**
     * Resolves themeVersionCode from the activity's theme and compares its raw data with
     * theme_version_code_2; requireActivity means the fragment must be attached.
     */
    private boolean isThemeUx2() {
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(R.attr.themeVersionCode, typedValue, true);
        return typedValue.data == getResources().getInteger(R.integer.theme_version_code_2);
    }

    /**
     * Returns a value only so it can be passed to Optional.map in initView.
     */
    public static Boolean applyTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }

    public final void setupEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        // Both branches keep TYPE_CLASS_TEXT; only the variation changes between visible and
        // masked password.
        if (passwordMode) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // afterTextChanged is the only callback that acts; the other two are required by the
        // interface.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CommonDialog2.this.callbackData = s.toString();
                // Example: typing "a" sets callbackData to "a" and enables the right button;
                // deleting back to "" disables it again.
                CommonDialog2.this.confirmEnabled = !StringUtils.isEmptySting(s.toString());
                if (rightButton != null) {
                    rightButton.setEnabled(confirmEnabled);
                }
            }
        });
    }

    public final void setupList(View view) {
        if (listAdapter == null) {
            return;
        }
        final RecyclerView list = view.findViewById(R.id.dialog_common_list);
        // A grid with span count 1 lays the items out in one column.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        list.setAdapter(listAdapter);
    }

    public final void setupButtons(View view) {
        final Button leftButton = view.findViewById(R.id.dialog_common_left_btn);
        // Both buttons must exist in the layout; the left one is configured only when not hidden.
        rightButton = view.findViewById(R.id.dialog_common_right_btn);

        if (hideLeftButton) {
            leftButton.setVisibility(View.GONE);
            View divider = view.findViewById(R.id.dialog_common_divider);
            divider.setVisibility(View.GONE);
        } else {
            if (leftButtonColor != 0) {
                leftButton.setTextColor(leftButtonColor);
            }
            if (!TextUtils.isEmpty(leftButtonText)) {
                leftButton.setText(leftButtonText);
            }
            if (rightButtonColor != 0) {
                rightButton.setTextColor(rightButtonColor);
            }
        }
        // callbackData is cast to String here, so it must be null or a String when the buttons are
        // set up. The right button starts enabled if confirmEnabled is true or callbackData
        // already holds non-empty text; a countdown started below disables it until it ends.
        rightButton.setEnabled(confirmEnabled || (callbackData != null && !StringUtils.isEmptySting((String) callbackData)));
        // The countdown starts only when rightButtonText is non-empty, because its labels are
        // built from the text set here.
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
            startCountdown(countdownSeconds, rightButton);
        }

        // Same 0.7 px fake bold as the title and message.
        if (buttonBold) {
            leftButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            leftButton.getPaint().setStrokeWidth(0.7f);
            rightButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            rightButton.getPaint().setStrokeWidth(0.7f);
        }

        bindButtonClicks(leftButton, rightButton);
        hideButtonBar(view);
    }

    /**
     * Subclasses may override this to wire clicks differently; it runs before hideButtonBar.
     */
    public void bindButtonClicks(Button leftButton, Button rightButton) {
        leftButton.setOnClickListener(this::onCancelClicked);
        rightButton.setOnClickListener(this::onConfirmClicked);
    }

    public final void bindEyeToggle(ImageView iv, LinearLayout layout, EditText editText) {
        // The toggle is optional: without the icon or its clickable container nothing is bound,
        // and editText must exist whenever both do.
        if (iv == null || layout == null) {
            return;
        }
        layout.setOnClickListener(v -> togglePasswordVisible(iv, editText, v));
    }

    /**
     * Example: starting masked (passwordMode false), one tap sets passwordMode true, shows the
     * opened-eye icon and switches to visible-password input.
     */
    public final void togglePasswordVisible(ImageView iv, EditText editText, View v) {
        passwordMode = !passwordMode;
        iv.setImageResource(passwordMode ? R.drawable.theme_ic_black_eye_opened : R.drawable.theme_ic_black_eye_closed);
        if (passwordMode) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor at the end of the text after the input type change.
        editText.setSelection(editText.getText().length());
    }

    public final void applyTypefaceToTexts(View view) {
        if (typeface == null) {
            return;
        }
        // The root view must be a ViewGroup for this cast.
        for (TextView tv : findTextViews((ViewGroup) view)) {
            tv.setTypeface(typeface);
        }
    }

    public final void startCountdown(int countdownSeconds, Button btn) {
        // The helper is created before the early return, so it exists after the first call even
        // when no countdown runs.
        if (countdownHelper == null) {
            countdownHelper = new CompositeLifecycleDisposable(getLifecycle());
        }
        if (btn == null || countdownSeconds <= 0) {
            return;
        }
        // The button stays disabled for the whole countdown and is re-enabled by resetButtonText.
        btn.setEnabled(false);
        // intervalRange emits countdownSeconds + 1 ticks from 0, the first with no delay. Example
        // with 3 seconds and text "OK": "OK(3s)", "OK(2s)", "OK(1s)", "OK(0s)", then "OK" again.
        // The stream is passed through countdownHelper.createDisposable, keyed by the button's
        // hash code.
        final CharSequence originText = btn.getText();
        // Ticks once per second; the original text is restored when the countdown ends.
        Observable.intervalRange(0L, countdownSeconds + 1, 0L, 1L, TimeUnit.SECONDS)
                .compose(countdownHelper.createDisposable(String.valueOf(btn.hashCode())))
                .map(BaseResponse::new)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> resetButtonText(btn, originText))
                .subscribe(new BaseObserver<>((IObserverCallBack<Long>) response ->
                        updateCountdownText(originText, countdownSeconds, btn, response)));
    }

    /**
     * Declared to throw Throwable to match RxJava's Action so it can be used in doOnTerminate,
     * which runs on completion or error.
     */
    public static void resetButtonText(Button button, CharSequence originText) throws Throwable {
        button.setText(originText);
        button.setEnabled(true);
    }

    /**
     * response.getData() must be the Long tick that startCountdown wrapped in BaseResponse; for
     * example, tick 1 of 3 with "OK" gives "OK(2s)".
     */
    public static void updateCountdownText(CharSequence text, int countdownSeconds, Button btn, BaseResponse response) {
        String rightBtnText = text + "(" + (countdownSeconds - ((Long) response.getData())) + "s)";
        btn.setText(rightBtnText);
    }

    /**
     * Depth-first: each TextView, including Buttons and EditTexts, is collected, and each
     * ViewGroup's children are searched recursively, so the list follows child order.
     */
    public final List<TextView> findTextViews(ViewGroup view) {
        final List<TextView> views = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                views.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                views.addAll(findTextViews((ViewGroup) child));
            }
        }
        return views;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; setAttributes is called last so the changed params take effect.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .ifPresent(window -> {
                    final WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = gravity;
                    // Only the UX2 theme gets full width, dim and padding; otherwise the window
                    // keeps its own width.
                    if (isThemeUx2()) {
                        applyWindowLayout(window, layoutParams);
                    }
                    window.setAttributes(layoutParams);
                });
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        // Only turns cancelable on; when false, whatever the base class set is kept.
        if (this.cancelableOnTouchOutside) {
            setCancelable(true);
        }
    }

    /**
     * Empty hook, called once with the view inflated from getMsgLayoutId.
     */
    public void onMsgLayoutInflated(View compositeMsgView) {
    }

    public void setButtonBold(boolean buttonBold) {
        this.buttonBold = buttonBold;
    }

    public void setMessageBold(boolean messageBold) {
        this.messageBold = messageBold;
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelCallBack cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setListener(ValueConfirmCallback listener) {
        this.listener = listener;
    }

    public void setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
    }

    /**
     * Collects settings in its own fields; each build method creates a new dialog and copies them
     * over with applyTo, so one builder can produce several dialogs.
     */
    public static class Builder {
        public CharSequence message;

        public CharSequence title;

        public CharSequence leftButtonText;

        public CharSequence rightButtonText;

        public CancelCallBack baseListener;

        public ConfirmCallback confirmListener;

        public ValueConfirmCallback listener;

        public CancelCallBack cancelListener;

        public boolean dismissOnConfirm = true;

        public boolean msgCentered;

        public boolean hideButtons;

        public RecyclerView.Adapter<?> listAdapter;

        public boolean cancelableOnTouchOutside;

        public int leftButtonColor;

        public boolean useSecondCallback;

        /**
         * Starts at 0, unlike the dialog's CENTER, and applyTo copies it whatever its value.
         */
        public int gravity;

        public int titleGravity = Gravity.CENTER_VERTICAL;

        public int countdownSeconds;

        @ColorInt
        public int msgTextColor;

        @Nullable
        public Typeface typeface;

        public int rightButtonColor;

        public boolean hideLeftButton;

        public boolean confirmEnabled = true;

        /**
         * Starts at 0, which applyWindowLayout replaces with DEFAULT_DIM_AMOUNT.
         */
        public float dimAmount;

        /**
         * Standard build with a chosen layout and no UX2 defaults.
         */
        public CommonDialog2 buildWithLayout(int layoutId) {
            return applyTo(new CommonDialog2(this.message, layoutId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDismissOnConfirm(boolean dismissOnConfirm) {
            this.dismissOnConfirm = dismissOnConfirm;
            return this;
        }

        public Builder setMsgCentered(boolean msgCentered) {
            this.msgCentered = msgCentered;
            return this;
        }

        public Builder setHideLeftButton(boolean hideLeftButton) {
            this.hideLeftButton = hideLeftButton;
            return this;
        }

        public Builder setHideButtons(boolean hideButtons) {
            this.hideButtons = hideButtons;
            return this;
        }

        public Builder setLeftButtonColor(int leftButtonColor) {
            this.leftButtonColor = leftButtonColor;
            return this;
        }

        public Builder setUseSecondCallback(boolean useSecondCallback) {
            this.useSecondCallback = useSecondCallback;
            return this;
        }

        /**
         * Colors the whole string with the theme attribute's color and stores it as right or left
         * button text; a null context or empty message leaves the builder unchanged.
         */
        public Builder setColoredText(Context context, String message, @AttrRes final int attrId, boolean isRightButton) {
            if (context != null && !TextUtils.isEmpty(message)) {
                final SpannableString spannableString = new SpannableString(message);
                spannableString.setSpan(new ForegroundColorSpan(Kits.getAttarColor(context, attrId)), 0,
                        message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isRightButton) {
                    rightButtonText = spannableString;
                } else {
                    leftButtonText = spannableString;
                }
            }
            return this;
        }

        public Builder setErrorText(Context context, String message) {
            // Right button text in the theme's error color.
            return setColoredText(context, message, R.attr.themeColorError, true);
        }

        public Builder setListener(ValueConfirmCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setMsgTextColor(@ColorInt int msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        public Builder setConfirmListener(ConfirmCallback listener) {
            confirmListener = listener;
            return this;
        }

        /**
         * Uses the standard layout; title gravity stays as set, with no UX2 defaults.
         */
        public CommonDialog2 build() {
            return applyTo(new CommonDialog2(this.message));
        }

        /**
         * Returns the same instance that was shown, so callers can keep it to dismiss later.
         */
        public CommonDialog2 show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
            final CommonDialog2 dialog = build();
            dialog.show(fragmentManager, tag);
            return dialog;
        }

        public Builder setCountdownSeconds(int countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
            return this;
        }

        public Builder setBaseListener(CancelCallBack baseListener) {
            this.baseListener = baseListener;
            return this;
        }

        public Builder setCancelListener(CancelCallBack cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButtonText(CharSequence leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonText(CharSequence rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextAndLeftHidden(CharSequence rightButtonText, boolean hideLeftButton) {
            this.rightButtonText = rightButtonText;
            this.hideLeftButton = hideLeftButton;
            return this;
        }

        public Builder setTypeface(@NonNull Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setLeftButtonHidden(boolean hideLeftButton) {
            this.hideLeftButton = hideLeftButton;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        /**
         * Copies only the fields listed here: the bold flags, passwordMode and callbackData are
         * not on the builder and keep the dialog's own values, and the builder's message
         * overwrites whatever the constructor set.
         */
        public CommonDialog2 applyTo(@NonNull CommonDialog2 instance) {
            instance.message = this.message;
            instance.title = this.title;
            instance.leftButtonText = this.leftButtonText;
            instance.rightButtonText = this.rightButtonText;
            instance.hideLeftButton = this.hideLeftButton;
            instance.baseListener = this.baseListener;
            instance.confirmListener = this.confirmListener;
            instance.listener = this.listener;
            instance.cancelListener = this.cancelListener;
            instance.gravity = this.gravity;
            instance.titleGravity = this.titleGravity;
            instance.countdownSeconds = this.countdownSeconds;
            instance.hideButtons = this.hideButtons;
            instance.msgCentered = this.msgCentered;
            instance.listAdapter = this.listAdapter;
            instance.cancelableOnTouchOutside = this.cancelableOnTouchOutside;
            instance.dismissOnConfirm = this.dismissOnConfirm;
            instance.useSecondCallback = this.useSecondCallback;
            instance.leftButtonColor = this.leftButtonColor;
            instance.dimAmount = this.dimAmount;
            instance.confirmEnabled = this.confirmEnabled;
            instance.msgTextColor = this.msgTextColor;
            instance.typeface = this.typeface;
            instance.rightButtonColor = this.rightButtonColor;
            return instance;
        }

        public final CommonDialog2 applyUx2DefaultsTo(@NonNull CommonDialog2 instance) {
            // This changes the builder itself, so later builds from the same builder also get
            // start-aligned titles.
            this.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            return this.applyTo(instance);
        }

        /**
         * Creates a {@link CommonDialog2} for list dialogs with the title gravity set to start.
         *
         * @param adapter A {@link RecyclerView.Adapter} instance that bridges a {@link RecyclerView}
         * to data.
         * @return A new {@link CommonDialog2} built with the provided list adapter.
         */
        public CommonDialog2 buildListDialog(RecyclerView.Adapter<?> adapter) {
            this.setListAdapter(adapter);
            // The empty message passed here is replaced by applyTo with this builder's message.
            return this.applyUx2DefaultsTo(new CommonDialog2("", R.layout.uikit_common_dialog_ux2_list));
        }

        /**
         * Creates a {@link CommonDialog2} for message dialogs with the title gravity set to start.
         *
         * @return A new {@link CommonDialog2} built with message layout.
         */
        public CommonDialog2 buildMsgDialog() {
            return this.applyUx2DefaultsTo(new CommonDialog2(message, R.layout.uikit_common_dialog_ux2_msg));
        }

        /**
         * Creates a {@link CommonDialog2} with non-normal layout.
         * All default configurations here follow the UX2 defaults.
         *
         * @param layoutId The layout you want to use.
         * @return A new {@link CommonDialog2} built with your layout.
         */
        public CommonDialog2 buildWithLayoutDefaults(int layoutId) {
            return this.applyUx2DefaultsTo(new CommonDialog2(this.message, layoutId));
        }

        /**
         * Creates a {@link CommonDialog2} with a second challenge view. The confirm button starts
         * disabled.
         *
         * @return A new {@link CommonDialog2} built with the second challenge layout.
         */
        public CommonDialog2 buildSecondChallenge() {
            // Stays false on the builder for later builds too; the dialog's text watcher enables
            // the button once text is typed.
            this.confirmEnabled = false;
            return this.applyUx2DefaultsTo(new CommonDialog2(this.message,
                    R.layout.uikit_common_dialog_ux2_second_challenge));
        }

        /**
         * Configure the dim amount of dialog.
         *
         * @param dimAmount A value from 0 to 1, where 0 is a fully transparent background and 1 is
         * a fully opaque background.
         * @return This builder.
         */
        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Applies the UX2 defaults and this builder's configuration to the given dialog.
         *
         * @param view The dialog to configure.
         * @return The configured {@link CommonDialog2}.
         */
        public CommonDialog2 buildUx2(@NonNull CommonDialog2 view) {
            return this.applyUx2DefaultsTo(view);
        }

        /**
         * Builds the message dialog with the UX2 defaults, as an {@link ExtendedBuilder} is built.
         */
        public CommonDialog2 buildExtended() {
            // Uses the standard layout from the one-argument constructor.
            return buildUx2(new CommonDialog2(this.message));
        }

        public Builder setRightButtonColor(@ColorInt int color) {
            this.rightButtonColor = color;
            return this;
        }

        /**
         * Returns nothing, so it cannot be chained like the other setters.
         */
        public final void setListAdapter(RecyclerView.Adapter<?> listAdapter) {
            this.listAdapter = listAdapter;
        }
    }

    /**
     * A builder whose dialogs take the UX2 defaults: a page that returns it from its dialog factory
     * builds with {@link Builder#buildExtended()}.
     */
    public static class ExtendedBuilder extends Builder {
    }

    public static class BottomBuilder extends Builder {
        public BottomBuilder() {
            // Bottom-anchored and horizontally centered; onStart applies this gravity to the
            // window.
            this.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }
}

/*
 * Builds a composite text field from an inflated binding. It holds a left label, the EditText,
 * right-side clear, toggle and text views, and one tip line used for both errors and descriptions.
 * During initView, XML attributes choose the background style, the placeholder and password mode.
 * A text watcher and a window-wide focus listener both call updateIconVisibility, so the clear
 * icon follows focus, content and the clearable flag. For password fields, touches on an obscured
 * window post a warning toast, and each press uses reflection to turn off the text selection
 * controller. The tip text's tag records whether an error is showing, which blocks focus-driven
 * border changes.
 */
package com.velrotia.jalrevia.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.jalrevia.R;

import app.databinding.EditTextBinding;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;

import app.log.AppLogger;

import app.edittext.style.EditTextStyle;
import app.monitor.model.SelectionActionCallback;

import app.toast.ToastUtil;

/**
 * 自定义 EditText 组件
 */
public class DPEditText extends FrameLayout implements OnTouchListener, ViewTreeObserver.OnGlobalFocusChangeListener {
    public EditTextBinding binding;
    /**
     * The chosen background style; setError and applyDefaultBackground read its drawables, and
     * only LINEAR switches the border with focus.
     */
    public EditTextStyle bgStyle = EditTextStyle.BUBBLE;
    /**
     * False by default, so the clear icon stays hidden until setClearable(true) is called.
     */
    public boolean clearable;

    /**
     * 提示弹出延时
     */
    public static final int TOOLTIP_DELAY_MS = 50;

    public DPEditText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }


    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   控件样式集合
     */
    public DPEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    控件样式集合
     * @param defStyle 控件默认样式
     */
    public DPEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 获取控件binding
     *
     * @return binding
     */
    public EditTextBinding getBinding() {
        return binding;
    }

    /**
     * 获取输入框，用来设置输入字符和获取输入字符
     *
     * @return 输入框
     */
    public EditText getEditText() {
        return binding.middleInclude.editText;
    }

    /**
     * 获取输入框的值
     *
     * @return 输入框的值
     */
    public String getTextValue() {
        return getEditText().getText().toString();
    }

    /**
     * 设置是否可以清理文本
     *
     * @param clearable 是否可以清理文本
     * @return EditText本身
     */
    public DPEditText setClearable(boolean clearable) {
        // Only stores the flag; the icon is recalculated at the next text or focus change, not
        // here.
        this.clearable = clearable;
        return this;
    }

    /**
     * 构造方法的基本初始化
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        // Attaches the inflated layout to this FrameLayout; every other member reads views through
        // this binding, so it must be created before them.
        binding = EditTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // 输入框增加TextWatcher，控制清理输入内容按钮显示状态
        binding.middleInclude.editText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs on every edit, including the empty string set by clearText, so the clear
                // icon hides once the text is gone.
                refreshState(DPEditText.this);
            }
        });
        // 设置清空图标点击
        binding.rightInclude.clearIcon.setOnClickListener(this::clearText);
        // 获取控件xml注入的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPEditText);
        // 设置背景的样式
        if (typedArray.hasValue(R.styleable.DPEditText_dp_bg_style)) {
            int attrIndex = typedArray.getInt(R.styleable.DPEditText_dp_bg_style, 0);
            // The XML integer is used as an index into EditTextStyle.values(), so the attribute's
            // values must match the enum's declaration order.
            setBgStyle(EditTextStyle.values()[attrIndex]);
        }
        String placeHolderValue = typedArray.getString(R.styleable.DPEditText_dp_placeholder);
        if (placeHolderValue != null) {
            binding.middleInclude.editText.setHint(placeHolderValue);
        }
        boolean isPassword = typedArray.getBoolean(R.styleable.DPEditText_dp_is_password, false);
        if (typedArray.hasValue(R.styleable.DPEditText_dp_is_password) && isPassword) {
            enablePasswordToggle();
        }
        typedArray.recycle();
        // onTouch is attached for every input type but acts only on password fields.
        getEditText().setOnTouchListener(this);
    }

    /**
     * 切换输入框密文/明文显示
     *
     * @param view 点击的图标
     */
    public final void togglePasswordVisibility(View view) {
        // 当前为明文图标时切换为密文显示，否则切换为明文显示
        if ((Integer) binding.rightInclude.endIcon.getTag() == R.drawable.dp_password_visible) {
            // This branch runs when the tag holds the visible icon, set by a previous toggle.
            // enablePasswordToggle seeds the tag with the invisible icon, so the first click takes
            // the else branch and reveals the text.
            binding.rightInclude.endIcon.setImageResource(R.drawable.dp_password_invisible);
            binding.rightInclude.endIcon.setTag(R.drawable.dp_password_invisible);
            binding.middleInclude.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.rightInclude.endIcon.setImageResource(R.drawable.dp_password_visible);
            binding.rightInclude.endIcon.setTag(R.drawable.dp_password_visible);
            binding.middleInclude.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        binding.middleInclude.editText.setSelection(binding.middleInclude.editText.length());
    }

    /**
     * 清除文本
     *
     * @param view 视图
     */
    public final void clearText(View view) {
        this.binding.middleInclude.editText.setText("");
    }

    /**
     * 立即刷新控件状态
     *
     * @param editText 控件
     */
    public static void refreshState(DPEditText editText) {
        // Static hook used by the text watcher in initView; it only delegates to the instance
        // method.
        editText.updateIconVisibility();
    }

    /**
     * 焦点改变时更新边框
     */
    public final void updateFocusBackground(View view, boolean hasFocus) {
        // 如果错误文本显示，则不改变边框
        if (binding.tipText.getTag() != null) {
            // A non-null tag means setError is showing an error, whose background must not be
            // replaced by a focus change.
            return;
        }
        binding.editContainer.setBackgroundResource(hasFocus ? R.drawable.hwedittext_default_linear_actived_emui
                : R.drawable.hwedittext_default_linear_emui);
    }

    /**
     * 控制图标显示
     */
    public final void updateIconVisibility() {
        // Example: a focused field with text ab and clearable true gives showClear true; losing
        // focus, emptying the text or setting clearable to false hides the icon.
        boolean showClear = binding.middleInclude.editText.isFocused()
                && !TextUtils.isEmpty(binding.middleInclude.editText.getText()) && clearable;
        if (showClear) {
            // The end container is shown here but never hidden by this method, so it stays visible
            // after the clear icon goes.
            binding.rightInclude.endContainer.setVisibility(VISIBLE);
        }
        binding.rightInclude.clearIcon.setVisibility(showClear ? VISIBLE : GONE);
        boolean hasEndView = binding.rightInclude.endIcon.getVisibility() == VISIBLE
                || binding.rightInclude.endText.getVisibility() == VISIBLE;
        boolean showTips = showClear && hasEndView;
        // The detect icon appears only when the clear icon is shown together with another end
        // view, such as the password toggle or the end text.
        binding.rightInclude.detectIcon.setVisibility(showTips ? VISIBLE : GONE);
    }

    /**
     * 设置左侧文字
     *
     * @param topHint 左侧文字
     * @return 控件本身
     */
    public DPEditText setTopHint(CharSequence topHint) {
        binding.leftInclude.leftContainer.setVisibility(VISIBLE);
        binding.leftInclude.leftText.setText(topHint);
        return this;
    }

    /**
     * 监听焦点的改变，刷新状态
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 获取焦点改变，改变输入控件状态
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so the tree observer stops calling
        // this view once it leaves the window.
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Any focus move in the window, not only into or out of this field, recalculates the
        // icons.
        updateIconVisibility();
    }

    /**
     * 监听按入的改变，改变状态
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fields without the password variation bit return at once and leave the touch to the
        // EditText.
        if ((getEditText().getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == 0) {
            return false;
        }
        // When the finger lifts on a window that another window fully or partly covers, the
        // warning toast is posted after TOOLTIP_DELAY_MS.
        if ((event.getAction() == MotionEvent.ACTION_UP) &&
                ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0
                        || (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0)) {
            v.postDelayed(() -> showDetectTips(v), TOOLTIP_DELAY_MS);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof EditText) {
            EditText edit = (EditText) v;
            // Each press on the password field turns off the selection controller again before the
            // EditText handles the touch.
            setPrivilegedAction(edit);
        }
        // Returning false lets the EditText process every touch normally.
        return false;
    }

    private void setPrivilegedAction(EditText edit) {
        // Runs the reflective change inside AccessController.doPrivileged;
        // disableSelectionController returns null to fit PrivilegedAction<Object>.
        AccessController.doPrivileged((PrivilegedAction<Object>) () -> disableSelectionController(edit));
    }


    /**
     * 使用反射禁用掉文本选取小浮窗
     *
     * @param editText 控件
     * @return result
     */
    public static Object disableSelectionController(EditText editText) {
        try {
            // Reads TextView's private editor object, then sets the Editor field
            // mSelectionControllerEnabled to false on it.
            Field field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object mEditor = field.get(editText);
            field = Class.forName("android.widget.Editor").getDeclaredField("mSelectionControllerEnabled");
            field.setAccessible(true);
            field.set(mEditor, false);
        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException e) {
            // A missing field or class, or denied access, is only logged; the field keeps its
            // selection controller and touch handling goes on.
            AppLogger.error("PasswordEdittextView :" + e.getMessage());
        }
        return null;
    }

    /**
     * 弹出悬浮检测提示
     *
     * @param v 触发视图
     */
    public static void showDetectTips(View v) {
        ToastUtil.showShortToast(v.getContext().getApplicationContext(), Kits.getString(R.string.jalrevia_floating_detect_tips));
    }

    /**
     * 启用密码可见性切换
     */
    public void enablePasswordToggle() {
        // The input type set here carries the password bit that onTouch checks.
        binding.middleInclude.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.rightInclude.endContainer.setVisibility(VISIBLE);
        binding.rightInclude.endIcon.setVisibility(VISIBLE);
        binding.rightInclude.endIcon.setImageResource(R.drawable.dp_password_invisible);
        binding.rightInclude.endIcon.setTag(R.drawable.dp_password_invisible);
        // Replaces any existing end icon click listener, so a later setEndIcon call would in turn
        // replace the toggle.
        binding.rightInclude.endIcon.setOnClickListener(this::togglePasswordVisibility);
        binding.middleInclude.editText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }

    /**
     * 设置右侧图标
     *
     * @param iconRes 图标资源
     * @param onClick 点击事件
     * @return EditText本身
     */
    public DPEditText setEndIcon(int iconRes, OnClickListener onClick) {
        binding.rightInclude.endContainer.setVisibility(VISIBLE);
        binding.rightInclude.endIcon.setVisibility(VISIBLE);
        binding.rightInclude.endIcon.setImageResource(iconRes);
        binding.rightInclude.endIcon.setOnClickListener(onClick);
        return this;
    }

    /**
     * 设置右侧文字
     *
     * @param text    文字
     * @param onClick 点击事件
     * @return EditText本身
     */
    public DPEditText setEndText(CharSequence text, OnClickListener onClick) {
        binding.rightInclude.endContainer.setVisibility(VISIBLE);
        binding.rightInclude.endText.setVisibility(VISIBLE);
        binding.rightInclude.endText.setText(text);
        binding.rightInclude.endText.setOnClickListener(onClick);
        return this;
    }

    /**
     * 设置错误文字
     *
     * @param error 错误文字
     */
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            // Clearing the error restores the style's default background, and the null tag lets
            // focus changes update the LINEAR border again.
            applyDefaultBackground();
            binding.tipText.setVisibility(GONE);
            binding.tipText.setTag(null);
        } else {
            // 设置错误文本边距
            if (bgStyle == EditTextStyle.BUBBLE_WHITE || bgStyle == EditTextStyle.BUBBLE) {
                ViewGroup.LayoutParams layoutParams = binding.tipText.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams constraint = (ConstraintLayout.LayoutParams) layoutParams;
                    // Only the two bubble styles get the 8dp start margin, and only when the tip
                    // sits in a ConstraintLayout.
                    constraint.setMarginStart(DisplayUtils.dp2px(getContext(), 8F));
                    binding.tipText.setLayoutParams(constraint);
                }
            }
            // 设置错误文本
            binding.tipText.setVisibility(VISIBLE);
            binding.tipText.setTextColor(ContextCompat.getColor(getContext(), R.color.dp_color_red_50));
            binding.tipText.setText(error);
            // The tag marks the error as showing, and updateFocusBackground checks it before
            // touching the border.
            binding.tipText.setTag(error);
            binding.editContainer.setBackgroundResource(this.bgStyle.errorBackgroundRes);
        }
    }

    /**
     * 设置底部文字
     *
     * @param description 底部文字
     */
    public void setDescription(CharSequence description) {
        // Shares tipText with setError but leaves its tag unchanged, so a tag set by an earlier
        // error still blocks focus border updates until setError receives empty text.
        binding.tipText.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
        binding.tipText.setTextColor(ContextCompat.getColor(getContext(), R.color.dp_color_tertiary));
        binding.tipText.setText(description);
        applyDefaultBackground();
    }

    /**
     * Sets the style's background. For LINEAR the style default is replaced right away by the
     * focus-dependent border.
     */
    private void applyDefaultBackground() {
        binding.editContainer.setBackgroundResource(this.bgStyle.backgroundRes);
        if (bgStyle == EditTextStyle.LINEAR) {
            binding.editContainer.setBackgroundResource(binding.middleInclude.editText.isFocused() ?
                    R.drawable.hwedittext_default_linear_actived_emui : R.drawable.hwedittext_default_linear_emui);
        }
    }

    /**
     * 设置边框样式
     *
     * @param bgStyle 边框样式
     * @return 控件本身
     */
    public DPEditText setBgStyle(EditTextStyle bgStyle) {
        // LINEAR hides both side views; every other style shows them.
        binding.leftView.setVisibility(EditTextStyle.LINEAR == bgStyle ? GONE : VISIBLE);
        binding.rightView.setVisibility(EditTextStyle.LINEAR == bgStyle ? GONE : VISIBLE);
        this.bgStyle = bgStyle;
        binding.editContainer.setBackgroundResource(bgStyle.backgroundRes);
        if (bgStyle != EditTextStyle.LINEAR) {
            return this;
        }
        // Only LINEAR installs the focus listener that swaps the border; other styles return
        // before this line and keep their fixed background.
        binding.middleInclude.editText.setOnFocusChangeListener(this::updateFocusBackground);
        return this;
    }

}

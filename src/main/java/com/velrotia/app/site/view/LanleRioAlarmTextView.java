/*
 * A text view that picks its gravity from how many lines it lays out, can draw its text shifted
 * right and rotated, and can have a tap zone at its right edge. Gravity is worked out in
 * updateGravity, which runs at the end of init, on every text change through the watcher added in
 * init, and on each size change. The setters for the gravity fields only store values, so callers
 * must call updateGravity or refreshGravity afterwards to apply them at once. onDraw reads
 * cropEndSpace, switchGravityLine and rotateDegrees on every frame, and onTouchEvent checks for
 * right-edge taps only while a listener is set.
 */
package com.velrotia.app.site.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrotia.app.base.util.CalculationUtil;
import com.velrotia.app.site.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.log.AppLogger;

public class LanleRioAlarmTextView extends AppCompatTextView {
    public static final String TAG = "LanleRioAlarmTextView";

    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }

    /**
     * Null by default; while it is null, onTouchEvent passes every event straight to the
     * superclass.
     */
    public OnRightIconClickListener onRightIconClickListener;

    public boolean cropEndSpace;

    public boolean switchGravity;

    public int initGravity;

    /**
     * Gravity used once the line count exceeds switchGravityLine; init reads no attribute for it,
     * so it is set only through setSwitchGravityInt.
     */
    public int switchGravityInt;

    /**
     * The threshold is exclusive: with the default 1, a single line keeps initGravity and two or
     * more lines switch.
     */
    public int switchGravityLine = 1;

    /**
     * Degrees applied in onDraw; 0 skips rotation entirely.
     */
    public float rotateDegrees = 0;

    public void setRotateDegrees(float rotateDegrees) {
        this.rotateDegrees = rotateDegrees;
    }

    public LanleRioAlarmTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LanleRioAlarmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LanleRioAlarmTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 刷新gravity
     *
     * @param view 调用textView
     */
    public static void refreshGravity(LanleRioAlarmTextView view) {
        view.updateGravity();
    }

    /**
     * 获取文本控件中最大行宽
     *
     * @return float 宽度
     */
    private float getMaxLineWidth() {
        // When no layout exists yet, getLineCount returns 0, so the loop never reaches
        // getLayout().
        float width = 0f;
        int lineCount = getLineCount();
        for (int i = 0; i < lineCount; i++) {
            float lineWidth = getLayout().getLineWidth(i);
            if (width < lineWidth) {
                width = lineWidth;
            }
        }
        return width;
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // With a null context no attributes are read and the field defaults stay:
        // switchGravityLine 1, both flags false, initGravity 0.
        if (context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanleRioAlarmTextView);
            // 是否裁剪末尾空白
            cropEndSpace = typedArray.getBoolean(R.styleable.LanleRioAlarmTextView_isCropEndSpace, false);
            // 是否按行数切换gravity
            switchGravity = typedArray.getBoolean(R.styleable.LanleRioAlarmTextView_isSwitchGravity, false);
            // 设置 gravity
            initGravity = typedArray.getInteger(R.styleable.LanleRioAlarmTextView_initGravity, getGravity());
            // 高于的行数
            switchGravityLine = typedArray.getInteger(R.styleable.LanleRioAlarmTextView_switchGravityLine, 1);
            typedArray.recycle();
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 文本发生变化
                refreshGravity(LanleRioAlarmTextView.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the gravity as soon as the attributes are read, before any text or size change
        // triggers it.
        updateGravity();
    }

    public boolean getCropEndSpace() {
        return cropEndSpace;
    }

    public void setCropEndSpace(boolean cropEndSpace) {
        this.cropEndSpace = cropEndSpace;
    }

    /**
     * 行数超过switchGravityLine时使用switchGravityInt，否则使用initGravity
     */
    public final void updateGravity() {
        if (!switchGravity) {
            setGravity(initGravity);
            return;
        }
        // Starts from the laid-out text lines; the block below swaps in the hint's count only when
        // there are no lines or the text is empty. For example, an empty field whose hint wraps to
        // 3 lines counts as 3 and, with switchGravityLine 1, gets switchGravityInt.
        int lineCount = getLineCount();
        // Two getSuperclass steps from this class reach the class expected to declare
        // getHintLayout; if the lookup or the call throws, the exception is logged and the text
        // line count is kept.
        Class<?> superclass = LanleRioAlarmTextView.class.getSuperclass();
        try {
            if (superclass != null) {
                //获取父类Class类对象
                Class<?> superclass1 = superclass.getSuperclass();
                if (superclass1 != null) {
                    //获取getHintLayout方法
                    Method declaredMethod = superclass1.getDeclaredMethod("getHintLayout");
                    //无法直接访问方法需setAccessible设置为true
                    if (declaredMethod != null) {
                        declaredMethod.setAccessible(true);
                        //获取提示文本的Layout
                        Object hintLayout = declaredMethod.invoke(LanleRioAlarmTextView.this);
                        //没有行数或文本为空时，使用提示文本所占行数
                        if (hintLayout instanceof Layout) {
                            Layout mHintLayout = (Layout) hintLayout;
                            if (lineCount == 0 || TextUtils.isEmpty(getTextValue())) {
                                lineCount = mHintLayout.getLineCount();
                            }
                        }
                        //恢复访问限制
                        declaredMethod.setAccessible(false);
                    }
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            AppLogger.error(TAG, "switchLineGravityTextView exception.");
        }
        // Example: with switchGravityLine 2, a text of 3 lines gives 3 > 2 and so
        // switchGravityInt, while 2 lines gives initGravity.
        if (lineCount > switchGravityLine) {
            setGravity(switchGravityInt);
        } else {
            setGravity(initGravity);
        }
    }

    public String getHintTextValue() {
        // Returns an empty string instead of null when no hint is set.
        if (getHint() == null) {
            return "";
        }
        return getHint().toString();
    }

    public int getInitGravity() {
        return initGravity;
    }

    public void setInitGravity(int initGravity) {
        this.initGravity = initGravity;
    }

    public OnRightIconClickListener getOnRightIconCLickListener() {
        return onRightIconClickListener;
    }

    public void setOnRightIconCLickListener(OnRightIconClickListener onRightIconClickListener) {
        this.onRightIconClickListener = onRightIconClickListener;
    }

    public float getRotateDegrees() {
        return rotateDegrees;
    }

    public float getScreenDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public boolean getSwitchGravity() {
        return switchGravity;
    }

    public void setSwitchGravity(boolean switchGravity) {
        this.switchGravity = switchGravity;
    }

    public int getSwitchGravityInt() {
        return switchGravityInt;
    }

    public void setSwitchGravityInt(int switchGravityInt) {
        this.switchGravityInt = switchGravityInt;
    }

    public int getSwitchGravityLine() {
        return switchGravityLine;
    }

    public void setSwitchGravityLine(int switchGravityLine) {
        this.switchGravityLine = switchGravityLine;
    }

    public String getTextValue() {
        return getText().toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 多行时按剩余宽度右移，裁剪末尾空白
        if (cropEndSpace && getLineCount() > switchGravityLine) {
            float maxLineWidth = getMaxLineWidth();
            // Example: width 400, paddings 16 and 16 and a widest line of 300 give v = 68, so all
            // text is drawn 68 pixels further right; a v of 0 or less leaves the canvas as it is.
            float v = getWidth() - maxLineWidth - getPaddingLeft() - getPaddingRight();
            if (v > 0) {
                canvas.translate(v, 0);
            }
        }
        // 旋转
        if (rotateDegrees != 0) {
            // Rotation comes after the translation, so it turns the already shifted text; the
            // pivot x is 0 and the pivot y comes from CalculationUtil.divSubDecimal with the
            // measured height and 2.
            canvas.rotate(rotateDegrees, 0, CalculationUtil.divSubDecimal(getMeasuredHeight(), 2, 2).floatValue());
        }
        // Any exception from the superclass drawing is logged with the current text and not
        // rethrown.
        try {
            super.onDraw(canvas);
        } catch (Exception exception) {
            AppLogger.error(TAG, "onDraw IndexOutOfBoundsException getTextValue = " + getTextValue());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size can rewrap the text into a different number of lines, so gravity is worked
        // out again here.
        updateGravity();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRightIconClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_DOWN is tested against the right zone; every other action goes to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float width = getMeasuredWidth();
            float padding = getPaddingRight();
            // The zone starts at measuredWidth minus density times paddingRight times 5: width
            // 1000, density 3 and paddingRight 12 give 1000 − 180 = 820, so a press at x 820 or
            // more fires the listener if the view is enabled.
            if (x >= width - getScreenDensity() * padding * 5 && isEnabled()) {
                onRightIconClickListener.onRightIconClick(this);
                performClick();
                // Returning true consumes the press, so the superclass never receives it.
                return true;
            } else {
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }
}

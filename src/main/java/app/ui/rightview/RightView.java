package app.ui.rightview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.ColorInt;

import com.velrotia.jalrevia.button.DPProgressButton;
import com.velrotia.jalrevia.eventbadge.DPEventBadge;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Right interface
 *
 */
public interface RightView {
    /**
     * 设置右侧输入框
     *
     * @param hint 输入框为空时显示的文本
     * @param content 文本内容
     */
    void setRightEditText(CharSequence hint, CharSequence content);

    /**
     * 设置右侧文本
     *
     * @param hint 文本为空时显示的文本
     * @param content 文本内容
     *
     * @param listener 点击事件
     */
    void setRightText(CharSequence hint, CharSequence content, View.OnClickListener listener);

    /**
     * 设置右侧标签
     *
     * @param content 文本内容
     * @param color 颜色
     */
    void setRightLabel(CharSequence content, @ColorInt int color);

    /**
     * 设置右侧按钮
     *
     * @param content 文本内容
     * @param listener 点击事件
     */
    void setRightButton(CharSequence content, View.OnClickListener listener);

    /**
     * 设置右侧事件气泡
     *
     * @param func 编辑事件气泡的方法
     * @param listener 点击事件
     */
    void setRightEventBadge(Function<DPEventBadge, DPEventBadge> func,
                                      View.OnClickListener listener);


    /**
     * 查找右边对应的View，必须先调用对应的设置方法后才能获取
     * 因为各View均为动态加载布局，无法提前查找
     *
     * @param <V> 返回类型
     * @param rightViewType 右侧View的类型
     * @return {@link V extends View}
     */
    <V extends View> V findRightView(int rightViewType);

    /**
     * 设置右侧图片
     *
     * @param drawableRes 图片资源id
     * @param onRightClickListener 点击事件
     */
    void setRightImage(int drawableRes, View.OnClickListener onRightClickListener);

    /**
     * 设置右侧可以点击的label
     *
     * @param content label的内容
     * @param color label的文字颜色
     * @param listener 点击事件
     */
    void setRightLabelAndClick(CharSequence content,
                               @ColorInt int color,
                               View.OnClickListener listener);

    /**
     * 编辑右边button
     *
     * @param func 编辑button的方法
     */
    void setProgressButton(Consumer<DPProgressButton> func);

    /**
     * 设置右侧的复选框
     *
     * @param listener 编辑复选框的方法
     */
    void setRightCheckBox(Function<CheckBox, CheckBox> listener);

    /**
     * 设置右侧Swich的控件
     *
     * @param func 编辑Switch的方法
     */
    void setRightSwitch(Consumer<DPSwitch> func);

    /**
     * 设置右边的单选框
     *
     * @param func 编辑单选框的方法
     */
    void setRightRadioButton(Function<RadioButton, RadioButton> func);

    /**
     * 设置右侧Swich的控件
     *
     * @param isChecked 是否选中
     * @see #setRightSwitch(Consumer)
     */
    @Deprecated
    void setRightSwitch(boolean isChecked);
}

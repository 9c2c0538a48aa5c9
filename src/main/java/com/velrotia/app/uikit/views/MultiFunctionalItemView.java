/*
 * A configurable list row built from a data-bound layout: a title on the left and, depending on
 * ItemType, a subtitle, an edit box and up to two icons on the right. Construction runs in a fixed
 * order. initViews inflates the binding and resolves two default theme colors. parseAttributes
 * reads the XML attributes into the public fields, falling back to those colors.
 * updateLayoutByType then pushes the fields into the bound views. After construction, the setters
 * write straight to the binding and leave the fields unchanged. Row clicks go through
 * handleItemClick, which can flip the first right icon between two drawables before forwarding the
 * click.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.velrotia.app.uikit.R;

import com.bumptech.glide.request.transition.Transition;

import app.uikit.databinding.MultiFunctionItemBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 多功能Item布局
 */
public class MultiFunctionalItemView extends LinearLayout {
    /**
     * Size in sp used when a size attribute is absent; TextView.setTextSize(float) reads its
     * argument as sp.
     */
    public static final float DEFAULT_TEXT_SIZE = 16f;
    /**
     * Maximum number of characters in the edit box when right_edit_length is not set.
     */
    public static final int DEFAULT_EDIT_LENGTH = 64;

    /**
     * Typed access to the inflated child views; it stays null until initViews runs, so any code
     * that touches views must come after it.
     */
    public MultiFunctionItemBinding binding;

    /**
     * This initial value is always replaced in parseAttributes; an absent item_type attribute
     * reads as 0, which maps back to TEXT_TEXT_TYPE.
     */
    public ItemType itemType = ItemType.TEXT_TEXT_TYPE;
    public Drawable requiredImage;
    public String leftText;
    /**
     * All text size fields hold sp values produced by readTextSizeSp, not pixels.
     */
    public float leftTextSize;
    public int leftTextColor;
    /**
     * The two default fields are filled in initViews and serve as fallbacks when a color attribute
     * is missing; the edit text color also falls back to the level-2 default.
     */
    public int leftTextColorDefault;
    public String rightText;
    public float rightTextSize;
    public int rightTextColor;
    public int rightTextColorDefault;
    public String rightEditText;
    public float rightEditTextSize;
    public int rightEditTextColor;
    public Drawable rightImageOne;
    /**
     * Alternate drawable that handleItemClick swaps in for rightImageOne; the swap only happens
     * when both are non-null.
     */
    public Drawable rightImageOneExpand;
    public Drawable rightImageTwo;
    public boolean showUnderline;
    /**
     * Limit handed to the edit box's LengthFilter in updateLayoutByType.
     */
    public int rightEditLength;

    public MultiFunctionalItemView(Context context) {
        this(context, null);
    }

    public MultiFunctionalItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFunctionalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first: parseAttributes needs the default colors it resolves, and
        // updateLayoutByType needs the binding.
        initViews(context);
        parseAttributes(context, attrs, defStyleAttr);
        updateLayoutByType();
    }

    // 案例：MultiFunctionalItemView (按类型区分)
    // 1、类型          ： 1、MultiFunctionalItemView.ItemType.TEXT_TEXT_TYPE ----- 文本 ----- 文本
    //                  ： 2、MultiFunctionalItemView.ItemType.TEXT_TEXT_IMAGE_TYPE ------ 文本 ----- 文本 ----- 图标
    //                  ： 3、MultiFunctionalItemView.ItemType.TEXT_EDIT_TYPE --- 文本 ----- 编辑框
    //                  ： 4、MultiFunctionalItemView.ItemType.TEXT_IMAGE_TYPE ------ 文本 ----- 图标
    //                  ： 5、MultiFunctionalItemView.ItemType.TEXT_IMAGE_IMAGE_TYPE ------ 文本 ----- 图标 --- 图标
    //                  ： 6、MultiFunctionalItemView.ItemType.TEXT_TEXT_REVERSE_TYPE ------ 文本 ----- 文本
    // 2、typedArray： app:left_text="@string/xxx"： 标题文字，默认空
    //                  app:required_image="@drawable/icon_required" 非必选字段，默认空
    //                  app:left_text_color="@color/xxx" 非必选字段，默认theme_default_app_text_color_level1
    //                  app:left_text_size="@dimen/sp23" 非必选字段，默认16sp
    //                  app:right_text="@string/xxxx" 非必选字段，默认空
    //                  app:right_text_color="@color/xxx" 非必选字段，默认于theme_default_app_text_color_level2
    //                  app:right_text_size="@dimen/sp23" 非必选字段，默认16sp
    //                  app:right_edit_text="@string/xxx" 非必选字段，默认空
    //                  app:right_edit_text_color="@color/xxx" 非必选字段，默认theme_default_app_text_color_level2
    //                  app:right_edit_text_size="@dimen/sp23" 非必选字段，默认16sp
    //                  app:right_image_1_src="@drawable/icon" 非必选字段，默认空
    //                  app:right_image_2_src="@drawable/icon" 非必选字段，默认空
    //                  app:show_underline="true" 非必选字段，默认隐藏
    //                  app:right_edit_length="6" 非必选字段，默认64
    public final void initViews(Context context) {
        leftTextColorDefault = ContextCompat.getColor(context, R.color.theme_default_app_text_color_level1);
        rightTextColorDefault = ContextCompat.getColor(context, R.color.theme_default_app_text_color_level2);

        // attachToParent is true, so the layout root becomes a child of this LinearLayout; the
        // returned binding exposes its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.uikit_multi_function_item, this, true);
    }

    public final void parseAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is forwarded so a theme style can supply defaults; the TypedArray is
        // recycled at the end of the method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiFunctionalItemView,
                defStyleAttr, 0);

        // A missing attribute gives 0 and therefore TEXT_TEXT_TYPE, while an integer with no
        // matching constant becomes TEXT_EDIT_TYPE through fromValue.
        itemType = ItemType.fromValue(typedArray.getInt(R.styleable.MultiFunctionalItemView_item_type, 0));
        requiredImage = typedArray.getDrawable(R.styleable.MultiFunctionalItemView_required_image);
        // getString returns null for an absent attribute; the ternary turns that into an empty
        // string, so bindText never receives null text.
        leftText = typedArray.getString(R.styleable.MultiFunctionalItemView_left_text) == null ? ""
                : typedArray.getString(R.styleable.MultiFunctionalItemView_left_text);
        leftTextSize = readTextSizeSp(typedArray, R.styleable.MultiFunctionalItemView_left_text_size);
        leftTextColor = typedArray.getColor(R.styleable.MultiFunctionalItemView_left_text_color, leftTextColorDefault);
        rightText = typedArray.getString(R.styleable.MultiFunctionalItemView_right_text) == null ? ""
                : typedArray.getString(R.styleable.MultiFunctionalItemView_right_text);
        rightTextSize = readTextSizeSp(typedArray, R.styleable.MultiFunctionalItemView_right_text_size);
        rightTextColor = typedArray.getColor(R.styleable.MultiFunctionalItemView_right_text_color,
                rightTextColorDefault);
        rightEditText = typedArray.getString(R.styleable.MultiFunctionalItemView_right_edit_text) == null ? ""
                : typedArray.getString(R.styleable.MultiFunctionalItemView_right_edit_text);
        rightEditTextSize = readTextSizeSp(typedArray, R.styleable.MultiFunctionalItemView_right_edit_text_size);
        rightEditTextColor = typedArray.getColor(R.styleable.MultiFunctionalItemView_right_edit_text_color,
                rightTextColorDefault);
        // Absent drawable attributes stay null; updateLayoutByType passes them on as they are, so
        // an icon can be made visible with no background.
        rightImageOne = typedArray.getDrawable(R.styleable.MultiFunctionalItemView_right_image_1_src);
        rightImageOneExpand = typedArray.getDrawable(R.styleable.MultiFunctionalItemView_right_image_1_src_expand);
        rightImageTwo = typedArray.getDrawable(R.styleable.MultiFunctionalItemView_right_image_2_src);
        showUnderline = typedArray.getBoolean(R.styleable.MultiFunctionalItemView_show_underline, false);
        rightEditLength = typedArray.getInt(R.styleable.MultiFunctionalItemView_right_edit_length, DEFAULT_EDIT_LENGTH);
        typedArray.recycle();
    }

    /**
     * Returns a size in sp. An absent attribute gives DEFAULT_TEXT_SIZE. A set one is read by
     * getDimension in pixels and divided by scaledDensity. For example, a 23sp dimension on a
     * device with scaledDensity 2 is read as 46 px and returned as 23.
     */
    private float readTextSizeSp(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            return DEFAULT_TEXT_SIZE;
        }
        return typedArray.getDimension(index, 0f) / getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Fills in and makes visible only the views the current itemType uses; views belonging to
     * other types keep whatever visibility they already have. It reads the fields set by
     * parseAttributes, so it must run after that method.
     */
    public final void updateLayoutByType() {
        if (itemType == ItemType.TEXT_TEXT_TYPE) {
            // In this type both color fields are overwritten. The title takes the level-2 default
            // and the subtitle the level-1 default, so the left_text_color and right_text_color
            // attributes have no effect here.
            leftTextColor = this.rightTextColorDefault;
            rightTextColor = leftTextColorDefault;
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            bindText(binding.subtitleText, rightText, rightTextSize, rightTextColor);
        } else if (itemType == ItemType.TEXT_IMAGE_TYPE) {
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            setImageDrawable(binding.rightIcon, rightImageOne);
        } else if (itemType == ItemType.TEXT_TEXT_IMAGE_TYPE) {
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            bindText(binding.subtitleText, rightText, rightTextSize, rightTextColor);
            setImageDrawable(binding.rightIcon, rightImageOne);
        } else if (itemType == ItemType.TEXT_EDIT_TYPE) {
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            bindText(binding.inputEdit, rightEditText, rightEditTextSize, rightEditTextColor);
        } else if (itemType == ItemType.TEXT_IMAGE_IMAGE_TYPE) {
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            setImageDrawable(binding.rightIcon, rightImageOne);
            // The second image goes to clearIcon, which only this type and no other branch
            // reveals.
            setImageDrawable(binding.clearIcon, rightImageTwo);
        } else if (itemType == ItemType.TEXT_TEXT_REVERSE_TYPE) {
            // Binds the same views as TEXT_TEXT_TYPE but keeps the colors read from the
            // attributes.
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            bindText(binding.subtitleText, rightText, rightTextSize, rightTextColor);
        } else if (itemType == ItemType.TEXT_EDIT_IMAGE_TYPE) {
            bindText(binding.titleText, leftText, leftTextSize, leftTextColor);
            bindText(binding.inputEdit, rightEditText, rightEditTextSize, rightEditTextColor);
            setImageDrawable(binding.rightIcon, rightImageOne);
        }
        // The left icon is shown only when required_image is given; nothing here hides it when the
        // attribute is absent.
        if (requiredImage != null) {
            binding.leftIcon.setVisibility(VISIBLE);
            binding.leftIcon.setBackground(requiredImage);
        }
        // Likewise, the divider is only ever shown here, never hidden.
        if (showUnderline) {
            binding.divider.setVisibility(VISIBLE);
        }
        // Runs for every type, including those without an edit box, and replaces any filters the
        // layout set with a single length limit.
        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rightEditLength)});
    }

    /**
     * 检查右边editText是否符合规格
     *
     * @param pattern 正则表达式
     * @return 返回boolean值，true表示符合，false表示不符合
     */
    public boolean checkRightEditPattern(String pattern) {
        // Compiles the pattern on every call and needs the whole trimmed text to match, not just a
        // part of it; an invalid pattern throws PatternSyntaxException. For example, \d{6} accepts
        // " 123456 " but rejects "1234567".
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(binding.inputEdit.getText().toString().trim());
        return matcher.matches();
    }

    public final void handleItemClick(ClickListener clickListener, View v) {
        // The toggle compares drawable references. If setRightImageOneDrawable or loadRightImage
        // has replaced the background, the next click sets it back to rightImageOne.
        if (rightImageOne != null && rightImageOneExpand != null && binding.rightIcon.getVisibility() == VISIBLE) {
            if (binding.rightIcon.getBackground() == rightImageOne) {
                binding.rightIcon.setBackground(rightImageOneExpand);
            } else {
                binding.rightIcon.setBackground(rightImageOne);
            }
        }

        // The listener always receives actionLayout, whatever v is.
        clickListener.onClick(binding.actionLayout);
    }

    /**
     * Both getters trim leading and trailing whitespace, so the result can differ from what is on
     * screen.
     */
    public String getRightEdit() {
        return binding.inputEdit.getText().toString().trim();
    }

    public String getRightText() {
        return binding.subtitleText.getText().toString().trim();
    }

    /**
     * Only switches the visibility of the four right-side views; it neither changes the itemType
     * field nor rebinds text or images. TEXT_TEXT_REVERSE_TYPE and null match no branch, so
     * visibility stays as it was.
     */
    public void setItemType(ItemType itemType) {
        if (itemType == ItemType.TEXT_TEXT_TYPE) {
            setViewVisibilities(true, false, false, false);
        } else if (itemType == ItemType.TEXT_IMAGE_TYPE) {
            setViewVisibilities(false, false, true, false);
        } else if (itemType == ItemType.TEXT_TEXT_IMAGE_TYPE) {
            setViewVisibilities(true, false, true, false);
        } else if (itemType == ItemType.TEXT_EDIT_TYPE) {
            setViewVisibilities(false, true, false, false);
        } else if (itemType == ItemType.TEXT_IMAGE_IMAGE_TYPE) {
            setViewVisibilities(false, false, true, true);
        } else if (itemType == ItemType.TEXT_EDIT_IMAGE_TYPE) {
            setViewVisibilities(false, true, true, false);
        }
    }

    /**
     * 绑定文本至TextView
     *
     * @param textView  TextView
     * @param text      文字
     * @param textSize  文字大小
     * @param textColor 文字颜色
     */
    public final void bindText(TextView textView, String text, float textSize, int textColor) {
        // Making the view visible here is how updateLayoutByType reveals each view it fills;
        // textSize is taken as sp.
        textView.setVisibility(VISIBLE);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
    }

    /**
     * 设置子项view的显示隐藏状态
     *
     * @param textTwoVisible      右边的文字TextView显示隐藏状态
     * @param editVisible         编辑框EditText显示隐藏状态
     * @param firstImageVisible   第一个图片ImageView显示隐藏状态
     * @param secondImageVisible  第二个图片ImageView显示隐藏状态
     */
    public final void setViewVisibilities(boolean textTwoVisible, boolean editVisible, boolean firstImageVisible,
                                     boolean secondImageVisible) {
        binding.subtitleText.setVisibility(textTwoVisible ? VISIBLE : GONE);
        binding.inputEdit.setVisibility(editVisible ? VISIBLE : GONE);
        binding.rightIcon.setVisibility(firstImageVisible ? VISIBLE : GONE);
        binding.clearIcon.setVisibility(secondImageVisible ? VISIBLE : GONE);
    }

    /**
     * The drawable is set as the background, so it is stretched to the view bounds;
     * handleItemClick and the image loaders also work on the background. A null drawable leaves a
     * visible but empty view.
     */
    public final void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setVisibility(VISIBLE);
        imageView.setBackground(drawable);
    }

    /**
     * 为所在item的里layout设置点击事件
     *
     * @param clickListener 点击事件监听器
     */
    public void setItemClick(ClickListener clickListener) {
        // A null listener is ignored and leaves any earlier listener in place.
        if (clickListener == null) {
            return;
        }
        binding.actionLayout.setOnClickListener(v -> handleItemClick(clickListener, v));
    }

    /**
     * 根据img的url为右边的First ImageView设置背景
     *
     * @param imgUrl img的url
     * @param width  图片宽度
     * @param height 图片高度
     */
    public void loadRightImage(String imgUrl, int width, int height) {
        // A zero width or height goes through setRightImageOneSrc, which calls back here with 160
        // by 160, so the second call takes the Glide path.
        if (width == 0 || height == 0) {
            // 未指定宽度或高度时，按默认的160×160加载
            setRightImageOneSrc(imgUrl);
            return;
        }
        // The memory and disk caches are both skipped, so each call loads the image again from its
        // source; the target requests the given width and height.
        Glide.with(this)
                .load(imgUrl)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Drawable>(width, height) {
                    // Only the background changes; the icon's visibility is not touched, so the
                    // item type must already have shown the icon.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                        // 加载已完成，显示图片
                        binding.rightIcon.setBackground(resource);
                    }
                });
    }

    /**
     * 为左边TextView设置文字
     */
    public void setLeftText(String text) {
        binding.titleText.setText(text);
    }

    /**
     * 为右边的EditText设置文字
     */
    public void setRightEdit(String text) {
        binding.inputEdit.setText(text);
    }

    /**
     * Disabling blocks editing, but getRightEdit still returns the current text.
     */
    public void setRightEditEnable(boolean mEnable) {
        binding.inputEdit.setEnabled(mEnable);
    }

    /**
     * mType takes InputType flag values, as TextView.setInputType expects.
     */
    public void setRightEditInputType(int mType) {
        binding.inputEdit.setInputType(mType);
    }

    /**
     * 设置右边的EditText允许输入的字符
     */
    public void setRightEditKeyListener(String allowedCharacter) {
        // Only characters listed in allowedCharacter can be typed. setKeyListener also sets the
        // input type from this listener, so the order of this call and setRightEditInputType
        // matters.
        binding.inputEdit.setKeyListener(DigitsKeyListener.getInstance(allowedCharacter));
    }

    /**
     * 设置右边EditText的最大长度
     */
    public void setRightEditLength(int maxLength) {
        // Replaces every filter, including the limit from right_edit_length; the rightEditLength
        // field keeps its old value.
        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 为右边的EditText设置提示
     */
    public void setRightEditTextHint(String hint) {
        binding.inputEdit.setHint(hint);
    }

    /**
     * The listener is attached only if the icon is visible at call time, so call this after the
     * item type has shown it; otherwise the call does nothing.
     */
    public void setRightFirstImageClick(ClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        if (binding.rightIcon.getVisibility() == VISIBLE) {
            binding.rightIcon.setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * 为右边First ImageView设置图片
     *
     * @param src 图片的src
     */
    public void setRightImageOneDrawable(Drawable src) {
        // Visibility is unchanged, and when both first-icon drawables are set, the next
        // handleItemClick sees a different reference and sets rightImageOne again.
        binding.rightIcon.setBackground(src);
    }

    /**
     * Loads the URL at a fixed size of 160 by 160.
     */
    public void setRightImageOneSrc(String src) {
        loadRightImage(src, 160, 160);
    }

    /**
     * 为右边的Second ImageView添加监听器
     */
    public void setRightSecondImageClick(ClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        // As with the first icon, nothing is attached unless clearIcon is visible at call time.
        if (binding.clearIcon.getVisibility() == VISIBLE) {
            binding.clearIcon.setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * 为右边的TextView设置文字
     */
    public void setRightText(String text) {
        binding.subtitleText.setText(text);
    }

    /**
     * Callback for row and icon clicks; for row clicks it receives actionLayout.
     */
    public interface ClickListener {
        /**
         * 处理事件
         *
         * @param view 被点击的当前view
         */
        void onClick(View view);
    }

    /**
     * Each typeValue is the integer the item_type XML attribute supplies; the constants are
     * declared in typeValue order from 0 to 6.
     */
    public enum ItemType {
        /**
         * 文本--文本
         */
        TEXT_TEXT_TYPE(0),
        /**
         * 文本--文本--图标
         */
        TEXT_TEXT_IMAGE_TYPE(1),
        /**
         * 文本--编辑框
         */
        TEXT_EDIT_TYPE(2),
        /**
         * 文本--图标
         */
        TEXT_IMAGE_TYPE(3),
        /**
         * 文本--图标--图标
         */
        TEXT_IMAGE_IMAGE_TYPE(4),
        /**
         * 文本--文本
         */
        TEXT_TEXT_REVERSE_TYPE(5),
        /**
         * 文本--编辑框--图标
         */
        TEXT_EDIT_IMAGE_TYPE(6);

        public final int typeValue;

        ItemType(int typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Returns a new array on each call, in typeValue order.
         */
        public static ItemType[] allTypes() {
            return new ItemType[] {TEXT_TEXT_TYPE, TEXT_TEXT_IMAGE_TYPE, TEXT_EDIT_TYPE, TEXT_IMAGE_TYPE,
                    TEXT_IMAGE_IMAGE_TYPE, TEXT_TEXT_REVERSE_TYPE, TEXT_EDIT_IMAGE_TYPE};
        }

        /**
         * A linear search over the constants. A value with no match, such as 7 or -1, falls back
         * to TEXT_EDIT_TYPE, not to the TEXT_TEXT_TYPE that a missing attribute produces.
         */
        public static ItemType fromValue(int type) {
            for (ItemType itemType : values()) {
                if (type == itemType.typeValue) {
                    return itemType;
                }
            }
            return TEXT_EDIT_TYPE;
        }
    }
}

/*
 * Shows one charger as a card whose text is "[number] type", with the type code mapped to a
 * localized label. The card width is fixed once, in the constructor, from the static longestNumber
 * and maxChargerAttr. Those must therefore be set through the static setters before any card is
 * built, and every card then shares the width of the widest expected label.
 */
package com.velrotia.app.configuration.ui.topology;

import databinding.ChargerCardViewBinding;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 充电桩拓扑图卡片
 */
public class ChargerCardView extends ConstraintLayout {
    /**
     * Keys are charger attribute codes as strings; the labels are fetched once in the static block
     * when the class loads, not per card.
     */
    public static final Map<String, String> ATTR_TEXT_MAP = new HashMap<>();

    public static final int BASE_WIDTH_DP = 54;
    public static String maxChargerAttr;

    static {
        ATTR_TEXT_MAP.put("0", Kits.getString(R.string.cfg_fast_charging));
        ATTR_TEXT_MAP.put("1", Kits.getString(R.string.cfg_over_charging));
        ATTR_TEXT_MAP.put("2", Kits.getString(R.string.cfg_mw_super_charging));
    }

    public final Context context;
    public ChargerCardViewBinding binding;
    public static String longestNumber = "";

    public ChargerCardView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 获取充电桩类型文本，对未知类型进行处理
     *
     * @param chargerAttr 充电桩类型
     * @return 充电桩类型文本
     */
    public static String getAttrText(String chargerAttr) {
        // Any code other than "0", "1" or "2", such as "7", gets the fast charging label.
        return ATTR_TEXT_MAP.getOrDefault(chargerAttr, Kits.getString(R.string.cfg_fast_charging));
    }

    public final void initView() {
        // Inflating comes first because the width calculation reads the text size of valueText.
        binding = ChargerCardViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        int width = getMeasureWidth();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                width,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        binding.container.setLayoutParams(layoutParams);
    }

    /**
     * 获取测量宽度
     *
     * @return 宽度
     */
    private int getMeasureWidth() {
        Paint paint = new Paint();
        paint.setTextSize(binding.valueText.getTextSize());
        // Measures the type label of maxChargerAttr joined to longestNumber at the value text
        // size, then adds 54dp converted to pixels. A null maxChargerAttr falls back to the fast
        // charging label, and an empty longestNumber adds no width.
        int textWidth = (int) paint.measureText(getAttrText(maxChargerAttr) + longestNumber);
        return textWidth + DisplayUtils.dp2px(context, BASE_WIDTH_DP);
    }

    public void setData(PowerTopologyBean.ChargerBean charger) {
        String chargerNumber = charger.getChargerNumber();
        String attrString = ChargerCardView.getAttrText(charger.getChargerAttributes());
        String s = String.format(Locale.ROOT, "[%s] %s", chargerNumber, attrString);
        binding.setText(s);
    }

    public ChargerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public static void setLongestNumber(String longestNumber) {
        ChargerCardView.longestNumber = longestNumber;
    }

    public static void setMaxChargerAttr(String maxChargerAttr) {
        ChargerCardView.maxChargerAttr = maxChargerAttr;
    }
}

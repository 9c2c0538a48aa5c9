/*
 * Shows one energy routing board: a name label and a vertical list of port cards. Callers set the
 * port count and the per-port attribute codes, then call addPortViews, which builds one
 * PortInModuleView per port. Calling it before setPortNumber adds nothing because the count starts
 * at 0. Outside a Chinese-language environment the label is shifted right by 40dp.
 */
package com.velrotia.app.configuration.ui.topology;

import app.configuration.databinding.ModuleContainerViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;

/**
 * 模块
 */
public class ModuleContainerView extends ConstraintLayout {
    // 非中文环境下文本偏移的dp值
    public static final int LABEL_OFFSET_DP = 40;
    public static final int PORT_MARGIN_DP = 2;
    // 端口数量为两个，属于特殊尺寸适配
    public static final int PORT_NUMBER_DOUBLE = 2;
    public static final int PORT_MARGIN_TOP_DP = 16;
    public static final int DOUBLE_PORT_PADDING_DP = 14;
    public final Context context;
    public ModuleContainerViewBinding binding;
    public int[] portAttrs;
    public int portNumber;

    public ModuleContainerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = ModuleContainerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (!LanguageUtils.isChineseEnv()) {
            // 非中文环境下偏移文本
            binding.valueText.setTranslationX(DisplayUtils.dp2px(context, LABEL_OFFSET_DP));
        }
    }

    public void addPortViews() {
        // Port cards get a 16dp start margin, 2dp above and below, and none at the end.
        int marginStart = DisplayUtils.dp2px(context, PORT_MARGIN_TOP_DP);
        int marginTop = DisplayUtils.dp2px(context, PORT_MARGIN_DP);
        int marginEnd = DisplayUtils.dp2px(context, 0);
        int marginBottom = DisplayUtils.dp2px(context, PORT_MARGIN_DP);
        for (int index = 0; index < portNumber; index++) {
            // Each port starts from a copy of the container's layout params and then gets its own
            // margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binding.container.getLayoutParams());
            layoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);

            PortInModuleView portInModuleView = new PortInModuleView(context);
            // Port labels are 1-based, while portAttrs is indexed from 0.
            portInModuleView.setPortIndex(index + 1);
            // portAttrs must hold at least portNumber entries, or this indexing throws.
            portInModuleView.setPortAttr(portAttrs[index]);
            portInModuleView.setLayoutParams(layoutParams);
            binding.container.addView(portInModuleView);
        }
    }

    public void setAttrs(int[] portAttrs) {
        this.portAttrs = portAttrs;
    }

    public void setModuleName(String clkIndex) {
        binding.setText(clkIndex);
    }

    public void setPortNumber(String portNumberStr) {
        // 0 is the fallback count, and a count of 0 adds no port views.
        portNumber = StringUtils.strToInt(portNumberStr, 0);
        // Only a two-port board gets 14dp top and bottom padding; other counts keep the layout's
        // own padding.
        if (portNumber == PORT_NUMBER_DOUBLE) {
            // 两个端口的模块采用特殊内边距
            int portPadding = DisplayUtils.dp2px(context, DOUBLE_PORT_PADDING_DP);
            binding.container.setPadding(0, portPadding, 0, portPadding);
        }
    }

    public ModuleContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
}

/*
 * Shows one port inside a module card: its 1-based index and, when known, its charging type label.
 */
package com.velrotia.app.configuration.ui.topology;

import databinding.PortInModuleBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;

/**
 * 模块里的端口卡片
 */
public class PortInModuleView extends ConstraintLayout {
    // 未设置充电桩类型
    public static final int NO_ATTR = -1;

    public PortInModuleBinding binding;

    public PortInModuleView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = PortInModuleBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setPortAttr(int attr) {
        // -1 leaves the type text untouched.
        if (attr == NO_ATTR) {
            return;
        }
        // Code 0 shows fast charging and every other code, 2 included, shows over charging; e.g. 1
        // and 2 both give the over-charging label.
        int chargerTypeRes = attr == 0 ? R.string.cfg_fast_charging : R.string.cfg_over_charging;
        String attrStr = Kits.getString(chargerTypeRes);
        binding.setAttrText(attrStr);
    }

    public void setPortIndex(int index) {
        // The index is shown as plain decimal text, e.g. 3 becomes "3".
        binding.setIndexText(String.valueOf(index));
    }

    public PortInModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }
}

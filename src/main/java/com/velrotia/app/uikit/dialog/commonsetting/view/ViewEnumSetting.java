/*
 * Shows a map as radio buttons and reports the key of the checked button. values holds the keys in
 * child order, so a button's index in the group is also its key's index.
 */
package com.velrotia.app.uikit.dialog.commonsetting.view;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dalvilia.SettingResult;

/**
 * 通用设置弹窗的枚举视图: one radio button a value (the map's key), labelled with its name; the
 * current value, or its name, starts checked.
 */
public class ViewEnumSetting extends RadioGroup implements SettingResult {
    private final List<String> values = new ArrayList<>();

    public ViewEnumSetting(Context context, LinkedHashMap<String, String> enumMap, String content) {
        super(context);
        setOrientation(VERTICAL);
        if (enumMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : enumMap.entrySet()) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setText(entry.getValue());
            addView(button);
            values.add(entry.getKey());
            // The button is added before check() so the group can find it by id; when several
            // entries match, the last one ends up checked.
            if (entry.getKey().equals(content) || entry.getValue().equals(content)) {
                check(button.getId());
            }
        }
    }

    /**
     * With nothing checked the id is -1, no view is found, and the index comes back as -1.
     */
    private int checkedIndex() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }

    @Override
    public boolean isValid() {
        return checkedIndex() >= 0;
    }

    @Override
    public String getSettingResult() {
        int index = checkedIndex();
        // Empty when nothing is checked, which is always the case with a null or empty map.
        return index < 0 ? "" : values.get(index);
    }
}

/*
 * Models a selectable field: implementations supply the options, how many picks are needed, a
 * mutable set of picks and whether only one pick is allowed. The default updateChoiceValue edits
 * that set in place, so the set returned by selectedValues() must be the live one the model keeps.
 * CommonExtendChoiceFun stores these values through plain setters and turns option values into
 * display text when they are read. It also counts the field as filled once enough values are
 * picked.
 */
package com.velrotia.app.platform.set.extend;

import com.velrotia.app.base.util.Kits;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * 逻辑扩展功能：提供通用选择功能的基础实现
 * 包括一组枚举值、选中的数据以及单选和复选的逻辑
 *
 */
public interface InfoFillChoiceFun extends InfoFillExtendFun {

    /**
     * 全部枚举项
     *
     * @return 枚举项
     */
    Map<String, String> enumMap();

    /**
     * 至少选中项个数
     *
     * @return 个数
     */
    int requiredSelected();

    /**
     * 已选择项集合
     *
     * @return Set<String>
     */
    Set<String> selectedValues();

    /**
     * 是否是单选
     *
     * @return boolean
     */
    boolean isSingleChoice();

    /**
     * 更新数据项状态
     *
     * @param valueId   数据项key
     * @param isChecked 是否选中，不选中时从已选择项中移除
     * @return 更新状态
     */
    default boolean updateChoiceValue(String valueId, boolean isChecked) {
        // If selectedValues() is null the update does nothing and returns false. Otherwise the
        // result is the boolean from the set's own remove or add call, so unchecking a value that
        // was never picked returns false, and in multi-choice mode re-checking a value already
        // picked also returns false.
        return Optional.ofNullable(selectedValues())
                .map(set -> {
                    if (!isChecked) {
                        return set.remove(valueId);
                    }
                    // Clearing first means the set holds at most one value after a checked update,
                    // and add on the emptied set then returns true even when the same value was
                    // picked before.
                    if (isSingleChoice()) { // 如果是单选，变更其选中的值需要将原本的值全部删除
                        set.clear();
                    }
                    return set.add(valueId);
                })
                .orElse(false);
    }

    /**
     * 默认的扩展处理类
     *
     */
    class CommonExtendChoiceFun implements InfoFillChoiceFun {
        private Map<String, String> enumMap;

        private Set<String> selectedValues;

        private boolean isSingleChoice;

        /**
         * With the default of 1, fillFinished stays false until at least one value is picked;
         * setting 0 makes an empty selection count as finished.
         */
        private int requiredSelected = 1;

        public Map<String, String> getEnumMap() {
            return enumMap;
        }

        public void setEnumMap(Map<String, String> enumMap) {
            this.enumMap = enumMap;
        }

        public Set<String> getSelectedValues() {
            return selectedValues;
        }

        public void setSelectedValues(Set<String> selectedValues) {
            this.selectedValues = selectedValues;
        }

        @Override
        public boolean isSingleChoice() {
            return isSingleChoice;
        }

        public void setSingleChoice(boolean singleChoice) {
            isSingleChoice = singleChoice;
        }

        public int getRequiredSelected() {
            return requiredSelected;
        }

        public void setRequiredSelected(int requiredSelected) {
            this.requiredSelected = requiredSelected;
        }

        @Override
        public boolean fillFinished() {
            // Goes through selectedValues() rather than the field, so a null set is first replaced
            // by an empty one and counts as zero picks.
            return selectedValues().size() >= requiredSelected;
        }

        @Override
        public Map<String, String> enumMap() {
            // A new LinkedHashMap is built on every call, keeping the stored map's key order, and
            // changes to the result never reach the stored map. A null map yields an empty one.
            Map<String, String> resultMap = new LinkedHashMap<>();
            if (enumMap == null) {
                return resultMap;
            }
            // 枚举值为资源key，转换为对应的显示文本
            for (Map.Entry<String, String> entry : enumMap.entrySet()) {
                resultMap.put(entry.getKey(), Kits.getString(entry.getValue()));
            }
            return resultMap;
        }

        @Override
        public int requiredSelected() {
            return requiredSelected;
        }

        @Override
        public Set<String> selectedValues() {
            // The set is created lazily on first read and kept, so callers and updateChoiceValue
            // get the same live set; getSelectedValues() returns the raw field and can still be
            // null.
            if (selectedValues == null) {
                selectedValues = new HashSet<>();
            }
            return selectedValues;
        }
    }
}

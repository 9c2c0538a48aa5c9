/*
 * Provides a data binding mapper for this package that has no layouts of its own. While
 * emptyLayoutIds and EmptyLayoutTagMap stay empty, both getDataBinder methods return null and
 * getLayoutId returns 0. collectDependencies lists five mappers, among them the one for
 * com.velrotia.comp.cert that binds the twelve cert layouts. convertBrIdToString answers from a
 * property-name table held by this class.
 */
package com.velrotia.comp.cert.impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created with capacity 0 and no entries, so get returns 0 for every layout id and the `> 0`
     * tests below are false.
     */
    public static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // There are five mappers, one of them for com.velrotia.comp.cert, whose twelve layouts
        // are resolved there rather than here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.cert.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The lookup gives 0, so neither view nor its tag is touched; a null view returns null
        // here instead of throwing.
        int localizedLayoutId = emptyLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even an id with an index greater than 0 would reach
            // return null once the tag check passes.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup; otherwise only views[0] is read,
        // and only after an id with an index greater than 0 is found.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = emptyLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0; any other tag also gives 0 while emptyLayoutIdByTag has no entries,
        // because get returns null and the ternary turns that into 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = EmptyLayoutTagMap.emptyLayoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the stored name, or null when localId has no entry; for example 86 gives "vm"
        // and 87 gives null.
        String tmpVal = EmptyBrIdLookup.emptyBrIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Lookup table used only by convertBrIdToString, filled once in the static block when the
     * class is first used.
     */
    public static class EmptyBrIdLookup {
        /**
         * The 87 names and ids are the same as in BrIdLookup in com.velrotia.comp.cert, so an
         * id converts to the same name through either mapper. Editing one table without the other
         * would make the two mappers name an id differently.
         */
        public static final SparseArray<String> emptyBrIdNames = new SparseArray<String>(87);
        static {
            emptyBrIdNames.put(0, "_all");
            emptyBrIdNames.put(1, "adapter");
            emptyBrIdNames.put(2, "agreement");
            emptyBrIdNames.put(3, "alarm");
            emptyBrIdNames.put(4, "allSelected");
            emptyBrIdNames.put(5, "bean");
            emptyBrIdNames.put(6, "canFileSelect");
            emptyBrIdNames.put(7, "cardData");
            emptyBrIdNames.put(8, "certConfig");
            emptyBrIdNames.put(9, "certInfo");
            emptyBrIdNames.put(10, "checked");
            emptyBrIdNames.put(11, "childrenNum");
            emptyBrIdNames.put(12, "choiceFun");
            emptyBrIdNames.put(13, "clickFun");
            emptyBrIdNames.put(14, "count");
            emptyBrIdNames.put(15, "crl");
            emptyBrIdNames.put(16, "dateMode");
            emptyBrIdNames.put(17, "description");
            emptyBrIdNames.put(18, "emptyImg");
            emptyBrIdNames.put(19, "emptyText");
            emptyBrIdNames.put(20, "enableCardRadius");
            emptyBrIdNames.put(21, "enableDivider");
            emptyBrIdNames.put(22, "enableLeftButton");
            emptyBrIdNames.put(23, "enableRightButton");
            emptyBrIdNames.put(24, "enableRightTime");
            emptyBrIdNames.put(25, "enableSingleLine");
            emptyBrIdNames.put(26, "envCardInfo");
            emptyBrIdNames.put(27, "file");
            emptyBrIdNames.put(28, "filterItem");
            emptyBrIdNames.put(29, "filterName");
            emptyBrIdNames.put(30, "groupInfo");
            emptyBrIdNames.put(31, "guideButton");
            emptyBrIdNames.put(32, "inputFun");
            emptyBrIdNames.put(33, "inputHint");
            emptyBrIdNames.put(34, "isAgree");
            emptyBrIdNames.put(35, "isAntohillApp");
            emptyBrIdNames.put(36, "isChecked");
            emptyBrIdNames.put(37, "isCurrent");
            emptyBrIdNames.put(38, "isDateStyle");
            emptyBrIdNames.put(39, "isDirectory");
            emptyBrIdNames.put(40, "isEmpty");
            emptyBrIdNames.put(41, "isFirst");
            emptyBrIdNames.put(42, "isLast");
            emptyBrIdNames.put(43, "isLastItem");
            emptyBrIdNames.put(44, "isOddStep");
            emptyBrIdNames.put(45, "isSelect");
            emptyBrIdNames.put(46, "isSelected");
            emptyBrIdNames.put(47, "isSingleChoice");
            emptyBrIdNames.put(48, "item");
            emptyBrIdNames.put(49, "itemData");
            emptyBrIdNames.put(50, "launcher");
            emptyBrIdNames.put(51, "leftButton");
            emptyBrIdNames.put(52, "leftText");
            emptyBrIdNames.put(53, "maintanence");
            emptyBrIdNames.put(54, "multiMode");
            emptyBrIdNames.put(55, "multiSelect");
            emptyBrIdNames.put(56, "name");
            emptyBrIdNames.put(57, "nameInfo");
            emptyBrIdNames.put(58, "needBottomSelectApp");
            emptyBrIdNames.put(59, "needPaddingTop");
            emptyBrIdNames.put(60, "notCloud");
            emptyBrIdNames.put(61, "pathName");
            emptyBrIdNames.put(62, "placeholderInfo");
            emptyBrIdNames.put(63, "plantCreate");
            emptyBrIdNames.put(64, "progress");
            emptyBrIdNames.put(65, "rightButton");
            emptyBrIdNames.put(66, "rightText");
            emptyBrIdNames.put(67, "searchHinText");
            emptyBrIdNames.put(68, "secTitle");
            emptyBrIdNames.put(69, "selectPicFun");
            emptyBrIdNames.put(70, "selected");
            emptyBrIdNames.put(71, "sendVerifyCodeDesc");
            emptyBrIdNames.put(72, "showAlarmSite");
            emptyBrIdNames.put(73, "showErrorPage");
            emptyBrIdNames.put(74, "state");
            emptyBrIdNames.put(75, "status");
            emptyBrIdNames.put(76, "switchFun");
            emptyBrIdNames.put(77, "textWeight");
            emptyBrIdNames.put(78, "title");
            emptyBrIdNames.put(79, "toolbarInfo");
            emptyBrIdNames.put(80, "unit");
            emptyBrIdNames.put(81, "value");
            emptyBrIdNames.put(82, "valueInfo");
            emptyBrIdNames.put(83, "verBehaviorDesc");
            emptyBrIdNames.put(84, "verifyCode");
            emptyBrIdNames.put(85, "visible");
            emptyBrIdNames.put(86, "vm");
        }
    }

    public static class EmptyLayoutTagMap {
        /**
         * Created with capacity 0 and no entries, so every tag lookup in getLayoutId misses and
         * yields 0.
         */
        public static final HashMap<String, Integer> emptyLayoutIdByTag = new HashMap<String, Integer>(0);
    }
}

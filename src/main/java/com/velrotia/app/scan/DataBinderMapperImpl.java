/*
 * Maps data-binding layout ids and view tags to the binding classes of the two scan layouts, and
 * maps binding-variable ids to their names. A layout resource id is first turned into a small key
 * through layoutKeys, which the static block fills. That key then selects which binding
 * implementation to build, once the view's tag has been checked. LayoutIds resolves the reverse
 * direction, from tag string to layout id. collectDependencies hands the framework the mappers of
 * the other modules, so their layouts and variables are resolved as well.
 */
package com.velrotia.app.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scan.binding.ActivityScanBindingImpl;
import app.scan.binding.ActivityScanV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys 1 and 2 must match both the values stored in layoutKeys and the switch cases in
     * getDataBinder; 0 is left free to mean an unknown layout.
     */
    public static final int scanLayoutKey = 1;
    public static final int scanV2LayoutKey = 2;
    public static final SparseIntArray layoutKeys = new SparseIntArray(2);

    public static class BrIdNames {
        /**
         * The index is the binding-variable id and the value is its name; ids run from 0 to 82,
         * which gives the 83 entries passed as capacity here.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(83);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "adapter");
            brNames.put(2, "agreement");
            brNames.put(3, "alarm");
            brNames.put(4, "bean");
            brNames.put(5, "canFileSelect");
            brNames.put(6, "cardData");
            brNames.put(7, "checked");
            brNames.put(8, "childrenNum");
            brNames.put(9, "choiceFun");
            brNames.put(10, "clickFun");
            brNames.put(11, "count");
            brNames.put(12, "dateMode");
            brNames.put(13, "description");
            brNames.put(14, "emptyImg");
            brNames.put(15, "emptyText");
            brNames.put(16, "enableCardRadius");
            brNames.put(17, "enableDivider");
            brNames.put(18, "enableLeftButton");
            brNames.put(19, "enableRightButton");
            brNames.put(20, "enableRightTime");
            brNames.put(21, "enableSingleLine");
            brNames.put(22, "envCardInfo");
            brNames.put(23, "file");
            brNames.put(24, "filterItem");
            brNames.put(25, "filterName");
            brNames.put(26, "flashlightOn");
            brNames.put(27, "groupInfo");
            brNames.put(28, "guideButton");
            brNames.put(29, "inputFun");
            brNames.put(30, "inputHint");
            brNames.put(31, "isAgree");
            brNames.put(32, "isAntohillApp");
            brNames.put(33, "isChecked");
            brNames.put(34, "isCurrent");
            brNames.put(35, "isDateStyle");
            brNames.put(36, "isDirectory");
            brNames.put(37, "isEmpty");
            brNames.put(38, "isFirst");
            brNames.put(39, "isLast");
            brNames.put(40, "isLastItem");
            brNames.put(41, "isOddStep");
            brNames.put(42, "isSelect");
            brNames.put(43, "isSelected");
            brNames.put(44, "isSingleChoice");
            brNames.put(45, "item");
            brNames.put(46, "itemData");
            brNames.put(47, "launcher");
            brNames.put(48, "leftButton");
            brNames.put(49, "leftText");
            brNames.put(50, "maintanence");
            brNames.put(51, "multiSelect");
            brNames.put(52, "name");
            brNames.put(53, "nameInfo");
            brNames.put(54, "needBottomSelectApp");
            brNames.put(55, "needPaddingTop");
            brNames.put(56, "notCloud");
            brNames.put(57, "pathName");
            brNames.put(58, "placeholderInfo");
            brNames.put(59, "plantCreate");
            brNames.put(60, "progress");
            brNames.put(61, "rightButton");
            brNames.put(62, "rightText");
            brNames.put(63, "scanBean");
            brNames.put(64, "searchHinText");
            brNames.put(65, "secTitle");
            brNames.put(66, "selectPicFun");
            brNames.put(67, "sendVerifyCodeDesc");
            brNames.put(68, "showAlarmSite");
            brNames.put(69, "showErrorPage");
            brNames.put(70, "state");
            brNames.put(71, "status");
            brNames.put(72, "switchFun");
            brNames.put(73, "textWeight");
            brNames.put(74, "title");
            brNames.put(75, "toolbarInfo");
            brNames.put(76, "unit");
            brNames.put(77, "value");
            brNames.put(78, "valueInfo");
            brNames.put(79, "verBehaviorDesc");
            brNames.put(80, "verifyCode");
            brNames.put(81, "visible");
            brNames.put(82, "vm");
        }
    }

    public static class LayoutIds {
        /**
         * Each key is the tag that a bound layout's root view carries, formed from the layout file
         * name plus the "_0" suffix, and each value is that layout's resource id.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static {
            layoutIds.put("layout/activity_scan_0", R.layout.activity_scan);
            layoutIds.put("layout/activity_scan_v2_0", R.layout.activity_scan_v2);
        }
    }

    static {
        // Resource ids are large, sparse ints, so they are mapped here to the small keys that the
        // switch in getDataBinder uses.
        layoutKeys.put(R.layout.activity_scan, 1);
        layoutKeys.put(R.layout.activity_scan_v2, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
        int layoutId) {
        // SparseIntArray returns 0 for an id it does not hold, so any layout other than these two
        // falls through to return null.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Only layouts this mapper knows need a tag; the tag confirms that the inflated view
            // came from the expected layout file.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case scanLayoutKey: {
                    // Example: layoutId R.layout.activity_scan gives key 1, and the view must then
                    // carry the tag "layout/activity_scan_0"; any other tag throws instead of
                    // building a mismatched binding.
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case scanV2LayoutKey: {
                    if ("layout/activity_scan_v2_0".equals(tag)) {
                        return new ActivityScanV2BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_v2 is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags yield 0, the same value that layoutKeys uses for not found.
        return tag != null ? LayoutIds.layoutIds.getOrDefault(tag, 0) : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // This variant never builds a binding: for a known layout it throws when the first view
        // lacks a tag, and in every other case it returns null.
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) > 0
            && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 82 return null from the SparseArray.
        return BrIdNames.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three mappers are added: the base-adapters mapper from the data-binding library and the
        // mappers of the base and uikit modules, so bindings and variable names from those modules
        // resolve through this list too.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return result;
    }
}

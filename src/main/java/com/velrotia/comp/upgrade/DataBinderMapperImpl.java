/*
 * Maps the upgrade module's layout resource ids and view tags to data-binding classes for the
 * androidx data binding library. A layout id is first turned into a local constant through
 * LAYOUT_IDS. The view's tag is then compared with the expected layout tag, and the binding is
 * built only on a match. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString turns a binding variable id into its name, and collectDependencies returns
 * the mappers of the other modules. All tables are static and are filled once when their classes
 * load.
 */
package com.velrotia.comp.upgrade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import upgrade.databinding.DeviceUpgradeActivityBindingImpl;
import upgrade.databinding.FileUpgradeItemBindingImpl;
import upgrade.databinding.StationUpgradeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
     * getDataBinder reads 0 as "not one of these layouts".
     */
    public static final int LAYOUT_UPGRADE_ACTIVITY_DEVICE_UPGRADE = 1;

    public static final int LAYOUT_UPGRADE_ITEM_FILE_UPGRADE = 2;

    public static final int LAYOUT_UPGRADE_ITEM_FILE_UPGRADE_STATION = 3;

    /**
     * Keyed by R.layout id and valued by the local constants above; its capacity of 3 matches its
     * three entries.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.upgrade_activity_device_upgrade, LAYOUT_UPGRADE_ACTIVITY_DEVICE_UPGRADE);
        LAYOUT_IDS.put(R.layout.upgrade_item_file_upgrade, LAYOUT_UPGRADE_ITEM_FILE_UPGRADE);
        LAYOUT_IDS.put(R.layout.upgrade_item_file_upgrade_station, LAYOUT_UPGRADE_ITEM_FILE_UPGRADE_STATION);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below. A module left out of this list is not
        // returned by this method.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.login.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.houp.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Example: an unknown layout id gets 0, skips the block and yields null.
        // R.layout.upgrade_item_file_upgrade gets 2 and goes on to the tag check.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view without a tag is a hard error here, not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_UPGRADE_ACTIVITY_DEVICE_UPGRADE: {
                    // The tag must match exactly. A different tag throws IllegalArgumentException
                    // naming the received tag instead of returning null; the other two cases
                    // follow the same rule.
                    if("layout/upgrade_activity_device_upgrade_0".equals(tag)) {
                        return new DeviceUpgradeActivityBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for upgrade_activity_device_upgrade is invalid. Received: " + tag);
                }
                case  LAYOUT_UPGRADE_ITEM_FILE_UPGRADE: {
                    if("layout/upgrade_item_file_upgrade_0".equals(tag)) {
                        return new FileUpgradeItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for upgrade_item_file_upgrade is invalid. Received: " + tag);
                }
                case  LAYOUT_UPGRADE_ITEM_FILE_UPGRADE_STATION: {
                    if("layout/upgrade_item_file_upgrade_station_0".equals(tag)) {
                        return new StationUpgradeItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for upgrade_item_file_upgrade_station is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in LAYOUT_IDS, since every listed constant has
        // a case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup, and only the
        // first view's tag is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch lists no case, so a known layout with a tag still ends here and returns
            // null. Only the missing-tag check can throw.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/upgrade_item_file_upgrade_0" yields R.layout.upgrade_item_file_upgrade.
        // Any other string misses the map and yields 0.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id outside 0 to 113, because SparseArray.get gives null for a
        // missing key.
        String tmpVal = BrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BrIdLookup {
        /**
         * Ids run from 0 to 113, with "_all" at 0 and the other names in alphabetical order;
         * capacity 114 equals the entry count.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(114);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "adapter");
            brIdNames.put(2, "address");
            brIdNames.put(3, "agreement");
            brIdNames.put(4, "alarm");
            brIdNames.put(5, "allSelected");
            brIdNames.put(6, "appInfo");
            brIdNames.put(7, "bean");
            brIdNames.put(8, "canFileSelect");
            brIdNames.put(9, "cardData");
            brIdNames.put(10, "certConfig");
            brIdNames.put(11, "certInfo");
            brIdNames.put(12, "checked");
            brIdNames.put(13, "childrenNum");
            brIdNames.put(14, "choiceFun");
            brIdNames.put(15, "clickFun");
            brIdNames.put(16, "coLoginVm");
            brIdNames.put(17, "count");
            brIdNames.put(18, "crl");
            brIdNames.put(19, "dateMode");
            brIdNames.put(20, "description");
            brIdNames.put(21, "deviceServiceSize");
            brIdNames.put(22, "emptyImg");
            brIdNames.put(23, "emptyText");
            brIdNames.put(24, "enableBluetooth");
            brIdNames.put(25, "enableCardRadius");
            brIdNames.put(26, "enableDivider");
            brIdNames.put(27, "enableLeftButton");
            brIdNames.put(28, "enableRightButton");
            brIdNames.put(29, "enableRightTime");
            brIdNames.put(30, "enableSingleLine");
            brIdNames.put(31, "enableWifi");
            brIdNames.put(32, "envCardInfo");
            brIdNames.put(33, "eventHandler");
            brIdNames.put(34, "file");
            brIdNames.put(35, "filterItem");
            brIdNames.put(36, "filterName");
            brIdNames.put(37, "firmwareResult");
            brIdNames.put(38, "fragment");
            brIdNames.put(39, "groupInfo");
            brIdNames.put(40, "groupName");
            brIdNames.put(41, "guideButton");
            brIdNames.put(42, "hideWhiteCard");
            brIdNames.put(43, "inputFun");
            brIdNames.put(44, "inputHint");
            brIdNames.put(45, "isAgree");
            brIdNames.put(46, "isAntohillApp");
            brIdNames.put(47, "isChargeHost");
            brIdNames.put(48, "isChecked");
            brIdNames.put(49, "isChoice");
            brIdNames.put(50, "isCurrent");
            brIdNames.put(51, "isDateStyle");
            brIdNames.put(52, "isDirectory");
            brIdNames.put(53, "isEmpty");
            brIdNames.put(54, "isFirst");
            brIdNames.put(55, "isGroup");
            brIdNames.put(56, "isLast");
            brIdNames.put(57, "isLastItem");
            brIdNames.put(58, "isModify");
            brIdNames.put(59, "isOddStep");
            brIdNames.put(60, "isSelect");
            brIdNames.put(61, "isSelected");
            brIdNames.put(62, "isSingleChoice");
            brIdNames.put(63, "item");
            brIdNames.put(64, "itemData");
            brIdNames.put(65, "launcher");
            brIdNames.put(66, "leftButton");
            brIdNames.put(67, "leftText");
            brIdNames.put(68, "loginHistory");
            brIdNames.put(69, "maintanence");
            brIdNames.put(70, "maxLength");
            brIdNames.put(71, "multiMode");
            brIdNames.put(72, "multiSelect");
            brIdNames.put(73, "name");
            brIdNames.put(74, "nameInfo");
            brIdNames.put(75, "needBottomSelectApp");
            brIdNames.put(76, "needPaddingTop");
            brIdNames.put(77, "notCloud");
            brIdNames.put(78, "pathName");
            brIdNames.put(79, "placeholderInfo");
            brIdNames.put(80, "plantCreate");
            brIdNames.put(81, "progress");
            brIdNames.put(82, "rightButton");
            brIdNames.put(83, "rightText");
            brIdNames.put(84, "ruleDes");
            brIdNames.put(85, "searchHinText");
            brIdNames.put(86, "secTitle");
            brIdNames.put(87, "secretCodeLoginAccountHint");
            brIdNames.put(88, "selectPicFun");
            brIdNames.put(89, "selected");
            brIdNames.put(90, "sendVerifyCodeDesc");
            brIdNames.put(91, "serverInfo");
            brIdNames.put(92, "showAlarmSite");
            brIdNames.put(93, "showErrorPage");
            brIdNames.put(94, "showLogoutButton");
            brIdNames.put(95, "state");
            brIdNames.put(96, "status");
            brIdNames.put(97, "submitVm");
            brIdNames.put(98, "switchFun");
            brIdNames.put(99, "systemServiceSize");
            brIdNames.put(100, "textWeight");
            brIdNames.put(101, "title");
            brIdNames.put(102, "toolbarInfo");
            brIdNames.put(103, "twoFactorPath");
            brIdNames.put(104, "unit");
            brIdNames.put(105, "userInfo");
            brIdNames.put(106, "value");
            brIdNames.put(107, "valueInfo");
            brIdNames.put(108, "verBehaviorDesc");
            brIdNames.put(109, "verifyCode");
            brIdNames.put(110, "versionDownload");
            brIdNames.put(111, "viewModel");
            brIdNames.put(112, "visible");
            brIdNames.put(113, "vm");
        }
    }

    public static class LayoutIdLookup {
        /**
         * Reverse table for getLayoutId. It holds the same three tag strings that getDataBinder
         * compares against, so the two must change together.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

        static {
            layoutIds.put("layout/upgrade_activity_device_upgrade_0", com.velrotia.comp.upgrade.R.layout.upgrade_activity_device_upgrade);
            layoutIds.put("layout/upgrade_item_file_upgrade_0", com.velrotia.comp.upgrade.R.layout.upgrade_item_file_upgrade);
            layoutIds.put("layout/upgrade_item_file_upgrade_station_0", com.velrotia.comp.upgrade.R.layout.upgrade_item_file_upgrade_station);
        }
    }
}

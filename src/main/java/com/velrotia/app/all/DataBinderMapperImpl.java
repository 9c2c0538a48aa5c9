/*
 * Resolves data-binding layout and variable ids for this module. Binding lookups for its own
 * layouts go through an internal id table and a root-tag check, tag-to-layout lookups use
 * LayoutIdMap, and variable ids turn into names through BrIdMap. Both layout tables are declared
 * empty, so those lookups return null or 0 and binding is left to the mappers listed by
 * collectDependencies. Only the variable-name table is filled, with 260 names.
 */
package com.velrotia.app.all;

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

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the base-adapters library mapper and then the site module mapper; the capacity
        // of 2 matches the two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.site.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray returns 0 for a missing key, so while the lookup table is empty every
        // layoutId gives 0, the tag check is skipped and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout this mapper knows must carry a tag on its root view; otherwise a
            // RuntimeException is thrown at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        // A tag missing from LAYOUT_IDS also gives 0; the null check avoids unboxing a null
        // Integer, which would throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the variable name for a binding id, or null for an id outside the table; for
        // example 3 gives "activiy" and 260 gives null.
        String tmpVal = BrIdMap.BR_IDS.get(localId);
        return tmpVal;
    }

    /**
     * Binding variable names, keyed by consecutive ids from 0 to 259, with the names in ascending
     * character order.
     */
    public static class BrIdMap {

        /**
         * The initial capacity of 260 equals the number of entries, so filling the table needs no
         * resize, and each put in ascending key order lands at the end of the sorted key storage.
         */
        public static final SparseArray<String> BR_IDS = new SparseArray<String>(260);
        static {
            // Id 0 is "_all", which sorts before every other name because the underscore's
            // character code is below any lowercase letter.
            BR_IDS.put(0, "_all");
            BR_IDS.put(1, "activateGyroscope");
            BR_IDS.put(2, "activity");
            BR_IDS.put(3, "activiy");
            BR_IDS.put(4, "adapter");
            BR_IDS.put(5, "address");
            BR_IDS.put(6, "agreement");
            BR_IDS.put(7, "alarm");
            BR_IDS.put(8, "alarmCount");
            BR_IDS.put(9, "alarmListFragment");
            BR_IDS.put(10, "allDay");
            BR_IDS.put(11, "allSelected");
            BR_IDS.put(12, "appInfo");
            BR_IDS.put(13, "attr");
            BR_IDS.put(14, "autoTypeIsIp");
            BR_IDS.put(15, "battery");
            BR_IDS.put(16, "batteryCellInfo");
            BR_IDS.put(17, "batteryInfo");
            BR_IDS.put(18, "batteryList");
            BR_IDS.put(19, "batteryTestInfo");
            BR_IDS.put(20, "bean");
            BR_IDS.put(21, "buttonTxt");
            BR_IDS.put(22, "bypassList");
            BR_IDS.put(23, "canFileSelect");
            BR_IDS.put(24, "cardData");
            BR_IDS.put(25, "cause");
            BR_IDS.put(26, "certConfig");
            BR_IDS.put(27, "certInfo");
            BR_IDS.put(28, "checkDevKey");
            BR_IDS.put(29, "checkDevName");
            BR_IDS.put(30, "checkProductKey");
            BR_IDS.put(31, "checked");
            BR_IDS.put(32, "childrenNum");
            BR_IDS.put(33, "choiceFun");
            BR_IDS.put(34, "clickFun");
            BR_IDS.put(35, "clickHelper");
            BR_IDS.put(36, "clickListener");
            BR_IDS.put(37, "coLoginVm");
            BR_IDS.put(38, "config");
            BR_IDS.put(39, "connInfo");
            BR_IDS.put(40, "connectInfo");
            BR_IDS.put(41, "connectTypeIsIp");
            BR_IDS.put(42, "content");
            BR_IDS.put(43, "count");
            BR_IDS.put(44, "crl");
            BR_IDS.put(45, "currentStep");
            BR_IDS.put(46, "dateMode");
            BR_IDS.put(47, "description");
            BR_IDS.put(48, "detail");
            BR_IDS.put(49, "deviceItem");
            BR_IDS.put(50, "deviceServiceSize");
            BR_IDS.put(51, "domainNameItemBean");
            BR_IDS.put(52, "empty");
            BR_IDS.put(53, "emptyImg");
            BR_IDS.put(54, "emptyText");
            BR_IDS.put(55, "enableAlarmSourceTypeFilter");
            BR_IDS.put(56, "enableBluetooth");
            BR_IDS.put(57, "enableCardRadius");
            BR_IDS.put(58, "enableDivider");
            BR_IDS.put(59, "enableEdit");
            BR_IDS.put(60, "enableKpi");
            BR_IDS.put(61, "enableLeftButton");
            BR_IDS.put(62, "enableRightButton");
            BR_IDS.put(63, "enableRightTime");
            BR_IDS.put(64, "enableSingleLine");
            BR_IDS.put(65, "enableTimeFilter");
            BR_IDS.put(66, "enableWifi");
            BR_IDS.put(67, "endTime");
            BR_IDS.put(68, "endTimeText");
            BR_IDS.put(69, "envCardInfo");
            BR_IDS.put(70, "equipInfo");
            BR_IDS.put(71, "eventHandler");
            BR_IDS.put(72, "exportFileInfo");
            BR_IDS.put(73, "file");
            BR_IDS.put(74, "filter");
            BR_IDS.put(75, "filterItem");
            BR_IDS.put(76, "filterName");
            BR_IDS.put(77, "finish");
            BR_IDS.put(78, "firmwareResult");
            BR_IDS.put(79, "flashlightOn");
            BR_IDS.put(80, "fragment");
            BR_IDS.put(81, "fromHistory");
            BR_IDS.put(82, "fromLogin");
            BR_IDS.put(83, "generalBatteryInfoList");
            BR_IDS.put(84, "groupInfo");
            BR_IDS.put(85, "groupName");
            BR_IDS.put(86, "guideButton");
            BR_IDS.put(87, "hideWhiteCard");
            BR_IDS.put(88, "httpsUpload");
            BR_IDS.put(89, "index");
            BR_IDS.put(90, "info");
            BR_IDS.put(91, "inputFun");
            BR_IDS.put(92, "inputHint");
            // "is4G" comes before "isAgree" because the digit 4 sorts before the capital A.
            BR_IDS.put(93, "is4G");
            BR_IDS.put(94, "isAgree");
            BR_IDS.put(95, "isAntohillApp");
            BR_IDS.put(96, "isCharge");
            BR_IDS.put(97, "isChargeHost");
            BR_IDS.put(98, "isChecked");
            BR_IDS.put(99, "isChoice");
            BR_IDS.put(100, "isConnectionNetWork");
            BR_IDS.put(101, "isCurrent");
            BR_IDS.put(102, "isDateStyle");
            BR_IDS.put(103, "isDel");
            BR_IDS.put(104, "isDetail");
            BR_IDS.put(105, "isDirectory");
            BR_IDS.put(106, "isDownLoading");
            BR_IDS.put(107, "isDownload");
            BR_IDS.put(108, "isEmpty");
            BR_IDS.put(109, "isExpanded");
            // The order is by character code, not case-insensitive: "isFE" comes before
            // "isFakeBold" because 'E' sorts before 'a'.
            BR_IDS.put(110, "isFE");
            BR_IDS.put(111, "isFakeBold");
            BR_IDS.put(112, "isFirst");
            BR_IDS.put(113, "isGroup");
            BR_IDS.put(114, "isHaveProgress");
            BR_IDS.put(115, "isImage");
            BR_IDS.put(116, "isIp");
            BR_IDS.put(117, "isLast");
            BR_IDS.put(118, "isLastItem");
            BR_IDS.put(119, "isLoadSuccess");
            BR_IDS.put(120, "isLoading");
            BR_IDS.put(121, "isModify");
            BR_IDS.put(122, "isNotNeedBtn");
            BR_IDS.put(123, "isOcpp");
            BR_IDS.put(124, "isOddStep");
            BR_IDS.put(125, "isProprietary");
            BR_IDS.put(126, "isRegex");
            BR_IDS.put(127, "isSelect");
            BR_IDS.put(128, "isSelected");
            BR_IDS.put(129, "isShowDivider");
            BR_IDS.put(130, "isSingleChoice");
            BR_IDS.put(131, "isSuccess");
            BR_IDS.put(132, "isSupportExport");
            BR_IDS.put(133, "isThemeUx2");
            BR_IDS.put(134, "isWifi");
            // "item" follows every name that starts with "is" because 't' sorts after 's'.
            BR_IDS.put(135, "item");
            BR_IDS.put(136, "itemAlarmSetting");
            BR_IDS.put(137, "itemBean");
            BR_IDS.put(138, "itemData");
            BR_IDS.put(139, "itemOpenSiteData");
            BR_IDS.put(140, "lastIndex");
            BR_IDS.put(141, "launcher");
            BR_IDS.put(142, "leftButton");
            BR_IDS.put(143, "leftText");
            BR_IDS.put(144, "legacyStyle");
            BR_IDS.put(145, "levelFilterPopIsShow");
            BR_IDS.put(146, "listSize");
            BR_IDS.put(147, "listener");
            BR_IDS.put(148, "loadList");
            BR_IDS.put(149, "loginHistory");
            BR_IDS.put(150, "mainList");
            BR_IDS.put(151, "maintanence");
            BR_IDS.put(152, "manager");
            BR_IDS.put(153, "maxLength");
            BR_IDS.put(154, "moduleName");
            BR_IDS.put(155, "monitorData");
            BR_IDS.put(156, "moreInfo");
            BR_IDS.put(157, "multiMode");
            BR_IDS.put(158, "multiSelect");
            BR_IDS.put(159, "myStep");
            BR_IDS.put(160, "name");
            BR_IDS.put(161, "nameInfo");
            BR_IDS.put(162, "needBottomSelectApp");
            BR_IDS.put(163, "needPaddingTop");
            BR_IDS.put(164, "networkModePriority");
            BR_IDS.put(165, "networkModeSignName");
            BR_IDS.put(166, "normal");
            BR_IDS.put(167, "notCloud");
            BR_IDS.put(168, "omConnectStatus");
            BR_IDS.put(169, "openPlatform");
            BR_IDS.put(170, "openSite");
            BR_IDS.put(171, "operationLog");
            BR_IDS.put(172, "param");
            BR_IDS.put(173, "pathName");
            BR_IDS.put(174, "paths");
            BR_IDS.put(175, "pcVm");
            BR_IDS.put(176, "picPlaceHolderShowing");
            BR_IDS.put(177, "pickingStartTime");
            BR_IDS.put(178, "placeholderInfo");
            BR_IDS.put(179, "plantCreate");
            BR_IDS.put(180, "pmsOperationEnabled");
            BR_IDS.put(181, "position");
            BR_IDS.put(182, "profileFragment");
            BR_IDS.put(183, "profileItemBean");
            BR_IDS.put(184, "progress");
            BR_IDS.put(185, "protocolType");
            BR_IDS.put(186, "reason");
            BR_IDS.put(187, "redDot");
            BR_IDS.put(188, "regTlsEnable");
            BR_IDS.put(189, "registerInfo");
            BR_IDS.put(190, "rightButton");
            BR_IDS.put(191, "rightText");
            BR_IDS.put(192, "ruleDes");
            BR_IDS.put(193, "runningInfoData");
            BR_IDS.put(194, "scanBean");
            BR_IDS.put(195, "searchHinText");
            BR_IDS.put(196, "secTitle");
            BR_IDS.put(197, "secretCodeLoginAccountHint");
            BR_IDS.put(198, "selectPicFun");
            BR_IDS.put(199, "selected");
            BR_IDS.put(200, "selectedNum");
            BR_IDS.put(201, "sendVerifyCodeDesc");
            BR_IDS.put(202, "serverInfo");
            BR_IDS.put(203, "showAlarmSite");
            BR_IDS.put(204, "showAuthMode");
            BR_IDS.put(205, "showBottom");
            BR_IDS.put(206, "showEmpty");
            BR_IDS.put(207, "showErrorPage");
            BR_IDS.put(208, "showFeNetworkConfig");
            BR_IDS.put(209, "showIcon");
            BR_IDS.put(210, "showLine");
            BR_IDS.put(211, "showLogoutButton");
            BR_IDS.put(212, "showSubPackage");
            BR_IDS.put(213, "showUseEnable");
            BR_IDS.put(214, "sigIds");
            BR_IDS.put(215, "sigNameList");
            BR_IDS.put(216, "signalDataBean");
            BR_IDS.put(217, "signalMap");
            BR_IDS.put(218, "signalName");
            BR_IDS.put(219, "singleSetting");
            BR_IDS.put(220, "siteConfigBean");
            BR_IDS.put(221, "sourceTypeFilterPopIsShow");
            BR_IDS.put(222, "ssid");
            BR_IDS.put(223, "startTime");
            BR_IDS.put(224, "startTimeText");
            BR_IDS.put(225, "state");
            BR_IDS.put(226, "stateDefault");
            BR_IDS.put(227, "status");
            BR_IDS.put(228, "submitVm");
            BR_IDS.put(229, "supportFeature");
            BR_IDS.put(230, "switchFun");
            BR_IDS.put(231, "systemServiceSize");
            BR_IDS.put(232, "task");
            BR_IDS.put(233, "textWeight");
            BR_IDS.put(234, "threeLevel");
            BR_IDS.put(235, "timeTips");
            BR_IDS.put(236, "timeZone");
            BR_IDS.put(237, "timeZoneInfo");
            BR_IDS.put(238, "title");
            BR_IDS.put(239, "toolbarInfo");
            BR_IDS.put(240, "towLevel");
            BR_IDS.put(241, "tripletTlsEnable");
            BR_IDS.put(242, "twoFactorPath");
            BR_IDS.put(243, "type");
            BR_IDS.put(244, "typeUser");
            BR_IDS.put(245, "uikitStatus");
            BR_IDS.put(246, "unit");
            BR_IDS.put(247, "useRennoRel");
            BR_IDS.put(248, "userInfo");
            BR_IDS.put(249, "value");
            BR_IDS.put(250, "valueInfo");
            BR_IDS.put(251, "verBehaviorDesc");
            BR_IDS.put(252, "verifyCode");
            BR_IDS.put(253, "version");
            BR_IDS.put(254, "versionDownload");
            BR_IDS.put(255, "versionStr");
            BR_IDS.put(256, "viewModel");
            BR_IDS.put(257, "visible");
            BR_IDS.put(258, "vm");
            // Last entry, id 259; convertBrIdToString returns null for any higher id.
            BR_IDS.put(259, "wifiBean");
        }
    }


    /**
     * Tag-to-layout table read by getLayoutId; declared with no entries, so every tag resolves to
     * 0.
     */
    public static class LayoutIdMap {

        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
    }

    /**
     * Maps a layout id to this module's local id for both getDataBinder overloads; it is declared
     * empty, so every get returns 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}

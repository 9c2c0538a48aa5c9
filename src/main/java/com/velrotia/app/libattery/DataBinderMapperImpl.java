/*
 * Supplies the data binding runtime with this module's tables: binding-variable ids to names,
 * layout tags to layout ids, and the other mappers it depends on. Variable names come from the
 * static BrIdNames table, and layout ids come from LayoutIds. Both LayoutIds and tagRequiredIds
 * are empty, so getLayoutId yields 0 and both getDataBinder overloads return null for every input.
 * All state is static and is filled once when the class loads; no method shown here changes it.
 */
package com.velrotia.app.libattery;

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
     * Layout ids whose root view must carry a tag; it holds no entries, so a lookup returns
     * SparseIntArray's default of 0 for every id.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call; the capacity of 4 matches the four mappers added
        // below, so the list never grows.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velrotia.app.base.DataBinderMapperImpl());
        arrayList.add(new com.velrotia.app.configuration.DataBinderMapperImpl());
        arrayList.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Holds the lookup used by getLayoutId; the map is empty, so every tag lookup misses.
     */
    public static class LayoutIds {
        /**
         * 布局名称到布局id的映射
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for a key it lacks, so any id outside 0 to 190 gives null. For
        // example, 189 gives "vm" and 0 gives "_all".
        return BrIdNames.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Since tagRequiredIds is empty, get returns 0 and the first test holds for every
        // layoutId, so null is returned without reading the view. The exception is reached only if
        // layoutId had a positive entry and the view had no tag.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIds.sKeys.get(tag);
        // An unknown tag gives a null Integer, and that case also ends as 0, so 0 means "no
        // layout" for both null and unknown tags.
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // The null and length checks come first so that viewArr[0] is never read from an empty
        // array. Only the first view's tag is checked, and, as in the single-view overload, the
        // empty tagRequiredIds makes this return null for every layoutId.
        if (viewArr == null || viewArr.length == 0 || tagRequiredIds.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Binding-variable id to name table, used by convertBrIdToString.
     */
    public static class BrIdNames {
        /**
         * The initial capacity of 191 equals the number of entries, ids 0 through 190 with no
         * gaps.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(191);

        static {
            // Keys are put in ascending order, so each put appends instead of shifting the backing
            // arrays. A put with a key already present replaces its name, so ids must stay unique
            // when entries are added.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "adapter");
            sKeys.put(3, "address");
            sKeys.put(4, "agreement");
            sKeys.put(5, "alarm");
            sKeys.put(6, "allDay");
            sKeys.put(7, "allSelected");
            sKeys.put(8, "appInfo");
            sKeys.put(9, "attr");
            sKeys.put(10, "autoTypeIsIp");
            sKeys.put(11, "batteryTestInfo");
            sKeys.put(12, "bean");
            sKeys.put(13, "buttonTxt");
            sKeys.put(14, "canFileSelect");
            sKeys.put(15, "cardData");
            sKeys.put(16, "certConfig");
            sKeys.put(17, "certInfo");
            sKeys.put(18, "checkDevKey");
            sKeys.put(19, "checkDevName");
            sKeys.put(20, "checkProductKey");
            sKeys.put(21, "checked");
            sKeys.put(22, "childrenNum");
            sKeys.put(23, "choiceFun");
            sKeys.put(24, "clickFun");
            sKeys.put(25, "clickListener");
            sKeys.put(26, "coLoginVm");
            sKeys.put(27, "connInfo");
            sKeys.put(28, "connectInfo");
            sKeys.put(29, "connectTypeIsIp");
            sKeys.put(30, "content");
            sKeys.put(31, "count");
            sKeys.put(32, "crl");
            sKeys.put(33, "dateMode");
            sKeys.put(34, "description");
            sKeys.put(35, "deviceServiceSize");
            sKeys.put(36, "domainNameItemBean");
            sKeys.put(37, "emptyImg");
            sKeys.put(38, "emptyText");
            sKeys.put(39, "enableBluetooth");
            sKeys.put(40, "enableCardRadius");
            sKeys.put(41, "enableDivider");
            sKeys.put(42, "enableEdit");
            sKeys.put(43, "enableLeftButton");
            sKeys.put(44, "enableRightButton");
            sKeys.put(45, "enableRightTime");
            sKeys.put(46, "enableSingleLine");
            sKeys.put(47, "enableWifi");
            sKeys.put(48, "endTime");
            sKeys.put(49, "endTimeText");
            sKeys.put(50, "envCardInfo");
            sKeys.put(51, "eventHandler");
            sKeys.put(52, "exportFileInfo");
            sKeys.put(53, "file");
            sKeys.put(54, "filterItem");
            sKeys.put(55, "filterName");
            sKeys.put(56, "firmwareResult");
            sKeys.put(57, "fragment");
            sKeys.put(58, "fromLogin");
            sKeys.put(59, "groupInfo");
            sKeys.put(60, "groupName");
            sKeys.put(61, "guideButton");
            sKeys.put(62, "httpsUpload");
            sKeys.put(63, "index");
            sKeys.put(64, "info");
            sKeys.put(65, "inputFun");
            sKeys.put(66, "inputHint");
            sKeys.put(67, "is4G");
            sKeys.put(68, "isAgree");
            sKeys.put(69, "isAntohillApp");
            sKeys.put(70, "isChecked");
            sKeys.put(71, "isChoice");
            sKeys.put(72, "isConnectionNetWork");
            sKeys.put(73, "isCurrent");
            sKeys.put(74, "isDateStyle");
            sKeys.put(75, "isDel");
            sKeys.put(76, "isDirectory");
            sKeys.put(77, "isEmpty");
            sKeys.put(78, "isExpanded");
            sKeys.put(79, "isFE");
            sKeys.put(80, "isFirst");
            sKeys.put(81, "isGroup");
            sKeys.put(82, "isHaveProgress");
            sKeys.put(83, "isIp");
            sKeys.put(84, "isLast");
            sKeys.put(85, "isLastItem");
            sKeys.put(86, "isLoadSuccess");
            sKeys.put(87, "isLoading");
            sKeys.put(88, "isNotNeedBtn");
            sKeys.put(89, "isOcpp");
            sKeys.put(90, "isOddStep");
            sKeys.put(91, "isProprietary");
            sKeys.put(92, "isRegex");
            sKeys.put(93, "isSelect");
            sKeys.put(94, "isSelected");
            sKeys.put(95, "isSingleChoice");
            sKeys.put(96, "isSupportExport");
            sKeys.put(97, "isWifi");
            sKeys.put(98, "item");
            sKeys.put(99, "itemAlarmSetting");
            sKeys.put(100, "itemData");
            sKeys.put(101, "itemOpenSiteData");
            sKeys.put(102, "launcher");
            sKeys.put(103, "leftButton");
            sKeys.put(104, "leftText");
            sKeys.put(105, "loginHistory");
            sKeys.put(106, "maintanence");
            sKeys.put(107, "maxLength");
            sKeys.put(108, "moduleName");
            sKeys.put(109, "multiMode");
            sKeys.put(110, "multiSelect");
            sKeys.put(111, "name");
            sKeys.put(112, "nameInfo");
            sKeys.put(113, "needBottomSelectApp");
            sKeys.put(114, "needPaddingTop");
            sKeys.put(115, "networkModePriority");
            sKeys.put(116, "networkModeSignName");
            // The ids follow the alphabetical order of the names. Entry 0 is "_all", and every
            // later id maps to one variable name.
            sKeys.put(117, "normal");
            sKeys.put(118, "notCloud");
            sKeys.put(119, "omConnectStatus");
            sKeys.put(120, "openPlatform");
            sKeys.put(121, "openSite");
            sKeys.put(122, "pathName");
            sKeys.put(123, "paths");
            sKeys.put(124, "pcVm");
            sKeys.put(125, "picPlaceHolderShowing");
            sKeys.put(126, "pickingStartTime");
            sKeys.put(127, "placeholderInfo");
            sKeys.put(128, "plantCreate");
            sKeys.put(129, "pmsOperationEnabled");
            sKeys.put(130, "position");
            sKeys.put(131, "progress");
            sKeys.put(132, "protocolType");
            sKeys.put(133, "reason");
            sKeys.put(134, "redDot");
            sKeys.put(135, "regTlsEnable");
            sKeys.put(136, "registerInfo");
            sKeys.put(137, "rightButton");
            sKeys.put(138, "rightText");
            sKeys.put(139, "ruleDes");
            sKeys.put(140, "searchHinText");
            sKeys.put(141, "secTitle");
            sKeys.put(142, "secretCodeLoginAccountHint");
            sKeys.put(143, "selectPicFun");
            sKeys.put(144, "selected");
            sKeys.put(145, "sendVerifyCodeDesc");
            sKeys.put(146, "serverInfo");
            sKeys.put(147, "showAlarmSite");
            sKeys.put(148, "showAuthMode");
            sKeys.put(149, "showEmpty");
            sKeys.put(150, "showErrorPage");
            sKeys.put(151, "showFeNetworkConfig");
            sKeys.put(152, "showIcon");
            sKeys.put(153, "showLine");
            sKeys.put(154, "showSubPackage");
            sKeys.put(155, "showUseEnable");
            sKeys.put(156, "signalDataBean");
            sKeys.put(157, "signalName");
            sKeys.put(158, "singleSetting");
            sKeys.put(159, "siteConfigBean");
            sKeys.put(160, "ssid");
            sKeys.put(161, "startTimeText");
            sKeys.put(162, "state");
            sKeys.put(163, "status");
            sKeys.put(164, "submitVm");
            sKeys.put(165, "switchFun");
            sKeys.put(166, "systemServiceSize");
            sKeys.put(167, "textWeight");
            sKeys.put(168, "threeLevel");
            sKeys.put(169, "timeTips");
            sKeys.put(170, "timeZoneInfo");
            sKeys.put(171, "title");
            sKeys.put(172, "toolbarInfo");
            sKeys.put(173, "towLevel");
            sKeys.put(174, "tripletTlsEnable");
            sKeys.put(175, "twoFactorPath");
            sKeys.put(176, "type");
            sKeys.put(177, "typeUser");
            sKeys.put(178, "uikitStatus");
            sKeys.put(179, "unit");
            sKeys.put(180, "userInfo");
            sKeys.put(181, "value");
            sKeys.put(182, "valueInfo");
            sKeys.put(183, "verBehaviorDesc");
            sKeys.put(184, "verifyCode");
            sKeys.put(185, "versionDownload");
            sKeys.put(186, "versionStr");
            sKeys.put(187, "viewModel");
            sKeys.put(188, "visible");
            sKeys.put(189, "vm");
            // 190 is the highest id; raising it beyond the capacity only makes the SparseArray
            // grow.
            sKeys.put(190, "wifiBean");
        }
    }
}

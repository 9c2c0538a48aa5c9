/*
 * Resolves data-binding requests for the one layout this module registers,
 * uikit_dialog_privacy_change, and turns binding variable ids back into their names. getDataBinder
 * first translates a layout resource id through layoutIds into a local constant. It then requires
 * the root view's tag to match before it builds a PrivacyChangeDialogBinding2. getLayoutId runs
 * the reverse path, from tag to resource id, through InnerLayoutIdLookup. All tables are static
 * and filled once when their class is initialised, so every instance shares them.
 * collectDependencies names the other mappers that cover layouts and ids this one does not hold.
 */
package com.velrotia.comp.netecohm.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.uikit.databinding.PrivacyChangeDialogBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {

    // Local index for the privacy-change dialog layout. It starts at 1 because SparseIntArray.get
    // returns 0 for an absent key, so 0 can only mean the layout is not handled here.
    public static final int LAYOUT_PRIVACY_CHANGE = 1;

    // Translates R.layout resource ids into the local LAYOUT_ constants that the switch in
    // getDataBinder dispatches on. Its capacity of 1 matches the single layout registered below.
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Without this entry, getDataBinder would return null for the dialog layout instead of
        // building its binding.
        layoutIds.put(R.layout.uikit_dialog_privacy_change, LAYOUT_PRIVACY_CHANGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a resource id this module did not register, such as a layout from another module,
        // this yields 0, and the method skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout registered here cannot be matched without its tag. A missing tag therefore
            // throws rather than returning null, so the failure is not mistaken for an unknown
            // layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PRIVACY_CHANGE: {
                    // Only the _0 tag is accepted. Tracing layoutId =
                    // R.layout.uikit_dialog_privacy_change with tag
                    // "layout/uikit_dialog_privacy_change_0": layoutIds gives 1, this case is
                    // chosen, and a new PrivacyChangeDialogBinding2 wraps the view.
                    if ("layout/uikit_dialog_privacy_change_0".equals(tag)) {
                        return new PrivacyChangeDialogBinding2(component, view);
                    }
                    // Any other tag value, such as another layout's name, means the view was not
                    // inflated from this layout. The received tag is put in the message to show
                    // which one arrived.
                    throw new IllegalArgumentException("The tag for uikit_dialog_privacy_change is invalid. Received: " + tag);
                }
            }
        }
        // Null is the result for a layout id this mapper does not handle, so the request can be
        // resolved by other mappers, such as those listed by collectDependencies.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value used for an unknown tag, so a caller only has to
        // test for 0.
        if (tag == null) {
            return 0;
        }
        // This is the reverse of the tag check in getDataBinder.
        // "layout/uikit_dialog_privacy_change_0" gives R.layout.uikit_dialog_privacy_change. Any
        // other string gets null from the map and so returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This lookup receives several root views at once. A null or empty array has no first view
        // to read a tag from, so it returns null at once.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // No case here constructs a binding. A registered layout id only triggers the tag check on
        // views[0], and every path ends in the null return below.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids come from InnerBrLookup. An id with no entry, e.g. 209 or a negative value, makes
        // SparseArray.get return null, and that null is passed through unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds fresh instances of the five mappers: the androidx base adapters mapper
        // and four other app modules' mappers. The list capacity of 5 equals the number added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        return result;
    }

    // Maps binding variable ids to their names. Ids run from 0 to 208 with no gaps, so the 209
    // entries fill the capacity given below exactly.
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(209);

        static {
            // Id 0 is paired with "_all", so convertBrIdToString(0) returns that name rather than
            // null.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "activiy");
            sKeys.put(3, "adapter");
            sKeys.put(4, "address");
            sKeys.put(5, "agreement");
            sKeys.put(6, "alarm");
            sKeys.put(7, "alarmCount");
            sKeys.put(8, "alarmListFragment");
            sKeys.put(9, "allDay");
            sKeys.put(10, "allSelected");
            sKeys.put(11, "appInfo");
            sKeys.put(12, "attr");
            sKeys.put(13, "autoTypeIsIp");
            sKeys.put(14, "batteryTestInfo");
            sKeys.put(15, "bean");
            sKeys.put(16, "buttonTxt");
            sKeys.put(17, "canFileSelect");
            sKeys.put(18, "cardData");
            sKeys.put(19, "cause");
            sKeys.put(20, "certConfig");
            sKeys.put(21, "certInfo");
            sKeys.put(22, "checkDevKey");
            sKeys.put(23, "checkDevName");
            sKeys.put(24, "checkProductKey");
            sKeys.put(25, "checked");
            sKeys.put(26, "childrenNum");
            sKeys.put(27, "choiceFun");
            sKeys.put(28, "clickFun");
            sKeys.put(29, "clickListener");
            sKeys.put(30, "coLoginVm");
            sKeys.put(31, "connInfo");
            sKeys.put(32, "connectInfo");
            sKeys.put(33, "connectTypeIsIp");
            sKeys.put(34, "content");
            sKeys.put(35, "count");
            sKeys.put(36, "crl");
            sKeys.put(37, "dateMode");
            sKeys.put(38, "description");
            sKeys.put(39, "detail");
            sKeys.put(40, "deviceServiceSize");
            sKeys.put(41, "domainNameItemBean");
            sKeys.put(42, "emptyImg");
            sKeys.put(43, "emptyText");
            sKeys.put(44, "enableAlarmSourceTypeFilter");
            sKeys.put(45, "enableBluetooth");
            sKeys.put(46, "enableCardRadius");
            sKeys.put(47, "enableDivider");
            sKeys.put(48, "enableEdit");
            sKeys.put(49, "enableLeftButton");
            sKeys.put(50, "enableRightButton");
            sKeys.put(51, "enableRightTime");
            sKeys.put(52, "enableSingleLine");
            sKeys.put(53, "enableTimeFilter");
            sKeys.put(54, "enableWifi");
            sKeys.put(55, "endTime");
            sKeys.put(56, "endTimeText");
            sKeys.put(57, "envCardInfo");
            sKeys.put(58, "eventHandler");
            sKeys.put(59, "exportFileInfo");
            sKeys.put(60, "file");
            sKeys.put(61, "filter");
            sKeys.put(62, "filterItem");
            sKeys.put(63, "filterName");
            sKeys.put(64, "firmwareResult");
            sKeys.put(65, "flashlightOn");
            sKeys.put(66, "fragment");
            sKeys.put(67, "fromHistory");
            sKeys.put(68, "fromLogin");
            sKeys.put(69, "groupInfo");
            sKeys.put(70, "groupName");
            sKeys.put(71, "guideButton");
            sKeys.put(72, "httpsUpload");
            sKeys.put(73, "index");
            sKeys.put(74, "info");
            sKeys.put(75, "inputFun");
            sKeys.put(76, "inputHint");
            sKeys.put(77, "is4G");
            sKeys.put(78, "isAgree");
            sKeys.put(79, "isAntohillApp");
            sKeys.put(80, "isChecked");
            sKeys.put(81, "isChoice");
            sKeys.put(82, "isConnectionNetWork");
            sKeys.put(83, "isCurrent");
            sKeys.put(84, "isDateStyle");
            sKeys.put(85, "isDel");
            sKeys.put(86, "isDirectory");
            sKeys.put(87, "isEmpty");
            sKeys.put(88, "isExpanded");
            sKeys.put(89, "isFE");
            sKeys.put(90, "isFakeBold");
            sKeys.put(91, "isFirst");
            sKeys.put(92, "isGroup");
            sKeys.put(93, "isHaveProgress");
            sKeys.put(94, "isIp");
            sKeys.put(95, "isLast");
            sKeys.put(96, "isLastItem");
            sKeys.put(97, "isLoadSuccess");
            sKeys.put(98, "isLoading");
            sKeys.put(99, "isNotNeedBtn");
            sKeys.put(100, "isOcpp");
            sKeys.put(101, "isOddStep");
            sKeys.put(102, "isProprietary");
            sKeys.put(103, "isRegex");
            sKeys.put(104, "isSelect");
            sKeys.put(105, "isSelected");
            sKeys.put(106, "isSingleChoice");
            sKeys.put(107, "isSupportExport");
            sKeys.put(108, "isWifi");
            sKeys.put(109, "item");
            sKeys.put(110, "itemAlarmSetting");
            sKeys.put(111, "itemData");
            sKeys.put(112, "itemOpenSiteData");
            sKeys.put(113, "launcher");
            sKeys.put(114, "leftButton");
            sKeys.put(115, "leftText");
            sKeys.put(116, "levelFilterPopIsShow");
            sKeys.put(117, "loginHistory");
            sKeys.put(118, "maintanence");
            sKeys.put(119, "maxLength");
            sKeys.put(120, "moduleName");
            sKeys.put(121, "multiMode");
            sKeys.put(122, "multiSelect");
            sKeys.put(123, "name");
            sKeys.put(124, "nameInfo");
            sKeys.put(125, "needBottomSelectApp");
            sKeys.put(126, "needPaddingTop");
            sKeys.put(127, "networkModePriority");
            sKeys.put(128, "networkModeSignName");
            sKeys.put(129, "normal");
            sKeys.put(130, "notCloud");
            sKeys.put(131, "omConnectStatus");
            sKeys.put(132, "openPlatform");
            sKeys.put(133, "openSite");
            sKeys.put(134, "pathName");
            sKeys.put(135, "paths");
            sKeys.put(136, "pcVm");
            sKeys.put(137, "picPlaceHolderShowing");
            sKeys.put(138, "pickingStartTime");
            sKeys.put(139, "placeholderInfo");
            sKeys.put(140, "plantCreate");
            sKeys.put(141, "pmsOperationEnabled");
            sKeys.put(142, "position");
            sKeys.put(143, "progress");
            sKeys.put(144, "protocolType");
            sKeys.put(145, "reason");
            sKeys.put(146, "redDot");
            sKeys.put(147, "regTlsEnable");
            sKeys.put(148, "registerInfo");
            sKeys.put(149, "rightButton");
            sKeys.put(150, "rightText");
            sKeys.put(151, "ruleDes");
            sKeys.put(152, "scanBean");
            sKeys.put(153, "searchHinText");
            sKeys.put(154, "secTitle");
            sKeys.put(155, "secretCodeLoginAccountHint");
            sKeys.put(156, "selectPicFun");
            sKeys.put(157, "selected");
            sKeys.put(158, "sendVerifyCodeDesc");
            sKeys.put(159, "serverInfo");
            sKeys.put(160, "showAlarmSite");
            sKeys.put(161, "showAuthMode");
            sKeys.put(162, "showEmpty");
            sKeys.put(163, "showErrorPage");
            sKeys.put(164, "showFeNetworkConfig");
            sKeys.put(165, "showIcon");
            sKeys.put(166, "showLine");
            sKeys.put(167, "showSubPackage");
            sKeys.put(168, "showUseEnable");
            sKeys.put(169, "signalDataBean");
            sKeys.put(170, "signalName");
            sKeys.put(171, "singleSetting");
            sKeys.put(172, "siteConfigBean");
            sKeys.put(173, "sourceTypeFilterPopIsShow");
            sKeys.put(174, "ssid");
            sKeys.put(175, "startTime");
            sKeys.put(176, "startTimeText");
            sKeys.put(177, "state");
            sKeys.put(178, "stateDefault");
            sKeys.put(179, "status");
            sKeys.put(180, "submitVm");
            sKeys.put(181, "supportFeature");
            sKeys.put(182, "switchFun");
            sKeys.put(183, "systemServiceSize");
            sKeys.put(184, "textWeight");
            sKeys.put(185, "threeLevel");
            sKeys.put(186, "timeTips");
            sKeys.put(187, "timeZone");
            sKeys.put(188, "timeZoneInfo");
            sKeys.put(189, "title");
            sKeys.put(190, "toolbarInfo");
            sKeys.put(191, "towLevel");
            sKeys.put(192, "tripletTlsEnable");
            sKeys.put(193, "twoFactorPath");
            sKeys.put(194, "type");
            sKeys.put(195, "typeUser");
            sKeys.put(196, "uikitStatus");
            sKeys.put(197, "unit");
            sKeys.put(198, "userInfo");
            sKeys.put(199, "value");
            sKeys.put(200, "valueInfo");
            sKeys.put(201, "verBehaviorDesc");
            sKeys.put(202, "verifyCode");
            sKeys.put(203, "versionDownload");
            sKeys.put(204, "versionStr");
            sKeys.put(205, "viewModel");
            sKeys.put(206, "visible");
            sKeys.put(207, "vm");
            sKeys.put(208, "wifiBean");
        }
    }

    // Maps a tag to a resource id and is read only by getLayoutId. Its single key is the same
    // string getDataBinder accepts for the privacy-change layout, so changing one without the
    // other would make tag lookup and binding creation disagree.
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/uikit_dialog_privacy_change_0", R.layout.uikit_dialog_privacy_change);
        }
    }


}

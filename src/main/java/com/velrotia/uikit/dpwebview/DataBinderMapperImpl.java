/*
 * Resolves data binding lookups for one layout in this module. getDataBinder turns a layout
 * resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and then creates the matching binding class. getLayoutId runs the opposite way, from
 * a tag string to a resource id through LayoutIds. convertBrIdToString reads names from BrNames,
 * and collectDependencies lists the mappers of other modules so the runtime can ask them about
 * layouts this class does not know.
 */
package com.velrotia.uikit.dpwebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.webview.ActivityDpwebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not one of this module's layouts.
     */
    public static final int LAYOUT_ACTIVITYDPWEBVIEW = 1;

    // Maps layout resource ids to the internal layout numbers of this module
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dpwebview, LAYOUT_ACTIVITYDPWEBVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the four mappers added below; keep the two in step when
        // dependencies are added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.login.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for any id outside 0 through 109, since SparseArray.get returns null when the
        // key is absent.
        return BrNames.BR_ID_TO_NAME.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id looks up as 0, which skips the whole block and ends in a null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag identifies the layout version that was inflated, so a root view without one
            // cannot be matched and fails immediately.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYDPWEBVIEW) {
                // Must be the exact tag string registered in LayoutIds; if either copy is renamed
                // and the other is not, lookups by tag and binder creation stop agreeing.
                if (!"layout/activity_dpwebview_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_dpwebview is invalid. Received: " + tag);
                }
                return new ActivityDpwebviewBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unregistered tag both come back as 0, the same value used for an
        // unknown layout.
        int defaultId = 0;
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.TAG_TO_LAYOUT_ID.get(tag);
        return layoutId != null ? layoutId.intValue() : defaultId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This module creates no binding from several root views, so the method always returns
        // null. It throws only when the layout belongs here and the first view has no tag.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // Maps layout tags to layout resource ids
    public static class LayoutIds {
        /**
         * The reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string and holding
         * the layout resource id that getLayoutId returns.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(1);

        static {
            TAG_TO_LAYOUT_ID.put("layout/activity_dpwebview_0", R.layout.activity_dpwebview);
        }
    }

    // Maps binding resource ids to their names
    public static class BrNames {
        /**
         * Ids 0 through 109 each have a name, 110 entries in all, so the initial capacity fits
         * them without growing.
         */
        public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<>(110);

        static {
            BR_ID_TO_NAME.put(0, "_all");
            BR_ID_TO_NAME.put(1, "adapter");
            BR_ID_TO_NAME.put(2, "address");
            BR_ID_TO_NAME.put(3, "agreement");
            BR_ID_TO_NAME.put(4, "alarm");
            BR_ID_TO_NAME.put(5, "allSelected");
            BR_ID_TO_NAME.put(6, "appInfo");
            BR_ID_TO_NAME.put(7, "bean");
            BR_ID_TO_NAME.put(8, "canFileSelect");
            BR_ID_TO_NAME.put(9, "cardData");
            BR_ID_TO_NAME.put(10, "certConfig");
            BR_ID_TO_NAME.put(11, "certInfo");
            BR_ID_TO_NAME.put(12, "checked");
            BR_ID_TO_NAME.put(13, "childrenNum");
            BR_ID_TO_NAME.put(14, "choiceFun");
            BR_ID_TO_NAME.put(15, "clickFun");
            BR_ID_TO_NAME.put(16, "coLoginVm");
            BR_ID_TO_NAME.put(17, "count");
            BR_ID_TO_NAME.put(18, "crl");
            BR_ID_TO_NAME.put(19, "dateMode");
            BR_ID_TO_NAME.put(20, "description");
            BR_ID_TO_NAME.put(21, "deviceServiceSize");
            BR_ID_TO_NAME.put(22, "emptyImg");
            BR_ID_TO_NAME.put(23, "emptyText");
            BR_ID_TO_NAME.put(24, "enableBluetooth");
            BR_ID_TO_NAME.put(25, "enableCardRadius");
            BR_ID_TO_NAME.put(26, "enableDivider");
            BR_ID_TO_NAME.put(27, "enableLeftButton");
            BR_ID_TO_NAME.put(28, "enableRightButton");
            BR_ID_TO_NAME.put(29, "enableRightTime");
            BR_ID_TO_NAME.put(30, "enableSingleLine");
            BR_ID_TO_NAME.put(31, "enableWifi");
            BR_ID_TO_NAME.put(32, "envCardInfo");
            BR_ID_TO_NAME.put(33, "eventHandler");
            BR_ID_TO_NAME.put(34, "file");
            BR_ID_TO_NAME.put(35, "filterItem");
            BR_ID_TO_NAME.put(36, "filterName");
            BR_ID_TO_NAME.put(37, "firmwareResult");
            BR_ID_TO_NAME.put(38, "fragment");
            BR_ID_TO_NAME.put(39, "groupInfo");
            BR_ID_TO_NAME.put(40, "groupName");
            BR_ID_TO_NAME.put(41, "guideButton");
            BR_ID_TO_NAME.put(42, "inputFun");
            BR_ID_TO_NAME.put(43, "inputHint");
            BR_ID_TO_NAME.put(44, "isAgree");
            BR_ID_TO_NAME.put(45, "isAntohillApp");
            BR_ID_TO_NAME.put(46, "isChecked");
            BR_ID_TO_NAME.put(47, "isChoice");
            BR_ID_TO_NAME.put(48, "isCurrent");
            BR_ID_TO_NAME.put(49, "isDateStyle");
            BR_ID_TO_NAME.put(50, "isDirectory");
            BR_ID_TO_NAME.put(51, "isEmpty");
            BR_ID_TO_NAME.put(52, "isFirst");
            BR_ID_TO_NAME.put(53, "isGroup");
            BR_ID_TO_NAME.put(54, "isLast");
            BR_ID_TO_NAME.put(55, "isLastItem");
            BR_ID_TO_NAME.put(56, "isOddStep");
            BR_ID_TO_NAME.put(57, "isSelect");
            BR_ID_TO_NAME.put(58, "isSelected");
            BR_ID_TO_NAME.put(59, "isSingleChoice");
            BR_ID_TO_NAME.put(60, "item");
            BR_ID_TO_NAME.put(61, "itemData");
            BR_ID_TO_NAME.put(62, "launcher");
            BR_ID_TO_NAME.put(63, "leftButton");
            BR_ID_TO_NAME.put(64, "leftText");
            BR_ID_TO_NAME.put(65, "loginHistory");
            BR_ID_TO_NAME.put(66, "maintanence");
            BR_ID_TO_NAME.put(67, "maxLength");
            BR_ID_TO_NAME.put(68, "multiMode");
            BR_ID_TO_NAME.put(69, "multiSelect");
            BR_ID_TO_NAME.put(70, "name");
            BR_ID_TO_NAME.put(71, "nameInfo");
            BR_ID_TO_NAME.put(72, "needBottomSelectApp");
            BR_ID_TO_NAME.put(73, "needPaddingTop");
            BR_ID_TO_NAME.put(74, "notCloud");
            BR_ID_TO_NAME.put(75, "pathName");
            BR_ID_TO_NAME.put(76, "placeholderInfo");
            BR_ID_TO_NAME.put(77, "plantCreate");
            BR_ID_TO_NAME.put(78, "progress");
            BR_ID_TO_NAME.put(79, "rightButton");
            BR_ID_TO_NAME.put(80, "rightText");
            BR_ID_TO_NAME.put(81, "ruleDes");
            BR_ID_TO_NAME.put(82, "searchHinText");
            BR_ID_TO_NAME.put(83, "secTitle");
            BR_ID_TO_NAME.put(84, "secretCodeLoginAccountHint");
            BR_ID_TO_NAME.put(85, "selectPicFun");
            BR_ID_TO_NAME.put(86, "selected");
            BR_ID_TO_NAME.put(87, "sendVerifyCodeDesc");
            BR_ID_TO_NAME.put(88, "serverInfo");
            BR_ID_TO_NAME.put(89, "showAlarmSite");
            BR_ID_TO_NAME.put(90, "showErrorPage");
            BR_ID_TO_NAME.put(91, "state");
            BR_ID_TO_NAME.put(92, "status");
            BR_ID_TO_NAME.put(93, "submitVm");
            BR_ID_TO_NAME.put(94, "switchFun");
            BR_ID_TO_NAME.put(95, "systemServiceSize");
            BR_ID_TO_NAME.put(96, "textWeight");
            BR_ID_TO_NAME.put(97, "title");
            BR_ID_TO_NAME.put(98, "toolbarInfo");
            BR_ID_TO_NAME.put(99, "twoFactorPath");
            BR_ID_TO_NAME.put(100, "unit");
            BR_ID_TO_NAME.put(101, "userInfo");
            BR_ID_TO_NAME.put(102, "value");
            BR_ID_TO_NAME.put(103, "valueInfo");
            BR_ID_TO_NAME.put(104, "verBehaviorDesc");
            BR_ID_TO_NAME.put(105, "verifyCode");
            BR_ID_TO_NAME.put(106, "versionDownload");
            BR_ID_TO_NAME.put(107, "viewModel");
            BR_ID_TO_NAME.put(108, "visible");
            BR_ID_TO_NAME.put(109, "vm");
        }
    }
}

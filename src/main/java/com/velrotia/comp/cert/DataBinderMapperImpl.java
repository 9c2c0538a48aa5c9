/*
 * Resolves the cert module's twelve layouts to their generated binding classes for androidx data
 * binding. getDataBinder turns a layout resource id into a local index through layoutIds, checks
 * the view's tag against the string expected for that layout, and constructs the matching binding;
 * ids it does not hold give null. getLayoutId goes the other way, from a tag such as
 * "layout/cert_item_revoke_0" to its resource id through LayoutTagMap, and convertBrIdToString
 * turns a binding property id into its name through BrIdLookup. collectDependencies lists four
 * further mappers.
 */
package com.velrotia.comp.cert;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cert.databinding.CertActivityCertManagementBindingImpl;
import cert.databinding.CertManagerBindingImpl;
import cert.databinding.CrlImportBindingImpl;
import databinding.CertActivityManageBindingImpl;
import databinding.CertActivityReplaceCertBindingImpl;
import databinding.CertActivityReplacementBindingImpl;
import databinding.CertActivityRevokeBindingImpl;
import databinding.CertActivityTypeListBindingImpl;
import databinding.CertItemManagementBindingImpl;
import databinding.CertItemReplaceBindingImpl;
import databinding.CertItemRevokeBindingImpl;
import databinding.CertItemTypeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 12 and none is 0, because SparseIntArray.get returns 0 for a
     * missing key. The `localizedLayoutId > 0` tests rely on 0 meaning that the id is not one of
     * these layouts.
     */
    public static final int LAYOUT_CERTACTIVITYCERTMANAGEMENT = 1;

    public static final int LAYOUT_CERTACTIVITYCERTMANAGER = 2;

    public static final int LAYOUT_CERTACTIVITYCRLIMPORT = 3;

    public static final int LAYOUT_CERTACTIVITYMANAGE = 4;

    public static final int LAYOUT_CERTACTIVITYREPLACECERT = 5;

    public static final int LAYOUT_CERTACTIVITYREPLACEMENT = 6;

    public static final int LAYOUT_CERTACTIVITYREVOKE = 7;

    public static final int LAYOUT_CERTACTIVITYTYPELIST = 8;

    public static final int LAYOUT_CERTITEMMANAGEMENT = 9;

    public static final int LAYOUT_CERTITEMREPLACE = 10;

    public static final int LAYOUT_CERTITEMREVOKE = 11;

    public static final int LAYOUT_CERTITEMTYPELIST = 12;

    // Maps layout resource ids to the local indices used by the switch in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(12);
    static {
        // Each of the twelve layouts is put in once, filling the capacity of 12 given above; for
        // example R.layout.cert_activity_revoke maps to 7, which selects the
        // LAYOUT_CERTACTIVITYREVOKE case in getDataBinder.
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_cert_management, LAYOUT_CERTACTIVITYCERTMANAGEMENT);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_cert_manager, LAYOUT_CERTACTIVITYCERTMANAGER);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_crl_import, LAYOUT_CERTACTIVITYCRLIMPORT);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_manage, LAYOUT_CERTACTIVITYMANAGE);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_replace_cert, LAYOUT_CERTACTIVITYREPLACECERT);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_replacement, LAYOUT_CERTACTIVITYREPLACEMENT);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_revoke, LAYOUT_CERTACTIVITYREVOKE);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_activity_type_list, LAYOUT_CERTACTIVITYTYPELIST);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_item_management, LAYOUT_CERTITEMMANAGEMENT);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_item_replace, LAYOUT_CERTITEMREPLACE);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_item_revoke, LAYOUT_CERTITEMREVOKE);
        layoutIds.put(com.velrotia.comp.cert.R.layout.cert_item_type_list, LAYOUT_CERTITEMTYPELIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with new mapper instances is built on each call; its capacity of 4 matches
        // the four entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not one of the twelve layouts gives 0 here, so the tag is never read and
        // the method falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a view inflated from any of these twelve
            // layouts that has no tag fails with a RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag "layout/<layout name>_0" and otherwise throws
            // IllegalArgumentException naming the layout and the tag received. For example, the id
            // of cert_activity_revoke gives 7, the tag must equal "layout/cert_activity_revoke_0",
            // and a CertActivityRevokeBindingImpl is returned.
            switch(localizedLayoutId) {
                case  LAYOUT_CERTACTIVITYCERTMANAGEMENT: {
                    if ("layout/cert_activity_cert_management_0".equals(tag)) {
                        return new CertActivityCertManagementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_cert_management is invalid. Received: " + tag);
                }
                // This layout, cert_activity_cert_manager, is bound by CertManagerBindingImpl from
                // cert.databinding, and cert_activity_crl_import below by CrlImportBindingImpl, so
                // the class is not derived from the layout name. Renaming a layout means changing
                // its entry in layoutIds, its tag here and its entry in LayoutTagMap together.
                case  LAYOUT_CERTACTIVITYCERTMANAGER: {
                    if ("layout/cert_activity_cert_manager_0".equals(tag)) {
                        return new CertManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_cert_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYCRLIMPORT: {
                    if ("layout/cert_activity_crl_import_0".equals(tag)) {
                        return new CrlImportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_crl_import is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYMANAGE: {
                    if ("layout/cert_activity_manage_0".equals(tag)) {
                        return new CertActivityManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYREPLACECERT: {
                    if ("layout/cert_activity_replace_cert_0".equals(tag)) {
                        return new CertActivityReplaceCertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_replace_cert is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYREPLACEMENT: {
                    if ("layout/cert_activity_replacement_0".equals(tag)) {
                        return new CertActivityReplacementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_replacement is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYREVOKE: {
                    if ("layout/cert_activity_revoke_0".equals(tag)) {
                        return new CertActivityRevokeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_revoke is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTACTIVITYTYPELIST: {
                    if ("layout/cert_activity_type_list_0".equals(tag)) {
                        return new CertActivityTypeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_activity_type_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTITEMMANAGEMENT: {
                    if ("layout/cert_item_management_0".equals(tag)) {
                        return new CertItemManagementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_item_management is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTITEMREPLACE: {
                    if ("layout/cert_item_replace_0".equals(tag)) {
                        return new CertItemReplaceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_item_replace is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTITEMREVOKE: {
                    if ("layout/cert_item_revoke_0".equals(tag)) {
                        return new CertItemRevokeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_item_revoke is invalid. Received: " + tag);
                }
                case  LAYOUT_CERTITEMTYPELIST: {
                    if ("layout/cert_item_type_list_0".equals(tag)) {
                        return new CertItemTypeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cert_item_type_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId; every index from 1 to 12 has a
        // case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // A null tag gives 0 and so does a tag missing from LayoutTagMap, so 0 is the "not found"
        // result; a known tag gives the layout's resource id, the reverse of the checks in
        // getDataBinder.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the name stored for localId, or null for any id outside 0 to 86, since
        // SparseArray.get returns null for a missing key; for example 9 gives "certInfo".
        String tmpVal = BrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Holds 87 property names under the contiguous ids 0 to 86, with id 0 named "_all"; the
     * capacity of 87 matches the number of entries.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(87);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "adapter");
            brIdNames.put(2, "agreement");
            brIdNames.put(3, "alarm");
            brIdNames.put(4, "allSelected");
            brIdNames.put(5, "bean");
            brIdNames.put(6, "canFileSelect");
            brIdNames.put(7, "cardData");
            brIdNames.put(8, "certConfig");
            brIdNames.put(9, "certInfo");
            brIdNames.put(10, "checked");
            brIdNames.put(11, "childrenNum");
            brIdNames.put(12, "choiceFun");
            brIdNames.put(13, "clickFun");
            brIdNames.put(14, "count");
            brIdNames.put(15, "crl");
            brIdNames.put(16, "dateMode");
            brIdNames.put(17, "description");
            brIdNames.put(18, "emptyImg");
            brIdNames.put(19, "emptyText");
            brIdNames.put(20, "enableCardRadius");
            brIdNames.put(21, "enableDivider");
            brIdNames.put(22, "enableLeftButton");
            brIdNames.put(23, "enableRightButton");
            brIdNames.put(24, "enableRightTime");
            brIdNames.put(25, "enableSingleLine");
            brIdNames.put(26, "envCardInfo");
            brIdNames.put(27, "file");
            brIdNames.put(28, "filterItem");
            brIdNames.put(29, "filterName");
            brIdNames.put(30, "groupInfo");
            brIdNames.put(31, "guideButton");
            brIdNames.put(32, "inputFun");
            brIdNames.put(33, "inputHint");
            brIdNames.put(34, "isAgree");
            brIdNames.put(35, "isAntohillApp");
            brIdNames.put(36, "isChecked");
            brIdNames.put(37, "isCurrent");
            brIdNames.put(38, "isDateStyle");
            brIdNames.put(39, "isDirectory");
            brIdNames.put(40, "isEmpty");
            brIdNames.put(41, "isFirst");
            brIdNames.put(42, "isLast");
            brIdNames.put(43, "isLastItem");
            brIdNames.put(44, "isOddStep");
            brIdNames.put(45, "isSelect");
            brIdNames.put(46, "isSelected");
            brIdNames.put(47, "isSingleChoice");
            brIdNames.put(48, "item");
            brIdNames.put(49, "itemData");
            brIdNames.put(50, "launcher");
            brIdNames.put(51, "leftButton");
            brIdNames.put(52, "leftText");
            brIdNames.put(53, "maintanence");
            brIdNames.put(54, "multiMode");
            brIdNames.put(55, "multiSelect");
            brIdNames.put(56, "name");
            brIdNames.put(57, "nameInfo");
            brIdNames.put(58, "needBottomSelectApp");
            brIdNames.put(59, "needPaddingTop");
            brIdNames.put(60, "notCloud");
            brIdNames.put(61, "pathName");
            brIdNames.put(62, "placeholderInfo");
            brIdNames.put(63, "plantCreate");
            brIdNames.put(64, "progress");
            brIdNames.put(65, "rightButton");
            brIdNames.put(66, "rightText");
            brIdNames.put(67, "searchHinText");
            brIdNames.put(68, "secTitle");
            brIdNames.put(69, "selectPicFun");
            brIdNames.put(70, "selected");
            brIdNames.put(71, "sendVerifyCodeDesc");
            brIdNames.put(72, "showAlarmSite");
            brIdNames.put(73, "showErrorPage");
            brIdNames.put(74, "state");
            brIdNames.put(75, "status");
            brIdNames.put(76, "switchFun");
            brIdNames.put(77, "textWeight");
            brIdNames.put(78, "title");
            brIdNames.put(79, "toolbarInfo");
            brIdNames.put(80, "unit");
            brIdNames.put(81, "value");
            brIdNames.put(82, "valueInfo");
            brIdNames.put(83, "verBehaviorDesc");
            brIdNames.put(84, "verifyCode");
            brIdNames.put(85, "visible");
            brIdNames.put(86, "vm");
        }
    }

    /**
     * Holds the same twelve tag strings that the cases in getDataBinder accept, each mapped to the
     * layout's resource id. A tag changed in one place but not the other would let getLayoutId
     * find a layout whose binding then throws IllegalArgumentException, or the reverse.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(12);
        static {
            // For example "layout/cert_activity_cert_management_0" gives
            // R.layout.cert_activity_cert_management, which layoutIds maps to index 1.
            layoutIdByTag.put("layout/cert_activity_cert_management_0", com.velrotia.comp.cert.R.layout.cert_activity_cert_management);
            layoutIdByTag.put("layout/cert_activity_cert_manager_0", com.velrotia.comp.cert.R.layout.cert_activity_cert_manager);
            layoutIdByTag.put("layout/cert_activity_crl_import_0", com.velrotia.comp.cert.R.layout.cert_activity_crl_import);
            layoutIdByTag.put("layout/cert_activity_manage_0", com.velrotia.comp.cert.R.layout.cert_activity_manage);
            layoutIdByTag.put("layout/cert_activity_replace_cert_0", com.velrotia.comp.cert.R.layout.cert_activity_replace_cert);
            layoutIdByTag.put("layout/cert_activity_replacement_0", com.velrotia.comp.cert.R.layout.cert_activity_replacement);
            layoutIdByTag.put("layout/cert_activity_revoke_0", com.velrotia.comp.cert.R.layout.cert_activity_revoke);
            layoutIdByTag.put("layout/cert_activity_type_list_0", com.velrotia.comp.cert.R.layout.cert_activity_type_list);
            layoutIdByTag.put("layout/cert_item_management_0", com.velrotia.comp.cert.R.layout.cert_item_management);
            layoutIdByTag.put("layout/cert_item_replace_0", com.velrotia.comp.cert.R.layout.cert_item_replace);
            layoutIdByTag.put("layout/cert_item_revoke_0", com.velrotia.comp.cert.R.layout.cert_item_revoke);
            layoutIdByTag.put("layout/cert_item_type_list_0", com.velrotia.comp.cert.R.layout.cert_item_type_list);
        }
    }
}

/*
 * Finds the generated binding class for a layout inflated with data binding. The runtime turns the
 * root view's tag into a layout id through getLayoutId, then passes that id to getDataBinder.
 * layoutKeys turns the id into a key from 1 to 44, LAYOUT_NAMES gives the tag expected for that
 * key, and the switch builds the binding. The three tables and the switch share one numbering, so
 * adding or removing a layout means changing all four together. Unknown ids give null or 0, which
 * lets the runtime ask the mappers from collectDependencies, and brNames turns variable ids into
 * names.
 */
package com.velrotia.app.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The login module's data-binding mapper: layoutKeys maps a layout resource id to a local key
 * (1..44), the root view's tag ("layout/<name>_0") must then match, and the key picks the binding
 * class. The tag strings here and in LayoutIds must match character for character.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled by the static block below, from R.layout id to key. 44 is only the initial capacity,
     * so more entries still fit; a layout id that was never put here reads back as 0.
     */
    public static final SparseIntArray layoutKeys = new SparseIntArray(44);

    /**
     * Layout names in key order: key n is index n - 1.
     */
    public static final String[] LAYOUT_NAMES = {
        "activity_charge_download",
        "activity_charge_site_modify_wifi_secret",
        "activity_force_update_default_pass",
        "activity_help",
        "activity_history_app",
        "activity_login",
        "activity_meta_data_package_download",
        "activity_select_app",
        "activity_select_bluetoothwifi",
        "activity_select_wifi",
        "activity_sever_address",
        "actvity_login_two_factory",
        "adapter_charge_download",
        "app_icon_name_layout",
        "dialog_help",
        "item_app_description",
        "item_login_history",
        "item_select_app",
        "item_server_choice",
        "item_ups_login_history",
        "item_user_manual_list",
        "login_activity_deregister",
        "login_activity_modify_wifi_secret",
        "login_activity_modify_wifi_secret_v2",
        "login_activity_select_bluetooth",
        "login_activity_user_manual",
        "login_app_icon_name_vertical_layout",
        "login_charge_one_activity",
        "login_charge_one_group_activity",
        "login_dialog_confirm_info",
        "login_dialog_force_update_default_pass",
        "login_dialog_help",
        "login_dialog_item_force_update_default_pass",
        "login_engineer_submit",
        "login_fragment_account_login",
        "login_fragment_privacy",
        "login_fragment_verification_code_login",
        "login_item_foot_select_dialog",
        "login_item_force_update_default_pass",
        "login_item_nav_cell",
        "login_layout_app_icon_live_c",
        "login_layout_app_icon_name",
        "pm_activity_power_mate_login",
        "select_app_or_history"
    };

    /**
     * A nested holder, so brNames is only built when the class is first used, on the first call to
     * convertBrIdToString.
     */
    public static class BrIdNames {
        /**
         * The module's variable names by id (CommandCodes); ids of other names are answered by
         * the mappers this one depends on.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(31);

        static {
            // Id 0 maps to "_all", the id data binding uses for all properties at once. The next
            // ids jump from 12 to 256, each name in alphabetical order, and any id not put here
            // reads back as null.
            brNames.put(0, "_all");
            brNames.put(12, "appInfo");
            brNames.put(135, "item");
            brNames.put(149, "loginHistory");
            brNames.put(153, "maxLength");
            brNames.put(199, "selected");
            brNames.put(243, "type");
            brNames.put(248, "userInfo");
            brNames.put(256, "viewModel");
            // From here the ids run one by one from 260 to 281, again in alphabetical order of
            // name.
            brNames.put(260, "checkingServer");
            brNames.put(261, "deviceInfo");
            brNames.put(262, "enabled");
            brNames.put(263, "funItem");
            brNames.put(264, "getViewModel");
            brNames.put(265, "helpActivity");
            brNames.put(266, "helpContent");
            brNames.put(267, "httpsEnabled");
            brNames.put(268, "loginData");
            brNames.put(269, "password");
            brNames.put(270, "remark");
            brNames.put(271, "serverAddress");
            brNames.put(272, "severInfo");
            brNames.put(273, "site");
            brNames.put(274, "sslEnabled");
            brNames.put(275, "tipText");
            brNames.put(276, "userManualInfo");
            brNames.put(277, "verificationViewModel");
            brNames.put(278, "wifiConfig");
            brNames.put(279, "wifiEnabled");
            brNames.put(280, "wifiPassword");
            brNames.put(281, "wifiSecret");
        }
    }

    /**
     * A nested holder as well; the map is built the first time getLayoutId reads it.
     */
    public static class LayoutIds {
        /**
         * Maps a view tag back to its layout resource id; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(44);

        static {
            // Each key is "layout/" + name + "_0", the same text that getDataBinder builds from
            // LAYOUT_NAMES. For example, a root view tagged "layout/activity_help_0" gives
            // R.layout.activity_help. Names are spelled exactly as in LAYOUT_NAMES, including
            // actvity_login_two_factory and activity_sever_address.
            layoutIds.put("layout/activity_charge_download_0", R.layout.activity_charge_download);
            layoutIds.put("layout/activity_charge_site_modify_wifi_secret_0", R.layout.activity_charge_site_modify_wifi_secret);
            layoutIds.put("layout/activity_force_update_default_pass_0", R.layout.activity_force_update_default_pass);
            layoutIds.put("layout/activity_help_0", R.layout.activity_help);
            layoutIds.put("layout/activity_history_app_0", R.layout.activity_history_app);
            layoutIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutIds.put("layout/activity_meta_data_package_download_0", R.layout.activity_meta_data_package_download);
            layoutIds.put("layout/activity_select_app_0", R.layout.activity_select_app);
            layoutIds.put("layout/activity_select_bluetoothwifi_0", R.layout.activity_select_bluetoothwifi);
            layoutIds.put("layout/activity_select_wifi_0", R.layout.activity_select_wifi);
            layoutIds.put("layout/activity_sever_address_0", R.layout.activity_sever_address);
            layoutIds.put("layout/actvity_login_two_factory_0", R.layout.actvity_login_two_factory);
            layoutIds.put("layout/adapter_charge_download_0", R.layout.adapter_charge_download);
            layoutIds.put("layout/app_icon_name_layout_0", R.layout.app_icon_name_layout);
            layoutIds.put("layout/dialog_help_0", R.layout.dialog_help);
            layoutIds.put("layout/item_app_description_0", R.layout.item_app_description);
            layoutIds.put("layout/item_login_history_0", R.layout.item_login_history);
            layoutIds.put("layout/item_select_app_0", R.layout.item_select_app);
            layoutIds.put("layout/item_server_choice_0", R.layout.item_server_choice);
            layoutIds.put("layout/item_ups_login_history_0", R.layout.item_ups_login_history);
            layoutIds.put("layout/item_user_manual_list_0", R.layout.item_user_manual_list);
            layoutIds.put("layout/login_activity_deregister_0", R.layout.login_activity_deregister);
            layoutIds.put("layout/login_activity_modify_wifi_secret_0", R.layout.login_activity_modify_wifi_secret);
            layoutIds.put("layout/login_activity_modify_wifi_secret_v2_0", R.layout.login_activity_modify_wifi_secret_v2);
            layoutIds.put("layout/login_activity_select_bluetooth_0", R.layout.login_activity_select_bluetooth);
            layoutIds.put("layout/login_activity_user_manual_0", R.layout.login_activity_user_manual);
            layoutIds.put("layout/login_app_icon_name_vertical_layout_0", R.layout.login_app_icon_name_vertical_layout);
            layoutIds.put("layout/login_charge_one_activity_0", R.layout.login_charge_one_activity);
            layoutIds.put("layout/login_charge_one_group_activity_0", R.layout.login_charge_one_group_activity);
            layoutIds.put("layout/login_dialog_confirm_info_0", R.layout.login_dialog_confirm_info);
            layoutIds.put("layout/login_dialog_force_update_default_pass_0", R.layout.login_dialog_force_update_default_pass);
            layoutIds.put("layout/login_dialog_help_0", R.layout.login_dialog_help);
            layoutIds.put("layout/login_dialog_item_force_update_default_pass_0", R.layout.login_dialog_item_force_update_default_pass);
            layoutIds.put("layout/login_engineer_submit_0", R.layout.login_engineer_submit);
            layoutIds.put("layout/login_fragment_account_login_0", R.layout.login_fragment_account_login);
            layoutIds.put("layout/login_fragment_privacy_0", R.layout.login_fragment_privacy);
            layoutIds.put("layout/login_fragment_verification_code_login_0", R.layout.login_fragment_verification_code_login);
            layoutIds.put("layout/login_item_foot_select_dialog_0", R.layout.login_item_foot_select_dialog);
            layoutIds.put("layout/login_item_force_update_default_pass_0", R.layout.login_item_force_update_default_pass);
            layoutIds.put("layout/login_item_nav_cell_0", R.layout.login_item_nav_cell);
            layoutIds.put("layout/login_layout_app_icon_live_c_0", R.layout.login_layout_app_icon_live_c);
            layoutIds.put("layout/login_layout_app_icon_name_0", R.layout.login_layout_app_icon_name);
            layoutIds.put("layout/pm_activity_power_mate_login_0", R.layout.pm_activity_power_mate_login);
            // Last of the 44 entries, one for each name in LAYOUT_NAMES.
            layoutIds.put("layout/select_app_or_history_0", R.layout.select_app_or_history);
        }
    }

    static {
        // Key n here must be the layout at index n - 1 of LAYOUT_NAMES and case n of the switch in
        // getDataBinder. Keys run from 1 to 44 with no gaps, and 0 is left unused because
        // SparseIntArray returns 0 for a missing id.
        layoutKeys.put(R.layout.activity_charge_download, 1);
        layoutKeys.put(R.layout.activity_charge_site_modify_wifi_secret, 2);
        layoutKeys.put(R.layout.activity_force_update_default_pass, 3);
        layoutKeys.put(R.layout.activity_help, 4);
        layoutKeys.put(R.layout.activity_history_app, 5);
        layoutKeys.put(R.layout.activity_login, 6);
        layoutKeys.put(R.layout.activity_meta_data_package_download, 7);
        layoutKeys.put(R.layout.activity_select_app, 8);
        layoutKeys.put(R.layout.activity_select_bluetoothwifi, 9);
        layoutKeys.put(R.layout.activity_select_wifi, 10);
        layoutKeys.put(R.layout.activity_sever_address, 11);
        layoutKeys.put(R.layout.actvity_login_two_factory, 12);
        layoutKeys.put(R.layout.adapter_charge_download, 13);
        layoutKeys.put(R.layout.app_icon_name_layout, 14);
        layoutKeys.put(R.layout.dialog_help, 15);
        layoutKeys.put(R.layout.item_app_description, 16);
        layoutKeys.put(R.layout.item_login_history, 17);
        layoutKeys.put(R.layout.item_select_app, 18);
        layoutKeys.put(R.layout.item_server_choice, 19);
        layoutKeys.put(R.layout.item_ups_login_history, 20);
        layoutKeys.put(R.layout.item_user_manual_list, 21);
        layoutKeys.put(R.layout.login_activity_deregister, 22);
        layoutKeys.put(R.layout.login_activity_modify_wifi_secret, 23);
        layoutKeys.put(R.layout.login_activity_modify_wifi_secret_v2, 24);
        layoutKeys.put(R.layout.login_activity_select_bluetooth, 25);
        layoutKeys.put(R.layout.login_activity_user_manual, 26);
        layoutKeys.put(R.layout.login_app_icon_name_vertical_layout, 27);
        layoutKeys.put(R.layout.login_charge_one_activity, 28);
        layoutKeys.put(R.layout.login_charge_one_group_activity, 29);
        layoutKeys.put(R.layout.login_dialog_confirm_info, 30);
        layoutKeys.put(R.layout.login_dialog_force_update_default_pass, 31);
        layoutKeys.put(R.layout.login_dialog_help, 32);
        layoutKeys.put(R.layout.login_dialog_item_force_update_default_pass, 33);
        layoutKeys.put(R.layout.login_engineer_submit, 34);
        layoutKeys.put(R.layout.login_fragment_account_login, 35);
        layoutKeys.put(R.layout.login_fragment_privacy, 36);
        layoutKeys.put(R.layout.login_fragment_verification_code_login, 37);
        layoutKeys.put(R.layout.login_item_foot_select_dialog, 38);
        layoutKeys.put(R.layout.login_item_force_update_default_pass, 39);
        layoutKeys.put(R.layout.login_item_nav_cell, 40);
        layoutKeys.put(R.layout.login_layout_app_icon_live_c, 41);
        layoutKeys.put(R.layout.login_layout_app_icon_name, 42);
        layoutKeys.put(R.layout.pm_activity_power_mate_login, 43);
        // 44 keys in all, matching the 44 names, the 44 layoutIds entries and the 44 switch cases.
        layoutKeys.put(R.layout.select_app_or_history, 44);
    }

    /**
     * Example with R.layout.activity_login: layoutKeys gives 6, LAYOUT_NAMES[5] is
     * "activity_login", the tag must equal "layout/activity_login_0", and case 6 builds
     * LoginBinding. Any layout id not in layoutKeys gives key 0 and falls through to the null at
     * the end.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so a key above 0 means the layout
        // belongs to this module.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            // A data-binding root view carries its layout tag; without one the layout cannot be
            // checked, so this throws rather than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The key is between 1 and 44 for every id put in layoutKeys, so the index is between
            // 0 and 43.
            String name = LAYOUT_NAMES[localizedLayoutId - 1];
            // Stops a view whose tag belongs to a different layout from the id passed in before a
            // binding is built over the wrong views. For example, the id of dialog_help with the
            // tag "layout/activity_help_0" throws here.
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            // The case number fixes the pairing, not the class name. Case 6 (activity_login)
            // builds LoginBinding while case 28 (login_charge_one_activity) builds
            // LoginBindingImpl, so moving cases without changing the tables ties layouts to the
            // wrong classes.
            switch (localizedLayoutId) {
                case 1:
                    // Each call builds a new binding over the given view; nothing is cached here.
                    return new app.login.databinding.ChargeDownloadBindingImpl(dataBindingComponent, view);
                case 2:
                    return new app.login.databinding.ModifyWifiBindingImpl(dataBindingComponent, view);
                case 3:
                    return new app.login.databinding.ForceUpdateDefaultPassBindingImpl(dataBindingComponent, view);
                case 4:
                    return new app.login.databinding.ActivityHelpBindingImpl(dataBindingComponent, view);
                case 5:
                    return new app.login.databinding.ActivityHistoryAppBindingImpl(dataBindingComponent, view);
                case 6:
                    return new app.login.databinding.LoginBinding(dataBindingComponent, view);
                case 7:
                    return new app.login.databinding.DownloadingMetaDataBinding(dataBindingComponent, view);
                case 8:
                    return new app.login.databinding.SystemServiceBindingImpl(dataBindingComponent, view);
                case 9:
                    return new app.login.databinding.ActivitySelectBluetoothWifiBindingImpl(dataBindingComponent, view);
                case 10:
                    return new app.login.databinding.SelectWifiBindingImpl(dataBindingComponent, view);
                case 11:
                    return new app.login.databinding.ServerInfoBinding(dataBindingComponent, view);
                case 12:
                    return new app.login.databinding.TwoFactorBindingImpl(dataBindingComponent, view);
                case 13:
                    return new app.login.databinding.VersionDownloadBinding(dataBindingComponent, view);
                case 14:
                    return new app.login.databinding.AppIconNameLayoutBindingImpl(dataBindingComponent, view);
                case 15:
                    return new app.login.databinding.DialogHelpBindingImpl(dataBindingComponent, view);
                case 16:
                    return new app.login.databinding.AppDescriptionBindingImpl(dataBindingComponent, view);
                case 17:
                    return new app.login.databinding.LoginHistoryItemBindingImpl(dataBindingComponent, view);
                case 18:
                    return new app.login.databinding.AppInfoBindingImpl(dataBindingComponent, view);
                case 19:
                    return new app.login.databinding.ServerInfoItemBinding(dataBindingComponent, view);
                case 20:
                    return new app.login.databinding.ItemUpsLoginHistoryBindingImpl(dataBindingComponent, view);
                case 21:
                    return new app.login.databinding.UserManualTitleBinding(dataBindingComponent, view);
                case 22:
                    return new app.login.databinding.ActivityDeregisterBindingImpl(dataBindingComponent, view);
                case 23:
                    return new app.login.databinding.ModifyWifiNameBindingImpl(dataBindingComponent, view);
                case 24:
                    return new app.login.databinding.ModifyWifiBinding(dataBindingComponent, view);
                case 25:
                    return new app.login.databinding.SelectBluetoothBindingImpl(dataBindingComponent, view);
                case 26:
                    return new app.login.databinding.ManualListBinding(dataBindingComponent, view);
                case 27:
                    return new app.login.databinding.AppIconNameVerticalBindingImpl(dataBindingComponent, view);
                case 28:
                    return new app.login.databinding.LoginBindingImpl(dataBindingComponent, view);
                case 29:
                    return new app.login.databinding.LoginChargeOneGroupBindingImpl(dataBindingComponent, view);
                case 30:
                    return new app.login.databinding.ConfirmDialogBindingImpl(dataBindingComponent, view);
                case 31:
                    return new app.login.databinding.LoginDialogForceUpdateDefaultPassBindingImpl(dataBindingComponent, view);
                case 32:
                    return new app.login.databinding.LoginHelpBinding(dataBindingComponent, view);
                case 33:
                    return new app.login.databinding.LoginIconTextBinding(dataBindingComponent, view);
                case 34:
                    return new app.login.databinding.EngineerCertificateBindingImpl(dataBindingComponent, view);
                case 35:
                    return new app.login.databinding.FragmentAccountLoginBindingImpl(dataBindingComponent, view);
                case 36:
                    return new app.login.databinding.EmptyRootBindingImpl(dataBindingComponent, view);
                case 37:
                    return new app.login.databinding.LoginBinding2(dataBindingComponent, view);
                case 38:
                    return new app.login.databinding.FootSelectDialogBindingImpl(dataBindingComponent, view);
                case 39:
                    return new app.login.databinding.UserInfoBinding(dataBindingComponent, view);
                case 40:
                    return new app.login.databinding.NavCellBindingImpl(dataBindingComponent, view);
                case 41:
                    return new app.login.databinding.AppIconBindingImpl(dataBindingComponent, view);
                case 42:
                    return new app.login.databinding.LoginAppIconNameBindingImpl(dataBindingComponent, view);
                case 43:
                    return new app.login.databinding.PowerMateLoginBindingImpl(dataBindingComponent, view);
                case 44:
                    return new app.login.databinding.SelectAppOrHistoryBindingImpl(dataBindingComponent, view);
                // Only a key outside 1..44 reaches this point, and then the method returns null as
                // it does for an unknown id.
                default:
                    break;
            }
        }
        // Null tells the caller that this module has no binding for the layout.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: it maps the full tag string, not the bare
     * layout name, back to the layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which means no layout.
        return tag != null ? LayoutIds.layoutIds.getOrDefault(tag, 0) : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // Only the first view's tag is checked, and only for a layout of this module; a null or
        // empty array skips the check.
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returns null in every case, so no layout with several root views gets a binding from
        // this method.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not put in brNames.
        return BrIdNames.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of three new mappers is built on each call; the data-binding runtime asks
        // them about layouts and variable ids that this mapper answers with null or 0.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return result;
    }
}

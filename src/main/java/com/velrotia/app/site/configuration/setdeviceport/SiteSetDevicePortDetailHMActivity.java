/*
 * Configures the device-port detail screen with its own theme, layout, toolbar title, list spacing
 * and row adapter. The adapter handles the base screen's dialog hooks: single-choice and numeric
 * text dialogs write the chosen values back into the PortSelection items in the adapter's data,
 * then refresh the affected rows. The number dialog keeps a reference to its edit field in the
 * adapter so the validation step can read the text and show errors. Saving is started from a
 * confirmation dialog that shows loading and calls the view model. The success dialog closes the
 * screen.
 */
package com.velrotia.app.site.configuration.setdeviceport;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Range;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.ui.SiteSetDevicePortDetailActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.edittext.DPEditText;

import ixvelia.DialogHelper;

import app.configuration.deviceport.DevicePortDataTranslator;
import app.configuration.deviceport.DevicePortGroup;
import app.configuration.deviceport.PortSelection;

import app.dialog2.EditTextDialog;
import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;

import app.log.AppLogger;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备口配置页面
 */
public class SiteSetDevicePortDetailHMActivity extends SiteSetDevicePortDetailActivity {
    public static final String TAG32 = "SiteSetDevicePortDetailHMActivity";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_setdeviceportdetail;
    }

    @Override
    public DevicePortAdapter createAdapter() {
        return new PortItemAdapter();
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        ToolbarViewModel toolbarVm = super.getToolBarInfo();
        // The subtitle sequence shows the port group name, or an empty string when portInfo is
        // null, and the main title is cleared.
        return toolbarVm.setTitleSequence(portInfo != null ? portInfo.getGroupName() : "").setTitle("");
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.tvCancel).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int getToolBarMenuId() {
        return R.menu.site_hm_menu_add_port;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before the base class runs its
        // creation steps.
        setUniqueTheme(com.velrotia.app.configuration.R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addListDecoration(RecyclerView listView) {
        ListDividerDecoration dec = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        // A transparent 12dp divider leaves only a gap between rows, with no visible line.
        dec.setDividerColorRes(R.color.color_transparent);
        dec.setDividerSizeDp(12f);
        listView.addItemDecoration(dec);
    }

    /**
     * The empty body means the base class's background setup does nothing on this screen.
     */
    @Override
    public void setBackgrounds() {
    }

    /**
     * 端口配置列表适配器
     */
    public class PortItemAdapter extends DevicePortAdapter {
        /**
         * The edit field of the most recently configured number dialog; the confirm handler and
         * validateInput both read it, so it must be set before either runs.
         */
        public DPEditText mDpEditText;

        public PortItemAdapter() {
            super(R.layout.site_hm_item_site_set_device_port);
        }

        @Override
        public void showDeviceTypeDialog(PortSelection item, String typeText) {
            DevicePortGroup deviceType = item.getDeviceType();
            // Without a device type or any port parameters there is nothing to offer, so no dialog
            // is shown.
            if (deviceType == null || Kits.isEmpty(deviceType.getPortParams())) {
                AppLogger.error(TAG32, "showDeviceTypeDialog some is null");
                return;
            }
            Map<String, String> typeMap = new LinkedHashMap<>();
            int select = 0;
            List<DevicePortGroup.PortParam> portParams = item.getDeviceType().getPortParams();
            for (int i = 0; i < portParams.size(); i++) {
                DevicePortGroup.PortParam param = portParams.get(i);
                // Keys are the index strings and values read "name_unit". The LinkedHashMap keeps
                // insertion order, so a dialog position maps straight back to portParams: for
                // params [Voltage/V, Current/A], picking position 1 yields Current.
                typeMap.put(i + "", param.getParamName() + "_" + param.getParamUnit());
                // This is an identity check against the selected entry; if nothing matches, the
                // first item stays preselected.
                if (item.getTypeEntry() == param) {
                    select = i;
                }
            }
            ArrayList<String> typeItems = new ArrayList<>(typeMap.values());
            SingleChoiceDialog typeChoiceDialog = SingleChoiceDialog.ofItems(typeText, new ArrayList<>(typeItems));
            typeChoiceDialog.setSelectedIndex(select);
            typeChoiceDialog.setSelectionListener(nPosition -> {
                DevicePortGroup.PortParam childItem1 = portParams.get(nPosition);
                DevicePortDataTranslator.getInstance().bindPortSelection(item, childItem1);
                // Only the row of the changed item is redrawn, found by its current index in the
                // adapter data.
                notifyItemChanged(getData().indexOf(item));
                return true;
            });
            typeChoiceDialog.setButton(Kits.getString(R.string.cancel), v -> {
                typeChoiceDialog.dismiss();
            });
            typeChoiceDialog.show(getSupportFragmentManager());
        }

        @Override
        public void showDeleteDialog(PortSelection item) {
            DialogHelper.showConfirmDialog("", Kits.getString(R.string.cfg_device_port_delete), v -> {
                // The item is flagged disabled before it is removed from the visible list at its
                // current index.
                item.setDisabled(true);
                removeItem(getData().indexOf(item));
            }, 2, getSupportFragmentManager());
        }

        @Override
        public void showAddressDialog(PortSelection item, String title, boolean isBrand) {
            DevicePortGroup.PortItem typeItem = item.getTypeOption();
            // Item bounds come from the type option, with the unit field parsed as the minimum and
            // the value field as the maximum; either throws NumberFormatException if it is not
            // numeric.
            double finalMin = Double.parseDouble(typeItem.getItemUnit());
            double finalMax = Double.parseDouble(typeItem.getItemValue());
            // Editing the start caps the maximum at the current end, and editing the end raises
            // the minimum to the current start, so start never passes end. With bounds 1..247,
            // start 5 and end 20, the start may be 1..20 and the end 5..247.
            if (isBrand) {
                finalMax = Math.min(finalMax, Double.parseDouble(item.getRangeEnd()));
            } else {
                finalMin = Math.max(finalMin, Double.parseDouble(item.getRangeStart()));
            }
            // Range requires lower ≤ upper and throws otherwise.
            Range<Double> rangInt = new Range<>(finalMin, finalMax);
            List<Range<Double>> rangs = new ArrayList<>();
            rangs.add(rangInt);

            EditTextDialog dialog = EditTextDialog.ofTitle(title);
            dialog.setConfigurator(ed -> {
                mDpEditText = ed;
                // The field is prefilled with the value of the end being edited, and input is
                // limited to number entry.
                ed.getEditText().setText(isBrand ? item.getRangeStart() : item.getRangeEnd());
                mDpEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                return mDpEditText;
            });
            dialog.buttonSetting(combine -> {
                combine.appendFlatButton(2, Kits.getString(R.string.cancel), v -> dialog.dismiss());
                combine.appendBottomRightButton(2, Kits.getString(R.string.confirm), v -> {
                    if (mDpEditText == null) {
                        AppLogger.error(TAG32, "mDpEditText == null");
                        return;
                    }
                    String strValue = mDpEditText.getTextValue();
                    // On invalid input the dialog stays open with the error shown on the field.
                    if (!validateInput(strValue, rangs)) {
                        return;
                    }
                    dialog.dismiss();
                    if (isBrand) {
                        item.setRangeStart(strValue);
                    } else {
                        item.setRangeEnd(strValue);
                    }
                    // The new value is stored and the item's row is refreshed.
                    notifyItemChanged(getData().indexOf(item));
                });
            });
            dialog.show(getSupportFragmentManager());
        }

        /**
         * Returns false and sets an error on mDpEditText for empty text or a value outside every
         * range; a null list accepts anything. Range.contains is inclusive, so with range 1..247
         * both 1 and 247 pass while 0 fails.
         */
        public final boolean validateInput(String strValue, List<Range<Double>> rangInt) {
            if (TextUtils.isEmpty(strValue)) {
                mDpEditText.setError(getString(com.velrotia.app.uikit.R.string.hint_the_input_content_is_required));
                return false;
            }
            if (rangInt == null) {
                return true;
            }
            double value = StringUtils.strToDouble(strValue);
            // a null range accepts any value
            if (rangInt.stream().filter(rang -> rang == null || rang.contains(value)).count() == 0) {
                for (Range<Double> rang : rangInt) {
                    if (rang == null) {
                        continue;
                    }
                    NumberUtils.normalizeNumber(rang.getLower());
                    NumberUtils.normalizeNumber(rang.getUpper());
                }
                String errInfo = Kits.getString(R.string.site_hm_port_verification_tips);
                // Values of 255 and above get the invalid message instead of the range hint; for
                // example, 300 gets the invalid message and 0 gets the range hint.
                if (value >= 0xFF) {
                    errInfo = Kits.getString(R.string.site_hm_invalid_tips);
                }
                mDpEditText.setError(errInfo);
                return false;
            }
            return true;
        }

        @Override
        public void showBaudRateDialog(PortSelection item, String rateText) {
            // Without protocols there are no options, so no dialog is shown.
            if (Kits.isEmpty(item.getProtocols())) {
                AppLogger.error(TAG32, "showRateDialog some is null");
                return;
            }
            Map<String, String> rateMap = new LinkedHashMap<>();
            int select = 0;
            for (int i = 0; i < item.getProtocols().size(); i++) {
                String rate = item.getProtocols().get(i);
                rateMap.put(i + "", rate);
                // The option equal to the item's device id is preselected; otherwise the first
                // option is.
                if (rate.equals(item.getDeviceId())) {
                    select = i;
                }
            }
            ArrayList<String> rateItems = new ArrayList<>(rateMap.values());
            SingleChoiceDialog rateChoiceDialog = SingleChoiceDialog.ofItems(rateText, new ArrayList<>(rateItems));
            rateChoiceDialog.setSelectedIndex(select);
            rateChoiceDialog.setSelectionListener(position -> {
                String currentRate = rateItems.get(position);
                // The chosen value is written to every item in the adapter, not only the one
                // tapped, so all rows are redrawn.
                getData().forEach(child -> {
                    child.setDeviceId(currentRate);
                });
                notifyDataSetChanged();
                return true;
            });
            rateChoiceDialog.setButton(Kits.getString(R.string.cancel), v -> {
                rateChoiceDialog.dismiss();
            });
            rateChoiceDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void showConfirmDialog() {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.cfg_mqtt_param_mention));
        dialog.buttonSetting(combine -> {
            combine.appendFlatButton(2, Kits.getString(R.string.cancel), v -> dialog.dismiss());
            // Confirming shows the loading state, then asks the view model to save all ports.
            combine.appendBottomRightButton(2, Kits.getString(R.string.confirm), v -> {
                showLoading();
                mViewModel.savePorts();
            });
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showSuccessDialog() {
        // 启动设置成功提示弹窗
        TextContentDialog tipsDialog = TextContentDialog.ofTitleAndContent(null,
                Kits.getString(com.velrotia.app.configuration.R.string.setting_success));
        tipsDialog.buttonSetting(combine -> {
            // The only button closes the screen.
            combine.appendFlatButton(2, Kits.getString(R.string.confirm), v -> finish());
        });
        tipsDialog.show(getSupportFragmentManager());
    }
}

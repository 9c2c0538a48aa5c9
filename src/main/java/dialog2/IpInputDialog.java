/*
 * Dialog for entering a server IP or domain and a port, with an IP switch, a charge switch and a
 * spinner of preset addresses. Values passed to the constructor are held until the message layout
 * is inflated, then written into the views. The spinner is filled from the default IP plus a JSON
 * asset list and copies a chosen entry into the IP field. Confirm runs onConfirmClicked2, which
 * validates the input before invoking the confirm callback, and callers read the results through
 * the getters.
 */
package dialog2;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import app.monitor.model.ConfirmCallback;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 输入IP的弹窗view界面
 *
 */
public class IpInputDialog extends CommonDialog2 {
  public static final String DEFAULT_IP_LIST_PATH = "tab/default_ip_list.json";

  public EditText ipInput;
  public EditText portInput;
  public SwitchCompat ipSwitch;
  public AppCompatSpinner ipSpinner;
  public SwitchCompat forChargeSwitch;

  public final String defaultIp;
  public final String defaultPort;
  public final boolean ipChecked;
  public final boolean forChargeChecked;

  /**
   * The defaults are only stored here, because the views do not exist until onMsgLayoutInflated
   * runs.
   */
  public IpInputDialog(CharSequence title, String ip, String port, boolean ipChecked,
      boolean forChargeChecked) {
    super(title);
    this.defaultIp = ip;
    this.defaultPort = port;
    this.ipChecked = ipChecked;
    this.forChargeChecked = forChargeChecked;
  }

  @Override
  public int getLayoutId() {
    return R.layout.uikit_common_dialog_ux2_msg;
  }

  @Override
  public int getMsgLayoutId() {
    return R.layout.profile_ip_dialog_layout;
  }

  @Override
  public void bindButtonClicks(Button cancelButton, Button confirmButton) {
    super.bindButtonClicks(cancelButton, confirmButton);
    // Set after super, so this validating handler replaces any confirm listener the base class
    // attached.
    confirmButton.setOnClickListener(this::onConfirmClicked2);
  }

  @Override
  public void onMsgLayoutInflated(View contentView) {
    ipInput = contentView.findViewById(R.id.ip_dialog_input_ip);
    ipSpinner = contentView.findViewById(R.id.spinner);
    ipSwitch = contentView.findViewById(R.id.ip_dialog_switch);
    forChargeSwitch = contentView.findViewById(R.id.for_charge_switch);
    portInput = contentView.findViewById(R.id.ip_dialog_input_port);

    ipInput.setText(defaultIp);
    portInput.setText(defaultPort);
    ipSwitch.setChecked(ipChecked);
    forChargeSwitch.setChecked(forChargeChecked);

    setupIpSpinner();
  }

  public final void setupIpSpinner() {
    // The linked set puts the default IP first and drops asset entries that repeat it or each
    // other, keeping their order. Example: default A with assets [B, A, C] gives [A, B, C].
    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
    linkedHashSet.add(defaultIp);
    linkedHashSet.addAll(Kits.getListFromAssetFile(String.class, DEFAULT_IP_LIST_PATH));
    final List<String> ipList = new ArrayList<>(linkedHashSet);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
        android.R.layout.simple_spinner_item, ipList);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    ipSpinner.setAdapter(adapter);

    ipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking a preset overwrites whatever was typed in the IP field.
        ipInput.setText(ipList.get(position));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // No operation needed
      }
    });
  }

  /**
   * 获取端口输入内容
   * @return 端口输入内容
   */
  public String getPortText() {
    // These getters return empty text or false before inflation, while the views are still null.
    return portInput != null ? portInput.getText().toString() : "";
  }

  /**
   * 获取IP输入内容
   * @return IP输入内容
   */
  public String getIpText() {
    return ipInput != null ? ipInput.getText().toString() : "";
  }

  /**
   * 是否勾选充电
   * @return boolean true 选中 false 不选择
   */
  public boolean isForChargeChecked() {
    return forChargeSwitch != null && forChargeSwitch.isChecked();
  }

  /**
   * IP开关是否选中
   * @return boolean true 选中 false 没有选择
   */
  public boolean isIpSwitchChecked() {
    return ipSwitch != null && ipSwitch.isChecked();
  }

  /**
   * Checks run in order and stop at the first failure with a toast: the IP is empty, then the IP
   * is neither an address nor a domain per RegexUtils, then the port is empty. The port's content
   * is not checked further.
   */
  public final void onConfirmClicked2(View v) {
    String ipText = ipInput.getText().toString();

    if (TextUtils.isEmpty(ipText)) {
      ToastUtils.show(getString(R.string.uikit_account_ip_mention));
      return;
    }

    if (!RegexUtils.checkIpAddress(ipText) && !RegexUtils.isDomain(ipText)) {
      ToastUtils.show(getString(R.string.dialog_wrong_ip_input));
      return;
    }

    if (TextUtils.isEmpty(getPortText())) {
      ToastUtils.show(getString(R.string.uikit_enter_port));
      return;
    }
    // The dialog is dismissed before the callback runs; with no confirm listener nothing more
    // happens.
    dismiss();
    ConfirmCallback confirmListener = getConfirmListener();
    if (confirmListener == null) {
      return;
    }
    confirmListener.confirmCallBack();
    dismiss();
  }
}

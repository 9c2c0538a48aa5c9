/*
 * Builds and shows a dialog where the user enters a Wi-Fi password or, when no network bean is
 * given, an SSID and an encryption type, and then hands a filled WifiBean to a ConnectListener.
 * show inflates the layout, binds the views, adds the SSID input filter and wires the cancel and
 * connect buttons. The footer opens a popup that picks an EncryptionType; its ordinal is kept in
 * encryptionType and decides which fields show and whether a password is sent. The activity window
 * gets FLAG_SECURE while the soft keyboard is shown, and the flag is cleared when the keyboard
 * hides, when the dialog opens and after connect.
 */
package com.velrotia.app.configuration.netconfig;

import app.configuration.databinding.WifiPasswordInputBinding;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.app.configuration.R;
import app.dialog2.ViewDialogFragment;
import app.log.AppLogger;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.uikit.base.BasePopupWindow;
import com.velrotia.app.uikit.util.SoftKeyboardListener;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 路由器连接弹窗.
 */
public class WifiPasswordDialog implements View.OnClickListener {
    public static final String LOG_TAG = "RouterConnectDialog";
    public final Activity activity;
    public WifiBean wifiBean;
    /**
     * Holds an enum ordinal, WPA2 (4) by default; bindViews overwrites it from the bean when one
     * was given, and the popup overwrites it with the user's choice.
     */
    public int encryptionType = EncryptionType.WPA2.ordinal();
    public ViewDialogFragment dialog;
    public WifiPasswordInputBinding binding;
    /**
     * Built on the first footer click and reused afterwards.
     */
    public BasePopupWindow groundingPopup;

    /**
     * 构造函数.
     */
    public WifiPasswordDialog(WifiBean wifiBean, Activity activity) {
        this.wifiBean = wifiBean;
        this.activity = activity;
    }

    /**
     * Builds the popup once; afterwards a click while it is showing closes it and a click while it
     * is hidden shows it again.
     */
    private void toggleGroundingPopup() {
        // args2所设置的宽与高是弹出框宽与高的初值
        if (groundingPopup == null) {
            groundingPopup = new BasePopupWindow(activity, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.cfg_popup_select_grounding_mode, null, false);
            // One row per enum constant, in declaration order, labelled with getDisplayName.
            Arrays.stream(EncryptionType.values()).forEach(it -> {
                LinearLayout viewItem = (LinearLayout) activity.getLayoutInflater()
                        .inflate(R.layout.cfg_popup_item_grounding_mode, linearLayout, false);
                TextView textView = viewItem.findViewById(R.id.content);
                textView.setText(it.getDisplayName());
                viewItem.setOnClickListener(v -> {
                    // Clicking a row whose view is selected only closes the popup and leaves the
                    // type unchanged.
                    if (v.isSelected()) {
                        groundingPopup.dismiss();
                        return;
                    }
                    binding.titleText.setText(it.getDisplayName());
                    // Stores the ordinal and refreshes visibility with initialToggle false, which
                    // keeps hintText hidden.
                    encryptionType = it.ordinal();
                    updateEncryptionVisibility(false);
                    groundingPopup.dismiss();
                });
                linearLayout.addView(viewItem);
            });
            groundingPopup.setContentView(linearLayout);
            groundingPopup.setBackgroundDrawable(ResourcesCompat
                    .getDrawable(activity.getResources(), R.drawable.theme_shape_bg_energy_card, activity.getTheme()));
            groundingPopup.setElevation(20.0f);
            // With no focus and no outside-touch dismissal, the popup is closed by a row click or
            // by clicking the footer again.
            groundingPopup.setFocusable(false);
            groundingPopup.setOutsideTouchable(false);
        }
        if (groundingPopup.isShowing()) {
            groundingPopup.dismiss();
            return;
        }
        // The x offset is the screen width minus the 112 dp popup width minus 32 dp; on a 1080 px
        // screen where these come to 336 and 96 px, the offset is 648 px from titleText's left
        // edge.
        int popupWidth = DisplayUtils.dp2px(activity, 112.0f);
        groundingPopup.showAsDropDown(binding.titleText,
                ScreenUtil.getScreenWidth(activity) - popupWidth - DisplayUtils.dp2px(activity, 32.0f), 0);
    }

    /**
     * 监听软键盘
     */
    private void listenSoftKeyboard() {
        SoftKeyboardListener.register(activity, new SoftKeyboardListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                AppLogger.info(LOG_TAG, "dealSoftKeyBoardListener show soft key board addFlags.");
                // FLAG_SECURE blocks screenshots and screen recording of the window while the
                // password is being typed.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                AppLogger.info(LOG_TAG, "dealSoftKeyBoardListener dismiss soft key board clearFlags.");
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    /**
     * NO_ENCRYPTION and WEP_OPEN count as no password, which hides hintGroup. hintText shows only
     * when noPassword and initialToggle are both true: encryptionType 1 from the bean shows it,
     * while the same type picked in the popup hides it.
     */
    private void updateEncryptionVisibility(boolean initialToggle) {
        boolean noPassword = encryptionType == EncryptionType.NO_ENCRYPTION.ordinal()
                || encryptionType == EncryptionType.WEP_OPEN.ordinal();
        binding.hintGroup.setVisibility(noPassword ? View.GONE : View.VISIBLE);
        binding.hintText.setVisibility(!noPassword || !initialToggle ? View.GONE : View.VISIBLE);
        // The input is re-enabled only for types that need a password; for open types its state is
        // left as it was.
        if (!noPassword) {
            binding.passwordInput.setEnabled(true);
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
        }
    }

    private void bindViews(View container) {
        // 初始化绑定
        binding = WifiPasswordInputBinding.bind(container);
        // The selected state means the password is visible: HideReturnsTransformationMethod shows
        // plain text and PasswordTransformationMethod masks it.
        binding.showIcon.setOnClickListener(view -> {
            if (binding.showIcon.isSelected()) {
                binding.showIcon.setImageResource(R.drawable.cfg_pass_gone);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.showIcon.setSelected(false);
            } else {
                binding.showIcon.setImageResource(R.drawable.cfg_pass_show);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.showIcon.setSelected(true);
            }
            // Moves the cursor back to the end of the text after switching the transformation.
            binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
        });
        // With no bean, the default WPA2 type and the layout's initial visibility stay in place.
        if (wifiBean == null) {
            return;
        }
        encryptionType = wifiBean.getEncryptionType();
        // Hidden whenever a bean was given.
        binding.passwordGroup.setVisibility(View.GONE);
        updateEncryptionVisibility(true);
    }

    @Override
    public void onClick(View view) {
        // The footer is the only view that show registers with this listener.
        if (view == binding.footer) {
            toggleGroundingPopup();
        }
    }

    /**
     * 创建wifiBean实例并设置默认值
     */
    private WifiBean createWifiBean() {
        WifiBean bean = new WifiBean();
        // Narrowed to a byte; ordinals 0 to 5 fit.
        bean.setEncryptionType((byte) encryptionType);
        return bean;
    }

    /**
     * 展示对话框
     */
    public void show(ConnectListener listener) {
        View rootView = activity.getLayoutInflater().inflate(R.layout.cfg_wifi_password_input, null, false);
        // The title is the bean's SSID, or the add-other-WLAN string when there is no bean.
        dialog = ViewDialogFragment.newInstance(rootView, wifiBean != null ? wifiBean.getSsid()
                : Kits.getString(R.string.fi_fus_add_other_wlan), false);
        // Must run before addSsidLengthFilter and the wiring below, which use the binding it
        // creates.
        bindViews(rootView);
        addSsidLengthFilter();
        binding.footer.setOnClickListener(this);
        binding.passwordInput.clearFocus();
        // Clears any secure flag left over from an earlier keyboard session before the dialog
        // shows.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        dialog.buttonSetting(button -> {
            button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), it -> {
                AppLogger.info(LOG_TAG, "show user click cancel button.");
                dialog.dismissAllowingStateLoss();
            });
            button.appendBottomRightButton(2, Kits.getString(R.string.fi_fus_common_connect), it -> {
                AppLogger.info(LOG_TAG, "show user click connect button.");
                // Dismisses only while the fragment is still added.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                // Manual entry: a new bean gets the chosen type and the typed SSID.
                if (wifiBean == null) {
                    wifiBean = createWifiBean();
                    wifiBean.setSsid(binding.inputField.getText().toString());
                }
                // Only NO_ENCRYPTION sends an empty password; every other type, WEP_OPEN included,
                // sends the field's text.
                if (encryptionType != EncryptionType.NO_ENCRYPTION.ordinal()) {
                    wifiBean.setPassWd(binding.passwordInput.getText().toString());
                } else {
                    wifiBean.setPassWd("");
                }
                // A bean given to the constructor is the same object that is passed on here, now
                // with the password set.
                listener.onConnect(wifiBean);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            });
        });
        // Back presses and outside touches do not close it, so the two buttons close it.
        dialog.setCancelable(false);
        // If the activity is not an AppCompatActivity nothing is shown, but the keyboard listener
        // below is still registered.
        if (activity instanceof AppCompatActivity) {
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "dialogFragment");
        }
        listenSoftKeyboard();
    }

    /**
     * Ordinal order is the stored code: encryptionType and the bean's encryption type use the
     * indexes 0 to 5.
     */
    public enum EncryptionType {
        NO_ENCRYPTION,
        WEP_OPEN,
        WEP_SHARED,
        WPA,
        WPA2,
        WPA_WPA2_MIXED;

        /**
         * 获取所有类型
         */
        public static EncryptionType[] allTypes() {
            // The same constants in the same order as values(), in a new array on each call.
            return new EncryptionType[] {
                NO_ENCRYPTION,
                WEP_OPEN,
                WEP_SHARED,
                WPA,
                WPA2,
                WPA_WPA2_MIXED
            };
        }

        /**
         * 从索引获取类型
         */
        public static EncryptionType fromIndex(int index) {
            // Out-of-range indexes fall back to NO_ENCRYPTION, so -1 and 6 give NO_ENCRYPTION
            // while 4 gives WPA2; the bound of 5 has to match the constant count.
            if (index < 0 || index > 5) {
                return NO_ENCRYPTION;
            }
            return EncryptionType.values()[index];
        }

        /**
         * 获取显示名称
         */
        public String getDisplayName() {
            // NO_ENCRYPTION uses a localized string, the mixed type a fixed label, and the rest
            // their constant names, such as WEP_SHARED.
            if (this == NO_ENCRYPTION) {
                return Kits.getString(R.string.cfg_wifi_encryption_type_none);
            } else if (this == WPA_WPA2_MIXED) {
                return "WPA/WPA2";
            }
            return name();
        }
    }

    /**
     * Rejects the whole insert when the text kept outside the replaced range plus the inserted text exceed 32 UTF-8
     * bytes: with 30 ASCII characters, adding one 3-byte character gives 33 and is dropped.
     */
    public static CharSequence filterSsidLength(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int appendLength;
        // Keeps the text before dstart and after dend, so characters in a replaced selection are
        // not counted.
        String appendToStr = dest.subSequence(0, dstart).toString()
                + dest.subSequence(dend, dest.length()).toString();
        String appendStr = source.subSequence(start, end).toString();
        String combined = appendToStr + appendStr;
        // Counts bytes, not chars: an emoji made of two chars counts as 4 bytes.
        byte[] combinedBytes = combined.getBytes(StandardCharsets.UTF_8);
        appendLength = combinedBytes.length;
        if (appendLength > 32) {
            AppLogger.info(LOG_TAG, "setSsidLengthFilter filter wifi SSID" + " input:" + source + " append to:" + dest
                    + "," + "but length > 32" + ":length:" + appendLength);
            // Returning an empty string rejects the whole insertion, while returning the unchanged
            // source keeps it as typed.
            source = "";
        }
        return source;
    }

    /**
     * 增加SSID长度限制
     */
    private void addSsidLengthFilter() {
        // 增加SSID长度限制
        List<InputFilter> filterList = Arrays.stream(binding.inputField.getFilters()).collect(Collectors.toList());
        // Added after the field's existing filters, which stay in place.
        filterList.add(new WifiSsidInputFilter());
        InputFilter[] inputFilters = filterList.toArray(new InputFilter[filterList.size()]);
        binding.inputField.setFilters(inputFilters);
    }

    /**
     * 连接回调.
     */
    public interface ConnectListener {
        /**
         * Receives the bean with SSID, encryption type and password set once connect is tapped.
         */
        void onConnect(WifiBean wifi);
    }
}

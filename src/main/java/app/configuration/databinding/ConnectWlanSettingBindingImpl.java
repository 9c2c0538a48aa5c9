/*
 * Wraps the WLAN settings screen's inflated view tree. The id table tells mapBindings which slot
 * each found view goes into. The private constructor casts those slots into the superclass's view
 * fields, in the order of the superclass's parameters, and tags the root with this binding.
 * setWlanSetting only stores the view model and no setter writes to a view. The generic variable
 * route accepts nothing, so a caller must use setWlanSetting and update the views itself.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ConnectWlanSettingViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.CopyableEditText;

/**
 * Binding of activity_connect_wlan_setting: the status text and password field by their tags, the
 * router status header, network row, encryption row, password row and settings list by id. The
 * view model is only held.
 */
public class ConnectWlanSettingBindingImpl extends ConnectWlanSettingBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 1 and 2 are absent
     * because those two views are found by tag. Example: R.id.wlan_setting_recycler_view lands in
     * slot 21, which the constructor casts to RecyclerView as its eleventh view argument.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.wlan_setting_router_status_layout, 3);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_light_cat_box_img, 4);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_connect_status_img, 5);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_router_img, 6);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_content_layout, 7);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wlan_title, 8);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_right_arrow_layout, 9);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wlan_description, 10);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_line1, 11);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wifi_encryption_mode_layout, 12);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wifi_encryption_mode, 13);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wifi_encryption_mode_right_arrow_layout, 14);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wifi_encryption_mode_right_arrow, 15);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_encryption_mode_line, 16);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_wlan_secret_title, 17);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_eye_layout, 18);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_eye_img, 19);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_line2, 20);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_recycler_view, 21);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_exp_layout, 22);
        VIEWS_WITH_IDS.put(R.id.wlan_setting_exp_img, 23);
    }

    public ConnectWlanSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 24 must exceed the highest index used, 23, or mapBindings has no room
        // for that view. The null means the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEWS_WITH_IDS));
    }

    private ConnectWlanSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each of slots 1 to 23 is passed exactly once. A cast that no longer matches the layout's
        // view type throws ClassCastException when the binding is built. The 0 tells the
        // superclass there are no observable fields to track.
        super(bindingComponent, root, 0, (ImageView) b[5], (ConstraintLayout) b[7], (View) b[16], (ImageView) b[23],
            (LinearLayout) b[22], (ImageView) b[19], (LinearLayout) b[18], (ImageView) b[15], (View) b[11],
            (View) b[20], (RecyclerView) b[21], (LinearLayout) b[14], (ImageView) b[4], (ConstraintLayout) b[3],
            (AppCompatTextView) b[13], (RelativeLayout) b[12], (ImageView) b[6], (LinearLayout) b[9],
            (TextView) b[8], (TextView) b[10], (TextView) b[17], (CopyableEditText) b[2], (TextView) b[1]);
        // Tagging the root with this binding lets the data binding library hand back this same
        // object when asked for that view's binding.
        setRootTag(root);
    }

    @Override
    public void setWlanSetting(@Nullable ConnectWlanSettingViewModel wlanSetting) {
        this.wlanSetting = wlanSetting;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, reporting each variable as unknown, so the view model
        // reaches this binding only through setWlanSetting.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the communication parameter screen. mapBindings fills 35 slots: slots 1 to 14 come from
 * view tags and slots 15 to 34 from the id table. The private constructor casts each slot into the
 * superclass's fields, in the order of that constructor's parameters. The five variable setters
 * store their values and do nothing else, so setting a variable updates no view. The generic
 * variable route rejects every id.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.configuration.support.ProtocolTypeUtils.ProtocolType;

import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.app.uikit.views.InputLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.edittext.DPEditText;

/**
 * Binding of cfg_activity_comm_param: the tagged fields and labels and the connect type, address,
 * path, port, user, device code, station address and SM4 rows found by id. The variables are only
 * held.
 */
public class GalvaRexBindingImpl extends GalvaRexBinding {
    /**
     * Example: R.id.sm4_new_code is placed in slot 32, which the constructor casts to InputLayout
     * as its twenty-fourth view argument.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.content_connect_type, 15);
        VIEWS_WITH_IDS.put(R.id.txt_title_config_type, 16);
        VIEWS_WITH_IDS.put(R.id.addressLayout, 17);
        VIEWS_WITH_IDS.put(R.id.path_divider_line, 18);
        VIEWS_WITH_IDS.put(R.id.pathLayout, 19);
        VIEWS_WITH_IDS.put(R.id.pathTxt, 20);
        VIEWS_WITH_IDS.put(R.id.content_port, 21);
        VIEWS_WITH_IDS.put(R.id.portTxt, 22);
        VIEWS_WITH_IDS.put(R.id.view_web_socket, 23);
        VIEWS_WITH_IDS.put(R.id.ocpp_name_and_pwd_layout, 24);
        VIEWS_WITH_IDS.put(R.id.et_user_name, 25);
        VIEWS_WITH_IDS.put(R.id.et_password, 26);
        VIEWS_WITH_IDS.put(R.id.content_device_code, 27);
        VIEWS_WITH_IDS.put(R.id.device_code_Txt, 28);
        VIEWS_WITH_IDS.put(R.id.content_sta_addr, 29);
        VIEWS_WITH_IDS.put(R.id.sta_addr_Txt, 30);
        VIEWS_WITH_IDS.put(R.id.tv_sm4_secret, 31);
        VIEWS_WITH_IDS.put(R.id.sm4_new_code, 32);
        VIEWS_WITH_IDS.put(R.id.sm4_new_code_again, 33);
        VIEWS_WITH_IDS.put(R.id.tv_sm4_secret_tips, 34);
    }

    public GalvaRexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots cover indices 0 to 34, the highest used being 34. Adding an id with a larger
        // index needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, VIEWS_WITH_IDS));
    }

    private GalvaRexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each of slots 1 to 34 is passed exactly once, in an order set by the superclass's
        // parameters rather than by slot number. A cast that no longer matches the layout throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (EnergyErrorTipTextLayout) b[17], (LinearLayoutCompat) b[1],
            (ConstraintLayout) b[15], (EnergyErrorTipTextLayout) b[27], (LinearLayout) b[7],
            (EnergyErrorTipTextLayout) b[21], (ConstraintLayout) b[11], (EnergyErrorTipTextLayout) b[29],
            (LinearLayout) b[9], (HwEditText) b[4], (TextView) b[28], (HwEditText) b[5], (DPEditText) b[26],
            (DPEditText) b[25], (TextView) b[2], (LinearLayout) b[12], (LinearLayout) b[24], (ImageView) b[18],
            (HwEditText) b[6], (EnergyErrorTipTextLayout) b[19], (TextView) b[20], (HwEditText) b[8],
            (TextView) b[22], (InputLayout) b[32], (InputLayout) b[33], (EditText) b[13], (EditText) b[14],
            (HwEditText) b[10], (TextView) b[30], (TextView) b[3], (TextView) b[16], (TextView) b[31],
            (TextView) b[34], (ConfigMenuView) b[23]);
        setRootTag(root);
    }

    /**
     * A boxed Boolean, so null is kept as given and stays distinct from false.
     */
    @Override
    public void setSelectedFlag(@Nullable Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    /**
     * Only stored. hasPendingBindings stays false afterwards, so executePendingBindings does
     * nothing.
     */
    @Override
    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void setItemState(@Nullable ProtocolType itemState) {
        this.itemState = itemState;
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values reach this binding only through the typed setters
        // above.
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

package app.uploadcert;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;

/**
 * The certificate kinds the upload pages upload or revoke, handed between pages as the
 * "setting_upload_ca_type" extra. code (also value) is the application id that the upload and the
 * certificate list queries send (MQTT is 10, as BinCmd4923Parser reads it); the title heads the
 * upload page and its success page, whose message is messageRes.
 */
public enum CaUploadType {
    ELVOMEX_CA(1, R.string.cfg_config_elvomex_upload_certificates),
    REVOCATION_CRL(2, R.string.cfg_config_elvomex_revocation_crl),
    SITE_CONFIG_CA(3, R.string.pli_up_ca_title),
    OCPP_CA(4, R.string.cfg_config_trust_certificate),
    MODBUS_SERVICE_CA(5, R.string.pli_up_ca_title),
    MODBUS_SERVICE_REVOCATION_CRL(6, R.string.cfg_config_elvomex_revocation_crl),
    NORTHBOUND_MODBUS_UPLOAD_CA(7, R.string.cfg_northbound_upload_certificates),
    NORTHBOUND_MODBUS_REVOCATION_CA(8, R.string.cfg_northbound_revoke_certificates),
    DEVICE_NORTHBOUND_MODBUS_UPLOAD_CA(9, R.string.cfg_northbound_upload_certificates),
    MQTT_CA(10, R.string.pli_up_ca_title),
    DEVICE_SOUTHBOUND_MODBUS_UPLOAD_CA(11, R.string.pli_up_ca_title);

    public final int code;

    public final int value;

    public final String title;

    public final String titleRes;

    public final String messageRes;

    CaUploadType(int code, int titleId) {
        this.code = code;
        this.value = code;
        this.title = Kits.getString(titleId);
        this.titleRes = title;
        this.messageRes = Kits.getString(R.string.cer_upload_success);
    }
}

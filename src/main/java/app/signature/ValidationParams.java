package app.signature;

import android.content.Context;

import data.entity.ConnDeviceInfo;

import java.util.List;

/**
 * Checks of upgrade packages and their signatures, and the record of the devices the app has
 * connected to (kept in the near-end database DATABASE_NAME).
 */
public interface ValidationParams {
    String DATABASE_NAME = "conn_device_info.db";

    /**
     * Whether the detached signature at signaturePath signs the file at filePath.
     */
    static boolean checkOutSignature(String signaturePath, String filePath) {
        return SignatureUtils.verify(signaturePath, filePath);
    }

    boolean verifySignature(String filePath, String signature);

    boolean verifyFile(String filePath);

    void saveItem(Context context, ConnDeviceInfo deviceInfo);

    List<ConnDeviceInfo> loadItems(Context context);
}

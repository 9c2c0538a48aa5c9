/*
 * Implements ValidationParams. It passes signature checks to SignatureUtils, chooses between two
 * file-integrity checks, and stores connected-device records in a near-end database. Each database
 * method opens its own database, named by the inherited DATABASE_NAME, and closes it before
 * returning, so no handle is kept between calls.
 */
package app.signature2;

import android.content.Context;

import app.config2.HpConfigFileUtils;
import app.config2.HpFileIntegrity;
import app.connect.SystemType;
import app.database.DatabaseFactory;
import app.database.TransactionDatabase;
import app.signature.SignatureUtils;
import app.signature.ValidationParams;

import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;

import data.dao.ConnDeviceInfoDao;
import data.entity.ConnDeviceInfo;

import java.util.List;

public class SignatureVerifier implements ValidationParams {
    /**
     * The root certificate that signed packages chain up to, read from the app's assets.
     */
    public static final String ROOT_CA_PATH = "assets://Huawei Software Integrity Protection Root CA.der";

    public SignatureVerifier() {
    }

    @Override
    public boolean verifySignature(String filePath, String signature) {
        // The result comes entirely from SignatureUtils.verify for the same path and signature.
        return SignatureUtils.verify(filePath, signature);
    }

    @Override
    public boolean verifyFile(String filePath) {
        // If verifyConfigFiles accepts the path, the result comes from verifyUpgradePack alone and
        // the certificate-chain check below is skipped. Any other path is checked against the root
        // certificate at ROOT_CA_PATH.
        if (HpConfigFileUtils.verifyConfigFiles(filePath)) {
            return HpFileIntegrity.verifyUpgradePack(filePath);
        }

        // 校验升级包的完整性
        return FileIntegrityCheckUtil.fileIntegrityCheck(filePath, ROOT_CA_PATH);
    }

    @Override
    public void saveItem(Context context, ConnDeviceInfo deviceInfo) {
        TransactionDatabase database = DatabaseFactory.createDatabaseAt(SystemType.NEAR_END_DEVICE, context,
            DATABASE_NAME);
        database.getService(ConnDeviceInfoDao.class)
            .insert(deviceInfo);
        database.close();
    }

    @Override
    public List<ConnDeviceInfo> loadItems(Context context) {
        TransactionDatabase database = DatabaseFactory.createDatabaseAt(SystemType.NEAR_END_DEVICE, context,
            DATABASE_NAME);
        List<ConnDeviceInfo> infos = database.getService(ConnDeviceInfoDao.class)
            .queryAll();
        database.close();
        return infos;
    }
}

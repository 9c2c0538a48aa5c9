package product;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.velrotia.app.base.constant.LiveConstants;
import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.Optional;

/**
 * Product checks on the connected device.
 */
public final class ProductUtil {
    private ProductUtil() {
    }

    /**
     * True when the connected device's configuration file is the setup configuration file.
     */
    public static boolean isSetupConfigSupported() {
        return Optional.ofNullable(ServiceFacade.getConnector())
            .map(ServiceConnector::getSupportFeature)
            .map(SupportFeature::getDbFilePath)
            .map(path -> path.endsWith(LiveConstants.FILE_SCC800_CONFIG))
            .orElse(false);
    }
}

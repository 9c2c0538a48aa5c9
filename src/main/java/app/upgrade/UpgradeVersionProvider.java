/*
 * Provider contract exposing upgrade version info as a concurrent map keyed by string, which can
 * be shared across threads.
 */
package app.upgrade;

import com.velrotia.app.base.provider.IProvider;
import com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo;

import java.util.concurrent.ConcurrentHashMap;

public interface UpgradeVersionProvider extends IProvider {
     ConcurrentHashMap<String, UpgradeVersionInfo> getUpgradeVersions();
}

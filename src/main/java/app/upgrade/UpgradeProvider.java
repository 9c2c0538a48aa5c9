/*
 * Provider contract for requesting an upgrade for a project directory and saving version
 * information.
 */
package app.upgrade;

import com.velrotia.app.base.provider.IProvider;

public interface UpgradeProvider extends IProvider {
    void requestUpgrade(String projectDir);

    void saveVersionInfo(String deviceVersion, String latestVersion);
}

/*
 * Step view model for the first-login guide: it reads and clears the first-time-login flag on the
 * shared UserParam held by the service connector. It also keeps its own firstLoginState flag,
 * which these methods never sync with that UserParam.
 */
package app.communication.network;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.views.step.StepViewModel;

/**
 * 首次登录指引
 */
public class FirstLoginGuide extends StepViewModel {
    public boolean firstLoginState;

    /**
     * Gives false when there is no connector or no UserParam, so a missing session counts as not
     * first login.
     */
    public boolean isFirstLogin() {
        ServiceConnector serviceContainer = ServiceFacade.getConnector();
        if (serviceContainer == null) {
            return false;
        }
        UserParam userParam = serviceContainer.getUserParam();
        return userParam != null && userParam.isFirstTimeLogin();
    }

    /**
     * Clears the flag on the shared UserParam object, so later isFirstLogin calls return false;
     * with no connector or UserParam it does nothing.
     */
    public void clearFirstLogin() {
        ServiceConnector serviceContainer = ServiceFacade.getConnector();
        if (serviceContainer == null) {
            return;
        }
        UserParam userParam = serviceContainer.getUserParam();
        if (userParam != null) {
            userParam.setFirstTimeLogin(false);
        }
    }

    public boolean getFirstLoginState() {
        return firstLoginState;
    }

    public void setFirstLoginState(boolean firstLoginState) {
        this.firstLoginState = firstLoginState;
    }
}

/*
 * Keeps AdsParamsConfigViewModel behavior unchanged except that isSupported always reports false.
 */
package app.configcheck;

import app.configuration.opensite.AdsParamsConfigViewModel;

/**
 * 站点点检ViewModel
 *
 */
public class SiteCheckViewModel extends AdsParamsConfigViewModel {

    public SiteCheckViewModel() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}

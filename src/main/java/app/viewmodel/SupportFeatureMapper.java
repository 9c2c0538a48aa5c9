/*
 * Function adapter that casts its input to SupportFeature and returns the result of a static
 * OpenSiteGuideViewModel check on it.
 */
package app.viewmodel;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * Maps a SupportFeature through OpenSiteGuideViewModel.isDaylightSavingEnabled.
 */
public final class SupportFeatureMapper implements Function {
    public SupportFeatureMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return OpenSiteGuideViewModel.isDaylightSavingEnabled((SupportFeature) obj);
    }
}

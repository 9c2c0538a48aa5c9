package com.velrotia.app.uikit.web.step;

import java.util.Map;

/**
 * The step configuration of an app (step_config/*.json): the default values of the local privacy
 * pages and the route of the activity that follows them.
 */
public class StepPrivacyBean {
    private Map<String, String> defaultConfig;

    private String nextActivityId;

    public Map<String, String> getDefaultConfig() {
        return defaultConfig;
    }

    public String getNextActivityId() {
        return nextActivityId;
    }
}

package com.velrotia.app.site.business;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.opensite.OpenSiteActivity;

/**
 * The site app's open-site wizard: the O&M page starts it by this route with the imported
 * configuration file under "key_extra"; its steps are those of the open-site wizard.
 */
@Router(path = "/business/LanleRioOpenSiteActivity")
public class LanleRioOpenSiteActivity extends OpenSiteActivity {
}

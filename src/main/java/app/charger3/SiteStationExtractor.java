package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import kj.o_2;

public final class SiteStationExtractor implements o_2 {
    public SiteStationExtractor() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) {
        // Unwraps the payload; null data stays null, other non-OpenSiteStationRespBean data throws
        // ClassCastException.
        return (OpenSiteStationRespBean) ((BaseResponse) obj).getData();
    }

    public SiteStationExtractor(int i) {
    }
}

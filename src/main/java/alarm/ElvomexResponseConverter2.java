package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;

import kj.o_2;

/**
 * NETECO响应转换器2
 */
public final class ElvomexResponseConverter2 implements o_2 {
    public ElvomexResponseConverter2() {}

    /**
     * Maps a ElvoMex base response through toUpdateUserResult. Input of any other type fails the
     * cast.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.toUpdateUserResult((ElvomexBaseResponse) t);
    }

    public ElvomexResponseConverter2(int i) {}
}

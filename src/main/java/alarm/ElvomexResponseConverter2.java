package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * NETECO响应转换器2
 */
public final class ElvomexResponseConverter2 implements Function {
    public ElvomexResponseConverter2() {}

    /**
     * Maps a ElvoMex base response through toUpdateUserResult. Input of any other type fails the
     * cast.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexUserService.toUpdateUserResult((ElvomexBaseResponse) t);
    }
}

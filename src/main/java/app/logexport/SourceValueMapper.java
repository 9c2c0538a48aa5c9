package app.logexport;

import app.renbedor.api.ChargerApi;

/**
 * ChargerApi 取值
 *
 */
public final class SourceValueMapper implements kj.o_2{
    public SourceValueMapper() {
        super();
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        // Maps each ChargerApi to the result of getCmd4706Response.
        return ((ChargerApi) obj).getCmd4706Response();
    }

    public SourceValueMapper(int i) {
        super();
    }
}

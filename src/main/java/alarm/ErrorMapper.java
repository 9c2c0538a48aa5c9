package alarm;

import kj.o_2;

/**
 * 错误映射
 */
public final class ErrorMapper implements o_2 {
    public ErrorMapper() {}

    /**
     * Replaces a failure with whatever emptyResponseOnError returns for that throwable.
     */
    @Override
    public Object apply(Object t) {
        return ElvomexGeneralService.emptyResponseOnError((Throwable) t);
    }

    public ErrorMapper(int i) {}
}

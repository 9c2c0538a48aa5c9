package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;

import gj.i0_2;

import java.util.List;

public final class ListResponseFactory {
    /**
     * Wraps the given list in a new BaseResponse and hands it to i0_2.H3.
     */
    public static i0_2 wrapListAsSingle(List list) {
        return i0_2.H3(new BaseResponse<>(list));
    }
}

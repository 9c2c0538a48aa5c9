package app.converters;

import com.velrotia.app.platform.usermanager.bean.UserParam;

public final class UserParamWrapFunction implements kj.o_2 {
    public UserParamWrapFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a UserParam; it is handed to H3 as is.
        return gj.i0_2.H3((UserParam) obj);
    }

    public UserParamWrapFunction(int i) {}
}

package app.login2;

import java.util.function.Function;

import app.elvomex.helper.ElvomexUserServiceUtil;

public final class StringTransformer implements Function {
    public StringTransformer() {}

    @Override
    public final Object apply(Object obj) {
        // Takes a JSON string and returns the result of
        // ElvomexUserServiceUtil.parseErrorMsgFromJson.
        return ElvomexUserServiceUtil.parseErrorMsgFromJson((String) obj);
    }
}

/*
 * java.util.function Function that casts its input to String and returns
 * ElvomexUserService.toRoleInfo of it.
 */
package alarm;

import java.util.function.Function;

public final class StringToResultMapper implements Function {
    public StringToResultMapper() {}

    @Override
    public final Object apply(Object s)
    {
        return ElvomexUserService.toRoleInfo((String) s);
    }
}

package com.velrotia.app.alarm;

/**
 * Data-binding variable ids under the name that the alarm bindings import; the ids are
 * com.velrotia.app.base.BR's, and the short names those bindings compare with are the ids of the
 * variables whose setters they call.
 */
public class BR2 extends com.velrotia.app.base.BR {
    public static final int a = _all;
    public static final int i = alarmCountInfo;
    public static final int j = viewModel;
    public static final int w0 = alarmParam;
    public static final int w2 = placeholderInfo;
    public static final int x0 = checkBean;
    public static final int z = causeInfo;
    public static final int z2 = level;
    public static final int R = type;
}

// Stand-in for androidx.databinding.library.baseAdapters.BR, which the data-binding compiler
// generates in the app with the app's variable ids (no data-binding compiler runs in this build).
// The ids are the app's own, as com.velrotia.app.base.BR numbers them.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int appInfo = com.velrotia.app.base.BR.appInfo;
    public static final int eventHandler = com.velrotia.app.base.BR.eventHandler;
    public static final int title = com.velrotia.app.base.BR.title;
}

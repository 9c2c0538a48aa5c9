package app.util.errors;

/**
 * 日志类
 *
 */
public final class ErrorReporter {

    /**
     * 追加异常信息并输出
     *
     * @param throwable 异常
     * @param msg 打印信息
     * @param tag 标签
     * @param shouldRootCause 透传给输出接口的标志位
     */
    public static void appendAndReport(Throwable throwable, StringBuilder msg,
                                       String tag, boolean shouldRootCause) {
        // A null message is appended as the text "null".
        String message = throwable.getMessage();
        // The caller's builder is changed in place and keeps the appended message.
        msg.append(message);
        com.huawei.secure.android.common.activity.a_2.a(tag, msg.toString(), shouldRootCause);
    }
}

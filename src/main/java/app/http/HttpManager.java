package app.http;

/**
 * 网络请求管理器入口
 */
public interface HttpManager {
    /**
     * ARouter 地址
     */
    String HTTP_MANAGER_PATH = "/http/HttpManager";

    /**
     * Default session, as opposed to per-submodule sessions from getSessionFor.
     */
    HttpSession getSession();

    /**
     * 获取某个子模块的会话
     *
     * @param prefix 子模块的名称
     * @return 会话
     */
    HttpSession getSessionFor(String prefix);
}

package login;

import android.os.Handler;

import java.nio.ByteBuffer;

/**
 * 登录策略类
 *
 */
public class LoginStrategy {
    private Handler handler;

    private int equipAddr;

    private int validTime;

    /**
     * 构造函数
     *
     * @param handler 消息处理器
     */
    public LoginStrategy(Handler handler) {
        this.handler = handler;

        validTime = -1;
    }

    /**
     * 设置设备地址
     *
     * @param equipAddr 设备地址
     */
    public void setEquipAddr(int equipAddr) {
        this.equipAddr = equipAddr;
    }

    /**
     * 设置密码过期时间
     *
     * @param validTime 密码过期时间
     */
    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    /**
     * 获取设备地址
     *
     * @return 设备地址
     */
    public int getEquipAddr() {
        return equipAddr;
    }

    /**
     * 获取密码过期时间
     *
     * @return 密码过期时间
     */
    public int getValidTime() {
        return validTime;
    }

    /**
     * 发送请求
     *
     * @param request  请求体
     * @param delegate 回调函数
     * @return execution results
     */
    public int execute(LoginRequest request, final LoginCallback delegate) {
        return 0;
    }

    /**
     * 登陆请求
     *
     * @param user     用户名
     * @param password 密码
     * @param delegate 回调函数
     * @return execution results of login operation
     */
    public int login(String user, String password, LoginCallback delegate) {
        return 0;
    }

    /**
     * 修改密码请求
     *
     * @param user        用户名
     * @param password    密码
     * @param newPassword 新密码
     * @param delegate    回调函数
     * @param autoReg     是否自动注册
     * @return execution results of login operation
     */
    public int changePassword(String user, String password, String newPassword, final LoginCallback delegate,
        boolean autoReg) {
        return 0;
    }

    /**
     * 密钥登陆请求
     *
     * @param publicKey 公钥
     * @param secretKey 私钥
     * @param delegate  回调函数
     * @return execution results of login operation
     */
    public int loginWithKeys(byte[] publicKey, byte[] secretKey, final LoginCallback delegate) {
        return 0;
    }

    /**
     * 获取消息处理器
     *
     * @return handler
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * LoginRequest
     */
    public interface LoginRequest {
        /**
         * Creates a request.
         *
         * @return allocated buffer with request frame, or {@code null} otherwise
         */
        byte[] buildRequest();

        /**
         * Parses the response.
         *
         * @param responseBuffer response buffer
         * @param delegate       delegate
         * @return parse result
         */
        int parseResponse(ByteBuffer responseBuffer, final LoginCallback delegate);
    }
}

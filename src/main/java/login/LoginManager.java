package login;

import android.os.Handler;
import android.text.TextUtils;

import app.log.AppLogger;
import app.login3.ModbusLoginManager;
import app.login3.ModbusUserManager;
import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;

import com.velrotia.app.base.util.StringUtils;

/**
 * 登录管理
 */
public class LoginManager {
    private static final String TAG = "b";

    private static volatile LoginManager instance;

    /**
     * 登录次数，loginTag=0为第一次登录，loginTag=1为第二次登录
     */
    private int loginTag = -1;

    /**
     * enum for authentication types
     */
    public enum AuthType {
        /**
         * Smartlogger login type
         */
        SMART_LOGGER_FIRST_LOGIN,

        /**
         * 挑战认证
         */
        CHALLENGE_AUTH,

        /**
         * RTU认证
         */
        RTU_AUTH,

        /**
         * 无认证
         */
        NONE_AUTH;

        /**
         * 获取的认证类型集合
         *
         * @return AuthType[]
         */
        public static AuthType[] all() {
            return new AuthType[] {
                SMART_LOGGER_FIRST_LOGIN, CHALLENGE_AUTH, RTU_AUTH, NONE_AUTH
            };
        }
    }

    /**
     * current permission of current user name
     */
    private byte permission;

    /**
     * when users login, just save current user name here
     */
    private String currentUserName;

    /**
     * login response: timestamp, latest login.
     */
    private long lastLoginTime;

    /**
     * login response: password expiration time.
     */
    private int passwordExpirationTime;

    /**
     * 修改密码时使用的命令码
     */
    private byte modifyPassCmd = 0x26;

    /**
     * 会话Id
     */
    private byte[] sessionId = new byte[32];

    private ModbusUserManager sessionState;

    private ModbusLoginManager sessionTransport;

    private LoginStrategy strategy;

    /**
     * current auth type
     */
    private AuthType authType;

    private Handler handler;

    private ModbusProtocol protocolChannel;

    /**
     * LoginManager 获取单例
     *
     * @return LoginManager
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }

    /**
     * 设置会话ID
     *
     * @param sessionId sessionId
     */
    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * set decice address
     *
     * @param devAddress devAddress
     */
    public void setEquipAddr(int devAddress) {
        strategy.setEquipAddr(devAddress);
    }

    /**
     * 获取密码过期时间
     *
     * @return 密码过期时间
     */
    public int getValidTime() {
        return strategy.getValidTime();
    }

    /**
     * 获取当前的登录方式
     *
     * @return {@link AuthType}
     */
    public AuthType getAuthType() {
        return authType;
    }

    /**
     * 获取当前权限
     *
     * @return 权限等级
     */
    public byte getPermission() {
        return permission;
    }

    /**
     * 获取已登录用户名称
     *
     * @return 用户名
     */
    public String getCurrentUserName() {
        return currentUserName;
    }

    /**
     * 获取上次登录时间
     *
     * @return 登录时间
     */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * 获取修改密码时所需的控制码 [0x26,0x17]
     *
     * @return 修改密码时所需的控制码
     */
    public byte getModifyPassCmd() {
        return modifyPassCmd;
    }

    /**
     * 获取密码过期时间
     *
     * @return 密码过期时间
     */
    public int getPasswordExpirationTime() {
        return passwordExpirationTime;
    }

    /**
     * 获取会话Id
     *
     * @return 会话Id
     */
    public byte[] getSessionId() {
        return sessionId;
    }

    /**
     * 初始化登录状态机
     *
     * @param handler handler
     * @param mbbppChannel mbbppChannel
     * @return execution results
     */
    public int init(Handler handler, ModbusProtocol mbbppChannel) {
        this.handler = LogicalTaskHandler.getInstance().getHandler();
        this.protocolChannel = mbbppChannel;

        setAuthType(AuthType.CHALLENGE_AUTH);

        return 0;
    }

    /**
     * verify permission, please call this function when changing some params.
     * 校验权限，在修改一些参数时，调用此函数校验当前用户的权限
     *
     * @param limitPermission viewer, operator, administrator
     * @return 0
     */
    public int verifyPermission(byte limitPermission) {
        return 0;
    }

    /**
     * verify user names.
     * 校验用户名
     *
     * @param usrList user name list param
     * @return 0
     */
    public int verifyUsers(String[] usrList) {
        return 0;
    }

    /**
     * 密码是否过期
     *
     * @return true 过期/ false 未过期
     */
    public boolean isPasswordExpired() {
        return passwordExpirationTime <= 0;
    }

    /**
     * 登录
     *
     * @param username username
     * @param password password
     * @param delegate delegate
     * @return execution results of login operation
     */
    public int login(String username, String password, LoginCallback delegate) {
        if (username == null || password == null || username.isEmpty() || password.isEmpty()) {
            if (delegate != null) {
                delegate.post2(() -> notifyNoResult(delegate));
                return 0;
            } else {
                return -1;
            }
        }

        AppLogger.error(TAG, "start login");

        if (loginTag == 0 && strategy instanceof ModbusLoginManager) {
            ((ModbusLoginManager) strategy).setLoginTag(0);
        } else if (loginTag == 1 && strategy instanceof ModbusLoginManager) {
            ((ModbusLoginManager) strategy).setLoginTag(1);
        }

        strategy.login(username, password, delegate);

        return 0;
    }

    private static void notifyNoResult(LoginCallback delegate) {
        delegate.onResult(0x30120, 0);
    }

    /**
     * 更换密码
     *
     * @param usrSmartLogger 要修改账号密码的用户
     * @param oldPassword    未修改前的密码
     * @param newPassword    新密码
     * @param delegate       delegate
     * @return execution results
     */
    public int changePassword(String usrSmartLogger, String oldPassword, String newPassword, LoginCallback delegate) {
        if (usrSmartLogger.isEmpty() || oldPassword.isEmpty() || newPassword.isEmpty()) {
            return -1;
        }
        strategy.changePassword(usrSmartLogger, oldPassword, newPassword, delegate, false);

        return 0;
    }

    /**
     * 初次登录
     *
     * @param username username
     * @param password password
     * @param delegate delegate
     * @return execution results of login operation
     */
    public int changePasswordFirstLogin(String username, String password, String newPassword, LoginCallback delegate) {
        // true 为初次登陆
        if (TextUtils.isEmpty(username) || (password == null) || TextUtils.isEmpty(newPassword)) {
            return -1;
        }

        strategy.changePassword(username, password, newPassword, delegate, true);

        return 0;
    }

    /**
     * 使用密钥登录
     *
     * @param publicKey 公钥
     * @param secretKey 私钥
     * @param delegate  delegate
     * @return execution results of login operation
     */
    public int loginWithKeys(byte[] publicKey, byte[] secretKey, LoginCallback delegate) {
        if (publicKey.length != 0 && secretKey.length != 0) {
            strategy.loginWithKeys(publicKey, secretKey, delegate);
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置需要校验的类型
     *
     * @param authType authType
     */
    public void setAuthType(AuthType authType) {
        this.authType = authType;

        if (authType == AuthType.CHALLENGE_AUTH) {
            strategy = new ModbusUserManager(protocolChannel, handler);
        } else if (authType == AuthType.RTU_AUTH) {
            strategy = new ModbusLoginManager(protocolChannel, handler);
        } else if (authType == AuthType.SMART_LOGGER_FIRST_LOGIN) {
            strategy = new SmartLoggerLogin(protocolChannel, handler);
        } else {
            strategy = NoOpLogin.getInstance();
        }
    }

    /**
     * 设置权限等级
     *
     * @param currentPermission 权限等级
     */
    public void setPermission(byte currentPermission) {
        this.permission = currentPermission;
    }

    /**
     * 设置当前登录的用户名
     *
     * @param currentUserName 当前登录用户名
     */
    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    /**
     * 登录的上次时间
     *
     * @param lastLoginTime 上次登录时间
     */
    public void setLastLoginTime(long lastLoginTime) {
        AppLogger.info(TAG, StringUtils.format("setLastLoginTime ", lastLoginTime));
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * 设置登录标记。第一次：loginTag=0;
     *
     * @param tag loginTag登录标识
     */
    public void setLoginTag(int tag) {
        loginTag = tag;
    }

    /**
     * 设置修改密码时所需的控制码。
     *
     * @param cmdcode 控制码（0x26 或 0x17）
     */
    public void setModifyPassCmd(byte cmdcode) {
        modifyPassCmd = cmdcode;
        if (strategy != null && strategy instanceof ModbusUserManager) {
            ((ModbusUserManager) strategy).setCommandCode(cmdcode); // 0x26 , 0x17
        }
    }

    /**
     * 设置密码过期时间
     *
     * @param passwordExpirationTime 密码过期时间
     */
    public void setPasswordExpirationTime(int passwordExpirationTime) {
        this.passwordExpirationTime = passwordExpirationTime;
    }

    /**
     * 空操作登录类。
     */
    public static class NoOpLogin extends LoginStrategy {
        private static final NoOpLogin INSTANCE = new NoOpLogin();

        private NoOpLogin() {
            super(null);
        }

        /**
         * 获取空操作登录实例
         *
         * @return NoOpLogin
         */
        public static NoOpLogin getInstance() {
            return INSTANCE;
        }

        @Override
        public int login(String user, String password, LoginCallback callback) {
            callback.onPasswordModified(1);
            return 0;
        }

        @Override
        public int changePassword(
            String user, String oldPassword, String newPassword, LoginCallback callback, boolean autoReg) {
            callback.onPasswordModified(0);
            return 0;
        }

        @Override
        public int loginWithKeys(byte[] publicKey, byte[] secretKey, LoginCallback callback) {
            callback.onPasswordModified(0);
            return 0;
        }
    }
}

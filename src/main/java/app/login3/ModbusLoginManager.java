/*
 * Performs device login and password change over Modbus. login and changePassword wrap their
 * arguments in a RequestBuilder, and performRequest sends the built frame through
 * ModbusProtocol.readFrame, then hands the reply to the same builder's parser. Failures reach the
 * LoginCallback through post2 as onResult(code, inner error), and successes as
 * onPasswordModified(-1). loggingIn blocks a second login until a result is posted or the codec
 * changes mode. loginFlag is shared by the login encoder and the login parser, so a value set with
 * setLoginTag holds only until a login reply is parsed.
 */
package app.login3;

import android.os.Handler;

import app.log.AppLogger;
import app.modbus.callback.FrameHandler;
import app.modbus.download.ModbusFileUploader;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;
import app.modbus3.SwitchableModbusCodec;

import login.LoginCallback;
import login.LoginManager;
import login.LoginStrategy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * Modbus登陆管理
 */
public class ModbusLoginManager extends LoginStrategy {
    public static final String TAG = ModbusFileUploader.class.getSimpleName();
    // 附加字段类型：密码到期时间
    private static final int PASSWORD_EXPIRS_TIME = 3;
    // 附加字段类型：上次登陆时间
    private static final int LAST_LOGIN_TIME = 4;

    public ModbusProtocol modbus;
    //发送modbus发送成功后，返回的errorCode
    public short errorCode = 0;

    /**
     * While true, login returns 196868 without sending; every finish path and the mode listener
     * clear it.
     */
    public boolean loggingIn = false;

    /**
     * Chooses the login frame layout and is overwritten by each parsed login reply: first -1, then
     * the first byte of any trailing field.
     */
    public int loginFlag;

    /**
     * parseResponse returns 0 once it has posted success, or a code that performRequest reports
     * through onResult.
     */
    public interface RequestBuilder {
        byte[] buildRequest();

        int parseResponse(ByteBuffer response, final LoginCallback delegate);
    }

    /**
     * Modbus登陆
     * @param mb
     * @param handler
     */
    public ModbusLoginManager(ModbusProtocol mb, Handler handler) {
        super(handler);

        this.modbus = mb;
        // 在切换模式监听回调中，重置登陆标志
        if (mb instanceof SwitchableModbusCodec) {
            ((SwitchableModbusCodec) mb).addDelegate(new SwitchableModbusCodec.ModeListener(handler, 0) {
                @Override
                public void onModeChanged(SwitchableModbusCodec.ModbusType type) {
                    // Lets a new login start after a mode switch while an earlier request has
                    // posted no result yet.
                    loggingIn = false;
                    AppLogger.info(TAG, "reset logging flag");
                }
            });
        }
    }

    /**
     * 修改设备密码
     * @param userName 用户名
     * @param oldPwd 旧密码
     */
    @Override
    public int changePassword(String userName, String oldPwd, String newPwd, final LoginCallback delegate,
                 boolean isFstTime) {
        // Neither checks nor sets loggingIn, though its finish paths clear it.
        ChangePasswordRequest chp = new ChangePasswordRequest(userName, oldPwd, newPwd, isFstTime);
        return performRequest(chp, delegate);
    }

    @Override
    public int login(String userName, String password,
                 LoginCallback delegate) {
        if (loggingIn) {
            AppLogger.info(TAG, "logging in...");
            return 196868;
        }

        loggingIn = true;
        LoginRequest login = new LoginRequest(userName, password);
        return performRequest(login, delegate);
    }

    /**
     * Returns 0 after posting onResult(196880, 0) when the frame cannot be built; otherwise
     * returns readFrame's value, and the outcome arrives later in onFrame.
     */
    public final int performRequest(final RequestBuilder builder, final LoginCallback delegate) {
        AppLogger.info(TAG, builder.toString() + " request");
        byte[] data = builder.buildRequest();

        if (data == null) {
            finishWithError(delegate, 196880, 0);
            return 0;
        }
        return modbus.readFrame(data, 10000, new FrameHandler(getHandler(), 0) {
            @Override
            public void onFrame(int error, byte[] frame) {
                AppLogger.info(TAG, builder.toString() + " response="
                        + String.format(Locale.ROOT, "%X", error));
                // A transport error skips parsing and reports 196881 with the raw error as the
                // inner code.
                if (error != 0) {
                    finishWithError(delegate, 196881, error);
                    return;
                }

                ByteBuffer bb = ModbusFrameUtils.wrapAtDataOffset(frame);
                error = builder.parseResponse(bb, delegate);
                if (error != 0) {
                    // errorCode is whatever the parser last stored, such as the login errno.
                    finishWithError(delegate, error, errorCode);
                }
            }
        });
    }

    /**
     * loggingIn is cleared before onResult is handed to post2.
     */
    private void finishWithError(final LoginCallback delegate, int result, int innerError) {
        loggingIn = false;
        delegate.post2(() -> {
            delegate.onResult(result, innerError);
        });
    }

    private void finishLoginResult(final LoginCallback delegate, int innerCode) {
        loggingIn = false;
        delegate.post2(() -> {
            delegate.onPasswordModified(innerCode);
        });
    }


    /**
     * A value of 0 or 1 makes the next login frame carry three extra bytes ending with this value;
     * any other value sends only the name and password.
     */
    public void setLoginTag(int tag) {
        loginFlag = tag;
    }

    /**
     * 登陆请求
     */
    public class LoginRequest implements RequestBuilder {
        public static final byte USER_LEVEL_NORMAL = 0x10;
        public static final byte USER_LEVEL_ADMIN = 0x11;

        public String userName;
        public String password;

        /**
         * @param userName 用户名字
         * @param password 用户密码
         */
        public LoginRequest(String userName, String password) {
            super();
            this.userName = userName;
            this.password = password;
        }

        //请求
        @Override
        public byte[] buildRequest() {
            try {
                byte[] name = userName.getBytes(StandardCharsets.UTF_8);
                byte[] psw = password.getBytes(StandardCharsets.UTF_8);

                // dataLen counts every byte after the length byte. For name "admin" and password
                // "abc": 5+1+3 = 9, plus 4 gives 13 (1+5+1+3 plus three flag bytes), or else plus
                // 1 gives 10 (1+5+1+3).
                int dataLen = name.length + 1 + psw.length;
                if (loginFlag == 0 || loginFlag == 1) {
                    dataLen += 4;
                } else {
                    dataLen += 1;
                }

                // 0x0B is the command byte. A part too big for the 100-byte buffer makes put
                // throw, so null is returned and performRequest posts 196880; lengths above 255
                // keep only their low eight bits.
                ByteBuffer req = ModbusFrameUtils.allocFrame(100, (byte) getEquipAddr(), (byte) 0x0B);
                req.put((byte) dataLen)
                        .put((byte) name.length).put(name)
                        .put((byte) psw.length).put(psw);
                if (loginFlag == 0 || loginFlag == 1) {
                    req.put((byte) 1)
                            .put((byte) 1)
                            .put((byte) loginFlag);
                }
                return Arrays.copyOf(req.array(), req.position());
            } catch (Exception e) {
                AppLogger.error(TAG, "creatReq error", e);
                return null;
            }
        }

        //消息反馈
        @Override
        public int parseResponse(ByteBuffer response, LoginCallback delegate) {
            // 先重置登陆标记，-1表示未上报
            loginFlag = -1;
            byte type = response.get();
            // Only reply types 0x02, 0x07 and 0x0D are parsed; any other type yields 196882.
            if (type == 0x02 || type == 0x07 || type == 0x0D) {

                byte errno = response.get();
                byte validDays = response.get();
                setValidTime(validDays);
                // Kept so performRequest passes errno as the inner code when this returns
                // non-zero.
                errorCode = errno;
                // 可选的附加字段：标记与类型
                byte loginFlagse = 0;
                // A trailing field is a level byte followed by a field type; the first pair
                // replaces loginFlag.
                if (response.hasRemaining()) {
                    loginFlag = response.get();
                    loginFlagse = response.get();
                }
                // 将用户名存储在单例中
                LoginManager loginManager = LoginManager.getInstance();
                if (errno == 0) {
                    AppLogger.error(TAG, "login ok");
                    loginManager.setCurrentUserName(userName);
                    // A normal user with a password-expiry field adds a permission byte and a
                    // two-byte unsigned expiry value.
                    if (loginFlag == USER_LEVEL_NORMAL && loginFlagse == PASSWORD_EXPIRS_TIME) {
                        byte permission = response.get();
                        loginManager.setPasswordExpirationTime(response.getChar());
                        loginManager.setPermission(permission);
                    }
                    // 可选的第二个附加字段
                    if (response.hasRemaining()
                            && !(loginFlag == USER_LEVEL_ADMIN && loginFlagse == LAST_LOGIN_TIME)) {
                        // A second pair is read only if bytes remain and the first pair was not
                        // the admin last-login field, so that field may come first or second.
                        loginFlag = response.get();
                        loginFlagse = response.get();
                    }
                    if (loginFlag == USER_LEVEL_ADMIN && loginFlagse == LAST_LOGIN_TIME) {
                        // The value is widened to unsigned, so bytes FF FF FF FF give 4294967295,
                        // not -1.
                        loginManager.setLastLoginTime(response.getInt() & 0xFFFFFFFFL);
                    }
                    // Success goes out as onPasswordModified(-1); returning 0 keeps performRequest
                    // from posting anything else.
                    finishLoginResult(delegate, -1);
                    return 0;
                } else if (errno == 7) {
                    AppLogger.error(TAG, "login fail, user account locked");
                    // errno 7 returns 196898; any other non-zero errno returns 196869.
                    return 196898;
                } else {
                    AppLogger.error(TAG, "login fail, errno="
                            + String.format(Locale.ROOT, "%X", errno));
                    return 196869;
                }
            }
            return 196882;
        }

        @Override
        public String toString() {
            return "login";
        }
    }

    /**
     * 修改密码
     */
    public class ChangePasswordRequest implements RequestBuilder {
        public String userName, oldPwd, newPwd;
        public boolean isFirstTime;

        /**
         * @param userName 用户名字
         * @param oldPwd   旧密码
         * @param newPwd   新密码
         */
        public ChangePasswordRequest(String userName, String oldPwd, String newPwd, boolean isFstTime) {

            super();

            this.userName = userName;
            this.oldPwd = oldPwd;
            this.newPwd = newPwd;
            this.isFirstTime = isFstTime;
            AppLogger.debug(TAG, "isFstTime mIsFstTime= " + isFirstTime);
        }


        //请求
        @Override
        public byte[] buildRequest() {
            try {
                byte[] name = userName.getBytes(StandardCharsets.UTF_8);
                byte[] olds = oldPwd.getBytes(StandardCharsets.UTF_8);
                byte[] news = newPwd.getBytes(StandardCharsets.UTF_8);

                // dataLen counts the bytes after itself: a zero byte, three length prefixes and
                // three strings. Name 5, old 3 and new 4 bytes give 5+2+3+1+4+1 = 16.
                int dataLen = name.length + 2 + olds.length + 1 + news.length + 1;

                // 0x17 is the command byte; capacity and exception handling match the login
                // request.
                ByteBuffer req = ModbusFrameUtils.allocFrame(100, (byte) getEquipAddr(), (byte) 0x17);
                req.put((byte) dataLen)
                        .put((byte) 0)
                        .put((byte) name.length).put(name)
                        .put((byte) olds.length).put(olds)
                        .put((byte) news.length).put(news);
                return Arrays.copyOf(req.array(), req.position());
            } catch (Exception e) {
                AppLogger.error(TAG, "creatReq error", e);
                return null;
            }
        }

        @Override
        public int parseResponse(ByteBuffer response, LoginCallback delegate) {
            byte type = response.get();
            if (type == 0x02) {
                // The status is two little-endian bytes masked to 0..65535; order() also changes
                // the buffer's byte order for any later reads.
                int err = response.order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
                // The status is narrowed back to short, so 0x8001 becomes -32767 when passed as
                // the inner code.
                errorCode = (short) err;
                if (err == 0) {
                    AppLogger.error(TAG, "change psw ok");
                    finishLoginResult(delegate, -1);
                    return 0;
                } else {
                    AppLogger.error(TAG, "change psw result:"
                            + String.format(Locale.ROOT, "%X", err));
                    // A non-zero status yields 196867; reply types other than 0x02 yield 196882.
                    return 196867;
                }
            } else {
                return 196882;
            }
        }

        @Override
        public String toString() {
            return "modify password";
        }
    }

}

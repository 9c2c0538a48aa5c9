/*
 * Runs the SmartLogger login and password-change exchanges over a Modbus channel. Each operation
 * builds a LoginRequest, and execute sends its buildRequest frame through readFrame; the
 * FrameHandler callback strips the frame header and hands the payload to that request's
 * parseResponse. Successful parses post onPasswordModified to the LoginCallback themselves, while
 * transport errors and nonzero parse results are posted through onResult. The inner requests write
 * the shared passwordStatus field while parsing, and execute reads it afterwards as the second
 * onResult argument, so parsing must come before that report. A successful login also stores user
 * name, permission and times on the LoginManager singleton.
 */
package login;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import app.log.AppLogger;
import app.modbus.bytes.CryptoUtil;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;

/**
 * Smartlogger 登陆逻辑
 *
 */
public class SmartLoggerLogin extends LoginStrategy {
    /**
     * log tag
     */
    public static final String TAG = "f";

    /**
     * Same handler passed to the superclass; the response FrameHandler of every request is built
     * on it.
     */
    private Handler handler3;

    private ModbusProtocol channel;

    /**
     * Status taken from the most recently parsed response and shared by all request types; execute
     * passes it with any nonzero parse result.
     */
    private short passwordStatus;

    /**
     * 构造函数
     *
     * @param channel mdbChannel
     * @param handler handler
     */
    public SmartLoggerLogin(ModbusProtocol channel, Handler handler) {
        super(handler);
        this.handler3 = handler;
        this.channel = channel;
    }

    /**
     * 执行请求
     *
     * @param request  request
     * @param delegate delegate
     * @return execution results of login operation
     */
    @Override
    public int execute(final LoginRequest request, final LoginCallback delegate) {
        // The callback handles both outcomes, so this method only returns readFrame's own result
        // code, not the login result.
        return channel.readFrame(request.buildRequest(), 10000, new FrameHandler(handler3) {
            @Override
            public void onFrame(int code, byte[] responseBuffer) {
                AppLogger.info(TAG, request.toString() + " response=" + String.format(Locale.ROOT, "%X", code));

                // A nonzero transport code skips parsing and is reported as 0x30111, with the raw
                // code in the second argument instead of a password status.
                if (code != 0) {
                    finishWithResult(delegate, 0x30111, code);
                    return;
                }

                // The payload buffer starts at the frame's data area, so each parseResponse reads
                // its first byte as the response type.
                ByteBuffer payload = ModbusFrameUtils.wrapAtDataOffset(responseBuffer);

                int ex = request.parseResponse(payload, delegate);
                // A zero result means parseResponse already posted its own success callback;
                // nonzero codes are posted here together with passwordStatus. When a parse fails
                // before reaching its status byte, the value from an earlier response is what gets
                // sent.
                if (ex != 0) {
                    finishWithResult(delegate, ex, passwordStatus);
                }
            }
        });
    }

    /**
     * 登陆请求
     *
     * @param username userName
     * @param password password
     * @param delegate delegate
     * @return execution results of login operation
     */
    @Override
    public int login(String username, String password, LoginCallback delegate) {
        return execute(new UserLoginRequest(username, password), delegate);
    }

    /**
     * 修改密码
     *
     * @param username    userName
     * @param oldPassword oldPassword
     * @param newPassword newPassword
     * @param delegate    delegate
     * @param isFstTime   true 初次登陆
     * @return execution results
     */
    @Override
    public int changePassword(
        String username, String oldPassword, String newPassword, LoginCallback delegate, boolean isFstTime) {
        // The first-time path uses command 0x26 and sends only the hashed new password; the normal
        // path uses 0x17 with old and new passwords. Each path also updates LoginManager's stored
        // command byte, which that class forwards to its strategy when the strategy is a
        // ModbusUserManager.
        if (isFstTime) {
            LoginManager.getInstance().setModifyPassCmd((byte) 0x26);
            return execute(new ChangePasswordRequest(username, newPassword), delegate);
        } else {
            LoginManager.getInstance().setModifyPassCmd((byte) 0x17);
            return execute(new ModifyPasswordRequest(username, oldPassword, newPassword), delegate);
        }
    }

    /**
     * Both helpers queue the callback through the delegate's post2 instead of calling it directly
     * from inside onFrame.
     */
    private void finishWithResult(final LoginCallback delegate, final int result, final int passwordSta) {
        delegate.post2(() -> delegate.onResult(result, passwordSta));
    }

    private void finishPasswordChange(final LoginCallback delegate, final int isModifiedPassword) {
        delegate.post2(() -> delegate.onPasswordModified(isModifiedPassword));
    }

    /**
     * 修改密码请求
     */
    private class ModifyPasswordRequest implements LoginRequest {
        private String userName;

        private String oldPassword;

        private String newPassword;

        /**
         * 修改密码请求构造函数 类型 0x17
         *
         * @param username    username
         * @param oldPassword oldPassword
         * @param newPassword newPassword
         */
        ModifyPasswordRequest(String username, String oldPassword, String newPassword) {
            this.userName = username;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        @Override
        public byte[] buildRequest() {
            try {
                // Both passwords and the name are sent as plain UTF-8 here, unlike the hashed
                // first-time request.
                byte[] usernameRaw = userName.getBytes(StandardCharsets.UTF_8.name());
                byte[] oldPasswordRaw = oldPassword.getBytes(StandardCharsets.UTF_8.name());
                byte[] newPasswordRaw = newPassword.getBytes(StandardCharsets.UTF_8.name());

                // Counts every byte written after the size byte: the zero byte plus one length
                // byte and the data for each field. Example: user "ab", old "c", new "de" gives
                // 2+2+1+1+1+2 = 9, matching 1 + (1+2) + (1+1) + (1+2).
                int bstrSize = 2 + usernameRaw.length + 1 + oldPasswordRaw.length + 1 + newPasswordRaw.length;

                ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) getEquipAddr(), (byte) 0x17);
                // Every length is cast to a single byte, so the total size and each field must
                // stay within 255 to be encoded correctly.
                buffer.put((byte) bstrSize);
                buffer.put((byte) 0);
                buffer.put((byte) usernameRaw.length);
                buffer.put(usernameRaw);
                buffer.put((byte) oldPasswordRaw.length);
                buffer.put(oldPasswordRaw);
                buffer.put((byte) newPasswordRaw.length);
                buffer.put(newPasswordRaw);

                // Trims the frame to the bytes actually written, leaving out the unused capacity
                // of the allocated buffer.
                return Arrays.copyOf(buffer.array(), buffer.position());
            } catch (Exception ex) {
                Object[] obj = new Object[]{"creatReq error", ex};
                AppLogger.error(TAG, obj);
                return null;
            }
        }

        @Override
        public int parseResponse(ByteBuffer responseBuffer, LoginCallback managerDelegate) {
            byte byt = responseBuffer.get();
            // A first byte other than 0x02 is rejected as 0x30112 before passwordStatus is
            // touched.
            if (byt != 0x02) {
                return 0x30112;
            }
            // Switching to little-endian changes the buffer's byte order for any later reads, and
            // the mask keeps the value in 0 to 65535. Bytes 0x01 0x00 yield 1, which is a failure.
            // Stored as a short, values above 32767 become negative in passwordStatus.
            int result = responseBuffer.order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
            // 修改密码返回值是short
            passwordStatus = (short) result;
            // Zero posts onPasswordModified(NO_RESULT) and returns 0 so execute sends nothing
            // more; any other value becomes 0x30103, carrying the stored status.
            if (result == 0) {
                AppLogger.error(TAG, "change psw ok");
                finishPasswordChange(managerDelegate, LoginCallback.NO_RESULT);
                return 0;
            } else {
                AppLogger.error(TAG, "change psw result:" + String.format(Locale.ROOT, "%X", result));
                return 0x30103;
            }
        }

        @Override
        public String toString() {
            return "modify password";
        }
    }

    /**
     * 密码修改请求
     */
    private class ChangePasswordRequest implements LoginRequest {
        private String userName;

        private String newPassword;

        /**
         * 构造函数
         *
         * @param username    username
         * @param newPassword newPassword
         */
        ChangePasswordRequest(String username, String newPassword) {
            this.userName = username;
            this.newPassword = newPassword;
        }

        @Override
        public byte[] buildRequest() {
            // The first-time request carries only the CryptoUtil.sha256 result of the new
            // password, encoded as a length-prefixed field.
            byte[] newPasswordRaw = CryptoUtil.sha256(newPassword);
            byte[] usernameRaw = userName.getBytes(Charset.defaultCharset());
            // The size counts everything written after it. With N hash bytes and U name bytes that
            // is the zero byte, two length-prefixed copies of the hash, then a 1 marker, a length
            // byte and the name. For a two-byte name the total is 2N + 7.
            int bustrSize = 1 + (1 + newPasswordRaw.length) + ( 1 + newPasswordRaw.length) + ( 1 + 1 + usernameRaw.length);
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(1000, (byte) getEquipAddr(), (byte) 0x26);

            buffer.put((byte) bustrSize);
            buffer.put((byte) 0);

            buffer.put((byte) newPasswordRaw.length);
            buffer.put(newPasswordRaw);

            // The same hash is written a second time, each copy with its own length prefix, as the
            // size formula expects.
            buffer.put((byte) newPasswordRaw.length);
            buffer.put(newPasswordRaw);

            buffer.put((byte) 1);
            buffer.put((byte) usernameRaw.length);
            buffer.put(usernameRaw);

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(ByteBuffer responeBuffer, LoginCallback delegate) {
            byte type = responeBuffer.get();
            if (type != 0x01) {
                return 0x30112;
            }
            // The status is a single unsigned byte here, 0 to 255, unlike the two-byte status of
            // the 0x17 response.
            int passStatus = responeBuffer.get() & 0xFF;
            passwordStatus = (short) passStatus;
            if (passStatus == 0) {
                AppLogger.error(TAG, "change psw ok");
                finishPasswordChange(delegate, LoginCallback.NO_RESULT);
                return 0;
            } else {
                AppLogger.error(TAG, "change psw result:" + String.format(Locale.ROOT, "%X", passStatus));
                return 0x30103;
            }
        }
    }

    /**
     * login request
     * <p>
     * 用户登陆
     */
    private class UserLoginRequest implements LoginRequest {
        /**
         * Tag byte that, together with a length byte of 3, introduces a permission byte and a
         * two-byte expiration value.
         */
        private static final byte TAG_PERMISSION = 16;

        /**
         * Tag byte that, together with a length byte of 4, introduces a four-byte last-login time.
         */
        private static final byte TAG_TIMEOUT = 17;

        private String userName;

        private String password;

        UserLoginRequest(String username, String password) {
            this.userName = username;
            this.password = password;
        }

        @Override
        public byte[] buildRequest() {
            try {
                byte[] usernameRaw = userName.getBytes(Charset.defaultCharset());
                byte[] passwordRaw = password.getBytes(Charset.defaultCharset());

                int bustrSize = 1 + usernameRaw.length + 1 + passwordRaw.length;

                ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) getEquipAddr(), (byte) 0x0B);
                buffer.put((byte) bustrSize);
                buffer.put((byte) usernameRaw.length);
                buffer.put(usernameRaw);
                buffer.put((byte) passwordRaw.length);
                buffer.put(passwordRaw);

                return Arrays.copyOf(buffer.array(), buffer.position());
            } catch (Exception ex) {
                Object[] obj = new Object[]{"creatReq error", ex};
                AppLogger.error(TAG, obj);
                return null;
            }
        }

        /**
         * parse response
         *
         * @param respBuffer response bytebuffer
         * @param delegate   delegate
         * @return execution results of login operation
         */
        @Override
        public int parseResponse(ByteBuffer respBuffer, LoginCallback delegate) {
            // The first payload byte is widened as a signed byte and checked against 0x07 and 0x0D
            // below.
            int funcmdbCode = respBuffer.get();

            byte loginResult = 0;
            // The result byte is optional; when it is absent, loginResult stays 0 and the login is
            // treated as successful if the type check passes.
            if (respBuffer.hasRemaining()) {
                loginResult = respBuffer.get();
                passwordStatus = (short) loginResult;
            }

            byte recentLoginType = 0;
            byte recentLoginerror = 0;
            // The valid-time byte and the first tag and length bytes are read without checking
            // what remains, so a shorter payload throws from get instead of returning an error
            // code.
            if (funcmdbCode == 0x07 || funcmdbCode == 0x0D) {
                byte timeout = respBuffer.get();
                recentLoginType = respBuffer.get();
                recentLoginerror = respBuffer.get();
                // The byte is sign-extended into an int, so 0xFF is stored as -1, which is also
                // the superclass's initial value.
                setValidTime(timeout);
            } else {
                return 0x30112;
            }

            LoginManager sessionEntity = LoginManager.getInstance();

            // login success
            if (loginResult == 0) {
                AppLogger.error(TAG, "login ok");
                sessionEntity.setCurrentUserName(userName);

                // Permission and expiration are read only when the first tag/length pair is 16 and
                // 3; any other pair leaves the previous values on LoginManager.
                if (recentLoginType == TAG_PERMISSION && recentLoginerror == 3) {
                    byte permission = respBuffer.get();

                    // getChar gives an unsigned 16-bit value, 0 to 65535, in the buffer's current
                    // byte order. LoginManager.isPasswordExpired treats a stored value of 0 as
                    // expired.
                    sessionEntity.setPasswordExpirationTime(respBuffer.getChar());
                    sessionEntity.setPermission(permission);
                }

                // A second tag/length pair replaces the first only when bytes remain; otherwise
                // the check below tests the pair that was already read.
                if (respBuffer.hasRemaining()) {
                    recentLoginType = respBuffer.get();
                    recentLoginerror = respBuffer.get();
                }

                if ((recentLoginType == TAG_TIMEOUT) && (recentLoginerror == 4)) {
                    // The mask keeps all 32 bits as an unsigned value in the long, so 0xFFFFFFFF
                    // becomes 4294967295 and not -1.
                    long latestLoginTime = (respBuffer.getInt() & 0xFFFFFFFFL);
                    sessionEntity.setLastLoginTime(latestLoginTime);
                    sessionEntity.setLastLoginTime(latestLoginTime);
                }

                // Success is signalled through onPasswordModified(NO_RESULT), not onResult, and
                // the 0 return stops execute from posting anything further.
                finishPasswordChange(delegate, LoginCallback.NO_RESULT);
                return 0;
            } else if (loginResult == 7) {
                AppLogger.error(TAG, "login fail, user account locked");
                return 0x30122;
            } else {
                AppLogger.error(TAG, "login fail, errno=" + String.format(Locale.ROOT, "%X", loginResult));
                return 0x30105;
            }
        }
    }
}

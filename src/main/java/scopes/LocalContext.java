package scopes;

import java.util.HashMap;

/**
 * 脚本一帧的局部变量
 */
public class LocalContext extends HashMap<String, Object> {
}

package app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrotia.app.base.util.Kits;
import app.iot.signal.SignalExpressionUtils;
import app.live.database.CursorHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 信号节点对应Dao类
 */
public class SignalDao extends SignalDao2 {
    public static final String SIG_PREFIX = "SIG";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public SignalDao(SQLiteDatabase database) {
        super(database, 0);
    }

    /**
     * Replaces the parent's normalizeExpression step, so DisplayExp in both getSampSigs and
     * getSetSigs is expanded instead of normalized.
     */
    @Override
    public String readDisplayExp(Cursor cursor, String columnName) {
        return expandSigReferences(CursorHelper.getString(cursor, columnName));
    }

    /**
     * 展开信号引用
     *
     * @param sourceDisplayExp 原始表达式
     * @return 扩展后的表达式
     */
    public final String expandSigReferences(String sourceDisplayExp) {
        if (Kits.isEmptySting(sourceDisplayExp)) {
            return sourceDisplayExp;
        }

        String afterSigContext = sourceDisplayExp;
        int currentPosition = 0;
        while (currentPosition < sourceDisplayExp.length()) {
            // "SIG" needs at least one character after it. A "SIG" ending the string is left as
            // is.
            if (sourceDisplayExp.length() > currentPosition + 3) {
                String mayBeSigStr = sourceDisplayExp.substring(currentPosition, currentPosition + 3);
                if (SIG_PREFIX.equals(mayBeSigStr)) {
                    // The token runs up to the next ')', excluded, or to the end. For "SIG(5)*2"
                    // it is "SIG(5", and the ")*2" stays after the replacement.
                    int sigEndIndex = sourceDisplayExp.indexOf(')', currentPosition);
                    if (sigEndIndex == -1) {
                        sigEndIndex = sourceDisplayExp.length();
                    }
                    String sigExpression = sourceDisplayExp.substring(currentPosition, sigEndIndex);
                    String replaceString = SignalExpressionUtils.buildSignalExpression(sourceDisplayExp,
                            currentPosition, sigEndIndex);
                    // Only the first occurrence is swapped: the tokens before it are expanded
                    // already, and a longer token that it starts (SIG 1 2 1 in SIG 1 2 12) stays for
                    // its own turn. Offsets keep pointing into the unchanged source.
                    afterSigContext = afterSigContext.replaceFirst(Pattern.quote(sigExpression),
                            Matcher.quoteReplacement(replaceString));
                    // The ')' lies past "SIG", so the scan always moves forward.
                    currentPosition = sigEndIndex;
                } else {
                    currentPosition++;
                }
            } else {
                currentPosition++;
            }
        }
        return afterSigContext;
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public SignalDao(SQLiteDatabase database, int reserved) {
        super(database, 0);
    }
}

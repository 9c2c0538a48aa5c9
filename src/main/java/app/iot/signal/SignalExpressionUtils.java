/*
 * Works with signal display expressions, where a signal is written as optional "mocId" digits,
 * optional "moId" digits, then "sig" digits, e.g. "mocId20902moId04sig025". parseSignalIdSet finds
 * each "sig" and walks backwards to find its moId and mocId, building SignalKey objects;
 * parseSignalIds merges these over several expressions. normalizeExpression and
 * convertBinToDisplay rewrite space-separated "SIG mocId moId sigId" groups into the display form,
 * and the two format methods render keys back into it.
 */
package app.iot.signal;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import app.log.AppLogger;

/**
 * 信号点显示表达式
 */
public class SignalExpressionUtils {
    /**
     * 当前类名
     */
    public static final String TAG = "DisplayExpUtils";
    /**
     * These prefixes are matched case-sensitively by indexOf when parsing, and written as they are
     * when formatting.
     */
    public static final String SIG_PREFIX = "sig";
    public static final String MOC_ID_PREFIX = "mocId";
    public static final String MO_ID_PREFIX = "moId";

    /**
     * 解析显示表达式，获取信号点ID
     *
     * @param displayExpressions 显示表达式
     * @return 信号点ID
     */
    public static Set<com.velrotia.app.platform.signalmanager.SignalKey> parseSignalIds(String... displayExpressions) {
        // Null or empty input yields a new empty set. Entries that hasContent rejects are skipped
        // rather than parsed.
        if (displayExpressions == null || displayExpressions.length == 0) {
            return new HashSet<>();
        }
        Set<com.velrotia.app.platform.signalmanager.SignalKey> collection = new HashSet<>();
        for (String displayExpression : displayExpressions) {
            if (!hasContent(displayExpression)) {
                continue;
            }
            collection.addAll(parseSignalIdSet(displayExpression));
        }

        return collection;
    }

    /**
     * 用于从显示表达式中解析{@link com.velrotia.app.platform.signalmanager.SignalKey}
     * <p>
     * 显示表达式示例： {@code "mocId20902moId04sig025(mocId20903moId04sig007)
     * mocId20902moId04sig0710"}
     *
     * @param displayExp displayExp
     * @return Set
     */
    @NonNull
    public static Set<com.velrotia.app.platform.signalmanager.SignalKey> parseSignalIdSet(String displayExp) {
        Set<com.velrotia.app.platform.signalmanager.SignalKey> idSet = new HashSet<>();
        int from = 0;
        // Trace for "mocId20902moId04sig025": "sig" is found at 16, and its digits span 19 to 22,
        // giving signalId "025".
        int sigIndex = displayExp.indexOf(SIG_PREFIX, from);
        int sigSignalIdIndexStart;
        int sigSignalIdIndexEnd;
        String moId;
        int currentIndex;
        while (sigIndex != -1) {
            sigSignalIdIndexStart = sigIndex + SIG_PREFIX.length();
            sigSignalIdIndexEnd = sigSignalIdIndexStart;
            // 获取signalId的长度
            while (sigSignalIdIndexEnd < displayExp.length()
                && Character.isDigit(displayExp.charAt(sigSignalIdIndexEnd))) {
                sigSignalIdIndexEnd++;
            }
            // 提取signalId
            String signalId = displayExp.substring(sigSignalIdIndexStart, sigSignalIdIndexEnd);
            // A "sig" with no digits after it is logged and skipped, and the search resumes right
            // after it.
            if (signalId.isEmpty()) {
                AppLogger.error(TAG, "Error Display Expression " + displayExp);
            } else {
                // Walks left over the digits just before "sig". In the trace it stops on the "d"
                // of "moId", at index 13.
                currentIndex = sigIndex - 1;
                while (currentIndex >= 0 && currentIndex < displayExp.length()
                    && Character.isDigit(displayExp.charAt(currentIndex))) {
                    currentIndex--;
                }
                int moIdMarkIndex = currentIndex - 4;
                int mocIdIndexEnd = sigIndex;
                // The first "moId" at or after currentIndex-4 must start exactly at
                // currentIndex-3, i.e. end at currentIndex. In the trace it starts at 10, so moId
                // is "04" (14 to 16).
                boolean isContain = displayExp.indexOf(MO_ID_PREFIX, moIdMarkIndex) == currentIndex - 3;
                if (isContain) {
                    moId = displayExp.substring(currentIndex + 1, sigIndex);
                } else {
                    moId = null;
                }
                // 存在moId时跳过"moId"标记，mocId的数字在该标记之前结束
                if (!StringUtils.isEmptySting(moId)) {
                    // In the trace this moves currentIndex to 9, the last mocId digit, and sets
                    // the mocId end to 10.
                    currentIndex = moIdMarkIndex;
                    mocIdIndexEnd = currentIndex + 1;
                }
                // In the trace this moves from 9 down to 4, the "d" of "mocId". Without moId, the
                // first loop already passed the mocId digits, as in "mocId5sig7", and this loop
                // does nothing.
                while (currentIndex >= 0 && currentIndex < displayExp.length()
                    && Character.isDigit(displayExp.charAt(currentIndex))) {
                    currentIndex--;
                }
                // The "mocId" marker must fill the five characters ending at currentIndex.
                // Otherwise mocId becomes "0", as for a bare "sig7" or for "moId04sig7".
                isContain = displayExp.indexOf(MOC_ID_PREFIX, currentIndex - 5) == currentIndex - 4;
                String strMocId;
                if (!isContain) {
                    strMocId = "0";
                } else {
                    strMocId = displayExp.substring(currentIndex + 1, mocIdIndexEnd);
                }
                // The trace ends with mocId 20902, moId "04" and the signal id parsed from "025".
                int mocId = StringUtils.strToInt(strMocId, 0);
                // 组装成signalId对象
                int iSignalId = StringUtils.strToInt(signalId);
                com.velrotia.app.platform.signalmanager.SignalKey idBean = new com.velrotia.app.platform.signalmanager.SignalKey(mocId, moId, iSignalId);
                idSet.add(idBean);
            }
            // 继续搜索下一个signalId的位置
            from = sigSignalIdIndexEnd;
            // Searching resumes after the signal digits, so the same "sig" is never matched twice.
            sigIndex = displayExp.indexOf(SIG_PREFIX, from);
        }
        return idSet;
    }

    /**
     * 校验是否为合法的显示表达式
     *
     * @param exp 显示表达式
     */
    public static boolean isValidExpression(String exp) {
        // Accepts exactly what hasContent accepts; the expression's structure is not checked.
        return hasContent(exp);
    }

    /**
     * 表达式的正则化
     *
     * @param expression 表达式
     * @return String
     */
    public static String normalizeExpression(String expression) {
        String actDisplayExpression = expression;
        // The "SIG" test here ignores case, but convertBinToDisplay only recognises upper-case
        // "SIG".
        if (StringUtils.isNullSting(actDisplayExpression)
            || !actDisplayExpression.toUpperCase(Locale.US).contains("SIG")) {
            return actDisplayExpression;
        }
        // 如果sig表达式最外层有一个分组括号，去掉
        if (actDisplayExpression.startsWith("(") && actDisplayExpression.endsWith(")")) {
            // Only one pair is removed, and only when the first and last characters are these
            // brackets.
            actDisplayExpression = actDisplayExpression.substring(1, actDisplayExpression.length() - 1);
        }
        // 转换sig表达式为界面展示信号的表达式
        return convertBinToDisplay(actDisplayExpression);
    }

    /**
     * Copies a numeric token starting at fromCharIndex into numberBuilder in lower case, and
     * returns the index after it. An optional "0x" prefix is skipped before decimal digits are
     * scanned. From index 0 of "12 34" it appends "12" and returns 2; at the space it appends
     * nothing and returns 3.
     */
    public static int appendNumericToken(
        StringBuilder numberBuilder, String expression, int fromCharIndex) {
        int endCharIndex = fromCharIndex;
        int length = expression.length();
        int numIndex = fromCharIndex;

        int hexPrefixEnd = fromCharIndex + 2;
        // The prefix check needs at least one character after "0x".
        if (length > hexPrefixEnd
            && "0x".equalsIgnoreCase(expression.substring(fromCharIndex, hexPrefixEnd))) {
            endCharIndex = Math.addExact(endCharIndex, 2);
        }
        while (endCharIndex < expression.length()) {
            if (expression.charAt(endCharIndex) >= '0' && expression.charAt(endCharIndex) <= '9') {
                endCharIndex = Math.addExact(endCharIndex, 1);
            } else {
                break;
            }
        }
        if (endCharIndex != numIndex) {
            String number = expression.substring(numIndex, endCharIndex);
            numberBuilder.append(number.toLowerCase(Locale.ROOT));
        } else {
            // When nothing matched, one character is stepped over so the caller's loop always
            // advances.
            endCharIndex = Math.addExact(endCharIndex, 1);
        }
        return endCharIndex;
    }

    /**
     * Rebuilds a bin-format expression in display form. Text that is not a bracket, SIG group,
     * digit or space collects in sNum. An opening bracket pushes that text on a stack, and the
     * matching closing bracket emits it after itself, so "&(SIG 1 2 3)5" becomes "(" plus the
     * built signal text plus ")&5".
     */
    public static String convertBinToDisplay(String binDisplayExpression) {
        Stack<String> convertChars = new Stack<>();
        StringBuilder sContainers = new StringBuilder();
        StringBuilder sNum = new StringBuilder();
        int currentIndex = 0;

        // 从0开始遍历转换信号表达式sigXXX
        while (currentIndex < binDisplayExpression.length()) {
            char currentChar = binDisplayExpression.charAt(currentIndex);

            if (currentChar == '(') {
                if (sNum.length() > 0) {
                    convertChars.push(sNum.toString());
                    sNum.delete(0, sNum.length());
                }
                sContainers.append("(");
                currentIndex = Math.addExact(currentIndex, 1);
                continue;
            }

            if (currentChar == ')') {
                sContainers.append(")");
                if (!convertChars.empty()) {
                    // The pushed text is emitted only when another character follows and that
                    // character is not a further closing bracket.
                    if (currentIndex < binDisplayExpression.length() - 1) {
                        if (binDisplayExpression.charAt(currentIndex + 1) != ')') {
                            sContainers.append(convertChars.pop());
                        }
                    }
                }
                currentIndex = Math.addExact(currentIndex, 1);
                continue;
            }

            // At least one character must follow "SIG", so a trailing "SIG" falls through into
            // sNum.
            if (binDisplayExpression.length() > currentIndex + 3) {
                String sub = binDisplayExpression.substring(currentIndex, currentIndex + 3);

                if ("SIG".equals(sub)) {
                    int firstIndex;

                    // The SIG group runs up to the next closing bracket, or to the end. Jumping to
                    // that bracket lets the ')' branch close it.
                    if (binDisplayExpression.indexOf(')', currentIndex) == -1) {
                        firstIndex = binDisplayExpression.length();
                    } else {
                        firstIndex = binDisplayExpression.indexOf(')', currentIndex);
                    }

                    String sigExpr = buildSignalExpression(binDisplayExpression, currentIndex, firstIndex);

                    sContainers.append(sigExpr);
                    currentIndex = firstIndex;
                    continue;
                }
            }

            // Digits and spaces go through appendNumericToken, which appends digit runs and drops
            // spaces.
            if ((binDisplayExpression.charAt(currentIndex) >= '0' && binDisplayExpression.charAt(currentIndex) <= '9') ||
                binDisplayExpression.charAt(currentIndex) == ' ') {

                currentIndex = appendNumericToken(sContainers, binDisplayExpression, currentIndex);
                continue;
            }

            // Other characters wait in sNum until a '(' moves them to the stack.
            sNum.append(binDisplayExpression.charAt(currentIndex));
            currentIndex = Math.addExact(currentIndex, 1);
        }

        return sContainers.toString();
    }

    @NonNull
    public static String buildSignalExpression(String binDisplayExpression, int startIndex, int secondIndex) {
        String temp = binDisplayExpression.substring(startIndex, secondIndex);
        // Splitting on single spaces leaves empty tokens wherever spaces repeat; the predicate
        // removes them.
        List<String> sigList = Arrays.stream(temp.split(" ")).filter(new NonEmptyStringPredicate()).collect(Collectors.toList());

        // Token 0 is the "SIG" keyword. Tokens 1, 2 and 3 are mocId, moId and sigId, each passed
        // through convertToDecStrIfNum, so "SIG 1 2 3" places those three values after the
        // "mocId", "moId" and "sig" prefixes.
        String mocId = StringUtils.convertToDecStrIfNum(CollectionUtil.getValue(sigList, 1));
        String moId = StringUtils.convertToDecStrIfNum(CollectionUtil.getValue(sigList, 2));
        String sigId = StringUtils.convertToDecStrIfNum(CollectionUtil.getValue(sigList, 3));

        return MOC_ID_PREFIX + mocId + MO_ID_PREFIX + moId +
            SIG_PREFIX +
            sigId;
    }

    /**
     * 传入信号对象格式化信号ID
     *
     * @param moc       mocId
     * @param signalInt 信号ID
     * @return 格式化后信号ID
     */
    public static String formatSignalId(int moc, int signalInt) {
        StringBuilder display = new StringBuilder();
        // A moc of 0 or less is omitted: (209, 25) gives "mocId209sig25" and (0, 25) gives
        // "sig25". No moId part is ever written.
        if (moc > 0) {
            display.append(MOC_ID_PREFIX).append(moc);
        }
        display.append(SIG_PREFIX);
        display.append(signalInt);
        return display.toString();
    }

    /**
     * 传入信号对象格式化信号ID
     *
     * @param signalIdBean 信号对象
     * @return 格式化后信号ID
     */
    public static String formatSignalIdBean(com.velrotia.app.platform.signalmanager.SignalKey signalIdBean) {
        // A null key gives an empty string.
        if (signalIdBean == null) {
            return "";
        }
        StringBuilder display = new StringBuilder();
        // mocId可能为0，指定为0时，不添加mocId
        if (signalIdBean.getMocId() > 0) {
            display.append(MOC_ID_PREFIX).append(signalIdBean.getMocId());
        }
        // moId is written only when isNullSting is false for it. So mocId 20902, moId "04" and
        // signalId 25 give "mocId20902moId04sig25", which parseSignalIdSet reads back.
        if (!StringUtils.isNullSting(signalIdBean.getMoId())) {
            display.append(MO_ID_PREFIX).append(signalIdBean.getMoId());
        }
        display.append(SIG_PREFIX);
        display.append(signalIdBean.getSignalId());
        return display.toString();
    }

    public static boolean hasContent(String s) {
        // Shared emptiness test for parseSignalIds, isValidExpression and NonEmptyStringPredicate;
        // its exact rule is that of StringUtils.isNullSting.
        return !StringUtils.isNullSting(s);
    }
}

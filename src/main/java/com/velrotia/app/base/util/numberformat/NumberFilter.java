/*
 * InputFilter that caps the integer and fraction digit counts around one decimal separator: ','
 * when setLanguage marks the language as transformed, else '.'. filter splits the current text
 * with getArray. With one part, handlePoint sets limitDigits, and a multi-character insertion is
 * split on the separator and trimmed with getContent or limitDigits. With two parts, getPointValue
 * trims the insertion to the side being edited. A null return accepts the edit, "" rejects it, and
 * a subsequence keeps only a prefix. isTrans defaults to false until setLanguage is called.
 */
package com.velrotia.app.base.util.numberformat;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DecimalUtil;

import app.log.AppLogger;

/**
 * 逗号分割的筛选器
 * 数字筛选器
 *
 */
public class NumberFilter implements InputFilter {
    /**
     * Integer digits plus fraction digits plus one for the separator; the defaults 3 and 9 give
     * 13.
     */
    private int maxLength;
    /**
     * Overwritten by handlePoint before every use in filter, so the initial 9 is only a starting
     * value.
     */
    private int limitDigits = 9;
    private boolean isTrans = false;
    private int scaleNum;
    private int integerNum;

    /**
     * 构造函数
     */
    public NumberFilter() {
        this(3, 9);
    }

    /**
     * 构造函数
     *
     * @param scaleNum   最大小数数量
     * @param integerNum 最大整数数量
     */
    public NumberFilter(int scaleNum, int integerNum) {
        this.scaleNum = scaleNum;
        this.integerNum = integerNum;
        maxLength = scaleNum + integerNum + 1;
    }

    /**
     * Splits the current text into integer and fraction parts. The non-separator character is
     * stripped when the real separator is absent, e.g. with '.' as separator "12,3" becomes
     * ["123"]. String.split drops trailing empty strings, so "12." yields ["12"] and is treated as
     * having one part, while "." alone yields an empty array.
     */
    private String[] getArray(String dest) {
        String[] array = new String[0];
        if (dest.contains(".") && !isTrans) {
            array = dest.split("\\.");
        }
        if (dest.contains(".") && isTrans && !dest.contains(",")) {
            array = new String[]{dest.replaceAll("\\.", "")};
        }
        if (dest.contains(",") && isTrans) {
            array = dest.split("\\,");
        }
        if (dest.contains(",") && !isTrans && !dest.contains(".")) {
            array = new String[]{dest.replaceAll("\\,", "")};
        }
        if (!dest.contains(".") && !dest.contains(",")) {
            array = new String[]{dest};
        }
        return array;
    }

    /**
     * Trims a pasted "int<sep>frac" for a field with no fraction part yet. When the caret is at
     * the end, the integer part is cut so the field's length plus it stays within integerNum, and
     * the fraction is cut to scaleNum. Example with 9 and 3: field "1234567", paste "123.4567"
     * gives "12" + "." + "456" = "12.456". When the caret is not at the end, only the trimmed
     * integer part is kept.
     */
    private String getContent(Spanned dest, int dstart, String[] split) {
        String sub;
        // The separator is dropped when the field already ends with one, which happens with text
        // like "12." that getArray reports as one part.
        String separator = isTrans ? "," : ".";
        if (dest.toString().contains(separator)) {
            separator = "";
        }
        if (dstart == dest.length()) {
            StringBuilder content = new StringBuilder();
            if (split[0].length() + dest.length() > integerNum) {
                content.append(split[0].subSequence(0, Math.max(0, integerNum - dest.length())));
            } else {
                content.append(split[0]);
            }
            if (split[1].length() > scaleNum) {
                content.append(separator).append(split[1].substring(0, scaleNum));
            } else {
                content.append(separator).append(split[1]);
            }
            sub = content.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            if (split[0].length() + dest.length() > integerNum) {
                builder.append(split[0].subSequence(0, integerNum - dest.length()));
            } else {
                builder.append(split[0]);
            }
            sub = builder.toString();
        }
        return sub;
    }

    @Nullable
    private CharSequence getPointValue(String[] split, String dest, int dstart, CharSequence source) {
        String split0 = split[0];
        String split1 = split[1];
        if (dstart <= dest.indexOf(isTrans ? "," : ".")) {
            if (split0.length() >= integerNum) {
                return "";
            }
            if (source.length() + split0.length() >= integerNum) {
                return source.subSequence(0, integerNum - split0.length());
            } else {
                AppLogger.error("integerValue", split0);
            }
        } else {
            // Same rule for the fraction. Example with scaleNum 3: fraction "12" plus "5" keeps
            // "5"; fraction "123" refuses anything.
            if (split1.length() >= scaleNum) {
                return "";
            }
            if (source.length() + split1.length() >= scaleNum) {
                return source.subSequence(0, scaleNum - split1.length());
            } else {
                AppLogger.error("source", "" + source.length());
            }
        }
        return null;
    }

    /**
     * With one part, a separator can only be trailing, e.g. "12." from getArray. Then limitDigits
     * becomes maxLength, otherwise integerNum.
     */
    private void handlePoint(String dest) {
        if (isTrans) {
            if (dest.contains(",")) {
                limitDigits = maxLength;
            } else {
                limitDigits = integerNum;
            }
        } else {
            if (dest.contains(".")) {
                limitDigits = maxLength;
            } else {
                limitDigits = integerNum;
            }
        }
    }

    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 返回null表示按原来的规则
        String sourceStr = source.toString();
        // An empty source is a deletion, which is always accepted.
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        // 在开头插入小数点时返回空
        boolean isIntAndAdd = dstart == 0 && dend == 0;
        boolean isComma = "." .equals(sourceStr) || "," .equals(sourceStr);
        if (isIntAndAdd && isComma) {
            return "";
        }

        // A lone separator is refused unless it equals the one returned by
        // DecimalUtil.getCurrentDecimalSeparator.
        if (isComma && !DecimalUtil.getCurrentDecimalSeparator().equals(sourceStr)) {
            return "";
        }
        String destStr = dest.toString();
        String[] split = getArray(destStr);


        switch (split.length) {
            case 1: // 说明还没有小数点
                handlePoint(destStr);
                // A multi-character insertion, such as a paste, is split on the separator. Without
                // a separator it is cut to fit limitDigits; example: limitDigits 9 and field
                // "1234567" with paste "12345" keeps "12".
                if (source.length() > 1) {
                    String type = isTrans ? "\\," : "\\.";
                    String[] sources = source.toString().split(type);
                    switch (sources.length) {
                        case 1:
                            if (source.length() + dest.length() > limitDigits) {
                                return source.subSequence(0, Math.max(0, limitDigits - dest.length()));
                            }
                            break;
                        case 2:
                            return getContent(dest, dstart, sources);
                        default:
                            break;
                    }
                }
                // 输入一个数字当前的length是1
                boolean addPoint = isTrans ? ",".equals(source.toString()) : ".".equals(source.toString());
                if (split[0].length() >= limitDigits && !addPoint) {
                    return "";
                }
                break;
            case 2: // 说明有小数点了
                return getPointValue(split, destStr, dstart, source);
            default:
                // Zero parts (field ".") or more than two parts are not filtered at all.
                return null;
        }

        return null;
    }

    /**
     * 设置语言
     *
     * @param languageStr 语言
     */
    public void setLanguage(String languageStr) {
        // Decides whether ',' or '.' is the decimal separator for getArray, handlePoint and the
        // split of pasted text.
        this.isTrans = NumberFormatUtil.isTransPoint(languageStr);
    }
}

/*
 * Strips a fixed brand word from text with regular expressions. removeHw collects every key =
 * value match of REGEX_HW through getListByContentFromGroup, orders the matches longest first with
 * compareLengths, and deletes each one. It then deletes the two plain spellings. Text with no key
 * = value match comes back unchanged, even if the plain word appears in it.
 */
package com.velrotia.app.base.util;

import android.text.TextUtils;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理正则工具类
 */
public class ElabelUtils {
    private static final String TAG = "ElabelUtils";

    /**
     * Matches an optional space, a word, an optional space, '=', an optional space, then one word
     * containing the brand word, whose first letter and W may each be either case.
     */
    private static final String REGEX_HW = "\\s?\\w+\\s?=\\s?\\w*[Hh]{1}ua[Ww]{1}ei\\w*";

    /**
     * 从内容中截取某个部分的字段
     *
     * @param target  目标内容
     * @param pattern 正则表达式
     * @return 截取某个部分的集合
     */
    public static List<String> getListByContentFromGroup(String target, String pattern) {
        // Any exception, such as an invalid pattern or a null target, is logged and yields
        // whatever was collected so far, possibly an empty list.
        List<String> result = new ArrayList<>();
        try {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(target);
            while (m.find()) {
                result.add(m.group());
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "getListByContentFromGroup error: target= " + target);
        }
        return result;
    }

    /**
     * 按照长度相反排序
     *
     * @param o1  对比字符串1
     * @param o2  对比字符串2
     * @return 比较结果，较长的字符串排在前面
     */
    static int compareLengths(String o1, String o2) {
        // Reversing the arguments sorts longer strings first: for "abc" and "a" this returns
        // Integer.compare(1, 3) = -1.
        return Integer.compare(o2.length(), o1.length());
    }

    /**
     * 去除文本中的huawei
     *
     * @param text 目标文本
     * @return 去除后剩余字符串
     */
    public static String removeHw(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        List<String> hWList = getListByContentFromGroup(text, REGEX_HW);
        // Longer matches go first so they are removed before any shorter match that could be part
        // of them.
        hWList.sort((o1, o2) -> compareLengths(o1, o2));
        if (!CollectionUtil.isEmpty(hWList)) {
            for (String hW : hWList) {
                // Each match is passed to replaceAll as a pattern and removes every occurrence.
                text = text.replaceAll(hW, "");
            }
            text = text.replaceAll("Huawei", "").replaceAll("huawei", "");
        }
        return text;
    }
}

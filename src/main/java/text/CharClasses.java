package text;

/**
 * 字符分类: 标识符字符, 分隔符, 引号串
 */
public final class CharClasses {
    private static final String SEPARATORS = ";,(){}[]";

    private CharClasses() {
    }

    /**
     * 是否为标识符 (单词) 字符
     */
    public static boolean isWordChar(char c) {
        return Character.isJavaIdentifierPart(c) && !Character.isIdentifierIgnorable(c);
    }

    /**
     * 是否为空白或分隔符号
     */
    public static boolean isSeparator(char c) {
        return Character.isWhitespace(c) || SEPARATORS.indexOf(c) >= 0;
    }

    /**
     * 跳过以 quote 开头的引号串, 反斜杠转义的字符不结束引号串
     *
     * @param quote 引号字符
     * @param chars 文本
     * @param start 开头引号的位置
     * @param limit 文本结束位置
     * @return 结束引号的位置; 没有结束引号时为 limit
     */
    public static int skipQuoted(char quote, char[] chars, int start, int limit) {
        int pos = start + 1;
        while (pos < limit && chars[pos] != quote) {
            pos += chars[pos] == '\\' ? 2 : 1;
        }
        return Math.min(pos, limit);
    }
}

package scan;

/**
 * 字符数组扫描器: 当前位置 pos, 文本 chars, 结束位置 limit
 */
public class CharScanner {
    public char[] chars;
    public int pos;
    public int limit;

    /**
     * 从头扫描新的文本
     *
     * @param text 文本
     */
    public void reset(char[] text) {
        this.chars = text;
        this.pos = 0;
        this.limit = text.length;
    }
}

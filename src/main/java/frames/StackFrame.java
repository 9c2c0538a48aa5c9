/*
 * Immutable record of one frame on a script's call stack: a file name and a line number, set once
 * in the constructor and read through getters.
 */
package frames;

/**
 * 脚本调用栈中的一帧: 所在文件和行号
 */
public class StackFrame {
    private final String fileName;
    private final int line;

    public StackFrame(String fileName, int line) {
        this.fileName = fileName;
        this.line = line;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLine() {
        return line;
    }
}

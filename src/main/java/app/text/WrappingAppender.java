/*
 * TextOutput that forwards writes to a TextBuffer, mapping append to appendSequence and
 * appendChars to appendChars and returning this for chaining; toString gives the buffer's current
 * string form, so output depends entirely on that buffer.
 */
package app.text;

import app.buffer.TextBuffer;
import app.output.TextOutput;

public class WrappingAppender implements TextOutput {

    public TextBuffer target;

    public WrappingAppender(TextBuffer target) {
        this.target = target;
    }

    @Override
    public TextOutput appendChars(final char[] buffer) {
        this.target.appendChars(buffer);
        return this;
    }

    @Override
    public TextOutput append(final CharSequence chunk) {
        this.target.appendSequence(chunk);
        return this;
    }

    @Override
    public String toString() {
        return this.target.toString();
    }
}

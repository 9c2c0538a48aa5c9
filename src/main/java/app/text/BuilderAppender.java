/*
 * TextOutput backed by a StringBuilder supplied by the caller: both append methods write into that
 * builder and return this for chaining, so the caller sees every write, and toString returns the
 * builder's current contents.
 */
package app.text;

import app.output.TextOutput;

public class BuilderAppender implements TextOutput {

    public StringBuilder buffer;

    public BuilderAppender(StringBuilder buffer) {
        this.buffer = buffer;
    }

    @Override
    public TextOutput appendChars(final char[] data) {
        this.buffer.append(data);
        return this;
    }

    @Override
    public TextOutput append(final CharSequence payload) {
        this.buffer.append(payload);
        return this;
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }
}

/*
 * Copies a character array token by token into a TextBuilder, swapping runs of word characters for
 * the text of their entry in the replacements map and passing quoted text, slash comments, escapes
 * and single delimiter characters through unchanged. The map must be set, by constructor or
 * setter, before minify runs, since every non-empty word run is looked up in it. Replacement is
 * switched off for the word right after a '.' delimiter and switched back on after '(', ';' or
 * '{'.
 */
package minify;

import java.util.Map;

import text.TextBuilder;

public class Minifier extends scan.CharScanner implements CrlCertHelper {
    public Map<String, Replacement> replacements;

    public Minifier() {}

    public Minifier(final Map<String, Replacement> replacements) {
        this.replacements = replacements;
    }

    /**
     * Advances the position up to the next separator character or the end of input.
     */
    public void skipToSeparator() {
        // Leaves pos unchanged when it already sits on a separator, and stops at limit otherwise.
        while (this.pos < this.limit && !text.CharClasses.isSeparator(this.chars[this.pos])) {
            this.pos++;
        }
    }

    public Map<String, Replacement> getReplacements() {
        return replacements;
    }

    public void setReplacements(final Map<String, Replacement> replacements) {
        this.replacements = replacements;
    }

    @Override
    public String minifyString(String str) {
        return new String(minify(str.toCharArray()));
    }

    @Override
    public char[] minify(char[] s) {
        reset(s);
        TextBuilder chunkBuilder = new TextBuilder();
        // Acts as a flag: 1 allows replacement, 0 blocks it; other delimiters keep the current
        // value. For "a.b", 'a' may be replaced but 'b' is copied as is.
        int replacePosition = 1;
        while (true) {
            int start = this.pos;
            if (start >= this.limit) {
                return chunkBuilder.toCharArray();
            }
            while (this.pos < this.limit && text.CharClasses.isWordChar(this.chars[this.pos])) {
                this.pos++;
            }
            int wordEnd = this.pos;
            if (wordEnd > start) {
                String chunk = new String(this.chars, start, wordEnd - start);
                // A word in the map that follows a '.' is still written verbatim.
                if (replacements.containsKey(chunk) && replacePosition != 0) {
                    String s2 = replacements.get(chunk).replacement();
                    chunkBuilder.appendText(s2);
                } else {
                    chunkBuilder.appendText(chunk);
                }
            }
            int tokenStart = this.pos;
            if (tokenStart < this.limit) {
                char c = this.chars[tokenStart];
                // whether the character at the current position is emitted as a single delimiter
                boolean delimiter = false;
                if (c == '"' || c == '\'') {
                    this.pos = text.CharClasses.skipQuoted(c, this.chars, tokenStart, this.limit);
                    String chunk = new String(this.chars, tokenStart, this.pos - tokenStart);
                    chunkBuilder.appendText(chunk);
                    // When input remains and the next character is not a word character, that
                    // character goes through the delimiter step below.
                    if (this.pos < this.limit) {
                        if (text.CharClasses.isWordChar(this.chars[this.pos])) {
                            this.pos--;
                        }
                        delimiter = true;
                    }
                } else if (c == '/') {
                    if (tokenStart + 1 != this.limit) {
                        if (this.chars[tokenStart + 1] == '*') {
                            // The scan stops one before limit so that reading pos + 1 stays in
                            // bounds; an unclosed comment runs to the end of input.
                            int end = this.limit - 1;
                            while (this.pos != end
                                    && !(this.chars[this.pos] == '*' && this.chars[this.pos + 1] == '/')) {
                                this.pos++;
                            }
                            this.pos++;
                        } else if (this.chars[tokenStart + 1] == '/') {
                            while (this.pos != this.limit && this.chars[this.pos] != '\n') {
                                this.pos++;
                            }
                        }
                    }
                    if (this.pos < this.limit) {
                        this.pos++;
                    }
                    String comment = new String(this.chars, tokenStart, this.pos - tokenStart);
                    chunkBuilder.appendText(comment);
                    if (this.pos < this.limit) {
                        // Undoes one step so that the loop's final increment lands on the next
                        // unread character, e.g. back to 4 so 'y' at 5 is read next.
                        this.pos--;
                    }
                } else if (c == '\\') {
                    // An escape is written with the character it escapes, which is not read as a
                    // quote, comment or delimiter.
                    chunkBuilder.appendChar(c);
                    this.pos++;
                    if (this.pos < this.limit) {
                        chunkBuilder.appendChar(this.chars[this.pos]);
                    }
                } else {
                    delimiter = true;
                }
                if (delimiter) {
                    char d = this.chars[this.pos];
                    if (d == '(') {
                        replacePosition = 1;
                    } else if (d == '.') {
                        replacePosition = 0;
                    } else if (d == ';' || d == '{') {
                        replacePosition = 1;
                    }
                    chunkBuilder.appendChar(d);
                }
            }
            // Moves past the delimiter, escaped character or last character of the token; once
            // past limit the next pass returns.
            this.pos++;
        }
    }


}

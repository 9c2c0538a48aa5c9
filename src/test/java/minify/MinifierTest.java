package minify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

/**
 * Name replacement: whole names are replaced, except a member after a dot; strings and comments
 * are kept as written, and so is an escape outside a string.
 */
public class MinifierTest {
    @Test
    public void replacesWholeNamesOutsideMembersStringsAndComments() {
        Replacement shortName = () -> "a";
        Minifier minifier = new Minifier(Map.of("longName", shortName));

        String source = "longName(x.longName, longName2); // longName\nvar s = 'longName' + longName;";

        assertEquals("a(x.longName, longName2); // longName\nvar s = 'longName' + a;",
            minifier.minifyString(source));
    }

    @Test
    public void aBlockCommentEndsAtItsCloseAndOneLeftOpenRunsToTheEnd() {
        Replacement shortName = () -> "a";
        Minifier minifier = new Minifier(Map.of("longName", shortName));

        assertEquals("/*c*/a(); /* longName", minifier.minifyString("/*c*/longName(); /* longName"));
    }

    @Test
    public void aBackslashOutsideAStringIsKeptWithTheCharacterItEscapes() {
        Replacement shortName = () -> "a";
        Minifier minifier = new Minifier(Map.of("longName", shortName));

        assertEquals("a = /\\d+/.test(s);", minifier.minifyString("longName = /\\d+/.test(s);"));
    }
}

package app.zone;

import androidx.core.text.HtmlCompat;

import com.velrotia.app.base.util.Kits;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Jackson deserializer that turns HTML entities in JSON strings back into plain characters.
 */
public class HtmlUnescapeDeserializer extends JsonDeserializer<String> {
    public static final String HTML_ENTITY_PATTERN = ".*&.+;.*";
    @Override
    public String deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String value = jp.getText();
        // Empty text comes back as "".
        if (Kits.isEmptySting(value)) {
            return "";
        }
        // Only text with an "&" followed later by a ";" is parsed, e.g. "a &amp; b" becomes "a &
        // b". Everything else is returned unchanged.
        if (!value.matches(HTML_ENTITY_PATTERN)) {
            return value;
        }
        // Decodes at most twice, e.g. "&amp;lt;" becomes "&lt;" and then "<".
        String text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        if (text.matches(HTML_ENTITY_PATTERN)) {
            // 仍含 HTML 实体时再转义一次
            text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        }
        return text;
    }
}

/*
 * Pins the contracts of small static helpers (collection lookups, regex checks, decimal
 * arithmetic, casts, logical folds and number cleanup). Each helper is called with ordinary,
 * boundary and malformed input, and the exact result is asserted. The tests share no state.
 */
package com.velrotia.app.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.util.numberformat.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the base utilities that the signal, login and setting screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {
    @Test
    public void collectionLookupsAreNullAndRangeSafe() {
        assertTrue(CollectionUtil.isEmpty((List<?>) null));
        assertEquals(0, CollectionUtil.getSize((Map<?, ?>) null));
        List<String> ids = Arrays.asList("a", "b");
        // Index 2 is one past the end of a two-item list and -1 is before its start, and both give
        // null instead of throwing.
        assertNull(CollectionUtil.getValue(ids, 2));
        assertNull(CollectionUtil.getValue(ids, -1));
        Map<String, String> params = new HashMap<>();
        params.put("type", null);
        // A key mapped to null counts as absent, so the default is returned.
        assertEquals("none", CollectionUtil.getValue(params, "type", "none"));
        params.put("type", "wifi");
        assertEquals("wifi", CollectionUtil.getValue(params, "type", "none"));
    }

    @Test
    public void regexChecksOfAddressesAndPorts() {
        assertTrue(RegexUtils.isIpV4("192.168.0.1"));
        // 256 is out of range for an octet.
        assertFalse(RegexUtils.isIpV4("256.1.1.1"));
        // A dotted IPv4 address does not count as a domain.
        assertFalse(RegexUtils.isDomain("192.168.0.1"));
        assertTrue(RegexUtils.isDomain("station.example.com"));
        assertTrue(RegexUtils.checkPort("65535"));
        // 65535 passes, while 0 and a port containing a letter fail.
        assertFalse(RegexUtils.checkPort("0"));
        assertFalse(RegexUtils.checkPort("80a"));
        assertTrue(RegexUtils.isTheSameSegment("192.168.1.10", "192.168.1.1", "255.255.255.0"));
        assertFalse(RegexUtils.isTheSameSegment("192.168.2.10", "192.168.1.1", "255.255.255.0"));
        assertTrue(RegexUtils.isIpV6("fe80::1"));
        // "::" may appear only once in an IPv6 address.
        assertFalse(RegexUtils.isIpV6("fe80::1::2"));
    }

    @Test
    public void regexMatchTakesThePatternFirstAndRejectsBadPatterns() {
        // The pattern comes first and the input second, and the whole input must match, so five
        // digits fail \d{4}.
        assertTrue(RegexUtils.regexMatch("\\d{4}", "2024"));
        assertFalse(RegexUtils.regexMatch("\\d{4}", "20245"));
        // An invalid pattern yields false instead of an exception.
        assertFalse(RegexUtils.regexMatch("([", "x"));
        assertEquals("VcloginErrno=3", RegexUtils.getContentFromGroup1(
            "x; document.cookie = \"VcloginErrno=3\";", "document\\.cookie\\s*=\\s*\"(.*?)\"\\s*;"));
        // When the pattern finds no match, the result is an empty string.
        assertEquals("", RegexUtils.getContentFromGroup1("no cookie", "cookie=(\\d)"));
        assertTrue(RegexUtils.isMatched("FLOAT", "1.2."));
        assertFalse(RegexUtils.isMatched("FLOAT", "1.25"));
        assertTrue(RegexUtils.isMatched("STRING", "a<b"));
    }

    @Test
    public void decimalArithmeticIsExact() {
        // 0.1 + 0.2 comes back exactly as "0.3", and the product keeps the one decimal of 0.8,
        // giving "40.0".
        assertEquals("0.3", CalculatorUtil.add("0.1", "0.2"));
        assertEquals("40.0", CalculatorUtil.multiply("0.8", "50"));
        assertEquals("0.33", CalculatorUtil.divide("1", "3", 2));
        // 2/3 is 0.666..., which gives 0.66 with the extra argument 1 and 0.67 with the
        // three-argument form.
        assertEquals("0.66", CalculatorUtil.divide("2", "3", 2, 1));
        assertEquals("0.67", CalculatorUtil.divide("2", "3", 2));
        // 2.345 rounds up at the half to 2.35, not to the even 2.34.
        assertEquals("2.35", CalculatorUtil.round("2.345", 2));
        // Division by zero returns "0" instead of throwing.
        assertEquals("0", CalculatorUtil.divide("5", "0"));
        // The double overload must return exactly 0.3, where plain double multiplication gives
        // 0.30000000000000004.
        assertEquals(0.3, CalculatorUtil.multiply(0.1, 3), 0);
    }

    @Test
    public void castsGiveDefaultsInsteadOfClassCastExceptions() {
        // A failed cast gives an empty Optional, while a cast to a supertype keeps the value.
        assertEquals(Optional.empty(), ClassCastUtils.cast(5, String.class));
        assertEquals(Optional.of("x"), ClassCastUtils.cast("x", CharSequence.class).map(Object::toString));
        // The supplier form returns a fresh default on a type mismatch and returns the object
        // itself when it already fits.
        HashMap<String, String> fallback = ClassCastUtils.cast("not a map", HashMap::new);
        assertTrue(fallback.isEmpty());
        ArrayList<String> kept = new ArrayList<>(List.of("a"));
        assertEquals(kept, ClassCastUtils.cast(kept, ArrayList::new));
        // castToList accepts an array and returns empty if any element has the wrong type.
        assertEquals(Optional.of(List.of("a", "b")), ClassCastUtils.castToList(new Object[]{"a", "b"}, String.class));
        assertEquals(Optional.empty(), ClassCastUtils.castToList(List.of("a", 1), String.class));
    }

    @Test
    public void logicalHelpersTreatNoConditionsAsFalse() {
        // With no arguments the AND fold is false, not the vacuous true.
        assertFalse(CodexUtils.multiAndLogical());
        assertTrue(CodexUtils.multiAndLogical(true, true));
        assertFalse(CodexUtils.multiOrLogical(false, false));
        // 0x01 | 0x02 | 0x10 = 0x13.
        assertEquals(0x13, CodexUtils.multiOrCalculate(0x01, 0x02, 0x10));
        // Splitting "7|admin" gives two items, so index 2 falls back to the default.
        assertEquals("fallback", ArrayUtils.getItem("7|admin".split("\\|"), 2, "fallback"));
    }

    @Test
    public void clearNumberDropsATrailingPointOrExponentMark() {
        // A trailing exponent mark or decimal point is dropped, so "-123.1e" becomes "-123.1" and
        // "12." becomes "12".
        assertEquals("-123.1", NumberFormatUtil.getClearNumber("-123.1e"));
        assertEquals("12", NumberFormatUtil.getClearNumber("12."));
    }
}

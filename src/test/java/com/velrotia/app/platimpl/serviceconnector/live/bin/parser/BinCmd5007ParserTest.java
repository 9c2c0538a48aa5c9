/*
 * Checks BinCmd5007Parser both ways. getParamsToByte must lay out a ChargingConfig as a fixed byte
 * sequence whose time fields grow from four to eight bytes when the ruler is 0x100. parseResponse
 * must return code 0 only for a long enough answer whose last status is 0.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.renbedor.bean.ChargingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

/**
 * The charger's 0x5007 appointment command: gun, type and fixed fields, the start and end times in
 * four bytes (or eight when the ruler asks for it), then the ruler with the switch flag; and the
 * answer's status deciding the result code.
 */
@RunWith(RobolectricTestRunner.class)
public class BinCmd5007ParserTest {
    private final BinCmd5007Parser parser = new BinCmd5007Parser();

    @Test
    public void appointmentTimesFollowTheRulersPrecision() {
        byte[] seconds = parser.getParamsToByte(new Object[]{appointment(0x00000000)});
        // With ruler 0 the expected output is 30 bytes. That is a short gun number, five ints
        // (type, 20, 0, 1 and the start time), the end time as an int, then four ruler bytes: 2 +
        // 4*6 + 4.
        byte[] expected = ByteBuffer.allocate(30).putShort((short) 2).putInt(1).putInt(20).putInt(0).putInt(1)
            .putInt(1700000000).putInt(1700003600).put(new byte[]{0, 1, 0, 0}).array();
        assertArrayEquals(expected, seconds);

        // Ruler 0x100 widens each time to eight bytes, 30 + 4 + 4 = 38. The start then sits at
        // offset 18 (2 + 4*4) and the end at 26.
        byte[] precise = parser.getParamsToByte(new Object[]{appointment(0x00000100)});
        assertEquals(38, precise.length);
        assertEquals(1700000000L, ByteBuffer.wrap(precise, 18, 8).getLong());
        assertEquals(1700003600L, ByteBuffer.wrap(precise, 26, 8).getLong());
    }

    @Test
    public void answerStatusDecidesTheCode() throws Throwable {
        // The answer is a short 0, the gun number 2, an int 1, and a final int status 0 in bytes 8
        // to 11.
        byte[] body = ByteBuffer.allocate(12).putShort((short) 0).putShort((short) 2).putInt(1).putInt(0).array();
        BaseResponse<ChargingConfig> ok = parser.parseResponse(new Response(null, 0, body));
        assertEquals(0, ok.getCode());
        assertEquals(2, ok.getData().getChargeGunNumber());

        // Setting the status's last byte to 3 makes the status non-zero, which gives -1.
        body[11] = 3;
        assertEquals(-1, parser.parseResponse(new Response(null, 0, body)).getCode());
        assertEquals(-1, parser.parseResponse(new Response(null, 0, new byte[4])).getCode());
    }

    /**
     * The times are decimal strings one hour (3600) apart. The parser writes them as numbers in
     * the byte array.
     */
    private static ChargingConfig appointment(int ruler) {
        ChargingConfig config = new ChargingConfig();
        config.setChargeGunNumber(2);
        config.setConfigType(1);
        config.setChargingSwitch(0);
        config.setStartTime("1700000000");
        config.setEndTime("1700003600");
        config.setRuler(ruler);
        return config;
    }
}

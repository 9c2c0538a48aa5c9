/*
 * Feeds Bin4Cmd4019Parser one well-formed 0x4019 body and checks the capability map it builds,
 * keyed by capability id. It then checks that a one-byte body and a null response both give code
 * -1.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.nio.ByteBuffer;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 0x4019 capability answer: a count, then per capability its id, support flag and params; a
 * body too short for the count (Cmd4019Function's check) is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class Bin4Cmd4019ParserTest {
    private final Bin4Cmd4019Parser parser = new Bin4Cmd4019Parser();

    @Test
    public void capabilitiesAreReadAndShortBodiesRefused() throws Throwable {
        // The body is 11 bytes: count 1, capability id 7, support flag 1, a two-byte 3, then the
        // three param bytes 1, 2, 3 (2+2+2+2+3).
        byte[] body = ByteBuffer.allocate(11).putShort((short) 1).putShort((short) 7).putShort((short) 1)
            .putShort((short) 3).put(new byte[]{1, 2, 3}).array();
        BaseResponse<HashMap<Integer, BinCapability>> result = parser.parseResponse(new Response(null, 0, body));
        assertEquals(0, result.getCode());
        assertEquals(1, result.getData().get(7).getIsSupport());
        assertArrayEquals(new byte[]{1, 2, 3}, result.getData().get(7).getParams());

        // One byte cannot hold the two-byte count, so the parser refuses it.
        assertEquals(-1, parser.parseResponse(new Response(null, 0, new byte[1])).getCode());
        assertEquals(-1, parser.parseResponse(null).getCode());
    }
}

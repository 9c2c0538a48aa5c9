/*
 * Queries the list of OM servers and turns the reply into beans whose names and descriptions are
 * resolved from resource IDs. getParamsToByte sends only a zero entity ID. parseResponse checks
 * the body length and reads a 4-byte result code at offset 8 and an entry count at offset 12. It
 * then passes each entry's offsets to parseItem, which reads three 4-byte fields and, when the
 * SigResLookup created in the constructor exists, looks up the display strings.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import android.database.sqlite.SQLiteCantOpenDatabaseException;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import app.bin.helper.SigResLookup;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * OM服务器列表-查询
 * F009 OM服务器列表-查询
 */
public class Bin4CmdF009Parser
        implements ParamsParser<Object[]>, ResponseParser<BaseResponse<List<ChargeOneOmServerInfoBean>>> {
    private static final String TAG = "Bin4CmdF009Parser";
    /**
     * Null when the lookup store could not be opened; parseItem then leaves name and description
     * unset.
     */
    private SigResLookup mCmdF009Helper;

    public Bin4CmdF009Parser() {
        try {
            mCmdF009Helper = new SigResLookup();
        } catch (SQLiteCantOpenDatabaseException databaseException) {
            AppLogger.error(TAG, "databaseException " + databaseException.getMessage());
        }
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // The request holds nothing but the zero ID field; parseResponse reads the device's result
        // after the first 8 bytes of the reply.
        ByteBuf dataBuf = new ByteBuf();
        // 默认字段，ID 为0
        byte[] entityHeadId = ByteUtil.intToBytes(0, 8);
        dataBuf.appendBytes(entityHeadId);
        return dataBuf.getBuffer();
    }

    @Override
    public BaseResponse<List<ChargeOneOmServerInfoBean>> parseResponse(Response response) throws Throwable {
        // A single failure result with code -1 and a localized message serves as the return value
        // for every rejected input.
        BaseResponse<List<ChargeOneOmServerInfoBean>> errResponse =
                new BaseResponse<>(-1, Kits.getString(R.string.pli_operation_failed));
        if (response == null) {
            AppLogger.error(TAG, "App receive the F00B response is null.");
            return errResponse;
        }
        byte[] body = response.getBody();
        if (body == null) {
            AppLogger.error(TAG, "App receive the F00B body is null.");
            return errResponse;
        }
        AppLogger.info(TAG, "App receive the F00B body len: " + body.length);
        // The result code sits in bytes 8-11, so 12 bytes is the minimum; anything shorter fails.
        if (body.length < 12) {
            AppLogger.error(TAG, "App receive the F00B body length is error len: " + body.length);
            return errResponse;
        }
        byte[] resCode = new byte[4];
        resCode[0] = body[8];
        resCode[1] = body[9];
        resCode[2] = body[10];
        resCode[3] = body[11];
        int res = ByteUtil.bytesToInt(resCode);

        List<ChargeOneOmServerInfoBean> list = new ArrayList<>();
        // A reply that has the code but no 4-byte count at bytes 12-15 is accepted and yields an
        // empty list together with the device's code.
        if (body.length < 16) {
            return new BaseResponse<>(res, "success", list);
        }

        byte[] number = new byte[4];
        System.arraycopy(body, 12, number, 0, number.length);
        int numberInt = ByteUtil.bytesToInt(number);
        AppLogger.info(TAG, "number: " + numberInt);
        // Entry i starts at 16 + 4*i + 12*i = 16 + 16*i: i=0 gives name 16, description 20 and
        // status 24; i=1 gives 32, 36 and 40. The exact-arithmetic calls throw ArithmeticException
        // on int overflow instead of wrapping.
        for (int i = 0; i < numberInt; i++) {
            int nameId = Math.addExact(12, 4);
            int offset = Math.multiplyExact(4, i);
            nameId = Math.addExact(nameId, offset);
            nameId = Math.addExact(nameId, Math.multiplyExact(i, 3 * 4));

            int desId = Math.addExact(nameId, 4);
            int statusId = Math.addExact(nameId, 8);
            // The loop stops at the first entry whose status field would run past the end of the
            // body, so a count larger than the data yields only the entries that fit. Example:
            // with a 30-byte body, entry 0 needs bytes up to 28 and is kept; entry 1 needs bytes
            // up to 44 and ends the loop.
            if (Math.addExact(statusId, 4) > body.length) {
                AppLogger.error(TAG, "parseResponse startStatusIndex is too big: " + statusId);
                break;
            }
            ChargeOneOmServerInfoBean infoBean = parseItem(body, nameId, desId, statusId);
            list.add(infoBean);
        }
        return new BaseResponse<>(res, "success", list);
    }

    /**
     * The name and description IDs are kept as hex strings of their 4 bytes, and the same strings
     * are the keys passed to findSigResById; the status is decoded as an int.
     */
    private ChargeOneOmServerInfoBean parseItem(byte[] body, int nameId, int desId, int statusId) {
        byte[] nameIdData = new byte[4];
        byte[] desData = new byte[4];
        byte[] statusData = new byte[4];
        System.arraycopy(body, nameId, nameIdData, 0, nameIdData.length);
        System.arraycopy(body, desId, desData, 0, nameIdData.length);
        System.arraycopy(body, statusId, statusData, 0, desData.length);
        ChargeOneOmServerInfoBean bean = new ChargeOneOmServerInfoBean();

        String nameResId = ByteUtil.bytesToHexString(nameIdData);
        AppLogger.info(TAG, "parseItem nameResId: " + nameResId);
        bean.setNameId(nameResId);

        String desResId = ByteUtil.bytesToHexString(desData);
        bean.setDescriptionResId(desResId);

        int status = ByteUtil.bytesToInt(statusData);
        bean.setStatus(status);

        if (mCmdF009Helper != null) {
            bean.setName(mCmdF009Helper.findSigResById(nameResId));
            AppLogger.info(TAG, "parseItem desId: " + desResId);
            bean.setDescription(mCmdF009Helper.findSigResById(desResId));
        }
        return bean;
    }

}

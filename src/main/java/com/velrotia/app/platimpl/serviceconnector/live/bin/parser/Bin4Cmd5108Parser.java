/*
 * Builds and decodes the binary request and reply for a charger orderly-charging query.
 * getParamsToByte lets the inherited BaseCmdCharging logic fill the shared mByteBuf, then appends
 * a 4-byte query type. parseResponse lets the parent decode the common header, then walks
 * mResponseBody from mResponseIndex through an account ID, the query type and a length-prefixed
 * content block. parsingDataByQueryType decodes that block by query type into the
 * ChargerOrderlyChargingBean taken from the parent's response.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.ArrayList;
import java.util.Arrays;

import app.bin.BinCapabilityCache;
import app.protocol.binary.CodecFactory;
import app.connector.ByteHexUtil;
import app.certificate.LogListHelper;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4Cmd5108Parser extends BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {
    private static final String TAG = "Bin4Cmd5108Parser";

    /**
     * Routes the content block by query type. Type 0 reads the whole block as one authentication
     * result code, type 1 decodes timed-charging settings, and type 3 only logs. Any other type
     * leaves the bean untouched. A null or empty block returns before any field is set, yet
     * parseResponse still reports code 0.
     */
    private void parsingDataByQueryType(int queryType, byte[] queryContentData, ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        if (queryContentData == null || queryContentData.length == 0) {
            AppLogger.error(TAG, "parsingDataByQueryType queryContentData length <= 0.");
            return;
        }

        if (queryType == 0) {
            int authenticationResult = ByteUtil.bytesToInt(queryContentData);
            AppLogger.info(TAG, "parseResponse Bin4Cmd5108 authenticationResult = " + authenticationResult);
            chargerOrderlyChargingBean.setAuthenticationResponseCode(authenticationResult);
        } else if (queryType == 1) {
            parsingTimedChargingQueryData(chargerOrderlyChargingBean, queryContentData);
        } else if (queryType == 3) {
            parsingNextTripChargingQueryData(chargerOrderlyChargingBean, queryContentData);
        } else {
            AppLogger.info(TAG, "parseResponse Bin4Cmd5108 do nothing.");
        }
    }

    /**
     * 解析下一次充电配置数据(3)
     * @param chargerOrderlyChargingBean chargerOrderlyChargingBean
     * @param queryContentData 查询所有内容
     */
    private void parsingNextTripChargingQueryData(ChargerOrderlyChargingBean chargerOrderlyChargingBean, byte[] queryContentData) {
        AppLogger.info(TAG, "parsingNextTripChargingQueryData.");
    }

    /**
     * 解析定时配置数据
     * @param chargerOrderlyChargingBean chargerOrderlyChargingBean
     * @param queryContentData 查询所有内容
     * @param offset queryContentData 数组偏移量
     */
    private void parsingTimedChargingConfigData(ChargerOrderlyChargingBean chargerOrderlyChargingBean, byte[] queryContentData, int offset) {
        // The layout from offset is a 4-byte record count, a 2-byte configuration type length,
        // then fixed-size records. The 6-byte check guards the direct reads at offset + 4 and
        // offset + 5.
        int tmpOffset = 0; // queryContentData中的真正偏移量
        if (queryContentData.length < offset + 6) {
            AppLogger.error(TAG, "parsingTimedChargingConfigData queryContentData length is too short.");
            return;
        }
        int timedChargingNumber = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset, offset + 4));
        AppLogger.info(TAG, "parsingTimedChargingConfigData timedChargingNumber = " + timedChargingNumber);

        byte[] configurationTypes = new byte[2];
        configurationTypes[0] = queryContentData[offset + 4];
        configurationTypes[1] = queryContentData[offset + 5];

        // This value is only stored; the record stride below comes from the capability flag, not
        // from it.
        int configurationTypesLength = ByteUtil.bytesToInt(configurationTypes);
        chargerOrderlyChargingBean.setConfigurationTypeLength(configurationTypesLength);

        tmpOffset = offset + 6;
        // Capability 34 selects the record size: 16 bytes with a trailing 4-byte max power,
        // otherwise 12 bytes.
        boolean isSupportMaxPower = BinCapabilityCache.isCapabilitySupported(34);
        ArrayList<ChargerOrderlyChargingBean.TimedChargingBean> timedChargingBeanList = LogListHelper.logAndNewList(TAG, "parsingTimedChargingConfigData index = " + tmpOffset + " isSupportMaxPower = " + isSupportMaxPower);
        for (int i = 0; i < timedChargingNumber; ++i) {
            int timedChargingConfig = isSupportMaxPower ? 16 : 12;
            // The loop stops at the first record that would run past the array, so a count larger
            // than the data yields only the complete records. The long arithmetic keeps a huge
            // count from overflowing int. Example: with offset 10, 12-byte records and length 40,
            // record 0 ends at 28 and record 1 at 40; record 2 would end at 52, so the loop breaks
            // with two records.
            if ((long) offset + 6 + (long) timedChargingConfig * (i + 1) > queryContentData.length) {
                AppLogger.error(TAG, "parsingTimedChargingConfigData data length is insufficient at index " + i);
                break;
            }
            ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean = new ChargerOrderlyChargingBean.TimedChargingBean();

            // Each record starts at r = offset + 6 + size * i. Bytes r..r+3 hold the start time
            // and r+4..r+7 the end time, followed by one byte each for mode (r+8), enabled (r+9),
            // cyclic (r+10) and cycle period (r+11). These flags are read first because the cyclic
            // value decides how the time bytes are read.
            timedChargingBean.setChargingMode(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 14 + timedChargingConfig * i, offset + 15 + timedChargingConfig * i)));
            timedChargingBean.setEnabled(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 15 + timedChargingConfig * i, offset + 16 + timedChargingConfig * i)));
            timedChargingBean.setCyclic(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 16 + timedChargingConfig * i, offset + 17 + timedChargingConfig * i)));
            timedChargingBean.setCyclePeriod(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 17 + timedChargingConfig * i, offset + 18 + timedChargingConfig * i)));

            if (timedChargingBean.getCyclic() == 1) {
                timedChargingBean.setStartTime(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 6 + timedChargingConfig * i, offset + 10 + timedChargingConfig * i)));
                timedChargingBean.setEndTime(ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 10 + timedChargingConfig * i, offset + 14 + timedChargingConfig * i)));
            } else {
                // Non-cyclic records take the hour and minute from the second and third byte of
                // each 4-byte time field and pack them as hours * 100 + minutes, so 7 and 30
                // become 730.
                int startTimeHours = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 7 + timedChargingConfig * i, offset + 8 + timedChargingConfig * i));
                int startTimeMinutes = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 8 + timedChargingConfig * i, offset + 9 + timedChargingConfig * i));
                int endTimeHours = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 11 + timedChargingConfig * i, offset + 12 + timedChargingConfig * i));
                int endTimeMinutes = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, offset + 12 + timedChargingConfig * i, offset + 13 + timedChargingConfig * i));

                timedChargingBean.setStartTime(startTimeHours * 100 + startTimeMinutes);
                timedChargingBean.setEndTime(endTimeHours * 100 + endTimeMinutes);
            }

            if (isSupportMaxPower) {
                // Max power sits at r+12..r+15 and exists only in 16-byte records. bytesToFloat
                // returns text that is parsed back to a float.
                timedChargingBean.setChargingMaxPower(Float.parseFloat(
                        ByteUtil.bytesToFloat(Arrays.copyOfRange(queryContentData, offset + 18 + timedChargingConfig * i, offset + 22 + timedChargingConfig * i), 1)));
            }
            timedChargingBeanList.add(timedChargingBean);
        }
        // The list is set even when no record fit, so an empty list means zero complete records.
        chargerOrderlyChargingBean.setTimedChargingBeanList(timedChargingBeanList);
    }

    /**
     * 解析定时配置数据(1)
     * @param chargerOrderlyChargingBean chargerOrderlyChargingBean
     * @param queryContentData 查询所有内容
     */
    private void parsingTimedChargingQueryData(ChargerOrderlyChargingBean chargerOrderlyChargingBean, byte[] queryContentData) {
        // The content begins with a fixed 10-byte head: a 2-byte timing parameter data length, a
        // 4-byte switch and a 4-byte mode. The per-slot configuration starts at offset 10. Shorter
        // content returns with none of these fields set.
        AppLogger.info(TAG, "parsingTimedChargingQueryData.");
        if (queryContentData.length < 10) {
            AppLogger.error(TAG, "parsingTimedChargingQueryData queryContentData length is too short.");
            return;
        }
        byte[] timingParametersDataLengths = new byte[2];
        timingParametersDataLengths[0] = queryContentData[0];
        timingParametersDataLengths[1] = queryContentData[1];
        int timingParametersDataLength = ByteUtil.bytesToInt(timingParametersDataLengths); // 定时充电参数数据长度
        chargerOrderlyChargingBean.setTimingParametersDataLength(timingParametersDataLength);
        // 定时充电开关
        int timedChargingSwitch = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, 2, 6));
        chargerOrderlyChargingBean.setTimedChargingSwitch(timedChargingSwitch);
        AppLogger.info(TAG, "parsingTimedChargingQueryData timedChargingSwitch = " + timedChargingSwitch);
        // 定时充电模式
        int timedChargingMode = ByteUtil.bytesToInt(Arrays.copyOfRange(queryContentData, 6, 10));
        chargerOrderlyChargingBean.setTimedChargingMode(timedChargingMode);
        // 定时充电配置
        parsingTimedChargingConfigData(chargerOrderlyChargingBean, queryContentData, 10);
    }

    /**
     * An empty parent result is returned unchanged. Otherwise param[0] must be a
     * ChargerOrderlyChargingBean, or the cast throws, and its query type is appended as 4 bytes to
     * the inherited mByteBuf.
     */
    @Override
    public byte[] getParamsToByte(Object[] param) {
        byte[] requestDataAll = super.getParamsToByte(param);
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5108 requestData length = " + requestDataAll.length);
        if (requestDataAll.length == 0) {
            AppLogger.info(TAG, "getParamsToByte Bin4Cmd5108 requestData length = 0.");
            return requestDataAll;
        }

        ChargerOrderlyChargingBean chargerOrderlyChargingBean = (ChargerOrderlyChargingBean) param[0];
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5108 requestData getQueryType= " + chargerOrderlyChargingBean.getQueryType());
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR,false).encode(chargerOrderlyChargingBean.getQueryType()));
        AppLogger.debug(TAG, "Bin4Cmd5108Parser getBuffer() = " + ByteUtil.bytesToHexString(mByteBuf.getBuffer()));
        return mByteBuf.getBuffer();
    }

    /**
     * A null parent result becomes a fresh response with code -1 and no data. mResponseIndex
     * points at the last byte already consumed, so each field is read from mResponseIndex + 1 and
     * the index moves by the field width afterwards.
     */
    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargerOrderlyChargingBean> tempBaseResponse = super.parseResponse(response);
        if (tempBaseResponse == null) {
            BaseResponse<ChargerOrderlyChargingBean> baseResponse = new BaseResponse<>();
            AppLogger.error(TAG, "parseResponse Bin4Cmd5108 baseResponse = null.");
            baseResponse.setCode(-1);
            return baseResponse;
        }
        AppLogger.info(TAG, "parseResponse Bin4Cmd5108 mResponseIndex = " + mResponseIndex);
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = tempBaseResponse.getData();
        // Example: with mResponseIndex 9, bytes 10-11 give an account ID length of 5. The ID is
        // then bytes 12-16, the query type 17-20 and the query data length 21-24, and the content
        // starts at 25.
        byte[] hexAccountIdLocale = new byte[]{mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]};
        int accountIdLength = ByteUtil.bytesToInt(hexAccountIdLocale);
        chargerOrderlyChargingBean.setAccountIdLength(accountIdLength);
        mResponseIndex += 2;
        AppLogger.info(TAG, "parseResponse Bin4Cmd5108 accountIdLength = " + accountIdLength);
        if (accountIdLength != 0) {
            String accountId = ByteUtil.byteToString(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + accountIdLength + 1));
            chargerOrderlyChargingBean.setAccountId(accountId);
            AppLogger.info(TAG, "parseResponse Bin4Cmd5108 accountId = " + accountId);
        } else {
            chargerOrderlyChargingBean.setAccountId("");
        }

        mResponseIndex = mResponseIndex + accountIdLength;
        int queryType = ByteUtil.bytesToInt(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + 5));
        chargerOrderlyChargingBean.setQueryType(queryType);
        mResponseIndex += 4;
        int queryDataLength = ByteUtil.bytesToInt(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + 5));
        AppLogger.info(TAG, "parseResponse Bin4Cmd5108 queryType = " + queryType + " queryDataLength = " + queryDataLength);
        chargerOrderlyChargingBean.setQueryTypeLength(queryDataLength);
        mResponseIndex += 4;
        // Adds the 8 bytes of query type and query data length to the inherited parameter length
        // counter.
        mParamDataLength += 8;

        // A negative length, or one that reaches past the body, returns the parent's response with
        // code -1 and a bean holding only the fields read so far.
        if (queryDataLength < 0 || mResponseBody.length < mResponseIndex + queryDataLength) {
            AppLogger.error(TAG, "parseResponse Bin4Cmd5108 the response data exception.");
            AppLogger.error(TAG, ByteHexUtil.appendHexTo(mResponseBody, new StringBuilder("parseResponse Bin4Cmd5108 exception data mResponseBody = ")));
            tempBaseResponse.setCode(-1);
            return tempBaseResponse;
        }

        byte[] queryContentData = Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + queryDataLength + 1);
        parsingDataByQueryType(queryType, queryContentData, chargerOrderlyChargingBean);
        // Code 0 is set whatever the type decoder found, including unknown types and empty
        // content.
        tempBaseResponse.setCode(0);
        tempBaseResponse.setData(chargerOrderlyChargingBean);
        return tempBaseResponse;
    }
}

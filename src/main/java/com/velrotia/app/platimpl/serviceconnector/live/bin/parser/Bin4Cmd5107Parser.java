/*
 * Serializes a charger's charging-schedule configuration into a binary request and decodes the
 * device's reply. getParamsToByte writes a four-byte configuration type into the inherited
 * mByteBuf and then branches: type 0 adds an authentication block, type 1 adds a data length plus
 * the timed-charging block, and type 3 adds the next-trip block. Every builder appends to that one
 * shared buffer, so the byte layout is set purely by the order of the calls. parseResponse runs
 * after the base class's parse and reads an account id, the configuration type and its result from
 * the inherited mResponseBody. It advances the shared mResponseIndex cursor field by field.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.log.AppLogger;
import app.bin.BinCapabilityCache;
import app.protocol.binary.CodecFactory;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.iot.signal.IntCodecWriter;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.Arrays;
import java.util.List;

/**
 * 充电器预约充电配置接口
 */
public class Bin4Cmd5107Parser extends BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {

    private static final String TAG = "Bin4Cmd5107Parser";

    /**
     * Writes the type-3 block. The header matches buildTimedChargingParam: a two-byte fixed
     * length, a four-byte switch, a four-byte mode, a four-byte entry count and a two-byte
     * configuration type length. Each entry then gets a four-byte start time from
     * buildNextTripTime, the constant from buildNextTripEnergy and an optional max power float.
     * Unlike the type-1 block, entries carry no end time and none of the one-byte configuration
     * fields.
     */
    private void buildNextTripCharging(ChargerOrderlyChargingBean requestData) {
        AppLogger.info(TAG, "buildNextTripCharging.");
        int fixParamLength = requestData.getTimingParametersDataLength();
        AppLogger.info(TAG, "build next trip param fixParamLength = " + fixParamLength);
        // 预约充电参数定长数据长度
        IntCodecWriter.writeEncodedInt(fixParamLength, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), mByteBuf);
        // 定时充电开关
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(requestData.getTimedChargingSwitch()));
        // 定时充电模式
        int timedChargingMode = requestData.getTimedChargingMode();
        AppLogger.info(TAG, "build next trip param timedChargingMode = " + timedChargingMode);
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(timedChargingMode));
        // 定时充电数量
        List<ChargerOrderlyChargingBean.TimedChargingBean> chargingBeanList = requestData.getTimedChargingBeanList();
        int chargingSize = CollectionUtil.getSize(chargingBeanList);
        AppLogger.info(TAG, "build next trip param charging size = " + chargingSize);
        // The count comes from the list itself, so it always matches the number of entries
        // appended below; an empty list writes 0.
        IntCodecWriter.writeEncodedInt(chargingSize, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(requestData.getConfigurationTypeLength()));
        // 定时充电参数是否为null
        if (CollectionUtil.isEmpty(chargingBeanList)) {
            // The header is already in mByteBuf at this point, so an empty schedule is sent as a
            // header with count 0 and no entries, and the capability lookup is skipped.
            AppLogger.info(TAG, "build next trip param  chargingBeanList = null.");
            return;
        }
        // The capability is read once, before the loop, so every entry in one request has the same
        // size; when id 34 is reported as supported, each entry gains a trailing four-byte float.
        boolean isSupportMaxPower = BinCapabilityCache.isCapabilitySupported(34);
        for (ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean : chargingBeanList) {
            // 构建时间参数
            buildNextTripTime(timedChargingBean);
            // 构建能量参数
            buildNextTripEnergy(timedChargingBean);
            // 判断是否支持设置最大功率
            if (isSupportMaxPower) {
                mByteBuf.appendBytes(
                        CodecFactory.createByType(Float.class, BinLength.LEN_FOUR, false).encode(timedChargingBean.getChargingMaxPower()));
            }
        }
    }

    /**
     * Appends the same four-byte value 1 for every entry; the entry argument is not read.
     */
    private void buildNextTripEnergy(ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean) {
        IntCodecWriter.writeEncodedInt(1, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
    }

    /**
     * Always appends four bytes. When cyclic is 1, startTime goes out as one four-byte integer.
     * Otherwise it is read as HHMM, so 1730 becomes 0, 17, 30, 0.
     */
    private void buildNextTripTime(ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean) {
        int startTime = timedChargingBean.getStartTime();
        AppLogger.info(TAG, "buildTimeParam getCyclic = " + timedChargingBean.getCyclic() + " startTime = " + startTime + " endTime = ");
        if (timedChargingBean.getCyclic() == 1) {
            IntCodecWriter.writeEncodedInt(startTime, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
        } else {
            // 0x00, 时, 分, 0x00
            mByteBuf.appendByte((byte) 0);
            // startTime / 100 gives the hour and % 100 the minute; both fit in one byte for any
            // time from 0000 to 2359.
            mByteBuf.appendByte((byte) (startTime / 100));
            mByteBuf.appendByte((byte) (startTime % 100));
            mByteBuf.appendByte((byte) 0);
        }
    }

    /**
     * 构建参数配置数据
     *
     * @param timedChargingBean 数据模型
     */
    private void buildParameterConfigurationParam(ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean) {
        // Four one-byte fields in a fixed order (mode, enabled, cyclic, cycle period); reordering
        // these appends changes the entry layout the receiver gets.
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false).encode(timedChargingBean.getChargingMode()));
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false).encode(timedChargingBean.getEnabled()));
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false).encode(timedChargingBean.getCyclic()));
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false).encode(timedChargingBean.getCyclePeriod()));
    }

    /**
     * 构建时间参数
     *
     * @param timedChargingBean 数据模型
     */
    private void buildTimeParam(ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean) {
        // Always appends eight bytes. When cyclic is 1, start and end each go out as a four-byte
        // integer. Otherwise each is split as HHMM, so start 800 and end 1730 become 0, 8, 0, 0,
        // 0, 17, 30, 0.
        int cyclic = timedChargingBean.getCyclic();
        int startTime = timedChargingBean.getStartTime();
        int endTime = timedChargingBean.getEndTime();
        AppLogger.info(TAG, "buildTimeParam getCyclic = " + timedChargingBean.getCyclic() + " startTime = " + startTime + " endTime = " + endTime);
        if (cyclic == 1) {
            IntCodecWriter.writeEncodedInt(startTime, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
            IntCodecWriter.writeEncodedInt(endTime, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
        } else {
            // 开始时间与结束时间各为 0x00, 时, 分, 0x00
            mByteBuf.appendByte((byte) 0);
            mByteBuf.appendByte((byte) (startTime / 100));
            mByteBuf.appendByte((byte) (startTime % 100));
            mByteBuf.appendByte((byte) 0);
            mByteBuf.appendByte((byte) 0);
            mByteBuf.appendByte((byte) (endTime / 100));
            mByteBuf.appendByte((byte) (endTime % 100));
            mByteBuf.appendByte((byte) 0);
        }
    }

    /**
     * 构建定时充电参数
     *
     * @param requestData 请求数据对象
     */
    private void buildTimedChargingParam(ChargerOrderlyChargingBean requestData) {
        // Writes the type-1 block. Its header is 16 bytes (2+4+4+4+2). Each entry takes 12 bytes:
        // 8 for the times and 4 one-byte configuration fields, plus 4 more when capability 34 is
        // supported. Two entries with the capability therefore give 16 + 2 × 16 = 48 bytes after
        // the configuration data length.
        int fixParamLength = requestData.getTimingParametersDataLength();
        AppLogger.info(TAG, "buildTimedChargingParam fixParamLength = " + fixParamLength);
        // 预约充电参数定长数据长度
        IntCodecWriter.writeEncodedInt(fixParamLength, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), mByteBuf);
        // 定时充电开关
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(requestData.getTimedChargingSwitch()));
        // 定时充电模式
        int timedChargingMode = requestData.getTimedChargingMode();
        AppLogger.info(TAG, "buildTimedChargingParam timedChargingMode = " + timedChargingMode);
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(timedChargingMode));
        // 定时充电数量
        List<ChargerOrderlyChargingBean.TimedChargingBean> chargingBeanList = requestData.getTimedChargingBeanList();
        int chargingSize = CollectionUtil.getSize(chargingBeanList);
        AppLogger.info(TAG, "buildTimedChargingParam timed charging size = " + chargingSize);
        IntCodecWriter.writeEncodedInt(chargingSize, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
        // The configuration type length is taken from the bean as given, not computed here, and
        // sits between the entry count and the first entry.
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(requestData.getConfigurationTypeLength()));
        // 定时充电参数是否为null
        if (CollectionUtil.isEmpty(chargingBeanList)) {
            AppLogger.info(TAG, "buildTimedChargingParam chargingBeanList = null.");
            return;
        }
        boolean isSupportMaxPower = BinCapabilityCache.isCapabilitySupported(34);
        for (ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean : chargingBeanList) {
            // 构建时间参数
            buildTimeParam(timedChargingBean);
            // 构建参数配置数据
            buildParameterConfigurationParam(timedChargingBean);
            // 判断是否支持设置最大功率
            if (isSupportMaxPower) {
                mByteBuf.appendBytes(
                        CodecFactory.createByType(Float.class, BinLength.LEN_FOUR, false).encode(timedChargingBean.getChargingMaxPower()));
            }
        }
    }

    @Override
    public byte[] getParamsToByte(Object[] requestData) {
        byte[] paramsToByte = super.getParamsToByte(requestData);
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5107 requestData length = " + paramsToByte.length);
        // The superclass's array serves only as an emptiness check. When it is empty it is
        // returned unchanged and nothing is appended. Otherwise the returned bytes come from
        // mByteBuf, not from this array.
        if (paramsToByte.length == 0) {
            AppLogger.info(TAG, "getParamsToByte Bin4Cmd5107 requestData length = 0.");
            return paramsToByte;
        }
        // Only requestData[0] is read, and it must be a ChargerOrderlyChargingBean or the cast
        // throws.
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = (ChargerOrderlyChargingBean) requestData[0];
        int configurationType = chargerOrderlyChargingBean.getConfigurationType();
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5107 requestData configurationType = " + configurationType);
        // 设置参数配置类型
        IntCodecWriter
                .writeEncodedInt(configurationType, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
        // 认证配置
        if (configurationType == 0) {
            // 认证配置参数定长数据长度，为固定 0x04
            IntCodecWriter.writeEncodedInt(4, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), mByteBuf);
            // 认证开关
            int authenticationSwitch = chargerOrderlyChargingBean.getAuthenticationSwitch();
            // For type 0 the request after the type is exactly eight bytes: the constant length 4
            // and this four-byte switch.
            mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(authenticationSwitch));
        } else if (configurationType == 1) {
            // 参数配置数据长度
            mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(chargerOrderlyChargingBean.getConfigurationDataLength()));
            // 构建定时充电参数
            buildTimedChargingParam(chargerOrderlyChargingBean);
        } else if (configurationType == 3) {
            // Type 3 writes no configuration data length before its block, unlike type 1.
            buildNextTripCharging(chargerOrderlyChargingBean);
        } else {
            // Any other type, such as 2, sends only the four-byte configuration type.
            AppLogger.info(TAG, "getParamsToByte do nothing.");
        }
        return mByteBuf.getBuffer();
    }

    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargerOrderlyChargingBean> baseResponse = super.parseResponse(response);
        // A null result from the base parse yields a fresh response carrying code -1 and no data.
        if (baseResponse == null) {
            BaseResponse<ChargerOrderlyChargingBean> baseResponse1 = new BaseResponse<>();
            AppLogger.error(TAG, "parseResponse Bin4Cmd5107 baseResponse = null.");
            baseResponse1.setCode(-1);
            return baseResponse1;
        }
        // mResponseIndex points at the byte just before the next unread field, which is why every
        // read below starts at mResponseIndex + 1.
        AppLogger.info(TAG, "parseResponse Bin4Cmd5107 mResponseIndex = " + mResponseIndex);
        ChargerOrderlyChargingBean data = baseResponse.getData();
        // body体第一个字节是命令类型
        // 账号ID长度
        if (mResponseBody == null || mResponseIndex + 2 >= mResponseBody.length) {
            // Requires both account id length bytes, at mResponseIndex + 1 and + 2, to lie inside
            // the body.
            AppLogger.error(TAG, "parseResponse Bin4Cmd5107 response body too short.");
            baseResponse.setCode(-1);
            return baseResponse;
        }
        int accountIdLength = ByteUtil.bytesToInt(new byte[]{mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]});
        // After the index moves by 2, the id spans mResponseIndex + 1 through mResponseIndex +
        // accountIdLength. This check keeps that whole range inside the body.
        if (accountIdLength < 0 || mResponseIndex + 2 + accountIdLength + 1 > mResponseBody.length) {
            AppLogger.error(TAG, "parseResponse Bin4Cmd5107 invalid accountIdLength = " + accountIdLength);
            baseResponse.setCode(-1);
            return baseResponse;
        }
        data.setAccountIdLength(accountIdLength);
        // Example with the index at 0 and a decoded length of 3: the index becomes 2 and the id is
        // bytes 3..5. The index then moves to 5, the type is read from bytes 6..9, the index moves
        // to 9 and the result is read from bytes 10..13.
        mResponseIndex += 2;
        AppLogger.info(TAG, "parseResponse Bin4Cmd5107 accountIdLength = " + accountIdLength);
        if (accountIdLength != 0) {
            String accountId = ByteUtil.byteToString(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + accountIdLength + 1));
            data.setAccountId(accountId);
            AppLogger.info(TAG, "parseResponse Bin4Cmd5107 accountId = " + accountId);
        } else {
            // A zero length stores an empty string, so accountId is set on every successful path.
            data.setAccountId("");
        }
        // 配置类型
        mResponseIndex += accountIdLength;
        // The configuration type is the four bytes immediately after the account id.
        int configurationType = ByteUtil.bytesToInt(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + 5));
        data.setConfigurationType(configurationType);
        // 设置结果
        mResponseIndex += 4;
        // No index advance follows this read, so mResponseIndex is left just before the result
        // field.
        int configurationResult = ByteUtil.bytesToInt(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + 5));
        AppLogger.info(TAG, "parseResponse Bin4Cmd5107 configurationResult = " + configurationResult + " configurationType = " + configurationType);
        data.setConfigurationCode(configurationResult);
        baseResponse.setData(data);
        // Code 0 is set here on success, replacing whatever code the base parse produced.
        baseResponse.setCode(0);
        return baseResponse;
    }
}

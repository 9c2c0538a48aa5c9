/*
 * Reads and writes charger signals over Modbus, using a signal table loaded lazily from an asset
 * file. The first lookup through getSignalBeanByKey, getSignalBeanById or getAllSignalBeans parses
 * each line of the file into a SignalBean. Each bean goes into two maps: one keyed by sigId, the
 * other by the lower-cased hex of device type plus real signal id. Single reads and writes build a
 * raw request frame from the bean's register address and count, then send it through
 * ModbusProtocol.readFrame. A delegate turns the reply into an emitter event. Batch reads hand the
 * resolved beans to reader services obtained from DRouter.
 */
package app.charger2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import com.didi.drouter.api.DRouter;
import app.log.AppLogger;
import app.modbus.callback.FrameHandler;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.StringUtils2;
import app.modbus3.ModbusProtocol;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ModbusSignalReader {
    /**
     * Handler bound to the main looper, passed to every frame delegate this reader creates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static final String TAG = "ModbusBinAdapterSigReader";

    /**
    * Signal definition file
    */
    private static final String SIGNAL_FILE = "ModbusMapSignal.property";

    /**
     * Matches a whole range such as [0~100]: digits only, with no sign, spaces or decimals; any
     * other form falls through to the enum check.
     */
    private static final String ADDR_RANGE_PATTERN = "^\\[[0-9]+~[0-9]+]$";

    private volatile static ModbusSignalReader instance;

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to threads
     * that pass the unlocked first check.
     */
    public static ModbusSignalReader getInstance() {
        if (instance == null) {
            synchronized (ModbusSignalReader.class) {
                if (instance == null) {
                    instance = new ModbusSignalReader();
                }
            }
        }
        return instance;
    }

    /**
     * Both maps are reset together in loadSignalDefinitions and filled together by
     * parseSignalLine; an empty map makes the next lookup reload the file.
     */
    private HashMap<Integer, SignalBean> signalsById;  // key: sigId
    private HashMap<String, SignalBean> signalsByKey;  // key: lower case deviceTypeIdHex + realSignalIdHex

    /**
    * query multiple signals
     */
    public Observable<BaseResponse<Map<Integer, SignalBean>>> readSignals(
            ModbusProtocol protocol, int deviceTypeId, List<String> sigIdList) {
        // Nothing is sent until subscription; the stream then emits whatever map the
        // SingleSignalReader service hands back, and completes.
        return Observable.create(it -> readSignalList(protocol, deviceTypeId, sigIdList, it));
    }

    private void readSignalList(
            ModbusProtocol protocol, int deviceTypeId, List<String> sigIdList, ObservableEmitter<BaseResponse<Map<Integer, SignalBean>>> callback) {
        SignalReaderApi.SingleSignalReader reader = DRouter.build(SignalReaderApi.SingleSignalReader.class).getService();
        // Unknown ids are dropped here with a logged error, so the service may receive fewer beans
        // than ids were asked for, or none.
        List<SignalBean> signalList = toSignalBeans(sigIdList);
        reader.readAsync(protocol, deviceTypeId, signalList, result -> emitMapSuccess(callback, result));
    }

    private static void emitMapSuccess(ObservableEmitter<BaseResponse<Map<Integer, SignalBean>>> callback, Map<Integer, SignalBean> result) {
        callback.onNext(new BaseResponse<>(result));
        callback.onComplete();
    }

    /**
     * query multiple types of device signals
     */
    public Observable<BaseResponse<Map<Integer, List<SignalBean>>>> readSignalsByDevice(
            ModbusProtocol protocol, Map<Integer, List<String>> paramList) {
        // The stream emits one map and completes, or errors with the reader's integer failure
        // code.
        return Observable.create(callBack -> batchReadSignals(paramList, protocol, callBack));
    }

    private void batchReadSignals(Map<Integer, List<String>> sigIdsByDevice, ModbusProtocol protocol,
                                  ObservableEmitter<BaseResponse<Map<Integer, List<SignalBean>>>> callback) {
        SignalReaderApi.MultiSignalReader reader = DRouter.build(SignalReaderApi.MultiSignalReader.class).getService();
        Map<Integer, List<SignalBean>> params = new HashMap<>();
        // Each device type key keeps its place even when none of its ids resolve; it then carries
        // an empty list.
        for (Map.Entry<Integer, List<String>> segment : sigIdsByDevice.entrySet()) {
            List<SignalBean> sigList = toSignalBeans(segment.getValue());
            params.put(segment.getKey(), sigList);
        }
        reader.readAsync(protocol, params, map -> emitMapResult(callback, map),
            result -> emitReadError(callback, result));
    }

    /**
     * Keeps input order and skips ids missing from the table; matching ignores case because
     * getSignalBeanByKey lower-cases the key.
     */
    private List<SignalBean> toSignalBeans(List<String> sigIdList) {
        List<SignalBean> sigList = new ArrayList<>();
        for (String sigId: sigIdList) {
            SignalBean signal = getSignalBeanByKey(sigId);
            if (signal == null) {
                AppLogger.error(TAG, "filterSignalsByOriginalId signalBean = null, current signalId = " + sigId);
                continue;
            }
            sigList.add(signal);
        }
        return sigList;
    }

    private static void emitMapResult(ObservableEmitter<BaseResponse<Map<Integer, List<SignalBean>>>> callback,
                                      Map<Integer, List<SignalBean>> map) {
        callback.onNext(new BaseResponse<>(map));
        callback.onComplete();
    }

    private static void emitReadError(
            ObservableEmitter<BaseResponse<Map<Integer, List<SignalBean>>>> callback, Integer errorCode) {
        callback.onError(new IllegalStateException("read fail:" + errorCode));
    }

    // Query single signal, which returns signal result rather than signal definition object
    public Observable<BaseResponse<String>> readSignal(
            ModbusProtocol protocol, Device device, int sigId) {
        // A null device fails at once without building a frame; otherwise the frame is built and
        // sent only on subscription.
        return device == null ? Observable.error(new IllegalStateException("gun device not found"))
            : Observable.create(call -> readSignal(sigId, device, protocol, call));
    }

    // Read signal based on static id (deviceTypeIdHex + realSignalIdHex)
    public Observable<BaseResponse<String>> readSignalByName(
            ModbusProtocol protocol, Device device, String originalId) {

        // The static key is first turned into the table's sigId, and readSignal then looks that id
        // up again in the id map.
        List<String> originalIdList = Collections.singletonList(originalId);
        List<SignalBean> signalList = toSignalBeans(originalIdList);
        if (CollectionUtil.isEmpty(signalList)) {
            return Observable.error(new IllegalStateException("sig not found"));
        }
        SignalBean signal = signalList.get(0);
        return readSignal(protocol, device, signal.getSigId());
    }

    private void readSignal(
            int sigId, Device device, ModbusProtocol modbus, ObservableEmitter<BaseResponse<String>> callback) {
        // An unknown sigId yields a null bean, and the resulting exception reaches the emitter
        // through the catch below instead of escaping.
        try {
            SignalBean signalBean = getSignalBeanById(sigId);
            int count = signalBean.getCount();

            // The 1000-byte scratch buffer is trimmed to its written bytes at the copy below.
            // Example: a device id parsing to 1, sigId 100 and count 2 give 01 03 00 64 00 02.
            ByteBuffer readBuffer = ByteBuffer.allocate(1000);
            readBuffer.order(ByteOrder.BIG_ENDIAN);

            // device address
            readBuffer.put((byte) Kits.parseInt(device.getDeviceId()));
            // modbus function code ：0x03（03：read holding registers）
            readBuffer.put((byte) 0x03);
            // sig ID

            readBuffer.putShort((short) sigId);
            // register count
            readBuffer.putShort((short) count);
            byte[] buffer = Arrays.copyOf(readBuffer.array(), readBuffer.position());
            // The delegate carries the bean so the reply can be cut and decoded with the bean's
            // count, type and multiplier.
            modbus.readFrame(buffer, 5 * 1000, new ReadSignalDelegate(handler, callback, signalBean));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public Observable<BaseResponse<Void>> writeSignal(
            ModbusProtocol protocol, Device device, int sigId, String value) {
        return Observable.create(callback -> writeSignal(sigId, device, value, protocol, callback));
    }

    // write signal
    private void writeSignal(int sigId, Device device, String value, ModbusProtocol modbus, ObservableEmitter<BaseResponse<Void>> callback) {
        try {
            SignalBean signalBean = getSignalBeanById(sigId);
            // Equals the argument, since the id map key and the bean's sigId both come from the
            // first column of the same row.
            sigId = signalBean.getSigId();

            // 0x06：Set single register,0x10：Set multiple registers
            ByteBuffer setData = ByteBuffer.allocate(1000);
            setData.order(ByteOrder.BIG_ENDIAN);
            setData.put((byte) Kits.parseInt(device.getDeviceId()));
            // Write Multiple Registers: register address, register quantity, byte count of
            // count*2, then the data. Example: device 1, sigId 100, count 2 give 01 10 00 64 00 02
            // 04 plus four data bytes, 11 bytes in all.
            if (signalBean.getCount() > 1) {
                setData.put((byte) 0x10);
                setData.putShort((short) sigId);
                setData.putShort((short) signalBean.getCount());
                setData.put((byte) (signalBean.getCount() * 2));
                setData.put(encodeValue(signalBean, value));
            } else {
                // Write Single Register takes exactly two data bytes. A count of 0 makes
                // encodeValue return an empty array, so this put throws and the catch reports the
                // error.
                setData.put((byte) 0x06);
                setData.putShort((short) sigId);
                setData.put(encodeValue(signalBean, value), 0, 2);
            }
            byte[] data = Arrays.copyOf(setData.array(), setData.position());

            // Writes also go through readFrame. WriteSignalDelegate judges only the result code,
            // not the echoed frame.
            modbus.readFrame(data, 5 * 1000, new WriteSignalDelegate(handler, callback));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * A null key throws; keys are lower-cased to match how parseSignalLine stores them.
     */
    public SignalBean getSignalBeanByKey(String originalIdKey) {
        if (signalsByKey == null || signalsByKey.isEmpty()) {
            loadSignalDefinitions();
        }
        return signalsByKey.get(originalIdKey.toLowerCase(Locale.ROOT));
    }

    /**
     * The maps are replaced before reading. A missing context or file leaves them empty, so every
     * later lookup retries the load. An IOException partway through keeps the rows parsed so far.
     */
    private void loadSignalDefinitions() {
        signalsById = new HashMap<>();
        signalsByKey = new HashMap<>();
        Context context = BaseApp.getContext();
        if (context == null) {
            return;
        }
        BufferedReader br = null;
        try (InputStream inputStream = context.getAssets().open(SIGNAL_FILE)) {
            if (inputStream == null) {
                return;
            }
            br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = br.readLine()) != null) {
                parseSignalLine(line);
            }
        } catch (IOException e) {
            AppLogger.info(TAG, "resolveSignalInfo:ERROR" + e.getMessage());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                AppLogger.info(TAG, "resolveSignalInfo:ERROR" + e.getMessage());
            }
        }
    }

    private void parseSignalLine(String line) {
        // A limit of -1 keeps trailing empty fields, so a row whose last columns are blank still
        // counts 15 fields; shorter rows are skipped.
        String[] detail = line.split(",", -1);
        if (detail.length < 15) {
            return;
        }
        SignalBean signal = new SignalBean();
        signal.setSigId(Kits.parseInt(detail[0])); // 设置对应属性类
        signal.setDeviceTypeId(Kits.parseInt(detail[1]));
        signal.setDeviceTypeIdHex(StringUtils2.intToHexString(signal.getDeviceTypeId()));
        signal.setRealSignalId(Kits.parseInt(detail[2]));
        signal.setRealSignalIdHex(StringUtils2.intToHexString(signal.getRealSignalId()));
        signal.setSigName(detail[3]);
        signal.setSigRes(detail[4]);
        signal.setReadWriteFlag(Kits.parseInt(detail[5]));
        signal.setType(parseDataType(detail[6]));
        signal.setUnit(detail[7]);
        signal.setMultiply(parseMultiply(detail[8]));
        signal.setCount(Kits.parseInt(detail[9]));
        signal.setSigLength(Kits.parseInt(detail[10]));
        applyRangeOrEnum(signal, detail[11]);
        signal.setMinValueExp(detail[12]);
        signal.setMaxValueExp(detail[13]);
        signal.setVisibleExp(detail[14]);
        // A duplicate sigId or duplicate hex key makes the later row replace the earlier one in
        // that map.
        signalsById.put(Kits.parseInt(detail[0]), signal);
        signalsByKey.put((signal.getDeviceTypeIdHex() + signal.getRealSignalIdHex()).toLowerCase(Locale.ROOT), signal);
    }

    /**
     * Handles three forms. The literal text true only sets the flag. A range such as [0~100] sets
     * min 0 and max 100. An enum list is split on '/'. An empty column leaves the bean untouched.
     */
    private void applyRangeOrEnum(SignalBean signal, String rangeOrEnum) {
        if (TextUtils.isEmpty(rangeOrEnum)) {
            return;
        }

        // Checked before quotes are stripped, so a quoted "true" goes on to the range and enum
        // checks instead.
        if (String.valueOf(true).equals(rangeOrEnum)) {
            signal.setUseRangeExp(true);
            return;
        }

        // Quotes are removed so that a quoted range or enum list parses the same as a bare one.
        String regRangeOrEnum = rangeOrEnum.replace("\"", "");

        if (regRangeOrEnum.matches(ADDR_RANGE_PATTERN)) {
            signal.setMinValue(Kits.parseInt(regRangeOrEnum.substring(regRangeOrEnum.indexOf('[') + 1, regRangeOrEnum.indexOf('~'))));
            signal.setMaxValue(Kits.parseInt(regRangeOrEnum.substring(regRangeOrEnum.indexOf('~') + 1, regRangeOrEnum.indexOf(']'))));
            return;
        }

        // Example: [10=running]/[11=standby] loses its brackets and becomes {running=10,
        // standby=11}. Pieces without exactly one '=' are dropped. A single entry without '/'
        // leaves enums unset.
        if (regRangeOrEnum.contains("/")) {
            String[] enums = regRangeOrEnum.split("/");
            Map<String, String> enumMap = new HashMap<>();
            for (String enumStr : enums) {
                String[] pair = enumStr.replace("[", "").replace("]", "").split("=");
                if (pair.length == 2) {
                    enumMap.put(pair[1], pair[0]);
                }
            }
            signal.setEnums(enumMap);
        }
    }

    /**
     * Codes: STR 1, U32 2, I32 3, U16 4. Empty or unknown text gives 0, which encodeValue writes
     * as zeros and parseResultData turns into an empty string. Matching is case-sensitive.
     */
    private int parseDataType(String stringType) {
        int type = 0;
        if (TextUtils.isEmpty(stringType)) {
            return type;
        }
        if ("STR".equals(stringType)) {
            type = 1;
        } else if ("U32".equals(stringType)) {
            type = 2;
        } else if ("I32".equals(stringType)) {
            type = 3;
        } else if ("U16".equals(stringType)) {
            type = 4;
        }
        return type;
    }

    /**
     * Empty, NA or a value parsing to 0 all give 1, so the divisions in parseResultData and
     * convertWithMultiply never use 0.
     */
    private int parseMultiply(String multiply) {
        int value = 1;
        if (TextUtils.isEmpty(multiply)) {
            return value;
        }
        if ("NA".equals(multiply)) {
            return value;
        }
        value = Kits.parseInt(multiply);
        if (value == 0) {
            value = 1;
        }
        return value;
    }

    /**
     * The result is always count*2 bytes. Numbers are scaled by the multiplier and then truncated
     * to int: "23.5" with multiply 10 becomes 235. Text is UTF-8, cut off or zero-padded to that
     * length. Type 0 yields all zeros.
     */
    private byte[] encodeValue(SignalBean sigInfo, String value) {
        int type = sigInfo.getType();
        int length = sigInfo.getCount() * 2;

        byte[] dataByte = new byte[length];
        switch (type) {
            case 2:
            case 3:
            case 4:
                int intValue = sigInfo.getMultiply() == 1
                    ? (int) Kits.parseDouble(value) : (int) (Kits.parseDouble(value) * sigInfo.getMultiply());
                byte[] intBytes = ByteUtil.intToBytes(intValue, length);
                System.arraycopy(intBytes, 0, dataByte, 0, length);
                break;
            case 1:
                byte[] str = value.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(str, 0, dataByte, 0, Math.min(str.length, length));
                break;
            default:
                break;
        }
        return dataByte;
    }

    /**
     * Turns a read reply into a single string item built from the bean that requested it.
     */
    private static class ReadSignalDelegate extends FrameHandler {
        private ObservableEmitter<BaseResponse<String>> callback;

        private SignalBean signalBean;

        ReadSignalDelegate(Handler handler, ObservableEmitter<BaseResponse<String>> callback, SignalBean signalBean) {
            super(handler, 0);
            this.callback = callback;
            this.signalBean = signalBean;
        }

        @Override
        public void onFrame(int result, byte[] data) {
            // Empty data is checked before the result code, so an empty reply fails even when the
            // result is 0.
            if (data == null || data.length == 0) {
                AppLogger.error(TAG, "ReadSignalDelegate,procDataFromProtocol:DATA is null");
                callback.onError(new IllegalStateException("result data is empty"));
                return;
            }

            if (result != 0) {
                AppLogger.error(TAG, "ReadSignalDelegate,procDataFromProtocol:result is not success." + result);
                callback.onError(new IllegalStateException("result is not success"));
                return;
            }

            // Skips the three-byte header of a Modbus read reply (address, function code, byte
            // count) and takes count*2 data bytes. For count 2 that is bytes 3 to 6. A shorter
            // reply is zero-padded by copyOfRange.
            byte[] dataBytes = Arrays.copyOfRange(data, 3, 3 + (signalBean.getCount() * 2));
            String resultStr = parseResultData(dataBytes, signalBean.getType(), signalBean);
            callback.onNext(new BaseResponse<>(resultStr));
            callback.onComplete();
        }
    }

    /**
     * Turns a write reply into completion or an error from the result code alone; the reply bytes
     * are ignored.
     */
    private static class WriteSignalDelegate extends FrameHandler {
        private ObservableEmitter<BaseResponse<Void>> callback;

        WriteSignalDelegate(Handler handler, ObservableEmitter<BaseResponse<Void>> callback) {
            super(handler, 0);
            this.callback = callback;
        }

        @Override
        public void onFrame(int result, byte[] data) {
            if (result != 0) {
                AppLogger.error(TAG, "WriteSignalDelegate,procDataFromProtocol:result is not success:" + result);
                callback.onError(new IllegalStateException("set fail"));
                return;
            }

            // Emits a BaseResponse with no payload, then completes.
            callback.onNext(new BaseResponse<>());
            callback.onComplete();
        }
    }

    /**
     * Type 1 gives trimmed UTF-8 text. Type 4 reads an unsigned 16-bit value: raw 235 with
     * multiply 10 gives "23.5", and with multiply 1 gives "235". Types 2 and 3 go to
     * convertWithMultiply. Type 0 gives "".
     */
    static String parseResultData(byte[] dataBytes, int type, SignalBean sigInfo) {
        String resultStr = "";
        // deal according signal type
        if (type == 1) {
            // A byte stands for a letter, so the bytes are converted to a string.
            resultStr = new String(dataBytes, StandardCharsets.UTF_8).trim();
        } else if (type == 4) {
            AppLogger.info(TAG, "parseResultData multiply = " + sigInfo.getMultiply());
            if (sigInfo.getMultiply() == 1) {
                resultStr = String.valueOf(ByteConverter.bytesToUnsignedShort(dataBytes));
            } else {
                resultStr = String.valueOf((float) ByteConverter.bytesToUnsignedShort(dataBytes) / sigInfo.getMultiply());
            }
        } else if (type == 2 || type == 3) {
            resultStr = convertWithMultiply(dataBytes, sigInfo);
        }
        AppLogger.info(TAG, "parseResultData sigName = " + sigInfo.getSigName() + " type = " + type + " resultStr = " + resultStr);
        return resultStr;
    }

    @NonNull
    private static String convertWithMultiply(byte[] dataBytes, SignalBean sigInfo) {
        AppLogger.info(TAG, "handleMultiply multiply = " + sigInfo.getMultiply());
        if (sigInfo.getMultiply() == 1) {
            return String.valueOf(ByteConverter.bytesToInt4(dataBytes));
        } else {
            return String.valueOf((float) ByteConverter.bytesToInt4(dataBytes) / sigInfo.getMultiply());
        }
    }

    public SignalBean getSignalBeanById(int sigId) {
        if (signalsById == null || signalsById.isEmpty()) {
            loadSignalDefinitions();
        }
        // Returns null for an id missing from the table, or when the load found nothing.
        return signalsById.get(sigId);
    }

    public List<SignalBean> getAllSignalBeans() {
        if (signalsById == null || signalsById.isEmpty()) {
            loadSignalDefinitions();
        }
        // Returns a new list in HashMap order, not sorted by sigId; changing the list leaves the
        // table untouched.
        return new ArrayList<>(signalsById.values());
    }
}

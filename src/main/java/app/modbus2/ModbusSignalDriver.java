/*
 * Turns lists of signals into Modbus requests and sends them. onResult writes the signals one at a
 * time through SingleWriteTask. onError reads them: by default with one multi-signal quick read
 * (SignalGroupSender and QuickReadTask), otherwise with one register read per contiguous address
 * run (ContiguousReadTask), or with one read per signal (SingleReadTask). Each task sends a frame
 * through modbus.writeFrame and writeBlock using the shared timeout and retry count, handles the
 * reply in onFrame, stores result codes and data on the signals, and then sends the next request
 * or posts the whole list back through ListCallback.post2. setModbus must be called before any
 * request, since every task uses the modbus field.
 */
package app.modbus2;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ModbusSignalDriver implements DeviceCallback {

  private ModbusProtocol modbus;
  private final Handler handler;
  private int timeout = DEFAULT_TIMEOUT;
  private int retryTimes = DEFAULT_RETRY_TIMES;
  /**
   * Static, so every driver instance shares it; each quick read takes the next value and masks it
   * to one byte, so frame numbers wrap from 255 back to 0.
   */
  private static int frameSeq;
  /**
   * When this and enableContiguousRead are both true, the grouped quick read wins in onError.
   */
  private boolean enableGroupedRead = true;
  private boolean enableContiguousRead = true;

  private final static String TAG = "d";
  private static final int DEFAULT_TIMEOUT = 5000;
  private static final int DEFAULT_RETRY_TIMES = 3;
  /**
   * A quick-read reply must have at least this many bytes before its signal count in byte 5 is
   * checked.
   */
  private static final int QUICK_READ_MIN_LENGTH = 6;
  /**
   * Bytes before register data in a read reply: address, function code and payload byte count.
   */
  private static final int HEADER_LENGTH = 3;

  public ModbusSignalDriver(Handler handler) {
    this.handler = handler;
  }

  private void deliverSignals2UI(ListCallback cl, List<Signal> signals) {
    cl.onData(signals);
  }

  private void emitSignalsError(final ListCallback cl, final List<Signal> signals) {
    // Despite the name, this only delivers the list unchanged (it may be null or empty) on the
    // callback's handler.
    cl.post2(() -> deliverSignals2UI(cl, signals));
  }

  /**
   * Byte 2 holds the payload byte count, so a frame passes only if its length is that count plus
   * 3; for example 7 bytes with data[2] = 4 pass. A mismatch is logged and returns false. The
   * frame must have at least 3 bytes.
   */
  private boolean checkFrame(byte[] data) {
    final int dataLength = data.length;
    final int toTalLength = (data[2] & 0xFF) + HEADER_LENGTH;
    if (dataLength != toTalLength) {
      AppLogger.info(TAG,
          "modbus check data lenth no pass, dataLenth = " + dataLength + " , totalLen + "
              + HEADER_LENGTH + " = " + toTalLength);
    }
    return toTalLength == dataLength;
  }

  private boolean hasWriteFlag(Signal signal) {
    // A nonzero sensitive value sets the hasWrite flag that the tasks pass to writeFrame and
    // sendBlock.
    return signal.getSensitive() != 0;
  }

  @Override
  public void onResult(int address, final List<Signal> signals,
      final ListCallback resultDelegate) {
    // With no signals, no request is sent and the callback gets back the same list.
    if (signals == null || signals.size() == 0) {
      emitSignalsError(resultDelegate, signals);
      return;
    }

    new SingleWriteTask().start(address, signals, resultDelegate);
  }

  @Override
  public void onError(int address, final List<Signal> signals,
      final ListCallback resultDelegate) {
    if (signals == null || signals.size() == 0) {
      emitSignalsError(resultDelegate, signals);
      return;
    }

    // Lists with one signal always take SingleReadTask, whatever the flags are.
    if (enableGroupedRead && signals.size() > 1) {
      new SignalGroupSender().send(address, signals, resultDelegate);
      return;
    } else if (enableContiguousRead && signals.size() > 1) {
      new ContiguousReadTask().start(address, signals, resultDelegate);
    } else {
      // fall back to single requests
      new SingleReadTask().start(address, signals, resultDelegate);
    }
  }

  public void setEnableGroupedRead(boolean flag) {
    this.enableGroupedRead = flag;
  }

  public void setEnableContiguousRead(boolean isEnableSerialRead) {
    this.enableContiguousRead = isEnableSerialRead;
  }

  public void setModbus(ModbusProtocol modbus) {
    this.modbus = modbus;
  }

  public void setRetryTimes(int retryTimes) {
    this.retryTimes = retryTimes;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  /**
   * Sends one 0x03 request per signal in list order; index ties each reply to its signal, so the
   * task expects exactly one reply per request, in sequence.
   */
  private class SingleReadTask extends FrameHandler {

    private int address;
    private List<Signal> signals;
    private ListCallback callback;
    private int index;
    private boolean hasWrite = false;

    SingleReadTask() {
      super(ModbusSignalDriver.this.handler);
    }

    @Override
    public void onFrame(int result, byte[] data) {
      Signal signal = signals.get(index);
      signal.setResultCode(result);

      // On success, takes getDataLength bytes after the 3-byte header; copyOfRange pads with zeros
      // if the reply is shorter.
      if (result == 0) {
        byte[] signalData = Arrays.copyOfRange(data, HEADER_LENGTH,
            HEADER_LENGTH + signal.getDataLength());
        signal.setData(signalData);
        modbus.sendBlock(data, hasWrite);
      } else {
        AppLogger.info(TAG, "sig: " + Integer.toHexString(signal.getSigId()) + " err code:" + result);
      }

      // A failed signal does not stop the sequence; the next signal is still requested.
      int nextIndex = index + 1;

      if (nextIndex < signals.size()) {
        index = nextIndex;
        Signal nextSignal = signals.get(nextIndex);
        byte[] nextCmd = buildReadRequest(address, nextSignal);
        AppLogger.info(TAG, "proc index: " + nextIndex);
        modbus.writeFrame(nextCmd, hasWrite);
        modbus.writeBlock(nextCmd, timeout, retryTimes, SingleReadTask.this);
      } else {
        callback.post2(this::notifyDone);
      }
    }

    private void notifyDone() {
      deliverSignals2UI(callback, signals);
    }

    /**
     * Builds address, 0x03, start register = sigId, word count = data length / 2; for example,
     * address 1, sigId 0x0100 and length 4 give 01 03 01 00 00 02. The address is cut to one byte
     * and the id to a short.
     */
    private byte[] buildReadRequest(int equipAddr, Signal signalInfo) {
      int sigId = signalInfo.getSigId();
      int wordCount = signalInfo.getDataLength() / 2;
      ByteBuffer buf = ByteBuffer.allocate(1000);
      buf.order(ByteOrder.BIG_ENDIAN);
      buf.put((byte) equipAddr);
      buf.put((byte) 3); // read holding register 0x03
      buf.putShort((short) sigId);
      buf.putShort((short) wordCount);
      // hasWrite is never reset inside a task, so once one signal sets it, it stays set for all
      // later requests of the task.
      if (hasWriteFlag(signalInfo)) {
        hasWrite = true;
      }
      return Arrays.copyOf(buf.array(), buf.position());
    }

    /**
     * Needs a non-empty list because of get(0); onResult and onError check this before starting a
     * task.
     */
    void start(int address, final List<Signal> signals, ListCallback resultDelegate) {
      index = 0;
      this.address = address;
      this.signals = signals;
      this.callback = resultDelegate;
      // do the first call here, repeat calls are done from onFrame
      final byte[] cmd = buildReadRequest(address, signals.get(0));
      modbus.writeFrame(cmd, hasWrite);
      modbus.writeBlock(cmd, timeout, retryTimes, SingleReadTask.this);
    }
  }

  /**
   * Works like SingleReadTask, but every reply goes to sendBlock, whether or not it succeeded.
   */
  private class SingleWriteTask extends FrameHandler {

    private int address;
    private List<Signal> signals;
    private ListCallback callback;
    private int index;
    private boolean hasWrite = false;

    SingleWriteTask() {
      super(ModbusSignalDriver.this.handler);
    }

    @Override
    public void onFrame(int result, byte[] data) {
      signals.get(index).setResultCode(result);
      modbus.sendBlock(data, hasWrite);
      int nextIndex = index + 1;
      if (nextIndex < signals.size()) {
        index = nextIndex;
        Signal signal = signals.get(index);
        byte[] cmd = buildWriteRequest(address, signal);
        AppLogger.info(TAG, "proc index:" + nextIndex);
        modbus.writeFrame(cmd, hasWrite);
        modbus.writeBlock(cmd, timeout, retryTimes, SingleWriteTask.this);
      } else {
        callback.post2(this::notifyDone);
      }
    }

    private void notifyDone() {
      deliverSignals2UI(callback, signals);
    }

    private byte[] buildWriteRequest(int equipAddress, Signal signalInfo) {
      // set value
      int sigId = signalInfo.getSigId();
      ByteBuffer writeBuf = ByteBuffer.allocate(1000);
      writeBuf.order(ByteOrder.BIG_ENDIAN);
      writeBuf.put((byte) equipAddress);
      // Data longer than 2 bytes uses 0x10 with register count, byte count and the full data; for
      // example, 4 bytes at sigId 0x0010, address 1 give 01 10 00 10 00 02 04 followed by the
      // data. Otherwise 0x06 sends only the first two data bytes, so getData must hold at least 2.
      if (signalInfo.getDataLength() > 2) {
        writeBuf.put((byte) 16); // write multiple register 0x10
        writeBuf.putShort((short) sigId);
        writeBuf.putShort((short) (signalInfo.getDataLength() / 2));
        writeBuf.put((byte) signalInfo.getDataLength());
        writeBuf.put(signalInfo.getData());
      } else {
        writeBuf.put((byte) 6); // write register 0x06
        writeBuf.putShort((short) sigId);
        writeBuf.put(signalInfo.getData(), 0, 2);
      }
      if (hasWriteFlag(signalInfo)) {
        hasWrite = true;
      }

      return Arrays.copyOf(writeBuf.array(), writeBuf.position());
    }

    void start(int address, final List<Signal> signalList, ListCallback resultDelegate) {
      index = 0;
      this.address = address;
      this.signals = signalList;
      this.callback = resultDelegate;
      // do the first call here, repeat calls are done from onFrame
      final byte[] cmd = buildWriteRequest(address, signalList.get(0));
      modbus.writeFrame(cmd, hasWrite);
      modbus.writeBlock(cmd, timeout, retryTimes, SingleWriteTask.this);
    }
  }

  /**
   * Sorts the signals by sigId, splits them into runs where each register starts right after the
   * previous one ends, and sends one 0x03 read per run.
   */
  private class ContiguousReadTask extends FrameHandler {

    private int address;
    private List<Signal> signals;
    private ListCallback callback;
    private final List<List<Signal>> groups = new ArrayList<>();
    private Boolean hasWrite = false;
    private int currentGroup = 0;

    ContiguousReadTask() {
      super(ModbusSignalDriver.this.handler);
    }

    @Override
    public void onFrame(int result, byte[] data) {
      List<Signal> groupSignals = groups.get(currentGroup);

      if (result == 0) {
        // If the length check fails, no signal in the group gets a result code or data from this
        // reply.
        if (checkFrame(data)) {
          final int payloadLength = data[2] & 0xFF;

          // reply may contain less or more data than expected
          int dataOffset = HEADER_LENGTH;
          for (int i = 0; i < groupSignals.size(); i++) {
            // Gives each signal its length in order and stops at the first one that does not fit.
            // For example, a 4-byte payload with lengths 2 and 4 fills the first; the second gets
            // code 0 but no data.
            if (dataOffset > payloadLength + HEADER_LENGTH) {
              break;
            }
            Signal signal = groupSignals.get(i);
            int length = signal.getDataLength();
            signal.setResultCode(result);
            if (dataOffset + length > HEADER_LENGTH + payloadLength) {
              break;
            }
            byte[] subData = Arrays.copyOfRange(data, dataOffset, dataOffset + length);
            signal.setData(subData);
            dataOffset += length;
          }
        }
      } else {
        // propagate the error to items in the group
        for (int i = 0; i < groupSignals.size(); i++) {
          Signal signal = groupSignals.get(i);
          signal.setResultCode(result);
        }
      }

      // The index is advanced before sendNextGroup, which reads groups.get(currentGroup).
      if (++currentGroup < groups.size()) {
        sendNextGroup();
      } else {
        // Delivers the caller's original, unsorted list; the Signal objects were updated in place.
        callback.post2(() -> deliverSignals2UI(callback, signals));
      }
    }

    /**
     * Starts at the first (lowest) sigId and reads the sum of word counts; for example, 0x10 with
     * length 4 and 0x12 with length 2 give start 0x10, count 3.
     */
    private byte[] buildRequest(int address, List<Signal> signalList) {
      ByteBuffer buf = ByteBuffer.allocate(1000);
      buf.order(ByteOrder.BIG_ENDIAN);
      buf.put((byte) address);
      buf.put((byte) 3); // read holding register 0x03

      int sigId = signalList.get(0).getSigId();
      int wordCount = 0;
      for (Signal sig : signalList) {
        wordCount += sig.getDataLength() / 2;
        if (hasWriteFlag(sig)) {
          hasWrite = true;
        }
      }

      buf.putShort((short) sigId);
      buf.putShort((short) wordCount);

      return Arrays.copyOf(buf.array(), buf.position());
    }

    void start(int address, final List<Signal> signalList, ListCallback resultDelegate) {
      this.address = address;
      this.callback = resultDelegate;
      this.signals = signalList;

      List<Signal> currentSignalGroup;
      ArrayList<Signal> sortedSignals = new ArrayList<>(signalList);
      sortedSignals.sort(Comparator.comparing(new SignalAddressKey()));
      currentSignalGroup = new ArrayList<>();
      currentSignalGroup.add(sortedSignals.get(0));
      for (int i = 1; i < sortedSignals.size(); i++) {
        int currentAddress = sortedSignals.get(i).getSigId();
        int prevAddress = sortedSignals.get(i - 1).getSigId();
        int prevLen = sortedSignals.get(i - 1).getDataLength() / 2;

        // A run continues only if this id equals the previous id plus its word count; for example,
        // 0x10 with length 4 (2 words) must be followed by 0x12.
        if (currentAddress != prevAddress + prevLen) {
          // discontinuation, store the previous group
          groups.add(currentSignalGroup);
          currentSignalGroup = new ArrayList<>();
        }
        currentSignalGroup.add(sortedSignals.get(i));
      }
      groups.add(currentSignalGroup);

      sendNextGroup();
    }

    private void sendNextGroup() {
      if (groups.size() == 0) {
        // nothing to read, return the signals as they are
        deliverSignals2UI(callback, signals);
        return;
      }

      // Reset per group so only that group's signals decide the flag.
      hasWrite = false;
      final byte[] cmd = buildRequest(address, groups.get(currentGroup));
      modbus.writeFrame(cmd, hasWrite);
      modbus.writeBlock(cmd, timeout, retryTimes, ContiguousReadTask.this);
    }
  }

  /**
   * Runs a quick read first, then re-reads one by one each signal whose data
   * ByteConverter.isAllZero accepts, and finally posts the original list to resultDelegate.
   */
  private class SignalGroupSender {

    private List<Signal> signals;

    void send(int address, final List<Signal> signalList, final ListCallback resultDelegate) {
      this.signals = signalList;
      // The intermediate callback runs on the same handler as the caller's delegate.
      ListCallback cb = new ListCallback(resultDelegate.getHandler()) {
        @Override
        public void onData(List<Signal> signalList) {
          // re-read the selected signals one by one, or finish when there are none
          if (!sendWritable(address, signalList, resultDelegate)) {
            finish(resultDelegate);
          }
        }
      };
      new QuickReadTask().start(address, signalList, cb);
    }

    private boolean sendWritable(int address, List<Signal> signalList,
        ListCallback resultDelegate) {
      List<Signal> actuallyWritable = new ArrayList<>();
      for (Signal sig : signalList) {
        byte[] currentValue = sig.getData();
        if (ByteConverter.isAllZero(currentValue)) {
          actuallyWritable.add(sig);
        }
      }

      // When no signal matches, returning false lets the caller finish at once.
      int size = actuallyWritable.size();
      if (size == 0) {
        return false;
      }

      new SingleReadTask().start(address, actuallyWritable,
          new ListCallback(resultDelegate.getHandler()) {
            @Override
            public void onData(List<Signal> signalList) {
              SignalGroupSender.this.finish(resultDelegate);
            }
          });
      return true;
    }

    private void finish(final ListCallback resultDelegate) {
      // Posts the list passed to send, not the one given to onData.
      Runnable finisher = ()->resultDelegate.onData(signals);
      resultDelegate.post2(finisher);
    }
  }

  /**
   * Reads all signals in one frame with function 0x41, sub code 0x33, a frame number and one entry
   * per signal.
   */
  private class QuickReadTask extends FrameHandler {

    private int address;
    private List<Signal> signals;
    private ListCallback callback;
    private int frameNumber;
    private boolean hasWrite = false;

    QuickReadTask() {
      super(ModbusSignalDriver.this.handler);
    }

    @Override
    public void onFrame(int result, byte[] data) {
      if (result != 0) {
        AppLogger.info(ModbusSignalDriver.TAG, "err code:" + result);
      }

      modbus.sendBlock(data, hasWrite);

      boolean needsFallback = false;
      // Byte 5 of the reply is its signal count; a mismatch forces the per-signal fallback.
      // Replies shorter than 6 bytes skip this check.
      if (data != null && data.length >= QUICK_READ_MIN_LENGTH) {
        int replySignalCount = data[5];
        if (replySignalCount != signals.size()) {
          AppLogger.error(TAG, "signal num not equal");
          needsFallback = true;
        }
      }

      // For codes 2 and 3 or a count mismatch, SingleReadTask takes over with the same callback
      // and delivers the result itself.
      if (result == 2 || result == 3 || needsFallback) {
        // fall back to reading each signal separately
        SingleReadTask delegate = new SingleReadTask();
        delegate.start(address, signals, callback);
        return;
      }

      // The first signal's data starts at offset 9, and each entry is its data plus 3 more bytes;
      // two 2-byte signals occupy 9..10 and 14..15.
      int dataOffset = 9; // HEADER_LENGTH + 6
      for (Signal sig : signals) {
        sig.setResultCode(result);
        // For any other nonzero code, each signal gets that code and no data.
        if (result != 0) {
          continue;
        }
        // The first signal that does not fit is marked with code 3 and the loop ends; later
        // signals get no code or data from this reply.
        if (dataOffset >= data.length || dataOffset + sig.getDataLength() > data.length) {
          AppLogger.info(TAG, "data len error:" + data.length);
          sig.setResultCode(3);
          break;
        }
        byte[] signalData = Arrays.copyOfRange(data, dataOffset, sig.getDataLength() + dataOffset);
        sig.setData(signalData);
        dataOffset += sig.getDataLength() + HEADER_LENGTH;
      }

      Runnable run = ()->{callback.onData(signals);};
      callback.post2(run);
    }

    private byte[] buildQuickReadRequest(int equipAddr, List<Signal> signalList) {
      // The capacity is 10 + 3 per signal, while the request uses 6 + 3 per signal.
      ByteBuffer buf = ByteBuffer.allocate(10 + signalList.size() * 3);
      buf.order(ByteOrder.BIG_ENDIAN);
      buf.put((byte) equipAddr);
      // quick read request: function 0x41, sub code 0x33
      buf.put((byte) 65);
      buf.put((byte) 51);

      // Frame number and count bytes plus 3 per signal; for example, 3 signals give 11, capped at
      // 255 for the one-byte field.
      int payloadLength = 2 + signalList.size() * 3;

      buf.put((byte) Math.min(255, payloadLength));
      frameNumber = frameSeq++ & 0xFF;
      buf.put((byte) frameNumber);
      buf.put((byte) signalList.size());
      for (Signal signal : signalList) {
        int sigId = signal.getSigId();
        int count = signal.getDataLength() / 2;
        buf.putShort((short) sigId);
        // The word count per signal is cut to one byte.
        buf.put((byte) count);
        if (hasWriteFlag(signal)) {
          hasWrite = true;
        }
      }

      return Arrays.copyOf(buf.array(), buf.position());
    }

    void start(int address, final List<Signal> signals, ListCallback resultDelegate) {
      this.address = address;
      this.signals = signals;
      this.callback = resultDelegate;

      final byte[] writeBuf = buildQuickReadRequest(address, signals);

      AppLogger.info(
          ModbusSignalDriver.TAG, "proc read reg quick frameNum:" + frameNumber + " Block:"
              + signals.size());
      modbus.writeFrame(writeBuf, hasWrite);
      modbus.writeBlock(writeBuf, timeout, retryTimes, QuickReadTask.this);
    }
  }
}

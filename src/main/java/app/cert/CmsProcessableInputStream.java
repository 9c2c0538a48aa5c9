package app.cert;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessable;

/**
 * 可处理的输入流实现类，用于将输入流内容写入到指定输出流，并支持只能读取一次的机制。
 * 实现了 CMS（加密消息语法）处理接口。
 */
public class CmsProcessableInputStream implements CMSProcessable {
    /**
     * Copy buffer size in bytes (30 KiB). It also bounds each read call.
     */
    public static final int BUFFER_SIZE = 30720;

    /**
     * Shared by getContent() and write(): calling either one consumes the instance and blocks the other.
     */
    public boolean consumed = false;

    public InputStream src;

    public long startIndex;

    public long endIndex;

    /**
     * 构造函数初始化输入流及其读取范围。
     * @param inputStream 待读取的数据源流。
     * @param start       开始读取位置(字节偏移量)。
     * @param end         结束读取位置(字节偏移量。)
     */
    public CmsProcessableInputStream(InputStream inputStream, long start, long end) {
        this.src = inputStream;
        this.startIndex = start;
        this.endIndex = end;
    }

    /**
     * 标记当前实例已被使用，防止重复读取。
     * @throws IllegalStateException 当尝试再次访问已使用的实例时抛出。
     */
    private synchronized void markUsed() {
        // Synchronized so two threads cannot both pass the check and use the same stream.
        if (this.consumed) {
            throw new IllegalStateException("CMSProcessableInputStreamImpl can only be used once");
        } else {
            this.consumed = true;
        }
    }

    /**
     * 获取底层原始输入流对象。
     * @return 内部维护的输入流引用。
     */
    @Override
    public Object getContent() {
        this.markUsed();
        return this.src;
    }

    /**
     * 将指定范围内的数据从输入流复制至给定的输出流中。
     * @param stream 输出流目标位置。
     * @throws IOException 如果发生I/O错误或传输长度不符合预期则抛出。
     * @throws CMSException 读取范围无效或跳过起始字节失败时由copyRange方法抛出。
     */
    @Override
    public void write(OutputStream stream) throws IOException, CMSException {
        this.markUsed();
        long len = this.copyRange(this.src, this.startIndex, this.endIndex, stream);
        // Both bounds are inclusive, so start 0 and end 99 expect exactly 100 bytes. A short read
        // or early end of stream ends here.
        if (len != this.endIndex - this.startIndex + 1L) {
            throw new IOException("CMSProcessableInputStreamImpl error, len = " + len);
        }
    }

    /**
     * 将输入流的一段区间内容复制到输出流中。该函数确保读取操作不会超出输入流可用字节范围，并处理跳过不必要的字节。
     *
     * @param input  源输入流
     * @param start  起始位置（包含），即从哪个索引开始取数据
     * @param end    结束位置（包含），即到哪个索引停止取数据
     * @param output 输出流，用来存储复制后的数据内容
     * @return long 实际成功写入output中的字节数
     * @throws IOException         当发生I/O错误时抛出异常
     * @throws CMSException 如果参数无效或者跳转过程中遇到问题也会抛出特定异常
     */
    public final long copyRange(InputStream input, long start, long end, OutputStream output) throws IOException, CMSException {
        long available = input.available();
        // Bounds are checked against available(). The end index must be at most available - 1, and
        // when available is 0 only end 0 passes.
        if (start <= end && start >= 0L && end <= ((available == 0L) ? 0L : available - 1L)) {
            byte[] buf = new byte[BUFFER_SIZE];
            long len = 0L;
            long write = end - start + 1L;
            // skip may move fewer bytes than asked. Any shortfall is rejected instead of copying
            // from the wrong offset.
            if (input.skip(start) != start) {
                throw new CMSException("src input stream skip startIndex length error");
            } else {
                // 如果剩余需要读取的字节数大于buf大小，则循环读取直到完成或到达文件末尾。
                while (write - len > BUFFER_SIZE) {
                    int readStep = input.read(buf, 0, BUFFER_SIZE);
                    if (readStep == -1) {
                        return len;
                    }
                    len += readStep;
                    // 将读取到的数据写入输出流中
                    output.write(buf, 0, readStep);
                }

                // 处理最后一部分不足一个完整缓冲区大小的数据
                int readStep = input.read(buf, 0, (int) (write - len));
                // 到达输入流末尾，直接返回已写入的总字节数
                if (readStep == -1) {
                    return len;
                } else {
                    // 将读取到的数据写入输出流中
                    output.write(buf, 0, readStep);
                    return len += readStep;
                }
            }
        } else {
            // 抛出异常表示给定的索引值不合法
            throw new CMSException("index of input stream invalid, pls check startIndex and endIndex");
        }
    }
}

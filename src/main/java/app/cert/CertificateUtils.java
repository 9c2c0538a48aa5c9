/*
 * Reads certificates and CRLs from files or byte arrays and turns them into JCA objects or Bouncy
 * Castle holders. loadCrlsAndCertificates dispatches on the input type to parseFile or parseBytes.
 * parseBytes walks a stream with readNextEntry, which tries a CRL first, falls back to a
 * certificate and drops self-issued certificates; convertToHolders then re-encodes the results as
 * holders. All parsing shares one lazily created X.509 CertificateFactory from the BC provider,
 * locked for each use. File reads pass the 2,000,000-byte check first, and the PEM helpers return
 * an empty array for "no PEM object", which readFileOrPem and decodePemOrRaw use to fall back to
 * raw bytes.
 */
package app.cert;

import com.velrotia.app.base.util.IOExceptionMessageUtils;
import format.ExceptionFormatter;

import org.bouncycastle.util.io.pem.PemObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.NoSuchProviderException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509CRLHolder;

/**
 * 证书操作工具类
 */
public final class CertificateUtils {
    public static final Logger LOGGER = Logger.getLogger(CertUtils.class.getName());

    public static final String CLOSE_ERROR_MESSAGE = "Close byte array failed.";

    /**
     * 解析X.509格式的证书实例使用的构建工厂类型
     */
    public static final String X509_TYPE = "X.509";

    /**
     * Upper bound in bytes for existing files in checkFileSize and for data in decodePem:
     * 2,000,000 bytes pass, 2,000,001 fail.
     */
    public static final long MAX_FILE_SIZE = 2000000L;

    /**
     * JCA provider name of Bouncy Castle; if that provider is not registered,
     * getCertificateFactory throws NoSuchProviderException.
     */
    public static final String PROVIDER_NAME = "BC";

    /**
     * Created on first use by getCertificateFactory and shared by all parse calls afterwards.
     */
    public static CertificateFactory certificateFactory = null;

    /**
     * 从文件名或字节数组加载CRL和证书
     * @param path           文件名字符串或承载数据的字节数组
     *                       文件大小不得超过2000000字节
     * @param crlList        CRL列表
     * @param certificateList 证书列表
     * @param <T>            文件名或证书原始数据，为字符串类型或字节数组类型
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotated exception
     */
    public static <T> void loadCrlsAndCertificates(T path, List<X509CRL> crlList, List<X509Certificate> certificateList)
            throws GeneralSecurityException, AnnotatedException {
        // A null argument matches neither branch and ends in the unsupported-type exception.
        if (path instanceof String) {
            String base = (String) path;
            parseFile(base, crlList, certificateList);
        } else if (path instanceof byte[]) {
            byte[] certByteArray = (byte[]) path;
            parseBytes(certByteArray, crlList, certificateList);
        } else {
            LOGGER.log(Level.WARNING, "The type of Param hwCrl is unsupported.");
            throw new AnnotatedException("The type of Param hwCrl is unsupported.");
        }
    }

    /**
     * 证书格式转换
     *
     * @param path               原始证书数据
     * @param certificateHolders 存储转换后的CertificateHolder结果
     * @param crlList            存储转换后的CrlHolder结果
     * @param <T>                证书原始数据
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotated exception
     * @see org.bouncycastle.cert.X509CertificateHolder
     * @see CertificateUtils#loadCrlsAndCertificates(Object, List, List)
     */
    public static <T> void convertToHolders(T path, List<X509CRLHolder> crlList, List<X509CertificateHolder> certificateHolders)
            throws GeneralSecurityException, AnnotatedException {
        // Despite its name this list receives the parsed CRLs; CRLs are converted before
        // certificates, each holder built from the object's DER encoding.
        List<X509CRL> certificateList = new ArrayList<>();
        List<X509Certificate> x509Certificates = new ArrayList<>();
        loadCrlsAndCertificates(path, certificateList, x509Certificates);
        try {
            for (X509CRL crl : certificateList) {
                crlList.add(new X509CRLHolder(crl.getEncoded()));
            }
            for (X509Certificate certificate : x509Certificates) {
                certificateHolders.add(new X509CertificateHolder(certificate.getEncoded()));
            }
        } catch (IOException e) {
            // An IOException from either holder constructor stops the conversion; holders added
            // before it stay in the caller's lists.
            throw new AnnotatedException(IOExceptionMessageUtils.appendMessage(e,
                    new StringBuilder("X509*** to X509***Holder failed. exception message: ")));
        }
    }

    /**
     * 解析X509CRL
     *
     * @param inputStream 包含X509CRL信息的字节流
     * @return X509CRL
     * @throws NoSuchProviderException no such provider exception
     * @throws AnnotatedException      annotated exception
     * @throws CRLException            CRL exception
     * @throws CertificateException    certificate exception
     */
    public static X509CRL parseCrl(InputStream inputStream)
            throws NoSuchProviderException, AnnotatedException, CRLException, CertificateException {
        CertificateFactory certificateFactory = getCertificateFactory();
        CRL crl;
        // Locks the shared factory so concurrent callers never use it at the same time.
        synchronized (certificateFactory) {
            crl = certificateFactory.generateCRL(inputStream);
        }
        if (!(crl instanceof X509CRL)) {
            throw new AnnotatedException("get X509CRL failed!");
        }
        return (X509CRL) crl;
    }

    /**
     * 解析X509Certificate
     *
     * @param inputStream 包含X509Certificate信息的字节流
     * @return X509Certificate
     * @throws CertificateException    certificate exception
     * @throws NoSuchProviderException no such provider exception
     * @throws AnnotatedException      annotated exception
     */
    public static X509Certificate parseCertificate(InputStream inputStream)
            throws CertificateException, NoSuchProviderException, AnnotatedException {
        CertificateFactory certificateFactory = getCertificateFactory();
        Certificate certificate;
        synchronized (certificateFactory) {
            certificate = certificateFactory.generateCertificate(inputStream);
        }
        if (!(certificate instanceof X509Certificate)) {
            throw new AnnotatedException("get X509Certificate failed!");
        }
        return (X509Certificate) certificate;
    }

    /**
     * Class-level synchronization means the factory is created once; if creation throws, the field
     * stays null and the next call tries again.
     */
    public static synchronized CertificateFactory getCertificateFactory() throws CertificateException, NoSuchProviderException {
        if (certificateFactory == null) {
            certificateFactory = CertificateFactory.getInstance(X509_TYPE, PROVIDER_NAME);
        }
        return certificateFactory;
    }

    /**
     * 传入二进制解析数据，提取CRL和证书信息并保存在传入的集合中
     * @param inputStream   证书二进制字节流
     * @param byteCount     输入流的字节数
     * @param crlList       电子证书吊销列表
     * @param x509Certificates    证书列表
     * @return 输入流剩余可读字节数
     * @throws CertificateException    certificate exception
     * @throws AnnotatedException      annotated exception
     * @throws IOException             IO exception
     * @throws NoSuchProviderException no such provider exception
     */
    public static int readNextEntry(InputStream inputStream, int byteCount,
                                     List<X509CRL> crlList, List<X509Certificate> x509Certificates)
            throws CertificateException, AnnotatedException, IOException, NoSuchProviderException {
        try {
            // Records the position so reset can rewind after a failed CRL attempt;
            // ByteArrayInputStream, as used by parseBytes, ignores the read limit passed here.
            inputStream.mark(byteCount);
            X509CRL crl = parseCrl(inputStream);
            crlList.add(crl);
        } catch (CRLException e) {
            // 当字节流不是CRL时，可以通过reset方法重置解析进度
            inputStream.reset();
            // If the bytes are not a certificate either, the CertificateException propagates and
            // ends the whole parse.
            X509Certificate x509Certificate = parseCertificate(inputStream);
            // 若为自签名证书，则校验时不需要参与CRL校验
            if (!CertUtils.isSelfIssued(x509Certificate)) {
                x509Certificates.add(x509Certificate);
            } else {
                LOGGER.log(Level.WARNING, "CRL has a selfissued certificate. It don't participate in CRL verification.");
            }
        }
        // The remaining byte count drives the loop in parseBytes; zero stops it.
        return inputStream.available();
    }

    /**
     * 执行转换动作
     * @param byteArray 证书二进制字节数组
     * @param certificateList CRL列表
     * @param x509Certificates 证书列表
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotated exception
     */
    public static void parseBytes(byte[] byteArray, List<X509CRL> certificateList, List<X509Certificate> x509Certificates)
            throws GeneralSecurityException, AnnotatedException {
        // Null input adds nothing; an empty array gives available() of zero, so the loop never
        // runs.
        if (byteArray == null) {
            return;
        }
        int byteCount = byteArray.length;
        try (InputStream inputStream = new ByteArrayInputStream(byteArray)) {
            int currentAvailable = inputStream.available();
            while (currentAvailable != 0) {
                currentAvailable = readNextEntry(inputStream, byteCount, certificateList, x509Certificates);
            }
        } catch (IOException e) {
            // An IOException is only logged, not rethrown, and entries parsed before it remain in
            // the lists; security exceptions pass through to the caller.
            LOGGER.log(Level.WARNING, CLOSE_ERROR_MESSAGE);
        }
    }

    /**
     * 读取文件内容
     * @param file            文件路径
     * @param certificateList CRL列表
     * @param x509Certificates 证书列表
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotated exception
     */
    public static void parseFile(String file, List<X509CRL> certificateList, List<X509Certificate> x509Certificates)
            throws GeneralSecurityException, AnnotatedException {
        // The size check and the full read both happen in readFileBytes.
        byte[] certificateBytes = CertificateUtils.readFileBytes(file);
        parseBytes(certificateBytes, certificateList, x509Certificates);
    }

    /**
     * 根据证书数据转换为证书对象
     *
     * @param certificateBytes 二进制证书数据
     * @return X509Certificate实例
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotated exception
     */
    public static X509Certificate parseCertificateBytes(byte[] certificateBytes)
            throws GeneralSecurityException, AnnotatedException {
        // Null data, or an IOException that is only logged, ends in the "Certificate data is
        // empty." exception.
        if (certificateBytes != null) {
            try (InputStream inputStream = new ByteArrayInputStream(certificateBytes)){
                return parseCertificate(inputStream);
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, CLOSE_ERROR_MESSAGE);
            }
        }
        throw new AnnotatedException("Certificate data is empty.");
    }

    /**
     * 加载证书文件
     *
     * @param path 证书文件路径
     * @return 证书对象
     * @throws CertificateException certificate exception
     * @throws AnnotatedException   annotated exception
     */
    public static X509CertificateHolder loadCertificateFile(String path) throws CertificateException, AnnotatedException {
        File file = new File(path);
        // The size check passes for a missing path; opening the file then fails and is wrapped as
        // AnnotatedException below.
        checkFileSize(path);

        try (InputStream inputStream = Files.newInputStream(Paths.get(file.getPath()))) {
            // Only the first certificate in the file is read; a CertificateException from parsing
            // propagates unwrapped.
            X509Certificate certificate = parseCertificate(inputStream);
            return new X509CertificateHolder(certificate.getEncoded());
        } catch (IOException | NoSuchProviderException e) {
            throw new AnnotatedException(ExceptionFormatter.appendMessage(e,
                    new StringBuilder("read cert file failed. exception message: ")));
        }
    }

    /**
     * 从文件路径读取PEM格式的字节数组
     * @param path 文件路径
     * @return PEM格式的字节数组
     * @throws AnnotatedException annotated exception
     */
    public static byte[] readPemBytes(String path) throws AnnotatedException {
        // Returns the content of the first PEM object only; a file without one, or any
        // IOException, gives an empty array, which readFileOrPem treats as "not PEM".
        checkFileSize(path);
        try (InputStream inputStream = Files.newInputStream(Paths.get(path));
                InputStreamReader inputStreamReader =
                        new InputStreamReader(inputStream, Charset.defaultCharset());
                org.bouncycastle.util.io.pem.PemReader pemReader = new org.bouncycastle.util.io.pem.PemReader(inputStreamReader)) {
            PemObject pemObject = pemReader.readPemObject();
            if (pemObject == null) {
                return new byte[0];
            }
            return pemObject.getContent();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, CLOSE_ERROR_MESSAGE);
        }
        return new byte[0];
    }

    /**
     * PEM解码工具方法
     * @param sigData 原始签名数据
     * @return 解码后的数据
     * @throws AnnotatedException 注释异常
     */
    public static byte[] decodePem(byte[] sigData) throws AnnotatedException {
        // The limit applies to the array length, so 2,000,001 bytes throw while 2,000,000 are
        // parsed.
        if (sigData == null || sigData.length > MAX_FILE_SIZE) {
            throw new AnnotatedException("The sig data size exceeds the upper limit.");
        }

        // 创建一个输入流，用于读取PEM编码的数据
        try (ByteArrayInputStream inputStream = new ByteArrayInputStream(sigData);
                org.bouncycastle.util.io.pem.PemReader pemReader = new org.bouncycastle.util.io.pem.PemReader(new InputStreamReader(inputStream,
                        Charset.defaultCharset()))) {
            PemObject pemObject = pemReader.readPemObject();
            if (pemObject != null) {
                // 解码数据
                return pemObject.getContent();
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, CLOSE_ERROR_MESSAGE);
        }
        // Input without a PEM object, or an IOException while reading, yields an empty array.
        return new byte[0];
    }

    /**
     * 解析PEM解码数据，如果解码后的数据为空，则返回原始数据
     * @param fileBytes 原始文件数据
     * @return 解码后的数据或原始数据
     * @throws AnnotatedException 注释异常
     */
    public static byte[] decodePemOrRaw(byte[] fileBytes) throws AnnotatedException {
        // Input with no PEM object, such as DER, comes back as the same array; empty input also
        // returns itself.
        byte[] decodedData = decodePem(fileBytes);
        if (decodedData.length != 0) {
            return decodedData;
        }
        return fileBytes;
    }

    /**
     * 读取文件字节，尝试将文件作为PEM格式读取。如果PEM解析失败（返回空字节数组），则回退到普通文件读取
     * @param path 文件路径
     * @return 文件字节内容（PEM格式或普通文件）
     * @throws AnnotatedException 注释异常
     */
    public static byte[] readFileOrPem(String path) throws AnnotatedException {
        // A PEM file yields its decoded content; otherwise the raw bytes are read in a second pass
        // with its own size check.
        byte[] fileBytes = readPemBytes(path);
        if (fileBytes.length == 0) {
            return readFileBytes(path);
        }
        return fileBytes;
    }

    /**
     * 加载文件字节
     *
     * @param path 文件路径
     * @return 文件字节
     * @throws AnnotatedException annotated exception
     */
    public static byte[] readFileBytes(String path) throws AnnotatedException {
        File file = new File(path);
        checkFileSize(path);
        try (InputStream inputStream = Files.newInputStream(Paths.get(file.getPath()))) {
            long length = file.length();
            byte[] fileBytes = new byte[(int) length];
            // A single read must fill the whole array, or "Read file error." is thrown; an empty
            // file reads 0 bytes into a zero-length array and returns it.
            long read = inputStream.read(fileBytes);
            if (read != length) {
                throw new AnnotatedException("Read file error.");
            }
            return fileBytes;
        } catch (IOException e) {
            // Open and read failures, including a missing file, are wrapped with a fixed message
            // prefix.
            throw new AnnotatedException(IOExceptionMessageUtils.appendMessage(e,
                    new StringBuilder("Read file error. exception message: ")));
        }
    }

    /**
     * 文件大小检查
     * @param filePath 文件路径
     * @throws AnnotatedException annotated exception
     */
    public static void checkFileSize(String filePath) throws AnnotatedException {
        File file = new File(filePath);
        // A missing path passes unchecked, leaving the error to whatever opens it next.
        if (file.exists()) {
            if (file.length() > MAX_FILE_SIZE) {
                throw new AnnotatedException("The file size exceeds the upper limit.");
            }
        }
    }
}

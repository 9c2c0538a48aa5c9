/*
 * Reads the XML file at mFilePath with an Android pull parser and flattens it into a list of
 * BaseMessage entries. parseFirmwareList steps through the parser events and, for each one, builds
 * a FirmwareXmlHandler from the list, the current file and the current release; it then reads
 * those three values back for the next event. A Release start tag adds an AckMessage, a File
 * element fills a ProtocolMessage that is added when the element closes, and the relationship tags
 * fill a static ListMessage that is added when its list closes. Parse errors are logged and the
 * entries collected up to that point are returned.
 */
package app.firmware;

import android.util.Xml;

import app.firmware.entity.AckMessage;
import app.firmware.entity.BaseMessage;
import app.firmware.entity.ListMessage;
import app.firmware.entity.ProtocolMessage;
import app.log.AppLogger;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 固件解析类
 *
 */
public class FirmwareParser {
    public static final String LOG_TAG = getLogTag();

    /**
     * One shared instance; getInstance creates it on the first call and returns it afterwards.
     */
    public static FirmwareParser mInstance;

    public String mFilePath;

    public static final String ENCODING_UTF8 = "utf-8";

    public static final String TAG_RELEASE = "Release";

    public static final String TAG_FILE = "File";

    public static final String TAG_VERSION = "Version";

    public static final String VALUE_WHOLE_VERSION = "WHOLE_VERSION";

    public static final String VALUE_PATCH_VERSION = "PATCH_VERSION";

    public static final String TAG_PRODUCT = "Product";

    public static final String TAG_EQUIP_CHRT_CODE = "EquipChrtCode";

    public static final String TAG_RELEASE_TYPE = "ReleaseType";

    public static final String TAG_PATCH_VERSION = "PatchVersion";

    public static final String TAG_IS_DIFF_TYPE = "IsDiffType";

    public static final String VALUE_TRUE = "TRUE";

    public static final String TAG_TYPE_NAME = "TypeName";

    public static final String TAG_TYPE_CODE = "TypeCode";

    public static final String TAG_FILE_PATH = "FilePath";

    public static final String TAG_CRC_VALUE = "CRCValue";

    public static final String TAG_FILE_LENGTH = "FileLength";

    public static final String TAG_TYPE_DESCRIPTION = "TypeDescription";

    public static final String TAG_MANUFACTURER = "Manufacturer";

    public static final String TAG_EQUIPMENT_TYPE = "EquipmentType";

    public static final String TAG_SOFTWARE_VERSION = "SoftwareVersion";

    public static final String TAG_SUPPORT_RELATIONSHIP_LIST = "support-relationship-list";

    public static final String TAG_MIN_FOUNDATION_FIRMWARE = "min-foundation-firmware";

    public static final String TAG_WHITE_FOUNDATION_FIRMWARE_LIST = "white-foundation-firmware-list";

    public static final String TAG_WHITE_FOUNDATION_FIRMWARE = "white-foundation-firmware";

    public static final String TAG_BLACK_FOUNDATION_FIRMWARE_LIST = "black-foundation-firmware-list";

    public static final String TAG_BLACK_FOUNDATION_FIRMWARE = "black-foundation-firmware";

    public FirmwareParser(String path) {
        mFilePath = path;
    }

    /**
     * 获取日志标签
     *
     * @return String
     */
    public static String getLogTag() {
        return "";
    }

    /**
     * 获取实例
     *
     * @param path 路径
     * @return 实例
     */
    public static FirmwareParser getInstance(String path) {
        // Locking on the class object means concurrent first calls create only one parser. Later
        // calls ignore their path and return the instance bound to the first path.
        synchronized (FirmwareParser.class) {
            if (mInstance == null) {
                mInstance = new FirmwareParser(path);
            }
            return mInstance;
        }
    }

    /**
     * 解析固件列表
     *
     * @return 解析后的列表
     */
    public List<BaseMessage> parseFirmwareList() {
        FileInputStream xmlFile = null;
        XmlPullParser parser = null;
        // These initial objects are used until a File or Release start tag replaces them, so the
        // handler has something to write into from the start.
        List<BaseMessage> cmdList = new ArrayList<>();
        ProtocolMessage currentFile = new ProtocolMessage();
        AckMessage currentRelease = new AckMessage();

        try {
            xmlFile = new FileInputStream(mFilePath);
            parser = Xml.newPullParser();
            // The stream is decoded as UTF-8.
            parser.setInput(xmlFile, ENCODING_UTF8);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // A new handler is created for every event. State passes between events only
                // through the three values read back below and through the static relationship
                // field.
                FirmwareXmlHandler xmlHandler = new FirmwareXmlHandler(cmdList, currentFile, currentRelease,
                        parser, eventType).handle();
                cmdList = xmlHandler.getFiles();
                currentFile = xmlHandler.getCurrentFile();
                currentRelease = xmlHandler.getCurrentRelease();
                // next() moves to the following event; the loop ends at END_DOCUMENT.
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException | NumberFormatException exception) {
            AppLogger.error(LOG_TAG, "getUpgradeXml", exception);
        } finally {
            // The stream is always closed in finally. The parser is closed only when its
            // implementation is Closeable.
            if (xmlFile != null) {
                try {
                    xmlFile.close();
                } catch (IOException exception) {
                    AppLogger.error(LOG_TAG, "getUpgradeXml", exception);
                }
            }
            if (parser instanceof Closeable) {
                try {
                    ((Closeable) parser).close();
                } catch (IOException exception) {
                    AppLogger.error(LOG_TAG, "getUpgradeXml", exception);
                }
            }
        }
        // On error this is whatever was collected before the exception, possibly an empty list.
        return cmdList;
    }

    /**
     * 解析xml相关Handler
     */
    public static class FirmwareXmlHandler {
        public XmlPullParser parser;
        public List<BaseMessage> files;
        public ProtocolMessage currentFile;
        public AckMessage currentRelease;
        public int eventType;
        /**
         * Static, so it outlives each per-event handler and carries the relationship list from its
         * opening tag to its closing tag. It is shared by all parses.
         */
        public static ListMessage relationship;

        /**
         * 构造方法初始化相关参数
         *
         * @param files          已解析的消息列表
         * @param currentFile    当前文件
         * @param currentRelease 当前发布信息
         * @param parser         xml解析器
         * @param eventType      当前事件类型
         */
        public FirmwareXmlHandler(List<BaseMessage> files, ProtocolMessage currentFile,
                AckMessage currentRelease, XmlPullParser parser, int eventType) {
            this.files = files;
            this.currentFile = currentFile;
            this.currentRelease = currentRelease;
            this.parser = parser;
            this.eventType = eventType;
        }

        /**
         * 处理方法
         *
         * @return FirmwareXmlHandler
         * @throws XmlPullParserException 异常
         * @throws IOException            异常
         */
        public FirmwareXmlHandler handle() throws XmlPullParserException, IOException {
            // Only start tags, end tags and the start of the document are acted on; text and other
            // events pass through unchanged.
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    parseFileElement();
                    break;
                case XmlPullParser.END_TAG:
                    onEndTag();
                    break;
                case XmlPullParser.START_DOCUMENT:
                    // The start of the document replaces the list passed in with a new empty one.
                    files = new ArrayList<>();
                    break;
                default:
                    break;
            }
            return this;
        }

        public final String getAttributeName(int i) {
            return parser.getAttributeName(i);
        }

        public final String getAttributeValue(int i) {
            return parser.getAttributeValue(i);
        }

        public final String getTagName() {
            return parser.getName();
        }

        /**
         * The argument is the receiver of equals, so a null element name gives false.
         */
        public final boolean isTag(String name) {
            return name.equals(parser.getName());
        }

        public final boolean isAttribute(String name, int index) {
            return name.equals(parser.getAttributeName(index));
        }

        /**
         * Maps File child tags onto ProtocolMessage setters: TypeCode goes to the software
         * version, EquipmentType is parsed into the sequence, Manufacturer goes to the product
         * code, FilePath to the signature, SoftwareVersion to the payload, CRCValue to the hash
         * value and FileLength is parsed into the offset. Any unmatched tag goes to
         * parseRelationship.
         */
        public final void parseFileElement() throws XmlPullParserException, IOException {
            if (isTag(TAG_RELEASE)) {
                parseRelease();
            } else if (isTag(TAG_FILE)) {
                // Starts a new entry; the child tags that follow fill it until </File> adds it in
                // onEndTag.
                currentFile = new ProtocolMessage();
            } else if (isTag(TAG_TYPE_NAME)) {
                // nextText reads the element's text and leaves the parser on its end tag. The
                // loop's next() then steps past that end tag, so onEndTag never sees these child
                // tags.
                String name = parser.nextText();
                currentFile.setFileName(name);
            } else if (isTag(TAG_TYPE_CODE)) {
                String version = parser.nextText();
                currentFile.setSoftwareVersion(version);
            } else if (isTag(TAG_EQUIPMENT_TYPE)) {
                String sequence = parser.nextText();
                // Non-numeric text throws NumberFormatException, which parseFirmwareList catches,
                // ending the parse.
                int sequenceToInt = Integer.parseInt(sequence);
                currentFile.setSequence(sequenceToInt);
            } else if (isTag(TAG_MANUFACTURER)) {
                String productCode = parser.nextText();
                currentFile.setProductCode(productCode);
            } else if (isTag(TAG_FILE_PATH)) {
                String signature = parser.nextText();
                currentFile.setSignature(signature);
            } else if (isTag(TAG_SOFTWARE_VERSION)) {
                String signature = parser.nextText();
                currentFile.setPayload(signature);
            } else if (isTag(TAG_CRC_VALUE)) {
                String crc32Value = parser.nextText();
                currentFile.setHashValue(crc32Value);
            } else if (isTag(TAG_FILE_LENGTH)) {
                String offSet = parser.nextText();
                int offSetToint = Integer.parseInt(offSet);
                currentFile.setOffset(offSetToint);
            } else if (isTag(TAG_TYPE_DESCRIPTION)) {
                String description = parser.nextText();
                currentFile.setDescription(description);
            } else {
                parseRelationship();
            }
        }

        /**
         * Builds a fresh AckMessage from the Release tag's attributes and adds it to the list at
         * once, so it comes before the files it contains.
         */
        public final void parseRelease() throws IOException, XmlPullParserException {
            currentRelease = new AckMessage();
            // setResultCode is called only when a ReleaseType attribute is present. With one,
            // "PATCH_VERSION" gives 225 and any other value gives 224.
            int resultCode = 224;
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                if (isAttribute(TAG_EQUIP_CHRT_CODE, i)) {
                    currentRelease.setDeviceName(parser.getAttributeValue(i));
                }
                if (isAttribute(TAG_PRODUCT, i)) {
                    currentRelease.setDeviceId(parser.getAttributeValue(i));
                }
                if (isAttribute(TAG_RELEASE_TYPE, i)) {
                    String releaseType = parser.getAttributeValue(i);
                    if (VALUE_WHOLE_VERSION.equals(releaseType)) {
                        resultCode = 224;
                    } else if (VALUE_PATCH_VERSION.equals(releaseType)) {
                        resultCode = 225;
                    }
                    currentRelease.setResultCode(resultCode);
                }
                if (isAttribute(TAG_VERSION, i)) {
                    currentRelease.setPrimaryText(parser.getAttributeValue(i));
                }

                if (isAttribute(TAG_PATCH_VERSION, i)) {
                    currentRelease.setSecondaryText(parser.getAttributeValue(i));
                }

                if (isAttribute(TAG_IS_DIFF_TYPE, i)) {
                    // Only the exact, case-sensitive text "TRUE" counts as true.
                    boolean acknowledged = VALUE_TRUE.equals(parser.getAttributeValue(i));
                    currentRelease.setAcknowledged(acknowledged);
                }
            }
            files.add(currentRelease);
        }

        /**
         * The item cases write into lists created by the list cases, so support-relationship-list
         * must open first, and each white or black list tag must come before its items.
         */
        public final void parseRelationship() throws XmlPullParserException, IOException {
            switch (parser.getName()) {
                case TAG_SUPPORT_RELATIONSHIP_LIST:
                    relationship = new ListMessage();
                    break;
                case TAG_WHITE_FOUNDATION_FIRMWARE_LIST:
                    relationship.setItems(new ArrayList<>());
                    break;
                case TAG_BLACK_FOUNDATION_FIRMWARE_LIST:
                    relationship.setExtraItems(new ArrayList<>());
                    break;
                case TAG_MIN_FOUNDATION_FIRMWARE:
                    String minFirmware = parser.nextText();
                    relationship.setTitle(minFirmware);
                    break;
                case TAG_WHITE_FOUNDATION_FIRMWARE:
                    String whiteFirmware = parser.nextText();
                    relationship.getItems().add(whiteFirmware);
                    break;
                case TAG_BLACK_FOUNDATION_FIRMWARE:
                    String blackFirmware = parser.nextText();
                    relationship.getExtraItems().add(blackFirmware);
                    break;
                default:
                    AppLogger.info(getLogTag(), parser.getName() + "not found parse");
                    break;
            }
        }

        /**
         * Runs only for end tags that nextText has not already consumed, such as File, Release and
         * the relationship list.
         */
        public final void onEndTag() {
            if (isTag(TAG_FILE)) {
                // The finished file is added, and currentFile is cleared until the next File start
                // tag.
                files.add(currentFile);
                currentFile = null;
            } else if (isTag(TAG_SUPPORT_RELATIONSHIP_LIST)) {
                // The relationship object built since its opening tag is added once, when its list
                // closes.
                files.add(relationship);
            } else if (isTag(TAG_RELEASE)) {
                // When Release closes, each AckMessage in the list gets errorCode set to the list
                // size minus one; for example [Ack, File, File] gives 2.
                AckMessage headAck = null;
                for (BaseMessage obj : files) {
                    if (obj instanceof AckMessage) {
                        headAck = (AckMessage) obj;
                        headAck.setErrorCode(files.size() - 1);
                    } else if (obj instanceof ProtocolMessage) {
                        ProtocolMessage cmd = (ProtocolMessage) obj;
                        // Each ProtocolMessage after an AckMessage overwrites that AckMessage's
                        // sequence with currentRelease's sequence plus the file's offset. The
                        // value that remains therefore comes from the last file in the list.
                        if (headAck != null) {
                            int startPos = currentRelease.getSequence();
                            headAck.setSequence(startPos + cmd.getOffset());
                        }
                    }
                }
            }
        }

        /**
         * Read back by parseFirmwareList after each event so the next handler continues the same
         * file.
         */
        public ProtocolMessage getCurrentFile() {
            return currentFile;
        }

        /**
         * 获取文件列表
         *
         * @return 文件列表
         */
        public List<BaseMessage> getFiles() {
            return files;
        }

        /**
         * Read back after each event so a later Release end tag uses the same release.
         */
        public AckMessage getCurrentRelease() {
            return currentRelease;
        }
    }
}

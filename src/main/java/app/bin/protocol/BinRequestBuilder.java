/*
 * Turns one annotated method into a factory for Request objects and a parser for their Response.
 * The constructor reads the method's annotations once. Method annotations pick the command code,
 * header fields, timeout, response command and parser classes; parameter annotations then build
 * one codec per parameter and locate the handle-id argument. Each buildRequest call encodes the
 * arguments against that cached state: header integers followed by parameters form the body, the
 * handle id travels separately, and the response command falls back to the request command.
 * parseResponse hands replies to the chosen response parser.
 */
package app.bin.protocol;

import app.log.AppLogger;
import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求构建类
 *
 */
@SuppressWarnings("unchecked")
public class BinRequestBuilder {
    private static final String TAG = "AnnotationParser";

    /**
     * Shared by every builder and read at each buildRequest, so a change affects requests built
     * afterwards, including those from existing builders.
     */
    private static long defaultOutTime = 30000L;

    /**
     * 参数解析处理器列表
     */
    protected final List<BaseCodec> paramHandlers = new ArrayList<>();

    private final Type[] parameterTypes;

    private final Annotation[][] parameterAnnotations;

    private final Annotation[] methodAnnotations;

    private final BinType binType;

    /**
     * Filled by addAnnotation in method-annotation order and encoded ahead of the parameters in
     * every request body.
     */
    private List<BinHeaderField> headerFields;

    private BinOutTime outTimeAnnotation;

    private BinCmdId responseCmdAnnotation;

    private BinCommand methodCmdAnnotation;

    private BinRequest requestAnnotation;

    private boolean asynchronous;

    /**
     * 参数框解析器
     */
    private ParamsParser<Object[]> paramsParser = new ListParamsParser();

    /**
     * 返回的解析器
     */
    private ResponseParser<?> responseParser = new RawResponseParser();

    /**
     * 句柄id所在的下标，无则为-1
     */
    private int handleIdIndex = -1;

    /**
     * 构造函数
     *
     * @param method  带注解的方法
     * @param binType 构造请求的类型
     */
    public BinRequestBuilder(Method method, BinType binType) {
        this.binType = binType;
        this.methodAnnotations = method.getAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();
        this.parameterAnnotations = method.getParameterAnnotations();

        // Method annotations must be parsed first, because parameter parsing chooses its codec
        // style from the paramsParser class set there.
        parseMethodAnnotations();
        parseParameterAnnotations();
    }

    public static void setDefaultOutTime(long outTime) {
        // Negative values are ignored and leave the previous default in place; zero is accepted.
        if (outTime < 0) {
            return;
        }

        BinRequestBuilder.defaultOutTime = outTime;
    }

    /**
     * 构建请求
     *
     * @param args 方法参数数组
     * @return 请求
     */
    public Request buildRequest(Object[] args) {
        byte[] parameter = buildParamBytes(args);
        byte[] hEntityId = buildHandleIdBytes(args);
        // Without a BinCmdId annotation, the expected response command equals the request's own
        // type bytes.
        byte[] responseCmd = buildResponseCmdBytes();
        byte[] type = buildTypeBytes();

        Request request = new Request(type, hEntityId, parameter);

        request.setOutTime(getOutTime());
        request.setResponseCmdId(responseCmd);
        request.setAsynchronous(asynchronous);

        return request;
    }

    private byte[] buildTypeBytes() {
        // Precondition: a BIN3 method must carry BinCommand and any other method must carry
        // BinRequest; otherwise dereferencing the missing annotation throws NullPointerException.
        if (binType == BinType.BIN3) {
            return CodecFactory.createForElement(Integer.class, methodCmdAnnotation).encode(
                    methodCmdAnnotation.type().value);
        } else {
            return CodecFactory.createForElement(Integer.class, requestAnnotation).encode(
                    requestAnnotation.type().value);
        }
    }

    private byte[] buildHandleIdBytes(Object[] args) {
        byte[] handleId;

        // Encodes the handle-id argument with the codec at the same index. With no handle-id
        // parameter (-1), too few arguments, or no codec at that index, the request carries an
        // empty handle id.
        if (handleIdIndex >= 0 && args.length > handleIdIndex && paramHandlers.size() > handleIdIndex) {
            handleId = paramHandlers.get(handleIdIndex).encode(args[handleIdIndex]);
        } else {
            handleId = new byte[0];
        }
        return handleId;
    }

    private long getOutTime() {
        // An annotation on the method wins over the shared default, and the annotation itself
        // defaults to 30000 ms.
        return outTimeAnnotation == null ? defaultOutTime : outTimeAnnotation.value();
    }

    private byte[] buildParamBytes(Object[] args) {
        ByteBuf byteBuf = new ByteBuf();

        // Header values come first, each an Integer encoded with its declared BinLength, before
        // any argument bytes.
        if (headerFields != null && !headerFields.isEmpty()) {
            for (BinHeaderField headerField : headerFields) {
                byteBuf.appendBytes(CodecFactory.createByType(Integer.class, headerField.len(), false)
                        .encode(headerField.value()));
            }
        }

        // The built-in parsers are reconfigured on every call with this builder's codecs and
        // handle index, so the handle-id argument is left out of the body.
        if (paramsParser instanceof ListParamsParser) {
            ((ListParamsParser) paramsParser).configure(paramHandlers, handleIdIndex);
            byteBuf.appendBytes(((ListParamsParser) paramsParser).getParamsToByte(args));
        } else if (paramsParser instanceof ArrayParamsParser) {
            ((ArrayParamsParser) paramsParser).configure(paramHandlers, handleIdIndex);
            byteBuf.appendBytes(((ArrayParamsParser) paramsParser).getParamsToByte(args));
        } else {
            // A custom parser receives the raw arguments. paramHandlers stays empty for it,
            // because codecs are built only for the two built-in parser types.
            byteBuf.appendBytes(paramsParser.getParamsToByte(args));
        }

        return byteBuf.getBuffer();
    }

    private byte[] buildResponseCmdBytes() {
        if (responseCmdAnnotation == null) {
            return buildTypeBytes();
        } else {
            return CodecFactory.createForElement(Integer.class, responseCmdAnnotation).encode(
                    responseCmdAnnotation.type().value);
        }
    }

    /**
     * Routes each of the five protocol annotations to its field and ignores any other annotation.
     * headerFields must already exist before this runs.
     */
    private void addAnnotation(Annotation annotation) {
        if (annotation instanceof BinCommand) {
            methodCmdAnnotation = (BinCommand) annotation;
        } else if (annotation instanceof BinRequest) {
            requestAnnotation = (BinRequest) annotation;
        } else if (annotation instanceof BinOutTime) {
            outTimeAnnotation = (BinOutTime) annotation;
        } else if (annotation instanceof BinHeaderField) {
            headerFields.add((BinHeaderField) annotation);
        } else if (annotation instanceof BinCmdId) {
            responseCmdAnnotation = (BinCmdId) annotation;
        }
    }

    private void parseMethodAnnotations() {
        // Created before the null check, so buildParamBytes can always iterate it even when the
        // method has no annotations.
        headerFields = new ArrayList<>();
        if (methodAnnotations == null) {
            return;
        }

        for (Annotation methodAnnotation : methodAnnotations) {
            addAnnotation(methodAnnotation);
        }

        // newInstance needs an accessible no-argument constructor. On failure the error is only
        // logged: any parser not yet replaced keeps its default ListParamsParser or
        // RawResponseParser, and asynchronous stays false.
        try {
            if (binType == BinType.BIN3) {
                this.paramsParser = (ParamsParser<Object[]>) methodCmdAnnotation.paramsParseClass().newInstance();
                this.responseParser = methodCmdAnnotation.responseParseClass().newInstance();
                this.asynchronous = methodCmdAnnotation.asynchronous();
                // DefaultResponseParser needs its target class up front; setting it also collects
                // and sorts that class's annotated fields.
                if (responseParser instanceof DefaultResponseParser) {
                    ((DefaultResponseParser) this.responseParser).setResponseClass(methodCmdAnnotation.responseClass());
                }
            } else {
                this.paramsParser = (ParamsParser<Object[]>) requestAnnotation.paramsParseClass().newInstance();
                this.responseParser = requestAnnotation.responseParseClass().newInstance();
                if (responseParser instanceof DefaultResponseParser) {
                    ((DefaultResponseParser) this.responseParser).setResponseClass(requestAnnotation.responseClass());
                }
                this.asynchronous = requestAnnotation.asynchronous();
            }
        } catch (IllegalAccessException | InstantiationException e) {
            AppLogger.error(TAG, "parseMethodAnnotation:" + e.getMessage());
        }
    }

    private void parseParameterAnnotations() {
        if (parameterTypes == null) {
            return;
        }

        // -1 means no handle id. If several parameters are marked, the last marked index wins.
        handleIdIndex = -1;
        for (int i = 0; i < parameterTypes.length; ++i) {
            Annotation annotation = null;
            Annotation[] annotations = parameterAnnotations[i];
            // Only the first annotation of each parameter is examined, so a BinField placed after
            // another annotation is not seen.
            if (annotations.length > 0) {
                annotation = annotations[0];
            }

            if (annotation instanceof BinField) {
                BinField field = (BinField) annotation;
                if (field.isHandleId()) {
                    handleIdIndex = i;
                }
            }

            // A codec is added for every parameter, the handle id included, so codec indices stay
            // aligned with argument positions. Element-style codecs serve ListParamsParser and
            // field-style codecs serve ArrayParamsParser.
            if (paramsParser instanceof ListParamsParser) {
                BaseCodec handler = CodecFactory.createForElement(parameterTypes[i], annotation);
                paramHandlers.add(handler);
            } else if (paramsParser instanceof ArrayParamsParser) {
                BaseCodec handler = CodecFactory.createForField(parameterTypes[i], annotation);
                paramHandlers.add(handler);
            }
        }
    }

    public Object parseResponse(Response response) throws Throwable {
        // With no response parser the raw Response is returned; otherwise the parser's exceptions
        // propagate to the caller.
        return responseParser == null ? response : responseParser.parseResponse(response);
    }
}

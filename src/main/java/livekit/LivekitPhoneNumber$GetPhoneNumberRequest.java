package livekit;

import builders.GetPhoneNumberRequestBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.Y0_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$GetPhoneNumberRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    private static final LivekitPhoneNumber$GetPhoneNumberRequest DEFAULT_INSTANCE;
    private static volatile Parser<LivekitPhoneNumber$GetPhoneNumberRequest> PARSER = null;
    private String id_ = "";
    private String phoneNumber_ = "";

    private LivekitPhoneNumber$GetPhoneNumberRequest() {
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LivekitPhoneNumber$GetPhoneNumberRequest defaultInstance = new LivekitPhoneNumber$GetPhoneNumberRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$GetPhoneNumberRequest.class, defaultInstance);
    }

    public static void access$6900(LivekitPhoneNumber$GetPhoneNumberRequest request, String value) {
        request.setId(value);
    }

    public static void access$7000(LivekitPhoneNumber$GetPhoneNumberRequest request) {
        request.clearId();
    }

    public static void access$7100(LivekitPhoneNumber$GetPhoneNumberRequest request, ByteString value) {
        request.setIdBytes(value);
    }

    public static void access$7200(LivekitPhoneNumber$GetPhoneNumberRequest request, String value) {
        request.setPhoneNumber(value);
    }

    public static void access$7300(LivekitPhoneNumber$GetPhoneNumberRequest request) {
        request.clearPhoneNumber();
    }

    public static void access$7400(LivekitPhoneNumber$GetPhoneNumberRequest request, ByteString value) {
        request.setPhoneNumberBytes(value);
    }

    public String getId() {
        return this.id_;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    private void setPhoneNumber(String value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    public ByteString getPhoneNumberBytes() {
        return ByteString.copyFromUtf8(this.phoneNumber_);
    }

    private void setPhoneNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.phoneNumber_ = value.toStringUtf8();
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteBuffer data) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteString data) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(byte[] data) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(InputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseDelimitedFrom(InputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(CodedInputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static GetPhoneNumberRequestBuilder newBuilder() {
        return (GetPhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetPhoneNumberRequestBuilder newBuilder(LivekitPhoneNumber$GetPhoneNumberRequest livekitPhoneNumber$GetPhoneNumberRequest) {
        return (GetPhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder(livekitPhoneNumber$GetPhoneNumberRequest);
    }

    // Dispatches the generated-code operations by the ordinal of the requested method.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        int i = method.ordinal();
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objects = {"id_", "phoneNumber_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
        } else if (i == 3) {
            return new LivekitPhoneNumber$GetPhoneNumberRequest();
        } else {
            if (i == 4) {
                return new GetPhoneNumberRequestBuilder(DEFAULT_INSTANCE);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i != 6) {
                throw new UnsupportedOperationException();
            }
            Parser<LivekitPhoneNumber$GetPhoneNumberRequest> parser = PARSER;
            if (parser == null) {
                synchronized (LivekitPhoneNumber$GetPhoneNumberRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new Y0_2(0);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static Parser<LivekitPhoneNumber$GetPhoneNumberRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package livekit;

import builders.GetPhoneNumberResponseBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.X0;
import com.google.protobuf.Y0_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$GetPhoneNumberResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$GetPhoneNumberResponse DEFAULT_INSTANCE;
    private static volatile Parser<LivekitPhoneNumber$GetPhoneNumberResponse> PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    private LivekitPhoneNumber$PhoneNumber phoneNumber_;

    private LivekitPhoneNumber$GetPhoneNumberResponse() {
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LivekitPhoneNumber$GetPhoneNumberResponse defaultInstance = new LivekitPhoneNumber$GetPhoneNumberResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$GetPhoneNumberResponse.class, defaultInstance);
    }

    public static void access$7700(LivekitPhoneNumber$GetPhoneNumberResponse response, LivekitPhoneNumber$PhoneNumber number) {
        response.setPhoneNumber(number);
    }

    public static void access$7800(LivekitPhoneNumber$GetPhoneNumberResponse response, LivekitPhoneNumber$PhoneNumber number) {
        response.mergePhoneNumber(number);
    }

    public static void access$7900(LivekitPhoneNumber$GetPhoneNumberResponse response) {
        response.clearPhoneNumber();
    }

    public boolean hasPhoneNumber() {
        return this.phoneNumber_ != null;
    }

    public LivekitPhoneNumber$PhoneNumber getPhoneNumber() {
        return this.phoneNumber_ == null ? LivekitPhoneNumber$PhoneNumber.getDefaultInstance() : this.phoneNumber_;
    }

    private void setPhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = null;
    }

    private void mergePhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        LivekitPhoneNumber$PhoneNumber livekitPhoneNumber$PhoneNumber = this.phoneNumber_;
        if (livekitPhoneNumber$PhoneNumber == null || livekitPhoneNumber$PhoneNumber == LivekitPhoneNumber$PhoneNumber.getDefaultInstance()) {
            this.phoneNumber_ = value;
        } else {
            X0 builder = LivekitPhoneNumber$PhoneNumber.newBuilder(this.phoneNumber_);
            builder.i(value);
            this.phoneNumber_ = (LivekitPhoneNumber$PhoneNumber) builder.l();
        }
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer data) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteString data) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] data) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(CodedInputStream input) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static GetPhoneNumberResponseBuilder newBuilder() {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetPhoneNumberResponseBuilder newBuilder(LivekitPhoneNumber$GetPhoneNumberResponse livekitPhoneNumber$GetPhoneNumberResponse) {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder(livekitPhoneNumber$GetPhoneNumberResponse);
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
            Object[] objects = {"phoneNumber_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
        } else if (i == 3) {
            return new LivekitPhoneNumber$GetPhoneNumberResponse();
        } else {
            if (i == 4) {
                return new GetPhoneNumberResponseBuilder(DEFAULT_INSTANCE);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i != 6) {
                throw new UnsupportedOperationException();
            }
            Parser<LivekitPhoneNumber$GetPhoneNumberResponse> parser = PARSER;
            if (parser == null) {
                synchronized (LivekitPhoneNumber$GetPhoneNumberResponse.class) {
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

    public static Parser<LivekitPhoneNumber$GetPhoneNumberResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package livekit;

import livekitbuilders.ResponseBuilder;
import livekitbuilders.ResponseOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Y0_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$PurchasePhoneNumberResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER = null;
    public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
    private static final LivekitPhoneNumber$PurchasePhoneNumberResponse DEFAULT_INSTANCE = new LivekitPhoneNumber$PurchasePhoneNumberResponse();
    private Internal.ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$PurchasePhoneNumberResponse.class, DEFAULT_INSTANCE);
    }

    private LivekitPhoneNumber$PurchasePhoneNumberResponse() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$3500(LivekitPhoneNumber$PurchasePhoneNumberResponse response, int index,
            LivekitPhoneNumber$PhoneNumber value) {
        response.setPhoneNumbers(index, value);
    }

    public static void access$3600(LivekitPhoneNumber$PurchasePhoneNumberResponse response,
            LivekitPhoneNumber$PhoneNumber value) {
        response.addPhoneNumbers(value);
    }

    public static void access$3700(LivekitPhoneNumber$PurchasePhoneNumberResponse response, int index,
            LivekitPhoneNumber$PhoneNumber value) {
        response.addPhoneNumbers(index, value);
    }

    public static void access$3800(LivekitPhoneNumber$PurchasePhoneNumberResponse response, Iterable values) {
        response.addAllPhoneNumbers(values);
    }

    public static void access$3900(LivekitPhoneNumber$PurchasePhoneNumberResponse response) {
        response.clearPhoneNumbers();
    }

    public static void access$4000(LivekitPhoneNumber$PurchasePhoneNumberResponse response, int index) {
        response.removePhoneNumbers(index);
    }

    public List<LivekitPhoneNumber$PhoneNumber> getPhoneNumbersList() {
        return this.phoneNumbers_;
    }

    public List<? extends ResponseOrBuilder> getPhoneNumbersOrBuilderList() {
        return this.phoneNumbers_;
    }

    public int getPhoneNumbersCount() {
        return this.phoneNumbers_.size();
    }

    public LivekitPhoneNumber$PhoneNumber getPhoneNumbers(int index) {
        return (LivekitPhoneNumber$PhoneNumber) this.phoneNumbers_.get(index);
    }

    public ResponseOrBuilder getPhoneNumbersOrBuilder(int index) {
        return (ResponseOrBuilder) this.phoneNumbers_.get(index);
    }

    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList tmp = this.phoneNumbers_;
        if (!tmp.isModifiable()) {
            this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPhoneNumbers(int index, LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.set(index, value);
    }

    private void addPhoneNumbers(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(value);
    }

    private void addPhoneNumbers(int index, LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(index, value);
    }

    private void addAllPhoneNumbers(Iterable<? extends LivekitPhoneNumber$PhoneNumber> values) {
        ensurePhoneNumbersIsMutable();
        AbstractMessageLite.addAll(values, this.phoneNumbers_);
    }

    private void clearPhoneNumbers() {
        this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePhoneNumbers(int index) {
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.remove(index);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer data) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString data) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] data) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream input) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream input) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (LivekitPhoneNumber$PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResponseBuilder newBuilder(LivekitPhoneNumber$PurchasePhoneNumberResponse prototype) {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"phoneNumbers_", LivekitPhoneNumber$PhoneNumber.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new LivekitPhoneNumber$PurchasePhoneNumberResponse();
            case 4:
                return new ResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$PurchasePhoneNumberResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Y0_2(0);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package livekit;

import builders.ResponseBuilder;

import com.google.protobuf.K0_2;
import com.google.protobuf.L1_2;
import com.google.protobuf.X0;
import com.google.protobuf.Y0_2;
import com.google.protobuf.Y1_2;
import com.google.protobuf.d1_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.r_2;
import com.google.protobuf.w_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$UpdatePhoneNumberResponse extends e1_2
        implements
        L1_2 {
    private LivekitPhoneNumber$UpdatePhoneNumberResponse() {}

    public static void access$9300(LivekitPhoneNumber$UpdatePhoneNumberResponse instance,
            LivekitPhoneNumber$PhoneNumber value) {
        instance.setPhoneNumber(value);
    }

    public static void access$9400(LivekitPhoneNumber$UpdatePhoneNumberResponse instance,
            LivekitPhoneNumber$PhoneNumber value) {
        instance.mergePhoneNumber(value);
    }

    public static void access$9500(LivekitPhoneNumber$UpdatePhoneNumberResponse instance) {
        instance.clearPhoneNumber();
    }

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    private LivekitPhoneNumber$PhoneNumber phoneNumber_;

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    public LivekitPhoneNumber$PhoneNumber getPhoneNumber() {
        return phoneNumber_ == null ? LivekitPhoneNumber$PhoneNumber.getDefaultInstance() : phoneNumber_;
    }

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    private void setPhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass(); // rejects null
        phoneNumber_ = value;
    }

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    private void clearPhoneNumber() {
        phoneNumber_ = null;
    }

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    private void mergePhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass(); // rejects null
        if (phoneNumber_ != null &&
                phoneNumber_ != LivekitPhoneNumber$PhoneNumber.getDefaultInstance()) {
            X0 builder = LivekitPhoneNumber$PhoneNumber.newBuilder(phoneNumber_);
            builder.i(value);
            phoneNumber_ =
                    (LivekitPhoneNumber$PhoneNumber) builder.l();
        } else {
            phoneNumber_ = value;
        }
    }

    /**
     * <code>.livekit.PhoneNumber phone_number = 1;</code>
     */
    public boolean hasPhoneNumber() {
        return phoneNumber_ != null;
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResponseBuilder newBuilder(LivekitPhoneNumber$UpdatePhoneNumberResponse prototype) {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            r_2 data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            r_2 data,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(byte[] data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            byte[] data,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(InputStream input) {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            InputStream input,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseDelimitedFrom(
            InputStream input,
            K0_2 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            w_2 input) {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            w_2 input,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            ByteBuffer data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(
            ByteBuffer data,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Y1_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            d1_2 method,
            Object arg0, Object arg1) {
        // dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 2:
                Object[] objects = new Object[]{
                        "phoneNumber_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new LivekitPhoneNumber$UpdatePhoneNumberResponse();
            case 4:
                return new ResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Y1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$UpdatePhoneNumberResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new Y0_2(0);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0:
                return (byte) 1;
            case 1:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final LivekitPhoneNumber$UpdatePhoneNumberResponse DEFAULT_INSTANCE;

    static {
        LivekitPhoneNumber$UpdatePhoneNumberResponse defaultInstance =
                new LivekitPhoneNumber$UpdatePhoneNumberResponse();

        DEFAULT_INSTANCE = defaultInstance;
        e1_2.registerDefaultInstance(
                LivekitPhoneNumber$UpdatePhoneNumberResponse.class, defaultInstance);
    }

    private static volatile Y1_2 PARSER;
}

package livekit;

import builders.RequestBuilder;

import com.google.protobuf.K0_2;
import com.google.protobuf.L1_2;
import com.google.protobuf.Y0_2;
import com.google.protobuf.Y1_2;
import com.google.protobuf.b_2;
import com.google.protobuf.d1_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.r_2;
import com.google.protobuf.w_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$UpdatePhoneNumberRequest extends e1_2
        implements
        L1_2 {
    private LivekitPhoneNumber$UpdatePhoneNumberRequest() {}

    public static void access$8200(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, String value) {
        instance.setId(value);
    }

    public static void access$8300(LivekitPhoneNumber$UpdatePhoneNumberRequest instance) {
        instance.clearId();
    }

    public static void access$8400(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, r_2 value) {
        instance.setIdBytes(value);
    }

    public static void access$8500(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, String value) {
        instance.setPhoneNumber(value);
    }

    public static void access$8600(LivekitPhoneNumber$UpdatePhoneNumberRequest instance) {
        instance.clearPhoneNumber();
    }

    public static void access$8700(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, r_2 value) {
        instance.setPhoneNumberBytes(value);
    }

    public static void access$8800(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, String value) {
        instance.setSipDispatchRuleId(value);
    }

    public static void access$8900(LivekitPhoneNumber$UpdatePhoneNumberRequest instance) {
        instance.clearSipDispatchRuleId();
    }

    public static void access$9000(LivekitPhoneNumber$UpdatePhoneNumberRequest instance, r_2 value) {
        instance.setSipDispatchRuleIdBytes(value);
    }

    /**
     * <code>string id = 1;</code>
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";

    /**
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     *
     * @return The bytes for id.
     */
    public r_2 getIdBytes() {
        return r_2.j(id_);
    }

    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass(); // rejects null
        id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     *
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            r_2 value) {
        b_2.checkByteStringIsUtf8(value);
        id_ = value.z();
    }

    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    private String phoneNumber_ = "";

    /**
     * <code>string phone_number = 2;</code>
     *
     * @return The phoneNumber.
     */
    public String getPhoneNumber() {
        return phoneNumber_;
    }

    /**
     * <code>string phone_number = 2;</code>
     *
     * @return The bytes for phoneNumber.
     */
    public r_2 getPhoneNumberBytes() {
        return r_2.j(phoneNumber_);
    }

    /**
     * <code>string phone_number = 2;</code>
     *
     * @param value The phoneNumber to set.
     */
    private void setPhoneNumber(
            String value) {
        value.getClass(); // rejects null
        phoneNumber_ = value;
    }

    /**
     * <code>string phone_number = 2;</code>
     */
    private void clearPhoneNumber() {

        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    /**
     * <code>string phone_number = 2;</code>
     *
     * @param value The bytes for phoneNumber to set.
     */
    private void setPhoneNumberBytes(
            r_2 value) {
        b_2.checkByteStringIsUtf8(value);
        phoneNumber_ = value.z();
    }

    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 3;
    private String sipDispatchRuleId_ = "";

    /**
     * <code>string sip_dispatch_rule_id = 3;</code>
     *
     * @return The sipDispatchRuleId.
     */
    public String getSipDispatchRuleId() {
        return sipDispatchRuleId_;
    }

    /**
     * <code>string sip_dispatch_rule_id = 3;</code>
     *
     * @return The bytes for sipDispatchRuleId.
     */
    public r_2 getSipDispatchRuleIdBytes() {
        return r_2.j(sipDispatchRuleId_);
    }

    /**
     * <code>string sip_dispatch_rule_id = 3;</code>
     *
     * @param value The sipDispatchRuleId to set.
     */
    private void setSipDispatchRuleId(
            String value) {
        value.getClass(); // rejects null
        sipDispatchRuleId_ = value;
    }

    /**
     * <code>string sip_dispatch_rule_id = 3;</code>
     */
    private void clearSipDispatchRuleId() {

        sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    /**
     * <code>string sip_dispatch_rule_id = 3;</code>
     *
     * @param value The bytes for sipDispatchRuleId to set.
     */
    private void setSipDispatchRuleIdBytes(
            r_2 value) {
        b_2.checkByteStringIsUtf8(value);
        sipDispatchRuleId_ = value.z();
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestBuilder newBuilder(LivekitPhoneNumber$UpdatePhoneNumberRequest prototype) {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            r_2 data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            r_2 data,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(byte[] data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            byte[] data,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(InputStream input) {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            InputStream input,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(
            InputStream input,
            K0_2 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            w_2 input) {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            w_2 input,
            K0_2 extensionRegistry) {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
            ByteBuffer data) {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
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
                        "id_",
                        "phoneNumber_",
                        "sipDispatchRuleId_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new LivekitPhoneNumber$UpdatePhoneNumberRequest();
            case 4:
                return new RequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Y1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$UpdatePhoneNumberRequest.class) {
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

    private static final LivekitPhoneNumber$UpdatePhoneNumberRequest DEFAULT_INSTANCE;

    static {
        LivekitPhoneNumber$UpdatePhoneNumberRequest defaultInstance =
                new LivekitPhoneNumber$UpdatePhoneNumberRequest();

        DEFAULT_INSTANCE = defaultInstance;
        e1_2.registerDefaultInstance(
                LivekitPhoneNumber$UpdatePhoneNumberRequest.class, defaultInstance);
    }

    private static volatile Y1_2 PARSER;
}

package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The phone-number messages of LiveKit's protocol (protobuf-javalite), one nested class each. This
 * is the single copy of the LivekitPhoneNumber$... pieces, which stay out of the build.
 */
public final class LivekitPhoneNumber {
    private LivekitPhoneNumber() {
    }

    /** Read access shared by {@link PhoneNumber} and its builder. */
    public interface PhoneNumberOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A phone number as the responses carry it. No field of it is read here, so every field it
     * carries is kept as an unknown field and written back unchanged.
     */
    public static final class PhoneNumber extends GeneratedMessageLite<PhoneNumber, PhoneNumber.Builder> implements PhoneNumberOrBuilder {
        private static final PhoneNumber DEFAULT_INSTANCE;
        private static volatile Parser<PhoneNumber> PARSER;

        static {
            PhoneNumber defaultInstance = new PhoneNumber();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PhoneNumber.class, defaultInstance);
        }

        private PhoneNumber() {
        }

        public static PhoneNumber getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(PhoneNumber prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PhoneNumber parseFrom(byte[] data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case NEW_MUTABLE_INSTANCE:
                    return new PhoneNumber();
                case NEW_BUILDER:
                    return new Builder(DEFAULT_INSTANCE);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PhoneNumber> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneNumber.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PhoneNumber>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /** Builder of {@link PhoneNumber}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumber, Builder> implements PhoneNumberOrBuilder {
            private Builder(PhoneNumber defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class GetPhoneNumberRequest extends GeneratedMessageLite<GetPhoneNumberRequest, GetPhoneNumberRequest.Builder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
        private static final GetPhoneNumberRequest DEFAULT_INSTANCE;
        private static volatile Parser<GetPhoneNumberRequest> PARSER = null;
        private String id_ = "";
        private String phoneNumber_ = "";

        private GetPhoneNumberRequest() {
        }

        public static GetPhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            GetPhoneNumberRequest defaultInstance = new GetPhoneNumberRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetPhoneNumberRequest.class, defaultInstance);
        }

        public static void access$6900(GetPhoneNumberRequest request, String value) {
            request.setId(value);
        }

        public static void access$7000(GetPhoneNumberRequest request) {
            request.clearId();
        }

        public static void access$7100(GetPhoneNumberRequest request, ByteString value) {
            request.setIdBytes(value);
        }

        public static void access$7200(GetPhoneNumberRequest request, String value) {
            request.setPhoneNumber(value);
        }

        public static void access$7300(GetPhoneNumberRequest request) {
            request.clearPhoneNumber();
        }

        public static void access$7400(GetPhoneNumberRequest request, ByteString value) {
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

        public static GetPhoneNumberRequest parseFrom(ByteBuffer data) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberRequest parseFrom(ByteString data) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberRequest parseFrom(byte[] data) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberRequest parseFrom(InputStream input) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static GetPhoneNumberRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static GetPhoneNumberRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPhoneNumberRequest livekitPhoneNumber$GetPhoneNumberRequest) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(livekitPhoneNumber$GetPhoneNumberRequest);
        }

        // Dispatches the generated-code operations by the ordinal of the requested method.
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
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
                return new GetPhoneNumberRequest();
            } else {
                if (i == 4) {
                    return new Builder(DEFAULT_INSTANCE);
                }
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser<GetPhoneNumberRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPhoneNumberRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetPhoneNumberRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        public static Parser<GetPhoneNumberRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /** Builder of {@link GetPhoneNumberRequest}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<GetPhoneNumberRequest, Builder> implements MessageLiteOrBuilder {
            private Builder(GetPhoneNumberRequest defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class GetPhoneNumberResponse extends GeneratedMessageLite<GetPhoneNumberResponse, GetPhoneNumberResponse.Builder> implements MessageLiteOrBuilder {
        private static final GetPhoneNumberResponse DEFAULT_INSTANCE;
        private static volatile Parser<GetPhoneNumberResponse> PARSER = null;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private PhoneNumber phoneNumber_;

        private GetPhoneNumberResponse() {
        }

        public static GetPhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            GetPhoneNumberResponse defaultInstance = new GetPhoneNumberResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetPhoneNumberResponse.class, defaultInstance);
        }

        public static void access$7700(GetPhoneNumberResponse response, PhoneNumber number) {
            response.setPhoneNumber(number);
        }

        public static void access$7800(GetPhoneNumberResponse response, PhoneNumber number) {
            response.mergePhoneNumber(number);
        }

        public static void access$7900(GetPhoneNumberResponse response) {
            response.clearPhoneNumber();
        }

        public boolean hasPhoneNumber() {
            return this.phoneNumber_ != null;
        }

        public PhoneNumber getPhoneNumber() {
            return this.phoneNumber_ == null ? PhoneNumber.getDefaultInstance() : this.phoneNumber_;
        }

        private void setPhoneNumber(PhoneNumber value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = null;
        }

        private void mergePhoneNumber(PhoneNumber value) {
            value.getClass();
            PhoneNumber livekitPhoneNumber$PhoneNumber = this.phoneNumber_;
            if (livekitPhoneNumber$PhoneNumber == null || livekitPhoneNumber$PhoneNumber == PhoneNumber.getDefaultInstance()) {
                this.phoneNumber_ = value;
            } else {
                PhoneNumber.Builder builder = PhoneNumber.newBuilder(this.phoneNumber_);
                builder.mergeFrom(value);
                this.phoneNumber_ = (PhoneNumber) builder.buildPartial();
            }
        }

        public static GetPhoneNumberResponse parseFrom(ByteBuffer data) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberResponse parseFrom(ByteString data) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberResponse parseFrom(byte[] data) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static GetPhoneNumberResponse parseFrom(InputStream input) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static GetPhoneNumberResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static GetPhoneNumberResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
            return (GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPhoneNumberResponse livekitPhoneNumber$GetPhoneNumberResponse) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(livekitPhoneNumber$GetPhoneNumberResponse);
        }

        // Dispatches the generated-code operations by the ordinal of the requested method.
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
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
                return new GetPhoneNumberResponse();
            } else {
                if (i == 4) {
                    return new Builder(DEFAULT_INSTANCE);
                }
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser<GetPhoneNumberResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPhoneNumberResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetPhoneNumberResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        public static Parser<GetPhoneNumberResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /** Builder of {@link GetPhoneNumberResponse}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<GetPhoneNumberResponse, Builder> implements MessageLiteOrBuilder {
            private Builder(GetPhoneNumberResponse defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class PurchasePhoneNumberRequest extends GeneratedMessageLite<PurchasePhoneNumberRequest, PurchasePhoneNumberRequest.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
        public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 2;
        private static final PurchasePhoneNumberRequest DEFAULT_INSTANCE = new PurchasePhoneNumberRequest();
        private Internal.ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        private String sipDispatchRuleId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(PurchasePhoneNumberRequest.class, DEFAULT_INSTANCE);
        }

        private PurchasePhoneNumberRequest() {
        }

        // Accessors used by the builder to reach the private mutators.
        public static void access$2500(PurchasePhoneNumberRequest request, int index, String value) {
            request.setPhoneNumbers(index, value);
        }

        public static void access$2600(PurchasePhoneNumberRequest request, String value) {
            request.addPhoneNumbers(value);
        }

        public static void access$2700(PurchasePhoneNumberRequest request, Iterable values) {
            request.addAllPhoneNumbers(values);
        }

        public static void access$2800(PurchasePhoneNumberRequest request) {
            request.clearPhoneNumbers();
        }

        public static void access$2900(PurchasePhoneNumberRequest request, ByteString value) {
            request.addPhoneNumbersBytes(value);
        }

        public static void access$3000(PurchasePhoneNumberRequest request, String value) {
            request.setSipDispatchRuleId(value);
        }

        public static void access$3100(PurchasePhoneNumberRequest request) {
            request.clearSipDispatchRuleId();
        }

        public static void access$3200(PurchasePhoneNumberRequest request, ByteString value) {
            request.setSipDispatchRuleIdBytes(value);
        }

        public List<String> getPhoneNumbersList() {
            return this.phoneNumbers_;
        }

        public int getPhoneNumbersCount() {
            return this.phoneNumbers_.size();
        }

        public String getPhoneNumbers(int index) {
            return (String) this.phoneNumbers_.get(index);
        }

        public ByteString getPhoneNumbersBytes(int index) {
            return ByteString.copyFromUtf8((String) this.phoneNumbers_.get(index));
        }

        private void ensurePhoneNumbersIsMutable() {
            Internal.ProtobufList tmp = this.phoneNumbers_;
            if (!tmp.isModifiable()) {
                this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPhoneNumbers(int index, String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.set(index, value);
        }

        private void addPhoneNumbers(String value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value);
        }

        private void addAllPhoneNumbers(Iterable<String> values) {
            ensurePhoneNumbersIsMutable();
            AbstractMessageLite.addAll(values, this.phoneNumbers_);
        }

        private void clearPhoneNumbers() {
            this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addPhoneNumbersBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value.toStringUtf8());
        }

        public String getSipDispatchRuleId() {
            return this.sipDispatchRuleId_;
        }

        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
        }

        private void setSipDispatchRuleId(String value) {
            value.getClass();
            this.sipDispatchRuleId_ = value;
        }

        private void clearSipDispatchRuleId() {
            this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
        }

        private void setSipDispatchRuleIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sipDispatchRuleId_ = value.toStringUtf8();
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteBuffer data) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteString data) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(byte[] data) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(InputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PurchasePhoneNumberRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"phoneNumbers_", "sipDispatchRuleId_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\u0208", objects);
                case 3:
                    return new PurchasePhoneNumberRequest();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PurchasePhoneNumberRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PurchasePhoneNumberRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PurchasePhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /** Builder of {@link PurchasePhoneNumberRequest}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<PurchasePhoneNumberRequest, Builder> implements MessageLiteOrBuilder {
            private Builder(PurchasePhoneNumberRequest defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class PurchasePhoneNumberResponse extends GeneratedMessageLite<PurchasePhoneNumberResponse, PurchasePhoneNumberResponse.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
        private static final PurchasePhoneNumberResponse DEFAULT_INSTANCE = new PurchasePhoneNumberResponse();
        private Internal.ProtobufList phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(PurchasePhoneNumberResponse.class, DEFAULT_INSTANCE);
        }

        private PurchasePhoneNumberResponse() {
        }

        // Accessors used by the builder to reach the private mutators.
        public static void access$3500(PurchasePhoneNumberResponse response, int index,
                PhoneNumber value) {
            response.setPhoneNumbers(index, value);
        }

        public static void access$3600(PurchasePhoneNumberResponse response,
                PhoneNumber value) {
            response.addPhoneNumbers(value);
        }

        public static void access$3700(PurchasePhoneNumberResponse response, int index,
                PhoneNumber value) {
            response.addPhoneNumbers(index, value);
        }

        public static void access$3800(PurchasePhoneNumberResponse response, Iterable values) {
            response.addAllPhoneNumbers(values);
        }

        public static void access$3900(PurchasePhoneNumberResponse response) {
            response.clearPhoneNumbers();
        }

        public static void access$4000(PurchasePhoneNumberResponse response, int index) {
            response.removePhoneNumbers(index);
        }

        public List<PhoneNumber> getPhoneNumbersList() {
            return this.phoneNumbers_;
        }

        public List<? extends PhoneNumberOrBuilder> getPhoneNumbersOrBuilderList() {
            return this.phoneNumbers_;
        }

        public int getPhoneNumbersCount() {
            return this.phoneNumbers_.size();
        }

        public PhoneNumber getPhoneNumbers(int index) {
            return (PhoneNumber) this.phoneNumbers_.get(index);
        }

        public PhoneNumberOrBuilder getPhoneNumbersOrBuilder(int index) {
            return (PhoneNumberOrBuilder) this.phoneNumbers_.get(index);
        }

        private void ensurePhoneNumbersIsMutable() {
            Internal.ProtobufList tmp = this.phoneNumbers_;
            if (!tmp.isModifiable()) {
                this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPhoneNumbers(int index, PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.set(index, value);
        }

        private void addPhoneNumbers(PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(value);
        }

        private void addPhoneNumbers(int index, PhoneNumber value) {
            value.getClass();
            ensurePhoneNumbersIsMutable();
            this.phoneNumbers_.add(index, value);
        }

        private void addAllPhoneNumbers(Iterable<? extends PhoneNumber> values) {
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

        public static PurchasePhoneNumberResponse parseFrom(ByteBuffer data) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteString data) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(byte[] data) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PurchasePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(InputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PurchasePhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (PurchasePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PurchasePhoneNumberResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"phoneNumbers_", PhoneNumber.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
                case 3:
                    return new PurchasePhoneNumberResponse();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (PurchasePhoneNumberResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PurchasePhoneNumberResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PurchasePhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /** Builder of {@link PurchasePhoneNumberResponse}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<PurchasePhoneNumberResponse, Builder> implements MessageLiteOrBuilder {
            private Builder(PurchasePhoneNumberResponse defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class UpdatePhoneNumberRequest extends GeneratedMessageLite<UpdatePhoneNumberRequest, UpdatePhoneNumberRequest.Builder> implements MessageLiteOrBuilder {
        private UpdatePhoneNumberRequest() {}

        public static void access$8200(UpdatePhoneNumberRequest instance, String value) {
            instance.setId(value);
        }

        public static void access$8300(UpdatePhoneNumberRequest instance) {
            instance.clearId();
        }

        public static void access$8400(UpdatePhoneNumberRequest instance, ByteString value) {
            instance.setIdBytes(value);
        }

        public static void access$8500(UpdatePhoneNumberRequest instance, String value) {
            instance.setPhoneNumber(value);
        }

        public static void access$8600(UpdatePhoneNumberRequest instance) {
            instance.clearPhoneNumber();
        }

        public static void access$8700(UpdatePhoneNumberRequest instance, ByteString value) {
            instance.setPhoneNumberBytes(value);
        }

        public static void access$8800(UpdatePhoneNumberRequest instance, String value) {
            instance.setSipDispatchRuleId(value);
        }

        public static void access$8900(UpdatePhoneNumberRequest instance) {
            instance.clearSipDispatchRuleId();
        }

        public static void access$9000(UpdatePhoneNumberRequest instance, ByteString value) {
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
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(id_);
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
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();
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
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(phoneNumber_);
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
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();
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
        public ByteString getSipDispatchRuleIdBytes() {
            return ByteString.copyFromUtf8(sipDispatchRuleId_);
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
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sipDispatchRuleId_ = value.toStringUtf8();
        }

        public static UpdatePhoneNumberRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UpdatePhoneNumberRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                ByteString data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(byte[] data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(InputStream input) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                ByteBuffer data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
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
                    return new UpdatePhoneNumberRequest();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdatePhoneNumberRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<UpdatePhoneNumberRequest>(DEFAULT_INSTANCE);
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

        private static final UpdatePhoneNumberRequest DEFAULT_INSTANCE;

        static {
            UpdatePhoneNumberRequest defaultInstance =
                    new UpdatePhoneNumberRequest();

            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UpdatePhoneNumberRequest.class, defaultInstance);
        }

        private static volatile Parser PARSER;

        /** Builder of {@link UpdatePhoneNumberRequest}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<UpdatePhoneNumberRequest, Builder> implements MessageLiteOrBuilder {
            private Builder(UpdatePhoneNumberRequest defaultInstance) {
                super(defaultInstance);
            }
        }
    }

    public static final class UpdatePhoneNumberResponse extends GeneratedMessageLite<UpdatePhoneNumberResponse, UpdatePhoneNumberResponse.Builder> implements MessageLiteOrBuilder {
        private UpdatePhoneNumberResponse() {}

        public static void access$9300(UpdatePhoneNumberResponse instance,
                PhoneNumber value) {
            instance.setPhoneNumber(value);
        }

        public static void access$9400(UpdatePhoneNumberResponse instance,
                PhoneNumber value) {
            instance.mergePhoneNumber(value);
        }

        public static void access$9500(UpdatePhoneNumberResponse instance) {
            instance.clearPhoneNumber();
        }

        /**
         * <code>.livekit.PhoneNumber phone_number = 1;</code>
         */
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private PhoneNumber phoneNumber_;

        /**
         * <code>.livekit.PhoneNumber phone_number = 1;</code>
         */
        public PhoneNumber getPhoneNumber() {
            return phoneNumber_ == null ? PhoneNumber.getDefaultInstance() : phoneNumber_;
        }

        /**
         * <code>.livekit.PhoneNumber phone_number = 1;</code>
         */
        private void setPhoneNumber(PhoneNumber value) {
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
        private void mergePhoneNumber(PhoneNumber value) {
            value.getClass(); // rejects null
            if (phoneNumber_ != null &&
                    phoneNumber_ != PhoneNumber.getDefaultInstance()) {
                PhoneNumber.Builder builder = PhoneNumber.newBuilder(phoneNumber_);
                builder.mergeFrom(value);
                phoneNumber_ =
                        (PhoneNumber) builder.buildPartial();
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

        public static UpdatePhoneNumberResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UpdatePhoneNumberResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                ByteString data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(byte[] data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(InputStream input) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                ByteBuffer data) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UpdatePhoneNumberResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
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
                    return new UpdatePhoneNumberResponse();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdatePhoneNumberResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<UpdatePhoneNumberResponse>(DEFAULT_INSTANCE);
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

        private static final UpdatePhoneNumberResponse DEFAULT_INSTANCE;

        static {
            UpdatePhoneNumberResponse defaultInstance =
                    new UpdatePhoneNumberResponse();

            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UpdatePhoneNumberResponse.class, defaultInstance);
        }

        private static volatile Parser PARSER;

        /** Builder of {@link UpdatePhoneNumberResponse}; values are set by merging or parsing. */
        public static final class Builder extends GeneratedMessageLite.Builder<UpdatePhoneNumberResponse, Builder> implements MessageLiteOrBuilder {
            private Builder(UpdatePhoneNumberResponse defaultInstance) {
                super(defaultInstance);
            }
        }
    }
}

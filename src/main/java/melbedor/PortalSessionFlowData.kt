/*
 * Models a proto3 description of a billing portal session flow as immutable Kotlin values that
 * Wire can encode to and decode from protobuf bytes. PortalSessionFlowData holds a flow type plus
 * three optional nested messages, and the nested classes hold further nested messages and strings.
 * Each class has a companion ProtoAdapter that the parent's adapter calls for sizing, encoding
 * (forward through ProtoWriter or backward through ReverseProtoWriter), decoding and redaction.
 * Every message keeps the bytes of unrecognised tags in unknownFields, so they survive a decode
 * and encode round trip, and caches its hash in the inherited hashCode field.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Root message. type carries OMIT_IDENTITY, so payment_method_update is never written and a
 * missing tag 1 decodes back to it. The three nested fields are nullable and are absent from the
 * bytes when null. Nothing here ties the nested fields to type: any mix of them, including all
 * three or none, can be built and encoded.
 */
class PortalSessionFlowData(
    @WireField(
        tag = 1,
        adapter = "melbedor.BillingPortalFlowType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: BillingPortalFlowType = BillingPortalFlowType.payment_method_update,
    @WireField(
        tag = 2,
        adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion#ADAPTER",
        jsonName = "afterCompletion",
        schemaIndex = 1,
    )
    val after_completion: FlowDataAfterCompletion? = null,
    @WireField(
        tag = 3,
        adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel#ADAPTER",
        jsonName = "subscriptionCancel",
        schemaIndex = 2,
    )
    val subscription_cancel: FlowDataSubscriptionCancel? = null,
    @WireField(
        tag = 4,
        adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionUpdate#ADAPTER",
        jsonName = "subscriptionUpdate",
        schemaIndex = 3,
    )
    val subscription_update: FlowDataSubscriptionUpdate? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PortalSessionFlowData, Nothing>(ADAPTER, unknownFields) {
    /**
     * DeprecationLevel.HIDDEN makes newBuilder uncallable from Kotlin source, while the override
     * still exists for the Message contract.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError. To change a value, call copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance; every parameter defaults to the current value, so only named
     * arguments change. Passing null for a nested field clears it, and unknownFields carry over
     * unless replaced, for example with ByteString.EMPTY.
     */
    fun copy(
        type: BillingPortalFlowType = this.type,
        after_completion: FlowDataAfterCompletion? = this.after_completion,
        subscription_cancel: FlowDataSubscriptionCancel? = this.subscription_cancel,
        subscription_update: FlowDataSubscriptionUpdate? = this.subscription_update,
        unknownFields: ByteString = this.unknownFields,
    ): PortalSessionFlowData = PortalSessionFlowData(type, after_completion, subscription_cancel,
        subscription_update, unknownFields)

    /**
     * Compares unknownFields first, then each declared field. Nested messages compare through
     * their own equals, so the check is deep. Two values that match in every named field but carry
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PortalSessionFlowData) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (after_completion != other.after_completion) return false
        if (subscription_cancel != other.subscription_cancel) return false
        if (subscription_update != other.subscription_update) return false
        return true
    }

    /**
     * The inherited hashCode field serves as a cache, with 0 meaning not yet computed. All fields
     * are val, so a cached value never goes stale. If the computed result is itself 0, it is
     * recomputed on every call but gives the same number.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, letting Int overflow
            // wrap. For example, an unknownFields hash of 1 and a type hash of 2 give 1*37+2 = 39.
            // A null after_completion then gives 39*37+0 = 1443.
            result = result * 37 + type.hashCode()
            result = result * 37 + (after_completion?.hashCode() ?: 0)
            result = result * 37 + (subscription_cancel?.hashCode() ?: 0)
            result = result * 37 + (subscription_update?.hashCode() ?: 0)
            // Concurrent callers may each compute and store the value, but they all store the same
            // number.
            hashCode = result
        }
        return result
    }

    /**
     * type is always listed, even at its default. Nested messages appear only when non-null, and
     * unknownFields are never shown. With every field at its default, the output holds only the
     * type entry inside PortalSessionFlowData{...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        if (after_completion != null) result += """after_completion=$after_completion"""
        if (subscription_cancel != null) result += """subscription_cancel=$subscription_cancel"""
        if (subscription_update != null) result += """subscription_update=$subscription_update"""
        return result.joinToString(prefix = "PortalSessionFlowData{", separator = ", ", postfix = "}")
    }

    /**
     * Says what happens when the flow finishes. type is OMIT_IDENTITY with default
     * hosted_confirmation, and hosted_confirmation and redirect are independent nullable messages.
     * The code does not check that the one matching type is the one that is set.
     */
    class FlowDataAfterCompletion(
        @WireField(
            tag = 1,
            adapter = "melbedor.AfterCompletionType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val type: AfterCompletionType = AfterCompletionType.hosted_confirmation,
        @WireField(
            tag = 2,
            adapter =
                "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion${'$'}HostedConfirmation#ADAPTER",
            jsonName = "hostedConfirmation",
            schemaIndex = 1,
        )
        val hosted_confirmation: HostedConfirmation? = null,
        @WireField(
            tag = 3,
            adapter = "melbedor.PortalSessionFlowData${'$'}FlowDataAfterCompletion${'$'}RedirectToUrl#ADAPTER",
            schemaIndex = 2,
        )
        val redirect: RedirectToUrl? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FlowDataAfterCompletion, Nothing>(ADAPTER, unknownFields) {
        /**
         * Same hiding as on the root class, so Kotlin callers cannot reach this newBuilder.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Nested messages are shared by reference with the new instance, which is fine because
         * every message here is immutable.
         */
        fun copy(
            type: AfterCompletionType = this.type,
            hosted_confirmation: HostedConfirmation? = this.hosted_confirmation,
            redirect: RedirectToUrl? = this.redirect,
            unknownFields: ByteString = this.unknownFields,
        ): FlowDataAfterCompletion = FlowDataAfterCompletion(type, hosted_confirmation, redirect,
            unknownFields)

        /**
         * Deep comparison: hosted_confirmation and redirect delegate to their own equals, and null
         * equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FlowDataAfterCompletion) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (hosted_confirmation != other.hosted_confirmation) return false
            if (redirect != other.redirect) return false
            return true
        }

        /**
         * Same cached 37-multiplier scheme as the root. Null nested messages contribute 0, so a
         * null redirect and an absent one hash alike.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + type.hashCode()
                result = result * 37 + (hosted_confirmation?.hashCode() ?: 0)
                result = result * 37 + (redirect?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Unlike the string fields of the leaf messages, type and the nested messages are
         * interpolated through their own toString without sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """type=$type"""
            if (hosted_confirmation != null) result += """hosted_confirmation=$hosted_confirmation"""
            if (redirect != null) result += """redirect=$redirect"""
            return result.joinToString(prefix = "FlowDataAfterCompletion{", separator = ", ", postfix = "}")
        }

        /**
         * Leaf message with one string. The empty string is its proto3 identity value and is never
         * written, so "" and an absent tag 1 are indistinguishable after a round trip.
         */
        class HostedConfirmation(
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "customMessage",
                schemaIndex = 0,
            )
            val custom_message: String = "",
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<HostedConfirmation, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Single-field copy; unknownFields are kept unless a new ByteString is passed.
             */
            fun copy(custom_message: String = this.custom_message, unknownFields: ByteString =
                    this.unknownFields): HostedConfirmation = HostedConfirmation(custom_message, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is HostedConfirmation) return false
                if (unknownFields != other.unknownFields) return false
                if (custom_message != other.custom_message) return false
                return true
            }

            /**
             * Seeds with the unknownFields hash, then folds in the string. The result is cached as
             * in the outer classes.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + custom_message.hashCode()
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // The string passes through Wire's sanitize helper before it is embedded. The
                // field is printed even when empty.
                result += """custom_message=${sanitize(custom_message)}"""
                return result.joinToString(prefix = "HostedConfirmation{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<HostedConfirmation> = object : ProtoAdapter<HostedConfirmation>(
                    FieldEncoding.LENGTH_DELIMITED,
                    HostedConfirmation::class,
                    "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion.HostedConfirmation",
                    PROTO_3,
                    null,
                    "subscriptions.proto",
                ) {
                    // Must match what encode writes byte for byte, because a parent adapter uses
                    // this number as the length prefix. For example, "Thanks" (6 ASCII bytes)
                    // costs 1 key byte, 1 length byte and 6 data bytes, so 8 in total when
                    // unknownFields is empty.
                    override fun encodedSize(`value`: HostedConfirmation): Int {
                        var size = value.unknownFields.size
                        if (value.custom_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                            value.custom_message)
                        return size
                    }

                    // Known fields go first in tag order, and the preserved unknown bytes are
                    // appended at the end.
                    override fun encode(writer: ProtoWriter, `value`: HostedConfirmation) {
                        if (value.custom_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.custom_message)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter builds output back to front, so the steps run in the
                    // opposite order: unknown bytes first here end up last. The resulting bytes
                    // must equal the forward encode, so any new field needs to be added to both
                    // overloads in mirrored order.
                    override fun encode(writer: ReverseProtoWriter, `value`: HostedConfirmation) {
                        writer.writeBytes(value.unknownFields)
                        if (value.custom_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.custom_message)
                    }

                    // Starts from the proto3 defaults so that missing tags yield "". forEachTag
                    // reads to the end of this message and returns the bytes that readUnknownField
                    // collected. If tag 1 appears twice, the later value overwrites the earlier
                    // one.
                    override fun decode(reader: ProtoReader): HostedConfirmation {
                        var custom_message: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> custom_message = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // unknownFields holds only tags other than 1, exactly as read, so
                        // re-encoding reproduces them after the known field.
                        return HostedConfirmation(
                            custom_message = custom_message,
                            unknownFields = unknownFields
                        )
                    }

                    // Drops the preserved unknown bytes but keeps custom_message, since no field
                    // here is marked for redaction.
                    override fun redact(`value`: HostedConfirmation): HostedConfirmation = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Message is Serializable. A fixed UID keeps the serial form stable across builds
                 * of this class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Leaf message holding return_url. Like HostedConfirmation, an empty return_url is never
         * written and decodes back to "".
         */
        class RedirectToUrl(
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "returnUrl",
                schemaIndex = 0,
            )
            val return_url: String = "",
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<RedirectToUrl, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Returns a new instance with the given return_url and unknownFields, each defaulting
             * to the current one.
             */
            fun copy(return_url: String = this.return_url, unknownFields: ByteString =
                    this.unknownFields): RedirectToUrl = RedirectToUrl(return_url, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is RedirectToUrl) return false
                if (unknownFields != other.unknownFields) return false
                if (return_url != other.return_url) return false
                return true
            }

            /**
             * Cached hash of the unknownFields and return_url, recomputed only while the stored
             * value is 0.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + return_url.hashCode()
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // return_url is printed through sanitize, so its raw text is not placed directly
                // into the braces.
                result += """return_url=${sanitize(return_url)}"""
                return result.joinToString(prefix = "RedirectToUrl{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<RedirectToUrl> = object : ProtoAdapter<RedirectToUrl>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RedirectToUrl::class,
                    "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion.RedirectToUrl",
                    PROTO_3,
                    null,
                    "subscriptions.proto",
                ) {
                    // A string longer than 127 bytes needs a two-byte length varint. For example,
                    // a 200-byte return_url costs 1 + 2 + 200 = 203 bytes, plus any unknownFields.
                    override fun encodedSize(`value`: RedirectToUrl): Int {
                        var size = value.unknownFields.size
                        if (value.return_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                            value.return_url)
                        return size
                    }

                    // Writes nothing for an empty return_url, so an all-default value with no
                    // unknown fields encodes to zero bytes.
                    override fun encode(writer: ProtoWriter, `value`: RedirectToUrl) {
                        if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.return_url)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror of the forward encode: the unknown bytes are written first so they
                    // land after tag 1 in the final output.
                    override fun encode(writer: ReverseProtoWriter, `value`: RedirectToUrl) {
                        writer.writeBytes(value.unknownFields)
                        if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                            value.return_url)
                    }

                    // Unrecognised tags are kept through readUnknownField rather than discarded,
                    // and the last tag 1 wins.
                    override fun decode(reader: ProtoReader): RedirectToUrl {
                        var return_url: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> return_url = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return RedirectToUrl(
                            return_url = return_url,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps return_url and removes only the unknown bytes.
                    override fun redact(`value`: RedirectToUrl): RedirectToUrl = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Adapter for the after-completion message. The parent calls it for tag 2 of
         * PortalSessionFlowData.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<FlowDataAfterCompletion> = object :
                    ProtoAdapter<FlowDataAfterCompletion>(
                FieldEncoding.LENGTH_DELIMITED,
                FlowDataAfterCompletion::class,
                "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataAfterCompletion",
                PROTO_3,
                null,
                "subscriptions.proto"
            ) {
                // The enum is counted only when it differs from hosted_confirmation, matching the
                // encode skip. The nested adapters' encodedSizeWithTag returns 0 for a null value,
                // so null nested messages add nothing. A present message adds its key, its length
                // varint and its own encodedSize.
                override fun encodedSize(`value`: FlowDataAfterCompletion): Int {
                    var size = value.unknownFields.size
                    if (value.type != AfterCompletionType.hosted_confirmation)
                            size += AfterCompletionType.ADAPTER.encodedSizeWithTag(1, value.type)
                    size += HostedConfirmation.ADAPTER.encodedSizeWithTag(2, value.hosted_confirmation)
                    size += RedirectToUrl.ADAPTER.encodedSizeWithTag(3, value.redirect)
                    return size
                }

                // encodeWithTag writes nothing when handed null, so no explicit null checks are
                // needed for tags 2 and 3. Tag order is 1, 2, 3 and then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: FlowDataAfterCompletion) {
                    if (value.type != AfterCompletionType.hosted_confirmation)
                            AfterCompletionType.ADAPTER.encodeWithTag(writer, 1, value.type)
                    HostedConfirmation.ADAPTER.encodeWithTag(writer, 2, value.hosted_confirmation)
                    RedirectToUrl.ADAPTER.encodeWithTag(writer, 3, value.redirect)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode (unknown, 3, 2, 1), producing the same
                // bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: FlowDataAfterCompletion) {
                    writer.writeBytes(value.unknownFields)
                    RedirectToUrl.ADAPTER.encodeWithTag(writer, 3, value.redirect)
                    HostedConfirmation.ADAPTER.encodeWithTag(writer, 2, value.hosted_confirmation)
                    if (value.type != AfterCompletionType.hosted_confirmation)
                            AfterCompletionType.ADAPTER.encodeWithTag(writer, 1, value.type)
                }

                // Locals start at the same defaults as the constructor, so a message with no tags
                // decodes equal to FlowDataAfterCompletion().
                override fun decode(reader: ProtoReader): FlowDataAfterCompletion {
                    var type: AfterCompletionType = AfterCompletionType.hosted_confirmation
                    var hosted_confirmation: HostedConfirmation? = null
                    var redirect: RedirectToUrl? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number this build does not know makes the enum adapter throw
                            // EnumConstantNotFoundException. The catch stores the raw number as a
                            // VARINT unknown field so it is re-emitted on encode, while type keeps
                            // its prior value: the default, or an earlier successfully decoded tag
                            // 1.
                            1 -> try {
                                type = AfterCompletionType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each nested message is decoded from its length-delimited slice. A
                            // repeated tag 2 replaces the earlier decoded message rather than
                            // merging into it.
                            2 -> hosted_confirmation = HostedConfirmation.ADAPTER.decode(reader)
                            3 -> redirect = RedirectToUrl.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // type is always non-null here, because a failed enum decode leaves the local
                    // unchanged instead of setting it to null.
                    return FlowDataAfterCompletion(
                        type = type,
                        hosted_confirmation = hosted_confirmation,
                        redirect = redirect,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into each non-null nested message before clearing this
                // level's unknown bytes, so unknown fields are stripped at every depth. type is
                // left as it is.
                override fun redact(`value`: FlowDataAfterCompletion): FlowDataAfterCompletion = value.copy(
                    hosted_confirmation = value.hosted_confirmation?.let(HostedConfirmation.ADAPTER::redact),
                    redirect = value.redirect?.let(RedirectToUrl.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization UID for this nested Message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Cancellation flow data: a subscription string (empty means absent on the wire) and an
     * optional retention offer.
     */
    class FlowDataSubscriptionCancel(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val subscription: String = "",
        @WireField(
            tag = 2,
            adapter =
                "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel${'$'}Retention#ADAPTER",
            schemaIndex = 1,
        )
        val retention: Retention? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FlowDataSubscriptionCancel, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new instance; subscription, retention and unknownFields each default to the
         * current value, and passing null for retention clears it.
         */
        fun copy(
            subscription: String = this.subscription,
            retention: Retention? = this.retention,
            unknownFields: ByteString = this.unknownFields,
        ): FlowDataSubscriptionCancel = FlowDataSubscriptionCancel(subscription, retention,
            unknownFields)

        /**
         * Retention compares deeply through its own equals, after unknownFields and subscription.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FlowDataSubscriptionCancel) return false
            if (unknownFields != other.unknownFields) return false
            if (subscription != other.subscription) return false
            if (retention != other.retention) return false
            return true
        }

        /**
         * Cached hash mixing the unknownFields, subscription and retention hashes, with 0 for a
         * null retention.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + subscription.hashCode()
                result = result * 37 + (retention?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // subscription is always printed, even when empty, and retention only when present.
            result += """subscription=${sanitize(subscription)}"""
            if (retention != null) result += """retention=$retention"""
            return result.joinToString(prefix = "FlowDataSubscriptionCancel{", separator = ", ", postfix = "}")
        }

        /**
         * Holds an optional coupon offer. coupon_offer is labelled OMIT_IDENTITY although it is a
         * message, so the adapter below checks null explicitly; the effect is the same as the null
         * skip inside encodeWithTag.
         */
        class Retention(
            @WireField(
                tag = 1,
                adapter =
                    "melbedor.PortalSessionFlowData${'$'}FlowDataSubscriptionCancel${'$'}Retention${'$'}CouponOffer#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "couponOffer",
                schemaIndex = 0,
            )
            val coupon_offer: CouponOffer? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Retention, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Copy with coupon_offer and unknownFields defaulting to the current values.
             */
            fun copy(coupon_offer: CouponOffer? = this.coupon_offer, unknownFields: ByteString =
                    this.unknownFields): Retention = Retention(coupon_offer, unknownFields)

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Retention) return false
                if (unknownFields != other.unknownFields) return false
                if (coupon_offer != other.coupon_offer) return false
                return true
            }

            /**
             * The only field is nullable, so a Retention with no offer and no unknown bytes hashes
             * to just the empty unknownFields hash.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (coupon_offer?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // With coupon_offer null the list stays empty, and the output is just Retention{}.
                if (coupon_offer != null) result += """coupon_offer=$coupon_offer"""
                return result.joinToString(prefix = "Retention{", separator = ", ", postfix = "}")
            }

            /**
             * Leaf message carrying a coupon string. An empty coupon is not written.
             */
            class CouponOffer(
                @WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    schemaIndex = 0,
                )
                val coupon: String = "",
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<CouponOffer, Nothing>(ADAPTER, unknownFields) {
                @Deprecated(
                    message = "Shouldn't be used in Kotlin",
                    level = DeprecationLevel.HIDDEN,
                )
                override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

                /**
                 * Returns a new CouponOffer with the given coupon and unknownFields, each
                 * defaulting to the current one.
                 */
                fun copy(coupon: String = this.coupon, unknownFields: ByteString =
                        this.unknownFields): CouponOffer = CouponOffer(coupon, unknownFields)

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is CouponOffer) return false
                    if (unknownFields != other.unknownFields) return false
                    if (coupon != other.coupon) return false
                    return true
                }

                /**
                 * Cached hash of the unknownFields and coupon, computed on first use.
                 */
                override fun hashCode(): Int {
                    var result = hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + coupon.hashCode()
                        hashCode = result
                    }
                    return result
                }

                override fun toString(): String {
                    val result = mutableListOf<String>()
                    // coupon goes through sanitize and is printed even when empty.
                    result += """coupon=${sanitize(coupon)}"""
                    return result.joinToString(prefix = "CouponOffer{", separator = ", ", postfix = "}")
                }

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<CouponOffer> = object : ProtoAdapter<CouponOffer>(
                        FieldEncoding.LENGTH_DELIMITED,
                        CouponOffer::class,
                        "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel.Retention.CouponOffer",
                        PROTO_3,
                        null,
                        "subscriptions.proto",
                    ) {
                        // The key for tag 1 with wire type 2 is one byte. For example, a 10-byte
                        // coupon adds 1 + 1 + 10 = 12 to the unknownFields size.
                        override fun encodedSize(`value`: CouponOffer): Int {
                            var size = value.unknownFields.size
                            if (value.coupon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                                value.coupon)
                            return size
                        }

                        // Skips the empty coupon, then appends the unknown bytes.
                        override fun encode(writer: ProtoWriter, `value`: CouponOffer) {
                            if (value.coupon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.coupon)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Unknown bytes first, because the reverse writer puts them last in the
                        // output.
                        override fun encode(writer: ReverseProtoWriter, `value`: CouponOffer) {
                            writer.writeBytes(value.unknownFields)
                            if (value.coupon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.coupon)
                        }

                        // Missing tag 1 leaves coupon as "". A repeated tag 1 keeps the last
                        // value, and other tags go to unknownFields.
                        override fun decode(reader: ProtoReader): CouponOffer {
                            var coupon: String = ""
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> coupon = ProtoAdapter.STRING.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return CouponOffer(
                                coupon = coupon,
                                unknownFields = unknownFields
                            )
                        }

                        // Keeps coupon and removes only the unknown bytes.
                        override fun redact(`value`: CouponOffer): CouponOffer = value.copy(
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    private const val serialVersionUID: Long = 0L
                }
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Retention> = object : ProtoAdapter<Retention>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Retention::class,
                    "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel.Retention",
                    PROTO_3,
                    null,
                    "subscriptions.proto"
                ) {
                    // A non-null CouponOffer is always written, even if empty, so presence
                    // survives a round trip. An empty offer costs 2 bytes: the tag-1 key byte and
                    // a zero length byte.
                    override fun encodedSize(`value`: Retention): Int {
                        var size = value.unknownFields.size
                        if (value.coupon_offer != null) size += CouponOffer.ADAPTER.encodedSizeWithTag(1,
                            value.coupon_offer)
                        return size
                    }

                    // Writes tag 1 only when an offer exists, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: Retention) {
                        if (value.coupon_offer != null) CouponOffer.ADAPTER.encodeWithTag(writer, 1,
                            value.coupon_offer)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror of the forward encode, with the unknown bytes first.
                    override fun encode(writer: ReverseProtoWriter, `value`: Retention) {
                        writer.writeBytes(value.unknownFields)
                        if (value.coupon_offer != null) CouponOffer.ADAPTER.encodeWithTag(writer, 1,
                            value.coupon_offer)
                    }

                    // A second tag 1 replaces the earlier decoded offer rather than merging
                    // fields.
                    override fun decode(reader: ProtoReader): Retention {
                        var coupon_offer: CouponOffer? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> coupon_offer = CouponOffer.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Retention(
                            coupon_offer = coupon_offer,
                            unknownFields = unknownFields
                        )
                    }

                    // Recurses into the offer, if any, so its unknown bytes are removed too.
                    override fun redact(`value`: Retention): Retention = value.copy(
                        coupon_offer = value.coupon_offer?.let(CouponOffer.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Adapter for the cancellation flow, called by the root adapter for tag 3.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<FlowDataSubscriptionCancel> = object :
                    ProtoAdapter<FlowDataSubscriptionCancel>(
                FieldEncoding.LENGTH_DELIMITED,
                FlowDataSubscriptionCancel::class,
                "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionCancel",
                PROTO_3,
                null,
                "subscriptions.proto"
            ) {
                // For example, subscription "sub_1" (5 bytes) costs 1 + 1 + 5 = 7, and an empty
                // Retention costs 2 (key plus zero length), for 9 bytes with no unknown fields. A
                // null retention would add 0.
                override fun encodedSize(`value`: FlowDataSubscriptionCancel): Int {
                    var size = value.unknownFields.size
                    if (value.subscription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.subscription)
                    size += Retention.ADAPTER.encodedSizeWithTag(2, value.retention)
                    return size
                }

                // Empty subscription is skipped, a null retention is skipped by encodeWithTag, and
                // the unknown bytes come last.
                override fun encode(writer: ProtoWriter, `value`: FlowDataSubscriptionCancel) {
                    if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.subscription)
                    Retention.ADAPTER.encodeWithTag(writer, 2, value.retention)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode (unknown, tag 2, tag 1) so the output bytes
                // match.
                override fun encode(writer: ReverseProtoWriter, `value`: FlowDataSubscriptionCancel) {
                    writer.writeBytes(value.unknownFields)
                    Retention.ADAPTER.encodeWithTag(writer, 2, value.retention)
                    if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.subscription)
                }

                // Both fields start at their identity values, so only tags present in the input
                // change them.
                override fun decode(reader: ProtoReader): FlowDataSubscriptionCancel {
                    var subscription: String = ""
                    var retention: Retention? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> subscription = ProtoAdapter.STRING.decode(reader)
                            2 -> retention = Retention.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FlowDataSubscriptionCancel(
                        subscription = subscription,
                        retention = retention,
                        unknownFields = unknownFields
                    )
                }

                // Clears unknown bytes here and inside retention and its coupon offer.
                // subscription is kept.
                override fun redact(`value`: FlowDataSubscriptionCancel): FlowDataSubscriptionCancel = value.copy(
                    retention = value.retention?.let(Retention.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Update flow data with only a subscription string. An empty string is its default and is not
     * written.
     */
    class FlowDataSubscriptionUpdate(
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val subscription: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FlowDataSubscriptionUpdate, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new instance with the given subscription and unknownFields, each defaulting to
         * the current one.
         */
        fun copy(subscription: String = this.subscription, unknownFields: ByteString =
                this.unknownFields): FlowDataSubscriptionUpdate = FlowDataSubscriptionUpdate(subscription,
            unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FlowDataSubscriptionUpdate) return false
            if (unknownFields != other.unknownFields) return false
            if (subscription != other.subscription) return false
            return true
        }

        /**
         * Cached hash of the unknownFields and subscription.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + subscription.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Always prints subscription through sanitize, including when it is empty.
            result += """subscription=${sanitize(subscription)}"""
            return result.joinToString(prefix = "FlowDataSubscriptionUpdate{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<FlowDataSubscriptionUpdate> = object :
                    ProtoAdapter<FlowDataSubscriptionUpdate>(
                FieldEncoding.LENGTH_DELIMITED,
                FlowDataSubscriptionUpdate::class,
                "type.googleapis.com/melbedor.PortalSessionFlowData.FlowDataSubscriptionUpdate",
                PROTO_3,
                null,
                "subscriptions.proto"
            ) {
                // An empty subscription with no unknown bytes sizes to 0, so the parent writes
                // only a key and a zero length for a present but default instance.
                override fun encodedSize(`value`: FlowDataSubscriptionUpdate): Int {
                    var size = value.unknownFields.size
                    if (value.subscription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.subscription)
                    return size
                }

                // Skips the empty subscription, then appends the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: FlowDataSubscriptionUpdate) {
                    if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.subscription)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes first, then tag 1, matching the forward output once the writer
                // reverses it.
                override fun encode(writer: ReverseProtoWriter, `value`: FlowDataSubscriptionUpdate) {
                    writer.writeBytes(value.unknownFields)
                    if (value.subscription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.subscription)
                }

                // Tag 1 sets subscription, the last occurrence wins, and anything else is kept as
                // unknown.
                override fun decode(reader: ProtoReader): FlowDataSubscriptionUpdate {
                    var subscription: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> subscription = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FlowDataSubscriptionUpdate(
                        subscription = subscription,
                        unknownFields = unknownFields
                    )
                }

                // Keeps subscription and drops only the unknown bytes.
                override fun redact(`value`: FlowDataSubscriptionUpdate): FlowDataSubscriptionUpdate = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Root adapter. Its type URL identifies this message when packed elsewhere, and PROTO_3
     * selects proto3 rules for these fields.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PortalSessionFlowData> = object : ProtoAdapter<PortalSessionFlowData>(
            FieldEncoding.LENGTH_DELIMITED,
            PortalSessionFlowData::class,
            "type.googleapis.com/melbedor.PortalSessionFlowData",
            PROTO_3,
            null,
            "subscriptions.proto"
        ) {
            // For example, with type at its default and only subscription_update set to
            // subscription "abc": the inner size is 1 + 1 + 3 = 5, and the outer adds a one-byte
            // key for tag 4 and a one-byte length, giving 7 in total.
            override fun encodedSize(`value`: PortalSessionFlowData): Int {
                var size = value.unknownFields.size
                if (value.type != BillingPortalFlowType.payment_method_update)
                        size += BillingPortalFlowType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += FlowDataAfterCompletion.ADAPTER.encodedSizeWithTag(2, value.after_completion)
                size += FlowDataSubscriptionCancel.ADAPTER.encodedSizeWithTag(3, value.subscription_cancel)
                size += FlowDataSubscriptionUpdate.ADAPTER.encodedSizeWithTag(4, value.subscription_update)
                return size
            }

            // Writes in tag order 1 to 4. type is written only when it differs from
            // payment_method_update, and null nested messages produce no bytes. Unknown bytes go
            // last.
            override fun encode(writer: ProtoWriter, `value`: PortalSessionFlowData) {
                if (value.type != BillingPortalFlowType.payment_method_update)
                        BillingPortalFlowType.ADAPTER.encodeWithTag(writer, 1, value.type)
                FlowDataAfterCompletion.ADAPTER.encodeWithTag(writer, 2, value.after_completion)
                FlowDataSubscriptionCancel.ADAPTER.encodeWithTag(writer, 3, value.subscription_cancel)
                FlowDataSubscriptionUpdate.ADAPTER.encodeWithTag(writer, 4, value.subscription_update)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run 4, 3, 2, 1 after the unknown bytes, because the reverse writer prepends.
            // Adding a field means inserting it at the mirrored position here and in the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: PortalSessionFlowData) {
                writer.writeBytes(value.unknownFields)
                FlowDataSubscriptionUpdate.ADAPTER.encodeWithTag(writer, 4, value.subscription_update)
                FlowDataSubscriptionCancel.ADAPTER.encodeWithTag(writer, 3, value.subscription_cancel)
                FlowDataAfterCompletion.ADAPTER.encodeWithTag(writer, 2, value.after_completion)
                if (value.type != BillingPortalFlowType.payment_method_update)
                        BillingPortalFlowType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Locals mirror the constructor defaults, so an empty input decodes equal to
            // PortalSessionFlowData().
            override fun decode(reader: ProtoReader): PortalSessionFlowData {
                var type: BillingPortalFlowType = BillingPortalFlowType.payment_method_update
                var after_completion: FlowDataAfterCompletion? = null
                var subscription_cancel: FlowDataSubscriptionCancel? = null
                var subscription_update: FlowDataSubscriptionUpdate? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised flow type number is kept as a VARINT unknown field, and
                        // type stays at its prior value. Re-encoding then writes the
                        // default-skipped or earlier type plus the raw number from unknownFields.
                        1 -> try {
                            type = BillingPortalFlowType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each nested decode reads only its own length-delimited slice. A repeated
                        // tag overwrites the earlier nested value.
                        2 -> after_completion = FlowDataAfterCompletion.ADAPTER.decode(reader)
                        3 -> subscription_cancel = FlowDataSubscriptionCancel.ADAPTER.decode(reader)
                        4 -> subscription_update = FlowDataSubscriptionUpdate.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes gathered by forEachTag include any unrecognised enum numbers
                // added by the catch above.
                return PortalSessionFlowData(
                    type = type,
                    after_completion = after_completion,
                    subscription_cancel = subscription_cancel,
                    subscription_update = subscription_update,
                    unknownFields = unknownFields
                )
            }

            // Redacts each non-null nested message through its own adapter, which in turn clears
            // deeper unknown bytes, then empties this level's unknownFields. type and all strings
            // are kept.
            override fun redact(`value`: PortalSessionFlowData): PortalSessionFlowData = value.copy(
                after_completion = value.after_completion?.let(FlowDataAfterCompletion.ADAPTER::redact),
                subscription_cancel =
                    value.subscription_cancel?.let(FlowDataSubscriptionCancel.ADAPTER::redact),
                subscription_update = value.subscription_update?.let(FlowDataSubscriptionUpdate.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization UID for the root message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}

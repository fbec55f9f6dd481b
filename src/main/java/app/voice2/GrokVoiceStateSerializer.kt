/*
 * Encodes and decodes GrokVoiceController.State with kotlinx.serialization as a structure of 21
 * optional elements. The descriptor fixes each element's name and index, childSerializers gives
 * the serializer for each index, and deserialize and serialize address elements by those same
 * indices. Decoding records in a bitmask which elements were read and fills in defaults for the
 * rest; three of these defaults are derived from other fields. Encoding leaves out any element
 * whose value equals the default that decoding would restore, unless the format asks for defaults,
 * so a round trip rebuilds the same state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.voice2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GrokVoiceStateSerializer : GeneratedSerializer<GrokVoiceController.State> {

    /**
     * The order of the addElement calls sets the indices 0 to 20 that childSerializers,
     * deserialize and serialize depend on. Adding or reordering an element means changing all of
     * them together, including the count 21.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grom.voice.GrokVoiceController.State", this, 21
    ).apply {
        addElement("connectionState", isOptional = true)
        addElement("microphoneMuted", isOptional = true)
        addElement("speakerMuted", isOptional = true)
        addElement("cameraOn", isOptional = true)
        addElement("conversationId", isOptional = true)
        addElement("timingStats", isOptional = true)
        addElement("token", isOptional = true)
        addElement("tokenRequestId", isOptional = true)
        addElement("config", isOptional = true)
        addElement("responseCreated", isOptional = true)
        addElement("activeSpeaker", isOptional = true)
        addElement("amplitude", isOptional = true)
        addElement("inBackground", isOptional = true)
        addElement("isHighlightEnabled", isOptional = true)
        addElement("settingsVisible", isOptional = true)
        addElement("displaySpeakIndication", isOptional = true)
        addElement("deviceHasCamera", isOptional = true)
        addElement("currentText", isOptional = true)
        addElement("isCameraEnabled", isOptional = true)
        addElement("v2UiEnabled", isOptional = true)
        addElement("isVoiceModeOn", isOptional = true)
    }

    /**
     * Entry i is the serializer for element i. Entries 0 and 10 come from State.lazySerializers,
     * and the two coders cast them to the ConnectionState and ActiveSpeaker serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = GrokVoiceController.State.lazySerializers
        return arrayOf<KSerializer<*>>(
            lazySerializers[0].value,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            ConversationIdSerializer.nullable,
            TimingStatsSerializer,
            String.serializer().nullable,
            String.serializer(),
            ConfigWrapperSerializer.nullable,
            Boolean.serializer(),
            lazySerializers[10].value,
            Float.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, then builds State once, after
     * every element has been seen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GrokVoiceController.State {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = GrokVoiceController.State.lazySerializers

        // Bit i is set when element i is read; for example, reading only elements 0 and 5 gives 1
        // or 32 = 33. Later code tests only bits 0, 5, 7, 10, 17, 18, 19 and 20, because every
        // other local already starts at its default value.
        var bitMask = 0
        var microphoneMuted = false; var speakerMuted = false; var cameraOn = false
        // Stays null until element 0 is read; bit 0, not nullness, decides whether the default is
        // used.
        var connectionState: ConnectionState? = null
        var conversationId: String? = null
        var timingStats: TimingStats? = null
        var token: String? = null
        var tokenRequestId: String? = null
        var config: ConfigWrapper? = null
        var responseCreated = false
        var activeSpeaker: ActiveSpeaker? = null
        var amplitude = 0f
        var inBackground = false; var isHighlightEnabled = false; var settingsVisible = false; var displaySpeakIndication = false
        var deviceHasCamera = false; var isCameraEnabled = false; var v2UiEnabled = false
        var currentText: String? = null
        var isVoiceModeOn = false

        // The loop stops only on DECODE_DONE. If an index appears twice, the later read wins,
        // because each decode call is given the previous value.
        var readingLoop = true
        while (readingLoop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> readingLoop = false

                0 -> { connectionState = composite.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<ConnectionState>, connectionState); bitMask = bitMask or 1 }
                1 -> { microphoneMuted = composite.decodeBooleanElement(descriptor, 1); bitMask = bitMask or 2 }
                2 -> { speakerMuted = composite.decodeBooleanElement(descriptor, 2); bitMask = bitMask or 4 }
                3 -> { cameraOn = composite.decodeBooleanElement(descriptor, 3); bitMask = bitMask or 8 }
                4 -> {
                    // State holds the conversation id as a plain String. It is wrapped in
                    // ConversationId to serve as the previous value and unwrapped after decoding,
                    // and an explicit null in the input gives a null id.
                    val nullableId: ConversationId? = composite.decodeNullableSerializableElement(descriptor, 4, ConversationIdSerializer, conversationId?.let { ConversationId(it) })
                    conversationId = nullableId?.value
                    bitMask = bitMask or 16
                }
                5 -> { timingStats = composite.decodeSerializableElement(descriptor, 5, TimingStatsSerializer, timingStats); bitMask = bitMask or 32 }
                // Token is nullable in the input, so a decoded null is kept and the null check is
                // skipped.
                6 -> { token = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), token); bitMask = bitMask or 64 }
                // Read as a non-null string; when the element is absent, the constructor supplies
                // the empty-string default.
                7 -> { tokenRequestId = composite.decodeStringElement(descriptor, 7); bitMask = bitMask or 128 }
                8 -> {
                    // Config may be null; the derived camera and v2 UI defaults below treat a null
                    // config as false.
                    config = composite.decodeNullableSerializableElement(descriptor, 8, ConfigWrapperSerializer, config)
                    bitMask = bitMask or 256
                }
                9 -> { responseCreated = composite.decodeBooleanElement(descriptor, 9); bitMask = bitMask or 512 }
                10 -> { activeSpeaker = composite.decodeSerializableElement(descriptor, 10, lazySerializers[10].value as KSerializer<ActiveSpeaker>, activeSpeaker); bitMask = bitMask or 1024 }
                11 -> { amplitude = composite.decodeFloatElement(descriptor, 11); bitMask = bitMask or 2048 }
                12 -> { inBackground = composite.decodeBooleanElement(descriptor, 12); bitMask = bitMask or 4096 }
                13 -> { isHighlightEnabled = composite.decodeBooleanElement(descriptor, 13); bitMask = bitMask or 8192 }
                14 -> { settingsVisible = composite.decodeBooleanElement(descriptor, 14); bitMask = bitMask or 16384 }
                15 -> { displaySpeakIndication = composite.decodeBooleanElement(descriptor, 15); bitMask = bitMask or 32768 }
                16 -> { deviceHasCamera = composite.decodeBooleanElement(descriptor, 16); bitMask = bitMask or 65536 }
                // Read as a non-null string, so the !! below cannot fail once bit 17 is set.
                17 -> { currentText = composite.decodeStringElement(descriptor, 17); bitMask = bitMask or 131072 }
                18 -> { isCameraEnabled = composite.decodeBooleanElement(descriptor, 18); bitMask = bitMask or 262144 }
                19 -> { v2UiEnabled = composite.decodeBooleanElement(descriptor, 19); bitMask = bitMask or 524288 }
                20 -> { isVoiceModeOn = composite.decodeBooleanElement(descriptor, 20); bitMask = bitMask or 1048576 }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before any defaults are worked out, so the decoder has consumed
        // every element first.
        composite.endStructure(descriptor)

        // Missing fields fall back to defaults, some of which depend on other fields.
        val resolvedConnectionState = if ((bitMask and 1) == 0) ConnectionState.Disconnected else connectionState!!
        // Computed after the loop because deviceHasCamera and config can arrive in any order. For
        // example, deviceHasCamera true with config.cameraEnabled false and config.v2UiEnabled
        // true gives true; without a camera or a config it is false.
        val defaultCamera = if (deviceHasCamera && config != null) (config.config.cameraEnabled || config.config.v2UiEnabled) else false
        val defaultV2Ui = config != null && config.config.v2UiEnabled
        // Uses the resolved connection state, so when both connectionState and isVoiceModeOn are
        // absent the result is false.
        val defaultVoiceModeOn = resolvedConnectionState != ConnectionState.Disconnected

        // Each element that was not read takes the same default that serialize compares against,
        // so an element left out when encoding comes back with its original value.
        return GrokVoiceController.State(
            connectionState = resolvedConnectionState,
            microphoneMuted = microphoneMuted,
            speakerMuted = speakerMuted,
            cameraOn = cameraOn,
            conversationId = conversationId,
            timingStats = if ((bitMask and 32) == 0) TimingStats(0L, 127) else timingStats!!,
            token = token,
            tokenRequestId = if ((bitMask and 128) == 0) "" else tokenRequestId!!,
            config = config,
            responseCreated = responseCreated,
            activeSpeaker = if ((bitMask and 1024) == 0) ActiveSpeaker.User else activeSpeaker!!,
            amplitude = amplitude,
            inBackground = inBackground,
            isHighlightEnabled = isHighlightEnabled,
            settingsVisible = settingsVisible,
            displaySpeakIndication = displaySpeakIndication,
            deviceHasCamera = deviceHasCamera,
            currentText = if ((bitMask and 131072) == 0) "" else currentText!!,
            isCameraEnabled = if ((bitMask and 262144) == 0) defaultCamera else isCameraEnabled,
            v2UiEnabled = if ((bitMask and 524288) == 0) defaultV2Ui else v2UiEnabled,
            isVoiceModeOn = if ((bitMask and 1048576) == 0) defaultVoiceModeOn else isVoiceModeOn
        )
    }

    /**
     * Element i is written when the format asks for defaults or when the value differs from the
     * default deserialize would fill in. Every comparison here must match the fallback used in
     * deserialize.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GrokVoiceController.State) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = GrokVoiceController.State.lazySerializers

        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.connectionState != ConnectionState.Disconnected) {
            composite.encodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<ConnectionState>, value.connectionState)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.microphoneMuted) {
            composite.encodeBooleanElement(descriptor, 1, value.microphoneMuted)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.speakerMuted) {
            composite.encodeBooleanElement(descriptor, 2, value.speakerMuted)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.cameraOn) {
            composite.encodeBooleanElement(descriptor, 3, value.cameraOn)
        }
        // Wraps the plain String in ConversationId so that ConversationIdSerializer can write it,
        // mirroring how deserialize unwraps it.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.conversationId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ConversationIdSerializer, value.conversationId?.let { ConversationId(it) })
        }
        // Skipping this element depends on TimingStats equality: an instance not equal to
        // TimingStats(0L, 127) is written.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.timingStats != TimingStats(0L, 127)) {
            composite.encodeSerializableElement(descriptor, 5, TimingStatsSerializer, value.timingStats)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.token != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.token)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.tokenRequestId != "") {
            composite.encodeStringElement(descriptor, 7, value.tokenRequestId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.config != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, ConfigWrapperSerializer, value.config)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.responseCreated) {
            composite.encodeBooleanElement(descriptor, 9, value.responseCreated)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.activeSpeaker != ActiveSpeaker.User) {
            composite.encodeSerializableElement(descriptor, 10, lazySerializers[10].value as KSerializer<ActiveSpeaker>, value.activeSpeaker)
        }
        // Float.compare treats -0.0f as different from 0.0f, so an amplitude of -0.0f gives -1 and
        // is written, and NaN is written as well.
        if (composite.shouldEncodeElementDefault(descriptor, 11) || java.lang.Float.compare(value.amplitude, 0.0f) != 0) {
            composite.encodeFloatElement(descriptor, 11, value.amplitude)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.inBackground) {
            composite.encodeBooleanElement(descriptor, 12, value.inBackground)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.isHighlightEnabled) {
            composite.encodeBooleanElement(descriptor, 13, value.isHighlightEnabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.settingsVisible) {
            composite.encodeBooleanElement(descriptor, 14, value.settingsVisible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.displaySpeakIndication) {
            composite.encodeBooleanElement(descriptor, 15, value.displaySpeakIndication)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.deviceHasCamera) {
            composite.encodeBooleanElement(descriptor, 16, value.deviceHasCamera)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.currentText != "") {
            composite.encodeStringElement(descriptor, 17, value.currentText)
        }

        // The next three defaults use the same formulas as deserialize, applied to the value being
        // written. For example, a connected state with isVoiceModeOn true matches its derived
        // default, so it is left out and decoding rebuilds it from connectionState.
        val config = value.config
        val defaultCamera = if (value.deviceHasCamera && config != null) (config.config.cameraEnabled || config.config.v2UiEnabled) else false
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.isCameraEnabled != defaultCamera) {
            composite.encodeBooleanElement(descriptor, 18, value.isCameraEnabled)
        }
        val defaultV2Ui = config != null && config.config.v2UiEnabled
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.v2UiEnabled != defaultV2Ui) {
            composite.encodeBooleanElement(descriptor, 19, value.v2UiEnabled)
        }
        val defaultVoiceModeOn = value.connectionState != ConnectionState.Disconnected
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.isVoiceModeOn != defaultVoiceModeOn) {
            composite.encodeBooleanElement(descriptor, 20, value.isVoiceModeOn)
        }

        // Must follow the last element so the encoder can close the structure.
        composite.endStructure(descriptor)
    }
}

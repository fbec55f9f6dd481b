package app.chat4

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import pellevo.ReasoningUiLayout

/**
 * The model's answer in a chat row, as it streams in and as it is rebuilt from history.
 *
 * Its 24 fields in order (the bit of each in the `mask` of [copyWith] and of the masked
 * constructor): 0 [id], 1 [text], 2 [reasoning] (the thinking trace), 3 [thinkingStartedAt],
 * 4 [thinkingEndedAt] (when the first answer token came), 5 [isExpanded] (the thinking block is
 * open), 6 [kind], 7 [webSearchResults], 8 [xPosts], 9 [imageUrls], 10 [parentResponseId],
 * 11 [revealAnimation] (how generated images appear), 12 [aspectRatio] (of generated images),
 * 13 [generatedImages], 14 [textLength] (length of the last appended chunk), 15 [uiLayout],
 * 16 [survey] (the survey the answer asks, with its options), 17 [deepSearch] (the response's
 * steps), 18 [reasoningLayout], 19 [cards] (by card id), 20 [memoryUpdates],
 * 21 [memoryReferences], 22 [partial], 23 [error].
 */
@OptIn(ExperimentalTime::class)
data class AnimatedContentState(
    val id: String? = null,
    val text: String = "",
    val reasoning: String? = null,
    val thinkingStartedAt: Instant? = null,
    val thinkingEndedAt: Instant? = null,
    val isExpanded: Boolean = false,
    val kind: ResponseKind = ResponseKind.TEXT_RESPONSE,
    val webSearchResults: List<Any?> = emptyList(),
    val xPosts: List<Any?> = emptyList(),
    val imageUrls: List<String>? = null,
    val parentResponseId: String = "",
    val revealAnimation: Any? = null,
    val aspectRatio: Float = 1.0f,
    val generatedImages: List<Any?>? = null,
    val textLength: Int = 0,
    val uiLayout: Any? = null,
    val survey: Any? = null,
    val deepSearch: AnimationState? = null,
    val reasoningLayout: ReasoningUiLayout? = null,
    val cards: Map<out Any?, Any?> = emptyMap(),
    val memoryUpdates: List<Any?> = emptyList(),
    val memoryReferences: List<Any?>? = emptyList(),
    val partial: Boolean = false,
    val error: String? = null,
) {
    /**
     * The fields without [uiLayout] and [survey] (0 to 14, then 17 to 23), in order: the form in
     * which a response is rebuilt from history.
     */
    constructor(
        id: String?, text: String, reasoning: String?, thinkingStartedAt: Instant?, thinkingEndedAt: Instant?,
        isExpanded: Boolean, kind: ResponseKind, webSearchResults: List<Any?>, xPosts: List<Any?>,
        imageUrls: List<String>?, parentResponseId: String, revealAnimation: Any?, aspectRatio: Float,
        generatedImages: List<Any?>?, textLength: Int, deepSearch: AnimationState?,
        reasoningLayout: ReasoningUiLayout?, cards: Map<out Any?, Any?>, memoryUpdates: List<Any?>,
        memoryReferences: List<Any?>?, partial: Boolean, error: String?,
    ) : this(
        id, text, reasoning, thinkingStartedAt, thinkingEndedAt, isExpanded, kind, webSearchResults, xPosts,
        imageUrls, parentResponseId, revealAnimation, aspectRatio, generatedImages, textLength, null, null,
        deepSearch, reasoningLayout, cards, memoryUpdates, memoryReferences, partial, error,
    )

    /**
     * The same 22 fields with [mask]: a set bit (numbered as in the class comment) takes the
     * field's default instead of the argument.
     */
    constructor(
        id: String?, text: String?, reasoning: String?, thinkingStartedAt: Instant?, thinkingEndedAt: Instant?,
        isExpanded: Boolean, kind: ResponseKind?, webSearchResults: List<Any?>?, xPosts: List<Any?>?,
        imageUrls: List<String>?, parentResponseId: String?, revealAnimation: Any?, aspectRatio: Float?,
        generatedImages: List<Any?>?, textLength: Int, deepSearch: AnimationState?,
        reasoningLayout: ReasoningUiLayout?, cards: Map<out Any?, Any?>?, memoryUpdates: List<Any?>?,
        memoryReferences: List<Any?>?, partial: Boolean, error: String?, mask: Int,
    ) : this(
        if (mask and (1 shl 0) != 0) null else id,
        if (mask and (1 shl 1) != 0 || text == null) "" else text,
        if (mask and (1 shl 2) != 0) null else reasoning,
        if (mask and (1 shl 3) != 0) null else thinkingStartedAt,
        if (mask and (1 shl 4) != 0) null else thinkingEndedAt,
        mask and (1 shl 5) == 0 && isExpanded,
        if (mask and (1 shl 6) != 0 || kind == null) ResponseKind.TEXT_RESPONSE else kind,
        if (mask and (1 shl 7) != 0 || webSearchResults == null) emptyList() else webSearchResults,
        if (mask and (1 shl 8) != 0 || xPosts == null) emptyList() else xPosts,
        if (mask and (1 shl 9) != 0) null else imageUrls,
        if (mask and (1 shl 10) != 0 || parentResponseId == null) "" else parentResponseId,
        if (mask and (1 shl 11) != 0) null else revealAnimation,
        if (mask and (1 shl 12) != 0 || aspectRatio == null) 1.0f else aspectRatio,
        if (mask and (1 shl 13) != 0) null else generatedImages,
        if (mask and (1 shl 14) != 0) 0 else textLength,
        null,
        null,
        if (mask and (1 shl 17) != 0) null else deepSearch,
        if (mask and (1 shl 18) != 0) null else reasoningLayout,
        if (mask and (1 shl 19) != 0 || cards == null) emptyMap() else cards,
        if (mask and (1 shl 20) != 0 || memoryUpdates == null) emptyList() else memoryUpdates,
        if (mask and (1 shl 21) != 0) emptyList() else memoryReferences,
        mask and (1 shl 22) == 0 && partial,
        if (mask and (1 shl 23) != 0) null else error,
    )

    /** What the response shows (the same as [kind]). */
    fun responseKind(): ResponseKind = kind

    /** The server's id of the response (the same as [id]). */
    val responseId: String? get() = id

    /** The id of the user message this answers ([parentResponseId]), null while unknown. */
    val queryId: String? get() = parentResponseId.ifEmpty { null }

    /** The interactive card among the response's cards, if it has one. */
    val card: InteractiveCard? get() = cards.values.firstNotNullOfOrNull { it as? InteractiveCard }

    /** When the reasoning started (the same as [thinkingStartedAt]). */
    val reasoningStartedAt: Instant? get() = thinkingStartedAt

    /** When the first answer token came (the same as [thinkingEndedAt]). */
    val firstTokenAt: Instant? get() = thinkingEndedAt

    /** The response's steps (the same as [deepSearch]). */
    val steps: AnimationState? get() = deepSearch

    /** The model is still thinking: no answer token has come yet and none is shown. */
    fun isInProgress(): Boolean = thinkingEndedAt == null && text.isEmpty()

    /** The deep search is running while its steps are marked running. */
    val isActive: Boolean get() = deepSearch?.running == true

    /** When the search and thinking ended: the time of the first answer token. */
    val finishedAt: Instant? get() = thinkingEndedAt

    /** A failed response shows its error notice instead of its thinking and search panels. */
    val isHidden: Boolean get() = error != null

    @JvmName("hidden")
    fun isHidden(): Boolean = isHidden

    companion object {
        /**
         * [copy] in the compiled form callers use: the arguments are fields 0 to 8, 10, 14 to 22
         * in order; a set bit of [mask] (numbered as in the class comment) keeps the state's own
         * value, a clear bit takes the argument (null for a non-null field keeps the value too).
         */
        @JvmStatic
        fun copyWith(
            state: AnimatedContentState,
            id: String?, text: String?, reasoning: String?, thinkingStartedAt: Instant?, thinkingEndedAt: Instant?,
            isExpanded: Boolean, kind: ResponseKind?, webSearchResults: List<Any?>?, xPosts: List<Any?>?,
            parentResponseId: String?, textLength: Int, uiLayout: Any?, survey: Any?, deepSearch: AnimationState?,
            reasoningLayout: ReasoningUiLayout?, cards: Map<out Any?, Any?>?, memoryUpdates: List<Any?>?,
            memoryReferences: List<Any?>?, partial: Boolean, mask: Int,
        ): AnimatedContentState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                id = if (keep(0)) state.id else id,
                text = if (keep(1)) state.text else text ?: state.text,
                reasoning = if (keep(2)) state.reasoning else reasoning,
                thinkingStartedAt = if (keep(3)) state.thinkingStartedAt else thinkingStartedAt,
                thinkingEndedAt = if (keep(4)) state.thinkingEndedAt else thinkingEndedAt,
                isExpanded = if (keep(5)) state.isExpanded else isExpanded,
                kind = if (keep(6)) state.kind else kind ?: state.kind,
                webSearchResults = if (keep(7)) state.webSearchResults else webSearchResults ?: state.webSearchResults,
                xPosts = if (keep(8)) state.xPosts else xPosts ?: state.xPosts,
                parentResponseId = if (keep(10)) state.parentResponseId else parentResponseId ?: state.parentResponseId,
                textLength = if (keep(14)) state.textLength else textLength,
                uiLayout = if (keep(15)) state.uiLayout else uiLayout,
                survey = if (keep(16)) state.survey else survey,
                deepSearch = if (keep(17)) state.deepSearch else deepSearch,
                reasoningLayout = if (keep(18)) state.reasoningLayout else reasoningLayout,
                cards = if (keep(19)) state.cards else cards ?: state.cards,
                memoryUpdates = if (keep(20)) state.memoryUpdates else memoryUpdates ?: state.memoryUpdates,
                memoryReferences = if (keep(21)) state.memoryReferences else memoryReferences,
                partial = if (keep(22)) state.partial else partial,
            )
        }
    }
}

/*
 * Shows a window of a string as Compose text, turning the entities that lie in that window into
 * links, inline images and bold or italic runs. AnnotatedText keeps only the entities inside the
 * window and shifts their code-point offsets to be relative to it, then cuts the text by code
 * points. Slices with no entities become plain text. Otherwise one pass builds the visible text
 * with links and records offsets, and a second pass uses those offsets to lay formatting styles
 * over it. The result goes to ImaginableInlineImage or AnnotatedTextWithStyles, which append the
 * extra text.
 */
package ui.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import entities.ApiClient
import entities.ChildPageLoaded
import entities.ConfigStore
import entities.DisplayRange
import text.PostEntityHashtag
import text.PostEntityUnknown
import text.RichTextBoldEntity
import text.RichTextImageEntity
import textescape.TextTranslators
import theme.appColors

/**
 * Entity and range offsets are code points, not UTF-16 chars, so every cut goes through
 * offsetByCodePoints. Failures in slicing or building are rethrown as IllegalStateException
 * carrying the inputs.
 */
@Composable
public fun AnnotatedText(
    text: String,
    onEntityClicked: (ChildPageLoaded) -> Unit,
    entityList: List<ChildPageLoaded>,
    modifier: Modifier,
    displayTextRange: DisplayRange,
    isSelectable: Boolean,
    style: TextStyle,
    color: Color,
    softWrap: Boolean = true,
    overflow: TextOverflow,
    maxLines: Int,
    textStyles: AnnotatedString?,
    onNoEntityClick: (() -> Unit)?,
    onInlineMediaClick: (ChildPageLoaded) -> Unit,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    entityStyle: ((ChildPageLoaded) -> SpanStyle)? = null,
) {
    val sanitizedEntities = remember(text, entityList, displayTextRange) {
        try {
            // Offsets become relative to the slice; for a range starting at 10, an entity at
            // 12..15 becomes 2..5.
            filterEntitiesInRange(text, entityList, displayTextRange).map { entity ->
                AdjustedTextEntity(
                    entity,
                    entity.start - displayTextRange.start,
                    entity.end - displayTextRange.start,
                )
            }
        } catch (e: Exception) {
            throw IllegalStateException(
                "Error sanitizing entities: text: $text, entityList: $entityList, displayTextRange: $displayTextRange",
                e,
            )
        }
    }
    val slicedText = remember(text, displayTextRange) {
        try {
            // Example: "a😀bc" has 4 code points and 5 chars; range 1..3 gives char start 1 and
            // char end 4, so the slice is "😀b". The end is clamped to the code-point count, but
            // the start is not, so a start past the text throws here.
            val start = text.offsetByCodePoints(0, displayTextRange.start)
            val endExclusive = displayTextRange.end
            val totalCodePoints = text.codePointCount(0, text.length)
            val safeEnd = endExclusive.coerceAtMost(totalCodePoints)
            text.substring(start, text.offsetByCodePoints(0, safeEnd))
        } catch (e: Exception){
            throw IllegalStateException("Error slicing text: $text, displayTextRange: $displayTextRange", e)
        }
    }

    // An empty slice composes nothing, so onTextLayout is never called.
    if (slicedText.isEmpty()) return

    if (sanitizedEntities.isEmpty()) {
        val adjustedText = remember(slicedText) { slicedText.sanitizeText().trimTrailingWhitespace() }
        if (textStyles == null) {
            Text(
                text = adjustedText,
                modifier = modifier,
                color = color,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                style = style,
            )
        } else {
            // textStyles is appended after the text as more text, not laid over it as styling.
            val combinedText = buildAnnotatedString {
                append(adjustedText)
                append(textStyles)
            }
            Text(
                text = combinedText,
                modifier = modifier,
                color = color,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = onTextLayout ?: {},
                style = style,
            )
        }
        return
    }

    val entityColor = appColors().entityColor
    val formattedTextColor = appColors().formattedTextColor

    // The callbacks, isSelectable and entityStyle read in here are kept until one of these keys
    // changes.
    val annotatedString = remember(slicedText, sanitizedEntities, entityColor, formattedTextColor) {
        try {
            buildAnnotatedString {
                var cursor = 0
                // Slice char index and built-text length after each entity, for the style bounds.
                val builtAt = mutableListOf(0 to 0)
                if (onNoEntityClick != null) {
                    // Left open so the whole text stays clickable.
                    pushLink(
                        LinkAnnotation.Clickable(
                            "no-entity",
                            TextLinkStyles(SpanStyle()),
                        ) { onNoEntityClick() }
                    )
                }
                // Formatting entities are skipped here and styled in the second pass, so they add
                // no text and move no offsets.
                sanitizedEntities.filter { it.entity !is ConfigStore }.forEach { adjusted ->
                    val start = slicedText.offsetByCodePoints(0, adjusted.adjustedStartIdx)
                    val end = slicedText.offsetByCodePoints(0, adjusted.adjustedEndIdx)
                    // Only the text between entities goes through sanitizeText; entity text is
                    // appended as it is.
                    val prefix = if (start > cursor) slicedText.substring(cursor, start).sanitizeText() else null
                    val entity = adjusted.entity
                    val spanStyle =
                        if (entityStyle != null) entityStyle(entity) else SpanStyle(color = entityColor)
                    if (entity is PostEntityHashtag) {
                        // The entity itself is left out; only the text before it is kept.
                        if (prefix != null) {
                            // When the hashtag runs to the end of the slice, the text before it is
                            // trimmed so that dropping the tag leaves no trailing space.
                            append(if (end >= slicedText.length) prefix.trimTrailingWhitespace() else prefix)
                        }
                    } else {
                        if (prefix != null) append(prefix)
                        val entityText =
                            if (entity is PostEntityUnknown) entity.text else slicedText.substring(start, end)

                        if (entity is RichTextImageEntity) {
                            // The link spans both newlines and the placeholder, so the image sits
                            // on its own paragraph and taps anywhere on it reach
                            // onInlineMediaClick. A null media id throws and is rewrapped below.
                            pushLink(LinkAnnotation.Clickable("inline-media", null) { onInlineMediaClick(adjusted.entity) })
                            append("\n\n")
                            appendInlineContent(entity.media.id!!, "\ufffd")
                            pop()
                        } else if (isSelectable) {
                            withLink(
                                LinkAnnotation.Clickable("$start-$end", TextLinkStyles(spanStyle)) {
                                    onEntityClicked(adjusted.entity)
                                }
                            ) {
                                append(entityText)
                            }
                        } else {
                            append(entityText)
                        }
                    }
                    cursor = end
                    // Pairs the slice char index just after this entity with the built length at
                    // that point. The pairs go up in step, so the second pass can find the last
                    // entity that ends at or before a bound.
                    builtAt.add(end to length)
                }

                if (cursor < slicedText.length) {
                    // The tail is trimmed, so a style bound at the very end can lie past the built
                    // length and is then skipped by the check below.
                    append(slicedText.substring(cursor).sanitizeText().trimTrailingWhitespace())
                }
                // Formatting entities are applied as plain styles over the already built text.
                sanitizedEntities.forEach { adjusted ->
                    val entity = adjusted.entity
                    // Entities outside ConfigStore get an empty SpanStyle, so their addStyle
                    // changes nothing visible.
                    val style = when (entity) {
                        is ConfigStore -> when (entity) {
                            is RichTextBoldEntity -> SpanStyle(color = formattedTextColor, fontWeight = FontWeight.Bold)
                            is ApiClient -> SpanStyle(color = formattedTextColor, fontStyle = FontStyle.Italic)
                        }
                        else -> SpanStyle()
                    }
                    // Bounds are code points of the slice. Entities and sanitizing change the text, so
                    // each bound is the built length after the last entity ending before it plus the
                    // sanitized slice text between that entity and the bound.
                    val styleStart = slicedText.offsetByCodePoints(0, adjusted.adjustedStartIdx.coerceIn(0, slicedText.codePointCount(0, slicedText.length))).let { c -> builtAt.last { it.first <= c }.let { (s, b) -> b + slicedText.substring(s, c).sanitizeText().length } }
                    val styleEnd = slicedText.offsetByCodePoints(0, adjusted.adjustedEndIdx.coerceIn(0, slicedText.codePointCount(0, slicedText.length))).let { c -> builtAt.last { it.first <= c }.let { (s, b) -> b + slicedText.substring(s, c).sanitizeText().length } }
                    if (styleStart < styleEnd && styleEnd <= length) {
                        addStyle(style, styleStart, styleEnd)
                    }
                }
            }
        } catch (e: Exception){
            throw IllegalStateException("Error while toAnnotatedText, slicedText = $slicedText, originalText = $text, adjustedEntityList = $sanitizedEntities, originalEntityList = $entityList", e)
        }
    }

    // The result can be blank, for example when the slice is only a hashtag with spaces before it.
    if(annotatedString.isBlank()) return
    // Images are looked up in the full entity list, not only those inside the display range.
    val inlineImages = entityList.filterIsInstance<RichTextImageEntity>()
    if(inlineImages.isNotEmpty()) {
        Box(modifier = modifier) {
            ImaginableInlineImage(
                entityList = entityList,
                content = annotatedString,
                extraText = textStyles,
                style = style,
                color = color,
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
            )
        }
    } else {
        AnnotatedTextWithStyles(
            annotatedText = annotatedString,
            extraText = textStyles,
            style = style,
            color = color,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            inlineContent = emptyMap(),
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

@Composable
public fun AnnotatedTextWithStyles(
    annotatedText: AnnotatedString,
    extraText: AnnotatedString?,
    style: TextStyle,
    color: Color,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // With inline content present the indent is dropped, so a line holding an image placeholder is
    // not shifted.
    val finalStyle = if (inlineContent.isEmpty()) style else style.copy(
        textIndent = TextIndent.None
    )
    val sel = buildAnnotatedString {
        append(annotatedText)
        if(extraText != null) append(extraText)
    }
    Text(
        text = sel,
        modifier = modifier,
        color = color,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout ?: {},
        style = finalStyle,
    )
}

/**
 * Keeps entities lying wholly inside the range, with both ends counted as inside, and within the
 * text's code-point length, then sorts them by start. Because sortedBy is stable, entities with
 * equal starts keep their input order.
 */
private fun filterEntitiesInRange(
    text: String,
    entities: List<ChildPageLoaded>,
    displayTextRange: DisplayRange,
): List<ChildPageLoaded> {
    val codePointLength = text.codePointCount(0, text.length)
    return entities
        .filter { entity ->
            val entityStart = entity.start
            val entityEnd = entity.end
            val rangeStart = displayTextRange.start
            val rangeEnd = displayTextRange.end

            entityStart <= rangeEnd &&
                            rangeStart <= entityStart &&
                            entityEnd <= rangeEnd &&
                            rangeStart <= entityEnd &&
                            entityStart <= entityEnd &&
                            entityStart in 0..codePointLength &&
                            entityEnd in 0..codePointLength
        }.sortedBy { it.start }
}

private fun String.trimTrailingWhitespace(): String {
    var end = length
    // Character.isSpaceChar matches Unicode space, line and paragraph separators but not tab, so
    // tabs are kept; newline and carriage return are matched here by hand.
    while (end > 0 && (Character.isSpaceChar(this[end - 1]) || this[end - 1] == '\n' || this[end - 1] == '\r')) {
        end--
    }
    return substring(0, end)
}

// Copies the text, letting the translator replace the sequences it recognizes at each position.
public fun String.sanitizeText(): String {
    val translator = TextTranslators.DEFAULT
    val builder = StringBuilder(length * 2)
    val length = length
    var index = 0
    while (index < length) {
        // The return value is the number of chars the translator consumed and wrote into the
        // builder; 0 means it matched nothing at this index.
        val consumed = translator.translate(builder, index, this)
        if (consumed == 0) {
            val char = this[index]
            builder.append(char)
            val next = index + 1
            // A high surrogate and the low surrogate after it are copied together, so the
            // translator is never offered the low half of a pair on its own.
            if (Character.isHighSurrogate(char) && next < length) {
                val low = this[next]
                if (Character.isLowSurrogate(low)) {
                    builder.append(low)
                    index += 2
                    continue
                }
            }
            index = next
            continue
        }
        index += consumed
    }
    return builder.toString()
}

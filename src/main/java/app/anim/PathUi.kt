/*
 * Parses path-like strings into scheme, authority and path, and renders a step-by-step feedback
 * form in Compose, alongside Bitmap and Canvas extension helpers. pathUrl scans a string once to
 * find component boundaries, percent-decodes the kept parts through one shared byte buffer, and
 * returns UrlParts; splitPath and joinPath then normalise that path by dropping empty segments. On
 * the UI side, SubmitForm picks the first unanswered question and hands it to NodeContent, which
 * dispatches by type to OptionList, PathBreadcrumbs or InputField. Each of those reports its
 * answer (a ChoiceItem, PathItem or String) back through onSubmit together with the question it
 * answers.
 */
package app.anim

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.feedback.Breadcrumbs
import app.feedback.ChoiceItem
import app.feedback.ChoiceSet
import app.feedback.FormQuestion
import app.feedback.PathItem
import app.feedback.TextFieldState
import R.TextInput
import app.icons.FeedbackIcons
import app.modifiers.inputFieldModifier
import app.palette.LocalPalette
import app.palette.LocalPaletteFactory
import app.palette.cardShape
import app.paths.CommonPathSeparator
import app.spacing.FieldSpacer
import app.textfield.AppTextField
import app.theme.LocalTextStyles
import app.theme.LocalTextStylesFactory
import app.theme.LocalThemeVariant
import app.themedefaults.defaultThemeVariant
import app.url.UrlParts
import com.google.android.gms.internal.measurement.n2_2
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the bitmap's memory size, throwing IllegalStateException through error() when the bitmap
 * is recycled; if reading allocationByteCount throws, it estimates width × height × bytes per
 * pixel from the config instead.
 */
fun Bitmap.getAllocationByteCount(): Int {
    if (this.isRecycled) {
        error("Cannot obtain size for recycled bitmap: $this [${this.width} x ${this.height}] + ${this.config}")
    }
    return try {
        this.allocationByteCount
    } catch (t: Exception) {
        // For example, a 100×50 RGB_565 bitmap estimates 100 * 50 * 2 = 10,000 bytes, and a null
        // or unlisted config counts 4 bytes per pixel.
        this.width * this.height * (
                when (this.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                )
    }
}

fun Canvas.disableZ() {
    disableZ()
}

fun Canvas.drawColor(color: Int, mode: BlendMode) {
    drawColor(color, mode)
}

fun Canvas.drawColor(color: Long) {
    drawColor(color)
}

fun Canvas.drawColor(color: Long, mode: BlendMode) {
    drawColor(color, mode)
}

fun Canvas.drawDoubleRoundRect(
    outer: RectF,
    outerRx : Float,
    outerRy : Float,
    inner: RectF,
    innerRx : Float,
    innerRy : Float,
    paint: Paint
) {
    drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)
}

fun Canvas.drawDoubleRoundRect(
    outer: RectF,
    outerRadii: FloatArray,
    inner: RectF,
    innerRadii: FloatArray,
    paint: Paint
) {
    drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)
}

fun Canvas.drawRenderNode(renderNode: RenderNode) {
    drawRenderNode(renderNode)
}

fun Canvas.drawTextRun(
    text: MeasuredText,
    start: Int,
    end: Int,
    contextStart: Int,
    contextEnd: Int,
    x : Float,
    y : Float,
    isRtl: Boolean,
    paint: Paint
) {
    drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)
}

fun Canvas.enableZ() {
    enableZ()
}

/**
 * Rebuilds the path from its non-empty segments joined by separator, keeping a leading separator
 * if the stored path had one; for example "/a//b/" with "/" gives "/a/b". Returns null when there
 * are no segments, which covers a null path, an empty path and one made only of slashes.
 */
fun UrlParts.joinPath(): String? {
    val paths = splitPath()
    if (paths.isEmpty()) return null
    // The !! holds because splitPath returns an empty list for a null path, so a non-empty result
    // implies path is set.
    val start = if (path!!.startsWith(separator)) separator else ""
    return paths.joinToString(prefix = start, separator = separator)
}

/**
 * Splits only on '/', not on separator, and skips the empty pieces produced by leading, trailing
 * or doubled slashes.
 */
fun UrlParts.splitPath(): List<String> {
    val path = path ?: return emptyList()
    val segments = ArrayList<String>()
    var start = -1
    // Tracing "a//b": end 1 adds "a"; end 2 gives "" and is skipped; no further slash, so end
    // becomes 4 and "b" is added, giving [a, b]. An empty path gives an empty list.
    while (start < path.length) {
        val end = path.indexOf('/', startIndex = start + 1).let { if(it == -1) path.length else it }
        path.substring(start + 1, end).let { if(it.isNotEmpty()) segments.add(it) }
        start = end
    }
    return segments
}

// Decodes %XX escapes into the shared buffer; the last two characters are copied as they are.
fun decodePercent(v: String, decodeBuffer: ByteArray): String {
    val length = v.length
    // An escape starting at i needs characters i+1 and i+2, so it is only tried while i < length -
    // 2; this keeps substring(i + 1, i + 3) inside the string.
    val decodeEnd = max(0, length - 2)
    // Writing restarts at index 0 on every call, so whatever an earlier call left in the shared
    // buffer is simply overwritten.
    var decodeBufferIndex = 0
    var decoded = false
    var i = 0
    // Example "a%20b": decodeEnd is 3. 'a' is copied, "%20" becomes byte 0x20 and i jumps to 4,
    // 'b' is copied, and at i = 5 the result is "a b".
    while (true) {
        // Past decodeEnd, a string with no escapes is returned as the same instance. Once every
        // character is consumed, the buffer bytes are decoded as UTF-8. Otherwise the remaining
        // character falls through and is copied.
        if (i >= decodeEnd) {
            if (!decoded) return v
            if (i >= length) return decodeBuffer.decodeToString(0, decodeBufferIndex)
        } else if (v[i] == '%') {
            // If the two characters after '%' do not parse as a base-16 number, the
            // NumberFormatException is swallowed and the '%' is copied as an ordinary character.
            try {
                decodeBuffer[decodeBufferIndex] = v.substring(i + 1, i + 3).toInt(16).toByte()
                decodeBufferIndex++
                decoded = true
                i += 3
                continue
            } catch (ignore: NumberFormatException) {
            }
        }
        // Each character is stored as its UTF-8 bytes; a surrogate pair is encoded together.
        val charCount = if (v[i].isHighSurrogate() && i + 1 < length && v[i + 1].isLowSurrogate()) 2 else 1
        val bytes = v.substring(i, i + charCount).encodeToByteArray()
        bytes.copyInto(decodeBuffer, decodeBufferIndex)
        decodeBufferIndex += bytes.size
        i += charCount
    }
}

/**
 * Splits the string into scheme, authority, path, query and fragment in a single scan, then
 * percent-decodes the scheme, authority and path into UrlParts. Only the first '?' or '#' outside
 * a fragment counts as a boundary.
 */
fun String.pathUrl(): UrlParts {
    val separator = CommonPathSeparator

    // Turning every separator into '/' lets the scan below treat '/' as the only path delimiter.
    val withSlash = if(separator == "/") this else replace(separator, "/")

    var schemeAllowed = true
    var fragmentStart = -1
    var pathStart = -1
    var queryStart = -1
    var authorityStart = -1
    var schemeEnd = -1

    var i = 0
    while (i < withSlash.length) {
        when (withSlash[i]) {
            ':' -> {
                if (schemeAllowed && queryStart == -1 && fragmentStart == -1) {
                    if (i + 2 < length && this[i + 1] == '/' && this[i + 2] == '/') {
                        authorityStart = i + 3
                        schemeAllowed = false
                        schemeEnd = i
                        i += 2
                    } else if (withSlash == this) {
                        pathStart = i + 1
                        schemeEnd = i
                        schemeAllowed = false
                        i = pathStart
                        authorityStart = i
                    }
                }
            }
            '?' -> {
                if (queryStart == -1 && fragmentStart == -1) {
                    queryStart = i + 1
                }
            }
            '/' -> {
                // With no authority, the path starts at index 0, so text before the first slash
                // stays in the path. Setting schemeAllowed to false stops a later ':' from being
                // read as a scheme. A string with neither a slash nor a colon, such as "abc", ends
                // with a null path.
                if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    pathStart = if (authorityStart == -1) 0 else i
                    schemeAllowed = false
                }
            }
            '#' -> {
                if (fragmentStart == -1) {
                    fragmentStart = i + 1
                }
            }
        }
        i++
    }
    // fragmentStart - 1 is the index of '#', and queryStart - 1 is the index of '?'; these cap the
    // query and path ends respectively.
    val queryEnd = min(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, withSlash.length)
    val pathEnd = min(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, queryEnd)

    val scheme = if (authorityStart == -1) null else withSlash.substring(0, schemeEnd)
    // The authority runs to the start of the path, or to the end of the path portion when there is
    // no path.
    val authority = if (authorityStart == -1) null else withSlash.substring(authorityStart, min(if (pathStart != -1) pathStart else Int.MAX_VALUE, pathEnd))
    val path = if (pathStart == -1) null else withSlash.substring(pathStart, pathEnd)
    val query = if (queryStart == -1) null else withSlash.substring(queryStart, queryEnd)
    val fragment = if (fragmentStart == -1) null else withSlash.substring(fragmentStart, withSlash.length)
    // The buffer holds three bytes per character of the longest component, enough for any
    // character encoded as UTF-8. For example, a 10-character path gets a 30-byte buffer.
    val decodeBuffer = ByteArray(listOf(scheme?.length ?: 0, authority?.length ?: 0, path?.length ?: 0, query?.length ?: 0, fragment?.length ?: 0).max() * 3)
    // All the calls share one buffer safely because each returns a new String before the next call
    // overwrites the bytes.
    val decodedScheme = scheme?.let { decodePercent(it, decodeBuffer) }
    val decodedAuthority = authority?.let { decodePercent(it, decodeBuffer) }
    val decodedPath = path?.let { decodePercent(it, decodeBuffer) }
    // Query and fragment are decoded but not kept
    query?.let { decodePercent(it, decodeBuffer) }
    fragment?.let { decodePercent(it, decodeBuffer) }
    // url keeps the undecoded, slash-normalised text, while query and fragment are not stored.
    return UrlParts(
            url = withSlash,
            separator = separator,
            scheme = decodedScheme,
            authority = decodedAuthority,
            path = decodedPath
            )
}

/**
 * Wraps a file path unparsed and undecoded: the scheme is "file", the authority is null, and a
 * null path gives url "file:" with a null path.
 */
fun String?.fileUrl() = UrlParts(
        url = "file:${this ?: ""}",
        separator = CommonPathSeparator,
        scheme = "file",
        authority = null,
        path = this
)

/**
 * Shows a row of segment labels above a row of equal-width clickable cards, one per item, and
 * passes the tapped PathItem to onItemClick.
 */
@Composable
fun PathBreadcrumbs(breadcrumbs: Breadcrumbs, modifier: Modifier = Modifier, onItemClick: (PathItem) -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With a single segment, index 0 is both first and last, and the first branch wins, so
            // it aligns to the leading edge.
            breadcrumbs.segments.forEachIndexed { index, segment ->
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // First label hugs the leading edge, last the trailing edge, the rest are centred
                val textAlign = when {
                    index == 0 -> if (isRtl) TextAlign.Right else TextAlign.Left
                    index != breadcrumbs.segments.size - 1 -> TextAlign.Center
                    !isRtl -> TextAlign.Right
                    else -> TextAlign.Left
                }
                Text(
                    text = segment,
                    modifier = Modifier.weight(1f).padding(8.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = textAlign,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // IntrinsicSize.Max combined with fillMaxHeight on each card makes every card as tall as
        // the tallest one.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            breadcrumbs.items.forEach {
                // Uses the provided palette if there is one; otherwise it builds one from the
                // current theme variant, or the default variant.
                val palette = LocalPalette.current
                    ?: LocalPaletteFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(cardShape())
                        .clickable { onItemClick(it) }
                        .background(palette.cardBackground, cardShape())
                        .weight(1f)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it.text,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Shows the title and the first unanswered question from state.errors, or a completion message
 * once every question is answered, and forwards each answer to onSubmit together with its
 * question.
 */
@Composable
fun SubmitForm(
    state: TextInput,
    onSubmit: (FormQuestion, Any) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .animateContentSize()
            .border(0.dp, MaterialTheme.colorScheme.secondaryContainer, cardShape())
            .background(MaterialTheme.colorScheme.background, cardShape())
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val questions = state.errors
        // The flag is recomputed only when a different questions instance arrives. An empty list
        // makes all() true, so it goes straight to the completion branch.
        val allAnswered = remember(questions) { mutableStateOf(questions.all { it.isAnswered() }) }
        if (!allAnswered.value) {
            val textStyles = LocalTextStyles.current
                ?: LocalTextStylesFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
            Text(
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = textStyles.title.copy(fontWeight = FontWeight.SemiBold)
            )
            // If no question is unanswered at this point, the Box renders nothing.
            Box {
                // Only the first unanswered question is shown
                questions.firstOrNull { !it.isAnswered() }?.let { question ->
                    NodeContent(question, { answer -> onSubmit(question, answer) })
                }
            }
        } else {
            // The completion branch shows two string resources in place of any question.
            val textStyles = LocalTextStyles.current
                ?: LocalTextStylesFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
            Text(
                text = stringResource(2131821145),
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = textStyles.title.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = stringResource(2131821144),
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Chooses the widget by the question's concrete type; onChange receives a ChoiceItem, PathItem or
 * String depending on that widget.
 */
@Composable
fun NodeContent(
    state: FormQuestion,
    onChange: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is ChoiceSet -> OptionList(state, modifier) { onChange(it) }
        is Breadcrumbs -> PathBreadcrumbs(state, modifier) { onChange(it) }
        is TextFieldState -> InputField(state, modifier) { onChange(it) }
    }
}

/**
 * A text field with a send button; the button passes the field's current text to onSubmit.
 */
@Composable
fun InputField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit
) {
    // The text is remembered per question and is not cleared on submit, so it persists across
    // recompositions of the same question.
    val text = remember(state) { mutableStateOf("") }
    Column(modifier = modifier) {
        val value = text.value
        // Line count and minimum height follow the field's size setting
        val maxLines = when (state.size.ordinal) {
            0 -> 3
            1 -> 1
            2 -> 3
            3 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
        val minHeight = when (state.size.ordinal) {
            0 -> 96
            1 -> 48
            2 -> 96
            3 -> 144
            else -> throw NoWhenBranchMatchedException()
        }
        AppTextField(
            value = value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight.dp).inputFieldModifier(),
            placeholder = { Text(text = state.placeholder) },
            maxLines = maxLines
        )
        FieldSpacer()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // Submits text.value at the moment of the click, not the value captured in the
            // composition above.
            Button(onClick = { onSubmit(text.value) }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        }
    }
}

/**
 * Lays out one equal-width card per choice, and a tap passes that ChoiceItem to onSelect.
 */
@Composable
fun OptionList(
    state: ChoiceSet,
    modifier: Modifier = Modifier,
    onSelect: (ChoiceItem) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Label ordinal 0 takes the ThumbUp icon and its string, 1 takes ThumbDown, and any other
        // ordinal throws NoWhenBranchMatchedException.
        state.items.forEach { item ->
            val icon = when (item.label.ordinal) {
                0 -> FeedbackIcons.ThumbUp
                1 -> FeedbackIcons.ThumbDown
                else -> throw NoWhenBranchMatchedException()
            }
            val textRes = when (item.label.ordinal) {
                0 -> 2131821045
                1 -> 2131821043
                else -> throw NoWhenBranchMatchedException()
            }
            val text = stringResource(textRes)
            val palette = LocalPalette.current
                ?: LocalPaletteFactory.current.create(LocalThemeVariant.current ?: defaultThemeVariant())
            // n2_2.S receives the icon, the resolved text and a modifier that clips, makes the
            // card clickable, fills it with the palette background and gives it an equal row
            // weight.
            n2_2.S(
                icon,
                text,
                Modifier
                    .clip(cardShape())
                    .clickable { onSelect(item) }
                    .background(palette.cardBackground, cardShape())
                    .weight(1f)
                    .padding(8.dp)
            )
        }
    }
}

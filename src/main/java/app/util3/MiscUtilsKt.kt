/*
 * Collects standalone helpers: HTTP cache and charset parsing, camera capability checks and
 * surface-size classification, byte encoding and masking, autofill plumbing, place-search mapping,
 * input-method cursor info, and recursive cancellation of queued work. Most of the remaining
 * functions are composables written directly against an AppComposer. Each one opens a restart
 * group, folds per-parameter change bits into dirty masks, and then either skips to the group end
 * or emits layout nodes. It finishes by registering a restart block that reruns it with the same
 * arguments. Inside those bodies every start call must pair with an end call: replace groups end
 * with false and layout nodes with true. Remembered values are compared with ComposerSlots.EMPTY
 * to detect the first composition, and the file keeps no mutable state of its own.
 */
package app.util3

import ai.x.grom.voice.service.GrokVoiceService
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Shader
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.compose.ui.platform.LocalContext
import androidx.work.impl.WorkDatabase
import asyncimage.AsyncImages
import asyncimage.ContentDescriptor
import autofill.AutofillNodeRegistry
import avatars.AuthorViews
import avatarsize.AvatarSize
import basictext.BasicTexts
import brushes.GradientBrushes
import buttons.ContentTint
import buttons.SelectMethodCallback
import buttonstyles.OutlinedLook
import bytes.BufferCursor
import camera.CameraManagerWrapper
import camerasurface.SizeClass
import camerasurface.SizeSource
import camerasurface.SurfaceKind
import camerasurface.SurfaceSetting
import camerasurface.SurfaceSizeTable
import camerasurface.UseCaseStream
import capture.LayoutCapture
import cards.ArgumentCallback
import cards.InvokeCallback
import cards.OtpPlaceholderContent
import cards.RichTextDefaultsRestart
import chartformat.ValueFormatterSpec
import chartlayers.CartesianLayerSpec
import chartlayers.LayerPlacement
import chartparts.LayerProvider
import checks.LayoutChecks
import clickdefaults.NoOpClick
import common.OtpFieldContent
import common.RestartWithDefaults
import common.RestartWithToggle
import common.ValueStoringCallback
import compat.CommonHelpers
import composables.ComposableContent
import composables.ComposableLambdas
import config.AssetHost
import drawing.Backgrounds
import drawing.Clickables
import effects.SizeAnimation
import encoding.Base64Alphabet
import entities.DisplayRange
import entities.EntityList
import fonts.FontWeights
import foundation.Alignments
import foundation.Arrangements
import foundation.Boxes
import foundation.ColumnScopeInstance
import foundation.Columns
import foundation.ConstrainedBox
import foundation.FlowRows
import foundation.Padding
import foundation.RowScopeInstance
import foundation.Rows
import foundation.SharedLayout
import foundation.Sizing
import foundation.VerticalAlignModifier
import foundation.WeightModifier
import geometry.Bounds
import gradient.GradientBoxRestart
import graphics.ColorSource
import graphics.ColorValue
import graphics.GraphicsSupport
import graphics.ShaderFill
import groups.GroupEnds
import headertext.ColorProducer
import headertext.HeaderTextRestart
import highlights.HighlightsComponent
import highlights.HighlightsFeed
import highlights.ImeVisibilityEffect
import highlights.LoadMoreEffect
import highlights.StoryRowContent
import http.CacheEntry
import http.HttpLog
import http.HttpResponse
import icons.AppIcons
import icons.IconAsset
import images.ImageRequestBuilder
import images.ImageRequestOptions
import immutable.FrozenList
import insets.InsetModifiers
import jobs.PostTextViews
import jobs.JobProcessor
import jobs.JobScheduler
import jobs.WorkRuntime
import kotlin.reflect.KFunction
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import layers.LayerModifiers
import layout.ModifierRoot
import layout.UiModifier
import lists.LazyItems
import lists.ListStates
import loading.LoadFailed
import loading.LoadState
import loading.Loaded
import loading.Loading
import markdown.BlockQuoteNode
import markdown.BulletListNode
import markdown.CodeNode
import markdown.CustomBlockNode
import markdown.DocumentNode
import markdown.EmphasisNode
import markdown.FencedCodeNode
import markdown.HardBreakNode
import markdown.HeadingNode
import markdown.HtmlBlockNode
import markdown.HtmlInlineNode
import markdown.ImageNode
import markdown.IndentedCodeNode
import markdown.LinkNode
import markdown.LinkReferenceNode
import markdown.ListItemNode
import markdown.MarkdownSourceNode
import markdown.OrderedListNode
import markdown.ParagraphNode
import markdown.SoftBreakNode
import markdown.StrongEmphasisNode
import markdown.TextNode
import markdown.ThematicBreakNode
import material.ContentColors
import material.Sheets
import material.TextViews
import measure.LayoutModifiers
import measure.Scalings
import media.MediaGallery
import mediagrid.GridStyle
import mdmapping.AlignmentMapping
import enums.EnumOrdinals
import mdmodel.BlockTagNode
import mdmodel.BrowsePageCall
import mdmodel.CodeExecutionCall
import mdmodel.CryptoApiCall
import mdmodel.FinanceApiCall
import mdmodel.GenericToolCall
import mdmodel.ImageSearchCall
import mdmodel.InlineTagNode
import mdmodel.MarkdownNode
import mdmodel.MdBlockQuote
import mdmodel.MdBlockTag
import mdmodel.MdBulletList
import mdmodel.MdCellAlignment
import mdmodel.MdCode
import mdmodel.MdCustomBlock
import mdmodel.MdCustomNode
import mdmodel.MdDocument
import mdmodel.MdEmphasis
import mdmodel.MdFencedCodeBlock
import mdmodel.MdHardLineBreak
import mdmodel.MdHeading
import mdmodel.MdHtmlBlock
import mdmodel.MdHtmlInline
import mdmodel.MdImage
import mdmodel.MdIndentedCodeBlock
import mdmodel.MdInlineTag
import mdmodel.MdLink
import mdmodel.MdLinkReference
import mdmodel.MdListItem
import mdmodel.MdOrderedList
import mdmodel.MdParagraph
import mdmodel.MdRawBlock
import mdmodel.MdRawInline
import mdmodel.MdSoftLineBreak
import mdmodel.MdStrikethrough
import mdmodel.MdStrongEmphasis
import mdmodel.MdTable
import mdmodel.MdTableBody
import mdmodel.MdTableCell
import mdmodel.MdTableHead
import mdmodel.MdTableRow
import mdmodel.MdText
import mdmodel.MdThematicBreak
import mdmodel.MdToolCall
import mdmodel.NodeLinks
import mdmodel.PlacesApiCall
import mdmodel.RawBlockNode
import mdmodel.RawInlineNode
import mdmodel.SportsApiCall
import mdmodel.SupportRenderedType
import mdmodel.TagParser
import mdmodel.ToolCallBlockNode
import mdmodel.ToolCallParsing
import mdmodel.ToolPayload
import mdmodel.WeatherApiCall
import mdmodel.WebSearchCall
import mdmodel.XPostSearchCall
import mdmodel.XSemanticSearchCall
import mdmodel.XUserSearchCall
import mdscope.RichTextScope
import mdtypes.MarkdownType
import mfa.MfaMethod
import mfa.MfaScreenState
import modifiers.ModifierMaterializer
import nodes.NodeOps
import painters.SolidColorPainter
import phrase.TextTemplate
import places.GeoPoint
import app.chat4.OpeningHours
import places.Place
import places.PlacePhoto
import places.PlaceResults
import placesapi.DefaultCallbacks
import placesapi.PlaceSearchResponse
import platform.HostView
import platform.PlatformLocals
import platform.ViewConfigurationInfo
import postheader.PostHeaderViews
import postitem.IgnoreMediaClick
import postitem.MediaThumbnailContent
import postitem.PostItemRestart
import postitem.PostItemSlots
import posts.PostAuthor
import posts.PostItem
import reflect.BoundFunctionReference
import refs.NoArgFunctionReference
import refs.SourceCardRestart
import render.ChartComponents
import render.RenderSupport
import resources.StringResources
import restarts.FourArgRestart
import restarts.MfaHeaderSlots
import richtext.MarkdownAnimationState
import richtext.RichTextRenderOptions
import richtextui.RichTextChildContent
import richtextui.RichTextRestarter
import runtime.AppComposer
import runtime.ComposerHandle
import runtime.ComposerSlots
import runtime.Effects
import runtime.MutableValueState
import runtime.StateSupport
import runtime.ValueState
import scroll.ScrollOffsetState
import share.ShareOptionsContent
import shareicons.ShareIcons
import shapes.AppShapes
import sharing.CopyLinkMode
import sharing.ShareImageMode
import sharing.ShareMode
import citations.CitationSource
import sizemath.SizeMath
import spacing.Spacers
import storycontent.StoryContentRestart
import strikethrough.StrikethroughNode
import support.Helpers
import tables.TableBlockNode
import tables.TableBodyNode
import tables.TableCellNode
import tables.TableHeadNode
import tables.TableRowNode
import textdefaults.NoOpTextChange
import textdir.TextDirectionKind
import textinput.FieldValue
import textinput.OffsetMap
import textlayout.TextLayoutData
import textlayout.TextSpan
import textlayout.TextStyleSpec
import theme.AppTypography
import theme.Spacing
import theme.TabRowRestart
import theme.ThemeLocals
import theme.ThemeSpec
import theme.TypographyFactory
import theme.TypographyLocals
import themedefaults.ThemeDefaults
import togglers.StateToggleCallback
import tree.NodeSequences
import viewcompat.KeyDispatchWindow
import viewcompat.ViewCompatState
import widgets.WidgetKit
import work.WorkLogger
import work.WorkState
import workdata.DependencyStore
import workdata.WorkSpecStore
import sqlshared.ReusableStatement
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import runtime.endGroup
import runtime.currentLocals
import runtime.changedBoolean
import runtime.changedLong
import runtime.changedFloat

/**
 * Accepts exactly the ten characters '0' through '9'. The half-open range stops before ':', which
 * is the character right after '9' in ASCII, so letters, signs and non-ASCII digits all return
 * false.
 */
fun isAsciiDigit(c1: Char): Boolean {
    return c1 in '0'..<':'
}

/**
 * Reports whether the camera lists capability value 0 among REQUEST_AVAILABLE_CAPABILITIES. A
 * CameraAccessExceptionCompat raised while reading characteristics is rethrown as an
 * InitializationException wrapping a CameraUnavailableException, so callers handle one exception
 * type. A camera that reports no capabilities array yields false.
 */
@Throws(InitializationException::class)
fun supportsBackwardCompatibleCamera(cameraManager: CameraManagerWrapper, cameraId: String): Boolean {
    // When the build fingerprint is the literal "robolectric", the method answers true without
    // touching the camera manager, so that environment needs no fake characteristics.
    if ("robolectric" == Build.FINGERPRINT) {
        return true
    }
    val capabilities: IntArray?
    try {
        capabilities = cameraManager.characteristicsFor(cameraId)
            .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
    } catch (e: CameraAccessExceptionCompat) {
        throw InitializationException(CameraUnavailableException(e))
    }
    if (capabilities != null) {
        for (capability in capabilities) {
            // 0 is the backward-compatible capability
            if (capability == 0) {
                return true
            }
        }
    }
    return false
}

/**
 * Reads the shared flag on every call, so a change to OptionalTracker.enabled is seen at once.
 * createTrackerIfEnabled reads the same flag.
 */
fun isTrackingEnabled(): Boolean {
    return OptionalTracker.enabled
}

/**
 * Case-sensitive prefix test against the asset host's base URI string, because ignoreCase is
 * false. A URL that differs only in letter case from the base, or that lacks part of the base
 * string, returns false.
 */
fun containsBaseUrl(imageUrl: String): Boolean {
    return imageUrl.startsWith(
        AssetHost.baseUri.toString(),
        false,
    )
}

/**
 * Builds a cache entry from the response headers. It returns null when there are no headers, or
 * when Cache-Control holds no-cache or no-store. Headers are looked up by these exact key strings.
 * Soft and hard expiry are absolute epoch milliseconds based on the local clock at the time of the
 * call.
 */
fun parseCacheEntry(response: HttpResponse): CacheEntry? {
    // Captured once, so the soft and hard expiry share the same base time.
    val currentTimeMillis: Long = System.currentTimeMillis()
    val map: Map<String, String>? = response.headers
    if (map == null) {
        return null
    }

    // Stays 0 when Date is missing or unparsable, because parseHttpDate returns 0 on failure. The
    // Expires fallback below requires this value to be above 0.
    var serverDate: Long = 0 // Server's Date header value in millis
    val serverDateStr: String? = map["Date"]
    if (serverDateStr != null) {
        serverDate = parseHttpDate(serverDateStr)
    }

    var maxAge: Long = 0 // Max age in seconds
    var staleWhileRevalidate: Long = 0 // Stale while revalidate in seconds
    var mustRevalidate = false
    // Records only whether a Cache-Control header exists. Its presence alone selects the max-age
    // path below, even with no max-age directive; maxAge then stays 0 and the entry expires at
    // once.
    val cacheControl: Boolean
    val serverCacheControl = map["Cache-Control"]
    if (serverCacheControl != null) {
        // Directives are split on commas and trimmed, so "max-age=60, must-revalidate" yields two
        // tokens. Matching is exact and case-sensitive, and a later directive of the same kind
        // overwrites an earlier one.
        val directives = serverCacheControl.split(",")
        for (directive in directives) {
            val token: String = directive.trim()
            // Either directive makes the response uncacheable, and the method returns before
            // reading any other header.
            if (token == "no-cache" || token == "no-store") {
                return null
            }
            if (token.startsWith("max-age=")) {
                try {
                    // 8 is the length of "max-age=", so "max-age=60" gives 60. A non-numeric value
                    // is swallowed, and the previous value stays: 0, unless an earlier max-age
                    // parsed.
                    maxAge = token.substring(8).toLong()
                } catch (ignored: Exception) {
                }
            } else if (token.startsWith("stale-while-revalidate=")) {
                try {
                    // 23 is the length of "stale-while-revalidate=". As with max-age, a bad number
                    // leaves the earlier value in place.
                    staleWhileRevalidate = token.substring(23).toLong()
                } catch (ignored: Exception) {
                }
            } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                // Either directive removes the stale-while-revalidate grace period, so the hard
                // expiry then equals the soft expiry.
                mustRevalidate = true
            }
        }
        cacheControl = true
    } else {
        cacheControl = false
    }

    var serverExpires: Long = 0 // Server's Expires header value in millis
    val serverExpiresStr: String? = map["Expires"]
    if (serverExpiresStr != null) {
        serverExpires = parseHttpDate(serverExpiresStr)
    }

    val serverLastModifiedStr: String? = map["Last-Modified"]
    // 0 when the header is absent or cannot be parsed.
    val lastModified: Long = if (serverLastModifiedStr != null) parseHttpDate(serverLastModifiedStr) else 0L

    val etag: String? = map["ETag"]
    val softExpire: Long
    val finalExpire: Long
    // Example: with Cache-Control "max-age=60, stale-while-revalidate=30" at time T, softTtl = T +
    // 60000 and ttl = T + 90000. Adding must-revalidate makes ttl = T + 60000.
    if (cacheControl) {
        softExpire = currentTimeMillis + maxAge * 1000
        finalExpire = if (mustRevalidate) {
            softExpire
        } else {
            staleWhileRevalidate * 1000 + softExpire
        }
    } else if (serverDate > 0 && serverExpires >= serverDate) {
        softExpire = currentTimeMillis + (serverExpires - serverDate)
        finalExpire = softExpire
    } else {
        // Zero expiry times mean the entry is already stale when stored.
        softExpire = 0L
        finalExpire = 0L
    }

    val entry = CacheEntry()
    entry.data = response.data
    entry.etag = etag
    entry.softTtl = softExpire
    entry.ttl = finalExpire
    entry.serverDate = serverDate
    entry.lastModified = lastModified
    entry.responseHeaders = map
    entry.allResponseHeaders = response.allHeaders
    return entry
}

/**
 * Returns the charset parameter of Content-Type. It returns "utf-8" when the map, the header or
 * the parameter is missing. Example: "text/html; charset=ISO-8859-1" gives "ISO-8859-1".
 */
fun getResponseCharset(map: Map<String, String>?): String {
    val defaultEncoding = "utf-8"

    if (map == null) {
        return defaultEncoding
    }

    val contentType: String? = map["Content-Type"]
    if (contentType != null) {
        val params = contentType.split(";")
        // Starts at index 1 to skip the media type before the first semicolon.
        for (i in 1..<params.size) {
            // Trailing empty parts are dropped, as String.split does in Java
            val pair = params[i].trim().split("=").dropLastWhile { it.isEmpty() }
            // Only name=value pairs with exactly two parts count, so a value containing another
            // '=' is skipped. The name must be exactly lowercase "charset", and quotes around the
            // value are returned unchanged.
            if (pair.size == 2) {
                if (pair[0] == "charset") {
                    return pair[1]
                }
            }
        }
    }

    return defaultEncoding
}

/**
 * Parses a date written like "EEE, dd MMM yyyy HH:mm:ss zzz" in GMT and returns epoch
 * milliseconds. It returns 0 when the text does not match.
 */
fun parseHttpDate(dateStr: String): Long {
    return try {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers. Locale.US keeps the day and month names in
        // English whatever the device locale.
        val serverDate: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        serverDate.setTimeZone(TimeZone.getTimeZone("GMT"))
        serverDate.parse(dateStr)!!.getTime()
    } catch (e: ParseException) {
        // The literal values "0" and "-1" are logged only at debug level, and any other unparsable
        // text is logged as an error. Both cases fall back to 0.
        if ("0" != dateStr && "-1" != dateStr) {
            Log.e(
                "Volley",
                HttpLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr),
                e,
            )
        } else {
            HttpLog.debug("Unable to parse dateStr: %s, falling back to 0", dateStr)
        }
        0L
    }
}

/**
 * Applies autofill values keyed by their numeric id. It does nothing when the registry held by s
 * has no nodes.
 */
fun applyAutofillValues(s: s_2, array: SparseArray<AutofillValue>) {
    if ((s.Y as AutofillNodeRegistry).nodes.isEmpty()) {
        return
    }

    val valuesCount = array.size()
    // Walks the sparse array by position, reading each key and then fetching its value by that
    // key.
    for (index in 0 until valuesCount) {
        val id = array.keyAt(index)
        val value = array[id] as AutofillValue
        when {
            value.isText -> {
                value.textValue.toString()
                if ((s.Y as AutofillNodeRegistry).nodes[id] != null) {
                    throw ClassCastException()
                }
            }

            value.isDate -> {
                TODO("b/138604541: Add onFill() callback for date")
            }

            value.isList -> {
                TODO("b/138604541: Add onFill() callback for list")
            }

            value.isToggle -> {
                TODO("b/138604541:  Add onFill() callback for toggle")
            }
        }
    }
}

/**
 * Adds child view structures for the registered autofill nodes. It returns early when none are
 * registered.
 */
fun populateAutofillStructure(s: s_2, structure: ViewStructure) {
    if ((s.Y as AutofillNodeRegistry).nodes.isEmpty()) {
        return
    }

    val registry = s.Y as AutofillNodeRegistry
    // addChildCount reserves one child slot per registered node and returns the index of the first
    // new slot, which newChild then fills.
    val offset = structure.addChildCount(registry.nodes.size)
    val iterator = registry.nodes.entries.iterator()
    if (!iterator.hasNext()) {
        return
    }
    val entry = iterator.next()
    val associationId = (entry.key as Number).toInt()
    if (entry.value != null) {
        throw ClassCastException()
    }
    val viewStructure = structure.newChild(offset)
    // The child gets a virtual autofill id under the AutofillId held by s, using the registry key.
    // setId pairs the same number with the host view's package name.
    viewStructure.setAutofillId(s.E0 as AutofillId, associationId)
    viewStructure.setId(associationId, (s.x as HostView).context.packageName, null, null)
    viewStructure.setAutofillType(View.AUTOFILL_TYPE_TEXT)
    throw NullPointerException()
}

/**
 * Returns a CartesianLayerSpec kept in the composer's slot table and rebuilt only when an input
 * changes. The three chart components are remembered first, so their identities take part in the
 * change check.
 */
fun rememberChartLayer(
    layerProvider: LayerProvider,
    valueFormatter: ValueFormatterSpec,
    placement: LayerPlacement,
    composerHandle: ComposerHandle?,
): CartesianLayerSpec {
    val composer = composerHandle as AppComposer
    composer.startReplaceGroup(1172847707)
    val primary = ChartComponents.rememberPrimaryComponent(composer)
    val label = ChartComponents.rememberLabelComponent(composer)
    val guideline = ChartComponents.rememberGuidelineComponent(composer)
    val emptySlot = ComposerSlots.EMPTY
    val insets = RenderSupport.defaultInsets()
    composer.startReplaceGroup(-1224400529)
    // Every constructor argument is checked in a fixed order, including the constant 0.0f and 4.0f
    // and the two nulls, so each recomposition performs the same sequence of checks. The
    // non-short-circuit or makes every check run, even after one reports a change.
    val changed = composer.changed(primary) or composer.changed(layerProvider) or composer.changedFloat(0.0f) or
        composer.changed(valueFormatter) or composer.changed(label) or composer.changedFloat(4.0f) or
        composer.changed(guideline) or composer.changed(placement) or composer.changed(insets) or
        composer.changed(null) or composer.changed(null)
    var remembered = composer.rememberedValue()
    // EMPTY marks the first composition. The new spec is stored so that later passes reuse it
    // until an input changes.
    if (changed || remembered === emptySlot) {
        remembered = CartesianLayerSpec(
            primary, layerProvider, 0.0f, valueFormatter, label, 4.0f, guideline, placement, insets, null, null,
        )
        composer.updateRememberedValue(remembered)
    }
    val layer = remembered as CartesianLayerSpec
    // These two endGroup calls close the two replace groups opened above, innermost first. The
    // counts must match, or the following slots are read at the wrong positions.
    composer.endGroup(false)
    composer.endGroup(false)
    return layer
}

/**
 * Trims leading zeros after a leading '+' or '-' so that exactly ten characters remain between the
 * sign and the first '-' after it. This happens only when every removed character is a zero;
 * otherwise the text is returned unchanged. Example: "+0000000001234-x", with nine zeros, becomes
 * "+0000001234-x".
 */
fun stripCountryPrefix(i1: Int, s: String): String {
    // Nothing is trimmed unless the text is at least i1 + 12 characters long and starts with a
    // sign.
    if (s.length >= i1 + 12 && "+-".contains(s[0])) {
        var dashIndex = s.indexOf('-', 1)
        // indexOf returns -1 when there is no further dash, which also takes this branch. A dash
        // before index 12 means ten or fewer characters already sit between it and the sign.
        if (dashIndex < 12) {
            return s
        }
        // Ends as the index of the last '0' in the run right after the sign, or 0 when the sign is
        // followed by a non-zero character. The loop always stops at the dash found above.
        var firstNonZero = 0
        while (true) {
            val index = firstNonZero + 1
            if (s[index] != '0') {
                break
            }
            firstNonZero = index
        }
        // dashIndex - firstNonZero is one more than the number of characters left after the zero
        // run. A value of 12 or more means over ten such characters, which removing zeros cannot
        // bring down to ten.
        if (dashIndex - firstNonZero >= 12) {
            return s
        }
        // Copying resumes ten characters before the dash. In the example the dash is at index 14,
        // so the sign is kept and copying continues from index 4.
        val start = dashIndex - 10
        if (start < 1) {
            throw IndexOutOfBoundsException(Helpers.rangeMessage(start, "End index (", ") is less than start index (1)."))
        }
        val sequence: CharSequence
        if (start == 1) {
            sequence = s.subSequence(0, s.length)
        } else {
            // Only sizes the builder: s.length - (dashIndex - 11) equals the result length, which
            // is the sign plus the tail from start.
            dashIndex -= 11
            val builder = StringBuilder(s.length - dashIndex)
            builder.append(s, 0, 1)
            builder.append(s, start, s.length)
            sequence = builder
        }
        return sequence.toString()
    }
    return s
}

/**
 * This and the three helpers below always throw. Their declared return type is Unit rather than
 * Nothing, so the compiler still treats code after a call as reachable.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}

/**
 * Returns the receiver itself when it is already an ArrayList, so mutating the result then mutates
 * the caller's list. Any other list is copied.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return if (this is ArrayList<T>) this else ArrayList(this)
}

/**
 * Maps a place search response to PlaceResults and drops every entry whose display name is blank.
 * Kept places stay in response order, and the response id and label pass through.
 */
fun toPlaceResults(response: PlaceSearchResponse): PlaceResults {
    val places = ArrayList<Place>()
    for (dto in response.places) {
        val displayText = dto.displayName.text
        val name: String? = if (displayText.isBlank()) null else displayText
        var place: Place? = null
        if (name != null) {
            val rawId = dto.id
            // A missing or blank id is replaced by the value from Helpers.newIdString, so every
            // kept place gets some id.
            val id = if (rawId != null) {
                (if (rawId.isBlank()) null else rawId) ?: Helpers.newIdString("toString(...)")
            } else {
                Helpers.newIdString("toString(...)")
            }
            val languageCode = dto.displayName.languageCode
            val hoursDto = dto.openingHours
            // Next open and close times go through parseTimestampMillis, so a missing or
            // unparsable time becomes null rather than failing the mapping.
            val hours = if (hoursDto != null) {
                val nextOpen = parseTimestampMillis(hoursDto.nextOpenTime)
                val nextClose = parseTimestampMillis(hoursDto.nextCloseTime)
                OpeningHours(hoursDto.openNow, hoursDto.weekdayDescriptions, nextOpen, nextClose)
            } else {
                null
            }
            val priceLevel = dto.priceLevel
            // The four level names map to 1 through 4. Any other name gives null, while the raw
            // priceLevel string is still passed to Place.
            val priceValue: Int? = if (priceLevel != null) {
                when (priceLevel) {
                    "PRICE_LEVEL_INEXPENSIVE" -> 1
                    "PRICE_LEVEL_EXPENSIVE" -> 3
                    "PRICE_LEVEL_VERY_EXPENSIVE" -> 4
                    "PRICE_LEVEL_MODERATE" -> 2
                    else -> null
                }
            } else {
                null
            }
            val locationDto = dto.location
            // Location is null when the response carries none. Photos map one to one, keeping
            // name, pixel size and attribution.
            val location = if (locationDto != null) GeoPoint(locationDto.latitude, locationDto.longitude) else null
            val photos = dto.photos.map { photo ->
                PlacePhoto(photo.name, photo.widthPx, photo.heightPx, photo.attribution)
            }
            place = Place(
                id, name, languageCode, dto.address, dto.shortAddress, hours, priceLevel, priceValue, dto.rating,
                dto.userRatingCount, dto.websiteUri, location, dto.phoneNumber, photos, dto.utcOffsetMinutes,
                dto.primaryType,
            )
        }
        if (place != null) {
            places.add(place)
        }
    }
    return PlaceResults(response.id, response.label, places)
}

/** Encodes [bytes] as standard Base64 with `=` padding. */
fun encodeBase64(bytes: ByteArray): String {
    val builder = StringBuilder(CommonHelpers.encodedLength(bytes.size, 3, 4, 1))
    val alphabet = Base64Alphabet.chars
    // Holds only the one or two trailing bytes that do not fill a full group, shifted together as
    // they are read.
    var remainder = 0
    var i = 0
    // Each full group of three bytes is packed into 24 bits and emitted as four 6-bit alphabet
    // indices, taken from the top down. An empty array skips both loops and returns an empty
    // string.
    while (i + 3 <= bytes.size) {
        val value = ((bytes[i].toInt() and 0xff) shl 16) or ((bytes[i + 1].toInt() and 0xff) shl 8) or
            (bytes[i + 2].toInt() and 0xff)
        builder.append(alphabet[value shr 18])
        builder.append(alphabet[(value shr 12) and 0x3f])
        builder.append(alphabet[(value shr 6) and 0x3f])
        builder.append(alphabet[value and 0x3f])
        i += 3
    }
    // The leftover bytes are shifted up to fill a 24-bit group. Because i equals bytes.size here,
    // padding is 2 for one leftover byte and 1 for two. Example: a single trailing byte 77 becomes
    // 77 shl 16, which gives indices 19 and 16 followed by "==".
    if (i < bytes.size) {
        while (i < bytes.size) {
            remainder = (remainder shl 8) or (bytes[i].toInt() and 0xff)
            i++
        }
        val padding = 3 - i % 3
        val value = remainder shl (padding * 8)
        builder.append(alphabet[value shr 18])
        builder.append(alphabet[(value shr 12) and 0x3f])
        val third = alphabet[(value shr 6) and 0x3f]
        val fourth = alphabet[value and 0x3f]
        when (padding) {
            0 -> {
                builder.append(third)
                builder.append(fourth)
            }
            1 -> {
                builder.append(third)
                builder.append('=')
            }
            2 -> builder.append("==")
        }
    }
    return builder.toString()
}

/**
 * Returns epoch milliseconds or null. Null, empty and blank input return null before any parsing.
 */
fun parseTimestampMillis(s: String?): Long? {
    if (s == null || s.isBlank()) {
        return null
    }
    // Instant.parse is tried first. If it fails, the text is parsed as an ISO date-time with an
    // explicit offset, such as +02:00, and converted to the same instant. If both fail, the result
    // is null.
    var result = runCatching { Instant.parse(s).toEpochMilli() }
    if (result.isFailure) {
        result = runCatching {
            OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli()
        }
    }
    return result.getOrNull()
}

/**
 * XORs every byte reachable through the cursor with the key, repeating the key, and moves segment
 * by segment until seek returns -1. keyIndex carries across segments: with a 4-byte key and a
 * 6-byte first segment, the second segment starts at key byte 2.
 */
fun toggleMask(cursor: BufferCursor, key: ByteArray) {
    val length = key.size
    var keyIndex = 0
    var offset: Long
    do {
        val data = cursor.data
        var i = cursor.start
        val end = cursor.end
        // A segment with no data array is not masked but still advances the cursor.
        if (data != null) {
            while (i < end) {
                // With an empty key this modulo throws ArithmeticException on the first byte.
                val index = keyIndex % length
                data[i] = (data[i].toInt() xor key[index].toInt()).toByte()
                i++
                keyIndex = index + 1
            }
        }
        val current = cursor.offset
        val buffer = cursor.buffer!!
        // Reaching the end of the buffer before seek reports -1 throws IllegalStateException("no
        // more bytes").
        if (current == buffer.size) {
            throw IllegalStateException("no more bytes")
        }
        offset = cursor.offset
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

/**
 * Classifies an output surface by format and size into a SurfaceSetting. The format chooses the
 * surface kind, which is PRIV when the format is missing from the table. The size is placed by
 * comparing its pixel area with reference sizes for each class.
 */
fun transformSurfaceConfig(
    format: Int,
    size: Size,
    surfaceSizeDefinition: SurfaceSizeTable,
    cameraMode: Int,
    configSource: SizeSource,
    streamUseCase: UseCaseStream,
): SurfaceSetting {
    val type = SurfaceSetting.formatTypes.get(format) as SurfaceKind? ?: SurfaceKind.PRIV
    var configSize = SizeClass.NOT_SUPPORT
    val width = size.width
    val area = size.height * width
    // In camera mode 1 only two classes apply: up to the format's 720p reference area, then up to
    // its 1440p area. Anything larger stays NOT_SUPPORT.
    if (cameraMode == 1) {
        if (area <= SizeMath.area(surfaceSizeDefinition.s720pSizeMap.get(format) as Size?)) {
            configSize = SizeClass.S720P_16_9
        } else if (area <= SizeMath.area(surfaceSizeDefinition.s1440pSizeMap.get(format) as Size?)) {
            configSize = SizeClass.S1440P_4_3
        }
    } else {
        val maximumSizes = surfaceSizeDefinition.maximumSizeMap
        // With the feature-combination table, sizes match by exact resolution, not by area.
        // Failing that, only an exact match with the format's maximum size gives MAXIMUM.
        if (configSource == SizeSource.FEATURE_COMBINATION_TABLE) {
            val maximumSize = maximumSizes.get(format) as Size?
            for (candidate in SurfaceSetting.featureCombinationSizes) {
                if (size == candidate.resolution) {
                    configSize = candidate
                    break
                }
            }
            if (configSize == SizeClass.NOT_SUPPORT && size == maximumSize) {
                configSize = SizeClass.MAXIMUM
            }
        } else if (area <= SizeMath.area(surfaceSizeDefinition.analysisSize)) {
            configSize = SizeClass.VGA
        } else if (area <= SizeMath.area(surfaceSizeDefinition.previewSize)) {
            configSize = SizeClass.PREVIEW
        } else if (area <= SizeMath.area(surfaceSizeDefinition.recordSize)) {
            configSize = SizeClass.RECORD
        } else {
            val maximumSize = maximumSizes.get(format) as Size?
            val ultraMaximumSize = surfaceSizeDefinition.ultraMaximumSizeMap.get(format) as Size?
            if ((maximumSize == null || area <= maximumSize.height * maximumSize.width) && cameraMode != 2) {
                return createStreamConfig(type, SizeClass.MAXIMUM, streamUseCase)
            }
            if (ultraMaximumSize != null && area <= ultraMaximumSize.height * ultraMaximumSize.width) {
                configSize = SizeClass.ULTRA_MAXIMUM
            }
        }
    }
    return createStreamConfig(type, configSize, streamUseCase)
}

/**
 * Renders bytes as escaped text. Quotes, backslash and the C control characters get backslash
 * escapes, printable ASCII 32 through 126 is copied as is, and every other byte becomes a
 * three-digit octal escape.
 */
fun escapeBytes(bytes: m0): String {
    val builder = StringBuilder(bytes.i())
    for (i in 0 until bytes.i()) {
        val value = bytes.a(i)
        // The cases are ASCII values: 34 is the double quote, 39 the single quote, 92 the
        // backslash, and 7 to 13 are the controls with C escape letters.
        when (value.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (value >= 32 && value <= 126) {
                    builder.append(value.toInt().toChar())
                } else {
                    // Octal escape
                    builder.append('\\')
                    // The octal digits come from the byte's low 8 bits. Masking with 3 after ushr
                    // 6 drops the sign-extended high bits of a negative byte. Example: the byte
                    // 200, stored as -56, gives the digits 3, 1, 0, written as \310.
                    builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                    builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                    builder.append(((value.toInt() and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Draws a full-width box, 48 high, filled with a vertical gradient from transparent to color. It
 * follows the restart-group protocol shared by the composables below: change bits per parameter,
 * skip when nothing changed, and register a restart block.
 */
fun showLoadingIndicator(color: Long, modifier: UiModifier, composerHandle: ComposerHandle?, changed: Int) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(2067017017)
    // Each parameter owns a bit field in changed. When the caller left that field 0, the composer
    // is asked, and 4 (changed) or 2 (same) is recorded. color uses 0x6 and modifier uses 0x30.
    val dirty = if ((changed and 6) == 0) (if (composer.changedLong(color)) 4 else 2) or changed else changed
    val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty
    // 0x13 covers the "same" bit of both fields plus bit 0. The value 18 means both parameters are
    // the same and bit 0 is clear, and only then, while the composer is skipping, is the body
    // skipped.
    if ((dirty2 and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val sized = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), 48f)
        val colors = listOf(ColorValue(ColorValue.TRANSPARENT), ColorValue(color))
        Boxes.box(
            Backgrounds.brushBackground(sized, GradientBrushes.vertical(colors, 0.0f, 0.0f, 14)),
            composer,
            0,
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block keeps the original changed value, so a rerun starts from the same
        // flags.
        restartScope.block = GradientBoxRestart(color, modifier, changed, 2)
    }
}

/**
 * Renders a post card: a clickable, padded column with an author header row. Below it comes either
 * the text followed by the content slot or, when there is media, a row holding the gallery and the
 * text. Bits 0x100 through 0x1000 of defaults mark modifier, content, onClick, onMediaClick and
 * trailing as omitted, in that order.
 */
fun renderPostContent(
    post: PostItem?,
    author: PostAuthor,
    timestamp: kotlin.time.Instant,
    text: String,
    extra: ContentDescriptor?,
    displayTextRange: DisplayRange,
    entityList: EntityList,
    mediaList: FrozenList,
    modifier: UiModifier,
    content: Function3<Any?, Any?, Any?, Any?>,
    onClick: Function0<Any?>,
    onMediaClick: Function2<Any?, Any?, Any?>,
    trailing: Function3<Any?, Any?, Any?, Any?>?,
    composerHandle: ComposerHandle?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(2115761628)
    // Parameters get fields at 0x6, 0x30, 0x180 and so on, each three bits wide. The first ten
    // parameters fill dirty, and onClick, onMediaClick and trailing use the first three fields of
    // dirty1.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(post)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(author)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(timestamp)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(text)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(extra)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(displayTextRange)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(entityList)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(mediaList)) 8388608 else 4194304)
    }
    val modifierDefault = defaults and 0x100
    if (modifierDefault != 0) {
        // An omitted parameter gets its whole field set, with no change check.
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 67108864 else 33554432)
    }
    val contentDefault = defaults and 0x200
    if (contentDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    val onClickDefault = 0x400 and defaults
    var dirty1 = if (onClickDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changedInstance(onClick)) 4 else 2)
    } else {
        changed1
    }
    val onMediaClickDefault = 0x800 and defaults
    if (onMediaClickDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        // Written with a negation, but the encoding is the same as elsewhere: 32 when changed, 16
        // when not.
        dirty1 = dirty1 or (if (!composer.changedInstance(onMediaClick)) 16 else 32)
    }
    val trailingDefault = defaults and 0x1000
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(trailing)) 256 else 128)
    }
    val modifier1: UiModifier
    val content1: Function3<Any?, Any?, Any?, Any?>
    val onClick1: Function0<Any?>
    val trailing1: Function3<Any?, Any?, Any?, Any?>?
    val onMediaClick1: Function2<Any?, Any?, Any?>
    // 0x12492493 selects bit 0 and the "same" bit of all ten fields. 306783378 is every "same" bit
    // set with bit 0 clear, and dirty1 is tested the same way for its three fields.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.skipping) {
        // When skipping, the arguments are kept unresolved so that the restart block still has
        // values.
        composer.skipToGroupEnd()
        modifier1 = modifier
        content1 = content
        onClick1 = onClick
        trailing1 = trailing
        onMediaClick1 = onMediaClick
    } else {
        val empty = ModifierRoot.EMPTY
        modifier1 = if (modifierDefault != 0) empty else modifier
        content1 = if (contentDefault != 0) PostItemSlots.emptyContent else content
        val emptySlot = ComposerSlots.EMPTY
        val resolvedOnClick: Function0<Any?>
        // The default onClick is created once inside its own replace group and reused on later
        // recompositions.
        if (onClickDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            if (remembered === emptySlot) {
                remembered = DefaultCallbacks(23)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnClick = remembered as Function0<Any?>
            composer.endGroup(false)
        } else {
            resolvedOnClick = onClick
        }
        if (onMediaClickDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            if (remembered === emptySlot) {
                remembered = IgnoreMediaClick.INSTANCE
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            onMediaClick1 = remembered as Function2<Any?, Any?, Any?>
            composer.endGroup(false)
        } else {
            onMediaClick1 = onMediaClick
        }
        trailing1 = if (trailingDefault != 0) null else trailing
        val filled = Sizing.fillMaxWidth(modifier1, 1.0f)
        composer.startReplaceGroup(5004770)
        // Bits 0xe of dirty1 are onClick's field. The value 4 means the caller's onClick changed,
        // which forces every remembered wrapper around it to be rebuilt.
        val onClickFlags = dirty1 and 0xe
        val onClickChanged = onClickFlags == 4
        var clickRemembered = composer.rememberedValue()
        if (onClickChanged || clickRemembered === emptySlot) {
            clickRemembered = InvokeCallback(16, resolvedOnClick)
            composer.updateRememberedValue(clickRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val cardClick = clickRemembered as Function0<Any?>
        composer.endGroup(false)
        // The whole card is clickable, with 8 of padding applied inside the click area.
        val cardModifier = Padding.all(Clickables.clickable(filled, false, null, null, cardClick, 15), 8f)
        val columnArrangement = Arrangements.spacedBy(Spacing.small)
        val start = Alignments.start
        val columnPolicy = Columns.measurePolicy(columnArrangement, start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(cardModifier, composer)
        val constructor = NodeOps.constructor
        // This node pattern repeats for every layout below. Reuse or create a node, then push the
        // measure policy, locals, composite hash and materialized modifier into it; the matching
        // endGroup(true) closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        StateSupport.update(columnPolicy, setPolicy, composer)
        val setLocals = NodeOps.setLocals
        StateSupport.update(locals, setLocals, composer)
        val setHash = NodeOps.setCompositeHash
        StateSupport.updateHash(composer, hash, setHash)
        val applyHash = NodeOps.applyHashUpdate
        StateSupport.reconcile(composer, applyHash)
        val setModifier = NodeOps.setModifier
        StateSupport.update(materialized, setModifier, composer)
        val centerVertically = Alignments.centerVertically
        val headerPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
        val headerHash = composer.compoundKeyHash.hashCode()
        val headerLocals = composer.currentLocals()
        val headerModifier = ModifierMaterializer.materialize(empty, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(headerPolicy, setPolicy, composer)
        StateSupport.update(headerLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(headerHash, composer, setHash, composer, applyHash)
        StateSupport.update(headerModifier, setModifier, composer)
        val rowScope = RowScopeInstance.INSTANCE
        // (dirty shr 3) and 0xe moves author's field from 0x30 into the avatar's first slot. The
        // author line receives timestamp's field shifted by 6 and author's field as is.
        AuthorViews.avatar(author, null, null, null, null, AvatarSize.compact, false, composer, (dirty shr 3) and 0xe)
        Spacers.small(composer, 0)
        PostHeaderViews.authorLine(
            timestamp, author, rowScope.weight(empty, 1.0f, true), null, composer,
            ((dirty shr 6) and 0xe) or (dirty and 0x70),
        )
        composer.endGroup(true)
        val bodyPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 0)
        val bodyHash = composer.compoundKeyHash.hashCode()
        val bodyLocals = composer.currentLocals()
        val bodyModifier = ModifierMaterializer.materialize(empty, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(bodyPolicy, setPolicy, composer)
        StateSupport.update(bodyLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(bodyHash, composer, setHash, composer, applyHash)
        StateSupport.update(bodyModifier, setModifier, composer)
        val columnScope = ColumnScopeInstance.INSTANCE
        composer.startReplaceGroup(-696201016)
        composer.endGroup(false)
        // The content slot is shown only when there is no media. With media, the gallery and the
        // text share a row and the slot is skipped.
        if (mediaList.isEmpty()) {
            composer.startReplaceGroup(-106941298)
            val textModifier = Padding.only(empty, 0.0f, 0.0f, 0.0f, Spacing.medium, 7)
            composer.startReplaceGroup(5004770)
            val linkChanged = onClickFlags == 4
            var linkRemembered = composer.rememberedValue()
            // onClick1 is set on both paths. A new link callback is stored only when onClick
            // changed or the slot is still empty.
            if (!linkChanged && linkRemembered !== emptySlot) {
                onClick1 = resolvedOnClick
            } else {
                onClick1 = resolvedOnClick
                linkRemembered = ArgumentCallback(4, onClick1)
                composer.updateRememberedValue(linkRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onLinkClick = linkRemembered as Function1<Any?, Any?>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val textChanged = onClickFlags == 4
            var textRemembered = composer.rememberedValue()
            if (textChanged || textRemembered === emptySlot) {
                textRemembered = InvokeCallback(17, onClick1)
                composer.updateRememberedValue(textRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onTextClick = textRemembered as Function0<Any?>
            composer.endGroup(false)
            val shifted = dirty shr 12
            PostTextViews.postText(
                text, displayTextRange, entityList, onLinkClick, textModifier, false, 3, null, null, 0L, onTextClick,
                null, composer, ((dirty shr 9) and 0xe) or 0x1b0000 or (shifted and 0x70) or (shifted and 0x380), 0, 2944,
            )
            composer.startReplaceGroup(-696166987)
            // Empty text still gets a small spacer before the content slot.
            if (text.length == 0) {
                Spacers.small(composer, 0)
            }
            composer.endGroup(false)
            // (dirty shr 24) and 0x70 moves content's field from 0x30000000 into the second slot
            // of the call.
            content1.invoke(columnScope, composer, 6 or ((dirty shr 24) and 0x70))
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-106172529)
            val mediaPolicy = Rows.measurePolicy(Arrangements.spacedBy(Spacing.medium), Alignments.top, composer, 0)
            val mediaHash = composer.compoundKeyHash.hashCode()
            val mediaLocals = composer.currentLocals()
            val mediaModifier = ModifierMaterializer.materialize(empty, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            StateSupport.update(mediaPolicy, setPolicy, composer)
            StateSupport.update(mediaLocals, setLocals, composer)
            Helpers.updateHashAndReconcile(mediaHash, composer, setHash, composer, applyHash)
            StateSupport.update(mediaModifier, setModifier, composer)
            // The gallery takes a quarter of the row and the text the other three quarters.
            val galleryModifier = rowScope.weight(empty, 0.25f, true)
            val gridStyle = GridStyle.DEFAULT
            val thumbnail = ComposableLambdas.remember(-1848577909, MediaThumbnailContent(mediaList), composer)
            val shiftedDirty1 = dirty1 shl 21
            MediaGallery.gallery(
                mediaList, post, galleryModifier, 0.0f, gridStyle, false, false, null, onMediaClick1, trailing1, null,
                null, thumbnail, null, composer,
                ((dirty shr 21) and 0xe) or 0x1b6000 or ((dirty shl 3) and 0x70) or (0xe000000 and shiftedDirty1) or
                    (shiftedDirty1 and 0x70000000),
                384, 11400,
            )
            val textModifier = rowScope.weight(empty, 0.75f, true)
            composer.startReplaceGroup(5004770)
            val linkChanged = onClickFlags == 4
            var linkRemembered = composer.rememberedValue()
            if (!linkChanged && linkRemembered !== emptySlot) {
                onClick1 = resolvedOnClick
            } else {
                onClick1 = resolvedOnClick
                linkRemembered = ArgumentCallback(5, onClick1)
                composer.updateRememberedValue(linkRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onLinkClick = linkRemembered as Function1<Any?, Any?>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val textChanged = onClickFlags == 4
            var textRemembered = composer.rememberedValue()
            if (textChanged || textRemembered === emptySlot) {
                textRemembered = InvokeCallback(18, onClick1)
                composer.updateRememberedValue(textRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onTextClick = textRemembered as Function0<Any?>
            composer.endGroup(false)
            val shifted = dirty shr 12
            PostTextViews.postText(
                text, displayTextRange, entityList, onLinkClick, textModifier, false, 3, null, null, 0L, onTextClick,
                null, composer, ((dirty shr 9) and 0xe) or 0x1b0000 or (shifted and 0x70) or (shifted and 0x380), 0, 2944,
            )
            // Closes the media row node first, then its replace group.
            composer.endGroup(true)
            composer.endGroup(false)
        }
        // Closes the body column, then the outer card column.
        composer.endGroup(true)
        composer.endGroup(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block receives the resolved modifier, content and callbacks, together with
        // the original defaults mask.
        restartScope.block = PostItemRestart(
            post, author, timestamp, text, extra, displayTextRange, entityList, mediaList, modifier1, content1,
            onClick1, onMediaClick1, trailing1, changed, changed1, defaults,
        )
    }
}

/**
 * Renders one MFA method card: an icon and the label text in a row, an extra caption when the
 * method is disabled, and the last-used date when known. An OTP field is added below when the
 * method is expanded.
 */
fun renderNotificationItem(
    method: MfaMethod,
    modifier: UiModifier,
    onSelect: Function1<Any?, Any?>,
    onOtpTextChange: Function2<Any?, Any?, Any?>,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val modifier1 = modifier
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(1171317411)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(method)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 256 else 128)
    }
    val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onOtpTextChange)) 2048 else 1024) else dirty
    if ((dirty2 and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val emptySlot = ComposerSlots.EMPTY
        // A disabled method is drawn at 0.4 alpha, and its clickable gets enabled = false.
        val faded = if (method.isDisabled) LayerModifiers.alpha(modifier, 0.4f) else modifier1
        val disabled = method.isDisabled
        val enabled = !disabled
        composer.startReplaceGroup(-1633490746)
        // The select callback is rebuilt when either method (field 0xe) or onSelect (field 0x380)
        // is reported changed.
        val selectChanged = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x380) == 256)
        var remembered = composer.rememberedValue()
        if (selectChanged || remembered === emptySlot) {
            remembered = SelectMethodCallback(onSelect, 1, method)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as Function0<Any?>
        composer.endGroup(false)
        // The chain applies, in order: click, card background, a border of width 1, full width, 12
        // of padding, and size animation. The padding follows the background and border, so it
        // spaces the content inside the drawn card.
        val cardModifier = SizeAnimation.animateContentSize(
            Padding.all(
                Sizing.fillMaxWidth(
                    Backgrounds.border(
                        Backgrounds.colorBackground(
                            Clickables.clickable(faded, enabled, null, null, onClick, 14),
                            O1.c0(composer).cardBackground,
                            AppShapes.medium(composer),
                        ),
                        1f,
                        O1.c0(composer).borderColor,
                        AppShapes.medium(composer),
                    ),
                    1.0f,
                ),
                12f,
            ),
            null,
            3,
        )
        val top = Arrangements.top
        val start = Alignments.start
        val columnPolicy = Columns.measurePolicy(top, start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(cardModifier, composer)
        val constructor = NodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        StateSupport.update(columnPolicy, setPolicy, composer)
        val setLocals = NodeOps.setLocals
        StateSupport.update(locals, setLocals, composer)
        val setHash = NodeOps.setCompositeHash
        StateSupport.updateHash(composer, hash, setHash)
        val applyHash = NodeOps.applyHashUpdate
        StateSupport.reconcile(composer, applyHash)
        val setModifier = NodeOps.setModifier
        StateSupport.update(materialized, setModifier, composer)
        val rowArrangement = Arrangements.spacedBy(16f)
        val empty = ModifierRoot.EMPTY
        val rowPolicy = Rows.measurePolicy(rowArrangement, Alignments.top, composer, 6)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocals()
        val rowModifier = ModifierMaterializer.materialize(empty, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(rowPolicy, setPolicy, composer)
        StateSupport.update(rowLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(rowHash, composer, setHash, composer, applyHash)
        StateSupport.update(rowModifier, setModifier, composer)
        val icon: IconAsset = if (disabled) AppIcons.disabledMethod else AppIcons.activeMethod
        val centerVertically = Alignments.centerVertically
        val iconAlignment = VerticalAlignModifier(centerVertically)
        n2_2.S(icon, method.label, iconAlignment, 0L, false, composer, 0, 24)
        val textColumn = Sizing.fillMaxWidth(empty, 1.0f)
        val textPolicy = Columns.measurePolicy(top, start, composer, 0)
        val textHash = composer.compoundKeyHash.hashCode()
        val textLocals = composer.currentLocals()
        val textModifier = ModifierMaterializer.materialize(textColumn, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(textPolicy, setPolicy, composer)
        StateSupport.update(textLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(textHash, composer, setHash, composer, applyHash)
        StateSupport.update(textModifier, setModifier, composer)
        val labelStyle = O1.o0(composer).bodyStyle
        TextViews.text(
            method.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
            composer, 0, 0, 131070,
        )
        composer.startReplaceGroup(-388125416)
        // Disabled methods get a spacer and a caption taken from a string resource under the
        // label.
        if (disabled) {
            Spacers.small(composer, 0)
            TextViews.text(
                StringResources.get(composer, 2131821053), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, O1.o0(composer).captionStyle, composer, 0, 0, 131070,
            )
        }
        composer.endGroup(false)
        Spacers.small(composer, 0)
        composer.startReplaceGroup(-388114624)
        val lastUsedDate = method.lastUsedDate
        // The last-used date is put into a template under the key "date" and shown in the
        // secondary text color.
        if (lastUsedDate != null) {
            val template = TextTemplate.from(composer.consume(LocalContext) as Context, 2131821052)
            template.put("date", lastUsedDate)
            val s = template.format().toString()
            val captionStyle = O1.o0(composer).captionStyle
            TextViews.text(
                s, null, O1.c0(composer).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
                null, captionStyle, composer, 0, 24576, 114682,
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(true)
        composer.startReplaceGroup(1371778454)
        // The OTP field exists only while the method is expanded.
        if (method.isExpanded) {
            Spacers.medium(composer, 0)
            OtpInputViews.otpField(
                InsetModifiers.withKeyboardPadding(Sizing.fillMaxWidth(empty, 1.0f), composer),
                method.otpCode,
                onOtpTextChange,
                composer,
                0,
                (dirty2 shr 6) and 0x70,
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = FourArgRestart(method, modifier, onSelect, onOtpTextChange, changed, 0)
    }
}

/**
 * Renders the highlights bar from the component's load state. Nothing is drawn while loading,
 * after a failure, or when the loaded feed has no stories.
 */
fun renderStoryBar(
    component: HighlightsComponent,
    modifier: UiModifier,
    composerHandle: ComposerHandle?,
    changed: Int,
    defaults: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(1687348639)
    var dirty = if ((changed and 6) == 0) {
        // Bit 8 of changed chooses an instance comparison instead of an equality comparison for
        // component.
        val componentChanged =
            if ((changed and 8) == 0) composer.changed(component) else composer.changedInstance(component)
        changed or (if (componentChanged) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifier1: UiModifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        modifier1 = modifier
    } else if ((changed and 0x30) == 0) {
        modifier1 = modifier
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    } else {
        modifier1 = modifier
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier1 = ModifierRoot.EMPTY
        }
        val loadState = StateSupport.collectAsState(component.state, null, composer, 0, 1)
        val value = SharedLayout.insets(composer).ime.visibility.value as Boolean
        val imeVisible = value
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        val emptySlot = ComposerSlots.EMPTY
        if (remembered === emptySlot) {
            remembered = StateSupport.mutableValueOf(false)
            composer.updateRememberedValue(remembered)
        }
        // Two boolean states, both false at first, live for as long as this composition.
        // ImeVisibilityEffect receives both, and the toggle callback below is built on
        // secondState.
        val firstState = remembered as MutableValueState
        var secondRemembered = CommonHelpers.regroup(1849434622, composer, false)
        if (secondRemembered === emptySlot) {
            secondRemembered = StateSupport.mutableValueOf(false)
            composer.updateRememberedValue(secondRemembered)
        }
        val secondState = secondRemembered as MutableValueState
        composer.endGroup(false)
        composer.startReplaceGroup(-1746271574)
        val imeChanged = composer.changedBoolean(imeVisible)
        var effectRemembered = composer.rememberedValue()
        // The effect is rebuilt whenever keyboard visibility changes, and launchedEffect is keyed
        // on the same value, so each change starts a fresh effect.
        if (imeChanged || effectRemembered === emptySlot) {
            effectRemembered = ImeVisibilityEffect(imeVisible, firstState, secondState, null)
            composer.updateRememberedValue(effectRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = effectRemembered as Function2<Any?, Any?, Any?>
        composer.endGroup(false)
        Effects.launchedEffect(value, effect, composer)
        // The bar is collapsed when firstState is false, or when the keyboard shows and
        // secondState is false. Example: firstState true, keyboard visible and secondState false
        // gives collapsed; with the keyboard hidden the same states give expanded.
        val collapsed = !(firstState.value as Boolean) || imeVisible && !(secondState.value as Boolean)
        val boxModifier = Sizing.fillMaxSize(modifier1, 1.0f)
        val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(boxModifier, composer)
        val constructor = NodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(boxPolicy, NodeOps.setMeasurePolicy, composer)
        StateSupport.update(locals, NodeOps.setLocals, composer)
        StateSupport.updateHash(composer, hash, NodeOps.setCompositeHash)
        StateSupport.reconcile(composer, NodeOps.applyHashUpdate)
        StateSupport.update(materialized, NodeOps.setModifier, composer)
        val state = loadState.value as LoadState
        composer.startReplaceGroup(1862463470)
        // Loading and LoadFailed draw nothing. A state that is none of the three known types
        // throws NoWhenBranchMatchedException.
        if (state !is Loading && state !is LoadFailed) {
            if (state !is Loaded) {
                throw NoWhenBranchMatchedException()
            }
            if (!(state.data as HighlightsFeed).stories.isEmpty()) {
                val feed = state.data as HighlightsFeed
                composer.startReplaceGroup(5004770)
                val componentFlags = dirty and 0xe
                // Rebuild when component's field is 4 (changed), or when bit 8 asks for an
                // instance comparison and that comparison reports a change.
                val storyClickChanged = !(componentFlags != 4 && ((dirty and 8) == 0 || !composer.changedInstance(component)))
                var storyRemembered = composer.rememberedValue()
                if (storyClickChanged || storyRemembered === emptySlot) {
                    // Bound references to the component's onStoryClick and loadMore are stored, so
                    // the lambdas passed down keep their identity until the component changes.
                    val reference = BoundFunctionReference(
                        1, component, HighlightsComponent::class.java, "onStoryClick",
                        "onStoryClick(Lai/x/grom/highlights/HighlightsStory;)V", 0, 28,
                    )
                    composer.updateRememberedValue(reference)
                    storyRemembered = reference
                }
                val storyReference = storyRemembered as KFunction<*>
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val onStoryClick = storyReference as Function1<Any?, Any?>
                composer.startReplaceGroup(5004770)
                val loadMoreChanged = !(componentFlags != 4 && ((dirty and 8) == 0 || !composer.changedInstance(component)))
                var loadMoreRemembered = composer.rememberedValue()
                if (loadMoreChanged || loadMoreRemembered === emptySlot) {
                    val reference = NoArgFunctionReference(0, component, HighlightsComponent::class.java, "loadMore", "loadMore()V", 0, 2)
                    composer.updateRememberedValue(reference)
                    loadMoreRemembered = reference
                }
                val loadMoreReference = loadMoreRemembered as KFunction<*>
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val loadMore = loadMoreReference as Function0<Any?>
                composer.startReplaceGroup(5004770)
                var toggleRemembered = composer.rememberedValue()
                // Created once and not rebuilt when the component changes.
                if (toggleRemembered === emptySlot) {
                    toggleRemembered = StateToggleCallback(secondState, 18)
                    composer.updateRememberedValue(toggleRemembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggleRemembered as Function0<Any?>
                composer.endGroup(false)
                renderStoryContent(feed, collapsed, onStoryClick, loadMore, onToggle, null, composer, 24576)
            }
        }
        composer.endGroup(false)
        composer.endGroup(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartWithDefaults(component, modifier1, changed, defaults, 26)
    }
}

/**
 * Shows the stories list: only the first story when collapsed, all of them otherwise. onLoadMore
 * is triggered through a derived shouldLoadMore state.
 */
fun renderStoryContent(
    feed: HighlightsFeed,
    collapsed: Boolean,
    onStoryClick: Function1<Any?, Any?>,
    onLoadMore: Function0<Any?>,
    onToggle: Function0<Any?>,
    modifier: UiModifier?,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(370250375)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(feed)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(collapsed)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStoryClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoadMore)) 2048 else 1024)
    }
    val dirty2 =
        (if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onToggle)) 16384 else 8192) else dirty) or 0x30000
    val modifier1: UiModifier?
    if ((0x12493 and dirty2) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        modifier1 = modifier
    } else {
        val empty = ModifierRoot.EMPTY
        val listState = ListStates.remember(0, 0, composer, 0, 3)
        val latestLoadMore = StateSupport.rememberLatest(onLoadMore, composer)
        val viewConfiguration = composer.consume(PlatformLocals.viewConfiguration) as ViewConfigurationInfo?
        val stories = if (collapsed) feed.stories.take(1) else feed.stories
        val hasMore = feed.hasMore
        composer.startReplaceGroup(-1746271574)
        // shouldLoadMore is derived again when hasMore, isLoading or collapsed changes. (dirty2
        // and 0x70) == 32 means collapsed was reported changed.
        val loadChanged = composer.changedBoolean(hasMore) or composer.changedBoolean(feed.isLoading) or
            ((dirty2 and 0x70) == 32)
        var remembered = composer.rememberedValue()
        val emptySlot = ComposerSlots.EMPTY
        if (loadChanged || remembered === emptySlot) {
            remembered = StateSupport.derivedValueOf(
                io.intercom.android.sdk.survey.ui.questiontype.choice.d_2(2, listState, feed, collapsed),
            )
            composer.updateRememberedValue(remembered)
        }
        val shouldLoadMore = remembered as ValueState
        composer.endGroup(false)
        val value = shouldLoadMore.value as Boolean
        composer.startReplaceGroup(-1633490746)
        // The effect object is rebuilt when either the derived state or the latest-callback holder
        // changes identity.
        val effectChanged = composer.changed(shouldLoadMore) or composer.changed(latestLoadMore)
        var effectRemembered = composer.rememberedValue()
        if (effectChanged || effectRemembered === emptySlot) {
            effectRemembered = LoadMoreEffect(latestLoadMore, shouldLoadMore, null)
            composer.updateRememberedValue(effectRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = effectRemembered as Function2<Any?, Any?, Any?>
        composer.endGroup(false)
        // Keyed on the current boolean, so the load-more effect restarts each time shouldLoadMore
        // flips.
        Effects.launchedEffect(value, effect, composer)
        composer.startReplaceGroup(1849434622)
        var offsetRemembered = composer.rememberedValue()
        if (offsetRemembered === emptySlot) {
            // The scroll-offset state is derived once from the remembered listState and never
            // rebuilt.
            offsetRemembered = StateSupport.derivedValueOf(ScrollOffsetState(listState, 3))
            composer.updateRememberedValue(offsetRemembered)
        }
        val scrollOffset = offsetRemembered as ValueState
        composer.endGroup(false)
        ConstrainedBox.content(
            Padding.only(Sizing.fillMaxSize(empty, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13),
            Alignments.topCenter,
            false,
            ComposableLambdas.remember(
                -1534114467,
                StoryRowContent(collapsed, onToggle, viewConfiguration, listState, stories, onStoryClick, feed, scrollOffset),
                composer,
            ),
            composer,
            3120,
            4,
        )
        // For the restart block, the modifier argument is replaced by EMPTY.
        modifier1 = empty
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = StoryContentRestart(feed, collapsed, onStoryClick, onLoadMore, onToggle, modifier1, changed)
    }
}

/**
 * Renders a citation row. It shows a 96 by 64 image box holding the thumbnail, the favicon or the
 * uppercase site name, followed by a weighted column with the title and a relative time.
 */
fun renderSourceCard(
    source: CitationSource,
    onClick: Function0<Any?>,
    modifier: UiModifier?,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(1513573899)
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(source)) 4 else 2) else changed
    val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty
    val modifier1: UiModifier?
    if (((dirty2 or 0x180) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        modifier1 = modifier
    } else {
        val empty = ModifierRoot.EMPTY
        val rowModifier = Padding.symmetric(
            Clickables.clickable(Sizing.fillMaxWidth(empty, 1.0f), false, null, null, onClick, 15),
            0.0f,
            12f,
            1,
        )
        val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(16f), Alignments.centerVertically, composer, 54)
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        StateSupport.update(rowPolicy, setPolicy, composer)
        val setLocals = NodeOps.setLocals
        StateSupport.update(locals, setLocals, composer)
        val setHash = NodeOps.setCompositeHash
        StateSupport.updateHash(composer, hash, setHash)
        val applyHash = NodeOps.applyHashUpdate
        StateSupport.reconcile(composer, applyHash)
        val setModifier = NodeOps.setModifier
        StateSupport.update(materialized, setModifier, composer)
        // Thumbnail first, favicon as the fallback. When both are null, the site name is shown
        // instead of an image.
        var imageUrl = source.thumbnailUrl
        if (imageUrl == null) {
            imageUrl = source.faviconUrl
        }
        val imageBoxModifier = Backgrounds.colorBackground(
            LayerModifiers.clip(Sizing.size(96f, 64f, empty), AppShapes.small(composer)),
            O1.c0(composer).placeholderBackground,
            GraphicsSupport.rectangleShape,
        )
        val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocals()
        val boxModifier = ModifierMaterializer.materialize(imageBoxModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(boxPolicy, setPolicy, composer)
        StateSupport.update(boxLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(boxHash, composer, setHash, composer, applyHash)
        StateSupport.update(boxModifier, setModifier, composer)
        if (imageUrl != null) {
            composer.startReplaceGroup(166102824)
            val builder = ImageRequestBuilder(composer.consume(LocalContext) as Context)
            builder.data = imageUrl
            ImageRequestOptions.crossfade(builder, true)
            val request = builder.build()
            val crop = Scalings.crop
            // The placeholder uses the same color as the box background, so no color change shows
            // while the image loads.
            val placeholder = SolidColorPainter(O1.c0(composer).placeholderBackground)
            AsyncImages.image(
                request, null, Sizing.fillMaxSize(empty, 1.0f), placeholder, null, null, crop, null, composer, 4528, 6,
                31728,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(166588222)
            val siteName = source.siteName
            val s: String
            if (siteName != null) {
                // Locale.ROOT keeps the uppercasing independent of the device language. A missing
                // site name shows an empty label.
                s = siteName.uppercase(Locale.ROOT)
            } else {
                s = ""
            }
            val labelStyle = O1.o0(composer).labelStyle
            val secondaryText = O1.c0(composer).secondaryText
            TextViews.text(
                s, Padding.all(empty, 4f), secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0,
                null, labelStyle, composer, 48, 24960, 110584,
            )
            composer.endGroup(false)
        }
        composer.endGroup(true)
        // The weight is the constant 1.0, so this check always passes.
        if (!(1.0f > 0.0)) {
            LayoutChecks.fail("invalid weight; must be greater than zero")
        }
        val weight = WeightModifier(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(8f), Alignments.start, composer, 6)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocals()
        val columnModifier = ModifierMaterializer.materialize(weight, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(columnPolicy, setPolicy, composer)
        StateSupport.update(columnLocals, setLocals, composer)
        Helpers.updateHashAndReconcile(columnHash, composer, setHash, composer, applyHash)
        StateSupport.update(columnModifier, setModifier, composer)
        val titleStyle = O1.o0(composer).titleStyle
        val primaryText = O1.c0(composer).primaryText
        TextViews.text(
            source.title, null, primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            titleStyle, composer, 0, 24960, 110586,
        )
        // Falls back to fetchedAt. With neither date, no time line is drawn.
        var publishedAt = source.publishedAt
        if (publishedAt == null) {
            publishedAt = source.fetchedAt
        }
        composer.startReplaceGroup(-932416384)
        if (publishedAt != null) {
            val context = composer.consume(LocalContext) as Context
            val s = WidgetKit.relativeTime(publishedAt, context)
            val labelStyle = O1.o0(composer).labelStyle
            TextViews.text(
                s, null, O1.c0(composer).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 0, 0, 131066,
            )
        }
        // Three groups are open here: the date replace group, the text column and the outer row.
        // All three must close before the restart group ends.
        GroupEnds.endAll(composer, false, true, true)
        modifier1 = empty
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SourceCardRestart(source, onClick, modifier1, changed, 4)
    }
}

/**
 * Opens a modal sheet listing share destinations for the given mode. onDismiss's field, (dirty shr
 * 9) and 0xe, is passed as the sheet's first parameter flags.
 */
fun renderShareSheet(
    shareDestinations: List<*>,
    shareMode: ShareMode?,
    onClick: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(-1329726978)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(shareDestinations)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(shareMode)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        Sheets.modalSheet(
            onDismiss, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
            ComposableLambdas.remember(1091443552, ShareOptionsContent(shareDestinations, shareMode, onClick, 0), composer),
            composer, (dirty shr 9) and 0xe, 3072, 8190,
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = FourArgRestart(shareDestinations, shareMode, onClick, onDismiss, changed, 2)
    }
}

fun shaderBrush(shader: Shader): ShaderFill {
    return ShaderFill(shader)
}

/**
 * Renders one share option as an outlined icon button with its label below it, in a padded column
 * centered horizontally.
 */
fun renderSettingsRow(
    shareMode: ShareMode?,
    selected: Boolean,
    onClick: Function0<Any?>,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(-883201736)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(shareMode)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(5004770)
        val modeChanged = composer.changed(shareMode)
        var remembered = composer.rememberedValue()
        if (modeChanged || remembered === ComposerSlots.EMPTY) {
            // Only CopyLinkMode and ShareImageMode are handled; any other value, including null,
            // throws NoWhenBranchMatchedException. The icon and label-resource pair is recomputed
            // only when shareMode changes.
            if (shareMode == CopyLinkMode.INSTANCE) {
                remembered = Pair(ShareIcons.link, 2131821030)
            } else {
                if (shareMode != ShareImageMode.INSTANCE) {
                    throw NoWhenBranchMatchedException()
                }
                remembered = Pair(ShareIcons.image, 2131821031)
            }
            composer.updateRememberedValue(remembered)
        }
        val pair = remembered as Pair<*, *>
        composer.endGroup(false)
        val centerHorizontally = Alignments.centerHorizontally
        val gap = Spacing.large
        val arrangement = Arrangements.spacedBy(gap)
        val columnModifier = Padding.all(ModifierRoot.EMPTY, gap)
        val columnPolicy = Columns.measurePolicy(arrangement, centerHorizontally, composer, 48)
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(columnModifier, composer)
        val constructor = NodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        StateSupport.update(columnPolicy, NodeOps.setMeasurePolicy, composer)
        StateSupport.update(locals, NodeOps.setLocals, composer)
        StateSupport.updateHash(composer, hash, NodeOps.setCompositeHash)
        StateSupport.reconcile(composer, NodeOps.applyHashUpdate)
        StateSupport.update(materialized, NodeOps.setModifier, composer)
        val label = StringResources.get(composer, (pair.second as Number).toInt())
        WidgetKit.iconButton(
            pair.first as IconAsset, label, onClick, ContentTint.OnBackground, null, OutlinedLook(), false, selected,
            null, composer, ((dirty shl 18) and 0x1c00000) or ((dirty and 0x380) or 0xc00), 336,
        )
        // Typography comes from the override local when it is set. Otherwise the factory builds it
        // from the theme spec, or from the default theme when no spec is provided.
        var typography = composer.consume(TypographyLocals.override) as AppTypography?
        if (typography == null) {
            val factory = composer.consume(TypographyLocals.factory) as TypographyFactory
            val spec = composer.consume(ThemeLocals.spec) as ThemeSpec?
            typography = factory.create(spec ?: ThemeDefaults.current(composer), composer)
        }
        TextViews.text(
            label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec.copy(
                typography.buttonLabel, 0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0, 0L, null, null, 0,
                16777211,
            ),
            composer, 0, 0, 131070,
        )
        composer.endGroup(true)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartWithToggle(shareMode, selected, onClick, changed, 9)
    }
}

/**
 * Lays the share destinations out in a full-width wrapping flow row, centered horizontally with
 * xlarge gaps, and with large spacing on the other axis.
 */
fun renderTabs(
    shareDestinations: List<*>,
    shareMode: ShareMode?,
    onClick: Function1<Any?, Any?>,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(98090134)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(shareDestinations)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(shareMode)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty
    if ((dirty2 and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val rowModifier = Sizing.fillMaxWidth(ModifierRoot.EMPTY, 1.0f)
        FlowRows.flowRow(
            rowModifier,
            Arrangements.spacedByAligned(Spacing.xlarge, Alignments.centerHorizontally),
            Arrangements.spacedBy(Spacing.large),
            null,
            0,
            0,
            ComposableLambdas.remember(-1798780207, ShareOptionsContent(shareDestinations, shareMode, onClick, 1), composer),
            composer,
            1572870,
            56,
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = TabRowRestart(shareDestinations, shareMode, onClick, changed, 28)
    }
}

/**
 * Draws text whose color is supplied through a ColorSource and whose layout result is held in a
 * state created once with null.
 */
fun renderHeaderText(
    text: String,
    modifier: UiModifier,
    style: TextStyleSpec,
    color: Long,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    var currentColor = color
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(-776289710)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(style)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // color's field is always set to 0x400, without asking the composer.
        dirty = dirty or 0x400
    }
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val dirty2: Int
        // When bit 0 of changed is set and defaults are still valid, the defaults group is skipped
        // and the color carried in the restart block is kept. Otherwise color is read from the
        // local content color, replacing the argument.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirty2 = dirty and 0x1c00.inv()
        } else {
            currentColor = (composer.consume(ContentColors.local) as ColorValue).value
            dirty2 = dirty and 0x1c00.inv()
        }
        composer.endDefaults()
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        val emptySlot = ComposerSlots.EMPTY
        if (remembered === emptySlot) {
            remembered = StateSupport.mutableValueOf(null)
            composer.updateRememberedValue(remembered)
        }
        val layoutState = remembered as MutableValueState
        composer.endGroup(false)
        composer.startReplaceGroup(5004770)
        // The color producer is rebuilt only when the resolved color changes.
        val colorChanged = composer.changedLong(currentColor)
        var colorRemembered = composer.rememberedValue()
        if (colorChanged || colorRemembered === emptySlot) {
            colorRemembered = ColorProducer(currentColor, 0)
            composer.updateRememberedValue(colorRemembered)
        }
        val colorSource = colorRemembered as ColorSource
        var captureRemembered = CommonHelpers.regroup(5004770, composer, false)
        if (captureRemembered === emptySlot) {
            captureRemembered = LayoutCapture(layoutState, 1)
            composer.updateRememberedValue(captureRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val measure = captureRemembered as Function3<Any?, Any?, Any?, Any?>
        composer.endGroup(false)
        // LayoutCapture and ValueStoringCallback are both built on the same layoutState. The first
        // goes into the layout modifier and the second is the onTextLayout callback.
        val measuredModifier = LayoutModifiers.layout(modifier, measure)
        composer.startReplaceGroup(5004770)
        var layoutRemembered = composer.rememberedValue()
        if (layoutRemembered === emptySlot) {
            layoutRemembered = ValueStoringCallback(layoutState, 9)
            composer.updateRememberedValue(layoutRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextLayout = layoutRemembered as Function1<Any?, Any?>
        composer.endGroup(false)
        BasicTexts.text(
            text, measuredModifier, style, onTextLayout, 0, false, 0, 0, colorSource, null, composer,
            (dirty2 and 0xe) or 0xc00 or (dirty2 and 0x380), 752,
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = HeaderTextRestart(text, modifier, style, currentColor, changed)
    }
}

/**
 * Fills a CursorAnchorInfo for the input method. It sets the matrix and selection range,
 * optionally the insertion marker and per-character bounds for the composing text, editor bounds
 * on API 33 and later, and visible line bounds on API 34 and later.
 */
fun buildCursorAnchorInfo(
    builder: CursorAnchorInfo.Builder,
    value: FieldValue,
    childMatrix: OffsetMap,
    textLayout: TextLayoutData,
    matrix: Matrix,
    visibleBounds: Bounds,
    handleBounds: Bounds,
    withInsertionMarker: Boolean,
    withCharacterBounds: Boolean,
    withEditorBounds: Boolean,
    withHandwritingBounds: Boolean,
): CursorAnchorInfo {
    // Reset first, so nothing from an earlier use of the same builder carries over.
    builder.reset()
    builder.setMatrix(matrix)

    // min and max give start and end whatever the selection direction, so a reversed selection
    // still yields start <= end.
    val insertionIndex = TextSpan.min(value.selection)
    builder.setSelectionRange(insertionIndex, TextSpan.max(value.selection))
    if (withInsertionMarker && insertionIndex >= 0) {
        val indexInTransformed = childMatrix.originalToTransformed(insertionIndex)
        val cursorRect = textLayout.getCursorRect(indexInTransformed)
        // The layout size keeps the width in its high 32 bits. The cursor x is clamped to
        // 0..width, so a caret past the last glyph stays inside the text.
        val width = (textLayout.size shr 32).toInt().toFloat()
        val x = cursorRect.left.coerceIn(0.0f, width)
        val topVisible = isPointInRect(visibleBounds, x, cursorRect.top)
        val bottomVisible = isPointInRect(visibleBounds, x, cursorRect.bottom)
        val isRtl = textLayout.getBidiRunDirection(indexInTransformed) == TextDirectionKind.Rtl
        // Both flags can be set together: with only the top point inside the visible bounds, the
        // marker is both visible and invisible.
        var flags = if (topVisible || bottomVisible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
        if (!topVisible || !bottomVisible) {
            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
        }
        if (isRtl) {
            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
        }
        // Baseline and bottom both receive cursorRect.bottom.
        builder.setInsertionMarkerLocation(
            x,
            cursorRect.top,
            cursorRect.bottom,
            cursorRect.bottom,
            flags,
        )
    }

    if (withCharacterBounds) {
        val composition = value.composition
        val compositionStart =
            if (composition != null) TextSpan.min(composition.packed) else -1
        val compositionEnd =
            if (composition != null) TextSpan.max(composition.packed) else -1

        // Character bounds are sent only for a non-empty composition. Without one,
        // compositionStart is -1 and the block is skipped.
        if (compositionStart >= 0 && compositionStart < compositionEnd) {
            builder.setComposingText(
                compositionStart,
                value.annotatedText.text.subSequence(compositionStart, compositionEnd),
            )

            val startIndexInTransformed = childMatrix.originalToTransformed(compositionStart)
            val endIndexInTransformed = childMatrix.originalToTransformed(compositionEnd)
            // Four floats per transformed character: left, top, right, bottom. Bounds are fetched
            // once for the whole range, then each original index is mapped into it. Example: a
            // range transformed to 10..13 gives 12 floats, and index 11 reads slots 4 to 7.
            val boundsArray = FloatArray((endIndexInTransformed - startIndexInTransformed) * 4)
            textLayout.multiParagraph.fillBoundingBoxes(
                O1.v(startIndexInTransformed, endIndexInTransformed),
                boundsArray,
            )

            for (i in compositionStart until compositionEnd) {
                val indexTransformed = childMatrix.originalToTransformed(i)
                val positionInBoundsArray = (indexTransformed - startIndexInTransformed) * 4
                val left = boundsArray[positionInBoundsArray]
                val top = boundsArray[positionInBoundsArray + 1]
                val right = boundsArray[positionInBoundsArray + 2]
                val bottom = boundsArray[positionInBoundsArray + 3]

                // Visible when the character box overlaps the visible bounds
                val overlaps = visibleBounds.left < right &&
                    left < visibleBounds.right &&
                    visibleBounds.top < bottom &&
                    top < visibleBounds.bottom
                // A character is visible when its box overlaps the bounds at all, and invisible
                // when either corner lies outside them. A partly clipped character therefore
                // carries both flags.
                var characterFlags = if (overlaps) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                if (!isPointInRect(visibleBounds, left, top) || !isPointInRect(visibleBounds, right, bottom)) {
                    characterFlags = characterFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                if (textLayout.getBidiRunDirection(indexTransformed) == TextDirectionKind.Rtl) {
                    characterFlags = characterFlags or CursorAnchorInfo.FLAG_IS_RTL
                }

                builder.addCharacterBounds(
                    i,
                    left,
                    top,
                    right,
                    bottom,
                    characterFlags,
                )
            }
        }
    }

    val apiVersion = Build.VERSION.SDK_INT
    if (apiVersion >= Build.VERSION_CODES.TIRAMISU && withEditorBounds) {
        // Editor and handwriting bounds are both set from handleBounds.
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(GraphicsSupport.toPlatformRectF(handleBounds))
                .setHandwritingBounds(GraphicsSupport.toPlatformRectF(handleBounds))
                .build(),
        )
    }

    if (apiVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        withHandwritingBounds &&
        !visibleBounds.isEmpty()
    ) {
        val layout = textLayout.multiParagraph
        val lineCount = (layout.lineCount - 1).coerceAtLeast(0)
        val topLine = layout.getLineForVerticalPosition(visibleBounds.top).coerceIn(0, lineCount)
        val bottomLine = layout.getLineForVerticalPosition(visibleBounds.bottom).coerceIn(0, lineCount)
        // Every line from the top visible line to the bottom one, inclusive, is reported.
        for (line in topLine..bottomLine) {
            builder.addVisibleLineBounds(
                textLayout.getLineLeft(line),
                layout.getLineTop(line),
                textLayout.getLineRight(line),
                layout.getLineBottom(line),
            )
        }
    }

    return builder.build()
}

/**
 * Returns a new tracker on every call while the flag is set, and null otherwise.
 */
fun createTrackerIfEnabled(): OptionalTracker? {
    return if (OptionalTracker.enabled) OptionalTracker() else null
}

/**
 * Cancels a work item and everything that depends on it in the database. It then passes the root
 * id to the processor and to each scheduler.
 */
fun cancelWorkRecursively(workManagerImpl: WorkRuntime, s: String) {
    val workDatabase: WorkDatabase = workManagerImpl.workDatabase
    val workSpecDao: WorkSpecStore = workDatabase.u()
    val dependencyDao2: DependencyStore = workDatabase.f()
    // A stack-driven walk: the id added last is handled first, so dependents are visited
    // depth-first. An id reached through two parents is processed once per path.
    val ids = mutableListOf(s)
    while (ids.isNotEmpty()) {
        val id = ids.removeLast()
        val state: WorkState = workSpecDao.getState(id)
        // SUCCEEDED and FAILED work is left untouched, but its dependents are still queued below.
        if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
            val database = workSpecDao.database
            database.b()
            val cancelStatement: ReusableStatement = workSpecDao.cancelStatement
            // The reusable statement is released in the outer finally, so it is returned even when
            // the update throws.
            val statement = cancelStatement.acquire()
            statement.bindText(1, id)
            try {
                database.c()
                try {
                    statement.executeUpdate()
                    database.p()
                } finally {
                    database.k()
                }
            } finally {
                cancelStatement.release(statement)
            }
        }
        ids.addAll(dependencyDao2.getDependentWorkIds(id))
    }
    val processor: JobProcessor = workManagerImpl.processor
    // Marking the id cancelled and removing its job happen together under the processor lock. The
    // removed runner is interrupted after the lock is released.
    val runner = synchronized(processor.lock) {
        WorkLogger.get().debug(JobProcessor.TAG, "Processor cancelling $s")
        processor.cancelledIds.add(s)
        processor.removeJob(s)
    }
    // Only the root id s reaches the processor and the schedulers. Dependents are cancelled only
    // through the database walk.
    JobProcessor.interrupt(s, runner, 1)
    for (scheduler in workManagerImpl.schedulers) {
        (scheduler as JobScheduler).cancel(s)
    }
}

/**
 * Zero passes. Example: requireNonNegative(-1, "count") fails with "count (-1) must be >= 0".
 */
fun requireNonNegative(l1: Long, s: String) {
    require(l1 >= 0) { "$s ($l1) must be >= 0" }
}

/** Returns true if the point ([x], [y]) is inside or on the edge of [bounds]. */
fun isPointInRect(bounds: Bounds, x: Float, y: Float): Boolean {
    return x in (bounds.left..bounds.right) && y in (bounds.top..bounds.bottom)
}

fun createStreamConfig(
    type: SurfaceKind?,
    size: SizeClass,
    streamUseCase: UseCaseStream,
): SurfaceSetting = SurfaceSetting(type, size, streamUseCase)

fun touchViewCompatState() {
    ViewCompatState.tagRegistry
}

/**
 * A null window returns false without dispatching.
 */
fun dispatchKeyEventSuper(window: KeyDispatchWindow?, event: KeyEvent): Boolean {
    return window?.superDispatchKeyEvent(event) ?: false
}

fun resolveUrl(suffix: String): String = AssetHost.baseUri.resolve(suffix).toString()

/**
 * Lists the set bits in a fixed order: IMAGE_CAPTURE (4), PREVIEW (1), VIDEO_CAPTURE (2). Example:
 * 5 gives "IMAGE_CAPTURE|PREVIEW", 7 names all three, and 0 gives an empty string. Bits outside
 * these three are ignored.
 */
fun describeCaptureModes(i1: Int): String {
    val modes = ArrayList<String>()
    if (i1 and 4 != 0) modes += "IMAGE_CAPTURE"
    if (i1 and 1 != 0) modes += "PREVIEW"
    if (i1 and 2 != 0) modes += "VIDEO_CAPTURE"
    return java.lang.String.join("|", modes)
}

/**
 * Adds the MFA screen to a lazy list. It adds a header, a subtitle and a placeholder, then either
 * the selected method's field or one field per method.
 */
fun renderOtpScreen(
    scope: LazyItems,
    state: MfaScreenState,
    isLoading: Boolean,
    onClick: Function1<Any?, Any?>?,
    onOtpTextChange: Function2<Any?, Any?, Any?>?,
    defaults: Int,
) {
    var loading = isLoading
    var clickHandler = onClick
    var textChangeHandler = onOtpTextChange
    // Bits 2, 4 and 8 of defaults replace isLoading with false, onClick with a no-op, and
    // onOtpTextChange with a no-op.
    if ((defaults and 2) != 0) {
        loading = false
    }
    if ((defaults and 4) != 0) {
        clickHandler = NoOpClick(5)
    }
    if ((defaults and 8) != 0) {
        textChangeHandler = NoOpTextChange(24)
    }
    // A null handler whose default bit is clear fails here with NullPointerException.
    val resolvedClick = clickHandler!!
    val resolvedTextChange = textChangeHandler!!
    // Lazy list keys must be unique, so these fixed keys must not collide with any method id.
    LazyItems.item(scope, "mfa_header", MfaHeaderSlots.header, 2)
    LazyItems.item(scope, "mfa_subtitle", MfaHeaderSlots.subtitle, 2)
    val placeholder = OtpPlaceholderContent(loading, state, 3)
    LazyItems.item(scope, "mfa_placeholder", ComposableContent(-981058521, placeholder, true), 2)
    val selected = state.selectedMethod
    // With a selected method, only its field is listed, keyed by its id and built from the whole
    // state. Otherwise each method gets its own item keyed by its id.
    if (selected != null) {
        val content = OtpFieldContent(state, resolvedClick, resolvedTextChange, 16)
        val item = ComposableContent(677428900, content, true)
        LazyItems.item(scope, selected.id, item, 2)
    } else {
        for (method in state.methods) {
            val key = method.id
            val content = OtpFieldContent(method, resolvedClick, resolvedTextChange, 17)
            LazyItems.item(scope, key, ComposableContent(1678416350, content, true), 2)
        }
    }
}

/*
 * Collects small helpers shared across the app: Bundle plumbing for map state and Google ID
 * options, wrappers over platform APIs that vary by SDK level, a next-run-time calculation for
 * scheduled work, and Compose views for dialogs, user names, sports cards and chart components.
 * copyMapOptions depends on getMapStateParcelable and putMapStateParcelable, which keep their
 * values inside a nested "map_state" bundle. SportsCardContent is the largest path: it parses the
 * markdown tables on a sports card into view models, with stripBrackets cleaning the cells, and
 * hands them to the matching card view. The global bitmapDescriptorFactory must be assigned before
 * createHueDescriptor is called.
 */
package util

import actions.BookmarkAction
import actions.CopyAction
import actions.DislikeAction
import actions.EditAction
import actions.LikeAction
import actions.MessageAction
import actions.MoreAction
import actions.ReadAloudAction
import actions.RegenerateAction
import actions.ShareAction
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.Typeface
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.text.Layout
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.textclassifier.TextClassification
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badges.AffiliationBadge
import badges.BlueVerifiedBadge
import badges.BusinessVerifiedBadge
import badges.GovernmentVerifiedBadge
import badges.ProtectedBadge
import badges.SubscriberBadge
import buttons.ButtonStyles
import buttons.DialogButton
import cards.GameCard
import cards.PlayerCard
import cards.SportsCard
import cards.SportsLeadersCard
import cards.SportsNewsCard
import cards.StatsTableCard
import cards.TeamCard
import chips.ChipColors
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import components.GameScoreCard
import components.UserNameLine
import design.LocalAppTypography
import design.LocalDesignConfig
import design.LocalTypographyFactory
import design.SharedElementScope
import design.SharedVisibilityScope
import game.GameResult
import game.ScheduleGame
import game.ScheduleTeam
import game.TeamScore
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import logging.LogLevel
import logging.Logger
import mapping.toGameTeam
import markdown.parseMarkdownTable
import menu.ActionItem
import navigation.Conversation
import navigation.Highlights
import navigation.ImagineI2v
import navigation.ImagineLanding
import navigation.ImaginePost
import navigation.Login
import navigation.NavRoute
import navigation.Query
import navigation.SharedConversation
import navigation.SuperGrok
import navigation.Voice
import palette.LocalAppColors
import palette.LocalColorsFactory
import palette.cardShape
import player.PlayerCardView
import player.toLeadersModel
import profile.User
import profile.UserLabelDisplayType
import profile.UserLabelType
import shared.TeamOverview
import shared.defaultDesignConfig
import sportscards.SportsNewsCardView
import sportscards.toGameSummary
import sportsdata.GameDates
import sportsmodels.InfoItem
import sportsmodels.PlayerCardModel
import sportsmodels.StandingsRow
import app.stats.StatItem
import sportsmodels.StatsRow
import sportsmodels.StatsTableModel
import sportsmodels.TeamCardModel
import standby.StandbyPlaceholder
import stats.cellValue
import stats.columnIndex
import table.DataTable
import table.TableRow
import table.TableStyles
import teams.TeamDirectory
import widgets.WidgetComponent

/**
 * The three parcelables go through the nested "map_state" helpers, so dst gets its own nested
 * bundle, created on first write. Keys missing from src leave dst untouched instead of clearing
 * them. The low-bit ambient flag is copied only when src has the key, with false as the read
 * default.
 */
fun copyMapOptions(src: Bundle, dst: Bundle) {
    getMapStateParcelable(src, "MapOptions")?.let { putMapStateParcelable(dst, "MapOptions", it) }
    getMapStateParcelable(src, "StreetViewPanoramaOptions")?.let { putMapStateParcelable(dst, "StreetViewPanoramaOptions", it) }
    getMapStateParcelable(src, "camera")?.let { putMapStateParcelable(dst, "camera", it) }
    if (src.containsKey("position")) dst.putString("position", src.getString("position"))
    if (src.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        dst.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", src.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
    }
}

/**
 * Looks up the platform method by reflection so the code also runs where the class does not exist.
 * A missing class or method, a failed invoke or a failed cast all land in the catch and give an
 * empty set.
 */
fun getEmojiConsistencies(): Set<*> {
    try {
        val method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
        val result = method.invoke(null) as Set<*>?
        if (result != null) {
            // all() is true for an empty collection, so an empty platform set is returned as is; a
            // set with any non-IntArray element is replaced by an empty set.
            val allIntArrays = result.all { it is IntArray }
            if (allIntArrays) return result
        }
        return emptySet<Any>()
    } catch (e: Throwable) {
        return emptySet<Any>()
    }
}

/**
 * True only when there is something to show (an icon or a non-empty label) and something to run
 * (an intent or a click listener). For example, a label "Call" with no intent and no listener
 * gives false.
 */
fun hasActionableClassification(textClassification: TextClassification): Boolean {
    val hasContent = textClassification.icon != null || !TextUtils.isEmpty(textClassification.label)
    return hasContent && (textClassification.intent != null || textClassification.onClickListener != null)
}

/**
 * The walk runs only when a connection exists and the editor has no hint text. It climbs while the
 * parent is a View and stops at the first parent that is not a View, or at null.
 */
fun findTopmostParent(inputConnection: InputConnection?, editorInfo: EditorInfo, view: TextView) {
    if (inputConnection != null && editorInfo.hintText == null) {
        var current: ViewParent? = view.parent
        while (current is View) current = current.parent
    }
}

/**
 * Thin wrappers over Bundle.putSize and putSizeF that keep the bundle, key and value order of the
 * other helpers here.
 */
fun putSize(bundle: Bundle, key: String, size: Size) = bundle.putSize(key, size)
fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF) = bundle.putSizeF(key, sizeF)

suspend fun waitForSave(storage: h5.z_2, context: app.conversation2.J0_2) {
    wh.H_2.d(app.conversation2.B0_2(storage, context, null))
}

/**
 * Only the server client id and the authorized-accounts filter vary. Nonce, linked service id and
 * token deposition scopes are stored explicitly as null, and verified phone number and auto-select
 * are both stored as false.
 */
fun createGoogleIdBundle(webClientId: String, filterByAuthorizedAccounts: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", webClientId)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorizedAccounts)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}

/**
 * Throws unless the sink's k and l fields are equal, and only then wraps data in an f2_2.
 */
fun finishWriting(sink: g2_2, data: ByteArray): f2_2 {
    if (sink.k - sink.l != 0) throw IllegalStateException("Did not write as much data as expected.")
    return f2_2(data)
}

/**
 * On SDK 31 and later the value comes from p6.c_2; on older platforms it is always 0f.
 */
fun getEdgeDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) p6.c_2.b(effect) else 0f

/**
 * On SDK 31 and later the delegate's result is returned. On older platforms the pull is forwarded
 * to p6.b_2 and deltaDistance is returned unchanged.
 */
fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) return p6.c_2.c(effect, deltaDistance, displacement)
    p6.b_2.a(effect, deltaDistance, displacement)
    return deltaDistance
}

/**
 * The when has no else branch, so it compiles only while it covers every NavRoute subtype; a new
 * route type needs a name here first.
 */
fun getRouteName(route: NavRoute): String = when (route) {
    is Conversation -> "conversation"
    is Highlights -> "highlights"
    // ImagineLanding, SuperGrok and Voice are matched by equality with single instances, while the
    // other routes are matched by type with is.
    ImagineLanding -> "imagine_landing"
    is ImaginePost -> "imagine_post"
    is ImagineI2v -> "imagine_i2v"
    is Login -> "login"
    is Query -> "query"
    is SharedConversation -> "shared_conversation"
    SuperGrok -> "supergrok"
    Voice -> "voice"
}

/**
 * Global, mutable and initially null. createHueDescriptor reads it and casts it to Pa.g_2, so it
 * must be assigned before any hue descriptor is created; a null value cannot pass that cast.
 */
var bitmapDescriptorFactory: Pa.i_2? = null

/**
 * Takes a request parcel from the delegate, appends the hue, issues the call and wraps the strong
 * binder read back from the reply in a Va.b_2. A RemoteException is rethrown as the unchecked
 * RuntimeRemoteException.
 */
fun createHueDescriptor(hue: Float): Va.b_2 = try {
    val factory = bitmapDescriptorFactory
    sa.A_2.i(factory, "IBitmapDescriptorFactory is not initialized")
    val delegate = factory as Pa.g_2
    val parcel = delegate.K()
    parcel.writeFloat(hue)
    val reply = delegate.I(parcel, 5)
    val wrapped = Ca.b_2.b(reply.readStrongBinder())
    // The binder is read before recycle, because the reply parcel must not be read once it is
    // recycled.
    reply.recycle()
    Va.b_2(wrapped)
} catch (e: RemoteException) {
    throw RuntimeRemoteException(e)
}

/**
 * Maps each entry's a field, in order, into a platform LocaleList; the first entry becomes the top
 * preference. An empty input gives an empty LocaleList.
 */
fun createPlatformLocales(locales: F5.b_2): android.os.LocaleList = android.os.LocaleList(*locales.map { it.a }.toTypedArray())

/**
 * Tries the sources in a fixed order: a file when data.a0() equals vi.p_2.x and a file is present,
 * then an asset, a file descriptor, a resource of this package and finally a ByteBuffer. Null
 * means none of these cases applied.
 */
fun createImageSource(data: B8.s_2, context: O8.m_2, isAnimated: Boolean): ImageDecoder.Source? {
    if (data.a0() == vi.p_2.x) {
        val file = data.b0()
        if (file != null) return ImageDecoder.createSource(file.j())
    }
    val metadata = data.c()
    // Asset sources are resolved through the assets of context.a, with metadata.b as the asset
    // path.
    if (metadata is B8.a_2) return ImageDecoder.createSource(context.a.assets, metadata.b)
    if (metadata is B8.h_2 && Build.VERSION.SDK_INT >= 29) {
        try {
            val descriptor = metadata.c
            // The descriptor is first moved to its start offset, so the decoder reads from the
            // beginning of the entry and not from wherever an earlier read stopped. If the seek
            // fails with ErrnoException, no source is built.
            Os.lseek(descriptor.fileDescriptor, descriptor.startOffset, OsConstants.SEEK_SET)
            // The Callable hands the prepared descriptor to ImageDecoder when it asks for it.
            return ImageDecoder.createSource(Callable { descriptor })
        } catch (e: ErrnoException) {
            return null
        }
    }
    // Resource ids are resolved against this app's own Resources, so a resource from another
    // package is not turned into a source here.
    if (metadata is B8.t_2 && metadata.b == context.a.packageName) {
        return ImageDecoder.createSource(context.a.resources, metadata.c)
    }
    // Below SDK 30 a buffer source is used only for still images or direct buffers. On SDK 30 and
    // later any buffer qualifies.
    if (metadata is B8.g_2 && (Build.VERSION.SDK_INT >= 30 || !isAnimated || metadata.b.isDirect)) {
        return ImageDecoder.createSource(metadata.b)
    }
    return null
}

@Composable
fun rememberBottomSheetState(initialValue: u4.c4_2): u4.b4_2 {
    // The confirm lambda is remembered so that the state holder gets the same instance on every
    // recomposition. It accepts every target value.
    val confirmValueChange = remember { { _: u4.c4_2 -> true } }
    return app.ui6.X3_2.b(false, confirmValueChange, initialValue, false)
}

@Composable
fun rememberTextComponent(
    color: Color,
    typeface: Typeface = Typeface.DEFAULT,
    textSize: TextUnit = 12.sp,
    textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    lineHeight: TextUnit? = null,
    lineCount: Int = 1,
    truncateAt: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
    margins: sd.c_2 = sd.c_2.e,
    padding: sd.c_2 = sd.c_2.e,
    background: td.a_2? = null,
    minWidth: td.d_2 = td.d_2(0f),
): td.f_2 = remember(color, typeface, textSize, textAlignment, lineHeight, lineCount, truncateAt, margins, padding, background, minWidth) {
    // remember is keyed on every parameter, so a new td.f_2 is built only when one of them
    // changes. The color is passed as an ARGB int, and both sizes go through f5.c_2.M; lineHeight
    // stays null when not given.
    td.f_2(
        color.toArgb(),
        typeface,
        f5.c_2.M(textSize),
        textAlignment,
        lineHeight?.let { f5.c_2.M(it) },
        lineCount,
        truncateAt,
        margins,
        padding,
        background,
        minWidth,
    )
}

/**
 * Forwards its arguments unchanged to scope.sharedBounds, with the receiver modifier as the first
 * argument. The enter, exit and placeholder defaults come from H3 and are evaluated at each call.
 */
context(scope: SharedElementScope)
@Composable
fun Modifier.sharedElementBounds(
    sharedContentState: SharedTransitionScope.SharedContentState,
    visibilityScope: SharedVisibilityScope? = null,
    enter: EnterTransition = H3.i0_2.f(null, 0f, 3),
    exit: ExitTransition = H3.i0_2.g(null, 3),
    // Reuses one instance per content scale and alignment pair
    boundsResize: SharedTransitionScope.ResizeMode = run {
        // Both lookups fill on a miss: the first call creates and stores the inner map and the
        // ResizeMode, and later calls with the same key get the stored objects back.
        val cache = H3.d1_2.c
        val byScale = (cache.d(l5.u_2.F0) ?: F3.a0_2().also { cache.m(l5.u_2.F0, it) }) as F3.a0_2
        (byScale.d(Alignment.Center) ?: SharedTransitionScope.ResizeMode().also { byScale.m(Alignment.Center, it) }) as SharedTransitionScope.ResizeMode
    },
    resizeMode: SharedTransitionScope.PlaceholderSize = H3.N0_2.b,
    renderInOverlayDuringTransition: Boolean = true,
    zIndexInOverlay: Float = 0f,
): Modifier = scope.sharedBounds(
    this,
    sharedContentState,
    visibilityScope,
    enter,
    exit,
    boundsResize,
    resizeMode,
    renderInOverlayDuringTransition,
    zIndexInOverlay,
)

fun createScope(source: B0.M_2, context: CoroutineContext): N0.u_2 = N0.u_2(source, context)

/**
 * For Like and Dislike, the active state changes both the icon and the two numeric arguments. For
 * ReadAloud and Bookmark, only the icon changes. Every branch passes the same number as the second
 * and third ActionItem argument.
 */
fun MessageAction.toActionItem(): ActionItem = when (this) {
    is LikeAction -> if (isActive) ActionItem(f2.f_2.H, 2131820902, 2131820902) else ActionItem(f2.f_2.C_3, 2131820896, 2131820896)
    is DislikeAction -> if (isActive) ActionItem(f2.f_2.p, 2131820905, 2131820905) else ActionItem(f2.f_2.q, 2131820899, 2131820899)
    // CopyAction, ShareAction, RegenerateAction, EditAction and MoreAction have no active state,
    // so each always maps to one fixed item.
    CopyAction -> ActionItem(f2.f_2.w, 2131821028, 2131821028)
    ShareAction -> ActionItem(le.a_2.v0, 2131821029, 2131821029)
    RegenerateAction -> ActionItem(f2.f_2.n, 2131820898, 2131820898)
    is ReadAloudAction -> ActionItem(if (isActive) le.a_2.F0 else le.a_2.E0, 2131820904, 2131820904)
    is BookmarkAction -> ActionItem(if (isActive) le.a_2.D0 else le.a_2.C0, 2131820903, 2131820903)
    EditAction -> ActionItem(le.a_2.G0, 2131820906, 2131820906)
    MoreAction -> ActionItem(le.a_2.f, 2131820978, 2131820978)
}

/**
 * Reads a parcelable from the nested "map_state" bundle, returning null when that bundle is
 * absent. The class loader is set on both bundles before reading because unparcelling app classes
 * needs a loader that can find them.
 */
fun getMapStateParcelable(bundle: Bundle, key: String): Parcelable? {
    val classLoader = object {}.javaClass.classLoader
    sa.A_2.h(classLoader)
    bundle.classLoader = classLoader
    val mapState = bundle.getBundle("map_state") ?: return null
    mapState.classLoader = classLoader
    return mapState.getParcelable(key)
}

/**
 * Reuses the nested "map_state" bundle when present, so other keys already in it are kept, and
 * otherwise starts a new one. Putting it back into the outer bundle attaches a newly created
 * nested bundle; without that step the write would be lost.
 */
fun putMapStateParcelable(bundle: Bundle, key: String, value: Parcelable) {
    val classLoader = object {}.javaClass.classLoader
    sa.A_2.h(classLoader)
    bundle.classLoader = classLoader
    val mapState = bundle.getBundle("map_state") ?: Bundle()
    mapState.classLoader = classLoader
    mapState.putParcelable(key, value)
    bundle.putBundle("map_state", mapState)
}

@Composable
fun UpdatedAtText(timestamp: String?, timeZoneId: String?) {
    // A null timestamp renders nothing at all.
    if (timestamp == null) return
    val context = LocalContext.current
    // An unknown or malformed zone id makes ZoneId.of throw; runCatching turns that into null and
    // the system default zone is used.
    val zone = runCatching { if (timeZoneId != null) ZoneId.of(timeZoneId) else null }.getOrNull() ?: ZoneId.systemDefault()
    val formatter = DateTimeFormatter.ofPattern("MMM d, h:mm a z", Locale.getDefault())
    val trimmed = timestamp.trim()
    // Parsing tries an ISO instant first, then an ISO date-time with offset, and then three local
    // patterns. The first pattern that parses wins.
    val instant: Instant? = runCatching { Instant.parse(trimmed) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(trimmed).toInstant() }.getOrNull()
        ?: listOf("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
            .firstNotNullOfOrNull { pattern ->
                val parser = DateTimeFormatter.ofPattern(pattern, Locale.US)
                runCatching { LocalDateTime.parse(trimmed, parser) }.getOrNull()
            }
            ?.toInstant(ZoneOffset.UTC)
    // If every parse fails, or formatting throws, the raw timestamp is shown unchanged instead of
    // an error.
    val displayDate = if (instant != null) {
        runCatching { instant.atZone(zone).format(formatter) }.getOrDefault(timestamp)
    } else {
        timestamp
    }
    // The label is recomputed only when displayDate changes; context is not part of the key.
    val label = remember(displayDate) {
        val phrase = xd.e_2.c(context, 2131820871)
        phrase.e("date", displayDate)
        phrase.b().toString()
    }
    val style = O1.o0().l
    val color = O1.c0().d
    Text(
        text = label,
        modifier = Modifier.padding(top = 4.dp),
        color = color,
        fontStyle = FontStyle.Italic,
        style = style,
    )
}

@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.background(O1.c0().k, cardShape()).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        n2_2.S(le.a_2.B, null)
        o9.o_2.s()
        // Locale.ROOT keeps the uppercasing independent of the device language, so letters such as
        // "i" do not change form under a Turkish locale.
        Text(text = title.uppercase(Locale.ROOT), color = O1.c0().c_3, style = O1.o0().i)
    }
}

@Composable
fun AppAlertDialog(
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    onDismissRequest: () -> Unit,
) {
    // The 24.dp value is provided only around this AlertDialog, so the setting reaches the dialog
    // content and nothing outside it.
    CompositionLocalProvider(app.ui6.R4_2.a provides 24.dp) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier,
            dismissButton = dismissButton,
            icon = icon,
            title = title,
            text = text,
        )
    }
}

@Composable
fun SimpleAlertDialog(
    confirmButtonLabel: String,
    confirmButtonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButtonLabel: String? = null,
    dismissButtonOnClick: (() -> Unit)? = null,
    text: String?,
    textStyle: TextStyle? = null,
    title: String?,
    buttonStyle: G1_2 = ButtonStyles.Default,
    confirmButtonStyle: G1_2 = buttonStyle,
    onDismissRequest: () -> Unit,
) {
    // The body style falls back in order: the explicit textStyle, the ambient app typography, and
    // then a typography built from the design config or from defaultDesignConfig().
    val bodyStyle = textStyle
        ?: (LocalAppTypography.current ?: LocalTypographyFactory.current.create(LocalDesignConfig.current ?: defaultDesignConfig())).body
    // The dismiss slot is always a non-null lambda. It draws a button only when both the dismiss
    // label and the click handler are given, so supplying just one shows nothing.
    AppAlertDialog(
        confirmButton = { DialogButton(confirmButtonLabel, confirmButtonStyle, confirmButtonOnClick) },
        modifier = modifier,
        dismissButton = {
            if (dismissButtonLabel != null && dismissButtonOnClick != null) {
                TextButton(onClick = dismissButtonOnClick) { Text(dismissButtonLabel) }
            }
        },
        text = { if (text != null) Text(text, style = bodyStyle) },
        title = { if (title != null) Text(title) },
        onDismissRequest = onDismissRequest,
    )
}

@Composable
fun UserName(
    user: User,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.K0,
    color: Color = (LocalAppColors.current ?: LocalColorsFactory.current.create(LocalDesignConfig.current ?: defaultDesignConfig())).textPrimary,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    showProtectedBadge: Boolean = true,
    showSubscriberBadge: Boolean = false,
    showHandle: Boolean = true,
    postedAt: kotlin.time.Instant?,
    onClick: (() -> Unit)?,
) {
    val name = user.name
    // Badges are gathered in display order (verification, affiliation, protected, subscriber), and
    // nulls mark the ones that do not apply. filterNotNull below drops those nulls before the
    // badges reach UserNameLine.
    val badges = buildList<Any?> {
        add(
            when (user.verifiedType.ordinal) {
                0 -> BlueVerifiedBadge
                1 -> BusinessVerifiedBadge
                2 -> GovernmentVerifiedBadge
                else -> null
            }
        )
        val label = user.label
        add(
            if (label != null && label.type == UserLabelType.BusinessLabel && label.displayType == UserLabelDisplayType.Badge) {
                label.badgeUrl?.let { AffiliationBadge(label.description, it, label.url) }
            } else {
                null
            }
        )
        user.label
        addAll(emptyList())
        add(null)
        // The protected badge needs both the caller's flag and the user's isProtected flag; the
        // subscriber badge likewise needs both its flag and an active subscription.
        add(if (!showProtectedBadge || !user.isProtected) null else ProtectedBadge)
        add(if (!showSubscriberBadge || !user.subscription.isActive) null else SubscriberBadge)
    }
    UserNameLine(
        name,
        modifier,
        D9.f_2.O(badges.filterNotNull()),
        if (showHandle) "@" + user.handle else null,
        postedAt,
        fontWeight,
        color,
        fontSize,
        onClick,
    )
}

// Returns the text between the first brackets of a cell that starts with '['
private fun String.stripBrackets(): String {
    // Cells that do not start with "[" come back unchanged. Otherwise start is always 0, and
    // "[Team A](x)" gives "Team A".
    if (!startsWith("[")) return this
    val start = indexOf('[')
    val end = indexOf(']')
    // Empty brackets "[]" or a missing "]" leave the cell unchanged, because the closing bracket
    // must come at least two characters after the opening one.
    return if (start != -1 && end != -1 && end > start + 1) substring(start + 1, end) else this
}

@Composable
fun SportsCardContent(card: SportsCard) {
    // Picks a view by card type. Player, stats-table and team cards are first rebuilt from their
    // markdown tables into view models.
    when (card) {
        is SportsNewsCard -> SportsNewsCardView(card, null)
        is GameCard -> GameScoreCard(card, null)
        is PlayerCard -> {
            var team: String? = null
            // The team is the second cell of the first row of the first stat table where that cell
            // is not blank after bracket stripping. If no table qualifies, team stays null.
            for (section in card.statTables) {
                val firstRow = parseMarkdownTable(section.markdown).rows.firstOrNull() ?: continue
                val cell = firstRow.getOrNull(1)?.stripBrackets() ?: continue
                if (!cell.isBlank()) {
                    team = cell
                    break
                }
            }
            // The stats come only from the table titled "Regular Season", matched without regard
            // to case, and from that table's last row.
            val regularSeason = card.seasonTables.firstOrNull { it.title.equals("Regular Season", ignoreCase = true) }
            val position = card.position
            val league = card.league
            val stats: List<StatItem> = if (regularSeason == null) {
                emptyList()
            } else {
                val table = parseMarkdownTable(regularSeason.markdown)
                if (table.rows.isEmpty()) {
                    emptyList()
                } else {
                    val row = table.rows.lastOrNull()
                    if (row == null) {
                        emptyList()
                    } else {
                        // Each stat is kept only when its header column exists; a negative index
                        // from columnIndex drops the item. Leagues with no branch here, nfl
                        // included, get no stat items.
                        when (league.lowercase(Locale.ROOT)) {
                            "nba" -> {
                                val points = columnIndex(table, "PTS")
                                val rebounds = columnIndex(table, "REB")
                                val assists = columnIndex(table, "AST")
                                val fieldGoals = columnIndex(table, "FG%")
                                listOfNotNull(
                                    StatItem("Points", cellValue(points, row)).takeIf { points >= 0 },
                                    StatItem("Rebounds", cellValue(rebounds, row)).takeIf { rebounds >= 0 },
                                    StatItem("Assists", cellValue(assists, row)).takeIf { assists >= 0 },
                                    StatItem("FG%", cellValue(fieldGoals, row)).takeIf { fieldGoals >= 0 },
                                )
                            }
                            "mlb" -> if (position?.uppercase(Locale.ROOT) == "P") {
                                val wins = columnIndex(table, "W")
                                val losses = columnIndex(table, "L")
                                val era = columnIndex(table, "ERA")
                                val strikeouts = columnIndex(table, "SO")
                                val whip = columnIndex(table, "WHIP")
                                val winCount = cellValue(wins, row)
                                val lossCount = cellValue(losses, row)
                                // Wins "10" and losses "4" give the record "10-4". If either cell
                                // is blank the record is empty and is then dropped.
                                val record = if (!winCount.isBlank() && !lossCount.isBlank()) "$winCount-$lossCount" else ""
                                listOfNotNull(
                                    StatItem("Record", record).takeIf { !record.isBlank() },
                                    StatItem("ERA", cellValue(era, row)).takeIf { era >= 0 },
                                    StatItem("SO", cellValue(strikeouts, row)).takeIf { strikeouts >= 0 },
                                    StatItem("WHIP", cellValue(whip, row)).takeIf { whip >= 0 },
                                )
                            } else {
                                val average = columnIndex(table, "AVG")
                                val homeRuns = columnIndex(table, "HR")
                                val runsBattedIn = columnIndex(table, "RBI")
                                val hits = columnIndex(table, "H")
                                listOfNotNull(
                                    StatItem("Avg", cellValue(average, row)).takeIf { average >= 0 },
                                    StatItem("HR", cellValue(homeRuns, row)).takeIf { homeRuns >= 0 },
                                    StatItem("RBI", cellValue(runsBattedIn, row)).takeIf { runsBattedIn >= 0 },
                                    StatItem("Hits", cellValue(hits, row)).takeIf { hits >= 0 },
                                )
                            }
                            "fc" -> {
                                val games = columnIndex(table, "M")
                                val goals = columnIndex(table, "G")
                                val assists = columnIndex(table, "A")
                                listOfNotNull(
                                    StatItem("Games", cellValue(games, row)).takeIf { games >= 0 },
                                    StatItem("Goals", cellValue(goals, row)).takeIf { goals >= 0 },
                                    StatItem("Assists", cellValue(assists, row)).takeIf { assists >= 0 },
                                )
                            }
                            else -> emptyList()
                        }
                    }
                }
            }
            // Labels keep this order, basic facts first, and any null or blank value is dropped by
            // the mapNotNull below.
            val basicInfo = listOf("Age" to card.age, "Number" to card.number, "Position" to position)
            val birthplace = card.birthplace
            val physicalInfo = when (league.lowercase(Locale.ROOT)) {
                "mlb", "nba", "nfl" -> listOf(
                    "Height" to card.height,
                    "Weight" to card.weightLbs?.let { "${it.toDouble()} lbs" },
                    "College" to card.college,
                    "Birthplace" to birthplace,
                )
                "fc" -> listOf(
                    "Height" to card.heightMetric,
                    "Weight" to card.weightKg?.let { "${it.toDouble()} kgs" },
                    "Birthplace" to birthplace,
                )
                else -> emptyList()
            }
            val info = (basicInfo + physicalInfo).mapNotNull { (label, value) ->
                value?.takeIf { !it.isBlank() }?.let { InfoItem(label, it) }
            }
            PlayerCardView(PlayerCardModel(card.name, card.imageUrl, team, info, stats), null)
        }
        is StatsTableCard -> {
            val table = parseMarkdownTable(card.markdown)
            // A table with no rows yields no model, and the branch then returns without drawing
            // anything. The first header is the title and the remaining headers are columns.
            val model = if (table.rows.isEmpty()) {
                null
            } else {
                val title = table.headers.firstOrNull() ?: ""
                val columns = table.headers.drop(1)
                val rows = table.rows.map { row ->
                    val name = row.firstOrNull()?.stripBrackets() ?: ""
                    // A row with only a name cell gets an empty value list, so it has no cells
                    // under the columns.
                    val values = if (row.size > 1) row.drop(1) else emptyList()
                    StatsRow(name, TeamDirectory.logoUrl(card.league, name), values)
                }
                StatsTableModel(title, columns, rows)
            }
            if (model == null) return
            t0_2.q(model, null)
        }
        is TeamCard -> {
            val resultSections = card.resultSections
            val latestMarkdown = resultSections.firstOrNull()?.markdown
            val league = card.league
            val teamName = card.teamName
            // The last game is built only from the first row of the first result section. It needs
            // at least four cells (date, venue, opponent, score) and a score that Ri.Z_2.W can
            // parse.
            val lastGame: GameCard? = if (latestMarkdown != null && !latestMarkdown.isBlank()) {
                val row = parseMarkdownTable(latestMarkdown).rows.firstOrNull()
                if (row != null) {
                    val result = if (row.size >= 4) {
                        val cells = row.map { it.trim().stripBrackets() }
                        val date = cells[0]
                        val venue = cells[1]
                        val opponent = cells[2]
                        val score = cells[3]
                        val formattedDate = GameDates.format(date)
                        val parsedScore = Ri.Z_2.W(score)
                        if (parsedScore != null) {
                            val team = TeamScore(teamName, parsedScore.second)
                            val opponentTeam = TeamScore(opponent, parsedScore.third)
                            val location = venue.trim().lowercase(Locale.ROOT)
                            // A venue of "@" or "at" means the card's team played away. Any other
                            // venue, such as "vs", makes the opponent the away side and the team
                            // the home side.
                            val (away, home) = if (location != "@" && location != "at") opponentTeam to team else team to opponentTeam
                            GameResult(formattedDate, away, home)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (result != null) {
                        val away = result.away
                        val awayIsTeam = away.name.equals(teamName, ignoreCase = true)
                        val shortName = card.shortName
                        // The card's own team is looked up by shortName when one exists, and other
                        // teams by the name in the row. A side that is not found in the directory
                        // gets no label, and only the card's own team falls back to card.logoUrl.
                        val awayInfo = TeamDirectory.find(league, if (awayIsTeam && shortName != null) shortName else away.name)
                        val home = result.home
                        val homeIsTeam = home.name.equals(teamName, ignoreCase = true)
                        val homeInfo = TeamDirectory.find(league, if (!homeIsTeam || shortName == null) home.name else shortName)
                        val logoUrl = card.logoUrl
                        val awayFallbackLogo = if (awayIsTeam) logoUrl else null
                        val homeFallbackLogo = if (homeIsTeam) logoUrl else null
                        // The "-overview" suffix gives this derived game card an id that differs
                        // from the id of the team card it came from.
                        val id = card.id + "-overview"
                        val awayLogo = awayInfo?.logoUrl ?: awayFallbackLogo
                        val awayLabel = if (awayInfo != null) awayInfo.abbreviation ?: awayInfo.name else null
                        val awayTeam = toGameTeam(away, awayLogo, awayLabel)
                        val homeLogo = homeInfo?.logoUrl ?: homeFallbackLogo
                        val homeLabel = if (homeInfo != null) homeInfo.abbreviation ?: homeInfo.name else null
                        val homeTeam = toGameTeam(home, homeLogo, homeLabel)
                        GameCard(id, "sports_card", card.league, result.date, result.status, awayTeam, homeTeam, card.venue, card.broadcast, null)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            // Schedule rows with fewer than three cells are skipped. The fourth cell, when
            // present, is the kick-off time passed to GameDates.timeLabel.
            val upcoming = parseMarkdownTable(card.scheduleMarkdown).rows.mapNotNull { row ->
                val game = if (row.size < 3) {
                    null
                } else {
                    val cells = row.map { it.trim().stripBrackets() }
                    val date = cells[0]
                    val venue = cells[1]
                    val opponent = cells[2]
                    val time = cells.getOrNull(3)
                    val formattedDate = GameDates.format(date)
                    val timeLabel = GameDates.timeLabel(time, date)
                    val team = ScheduleTeam(teamName, null)
                    val opponentTeam = ScheduleTeam(opponent, null)
                    val location = venue.trim().lowercase(Locale.ROOT)
                    val (away, home) = if (location != "@" && location != "at") opponentTeam to team else team to opponentTeam
                    ScheduleGame(formattedDate, away, home, timeLabel, null)
                }
                game?.let { toGameSummary(it, card) }
            }
            // Results come from every result section, so the game shown as lastGame also appears
            // here. Rows with fewer than four cells or an unparseable score are skipped, and every
            // kept game is marked "Final".
            val results = resultSections.flatMap { section ->
                parseMarkdownTable(section.markdown).rows.mapNotNull { row ->
                    val game = if (row.size < 4) {
                        null
                    } else {
                        val cells = row.map { it.trim().stripBrackets() }
                        val date = cells[0]
                        val venue = cells[1]
                        val opponent = cells[2]
                        val score = cells[3]
                        val formattedDate = GameDates.format(date)
                        val parsedScore = Ri.Z_2.W(score)
                        if (parsedScore == null) {
                            null
                        } else {
                            val team = ScheduleTeam(teamName, parsedScore.second)
                            val opponentTeam = ScheduleTeam(opponent, parsedScore.third)
                            val location = venue.trim().lowercase(Locale.ROOT)
                            val (away, home) = if (location != "@" && location != "at") opponentTeam to team else team to opponentTeam
                            ScheduleGame(formattedDate, away, home, null, "Final")
                        }
                    }
                    game?.let { toGameSummary(it, card) }
                }
            }
            val standingsMarkdown = card.standingsMarkdown
            val rankTable = parseMarkdownTable(standingsMarkdown)
            // With a RANK column, the team is matched against each row's second cell and its rank
            // is read from that column; a non-numeric rank gives null. Without one, the rank is
            // the row's position, so a team in the third row gets 3.
            val rank: Int? = run {
                if (rankTable.rows.isEmpty()) return@run null
                val rankColumn = rankTable.headers.indexOfFirst { it.equals("RANK", ignoreCase = true) }
                if (rankColumn >= 0) {
                    for (row in rankTable.rows) {
                        val name = row.getOrNull(1)
                        if (Ri.Z_2.Z(if (name != null) Ri.Z_2.Y(name) else "", teamName)) {
                            return@run row.getOrNull(rankColumn)?.toIntOrNull()
                        }
                    }
                } else {
                    for ((index, row) in rankTable.rows.withIndex()) {
                        val name = row.getOrNull(0)
                        if (Ri.Z_2.Z(if (name != null) Ri.Z_2.Y(name) else "", teamName)) {
                            return@run index + 1
                        }
                    }
                }
                null
            }
            val standingsTitle = card.standingsTitle
            val title = if (standingsTitle != null && !standingsTitle.isBlank()) {
                // Removes a trailing "Standings" in any case, so "Eastern Conference Standings"
                // becomes "Eastern Conference". A title that is only "Standings" becomes null.
                val trimmed = Regex("\\s*Standings\\s*$", RegexOption.IGNORE_CASE).replace(standingsTitle, "").trim()
                if (trimmed.isBlank()) null else trimmed
            } else {
                null
            }
            val standings = parseMarkdownTable(standingsMarkdown)
            val (standingsColumns, standingsRows) = if (standings.rows.isNotEmpty()) {
                val headers = standings.headers
                val rankColumn = headers.indexOfFirst { it.equals("RANK", ignoreCase = true) }
                val rows = standings.rows.mapIndexed { index, row ->
                    val entry: Triple<Int?, String, List<String>> = if (rankColumn >= 0 && rankColumn < row.size) {
                        val rankValue = row[rankColumn].toIntOrNull()
                        val nameColumn = if (rankColumn == 0) 1 else 0
                        val name = row.getOrNull(nameColumn)?.stripBrackets() ?: ""
                        val values = row.filterIndexed { i, _ -> i != rankColumn && i != nameColumn }
                        Triple(rankValue, name, values)
                    } else {
                        val name = row.firstOrNull()?.stripBrackets() ?: ""
                        Triple(index + 1, name, row.drop(1))
                    }
                    val (rankValue, name, values) = entry
                    // The row is highlighted when its cleaned name equals the card's team name,
                    // ignoring case.
                    StandingsRow(rankValue, name, TeamDirectory.logoUrl(league, name), values, name.equals(teamName, ignoreCase = true))
                }
                // The same columns are removed from the headers as from each row, so every header
                // stays above its value.
                val columns = if (rankColumn >= 0) {
                    val nameColumn = if (rankColumn == 0) 1 else 0
                    headers.filterIndexed { i, _ -> i != rankColumn && i != nameColumn }
                } else {
                    headers.drop(1)
                }
                columns to rows
            } else {
                emptyList<String>() to emptyList<StandingsRow>()
            }
            TeamOverview(TeamCardModel(card, lastGame, upcoming, results, rank, title, standingsColumns, standingsRows), null)
        }
        is SportsLeadersCard -> {
            // A card that gives no leaders model draws nothing.
            val model = toLeadersModel(card) ?: return
            D1_2.u(model, null)
        }
    }
}

@Composable
fun StandingsTable(headers: List<String>, rows: List<StandingsRow>, modifier: Modifier = Modifier) {
    val tableRows = rows.map { TableRow(it.name, it.logoUrl, it.values, it.rank) }
    // Recomputed only when rows changes. It is the index of the first highlighted row, or null
    // when no row is highlighted.
    val highlightedIndex = remember(rows) {
        val index = rows.indexOfFirst { it.isHighlighted }
        if (index < 0) null else index
    }
    DataTable(
        style = TableStyles.Standings,
        headers = headers,
        rows = tableRows,
        modifier = modifier,
        highlightedRowIndex = highlightedIndex,
    )
}

@Composable
fun StandbyContent(component: WidgetComponent, modifier: Modifier) {
    val colors = LocalAppColors.current ?: LocalColorsFactory.current.create(LocalDesignConfig.current ?: defaultDesignConfig())
    val background = colors.surface
    // The message is built and sent only when debug-level writers exist, and each writer gets the
    // same text.
    val writers = Logger.writers(LogLevel.Debug)
    if (writers != null) {
        val message = "StandbyContent: $component $background"
        for (writer in writers) writer.log(null, message, null)
    }
    // The placeholder fills the given modifier's area with the theme's surface color, using a
    // rectangle shape.
    StandbyPlaceholder(S3.w0_2.n(S3.w0_2.y(S3.e1_2.c(modifier, 1f).background(background, RectangleShape))))
}

fun isTailNodeAttached(node: n5.c_2): Boolean = (n5.l.h(node).i1.e as n5.I0_2).P0

fun collectLeaves(builder: MutableList<Any?>, node: Kh.k_2) {
    // Walks the tree depth-first, left to right, and appends the a value of every Kh.c_2 leaf in
    // that order. Kh.h_2 adds nothing, Kh.b_2 visits a before its b children, and Kh.o_2 follows
    // only b.
    when (node) {
        is Kh.c_2 -> builder.add(node.a)
        is Kh.f_2 -> for (child in node.a) collectLeaves(builder, child)
        is Kh.h_2 -> Unit
        is Kh.s_2 -> collectLeaves(builder, node.a)
        is Kh.b_2 -> {
            collectLeaves(builder, node.a)
            for (child in node.b) collectLeaves(builder, child)
        }
        is Kh.o_2 -> collectLeaves(builder, node.b)
    }
}

fun calculateNextRunTime(
    isBackedOff: Boolean,
    runAttemptCount: Int,
    backoffPolicy: Int,
    backoffDelay: Long,
    lastEnqueueTime: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelay: Long,
    flexDuration: Long,
    intervalDuration: Long,
    nextScheduleTimeOverride: Long,
): Long {
    // A periodic override wins over everything else. The first period uses it as is; later periods
    // run no earlier than 900000 ms (15 minutes) after the last enqueue. For example,
    // lastEnqueueTime 1000000 moves an earlier override to 1900000.
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        return if (periodCount == 0) nextScheduleTimeOverride else nextScheduleTimeOverride.coerceAtLeast(900000L + lastEnqueueTime)
    }
    return if (isBackedOff) {
        // Policy 2 grows the delay linearly, any other policy exponentially
        val delay = if (backoffPolicy == 2) {
            runAttemptCount * backoffDelay
        } else {
            // scalb doubles the delay for each attempt after the first: 30000 ms on attempt 3
            // gives 120000 ms, while the linear policy gives 90000 ms. Either result is capped at
            // 18000000 ms (5 hours).
            Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
        }
        delay.coerceAtMost(18000000L) + lastEnqueueTime
    } else if (isPeriodic) {
        val scheduled = if (periodCount == 0) lastEnqueueTime + initialDelay else lastEnqueueTime + intervalDuration
        // Only the first period is shifted by interval minus flex. With interval 3600000, flex
        // 900000 and initialDelay 0, it runs at lastEnqueueTime + 2700000.
        if (flexDuration != intervalDuration && periodCount == 0) intervalDuration - flexDuration + scheduled else scheduled
    } else if (lastEnqueueTime != -1L) {
        lastEnqueueTime + initialDelay
    } else {
        Long.MAX_VALUE
    }
}

fun currentWindowSize(view: View): o5.s0_2 {
    val context = view.context
    var uiContext: Context? = context
    // Unwraps ContextWrapper layers until it reaches an Activity, an InputMethodService or an
    // Application. A context that is not a wrapper, or a wrapper whose base is null, ends the
    // search with null.
    while (true) {
        if (uiContext is ContextWrapper) {
            if (uiContext is Activity || uiContext is InputMethodService || uiContext is Application) {
                break
            }
            val base = uiContext.baseContext
            if (base != null) {
                uiContext = base
                continue
            }
        }
        uiContext = null
        break
    }
    return if (uiContext != null) {
        val calculator = O7.b_2.b
        val sdkInt = Build.VERSION.SDK_INT
        // The bounds source is picked by SDK level: one for 34 and later, one for 30 to 33, and
        // one for older versions.
        val boundsCompat = if (sdkInt >= 34) P7.f_2.c else if (sdkInt >= 30) P7.d_2.c else P7.c_2.f
        val bounds = boundsCompat.c(uiContext as ContextWrapper, calculator.b).a
        val width = Rect(bounds.a, bounds.b, bounds.c_3, bounds.d).width()
        val height = Rect(bounds.a, bounds.b, bounds.c_3, bounds.d).height()
        // Width in the high 32 bits, height in the low 32 bits
        val sizePx = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        val sizeDp = G1_2.b(uiContext).v(B9.i_2.O(sizePx))
        o5.s0_2(sizePx, sizeDp)
    } else {
        // Without a UI context, the size comes from the configuration's screen size in dp and is
        // converted to pixels with the context's density, the opposite direction from the branch
        // above.
        val configuration = context.resources.configuration
        val density = G1_2.b(context)
        val sizeDp = o9.o_2.c(configuration.screenWidthDp, configuration.screenHeightDp)
        val sizePx = B9.i_2.N(density.I0(sizeDp))
        o5.s0_2(sizePx, sizeDp)
    }
}

@Composable
fun chipColors(): ChipColors = ChipColors(O1.c0().c_3, G1_2.s(Color(4292270819L), O1.c0().e, O1.c0().e))

@Composable
fun rememberLineComponent(
    fill: sd.b_2,
    thickness: Float,
    shape: vd.n_2 = vd.m_2.a,
    margins: sd.c_2 = sd.c_2.e,
    strokeFill: sd.b_2 = sd.b_2.b,
    strokeThickness: Float = 0f,
): td.b_2 = remember(fill, thickness, shape, margins, strokeFill, strokeThickness) {
    td.b_2(fill, thickness, shape, margins, strokeFill, strokeThickness)
}

@Composable
fun rememberShapeComponent(fill: sd.b_2, shape: vd.g_2, strokeFill: sd.b_2 = sd.b_2.b, strokeThickness: Float = 0f): td.c_2 {
    // Margins are always sd.c_2.e here and are not a parameter, so that key never triggers a
    // rebuild on its own.
    val margins = sd.c_2.e
    return remember(fill, shape, margins, strokeFill, strokeThickness) {
        td.c_2(fill, shape, margins, strokeFill, strokeThickness)
    }
}

/*
 * Builds parts of the photo gallery screen as functions that each take a composer handle and a
 * changed bitmask, plus one bitmap helper and two cursor column lookups. Each composable folds
 * comparisons of its arguments into a dirty mask, three bits per argument. It skips its body when
 * every argument reports unchanged and the handle allows skipping; otherwise it emits child calls
 * or builds layout nodes directly on the handle. Callbacks are cached in the handle's remembered
 * slots and rebuilt only when the wrapped callback reports changed or nothing is stored yet. Each
 * composable ends by giving any returned restart scope an object that captures its arguments and
 * the original changed mask. galleryContent picks between the permission prompt and the photo
 * section from the permission status.
 */
package app.gallery

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import appbar.AppBars
import avatar.AvatarSizes
import avatar.AvatarViews
import banners.BannerRestart
import baractions.BarActions
import brand.BrandLocals
import brand.BrandMode
import brand.BrandModeLocals
import brand.BrandPalette
import brand.BrandPaletteFactory
import brand.BrandScope
import buttons.ButtonStyles
import callbacks.LayoutCallback
import checks.Checks
import clipping.Clipping
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import composeutil.NodeOutlines
import contracts.PickerContract
import decoration.Backgrounds
import decoration.Clicks
import di.Injection
import dispatch.DispatchPool
import events.GalleryEventMapper
import fonts.FontWeights
import gallerykit.GalleryLayouts
import gallerykit.PhotoRowContent
import graphics.BasicShapes
import host.HostActivity
import icons.AppIcons
import imagemath.SizeMath
import imageload.ImageViews
import imagesize.FitMode
import imagesize.TargetSize
import imageutil.ImageUtils
import inputs.InputSurfaceRestart
import kotlin.math.roundToInt
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutOps
import layout.RowPolicies
import layout.SizeOps
import layout.WeightModifier
import listops.ListOps
import mainthread.MainHolder
import material.PermissionRequestAction
import material.PhotoKeyFunction
import material.TextViews
import materialize.ModifierMaterializer
import measure.ContentScales
import measure.LayoutObservers
import permissions.PermissionStatus
import permissions.PhotoPermissionState
import photolist.PhotoItemContent
import photolist.PhotoListRestart
import platform.PlatformLocals
import preview.PreviewHosts
import restarts.GalleryRestart
import restarts.PermissionPromptRestart
import restarts.ReselectResultCallback
import resultapi.ResultApis
import runtime.ComposeHandle
import runtime.ComposeHandleImpl
import runtime.ComposeOps
import runtime.SlotMarkers
import screen.ScreenModel
import screen.SurfaceContent
import screen.TopBarSlot
import sections.SectionHeaderContent
import sections.SectionRestart
import sections.ThumbnailRestart
import settingslaunch.SettingsLaunchers
import shapes.Shapes
import spacing.Gaps
import systemtheme.SystemThemes
import textalign.TextAlignment
import textstyle.TextStyleSpec
import themecolors.ColorTheme
import themecolors.ColorThemeFactory
import app.theme2.ThemeLocals
import topbar.TopBarRestart
import deflate.Alignments
import deflate.ModifierRoot
import deflate.UiModifier
import uikit.UiKit
import uinode.NodeSetters
import uithread.UiDispatcher
import runtime.endGroup
import runtime.currentLocalMap
import runtime.canSkip
import runtime.changedBoolean

// Row of the most recent photos; shows at most 12 and nothing when the list is empty.
fun latestPhotosRow(photos: List<Any?>, onPhotoClick: (Any?) -> Unit, composer: ComposeHandle, changed: Int) {
    val handle = composer as ComposeHandleImpl
    // Opens a restart group under a fixed key; every exit path below must close it with
    // endRestartGroup, including the early return for an empty list, or the handle's group nesting
    // would be left unbalanced.
    handle.startRestartGroup(1047193675)
    // Bits 1–2 of changed describe photos: when both are zero the caller could not say, so photos
    // is compared here and 4 (changed) or 2 (same) is ORed in; bit 3 (value 8) switches that
    // comparison from changed to changedInstance.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) handle.changed(photos) else handle.changedInstance(photos)) 4 else 2) or changed
    } else {
        changed
    }
    // The onPhotoClick slot is bits 4–6 (0x30 checked): 32 marks it changed and 16 marks it the
    // same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changedInstance(onPhotoClick)) 32 else 16)
    }
    // Mask 0x13 tests bit 0 and the same-bit of both slots. For example changed = 0 with both
    // arguments unchanged gives dirty = 2 or 16 = 18, so the body is skipped if canSkip agrees; a
    // changed photos list gives 4 or 16 = 20, and 20 and 0x13 = 16, so the body runs.
    if ((dirty and 0x13) == 18 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        val shownPhotos = ListOps.takeFirst(photos, 12)
        // An empty list closes the restart group and returns before any replace group opens, so
        // nothing is emitted; the restart object still captures the full photos list and the
        // original changed mask.
        if (shownPhotos.isEmpty()) {
            val scope = handle.endRestartGroup()
            if (scope != null) {
                scope.onRestart = PhotoListRestart(changed, 3, photos, onPhotoClick)
            }
            return
        }
        // The key function is built only from constants, so it is created once on the first pass,
        // stored in the slot and reused on every later pass.
        handle.startReplaceGroup(1849434622)
        var remembered = handle.rememberedValue()
        if (remembered === SlotMarkers.EMPTY) {
            remembered = PhotoKeyFunction(12)
            handle.updateRememberedValue(remembered)
        }
        val photoKey = remembered as Function1<*, *>
        handle.endGroup(false)
        // Only shownPhotos are laid out with photoKey, while the full photos list is passed as the
        // fourth argument; dirty shl 9 moves the photos slot (bits 1–3) into bits 10–12, the
        // callee's fourth-argument slot, so the comparison made here is passed on.
        GalleryLayouts.photoRow(
            shownPhotos,
            photoKey,
            ComposableLambdas.rememberLambda(-327634124, PhotoItemContent(onPhotoClick, 1), handle),
            photos,
            handle,
            0x11b8 or ((dirty shl 9) and 0x1c00),
            0,
        )
    }
    // Normal exit: registers the restart object so the handle can call this function again with
    // the same arguments.
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = PhotoListRestart(changed, 4, photos, onPhotoClick)
    }
}

/**
 * Lays out a photo section from two remembered lambdas: a header holding isLimited and both
 * callbacks, and a row holding the photos and the click callback. The argument slots are photos
 * bits 1–3, isLimited 4–6, onPhotoClick 7–9, onReselect 10–12 and modifier 13–15, each filled with
 * its changed or same bit when the caller left it open.
 */
fun photoSection(
    photos: List<Any?>,
    isLimited: Boolean,
    onPhotoClick: (Any?) -> Unit,
    onReselect: () -> Unit,
    modifier: UiModifier,
    composer: ComposeHandle,
    changed: Int,
) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(1621496207)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) handle.changed(photos) else handle.changedInstance(photos)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changedBoolean(isLimited)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changedInstance(onPhotoClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (handle.changedInstance(onReselect)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (handle.changed(modifier)) 16384 else 8192)
    }
    // 9362 (0x2492) is the same-bit of all five slots. Any changed slot, or a set bit 0, goes on
    // to build the section.
    if ((dirty and 0x2493) == 9362 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        // ((dirty shr 9) and 0x70) moves the modifier slot (bits 13–15) down to bits 4–6, which is
        // the slot of section's second argument, the modifier.
        GalleryLayouts.section(
            ComposableLambdas.rememberLambda(271812169, SectionHeaderContent(isLimited, onPhotoClick, onReselect, 4), handle),
            modifier,
            ComposableLambdas.rememberLambda(-339456889, PhotoRowContent(photos, 1, onPhotoClick), handle),
            handle,
            ((dirty shr 9) and 0x70) or 0x186,
            0,
        )
    }
    // The restart object captures the caller's changed mask rather than dirty, so a rerun starts
    // from what the caller knew.
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = SectionRestart(photos, isLimited, onPhotoClick, onReselect, modifier, changed, 14)
    }
}

/**
 * Shows one photo URI as a cropped, clickable image. changed comes first in this signature, but
 * the slots follow argument meaning: photoUri bits 1–3, onClick 4–6, modifier 7–9.
 */
fun photoThumbnail(changed: Int, modifier: UiModifier, photoUri: String, onClick: () -> Unit, composer: ComposeHandle) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(-122468023)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changed(photoUri)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changed(modifier)) 256 else 128)
    }
    // 146 is 2 or 16 or 128, meaning all three slots report the same.
    if ((dirty and 0x93) == 146 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        val cropScale = ContentScales.CROP
        handle.startReplaceGroup(5004770)
        // (dirty and 0x70) == 32 means the onClick slot reported changed, so the wrapper is
        // rebuilt. Otherwise the wrapper stored on an earlier pass is kept, and clickable receives
        // the same action object.
        val onClickChanged = (dirty and 0x70) == 32
        var remembered = handle.rememberedValue()
        if (onClickChanged || remembered === SlotMarkers.EMPTY) {
            remembered = io.intercom.android.sdk.ui.component.c_2(17, onClick)
            handle.updateRememberedValue(remembered)
        }
        val clickAction = remembered as Function0<*>
        handle.endGroup(false)
        // The image's modifier is the caller's modifier with clickable appended, drawn with the
        // crop content scale.
        ImageViews.asyncImage(
            photoUri,
            null,
            Clicks.clickable(modifier, false, null, null, clickAction, 15),
            null,
            null,
            cropScale,
            handle,
            196656,
            24,
        )
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = ThumbnailRestart(photoUri, onClick, modifier, changed, 3)
    }
}

/**
 * Top app bar for a screen model, declared as an extension on BrandScope. The receiver takes slot
 * bits 1–3, the model 4–6 (bit 6, value 0x40, selects instance comparison) and the modifier 7–9.
 */
fun BrandScope.galleryTopBar(model: ScreenModel, modifier: UiModifier, composer: ComposeHandle, changed: Int) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(-82562113)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changed(this)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) handle.changed(model) else handle.changedInstance(model)) 32 else 16)
    }
    val dirtyWithModifier = if ((changed and 0x180) == 0) dirty or (if (handle.changed(modifier)) 256 else 128) else dirty
    if ((dirtyWithModifier and 0x93) == 146 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        val stateFlow = model.state
        handle.startReplaceGroup(-736462950)
        val defaultDispatcher = DispatchPool.DEFAULT
        // The model's state flow is collected into composition state on the immediate variant of
        // the main dispatcher. Both TopBarSlot lambdas capture the resulting uiState, so a new
        // state value reaches them.
        val uiState = ComposeOps.collectState(stateFlow, (MainHolder.INSTANCE as UiDispatcher).immediate, handle, 0, 0)
        handle.endGroup(false)
        // ((dirtyWithModifier shr 6) and 0xe) moves the modifier slot (bits 7–9) to bits 1–3, the
        // bar's first-argument slot. The action lambda captures the model and the BrandScope
        // receiver.
        AppBars.topAppBar(
            modifier,
            ComposableLambdas.rememberLambda(1355642959, TopBarSlot(model, uiState, 1), handle),
            ComposableLambdas.rememberLambda(1528057040, TopBarSlot(model, uiState, 2), handle),
            null,
            null,
            0,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            ComposableLambdas.rememberLambda(216350533, BarActions(6, model, this), handle),
            handle,
            ((dirtyWithModifier shr 6) and 0xe) or 0x1b0,
            3072,
            8184,
        )
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = TopBarRestart(this, model, modifier, changed, 20)
    }
}

/**
 * Shows either the permission prompt or the photo section, depending on whether the permission
 * status grants access. Slots are latestPhotos bits 1–3, photoPermissionState 4–6 (0x40 selects
 * instance comparison), onGalleryEvent 7–9 and onPhotosReselected 10–12.
 */
fun galleryContent(
    latestPhotos: List<Any?>,
    photoPermissionState: PhotoPermissionState,
    onGalleryEvent: (Any?) -> Unit,
    onPhotosReselected: () -> Unit,
    modifier: UiModifier,
    composer: ComposeHandle,
    changed: Int,
) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(-1607102352)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) handle.changed(latestPhotos) else handle.changedInstance(latestPhotos)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) handle.changed(photoPermissionState) else handle.changedInstance(photoPermissionState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changedInstance(onGalleryEvent)) 256 else 128)
    }
    // The modifier slot is forced to 0x6000 instead of being compared, so the skip test never
    // depends on modifier. The body lays out with ModifierRoot.INSTANCE, and usedModifier hands
    // that value to the restart object, or the caller's modifier when the body was skipped.
    val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (handle.changedInstance(onPhotosReselected)) 2048 else 1024) else dirty) or 0x6000
    val usedModifier: UiModifier
    if ((dirtyAll and 0x2493) == 9362 && handle.canSkip()) {
        handle.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val modifierRoot = ModifierRoot.INSTANCE
        val status = photoPermissionState.status
        val hasAccess = status.hasAccess()
        val empty = SlotMarkers.EMPTY
        // Each branch sits in its own replace group with a distinct key, so a switch between
        // prompt and section starts the other branch's remembered callback fresh instead of
        // reading the wrong stored object.
        if (!hasAccess) {
            handle.startReplaceGroup(-1185396743)
            handle.startReplaceGroup(5004770)
            // (dirtyAll and 0x380) == 256 means onGalleryEvent reported changed; the request
            // action wrapping it is then rebuilt, or it is built when the slot is still empty.
            val eventChanged = (dirtyAll and 0x380) == 256
            var remembered = handle.rememberedValue()
            if (eventChanged || remembered === empty) {
                remembered = PermissionRequestAction(onGalleryEvent, 6)
                handle.updateRememberedValue(remembered)
            }
            val onRequestPermission = remembered as () -> Unit
            handle.endGroup(false)
            // ((dirtyAll shr 9) and 0x70) carries the forced modifier bits (13–15) into the
            // prompt's modifier slot (4–6). The callback slot is left 0, so the prompt compares
            // the remembered action itself.
            photoPermissionPrompt((dirtyAll shr 9) and 0x70, modifierRoot, onRequestPermission, handle)
            handle.endGroup(false)
        } else {
            handle.startReplaceGroup(-1185230738)
            // Inside the access branch, a LIMITED status is passed on as isLimited; any other
            // status that passes hasAccess gives false.
            val isLimited = status == PermissionStatus.LIMITED
            handle.startReplaceGroup(5004770)
            val eventChanged = (dirtyAll and 0x380) == 256
            var remembered = handle.rememberedValue()
            if (eventChanged || remembered === empty) {
                remembered = GalleryEventMapper(onGalleryEvent, 16)
                handle.updateRememberedValue(remembered)
            }
            val onPhotoClick = remembered as (Any?) -> Unit
            handle.endGroup(false)
            // The photos slot is passed through with bit 3 (8) set, so photoSection compares
            // photos by instance. The onPhotosReselected (10–12) and modifier (13–15) slots line
            // up with photoSection's fourth and fifth slots and are copied. The isLimited and
            // mapped-click slots stay 0 and are compared again there.
            photoSection(
                latestPhotos,
                isLimited,
                onPhotoClick,
                onPhotosReselected,
                modifierRoot,
                handle,
                (dirtyAll and 0xe) or 8 or (dirtyAll and 0x1c00) or (dirtyAll and 0xe000),
            )
            handle.endGroup(false)
        }
        usedModifier = modifierRoot
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = GalleryRestart(latestPhotos, photoPermissionState, onGalleryEvent, onPhotosReselected, usedModifier, changed, 21)
    }
}

/**
 * Clickable header row holding an avatar, a name and subtitle column, a weighted spacer and a
 * circular box with the settings icon. Slots are onProfileClick bits 1–3, avatar 4–6, name 7–9,
 * subtitle 10–12 and modifier 13–15.
 */
fun profileHeader(
    onProfileClick: () -> Unit,
    avatar: String?,
    name: String,
    subtitle: String?,
    modifier: UiModifier,
    composer: ComposeHandle,
    changed: Int,
) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(-383638755)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changedInstance(onProfileClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changed(avatar)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changed(name)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (handle.changed(subtitle)) 2048 else 1024)
    }
    val dirtyWithModifier = if ((changed and 0x6000) == 0) dirty or (if (handle.changed(modifier)) 16384 else 8192) else dirty
    if ((dirtyWithModifier and 0x2493) == 9362 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        val verticalCenter = Alignments.VERTICAL_CENTER
        handle.startReplaceGroup(5004770)
        // (dirtyWithModifier and 0xe) == 4 means onProfileClick reported changed, so the click
        // wrapper is rebuilt; otherwise the stored one is reused.
        val onClickChanged = (dirtyWithModifier and 0xe) == 4
        var remembered = handle.rememberedValue()
        if (onClickChanged || remembered === SlotMarkers.EMPTY) {
            remembered = io.intercom.android.sdk.ui.component.c_2(18, onProfileClick)
            handle.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<*>
        handle.endGroup(false)
        // clickable is applied to the caller's modifier first, and the 16-unit padding on all
        // sides is added to that chain.
        val rowModifier = LayoutOps.paddingAll(Clicks.clickable(modifier, false, null, null, onClick, 15), 16f)
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_DEFAULT, verticalCenter, handle, 48)
        // The row node is built by hand. The key hash and current locals are read before the node
        // starts. A node is created only while the handle is inserting; otherwise the existing one
        // is reused. Measure policy, locals, key hash, apply and modifier are then written in that
        // sequence.
        val rowKeyHash = handle.compoundKeyHash.hashCode()
        val rowLocals = handle.currentLocalMap()
        val materializedRow = ModifierMaterializer.materialize(rowModifier, handle)
        val nodeFactory = NodeSetters.CONSTRUCTOR
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeOps.setNodeValue(rowPolicy, setMeasurePolicy, handle)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeOps.setNodeValue(rowLocals, setLocals, handle)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        ComposeOps.setNodeKeyHash(handle, rowKeyHash, setKeyHash)
        val applyChanges = NodeSetters.APPLY_CHANGES
        ComposeOps.applyNodeChanges(handle, applyChanges)
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeOps.setNodeValue(materializedRow, setModifier, handle)
        // ((dirtyWithModifier shr 3) and 0xe) moves the avatar slot (bits 4–6) into the
        // first-argument slot of the avatar call, at medium size.
        AvatarViews.avatar(
            avatar,
            null,
            null,
            null,
            null,
            null,
            AvatarSizes.MEDIUM,
            null,
            0.0f,
            false,
            false,
            handle,
            ((dirtyWithModifier shr 3) and 0xe) or 0x30,
            0,
            1980,
        )
        Gaps.rowGap(handle, 0)
        val columnArrangement = Arrangements.COLUMN_DEFAULT
        val modifierRoot = ModifierRoot.INSTANCE
        // The inner column repeats the node sequence. setKeyHashAndApply combines the key-hash
        // write and the apply step that the row did separately.
        val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignments.HORIZONTAL_START, handle, 6)
        val columnKeyHash = handle.compoundKeyHash.hashCode()
        val columnLocals = handle.currentLocalMap()
        val materializedColumn = ModifierMaterializer.materialize(modifierRoot, handle)
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        ComposeOps.setNodeValue(columnPolicy, setMeasurePolicy, handle)
        ComposeOps.setNodeValue(columnLocals, setLocals, handle)
        NodeOutlines.setKeyHashAndApply(columnKeyHash, handle, setKeyHash, handle, applyChanges)
        ComposeOps.setNodeValue(materializedColumn, setModifier, handle)
        // ((dirtyWithModifier shr 6) and 0xe) moves the name slot (bits 7–9) to the text call's
        // first slot; the name is set semi-bold.
        TextViews.text(
            name, null, 0L, null, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            handle, ((dirtyWithModifier shr 6) and 0xe) or 0x180000, 0, 262078,
        )
        // The subtitle sits in its own replace group, so a null subtitle emits neither the gap nor
        // the text. endGroup(false) then closes this group and endGroup(true) closes the column
        // node.
        handle.startReplaceGroup(884849662)
        if (subtitle != null) {
            Gaps.columnGap(handle, 0)
            val captionStyle = O1.o0(handle).captionStyle
            // ((dirtyWithModifier shr 9) and 0xe) moves the subtitle slot (bits 10–12) to the
            // text's first slot; the subtitle uses the secondary text color and the caption style.
            TextViews.text(
                subtitle, null, O1.c0(handle).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, captionStyle, handle, (dirtyWithModifier shr 9) and 0xe, 0, 131066,
            )
        }
        handle.endGroup(false)
        handle.endGroup(true)
        if (!(1.0f > 0.0)) {
            Checks.throwInvalidArgument("invalid weight; must be greater than zero")
        }
        // A spacer with weight 1 and fill set takes the row's leftover width, which places the
        // following box after it.
        LayoutOps.spacer(WeightModifier(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), true), handle)
        // The box is a 48-unit square clipped to a circle and then given the theme's container
        // color as background.
        val clippedModifier = Clipping.clip(SizeOps.size(modifierRoot, 48f), Shapes.CIRCLE)
        // Color lookup: the provided theme is used when present. Otherwise a theme is created from
        // the provided factory, using the provided brand mode or, if that is null, the system's
        // current mode.
        var colors = handle.consume(ThemeLocals.COLORS) as ColorTheme?
        if (colors == null) {
            val colorFactory = handle.consume(ThemeLocals.COLORS_FACTORY) as ColorThemeFactory
            val mode = handle.consume(BrandModeLocals.MODE) as BrandMode?
            colors = colorFactory.create(mode ?: SystemThemes.currentMode(handle), handle)
        }
        val boxModifier = Backgrounds.background(clippedModifier, colors.containerColor, BasicShapes.RECTANGLE)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.BOX_CENTER, false)
        val boxKeyHash = handle.compoundKeyHash.hashCode()
        val boxLocals = handle.currentLocalMap()
        val materializedBox = ModifierMaterializer.materialize(boxModifier, handle)
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        ComposeOps.setNodeValue(boxPolicy, setMeasurePolicy, handle)
        ComposeOps.setNodeValue(boxLocals, setLocals, handle)
        NodeOutlines.setKeyHashAndApply(boxKeyHash, handle, setKeyHash, handle, applyChanges)
        ComposeOps.setNodeValue(materializedBox, setModifier, handle)
        n2_2.S(AppIcons.SETTINGS, "Settings", SizeOps.size(modifierRoot, 24f), 0L, false, handle, 432, 24)
        // The first endGroup(true) closes the circular box node and the second closes the outer
        // row node opened at the start.
        handle.endGroup(true)
        handle.endGroup(true)
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = GalleryRestart(onProfileClick, avatar, name, subtitle, modifier, changed)
    }
}

/**
 * Wraps an input area in a surface colored with the brand palette's surface color, and forwards
 * all six arguments into the remembered content lambda. The sixth slot, onDismiss, uses bits 16–18
 * (0x30000), with 131072 for changed and 65536 for same.
 */
fun inputSurface(
    value: String,
    onValueChange: (Any?) -> Unit,
    enabled: Boolean,
    onEvent: (Any?) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: ComposeHandle,
    changed: Int,
) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(-1468428723)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changedBoolean(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (handle.changedInstance(onEvent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (handle.changedInstance(onConfirm)) 16384 else 8192)
    }
    // The onDismiss slot is folded in inline before the test. 74898 (0x12492) is the same-bit of
    // all six slots.
    if (((if ((0x30000 and changed) == 0) dirty or (if (handle.changedInstance(onDismiss)) 131072 else 65536) else dirty) and 0x12493) == 74898 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        // Palette lookup follows the same fallback as the colors in profileHeader: provided
        // palette, else the factory with the provided mode or the system mode.
        var palette = handle.consume(BrandLocals.PALETTE) as BrandPalette?
        if (palette == null) {
            val paletteFactory = handle.consume(BrandLocals.PALETTE_FACTORY) as BrandPaletteFactory
            val mode = handle.consume(BrandModeLocals.MODE) as BrandMode?
            palette = paletteFactory.create(mode ?: SystemThemes.currentMode(handle), handle)
        }
        UiKit.surface(
            palette.surfaceColor, 0L, 0L, null, null, null, 0L, null, null, 0L,
            ComposableLambdas.rememberLambda(-405963098, SurfaceContent(value, onValueChange, enabled, onEvent, onConfirm, onDismiss), handle),
            handle, 0, 6, 1022,
        )
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = InputSurfaceRestart(value, onValueChange, enabled, onEvent, onConfirm, onDismiss, changed)
    }
}

// Banner about photo access; reselecting photos is only offered on API 34+ with partial access.
fun photoAccessBanner(
    isPartialAccess: Boolean,
    onSettingsResult: (Any?) -> Unit,
    onReselectResult: () -> Unit,
    composer: ComposeHandle,
    changed: Int,
) {
    val handle = composer as ComposeHandleImpl
    // Slots are isPartialAccess bits 1–3, onSettingsResult 4–6 and onReselectResult 7–9.
    handle.startRestartGroup(-1457295485)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changedBoolean(isPartialAccess)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changedInstance(onSettingsResult)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (handle.changedInstance(onReselectResult)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        // ((dirty shr 3) and 0xe) shifts the onSettingsResult slot into the settings launcher
        // helper's first slot.
        val settingsLauncher = SettingsLaunchers.rememberSettingsLauncher(onSettingsResult, handle, (dirty shr 3) and 0xe)
        val pickerContract = PickerContract(2)
        handle.startReplaceGroup(5004770)
        // (dirty and 0x380) == 256 means onReselectResult reported changed, so the picker result
        // callback is rebuilt before it is handed to the launcher.
        val callbackChanged = (dirty and 0x380) == 256
        var remembered = handle.rememberedValue()
        val empty = SlotMarkers.EMPTY
        if (callbackChanged || remembered === empty) {
            remembered = ReselectResultCallback(27, onReselectResult)
            handle.updateRememberedValue(remembered)
        }
        val onPickerResult = remembered as Function1<*, *>
        handle.endGroup(false)
        val pickerLauncher = ResultApis.rememberLauncher(pickerContract, onPickerResult, handle, 0)
        handle.startReplaceGroup(872580583)
        // In inspection mode the preview host constant is used, so the injected component is never
        // asked for an activity provider.
        val host: HostActivity = if (handle.consume(PlatformLocals.INSPECTION_MODE) as Boolean) {
            PreviewHosts.PLACEHOLDER
        } else {
            Injection.component(handle).activityProvider.get() as HostActivity
        }
        handle.endGroup(false)
        val modifierRoot = ModifierRoot.INSTANCE
        val bannerModifier = SizeOps.fillWidth(modifierRoot, 1.0f)
        val evenArrangement = Arrangements.EVEN
        val verticalCenter = Alignments.VERTICAL_CENTER
        val rowPolicy = RowPolicies.rowPolicy(evenArrangement, verticalCenter, handle, 54)
        val rowKeyHash = handle.compoundKeyHash.hashCode()
        val rowLocals = handle.currentLocalMap()
        val materializedRow = ModifierMaterializer.materialize(bannerModifier, handle)
        val nodeFactory = NodeSetters.CONSTRUCTOR
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeOps.setNodeValue(rowPolicy, setMeasurePolicy, handle)
        val setLocals = NodeSetters.SET_LOCALS
        ComposeOps.setNodeValue(rowLocals, setLocals, handle)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        ComposeOps.setNodeKeyHash(handle, rowKeyHash, setKeyHash)
        val applyChanges = NodeSetters.APPLY_CHANGES
        ComposeOps.applyNodeChanges(handle, applyChanges)
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeOps.setNodeValue(materializedRow, setModifier, handle)
        // Reselection needs both partial access and SDK 34 or newer. For example, partial access
        // on SDK 33 shows the limited notice but adds no reselect label and no click action on the
        // text column.
        val canReselect = isPartialAccess && Build.VERSION.SDK_INT >= 34
        if (!(1.0f > 0.0)) {
            Checks.throwInvalidArgument("invalid weight; must be greater than zero")
        }
        // The text column takes weight 1 in the row. It becomes clickable further down only when
        // canReselect holds.
        var textColumnModifier: UiModifier = WeightModifier(kotlin.ranges.a_2.W(1.0f, Float.MAX_VALUE), true)
        val spacing = 4f
        val columnArrangement = Arrangements.spacedBy(spacing)
        // The conditional click setup has its own replace group, so its remembered launch action
        // occupies a slot only while canReselect is true.
        handle.startReplaceGroup(84934935)
        if (canReselect) {
            handle.startReplaceGroup(-1633490746)
            // A plain or, unlike ||, evaluates both instance comparisons on every pass, so the
            // same sequence of comparisons runs whether or not the first one reports a change.
            val launchChanged = handle.changedInstance(pickerLauncher) or handle.changedInstance(host)
            var launchAction = handle.rememberedValue()
            if (launchChanged || launchAction === empty) {
                launchAction = LaunchAction(pickerLauncher, host)
                handle.updateRememberedValue(launchAction)
            }
            val onReselectClick = launchAction as Function0<*>
            handle.endGroup(false)
            textColumnModifier = Clicks.clickable(textColumnModifier, false, null, null, onReselectClick, 15)
        }
        handle.endGroup(false)
        val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignments.HORIZONTAL_START, handle, 6)
        val columnKeyHash = handle.compoundKeyHash.hashCode()
        val columnLocals = handle.currentLocalMap()
        val materializedColumn = ModifierMaterializer.materialize(textColumnModifier, handle)
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        ComposeOps.setNodeValue(columnPolicy, setMeasurePolicy, handle)
        ComposeOps.setNodeValue(columnLocals, setLocals, handle)
        NodeOutlines.setKeyHashAndApply(columnKeyHash, handle, setKeyHash, handle, applyChanges)
        ComposeOps.setNodeValue(materializedColumn, setModifier, handle)
        // The column starts with a section title read from a string resource.
        GalleryLayouts.sectionTitle(UiKit.string(handle, 2131820935), handle, 0)
        handle.startReplaceGroup(1230914786)
        // The notice row is emitted only with partial access. The reselect label inside it has its
        // own nested group and appears only when canReselect also holds.
        if (isPartialAccess) {
            val noticeRowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(spacing), Alignments.VERTICAL_TOP, handle, 6)
            val noticeKeyHash = handle.compoundKeyHash.hashCode()
            val noticeLocals = handle.currentLocalMap()
            val materializedNotice = ModifierMaterializer.materialize(modifierRoot, handle)
            handle.startReusableNode()
            if (handle.inserting) {
                handle.createNode(nodeFactory)
            } else {
                handle.useNode()
            }
            ComposeOps.setNodeValue(noticeRowPolicy, setMeasurePolicy, handle)
            ComposeOps.setNodeValue(noticeLocals, setLocals, handle)
            NodeOutlines.setKeyHashAndApply(noticeKeyHash, handle, setKeyHash, handle, applyChanges)
            ComposeOps.setNodeValue(materializedNotice, setModifier, handle)
            val limitedNotice = UiKit.string(handle, 2131821850)
            val bodyStyle = O1.o0(handle).bodyStyle
            TextViews.text(
                limitedNotice, null, O1.c0(handle).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, bodyStyle, handle, 0, 0, 131066,
            )
            handle.startReplaceGroup(-801477131)
            if (canReselect) {
                val reselectLabel = UiKit.string(handle, 2131821851)
                // The reselect label uses the body style copied with semi-bold weight, and the
                // same secondary color as the notice.
                val emphasizedStyle = TextStyleSpec.copyWith(
                    O1.o0(handle).bodyStyle, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0, 0L, null, null, 0, 16777211,
                )
                TextViews.text(
                    reselectLabel, null, O1.c0(handle).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, emphasizedStyle, handle, 0, 0, 131066,
                )
            }
            handle.endGroup(false)
            handle.endGroup(true)
        }
        handle.endGroup(false)
        handle.endGroup(true)
        val settingsArrangement = Arrangements.spacedBy(spacing)
        handle.startReplaceGroup(-1633490746)
        // The settings action is rebuilt when either the host or the settings launcher instance
        // changes; both comparisons run on every pass.
        val settingsChanged = handle.changedInstance(host) or handle.changedInstance(settingsLauncher)
        var settingsAction = handle.rememberedValue()
        if (settingsChanged || settingsAction === empty) {
            settingsAction = LaunchAction(host, settingsLauncher)
            handle.updateRememberedValue(settingsAction)
        }
        val onSettingsClick = settingsAction as Function0<*>
        handle.endGroup(false)
        // The clickable settings row uses the shared 4-unit spacing as symmetric padding around
        // it.
        val settingsModifier = LayoutOps.paddingSymmetric(
            Clicks.clickable(modifierRoot, false, null, null, onSettingsClick, 15), 0.0f, spacing, 1,
        )
        val settingsRowPolicy = RowPolicies.rowPolicy(settingsArrangement, verticalCenter, handle, 54)
        val settingsKeyHash = handle.compoundKeyHash.hashCode()
        val settingsLocals = handle.currentLocalMap()
        val materializedSettings = ModifierMaterializer.materialize(settingsModifier, handle)
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        ComposeOps.setNodeValue(settingsRowPolicy, setMeasurePolicy, handle)
        ComposeOps.setNodeValue(settingsLocals, setLocals, handle)
        NodeOutlines.setKeyHashAndApply(settingsKeyHash, handle, setKeyHash, handle, applyChanges)
        ComposeOps.setNodeValue(materializedSettings, setModifier, handle)
        TextViews.text(
            UiKit.string(handle, 2131820936), null, O1.c0(handle).secondaryText, null, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, handle, 0, 0, 262138,
        )
        val arrowIcon = AppIcons.CHEVRON
        val arrowTint = O1.c0(handle).secondaryText
        // A 16-unit chevron tinted with the secondary text color follows the settings label.
        n2_2.S(arrowIcon, null, SizeOps.size(modifierRoot, 16f), arrowTint, true, handle, 25008, 0)
        // The first endGroup(true) closes the settings row node and the second closes the
        // full-width banner row.
        handle.endGroup(true)
        handle.endGroup(true)
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = BannerRestart(isPartialAccess, onSettingsResult, onReselectResult, changed, 15)
    }
}

/**
 * Centered column of title, message and a filled action that calls onRequestPermission; the host
 * activity is passed to a layout callback on the modifier. Slots are onRequestPermission bits 1–3
 * and modifier 4–6, and 18 (2 or 16) means both are unchanged.
 */
fun photoPermissionPrompt(changed: Int, modifier: UiModifier, onRequestPermission: () -> Unit, composer: ComposeHandle) {
    val handle = composer as ComposeHandleImpl
    handle.startRestartGroup(1077775380)
    var dirty = if ((changed and 6) == 0) {
        (if (handle.changedInstance(onRequestPermission)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (handle.changed(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && handle.canSkip()) {
        handle.skipToGroupEnd()
    } else {
        handle.startReplaceGroup(872580583)
        val host: HostActivity
        if (handle.consume(PlatformLocals.INSPECTION_MODE) as Boolean) {
            host = PreviewHosts.PLACEHOLDER
        } else {
            host = Injection.component(handle).activityProvider.get() as HostActivity
        }
        handle.endGroup(false)
        handle.startReplaceGroup(5004770)
        // The layout callback captures the host, so it is rebuilt whenever the host instance
        // reported by changedInstance differs.
        val hostChanged = handle.changedInstance(host)
        var remembered = handle.rememberedValue()
        if (hostChanged || remembered === SlotMarkers.EMPTY) {
            remembered = LayoutCallback(host, 1)
            handle.updateRememberedValue(remembered)
        }
        val onLayout = remembered as Function1<*, *>
        handle.endGroup(false)
        // The layout observer wraps the caller's modifier first, so the side paddings and the
        // 12-unit symmetric padding are added after it.
        val observedModifier = LayoutOps.paddingSides(LayoutObservers.onLayout(modifier, 0.0f, onLayout, 7), 0.0f, 8f, 0.0f, 16f, 5)
        val gap = 12f
        val paddedModifier = LayoutOps.paddingSymmetric(observedModifier, gap, 0.0f, 2)
        val horizontalCenter = Alignments.HORIZONTAL_CENTER
        // Children are spaced 12 units apart and centered horizontally; the title and message both
        // use text alignment 3.
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(gap), horizontalCenter, handle, 54)
        val keyHash = handle.compoundKeyHash.hashCode()
        val locals = handle.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(paddedModifier, handle)
        val nodeFactory = NodeSetters.CONSTRUCTOR
        handle.startReusableNode()
        if (handle.inserting) {
            handle.createNode(nodeFactory)
        } else {
            handle.useNode()
        }
        ComposeOps.setNodeValue(columnPolicy, NodeSetters.SET_MEASURE_POLICY, handle)
        ComposeOps.setNodeValue(locals, NodeSetters.SET_LOCALS, handle)
        ComposeOps.setNodeKeyHash(handle, keyHash, NodeSetters.SET_KEY_HASH)
        ComposeOps.applyNodeChanges(handle, NodeSetters.APPLY_CHANGES)
        ComposeOps.setNodeValue(materialized, NodeSetters.SET_MODIFIER, handle)
        val title = UiKit.string(handle, 2131820939)
        val titleStyle = O1.o0(handle).titleStyle
        val semiBold = FontWeights.SEMI_BOLD
        TextViews.text(
            title, null, O1.c0(handle).primaryText, null, 0L, null, semiBold, null, 0L, null, TextAlignment(3), 0L, 0, false,
            0, 0, null, titleStyle, handle, 1572864, 0, 129978,
        )
        val message = UiKit.string(handle, 2131820938)
        val bodyStyle = O1.o0(handle).bodyStyle
        TextViews.text(
            message, null, O1.c0(handle).secondaryText, null, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
            0, 0, null, bodyStyle, handle, 0, 0, 130042,
        )
        // (dirty and 0xe) forwards the onRequestPermission slot along with the callback, so the
        // receiving call can reuse that comparison.
        O1.n(
            null, UiKit.string(handle, 2131820937), ButtonStyles.FILLED, null, null, 0L, null, null, null, false,
            onRequestPermission, handle, 384, dirty and 0xe, 1017,
        )
        handle.endGroup(true)
    }
    val scope = handle.endRestartGroup()
    if (scope != null) {
        scope.onRestart = PermissionPromptRestart(onRequestPermission, modifier, changed, 14)
    }
}

/**
 * Renders a drawable into a bitmap scaled by SizeMath.multiplier for the target size and fit mode.
 * A null or HARDWARE config is replaced with ARGB_8888 both for the match test and for the new
 * bitmap.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: TargetSize,
    fitMode: FitMode,
    allowInexactSize: Boolean,
): Bitmap {
    // A bitmap drawable with the wanted config can be returned as it is when no scaling is needed.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // Normalizing the wanted config first means a HARDWARE request matches an existing
        // ARGB_8888 bitmap.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            // With allowInexactSize set, a matching bitmap is returned without any size check.
            if (allowInexactSize) {
                return bitmap
            }
            val width = bitmap.width
            val height = bitmap.height
            val original = TargetSize.ORIGINAL
            // With TargetSize.ORIGINAL the bitmap's own size is the target. Otherwise each
            // dimension goes through ImageUtils.toPx with the fit mode, and only a multiplier of
            // exactly 1.0 returns the bitmap unchanged.
            if (SizeMath.multiplier(
                    width,
                    height,
                    if (size == original) bitmap.width else ImageUtils.toPx(size.width, fitMode),
                    if (size == original) bitmap.height else ImageUtils.toPx(size.height, fitMode),
                    fitMode,
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    // The drawable is mutated before its bounds are changed for drawing below.
    val mutable = drawable.mutate()
    val validConfigs = ImageUtils.VALID_CONFIGS
    // A wrapped bitmap's pixel size is preferred over intrinsic size. A non-positive size, such as
    // the -1 reported by drawables without an intrinsic size, falls back to 512.
    var width = (mutable as? BitmapDrawable)?.bitmap?.width ?: mutable.intrinsicWidth
    if (width <= 0) {
        width = 512
    }
    var height = (mutable as? BitmapDrawable)?.bitmap?.height ?: mutable.intrinsicHeight
    if (height <= 0) {
        height = 512
    }
    val original = TargetSize.ORIGINAL
    val multiplier = SizeMath.multiplier(
        width,
        height,
        if (size == original) width else ImageUtils.toPx(size.width, fitMode),
        if (size == original) height else ImageUtils.toPx(size.height, fitMode),
        fitMode,
    )
    // Each side is scaled and rounded separately; for example, a width of 301 with multiplier 0.5
    // gives 150.5, which roundToInt turns into 151.
    val bitmapWidth = (width * multiplier).roundToInt()
    val bitmapHeight = (multiplier * height).roundToInt()
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
    )
    // The current bounds are saved so that, after the drawable is drawn across the whole new
    // bitmap, it gets back the bounds the caller had set.
    val bounds = mutable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutable.draw(Canvas(result))
    mutable.setBounds(left, top, right, bottom)
    return result
}

// Looks the column up by its plain name first, then by its backtick-quoted name.
fun getColumnIndex(c: Cursor, name: String?): Int {
    // Any negative result from the quoted lookup becomes -1, so callers only test for a negative
    // value; for example, a name of id is tried again as `id`.
    val columnIndex = c.getColumnIndex(name)
    if (columnIndex >= 0) {
        return columnIndex
    }
    val quotedIndex = c.getColumnIndex("`" + name + "`")
    return if (quotedIndex < 0) -1 else quotedIndex
}

/**
 * Same lookup as getColumnIndex, but a missing column raises IllegalArgumentException naming the
 * column and listing the cursor's columns.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String?): Int {
    val index = getColumnIndex(c, name)
    if (index >= 0) {
        return index
    }
    // Column names are collected inside try so that a failure while listing them cannot replace
    // the intended exception; the failure is logged and "unknown" is listed instead.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns)
}

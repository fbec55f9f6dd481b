/*
 * Composable pieces of an image editing screen. renderEditState draws nothing unless the state's
 * content is loaded; otherwise it stacks a top row of photo and style selectors, a central media
 * panel and a generation bar in a column, then adds a dialog host. Within that screen every user
 * action reaches the caller through one onEvent callback, as a typed object or as Unit. The
 * central panel picks a video view or an image grid from the display mode. A separate entry button
 * either opens a dropdown menu or launches a photo picker, depending on a feature flag, and
 * toPainter turns image source models into Compose painters.
 */
package app.imagine.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appearance.LocalThemeMode
import app.sharedtransition.ui.Palette
import borders.menuBorder
import bottombar.GenerationBar
import buttons.ButtonVariant
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.gms.internal.measurement.O1
import controls.MediaTextButton
import controlstyles.ButtonStyle
import dialogs.EditDialogHost
import entryicons.EntryIcons
import featureflags.isFeatureEnabled
import app.feedback.FeatureFlag
import grid.renderMediaGrid
import icons.EditorIcons
import imagesource.BitmapImageSource
import imagesource.DrawableImageSource
import imagesource.ImageSourceModel
import app.feed.ConnectionState2
import app.feed.ContainerStateUpdate
import app.feed.DisplayMode
import imagine.MediaContainer
import imagine.MediaPost
import app.feed.PhotoGroup
import app.feed.PlaybackConfig
import app.feed.CaldaZaUiState
import imagine.VideoPost
import loading.Loaded
import media.loadDrawable
import media.rememberMultiPhotoPicker
import media.rememberSinglePhotoPicker
import outlines.outlineColor
import painters.ResourcePainter
import palette.LocalEditorColorFactory
import palette.LocalEditorColors
import palette.menuShape
import photos.PhotoSelector
import photos.createBitmapPainter
import image.args.PostId
import styles.StyleSelector
import themedefaults.defaultThemeMode
import java.util.ArrayList

/**
 * Chooses the central content from activeView and wraps each child callback's payload in a
 * distinct event type, such as PlaybackRequested or MediaPlaybackComplete, so one onEvent handler
 * can tell the events apart by type.
 */
@Composable
fun renderEditPanel(
    container: MediaContainer,
    activeView: DisplayMode?,
    videoContainer: VideoPost?,
    promptText: String,
    singleGenPost: MediaPost?,
    playbackConfig: PlaybackConfig?,
    generating: PostId?,
    lastErrorState: ContainerStateUpdate?,
    onEvent: (Any) -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (activeView) {
            DisplayMode.GRID_VIDEO -> {
                renderVideoPanel(
                    container,
                    playbackConfig,
                    videoContainer,
                    promptText,
                    generating,
                    { shareData -> onEvent(PlaybackRequested(shareData)) },
                    { onEvent(Unit) },
                    { postId -> onEvent(MediaPlaybackComplete(postId)) },
                    Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    null
                )
            }
            // A null mode falls into the grid branch, so a state without a chosen mode still shows
            // images.
            DisplayMode.GRID, null -> {
                val images = container.images
                // The grid is only shown once there is something to display.
                if (images.isNotEmpty()) {
                    // With an empty image list nothing is drawn here and the centered Box stays
                    // blank.
                    renderMediaGrid(
                        images,
                        singleGenPost,
                        lastErrorState,
                        { variantId -> onEvent(VariantLoaded(variantId)) },
                        Modifier.fillMaxSize().padding(horizontal = 8.dp),
                        null
                    )
                }
            }
        }
    }
}

/**
 * Cross-fades between icons whenever the connection state changes. The transition lambda is
 * remembered, so the same instance is passed on every recomposition.
 */
@Composable
fun renderConnectionIndicator(connectionState: ConnectionState2, modifier: Modifier = Modifier) {
    AnimatedContent(
        targetState = connectionState,
        modifier = modifier,
        transitionSpec = remember<AnimatedContentTransitionScope<ConnectionState2>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        },
        label = "GrokImageConnectionIndicator"
    ) { state ->
        ConnectionIndicatorIcon(state)
    }
}

@Composable
fun renderEditEntryPoint(
    onPhotoSelectedForEdit: (Uri?) -> Unit,
    onPhotosSelectedForAnimate: (List<Uri>) -> Unit,
    modifier: Modifier
) {
    // The menu's open flag lives only in this composition; remember keeps it across recompositions
    // but not across configuration changes.
    val isFabMenuOpen = remember { mutableStateOf(false) }
    val editPhotoLauncher = rememberSinglePhotoPicker({ uri -> onPhotoSelectedForEdit(uri) })
    val animatePhotosLauncher = rememberMultiPhotoPicker({ uris -> onPhotosSelectedForAnimate(uris) })
    // The flag is read during composition, and the button's click behavior follows its current
    // value.
    val showEditDrawer = isFeatureEnabled(FeatureFlag.ANDROID_IMAGINE_EDIT_IMAGE_ENTRYPOINT_ENABLED)
    // Shared by the button's fallback path and the menu's animate item, so both launch the same
    // multi-photo picker.
    val openAnimatePhotoPicker = { animatePhotosLauncher.launch() }
    Box(modifier = modifier) {
        O1.n(
            icon = EntryIcons.editIcon,
            colors = entryButtonColors(),
            variant = ButtonVariant.Filled,
            text = stringResource(2131820928),
            modifier = Modifier.clip(CircleShape).background(Palette.dark.copy(alpha = 0.5f), RectangleShape),
            // Without the edit entry point the button goes straight to the animate picker.
            onClick = { if (showEditDrawer) isFabMenuOpen.value = true else openAnimatePhotoPicker() }
        )
        // The menu is always composed; its visibility follows the open flag, and dismissing it
        // resets the flag to false.
        renderToggleButtons(
            isFabMenuOpen.value,
            { isFabMenuOpen.value = false },
            { editPhotoLauncher.launch() },
            openAnimatePhotoPicker
        )
    }
}

/**
 * The three children share one Box and are placed by alignment at start, center and end, so wide
 * content can overlap rather than push its neighbors aside.
 */
@Composable
fun renderPhotoList(
    photoselections: PhotoGroup?,
    externalStyles: ArrayList<*>,
    postId: PostId?,
    onAction: () -> Unit,
    onSelect: (PostId) -> Unit,
    onDelete: (PostId) -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        MediaTextButton(
            EditorIcons.toolbarIcon,
            stringResource(2131820605),
            onAction,
            ButtonStyle.OnMediaDarker,
            Modifier.align(Alignment.CenterStart)
        )
        // The selector appears only with at least two photos. A null group or a group holding
        // exactly one photo hides it, since there is nothing to switch between.
        if (photoselections != null && photoselections.photos.size > 1) {
            PhotoSelector(
                photoselections.photos,
                photoselections.selected,
                onSelect,
                Modifier.align(Alignment.Center)
            )
        }
        StyleSelector(
            externalStyles,
            postId,
            onDelete,
            Modifier.align(Alignment.CenterEnd)
        )
    }
}

/**
 * The safe cast returns early for any content that is not Loaded. The next cast is unchecked, so a
 * Loaded value that is not a MediaContainer throws ClassCastException.
 */
@Composable
fun renderEditState(state: CaldaZaUiState, onEvent: (Any) -> Unit, modifier: Modifier) {
    val loaded = state.content as? Loaded ?: return
    val container = loaded.value as MediaContainer

    Column(modifier = modifier.fillMaxSize()) {
        val styles = state.styles
        val videoPost = state.videoPost
        // The selected and deleted ids are forwarded to onEvent unchanged, and the action button
        // sends Unit.
        renderPhotoList(
            state.photoGroup,
            styles,
            videoPost?.id,
            { onEvent(Unit) },
            { id -> onEvent(id) },
            { option -> onEvent(option) },
            Modifier.fillMaxWidth().statusBarsPadding().padding(12.dp)
        )
        // weight(1f) gives the panel all the height left over after the top row and the bottom bar
        // are measured.
        renderEditPanel(
            container,
            state.displayMode,
            state.videoPost,
            state.prompt.value,
            state.post,
            state.playbackConfig,
            state.generatingId,
            state.containerState,
            onEvent,
            Modifier.fillMaxWidth().weight(1f)
        )
        val post = state.post
        // Several callbacks forward their item unchanged to onEvent, so the handler can tell them
        // apart only by the item's type. The two no-argument callbacks both send Unit.
        GenerationBar(
            state.menuItems,
            state.menuConfig,
            { item -> onEvent(item) },
            { item -> onEvent(item) },
            { onEvent(Unit) },
            state.selectedIndex,
            { item -> onEvent(item) },
            { onEvent(Unit) },
            post?.id,
            Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 12.dp)
        )
    }
    // Composed outside the Column, after the layout, so it does not take space in the column; each
    // dialog result goes straight to onEvent.
    EditDialogHost(state.dialog, { result -> onEvent(result) })
}

/**
 * Draws the entry point's dropdown menu with theme-aware colors, a thin outline border and no
 * shadow; each menu item receives onDismiss along with its own action.
 */
@Composable
fun renderToggleButtons(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    onAnimate: () -> Unit
) {
    // Explicitly provided editor colors win. Otherwise colors are built from the current theme
    // mode, or from the default mode when none is set.
    val shape = menuShape()
    // Falls back to colors built for the current theme mode when none are provided.
    val colors = LocalEditorColors.current
        ?: LocalEditorColorFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())
    // The surface color at 90 percent opacity lets a little of the content behind the menu show
    // through.
    val containerColor = colors.surface.copy(alpha = 0.9f)
    val border = menuBorder(outlineColor(), 1)
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.widthIn(min = 180.dp),
        shape = shape,
        containerColor = containerColor,
        shadowElevation = 0.dp,
        border = border
    ) {
        EntryPointMenuItems(onDismiss, onEdit, onAnimate)
    }
}

/**
 * Maps each image source model to a painter. A bitmap becomes an ImageBitmap that is passed with
 * the drawable argument to createBitmapPainter. A drawable source is loaded and wrapped in
 * DrawablePainter. Any other model goes to ResourcePainter.
 */
fun toPainter(model: ImageSourceModel, context: Context, drawable: Int): Painter {
    return when (model) {
        is BitmapImageSource -> {
            val bitmap: Bitmap = model.bitmap
            createBitmapPainter(drawable, bitmap.asImageBitmap())
        }
        is DrawableImageSource -> DrawablePainter(loadDrawable(model, context.resources).mutate())
        else -> ResourcePainter(model)
    }
}

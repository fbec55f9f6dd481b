/*
 * Composes the home screen as a Box holding a Scaffold, whose top bar cross-fades between variants
 * and whose body is a Decompose pager, with a sheet overlay drawn above both. TopBarContent is the
 * entry point: it passes its LayoutResolver receiver into PagerContent and watches the sheet slot,
 * the sheet's payload and the conversation's expanded flag, handing each change to a handler
 * inside a LaunchedEffect. Several composables subscribe to the same ConfigStore pages value and
 * derive from it whether the conversation page is selected. The conversation child may be null, in
 * which case ModelSection and ConversationEventHandler compose nothing.
 */
package app.ui.pager

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import colors.LocalAppColors
import colors.LocalAppColorsFactory
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.pages.Pages
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import components.ConversationDialogHost
import components.scopedTopBarBackground
import components.solidTopBarBackground
import app.sharedtransition.ui.LayoutResolver
import designsystem.LocalThemeMode
import designsystem.isDarkTheme
import dialog.DialogShown
import homepages.SheetOverlay
import homepages.isConversationPageSelected
import pagerconfig.LocalPagerSwipeConfig
import scope.AppScope
import scope.rememberAppScope
import sheetstate.SheetShown
import signal.PageSignal
import system.systemThemeMode
import topbar.AppTopBar

/**
 * Renders the pages and reports user selection back through selectPage; the two PageSignal objects
 * are remembered once, then shared by the window-update effect and by every page.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun PagerContent(
    layoutResolver: LayoutResolver,
    component: ConfigStore,
    contentPadding: PaddingValues,
    appScope: AppScope,
    modifier: Modifier = Modifier,
) {
    val pages = component.pages.subscribeAsState()
    val pagerSettings by component.pagerSettings.collectAsState()
    val darkTheme = isDarkTheme()
    // The cast throws if no activity is provided to the composition.
    val activity = LocalActivity.current as Activity
    val firstSignal = remember { PageSignal() }
    val secondSignal = remember { PageSignal() }
    val swipeEnabled = LocalPagerSwipeConfig.current.enabled
    // Keyed on the selected-page flag and the theme, so the window is updated again only when
    // moving to or from the conversation page or when dark mode toggles, not on every page change.
    LaunchedEffect(isConversationPageSelected(pages.value), darkTheme) {
        updateWindowForPage(activity, firstSignal, secondSignal, darkTheme, pages)
    }
    Pages(
        pages = pages.value,
        onPageSelected = { index -> component.selectPage(index) },
        modifier = modifier.fillMaxSize(),
        scrollAnimation =
            if (pagerSettings.animateScroll) {
                // A 300 ms tween when settings enable scroll animation; otherwise page changes
                // jump with no animation.
                PagesScrollAnimation.Custom(tween(300))
            } else {
                PagesScrollAnimation.Disabled
            },
        pager = { pagerModifier, state, key, pageContent ->
            HomeHorizontalPager(pagerModifier, state, key, swipeEnabled, pageContent)
        },
        pageContent = { _, page ->
            HomePage(page, layoutResolver, contentPadding, appScope, firstSignal, secondSignal)
        },
    )
}

/**
 * Declared on LayoutResolver so the receiver can be handed to PagerContent as this@TopBarContent.
 */
@Composable
fun LayoutResolver.TopBarContent(
    component: ConfigStore,
    modifier: Modifier,
) {
    val appScope = rememberAppScope()
    val conversation = component.conversation
    // The active child instance of the sheet slot, or null when the slot has no child; sheetOpen
    // follows that.
    val sheet = component.sheetSlot.subscribeAsState().value.child?.instance
    val sheetOpen = sheet != null
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs once per open or close change, passing along the current keyboard controller and
    // conversation.
    LaunchedEffect(sheetOpen) {
        onSheetVisibilityChanged(sheetOpen, keyboardController, conversation)
    }
    val sheetState = sheet?.state?.collectAsState()
    // Only a SheetShown state yields a payload; any other state, or no sheet, gives null, and a
    // change to null also restarts the effect below.
    val payload = (sheetState?.value as? SheetShown)?.content?.payload()
    LaunchedEffect(payload) {
        handleSheetPayload(payload, conversation)
    }
    val conversationState = conversation?.state?.collectAsState()
    // A missing conversation or state counts as not expanded.
    val expanded = conversationState?.value?.expanded == true
    // sheetOpen is read when expanded changes; a sheet change alone does not rerun this effect.
    LaunchedEffect(expanded) {
        onConversationExpandedChanged(expanded, sheetOpen, component)
    }
    Box(modifier = modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { CrossfadeTopBar(component, appScope, Modifier) },
            content = { padding -> PagerContent(this@TopBarContent, component, padding, appScope) },
        )
        // Placed after the Scaffold in the Box so the sheet overlay is drawn above both the top
        // bar and the pager.
        SheetOverlay(sheetOpen) {
            SheetHost(sheet, conversation, appScope)
        }
    }
}

/**
 * Cross-fades whenever either conversation-page selection or voice activity changes, passing the
 * pair on to HomeTopBarContent.
 */
@Composable
fun CrossfadeTopBar(
    component: ConfigStore,
    appScope: AppScope,
    modifier: Modifier,
) {
    val pages = component.pages.subscribeAsState()
    val conversation = component.conversation
    val voiceState = conversation?.input?.voice?.state?.collectAsState()
    // A missing conversation, input, voice or state is treated as inactive voice.
    val voiceActive = voiceState?.value?.isActive ?: false
    Crossfade(
        targetState = Pair(isConversationPageSelected(pages.value), voiceActive),
        modifier = modifier,
        label = "GrokHomeTopbarCrossfade",
    ) { target ->
        HomeTopBarContent(target, component, appScope)
    }
}

@Composable
fun ModelSection(component: ConfigStore) {
    val pages = component.pages.subscribeAsState()
    // Returns before composing anything when there is no conversation, after pages has already
    // been subscribed.
    val conversation = component.conversation ?: return
    val dialogState = conversation.dialogState.collectAsState()
    // Dialog state content shows only while the conversation page is selected, animating in and
    // out.
    AnimatedVisibility(visible = isConversationPageSelected(pages.value)) {
        DialogStateContent(dialogState)
    }
}

@Composable
fun ConversationTopBar(
    component: ConfigStore,
    appScope: AppScope,
    useSolidBackground: Boolean,
    modifier: Modifier = Modifier,
) {
    val pages = component.pages.subscribeAsState()
    // Without provided colors, build a palette for the current theme mode.
    val colors =
        LocalAppColors.current
            ?: LocalAppColorsFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
    val contentColor = colors.topBarContentColor
    // Transparent so the visible background comes from the modifier chosen below.
    val containerColor = Color.Transparent
    val taggedModifier = modifier.testTag("conversation_top_bar")
    // Both branches extend the tagged modifier, so the test tag is kept whichever background is
    // used.
    val backgroundModifier =
        if (useSolidBackground) {
            taggedModifier.solidTopBarBackground()
        } else {
            taggedModifier.scopedTopBarBackground(appScope)
        }
    AppTopBar(
        modifier = backgroundModifier,
        title = { ConversationTitle(component, pages) },
        navigationIcon = { TopBarNavigationIcon(component) },
        containerColor = containerColor,
        contentColor = contentColor,
        centerTitle = true,
        showDivider = false,
        actions = { TopBarActions(component) },
    )
}

/**
 * Hosts dialogs for the conversation and sends their events to its onEvent.
 */
@Composable
fun ConversationEventHandler(component: ConfigStore) {
    val conversation = component.conversation ?: return
    // Any state other than DialogShown gives null, so enabled is passed on as null.
    val dialog = conversation.dialogState.collectAsState().value as? DialogShown
    ConversationDialogHost(dialog?.enabled, conversation::onEvent)
}

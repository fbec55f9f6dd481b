@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.ContextKeyHolder
import app.theme2.ThemeColors
import app.theme2.ThemeLocals
import kotlinx.coroutines.flow.first
import com.arkivanov.decompose.router.slot.childSlot

/**
 * One of the app's merged helper classes (its minified name). Written here: the theme accessors
 * (c0 the colour scheme, o0 the text styles, g0 the accent colours), each both as a composable
 * and with the composer passed, as the decompiled callers call them.
 */
object O1 {
    /** compareValues(a, b): null sorts first. */
    @JvmStatic
    fun G(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** Whether [credentials] holds a signed-in user's session (not an anonymous one, nor nothing). */
    @JvmStatic
    fun u0(credentials: app.core2.CredentialStore): Boolean =
        (credentials.state.value as? app.core2.CredentialsState)?.credentials is app.core2.Credentials

    /** The colour scheme: the one provided, else the factory's scheme for the theme mode. */
    @JvmStatic
    fun c0(composer: Composer): ThemeColors {
        composer.consume(ThemeLocals.localColors)?.let { return it }
        val factory = composer.consume(ThemeLocals.localFactory)
        val mode = composer.consume(ContextKeyHolder.localKey) ?: ActivityContextHelper.resolveContext(composer)
        return factory.create(mode, composer)
    }

    /** The colour scheme, its colours as Compose colours. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun c0(): UiColors = UiColors(c0(currentComposer))

    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content) with the composer passed;
     * bit i of [defaults] set (i = 1 to 4) gives the i-th argument its default.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        visible: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        enter: androidx.compose.animation.EnterTransition?,
        exit: androidx.compose.animation.ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = runtime.uncheckedContent<Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit>>(content)
        runtime.callComposable(composer) {
            androidx.compose.animation.AnimatedVisibility(
                visible = visible,
                modifier = if (defaults and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
                enter = if (defaults and 4 != 0 || enter == null) {
                    androidx.compose.animation.fadeIn() + androidx.compose.animation.expandIn()
                } else enter,
                exit = if (defaults and 8 != 0 || exit == null) {
                    androidx.compose.animation.shrinkOut() + androidx.compose.animation.fadeOut()
                } else exit,
                label = if (defaults and 16 != 0 || label == null) "AnimatedVisibility" else label,
            ) { body(this, currentComposer, 0) }
        }
    }

    /**
     * A selector's pill button: [content] drawn in [colors]' content colour with [style]'s padding
     * and border, [text] as what it says to accessibility, [onClick] when tapped while [enabled].
     */
    @Composable
    @JvmStatic
    fun m(
        onClick: () -> Unit,
        colors: colors.ContentColors,
        style: buttons.SelectorButtonStyle,
        enabled: Boolean,
        text: String,
        shape: androidx.compose.ui.graphics.Shape,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.material3.OutlinedButton(
            onClick = onClick,
            modifier = androidx.compose.ui.Modifier.semantics { contentDescription = text },
            enabled = enabled,
            shape = shape,
            colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = colors.content),
            border = androidx.compose.foundation.BorderStroke(style.borderWidth, colors.content),
            contentPadding = style.padding,
        ) { content() }
    }

    @JvmStatic
    fun o0(composer: Composer): Typography = Typography.default

    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun o0(): Typography = Typography.default

    @JvmStatic
    fun g0(composer: Composer): Accents = Accents(c0(composer))

    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun g0(): Accents = Accents(c0(currentComposer))

    /**
     * An action button: [icon] and [text] in [style]'s colour and paddings, filled with that
     * colour or outlined in it ([variant]); [onClick] when tapped while [enabled].
     */
    @Composable
    @JvmStatic
    fun n(
        modifier: androidx.compose.ui.Modifier,
        variant: app.widget.ButtonVariant,
        style: app.widget.ActionContext,
        icon: ui.icons.Icon,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        val body: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
            ui.icons.IconImage(icon, null, style.iconModifier.then(androidx.compose.ui.Modifier.padding(style.iconPadding)))
            androidx.compose.material3.Text(text, fontSize = style.textSizeSp.sp)
        }
        when (variant) {
            app.widget.ButtonVariant.Filled -> androidx.compose.material3.Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = style.color),
                contentPadding = style.contentPadding,
                content = body,
            )
            app.widget.ButtonVariant.Outlined -> androidx.compose.material3.OutlinedButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = style.color),
                contentPadding = style.contentPadding,
                content = body,
            )
        }
    }

    /**
     * The app's button ([app.ui.buttonsize.AppButton]) as the decompiled callers call it, with the
     * composer passed: bit i of [defaults] marks argument i as not given, so its default is used.
     * It is [n2_2.R] without a font weight and letter spacing.
     */
    @JvmStatic
    fun n(
        modifier: androidx.compose.ui.Modifier?,
        label: String?,
        colors: G1_2?,
        size: app.ui.buttonsize.ErrorState?,
        icon: ui.icons.Icon?,
        containerColor: Long,
        border: graphics.BorderHelper?,
        contentDescription: String?,
        textStyle: Any?,
        enabled: Boolean,
        onClick: Function0<*>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = n2_2.R(
        modifier, label, colors, size, icon, containerColor, border, contentDescription, textStyle, null, 0L, enabled,
        onClick, composer, changed, changed1,
        // Bits 0 to 8 are the same arguments; the font weight and letter spacing (9, 10) are not given; enabled moves to 11.
        (defaults and 0x1ff) or (3 shl 9) or ((defaults and (1 shl 9)) shl 2),
    )

    /**
     * The app's button with custom content ([app.ui.buttonsize.AppContentButton]) as the
     * decompiled callers call it: bit i of [defaults] marks argument i as not given. It is
     * [n2_2.Q] without a font weight and letter spacing.
     */
    @JvmStatic
    fun m(
        onClick: Function0<*>?,
        modifier: androidx.compose.ui.Modifier?,
        colors: G1_2?,
        size: app.ui.buttonsize.ErrorState?,
        padding: androidx.compose.foundation.layout.PaddingValues?,
        enabled: Boolean,
        contentDescription: String?,
        textStyle: Any?,
        outline: androidx.compose.ui.graphics.Shape?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = n2_2.Q(
        onClick, modifier, colors, size, padding, enabled, contentDescription, textStyle, null, 0L, outline, content,
        composer, changed, 0,
        // Bits 0 to 7 are the same arguments; the font weight and letter spacing (8, 9) are not given; outline moves to 10.
        (defaults and 0xff) or (3 shl 8) or ((defaults and (1 shl 8)) shl 2),
    )

    /** A scheme's colours as Compose colours, under the same names. */
    class UiColors(@JvmField val colors: ThemeColors) {
        val a: Boolean get() = colors.a
        val accent: Color get() = Color(colors.accent.toULong())
        val b: Color get() = Color(colors.b.toULong())
        val background: Color get() = Color(colors.background.toULong())
        val border: Color get() = Color(colors.border.toULong())
        val borderColor: Color get() = Color(colors.borderColor.toULong())
        val c_3: Color get() = Color(colors.c_3.toULong())
        val cardBackground: Color get() = Color(colors.cardBackground.toULong())
        /** A table cell's background: the surface the table sits on. */
        val cellBackground: Color get() = Color(colors.surface.toULong())
        val container: Color get() = Color(colors.container.toULong())
        val content: Color get() = Color(colors.content.toULong())
        val contentColor: Color get() = Color(colors.contentColor.toULong())
        val contentSecondary: Color get() = Color(colors.contentSecondary.toULong())
        val contrast: Color get() = Color(colors.contrast.toULong())
        val contrastAlt: Color get() = Color(colors.contrastAlt.toULong())
        val d: Color get() = Color(colors.d.toULong())
        val divider: Color get() = Color(colors.divider.toULong())
        val e: Color get() = Color(colors.e.toULong())
        val error: Color get() = Color(colors.error.toULong())
        val f: Color get() = Color(colors.f.toULong())
        val foreground: Color get() = Color(colors.foreground.toULong())
        val foregroundAlt: Color get() = Color(colors.foregroundAlt.toULong())
        val h: Color get() = Color(colors.h.toULong())
        val iconSecondary: Color get() = Color(colors.iconSecondary.toULong())
        val iconTint: Color get() = Color(colors.iconTint.toULong())
        val k: Color get() = Color(colors.k.toULong())
        val n: Color get() = Color(colors.n.toULong())
        val o: Color get() = Color(colors.o.toULong())
        val onAccent: Color get() = Color(colors.onAccent.toULong())
        val onSurface: Color get() = Color(colors.onSurface.toULong())
        val onSurfaceVariant: Color get() = Color(colors.onSurfaceVariant.toULong())
        val outline: Color get() = Color(colors.outline.toULong())
        val outlineVariant: Color get() = Color(colors.outlineVariant.toULong())
        val placeholderBackground: Color get() = Color(colors.placeholderBackground.toULong())
        val primary: Color get() = Color(colors.primary.toULong())
        val primaryText: Color get() = Color(colors.primaryText.toULong())
        val primaryTextColor: Color get() = Color(colors.primaryTextColor.toULong())
        val secondary: Color get() = Color(colors.secondary.toULong())
        val secondaryText: Color get() = Color(colors.secondaryText.toULong())
        val secondaryTextColor: Color get() = Color(colors.secondaryTextColor.toULong())
        val selectedBackground: Color get() = Color(colors.selectedBackground.toULong())
        val selectedBorder: Color get() = Color(colors.selectedBorder.toULong())
        val subtitleText: Color get() = Color(colors.subtitleText.toULong())
        val surface: Color get() = Color(colors.surface.toULong())
        val surfaceColor: Color get() = Color(colors.surfaceColor.toULong())
        val surfaceContainer: Color get() = Color(colors.surfaceContainer.toULong())
        val surfaceSecondary: Color get() = Color(colors.surfaceSecondary.toULong())
        val textColor: Color get() = Color(colors.textColor.toULong())
        val textPrimary: Color get() = Color(colors.textPrimary.toULong())
        val textSecondary: Color get() = Color(colors.textSecondary.toULong())
        val titleColor: Color get() = Color(colors.titleColor.toULong())
    }

    /** The accent colours of a scheme, packed as the decompiled code reads them. */
    class Accents(private val colors: ThemeColors) {
        val accent: Color get() = Color(colors.accent.toULong())
        val onAccent: Color get() = Color(colors.onAccent.toULong())
        fun background(): Long = colors.surfaceContainer
        fun foreground(): Long = colors.text
        fun iconColor(): Long = colors.textSecondary
        fun trackColor(): Long = colors.outlineVariant
        fun thumbColor(): Long = colors.background
        fun ratingStar(): Long = Color(0xFFF5B400).value.toLong()
        /** Code block background, code text and inline code colours. */
        fun e(): Long = colors.surfaceContainer
        fun r(): Long = colors.text
        fun b(): Long = colors.accent
    }

    /** The app's text styles; colours are left unspecified so text takes its content colour. */
    class Typography(base: TextStyle) {
        @JvmField val displayStyle = base.copy(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
        @JvmField val headline = base.copy(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)
        @JvmField val titleStyle = base.copy(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
        @JvmField val subtitleStyle = base.copy(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
        @JvmField val bodyStyle = base.copy(fontSize = 16.sp, lineHeight = 24.sp)
        @JvmField val bodyMedium = base.copy(fontSize = 15.sp, lineHeight = 22.sp)
        @JvmField val bodySmall = base.copy(fontSize = 14.sp, lineHeight = 20.sp)
        @JvmField val labelStyle = base.copy(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
        @JvmField val captionStyle = base.copy(fontSize = 12.sp, lineHeight = 16.sp)
        @JvmField val body = bodyStyle
        @JvmField val label = labelStyle
        @JvmField val caption = captionStyle
        @JvmField val title = titleStyle
        @JvmField val b = displayStyle
        @JvmField val c = headline
        @JvmField val g = titleStyle
        @JvmField val h = subtitleStyle
        @JvmField val i = labelStyle
        @JvmField val j = bodyStyle
        @JvmField val k = bodySmall
        @JvmField val l = captionStyle

        companion object {
            @JvmField val default = Typography(TextStyle.Default)
        }
    }

    /** The stored credential once the store has loaded; null when nobody is signed in. */
    @JvmStatic
    suspend fun e0(store: app.core2.CredentialStore): app.core2.CredentialResult? =
        (store.state.first { it is app.core2.CredentialsState } as app.core2.CredentialsState).credentials

    /** stringPreferencesKey(name): a DataStore preferences key holding a string. */
    @JvmStatic
    fun O0(name: String): androidx.datastore.preferences.core.Preferences.Key<String> =
        androidx.datastore.preferences.core.stringPreferencesKey(name)

    /** intPreferencesKey(name): a DataStore preferences key holding an int. */
    @JvmStatic
    fun t0(name: String): androidx.datastore.preferences.core.Preferences.Key<Int> =
        androidx.datastore.preferences.core.intPreferencesKey(name)

    /** longPreferencesKey(name): a DataStore preferences key holding a long. */
    @JvmStatic
    fun x0(name: String): androidx.datastore.preferences.core.Preferences.Key<Long> =
        androidx.datastore.preferences.core.longPreferencesKey(name)

    /** booleanPreferencesKey(name): a DataStore preferences key holding a boolean. */
    @JvmStatic
    fun y(name: String): androidx.datastore.preferences.core.Preferences.Key<Boolean> =
        androidx.datastore.preferences.core.booleanPreferencesKey(name)

    /**
     * Whether the system photo picker can be opened (activity's PickVisualMedia
     * isPhotoPickerAvailable): built into Android 13 and later, else where an app answers
     * MediaStore's pick-images action.
     */
    @JvmStatic
    fun T(context: android.content.Context): Boolean =
        android.os.Build.VERSION.SDK_INT >= 33 ||
            context.packageManager.resolveActivity(android.content.Intent("android.provider.action.PICK_IMAGES"), 0) != null

    /** Tasks.forException: a task that has already failed with [error]. */
    @JvmStatic
    fun Z(error: Exception): cb.t_2 = cb.t_2().also { it.d(error) }

    /**
     * Decompose's childSlot(source, serializer, initialConfiguration, key, handleBackButton,
     * childFactory) in its compiled form with defaults: bit 2 of [mask] takes no initial
     * configuration, bit 4 no back-button handling; the key is the default one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(
        context: com.arkivanov.decompose.ComponentContext,
        source: com.arkivanov.decompose.router.slot.SlotNavigation<*>,
        serializer: kotlinx.serialization.KSerializer<*>?,
        initialConfiguration: (() -> Any?)?,
        handleBackButton: Boolean,
        childFactory: (Any?, Any?) -> Any?,
        mask: Int,
    ): com.arkivanov.decompose.value.Value<com.arkivanov.decompose.router.slot.ChildSlot<Any, Any>> {
        val initial: () -> Any? = if (mask and 4 != 0 || initialConfiguration == null) ({ null }) else initialConfiguration
        return context.childSlot(
            source as com.arkivanov.decompose.router.slot.SlotNavigation<Any>,
            serializer as kotlinx.serialization.KSerializer<Any>?,
            initial,
            "DefaultChildSlot",
            if (mask and 16 != 0) false else handleBackButton,
        ) { configuration: Any, componentContext: com.arkivanov.decompose.ComponentContext -> childFactory(configuration, componentContext) as Any }
    }
}

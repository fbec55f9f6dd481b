/*
 * Maps an integer id to a fixed value, and any unknown id gets a default. The file-level
 * suppression lets it call the internal kotlinx.serialization ObjectSerializer and
 * createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.credentials

import ai.x.navigation.LoginArgs
import ai.x.navigation.StandbyArgs
import androidx.compose.ui.graphics.Color
import app.data.BoundSupplier
import app.highlights.HighlightsFollowupSerializer
import app.input.EmptyInput
import app.media.ImageSizeLimit
import app.session.SerializableRoute
import app.style.DialogSetupParams
import app.style.Dimension
import app.style.EmptyState
import app.style.StyleDefaults
import app.style.Tint
import app.theme.ShapeDefaults
import app.ui6.Defaults
import app.ui6.Motion
import app.ui6.Radius
import app.ui6.SizeTokens
import app.ui6.Timing
import app.ui6.TypographyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Supplies one of several fixed values, selected by [id].
 */
class ValueSupplier(val id: Int) : Function0<Any?> {
    /**
     * Ids 9 and 13 give null, and id 14 throws IllegalStateException. Any id outside 0 to 28,
     * negatives included, gives a new Defaults.
     */
    override fun invoke(): Any? = when (id) {
        0 -> "Failed to add anon account"
        // Each call returns a fresh channel with the default buffered capacity, so callers never
        // share one.
        1 -> Channel<Any?>(Channel.BUFFERED)
        2 -> true
        3 -> EmptyState()
        4 -> Dimension(10)
        5 -> {
            val background = Color.k
            // The tint follows the background at 70% of its alpha, unless the background is unspecified.
            val tint = Tint(
                if (background != Color.Unspecified) {
                    // Example: a background alpha of 0.5 gives a tint alpha of 0.35.
                    background.copy(alpha = background.alpha * 0.7f)
                } else {
                    background
                }
            )
            DialogSetupParams(background, listOf(tint), StyleDefaults.defaultRadius, 0.15f, Tint.Default)
        }
        6 -> Dimension(3)
        7 -> "GROK gRPC call was cancelled"
        8 -> Dispatchers.IO
        9 -> null
        10 -> ShapeDefaults.defaultValue
        11 -> BoundSupplier(HighlightsFollowupSerializer, 1)
        12 -> SerializableRoute.serializer()
        13 -> null
        14 -> throw IllegalStateException("LocalWidgetStrings not provided")
        15 -> LoginArgs.LoginRedirectSource.serializer()
        // Builds the enum serializer directly from the serial name and the entries in declaration
        // order, alongside the generated serializer returned for id 15.
        16 -> createSimpleEnumSerializer(
            "ai.x.navigation.LoginArgs.LoginRedirectSource",
            LoginArgs.LoginRedirectSource.values()
        )
        // Serializer for the StandbyArgs object, with no class annotations.
        17 -> ObjectSerializer(
            "ai.x.navigation.StandbyArgs",
            StandbyArgs,
            emptyArray<Annotation>()
        )
        18 -> EmptyInput()
        19 -> Motion
        20 -> Radius
        21 -> TypographyFactory.create()
        22 -> true
        23 -> 1.0f
        24 -> true
        25 -> ImageSizeLimit(48)
        26 -> false
        27 -> SizeTokens
        28 -> Timing(0L, 3)
        else -> Defaults()
    }
}

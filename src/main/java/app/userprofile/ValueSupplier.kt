/*
 * Returns one value chosen by an integer kind, so a single Function0 class covers many suppliers.
 * Depending on kind, it yields a message string, a kotlinx serializer built by hand from
 * ObjectSerializer or SealedClassSerializer, a new instance of a chart, theme or Android class, or
 * Unit. Some kinds read a static member so that its holder is initialized, then return a constant.
 * The file-level suppressions and opt-in let the internal serializer classes be constructed
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.userprofile

import O3.M0_2
import O3.T_2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.barchart.BarChartDefaults
import app.barchart.BarChartModel
import app.barchart.ItemWrapper
import app.chart.ChartHelper
import app.choices.Choice
import app.layout.InitContent
import app.locals.CompositionLocals
import app.models.TimelineUrl
import app.sharedtransition.ui.SharedTransitionHost
import app.sharedtransition.ui.ThemeColors
import app.text.TextStyle2
import app.ui.common2.UsernameBadgeType
import app.ui.util.ComposeUtils
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Shared supplier whose returned value is selected by [kind].
 */
@OptIn(InternalSerializationApi::class)
internal class ValueSupplier(private val kind: Int) : Function0<Any?> {
    /**
     * Nothing is cached: each call evaluates its branch again. Constructor kinds give a new object
     * per call, and serializer kinds build a new serializer.
     */
    public override fun invoke(): Any? = when (kind) {
        // Same text that DefaultGrokUserProfileComponent passes to Logger2.error.
        0 -> "Error saving user profile"
        1 -> ObjectSerializer("ai.x.grom.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked", GrokUserProfileComponent.Event.SaveClicked, arrayOf())
        // Subclasses and their serializers pair by position: AnonUserProfile goes with its
        // ObjectSerializer, and LoggedInUserProfileData with its generated serializer. The final
        // empty array means no class annotations. The serial names given here tag encoded data, so
        // they must match names already present in stored values.
        2 -> SealedClassSerializer(
            "ai.x.subsystem.grok.userprofile.UserProfileData",
            UserProfileData::class,
            arrayOf(UserProfileData.AnonUserProfile::class, LoggedInUserProfileData::class),
            arrayOf(
                ObjectSerializer("ai.x.subsystem.grok.userprofile.UserProfileData.AnonUserProfile", UserProfileData.AnonUserProfile, arrayOf()),
                LoggedInUserProfileData.serializer(),
            ),
            arrayOf(),
        )
        5 -> Unit
        6 -> {
            // Read only so that its holder gets initialized.
            T_2.a
            // The returned true does not depend on the value read above.
            true
        }
        9 -> ItemWrapper.Default
        3 -> Unit
        4 -> Unit
        7 -> {
            // Read only so that its holder gets initialized.
            BarChartDefaults.formatter
            0
        }
        12 -> SharedTransitionHost()
        8 -> TextStyle2.Default
        10 -> BarChartModel()
        11 -> ChartHelper()
        13 -> ThemeColors()
        14 -> Bundle()
        15 -> {
            // Read only so that its holder gets initialized.
            CompositionLocals.local
            false
        }
        16 -> "Unexpected: No video selected when delete video is clicked"
        17 -> "Unexpected: No container available when share is clicked"
        18 -> "Unexpected: No container available when feedback is submitted"
        19 -> "Unexpected: No container available when video prompt is sent"
        // Each call creates a new Handler that posts to the main thread's Looper.
        20 -> Handler(Looper.getMainLooper())
        21 -> Unit
        22 -> Unit
        23 -> ComposeUtils.listOfElements(Choice.First, Choice.Second, Choice.Third, Choice.Fourth, Choice.Fifth, Choice.Sixth, Choice.Seventh)
        24 -> InitContent.getMediaCarouselContentOrientation(M0_2.Vertical, 1)
        25 -> TimelineUrl.serializer()
        26 -> ObjectSerializer("com.x.ui.common.UsernameBadgeType.BusinessVerified", UsernameBadgeType.BusinessVerified, arrayOf())
        27 -> ObjectSerializer("com.x.ui.common.UsernameBadgeType.GovernmentVerified", UsernameBadgeType.GovernmentVerified, arrayOf())
        28 -> ObjectSerializer("com.x.ui.common.UsernameBadgeType.IdentityVerified", UsernameBadgeType.IdentityVerified, arrayOf())
        else -> ObjectSerializer("com.x.ui.common.UsernameBadgeType.Protected", UsernameBadgeType.Protected, arrayOf())
    }
}

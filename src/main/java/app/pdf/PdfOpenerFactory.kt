/*
 * Builds a new object on each get call, and kind picks which one: 0 makes a PdfOpener, 1 a
 * FeatureGate, 2 a ChatAttachmentLoader, and any other value a MediaSourceHolder. The scope
 * holder's value and the two providers are cast to the types that each branch's constructor needs.
 * What they must supply therefore depends on kind.
 */
package app.pdf

import android.content.Context
import app.core2.CredentialStore
import app.download.MediaDownloader
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.realtime.data.ChatAttachmentLoader
import app.voice.repo.VoicePrefsRepository
import provider.DependencyProvider
import http.ApiClient
import di.CoroutineScopeHolder
import di.Factory
import di.Lazies
import scope.CoroutineScope
import media.MediaSourceHolder

/**
 * Builds one of several dependencies; [kind] selects which one.
 */
class PdfOpenerFactory(
    private val context: CoroutineScopeHolder,
    private val firstDependency: DependencyProvider,
    private val secondDependency: DependencyProvider,
    action: Int
) : Factory {

    private val kind = action

    /**
     * Fixes kind to 2 and swaps its first two arguments into the primary order, so provider
     * becomes firstDependency and must yield a FeedbackReporter.
     */
    constructor(
        provider: DependencyProvider,
        provider1: CoroutineScopeHolder,
        provider2: DependencyProvider
    ) : this(provider1, provider, provider2, 2)

    /**
     * A holder or provider of the wrong type for the chosen kind fails here with a
     * ClassCastException, not at construction.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val firstVal = context.value as Context
            val secondVal = firstDependency.get() as MediaDownloader
            val thirdVal = secondDependency.get() as FeedbackReporter
            PdfOpener(firstVal, secondVal, thirdVal)
        }
        1 -> {
            val firstVal = context.value as Context
            val secondVal = firstDependency.get() as CredentialStore
            val thirdVal = secondDependency.get() as FeatureConfigRepository
            FeatureGate(firstVal, secondVal, thirdVal)
        }
        2 -> {
            val firstVal = firstDependency.get() as FeedbackReporter
            val secondVal = context.value as CoroutineScope
            val thirdVal = secondDependency.get() as VoicePrefsRepository
            ChatAttachmentLoader(firstVal, secondVal, thirdVal)
        }
        else -> {
            val firstVal = context.value as Context
            val secondVal = firstDependency.get() as ApiClient
            // Only here is the second provider not resolved at once with get; it is passed through
            // Lazies.lazy instead.
            val lazyVal = Lazies.lazy(secondDependency)
            MediaSourceHolder(firstVal, secondVal, lazyVal)
        }
    }
}

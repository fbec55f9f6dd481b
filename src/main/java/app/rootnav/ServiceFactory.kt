/*
 * Builds one of eight objects on demand. Each public constructor stores six dependencies in shared
 * slots along with a fixed variant code. get() switches on that code, casts the slots back and
 * calls the matching constructor. The slots are untyped, so each constructor must put every
 * argument where its get() branch expects it; a mismatch still compiles but fails with
 * ClassCastException only when get() runs. Every call to get() builds a new instance, and nothing
 * here caches the result.
 */
package app.rootnav

import ai.x.grom.main.GrokActivity
import android.content.Context
import app.upload.ApiConfig
import app.attachment.InputController
import auth.AuthInitUseCase
import app.camera.CameraPermissionController
import app.capture.CameraController
import app.capture.FrameProcessor
import app.chat4.ChatResponseHandler
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.context.MainCoroutineContext
import app.credentials.AccountManager
import app.core2.CredentialStore
import app.image.ImageLoader
import app.imaging.ImageLoaderProvider
import app.inject.ProcessorProvider
import app.media.MediaDataStore
import app.network.NetworkDataSource
import app.network.NetworkSettings
import app.overlay.FrameProcessorFactory
import app.query.ImageResponseProcessor
import app.query.QueryMetaDataHandler
import app.repository.Repository
import app.repository.RepositoryController
import app.sync.LocalToServerContainerTracker
import app.media.like.SyncManager
import app.tutorial.TutorialConfig
import app.tutorial.TutorialDataStore
import app.tutorial.TutorialManager
import app.ui.UiController
import app.util.Toolkit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Only the public constructors below reach this private one, so variant is always one of 0 to 7.
 * The slot that holds a given kind of dependency differs from variant to variant.
 */
class ServiceFactory private constructor(
    @JvmField val mainProvider: nf.c_2,
    @JvmField val firstProvider: gg.a_2,
    @JvmField val secondProvider: gg.a_2,
    @JvmField val thirdProvider: gg.a_2,
    @JvmField val fourthProvider: gg.a_2,
    @JvmField val fifthProvider: gg.a_2,
    @JvmField val variant: Int
) : nf.c_2 {

    /**
     * For variant 4 the scope moves to mainProvider and the compute context to thirdProvider,
     * which is where the SyncManager branch reads them.
     */
    constructor(
        computeContext: MainCoroutineContext,
        networkDataSource: gg.a_2,
        mediaDataStore: gg.a_2,
        localToServerContainerTracker: gg.a_2,
        coroutineScope: nf.b_2,
        networkSettings: nf.b_2
    ) : this(coroutineScope, networkDataSource, mediaDataStore, computeContext, localToServerContainerTracker, networkSettings, 4)

    constructor(
        queryMetaDataHandler: gg.a_2,
        imageResponseProcessor: ProcessorProvider,
        fileUploadRepository: gg.a_2,
        grokAnalytics: gg.a_2,
        featureConfigRepository: gg.a_2,
        context: nf.b_2
    ) : this(context, queryMetaDataHandler, imageResponseProcessor, fileUploadRepository, grokAnalytics, featureConfigRepository, 7)

    constructor(
        featureConfigRepository: gg.a_2,
        credentialsRepository: gg.a_2,
        tutorialDataStore: gg.a_2,
        tutorialConfig: nf.c_2,
        analytics: gg.a_2,
        computationContext: MainCoroutineContext
    ) : this(computationContext, tutorialConfig, featureConfigRepository, credentialsRepository, tutorialDataStore, analytics, 3)

    constructor(
        cameraPermissionController: gg.a_2,
        frameProcessorFactory: nf.b_2,
        frameProcessor: ProcessorProvider,
        scope: nf.b_2,
        mainContext: MainCoroutineContext,
        appContext: nf.b_2
    ) : this(frameProcessorFactory, cameraPermissionController, frameProcessor, scope, mainContext, appContext, 6)

    /**
     * Worked example of the reordering: for variant 2 the context goes to mainProvider,
     * uiController to firstProvider and repo to secondProvider. So branch 2 reads the Repository
     * from secondProvider even though repo is the first parameter.
     */
    constructor(
        repo: gg.a_2,
        uiController: nf.c_2,
        grokAnalytics: gg.a_2,
        credentialsRepository: gg.a_2,
        featureConfigRepository: gg.a_2,
        mainImmediateContext: MainCoroutineContext
    ) : this(mainImmediateContext, uiController, repo, grokAnalytics, credentialsRepository, featureConfigRepository, 2)

    constructor(
        context: nf.b_2,
        imageLoader: ImageLoaderProvider,
        fileUploadRepository: gg.a_2,
        grokAnalytics: gg.a_2,
        featureConfigRepository: gg.a_2,
        scope: nf.b_2
    ) : this(context, imageLoader, fileUploadRepository, grokAnalytics, featureConfigRepository, scope, 1)

    constructor(
        appContext: nf.b_2,
        credentialsRepository: gg.a_2,
        grokAnalytics: gg.a_2,
        accountManager: nf.c_2,
        mainDispatcher: MainCoroutineContext,
        ioDispatcher: MainCoroutineContext
    ) : this(appContext, accountManager, credentialsRepository, grokAnalytics, mainDispatcher, ioDispatcher, 5)

    /**
     * Variant 0 puts rootController in mainProvider and moves the other five arguments, in their
     * given order, into the five remaining slots.
     */
    constructor(
        firstLazy: nf.c_2,
        secondLazy: nf.c_2,
        credentialsRepository: nf.c_2,
        thirdLazy: nf.c_2,
        rootController: nf.b_2,
        fourthLazy: nf.c_2
    ) : this(rootController, firstLazy, secondLazy, credentialsRepository, thirdLazy, fourthLazy, 0)

    /**
     * Each branch casts the slots back to the types its variant stored. These casts are checked
     * here, not at construction, so a wrongly wired constructor is found only on the first get().
     */
    public override fun get(): Any = when (variant) {
        0 -> {
            // Four slots pass through nf.a_2.b. The credentials slot is instead resolved at once
            // with get() and passed on as a CredentialStore.
            val first = nf.a_2.b(firstProvider as nf.c_2)
            val second = nf.a_2.b(secondProvider as nf.c_2)
            val credentials = (thirdProvider as nf.c_2).get() as CredentialStore
            val third = nf.a_2.b(fourthProvider as nf.c_2)
            // mainProvider is read through its a field rather than get(), so for this variant the
            // slot must be an nf.b_2 whose stored value is a RootController.
            val rootController = (mainProvider as nf.b_2).a as RootController
            val fourth = nf.a_2.b(fifthProvider as nf.c_2)

            GrokActivity(first, second, credentials, third, rootController, fourth)
        }

        1 -> {
            val context = (mainProvider as nf.b_2).a as Context
            val imageLoader = firstProvider.get() as ImageLoader
            val fileUploadRepository = secondProvider.get() as ApiConfig
            val analytics = thirdProvider.get() as FeedbackReporter
            val featureConfigRepository = fourthProvider.get() as FeatureConfigRepository
            // The dispatcher comes from the shared MainCoroutineContext.dispatcherProvider, not
            // from any slot, so no constructor argument can change it; the camera branch reads it
            // the same way.
            val dispatcher = MainCoroutineContext.dispatcherProvider.get() as CoroutineDispatcher
            val scope = (fifthProvider as nf.b_2).a as CoroutineScope

            InputController(
                context, imageLoader, fileUploadRepository, analytics, featureConfigRepository,
                dispatcher, scope
            )
        }

        2 -> {
            val repository = secondProvider.get() as Repository
            val uiController = firstProvider.get() as UiController
            val analytics = thirdProvider.get() as FeedbackReporter
            val credentials = fourthProvider.get() as CredentialStore
            val featureConfigRepository = fifthProvider.get() as FeatureConfigRepository
            // Here mainProvider is cast to MainCoroutineContext, and its get() supplies the
            // coroutine context that is passed last to RepositoryController.
            val context = (mainProvider as MainCoroutineContext).get()

            RepositoryController(
                repository, uiController, analytics, credentials, featureConfigRepository, context
            )
        }

        3 -> {
            val featureConfigRepository = secondProvider.get() as FeatureConfigRepository
            val credentials = thirdProvider.get() as CredentialStore
            val tutorialDataStore = fourthProvider.get() as TutorialDataStore
            val tutorialConfig = firstProvider.get() as TutorialConfig
            // A new Toolkit is created on every get() call and is not shared between the instances
            // it builds; the auth branch does the same.
            val toolkit = Toolkit()
            val analytics = fifthProvider.get() as FeedbackReporter
            val context = (mainProvider as MainCoroutineContext).get()

            TutorialManager(
                featureConfigRepository, credentials, tutorialDataStore, tutorialConfig, toolkit,
                analytics, context
            )
        }

        4 -> {
            val scope = (mainProvider as nf.b_2).a as CoroutineScope
            val networkDataSource = firstProvider.get() as NetworkDataSource
            val mediaDataStore = secondProvider.get() as MediaDataStore
            val context = (thirdProvider as MainCoroutineContext).get()
            val tracker = fourthProvider.get() as LocalToServerContainerTracker
            val networkSettings = (fifthProvider as nf.b_2).a as NetworkSettings

            SyncManager(scope, networkDataSource, mediaDataStore, context, tracker, networkSettings)
        }

        5 -> {
            val context = (mainProvider as nf.b_2).a as Context
            val credentials = secondProvider.get() as CredentialStore
            val analytics = thirdProvider.get() as FeedbackReporter
            val accountManager = firstProvider.get() as AccountManager
            // The main and io contexts come from the fourth and fifth slots, so the order of
            // mainDispatcher and ioDispatcher in the variant 5 constructor decides which is which.
            val mainContext = (fourthProvider as MainCoroutineContext).get()
            val ioContext = (fifthProvider as MainCoroutineContext).get()
            val toolkit = Toolkit()

            AuthInitUseCase(
                context, credentials, analytics, accountManager, mainContext, ioContext, toolkit
            )
        }

        6 -> {
            val cameraPermissionController = firstProvider.get() as CameraPermissionController
            val frameProcessorFactory = (mainProvider as nf.b_2).a as FrameProcessorFactory
            val frameProcessor = secondProvider.get() as FrameProcessor
            val scope = (thirdProvider as nf.b_2).a as CoroutineScope
            val dispatcher = MainCoroutineContext.dispatcherProvider.get() as CoroutineDispatcher
            val mainContext = (fourthProvider as MainCoroutineContext).get()
            val appContext = (fifthProvider as nf.b_2).a as Context

            CameraController(
                cameraPermissionController, frameProcessorFactory, frameProcessor, scope, dispatcher,
                mainContext, appContext
            )
        }

        else -> {
            val queryMetaDataHandler = firstProvider.get() as QueryMetaDataHandler
            val imageResponseProcessor = secondProvider.get() as ImageResponseProcessor
            val fileUploadRepository = thirdProvider.get() as ApiConfig
            val analytics = fourthProvider.get() as FeedbackReporter
            val featureConfigRepository = fifthProvider.get() as FeatureConfigRepository
            val context = (mainProvider as nf.b_2).a as Context

            ChatResponseHandler(
                queryMetaDataHandler, imageResponseProcessor, fileUploadRepository, analytics,
                featureConfigRepository, context
            )
        }
    }
}

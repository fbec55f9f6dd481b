/*
 * Builds the object graph behind one activity's screens, all at construction, from services held
 * by appComponent and dataComponent plus the three activity-bound constructor arguments. Kotlin
 * runs property initializers from top to bottom, so each property may use only those declared
 * above it, and any reordering has to keep that. Shared pieces such as coroutineScope,
 * mediaActionHandler, the config provider, shareChooser and taskOverlayComponentFactory are
 * created once and handed to several factories. Leaf factories are nested into child helpers,
 * those helpers are gathered in childFactory and passed to rootComponentFactory, and
 * satisfactionEntries and mediaSourceProvider are built separately at the end.
 */
package app.core

import adapters.AdaptedComponentFactory
import adapters.FactoryAdapter
import args.ArgPair
import backdrop.ChatBackdropComponentFactoryImpl
import backdrop.ComponentSextet
import banners.ErrorBannerComponentFactoryImpl
import banners.NoticeBannerComponentFactoryImpl
import chat.ChatComponentFactoryImpl
import children.ArgOctet
import com.google.firebase.messaging.s_2
import content.ContentComponentFactoryImpl
import conversation.ConversationComponentFactoryImpl
import app.chat2.ConversationDependencies
import customization.ArgSextet
import customization.CustomizationComponentFactoryImpl
import app.customize.CustomizationDependencies
import customization.CustomizationPanelFactoryImpl
import datacontrols.DataControlsSettingsComponentFactoryImpl
import debugsettings.DebugSettingsComponentFactoryImpl
import drawer.HistoryAndSettingsComponentFactoryImpl
import feed.TripleArgProvider
import feedmedia.FeedMediaStoreProvider
import files.FilesComponentFactoryImpl
import grok.GrokComponentFactoryImpl
import history.ArgTriple
import history.HistoryContentFactoryImpl
import history.HistoryListFactoryImpl
import history.IndexedArgTriple
import historyscreen.HistoryComponentFactoryImpl
import home.HomeComponentFactoryImpl
import home.HomeDependencies
import homehistory.HomeAndHistoryComponentFactoryImpl
import imagine.ImageFeedComponentFactoryImpl
import imagine.ImageFeedDependencies
import imagine.MediaLibraryComponentFactoryImpl
import imagine.MediaViewerComponentFactoryImpl
import imagine.MediaViewerDependencies
import imagineconfig.ImagineConfigProvider
import info.InfoComponentFactoryImpl
import licenses.LicensesComponentFactoryImpl
import login.LoginComponentFactoryImpl
import maturesettings.MatureSettingsComponentFactoryImpl
import media.IndexedTripleProvider
import media.ServiceProvider
import medialibrary.MediaLibraryDependencies
import mediapager.MediaPagerComponentFactoryImpl
import memories.MemoriesSettingsComponentFactoryImpl
import app.permissions.ActivityPermissionLauncher
import app.permissions.PermissionRequester
import profile.UserProfileComponentFactoryImpl
import providers.CaseProvider
import providers.IndexedProvider
import providers.MainComponentFactoryImpl
import app.content.NavigationStore
import providers.PairIndexedProvider
import publicfeed.FeedDataDependencies
import publicfeed.PublicFeedDataSourceFactoryImpl
import recentlydeleted.PairArgProvider
import recentlydeleted.RecentlyDeletedComponentFactoryImpl
import root.RootDependencies
import rootsettings.RootSettingsComponentFactoryImpl
import rootsettings.RootSettingsDependencies
import rootui.RootComponentFactoryImpl
import satisfaction.SatisfactionPromptProvider
import scope.ContextScopeProvider
import search.ArgQuartet
import search.ProviderFactory
import search.SearchSuggestionsComponentFactoryImpl
import settings.DependencySet
import settings.SettingsComponentFactoryImpl
import sets.IndexedSetProvider
import share.ShareComponentFactoryImpl
import sharedlinks.SharedLinksComponentFactoryImpl
import standby.Base64Codec
import standby.StandbyComponentFactoryImpl
import supergrok.SuperGrokComponentFactoryImpl
import tasklist.TaskListComponentFactoryImpl
import taskoverlay.TaskOverlayComponentFactoryImpl
import tasks.TasksComponentFactoryImpl
import taskspanel.TasksPanelComponentFactoryImpl
import voice.VoiceComponentFactoryImpl
import java.util.Collections

class FeedComponent(
    val appComponent: AppComponent,
    val dataComponent: AppComponent2,
    base64Codec: Base64Codec,
    activityLauncher: ActivityPermissionLauncher,
    permissionRequester: PermissionRequester
) {
    /**
     * The launcher is wrapped once and then shared: shareChooser, the satisfaction prompt provider
     * and that provider's inner CaseProvider all take this activityOwner rather than the raw
     * activityLauncher.
     */
    val activityOwner = nf.b_2.a(activityLauncher)
    /**
     * shareChooser has three consumers: the downloader-aware chooser on the next line, the share
     * factory inside homeComponentFactory and the files factory inside homeAndHistoryChildHelper.
     */
    val shareChooser = nf.a_2.c(CaseProvider(activityOwner, 18, false))
    /**
     * Combines dataComponent.downloader with shareChooser. This combined chooser, not the plain
     * one, goes to the media pager's RequestBuilder and to mediaActionHandler.
     */
    val grokShareChooser = nf.a_2.c(
        ProviderFactory(dataComponent.downloader, shareChooser, 1)
    )
    val permissionRequester = nf.b_2.a(permissionRequester)
    /**
     * Media pager child helper and first slot of childFactory. The leaf factory is wrapped, passed
     * through FactoryAdapter and AdaptedComponentFactory, wrapped again, and then handed to
     * CaseProvider with 12 and false.
     */
    val mediaPagerChildHelper = nf.a_2.c(
        CaseProvider(
            nf.b_2.a(
                AdaptedComponentFactory(
                    FactoryAdapter(
                        nf.b_2.a(
                            MediaPagerComponentFactoryImpl(
                                RequestBuilder(0).apply {
                                    first = dataComponent.downloader
                                    second = appComponent.grokAnalytics
                                    third = appComponent.mainContext
                                    fourth = grokShareChooser
                                    // Inside apply the receiver is the RequestBuilder, so first to
                                    // fifth are its slots. The qualifier is needed to reach the
                                    // wrapped requester property instead of the constructor
                                    // parameter.
                                    fifth = this@FeedComponent.permissionRequester
                                }
                            )
                        )
                    )
                )
            ),
            12,
            false
        )
    )

    /**
     * Pairs the public feed data source factory with dataComponent.coroutineScope and
     * computeContext. The one instance is read both by imageFeedController and directly by
     * ImageFeedDependencies, so the controller and the image feed factory see the same repository.
     */
    val publicFeedRepository = TripleArgProvider(
        nf.b_2.a(
            PublicFeedDataSourceFactoryImpl(
                FeedDataDependencies(
                    dataComponent.networkDataSource,
                    dataComponent.mediaDataStore,
                    1
                )
            )
        ),
        dataComponent.coroutineScope,
        appComponent.computeContext
    )

    /**
     * A scope built here from mainContext, separate from dataComponent.coroutineScope. It goes to
     * FeedMediaStoreProvider, to mediaActionHandler (twice, directly and through its
     * IndexedTripleProvider), to ImageFeedDependencies, to MediaViewerDependencies and to the
     * satisfaction prompt, so all of them share this one scope.
     */
    val coroutineScope = nf.a_2.c(ContextScopeProvider(appComponent.mainContext, 2))

    /**
     * Gathers eight feed inputs in an ArgOctet and passes mainContext as PairArgProvider's second
     * argument. The eighth input is a media store provider built inline from coroutineScope,
     * computeContext and mediaDataStore, so no other property holds a reference to it.
     */
    val imageFeedController = PairArgProvider(
        ArgOctet(
            publicFeedRepository,
            dataComponent.sharedSocketManager,
            dataComponent.imageCacheService,
            appComponent.grokAnalytics,
            appComponent.computeContext,
            dataComponent.networkController,
            dataComponent.mediaDataStore,
            nf.a_2.c(
                FeedMediaStoreProvider(
                    coroutineScope,
                    appComponent.computeContext,
                    dataComponent.mediaDataStore
                )
            )
        ),
        appComponent.mainContext
    )

    /**
     * One config provider, built from featureConfigRepository and intPreferenceDataStore with 0 as
     * its third argument. It is shared by the image feed factory, mediaLibraryChildHelper and the
     * media viewer helper in childFactory.
     */
    val imagineConfigController = ImagineConfigProvider(
        appComponent.featureConfigRepository,
        dataComponent.intPreferenceDataStore,
        0
    )

    /**
     * Gathers the download, sharing, video generation, like, playback and age-gating services with
     * logging, analytics, coroutineScope and context. The single instance is passed to the image
     * feed, media library and media viewer factories. The inline IndexedTripleProvider combines
     * ageGatingRepository, permissionChecker and coroutineScope with 0.
     */
    val mediaActionHandler = ServiceProvider(
        dataComponent.downloader,
        dataComponent.generatedVideoDownloader,
        grokShareChooser,
        dataComponent.videoGenerationRepository,
        dataComponent.likeRepository,
        dataComponent.playbackController,
        dataComponent.networkDataSource,
        dataComponent.mediaDataStore,
        IndexedTripleProvider(
            dataComponent.ageGatingRepository,
            appComponent.permissionChecker,
            coroutineScope,
            0
        ),
        dataComponent.ageGatingRepository,
        dataComponent.loggingHelper,
        appComponent.grokAnalytics,
        coroutineScope,
        appComponent.context
    )

    /**
     * Referenced twice, by imageFeedChildHelper and by homeComponentFactory, so both paths build
     * from one factory instance. Its last argument is this class's coroutineScope, while
     * dataComponent.coroutineScope goes only to the inline local photos TripleArgProvider. The as
     * cast on localPhotosPager throws ClassCastException while FeedComponent is being constructed
     * if the value is not of that type.
     */
    val imageFeedComponentV2Factory = nf.b_2.a(
        ImageFeedComponentFactoryImpl(
            ImageFeedDependencies(
                dataComponent.imageGenWebSocketConnectionRegistry,
                imageFeedController,
                appComponent.grokAnalytics,
                imagineConfigController,
                dataComponent.videoGenerationRepository,
                mediaActionHandler,
                dataComponent.mediaDataStore,
                dataComponent.imageUploadRepository,
                dataComponent.likeRepository,
                dataComponent.inProgressMediaRepository,
                TripleArgProvider(
                    dataComponent.coroutineScope,
                    dataComponent.localPhotosPager as gg.a_2,
                    CaseProvider(appComponent.context, 19)
                ),
                dataComponent.localPhotosPermissionHelper,
                dataComponent.templatesRepository,
                publicFeedRepository,
                dataComponent.loggingHelper,
                dataComponent.tutorialSystemController,
                dataComponent.booleanPreferenceDataStore,
                appComponent.credentialsRepository,
                coroutineScope
            )
        )
    )

    /**
     * Image feed child helper and second slot of childFactory, given 10 and false in the same
     * three-argument CaseProvider form the other child helpers use.
     */
    val imageFeedChildHelper = nf.a_2.c(CaseProvider(imageFeedComponentV2Factory, 10, false))

    /**
     * Nine-slot holder used only by the factory in the next property. DependencySet is reused for
     * chatComponentFactory and settingsComponentFactory with different kinds of values in the same
     * slots, so the consumer, not DependencySet, fixes what each slot means.
     */
    val delegateFactory = DependencySet().apply {
        first = appComponent.context
        second = appComponent.mainContext
        third = appComponent.ioContext
        fourth = dataComponent.grpcService
        fifth = dataComponent.authService
        sixth = appComponent.credentialsRepository
        seventh = appComponent.grokAnalytics
        eighth = dataComponent.authInitialisationUseCase
        ninth = appComponent.featureConfigRepository
    }

    /**
     * Child helper built from delegateFactory with 14, third slot of childFactory.
     */
    val superGrokChildHelper = nf.a_2.c(
        CaseProvider(nf.b_2.a(SuperGrokComponentFactoryImpl(delegateFactory)), 14, false)
    )

    /**
     * StandbyComponentFactoryImpl takes no dependencies. Its helper, built with 13, is the fourth
     * slot of childFactory.
     */
    val standbyChildHelper = nf.a_2.c(
        CaseProvider(nf.b_2.a(StandbyComponentFactoryImpl()), 13, false)
    )

    /**
     * Media library child helper, built with 11, fifth slot of childFactory. It shares
     * mediaActionHandler and the config provider with the image feed and the media viewer.
     */
    val mediaLibraryChildHelper = nf.a_2.c(
        CaseProvider(
            nf.b_2.a(
                MediaLibraryComponentFactoryImpl(
                    MediaLibraryDependencies(
                        dataComponent.likeRepository,
                        dataComponent.mediaDataStore,
                        dataComponent.videoGenerationRepository,
                        mediaActionHandler,
                        imagineConfigController,
                        appComponent.grokAnalytics,
                        dataComponent.loggingHelper
                    )
                )
            ),
            11,
            false
        )
    )

    /**
     * Built from mainContext, typeahead data, feature config and analytics. Its only consumer is
     * the chat backdrop factory below.
     */
    val searchSuggestionsComponentFactory = nf.b_2.a(
        SearchSuggestionsComponentFactoryImpl(
            ArgQuartet(
                appComponent.mainContext,
                dataComponent.typeaheadRepository,
                appComponent.featureConfigRepository,
                appComponent.grokAnalytics
            )
        )
    )

    /**
     * Combines auth, credentials, feature config, the search suggestions factory and an inline
     * content factory whose IndexedArgTriple ends in 4. conversationComponentFactory is its only
     * user.
     */
    val chatBackdropComponentFactory = nf.b_2.a(
        ChatBackdropComponentFactoryImpl(
            ComponentSextet(
                appComponent.mainContext,
                dataComponent.authService,
                appComponent.credentialsRepository,
                appComponent.featureConfigRepository,
                searchSuggestionsComponentFactory,
                nf.b_2.a(
                    ContentComponentFactoryImpl(
                        IndexedArgTriple(
                            dataComponent.contentRepository,
                            appComponent.grokAnalytics,
                            appComponent.mainContext,
                            4
                        )
                    )
                )
            )
        )
    )

    /**
     * Info factory over tasksRepository, used only inside taskOverlayComponentFactory.
     * CustomizationDependencies is called here with 4, and elsewhere with 0 to 3 or with two
     * arguments, each time holding a different source.
     */
    val infoComponentFactory = nf.b_2.a(
        InfoComponentFactoryImpl(
            CustomizationDependencies(dataComponent.tasksRepository, appComponent.mainContext, 4)
        )
    )

    /**
     * Pairs the info factory with a tasks factory. Here this is FeedComponent, so
     * this.permissionRequester gives the wrapped requester. The same overlay instance goes to
     * chatComponentFactory and to the task list inside historyAndSettingsComponentFactory.
     */
    val taskOverlayComponentFactory = nf.b_2.a(
        TaskOverlayComponentFactoryImpl(
            ArgPair(
                infoComponentFactory,
                nf.b_2.a(
                    TasksComponentFactoryImpl(
                        ArgTriple(
                            dataComponent.tasksRepository,
                            this.permissionRequester,
                            appComponent.mainContext
                        )
                    )
                )
            )
        )
    )

    /**
     * Chat factory, consumed only by conversationComponentFactory.
     */
    val chatComponentFactory = nf.b_2.a(
        ChatComponentFactoryImpl(
            DependencySet().apply {
                // Slots are assigned out of numeric order, and all nine are set. Here first holds
                // context, second the task overlay factory and third the wrapped requester,
                // whereas in delegateFactory second and third hold contexts.
                fourth = dataComponent.chatController
                fifth = appComponent.grokAnalytics
                sixth = appComponent.featureConfigRepository
                first = appComponent.context
                seventh = appComponent.mainContext
                second = taskOverlayComponentFactory
                eighth = dataComponent.pdfOpener
                ninth = dataComponent.downloader
                third = this@FeedComponent.permissionRequester
            }
        )
    )

    val voiceComponentFactory = nf.b_2.a(
        VoiceComponentFactoryImpl(
            s_2().apply {
                // Sets four fields on the s_2 instance before it is handed to the voice factory. Z
                // takes the wrapped requester through the this@FeedComponent qualifier.
                x = dataComponent.voiceController
                Y = dataComponent.ageGatingRepository
                Z = this@FeedComponent.permissionRequester
                E0 = appComponent.mainContext
            }
        )
    )

    /**
     * Not wrapped on its own. It is passed only into the factory built inline inside
     * conversationComponentFactory. ArgQuartet takes a fifth argument, 1, here, while the search
     * suggestions use its four-argument form.
     */
    val grokDelegateFactory = ArgQuartet(
        dataComponent.grokRepository,
        appComponent.credentialsRepository,
        appComponent.featureConfigRepository,
        appComponent.mainContext,
        1
    )

    /**
     * Takes the chat backdrop, chat and voice factories built above, plus a factory made inline
     * from the ArgQuartet above, together with the controllers and event sources.
     * homeComponentFactory is its only consumer.
     */
    val conversationComponentFactory = nf.b_2.a(
        ConversationComponentFactoryImpl(
            ConversationDependencies(
                dataComponent.modelSelectorController,
                dataComponent.ageGatingRepository,
                dataComponent.chatController,
                dataComponent.inputController,
                chatBackdropComponentFactory,
                chatComponentFactory,
                appComponent.featureConfigRepository,
                appComponent.grokAnalytics,
                appComponent.credentialsRepository,
                dataComponent.historyEvents,
                dataComponent.cameraPermissionControllerProvider,
                dataComponent.grokCustomizationStateHolder,
                appComponent.mainContext,
                appComponent.context,
                voiceComponentFactory,
                nf.b_2.a(GrokComponentFactoryImpl(grokDelegateFactory)),
                dataComponent.tutorialSystemController,
                dataComponent.grokVoiceConversationEvents
            )
        )
    )

    /**
     * Joins the conversation factory and the shared image feed factory with an inline share
     * factory that receives the plain shareChooser. homeAndHistoryChildHelper is its only
     * consumer.
     */
    val homeComponentFactory = nf.b_2.a(
        HomeComponentFactoryImpl(
            HomeDependencies(
                conversationComponentFactory,
                imageFeedComponentV2Factory,
                nf.b_2.a(
                    ShareComponentFactoryImpl(
                        ArgQuartet(
                            dataComponent.contentRepository,
                            appComponent.grokAnalytics,
                            shareChooser,
                            appComponent.mainContext,
                            2
                        )
                    )
                ),
                appComponent.mainContext,
                dataComponent.userId,
                dataComponent.downloader
            )
        )
    )

    /**
     * This NavigationStore holds the pinned conversation, conversation and media controller
     * providers together with the wrapped requester. loginComponentFactory uses the same class
     * with auth data instead. Only historyComponentFactory reads this factory.
     */
    val mainComponentFactory = nf.b_2.a(
        MainComponentFactoryImpl(
            NavigationStore(
                dataComponent.pinnedConversationControllerProvider,
                dataComponent.conversationControllerProvider,
                dataComponent.mediaControllerProvider,
                dataComponent.downloader,
                appComponent.activeConversationState,
                appComponent.mainContext,
                dataComponent.tasksFeatures,
                this.permissionRequester
            )
        )
    )

    /**
     * Nests three levels: HistoryListFactoryImpl, built from history data and the date formatter,
     * sits inside HistoryContentFactoryImpl, which adds activeConversationState and sits beside
     * mainComponentFactory in the ComponentSextet.
     */
    val historyComponentFactory = nf.b_2.a(
        HistoryComponentFactoryImpl(
            ComponentSextet(
                appComponent.mainContext,
                mainComponentFactory,
                nf.b_2.a(
                    HistoryContentFactoryImpl(
                        ArgTriple(
                            nf.b_2.a(
                                HistoryListFactoryImpl(
                                    IndexedArgTriple(
                                        appComponent.mainContext,
                                        dataComponent.historyRepository,
                                        dataComponent.historyDateFormatter,
                                        0
                                    )
                                )
                            ),
                            appComponent.activeConversationState,
                            appComponent.mainContext
                        )
                    )
                ),
                appComponent.credentialsRepository,
                appComponent.grokAnalytics,
                dataComponent.tutorialSystemController
            )
        )
    )

    /**
     * Customization factory with an inline panel factory over customizationRepository.
     * rootSettingsComponentFactory and homeAndHistoryChildHelper both receive this one instance,
     * which is why it has to be declared above both of them.
     */
    val grokCustomizationComponentFactory = nf.b_2.a(
        CustomizationComponentFactoryImpl(
            ArgSextet(
                appComponent.featureConfigRepository,
                dataComponent.customizationRepository,
                dataComponent.grokCustomizationStateHolder,
                appComponent.credentialsRepository,
                nf.b_2.a(
                    CustomizationPanelFactoryImpl(
                        CustomizationDependencies(
                            dataComponent.customizationRepository,
                            appComponent.mainContext,
                            0
                        )
                    )
                ),
                appComponent.mainContext
            )
        )
    )

    /**
     * Root settings factory, built from account, support, profile, settings, environment and
     * preference sources plus the customization factory.
     */
    val rootSettingsComponentFactory = nf.b_2.a(
        RootSettingsComponentFactoryImpl(
            RootSettingsDependencies(
                dataComponent.authService,
                appComponent.grokAnalytics,
                appComponent.grokSupportService,
                appComponent.credentialsRepository,
                dataComponent.userProfileRepository,
                dataComponent.grokSettings,
                appComponent.featureConfigRepository,
                appComponent.grokEnvironment,
                appComponent.mainContext,
                dataComponent.booleanPreferenceDataStore,
                dataComponent.grokMatureContentSettingsRepository,
                grokCustomizationComponentFactory
            )
        )
    )

    /**
     * Data controls factory. Like every settings sub-factory from rootSettingsComponentFactory
     * down to sharedLinksComponentFactory, it is referenced only by settingsComponentFactory.
     */
    val dataControlsSettingsComponentFactory = nf.b_2.a(
        DataControlsSettingsComponentFactoryImpl(
            ArgSextet(
                dataComponent.historyEvents,
                dataComponent.dataControlsRepository,
                appComponent.credentialsRepository,
                appComponent.grokAnalytics,
                appComponent.featureConfigRepository,
                appComponent.mainContext
            )
        )
    )

    val debugSettingsComponentFactory = nf.b_2.a(
        DebugSettingsComponentFactoryImpl(
            IndexedArgTriple(
                appComponent.grokEnvironment,
                appComponent.credentialsRepository,
                appComponent.mainContext,
                2
            )
        )
    )

    /**
     * Needs no dependencies, but goes through nf.b_2.a like the other factories.
     */
    val licensesComponentFactory = nf.b_2.a(LicensesComponentFactoryImpl())

    val matureSettingsComponentFactory = nf.b_2.a(
        MatureSettingsComponentFactoryImpl(
            CustomizationDependencies(
                dataComponent.grokMatureContentSettingsRepository,
                appComponent.mainContext,
                1
            )
        )
    )

    val memoriesSettingsComponentFactory = nf.b_2.a(
        MemoriesSettingsComponentFactoryImpl(
            CustomizationDependencies(dataComponent.memoriesRepository, appComponent.mainContext, 2)
        )
    )

    val recentlyDeletedComponentFactory = nf.b_2.a(
        RecentlyDeletedComponentFactoryImpl(
            ArgPair(dataComponent.recentlyDeletedControllerProvider, appComponent.mainContext)
        )
    )

    /**
     * ArgPair is called here with a third Byte argument of 0, unlike its two-argument uses for the
     * task overlay and recently deleted factories.
     */
    val sharedLinksComponentFactory = nf.b_2.a(
        SharedLinksComponentFactoryImpl(
            ArgPair(dataComponent.sharedLinksController, appComponent.mainContext, 0.toByte())
        )
    )

    /**
     * Slots first to eighth take the sub-factories above in declaration order. ninth takes a user
     * profile factory built inline over userProfileRepository with 3.
     */
    val settingsComponentFactory = nf.b_2.a(
        SettingsComponentFactoryImpl(
            DependencySet().apply {
                first = rootSettingsComponentFactory
                second = dataControlsSettingsComponentFactory
                third = debugSettingsComponentFactory
                fourth = licensesComponentFactory
                fifth = matureSettingsComponentFactory
                sixth = memoriesSettingsComponentFactory
                seventh = recentlyDeletedComponentFactory
                eighth = sharedLinksComponentFactory
                ninth = nf.b_2.a(
                    UserProfileComponentFactoryImpl(
                        CustomizationDependencies(
                            dataComponent.userProfileRepository,
                            appComponent.mainContext,
                            3
                        )
                    )
                )
            }
        )
    )

    /**
     * The apply block sets third, fourth and fifth before first and second, so the task panel
     * factory stored in fifth is built while this RequestBuilder's first two slots are still
     * unassigned. The task list inside the panel reuses taskOverlayComponentFactory.
     */
    val historyAndSettingsComponentFactory = nf.b_2.a(
        HistoryAndSettingsComponentFactoryImpl(
            RequestBuilder(0).apply {
                third = historyComponentFactory
                fourth = settingsComponentFactory
                fifth = nf.b_2.a(
                    TasksPanelComponentFactoryImpl(
                        FactoryAdapter(
                            nf.b_2.a(
                                TaskListComponentFactoryImpl(
                                    ArgTriple(
                                        dataComponent.tasksRepository,
                                        appComponent.mainContext,
                                        taskOverlayComponentFactory
                                    )
                                )
                            )
                        )
                    )
                )
                first = appComponent.credentialsRepository
                second = appComponent.grokAnalytics
            }
        )
    )

    /**
     * Sixth slot of childFactory, built with 9. This HomeDependencies holds the home,
     * history-and-settings, files and customization factories, which differs from the instance
     * inside homeComponentFactory.
     */
    val homeAndHistoryChildHelper = nf.a_2.c(
        CaseProvider(
            nf.b_2.a(
                HomeAndHistoryComponentFactoryImpl(
                    HomeDependencies(
                        homeComponentFactory,
                        historyAndSettingsComponentFactory,
                        nf.b_2.a(
                            FilesComponentFactoryImpl(
                                RequestBuilder(0).apply {
                                    // The files factory gets the plain shareChooser in second and
                                    // pdfOpener in fifth. The slots are set in the order third,
                                    // first, second, fourth, fifth.
                                    third = appComponent.mainContext
                                    first = dataComponent.filesRepository
                                    second = shareChooser
                                    fourth = appComponent.grokAnalytics
                                    fifth = dataComponent.pdfOpener
                                }
                            )
                        ),
                        grokCustomizationComponentFactory,
                        dataComponent.tutorialSystemController,
                        appComponent.mainContext
                    )
                )
            ),
            9,
            false
        )
    )

    /**
     * This NavigationStore carries the auth service, credentials, session cookie storage,
     * analytics, feature config, environment, mainContext and the MFA date formatter.
     */
    val loginComponentFactory = nf.b_2.a(
        LoginComponentFactoryImpl(
            NavigationStore(
                dataComponent.authService,
                appComponent.credentialsRepository,
                dataComponent.sessionCookieStorage,
                appComponent.grokAnalytics,
                appComponent.featureConfigRepository,
                appComponent.grokEnvironment,
                appComponent.mainContext,
                dataComponent.grokMfaDateFormatter
            )
        )
    )

    /**
     * Seventh slot of childFactory, and the only child helper that is not a CaseProvider. It
     * combines the login factory, a wrapped IndexedTripleProvider over credentials, boolean
     * preferences and feature config with 2, and mainContext.
     */
    val loginChildHelper = nf.a_2.c(
        TripleArgProvider(
            loginComponentFactory,
            nf.a_2.c(
                IndexedTripleProvider(
                    appComponent.credentialsRepository,
                    dataComponent.booleanPreferenceDataStore,
                    appComponent.featureConfigRepository,
                    2
                )
            ),
            appComponent.mainContext
        )
    )

    /**
     * Holds the eight child helpers in a fixed positional order, and rootComponentFactory receives
     * the whole ArgOctet, so swapping arguments changes which helper fills which slot. The eighth,
     * the media viewer helper built with 8, is created inline and shares mediaActionHandler, the
     * config provider and coroutineScope with the image feed.
     */
    val childFactory = ArgOctet(
        mediaPagerChildHelper,
        imageFeedChildHelper,
        superGrokChildHelper,
        standbyChildHelper,
        mediaLibraryChildHelper,
        homeAndHistoryChildHelper,
        loginChildHelper,
        nf.a_2.c(
            CaseProvider(
                nf.b_2.a(
                    MediaViewerComponentFactoryImpl(
                        MediaViewerDependencies(
                            dataComponent.mediaDataStore,
                            mediaActionHandler,
                            imagineConfigController,
                            dataComponent.booleanPreferenceDataStore,
                            dataComponent.videoGenerationRepository,
                            dataComponent.imageUploadRepository,
                            dataComponent.imageEditRepository,
                            coroutineScope,
                            appComponent.context,
                            appComponent.grokAnalytics,
                            dataComponent.audioEventHandler,
                            dataComponent.mainVideoMuteStateManager,
                            dataComponent.loggingHelper
                        )
                    )
                ),
                8,
                false
            )
        )
    )

    /**
     * Uses the two-argument form of CustomizationDependencies, with mainContext and
     * featureConfigRepository.
     */
    val errorBannerComponentFactory = nf.b_2.a(
        ErrorBannerComponentFactoryImpl(
            CustomizationDependencies(appComponent.mainContext, appComponent.featureConfigRepository)
        )
    )

    /**
     * Top of the graph. RootComponentFactoryImpl receives childFactory, the error banner factory,
     * an inline notice banner factory (IndexedArgTriple with 3) and root-level services, among
     * them the wrapped requester and deepLinkNavArgConverter. The result is wrapped, adapted by
     * FactoryAdapter and wrapped in ActivityRootFactory.
     */
    val rootComponentFactory = nf.b_2.a(
        ActivityRootFactory(
            FactoryAdapter(
                nf.b_2.a(
                    RootComponentFactoryImpl(
                        RootDependencies(
                            childFactory,
                            errorBannerComponentFactory,
                            nf.b_2.a(
                                NoticeBannerComponentFactoryImpl(
                                    IndexedArgTriple(
                                        appComponent.mainContext,
                                        appComponent.featureConfigRepository,
                                        dataComponent.booleanPreferenceDataStore,
                                        3
                                    )
                                )
                            ),
                            appComponent.credentialsRepository,
                            dataComponent.chatController,
                            dataComponent.fcmRegistrationHandler,
                            dataComponent.tutorialSystemController,
                            dataComponent.startupNotificationPermissionHandler,
                            this.permissionRequester,
                            appComponent.deepLinkNavArgConverter,
                            appComponent.mainContext
                        )
                    )
                )
            )
        )
    )

    /**
     * Combines base64Codec with a wrapped satisfaction prompt provider and 12. The prompt provider
     * shares activityOwner and coroutineScope with the rest of the class and adds its own
     * CaseProvider over activityOwner, in the two-argument form with 17.
     */
    val satisfactionEntry = PairIndexedProvider(
        base64Codec,
        nf.a_2.c(
            SatisfactionPromptProvider(
                activityOwner,
                appComponent.grokAnalytics,
                appComponent.grokSupportService,
                appComponent.featureConfigRepository,
                nf.a_2.c(CaseProvider(activityOwner, 17)),
                dataComponent.satisfactionStore,
                coroutineScope
            )
        ),
        12
    )

    // Set made of the single satisfaction entry and no collection providers
    val satisfactionEntries = run {
        nf.d_2.c
        // A capacity of 1 matches the single entry added two lines below. The empty list is the
        // second argument to nf.d_2, and IndexedSetProvider receives that result together with 1.
        val list = ArrayList<Any?>(1)
        val emptyProviders: List<Any?> = Collections.emptyList()
        list.add(satisfactionEntry)
        nf.a_2.c(IndexedSetProvider(nf.d_2(list, emptyProviders), 1))
    }

    /**
     * Wraps dataComponent.mediaSourceFactory in an IndexedProvider with 21. It is the last
     * property, so every other property is already initialized when this one runs.
     */
    val mediaSourceProvider = nf.a_2.c(IndexedProvider(dataComponent.mediaSourceFactory, 21))
}

/*
 * Runs one-time startup work for a screen component when a lifecycle callback fires, with the
 * variant picking both the component type and the callback. From f, variant 0 launches reset and
 * update settings coroutines on a ScreenComponent. Variant 1 starts an ImageFeedComponent's feed
 * repository, its stream collectors, like sync and the photo editor, then logs the feed opening.
 * Variant 2 logs a single-media opening for a VideoComponent. Any other variant acts in onCreate
 * instead, loading story state for a HighlightsDetailComponent. Variant and target must agree,
 * because each branch casts target to its expected type.
 */
package app.ui.screen;

import com.arkivanov.decompose.ComponentContext;
import analytics.ComposeHelpers;

import I9.b_2;

import app.imagine.feed.ImageFeedComponent;
import app.imagine.feed.VideoComponent;

import app.connection.FeedSession;
import app.connection.FeedStore;
import app.connection.FeedStoreCollector;
import app.connection.FlagsTransform;
import app.connection.SessionFunction;

import app.feed.ConnectionState2;

import app.coroutines.ConstantFunction;

import app.imagefeed.FeedRepository;
import app.imagefeed.ImageFeedCollector;
import app.imagefeed.ImageFeedStartAction;

import app.media.like.SyncLikesLambda;
import app.media.like.SyncManager;

import app.photo.PhotoEditor;
import app.photo.PhotoEditorStartAction;

import app.feedback.AnalyticsEvent;
import app.feedback.FeedbackReporter;

import app.post.HighlightsDetailComponent;
import app.post.LoadStoryStateLambda;

import app.async.Coroutines;
import app.async.FlowLaunch;

import app.flow.HostImpl;
import app.flow.SelectionStore;

import zh.A0_2;
import zh.z_2;

import kotlin.Pair;

import wh.K_2;

public final class ComponentLifecycleObserver implements b_2 {
   /**
    * Selects the branch each callback takes; nothing checks its range, and unmatched values fall
    * to the default branches.
    */
   public final int variant;
   /**
    * Registry passed to e(this) at the start of every branch that does work, in f and in onCreate.
    */
   public final I9.d_2 registry;
   /**
    * Component the work runs on, cast per variant to ScreenComponent, ImageFeedComponent,
    * VideoComponent or HighlightsDetailComponent; a mismatch throws ClassCastException after the
    * registry call has already run.
    */
   public final ComponentContext target;

   public ComponentLifecycleObserver(I9.d_2 registry, ComponentContext target, int variant) {
      this.variant = variant;
      this.registry = registry;
      this.target = target;
   }

   private final void placeholderD() {
   }

   private final void placeholderE() {
   }

   private final void placeholderG() {
   }

   private final void placeholderH() {
   }

   private final void placeholderI() {
   }

   private final void placeholderJ() {
   }

   private final void placeholderK() {
   }

   private final void placeholderL() {
   }

   private final void placeholderM() {
   }

   private final void placeholderN() {
   }

   private final void placeholderO() {
   }

   private final void placeholderP() {
   }

   private final void placeholderQ() {
   }

   private final void placeholderR() {
   }

   private final void placeholderS() {
   }

   private final void placeholderT() {
   }

   private final void placeholderU() {
   }

   private final void placeholderV() {
   }

   private final void placeholderW() {
   }

   private final void placeholderX() {
   }

   /**
    * a, b, c and onDestroy take no action in any variant; only f and onCreate start work.
    */
   @Override
   public final void a() {
      switch (this.variant) {
         case 0:
            break;
         default:
            break;
      }

   }

   @Override
   public final void b() {
      switch (this.variant) {
         case 0:
            break;
         default:
            break;
      }

   }

   @Override
   public final void c() {
      switch (this.variant) {
         case 0:
            break;
         default:
            break;
      }

   }

   @Override
   public final void f() {
      // One-shot: each variant unsubscribes itself before doing its work.
      switch (this.variant) {
         case 0: {
            this.registry.e(this);
            // Reset is handed to the component's scope before update, both through K_2.p with the
            // same trailing arguments.
            ScreenComponent component = (ScreenComponent) this.target;
            K_2.p(component.scope, null, null, new ResetSettingsCoroutine(component, null), 3);
            UpdateSettingsCoroutine update = new UpdateSettingsCoroutine(component, null);
            K_2.p(component.scope, null, null, update, 3);
            return;
         }
         case 1: {
            this.registry.e(this);
            ImageFeedComponent component = (ImageFeedComponent) this.target;
            FeedStore store = component.feedStore;
            // The store's repository must be a FeedRepository, and its connection below a
            // HostImpl, or the casts throw.
            FeedRepository repository = (FeedRepository) store.repository;
            ImageFeedStartAction startAction = new ImageFeedStartAction(repository, null);
            Bh.d_2 coroutineScope = repository.coroutineScope;
            // The repository's start action and the three collectors below all use the
            // repository's coroutine scope.
            Coroutines.launch(coroutineScope, null, startAction, 3);
            HostImpl host = (HostImpl) repository.connection;
            // Each ImageFeedCollector is built with a different int: 2 here for host events, 1 for
            // item state and 0 for the flags stream.
            ImageFeedCollector eventsCollector = new ImageFeedCollector(repository, 2);
            FlowLaunch.collectIn(host.events, coroutineScope, eventsCollector);
            FlowLaunch.collectIn(repository.state.items, coroutineScope, new ImageFeedCollector(repository, 1));
            FeedSession session = repository.session;
            ConnectionState2 hidden = ConnectionState2.Hidden;
            // Before collection, flags state passes through z_2.B with a transform built from a
            // constant Hidden connection state and a function over the session.
            ConstantFunction constant = new ConstantFunction(hidden, 3);
            SessionFunction sessionFunction = new SessionFunction(session, 0);
            SelectionStore flags = session.flags;
            FlagsTransform transform = new FlagsTransform(null, constant, sessionFunction, 1);
            FlowLaunch.collectIn(z_2.B(flags.state, transform), coroutineScope, new ImageFeedCollector(repository, 0));
            // Sections and load state are collected on the store's scope rather than the
            // repository's, with FeedStoreCollector ints 0 and 1.
            FeedStoreCollector sectionsCollector = new FeedStoreCollector(store, 0);
            A0_2 sectionsFlow = repository.sectionsFlow;
            Bh.d_2 storeScope = store.scope;
            FlowLaunch.collectIn(sectionsFlow, storeScope, sectionsCollector);
            FeedStoreCollector loadStateCollector = new FeedStoreCollector(store, 1);
            FlowLaunch.collectIn(repository.loadStateFlow, storeScope, loadStateCollector);
            // Like sync and the photo editor start each launch on their own component's scope,
            // after every feed collector is set up.
            SyncManager syncManager = component.syncManager;
            SyncLikesLambda syncLikes = new SyncLikesLambda(syncManager, null);
            Coroutines.launch(syncManager.scope, null, syncLikes, 3);
            PhotoEditor photoEditor = component.photoEditor;
            PhotoEditorStartAction editorStart = new PhotoEditorStartAction(photoEditor, null);
            Coroutines.launch(photoEditor.scope, null, editorStart, 3);
            // The opening event is logged last, once every launch above has been issued.
            FeedbackReporter.track(component.analytics, AnalyticsEvent.IMAGE_FEED_OPENED, null, null, 6);
            return;
         }
         case 2: {
            this.registry.e(this);
            // One key-value pair, "arg" mapped to media's string form; a null media throws
            // NullPointerException before anything is logged.
            Pair[] pairs = new Pair[1];
            VideoComponent component = (VideoComponent) this.target;
            FeedbackReporter analytics = component.analytics;
            AnalyticsEvent event = AnalyticsEvent.IMAGE_FEED_SINGLE_MEDIA_OPENED;
            String media = component.media.toString();
            pairs[0] = new Pair<>("arg", media);
            ComposeHelpers.logEvent(analytics, event, pairs);
            return;
         }
         default:
            return;
      }

   }

   @Override
   public final void onCreate() {
      // Variants 0 to 2 do nothing here; every other value, not only 3, loads highlight story
      // state.
      switch (this.variant) {
         case 0:
         case 1:
         case 2:
            break;
         default: {
            this.registry.e(this);
            HighlightsDetailComponent component = (HighlightsDetailComponent) this.target;
            LoadStoryStateLambda loadStoryState = new LoadStoryStateLambda(component, null);
            K_2.p(component.scope, null, null, loadStoryState, 3);
            break;
         }
      }

   }

   @Override
   public final void onDestroy() {
      switch (this.variant) {
         case 0:
            break;
         default:
            break;
      }

   }
}

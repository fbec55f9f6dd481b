/*
 * Adapts many different composable functions to one two-argument Composer lambda. It stores up to
 * three arguments and an int at construction, then dispatches on the variant when invoked. Each
 * call passes the stored objects, cast to the types the chosen function expects, followed by the
 * Composer and a flags value derived from the stored int. Casts are not checked at construction,
 * so a wrong object only surfaces as ClassCastException when the lambda runs. Invoking always
 * returns Unit, and no callee result is passed back.
 */
package app.conversation;

import kotlinx.coroutines.flow.Flow;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;
import age.verification.ui.MediaLibraryComposablesKt;

import android.webkit.WebView;

import app.attachment.AttachmentInfo;
import app.barchart.BoxScope;
import app.barchart.ChartComposables;
import app.camera.CameraSession;
import app.chat3.ChatHelpers;
import app.childpages.ChildPageLoaded;
import app.chips.ChipItem;
import app.chips.ChipRenderer;
import app.compose.ui.ComposeUtilsKt;
import app.compose.ui2.ComposeUiHelpers;
import app.customize.CustomizeCallbacks;
import app.customize.CustomizeSectionData;
import app.customize.PresetComponents;
import app.customize.PresetItem;
import app.effect.State;
import app.entity.EntityContent;
import app.feed.ImagineTemplate;
import app.grok.chat.GrokChatUiUtils;
import grok.memories.ui.MemoriesScreens;
import grok.memories.ui.MemoryItem;
import app.grok.recentlydeleted.DeletedItem;
import app.grok.router.ActionHolder;
import app.grok.router.ChildStackRenderer;
import app.imaging.ImageSource;
import app.input.InputState;
import app.layout.UiComponents;
import app.media.ui.ComposeHelpers;
import app.notice.NoticeState;
import app.overlay.SessionCoordinator;
import app.places.PlaceComposables;
import app.presenter.ItemPresenter;
import app.request.RequestCallback;
import app.runtime.tasks.ActivityContextHelper;
import app.sharedtransition.ui.LayoutResolver;
import app.sharedtransition.ui.LocalContextKey;
import app.ui.compose2.ComposeRenderers;
import app.ui.util.ChildRenderContext;
import app.userprofile.ProfileSection;
import app.userprofile2.UserProfileData;
import app.util2.AppHelpersKt;
import app.webview.WebViewContent;

import com.google.android.gms.internal.measurement.D1_2;

import grok.settings.GrokCustomizationComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import pages.PagesComponent;
import z4.k_2;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
   public final int variant;
   /**
    * first, second and third have no fixed type, and their meaning is set entirely by the variant
    * in invoke.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Combined with 1 and passed through k_2.z on each invoke to form the flags handed to the
    * callee.
    */
   public final int index;

   public ComposableWrapper(Object first, Object second, Object third, int index, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.index = index;
   }

   /**
    * Accepts first, third, a boolean, second, index and variant in that order, and assigns each
    * object to the field of the same name. Callers using both overloads must mind that second and
    * third swap position between them.
    */
   public ComposableWrapper(Object first, Object third, boolean flag, Object second, int index, int variant) {
      this.variant = variant;
      this.first = first;
      this.third = third;
      this.second = second;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int variant = this.variant;
      Composer composer = (Composer)first;
      // Setting the low bit makes the value odd before k_2.z. For example, index 4 becomes 5 and
      // index 5 stays 5.
      int changed = k_2.z(this.index | 1);
      // Field roles differ per variant. Variants 8, 9 and 11 pass third ahead of second. In 14, 17
      // and 20 the Modifier comes from second and the Function1 from third. Variant 22 passes second as
      // Modifier and third as a String.
      switch (variant) {
         case 0:
            // Variants 0 to 6 pass first, second and third in field order, except variant 1, which
            // passes the String in third before the ImagineTemplate in second.
            ComposeRenderers.renderTemplateCard((ImageSource)this.first, (ImagineTemplate)this.second, (Function1)this.third, composer, changed);
            break;
         case 1:
            ComposeRenderers.renderTemplateLabel((ImageSource)this.first, (String)this.third, (ImagineTemplate)this.second, composer, changed);
            break;
         case 2:
            ComposeRenderers.renderLabeledContent((BoxScope)this.first, (String)this.second, (String)this.third, composer, changed);
            break;
         case 3:
            ComposeHelpers.renderItem((BoxScope)this.first, (ItemPresenter)this.second, (Modifier)this.third, composer, changed);
            break;
         case 4:
            GrokChatUiUtils.ContentWithPadding((RequestCallback)this.first, (PaddingValues)this.second, (Modifier)this.third, composer, changed);
            break;
         case 5:
            WebViewContent.render((WebView)this.first, (String)this.second, (Function0)this.third, composer, changed);
            break;
         case 6:
            ChatHelpers.ChatEmptyState((LayoutResolver)this.first, (ActionHolder)this.second, (Modifier)this.third, composer, changed);
            break;
         case 7:
            ((ChildStackRenderer)this.first).renderChild((ChildPageLoaded)this.second, (ChildRenderContext)this.third, composer, changed);
            break;
         case 8:
            MediaLibraryComposablesKt.ResultView((State)this.first, (Function1)this.third, (Function1)this.second, composer, changed);
            break;
         case 9:
            MediaLibraryComposablesKt.TimedNotice((NoticeState)this.first, (Function1)this.third, (Function1)this.second, composer, changed);
            break;
         case 10:
            ComposeUtilsKt.TitledSection((EntityContent)this.first, (String)this.second, (Modifier)this.third, composer, changed);
            break;
         case 11:
            app.ui.common3.ComposeHelpers.showDisplayModeRow((RowScope)this.first, (Function1)this.third, (LocalContextKey)this.second, composer, changed);
            break;
         case 12:
            PlaceComposables.renderPager((List)this.first, (LazyListState)this.second, (Modifier)this.third, composer, changed);
            break;
         case 13:
            PresetComponents.CustomizeSection((CustomizeSectionData)this.first, (CustomizeCallbacks)this.second, (Modifier)this.third, composer, changed);
            break;
         case 14:
            PresetComponents.PresetCard((PresetItem)this.first, (Function1)this.third, (Modifier)this.second, composer, changed);
            break;
         case 15:
            UiComponents.CameraPreview((CameraSession)this.first, (SessionCoordinator)this.second, (Modifier)this.third, composer, changed);
            break;
         case 16:
            // All three stored objects are Strings here, so swapped arguments at construction
            // still cast and run but put each text in a different place.
            AppHelpersKt.MatchCard((String)this.first, (String)this.second, (String)this.third, composer, changed);
            break;
         case 17:
            ComposeRenderers.renderActionButtons((InputState)this.first, (Function1)this.third, (Modifier)this.second, composer, changed);
            break;
         case 18:
            MemoriesScreens.MemoryItemRow((MemoryItem)this.first, (Function0)this.second, (Modifier)this.third, composer, changed);
            break;
         case 19:
            UiComponents.ChatAttachmentImage((LayoutResolver)this.first, (AttachmentInfo)this.second, (Modifier)this.third, composer, changed);
            break;
         case 20:
            // Receives the Function1 from third and the Modifier from second, the reverse of variants 3
            // to 6.
            D1_2.l((DeletedItem)this.first, (Function1)this.third, (Modifier)this.second, composer, changed);
            break;
         case 21:
            ActivityContextHelper.renderPages((LayoutResolver)this.first, (PagesComponent)this.second, (Modifier)this.third, composer, changed);
            break;
         case 22:
            ComposeUtilsKt.MatchList((List)this.first, (Modifier)this.second, (String)this.third, composer, changed);
            break;
         case 23:
            ComposeUiHelpers.renderSelectionDialog((EntityContent)this.first, (LocalContextKey)this.second, (GrokCustomizationComponent)this.third, composer, changed);
            break;
         case 24:
            ActivityContextHelper.renderUserProfile((UserProfileData)this.first, (Function0)this.second, (Modifier)this.third, composer, changed);
            break;
         case 25:
            // Variant 25 and the default take an H4.j from third, while variant 26 takes a
            // Function2 there instead.
            ChipRenderer.renderChip((ChipItem)this.first, (Modifier)this.second, (H4.j)this.third, composer, changed);
            break;
         case 26:
            D1_2.s((Flow)this.first, (SnackbarHostState)this.second, (Function2)this.third, composer, changed);
            break;
         case 27:
            // second must be exactly a kotlin.time.Instant for this cast to pass.
            ProfileSection.renderTimestamp((EntityContent)this.first, (Instant)this.second, (Function1)this.third, composer, changed);
            break;
         case 28:
            // Variant 28 and the default both take a BoxScope and a Boolean, but in different
            // slots: 28 reads the Boolean from third and the default reads it from second.
            ChartComposables.renderLabel((BoxScope)this.first, (String)this.second, (Boolean)this.third, composer, changed);
            break;
         // Any variant outside 0 to 28, negative ones included, lands here and needs a BoxScope, a
         // Boolean and a j.
         default:
            ChartComposables.renderContent((BoxScope)this.first, (Boolean)this.second, (H4.j)this.third, composer, changed);
      }

      return Unit.INSTANCE;
   }
}

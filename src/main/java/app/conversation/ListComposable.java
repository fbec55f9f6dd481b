/*
 * Adapts list-rendering composables to a two-argument Composer lambda that holds the items, a
 * click callback and an int. Variants 0 and 3 and the default turn the int into flags by setting
 * its low bit and passing it through k_2.z, then return Unit. Variants 1 and 2 instead pass the
 * int as a plain argument to Intercom SDK functions, together with the caller's changed Integer.
 * Those two variants return whatever the SDK functions return.
 */
package app.conversation;

import app.gallery.GalleryComposablesKt;
import app.ui.compose2.ComposeRenderers;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class ListComposable implements Function2 {
   public final int variant;
   public final List items;
   public final Function1 onClick;
   public final int index;

   /**
    * The constructor takes index and variant first, then items and onClick, which is not the field
    * order.
    */
   public ListComposable(int index, int variant, List items, Function1 onClick) {
      this.variant = variant;
      this.items = items;
      this.onClick = onClick;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int variant = this.variant;
      Composer composer = (Composer)first;
      Integer changed = (Integer)second;
      switch (variant) {
         case 0: {
            // For example, index 8 becomes 9 before k_2.z here, while variants 1 and 2 pass 8
            // unchanged.
            int flags = k_2.z(this.index | 1);
            ComposeRenderers.renderTemplateList(this.items, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
         case 1:
            return QuickRepliesKt.d(this.items, this.index, this.onClick, composer, changed);
         case 2:
            return FileAttachmentListKt.a(this.items, this.index, this.onClick, composer, changed);
         case 3: {
            int flags = k_2.z(this.index | 1);
            GalleryComposablesKt.showRecentPhotos(this.items, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = k_2.z(this.index | 1);
            GalleryComposablesKt.showRecentPhotos(this.items, this.onClick, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}

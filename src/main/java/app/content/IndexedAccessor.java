/*
 * Maps a list index to something about the item at that index, with the behaviour chosen by the
 * variant fixed at construction. The argument must be a Number, and its int value indexes items.
 * Under the List contract, a value outside 0 to size-1 makes get throw IndexOutOfBoundsException.
 * Only variant 18 returns a value, a content-type key for the item. Every other variant, unknown
 * ones included, looks up the item and returns null.
 */
package app.content;

import app.feed.GrokMediaContainer;
import app.feed.GrokMediaContainerBase;
import app.feed.PlaceholderContainer;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class IndexedAccessor implements Function1 {
   public final int variant;
   public final List items;

   public IndexedAccessor(int variant, List items) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0:
            // The lookup still runs here, so a bad index throws even though null is what comes
            // back.
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 1:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 2:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 3:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 4:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 5:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 6:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 7:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 8:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 9:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 10:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 11:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 12:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 13:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 14:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 15:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 16:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 17:
            arg = this.items.get(((Number)arg).intValue());
            return null;
         case 18: {
            // Content type key of the item at the given index
            GrokMediaContainerBase item = (GrokMediaContainerBase)this.items.get(((Number)arg).intValue());
            String kind;
            // An item that is not a GrokMediaContainerBase has already failed the cast above with
            // ClassCastException. For example, index 2 holding a GrokMediaContainer yields
            // "media".
            if (item instanceof GrokMediaContainer) {
               kind = "media";
            } else {
               // A GrokMediaContainerBase that is neither a GrokMediaContainer nor a
               // PlaceholderContainer throws NoWhenBranchMatchedException, so any new subtype
               // needs its own key here.
               if (!(item instanceof PlaceholderContainer)) {
                  throw new NoWhenBranchMatchedException();
               }

               kind = "placeholder";
            }

            return kind;
         }
         default:
            arg = this.items.get(((Number)arg).intValue());
            return null;
      }
   }
}

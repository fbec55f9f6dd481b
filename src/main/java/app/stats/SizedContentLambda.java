/*
 * Runs one of five sized composables with the Composer given to invoke. Each receives a float
 * size, a modifier, and flags built from the stored changed value with its lowest bit set. variant
 * picks the target and how content is cast: 0 is a StatItem for StatItemCell, 1 a String for
 * StatLabel, 2 a ComposableContent for ContentSlots.SizedContent, 3 a StatusModel for StatusBadge,
 * and any other value an ImageAsset for SizedImage.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import components.ContentSlots;

import graphics.ImageAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import slots.ComposableContent;

import status.StatusModel;

import androidx.compose.ui.Modifier;

import widgets.ImageViews;
import widgets.StatusViews;

public final class SizedContentLambda implements Function2 {
   public final int variant;
   public final float size;
   public final Object content;
   public final Modifier modifier;
   public final int changed;

   /**
    * Fixes variant 4, so content is later read as an ImageAsset, and size is passed first in that
    * call.
    */
   public SizedContentLambda(float size, ImageAsset imageAsset, Modifier modifier, int changed) {
      this.variant = 4;
      this.size = size;
      this.content = imageAsset;
      this.modifier = modifier;
      this.changed = changed;
   }

   /**
    * Fixes variant 2; the modifier comes before size in the SizedContent call, mirroring this
    * parameter order.
    */
   public SizedContentLambda(Modifier modifier, float size, ComposableContent composableContent, int changed) {
      this.variant = 2;
      this.modifier = modifier;
      this.size = size;
      this.content = composableContent;
      this.changed = changed;
   }

   /**
    * The caller chooses variant, so content must match the type its case casts to. A String with
    * variant 1 reaches StatLabel, while the same String with variant 3 would fail the StatusModel
    * cast.
    */
   public SizedContentLambda(Object content, float size, Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.content = content;
      this.size = size;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      Composer composer = (Composer)obj;
      ((Integer)obj2).intValue();
      switch(i) {
         case 0:
            {
               int changedFlags = updateChangedFlags(this.changed | 1);
               float size = this.size;
               Modifier modifier = this.modifier;
               StatsComposables.StatItemCell((StatItem)this.content, size, modifier, composer, changedFlags);
               return Unit.INSTANCE;
            }
         case 1:
            {
               int changedFlags = updateChangedFlags(this.changed | 1);
               float size = this.size;
               Modifier modifier = this.modifier;
               StatsComposables.StatLabel((String)this.content, size, modifier, composer, changedFlags);
               return Unit.INSTANCE;
            }
         case 2:
            {
               // Unlike cases 0, 1 and 3, the modifier comes first and size second here.
               int changedFlags = updateChangedFlags(this.changed | 1);
               ComposableContent composableContent = (ComposableContent)this.content;
               ContentSlots.SizedContent(this.modifier, this.size, composableContent, composer, changedFlags);
               return Unit.INSTANCE;
            }
         case 3:
            {
               int changedFlags = updateChangedFlags(this.changed | 1);
               float size = this.size;
               Modifier modifier = this.modifier;
               StatusViews.StatusBadge((StatusModel)this.content, size, modifier, composer, changedFlags);
               return Unit.INSTANCE;
            }
         // Variant 4, and any value above 3 or below 0, lands here and requires an ImageAsset.
         default:
            {
               int changedFlags = updateChangedFlags(this.changed | 1);
               ImageAsset imageAsset = (ImageAsset)this.content;
               Modifier modifier = this.modifier;
               ImageViews.SizedImage(this.size, imageAsset, modifier, composer, changedFlags);
               return Unit.INSTANCE;
            }
      }
   }
}

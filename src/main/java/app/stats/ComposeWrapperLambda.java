/*
 * Runs either StatsComposables.StatRow or PostActionBar.PostActions when invoked with a Composer;
 * the constructor that set variant decides which. For variant 0, item and control hold a StatItem
 * and a ScrollState; for variant 1, they hold a SourcePost and a Function0. Both paths share
 * modifier, alpha and changed.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import app.post.PostActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.highlights.SourcePost;

import androidx.compose.runtime.Composer;

import scroll.ScrollState;

import androidx.compose.ui.Modifier;

public final class ComposeWrapperLambda implements Function2 {
   public final int variant;
   public final Object item;
   public final Object control;
   public final Modifier modifier;
   /**
    * For variant 0 it is passed before the modifier in the StatRow call; for variant 1 it follows
    * the modifier in PostActions.
    */
   public final float alpha;
   public final int changed;

   public ComposeWrapperLambda(StatItem statItem, ScrollState scrollState, float alpha, Modifier modifier, int changed) {
      this.variant = 0;
      this.item = statItem;
      this.control = scrollState;
      this.alpha = alpha;
      this.modifier = modifier;
      this.changed = changed;
   }

   public ComposeWrapperLambda(SourcePost sourcePost, Function0 function0, Modifier modifier, float alpha, int changed) {
      this.variant = 1;
      this.item = sourcePost;
      this.control = function0;
      this.alpha = alpha;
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
            // Setting the lowest bit first turns a stored changed of 2 into 3 before
            // updateChangedFlags is applied.
            int changedFlags = updateChangedFlags(this.changed | 1);
            float deactivatedAlpha = this.alpha;
            Modifier modifier = this.modifier;
            StatsComposables.StatRow((StatItem)this.item, (ScrollState)this.control, deactivatedAlpha, modifier, composer, changedFlags);
            return Unit.INSTANCE;
         // Any variant other than 0 lands here and casts item to SourcePost.
         default:
            int actionsChanged = updateChangedFlags(this.changed | 1);
            Modifier modifier2 = this.modifier;
            PostActionBar.PostActions((SourcePost)this.item, (Function0)this.control, modifier2, this.alpha, composer, actionsChanged);
            return Unit.INSTANCE;
      }
   }
}

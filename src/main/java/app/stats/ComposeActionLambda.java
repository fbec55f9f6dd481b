/*
 * Stores the arguments for one of two composable calls and runs that call when invoked with a
 * Composer. Each constructor fixes variant, and variant decides how the shared Object fields are
 * cast. Variant 0 reads them as an ActionRequirementUiState, an ArrayList and an Integer for
 * StatsComposables.PagedStatSection; variant 1 reads them as a String, a Function0 and a
 * TextStyle2 for IconText.TextWithIcons. Both paths pass the changed flags, with the lowest bit
 * set, through updateChangedFlags, and they pass defaultFlags as given.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import icons.IconText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import text.TextStyle2;

import androidx.compose.ui.Modifier;

public final class ComposeActionLambda implements Function2 {
   public final int variant;
   /**
    * content, extra and option hold values of a different type in each variant, so the casts in
    * invoke only succeed when variant matches the constructor that filled these fields.
    */
   public final Object content;
   public final List items;
   public final Object extra;
   public final Modifier modifier;
   public final int changed;
   public final int defaultFlags;
   /**
    * For variant 0 it comes before the Integer in the PagedStatSection call. For variant 1 it
    * comes after the TextStyle2, the reverse of the field order.
    */
   public final float size;
   public final Object option;

   public ComposeActionLambda(ActionRequirementUiState actionRequirementUiState, List list, ArrayList arrayList, Modifier modifier, float size, Integer num, int changed, int defaultFlags) {
      this.variant = 0;
      this.content = actionRequirementUiState;
      this.items = list;
      this.extra = arrayList;
      this.modifier = modifier;
      this.size = size;
      this.option = num;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeActionLambda(String str, List list, Function0 function0, Modifier modifier, float size, TextStyle2 textStyle2, int changed, int defaultFlags) {
      this.variant = 1;
      this.content = str;
      this.items = list;
      this.extra = function0;
      this.modifier = modifier;
      this.size = size;
      this.option = textStyle2;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      Composer composer = (Composer)obj;
      ((Integer)obj2).intValue();
      switch(i) {
         case 0:
            ActionRequirementUiState actionRequirementUiState = (ActionRequirementUiState)this.content;
            int changedFlags = updateChangedFlags(this.changed | 1);
            List uiActions = this.items;
            ArrayList requirementUiStates = (ArrayList)this.extra;
            Modifier modifier = this.modifier;
            float width = this.size;
            Integer num = (Integer)this.option;
            int defaults = this.defaultFlags;
            StatsComposables.PagedStatSection(actionRequirementUiState, uiActions, requirementUiStates, modifier, width, num, composer, changedFlags, defaults);
            return Unit.INSTANCE;
         // Any variant other than 0 takes this branch, so an object built by the String
         // constructor always reaches TextWithIcons.
         default:
            String text = (String)this.content;
            int changedFlags2 = updateChangedFlags(this.changed | 1);
            List items = this.items;
            Function0 onSectionTap = (Function0)this.extra;
            Modifier modifier2 = this.modifier;
            TextStyle2 instagramDarkGray = (TextStyle2)this.option;
            float deactivatedAlpha = this.size;
            int defaults2 = this.defaultFlags;
            IconText.TextWithIcons(text, items, onSectionTap, modifier2, instagramDarkGray, deactivatedAlpha, composer, changedFlags2, defaults2);
            return Unit.INSTANCE;
      }
   }
}

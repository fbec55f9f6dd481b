/*
 * Runs one of six different composable calls when invoked with a Composer and an Integer; the
 * variant fixed by each constructor chooses which. Every constructor stores its arguments in the
 * same generic fields (primary, secondary, detail, label, action, flag), but each puts them in
 * different slots. invoke casts each slot back according to variant, so a constructor and its
 * switch branch must agree on how slots are used. Variants 0, 1, 4 and 5 call their target with
 * updateChangedFlags applied to the stored changed value with its lowest bit set, then return
 * Unit. Variants 2 and 3 hand the raw stored flags and the incoming Integer to the callee and
 * return whatever it returns.
 */
package app.stats;

import static runtime.ChangedFlags.updateChangedFlags;

import components.ResumeChatTooltip;
import components.SpringSpecOptions;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import listitem.FloatValueHolder;
import listitem.ListItemComposables;

import app.imagine.ui.ImagineUiHelpers;

import model.Team;

import androidx.compose.runtime.Composer;

import shapes.OutlineFactory;

import slots.ComposableContent;

import deflate.ItemColors;
import androidx.compose.ui.Modifier;

import app.flow.collect.ViewModelProvider;

public final class ComposeSectionLambda implements Function2 {
   /**
    * Set only by the constructors: 0 for MatchCard, 1 for renderTitledSection, 2 for
    * FinAnswerRowKt.c, 3 for AttributeCollectorCardKt.c, 4 for ResumeChatTooltip, and 5 for
    * ListItemRow, which is reached through the default branch.
    */
   public final int variant;
   /**
    * The meaning of this slot depends on variant: a Function0 for 4 and 5, a List for 3, a Part
    * for 2, a leading Function2 for 1 and the first Team for 0.
    */
   public final Object primary;
   public final Modifier modifier;
   public final Object secondary;
   public final Object detail;
   public final Object label;
   /**
    * One boolean reused by every variant. For variant 4 it is the final argument, after the
    * Composer; for variant 5 it is the first argument.
    */
   public final boolean flag;
   /**
    * Holds the String date for variant 0, a Function2 for 4, a ComposableContent for 5, a
    * Function1 for 3, and a Function0 for 1 and 2.
    */
   public final Object action;
   public final int changed;
   public final int defaultFlags;

   /**
    * Variant 4 puts the Function0 in primary, the ViewModelProvider in detail and the
    * SpringSpecOptions in label, matching the casts in case 4.
    */
   public ComposeSectionLambda(int changed, int defaultFlags, Modifier modifier, ViewModelProvider viewModelProvider, OutlineFactory outlineFactory, Function0 function0, Function2 function2, SpringSpecOptions springSpecOptions, boolean z) {
      this.variant = 4;
      this.primary = function0;
      this.modifier = modifier;
      this.flag = z;
      this.secondary = outlineFactory;
      this.label = springSpecOptions;
      this.detail = viewModelProvider;
      this.action = function2;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeSectionLambda(Modifier modifier, List list, List secondList, List thirdList, String str, boolean z, Function1 function1, int changed, int defaultFlags) {
      this.variant = 3;
      this.modifier = modifier;
      this.primary = list;
      this.secondary = secondList;
      this.detail = thirdList;
      this.label = str;
      this.flag = z;
      this.action = function1;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeSectionLambda(Part part, GroupingPosition position, Modifier modifier, String str, Function1 function1, boolean z, Function0 function0, int changed, int defaultFlags) {
      this.variant = 2;
      this.primary = part;
      this.secondary = position;
      this.modifier = modifier;
      this.label = str;
      this.detail = function1;
      this.flag = z;
      this.action = function0;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeSectionLambda(String str, Modifier modifier, String caption, boolean z, Function2 leading, Function2 trailing, Function0 function0, int changed, int defaultFlags) {
      this.variant = 1;
      this.label = str;
      this.modifier = modifier;
      this.detail = caption;
      this.flag = z;
      this.primary = leading;
      this.secondary = trailing;
      this.action = function0;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeSectionLambda(Team team, Team opponent, String title, String caption, String date, boolean z, Modifier modifier, int changed, int defaultFlags) {
      this.variant = 0;
      this.primary = team;
      this.secondary = opponent;
      this.label = title;
      this.detail = caption;
      this.action = date;
      this.flag = z;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public ComposeSectionLambda(boolean z, Function0 function0, Modifier modifier, FloatValueHolder floatValueHolder, ItemColors itemColors, Function3 function3, ComposableContent content, int changed, int defaultFlags) {
      this.variant = 5;
      this.flag = z;
      this.primary = function0;
      this.modifier = modifier;
      this.secondary = floatValueHolder;
      this.label = itemColors;
      this.detail = function3;
      this.action = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      Composer composer = (Composer)obj;
      // Unboxed here because only the variant 2 and 3 branches forward it; the other branches
      // build their flags from changed instead.
      int intValue = (Integer)obj2;
      switch(i) {
         case 0:
            Team team = (Team)this.primary;
            Team team1 = (Team)this.secondary;
            String title = (String)this.label;
            String caption = (String)this.detail;
            String date = (String)this.action;
            boolean premium = this.flag;
            Modifier modifier = this.modifier;
            // With changed equal to 4, the call receives updateChangedFlags(5); a value whose
            // lowest bit is already set is unchanged by the OR.
            int matchChanged = updateChangedFlags(this.changed | 1);
            int matchDefaults = this.defaultFlags;
            ImagineUiHelpers.MatchCard(team, team1, title, caption, date, premium, modifier, composer, matchChanged, matchDefaults);
            return Unit.INSTANCE;
         case 1:
            String title2 = (String)this.label;
            Modifier modifier2 = this.modifier;
            String caption2 = (String)this.detail;
            boolean isMultiSection = this.flag;
            Function2 business = (Function2)this.primary;
            Function2 category = (Function2)this.secondary;
            Function0 onTap = (Function0)this.action;
            int sectionChanged = updateChangedFlags(this.changed | 1);
            int sectionDefaults = this.defaultFlags;
            sections.ComposeHelpers.renderTitledSection(title2, modifier2, caption2, isMultiSection, business, category, onTap, composer, sectionChanged, sectionDefaults);
            return Unit.INSTANCE;
         case 2:
            final int answerChanged = intValue;
            Part part = (Part)this.primary;
            GroupingPosition numDaysUntilNextCall = (GroupingPosition)this.secondary;
            Modifier modifier3 = this.modifier;
            String formattedDelay = (String)this.label;
            Function1 onClick = (Function1)this.detail;
            boolean spaceAboveProvider = this.flag;
            Function0 readableList = (Function0)this.action;
            int answerFlags = this.changed;
            int answerDefaults = this.defaultFlags;
            // Unlike most branches, this one forwards the stored changed flags without
            // updateChangedFlags and passes the incoming Integer after the Composer. It also
            // returns the callee's own result rather than Unit.
            return FinAnswerRowKt.c(part, numDaysUntilNextCall, modifier3, formattedDelay, onClick, spaceAboveProvider, readableList, answerFlags, answerDefaults, composer, answerChanged);
         case 3:
            final int cardChanged = intValue;
            Modifier modifier4 = this.modifier;
            List attributeCollectorData = (List)this.primary;
            List stringProviderForPrefill = (List)this.secondary;
            List linkify = (List)this.detail;
            String isRequired = (String)this.label;
            boolean addFinishBehavior = this.flag;
            Function1 requestRepliesLabel = (Function1)this.action;
            int cardFlags = this.changed;
            int cardDefaults = this.defaultFlags;
            // Same calling shape as case 2: the raw changed and defaultFlags come first, then the
            // Composer and the incoming Integer, and the result is returned directly.
            return AttributeCollectorCardKt.c(modifier4, attributeCollectorData, stringProviderForPrefill, linkify, isRequired, addFinishBehavior, requestRepliesLabel, cardFlags, cardDefaults, composer, cardChanged);
         case 4:
            // In this branch the derived flags and defaultFlags lead the argument list, ahead of
            // the modifier and the captured objects.
            int invalidationCount = updateChangedFlags(this.changed | 1);
            Function2 sendMessage = (Function2)this.action;
            int profileListItems = this.defaultFlags;
            ResumeChatTooltip.ResumeChatTooltip(
                    invalidationCount, profileListItems, this.modifier, (ViewModelProvider)this.detail, (OutlineFactory)this.secondary, (Function0)this.primary, sendMessage, (SpringSpecOptions)this.label, composer, this.flag);
            return Unit.INSTANCE;
         // Reached by variant 5, the only constructor value not matched above. It casts action to
         // ComposableContent and detail to Function3.
         default:
            int rowChanged = updateChangedFlags(this.changed | 1);
            ComposableContent slotContent = (ComposableContent)this.action;
            Function3 toggleSelected = (Function3)this.detail;
            int rowDefaults = this.defaultFlags;
            ListItemComposables.ListItemRow(this.flag, (Function0)this.primary, this.modifier, (FloatValueHolder)this.secondary, (ItemColors)this.label, toggleSelected, slotContent, composer, rowChanged, rowDefaults);
            return Unit.INSTANCE;
      }
   }
}

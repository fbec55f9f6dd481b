/*
 * Captures the arguments of one call to ComposeHelpers.renderScaffold,
 * ActivityContextHelper.renderEntry, ImageCard.render or ComposeUiHelpers.renderToggleRow so that
 * call can be replayed with a new Composer. Each constructor fixes kind and spreads its arguments
 * over the untyped slots first to seventh plus modifier, flag, changed and defaults. invoke casts
 * the slots back to the types that constructor took and calls the matching function. The slot a
 * value lands in depends on the constructor, not on its position in the target call, so each
 * invoke branch must stay in step with its constructor.
 */
package app.ui4;

import C5.FontFamilyDefaults;

import H4.ComposableLambda;

import K3.PainterHelper;

import androidx.compose.ui.Modifier;

import Q3.ViewModelProvider;

import androidx.compose.foundation.layout.PaddingValues;

import U4.OutlineFactory;

import app.compose.ui2.ComposeUiHelpers;

import app.media.ui.ComposeHelpers;

import app.runtime.tasks.ActivityContextHelper;

import app.ui6.CardStyle;
import app.ui6.ImageCard;
import app.ui6.ToggleRowColors;
import app.ui6.ToggleRowStyle;

import y5.TextStyle2;

import androidx.compose.runtime.Composer;
import z4.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restarts one of four composables; {@code kind} selects which one and how the stored values are read.
 */
public final class DispatchLambda implements Function2 {
   /**
    * 0 from the ComposableLambda and TextStyle2 constructor, 1 from the String one, 2 from the
    * ComposableLambda and Function0 one, 3 from the Function0 and Modifier one.
    */
   public final int kind;
   /**
    * The seven slots are Object because each kind stores different types in them; only kind tells
    * which cast is valid.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Modifier modifier;
   public final boolean flag;
   /**
    * The caller's changed mask for kinds 0, 2 and 3; for kind 1 it is an ordinary int argument of
    * renderEntry.
    */
   public final int changed;
   /**
    * Forwarded unchanged as the defaults mask for kinds 0, 2 and 3; for kind 1 it holds the
    * caller's changed mask instead.
    */
   public final int defaults;

   /**
    * Kind 1: renderEntry takes no defaults mask, so its int argument lands in changed and the
    * caller's changed mask in defaults.
    */
   public DispatchLambda(String first, Function1 fifth, String third, Modifier modifier, int changed, Function0 seventh, TextStyle2 second, boolean flag, Function2 fourth, Function2 sixth, int defaults) {
      super();
      this.kind = 1;
      this.first = first;
      this.fifth = fifth;
      this.third = third;
      this.modifier = modifier;
      this.changed = changed;
      this.seventh = seventh;
      this.second = second;
      this.flag = flag;
      this.fourth = fourth;
      this.sixth = sixth;
      this.defaults = defaults;
   }

   /**
    * Kind 0: arguments are in renderScaffold order without the Composer and its masks.
    */
   public DispatchLambda(ComposableLambda first, Modifier modifier, TextStyle2 second, FontFamilyDefaults third, Function2 fourth, TextStyle2 fifth, boolean flag, Function2 sixth, Function2 seventh, int changed, int defaults) {
      super();
      this.kind = 0;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 2: CardStyle goes to fifth and PaddingValues to third, and ImageCard.render receives
    * them in that order, fifth first.
    */
   public DispatchLambda(ComposableLambda first, Function0 second, Modifier modifier, Function2 fourth, Function2 sixth, boolean flag, CardStyle fifth, PaddingValues third, ViewModelProvider seventh, int changed, int defaults) {
      super();
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.fourth = fourth;
      this.sixth = sixth;
      this.flag = flag;
      this.fifth = fifth;
      this.third = third;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 3: the call order is first, modifier, flag, second, fifth, third, fourth, sixth,
    * seventh, not the slot numbering.
    */
   public DispatchLambda(Function0 first, Modifier modifier, boolean flag, OutlineFactory second, ToggleRowColors fifth, ToggleRowStyle third, PainterHelper fourth, ViewModelProvider sixth, Function3 seventh, int changed, int defaults) {
      super();
      this.kind = 3;
      this.first = first;
      this.modifier = modifier;
      this.flag = flag;
      this.second = second;
      this.fifth = fifth;
      this.third = third;
      this.fourth = fourth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      // A kind paired with the wrong slot types fails only at run time, as a ClassCastException on
      // one of the casts below.
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         // The incoming changed value is read and dropped; the stored mask gets bit 0 set, e.g. a
         // stored 6 becomes updateChangedFlags(7).
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ComposableLambda first = (ComposableLambda)this.first;
         Modifier modifier = this.modifier;
         TextStyle2 second = (TextStyle2)this.second;
         FontFamilyDefaults third = (FontFamilyDefaults)this.third;
         Function2 fourth = (Function2)this.fourth;
         TextStyle2 fifth = (TextStyle2)this.fifth;
         boolean flag = this.flag;
         Function2 sixth = (Function2)this.sixth;
         Function2 seventh = (Function2)this.seventh;
         int defaults = this.defaults;
         ComposeHelpers.renderScaffold(first, modifier, second, third, fourth, fifth, flag, sixth, seventh, composer, flags, defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         // Kind 1 derives the flags from defaults, where its changed mask was stored, and forwards
         // this.changed as a plain argument.
         int flags = ComposerUtils.updateChangedFlags(this.defaults | 1);
         Function2 fourth = (Function2)this.fourth;
         Function2 sixth = (Function2)this.sixth;
         ActivityContextHelper.renderEntry((String)this.first, (Function1)this.fifth, (String)this.third, this.modifier, this.changed, (Function0)this.seventh, (TextStyle2)this.second, this.flag, fourth, sixth, composer, flags);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ComposableLambda first = (ComposableLambda)this.first;
         Function0 second = (Function0)this.second;
         Modifier modifier = this.modifier;
         Function2 fourth = (Function2)this.fourth;
         Function2 sixth = (Function2)this.sixth;
         boolean flag = this.flag;
         CardStyle fifth = (CardStyle)this.fifth;
         PaddingValues third = (PaddingValues)this.third;
         ViewModelProvider seventh = (ViewModelProvider)this.seventh;
         int defaults = this.defaults;
         // fifth and third are passed as CardStyle then PaddingValues, matching the kind-2
         // constructor's parameter order.
         ImageCard.render(first, second, modifier, fourth, sixth, flag, fifth, third, seventh, composer, flags, defaults);
         return Unit.INSTANCE;
      }
      // Only kind 3 reaches here, since no constructor sets another value; any other kind would
      // also be treated as a toggle row.
      default: {
         Composer composer = (Composer)composerValue;
         ((Number)changedValue).intValue();
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         Function0 first = (Function0)this.first;
         Modifier modifier = this.modifier;
         boolean flag = this.flag;
         OutlineFactory second = (OutlineFactory)this.second;
         Function3 seventh = (Function3)this.seventh;
         ViewModelProvider sixth = (ViewModelProvider)this.sixth;
         PainterHelper fourth = (PainterHelper)this.fourth;
         ToggleRowStyle third = (ToggleRowStyle)this.third;
         ToggleRowColors fifth = (ToggleRowColors)this.fifth;
         int defaults = this.defaults;
         ComposeUiHelpers.renderToggleRow(first, modifier, flag, second, fifth, third, fourth, sixth, seventh, composer, flags, defaults);
         return Unit.INSTANCE;
      }
      }
   }
}

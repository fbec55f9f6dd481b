/*
 * Replays one of two EditControls text-field calls with stored arguments. Kind 0 calls
 * renderWithTextLabel with Strings in first and extra; kind 1 calls renderWithComposableLabel with
 * a ComposableLambda in first and a Function2 in extra. Both constructors fill the same seventeen
 * fields, but the order of onChange, secondaryStyle and extra in their parameter lists follows
 * each target call. invoke drops the incoming changed value, rebuilds the two masks from the
 * stored ones and forwards defaultFlags as is.
 */
package app.ui4;

import C5.FontFamilyDefaults;

import H4.ComposableLambda;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import app.store.EditControls;

import app.ui6.ColorScheme;

import y5.TextStyle2;

import androidx.compose.runtime.Composer;
import z4.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
   /**
    * Holds a String for kind 0 and a ComposableLambda for kind 1; invoke casts it by kind.
    */
   public final Object first;
   /**
    * Holds a String for kind 0 and a Function2 for kind 1; kind 0 passes it before secondaryStyle,
    * kind 1 after it.
    */
   public final Object extra;
   public final Function2 onChange;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final float weight;
   public final PaddingValues padding;
   public final TextStyle2 primaryStyle;
   public final FontFamilyDefaults fontDefaults;
   public final TextStyle2 secondaryStyle;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final ColorScheme colors;
   public final Function0 onFocus;
   /**
    * First changed mask of the original call; it gets bit 0 set when replayed.
    */
   public final int changed;
   /**
    * Second changed mask; refreshed by updateChangedFlags without setting bit 0.
    */
   public final int defaults;
   /**
    * Forwarded to the target call with no change.
    */
   public final int defaultFlags;
   /**
    * 0 from the String constructor, 1 from the ComposableLambda one; no other value is set.
    */
   public final int kind;

   /**
    * Kind 0: parameters are in renderWithTextLabel order, with extra before secondaryStyle and
    * onChange after it.
    */
   public TextFieldLambda(String first, Modifier modifier, float weight, PaddingValues padding, TextStyle2 primaryStyle, FontFamilyDefaults fontDefaults, String extra, TextStyle2 secondaryStyle, Function2 onChange, boolean firstFlag, boolean secondFlag, ColorScheme colors, Function0 onFocus, Function1 onValueChange, int changed, int defaults, int defaultFlags) {
      super();
      this.kind = 0;
      this.first = first;
      this.modifier = modifier;
      this.weight = weight;
      this.padding = padding;
      this.primaryStyle = primaryStyle;
      this.fontDefaults = fontDefaults;
      this.extra = extra;
      this.secondaryStyle = secondaryStyle;
      this.onChange = onChange;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.colors = colors;
      this.onFocus = onFocus;
      this.onValueChange = onValueChange;
      this.changed = changed;
      this.defaults = defaults;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Kind 1: parameters are in renderWithComposableLabel order, with onChange before
    * secondaryStyle and extra after it.
    */
   public TextFieldLambda(ComposableLambda first, Modifier modifier, float weight, PaddingValues padding, TextStyle2 primaryStyle, FontFamilyDefaults fontDefaults, Function2 onChange, TextStyle2 secondaryStyle, Function2 extra, boolean firstFlag, boolean secondFlag, ColorScheme colors, Function0 onFocus, Function1 onValueChange, int changed, int defaults, int defaultFlags) {
      super();
      this.kind = 1;
      this.first = first;
      this.modifier = modifier;
      this.weight = weight;
      this.padding = padding;
      this.primaryStyle = primaryStyle;
      this.fontDefaults = fontDefaults;
      this.onChange = onChange;
      this.secondaryStyle = secondaryStyle;
      this.extra = extra;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.colors = colors;
      this.onFocus = onFocus;
      this.onValueChange = onValueChange;
      this.changed = changed;
      this.defaults = defaults;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int kind = this.kind;
      Composer composer = (Composer)composerValue;
      switch(kind) {
      case 0: {
         ((Number)changedValue).intValue();
         // Only the first mask gets bit 0 forced on; e.g. stored changed 0 and defaults 0 become
         // updateChangedFlags(1) and updateChangedFlags(0).
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         int defaultsFlags = ComposerUtils.updateChangedFlags(this.defaults);
         String text = (String)this.first;
         Modifier modifier = this.modifier;
         float weight = this.weight;
         PaddingValues padding = this.padding;
         TextStyle2 primaryStyle = this.primaryStyle;
         FontFamilyDefaults fontDefaults = this.fontDefaults;
         String extra = (String)this.extra;
         TextStyle2 secondaryStyle = this.secondaryStyle;
         Function2 onChange = this.onChange;
         boolean firstFlag = this.firstFlag;
         boolean secondFlag = this.secondFlag;
         ColorScheme colors = this.colors;
         Function0 onFocus = this.onFocus;
         Function1 onValueChange = this.onValueChange;
         int defaultFlags = this.defaultFlags;
         EditControls.renderWithTextLabel(text, modifier, weight, padding, primaryStyle, fontDefaults, extra, secondaryStyle, onChange, firstFlag, secondFlag, colors, onFocus, onValueChange, composer, flags, defaultsFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      // Reached for kind 1, the only other value a constructor sets.
      default: {
         ((Number)changedValue).intValue();
         int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
         int defaultsFlags = ComposerUtils.updateChangedFlags(this.defaults);
         ComposableLambda label = (ComposableLambda)this.first;
         Modifier modifier = this.modifier;
         float weight = this.weight;
         PaddingValues padding = this.padding;
         TextStyle2 primaryStyle = this.primaryStyle;
         FontFamilyDefaults fontDefaults = this.fontDefaults;
         Function2 onChange = this.onChange;
         TextStyle2 secondaryStyle = this.secondaryStyle;
         Object extra = this.extra;
         boolean firstFlag = this.firstFlag;
         boolean secondFlag = this.secondFlag;
         ColorScheme colors = this.colors;
         Function0 onFocus = this.onFocus;
         Function1 onValueChange = this.onValueChange;
         int defaultFlags = this.defaultFlags;
         // The cast of extra to Function2 holds because the kind-1 constructor only accepts a
         // Function2 there.
         EditControls.renderWithComposableLabel(label, modifier, weight, padding, primaryStyle, fontDefaults, onChange, secondaryStyle, (Function2)extra, firstFlag, secondFlag, colors, onFocus, onValueChange, composer, flags, defaultsFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      }
   }
}

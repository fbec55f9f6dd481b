/*
 * Supplies the default factory for composition locals that must be provided explicitly: invoke
 * throws IllegalStateException with the message shown for every value of first, so reading such a
 * local with nothing provided above it fails. The three shared instances, with first 0, 1 and 2,
 * differ only in that field, and all three branches throw the same message.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;

public final class MissingThemeProvider implements Function0 {
   public static final MissingThemeProvider themeFirst;
   public static final MissingThemeProvider themeSecond;
   public static final MissingThemeProvider themeThird;
   public final int first;

   public MissingThemeProvider(int first) {
      super();
      this.first = first;
   }

   static {
      MissingThemeProvider provider = new MissingThemeProvider(0);
      themeFirst = provider;
      provider = new MissingThemeProvider(1);
      themeSecond = provider;
      provider = new MissingThemeProvider(2);
      themeThird = provider;
   }

   @Override
   public final Object invoke() {
      // No branch returns; the Object return type is there only to satisfy Function0.
      switch(this.first) {
      case 0:
         throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
      case 1:
         throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
      default:
         throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
      }
   }
}

/*
 * Composable content lambda whose output depends on a variant and a dark flag, both fixed at
 * construction. Variants 0 and 1 draw the same icon. They pick one of two registry icons from the
 * flag and tint it with the accent of the theme colours. Those colours come from a composition
 * local or, when it holds none, from a factory fed the current display mode. Any other variant
 * instead shows a localized dark or light string as text. Every variant first checks whether the
 * composer lets the group be skipped.
 */
package app.content;

import ai.x.grom.R;
import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.LocalContextKey;
import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import S3.e1_2;
import app.ui6.v5_2;
import ui.icons.Icon;
import ui.icons.IconRegistry;
import androidx.compose.runtime.Composer;

public final class ThemedContent implements Function2 {
   public final int variant;
   /**
    * Chooses iconSlot20 over iconSlot18 in the icon variants, and the dark string over the light
    * one in the text variant.
    */
   public final boolean isDark;

   public ThemedContent(boolean isDark, int variant) {
      this.variant = variant;
      this.isDark = isDark;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         case 0: {
            // Only the low two bits of the second argument count. With 6, 6 & 3 is 2, so the group
            // is skipped if the composer is skipping. With 7 the result is 3, and the icon is
            // drawn.
            Composer composer = (Composer)first;
            Composer skipping;
            // Skips when the composer reports nothing changed
            if ((((Number)second).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               Icon icon = this.isDark ? IconRegistry.iconSlot20 : IconRegistry.iconSlot18;
               Composer composerImpl = (Composer)composer;
               ThemeColors colors = (ThemeColors)composerImpl.consume(ThemeLocals.colorsLocal);
               if (colors == null) {
                  // No colours provided: build them from the current display mode
                  ThemeFactory factory = (ThemeFactory)composerImpl.consume(ThemeLocals.factoryLocal);
                  LocalContextKey mode = (LocalContextKey)composerImpl.consume(ContextKeyHolder.contextKey);
                  // A mode supplied by the local is used as is. When it is null, a true flag read
                  // from E0_2.a gives STANDARD. Otherwise the boolean result of c.b_2.C chooses
                  // LIGHTS_OUT when true and STANDARD when false.
                  if (mode == null) {
                     // The flag read sits in its own replace group, ended right after, so the
                     // start and end calls must stay paired around the consume.
                     composerImpl.startReplaceGroup(1295570122);
                     boolean flag = (Boolean)composerImpl.consume(ui.compose.host.E0_2.a);
                     composerImpl.endReplaceGroup();
                     if (flag) {
                        mode = LocalContextKey.STANDARD;
                     } else if (c.b_2.C(composerImpl, 1295571704, composerImpl, false)) {
                        mode = LocalContextKey.LIGHTS_OUT;
                     } else {
                        mode = LocalContextKey.STANDARD;
                     }
                  }

                  // The factory is read only on this path, and a null factory throws
                  // NullPointerException on this call.
                  colors = factory.create(mode, composerImpl);
               }

               // Only the accent of the colour set is used, and only as the icon tint.
               long tint = colors.accent;
               n2_2.S(icon, null, e1_2.m(N4.p_2.x, 16), tint, false, composer, 432, 16);
            }

            return Unit.INSTANCE;
         }
         // Repeats variant 0 line for line, group keys included, so a change made to one path is
         // not picked up by the other.
         case 1: {
            Composer composer = (Composer)first;
            Composer skipping;
            if ((((Number)second).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               Icon icon = this.isDark ? IconRegistry.iconSlot20 : IconRegistry.iconSlot18;
               Composer composerImpl = (Composer)composer;
               ThemeColors colors = (ThemeColors)composerImpl.consume(ThemeLocals.colorsLocal);
               if (colors == null) {
                  ThemeFactory factory = (ThemeFactory)composerImpl.consume(ThemeLocals.factoryLocal);
                  LocalContextKey mode = (LocalContextKey)composerImpl.consume(ContextKeyHolder.contextKey);
                  if (mode == null) {
                     composerImpl.startReplaceGroup(1295570122);
                     boolean flag = (Boolean)composerImpl.consume(ui.compose.host.E0_2.a);
                     composerImpl.endReplaceGroup();
                     if (flag) {
                        mode = LocalContextKey.STANDARD;
                     } else if (c.b_2.C(composerImpl, 1295571704, composerImpl, false)) {
                        mode = LocalContextKey.LIGHTS_OUT;
                     } else {
                        mode = LocalContextKey.STANDARD;
                     }
                  }

                  colors = factory.create(mode, composerImpl);
               }

               long tint = colors.accent;
               n2_2.S(icon, null, e1_2.m(N4.p_2.x, 16), tint, false, composer, 432, 16);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)first;
            Composer skipping;
            if ((((Number)second).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
               skipping.skipToGroupEnd();
            } else {
               String text;
               // isDark picks between the themed_content_dark and themed_content_light resources.
               // The resolved text is then handed to v5_2.d with fixed values for every other
               // parameter.
               if (this.isDark) {
                  Composer composerImpl = (Composer)composer;
                  text = pc.a_2.l(composerImpl, 1664116848, R.string.themed_content_dark, composerImpl, false);
               } else {
                  Composer composerImpl = (Composer)composer;
                  text = pc.a_2.l(composerImpl, 1664119534, R.string.themed_content_light, composerImpl, false);
               }

               v5_2.d(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            }

            return Unit.INSTANCE;
         }
      }
   }
}

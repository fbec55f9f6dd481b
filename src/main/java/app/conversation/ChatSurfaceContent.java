/*
 * Stateless composable lambda, shared through its single INSTANCE. It draws the content icon
 * tinted with Palette.iconTint and gives it a localized content description read from
 * chat_surface_icon_description.
 */
package app.conversation;

import ai.x.grom.R;
import app.sharedtransition.ui.Palette;
import app.snackbar.TextStyles;
import app.util.AppHelpers;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import S3.e1_2;
import ui.icons.Icon;
import androidx.compose.runtime.Composer;

public final class ChatSurfaceContent implements Function2 {
   public static final ChatSurfaceContent INSTANCE = new ChatSurfaceContent();

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      Composer skipping;
      // The draw is skipped only when the low two bits of the flags equal 2 and the composer
      // reports skipping. For example, 2 or 6 can skip, while 1 or 3 always draw.
      if ((((Number)second).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         Modifier modifier = e1_2.m(N4.p_2.x, 16);
         Icon icon = TextStyles.contentIcon;
         long tint = Palette.iconTint;
         n2_2.S(icon, AppHelpers.stringResource(composer, R.string.chat_surface_icon_description), modifier, tint, false, composer, 384, 16);
      }

      return Unit.INSTANCE;
   }
}

package app.conversation;

import G2.p_2;

import I2.l;

import app.media.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every variant except 2 builds a fresh photo-picker config on each invoke rather than reusing
 * one. The launcher must accept whichever input its variant passes to it.
 */
public final class LauncherAction implements Function0 {
   public final int variant;
   public final Composer launcher;

   public LauncherAction(Composer launcher, int variant) {
      this.variant = variant;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            l request = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.a(request);
            return Unit.INSTANCE;
         case 1:
            l secondRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.a(secondRequest);
            return Unit.INSTANCE;
         case 2:
            // Variant 2 passes MIME types instead of a config, limiting the choice to PDFs and any
            // image type.
            String[] mimeTypes = new String[]{"application/pdf", "image/*"};
            this.launcher.a(mimeTypes);
            return Unit.INSTANCE;
         case 3:
            l thirdRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.a(thirdRequest);
            return Unit.INSTANCE;
         default:
            l defaultRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.a(defaultRequest);
            return Unit.INSTANCE;
      }
   }
}

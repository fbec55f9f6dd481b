/*
 * Runs a stored launcher callback with a request made on each invocation. Variant 2 passes a
 * String array of two MIME types, PDF and any image. Every other variant, unknown ones included,
 * passes the photo picker configuration returned by ComposeHelpers.createPhotoPickerConfig.
 */
package app.conversation;

import androidx.activity.result.PickVisualMediaRequest;

import app.ui.LauncherCallback;

import app.media.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LauncherAction implements Function0 {
   public final int variant;
   public final LauncherCallback launcher;

   public LauncherAction(LauncherCallback launcher, int variant) {
      this.variant = variant;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            PickVisualMediaRequest request = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.onResult(request);
            return Unit.INSTANCE;
         case 1:
            PickVisualMediaRequest secondRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.onResult(secondRequest);
            return Unit.INSTANCE;
         case 2:
            // The array is allocated on each call, so the callback may keep or change it without
            // affecting later launches.
            String[] mimeTypes = new String[]{"application/pdf", "image/*"};
            this.launcher.onResult(mimeTypes);
            return Unit.INSTANCE;
         case 3:
            PickVisualMediaRequest thirdRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.onResult(thirdRequest);
            return Unit.INSTANCE;
         default:
            PickVisualMediaRequest defaultRequest = ComposeHelpers.createPhotoPickerConfig();
            this.launcher.onResult(defaultRequest);
            return Unit.INSTANCE;
      }
   }
}

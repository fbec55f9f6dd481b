/*
 * Asks for write-external-storage permission through the context's dependencies and, only if it is
 * granted, has the navigator download the request's URL.
 */
package app.content

import com.google.android.gms.internal.measurement.n2_2

import app.permissions.Permission

class StoragePermissionCheck(val context: ActionContext, val request: ItemRequest) {
  suspend operator fun invoke() {
    if (context.dependencies.requestPermissions(n2_2.b0(arrayOf(Permission.WRITE_EXTERNAL_STORAGE)), null).isGranted) {
      context.navigator.downloadImage(request.url)
    }
  }
}

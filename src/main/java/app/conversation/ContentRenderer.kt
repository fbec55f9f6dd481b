/*
 * Draws either a template card (kind 0) or a photo thumbnail (any other kind) for one list item,
 * and skips the call when the change flags and the composer report nothing new. Both paths keep a
 * click lambda that calls function with the item in the composer's remembered slot, inside a
 * replace group. That lambda is rebuilt only when function or the item changed.
 */
package app.conversation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ImagineTemplate
import app.feed.LocalPhoto
import photos.PhotoThumbnail
import templates.TemplateCard

// Renders one list item: an index, the item, the composer and its change flags.
class ContentRenderer(val kind: Int, val function: (Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * p1 is the index, p2 the item, p3 the Composer and p4 the caller's change flags, and values
     * of other types fail with ClassCastException.
     */
    override fun invoke(
      p1: Any?,
      p2: Any?,
      p3: Any?,
      p4: Any?,
    ): Any? {
      when (kind) {
        0 -> {
          val index = (p1 as Number).toInt()
          val template = p2 as ImagineTemplate
          val composer = p3 as Composer
          val changed = (p4 as Number).toInt()
          // Bits under mask 6 describe the index; when the caller left them empty the composer is
          // asked, and 4 (changed) or 2 (same) is merged in.
          var dirty = if ((changed and 6) == 0) (if (composer.changed(index)) 4 else 2) or changed else changed
          // Bits under 0x30 describe the template; bit 0x40 asks for an instance comparison
          // instead of equality, and 32 or 16 records changed or same.
          if ((changed and 0x30) == 0) {
            val templateChanged =
              if ((changed and 0x40) == 0) composer.changed(template) else composer.changedInstance(template)
            dirty = dirty or (if (templateChanged) 32 else 16)
          }
          // Skips only when the masked flags equal 146, which includes the same-markers 2 and 16
          // set above, and the composer is in a skipping pass.
          if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            composer.startReplaceGroup(-1633490746)
            // The cached lambda is stale if function changed, the template was marked changed
            // (32), or an instance check finds a new template.
            val invalid = composer.changed(function) or
              ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(template))
            var onSelect = composer.rememberedValue()
            // Composer.Empty means nothing was remembered yet, so the first composition always
            // creates the lambda.
            if (invalid || onSelect === Composer.Empty) {
              onSelect = { _: Any? -> function(template) }
              composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()
            // The last argument swaps the two flag slots because TemplateCard takes the template
            // first: dirty 20 (index changed 4, template same 16) becomes 2 or 32, that is 34.
            TemplateCard(
              template,
              index,
              onSelect as (Any?) -> Any?,
              composer,
              (dirty shr 3 and 0xe) or (dirty shl 3 and 0x70),
            )
          }
        }
        else -> {
          (p1 as Number).toInt()
          val photo = p2 as LocalPhoto
          val composer = p3 as Composer
          var dirty = (p4 as Number).toInt()
          // Only the photo's flag slot is filled in here; the index slot stays as the caller
          // passed it.
          if ((dirty and 0x30) == 0) {
            val photoChanged =
              if ((dirty and 0x40) == 0) composer.changed(photo) else composer.changedInstance(photo)
            dirty = dirty or (if (photoChanged) 32 else 16)
          }
          // Skips when the masked flags equal 144, which includes the same-marker 16 for the
          // photo, and the composer is skipping.
          if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            composer.startReplaceGroup(-1633490746)
            val functionChanged = composer.changed(function)
            val invalid =
              ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(photo)) or functionChanged
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
              onClick = { function(photo) }
              composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The thumbnail spans the full width and loads photo.uri; tapping it runs the
            // remembered onClick.
            PhotoThumbnail(384, Modifier.fillMaxWidth(1.0f), photo.uri, onClick as () -> Any?, composer)
          }
        }
      }
      return Unit
    }
  }

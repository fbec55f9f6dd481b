/*
 * Renders one piece of a library entry as a composable function of a layout scope, a composer and
 * change bits. The variant chooses the piece: 0 the name, 1 the artifact version, 2 developer or
 * organization names, 3 the description, and any other value every license in a flow row. Each
 * branch merges the scope's change state into the bits, may skip to the group end, and otherwise
 * passes the scope, the value and the masked bits to the single renderer.
 */
package app.ui.list

import app.about.entity.Developer
import app.licenses.Library as ListItem

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.BoxScope

import composer.Composer
import composer.ComposerImpl
import composer.shouldSkip

/**
 * Renders one part of a library entry through [contentRenderer]; [variant] selects the part.
 */
class LibraryItemSlot(
  val libraryInfo: ListItem,
  val contentRenderer: ((Any?, Any?, Composer, Int) -> Unit)?,
  val variant: Int,
) : (Any?, Composer, Int) -> Unit {

  /**
   * Same as the primary constructor, with the renderer and library arguments in swapped order.
   */
  constructor(
    contentRenderer: ((Any?, Any?, Composer, Int) -> Unit)?,
    libraryInfo: ListItem,
    variant: Int,
  ) : this(libraryInfo, contentRenderer, variant)

  // Each branch skips rendering when its scope is unchanged and the composer allows skipping.
  override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
    when (variant) {
      0 -> {
        val scope = receiver as BoxScope
        var dirty = changed
        // When the caller left the bits masked by 6 at zero, the composer is asked about the
        // scope: 4 is added if it changed, 2 if not. For example, changed 16 with an unchanged
        // scope gives dirty 18.
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skipping needs the bits masked by 0x13 to equal 18; in that example they do, while a
        // changed scope gives 20, which masks to 16 and renders.
        if ((dirty and 0x13) == 18 && composer.shouldSkip()) {
          composer.skipToGroupEnd()
        } else {
          // Only the bits masked by 0xe are passed on, so 18 becomes 2.
          contentRenderer!!.invoke(scope, libraryInfo.name, composer, dirty and 0xe)
        }
      }

      1 -> {
        val scope = receiver as BoxScope
        var dirty = changed
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.shouldSkip()) {
          composer.skipToGroupEnd()
        } else {
          val version = libraryInfo.artifactVersion
          val renderer = contentRenderer
          if (renderer != null && version != null) {
            renderer.invoke(scope, version, composer, dirty and 0xe)
          }
        }
      }

      2 -> {
        val scope = receiver as BoxScope
        var dirty = changed
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.shouldSkip()) {
          composer.skipToGroupEnd()
        } else {
          val library = libraryInfo
          // Developer names joined, else the organization name, else empty.
          val developerNames = library.developers.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.name }
            ?.joinToString(", ")
            ?: library.organization?.name ?: ""
          val renderer = contentRenderer
          // When developers exist but all their names are null, the join yields an empty string
          // and the organization is not consulted, so nothing is shown.
          if (renderer != null && !developerNames.isBlank()) {
            renderer.invoke(scope, developerNames, composer, dirty and 0xe)
          }
        }
      }

      3 -> {
        val scope = receiver as BoxScope
        var dirty = changed
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.shouldSkip()) {
          composer.skipToGroupEnd()
        } else {
          val description = libraryInfo.description
          val renderer = contentRenderer
          if (renderer != null && description != null && !description.isBlank()) {
            renderer.invoke(scope, description, composer, dirty and 0xe)
          }
        }
      }

      else -> {
        // Unlike the other branches, this one expects a FlowRowScope receiver.
        val scope = receiver as FlowRowScope
        var dirty = changed
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.shouldSkip()) {
          composer.skipToGroupEnd()
        } else {
          val renderer = contentRenderer
          if (renderer != null) {
            val library = libraryInfo
            if (library.licenses.isNotEmpty()) {
              for (repository in library.licenses) {
                renderer.invoke(scope, repository, composer, dirty and 0xe)
              }
            }
          }
        }
      }
    }
  }
}

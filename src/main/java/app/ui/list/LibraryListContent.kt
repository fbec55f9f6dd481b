/*
 * Builds the lazy list body in a fixed order against one list scope: the optional header callback,
 * then one item per entry of items, then the optional footer. Item content comes from a dispatch
 * lambda that receives the list, styling, padding and every slot renderer, wrapped in a composable
 * lambda.
 */
package app.ui.list

import composer.Composer

import lambdas.ComposableLambda

import modifiers.Modifier

import lazylist.LazyItemsScope
import lazylist.LazyListDsl

import immutable.PostList

import providers.ContentTypeProvider

import ui.compose.host.ItemActions

/**
 * Fills the library list: optional header, one entry per library, optional footer.
 */
internal class LibraryListContent(
  val headerContent: ((LazyListDsl) -> Unit)?,
  val items: PostList,
  val footerContent: ((LazyListDsl) -> Unit)?,
  val itemColors: Modifier,
  val itemKey: ((Any?) -> Any?)?,
  val itemsStyle: ItemActions,
  val chipPadding: ChipPadding,
  val itemSlot: ((Any?, Composer, Int) -> Unit)?,
  val versionSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val licenseSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val fundingSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val footerSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val extraSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val leadingSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
  val titleSlot: ((Any?, Any?, Composer, Int) -> Unit)?,
) : (LazyListDsl) -> Unit {

  override fun invoke(scope: LazyListDsl) {
    // The header runs first, so its entries come before every library item; a null header adds
    // nothing.
    headerContent?.invoke(scope)

    val count = items.size
    val contentType = ContentTypeProvider(items, 15)
    val itemContent = DispatchLambda(
      items,
      itemColors,
      itemKey,
      itemsStyle,
      chipPadding,
      itemSlot,
      items,
      versionSlot,
      licenseSlot,
      fundingSlot,
      footerSlot,
      extraSlot,
      leadingSlot,
      titleSlot,
    )
    val content = ComposableLambda(-1091073711, itemContent, true)
    // No item keys are given; entries are keyed by position.
    (scope as LazyItemsScope).items(count, null, contentType, content)

    // Footer entries are added after the items, so they follow the last library.
    footerContent?.invoke(scope)
  }
}

package app.ui.list

import layout.PaddingValues

/**
 * Layout and spacing configuration for library chips.
 *
 * Groups all padding and spacing parameters that should be configured together.
 *
 * @property contentPadding Padding around the entire library row content.
 * @property namePadding Padding around the library name section.
 * @property versionPadding Padding within the version chip.
 * @property licensePadding Padding within the license chip.
 * @property fundingPadding Padding within the funding chip.
 * @property horizontalSpacing Horizontal space between elements.
 * @property verticalSpacing Vertical space between elements.
 */
class ChipPadding(
  val contentPadding: PaddingValues,
  val namePadding: PaddingValues,
  val versionPadding: PaddingValues,
  val licensePadding: PaddingValues,
  val fundingPadding: PaddingValues,
  val horizontalSpacing: Float,
  val verticalSpacing: Float,
)

package app.ui.list

/**
 * Style configuration for library version/license/funding chips.
 *
 * Groups parameters for chip colors that are commonly customized together.
 *
 * @property backgroundColor Color of the library card background.
 * @property contentColor Color for library title and general content text.
 * @property versionChipColors Color scheme for version chip.
 * @property licenseChipColors Color scheme for license chip.
 * @property fundingChipColors Color scheme for funding chip.
 * @property borderColor Color of the card border.
 */
class LibraryChipStyle(
  val backgroundColor: Long,
  val contentColor: Long,
  val versionChipColors: ChipColors,
  val licenseChipColors: ChipColors,
  val fundingChipColors: ChipColors,
  val borderColor: Long,
)

package app.ui.list

/**
 * Colours of one library chip (version, license or funding), as packed colour longs.
 *
 * @property containerColor Fill of the chip.
 * @property contentColor Colour of the chip's text.
 */
data class ChipColors(
  val containerColor: Long,
  val contentColor: Long,
)

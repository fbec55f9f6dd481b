package icons

import ai.x.grom.R

/** Icons of the imagine prompt: the selected mark and the image and video media types. */
object AppIcons {
    @JvmField
    val Selected: AppIcon = AppIcon(R.drawable.ic_model_selected, false)

    @JvmField
    val Image: AppIcon = AppIcon(R.drawable.ic_media_type_image, false)

    @JvmField
    val Video: AppIcon = AppIcon(R.drawable.ic_media_type_video, false)
}

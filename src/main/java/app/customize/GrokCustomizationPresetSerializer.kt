package app.customize

import kotlinx.serialization.KSerializer

/** The serializer of [GrokCustomizationPreset], by the name the hand-written serializers use. */
object GrokCustomizationPresetSerializer :
    KSerializer<GrokCustomizationPreset> by GrokCustomizationPreset.serializer()

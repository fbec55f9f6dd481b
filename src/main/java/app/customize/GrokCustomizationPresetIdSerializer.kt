package app.customize

import kotlinx.serialization.KSerializer

/** The serializer of [GrokCustomizationPresetId], by the name the hand-written serializers use. */
object GrokCustomizationPresetIdSerializer :
    KSerializer<GrokCustomizationPresetId> by GrokCustomizationPresetId.serializer()

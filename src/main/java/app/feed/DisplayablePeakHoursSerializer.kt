package app.feed

import kotlinx.serialization.KSerializer

/** The generated serializer of [DisplayablePeakHours], under the name the hand-written serializers use. */
object DisplayablePeakHoursSerializer : KSerializer<DisplayablePeakHours> by DisplayablePeakHours.serializer()

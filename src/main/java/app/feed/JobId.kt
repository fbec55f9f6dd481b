/*
 * Wraps a job identifier string inline, and toString yields the bare string rather than
 * JobId(value=...).
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@SerialName("ai.x.grom.image.api.model.JobId")
@JvmInline
value class JobId(val value: String) {

  override fun toString(): String = value
}

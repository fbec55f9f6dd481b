package image.args

import java.util.UUID

// A fresh id for a container that exists only on the device so far.
fun Local.Companion.default(): Local = Local(UUID.randomUUID().toString())

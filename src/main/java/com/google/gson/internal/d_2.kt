package com.google.gson.internal

import logging.LogLevel
import logging.Logger2

/** Told when the in-app review flow ([kind] 9) has finished; it is logged, nothing waits on it. */
class d_2(private val kind: Int) : cb.d_2 {
    override fun a(task: cb.j<*>) {
        when (kind) {
            9 -> Logger2.writersFor(LogLevel.Info)?.forEach { it.log(null, null, "UserSatisfaction: Review flow finished") }
            else -> throw IllegalArgumentException("completion $kind is not in the build")
        }
    }
}

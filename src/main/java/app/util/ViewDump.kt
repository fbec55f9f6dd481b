package app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal

/**
 * A text dump of the views of every window the process shows: each window's name, then its views
 * one a line, indented by depth, with class, id, visibility and bounds. Empty when no window is
 * shown.
 */
fun dumpWindowViews(context: Context): String {
    val global = WindowManagerGlobal.getInstance()
    return buildString {
        for (name in global.viewRootNames) {
            val root = global.getRootView(name) ?: continue
            append(name).append('\n')
            appendView(root, 1)
        }
    }
}

private fun StringBuilder.appendView(view: View, depth: Int) {
    repeat(depth) { append("  ") }
    append(view.javaClass.name)
    if (view.id != View.NO_ID) append(" #").append(Integer.toHexString(view.id))
    append(
        when (view.visibility) {
            View.VISIBLE -> " V"
            View.INVISIBLE -> " I"
            else -> " G"
        }
    )
    append(" [").append(view.left).append(',').append(view.top).append("][")
        .append(view.right).append(',').append(view.bottom).append("]\n")
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) appendView(view.getChildAt(i), depth + 1)
    }
}

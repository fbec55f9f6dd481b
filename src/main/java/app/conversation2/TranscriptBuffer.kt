package app.conversation2

import linked.LinkNode
import transcript.TranscriptEntry

// Linked history of entries, newest first; once the stored text exceeds maxLength the oldest entry is dropped.
class TranscriptBuffer {
    var head: LinkNode? = null
    var redoHead: LinkNode? = null
    var totalLength = 0
    var lastTimestamp: Long? = null
    var dirty = false
    val maxLength: Int = 100000

    fun append(newEntry: TranscriptEntry) {
        dirty = false

        val lastEntry = head?.state as TranscriptEntry?
        if (newEntry == lastEntry) return

        val text = newEntry.content.text
        val lastText = (head?.state as TranscriptEntry?)?.content?.text
        // Same text as the newest entry replaces it in place, leaving totalLength unchanged.
        if (text == lastText) {
            head?.state = newEntry
            return
        }

        head = LinkNode(13, head, newEntry)
        // A new entry clears the redo chain.
        redoHead = null
        totalLength += newEntry.content.text.length

        if (totalLength > maxLength) {
            var node = head
            // Drops only the last node per append, and never a lone head.
            if ((node?.next as LinkNode?) != null) {
                while (true) {
                    val afterNext = (node?.next as LinkNode?)?.next as LinkNode?
                    if (afterNext == null) break
                    node = node?.next as LinkNode?
                }
                node?.next = null
                return
            }
        }
    }
}

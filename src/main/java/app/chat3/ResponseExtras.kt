package app.chat3

import app.schedule.TaskResult
import pellevo.Conversation
import pellevo.Response

// Fields the history builder reads that the protocol's messages here do not carry: a response's
// error text and metadata (memory updates), a conversation's scheduled task. They read as absent.

/** The response's error text (none in this protocol). */
val Response.error: String? get() = null

/** The response's metadata, such as its memory updates (none in this protocol). */
val Response.metadata: Map<String, Any?>? get() = null

/** The conversation's scheduled task and its result (none in this protocol). */
val Conversation.task_result: TaskResult? get() = null

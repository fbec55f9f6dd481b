package app.grok.util2

import pellevo.AddResponseResponse

/** Whether [response] ends the answer (moved out of GrokHelpers). */
        fun isFinalResponse(response: AddResponseResponse): Boolean {
            // A soft stop ends the response just as a "final" tag does.
            return response.message_tag == "final" || response.is_soft_stop
        }

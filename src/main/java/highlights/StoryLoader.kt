/*
 * Fetches one story by id and source and maps it to the app story model, returning either the
 * story or a failure.
 */
package highlights

import com.google.android.gms.internal.measurement.n2_2
import pellevo.GetHighlightsStoryRequest
import pellevo.HighlightsClient
import kotlinx.coroutines.coroutineScope
import login.LoginArgs
import result.Failure as CallFailure
import result.Result2 as CallResult
import result.Success as CallSuccess
import app.highlights.HighlightsStory as HighlightsStory2
import highlights.HighlightsModelMappers as ImagineUiHelpers

suspend fun HighlightsRepository.loadStory(storyId: String, source: LoginArgs): CallResult<HighlightsStory2> = coroutineScope {
    val result = n2_2.A0(clientState.client.value, authInit, feedbackReporter, "highlights_get_story") { client: HighlightsClient ->
        client.GetStory().execute(GetHighlightsStoryRequest(storyId, ImagineUiHelpers.toProtoSource(source)))
    }
    when (result) {
        is CallFailure -> result
        is CallSuccess -> {
            val response = result.value
            // Story stays null both when the response has no story and when the mapper returns
            // null.
            val story = response.story?.let { ImagineUiHelpers.toHighlightsStory(it) }
            if (story != null) {
                CallSuccess(story)
            } else {
                // This failure is built here and carries the whole response in its message, unlike
                // a failure passed through from the call.
                CallFailure(IllegalStateException("mapper on $response did not return a value"))
            }
        }
    }
}

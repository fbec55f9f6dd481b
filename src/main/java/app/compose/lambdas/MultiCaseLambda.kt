/*
 * Renders one of several Compose content blocks from a single Function4 whose behavior is chosen
 * by the integer kind given at construction. Each case casts the untyped arguments to what it
 * needs, with arg and state carrying the values captured for that case, such as a click callback,
 * a theme, a list, a handler or a state holder. Cases 1 to 4 first combine the change bits passed
 * in changed with checks on their own arguments, and may take a skip path through C() and T()
 * instead of drawing. Click handlers are reused across calls: a new action object is created only
 * when g, i or e reports a changed input or N returns the empty marker, and that new object is
 * then handed to l0. Case 5 returns a Boolean telling whether the markdown node was a fenced
 * block, and every other case returns Unit.
 */
package app.compose.lambdas

import K3.N_2
import S3.e1_2
import S3.w0_2
import actions.AttachmentAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.runtime.tasks.ActivityContextHelper
import attachments.AttachmentItem
import cards.ImageClickAction
import com.google.android.gms.internal.measurement.D1_2
import errors.ComposeErrors
import feed.ImagePost
import imagecards.ImageComposables
import app.imagine.ui.ImagineUiHelpers
import imaging.ImageHelpers
import markdown.CardScriptInfo
import markdown.ChildPageLoaded
import markdown.FencedBlock
import markdown.ImageInfo
import markdown.InlineTextNode
import markdown.TaggedInfo
import markdownui.MarkdownTheme
import markdownui.StyledText
import media.ImageSource
import posts.ContentAttachments
import app.post.HighlightsCards
import selection.SelectValueAction
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.TransitionDefaults
import tasks.AttachmentHandler
import app.ui.tasks.TaskComposables
import app.theme2.ThemeLocals
import app.compose3.ComposeHelpers
import app.ui6.v5_2
import app.util3.AppUtils
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.e
import z4.d
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.k
import z4.Q

/**
 * kind picks the branch in invoke, so arg and state must have the types that branch casts them to;
 * a mismatch fails with ClassCastException when the lambda runs. Kinds 0 to 5 have their own
 * branches, and any other value falls through to the loading-indicator branch.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseLambda(
    val kind: Int,
    val arg: Any?,
    val state: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * composer is cast to Composer in every branch. The other slots depend on kind: kind 0 reads a
     * Boolean from second; kind 1 uses neither first nor second; kinds 2 to 4 and the final branch
     * read an index from second; kind 2 also reads an index from first, and kind 3 a
     * LazyItemScope; kind 5 reads a ChildPageLoaded from first.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        val modifier = N4.p_2.x
        // Each N() result is compared with empty by identity. A match, or a reported change,
        // forces a new action object to be built and passed to l0.
        val empty = z4.o_2.a

        when (kind) {
            // Expects `second` to be a Boolean and `composer` a Composer; `first` is ignored.
            0 -> {
                // When the flag is true only D1_2.c is called. When it is false, D1_2.d receives a
                // handler wrapping the callback in arg and the MutableState in state.
                val targetState = second as Boolean
                val current = composer as Composer
                if (targetState) {
                    val composerImpl = current as Composer
                    composerImpl.a0(365461266)
                    D1_2.c(null, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    if (targetState) {
                        throw ComposeErrors.noWhenBranch(-1096590699, current as Composer, false)
                    }
                    val composerImpl = current as Composer
                    composerImpl.a0(365556839)
                    composerImpl.a0(-1633490746)
                    // The FeedbackEvent holding onClick and state is rebuilt only when g reports
                    // onClick changed or N returns empty. Otherwise the earlier instance is
                    // reused, so passing a fresh onClick lambda on every recomposition rebuilds it
                    // each time.
                    val onClick = arg as Function0<Unit>
                    val changedClick = composerImpl.g(onClick)
                    var cached = composerImpl.N()
                    if (changedClick || cached === empty) {
                        cached = FeedbackEvent(onClick, state as MutableState<Boolean>, 0)
                        composerImpl.l0(cached)
                    }
                    val facility = cached as Function0<Unit>
                    composerImpl.q(false)
                    D1_2.d(0, null, facility, composerImpl)
                    composerImpl.q(false)
                }
                return Unit
            }

            1 -> {
                val current = composer as Composer
                // The skip pattern is bit 7 set with bit 0 clear. With changed = 128, 128 and 0x81
                // gives 128, so T() runs if C() allows it. With changed = 129 the result is 129,
                // so the markdown is drawn.
                val dirty = changed as Int
                // Skip when nothing relevant changed and the composer allows skipping.
                if ((dirty and 0x81) == 128 && (current as Composer).C()) {
                    (current as Composer).T()
                } else {
                    val storedData = (state as InlineTextNode).text
                    AppUtils.MarkdownText(arg as MarkdownTheme, storedData, current, 0)
                }
                return Unit
            }

            2 -> {
                val index = first as Int
                val rowIndex = second as Int
                val current = composer as Composer
                val dirtyIn = changed as Int
                // When bits 1 and 2 of changed are clear, e(index) decides whether 4 or 2 is
                // added, and bits 4 and 5 get 32 or 16 the same way from rowIndex. Example:
                // changed = 128 with both e calls false gives 128 or 2 or 16 = 146, and 146 and
                // 0x93 = 146, so drawing is skipped if C() allows it. changed = 0 gives 18, and
                // the text is drawn.
                val dirty = if ((dirtyIn and 6) == 0) {
                    dirtyIn or (if ((current as Composer).e(index)) 4 else 2)
                } else {
                    dirtyIn
                }
                if (((if ((dirtyIn and 0x30) == 0) dirty or (if ((current as Composer).e(rowIndex)) 32 else 16) else dirty) and 0x93) == 146
                    && (current as Composer).C()
                ) {
                    (current as Composer).T()
                } else {
                    val allCalls = state as Array<Function1<Any?, Any?>>
                    // The function is picked by index modulo the array size, so the array must be
                    // non-empty. With three functions, index 4 uses allCalls[1]; with none, the
                    // modulo throws ArithmeticException. The chosen function receives rowIndex and
                    // must return a String.
                    val currentCall = allCalls[index % allCalls.size]
                    val answer = currentCall.invoke(rowIndex) as String
                    StyledText.render(arg as MarkdownTheme, answer, null, null, 0, false, 0, current, 0)
                }
                return Unit
            }

            3 -> {
                val itemScope = first as LazyItemScope
                val index = second as Int
                val current = composer as Composer
                val dirtyIn = changed as Int
                // The bits are combined as in kind 2, except that the first pair comes from
                // g(itemScope) rather than e. The skip decision is handed to Q together with bit 0
                // instead of being checked through C(). Example: changed = 128 with both checks
                // false gives 146, so shouldRun is false.
                var dirty = if ((dirtyIn and 6) == 0) {
                    dirtyIn or (if ((current as Composer).g(itemScope)) 4 else 2)
                } else {
                    dirtyIn
                }
                if ((dirtyIn and 0x30) == 0) {
                    dirty = dirty or (if ((current as Composer).e(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = current as Composer
                if (composerImpl.Q(dirty and 1, shouldRun)) {
                    // arg is indexed directly, so index must lie within the list and that slot
                    // must hold an AttachmentItem.
                    val item = (arg as List<*>)[index] as AttachmentItem
                    composerImpl.a0(1970200205)
                    val mod1 = e1_2.d(LazyItemScope.b(itemScope, modifier), 1.0F)
                    composerImpl.a0(-1633490746)
                    val handler = state as AttachmentHandler
                    // The AttachmentAction for this row is rebuilt when i reports that the handler
                    // or the item changed, or when N returns empty. The resulting Function0 is
                    // passed to N_2.d along with mod1 to form the modifier for TaskMetadataRow.
                    val changedItem = composerImpl.i(handler) or composerImpl.i(item)
                    var cached = composerImpl.N()
                    if (changedItem || cached === empty) {
                        cached = AttachmentAction(11, handler, item)
                        composerImpl.l0(cached)
                    }
                    val facility = cached as Function0<Unit>
                    composerImpl.q(false)
                    TaskComposables.TaskMetadataRow(item, N_2.d(mod1, false, null, null, facility, 15), composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.T()
                }
                return Unit
            }

            4 -> {
                val listIndex = second as Int
                val current = composer as Composer
                val dirtyIn = changed as Int
                // Only bits 4 and 5 are added, from e(listIndex), and the mask 0x91 keeps bits 0,
                // 4 and 7. Example: changed = 128 with e false gives 144, which matches the skip
                // value. changed = 129 gives 145, and the entry is drawn.
                if (((if ((dirtyIn and 0x30) == 0) dirtyIn or (if ((current as Composer).e(listIndex)) 32 else 16) else dirtyIn) and 0x91) == 144
                    && (current as Composer).C()
                ) {
                    (current as Composer).T()
                } else {
                    // The list entry is read as a Number, converted to Int and compared with f()
                    // of the MutableIntState; its decimal string becomes the label. Example: arg =
                    // [10, 20, 30], listIndex = 1 and f() = 20 give the label "20", drawn with the
                    // selected color and style.
                    val filtered = ((arg as List<*>)[listIndex] as Number).toInt()
                    val selectedValue = state as MutableIntState
                    val maybe = filtered == (selectedValue as MutableIntState).f()
                    val ffb = filtered.toString()
                    val composerImpl = current as Composer

                    val color: Long
                    if (maybe) {
                        composerImpl.a0(596817710)
                        // Colors come from ThemeLocals.colors. When that is null, a set is created
                        // through ThemeLocals.factory, using the LocalContextKey context or, when
                        // that holds null, ActivityContextHelper.current. The selected entry takes
                        // selectedColor and the others take color.
                        var actualColor = composerImpl.k(ThemeLocals.colors)
                        if (actualColor == null) {
                            val factory = composerImpl.k(ThemeLocals.factory)
                            val themeContext = composerImpl.k(LocalContextKey.key)
                            actualColor = factory.create(themeContext ?: ActivityContextHelper.current(composerImpl), composerImpl)
                        }
                        color = actualColor.selectedColor
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(596910028)
                        var colorResult = composerImpl.k(ThemeLocals.colors)
                        if (colorResult == null) {
                            val factory = composerImpl.k(ThemeLocals.factory)
                            val themeContext = composerImpl.k(LocalContextKey.key)
                            colorResult = factory.create(themeContext ?: ActivityContextHelper.current(composerImpl), composerImpl)
                        }
                        color = colorResult.color
                        composerImpl.q(false)
                    }

                    val style: TextStyle
                    if (maybe) {
                        composerImpl.a0(597049032)
                        // Typography uses the same lookup-or-create pattern, but goes through
                        // TransitionDefaults.defaultEnterSpec and defaultExitSpec instead of
                        // ThemeLocals.
                        var typography = composerImpl.k(TransitionDefaults.defaultEnterSpec)
                        if (typography == null) {
                            val factory = composerImpl.k(TransitionDefaults.defaultExitSpec)
                            val themeContext = composerImpl.k(LocalContextKey.key)
                            typography = factory.create(themeContext ?: ActivityContextHelper.current(composerImpl), composerImpl)
                        }
                        // The selected entry uses a copy of headline1 made by TextStyle.b; unselected
                        // entries use headline1 unchanged.
                        style = TextStyle.b(typography.headline1, 0L, 0L, FontWeight.M0, null, 0L, null, null, 0, 0L, null, null, 0, 16777211)
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(597177868)
                        var typography = composerImpl.k(TransitionDefaults.defaultEnterSpec)
                        if (typography == null) {
                            val factory = composerImpl.k(TransitionDefaults.defaultExitSpec)
                            val themeContext = composerImpl.k(LocalContextKey.key)
                            typography = factory.create(themeContext ?: ActivityContextHelper.current(composerImpl), composerImpl)
                        }
                        style = typography.headline1
                        composerImpl.q(false)
                    }

                    val pop = e1_2.d(modifier, 1.0F)
                    composerImpl.a0(-1633490746)
                    // The SelectValueAction is rebuilt when e reports the value changed or N
                    // returns empty. It holds the entry's value and the MutableIntState from
                    // state, so all entries drawn by this instance share one state object.
                    val changedValue = composerImpl.e(filtered)
                    var cached = composerImpl.N()
                    if (changedValue || cached === empty) {
                        cached = SelectValueAction(filtered, selectedValue, 2)
                        composerImpl.l0(cached)
                    }
                    val onClick = cached as Function0<Unit>
                    composerImpl.q(false)
                    val drama = w0_2.v(N_2.d(pop, false, null, null, onClick, 15), 0.0F, 12, 1)

                    v5_2.d(ffb, drama, color, null, 0L, null, null, null, 0L, null, J5.k_2(3), 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 130040)
                }
                return Unit
            }

            5 -> {
                val nodes = first as ChildPageLoaded
                val current = composer as Composer
                val composerImpl = current as Composer
                var handled = true
                // Along every path through this branch, q(false) is called once for each a0 call,
                // including the outer pair around the whole branch. The nested closes below keep
                // these counts matched, and any added path must keep them matched too.
                composerImpl.a0(120229233)
                // Only a FencedBlock element is handled; for any other element, handled becomes
                // false and nothing is drawn. A fenced block yields true even when no image or
                // post is found for it.
                val immutable = nodes.element

                if (immutable is FencedBlock) {
                    val json = HighlightsCards.json
                    composerImpl.a0(1849582317)
                    val type = immutable.info
                    composerImpl.a0(-667845139)
                    val condition = type is TaggedInfo
                    val postData = arg as ContentAttachments
                    val funny = state as Function1<Any?, Any?>

                    if (condition && (type as TaggedInfo).tag == "image_card_group") {
                        // The tag value is a comma-separated id list. Example: " a, ,b" splits
                        // into " a", " ", "b", trims to "a", "", "b", and dropping the blank keeps
                        // "a" and "b". Ids missing from imagesById are skipped, and with none left
                        // nothing is drawn.
                        val ids = (type as TaggedInfo).value.split(",").map { it.trim() }
                        val filtered = ids.filter { !it.isBlank() }
                        val images = filtered.mapNotNull { postData.imagesById[it] }
                        if (images.isNotEmpty()) {
                            composerImpl.a0(5004770)
                            // The list of sources is rebuilt only when g reports that images
                            // changed or N returns empty. IndexedListAction is then rebuilt when
                            // the callback in state or the sources change, and ImageCarousel
                            // receives it as a two-argument function.
                            val changedImages = composerImpl.g(images)
                            var cachedCards = composerImpl.N()
                            if (changedImages || cachedCards === empty) {
                                cachedCards = ImageHelpers.toSources(images)
                                composerImpl.l0(cachedCards)
                            }
                            val cards = cachedCards as List<*>
                            composerImpl.q(false)
                            composerImpl.a0(-1633490746)
                            val changedCallback = composerImpl.g(funny) or composerImpl.i(cards)
                            var cachedAction = composerImpl.N()
                            if (changedCallback || cachedAction === empty) {
                                cachedAction = IndexedListAction(cards, 1, funny)
                                composerImpl.l0(cachedAction)
                            }
                            val instance = cachedAction as Function2<Any?, Any?, Any?>
                            composerImpl.q(false)
                            ImagineUiHelpers.ImageCarousel(images, instance, null, composerImpl, 0)
                        }
                        composerImpl.q(false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.q(false)
                        // A single image id comes from an ImageInfo's id or from a TaggedInfo
                        // whose tag is image_card. Any other info gives null, and the image lookup
                        // is skipped.
                        val extracted: String? = if (type is ImageInfo) {
                            type.id
                        } else if (condition) {
                            val tagged = type as TaggedInfo
                            if (tagged.tag == "image_card") tagged.value else null
                        } else {
                            null
                        }
                        composerImpl.a0(-667813612)
                        val media = if (extracted != null) postData.imagesById[extracted] else null
                        if (media != null) {
                            composerImpl.a0(5004770)
                            // This follows the same caching chain as the group case: the
                            // ImageSource is derived from media, and ImageClickAction pairs that
                            // source with the callback in state.
                            val changedMedia = composerImpl.g(media)
                            var cachedSource = composerImpl.N()
                            if (changedMedia || cachedSource === empty) {
                                cachedSource = ImageHelpers.toSource(media)
                                composerImpl.l0(cachedSource)
                            }
                            val source = cachedSource as ImageSource
                            composerImpl.q(false)
                            composerImpl.a0(-1633490746)
                            val changedCallback = composerImpl.i(source) or composerImpl.g(funny)
                            var cachedAction = composerImpl.N()
                            if (changedCallback || cachedAction === empty) {
                                cachedAction = ImageClickAction(source, funny)
                                composerImpl.l0(cachedAction)
                            }
                            val onClick = cachedAction as Function0<Unit>
                            composerImpl.q(false)
                            ImageComposables.ImageCard(media, onClick, null, composerImpl, 0)
                            composerImpl.q(false)
                            composerImpl.q(false)
                        } else {
                            composerImpl.q(false)
                            composerImpl.a0(-667797330)
                            if (type is CardScriptInfo) {
                                val javascriptPls: String? = if (type is CardScriptInfo) {
                                    // The id is the first quoted value after card_id and an equals
                                    // sign in the block's content; for example, a block containing
                                    // card_id = "p1" looks up "p1" in postsById. With no match the
                                    // lookup is skipped, and a found but empty result draws
                                    // nothing.
                                    val ahaCall = Regex("card_id\\s*=\\s*\"([^\"]+)\"").find(immutable.content, 0)
                                    ahaCall?.groupValues?.get(1)
                                } else {
                                    (type as? TaggedInfo)?.value
                                }
                                val aggregatium = if (javascriptPls != null) postData.postsById[javascriptPls] else null
                                if (aggregatium != null && aggregatium.isNotEmpty()) {
                                    ComposeHelpers.mediaThumbnailRow(aggregatium, null, composerImpl, 0)
                                }
                                composerImpl.q(false)
                                composerImpl.q(false)
                            } else {
                                composerImpl.q(false)
                                // A TaggedInfo with tag x_posts_card uses its value directly as
                                // the postsById key. Any other info type draws nothing.
                                if (condition && (type as TaggedInfo).tag == "x_posts_card") {
                                    val xMedia = postData.postsById[(type as TaggedInfo).value]
                                    if (xMedia != null && xMedia.isNotEmpty()) {
                                        ComposeHelpers.mediaThumbnailRow(xMedia, null, composerImpl, 0)
                                    }
                                    composerImpl.q(false)
                                } else {
                                    composerImpl.q(false)
                                }
                            }
                        }
                    }
                } else {
                    handled = false
                }
                composerImpl.q(false)
                // handled is returned as a Boolean, unlike the Unit returned by every other
                // branch.
                return handled
            }

            else -> {
                // Any kind other than 0 to 5 lands here. arg must be a list holding an ImagePost
                // at index second, and state, which may be null, is passed as a Float to
                // LoadingIndicator.
                val indexAt = second as Int
                val current = composer as Composer
                val targetItem = (arg as List<*>)[indexAt] as ImagePost
                ImageComposables.LoadingIndicator(targetItem, state as Float?, current, 8)
                return Unit
            }
        }
    }
}

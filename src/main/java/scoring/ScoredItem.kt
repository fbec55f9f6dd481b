package scoring

import kotlin.reflect.KProperty

/** An item whose values live in [scores]; its fourth property, [score], orders it. */
class ScoredItem(@JvmField val scores: PropertyMap) {
    var id: Any? by scores
    var title: Any? by scores
    var kind: Any? by scores
    var score: Any? by scores

    companion object {
        /** The delegated properties in declaration order: id, title, kind, score. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> =
            arrayOf(ScoredItem::id, ScoredItem::title, ScoredItem::kind, ScoredItem::score)
    }
}

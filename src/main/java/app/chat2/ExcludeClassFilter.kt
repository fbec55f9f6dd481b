/*
 * Rebuilds a list so it holds at most one entry of the given entry's exact runtime class, and that
 * entry comes last. The object is used as a function value: invoke receives the current list
 * untyped, copies each element whose class differs, and returns a new list with the given entry
 * appended, leaving the input list unmodified.
 */
package app.chat2

// Drops every stack entry of the same class as [objectLatestReviewedCommit], then puts it on top.
public class ExcludeClassFilter(val objectLatestReviewedCommit: StackEntry, val teamStrategy: Int) :
    (Any?) -> Any? {
    override fun invoke(list: Any?): Any? {
        return when (this.teamStrategy) {
            0 -> {
                // Any input that is not a List throws ClassCastException here.
                list as List<*>


                val destination = ArrayList<Any?>()
                for (element in list) {
                    // Compares exact runtime classes, so subclasses of the entry's class are kept,
                    // and a null element throws NullPointerException through !!.
                    if (element!!::class.java == this.objectLatestReviewedCommit::class.java) {
                        continue
                    } else {
                        destination.add(element)
                    }
                }
                // Appends to the end, so for [A1, B, A2] and an entry of class A the result is [B,
                // entry].
                destination + this.objectLatestReviewedCommit
            }

            1 -> {
                list as List<*>


                val destination = ArrayList<Any?>()
                for (element in list) {
                    if (element!!::class.java == this.objectLatestReviewedCommit::class.java) {
                        continue
                    } else {
                        destination.add(element)
                    }
                }
                destination + this.objectLatestReviewedCommit
            }

            2 -> {
                list as List<*>


                val destination = ArrayList<Any?>()
                for (element in list) {
                    if (element!!::class.java == this.objectLatestReviewedCommit::class.java) {
                        continue
                    } else {
                        destination.add(element)
                    }
                }
                destination + this.objectLatestReviewedCommit
            }

            else -> {
                list as List<*>


                val destination = ArrayList<Any?>()
                for (element in list) {
                    if (element!!::class.java == this.objectLatestReviewedCommit::class.java) {
                        continue
                    } else {
                        destination.add(element)
                    }
                }
                destination + this.objectLatestReviewedCommit
            }
        }
    }
}

/*
 * Orders values by their own Comparable ordering, ascending when direction is 0 and descending for
 * any other value by swapping the operands.
 */
package order

import java.util.Comparator

// direction 为 0 时升序，其他值为降序
class OrderComparator(val direction: Int) : java.util.Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        when (direction) {
            0 -> {
                val left = a as Comparable<Any?>
                val right = b as Comparable<Any?>
                return left.compareTo(right)
            }
            else -> {
                val left = a as Comparable<Any?>
                val right = b as Comparable<Any?>
                return right.compareTo(left)
            }
        }
    }

    /**
     * Returns the shared opposite instance, so a direction of 5 reverses to ASCENDING.
     */
    override fun reversed(): Comparator<Any?> {
        when (direction) {
            0 -> return DESCENDING
            else -> return ASCENDING
        }
    }

    companion object {

        @JvmField
        val ASCENDING: OrderComparator = OrderComparator(0)

        @JvmField
        val DESCENDING: OrderComparator = OrderComparator(1)
    }
}

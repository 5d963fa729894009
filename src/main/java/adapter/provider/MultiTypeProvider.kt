/*
 * Base class for mapping a list position to an item type; layouts starts as an empty
 * SparseIntArray.
 */
package adapter.provider

import android.util.SparseIntArray

abstract class MultiTypeProvider<T : Any>(var layouts: SparseIntArray = SparseIntArray()) {

    abstract fun getItemType(data: List<T>, position: Int): Int

}

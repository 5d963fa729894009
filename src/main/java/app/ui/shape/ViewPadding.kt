/*
 * Holds six padding values, both left/right and start/end, with value equality. equals and
 * hashCode cover every field, so equal paddings match in sets and maps. toString labels it
 * ViewPaddingState.
 */
package app.ui.shape

class ViewPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val start: Int,
    val end: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPadding) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31 in the same order equals checks them, so equal
        // instances hash alike.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        result = 31 * result + start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "ViewPaddingState(left=$left, top=$top, right=$right, bottom=$bottom, start=$start, end=$end)"
    }


}

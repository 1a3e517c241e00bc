/*
 * Loads a colour array resource once into an IntArray. color, getColor, shade and the index
 * operator all read the same entry, and an index outside the array throws.
 */
package theme

import android.content.Context
import androidx.annotation.ArrayRes

/** A row of theme colours, lightest or darkest first as the palette's array lists them. */
class Palette(context: Context, @ArrayRes colors: Int) {
    /**
     * Entries that are not colours read as 0. The typed array is recycled once it has been copied.
     */
    private val colors: IntArray = context.resources.obtainTypedArray(colors).let { array ->
        IntArray(array.length()) { array.getColor(it, 0) }.also { array.recycle() }
    }

    fun color(index: Int) = colors[index]

    fun getColor(index: Int) = color(index)

    fun shade(index: Int) = color(index)

    operator fun get(index: Int) = color(index)
}

/*
 * Holds a fixed-size grid as an outer array indexed by x, whose inner arrays are indexed by y.
 * Companion factories build an empty grid, a null-filled grid, or a grid filled from a function of
 * each cell's indices. The factories are reified, so the arrays can be created for T. Iteration
 * casts each cell to T. transposeMatrix builds a grid with swapped sizes and copies cell (j, i)
 * into (i, j).
 */
package com.renvifen.app_common.models

class Array2D<T>(
    val xSize: Int,
    val ySize: Int,
    val array: Array<Array<T?>>
) {

    companion object {
        inline operator fun <reified T> invoke(): Array2D<T> =
            Array2D(0, 0, Array(0) { Array<T?>(0) { null } })

        inline operator fun <reified T> invoke(
            xWidth: Int,
            yWidth: Int
        ): Array2D<T> =
            Array2D(xWidth, yWidth, Array(xWidth) { Array<T?>(yWidth) { null } })

        inline operator fun <reified T> invoke(
            xWidth: Int, yWidth: Int,
            operator: (x: Int, y: Int) -> T
        ): Array2D<T> {
            val result = Array(xWidth) { x ->
                Array<T?>(yWidth) { y ->
                    operator.invoke(x, y)
                }
            }
            return Array2D(xWidth, yWidth, result)
        }
    }

    /**
     * Returns a nullable T, and indices outside xSize by ySize throw
     * ArrayIndexOutOfBoundsException.
     */
    fun get(i: Int, j: Int) = array[i][j]

    fun set(i: Int, j: Int, newValue: T) {
        array[i][j] = newValue
    }

    @Suppress("UNCHECKED_CAST")
    fun forEach(operation: (T) -> Unit) {
        for (i in this.array) {
            for (j in i) operation.invoke(j as T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun forEachIndexed(operation: (i: Int, j: Int, T) -> Unit) {
        for ((i, a) in this.array.withIndex()) {
            for ((j, b) in a.withIndex()) operation.invoke(i, j, b as T)
        }
    }

}

inline fun <reified T> transposeMatrix(matrix: Array2D<T>): Array2D<T> {
    val xWidth = matrix.xSize
    val yWidth = matrix.ySize
    val result = Array2D<T>(yWidth, xWidth)
    // Example: a 2×3 source gives a 3×2 result, and result(2, 1) takes source(1, 2). A null source
    // cell throws at the !!.
    for (i in 0 until yWidth) for (j in 0 until xWidth) result.set(i, j, matrix.get(j, i)!!)
    return result
}

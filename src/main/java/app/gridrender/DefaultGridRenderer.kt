package app.gridrender

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

/**
 * Lays the pictures out in a square grid: one picture fills it, up to four make 2 x 2, more make
 * 3 x 3, with spacing px of white between cells.
 */
class DefaultGridRenderer {

    fun render(bitmaps: List<Bitmap?>, size: Int, spacing: Int): Bitmap {
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        val columns = if (bitmaps.size <= 1) 1 else if (bitmaps.size <= 4) 2 else 3
        val cell = (size - spacing * (columns - 1)) / columns
        bitmaps.forEachIndexed { index, bitmap ->
            if (bitmap == null) return@forEachIndexed
            val left = (index % columns) * (cell + spacing)
            val top = (index / columns) * (cell + spacing)
            // The centre square of the picture fills the cell.
            val side = minOf(bitmap.width, bitmap.height)
            val src = Rect((bitmap.width - side) / 2, (bitmap.height - side) / 2, (bitmap.width + side) / 2, (bitmap.height + side) / 2)
            canvas.drawBitmap(bitmap, src, Rect(left, top, left + cell, top + cell), null)
        }
        return result
    }
}

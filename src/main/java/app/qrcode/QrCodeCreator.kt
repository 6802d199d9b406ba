package app.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws content as a black-on-white QR code of size x size px, with logo (when given) in the
 * middle fifth; error correction H keeps the code readable under the logo.
 */
fun qrCodeCreator(content: String, size: Int, logo: Bitmap?): Bitmap {
    val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
    val matrix = QrCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
    val pixels = IntArray(matrix.width * matrix.height) { i -> if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE }
    val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    if (logo != null) {
        val side = bitmap.width / 5
        val left = (bitmap.width - side) / 2
        val top = (bitmap.height - side) / 2
        Canvas(bitmap).drawBitmap(logo, null, Rect(left, top, left + side, top + side), null)
    }
    return bitmap
}

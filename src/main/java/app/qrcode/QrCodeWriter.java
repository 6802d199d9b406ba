/*
 * Encodes a string as a QR code and scales it into a BitMatrix of at least the requested size.
 * encode checks its arguments, reads the error correction level and margin from the hints, and
 * lets the ZXing Encoder build the module grid. It then hands that grid to renderMatrix, which
 * enlarges each module by a whole-number factor and centres the result.
 */
package app.qrcode;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;

/**
 * QR 码写入器。
 */
public final class QrCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int desiredWidth, int desiredHeight, Map hintsMap) throws WriterException {
        // Empty contents, other formats and negative sizes throw IllegalArgumentException. A zero
        // width or height is allowed and yields the smallest possible output.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + barcodeFormat);
        }
        if (desiredWidth < 0 || desiredHeight < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + desiredWidth + 'x' + desiredHeight);
        }
        // Without hints, level L and a 4-module margin are used. Hint values go through toString,
        // so enum constants or strings such as "H" and "2" both work; an unparsable value throws
        // from valueOf or parseInt.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hintsMap != null) {
            if (hintsMap.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hintsMap.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hintsMap.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hintsMap.get(EncodeHintType.MARGIN).toString());
            }
        }
        return renderMatrix(Encoder.encode(contents, errorCorrectionLevel, hintsMap), desiredWidth, desiredHeight, quietZone);
    }

    public static BitMatrix renderMatrix(QRCode input, int desiredWidth, int desiredHeight, int margin) {
        ByteMatrix matrix = input.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int qrWidth = matrix.getWidth();
        int qrHeight = matrix.getHeight();
        // The margin counts on both sides, in modules. Example: a 21-module code with margin 4
        // needs 29 modules. For a 200x200 request the factor is 200 / 29 = 6, and the 126 px code
        // is padded by (200 - 126) / 2 = 37 px per side, so leftover space widens the margin. A
        // 0x0 request gives a 29x29 output with factor 1 and 4 px padding.
        int quietZone = margin * 2;
        int codeWidth = quietZone + qrWidth;
        int codeHeight = quietZone + qrHeight;
        int outputWidth = Math.max(desiredWidth, codeWidth);
        int outputHeight = Math.max(desiredHeight, codeHeight);
        int multiple = Math.min(outputWidth / codeWidth, outputHeight / codeHeight);
        int leftPadding = (outputWidth - qrWidth * multiple) / 2;
        int topPadding = (outputHeight - qrHeight * multiple) / 2;
        BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
        int outputY = topPadding;
        for (int inputY = 0; inputY < qrHeight; inputY++, outputY += multiple) {
            int outputX = leftPadding;
            for (int inputX = 0; inputX < qrWidth; inputX++, outputX += multiple) {
                // Only modules equal to 1 are painted; every other module stays clear in the fresh
                // matrix.
                if (matrix.get(inputX, inputY) == 1) {
                    bitMatrix.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return bitMatrix;
    }

}

/*
 * Reads a QR code from a binarized image and packs the decoded text, raw bytes, corner points and
 * metadata into a ZXing Result. When the PURE_BARCODE hint is present, the image is taken to hold
 * only an axis-aligned code. In that case extractPureBarcode samples it directly, using the module
 * size measured by moduleSize. Otherwise the ZXing Detector locates and straightens the code. Both
 * paths feed the shared Decoder, whose output then drives the metadata step.
 */
package app.qrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

/**
 * QR 码读取器。
 */
public class QrCodeReader implements Reader {

    /**
     * Shared empty point array reported on the pure path, which locates no finder pattern
     * positions.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws FormatException, NotFoundException, ChecksumException {
        // Passes null hints, which selects the detector path.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws FormatException, NotFoundException, ChecksumException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the hint key matters; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBarcode(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = EMPTY_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }
        // If the decoder read the symbol mirrored, the points are reflected to match. On the pure
        // path the array is empty, so nothing changes.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence number and parity are added only for codes that belong to a structured-append
        // series.
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        // For example, a symbology modifier of 1 yields "]Q1".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]Q" + decoderResult.getSymbologyModifier());
        return result;
    }

    /**
     * The reader keeps no per-image state, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    // 从纯码图像中按模块中心采样出位矩阵
    private static BitMatrix extractPureBarcode(BitMatrix image) throws NotFoundException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        // A null corner means the image contains no black pixel at all.
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = moduleSize(leftTopBlack, image);
        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        int height = bottom - top;
        // If the black area is not square, the right edge is moved so the width equals the height,
        // trusting the vertical extent. The square must still fit inside the image.
        if (height != right - left) {
            right = left + height;
            if (right >= image.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // Example: corners (10,10) and (93,93) with a 4 px module give a span of 84 px, and
        // round(84 / 4) = 21 modules per side.
        int dimensionX = Math.round((right - left + 1) / moduleSize);
        int dimensionY = Math.round((height + 1) / moduleSize);
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (dimensionY != dimensionX) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Sampling starts half a module in, at the first module's centre. If the last sample would
        // land past the right or bottom edge, the start is pulled back by the excess. An excess of
        // more than half a module means the grid does not fit, and the read fails. In the example,
        // a start of 12 puts the last sample at 12 + 80 = 92, inside edge 93, so no shift is
        // needed.
        int halfModule = (int) (moduleSize / 2.0f);
        int centerY = top + halfModule;
        int centerX = left + halfModule;
        int overshootX = (int) ((dimensionX - 1) * moduleSize) + centerX - right;
        if (overshootX > 0) {
            if (overshootX > halfModule) {
                throw NotFoundException.getNotFoundInstance();
            }
            centerX -= overshootX;
        }
        int overshootY = (int) ((dimensionY - 1) * moduleSize) + centerY - bottom;
        if (overshootY > 0) {
            if (overshootY > halfModule) {
                throw NotFoundException.getNotFoundInstance();
            }
            centerY -= overshootY;
        }
        BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
        for (int y = 0; y < dimensionY; y++) {
            // Each module is judged by the single pixel at its computed centre.
            int iy = (int) (y * moduleSize) + centerY;
            for (int x = 0; x < dimensionX; x++) {
                if (image.get((int) (x * moduleSize) + centerX, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    // 沿左上角对角线数颜色变化，估算单个模块的像素尺寸
    public static float moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        // Walks diagonally from the top-left black pixel through the finder pattern, whose black,
        // white, black, white and black bands span 1, 1, 3, 1 and 1 modules. The fifth colour
        // change therefore lands just past its 7-module width. Example: with 4 px modules starting
        // at (10,10), the changes occur at 14, 18, 30, 34 and 38, giving (38 - 10) / 7 = 4.
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        boolean inBlack = true;
        int y = leftTopBlack[1];
        int transitions = 0;
        for (; x < width && y < height; x++, y++) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack ^= true;
            }
        }
        // Reaching the image edge before the fifth change means no complete finder pattern lies on
        // the diagonal.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }

}

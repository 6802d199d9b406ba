/*
 * Builds, once at class load, the ZXing hint map that every new BarcodeConfig starts with; the
 * static block fills it before any code can read the field.
 */
package scanconfig;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decoding hints used when no BarcodeConfig is given: the common 1D and 2D formats, try harder,
 * UTF-8 text.
 */
public final class BarcodeDefaults {
    /**
     * BarcodeConfig tests for this exact instance by identity, so while a config still holds it,
     * setTryHarder only records the flag and leaves this map as filled here.
     */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        // Four 2D and nine 1D formats; ZXing decodes only the listed ones.
        DEFAULT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(
                BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_93, BarcodeFormat.CODE_39, BarcodeFormat.CODABAR,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.ITF));
        DEFAULT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        DEFAULT_HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    private BarcodeDefaults() {
    }
}

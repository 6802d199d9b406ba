package scanconfig;

import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * How the barcode decoders read a frame: the ZXing hints, the area decoded (whole frame, a given
 * rectangle, or a centred square of cropRatio of the shorter edge, moved by the offsets) and the
 * extra tries (rotated, inverted) after a failed one.
 */
public class BarcodeConfig {
    private Map<DecodeHintType, Object> hints = BarcodeDefaults.DEFAULT_HINTS;
    private boolean tryHarder = false;
    private float cropRatio = 0.8f;
    private int offsetX = 0;
    private int offsetY = 0;
    private boolean fullFrame = false;
    private Rect cropRect;
    private boolean tryRotated = false;
    private boolean rotatedTryHarder = false;
    private boolean tryInverted = false;
    private boolean invertedTryHarder = false;

    /**
     * Decodes only the given format (UTF-8 text, try harder as set).
     */
    public BarcodeConfig setFormat(BarcodeFormat format) {
        Map<DecodeHintType, Object> formatHints = new EnumMap<>(DecodeHintType.class);
        formatHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(format));
        formatHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (tryHarder) {
            formatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        this.hints = formatHints;
        return this;
    }

    public BarcodeConfig setTryHarder(boolean tryHarder) {
        this.tryHarder = tryHarder;
        if (hints != BarcodeDefaults.DEFAULT_HINTS) {
            if (tryHarder) {
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            } else {
                hints.remove(DecodeHintType.TRY_HARDER);
            }
        }
        return this;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public boolean isTryHarder() {
        return tryHarder;
    }

    public float getCropRatio() {
        return cropRatio;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isFullFrame() {
        return fullFrame;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public boolean isTryRotated() {
        return tryRotated;
    }

    public boolean isRotatedTryHarder() {
        return rotatedTryHarder;
    }

    public boolean isTryInverted() {
        return tryInverted;
    }

    public boolean isInvertedTryHarder() {
        return invertedTryHarder;
    }
}

/*
 * Decodes only QR codes by giving the parent's reader-based region decoding a ZXing QRCodeReader.
 */
package app.barcode;

import com.google.zxing.Reader;

import scanconfig.BarcodeConfig;

public class DefaultBarcodeDecoder extends ReaderBarcodeDecoder {

    public DefaultBarcodeDecoder(BarcodeConfig config) {
        super(config);
    }

    @Override
    public Reader createReader() {
        return new com.google.zxing.qrcode.QRCodeReader();
    }
}

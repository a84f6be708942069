// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// The kinds of code a reader can find (the same set as ZXing's).
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION
}

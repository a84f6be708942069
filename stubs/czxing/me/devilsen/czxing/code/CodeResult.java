// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// A code found in a picture: its text and kind.
package me.devilsen.czxing.code;

public class CodeResult {

    private final String text;
    private final BarcodeFormat format;

    public CodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return "CodeResult{text='" + text + "', format=" + format + "}";
    }
}

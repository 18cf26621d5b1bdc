/*
 * Stand-in for QRGenerator (androidmads.library.qrgenearator), which is not served here: only
 * what this app calls. The kinds of content QRGEncoder can put in a QR code.
 */
package androidmads.library.qrgenearator;

public final class QRGContents {

    private QRGContents() {
    }

    public static final class Type {
        /** Plain text: the data string is encoded as it is. */
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}

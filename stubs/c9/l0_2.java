// Stand-in for ZXing's WhiteRectangleDetector (not served here): searches white space around a barcode.
package c9;

import com.google.zxing.NotFoundException;
import kc.b_2;

/** Detector set up on an image; the image must be larger than the initial search square. */
public class l0_2 {
    private static final int INIT_SIZE = 10;
    private final b_2 image;
    private final int leftInit, rightInit, upInit, downInit;

    public l0_2(b_2 image) throws NotFoundException {
        this.image = image;
        int halfsize = INIT_SIZE / 2;
        leftInit = image.c / 2 - halfsize;
        rightInit = image.c / 2 + halfsize;
        upInit = image.d / 2 - halfsize;
        downInit = image.d / 2 + halfsize;
        if (upInit < 0 || leftInit < 0 || downInit >= image.d || rightInit >= image.c) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}

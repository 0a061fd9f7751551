// Stand-in for the image cropper (not served here): an obfuscated type a BottomSheetDialog keeps a field of, never read.
package com.canhub.cropper;

public final class r {
}

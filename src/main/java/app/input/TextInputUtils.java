package app.input;

/** A text input a BottomSheetDialog waits on: while its dialogBuilder holds one, dismiss() does nothing. */
public final class TextInputUtils {
}

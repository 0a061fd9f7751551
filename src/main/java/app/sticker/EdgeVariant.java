package app.sticker;

/** Marks a sticker manager variant that handles edge (border) stickers. */
public interface EdgeVariant {
}

package sheet;

/** Holds the open sheet of a screen. */
public class SheetHolder {
    public Object sheet;
}

package app.menu;

/** Click on the option at the given index. */
public interface OptionClickListener {
    void onClick(int index);
}

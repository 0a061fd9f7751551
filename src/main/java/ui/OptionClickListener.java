package ui;

/** Click on the option (tab) at the given index. */
public interface OptionClickListener {
    void onClick(int index);
}

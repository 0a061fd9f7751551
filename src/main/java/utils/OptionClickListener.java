package utils;

/** Click on the option at the given index of an option sheet. */
public interface OptionClickListener {
    void onClick(int index);
}

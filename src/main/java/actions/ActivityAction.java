package actions;

/** An action chosen by tab/option index. */
public interface ActivityAction {
    default void onClick(int tab) {}
}

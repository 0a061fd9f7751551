package app.search;

/** Member search and pick events: typed text, a toggled member and select-all. */
public interface SearchListener {
    default void onTextInput(String text) {}

    default void onToggleCheck(String uid) {}

    default void setAllMembersSelected() {}
}

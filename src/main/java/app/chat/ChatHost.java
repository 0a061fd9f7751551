package app.chat;

/** Marks a screen that hosts a chat conversation. */
public interface ChatHost {
}

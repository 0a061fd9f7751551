package conversation;

/** The conversation screen a chat component belongs to. */
public interface ConversationContext {
}

package chat.message.item;

/** The controller of a voice row's playback, kept beside its views in VoiceViewState. */
public class ChangeInfo {
}

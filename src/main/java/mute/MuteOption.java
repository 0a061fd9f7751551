package mute;

/** One choice on the mute-duration screen: its label and duration in seconds (0 = off). */
public class MuteOption {
    public final String text;
    public final long seconds;

    public MuteOption(String text, long seconds) {
        this.text = text;
        this.seconds = seconds;
    }
}

package app.dispatch5;

/** A started media codec created for a track. */
public interface CodecAdapter extends codec.CodecAdapter {
}

package audio;

/** Facts of a decoded audio stream: sample rate and total number of samples. */
public class StreamInfo {
    public int sampleRate;
    public long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}

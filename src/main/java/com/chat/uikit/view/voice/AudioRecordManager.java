package com.chat.uikit.view.voice;

import android.media.MediaRecorder;

import java.io.IOException;

/** Records voice messages to an AAC file with MediaRecorder. */
public class AudioRecordManager {
    /** State of the recorder. */
    public enum RecordStatus {
        READY, START, STOP
    }

    public RecordStatus status = RecordStatus.READY;
    public MediaRecorder recorder;
    public String path;

    public void start(String path) throws IOException {
        this.path = path;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
        status = RecordStatus.START;
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop right after start has no data; the file is unusable either way
            }
            recorder.release();
            recorder = null;
        }
        status = RecordStatus.STOP;
    }
}

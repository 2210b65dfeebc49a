// Stand-in for the record plugin's PCM reader: 16-bit microphone capture; a() reads what is available.
package q5;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Arrays;

public final class c_2 {
    public final AudioRecord a;
    private final byte[] b;

    public c_2(d_2 config, MediaFormat format) {
        int channelMask = config.c == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int size = Math.max(AudioRecord.getMinBufferSize(config.b, channelMask, AudioFormat.ENCODING_PCM_16BIT), 2048);
        this.a = new AudioRecord(MediaRecorder.AudioSource.MIC, config.b, channelMask, AudioFormat.ENCODING_PCM_16BIT, size);
        this.b = new byte[size];
    }

    public byte[] a() {
        int read = a.read(b, 0, b.length);
        return read > 0 ? Arrays.copyOf(b, read) : new byte[0];
    }
}

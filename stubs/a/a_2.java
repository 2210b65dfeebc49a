// Stand-in for the record plugin's encoder factory: the encoder for a config and its raw audio format.
package a;

import android.media.MediaFormat;

import j6.d_2;

public final class a_2 {
    public d_2 l(q5.d_2 config, W5.f0_2 recorder) {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, config.b, config.c);
        return new d_2(new u5.a_2(config.a, recorder), format);
    }
}

// Stand-in for the record plugin's RecordConfig: output path a (null streams the audio), sample rate b, channels c.
package q5;

public final class d_2 {
    public final String a;
    public final int b;
    public final int c;

    public d_2(String path, int sampleRate, int numChannels) {
        this.a = path;
        this.b = sampleRate;
        this.c = numChannels;
    }
}

package com.google.android.exoplayer2.source.hls;

/** Stand-in for the video engine's HLS stream wrapper; the stand-in has no tracks, so D() has nothing to finish. */
public class f_2 {
    public boolean B;

    public void D() {
    }
}

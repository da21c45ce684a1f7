// Stand-in for androidx.media3's Player, not the real library: the members the app calls on a
// video player. The stand-in player (ExoPlayer.Builder) plays nothing and keeps what it is told.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void release();
}

// Stand-in for androidx.media3's ExoPlayer, not the real library: Builder(context).build() gives a
// player that renders nothing; it keeps its media item, repeat mode and play-when-ready flag.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {

    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new SilentPlayer();
        }
    }

    final class SilentPlayer implements ExoPlayer {
        private MediaItem mediaItem;
        private int repeatMode = REPEAT_MODE_OFF;
        private boolean playWhenReady;

        private SilentPlayer() {
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        /**
         * Empty body, unlike the library, where prepare loads the media item and release frees the
         * player.
         */
        @Override
        public void prepare() {
        }

        @Override
        public void release() {
        }
    }
}

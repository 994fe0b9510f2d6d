// Stand-in for dkplayer's player-ijk factory (xyz.doikki.videoplayer.ijk): hands on to dkplayer's AndroidMediaPlayer.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // Gives AndroidMediaPlayer; player-ijk's factory gives an IjkPlayer instead.
        return new AndroidMediaPlayer(context);
    }
}

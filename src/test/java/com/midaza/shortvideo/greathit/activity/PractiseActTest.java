/*
 * Robolectric tests of the practise screen, which gets two songs and a start position through its
 * Intent. ShadowMediaPlayer replaces real playback: each URL is given 3000 ms of media, and every
 * player created is collected so that a test can take the newest one and check its state. The
 * first test follows play, completion, replay, next, the end of the list and destroy. The second
 * checks that the learned button counts a song only once in SpUtils.
 */
package com.midaza.shortvideo.greathit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.midaza.shortvideo.greathit.VideoBean;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.testing.AppTestSupport;
import com.telravik.tool.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PractiseActTest {

    private static final String URL_1 = "https://example.com/song1.mp3";
    private static final String URL_2 = "https://example.com/song2.mp3";
    private static final int DURATION_MS = 3000;

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.resetRouter();
        // MediaInfo gives each URL a 3000 ms duration and a 100 ms preparation delay, so
        // preparation and playback advance on Robolectric's clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_1), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 100));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_2), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 100));
        // Keeps each new MediaPlayer's shadow in creation order, so the last entry is the player
        // made most recently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void playsStepsThroughSongsAndReleasesPlayerOnDestroy() {
        ActivityController<PractiseAct> controller = Robolectric.buildActivity(PractiseAct.class, songsIntent()).setup();
        PractiseAct activity = controller.get();
        ImageView play = activity.findViewById(R.id.iv_play);

        // Position 0 opens the first song, and the learned button shows its label for a song not
        // yet counted.
        assertEquals("Song One", text(activity, R.id.tv_title));
        assertEquals("lyrics one", text(activity, R.id.tv_song_value));
        assertEquals("已学会", text(activity, R.id.tv_learned));

        // The click switches to the playing image at once, before the player has started.
        play.performClick();
        assertEquals(R.mipmap.img_cd_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // 200 ms covers the 100 ms preparation delay, so the player is STARTED afterwards.
        idleFor(200);
        ShadowMediaPlayer first = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(URL_1), first.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, first.getState());

        // Running the full 3000 ms ends the song: completion switches the image back to pause, and
        // the player reaches END, the state ShadowMediaPlayer reports after release.
        idleFor(DURATION_MS);
        assertEquals(R.mipmap.img_cd_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(ShadowMediaPlayer.State.END, first.getState());

        // Replaying builds a new MediaPlayer rather than reusing the released one.
        play.performClick();
        idleFor(200);
        ShadowMediaPlayer replay = players.get(players.size() - 1);
        assertNotSame(first, replay);
        assertEquals(ShadowMediaPlayer.State.STARTED, replay.getState());
        // Next releases the playing song's player and resets the image before it shows the second
        // song's title and lyrics.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(ShadowMediaPlayer.State.END, replay.getState());
        assertEquals(R.mipmap.img_cd_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("Song Two", text(activity, R.id.tv_title));
        assertEquals("lyrics two", text(activity, R.id.tv_song_value));

        // On the last song, next only shows a toast, and the title stays the same.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast());
        assertEquals("Song Two", text(activity, R.id.tv_title));

        // Playing now loads URL_2, the second song's source.
        play.performClick();
        idleFor(200);
        ShadowMediaPlayer second = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(URL_2), second.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, second.getState());

        // Back finishes the activity; once pause, stop and destroy have run, the still-playing
        // player must be released.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, second.getState());
    }

    /**
     * The first click stores a count of 1 and finishes the screen; a fresh screen for the same
     * song answers a click with a toast, leaves the count at 1 and stays open.
     */
    @Test
    public void learnedButtonCountsSongOnce() {
        PractiseAct activity = Robolectric.buildActivity(PractiseAct.class, songsIntent()).setup().get();
        activity.findViewById(R.id.tv_learned).performClick();
        assertEquals(1, SpUtils.getInt("key_greathit_practise_answer_num", 0));
        assertTrue(activity.isFinishing());

        // A new activity for the same song must show the completed label, so the learned state
        // outlives the first instance.
        PractiseAct again = Robolectric.buildActivity(PractiseAct.class, songsIntent()).setup().get();
        assertEquals("已完成", text(again, R.id.tv_learned));
        again.findViewById(R.id.tv_learned).performClick();
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SpUtils.getInt("key_greathit_practise_answer_num", 0));
        assertFalse(again.isFinishing());
    }

    /**
     * Two VideoBeans with ids 1 and 2 and the two test URLs, opened at position 0; putExtra takes
     * the ArrayList through its Serializable overload under the key bean.
     */
    private static Intent songsIntent() {
        ArrayList<VideoBean> songs = new ArrayList<>();
        songs.add(new VideoBean(1, "Song One", "lyrics one", URL_1));
        songs.add(new VideoBean(2, "Song Two", "lyrics two", URL_2));
        return new Intent(RuntimeEnvironment.getApplication(), PractiseAct.class)
                .putExtra("bean", songs)
                .putExtra("position", 0);
    }

    /**
     * Advances the main looper's clock and runs every task due within ms, including MediaPlayer
     * callbacks.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(PractiseAct activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the video player end to end under Robolectric. Each test seeds the fake media store with
 * empty files of a known duration, opens the home screen's video tab, taps a grid row and builds
 * PlayActivity from the intent the home screen started. The tests then check the playback
 * controls, the speed key, the play list, casting to a receiver through CastManager, and the audio
 * picker. Casting state is static on CastManager and LetterData and is shared by every activity in
 * a test. The static play lists on PlayActivity and ProAudioActivity are shared the same way.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cast.lelink.CastManager;
import data.LetterData;
import flc.ast.HomeActivity;
import flc.ast.bean.MyVideoBean;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Paths of the inserted videos, in the order media() created them: index 0 is a.mp4 (90 s) and
     * index 1 is b.mp4 (30 s), which the tests rely on.
     */
    private final List<String> videos = new ArrayList<>();
    /**
     * Paths of the inserted audio files, in insertion order; only the audio-picker test fills it.
     */
    private final List<String> audios = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The fake media store lists every file under each table, so a test adds videos or audio, not both.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Granted before any activity is built, so screens that check this permission find it
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Casting state is held in static fields, which survive from one test to the next in the
        // same process; resetting them keeps a receiver connected here from showing up as
        // connected in a later test.
        CastManager.instance = null;
        LetterData.isBound = false;
        LetterData.isConnect = false;
        LetterData.connectName = "";
        // FileProvider keeps each authority's roots in a static map, which outlives this test's storage folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** A media-store row and its file (named by the store); returns the file's path. */
    private String media(Uri table, String name, int duration) throws Exception {
        // The duration goes into the store row here and into the metadata retriever's shadow
        // below, so the player reads the same length from either source.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DURATION, duration);
        values.put(MediaStore.MediaColumns.SIZE, 2048);
        // The store picks the file's path, so the DATA column is read back from the new row to
        // learn where the file must be created.
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The parent folders need not exist in a fresh sandbox; the empty file is created so
            // that any existence check on the path passes.
            file.getParentFile().mkdirs();
            file.createNewFile();
            // Robolectric's retriever returns metadata only for paths registered like this; "" +
            // duration turns 90000 into "90000", which the player shows as 01:30.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
            return file.getPath();
        }
    }

    /**
     * Twenty rounds of main-looper work with 10 ms sleeps give background work about 200 ms to
     * post its results back; unlike idleUntil, it asserts nothing and always runs every round.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out; the fixed 1000×2000
     * layout brings the first rows on screen. A position that is still off screen gives a null
     * holder and a NullPointerException.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the latest toast (blankj ToastUtils shows it in its own view). */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    /**
     * Adds exactly two videos, a.mp4 then b.mp4, and appends to the videos list, so it must run at
     * most once per test or the indexes shift.
     */
    private HomeActivity home() throws Exception {
        videos.add(media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", 90000));
        videos.add(media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", 30000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeVideo).performClick();
        return home;
    }

    /** Home, video tab: taps the video at {@code path}; returns the player it opens. */
    private PlayActivity play(HomeActivity home, String path) {
        RecyclerView grid = home.findViewById(R.id.rvHomeVideo);
        // The grid's order is not assumed: row 0 is tapped if it holds path, otherwise row 1,
        // which works only because home() adds exactly two videos.
        tapRow(grid, ((app.adapter.HomeVideoAdapter) grid.getAdapter()).getItem(0).getPath().equals(path) ? 0 : 1);
        // Robolectric records started activities instead of launching them, so the player is built
        // by hand from the recorded intent with whatever extras the grid put on it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PlayActivity.class, next).setup().get();
    }

    @Test
    public void playsAVideoFromHomeWithItsControls() throws Exception {
        PlayActivity play = play(home(), videos.get(0));
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(videos.get(0), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("a.mp4", text(play.findViewById(R.id.titleText)));
        // 90000 ms is 1 min 30 s, shown after a slash as "/01:30".
        assertEquals("/01:30", text(play.findViewById(R.id.durationText)));

        // The player starts in the START state, so this first tap on the start key pauses it.
        play.findViewById(R.id.ivPlayStart).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

        // The lock key hides the controls and shows the lock panel; a second tap brings the
        // controls back.
        play.findViewById(R.id.ivPlayLock).performClick();
        assertEquals(View.GONE, play.findViewById(R.id.controlsPanel).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.lockPanel).getVisibility());
        play.findViewById(R.id.ivPlayLock).performClick();
        assertEquals(View.VISIBLE, play.findViewById(R.id.controlsPanel).getVisibility());

        // Seek: the bar spans the whole video in ms, and a drag to 75 s seeks to 75 s.
        SeekBar bar = play.findViewById(R.id.progressBar);
        // The bar's maximum is the duration in ms, 90000 here; the seek happens only when tracking
        // stops, so onStopTrackingTouch is called by hand after setProgress(75000).
        assertEquals(90000, bar.getMax());
        bar.setProgress(75000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(75000, ((VideoView) play.findViewById(R.id.videoView)).getCurrentPosition());

        play.findViewById(R.id.ivPlayInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The info dialog fills its fields from the playing file: its name, full path, the
        // extension "mp4" and the duration "01:30".
        assertEquals(new File(videos.get(0)).getName(), text(info.findViewById(R.id.tvDialogInfoText1)));
        assertEquals(videos.get(0), text(info.findViewById(R.id.tvDialogInfoText2)));
        assertEquals("mp4", text(info.findViewById(R.id.tvDialogInfoText5)));
        assertEquals("01:30", text(info.findViewById(R.id.tvDialogInfoText7)));

        // Share starts a chooser that wraps an ACTION_SEND intent; its stream is a content URI
        // whose path ends in the file name, not the raw file path.
        play.findViewById(R.id.ivPlayShare).performClick();
        Intent chooser = shadowOf(play).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(new File(videos.get(0)).getName()));
    }

    @Test
    public void speedStepsThroughTwoHalfAndOne() throws Exception {
        PlayActivity play = play(home(), videos.get(0));
        TextView speed = play.findViewById(R.id.tvPlaySpeed);
        // Each tap moves one step through a three-step cycle that starts at 1x (1x → 2x → 0.5x →
        // 1x); four taps show the wrap back to 2x.
        String[] steps = {"2x", "0.5x", "1x", "2x"};
        for (String step : steps) {
            speed.performClick();
            assertEquals(step, speed.getText().toString());
        }
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.videoView));
        // Changing the speed leaves the same video loaded.
        assertEquals(videos.get(0), video.getVideoPath());
    }

    @Test
    public void playListSwitchesAdvancesStopsAtTheEndAndClears() throws Exception {
        // The second video, b.mp4, is tapped, and the test shows that the tapped video is first in
        // the list, ahead of a.mp4.
        PlayActivity play = play(home(), videos.get(1));
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(videos.get(1), video.getVideoPath());

        // The tapped video comes first; when it ends, the next one plays.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(videos.get(0), video.getVideoPath());
        assertEquals("a.mp4", text(play.findViewById(R.id.titleText)));

        // Switching from the play list.
        play.findViewById(R.id.ivPlayList).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        // Row 0 of the play list is b.mp4, the video that was tapped first.
        tapRow(list.findViewById(R.id.rvDialogPlayList), 0);
        assertEquals(videos.get(1), video.getVideoPath());
        assertEquals("b.mp4", text(play.findViewById(R.id.titleText)));

        // The end of the list: the last video rewinds and stops.
        tapRow(list.findViewById(R.id.rvDialogPlayList), 1);
        // Row 1, a.mp4, is the last entry; this completion gets a real MediaPlayer instead of
        // null, and the player stays on a.mp4 with its time reset to 00:00.
        video.getOnCompletionListener().onCompletion(new android.media.MediaPlayer());
        assertEquals(videos.get(0), video.getVideoPath());
        assertEquals("00:00", text(play.findViewById(R.id.currentTimeText)));

        // Clear empties the static PlayActivity.listPlay; after that, info and share each show the
        // empty-list toast instead of a dialog or a chooser.
        list.findViewById(R.id.tvDialogPlayClear).performClick();
        assertEquals(0, PlayActivity.listPlay.size());
        play.findViewById(R.id.ivPlayInfo).performClick();
        assertEquals("播放列表为空", toast());
        play.findViewById(R.id.ivPlayShare).performClick();
        assertEquals("播放列表为空", toast());
    }

    @Test
    public void castsTheVideoToAFoundReceiverAndDisconnects() throws Exception {
        PlayActivity play = play(home(), videos.get(0));
        // The projection key opens the device dialog; after the tap on tvDialogProClear and an
        // idle, its list holds two receivers, so the search results arrive through the main
        // looper.
        play.findViewById(R.id.ivPlayPro).performClick();
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(R.id.tvDialogProClear).performClick();
        idle();
        RecyclerView devices = pro.findViewById(R.id.rvDialogProList);
        assertEquals(2, devices.getAdapter().getItemCount());

        // Row 1 is the receiver that the assertions below name; connecting also pushes the playing
        // video to it.
        tapRow(devices, 1);
        idle();
        // After connecting, CastManager's connectedService holds the receiver, and its media has
        // type 102 and the video's local path.
        com.hpplay.sdk.source.browse.api.LelinkServiceInfo receiver = CastManager.getInstance().connectedService;
        assertEquals("卧室投影仪", receiver.getName());
        assertEquals(102, receiver.getMedia().getType());
        assertEquals(videos.get(0), receiver.getMedia().getLocalPath());
        assertEquals("卧室投影仪", text(play.findViewById(R.id.deviceNameText)));
        assertEquals(View.VISIBLE, play.findViewById(R.id.connectedIcon).getVisibility());
        assertEquals("已连接设备：卧室投影仪，协议：乐联", toast());

        // Disconnecting clears the receiver's media and CastManager's connectedService, hides the
        // connected icon and toasts the disconnect.
        play.findViewById(R.id.ivPlayProDisConn).performClick();
        idle();
        assertNull(receiver.getMedia());
        assertNull(CastManager.getInstance().connectedService);
        assertEquals(View.GONE, play.findViewById(R.id.connectedIcon).getVisibility());
        assertEquals("卧室投影仪：连接已断开", toast());

        // A player opened later finds the connected receiver marked; tapping another moves the mark.
        tapRow(devices, 1);
        idle();
        // Built without an intent, so this player starts from the static play list and connection
        // state only.
        PlayActivity again = Robolectric.buildActivity(PlayActivity.class).setup().get();
        again.findViewById(R.id.ivPlayPro).performClick();
        Dialog found = ShadowDialog.getLatestDialog();
        found.findViewById(R.id.tvDialogProClear).performClick();
        idle();
        app.adapter.DeviceAdapter marks = (app.adapter.DeviceAdapter) ((RecyclerView) found.findViewById(R.id.rvDialogProList)).getAdapter();
        assertTrue(marks.getItem(1).isConnect());
        tapRow(found.findViewById(R.id.rvDialogProList), 0);
        // Tapping another receiver moves the mark at once, before any idle: row 0 is marked and
        // row 1 is not.
        assertTrue(marks.getItem(0).isConnect());
        assertFalse(marks.getItem(1).isConnect());
    }

    @Test
    public void audioPickerKeepsPicksInOrderAndPushesTheFirst() throws Exception {
        // A receiver connected from the player first.
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "c.mp4");
        clip.createNewFile();
        // The play list is set directly so a player can be built without going through home; the
        // file is created first so the entry points at a real file.
        PlayActivity.listPlay = new ArrayList<>(List.of(new MyVideoBean("c.mp4", clip.getPath(), "", 0, 0, 0, false)));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        play.findViewById(R.id.ivPlayPro).performClick();
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(R.id.tvDialogProClear).performClick();
        idle();
        tapRow(pro.findViewById(R.id.rvDialogProList), 0);
        idle();

        // Audio rows are added only after the casting setup, and this test adds no videos.
        audios.add(media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "x.mp3", 60000));
        audios.add(media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "y.mp3", 70000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeVideo).performClick();
        // The audio tab starts SelAudioActivity, which is built from the recorded intent and idled
        // so its list can load.
        home.findViewById(R.id.tvHomeAudio).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        SelAudioActivity sel = Robolectric.buildActivity(SelAudioActivity.class, next).setup().get();
        idle();
        RecyclerView list = sel.findViewById(R.id.rvSelAudioList);
        assertEquals(2, list.getAdapter().getItemCount());
        app.adapter.AudioAdapter adapter = (app.adapter.AudioAdapter) list.getAdapter();
        // second is the row holding y.mp3; tapping it and then the other row picks y before x. For
        // example, if row 0 holds x.mp3, second is 1 and the taps go to 1 and then 0.
        int second = adapter.getItem(0).getPath().equals(audios.get(1)) ? 0 : 1;
        tapRow(list, second);
        tapRow(list, 1 - second);
        // Start keeps the picks in tap order in ProAudioActivity.listPlay, pushes the first pick
        // (type 101, y.mp3's path) to the connected receiver, sets ProActivity.proStatus to 3 and
        // finishes the picker.
        sel.findViewById(R.id.ivProAudioStart).performClick();

        assertEquals(audios.get(1), ProAudioActivity.listPlay.get(0).getPath());
        assertEquals(audios.get(0), ProAudioActivity.listPlay.get(1).getPath());
        com.hpplay.sdk.source.api.LelinkPlayerInfo pushed = CastManager.getInstance().connectedService.getMedia();
        assertEquals(101, pushed.getType());
        assertEquals(audios.get(1), pushed.getLocalPath());
        assertEquals(3, ProActivity.proStatus);
        assertTrue(sel.isFinishing());
    }
}

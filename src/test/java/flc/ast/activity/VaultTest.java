/*
 * Tests the passcode vault that guards hidden videos. The path runs from the launcher to home to
 * the vault entry, which opens SetPwdActivity when nothing is stored and InputPwdActivity once
 * storeVault has written a passcode. The passcode, question, answer and the isHavePassword flag
 * live in SPUtil preferences under fixed keys, which the tests read and write directly. Codes are
 * entered by clicking PasscodeView's digit buttons, found by their tag. A wrong entry is detected
 * by its message showing in the view's wrong-status color. The last test covers the list of videos
 * in the MyEncipher folder.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.adapter.EncipherVideoAdapter;
import flc.ast.HomeActivity;
import flc.ast.SplashActivity;
import flc.ast.view.PasscodeView;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * SPUtil reads and writes go through this application context, so the tests see the same
     * preferences as the activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launcher, home, then the home screen's vault entry. */
    private <T extends Activity> ActivityController<T> openVault(Class<T> expected) {
        // The home screen is built from the intent the splash screen started, as it would be on a
        // real launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.tvHomeVault).performClick();
        return next(home, expected);
    }

    /**
     * Returns the controller rather than the activity, so a caller can drive the lifecycle later,
     * as the forgot test does.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * Each digit button carries its character as its tag; a character with no button gives null
     * from findViewWithTag and a NullPointerException on the click.
     */
    private static void type(Activity activity, String digits) {
        PasscodeView view = activity.findViewById(R.id.passcodeView);
        for (char c : digits.toCharArray()) {
            view.findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string; returns the first
     * match, or null when there is none.
     */
    private static TextView textOn(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /**
     * The wrong state needs both the message on screen and that message drawn in the view's
     * wrong-status color.
     */
    private static boolean showsWrong(Activity activity, int message) {
        PasscodeView view = activity.findViewById(R.id.passcodeView);
        TextView text = textOn(view, activity.getString(message));
        return text != null && text.getCurrentTextColor() == view.getWrongStatusColor();
    }

    /**
     * The question is always question_2, so the change screen is expected to show that string.
     */
    private void storeVault(String password, String answer) {
        SPUtil.putString(app, "myPassword", password);
        SPUtil.putString(app, "myProblem", app.getString(R.string.question_2));
        SPUtil.putString(app, "myAnswer", answer);
        SPUtil.putBoolean(app, "isHavePassword", true);
    }

    @Test
    public void firstUseSetsPasscodeQuestionAndAnswer() throws InterruptedException {
        SetPwdActivity set = openVault(SetPwdActivity.class).get();
        // Typing the same four digits twice confirms the code and reveals the answer section.
        type(set, "1234");
        type(set, "1234");
        assertEquals(View.VISIBLE, set.findViewById(R.id.llSetAnswer).getVisibility());

        set.findViewById(R.id.llQuestion).performClick();
        RecyclerView questions = ShadowDialog.getLatestDialog().findViewById(R.id.rvDialogQuestionList);
        // The question list fills after layout, so the wait runs until at least three rows exist
        // before row 2 is tapped.
        idleUntil(() -> questions.getChildCount() > 2);
        questions.getChildAt(2).performClick();
        String question = app.getResources().getStringArray(R.array.question_list)[2];
        assertEquals(question, ((TextView) set.findViewById(R.id.tvQuestion)).getText().toString());

        ((EditText) set.findViewById(R.id.etAnswer)).setText(" 北京 ");
        set.findViewById(R.id.ivSetAnswerNext).performClick();
        next(set, EncipherVideoActivity.class);
        assertEquals("1234", SPUtil.getString(app, "myPassword", ""));
        assertEquals(question, SPUtil.getString(app, "myProblem", ""));
        assertEquals("北京", SPUtil.getString(app, "myAnswer", ""));
        assertTrue(SPUtil.getBoolean(app, "isHavePassword", false));
    }

    @Test
    public void unlockShowsWrongStateThenOpensTheList() {
        storeVault("1234", "北京");
        InputPwdActivity input = openVault(InputPwdActivity.class).get();
        // 1243 is the right digits in the wrong order; it shows the wrong message and starts
        // nothing.
        type(input, "1243");
        assertTrue(showsWrong(input, R.string.passcode_wrong));
        assertNull(shadowOf(input).getNextStartedActivity());

        type(input, "1234");
        next(input, EncipherVideoActivity.class);
        assertTrue(input.isFinishing());
    }

    @Test
    public void forgotWithTheRightAnswerSetsANewPasscode() {
        storeVault("1234", "北京");
        ActivityController<InputPwdActivity> input = openVault(InputPwdActivity.class);
        // The forgot text inside the passcode view opens the change screen, which shows the stored
        // question.
        textOn(input.get().findViewById(R.id.passcodeView), app.getString(R.string.passcode_forget)).performClick();
        ChangePwdActivity change = next(input.get(), ChangePwdActivity.class).get();
        assertEquals(app.getString(R.string.question_2), ((TextView) change.findViewById(R.id.tvProblem)).getText().toString());

        EditText answer = change.findViewById(R.id.etInputAnswer);
        // A wrong answer leaves the new-passcode layout hidden; the right answer with a trailing
        // space is accepted and reveals it.
        answer.setText("上海");
        change.findViewById(R.id.ivInputAnswerNext).performClick();
        assertEquals(View.GONE, change.findViewById(R.id.changePwdLayout).getVisibility());

        answer.setText("北京 ");
        change.findViewById(R.id.ivInputAnswerNext).performClick();
        assertEquals(View.VISIBLE, change.findViewById(R.id.changePwdLayout).getVisibility());
        // A new code typed twice replaces the stored one at once.
        type(change, "5678");
        type(change, "5678");
        assertEquals("5678", SPUtil.getString(app, "myPassword", ""));

        // The earlier input screen is stopped and restarted; it then rejects the old code and
        // accepts the new one.
        input.pause().stop().restart().start().resume();
        type(input.get(), "1234");
        assertTrue(showsWrong(input.get(), R.string.passcode_wrong));
        type(input.get(), "5678");
        next(input.get(), EncipherVideoActivity.class);
    }

    @Test
    public void passcodeRules() {
        SetPwdActivity set = openVault(SetPwdActivity.class).get();
        // A second entry that differs shows the mismatch message, keeps the answer section hidden
        // and stores nothing; the next two matching entries start over and store "1235".
        type(set, "1234");
        type(set, "1235");
        assertTrue(showsWrong(set, R.string.passcode_mismatch));
        assertEquals(View.GONE, set.findViewById(R.id.llSetAnswer).getVisibility());
        assertEquals("", SPUtil.getString(app, "myPassword", ""));
        type(set, "1235");
        type(set, "1235");
        assertEquals("1235", SPUtil.getString(app, "myPassword", ""));

        // A stored passcode with a non-digit character makes building the input screen throw a
        // RuntimeException.
        storeVault("12a4", "北京");
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(InputPwdActivity.class).setup());
    }

    /**
     * Writes size zero bytes; setLastModified is asserted because it returns false when the time
     * cannot be set.
     */
    private static File video(File dir, String name, int size, long date) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        assertTrue(file.setLastModified(date));
        return file;
    }

    @Test
    public void vaultListPlaysAndDeletes() throws Exception {
        // The external storage state is set to mounted, so the app finds the MyEncipher folder
        // under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "MyEncipher");
        assertTrue(dir.mkdirs());
        // Every file gets this same timestamp, so any row shows the same date.
        long date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-01 12:00").getTime();
        File a = video(dir, "a.mp4", 2048, date);
        File b = video(dir, "b.mkv", 10, date);
        File c = video(dir, "c.3gp", 10, date);
        File text = video(dir, "note.txt", 10, date);
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");

        EncipherVideoActivity list = Robolectric.buildActivity(EncipherVideoActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvVideoList);
        EncipherVideoAdapter adapter = (EncipherVideoAdapter) rv.getAdapter();
        // Three rows appear: the .mp4, .mkv and .3gp files, but not note.txt. The list's order is
        // not assumed, so a.mp4's position is looked up.
        idleUntil(() -> rv.getChildCount() == 3);
        int pos = adapter.getItemPosition(adapter.getData().stream().filter(v -> v.getName().equals("a.mp4")).findFirst().get());
        View row = rv.getLayoutManager().findViewByPosition(pos);
        // 2048 bytes show as "2.000KB"; only a.mp4 has duration metadata, 65000 ms, shown as
        // "00:01:05".
        assertEquals("2.000KB", ((TextView) row.findViewById(R.id.tvEncipherItemSize)).getText().toString());
        assertEquals("2024-05-01", ((TextView) row.findViewById(R.id.tvEncipherItemDate)).getText().toString());
        assertEquals("00:01:05", ((TextView) row.findViewById(R.id.tvEncipherItemLength)).getText().toString());

        // Outside manage mode, a tap plays the row's file in PlayVideoActivity.
        row.performClick();
        PlayVideoActivity play = next(list, PlayVideoActivity.class).get();
        assertEquals(a.getPath(), shadowOf((android.widget.VideoView) play.findViewById(R.id.videoView)).getVideoPath());

        // In manage mode, taps select rows. a.mp4 and one other row are selected and then deleted
        // through the confirm dialog; the idle and the wait let the deletion finish, after which
        // one row is left.
        list.findViewById(R.id.tvManageVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv.getLayoutManager().findViewByPosition(pos).performClick();
        rv.getLayoutManager().findViewByPosition(pos == 0 ? 1 : 0).performClick();
        list.findViewById(R.id.ivDeleteVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idleUntil(() -> adapter.getData().size() == 1);
        assertFalse(a.exists());
        // Exactly one of b and c is deleted, because the second selected row depends on a.mp4's
        // position; note.txt is never listed, so it stays.
        assertEquals(1, (b.exists() ? 1 : 0) + (c.exists() ? 1 : 0));
        assertTrue(text.exists());
        assertEquals(View.GONE, list.findViewById(R.id.deleteBar).getVisibility());
    }
}

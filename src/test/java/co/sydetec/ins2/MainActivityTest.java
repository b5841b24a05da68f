/*
 * Drives MainActivity end to end under Robolectric. Before each test, SongServer serves a fresh
 * temporary folder and the activity is built. Each test writes songs into that folder, picks a
 * list item and clicks a button through press. It then calls finish, which waits for the
 * background task and runs the main-thread work it posted, before checking the saved file, the
 * latest toast, the progress bar or the media rows. The server is stopped after each test.
 */
package co.sydetec.ins2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.MediaStoreStub;
import stubs.SongServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder songs = new TemporaryFolder();
	private HttpServer server;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// SongServer sets the HTTP proxy properties, so it has to be running before any press
		// starts a download.
		server = SongServer.serve(songs.getRoot());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** Puts song i on the server, a few chunks long, and returns its bytes. */
	private byte[] song(int i) throws Exception {
		// This relative path is the request path SongServer resolves against its folder, so the
		// file answers the download of song i.
		File file = new File(songs.getRoot(), "bjn/Instrumental_Songs_Top_50/" + Lists.audio_save_name[0][i]);
		file.getParentFile().mkdirs();
		// The length and the seed both depend on i, so song 7 is always the same 3007 bytes, and
		// each song differs from the others.
		byte[] data = new byte[3000 + i];
		new Random(i).nextBytes(data);
		Files.write(file.toPath(), data);
		return data;
	}

	private File saved(int i) {
		return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.dir_name) + "/" + Lists.audio_save_name[0][i]);
	}

	private void press(int song, int button) {
		((ListView) activity.findViewById(R.id.songs)).performItemClick(null, song, song);
		activity.findViewById(button).performClick();
	}

	private void finish() throws Exception {
		// get() blocks until the background work ends. idle() then runs what the task posted to
		// the main looper, so the toast and progress bar can be checked afterwards.
		activity.task.get();
		shadowOf(getMainLooper()).idle();
	}

	private void assertToast(int message, String suffix) {
		assertEquals(activity.getString(message) + suffix, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startListsGenre0Songs() {
		ListView list = activity.findViewById(R.id.songs);
		assertEquals(50, list.getCount());
		for (int i = 0; i < 50; i++)
			assertEquals(activity.getString(Lists.audio_display[0][i]), list.getItemAtPosition(i));
	}

	@Test
	public void downloadStoresChosenSong() throws Exception {
		byte[] data = song(7);
		press(7, R.id.download);
		ProgressBar progress = activity.findViewById(R.id.progress);
		assertEquals(View.VISIBLE, progress.getVisibility());
		finish();
		assertArrayEquals(data, Files.readAllBytes(saved(7).toPath()));
		assertToast(R.string.dwnld_comp, activity.getString(R.string.dir_name));
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertEquals(0, progress.getProgress());
	}

	@Test
	public void downloadButtonCancelsRunningDownload() throws Exception {
		song(3);
		List<Runnable> held = new ArrayList<>();
		// Queuing the task's background work instead of running it keeps the task unfinished, so
		// the second click reaches the stopDwnld branch of onClick rather than starting a new
		// task.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		press(3, R.id.download);
		activity.findViewById(R.id.download).performClick();
		held.get(0).run();
		shadowOf(getMainLooper()).idle();
		assertFalse(saved(3).exists());
		assertToast(R.string.cancelled, "");

		// Passing null restores the normal executor. A later download of the same song must then
		// complete, so the cancel does not block later downloads.
		ShadowPausedAsyncTask.overrideExecutor(null);
		press(3, R.id.download);
		finish();
		assertTrue(saved(3).exists());
	}

	@Test
	public void toneButtonsSetEachDefaultTone() throws Exception {
		MediaStoreStub media = Robolectric.setupContentProvider(MediaStoreStub.class, "media");
		song(5);
		int[] buttons = {R.id.ringtone, R.id.notification, R.id.alarm};
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
		int[] messages = {R.string.ring_set_saved, R.string.sms_set_saved, R.string.alarm_set_saved};
		for (int choice = 0; choice < 3; choice++) {
			press(5, buttons[choice]);
			finish();
			assertToast(messages[choice], activity.getString(R.string.dir_name));
			// The id at the end of the default tone's URI is the key MediaStoreStub gave the row
			// on insert, so it finds the entry for that tone.
			ContentValues row = media.rows.get(ContentUris.parseId(RingtoneManager.getActualDefaultRingtoneUri(activity, types[choice])));
			assertEquals(saved(5).getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
			for (int flag = 0; flag < 3; flag++)
				assertEquals(flag == choice, row.getAsBoolean(flags[flag]));
		}
		// each entry replaces the earlier one of the same file
		assertEquals(1, media.rows.size());
	}

	@Test
	public void failuresAreReported() throws Exception {
		// Song 9 was never written, so SongServer answers 404 and the download has to fail.
		press(9, R.id.download);
		finish();
		assertFalse(saved(9).exists());
		assertToast(R.string.err_saved, "");

		// Robolectric's own media store refuses the entry
		song(9);
		press(9, R.id.ringtone);
		finish();
		assertToast(R.string.err_ring_set, "");
	}

	@Test
	public void catalogueLinksEndInTheirOwnSaveNames() {
		// Each link has to end in its save name, and the three arrays must have equal lengths, so
		// any index i means the same song in all three.
		for (int i = 0; i < Lists.audio_display[0].length; i++)
			assertTrue(Lists.audio_links[0][i].endsWith("/" + Lists.audio_save_name[0][i]));
		assertEquals(Lists.audio_display[0].length, Lists.audio_save_name[0].length);
		assertEquals(Lists.audio_display[0].length, Lists.audio_links[0].length);
	}
}

package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import co.sydetec.ins2.MainActivity;
import co.sydetec.ins2.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone: runs MainActivity under Robolectric, with SongServer serving the folder
 * given as the first argument and MediaStoreStub as the media store. It prints the song list, then
 * takes taps from standard input, one a line: a number chooses that song, d presses the download
 * button (again, while a download runs, to cancel it), r, n and a the ringtone, notification and
 * alarm buttons; an empty line only shows what has happened since.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
	public static void main(String[] args) {
		System.setProperty("songs", args[0]);
		System.exit(JUnitCore.runClasses(Device.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		SongServer.serve(new File(System.getProperty("songs")));
		Robolectric.setupContentProvider(MediaStoreStub.class, "media");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.songs);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println((i + 1) + " " + list.getItemAtPosition(i));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		Toast shown = null;
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.matches("\\d+"))
				list.performItemClick(null, Integer.parseInt(line) - 1, 0);
			else if (!line.isEmpty())
				activity.findViewById(line.equals("d") ? R.id.download : line.equals("r") ? R.id.ringtone
						: line.equals("n") ? R.id.notification : R.id.alarm).performClick();
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("chosen: " + list.getItemAtPosition(list.getCheckedItemPosition()));
			if (ShadowToast.getLatestToast() != shown) {
				shown = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}
}

package co.sydetec.ins2;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Lists genre 0's songs. The download button saves the chosen song and, while a task runs,
 * cancels it; the three tone buttons save it and set it as ringtone, notification or alarm tone.
 */
public class MainActivity extends Activity {
	/** Set to cancel the running download; SaveToSDTask reads and clears it. */
	public static boolean stopDwnld = false;
	SaveToSDTask task;
	private ListView list;
	private ProgressBar mProgress;
	private ImageButton download;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mProgress = findViewById(R.id.progress);
		download = findViewById(R.id.download);
		String[] titles = new String[Lists.audio_display[0].length];
		for(int i=0;i<titles.length;i++)
			titles[i] = getString(Lists.audio_display[0][i]);
		list = findViewById(R.id.songs);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, titles));
		list.setItemChecked(0, true);
	}

	/** The download button has no tag; a tone button's tag is its choice. */
	public void onClick(View v) {
		if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
			if(v == download)
				stopDwnld = true;
			return;
		}
		Object tag = v.getTag();
		mProgress.setVisibility(View.VISIBLE);
		download.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		task = new SaveToSDTask(this, 0, list.getCheckedItemPosition(), mProgress, tag != null, download,
				tag == null ? 0 : Integer.parseInt(tag.toString()));
		task.execute();
	}
}

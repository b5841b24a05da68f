/*
 * Downloads one track from Lists.audio_links[genre_index][aud_index] on a background thread into a
 * folder named by R.string.dir_name on external storage, saving it under the matching
 * Lists.audio_save_name entry. While copying, it updates the shared ProgressBar and checks the
 * static flag MainActivity.stopDwnld after each read so the download can be cancelled.
 * onPostExecute then runs on the UI thread and reports an error or a cancellation. Otherwise it
 * either announces the finished download or, when set_ring was passed, registers the file with
 * MediaStore as the default ringtone, notification or alarm per choice. It ends by resetting the
 * progress bar, the download button image and stopDwnld.
 */
package co.sydetec.ins2;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveToSDTask extends AsyncTask<Void, String, String> {
	/**
	 * Indexes into the Lists tables; only genre 0 with a track from 0 to 49 gets past the lookup,
	 * and any other pair ends in err. choice values 0, 1 and 2 select ringtone, notification and
	 * alarm; any other value leaves the file saved with no tone set and no toast.
	 */
	private int genre_index, aud_index, choice;
	/**
	 * err is set by getFile in the background and read in onPostExecute; set_ringtone decides
	 * whether choice is used at all.
	 */
	private boolean err = false, set_ringtone = false;
	private Context context;
	ProgressBar mProgress;
	private ImageButton download;
	private TextView tv;
	public SaveToSDTask(Context context, int genre_index, int aud_index, ProgressBar mProgress, boolean set_ring, ImageButton download, int choice) {
		this.genre_index = genre_index;
		this.aud_index = aud_index;
		this.context = context;
		this.mProgress = mProgress;
		set_ringtone = set_ring;
		this.download = download;
		this.choice = choice;
	}

	/**
	 * All work is done in getFile; the null result is ignored because onPostExecute reads err and
	 * stopDwnld instead.
	 */
	@Override
	protected String doInBackground(Void... args) {
		getFile();
		return null;
	}
	
	@Override
	protected void onPostExecute(String args) {
		// Checked in this order: a failed download shows the error even if a cancel was also
		// requested, and a tone is set only when neither happened.
		if(err){
			Toast.makeText(context, R.string.err_saved, Toast.LENGTH_SHORT).show();
		}else if(MainActivity.stopDwnld == true){
			Toast.makeText(context, context.getString(R.string.cancelled), Toast.LENGTH_SHORT).show(); 
		}
		
		else{
			if(set_ringtone == true){
				switch(choice){
				case 0:
					set_ringtone();
					break;
				case 1:
					set_smstone();
					break;
				case 2:
					set_alarmtone();
					break;
				}
				
			}else{
				Toast.makeText(context, context.getString(R.string.dwnld_comp)+context.getString(R.string.dir_name), Toast.LENGTH_SHORT).show();
			}
		}
		// Runs in every outcome so the bar and button return to their idle state for the next
		// download.
		mProgress.setProgress(0);
		mProgress.setIndeterminate(false);
		mProgress.setVisibility(View.INVISIBLE);
		download.setImageResource(R.drawable.download_small);
		// Clearing the shared flag here matters: if it stayed true, the next task's read loop
		// would break on its first chunk and delete that task's file.
		MainActivity.stopDwnld = false;
		super.onPostExecute(null);
	}

	
	private void getFile() {
		HttpURLConnection connection = null;
		InputStream input = null;
		OutputStream output = null;
		try{
			// A genre or track index outside the filled row throws here and is reported through
			// err like any network failure.
			URL url = new URL(Lists.audio_links[genre_index][aud_index]);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			int lenghtOfFile = connection.getContentLength();
			// This will be useful to display download percentage
			// -1 when the server did not report the length: then the bar runs indeterminate
			if(lenghtOfFile < 0)
				mProgress.post(new Runnable() {
					// Posted to the bar because this method runs off the UI thread.
					public void run() {
						mProgress.setIndeterminate(true);
					}
				});
			
			File file = new File(Environment.getExternalStorageDirectory() +
					  File.separator+ context.getString(R.string.dir_name));
			// The result is not checked; if the folder cannot be created, opening the output
			// stream below throws and the task ends with err.
			file.mkdirs();
			
			
			
			// The bytes come from url.openStream(), a second request separate from connection,
			// which here only supplies the length.
			input = new BufferedInputStream(url.openStream(), 8192); 
			output = new FileOutputStream(
					Environment.getExternalStorageDirectory()
					+ File.separator
					 + context.getString(R.string.dir_name)+ File.separator + Lists.audio_save_name[genre_index][aud_index]);

			byte data[] = new byte[1024];

			long total = 0;

			int count;
			while ((count = input.read(data)) != -1) {
				
				// Checked before the chunk is counted or written, so a cancel drops the chunk just
				// read.
				if(MainActivity.stopDwnld == true)
					break;
					
				total += count;
				
				// Percentage done, computed in long so total*100 cannot overflow int: 512000 of
				// 2048000 bytes gives 51200000/2048000 = 25. With an unknown length of -1 the
				// result is negative while the bar is indeterminate.
				int progress =((int)((total*100)/lenghtOfFile));
		            mProgress.setProgress(progress);

				output.write(data, 0, count);
			}

			// Streams are closed before the check below so the file is no longer held open when it
			// is deleted.
			connection.disconnect();
			output.flush();
			output.close();
			input.close();
			// remove the partial file of a cancelled download
			if((MainActivity.stopDwnld == true) && (total != lenghtOfFile)){
				// With an unknown length of -1, total never equals it, so any cancelled download
				// of that kind is deleted.
				File delfile = new File(
						Environment.getExternalStorageDirectory()
						+ File.separator
						 + context.getString(R.string.dir_name)+ File.separator + Lists.audio_save_name[genre_index][aud_index]);
				delfile.delete();
			}
		}catch (Exception e) {
			// Any exception from a bad index, the network or storage lands here; err makes
			// onPostExecute show the failure toast instead of setting a tone.
			Log.e("saving.error", e.toString());
			err = true;
		}finally{
			// Releases what a failure left open; closing again after the success path does nothing.
			if(connection != null)
				connection.disconnect();
			try{
				if(output != null)
					output.close();
			}catch(Exception e){}
			try{
				if(input != null)
					input.close();
			}catch(Exception e){}
		}
	}

	 /**
	  * Registers the saved file in MediaStore, flagged only as a ringtone, and makes it the
	  * default ringtone. Rows with the same DATA path are deleted first, so repeating this for one
	  * track leaves a single entry. The path is rebuilt from the same folder and name that getFile
	  * wrote. Any failure shows err_ring_set instead of the success toast.
	  */
	 public void set_ringtone() {

		    File k = new File(Environment.getExternalStorageDirectory() + 
		      File.separator + context.getString(R.string.dir_name), Lists.audio_save_name[genre_index][aud_index]);    

		    ContentValues values = new ContentValues();
		    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
		    values.put(MediaStore.MediaColumns.TITLE, Lists.audio_save_name[genre_index][aud_index]);
		    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		    values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.dir_name));
		    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		    values.put(MediaStore.Audio.Media.IS_ALARM, false);
		    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		    //Insert it into the database    
		    try{
		    // getContentUriForPath chooses the internal or external audio table to match where the
		    // path lies.
		    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
		    this.context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
		    Uri newUri = this.context.getContentResolver().insert(uri, values);
		    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
		    Toast.makeText(context, context.getString(R.string.ring_set_saved)+context.getString(R.string.dir_name), Toast.LENGTH_SHORT).show();
		    
		    }catch(Exception e){
		    	 Log.e("saving.error", e.toString());
		    	Toast.makeText(context, context.getString(R.string.err_ring_set), Toast.LENGTH_SHORT).show();
		    }
		  }
	 
	 /**
	  * Same steps as set_ringtone, but the row is flagged as a notification sound and becomes the
	  * default notification tone; failures share the ringtone error message.
	  */
	 public void set_smstone() {

		    File k = new File(Environment.getExternalStorageDirectory() + 
		      File.separator + context.getString(R.string.dir_name), Lists.audio_save_name[genre_index][aud_index]);    

		    ContentValues values = new ContentValues();
		    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
		    values.put(MediaStore.MediaColumns.TITLE, Lists.audio_save_name[genre_index][aud_index]);
		    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		    values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.dir_name));
		    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
		    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		    values.put(MediaStore.Audio.Media.IS_ALARM, false);
		    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		    //Insert it into the database    
		    try{
		    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
		    this.context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
		    Uri newUri = this.context.getContentResolver().insert(uri, values);
		    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
		    Toast.makeText(context, context.getString(R.string.sms_set_saved)+context.getString(R.string.dir_name), Toast.LENGTH_SHORT).show();
		    
		    }catch(Exception e){
		    	 Log.e("saving.error", e.toString());
		    	Toast.makeText(context, context.getString(R.string.err_ring_set), Toast.LENGTH_SHORT).show();
		    }
		  }
	 
	 /**
	  * Same steps as set_ringtone with only the alarm flag set, making the file the default alarm
	  * sound.
	  */
	 public void set_alarmtone() {

		    File k = new File(Environment.getExternalStorageDirectory() + 
		      File.separator + context.getString(R.string.dir_name), Lists.audio_save_name[genre_index][aud_index]);    

		    ContentValues values = new ContentValues();
		    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
		    values.put(MediaStore.MediaColumns.TITLE, Lists.audio_save_name[genre_index][aud_index]);
		    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		    values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.dir_name));
		    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
		    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		    values.put(MediaStore.Audio.Media.IS_ALARM, true);
		    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		    //Insert it into the database    
		    try{
		    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
		    this.context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
		    Uri newUri = this.context.getContentResolver().insert(uri, values);
		    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
		    Toast.makeText(context, context.getString(R.string.alarm_set_saved)+context.getString(R.string.dir_name), Toast.LENGTH_SHORT).show();
		    
		    }catch(Exception e){
		    	 Log.e("saving.error", e.toString());
		    	Toast.makeText(context, context.getString(R.string.err_ring_set), Toast.LENGTH_SHORT).show();
		    }
		  }
}

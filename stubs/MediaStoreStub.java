package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's media store (authority "media"), whose Robolectric version refuses the
 * delete that SaveToSDTask's set_ methods make first. It keeps inserted rows by id, deletes those
 * whose _data is the argument, and answers getType with the row's mime_type, which RingtoneManager
 * asks before it takes a default tone. Register it with Robolectric.setupContentProvider.
 */
public class MediaStoreStub extends ContentProvider {
	public final Map<Long, ContentValues> rows = new LinkedHashMap<>();
	private long lastId;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.put(++lastId, values);
		return ContentUris.withAppendedId(uri, lastId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int before = rows.size();
		rows.values().removeIf(row -> selectionArgs[0].equals(row.getAsString(MediaStore.MediaColumns.DATA)));
		return before - rows.size();
	}

	@Override
	public String getType(Uri uri) {
		ContentValues row = rows.get(ContentUris.parseId(uri));
		return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}

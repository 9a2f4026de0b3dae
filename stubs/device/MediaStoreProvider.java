// Stands in for the phone's media store (MediaProvider, authority "media") under Robolectric:
// one in-memory table of files, served at content://media/<volume>/file[/ID] and
// content://media/<volume>/video/media[/ID], plus MediaStore.createDeleteRequest's "call".
package device;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    static final String TABLE = "files";
    private static final int FILES = 1, FILE_ID = 2, VIDEOS = 3, VIDEO_ID = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "*/file", FILES);
        MATCHER.addURI(AUTHORITY, "*/file/#", FILE_ID);
        MATCHER.addURI(AUTHORITY, "*/video/media", VIDEOS);
        MATCHER.addURI(AUTHORITY, "*/video/media/#", VIDEO_ID);
    }

    private static SQLiteDatabase previous; // closed when the next test's store opens
    private SQLiteDatabase db;
    private int requests;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) { // null name: in memory
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                        + " _display_name TEXT, title TEXT, mime_type TEXT, duration INTEGER, _size INTEGER,"
                        + " date_added INTEGER, width INTEGER, height INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int from, int to) {}
        }.getWritableDatabase();
        if (previous != null) previous.close();
        previous = db;
        return true;
    }

    /** Selection and args narrowed to what the uri names: video rows only, one id. */
    private static final class Where {
        final String sql;
        final String[] args;

        Where(Uri uri, String selection, String[] selectionArgs) {
            int match = MATCHER.match(uri);
            if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown uri " + uri);
            List<String> parts = new ArrayList<>();
            List<String> a = new ArrayList<>();
            if (selection != null && !selection.isEmpty()) parts.add("(" + selection + ")");
            if (selectionArgs != null) a.addAll(Arrays.asList(selectionArgs));
            if (match == VIDEOS || match == VIDEO_ID) {
                parts.add("mime_type LIKE ?");
                a.add("video/%");
            }
            if (match == FILE_ID || match == VIDEO_ID) {
                parts.add("_id = ?");
                a.add(String.valueOf(ContentUris.parseId(uri)));
            }
            sql = parts.isEmpty() ? null : String.join(" AND ", parts);
            args = a.toArray(new String[0]);
        }
    }

    /** Like the phone's scanner: rows whose file is gone are dropped. */
    private void dropMissing() {
        List<String> gone = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[] {"_id", "_data"}, "_data IS NOT NULL", null, null, null, null)) {
            while (c.moveToNext()) if (!new File(c.getString(1)).exists()) gone.add(c.getString(0));
        }
        for (String id : gone) db.delete(TABLE, "_id = ?", new String[] {id});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Where w = new Where(uri, selection, selectionArgs);
        dropMissing();
        Cursor c = db.query(TABLE, projection, w.sql, w.args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match != FILES && match != VIDEOS) throw new IllegalArgumentException("Cannot insert into " + uri);
        long id = db.insertOrThrow(TABLE, null, values);
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where w = new Where(uri, selection, selectionArgs);
        int n = db.delete(TABLE, w.sql, w.args);
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** The app never updates the media store. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The platform's media store accepts updates to its rows; this stub throws for every uri
        // instead.
        throw new UnsupportedOperationException("update " + uri);
    }

    /** No caller asks for a type. */
    @Override
    public String getType(Uri uri) {
        // The platform's media store answers with a MIME type for its file and video uris; this
        // stub gives null for all of them.
        return null;
    }

    /**
      * MediaStore.createDeleteRequest(resolver, uris) calls ("create_delete_request", null, {clip_data})
      * and reads the PendingIntent under "result". The intent carries the uris; the confirmation
      * screen behind it is not rebuilt, so nothing is deleted here.
      */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Every other method falls through to ContentProvider.call, which gives null, whereas the
        // platform's media store answers many more call methods.
        if (!"create_delete_request".equals(method)) return super.call(method, arg, extras);
        ClipData clip = extras.getParcelable("clip_data", ClipData.class);
        Intent intent = new Intent("android.provider.action.DELETE_REQUEST");
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Bundle out = new Bundle();
        out.putParcelable("result",
                PendingIntent.getActivity(getContext(), ++requests, intent, PendingIntent.FLAG_IMMUTABLE));
        return out;
    }
}

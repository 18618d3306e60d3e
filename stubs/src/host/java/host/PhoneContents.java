// Stand-in for the phone's own content providers that the app reads (the launcher's phone): the
// media store's pictures (content://media/external/images/media[/ID]) and the contacts
// (content://com.android.contacts: contacts, data, data/phones). Rows live in one SQLite database
// in the phone's folder (target/phone), the pictures beside it, so they stay from one start to the
// next. ShowApp's `photo FILE` and `contact NAME PHONE` fill them, and so does the media scanner's
// broadcast (ACTION_MEDIA_SCANNER_SCAN_FILE): a picture the app saved joins the phone's pictures.
package host;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

public class PhoneContents extends ContentProvider {

    private static final String PHONE_TYPE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static File dir;
    private SQLiteDatabase db;

    /** Opens the phone's contents in folder and answers for the media store and the contacts. */
    public static PhoneContents install(File folder) {
        dir = folder;
        PhoneContents p = Robolectric.setupContentProvider(PhoneContents.class, MediaStore.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, p);
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                File file = new File(intent.getData().getPath());
                try {
                    if (file.isFile()) {
                        p.addPhoto(file);
                    }
                } catch (IOException e) {
                    System.out.println("media scanner: " + file + ": " + e);
                }
            }
        }, scan);
        return p;
    }

    @Override
    public boolean onCreate() {
        dir.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "contents.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " width INTEGER, height INTEGER, orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS data (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER,"
                + " mimetype TEXT, display_name TEXT, data1 TEXT, data2 INTEGER, data15 BLOB)");
        return true;
    }

    /** Copies a picture into the phone's Pictures folder and lists it in the media store. */
    public Uri addPhoto(File file) throws IOException {
        File pictures = new File(dir, "Pictures");
        pictures.mkdirs();
        File copy = new File(pictures, System.currentTimeMillis() + "_" + file.getName());
        Files.copy(file.toPath(), copy.toPath());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getPath(), o);
        long now = System.currentTimeMillis();
        String name = file.getName().toLowerCase(Locale.ROOT);
        ContentValues v = new ContentValues();
        v.put("_data", copy.getAbsolutePath());
        v.put("_display_name", copy.getName());
        v.put("mime_type", name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg");
        v.put("_size", copy.length());
        v.put("date_added", now / 1000);
        v.put("date_modified", now / 1000);
        v.put("datetaken", now);
        v.put("width", o.outWidth);
        v.put("height", o.outHeight);
        v.put("orientation", 0);
        v.put("bucket_id", pictures.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", pictures.getName());
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, v));
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    /** Adds a contact with one mobile number. */
    public Uri addContact(String name, String phone) {
        ContentValues c = new ContentValues();
        c.put("display_name", name);
        long id = db.insert("contacts", null, c);
        ContentValues d = new ContentValues();
        d.put("contact_id", id);
        d.put("raw_contact_id", id);
        d.put("mimetype", PHONE_TYPE);
        d.put("display_name", name);
        d.put("data1", phone);
        d.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        db.insert("data", null, d);
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    /** The table a Uri names, with the row or kind it is limited to (null: none the phone has). */
    private SQLiteQueryBuilder table(Uri uri) {
        List<String> path = uri.getPathSegments();
        SQLiteQueryBuilder q = new SQLiteQueryBuilder();
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        boolean id = last.matches("\\d+");
        if (MediaStore.AUTHORITY.equals(uri.getAuthority()) && path.contains("images")) {
            q.setTables("images");
        } else if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && path.get(0).equals("contacts")) {
            q.setTables("contacts");
        } else if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && path.get(0).equals("data")) {
            q.setTables("data");
            if (path.contains("phones")) {
                q.appendWhere("mimetype = '" + PHONE_TYPE + "'");
            }
        } else {
            return null;
        }
        if (id) {
            q.appendWhere((q.getTables().equals("data") && path.contains("phones") ? " AND " : "") + "_id = " + last);
        }
        return q;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder q = table(uri);
        return q == null ? null : q.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // The file always opens read-only, whatever mode asks for, whereas the media store's
            // openFile honours write modes such as "w".
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri gives null here, while the platform's media store and contacts providers
        // answer with the MIME type of the images, contacts or data rows the Uri names.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are dropped and null comes back, unlike the platform's providers, which add
        // the row and return its Uri; rows here come only from addPhoto and addContact.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // No row is removed and the count is always 0, whereas the platform's providers delete the
        // rows that match and return how many went.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No row changes and the count is always 0, whereas the platform's providers update the
        // rows that match and return how many changed.
        return 0;
    }
}

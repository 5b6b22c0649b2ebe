/*
 * getDocumentPath tries the document id first and falls back to getPath, which either reads a file
 * URI's path or asks the content resolver. Both return null when nothing fits, so callers must
 * handle null.
 */
package app.editor;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the URIs the editor is handed into the paths it keeps for its tabs.
 */
public class UriUtils {

    /**
     * A file URI gives its path, a content URI the file its provider names in the _data column,
     * and anything else null.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Schemes other than file and content, and a URI with no scheme, end here with null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor from query is allowed because a
        // null resource is not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. A provider without the _data column makes
                // getColumnIndexOrThrow throw, and the catch turns that into a null result.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A documents URI gives its document id, such as "primary:Docs/a.txt"; any other URI is looked
     * up as getPath does.
     */
    public static String getDocumentPath(Context context, Uri uri) {
        try {
            // getDocumentId throws IllegalArgumentException for a URI that is not a document URI,
            // and that exception is what selects the getPath fallback.
            return DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return getPath(context, uri);
        }
    }
}

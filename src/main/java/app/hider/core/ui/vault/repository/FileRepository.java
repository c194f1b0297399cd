/*
 * Answers MediaStore queries through the context's ContentResolver. Every read goes through query,
 * which sorts newest added first and gives null when the provider throws. loadAlbums groups rows
 * into FolderItem albums. loadAlbumMedia, loadAudios and loadDocuments only choose a collection
 * and a selection, and leave the row walk to loadRecords. Rows whose path is null or not an
 * existing file are skipped everywhere.
 */
package app.hider.core.ui.vault.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.files.FileUtils;
import app.model.FileRecord;
import app.model.FolderItem;

/**
 * Reads the device's media from MediaStore: image and video albums, the media of one album, and
 * the audio and document files.
 */
public class FileRepository {
    /**
     * loadDocuments builds one placeholder per entry, so this array is also its argument list.
     * Adding a type here adds it to the query.
     */
    public static final String[] DOCUMENT_TYPES = {
            "application/pdf", "application/msword", "text/plain", "application/zip",
            "application/vnd.ms-excel", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    };

    public final Context context;

    public FileRepository(Context context) {
        this.context = context;
    }

    /** Albums (bucket id, name, count, newest item as cover) of images or videos. */
    public List<FolderItem> loadAlbums(boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, "bucket_id", "bucket_display_name"};
        Map<String, FolderItem> albums = new LinkedHashMap<>();
        // A null cursor from query ends the loop at once, and try-with-resources skips closing a
        // null resource, so the result is an empty list.
        try (Cursor cursor = query(uri, projection, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String id = cursor.getString(1);
                if (path == null || id == null || !new File(path).isFile()) {
                    continue;
                }
                FolderItem album = albums.get(id);
                // Rows come newest first, so the first row seen for a bucket becomes its cover.
                // The LinkedHashMap keeps albums in order of first sight, which lists the album
                // with the newest item first.
                if (album == null) {
                    album = new FolderItem(id, cursor.getString(2));
                    album.cover = path;
                    albums.put(id, album);
                }
                // count includes only rows that passed the file check, so a MediaStore row
                // pointing at a deleted file does not raise it.
                album.count++;
            }
        }
        return new ArrayList<>(albums.values());
    }

    /** The images or videos of one album, newest first. */
    public List<FileRecord> loadAlbumMedia(String bucketId, boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return loadRecords(uri, "bucket_id=?", new String[]{bucketId});
    }

    public List<FileRecord> loadAudios() {
        return loadRecords(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
    }

    public List<FileRecord> loadDocuments() {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < DOCUMENT_TYPES.length; i++) {
            // For three types this builds "mime_type=? OR mime_type=? OR mime_type=?". The number
            // of placeholders always equals DOCUMENT_TYPES.length, which the argument array needs.
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        return loadRecords(MediaStore.Files.getContentUri("external"), selection.toString(), DOCUMENT_TYPES);
    }

    public List<FileRecord> loadRecords(Uri uri, String selection, String[] args) {
        List<FileRecord> list = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = query(uri, projection, selection, args)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                FileRecord record = FileUtils.toRecord(new File(path));
                // resolveIcon runs after mimeType is replaced, so the icon follows MediaStore's
                // type. A null type keeps whatever toRecord set.
                if (cursor.getString(1) != null) {
                    record.mimeType = cursor.getString(1);
                    record.iconRes = record.resolveIcon();
                }
                list.add(record);
            }
        }
        return list;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args) {
        ContentResolver resolver = context.getContentResolver();
        try {
            return resolver.query(uri, projection, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            // No permission to read the storage: nothing to list.
            return null;
        }
    }
}

// Stand-in for a Cloud Storage for Firebase reference: one file path in the stand-in's folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

public class StorageReference {
    private static final File ROOT = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-stand-in");
    private final String path;

    StorageReference(String path) { this.path = path; }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (!s.isEmpty() && !s.equals("..")) p.append(p.length() == 0 ? "" : "/").append(s);
        }
        return new StorageReference(p.toString());
    }

    // Reads the picked file now and keeps a copy; the task fails if it can't be read.
    public UploadTask putFile(Uri uri) {
        // Done before this returns, with no progress, pause or cancel, while Firebase's upload
        // runs in the background.
        UploadTask task = new UploadTask();
        try (InputStream in = open(uri)) {
            if (in == null) throw new FileNotFoundException("Can't read " + uri);
            byte[] bytes = in.readAllBytes();
            File file = new File(ROOT, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            task.source.setResult(new UploadTask.TaskSnapshot());
        } catch (Exception e) {
            task.source.setException(e);
        }
        return task;
    }

    // A file: URL of the kept copy.
    public Task<Uri> getDownloadUrl() {
        // The real client gives an https URL that other devices can fetch.
        File file = new File(ROOT, path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("Object does not exist at location."));
    }

    private static InputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || uri.getScheme().equals("file")) return new FileInputStream(uri.getPath());
        Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        return app.getContentResolver().openInputStream(uri);
    }
}

package com.selsaren.ytsub.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.UUID;

public class PrograssHandler {

    private static ProgressDialog dialog;

    public interface PrograsHandlerEvents {
        void imageUplaodSuccess(String url);

        void imageUploadFailed();
    }

    /**
     * One progress dialog at a time: showing a new one closes the last.
     */
    public static void showProgras(Context context) {
        hidePrograss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hidePrograss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void showTostSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTostError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Uploads the image to Firebase Storage and hands back its download URL.
     */
    public static void imageIuploader(Uri uri, PrograsHandlerEvents events) {
        StorageReference ref = FirebaseStorage.getInstance().getReference()
                .child("images/" + UUID.randomUUID());
        ref.putFile(uri)
                .addOnSuccessListener(snapshot -> ref.getDownloadUrl()
                        .addOnSuccessListener(url -> events.imageUplaodSuccess(url.toString()))
                        .addOnFailureListener(e -> events.imageUploadFailed()))
                .addOnFailureListener(e -> events.imageUploadFailed());
    }
}

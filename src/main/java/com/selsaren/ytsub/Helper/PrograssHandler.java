/*
 * Static helpers shared by the screens. They cover a single progress dialog kept in a static
 * field, short and long toasts, an atomic add on a Realtime Database number, and an image upload
 * to Firebase Storage that reports through PrograsHandlerEvents. A later showProgras replaces any
 * earlier dialog, and hidePrograss closes whichever one is current, so both must run on the main
 * thread. The add and the upload run asynchronously and return before they finish.
 */
package com.selsaren.ytsub.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.UUID;

public class PrograssHandler {

    /**
     * The dialog now shown, or null; because it is static it keeps its Context until hidePrograss
     * runs.
     */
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
        // Reset even when the dialog had already closed, so a repeated hide is a no-op.
        dialog = null;
    }

    public static void showTostSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTostError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Adds amount to the number stored at ref in one transaction, so additions made at the same
     * time all count. Where no number is stored, nothing is written.
     */
    public static void addTo(DatabaseReference ref, int amount) {
        ref.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Null when nothing is stored at ref; the handler may run again with a fresher
                // value, so it computes only from currentData.
                Integer value = currentData.getValue(Integer.class);
                if (value != null) {
                    // Example: a stored 40 with amount 10 writes 50; a negative amount subtracts,
                    // with no floor at zero.
                    currentData.setValue(value + amount);
                }
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
            }
        });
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

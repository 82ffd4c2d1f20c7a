/*
 * Reads text from whatever the img view currently shows: doWork snapshots the view, runs the
 * snapshot through ML Kit's Latin text recognizer and writes the recognized text into the text
 * view. Recognition is asynchronous, so a progress indicator is shown from the start of the
 * request until the success or failure callback hides it.
 */
package com.selsaren.ytsub;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.databinding.ActivityTextRecogBinding;

public class TextRecogActivity extends AppCompatActivity {

    ActivityTextRecogBinding binding;
    TextRecognizer recognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextRecogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    /**
     * Takes a View so it can serve as a click handler; the argument itself is not used.
     */
    public void doWork(View view) {

        // The drawing cache gives a Bitmap of the view as drawn on screen, at the view's size, not
        // at the size of the image it displays.
        binding.img.buildDrawingCache();
        Bitmap bitmap = binding.img.getDrawingCache();
        PrograssHandler.showProgras(TextRecogActivity.this);
        // The 0 is the rotation handed to ML Kit, which accepts only 0, 90, 180 or 270: a snapshot
        // of a view is already upright. A different value changes which way text lines are read.
        InputImage image = InputImage.fromBitmap(bitmap,0);
        recognizer.process(image)
                .addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text visionText) {
                        PrograssHandler.hidePrograss();
                        // getText joins all recognized blocks into one string; an image with no
                        // text gives an empty string.
                        binding.text.setText(visionText.getText());

                    }
                })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                PrograssHandler.hidePrograss();
                                // Prefixing with an empty string keeps a null message from
                                // failing, so it shows "null" instead.
                                Toast.makeText(TextRecogActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer's resources once the activity is gone; later doWork calls would
        // find it closed.
        recognizer.close();
        super.onDestroy();
    }
}

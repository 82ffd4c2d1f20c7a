/*
 * Opens the link of a LinkModle, passed as the "data" extra, in a WebView with JavaScript enabled,
 * and shows a progress indicator until the page finishes loading. When the user presses back, a
 * bitmap copy of the rendered page is stored in SubFrag's static field before the activity
 * finishes, which is how the page image is handed to that screen. The ML Kit recognizer created in
 * onCreate is closed in onDestroy.
 */
package com.selsaren.ytsub;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.selsaren.ytsub.Frags.SubFrag;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.LinkModle;
import com.selsaren.ytsub.databinding.ActivitySubscribeBinding;

public class SubActivity extends AppCompatActivity {

    ActivitySubscribeBinding binding;
    TextRecognizer recognizer;


    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    boolean alreadySubs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        // The activity must be started with this extra, because loadUrl below reads its link
        // directly.
        LinkModle linkModle = (LinkModle) getIntent().getSerializableExtra("data");
        PrograssHandler.showProgras(SubActivity.this);
        binding.subWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the new URL itself instead of passing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                PrograssHandler.hidePrograss();
            }
        });
        binding.subWebView.getSettings().setJavaScriptEnabled(true);
        binding.subWebView.loadUrl(linkModle.getLink());
    }

    @Override
    public void onBackPressed() {
        // keep a snapshot of the page for the subscribe screen
        binding.subWebView.buildDrawingCache();
        // Captured before super.onBackPressed finishes the activity, while the WebView still holds
        // the page. The static field is how SubFrag receives the snapshot: a copy, as the view
        // recycles its own cache when it is detached.
        Bitmap cache = binding.subWebView.getDrawingCache();
        SubFrag.bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer's resources; it must not be used after this.
        recognizer.close();
        super.onDestroy();
    }
}

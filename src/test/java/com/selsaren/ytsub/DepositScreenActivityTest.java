/*
 * Exercises DepositScreen_Activity's two ways to get coins. choose taps a pack and then a button
 * of the dialog it opens. The positive button pays through BillingClient. The negative one starts
 * a manual payment: the user confirms a second dialog and picks a screenshot, and the screen
 * uploads it and records a deposit. unpaid resets the billing switch after every test, so each
 * test starts with purchases not going through.
 */
package com.selsaren.ytsub;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.DataSnapshot;
import com.selsaren.ytsub.Modle.DepositModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DepositScreenActivityTest extends AppTestBase {

    private Activity screen;

    private String open(String account, int coins) {
        String uid = signIn(account, coins);
        screen = Robolectric.buildActivity(DepositScreen_Activity.class).setup().get();
        return uid;
    }

    @After
    public void unpaid() {
        // Undoes setPurchasesGoThroughForTests(true) from the online payment test.
        BillingClient.setPurchasesGoThroughForTests(false);
    }

    /** Taps a pack, then a button of the dialog it opens. */
    private void choose(int pack, int button) {
        RecyclerView list = screen.findViewById(R.id.recylerView);
        // Takes the holder at the adapter position, so pack is a list index counted from 0.
        list.findViewHolderForAdapterPosition(pack).itemView.findViewById(R.id.lnHolder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void onlinePaymentAddsThePackOnlyWhenPaid() {
        String uid = open("buyer", 100);
        choose(2, BUTTON_POSITIVE);
        // With purchases not going through, pack 2 adds nothing.
        assertEquals(100, coinsOf(uid));
        BillingClient.setPurchasesGoThroughForTests(true);
        choose(3, BUTTON_POSITIVE);
        // Pack 3 adds 120000: 100 + 120000 = 120100.
        assertEquals(120100, coinsOf(uid));
        choose(3, BUTTON_POSITIVE); // only a consumed purchase can be bought again
        // 120100 + 120000 = 240100.
        assertEquals(240100, coinsOf(uid));
    }

    /** Manual payment: picks this file as the screenshot; returns the deposits written. */
    private DataSnapshot deposit(File shot) {
        choose(0, BUTTON_NEGATIVE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        // Asserting the action, type and request code 1 makes any change to the pick request fail
        // this test.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);
        // Hands the file back as a file Uri, as a gallery pick would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        idle();
        // Returns the whole allDeposits node, which is empty when the upload failed.
        return db.child("allDeposits").get().getResult();
    }

    @Test
    public void manualPaymentUploadsTheScreenshotAndRecordsTheDeposit() throws Exception {
        String uid = open("payer", 0);
        File shot = File.createTempFile("shot", ".png");
        // Deleted right away, so the first deposit picks a missing file: the upload fails, nothing
        // is written, and "try again" is shown.
        shot.delete();
        assertFalse(deposit(shot).exists());
        assertEquals("try again", ShadowToast.getTextOfLatestToast());

        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        // Only one deposit exists, written by this second attempt.
        DataSnapshot all = deposit(shot).getChildren().iterator().next();
        DepositModel d = all.getValue(DepositModel.class);
        assertEquals(all.getKey(), d.getId());
        assertEquals("Request send successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(uid, d.getUserID());
        // The stored screenshot URL points at a file holding the same three bytes, so the picked
        // file was stored unchanged.
        assertArrayEquals(new byte[] {1, 2, 3},
                Files.readAllBytes(new File(Uri.parse(d.getPaymentScreenshot()).getPath()).toPath()));
        // The same deposit is also kept under myDeposits/uid with the same id.
        assertEquals(d.getPaymentScreenshot(), db.child("myDeposits").child(uid).child(d.getId())
                .get().getResult().getValue(DepositModel.class).getPaymentScreenshot());
        shot.delete();
    }
}

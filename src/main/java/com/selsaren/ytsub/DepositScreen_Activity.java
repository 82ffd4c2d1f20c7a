/*
 * Sells coin packs in two ways: tapping one of six fixed packs offers a choice between Google Play
 * billing and a manual transfer whose screenshot is uploaded. The Play path runs through shared
 * fields in order. A tap sets itemPos, the product query stores productDetails, and makePurchase
 * launches the flow. The purchases listener then hands each purchase to completePurchase, which
 * consumes it and adds the pack's coins to the user record in Firebase. The manual path picks an
 * image, uploads it through PrograssHandler and records a deposit under both the global list and
 * the user's own list.
 */
package com.selsaren.ytsub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selsaren.ytsub.Helper.PrograssHandler;
import com.selsaren.ytsub.Modle.BuyItemModle;
import com.selsaren.ytsub.Modle.DepositModel;
import com.selsaren.ytsub.Modle.UserModle;
import com.selsaren.ytsub.databinding.ActivityDepositScreenBinding;
import com.selsaren.ytsub.databinding.BuyItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DepositScreen_Activity extends AppCompatActivity {
    private static final String TAG = "DepositScreen_Activity";
    ActivityDepositScreenBinding binding;
    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();


    /**
     * Built in billingSetup, which onCreate calls; queryProduct and consumePurchase expect it to
     * exist.
     */
    private BillingClient billingClient;
    /**
     * Holds the last queried product; makePurchase reads it, so queryProduct's callback must set
     * it first.
     */
    private ProductDetails productDetails;
    /**
     * The most recent purchase passed to completePurchase; consumePurchase takes its token from
     * here.
     */
    private Purchase purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepositScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The order of these six entries must match the product id array and the coin array used
        // later, because all three are indexed by the same list position.
        List<BuyItemModle> buyItemList = new ArrayList<>();

        // These labels are display text only; the amount actually credited comes from the coin
        // table in completePurchase.
        buyItemList.add(new BuyItemModle("8000 Coins", "Rs 180"));
        buyItemList.add(new BuyItemModle("18000 Coins", "Rs 450"));
        buyItemList.add(new BuyItemModle("50000 Coins", "Rs 1300"));
        buyItemList.add(new BuyItemModle("120000 Coins", "Rs 2700"));
        buyItemList.add(new BuyItemModle("1200000 Coins", "Rs 11,100"));
        buyItemList.add(new BuyItemModle("2000000 Coins", "Rs 16,700"));

        BuyAdapter buyAdapter = new BuyAdapter(buyItemList);
        binding.recylerView.setAdapter(buyAdapter);


        // The connection is started once per activity creation and its result is only logged; the
        // product query does not wait for it.
        billingSetup();


    }


    /**
     * Position of the pack last chosen for online payment; completePurchase reads it when the
     * purchase update arrives to pick the coin amount.
     */
    int itemPos = 0;

    /**
     * Binds the pack list into rows and turns a row tap into the payment-method dialog.
     */
    private class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.Holder> {

        List<BuyItemModle> list;

        public BuyAdapter(List<BuyItemModle> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public BuyAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToParent false, because RecyclerView attaches the row itself.
            return new Holder(BuyItemBinding.inflate(LayoutInflater.from(DepositScreen_Activity.this), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BuyAdapter.Holder holder, int position) {

            // This local shadows the activity's binding with the row's own binding.
            BuyItemBinding binding = holder.binding;

            binding.price.setText(list.get(position).getPrice());
            binding.coins.setText(list.get(position).getCoins());

            // The click lambda captures position at bind time; that value picks the product id and
            // is stored as itemPos.
            binding.lnHolder.setOnClickListener(v -> {
                new AlertDialog.Builder(DepositScreen_Activity.this)
                        .setMessage("Select Paymnet Method")
                        .setPositiveButton("Oline Payment", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                itemPos = position;
                                // Index i of this array names the Play product for row i; for
                                // example, row 2 queries coin3.
                                String[] productList = {"coin1", "coin2", "coin3", "coin4", "coin5", "coin6"};
                                queryProduct(productList[position]);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Manual Payment", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The choice dialog is dismissed before the manual dialog opens,
                                // so only one is on screen.
                                manualPaymentDialog();
                            }
                        }).show();

            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class Holder extends RecyclerView.ViewHolder {

            BuyItemBinding binding;

            public Holder(@NonNull BuyItemBinding b) {
                super(b.getRoot());
                binding = b;
            }
        }
    }

    // Play Store payment code

    private void billingSetup() {
        // The listener is attached at build time, so every purchase result from launchBillingFlow
        // goes to purchasesUpdatedListener; the billing library expects pending purchases to be
        // enabled before build.
        billingClient = BillingClient.newBuilder(DepositScreen_Activity.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Both outcomes are only logged; nothing here reconnects after a failure or a
                // disconnect.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "OnBillingSetupFinish connected");
                } else {
                    Log.i(TAG, "OnBillingSetupFinish failed" + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "OnBillingSetupFinish connection lost");

            }
        });

    }

    private void queryProduct(String queryId) {

        // Requests one in-app product with the given id; the response arrives asynchronously.
        QueryProductDetailsParams query = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(queryId)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()))
                .build();

        billingClient.queryProductDetailsAsync(
                query, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // Only the first returned product is used; an empty list just logs, and no
                        // purchase flow starts.
                        if (!productDetailsList.isEmpty()) {
                            productDetails = productDetailsList.get(0);
                            // The purchase flow is launched on the UI thread because the response
                            // callback may run on another thread.
                            runOnUiThread(() -> {
                                makePurchase();
                                Log.d(TAG, "onProductDetailsResponse: " + productDetails.getName());
                            });
                        } else {
                            Log.i(TAG, "onProductDetailsResponse: No products");
                        }


                    }
                });


    }

    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Each purchase in an OK result is processed. A cancel is logged separately, and any
            // other code, or OK with a null list, falls through to the error log.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    completePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.i(TAG, "onPurchasesUpdated: Purchase Canceled");
            } else {
                Log.i(TAG, "onPurchasesUpdated: Error");
            }
        }
    };

    public void makePurchase() {
        // One product per flow; its outcome comes back through purchasesUpdatedListener, not from
        // this call.
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList).build();


        billingClient.launchBillingFlow(DepositScreen_Activity.this, billingFlowParams);

    }

    private void completePurchase(Purchase item) {

        // Stored in the field so that consumePurchase, which takes no argument, can read its
        // token.
        purchase = item;

        // Pending purchases and any other non-purchased states are skipped, so nothing is consumed
        // or credited for them.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            runOnUiThread(() -> {
                // Consumption is started before crediting and is not awaited; once consumed, an
                // in-app product can be bought again.
                consumePurchase();

                Log.d(TAG, "completePurchase: Purchase Complete = ");

                // Add coins to user account on successful purchase
                DatabaseReference userdbb = databaseReference.child(getString(R.string.user)).child(FirebaseAuth.getInstance().getUid());
                // coins per item, indexed by itemPos set from the "Oline Payment" button
                int[] calucateCoins = {8000, 18000, 50000, 120000, 1200000, 2000000};
                // Reads the user record once, adds the pack amount and writes the whole record
                // back; for example, 500 coins plus pack index 1 gives 500 + 18000 = 18500.
                userdbb.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        UserModle userModle = snapshot.getValue(UserModle.class);
                        // When no user record exists, no coins are credited.
                        if (userModle != null) {
                            int coins = userModle.getCoins() + calucateCoins[itemPos];
                            userModle.setCoins(coins);
                            // Writes under the id stored in the record, not the auth uid used for
                            // the read.
                            databaseReference.child(getString(R.string.user)).child(userModle.getId()).setValue(userModle);
                        }


                    }

                    // A cancelled read is ignored, so no coins are added in that case.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });


            });

        }


    }

    public void consumePurchase() {
        // The token comes from the purchase field, which completePurchase sets just before calling
        // this.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // Only success is logged; a failed consume reports nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    runOnUiThread(() -> {
                        Log.d(TAG, "onConsumeResponse: consumed");

                    });

                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    // Manual payment


    private void manualPaymentDialog() {
        // The title gives the manual rate of 50 coins per rupee and the message lists where to
        // pay; with cancelable off, only a button closes the dialog.
        new AlertDialog.Builder(DepositScreen_Activity.this)
                .setTitle("50 coins = 1 Rs")
                .setMessage("Send payment on 00000000000000\nMeezan bank\nSam Example\n03001234567\nJazz cash\n sam example\n03007654321\nEasyPaisa\n sam example")
                .setCancelable(false)
                .setPositiveButton("Upload Screen Shot", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens an image picker with request code 1; the chosen image comes back
                        // in onActivityResult.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result carrying data is handled here; the request code is not compared.
        if (resultCode == RESULT_OK && data != null) {

            // The progress indicator shown here is hidden in both upload callbacks.
            PrograssHandler.showProgras(DepositScreen_Activity.this);

            Uri uri = data.getData();
            // The upload is asynchronous; the deposit record is created only after the image URL
            // comes back.
            PrograssHandler.imageIuploader(uri, new PrograssHandler.PrograsHandlerEvents() {
                @Override
                public void imageUplaodSuccess(String url) {
                    PrograssHandler.hidePrograss();

                    // The deposit gets a new push key as its id, the uploaded image URL and the
                    // current user id.
                    DepositModel deposit = new DepositModel(databaseReference.push().getKey(), url, FirebaseAuth.getInstance().getUid());

                    // Written twice, like campaigns: once globally by id, and once under the
                    // user's own list by user id and then id.
                    databaseReference.child(getString(R.string.allDeposits)).child(deposit.getId()).setValue(deposit);
                    databaseReference.child(getString(R.string.myDeposits)).child(deposit.getUserID()).child(deposit.getId()).setValue(deposit);

                    PrograssHandler.showTostSuccess(getApplicationContext(), "Request send successfully");

                }

                @Override
                public void imageUploadFailed() {
                    PrograssHandler.hidePrograss();

                    // On failure nothing is written to the database; the user is only asked to try
                    // again.
                    PrograssHandler.showTostError(getApplicationContext(), "try again");


                }
            });
        }


    }

}

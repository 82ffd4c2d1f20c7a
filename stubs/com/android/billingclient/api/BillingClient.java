// Stand-in for Play Billing's BillingClient: a local store of coin1..coin6 that answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    // The store's one-time products coin1..coin6, named like the app's coin packs.
    private static final String[] COIN_NAMES = {"8000 Coins", "18000 Coins", "50000 Coins",
            "120000 Coins", "1200000 Coins", "2000000 Coins"};
    // Tokens of purchases made and not consumed yet (shared, like the user's Play account).
    private static final Set<String> unconsumed = Collections.synchronizedSet(new HashSet<>());
    private static volatile boolean purchasesGoThrough;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * Stand-in only, NOT part of the real Play Billing API; for tests only. true: later
     * launchBillingFlow calls end in a paid purchase (ITEM_ALREADY_OWNED while the
     * product's last purchase is not consumed). false (default): they end with USER_CANCELED
     * and no purchase, as an unpaid store does.
     */
    public static void setPurchasesGoThroughForTests(boolean goThrough) {
        purchasesGoThrough = goThrough;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (int i = 0; connected && i < COIN_NAMES.length; i++) {
                if (("coin" + (i + 1)).equals(product.productId)
                        && ProductType.INAPP.equals(product.productType)) {
                    found.add(new ProductDetails(product.productId, COIN_NAMES[i]));
                }
            }
        }
        BillingResult result = connectedResult();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = connectedResult();
        BillingResult outcome = connected
                ? result(BillingResponseCode.USER_CANCELED, "Not paid (stand-in)") : launched;
        List<Purchase> purchases = null;
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        String tokenPrefix = product.getProductId() + ".token.";
        boolean owned;
        synchronized (unconsumed) {
            owned = unconsumed.stream().anyMatch(t -> t.startsWith(tokenPrefix));
        }
        if (connected && owned) {
            // A one-time product can't be bought again until its last purchase is consumed.
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        } else if (connected && purchasesGoThrough) {
            String token = tokenPrefix + UUID.randomUUID();
            unconsumed.add(token);
            purchases = Collections.singletonList(
                    new Purchase(token, Purchase.PurchaseState.PURCHASED));
            outcome = launched;
        }
        deliver(outcome, purchases);
        return launched;
    }

    private void deliver(BillingResult outcome, List<Purchase> purchases) {
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(outcome, purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.purchaseToken;
        BillingResult result = connected && !unconsumed.remove(token)
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned") : connectedResult();
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    private BillingResult connectedResult() {
        return connected ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "startConnection not called");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null || !pendingPurchases) {
                throw new IllegalArgumentException("Listener and pending purchases required");
            }
            return new BillingClient(listener);
        }
    }
}

// Stand-in for Play Billing's ProductDetails (a product the stand-in store sells).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String name;

    ProductDetails(String productId, String name) {
        this.productId = productId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }
}

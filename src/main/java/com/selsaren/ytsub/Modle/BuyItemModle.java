/*
 * Immutable pair of strings, coins and price, set once in the constructor and only read
 * afterwards.
 */
package com.selsaren.ytsub.Modle;

public class BuyItemModle {

    private final String coins, price;

    public BuyItemModle(String coins, String price) {
        this.coins = coins;
        this.price = price;
    }

    public String getCoins() {
        return coins;
    }

    public String getPrice() {
        return price;
    }
}

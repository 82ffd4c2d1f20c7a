/*
 * A user's database node holding its id and coin balance; the empty constructor and setters let
 * Firebase's getValue fill it, and LoginActivity creates new users with 0 coins.
 */
package com.selsaren.ytsub.Modle;

public class UserModle {

    private String id;
    private int coins;

    public UserModle() { }

    public UserModle(String id, int coins) {
        this.id = id;
        this.coins = coins;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}

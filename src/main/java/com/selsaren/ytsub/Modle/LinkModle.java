/*
 * Serializable so it can travel in an Intent or Bundle. The no-argument constructor and setters
 * let Firebase's getValue rebuild it from a database node, as the tests do from both the shared
 * list and the publisher's own list.
 */
package com.selsaren.ytsub.Modle;

import java.io.Serializable;

/**
 * A campaign: maxCount views or subscribers wanted for link, count of them so far, and the coins a
 * viewer or subscriber earns for one.
 */
public class LinkModle implements Serializable {

    private String id, link, publisherID;
    private int maxCount, count, coins;

    public LinkModle() { }

    /**
     * maxCount comes before count; a row showing 4/30 is count 4 of maxCount 30.
     */
    public LinkModle(String id, String link, String publisherID, int maxCount, int count, int coins) {
        this.id = id;
        this.link = link;
        this.publisherID = publisherID;
        this.maxCount = maxCount;
        this.count = count;
        this.coins = coins;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public void setPublisherID(String publisherID) {
        this.publisherID = publisherID;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}

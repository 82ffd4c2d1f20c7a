// Stand-in for the Firebase Realtime Database transaction types: the handler that changes a value and its result.
package com.google.firebase.database;

public class Transaction {

    /**
     * No abort() here, so every transaction result commits.
     */
    public static Result success(MutableData resultData) { return new Result(resultData); }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final MutableData data;

        private Result(MutableData data) { this.data = data; }
    }
}

// Stand-in for the Firebase Realtime Database error: why an operation failed.
package com.google.firebase.database;

/**
 * No error codes here; the real class also has getCode.
 */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) { this.message = message; }

    public static DatabaseError fromStatus(String status, String reason, String details) {
        return new DatabaseError(reason != null ? reason : status);
    }

    public String getMessage() { return message; }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}

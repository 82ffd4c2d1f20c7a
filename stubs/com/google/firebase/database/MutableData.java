// Stand-in for the Firebase Realtime Database MutableData: the value a transaction reads and replaces.
package com.google.firebase.database;

/**
 * No child access here, unlike the real MutableData.
 */
public class MutableData {
    Object value;

    MutableData(Object value) { this.value = value; }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }

    public void setValue(Object value) { this.value = value; }
}

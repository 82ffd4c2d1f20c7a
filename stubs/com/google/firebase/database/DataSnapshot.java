// Stand-in for the Firebase Realtime Database snapshot: the value at one location as it was when taken.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() { return ref; }
    public String getKey() { return ref.getKey(); }
    public boolean exists() { return value != null; }

    // A copy: a leaf, or maps in key order.
    public Object getValue() { return copy(value); }

    /**
     * Children keyed 0, 1, 2... stay a map in both getValue forms, while the real client turns
     * such array-like children into a List.
     */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.MAPPER.convertValue(copy(value), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            FirebaseDatabase.tree(value).forEach((k, v) -> children.add(new DataSnapshot(ref.child(k), v)));
        }
        return children;
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new LinkedHashMap<>();
        FirebaseDatabase.tree(v).forEach((k, c) -> m.put(k, copy(c)));
        return m;
    }
}

// Stand-in for the Firebase Realtime Database client: one in-process tree of values for the whole process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    /**
     * The tree lives in this process's memory only: nothing reaches a server or other devices, and
     * it is gone when the process ends.
     */
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    // Models <-> maps of their properties; stored properties a model lacks are skipped.
    static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
    // Children order of the real client: integer keys first by value, then the others as text.
    static final Comparator<String> KEYS = Comparator.comparing(FirebaseDatabase::intKey,
            Comparator.nullsLast(Comparator.<Long>naturalOrder())).thenComparing(Comparator.naturalOrder());

    // null, a leaf (String, Long, Double, Boolean) or a TreeMap of children. Writes copy the maps
    // on their path instead of changing them, so a snapshot can keep the tree it was taken from.
    Object root;
    final List<Query.Listener> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() { return INSTANCE; }
    public DatabaseReference getReference() { return new DatabaseReference(new String[0]); }

    synchronized void write(String[] path, Object value) {
        Object old = root;
        root = put(root, path, 0, toTree(value));
        for (Query.Listener l : new ArrayList<>(listeners)) l.changed(old, root);
    }

    // Listeners run on the main thread, after the call that caused them has returned.
    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static Long intKey(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? (long) n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object put(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (node instanceof Map) m.putAll(tree(node));
        Object child = put(m.get(path[i]), path, i + 1, value);
        if (child == null) m.remove(path[i]);
        else m.put(path[i], child);
        return m.isEmpty() ? null : m;
    }

    // Models become maps of their properties, lists maps keyed "0", "1", ..., whole numbers Long;
    // null and empty children are dropped.
    private static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof List) {
            Map<String, Object> m = new HashMap<>();
            for (Object item : (List<?>) v) m.put(String.valueOf(m.size()), item);
            v = m;
        }
        // Models go through Jackson here, which ignores Firebase's @Exclude and @PropertyName,
        // while the real client's mapper honours them.
        if (!(v instanceof Map)) return toTree(MAPPER.convertValue(v, Object.class));
        TreeMap<String, Object> t = new TreeMap<>(KEYS);
        ((Map<?, ?>) v).forEach((k, c) -> {
            Object child = toTree(c);
            if (child != null) t.put(String.valueOf(k), child);
        });
        return t.isEmpty() ? null : t;
    }

    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> tree(Object node) { return (TreeMap<String, Object>) node; }
}

// Stand-in for the Firebase Realtime Database query: a location, optionally cut to a range of keys, to read and listen to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final String[] path;
    private final String startKey;
    private final int limit;

    Query(String[] path, String startKey, int limit) {
        this.path = path;
        this.startKey = startKey;
        this.limit = limit;
    }

    public DatabaseReference getRef() { return new DatabaseReference(path); }
    /**
     * A zero or negative limit is taken here as no limit, while the real client throws because the
     * limit must be positive.
     */
    public Query limitToFirst(int limit) { return new Query(path, startKey, limit); }

    // Children are in key order and no priorities are kept, so the range starts at the key.
    public Query startAt(String value, String key) { return new Query(path, key, limit); }
    /**
     * Reads the in-memory tree at once, while the real client asks the server first.
     */
    public Task<DataSnapshot> get() { return Tasks.forResult(snapshot()); }

    /**
     * onCancelled is never called here, because there are no security rules to deny a read, while
     * the real client calls it on a permission error.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listen(listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot s = snapshot();
        FirebaseDatabase.post(() -> listener.onDataChange(s));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listen(listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { unlisten(listener, false); }
    public void removeEventListener(ChildEventListener listener) { unlisten(listener, true); }

    private DataSnapshot snapshot() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        synchronized (db) { return new DataSnapshot(getRef(), view(db.root)); }
    }

    private void listen(Object target, boolean child) {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        synchronized (db) {
            Listener l = new Listener(target, child);
            db.listeners.add(l);
            l.send(view(db.root));
        }
    }

    private void unlisten(Object target, boolean child) {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        synchronized (db) {
            db.listeners.removeIf(l -> {
                boolean same = l.target == target && l.child == child && l.spec().equals(spec());
                if (same) l.active = false;
                return same;
            });
        }
    }

    private String spec() { return Arrays.toString(path) + startKey + limit; }

    // The value this query sees in a tree.
    private Object view(Object root) {
        Object node = root;
        for (String p : path) node = node instanceof Map ? ((Map<?, ?>) node).get(p) : null;
        if (!(node instanceof Map) || (startKey == null && limit <= 0)) return node;
        TreeMap<String, Object> all = FirebaseDatabase.tree(node), out = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<String, Object> e : (startKey == null ? all : all.tailMap(startKey, true)).entrySet()) {
            if (limit > 0 && out.size() == limit) break;
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    final class Listener {
        final Object target;
        final boolean child;
        volatile boolean active = true;
        // Children as last handed to a ChildEventListener; used on the main thread only.
        private Map<String, Object> shown = Collections.emptyMap();

        Listener(Object target, boolean child) {
            this.target = target;
            this.child = child;
        }

        String spec() { return Query.this.spec(); }

        void changed(Object oldRoot, Object newRoot) {
            Object now = view(newRoot);
            if (!Objects.equals(view(oldRoot), now)) send(now);
        }

        // The value is fixed now; child events are worked out on delivery, against what this
        // listener was last shown, so a message the looper dropped can't put it out of step.
        void send(Object value) {
            FirebaseDatabase.post(() -> {
                if (!active) return;
                if (child) children((ChildEventListener) target, value);
                else ((ValueEventListener) target).onDataChange(new DataSnapshot(getRef(), value));
            });
        }

        private void children(ChildEventListener l, Object value) {
            Map<String, Object> old = shown;
            Map<String, Object> now = value instanceof Map ? FirebaseDatabase.tree(value) : Collections.emptyMap();
            shown = now;
            DatabaseReference ref = getRef();
            old.forEach((k, v) -> {
                if (!now.containsKey(k)) l.onChildRemoved(new DataSnapshot(ref.child(k), v));
            });
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                Object was = old.get(e.getKey());
                DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                if (was == null) l.onChildAdded(s, previous);
                else if (!was.equals(e.getValue())) l.onChildChanged(s, previous);
                previous = e.getKey();
            }
        }
    }
}

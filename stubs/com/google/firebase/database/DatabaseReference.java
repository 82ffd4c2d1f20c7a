// Stand-in for the Firebase Realtime Database reference: one location in the tree, to write, read and listen to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPush;

    DatabaseReference(String[] path) { super(path, null, 0); }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(Arrays.asList(path));
        for (String s : pathString.split("/")) {
            if (!s.isEmpty()) p.add(s);
        }
        return new DatabaseReference(p.toArray(new String[0]));
    }

    // A new child whose key sorts after all earlier ones: the time in milliseconds, then a counter
    // for pushes within the same millisecond, written in the push-id alphabet.
    public DatabaseReference push() {
        long n;
        synchronized (PUSH_CHARS) { n = lastPush = Math.max(lastPush + 1, System.currentTimeMillis() << 12); }
        // Keys are 10 characters with no random part, while the real client's push ids are 20,
        // with a random tail.
        char[] id = new char[10];
        for (int i = 9; i >= 0; i--, n >>>= 6) id[i] = PUSH_CHARS.charAt((int) (n & 63));
        return child(new String(id));
    }

    public String getKey() { return path.length == 0 ? null : path[path.length - 1]; }

    // Stores the value (a model as its properties); null deletes the location.
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.getInstance().write(path, value);
        return Tasks.forResult(null);
    }

    // Hands the value stored here to the handler and stores what it gives back, with no other
    // write in between; the handler is told the outcome on the main thread.
    public void runTransaction(Transaction.Handler handler) {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        synchronized (db) {
            // doTransaction runs exactly once and its result always commits, while the real client
            // may rerun it when the stored value changed.
            Transaction.Result result = handler.doTransaction(new MutableData(get().getResult().getValue()));
            setValue(result.data.value);
            DataSnapshot s = get().getResult();
            FirebaseDatabase.post(() -> handler.onComplete(null, true, s));
        }
    }

    @Override public DatabaseReference getRef() { return this; }
    @Override public boolean equals(Object o) { return o instanceof DatabaseReference && toString().equals(o.toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return "/" + String.join("/", path); }
}

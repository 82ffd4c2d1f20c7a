// Stand-in for Cloud Storage for Firebase: uploaded files are kept in a folder under java.io.tmpdir.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() { return INSTANCE; }
    public StorageReference getReference() { return new StorageReference(""); }
}

// Stand-in for the Firebase Realtime Database client, which no registry here serves: the nodes
// are read from a local JSON file (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase
{
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance()
    {
        return instance;
    }

    public DatabaseReference getReference(String path)
    {
        return new DatabaseReference(path);
    }
}

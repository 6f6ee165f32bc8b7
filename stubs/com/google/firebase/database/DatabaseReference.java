// Stand-in for the Firebase Realtime Database client: a top-level node of the JSON file named by
// the system property "firebase.database.file" (default stubs/database.json).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference
{
    public static final String FILE_PROPERTY = "firebase.database.file";

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path)
    {
        this.path = path;
    }

    /**
     * Reads the node from the data file now and delivers it later on the main thread, unless the
     * listener has been removed by then; a file that can't be read is reported to onCancelled.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener)
    {
        listeners.add(listener);
        Runnable delivery;
        try (Reader reader = new FileReader(System.getProperty(FILE_PROPERTY, "stubs/database.json"),
                StandardCharsets.UTF_8))
        {
            JsonElement node = JsonParser.parseReader(reader).getAsJsonObject().get(path);
            delivery = () -> listener.onDataChange(new DataSnapshot(node));
        }
        catch (Exception e)
        {
            delivery = () -> listener.onCancelled(new DatabaseError());
        }
        Runnable deliver = delivery;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (listeners.contains(listener))
            {
                deliver.run();
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener)
    {
        listeners.remove(listener);
    }
}

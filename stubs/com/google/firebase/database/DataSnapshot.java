// Stand-in for the Firebase Realtime Database client: one JSON node, mapped onto beans by Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot
{
    private final JsonElement value;

    DataSnapshot(JsonElement value)
    {
        this.value = value;
    }

    /** The children of an object node in the file's order; none for a missing or plain node. */
    public Iterable<DataSnapshot> getChildren()
    {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject())
        {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet())
            {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType)
    {
        return new Gson().fromJson(value, valueType);
    }
}

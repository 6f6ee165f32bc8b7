package allbest.alanwalker.songs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Helpers for the tests: the database stand-in's data file and the screens an activity opens. */
class TestSupport
{
    /** Points the database stand-in at a data file holding json; null means the shipped file. */
    static void useData(String json) throws IOException
    {
        if (json == null)
        {
            System.clearProperty(DatabaseReference.FILE_PROPERTY);
            return;
        }
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty(DatabaseReference.FILE_PROPERTY, file.getPath());
    }

    /** The next intent the activity started, after the main looper has run what is due. */
    static Intent started(Activity activity)
    {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen the activity opened before the main looper runs on. */
    static String openedAtOnce(Activity activity)
    {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The class name of the next screen the activity opened, after the main looper has run. */
    static String opened(Activity activity)
    {
        shadowOf(Looper.getMainLooper()).idle();
        return openedAtOnce(activity);
    }

    /** The text that a share chooser started by the activity carries. */
    static String sharedText(Activity activity)
    {
        Intent chooser = started(activity);
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}

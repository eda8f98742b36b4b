/*
 * Robolectric tests that create entries in the emulated external storage folder, call a FilePicker
 * pick method on a Form activity, tap the first item of the dialog that appears, and check the
 * event text logged by the EventDispatcher stub. Which entry comes first depends on the filter and
 * the sort order.
 */
package edu.fenvarel.filepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import com.google.appinventor.components.runtime.Form;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    private final File storage = Environment.getExternalStorageDirectory();
    private final FilePicker picker = new FilePicker(Robolectric.setupActivity(Form.class));

    /**
     * Taps item 0 of the newest dialog and returns the first EventDispatcher log entry, so any
     * earlier events must be cleared before calling it.
     */
    private String tapFirst() {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return ShadowLog.getLogsForTag("EventDispatcher").get(0).msg;
    }

    @Test
    public void pickFile() throws Exception {
        new File(storage, "a.txt").createNewFile();
        new File(storage, "b.png").createNewFile();
        picker.PickFile("File", "png");
        assertEquals("FilePicked[" + storage + "/b.png]", tapFirst());
        // Without clearing, tapFirst would read index 0 again and return the b.png event.
        ShadowLog.clear();
        picker.PickFile("File", "");
        assertEquals("FilePicked[" + storage + "/a.txt]", tapFirst());
    }

    @Test
    public void pickFolder() throws Exception {
        new File(storage, "a.txt").createNewFile();
        new File(storage, "sub").mkdir();
        picker.PickFolder("Folder");
        // Folder mode skips a.txt, which leaves sub as the only item and so the first.
        assertEquals("FolderPicked[" + storage + "/sub]", tapFirst());
    }
}

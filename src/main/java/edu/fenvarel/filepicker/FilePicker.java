/*
 * An App Inventor non-visible extension that opens a file-chooser dialog from the bundled
 * filechooser library and hands the chosen path back to the app's blocks. PickFile and PickFolder
 * each build a fresh chooser on the context saved by the constructor, attach a one-off callback
 * and show the dialog. When the user selects an entry, the callback passes its absolute path to
 * FilePicked or FolderPicked, which raise the matching event through EventDispatcher.
 */
package edu.fenvarel.filepicker;

import android.content.Context;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.ihhira.android.filechooser.FileChooser;

import java.io.File;

/**
 * These annotations register the component with the designer, bundle filechooser.jar with the app
 * and request external storage read and write permissions.
 */
@DesignerComponent(version = 1,
        description = "File picker extension created by SampleAuthor.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "http://icons.example/idea.png")
@SimpleObject(external = true)
@UsesLibraries(libraries="filechooser.jar")
@UsesPermissions(permissionNames = "android.permission.READ_EXTERNAL_STORAGE, " +
        "android.permission.WRITE_EXTERNAL_STORAGE")
public class FilePicker extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "FilePicker";

    /**
     * Each dialog is built on this context, so it must be set by the constructor before either
     * pick method is called.
     */
    private Context context;

    public FilePicker(ComponentContainer container) {
        super(container.$form());
        context = container.$context();
        Log.d(LOG_TAG, "FilePicker Created");
    }

    @SimpleFunction
    public void PickFile(String title, String filter) {
        // A new chooser is made on every call, so a filter set here never carries over to a later
        // pick.
        FileChooser fileChooser = new FileChooser(context,
                title,
                FileChooser.DialogType.SELECT_FILE,
                null);
        FileChooser.FileSelectionCallback fileSelectionCallback = new FileChooser.FileSelectionCallback() {
            @Override
            public void onSelect(File file) {
                FilePicked(file.getAbsolutePath());
            }
        };

        // An empty filter means no filtering
        if (!"".equals(filter))
            fileChooser.setFilelistFilter(filter, false);

        // The pick's result comes back only through the callback, which is why PickFile itself
        // returns nothing.
        fileChooser.show(fileSelectionCallback);
    }

    @SimpleFunction
    public void PickFolder(String title) {
        // This works the same way as PickFile, except that it selects a directory and never sets a
        // filter.
        FileChooser fileChooser = new FileChooser(context,
                title,
                FileChooser.DialogType.SELECT_DIRECTORY,
                null);
        FileChooser.FileSelectionCallback fileSelectionCallback = new FileChooser.FileSelectionCallback() {
            @Override
            public void onSelect(File file) {
                FolderPicked(file.getAbsolutePath());
            }
        };

        fileChooser.show(fileSelectionCallback);
    }

    @SimpleEvent
    public void FilePicked(String path) {
        // The event name string must match this method's name so that the designer's FilePicked
        // block receives the path.
        EventDispatcher.dispatchEvent(this, "FilePicked", path);
    }

    @SimpleEvent
    public void FolderPicked(String path) {
        // The name string matches this method's name, as in FilePicked.
        EventDispatcher.dispatchEvent(this, "FolderPicked", path);
    }
}

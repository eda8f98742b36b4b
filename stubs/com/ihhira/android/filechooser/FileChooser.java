// Replacement of filechooser.jar: a one-level file or folder chooser.
package com.ihhira.android.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import java.io.File;
import java.util.*;

public class FileChooser {
    public enum DialogType { SELECT_FILE, SELECT_DIRECTORY }

    public interface FileSelectionCallback { void onSelect(File file); }

    private final AlertDialog.Builder builder;
    private final DialogType type;
    private final File folder;
    private List<String> extensions;
    private boolean exclude;

    public FileChooser(Context context, String title, DialogType type, File startFolder) {
        builder = new AlertDialog.Builder(context).setTitle(title);
        this.type = type;
        folder = startFolder != null ? startFolder : Environment.getExternalStorageDirectory();
    }

    public void setFilelistFilter(String filter, boolean exclude) {
        extensions = Arrays.asList(filter.split(","));
        this.exclude = exclude;
    }

    public void show(FileSelectionCallback callback) {
        List<String> names = new ArrayList<>();
        for (File f : folder.listFiles()) {
            String name = f.getName(), ext = name.substring(name.lastIndexOf('.') + 1);
            if (type == DialogType.SELECT_DIRECTORY ? f.isDirectory() : f.isFile()
                    && (extensions == null || extensions.contains(ext) != exclude))
                names.add(name);
        }
        Collections.sort(names);
        String[] items = names.toArray(new String[0]);
        builder.setItems(items, (d, i) -> callback.onSelect(new File(folder, items[i]))).show();
    }
}

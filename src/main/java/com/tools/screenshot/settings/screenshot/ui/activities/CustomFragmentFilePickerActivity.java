/*
 * Lets the user browse the device's folders in a list, starting at START_PATH or at external
 * storage, and returns the chosen entry as a file Uri with RESULT_OK. show() refills two parallel
 * lists, the File objects and their row labels, so a tapped row index maps straight to its File.
 * Tapping a folder opens it, and tapping a file delivers it. In folder mode the Select button
 * delivers the folder being shown.
 */
package com.tools.screenshot.settings.screenshot.ui.activities;

import ab.dialogs.EditTextDialogBuilder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a folder (or a file) on the device and returns it as a file Uri. Takes the NoNonsense
 * FilePicker extras: MODE (0 a file, 1 a folder), START_PATH and ALLOW_CREATE_DIR.
 */
public class CustomFragmentFilePickerActivity extends BackNavigableActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener
{
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;
    private static final String PARENT = "..";

    private int mode;
    private File currentDir;
    /**
     * Parallel to the adapter rows: the row at position i is items.get(i).
     */
    private final List<File> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);

        final Intent intent = getIntent();
        // Without a mode extra, the picker works on files and hides the Select button.
        mode = intent.getIntExtra(EXTRA_MODE, MODE_FILE);
        final String startPath = intent.getStringExtra(EXTRA_START_PATH);
        // A missing or empty path, including the null that ScreenshotSettingsFragment passes when
        // the save location has no parent, starts at external storage.
        final File start = TextUtils.isEmpty(startPath) ? Environment.getExternalStorageDirectory() : new File(startPath);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        final ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        final View newFolder = findViewById(R.id.new_folder);
        newFolder.setVisibility(intent.getBooleanExtra(EXTRA_ALLOW_CREATE_DIR, false) ? View.VISIBLE : View.GONE);
        newFolder.setOnClickListener(this);
        final View select = findViewById(R.id.select);
        select.setVisibility(mode == MODE_FILE ? View.GONE : View.VISIBLE);
        select.setOnClickListener(this);

        show(start);
    }

    private void show(File dir)
    {
        currentDir = dir;
        setTitle(dir.getAbsolutePath());
        items.clear();
        adapter.clear();
        // The filesystem root has no parent, so no ".." row is added there.
        if (dir.getParentFile() != null)
        {
            items.add(dir.getParentFile());
            adapter.add(PARENT);
        }
        // listFiles() returns null for an unreadable path or a non-directory, and the list then
        // holds at most the ".." row.
        final File[] children = dir.listFiles();
        if (children != null)
        {
            // Sorts by File's natural order, which compares the abstract path names.
            Arrays.sort(children);
            for (File child : children)
            {
                // Folder mode lists only directories; file mode lists everything.
                if (child.isDirectory() || mode != MODE_DIR)
                {
                    items.add(child);
                    adapter.add(child.getName());
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        final File file = items.get(position);
        if (file.isDirectory())
        {
            show(file);
        } else
        {
            deliver(file);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only Select and the new-folder button have this listener, so any other id is the
        // new-folder button.
        if (v.getId() == R.id.select)
        {
            deliver(currentDir);
        } else
        {
            new EditTextDialogBuilder()
                    .withTitle(getString(R.string.new_folder))
                    .withOnTextEnteredListener(new EditTextDialogBuilder.OnTextEnteredListener()
                    {
                        @Override
                        public void onTextEntered(@Nullable String text)
                        {
                            final File dir = new File(currentDir, String.valueOf(text).trim());
                            // The empty check runs before mkdirs, so a null text, which
                            // String.valueOf turns into "null", never creates a folder. An
                            // existing folder is simply opened, and mkdirs also makes missing
                            // parents, for example for "a/b".
                            if (!TextUtils.isEmpty(text) && (dir.isDirectory() || dir.mkdirs()))
                            {
                                show(dir);
                            }
                        }
                    })
                    .build(this)
                    .show();
        }
    }

    private void deliver(File file)
    {
        // The settings fragment reads the path back with getData().getPath().
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}

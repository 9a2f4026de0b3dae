/*
 * Opens a rename dialog for one entry of a folder adapter's media list, then closes the adapter's
 * bottom sheet. It inflates the rename layout, looks up its text field and two buttons, and
 * pre-fills the field with the current base name. Cancel is wired to DismissDialogClickListener
 * and rename to RenameFileClickListener, which receives the file, field, adapter, position and
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.mddstuddio.video_player_lite.R;

import java.io.File;

import runtime.KotlinIntrinsics;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final int position;

    public final FolderListAdapter adapter;

    @Override
    public final void onClick(View view) {
        FolderListAdapter adapter = this.adapter;
        int position = this.position;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.rename_layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // The size is set after setContentView, once the window exists.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Each lookup throws through the null check if the layout lacks that id, before the dialog
        // is shown.
        View editTextView = dialog.findViewById(R.id.rename_edit_text);
        KotlinIntrinsics.checkNotNullExpressionValue(editTextView, "dialog.findViewById(com.\u2026te.R.id.rename_edit_text)");
        EditText editText = (EditText) editTextView;
        View cancelButtonView = dialog.findViewById(R.id.cancel_rename_button);
        KotlinIntrinsics.checkNotNullExpressionValue(cancelButtonView, "dialog.findViewById(com.\u2026.id.cancel_rename_button)");
        Button cancelButton = (Button) cancelButtonView;
        View renameButtonView = dialog.findViewById(R.id.rename_button);
        KotlinIntrinsics.checkNotNullExpressionValue(renameButtonView, "dialog.findViewById(com.\u2026_lite.R.id.rename_button)");
        Button renameButton = (Button) renameButtonView;
        // The dialog is shown before the field is filled; position must still be a valid index
        // into mediaFiles, or get throws IndexOutOfBoundsException.
        dialog.show();
        File file = new File(adapter.mediaFiles.get(position).path);
        String name = file.getName();
        KotlinIntrinsics.checkNotNullExpressionValue(name, "nameText");
        // Pre-fill the field with the name without its extension, or whole when it has none.
        int dot = name.lastIndexOf(".");
        // Examples: "clip.mp4" gives "clip", "a.tar.gz" gives "a.tar", "notes" stays "notes", and
        // ".hidden" gives an empty field because its dot is at index 0.
        String baseName = name.substring(0, dot < 0 ? name.length() : dot);
        KotlinIntrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        editText.setText(baseName);
        editText.requestFocus();
        Window inputWindow = dialog.getWindow();
        if (inputWindow != null) {
            // Keeps the soft keyboard visible so typing can start in the focused field.
            inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        // The rename listener gets the same File built here, so the rename acts on the path read
        // when the dialog opened.
        renameButton.setOnClickListener(new RenameFileClickListener(file, editText, adapter, position, dialog));
        // Throws if the adapter's bottomSheetDialog was never assigned. By then the rename dialog
        // is already showing; the sheet is closed.
        if (adapter.bottomSheetDialog == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        adapter.bottomSheetDialog.dismiss();
    }

    public RenameDialogClickListener(FolderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

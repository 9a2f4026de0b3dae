/*
 * Opens a rename dialog for the file at one row of the main video list, then closes the options
 * sheet. The dialog is shown full width, with the text field pre-filled with the current base name
 * and the soft keyboard requested. Cancel is handled by CloseDialogListener. The rename button
 * passes the File, field, adapter, position and dialog to RenameFileListener, which adds the old
 * extension back.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mddstuddio.video_player_lite.R;

import java.io.File;

import runtime.KotlinIntrinsics;

public final class RenameDialogListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public RenameDialogListener(VideoListAdapter videoListAdapter, int i) {
        this.adapter = videoListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        String str;
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        KotlinIntrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Dialog dialog = new Dialog(videoListAdapter.context);
        dialog.setContentView(R.layout.rename_layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width fills the available space and height wraps the content; the null checks skip
            // the step when the dialog has no window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        View editView = dialog.findViewById(R.id.rename_edit_text);
        KotlinIntrinsics.checkNotNullExpressionValue(editView, "dialog.findViewById(com.\u2026te.R.id.rename_edit_text)");
        EditText editText = (EditText) editView;
        View cancelView = dialog.findViewById(R.id.cancel_rename_button);
        KotlinIntrinsics.checkNotNullExpressionValue(cancelView, "dialog.findViewById(com.\u2026.id.cancel_rename_button)");
        Button cancelButton = (Button) cancelView;
        View renameView = dialog.findViewById(R.id.rename_button);
        KotlinIntrinsics.checkNotNullExpressionValue(renameView, "dialog.findViewById(com.\u2026_lite.R.id.rename_button)");
        Button renameButton = (Button) renameView;
        dialog.show();
        // The path is read from videoList when the option is clicked, so position must still be a
        // valid index; otherwise get() throws IndexOutOfBoundsException.
        File file = new File(videoListAdapter.videoList.get(i).path);
        String name = file.getName();
        KotlinIntrinsics.checkNotNullExpressionValue(name, "nameText");
        // Pre-fill the field with the file name without its extension, or whole when it has none
        int dot = name.lastIndexOf(".");
        // For example, "clip.mp4" has its dot at 4 and gives "clip", "a.tar.gz" gives "a.tar"
        // because only the last dot counts, and "README" gives dot -1 and stays whole.
        String baseName = name.substring(0, dot < 0 ? name.length() : dot);
        KotlinIntrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        editText.setText(baseName);
        editText.requestFocus();
        Window inputWindow = dialog.getWindow();
        if (inputWindow != null) {
            // Requests that the keyboard be shown when the window gets input focus, so typing can
            // start at once.
            inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        cancelButton.setOnClickListener(new CloseDialogListener(dialog));
        renameButton.setOnClickListener(new RenameFileListener(file, editText, videoListAdapter, i, dialog));
        // Throws if the adapter's bottomSheetDialog was never assigned; otherwise closes it.
        if (videoListAdapter.bottomSheetDialog != null) {
            BottomSheetDialog sheetDialog = videoListAdapter.bottomSheetDialog;
            if (sheetDialog == null) {
                str = "bottomSheetDialog";
                KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            sheetDialog.dismiss();
            return;
        }
        str = "bottomSheetDialog";
        KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}

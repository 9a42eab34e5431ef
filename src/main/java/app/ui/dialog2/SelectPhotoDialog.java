/*
 * Photo-source dialog whose rows, built by BaseActionDialog, forward taps to the listener, which
 * each handler casts to MainActivity.
 */
package app.ui.dialog2;

import android.view.View;
import android.widget.RelativeLayout;

import com.telvimex.iih.Home.MainActivity;

public class SelectPhotoDialog extends BaseActionDialog {
    public interface OnPhotoActionListener {

    }

    /**
     * Must be set before any row is tapped; a null or non-MainActivity value throws in the
     * handlers.
     */
    public OnPhotoActionListener listener;
    public RelativeLayout chooseLayout;
    public RelativeLayout takePhotoLayout;
    public RelativeLayout cancelLayout;

    public void onChooseClick(View view) {
        ((MainActivity) listener).pickImageFromGallery();
    }

    public void onTakePhotoClick(View view) {
        ((MainActivity) listener).takePhoto();
    }

    public void onCancelClick(View view) {
        ((MainActivity) listener).cancelPhoto();
    }
}

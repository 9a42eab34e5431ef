/*
 * Binds OcrActivity's camera and album buttons, and each one starts the matching system activity.
 * They use request codes 1 and 2, which OcrActivity.onActivityResult dispatches on. unbind()
 * removes both listeners and may be called only once.
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

import java.io.File;

public class OcrActivity_ViewBinding implements Unbinder {
    public OcrActivity target;
    public View viewCamera;
    public View viewPhotoAlbum;

    public OcrActivity_ViewBinding(final OcrActivity ocrActivity, View view) {
        this.target = ocrActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.camera, "field 'camera' and method 'cameraClick'");
        ocrActivity.camera = Utils.castView(findRequiredView, R.id.camera, "field 'camera'", Button.class);
        this.viewCamera = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The "output" extra is the media-store output key. It asks the camera app to
                // write the full image to temp.jpg at the external storage root, the file
                // onActivityResult refers to for request 1.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                ocrActivity.startActivityForResult(intent, 1);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.photo_album, "field 'photoAlbum' and method 'photoAlbumClick'");
        ocrActivity.photoAlbum = Utils.castView(findRequiredView2, R.id.photo_album, "field 'photoAlbum'", Button.class);
        this.viewPhotoAlbum = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ocrActivity.startActivityForResult(intent, 2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OcrActivity ocrActivity = this.target;
        // target doubles as the already-unbound marker, so a repeat call throws.
        if (ocrActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.viewCamera.setOnClickListener(null);
        this.viewCamera = null;
        this.viewPhotoAlbum.setOnClickListener(null);
        this.viewPhotoAlbum = null;
    }
}

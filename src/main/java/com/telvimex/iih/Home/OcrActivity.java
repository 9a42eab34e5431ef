/*
 * Handles the results of the camera and photo-album buttons wired in OcrActivity_ViewBinding. In
 * onActivityResult, request code 1 is the camera capture written to temp.jpg and code 2 is an
 * album pick resolved to a file path through the media store. Code 3 expects a Bitmap under the
 * "data" extra. Codes 1 and 2 end by calling loadPicture().
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import butterknife.BindView;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;

import app.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class OcrActivity extends BaseActivity {

    @BindView(R.id.camera)
    public Button camera;

    @BindView(R.id.photo_album)
    public Button photoAlbum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr;
    }

    @Override
    public void leftImageClick() {
        super.leftImageClick();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result returns early and skips super.onActivityResult.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // The camera result is handled before the null-intent check because a capture that writes
        // to an output URI can return no intent.
        if (requestCode == 1) {
            new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            loadPicture();
        }
        if (intent == null) {
            return;
        }
        if (requestCode == 2) {
            Uri data = intent.getData();
            String[] projection = {"_data"};
            // managedQuery maps the picked content URI to its "_data" column, the file path.
            // columnIndex is -1 when the cursor is null or lacks that column, and in that case
            // nothing is loaded.
            Cursor cursor = managedQuery(data, projection, null, null, null);
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(projection[0]);
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                String path = cursor.getString(columnIndex);
                if (path != null) {
                    new File(path);
                }
                loadPicture();
            }
        }
        if (requestCode == 3) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The bitmap is compressed to JPEG at quality 75 into an in-memory stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            }
        }
        // super runs only for results that are not cancelled and carry a non-null intent; both
        // early returns skip it.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initToolbar("修改地址", R.drawable.ic_back, 0);
        new IAppApiIpml();
    }

    public void loadPicture() {
    }
}

/*
 * Binds CameraActivity's three view fields to views found by id, and clears them again in unbind.
 */
package com.telvimex.iih.Face;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.CaptureLayout;
import com.telvimex.iih.view.FaceDetectRoundView;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // the message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
    target.faceDetectRoundView = Utils.findRequiredViewAsType(source, R.id.face_detect_round_view, "field 'faceDetectRoundView'", FaceDetectRoundView.class);
    target.captureLayout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'captureLayout'", CaptureLayout.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.faceDetectRoundView = null;
    target.captureLayout = null;
  }
}

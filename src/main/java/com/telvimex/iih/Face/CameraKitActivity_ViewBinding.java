/*
 * Binds CameraKitActivity's camera, face-detect view and capture layout by id, and wires the back
 * button to onBackClick, undoing both in unbind.
 */
package com.telvimex.iih.Face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.CaptureLayout;
import com.telvimex.iih.view.FaceDetectRoundView;
import com.wonderkiln.camerakit.CameraView;

public class CameraKitActivity_ViewBinding implements Unbinder {
  public CameraKitActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  public View view7f0801b9;

  public CameraKitActivity_ViewBinding(CameraKitActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CameraKitActivity_ViewBinding(final CameraKitActivity target, View source) {
    this.target = target;

    View view;
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.faceDetectRoundView = Utils.findRequiredViewAsType(source, R.id.face_detect_round_view, "field 'faceDetectRoundView'", FaceDetectRoundView.class);
    target.captureLayout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'captureLayout'", CaptureLayout.class);
    // Throws if the layout has no back button, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0801b9 = view;
    // ButterKnife's debouncing listener drops repeated clicks posted within the same frame, then
    // calls onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraKitActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.faceDetectRoundView = null;
    target.captureLayout = null;

    // Removing the listener stops the button from calling into the unbound activity.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
  }
}

/*
 * Holds fixed references to the views of a call screen layout, so callers can reach them without
 * looking each one up. A subclass finds every view once and passes them all into the constructor.
 * The fields are final, so they never change for the life of the binding, and nothing here reads
 * or alters the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class CallScreenBaseBinding extends ViewDataBinding {

  public final View bgFrame;

  public final ImageView ivAvatar;

  public final TextView tvCountTime;

  public final TextView tvName;

  public final TextView tvState;

  public final TextView tvTimeHint;

  public final StrokeColorText vChangeCam;

  public final StrokeColorText vExit;

  public final StrokeColorText vLineOn;

  public final TextView vShare;

  public final TextView vSound;

  public final FrameLayout viewBigScreen;

  public final TextView viewBigScreenFram;

  public final FrameLayout viewSmallScreen;

  /**
   * Views are taken by position, so a subclass must pass them in exactly this order. Several
   * parameters share the TextView type, so swapping two of them would still compile but would
   * store each view in the wrong field.
   */
  public CallScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
    View bgFrame, ImageView ivAvatar, TextView tvCountTime, TextView tvName, TextView tvState,
    TextView tvTimeHint, StrokeColorText vChangeCam, StrokeColorText vExit,
    StrokeColorText vLineOn, TextView vShare, TextView vSound, FrameLayout viewBigScreen,
    TextView viewBigScreenFram, FrameLayout viewSmallScreen) {
    super(bindingComponent, root, localFieldCount);
    this.bgFrame = bgFrame;
    this.ivAvatar = ivAvatar;
    this.tvCountTime = tvCountTime;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTimeHint = tvTimeHint;
    this.vChangeCam = vChangeCam;
    this.vExit = vExit;
    this.vLineOn = vLineOn;
    this.vShare = vShare;
    this.vSound = vSound;
    this.viewBigScreen = viewBigScreen;
    this.viewBigScreenFram = viewBigScreenFram;
    this.viewSmallScreen = viewSmallScreen;
  }
}

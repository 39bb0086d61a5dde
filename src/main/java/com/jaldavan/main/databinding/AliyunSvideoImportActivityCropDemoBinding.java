/*
 * Holds typed references to every view in the layout aliyun_svideo_import_activity_crop_demo:
 * three encoder buttons, four resolution buttons, four quality buttons, four ratio buttons, two
 * text fields, crop, fill and start buttons, and one switch. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child id in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find. The fields are
 * final and are set once in the private constructor, so a binding that exists never holds a
 * missing view.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavan.main.R;

/**
 * Implements ViewBinding so that code which only knows that interface can still reach the root
 * through getRoot, while callers of this class get typed fields.
 */
public final class AliyunSvideoImportActivityCropDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are plain view references with no selection state. Which of the encoder, resolution,
   * quality or ratio buttons counts as chosen is not tracked anywhere in this class.
   */
  @NonNull
  public final Button alivcEditEncoderFfmpeg;

  @NonNull
  public final Button alivcEditEncoderHardware;

  @NonNull
  public final Button alivcEditEncoderOpenh264;

  @NonNull
  public final Button alivcRecordResolution360p;

  @NonNull
  public final Button alivcRecordResolution480p;

  @NonNull
  public final Button alivcRecordResolution540p;

  @NonNull
  public final Button alivcRecordResolution720p;

  @NonNull
  public final Button alivcVideoQualityHigh;

  @NonNull
  public final Button alivcVideoQualityLow;

  @NonNull
  public final Button alivcVideoQualityNormal;

  @NonNull
  public final Button alivcVideoQualitySuper;

  @NonNull
  public final Button alivcVideoRatio11;

  @NonNull
  public final Button alivcVideoRatio34;

  @NonNull
  public final Button alivcVideoRatio916;

  @NonNull
  public final Button alivcVideoRatioOriginal;

  /**
   * Both text fields are exposed as EditText with no parsing here, so their text may be empty or
   * non-numeric when read.
   */
  @NonNull
  public final EditText frameRateEdit;

  @NonNull
  public final EditText gopEdit;

  @NonNull
  public final Button radioCrop;

  @NonNull
  public final Button radioFill;

  @NonNull
  public final Button startImport;

  /**
   * Typed as the AppCompat SwitchCompat, so the view under video_tail_switch must be that class or
   * a subclass for the lookup in bind to assign without a cast failure.
   */
  @NonNull
  public final SwitchCompat videoTailSwitch;

  private AliyunSvideoImportActivityCropDemoBinding(@NonNull LinearLayout rootView,
      @NonNull Button alivcEditEncoderFfmpeg, @NonNull Button alivcEditEncoderHardware,
      @NonNull Button alivcEditEncoderOpenh264, @NonNull Button alivcRecordResolution360p,
      @NonNull Button alivcRecordResolution480p, @NonNull Button alivcRecordResolution540p,
      @NonNull Button alivcRecordResolution720p, @NonNull Button alivcVideoQualityHigh,
      @NonNull Button alivcVideoQualityLow, @NonNull Button alivcVideoQualityNormal,
      @NonNull Button alivcVideoQualitySuper, @NonNull Button alivcVideoRatio11,
      @NonNull Button alivcVideoRatio34, @NonNull Button alivcVideoRatio916,
      @NonNull Button alivcVideoRatioOriginal, @NonNull EditText frameRateEdit,
      @NonNull EditText gopEdit, @NonNull Button radioCrop, @NonNull Button radioFill,
      @NonNull Button startImport, @NonNull SwitchCompat videoTailSwitch) {
    this.rootView = rootView;
    this.alivcEditEncoderFfmpeg = alivcEditEncoderFfmpeg;
    this.alivcEditEncoderHardware = alivcEditEncoderHardware;
    this.alivcEditEncoderOpenh264 = alivcEditEncoderOpenh264;
    this.alivcRecordResolution360p = alivcRecordResolution360p;
    this.alivcRecordResolution480p = alivcRecordResolution480p;
    this.alivcRecordResolution540p = alivcRecordResolution540p;
    this.alivcRecordResolution720p = alivcRecordResolution720p;
    this.alivcVideoQualityHigh = alivcVideoQualityHigh;
    this.alivcVideoQualityLow = alivcVideoQualityLow;
    this.alivcVideoQualityNormal = alivcVideoQualityNormal;
    this.alivcVideoQualitySuper = alivcVideoQualitySuper;
    this.alivcVideoRatio11 = alivcVideoRatio11;
    this.alivcVideoRatio34 = alivcVideoRatio34;
    this.alivcVideoRatio916 = alivcVideoRatio916;
    this.alivcVideoRatioOriginal = alivcVideoRatioOriginal;
    this.frameRateEdit = frameRateEdit;
    this.gopEdit = gopEdit;
    this.radioCrop = radioCrop;
    this.radioFill = radioFill;
    this.startImport = startImport;
    this.videoTailSwitch = videoTailSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is built without a parent to derive layout
   * parameters from. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static AliyunSvideoImportActivityCropDemoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunSvideoImportActivityCropDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses the parent only for layout parameters. If
    // attachToRoot were true, the inflater would return the parent instead of the layout root, and
    // bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.aliyun_svideo_import_activity_crop_demo, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException, so
    // callers that attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunSvideoImportActivityCropDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so after any break the variable names exactly the
    // view that failed. The return inside the block is reached only when every lookup has found
    // its view.
    missingId: {
      id = R.id.alivc_edit_encoder_ffmpeg;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when nothing with that id exists there.
      Button alivcEditEncoderFfmpeg = ViewBindings.findChildViewById(rootView, id);
      if (alivcEditEncoderFfmpeg == null) {
        break missingId;
      }

      id = R.id.alivc_edit_encoder_hardware;
      Button alivcEditEncoderHardware = ViewBindings.findChildViewById(rootView, id);
      if (alivcEditEncoderHardware == null) {
        break missingId;
      }

      id = R.id.alivc_edit_encoder_openh264;
      Button alivcEditEncoderOpenh264 = ViewBindings.findChildViewById(rootView, id);
      if (alivcEditEncoderOpenh264 == null) {
        break missingId;
      }

      id = R.id.alivc_record_resolution_360p;
      Button alivcRecordResolution360p = ViewBindings.findChildViewById(rootView, id);
      if (alivcRecordResolution360p == null) {
        break missingId;
      }

      id = R.id.alivc_record_resolution_480p;
      Button alivcRecordResolution480p = ViewBindings.findChildViewById(rootView, id);
      if (alivcRecordResolution480p == null) {
        break missingId;
      }

      id = R.id.alivc_record_resolution_540p;
      Button alivcRecordResolution540p = ViewBindings.findChildViewById(rootView, id);
      if (alivcRecordResolution540p == null) {
        break missingId;
      }

      id = R.id.alivc_record_resolution_720p;
      Button alivcRecordResolution720p = ViewBindings.findChildViewById(rootView, id);
      if (alivcRecordResolution720p == null) {
        break missingId;
      }

      id = R.id.alivc_video_quality_high;
      Button alivcVideoQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoQualityHigh == null) {
        break missingId;
      }

      id = R.id.alivc_video_quality_low;
      Button alivcVideoQualityLow = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoQualityLow == null) {
        break missingId;
      }

      id = R.id.alivc_video_quality_normal;
      Button alivcVideoQualityNormal = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoQualityNormal == null) {
        break missingId;
      }

      id = R.id.alivc_video_quality_super;
      Button alivcVideoQualitySuper = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoQualitySuper == null) {
        break missingId;
      }

      id = R.id.alivc_video_ratio_1_1;
      Button alivcVideoRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoRatio11 == null) {
        break missingId;
      }

      id = R.id.alivc_video_ratio_3_4;
      Button alivcVideoRatio34 = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoRatio34 == null) {
        break missingId;
      }

      id = R.id.alivc_video_ratio_9_16;
      Button alivcVideoRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoRatio916 == null) {
        break missingId;
      }

      id = R.id.alivc_video_ratio_original;
      Button alivcVideoRatioOriginal = ViewBindings.findChildViewById(rootView, id);
      if (alivcVideoRatioOriginal == null) {
        break missingId;
      }

      // Lookups follow field order and stop at the first null. For example, if both
      // frame_rate_edit and gop_edit are absent, only frame_rate_edit is reported.
      id = R.id.frame_rate_edit;
      EditText frameRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (frameRateEdit == null) {
        break missingId;
      }

      id = R.id.gop_edit;
      EditText gopEdit = ViewBindings.findChildViewById(rootView, id);
      if (gopEdit == null) {
        break missingId;
      }

      id = R.id.radio_crop;
      Button radioCrop = ViewBindings.findChildViewById(rootView, id);
      if (radioCrop == null) {
        break missingId;
      }

      id = R.id.radio_fill;
      Button radioFill = ViewBindings.findChildViewById(rootView, id);
      if (radioFill == null) {
        break missingId;
      }

      id = R.id.start_import;
      Button startImport = ViewBindings.findChildViewById(rootView, id);
      if (startImport == null) {
        break missingId;
      }

      id = R.id.video_tail_switch;
      SwitchCompat videoTailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoTailSwitch == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a wrong root type surfaces only
      // after all children were found.
      return new AliyunSvideoImportActivityCropDemoBinding((LinearLayout) rootView,
          alivcEditEncoderFfmpeg, alivcEditEncoderHardware, alivcEditEncoderOpenh264,
          alivcRecordResolution360p, alivcRecordResolution480p, alivcRecordResolution540p,
          alivcRecordResolution720p, alivcVideoQualityHigh, alivcVideoQualityLow,
          alivcVideoQualityNormal, alivcVideoQualitySuper, alivcVideoRatio11, alivcVideoRatio34,
          alivcVideoRatio916, alivcVideoRatioOriginal, frameRateEdit, gopEdit, radioCrop, radioFill,
          startImport, videoTailSwitch);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

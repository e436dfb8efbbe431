/*
 * Wraps the root RelativeLayout of R.layout.activity_marquee_display. It gives typed, final
 * references to the marquee text view, the play/pause and close image buttons, the colour,
 * direction and effect buttons, three seek bars, three text views and the settings ScrollView.
 * Both inflate overloads funnel into bind, which resolves each required id under the root in a
 * fixed order. bind calls the private constructor only when every view is present. The first
 * absent id aborts binding with a NullPointerException that names it. Nothing is cached between
 * calls, so each bind repeats every lookup on the view it receives.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.scrollinglight.MarqueeTextView;

public final class ActivityMarqueeDisplayBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and layoutMarqueeRoot
   * refers to the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackgroundColor;

  /**
   * Declared as ImageButton, like btnPlayPause, while the other buttons are plain Button; the
   * layout must use a matching class under each id, or the typed lookup in bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ImageButton btnClosePanel;

  @NonNull
  public final Button btnDirectionLeft;

  @NonNull
  public final Button btnDirectionRight;

  /**
   * The btnEffect fields run alphabetically from btnEffect3D to btnEffectZoom, and the constructor
   * parameters and bind lookups follow the same order. Keep all three lists aligned when adding an
   * effect: the constructor takes its arguments by position, so swapping two Button arguments
   * still compiles but wires the wrong view.
   */
  @NonNull
  public final Button btnEffect3D;

  @NonNull
  public final Button btnEffectBlink;

  @NonNull
  public final Button btnEffectBounce;

  @NonNull
  public final Button btnEffectBreath;

  @NonNull
  public final Button btnEffectExpand;

  @NonNull
  public final Button btnEffectFade;

  @NonNull
  public final Button btnEffectFlash;

  @NonNull
  public final Button btnEffectFlipH;

  @NonNull
  public final Button btnEffectFlipV;

  @NonNull
  public final Button btnEffectGlitch;

  @NonNull
  public final Button btnEffectGlow;

  @NonNull
  public final Button btnEffectHeartbeat;

  @NonNull
  public final Button btnEffectJelly;

  @NonNull
  public final Button btnEffectNeon;

  /**
   * Looked up and required like every other effect button; bind gives it no special handling and
   * fails if it is absent.
   */
  @NonNull
  public final Button btnEffectNone;

  @NonNull
  public final Button btnEffectPulse;

  @NonNull
  public final Button btnEffectRainbow;

  @NonNull
  public final Button btnEffectRoll;

  @NonNull
  public final Button btnEffectShake;

  @NonNull
  public final Button btnEffectSkew;

  @NonNull
  public final Button btnEffectSparkle;

  @NonNull
  public final Button btnEffectSpiral;

  @NonNull
  public final Button btnEffectSwing;

  @NonNull
  public final Button btnEffectTwist;

  @NonNull
  public final Button btnEffectVibrate;

  @NonNull
  public final Button btnEffectWave;

  @NonNull
  public final Button btnEffectWobble;

  @NonNull
  public final Button btnEffectZoom;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final Button btnTextColor;

  /**
   * Not found by id: bind fills it from the root view itself, so it is identical to rootView and
   * can never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutMarqueeRoot;

  /**
   * Typed as MarqueeTextView, so a view of another class under R.id.marqueeTextView makes the
   * lookup assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MarqueeTextView marqueeTextView;

  /**
   * The three SeekBars and the text views txtBrightness, txtFontSize and txtSpeed are independent
   * fields; the binding does not connect them, so callers must keep any shown values in step with
   * the bars.
   */
  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarFontSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  /**
   * Views placed inside this ScrollView are still found by bind, because each lookup searches the
   * root's whole subtree rather than only its direct children.
   */
  @NonNull
  public final ScrollView settingsPanel;

  @NonNull
  public final TextView txtBrightness;

  @NonNull
  public final TextView txtFontSize;

  @NonNull
  public final TextView txtSpeed;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The many
   * Button parameters share one type, so their order must match bind's call exactly.
   */
  private ActivityMarqueeDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackgroundColor, @NonNull ImageButton btnClosePanel,
      @NonNull Button btnDirectionLeft, @NonNull Button btnDirectionRight,
      @NonNull Button btnEffect3D, @NonNull Button btnEffectBlink, @NonNull Button btnEffectBounce,
      @NonNull Button btnEffectBreath, @NonNull Button btnEffectExpand, @NonNull Button btnEffectFade,
      @NonNull Button btnEffectFlash, @NonNull Button btnEffectFlipH, @NonNull Button btnEffectFlipV,
      @NonNull Button btnEffectGlitch, @NonNull Button btnEffectGlow, @NonNull Button btnEffectHeartbeat,
      @NonNull Button btnEffectJelly, @NonNull Button btnEffectNeon, @NonNull Button btnEffectNone,
      @NonNull Button btnEffectPulse, @NonNull Button btnEffectRainbow, @NonNull Button btnEffectRoll,
      @NonNull Button btnEffectShake, @NonNull Button btnEffectSkew, @NonNull Button btnEffectSparkle,
      @NonNull Button btnEffectSpiral, @NonNull Button btnEffectSwing, @NonNull Button btnEffectTwist,
      @NonNull Button btnEffectVibrate, @NonNull Button btnEffectWave, @NonNull Button btnEffectWobble,
      @NonNull Button btnEffectZoom, @NonNull ImageButton btnPlayPause, @NonNull Button btnTextColor,
      @NonNull RelativeLayout layoutMarqueeRoot, @NonNull MarqueeTextView marqueeTextView,
      @NonNull SeekBar seekBarBrightness, @NonNull SeekBar seekBarFontSize,
      @NonNull SeekBar seekBarSpeed, @NonNull ScrollView settingsPanel,
      @NonNull TextView txtBrightness, @NonNull TextView txtFontSize, @NonNull TextView txtSpeed) {
    // rootView and layoutMarqueeRoot are assigned the same object, since bind passes the root in
    // both positions.
    this.rootView = rootView;
    this.btnBackgroundColor = btnBackgroundColor;
    this.btnClosePanel = btnClosePanel;
    this.btnDirectionLeft = btnDirectionLeft;
    this.btnDirectionRight = btnDirectionRight;
    this.btnEffect3D = btnEffect3D;
    this.btnEffectBlink = btnEffectBlink;
    this.btnEffectBounce = btnEffectBounce;
    this.btnEffectBreath = btnEffectBreath;
    this.btnEffectExpand = btnEffectExpand;
    this.btnEffectFade = btnEffectFade;
    this.btnEffectFlash = btnEffectFlash;
    this.btnEffectFlipH = btnEffectFlipH;
    this.btnEffectFlipV = btnEffectFlipV;
    this.btnEffectGlitch = btnEffectGlitch;
    this.btnEffectGlow = btnEffectGlow;
    this.btnEffectHeartbeat = btnEffectHeartbeat;
    this.btnEffectJelly = btnEffectJelly;
    this.btnEffectNeon = btnEffectNeon;
    this.btnEffectNone = btnEffectNone;
    this.btnEffectPulse = btnEffectPulse;
    this.btnEffectRainbow = btnEffectRainbow;
    this.btnEffectRoll = btnEffectRoll;
    this.btnEffectShake = btnEffectShake;
    this.btnEffectSkew = btnEffectSkew;
    this.btnEffectSparkle = btnEffectSparkle;
    this.btnEffectSpiral = btnEffectSpiral;
    this.btnEffectSwing = btnEffectSwing;
    this.btnEffectTwist = btnEffectTwist;
    this.btnEffectVibrate = btnEffectVibrate;
    this.btnEffectWave = btnEffectWave;
    this.btnEffectWobble = btnEffectWobble;
    this.btnEffectZoom = btnEffectZoom;
    this.btnPlayPause = btnPlayPause;
    this.btnTextColor = btnTextColor;
    this.layoutMarqueeRoot = layoutMarqueeRoot;
    this.marqueeTextView = marqueeTextView;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarFontSize = seekBarFontSize;
    this.seekBarSpeed = seekBarSpeed;
    this.settingsPanel = settingsPanel;
    this.txtBrightness = txtBrightness;
    this.txtFontSize = txtFontSize;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, so callers such as setContentView get the concrete
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMarqueeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the inflater has no parent to derive its
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarqueeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects;
    // attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_marquee_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarqueeDisplayBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every failed lookup runs break missingId, which skips the return at the end of the block and
    // falls through to the error code after it. Leaving the block therefore always means some
    // required view was not found.
    missingId: {
      id = R.id.btnBackgroundColor;
      // If this first view is missing, id still equals R.id.btnBackgroundColor when the block is
      // left, so that name is reported.
      Button btnBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundColor == null) {
        break missingId;
      }

      id = R.id.btnClosePanel;
      ImageButton btnClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePanel == null) {
        break missingId;
      }

      id = R.id.btnDirectionLeft;
      Button btnDirectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectionLeft == null) {
        break missingId;
      }

      id = R.id.btnDirectionRight;
      Button btnDirectionRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectionRight == null) {
        break missingId;
      }

      // From here through btnEffectZoom, each effect button is required. With all buttons before
      // it present but btnEffectGlitch absent, id is R.id.btnEffectGlitch at the break, and no
      // later effect is checked.
      id = R.id.btnEffect3D;
      Button btnEffect3D = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect3D == null) {
        break missingId;
      }

      id = R.id.btnEffectBlink;
      Button btnEffectBlink = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectBlink == null) {
        break missingId;
      }

      id = R.id.btnEffectBounce;
      Button btnEffectBounce = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectBounce == null) {
        break missingId;
      }

      id = R.id.btnEffectBreath;
      Button btnEffectBreath = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectBreath == null) {
        break missingId;
      }

      id = R.id.btnEffectExpand;
      Button btnEffectExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectExpand == null) {
        break missingId;
      }

      id = R.id.btnEffectFade;
      Button btnEffectFade = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectFade == null) {
        break missingId;
      }

      id = R.id.btnEffectFlash;
      Button btnEffectFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectFlash == null) {
        break missingId;
      }

      id = R.id.btnEffectFlipH;
      Button btnEffectFlipH = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectFlipH == null) {
        break missingId;
      }

      id = R.id.btnEffectFlipV;
      Button btnEffectFlipV = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectFlipV == null) {
        break missingId;
      }

      id = R.id.btnEffectGlitch;
      Button btnEffectGlitch = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectGlitch == null) {
        break missingId;
      }

      id = R.id.btnEffectGlow;
      Button btnEffectGlow = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectGlow == null) {
        break missingId;
      }

      id = R.id.btnEffectHeartbeat;
      Button btnEffectHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectHeartbeat == null) {
        break missingId;
      }

      id = R.id.btnEffectJelly;
      Button btnEffectJelly = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectJelly == null) {
        break missingId;
      }

      id = R.id.btnEffectNeon;
      Button btnEffectNeon = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectNeon == null) {
        break missingId;
      }

      id = R.id.btnEffectNone;
      Button btnEffectNone = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectNone == null) {
        break missingId;
      }

      id = R.id.btnEffectPulse;
      Button btnEffectPulse = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectPulse == null) {
        break missingId;
      }

      id = R.id.btnEffectRainbow;
      Button btnEffectRainbow = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectRainbow == null) {
        break missingId;
      }

      id = R.id.btnEffectRoll;
      Button btnEffectRoll = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectRoll == null) {
        break missingId;
      }

      id = R.id.btnEffectShake;
      Button btnEffectShake = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectShake == null) {
        break missingId;
      }

      id = R.id.btnEffectSkew;
      Button btnEffectSkew = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectSkew == null) {
        break missingId;
      }

      id = R.id.btnEffectSparkle;
      Button btnEffectSparkle = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectSparkle == null) {
        break missingId;
      }

      id = R.id.btnEffectSpiral;
      Button btnEffectSpiral = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectSpiral == null) {
        break missingId;
      }

      id = R.id.btnEffectSwing;
      Button btnEffectSwing = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectSwing == null) {
        break missingId;
      }

      id = R.id.btnEffectTwist;
      Button btnEffectTwist = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectTwist == null) {
        break missingId;
      }

      id = R.id.btnEffectVibrate;
      Button btnEffectVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectVibrate == null) {
        break missingId;
      }

      id = R.id.btnEffectWave;
      Button btnEffectWave = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectWave == null) {
        break missingId;
      }

      id = R.id.btnEffectWobble;
      Button btnEffectWobble = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectWobble == null) {
        break missingId;
      }

      id = R.id.btnEffectZoom;
      Button btnEffectZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectZoom == null) {
        break missingId;
      }

      // The second ImageButton lookup; the variable's type decides the class expected under this
      // id.
      id = R.id.btnPlayPause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnTextColor;
      Button btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      // Unlike the lookups, this cast cannot reach the missing-id path. A wrong root type throws
      // ClassCastException instead, while id still holds R.id.btnTextColor until the next
      // assignment.
      RelativeLayout layoutMarqueeRoot = (RelativeLayout) rootView;

      // Worked case: all buttons present but marqueeTextView absent moves id from
      // R.id.btnTextColor to R.id.marqueeTextView, the null check breaks out, and the message
      // names marqueeTextView.
      id = R.id.marqueeTextView;
      MarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarFontSize;
      SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFontSize == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      // settingsPanel is looked up before the text views, so if both it and txtSpeed are missing,
      // only settingsPanel is reported.
      id = R.id.settingsPanel;
      ScrollView settingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanel == null) {
        break missingId;
      }

      id = R.id.txtBrightness;
      TextView txtBrightness = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightness == null) {
        break missingId;
      }

      id = R.id.txtFontSize;
      TextView txtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize == null) {
        break missingId;
      }

      // The last lookup: control reaches the return only after txtSpeed is found, so every field
      // is non-null in any binding returned.
      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutMarqueeRoot; the remaining arguments
      // follow the constructor's parameter order.
      return new ActivityMarqueeDisplayBinding((RelativeLayout) rootView, btnBackgroundColor,
          btnClosePanel, btnDirectionLeft, btnDirectionRight, btnEffect3D, btnEffectBlink,
          btnEffectBounce, btnEffectBreath, btnEffectExpand, btnEffectFade, btnEffectFlash,
          btnEffectFlipH, btnEffectFlipV, btnEffectGlitch, btnEffectGlow, btnEffectHeartbeat,
          btnEffectJelly, btnEffectNeon, btnEffectNone, btnEffectPulse, btnEffectRainbow,
          btnEffectRoll, btnEffectShake, btnEffectSkew, btnEffectSparkle, btnEffectSpiral,
          btnEffectSwing, btnEffectTwist, btnEffectVibrate, btnEffectWave, btnEffectWobble,
          btnEffectZoom, btnPlayPause, btnTextColor, layoutMarqueeRoot, marqueeTextView,
          seekBarBrightness, seekBarFontSize, seekBarSpeed, settingsPanel, txtBrightness,
          txtFontSize, txtSpeed);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name, so the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

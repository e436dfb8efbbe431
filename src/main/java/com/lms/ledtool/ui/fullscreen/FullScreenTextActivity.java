/*
 * Runs a full-screen text display where the user types a message, picks one of five animated text
 * views and a text color, sets window brightness with a seek bar, and can set or flash the
 * background color. The message and the chosen style are stored through SPUtils under fixed keys.
 * initText, setText, showTextDialog and updateSelectedColor each re-read the style string, so the
 * stored value decides which view is shown or recolored. Boolean flags mark the active style, and
 * one repeating ValueAnimator feeds its 0 to 1 progress to the first flagged view. Flashing runs a
 * self-reposting Handler loop that onDestroy stops.
 */
package com.lms.ledtool.ui.fullscreen;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lms.ledtool.ui.AboutMeActivity;
import com.lms.ledtool.ui.fullscreen.fade.FadeTextView;
import com.lms.ledtool.ui.fullscreen.fall.FallTextView;
import com.lms.ledtool.ui.fullscreen.rainbow.RainbowTextView;
import com.lms.ledtool.ui.fullscreen.scale.ScaleTextView;
import com.lms.ledtool.ui.fullscreen.typer.TyperTextView;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lms.ledtool.weight.BaseDialog;
import com.zenviria.base.LogUtils;
import com.zenviria.base.ui.BaseUIActivity;
import com.zenviria.handwriting.R;
import com.zenviria.handwriting.field_character.AnimationUtil;
import com.zenviria.handwriting.settings.ColorPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 这个是展示文字
 */
public class FullScreenTextActivity extends BaseUIActivity implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Created on the first flash start and set back to null when flashing stops, so each new flash
     * run gets a fresh handler whose color index begins at 0.
     */
    private WeakHandler weakHandler;
    /**
     * Drives the flashing background: each message paints mViewBg with the next color from
     * mArrayLisy and posts another message 500 ms later, so one message keeps the loop alive until
     * the queue is cleared.
     */
    private static class WeakHandler extends Handler {
         /**
          * Held weakly so queued messages do not keep a destroyed activity reachable; once the
          * referent is gone the loop ends because no further message is posted.
          */
         private WeakReference<FullScreenTextActivity> reference;
         /**
          * Position in mArrayLisy of the next color, kept between 0 and size minus 1 by the wrap
          * in handleMessage.
          */
         private int curent_index = 0;
        public WeakHandler(FullScreenTextActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The repost below sits inside this check, so if the activity or mViewBg is gone the
            // chain stops instead of rescheduling.
            if (this.reference != null && this.reference.get() != null && this.reference.get().mViewBg != null) {
                // Entries are color resource ids, so they are resolved through the activity's
                // resources before use.
                int color = this.reference.get().getResources().getColor(mArrayLisy.get(curent_index));
                this.reference.get().mViewBg.setBackgroundColor(color);
                curent_index++;
                // Wraps after the last entry: with the 11 colors listed below, index 10 is
                // painted, the increment makes 11, and it resets to 0, giving one full cycle every
                // 5.5 seconds.
                if (curent_index >= mArrayLisy.size()){
                    curent_index = 0;
                }
                // Every message uses what 0; removeCallbacksAndMessages(null) in onClick and
                // onDestroy clears it along with anything else queued.
                sendEmptyMessageDelayed(0,500);
            }

        }
    }

    /**
     * Bottom control panel, shown and hidden together with mTopLayout.
     */
    private View mIncludeLayout;



    private ImageView mPlayIcon;
    private TextView mDefaultLight;
    private SeekBar mSeekBarProgress;
    private View mTopLayout;
    private View mContentLayout;
    private ImageView mAboutMe;
    /**
     * Opens the background color dialog built in setShowBG.
     */
    private View beijingyans;
    /**
     * Surface colored by the flash loop and by the background picker, and reset to white when
     * flashing stops.
     */
    private View mViewBg;
    /**
     * True only while the default-brightness button runs defaultBright, so the seek bar listener
     * can tell that progress change from a user drag and keep the button's selected look.
     */
    private boolean mClick;
    //使用ArrayList声明，用add增加数据
    public static ArrayList<Integer> mArrayLisy = new ArrayList<>();
    static {
        //添加第一个数
        mArrayLisy.add(R.color.te_img_right);
        // Insertion order is the flash order; the list is static, so every instance of the
        // activity shares these 11 color resource ids, and any change to the list alters the flash
        // sequence for all of them.
        mArrayLisy.add(R.color.crimson);
        mArrayLisy.add(R.color.te_img_right_top);
        mArrayLisy.add(R.color.te_img_top);
        mArrayLisy.add(R.color.te_img_left_top);
        mArrayLisy.add(R.color.oldlace);
        mArrayLisy.add(R.color.te_img_left);
        mArrayLisy.add(R.color.te_img_left_bottom);
        mArrayLisy.add(R.color.te_img_center);
        mArrayLisy.add(R.color.custom_progress_purple_progress);
        mArrayLisy.add(R.color.lime);

    }
    /**
     * Binds the views and click listeners, restores the saved text and style through initText, and
     * applies the system brightness last, after the seek bar listener is attached, so that first
     * change also passes through the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lms.ledtool.R.layout.full_screen_layout);
        mIncludeLayout = findViewById(R.id.include_layout);
        mDefaultLight = findViewById(R.id.default_light);
        mTopLayout = findViewById(R.id.mTopLayout);
        mContentLayout = findViewById(R.id.rl_content);
        mAboutMe = findViewById(R.id.about_me);
        mViewBg = findViewById(R.id.mViewBg);
        beijingyans = findViewById(R.id.beijingyans);
        mIvImageBG = findViewById(R.id.mIvImageBG);
        mSeekBarProgress = findViewById(R.id.progress);

        mPlayIcon = findViewById(R.id.play_icon);
        // The activity itself handles these clicks; onClick dispatches on the view id.
        findViewById(com.lms.ledtool.R.id.ic_text).setOnClickListener(this);
        mDefaultLight.setOnClickListener(this);
        mContentLayout.setOnClickListener(this);
        mPlayIcon.setOnClickListener(this);
        mIvImageBG.setOnClickListener(this);
        mAboutMe.setOnClickListener(this);
        beijingyans.setOnClickListener(this);
        final EditText editText = findViewById(com.lms.ledtool.R.id.et_show_msg);
        TextView sure = findViewById(com.lms.ledtool.R.id.mSure);
        mPlayIcon.setVisibility(View.GONE);
        //先初始化，再设置文字
        initText();
        // Confirm button: empty input only shows a toast and leaves the panels open; otherwise the
        // text is stored and shown, the field is cleared and both panels are hidden.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = editText.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    ToastNativeLayoutUtils.toast(FullScreenTextActivity.this, getString(com.lms.ledtool.R.string.nothing));
                    return;
                }
                setText(string);
                editText.getText().clear();
                mIncludeLayout.setVisibility(View.GONE);
                mTopLayout.setVisibility(View.GONE);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled; any other action returns true and is treated as
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String string = editText.getText().toString();
                    if (TextUtils.isEmpty(string)) {
                        ToastNativeLayoutUtils.toast(FullScreenTextActivity.this, getString(com.lms.ledtool.R.string.nothing));
                        // Returns true on empty input so the action counts as consumed while the
                        // toast is shown.
                        return true;
                    }
                    setText(string);
                    editText.getText().clear();
                    mIncludeLayout.setVisibility(View.GONE);
                    mTopLayout.setVisibility(View.GONE);
                    // Returning false after a successful apply leaves the action unconsumed, so
                    // the editor's default handling for it still runs.
                    return false;
                }
                return true;
            }
        });
        mSeekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress change not caused by the default-brightness button drops that
                // button to its unselected look.
                if (!mClick) {
                    mDefaultLight.setBackgroundResource(R.drawable.dialog_button_un_select_shape);
                }
                // Seek bar progress maps directly to window brightness; changeBright holds the
                // scaling.
                changeBright(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        defaultBright();
    }

    /**
     * Stores the new message and shows it on the view for the stored style, using the rainbow view
     * when no style is stored. It does not hide other views, change the style flags or restart the
     * animator, so whatever was already running keeps running.
     */
    private void setText(String txt) {
        SPUtils.saveValue("sp_file_name", "SP_FILE_NAME_EDITTEXT_MSG_NEw", txt);
        // Re-read from storage each time because the style dialog saves its choice there as soon
        // as a radio button changes.
        choose_type = SPUtils.getString("sp_file_name", "Choose_TYPE", "");
        // There is no return here, but an empty type matches none of the named branches below, so
        // only the rainbow view is updated.
        if (TextUtils.isEmpty(choose_type)) {
            text_rainbow.setVisibility(View.VISIBLE);
            // Both callers reject empty input, so the default-string branches in this method are
            // not reached from them.
            if (!TextUtils.isEmpty(txt)) {
                text_rainbow.animateText(txt);
            } else {
                text_rainbow.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
        }
        if ("radio_danchu".equals(choose_type)) {
            fadeTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                fadeTextView.animateText(txt);
            } else {
                fadeTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }

        if ("radio_rainbow".equals(choose_type)) {
            text_rainbow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                text_rainbow.animateText(txt);
            } else {
                text_rainbow.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }
        if ("typerTextView".equals(choose_type)) {
            typerTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                typerTextView.animateText(txt);
            } else {
                typerTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }
        if ("scaleTextView".equals(choose_type)) {
            scaleTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                scaleTextView.animateText(txt);
            } else {
                scaleTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }

        if ("evaporateTextView".equals(choose_type)) {
            evaporateTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                evaporateTextView.animateText(txt);
            } else {
                evaporateTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }

    }

    private boolean mFlash = false;

    /**
     * Sets this window's brightness override from a progress value taken out of 255. A value of -1
     * hands brightness back to the system preference; any other value is raised to at least 1 and
     * divided by 255. For example, 128 gives about 0.502, and 0 or a negative value other than -1
     * becomes 1/255, about 0.0039.
     */
    private void changeBright(int progress) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (progress == -1) {
            layoutParams.screenBrightness = -1;
        } else {
            if (progress <= 0) {
                progress = 1;
            }
            layoutParams.screenBrightness = progress / 255.0f;
        }
        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(layoutParams);
    }

    /**
     * Toggles both control panels as a pair, using the bottom panel's visibility as the state.
     * Each visibility change is paired with an AnimationUtil animation for hiding or showing.
     */
    private void showBottomSheetIncludeLayout() {
        if (mIncludeLayout.getVisibility() == View.VISIBLE) {
            mIncludeLayout.setVisibility(View.GONE);
            mIncludeLayout.setAnimation(AnimationUtil.moveToViewBottom());
            mTopLayout.setVisibility(View.GONE);
            mTopLayout.setAnimation(AnimationUtil.moveToViewTop());
        } else {
            mIncludeLayout.setVisibility(View.VISIBLE);
            mIncludeLayout.setAnimation(AnimationUtil.moveToViewLocation());
            mTopLayout.setVisibility(View.VISIBLE);
            mTopLayout.setAnimation(AnimationUtil.moveToViewLocationTop());
        }

    }

    /**
     * Routes clicks from the views registered in onCreate by their ids.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.lms.ledtool.R.id.rl_content) {
            showBottomSheetIncludeLayout();
        } else if (view.getId() == com.lms.ledtool.R.id.default_light) {
            // mClick brackets defaultBright so the seek bar update it causes keeps this button's
            // selected background.
            mClick = true;
            mDefaultLight.setBackgroundResource(R.drawable.dialog_button_select_shape);
            defaultBright();
            mClick = false;
        } else if (view.getId() == R.id.play_icon) {

        } else if (view.getId() == com.lms.ledtool.R.id.mIvImageBG) {
            // mFlash records whether the handler loop is running, so each click alternates between
            // starting and stopping it.
            if (!mFlash) {
                mIvImageBG.setImageResource(R.drawable.ic_lightbulb_outline_black_24dp);
                mFlash = true;
                //闪动
                if (weakHandler == null){
                    weakHandler = new WeakHandler(this);
                }
                // A zero delay paints the first color right away; later steps come from the
                // handler's own 500 ms reposts.
                weakHandler.sendEmptyMessageDelayed(0 , 0);
            } else {
                mIvImageBG.setImageResource(R.drawable.ic_lightbulb_outline_24dp);
                // Stopping restores a white background, replacing whatever color the loop or the
                // background picker left.
                mViewBg.setBackgroundColor(Color.WHITE);
                mFlash = false;
                if (weakHandler != null){
                    weakHandler.removeCallbacksAndMessages(null);
                    // Dropping the handler means the next start creates a new one, so the color
                    // sequence restarts from the first entry.
                    weakHandler = null;
                }

            }

        } else if (view.getId() == com.lms.ledtool.R.id.about_me) {
            // The panels are toggled before the about screen opens.
            showBottomSheetIncludeLayout();
            Intent intent = new Intent(FullScreenTextActivity.this, AboutMeActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.beijingyans) {
            setShowBG();
        } else if (view.getId() == com.lms.ledtool.R.id.ic_text) {
            // The panels are toggled before the style dialog opens.
            showBottomSheetIncludeLayout();
            showTextDialog();
        }

    }

    /**
     * One view field and one flag per animated style. The flags tell onAnimationUpdate and
     * showAnimation which view to drive, and each place that writes them sets one to true and the
     * others to false.
     */
    private RainbowTextView text_rainbow;
    /**
     * Read only by showAnimation; onAnimationUpdate never checks it, so the rainbow view never
     * receives animator progress.
     */
    private boolean text_rainbowFlag;

    private FadeTextView fadeTextView;
    private boolean fadeTextViewFlag;
    private TyperTextView typerTextView;
    private boolean typerTextViewFlag;
    private ScaleTextView scaleTextView;
    private boolean scaleTextViewFlag;
    private FallTextView evaporateTextView;
    private boolean evaporateTextViewFlag;

    /**
     * Finds the text color button and the five text views, hides every view and gives each the
     * default string, then reads the saved message and style to show one view. For each style
     * except rainbow it sets that view's flag and starts the 4 second animator; an empty stored
     * style shows the rainbow view.
     */
    private void initText() {
        btTextColor = findViewById(com.lms.ledtool.R.id.bt_text_color);
        // Starting text color, which is also the color the picker opens on until the user picks
        // another.
        selectedTextColor = getColor(com.lms.ledtool.R.color.clr_44ffdd);
        btTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when the button is clicked, so the picker opens on the last
                // accepted color.
                showColorPicker(selectedTextColor);
            }
        });
        text_rainbow = findViewById(com.lms.ledtool.R.id.text_rainbow);
        fadeTextView = findViewById(com.lms.ledtool.R.id.full_screen_layout_danchutextview);
        typerTextView = findViewById(com.lms.ledtool.R.id.full_screen_layout_TyperTextView);
        scaleTextView = findViewById(com.lms.ledtool.R.id.full_screen_layout_ScaleTextView);
        evaporateTextView = findViewById(com.lms.ledtool.R.id.full_screen_layout_EvaporateTextView);
        text_rainbow.setVisibility(View.GONE);
        fadeTextView.setVisibility(View.GONE);
        typerTextView.setVisibility(View.GONE);
        scaleTextView.setVisibility(View.GONE);
        evaporateTextView.setVisibility(View.GONE);
        // Every view gets text before any is shown, so a view made visible later without a saved
        // message still has content.
        text_rainbow.animateText(getString(com.lms.ledtool.R.string.app_text_content));
        fadeTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
        typerTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
        scaleTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
        evaporateTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
        //得到保存的数据
        String txt = SPUtils.getString("sp_file_name", "SP_FILE_NAME_EDITTEXT_MSG_NEw", "");
        choose_type = SPUtils.getString("sp_file_name", "Choose_TYPE", "");
        LogUtils.Sming(" choose_type   " + choose_type);
        // An empty style, as on first run, falls back to the rainbow view; no flag is set and no
        // animator starts in this case.
        if (TextUtils.isEmpty(choose_type)) {
            text_rainbow.setVisibility(View.VISIBLE);
            evaporateTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txt)) {
                text_rainbow.animateText(txt);
            } else {
                text_rainbow.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
        }

        if ("radio_danchu".equals(choose_type)) {
            fadeTextView.setVisibility(View.VISIBLE);
            evaporateTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txt)) {
                fadeTextView.animateText(txt);
            } else {
                fadeTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            // The flags are set before the animator starts so the first update frame already
            // reaches the fade view.
            typerTextViewFlag = false;
            scaleTextViewFlag = false;
            evaporateTextViewFlag = false;
            fadeTextViewFlag = true;
            startValueAnimator();
            return;
        }

        if ("radio_rainbow".equals(choose_type)) {
            text_rainbow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(txt)) {
                text_rainbow.animateText(txt);
            } else {
                text_rainbow.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            return;
        }
        if ("typerTextView".equals(choose_type)) {
            typerTextView.setVisibility(View.VISIBLE);
            evaporateTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txt)) {
                typerTextView.animateText(txt);
            } else {
                typerTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            fadeTextViewFlag = false;
            scaleTextViewFlag = false;
            evaporateTextViewFlag = false;
            typerTextViewFlag = true;
            startValueAnimator();
            return;
        }

        // Unlike the fade and typer branches, this branch hides every other view explicitly before
        // showing the scale view.
        if ("scaleTextView".equals(choose_type)) {
            text_rainbow.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txt)) {
                scaleTextView.animateText(txt);
            } else {
                scaleTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            scaleTextView.setVisibility(View.VISIBLE);
            scaleTextViewFlag = true;
            fadeTextViewFlag = false;
            evaporateTextViewFlag = false;
            typerTextViewFlag = false;
            startValueAnimator();
            return;
        }

        if ("evaporateTextView".equals(choose_type)) {
            text_rainbow.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(txt)) {
                evaporateTextView.animateText(txt);
            } else {
                evaporateTextView.animateText(getString(com.lms.ledtool.R.string.app_text_content));
            }
            evaporateTextView.setVisibility(View.VISIBLE);
            scaleTextViewFlag = false;
            fadeTextViewFlag = false;
            evaporateTextViewFlag = true;
            typerTextViewFlag = false;
            startValueAnimator();

        }

    }

    private ImageView mIvImageBG;

    /**
     * Restarts the shared progress animator. Any running one is cancelled first, so only one
     * animator calls onAnimationUpdate. It counts from 0 to 100 over 4000 ms and repeats forever,
     * so the flagged view's progress sweeps from 0 to 1 every 4 seconds until the animator is
     * cancelled or replaced.
     */
    public void startValueAnimator() {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        this.valueAnimator = ValueAnimator.ofInt(0, 100).setDuration(4000);
        this.valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Each new animator gets this activity as its single listener; the cancelled one no longer
        // produces updates.
        this.valueAnimator.addUpdateListener(this);
        this.valueAnimator.start();
    }

    private ValueAnimator valueAnimator;

    /**
     * Stops the endless animator and clears every queued flash message before the activity is torn
     * down, so neither calls back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Converts the animator's integer value to a fraction, for example 75 becomes 0.75, and passes
     * it to the first flagged view in the order fade, typer, scale, evaporate. With no flag set,
     * the frame is ignored.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast relies on the animator being built with ofInt, so getAnimatedValue returns an
        // Integer.
        float progress = ((int) animation.getAnimatedValue()) / 100f;
        if (fadeTextViewFlag) {
            fadeTextView.setProgress(progress);
        } else if (typerTextViewFlag) {
            typerTextView.setProgress(progress);
        } else if (scaleTextViewFlag) {
            scaleTextView.setProgress(progress);
        } else if (evaporateTextViewFlag) {
            evaporateTextView.setProgress(progress);
        }
    }

    /**
     * Cached style key, refreshed from SPUtils before each use rather than relied on between
     * calls.
     */
    private String choose_type;

    /**
     * Opens the style dialog with the radio button for the stored style already checked; an empty
     * style checks the rainbow button. A selection change updates the flags and stores the style
     * key at once. The submit button then calls showAnimation and dismisses, while the close icon
     * only dismisses.
     */
    private void showTextDialog() {
        BaseDialog baseDialog = new BaseDialog(this).setCustomerContent(com.lms.ledtool.R.layout.choose_text_layout)
                .setHeightAndWidthParent(getResources().getDimension(com.lms.ledtool.R.dimen.dp_100), getResources().getDimension(com.lms.ledtool.R.dimen.dp_100));
        View mIvCloseDialog = baseDialog.getContainerView().findViewById(com.lms.ledtool.R.id.choose_text_layout_mIvCloseDialog);
        View bt_submit = baseDialog.getContainerView().findViewById(com.lms.ledtool.R.id.choose_text_layoutbt_submit);
        RadioGroup radio_group = baseDialog.getContainerView().findViewById(com.lms.ledtool.R.id.choose_text_layout_radio_group);
        baseDialog.setCanceledOnTouchOutside(true);
        baseDialog.setCancelable(true);
        baseDialog.show();
        choose_type = SPUtils.getString("sp_file_name", "Choose_TYPE", "");
        LogUtils.Sming(" choose_type " + choose_type);
        // The radio group is checked before its listener is attached below, so this preselection
        // neither writes storage nor changes the flags.
        if (TextUtils.isEmpty(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.radio_rainbow);
        }
        if ("radio_danchu".equals(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.radio_danchu);
        }
        if ("radio_rainbow".equals(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.radio_rainbow);
        }
        if ("typerTextView".equals(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.typerTextView);
        }
        if ("scaleTextView".equals(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.scaleTextView);
        }
        if ("evaporateTextView".equals(choose_type)) {
            radio_group.check(com.lms.ledtool.R.id.evaporateTextView);
        }
        // Each case sets exactly one flag and saves the matching key, the same string that
        // initText, setText and updateSelectedColor compare against.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.lms.ledtool.R.id.radio_danchu) {
                    fadeTextViewFlag = true;
                    text_rainbowFlag = false;
                    typerTextViewFlag = false;
                    scaleTextViewFlag = false;
                    evaporateTextViewFlag = false;
                    SPUtils.saveValue("sp_file_name", "Choose_TYPE", "radio_danchu");
                } else if (checkedId == com.lms.ledtool.R.id.radio_rainbow) {
                    text_rainbowFlag = true;
                    fadeTextViewFlag = false;
                    typerTextViewFlag = false;
                    scaleTextViewFlag = false;
                    evaporateTextViewFlag = false;
                    SPUtils.saveValue("sp_file_name", "Choose_TYPE", "radio_rainbow");
                } else if (checkedId == com.lms.ledtool.R.id.typerTextView) {
                    text_rainbowFlag = false;
                    fadeTextViewFlag = false;
                    scaleTextViewFlag = false;
                    evaporateTextViewFlag = false;
                    typerTextViewFlag = true;
                    SPUtils.saveValue("sp_file_name", "Choose_TYPE", "typerTextView");
                } else if (checkedId == com.lms.ledtool.R.id.scaleTextView) {
                    text_rainbowFlag = false;
                    fadeTextViewFlag = false;
                    evaporateTextViewFlag = false;
                    typerTextViewFlag = false;
                    scaleTextViewFlag = true;
                    SPUtils.saveValue("sp_file_name", "Choose_TYPE", "scaleTextView");
                } else if (checkedId == com.lms.ledtool.R.id.evaporateTextView) {
                    text_rainbowFlag = false;
                    fadeTextViewFlag = false;
                    scaleTextViewFlag = false;
                    typerTextViewFlag = false;
                    evaporateTextViewFlag = true;
                    SPUtils.saveValue("sp_file_name", "Choose_TYPE", "evaporateTextView");
                }
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user submits without changing the selection, the flags left by initText
                // or an earlier change decide what showAnimation does.
                showAnimation();
                baseDialog.dismiss();
            }
        });

        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

    }

    /**
     * Reads the saved message and shows it on the view for the first set flag, checked in the
     * order rainbow, fade, typer, scale, evaporate, hiding the other four. Rainbow gets only
     * setText and no animator. Fade gets setText with the 4 second animator. Typer and evaporate
     * are animated with the 4 second animator, and scale with the 2 second one. With no flag set,
     * nothing changes.
     */
    private void showAnimation() {
        // There is no fallback here, so an empty saved message is passed on as empty text.
        String txt = SPUtils.getString("sp_file_name", "SP_FILE_NAME_EDITTEXT_MSG_NEw", "");
        if (text_rainbowFlag) {
            text_rainbow.setVisibility(View.VISIBLE);
            fadeTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.GONE);
            text_rainbow.setText(txt);
            return;
        }
        if (fadeTextViewFlag) {
            text_rainbow.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.VISIBLE);
            fadeTextView.setText(txt);
            startValueAnimator();
            return;

        }
        if (typerTextViewFlag) {
            text_rainbow.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.VISIBLE);
            typerTextView.animateText(txt);
            startValueAnimator();
            return;

        }
        if (scaleTextViewFlag) {

            text_rainbow.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.VISIBLE);
            scaleTextView.animateText(txt);
            // Scale uses the 2 second cycle here, while initText starts it with the 4 second one.
            startValueAnimator1();
            return;

        }

        if (evaporateTextViewFlag) {

            text_rainbow.setVisibility(View.GONE);
            fadeTextView.setVisibility(View.GONE);
            typerTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            evaporateTextView.setVisibility(View.VISIBLE);
            evaporateTextView.animateText(txt);
            startValueAnimator();
            return;

        }
    }

    /**
     * Same as startValueAnimator but with a 2000 ms cycle, so progress sweeps from 0 to 1 twice as
     * fast; it shares and replaces the same valueAnimator field.
     */
    private void startValueAnimator1() {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        this.valueAnimator = ValueAnimator.ofInt(0, 100).setDuration(2000);
        this.valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.valueAnimator.addUpdateListener(this);
        this.valueAnimator.start();
    }

    private Button btTextColor;
    /**
     * Last color accepted in the picker; updateSelectedColor reads it, and it is the picker's
     * starting color.
     */
    int selectedTextColor;

    /**
     * Opens the background dialog with two ColorPickerView instances sharing one listener; every
     * reported color is applied to mViewBg immediately, with no confirm step.
     */
    private void setShowBG() {
        final com.zenviria.handwriting.BaseDialog baseDialog = new com.zenviria.handwriting.BaseDialog(FullScreenTextActivity.this)
                .setCustomerContent(R.layout.pen_bg_layout)
                .setHeightAndWidthParent(getResources().getDimension(R.dimen.dp_100), getResources().getDimension(R.dimen.dp_100));

        baseDialog.setCanceledOnTouchOutside(true);
        baseDialog.setCancelable(true);
        baseDialog.show();
        View mIvCloseDialog = baseDialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        final ColorPickerView colorPickerViewPen = baseDialog.findViewById(R.id.mColorPickerViewPen);
        final ColorPickerView mColorPickerViewPenAlpha = baseDialog.findViewById(R.id.mColorPickerViewPenAlpha);
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // A change from the main picker resets the alpha picker's range to run from
                // transparent to the new color. Changes from the alpha picker skip this, so its
                // range stays fixed while it is dragged.
                if (picker != mColorPickerViewPenAlpha) {
                    mColorPickerViewPenAlpha.setColors(Color.TRANSPARENT, color);
                }
                mViewBg.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };
        colorPickerViewPen.setOnColorPickerChangeListener(onColorPickerChangeListener);
        mColorPickerViewPenAlpha.setOnColorPickerChangeListener(onColorPickerChangeListener);

    }

    /**
     * Fills the color button with selectedTextColor and applies that color to the view for the
     * stored style. The button background must be a GradientDrawable, or the cast throws
     * ClassCastException. Rainbow or an empty style leaves the text color unchanged; typer uses
     * setTextColor, while fade, scale and evaporate use setTextColorNew.
     */
    private void updateSelectedColor() {
        GradientDrawable fill = (GradientDrawable) btTextColor.getBackground();
        fill.setColor(selectedTextColor);

        choose_type = SPUtils.getString("sp_file_name", "Choose_TYPE", "");
        if ("radio_danchu".equals(choose_type)) {
            fadeTextView.setTextColorNew(selectedTextColor);
        }
        if ("radio_rainbow".equals(choose_type)) {
            //彩虹文字不改变颜色
        }
        if ("typerTextView".equals(choose_type)) {
            typerTextView.setTextColor(selectedTextColor);
        }
        if ("scaleTextView".equals(choose_type)) {
            scaleTextView.setTextColorNew(selectedTextColor);
        }
        if ("evaporateTextView".equals(choose_type)) {
            evaporateTextView.setTextColorNew(selectedTextColor);
        }

    }

    /**
     * Shows a flower-wheel picker with density 12, starting at textColor. The positive button
     * stores the choice and applies it through updateSelectedColor; the negative button closes
     * with no change.
     */
    private void showColorPicker(int textColor) {

        ColorPickerDialogBuilder
                .with(this)
                .initialColor(textColor)
                .wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showBorder(false)
                .setPositiveButton(getString(com.lms.ledtool.R.string.xuanzhe), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        selectedTextColor = selectedColor;
                        updateSelectedColor();
                    }
                })
                .setNegativeButton(getString(com.lms.ledtool.R.string.quxiao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();


    }

    /**
     * Reads the system SCREEN_BRIGHTNESS setting and applies it to both the seek bar and the
     * window. If the setting is missing, the exception is logged and progress stays 0, which
     * changeBright raises to 1/255.
     */
    private void defaultBright() {
        int progress = 0;
        try {
            progress = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Setting the progress fires the seek bar listener only when the value differs, so the
        // direct changeBright call below still applies the brightness when the bar already held
        // this value.
        mSeekBarProgress.setProgress(progress);
        changeBright(progress);
    }
}

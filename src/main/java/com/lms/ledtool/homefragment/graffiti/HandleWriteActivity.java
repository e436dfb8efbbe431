package com.lms.ledtool.homefragment.graffiti;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lms.ledtool.R;
import com.lms.ledtool.databinding.HandleWriteLayoutBinding;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.LogUtils;
import com.zenviria.base.ui.BaseUIActivity;
import com.zenviria.pendemo.listeners.IOnDoAvailabilityChangedListener;

import java.io.InputStream;

/**
 * 画一幅涂鸦：画笔颜色/粗细、画布颜色、相册图片作背景、撤销/重做/清空，写描述，保存到涂鸦列表或分享。
 * 由 DrawHomeFragment 带着新的 ToDoItem（extra "HandleWriteActivity"）打开。
 */
public class HandleWriteActivity extends BaseUIActivity implements View.OnClickListener {

    /** 保存了新涂鸦，涂鸦列表回到前台时重新读取 */
    public static boolean isAdd = false;
    private static final int REQUEST_CODE_ALBUM = 100;

    private HandleWriteLayoutBinding binding;
    private ToDoItem mToDoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd = false;
        binding = HandleWriteLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mToDoItem = (ToDoItem) getIntent().getSerializableExtra("HandleWriteActivity");
        binding.handleWriteLayoutToolBar.setTitle(R.string.graffiti_title);
        binding.handleWriteLayoutToolBar.setNavigationOnClickListener(v -> finish());
        binding.mDoodleView.setPenColor(mToDoItem.getTodoColor());
        binding.huabiyanseshezhiPng.setColorFilter(mToDoItem.getTodoColor());
        binding.mDoodleView.setOnDoAvailabilityChangedListener(new IOnDoAvailabilityChangedListener() {
            @Override
            public void onRedoAvailabilityChanged(boolean available) {
                binding.xiayibu.setEnabled(available);
                binding.xiayibu.setAlpha(available ? 1f : 0.3f);
            }

            @Override
            public void onUndoAvailabilityChanged(boolean available) {
                binding.shangyibu.setEnabled(available);
                binding.shangyibu.setAlpha(available ? 1f : 0.3f);
            }
        });
        binding.shangyibu.setOnClickListener(this);
        binding.xiayibu.setOnClickListener(this);
        binding.qingchuhuaban.setOnClickListener(this);
        binding.huabiyanseshezhi.setOnClickListener(this);
        binding.huabuyanse.setOnClickListener(this);
        binding.penDaxiao.setOnClickListener(this);
        binding.dakaixiangce.setOnClickListener(this);
        binding.baocunhuabuxiang.setOnClickListener(this);
        binding.fenxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shangyibu) {
            binding.mDoodleView.undo();
        } else if (id == R.id.xiayibu) {
            binding.mDoodleView.redo();
        } else if (id == R.id.qingchuhuaban) {
            binding.mDoodleView.clear();
        } else if (id == R.id.huabiyanseshezhi) {
            showColorPicker(binding.mDoodleView.getPenColor(), (dialog, selectedColor, allColors) -> {
                binding.mDoodleView.setPenColor(selectedColor);
                binding.huabiyanseshezhiPng.setColorFilter(selectedColor);
            });
        } else if (id == R.id.huabuyanse) {
            showColorPicker(binding.mDoodleView.getCanvasColor(),
                    (dialog, selectedColor, allColors) -> binding.mDoodleView.setCanvasColor(selectedColor));
        } else if (id == R.id.pen_daxiao) {
            showPenSizeDialog();
        } else if (id == R.id.dakaixiangce) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else if (id == R.id.baocunhuabuxiang) {
            if (binding.mDoodleView.getContentBounds() == null) {
                ToastNativeLayoutUtils.toast(this, R.string.graffiti_draw_first);
                return;
            }
            mToDoItem.setToDoText(binding.userToDoDescription.getText().toString().trim());
            MemoLocallyStoredDataUtils.saveDrawData(this, mToDoItem, binding.mDoodleView.getBitmap());
            isAdd = true;
            finish();
        } else if (id == R.id.fenxiang) {
            if (binding.mDoodleView.getContentBounds() == null) {
                ToastNativeLayoutUtils.toast(this, R.string.graffiti_draw_first);
                return;
            }
            mToDoItem.setToDoText(binding.userToDoDescription.getText().toString().trim());
            MemoLocallyStoredDataUtils.shareDrawing(this, binding.mDoodleView.getBitmap(), mToDoItem);
        }
    }

    private void showColorPicker(int color, ColorPickerClickListener listener) {
        ColorPickerDialogBuilder
                .with(this)
                .initialColor(color)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showBorder(false)
                .setPositiveButton(getString(R.string.queding), listener)
                .setNegativeButton(getString(R.string.quxiao), null)
                .build()
                .show();
    }

    private void showPenSizeDialog() {
        float density = getResources().getDisplayMetrics().density;
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(30);
        seekBar.setProgress(Math.round(binding.mDoodleView.getPenWidth() / density));
        new AlertDialog.Builder(this)
                .setTitle(R.string.graffiti_pen_size)
                .setView(seekBar)
                .setPositiveButton(R.string.queding,
                        (dialog, which) -> binding.mDoodleView.setPenWidth(Math.max(1, seekBar.getProgress()) * density))
                .setNegativeButton(R.string.quxiao, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            binding.mDoodleView.setBackgroundBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            LogUtils.Sming(" HandleWriteActivity album " + e);
        }
    }
}

/*
 * Shared drawing board. onCreate inflates the layout and wires the toolbar back button to finish.
 * It also mirrors mDoodleView's undo and redo availability onto shangyibu and xiayibu. onClick
 * runs undo, redo, clear, two color pickers and a pen size dialog against mDoodleView. Pen color
 * changes go through setPenColor so the icon tint stays in step.
 */
package com.lms.ledtool.ui.handwriting;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lms.ledtool.R;
import com.lms.ledtool.databinding.HandleWriteLayoutBinding;
import com.zenviria.base.ui.BaseUIActivity;
import com.zenviria.pendemo.listeners.IOnDoAvailabilityChangedListener;

/**
 * handle_write_layout 画板页面的公共部分：撤销/重做/清空、画笔颜色与粗细、画布颜色。
 * 子类在 onClick 里先交给本类，再处理自己的按钮（保存、相册、分享……）。
 */
public abstract class DoodleToolsActivity extends BaseUIActivity implements View.OnClickListener {

    /**
     * Protected so subclasses can reach the same views after super.onCreate.
     */
    protected HandleWriteLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HandleWriteLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.handleWriteLayoutToolBar.setNavigationOnClickListener(v -> finish());
        binding.mDoodleView.setOnDoAvailabilityChangedListener(new IOnDoAvailabilityChangedListener() {
            @Override
            public void onRedoAvailabilityChanged(boolean available) {
                binding.xiayibu.setEnabled(available);
                // A button that cannot act is dimmed to 30% alpha as well as disabled.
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
        // This class has no branch for this id in onClick; only a subclass acts on it.
        binding.baocunhuabuxiang.setOnClickListener(this);
    }

    protected void setPenColor(int color) {
        binding.mDoodleView.setPenColor(color);
        // Tints the pen color icon to match the current pen.
        binding.huabiyanseshezhiPng.setColorFilter(color);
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
            // The picker opens on the current pen color, and only the positive button applies the
            // choice, through setPenColor.
            showColorPicker(binding.mDoodleView.getPenColor(), (dialog, selectedColor, allColors) -> setPenColor(selectedColor));
        } else if (id == R.id.huabuyanse) {
            // The canvas color goes straight to the view, since there is no icon to update.
            showColorPicker(binding.mDoodleView.getCanvasColor(),
                    (dialog, selectedColor, allColors) -> binding.mDoodleView.setCanvasColor(selectedColor));
        } else if (id == R.id.pen_daxiao) {
            showPenSizeDialog();
        }
    }

    private void showColorPicker(int color, ColorPickerClickListener listener) {
        // Flower wheel with density 12 and no border; the cancel button has no listener.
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
        // The seek bar works in dp, while the view's pen width is in pixels.
        float density = getResources().getDisplayMetrics().density;
        SeekBar seekBar = new SeekBar(this);
        // The range is 0..30 dp.
        seekBar.setMax(30);
        // Converts the pixel width back to dp: 15 px at density 3 shows as 5.
        seekBar.setProgress(Math.round(binding.mDoodleView.getPenWidth() / density));
        // OK applies the chosen dp times density with 1 dp as the floor, so picking 0 at density 3
        // gives 3 px. Cancel leaves the width as it was.
        new AlertDialog.Builder(this)
                .setTitle(R.string.graffiti_pen_size)
                .setView(seekBar)
                .setPositiveButton(R.string.queding,
                        (dialog, which) -> binding.mDoodleView.setPenWidth(Math.max(1, seekBar.getProgress()) * density))
                .setNegativeButton(R.string.quxiao, null)
                .show();
    }
}

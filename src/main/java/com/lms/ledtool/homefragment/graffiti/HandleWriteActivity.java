package com.lms.ledtool.homefragment.graffiti;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.handwriting.DoodleToolsActivity;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.LogUtils;

import java.io.InputStream;

/**
 * 画一幅涂鸦：画笔颜色/粗细、画布颜色、相册图片作背景、撤销/重做/清空，写描述，保存到涂鸦列表或分享。
 * 由 DrawHomeFragment 带着新的 ToDoItem（extra "HandleWriteActivity"）打开。
 */
public class HandleWriteActivity extends DoodleToolsActivity {

    /** 保存了新涂鸦，涂鸦列表回到前台时重新读取 */
    public static boolean isAdd = false;
    /**
     * Request code checked in onActivityResult, so only the album pick's result is decoded into
     * the background.
     */
    private static final int REQUEST_CODE_ALBUM = 100;

    private ToDoItem mToDoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd = false;
        mToDoItem = (ToDoItem) getIntent().getSerializableExtra("HandleWriteActivity");
        binding.handleWriteLayoutToolBar.setTitle(R.string.graffiti_title);
        setPenColor(mToDoItem.getTodoColor());
        binding.dakaixiangce.setOnClickListener(this);
        binding.fenxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only after that are this screen's own ids
        // checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.dakaixiangce) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else if (id == R.id.baocunhuabuxiang) {
            // A null content bounds is treated as an empty canvas: a toast asks the user to draw
            // first and nothing is saved or closed.
            if (binding.mDoodleView.getContentBounds() == null) {
                ToastNativeLayoutUtils.toast(this, R.string.graffiti_draw_first);
                return;
            }
            // The edited description is stored on the item before saving, so the saved record
            // carries the text typed here.
            mToDoItem.setToDoText(binding.userToDoDescription.getText().toString().trim());
            MemoLocallyStoredDataUtils.saveDrawData(this, mToDoItem, binding.mDoodleView.getBitmap());
            // Set only after the save call and before finish(), so the list reloads on return only
            // when something was saved.
            isAdd = true;
            finish();
        } else if (id == R.id.fenxiang) {
            if (binding.mDoodleView.getContentBounds() == null) {
                ToastNativeLayoutUtils.toast(this, R.string.graffiti_draw_first);
                return;
            }
            mToDoItem.setToDoText(binding.userToDoDescription.getText().toString().trim());
            // Sharing keeps the screen open and leaves isAdd untouched, so sharing alone triggers
            // no list reload.
            MemoLocallyStoredDataUtils.shareDrawing(this, binding.mDoodleView.getBitmap(), mToDoItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI all return without
        // changing the background.
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream even if decoding throws. Any exception is only
        // logged, and the screen stays as it was.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            binding.mDoodleView.setBackgroundBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            LogUtils.Sming(" HandleWriteActivity album " + e);
        }
    }
}

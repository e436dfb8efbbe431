package com.lms.ledtool.homefragment.graffiti;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 查看一幅涂鸦（extra "HandleWriteShowActivity" 带 ToDoItem）：显示图片、描述和时间，可分享（带水印的图片）或删除。
 */
public class HandleWriteShowActivity extends BaseUIActivity implements View.OnClickListener {

    /** 删除了涂鸦，涂鸦列表回到前台时重新读取 */
    public static boolean isDelete = false;

    private ToDoItem mToDoItem;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every open, so a true left over from an earlier delete does not trigger
        // another reload.
        isDelete = false;
        setContentView(R.layout.handle_write_show_layout);
        mToDoItem = (ToDoItem) getIntent().getSerializableExtra("HandleWriteShowActivity");
        Toolbar toolbar = findViewById(R.id.handle_write_show_ToolBar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Kept in a field so that sharing sends exactly the bitmap on screen. A null result leaves
        // the image empty, and the share click then does nothing.
        mBitmap = MemoLocallyStoredDataUtils.loadDrawing(this, mToDoItem, 1);
        ImageView imageView = findViewById(R.id.handle_write_show_image);
        imageView.setImageBitmap(mBitmap);
        TextView textView = findViewById(R.id.handle_write_show_text);
        textView.setText(mToDoItem.getToDoText());
        TextView timeView = findViewById(R.id.handle_write_show_time);
        timeView.setText(ViewUtils.convertTimeYear(mToDoItem.getTime()));
        findViewById(R.id.handle_write_show_share).setOnClickListener(this);
        findViewById(R.id.handle_write_show_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.handle_write_show_share) {
            // With no bitmap there is nothing to share, so the click is silently ignored.
            if (mBitmap != null) {
                MemoLocallyStoredDataUtils.shareDrawing(this, mBitmap, mToDoItem);
            }
        } else if (v.getId() == R.id.handle_write_show_delete) {
            // Deletion runs without a confirm dialog. The flag is set afterwards so the list
            // reloads once this screen finishes.
            MemoLocallyStoredDataUtils.deleteDrawData(this, mToDoItem);
            isDelete = true;
            ToastNativeLayoutUtils.toast(this, R.string.shanchuchenggong);
            finish();
        }
    }
}

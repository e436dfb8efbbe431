package com.lms.ledtool.homefragment.graffiti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lms.ledtool.MyApplication;
import com.lms.ledtool.R;
import com.zenviria.base.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 涂鸦的本地存储：列表（顺序即显示顺序，新的在前）存为 JSON 文件，每幅涂鸦的图片存在 ViewUtils.getHandPath 目录下。
 */
public class MemoLocallyStoredDataUtils {

    private static final String DRAW_DATA_FILE = "graffiti_draw_data.json";
    private static final String FILE_PROVIDER_AUTHORITY = "com.lms.ledtool.graffiti.fileprovider";
    private static final int WATERMARK_WIDTH = 1080;

    /**
     * Built from the application context, so the list's location does not depend on which Activity
     * calls.
     */
    private static File getDataFile() {
        return new File(MyApplication.getContext().getFilesDir(), DRAW_DATA_FILE);
    }

    /**
     * 读出所有涂鸦；没有文件或文件读不出时为空列表
     */
    public static ArrayList<ToDoItem> getDrawData() {
        File file = getDataFile();
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            ArrayList<ToDoItem> list = new Gson().fromJson(reader, new TypeToken<ArrayList<ToDoItem>>() {
            }.getType());
            // Gson returns null for an empty file, which is treated the same as an empty list.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            LogUtils.Sming(" getDrawData " + e);
            // 读不出的文件先改名留存，免得下次保存时被覆盖
            LogUtils.Sming(" getDrawData keep " + file.renameTo(new File(file.getPath() + "." + System.currentTimeMillis() + ".bak")));
            return new ArrayList<>();
        }
    }

    /**
     * 按给定顺序保存整个列表
     */
    public static void saveToNewOrderFile(ArrayList<ToDoItem> list) {
        // FileOutputStream truncates the file before Gson writes. Exceptions are only logged and
        // not rethrown, so callers cannot tell that a save failed.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(getDataFile()), StandardCharsets.UTF_8)) {
            new Gson().toJson(list, writer);
        } catch (Exception e) {
            LogUtils.Sming(" saveToNewOrderFile " + e);
        }
    }

    public static File getDrawFile(Activity act, ToDoItem toDoItem) {
        return new File(ViewUtils.getHandPath(act), toDoItem.getImageName());
    }

    /**
     * 读出涂鸦图片，inSampleSize 为缩小倍数；没有图片时为 null
     */
    public static Bitmap loadDrawing(Activity act, ToDoItem toDoItem, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at 1/inSampleSize per side; for example, 2 halves both width and height, giving
        // a quarter of the pixels. An undecodable file also yields null, the same as a missing
        // one.
        options.inSampleSize = inSampleSize;
        try (InputStream inputStream = new FileInputStream(getDrawFile(act, toDoItem))) {
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            LogUtils.Sming(" loadDrawing " + e);
            return null;
        }
    }

    /**
     * 保存一幅新涂鸦：图片写入文件，条目加到列表最前
     */
    public static void saveDrawData(Activity act, ToDoItem toDoItem, Bitmap bitmap) {
        // The image file is written before the list, and the new item goes to index 0 so it shows
        // first.
        ViewUtils.saveBitmapSd(bitmap, toDoItem.getImageName(), ViewUtils.getHandPath(act));
        ArrayList<ToDoItem> list = getDrawData();
        list.add(0, toDoItem);
        saveToNewOrderFile(list);
    }

    /**
     * 删除一幅涂鸦（按创建时间找）及其图片
     */
    public static void deleteDrawData(Activity act, ToDoItem toDoItem) {
        ArrayList<ToDoItem> list = getDrawData();
        // Walks backwards so that remove(i) never shifts entries not yet visited; every entry with
        // an equal time is removed, not only the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getTime().equals(toDoItem.getTime())) {
                list.remove(i);
            }
        }
        saveToNewOrderFile(list);
        // The image file is deleted only after the list is saved, and the delete result is only
        // logged.
        LogUtils.Sming(" deleteDrawData " + getDrawFile(act, toDoItem).delete());
    }

    /**
     * 导出分享用的图片：涂鸦下方加一条白边，带二维码、应用图标和名称、日期星期、涂鸦时间的水印
     */
    private static File exportDrawing(Activity act, Bitmap drawing, ToDoItem toDoItem) {
        // 水印按约 1080 px 宽的图排布，先把涂鸦缩放到这个宽度
        Bitmap scaled = Bitmap.createScaledBitmap(drawing, WATERMARK_WIDTH,
                drawing.getHeight() * WATERMARK_WIDTH / drawing.getWidth(), true);
        // Scaling keeps the aspect ratio, with the multiplication done before the integer
        // division; for example, a 540x960 drawing becomes 1080x1920. addHeightToBitmap then pads
        // the scaled image, and the item's text is drawn in black together with its time as
        // formatted by ViewUtils.convertTimeYear.
        Bitmap bitmap = ViewUtils.addTextToBitmapShow(ViewUtils.addHeightToBitmap(scaled), toDoItem.getToDoText(),
                Color.BLACK, ViewUtils.convertTimeYear(toDoItem.getTime()));
        // The prefix gives the export its own file beside the drawing, so the stored drawing file
        // is not replaced.
        String name = "share_" + toDoItem.getImageName();
        ViewUtils.saveBitmapSd(bitmap, name, ViewUtils.getHandPath(act));
        return new File(ViewUtils.getHandPath(act), name);
    }

    /**
     * 导出带水印的图片并打开系统分享
     */
    public static void shareDrawing(Activity act, Bitmap drawing, ToDoItem toDoItem) {
        File file = exportDrawing(act, drawing, toDoItem);
        // The authority must match a FileProvider declared for the app whose paths cover this
        // directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(act, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the chosen receiving app read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(Intent.createChooser(intent, act.getString(R.string.graffiti_share)));
    }
}

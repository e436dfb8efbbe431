/*
 * Renders views into bitmaps, adds a blank white band below them, stamps branding and a timestamp
 * onto that band, and writes the result out as a PNG. The stored need_data setting is read with a
 * fallback of 0, and 0 switches all the banding and stamping on. In that case getViewBitmap or
 * addHeightToBitmap adds 250 px at the bottom, and addTextToBitmapShow then draws into roughly the
 * bottom 220 px. The usual order is to capture or pad, then stamp, then save with saveBitmapSd,
 * using getHandPath as the folder.
 */
package com.lms.ledtool.homefragment.graffiti;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.lms.ledtool.MyApplication;
import com.lms.ledtool.R;
import com.lms.ledtool.util.SPUtils;
import com.zenviria.base.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ViewUtils {
    /**
     * Used both to format the current time in addTextToBitmapShow and to parse it back in
     * convertTimeYear, so the two always agree; if that parse fails, convertTimeYear returns its
     * input unchanged.
     */
    static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";

    public static Bitmap getViewBitmap(View v) {
        LogUtils.Sming(" getViewBitmap view.getWidth() " + v.getWidth());
        LogUtils.Sming(" getViewBitmap view.getHeight() " + v.getHeight());

        // Before layout a view reports a size of 0, so a fixed 1080x1920 canvas is used instead;
        // this path skips the white fill and the extra band.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            return bitmap;
        }
        Bitmap bitmap = null;
        int need = SPUtils.getInt(SPUtils.fileName, SPUtils.need_data, 0);
        // When need is 0, 250 extra px are left below the view. v.draw never paints them, so
        // drawColor turns them white, ready for addTextToBitmapShow's stamps; for example, a
        // 1080x1600 view gives 1080x1850.
        if (need == 0) {
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight() + 250, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The fill must come before v.draw, or transparent parts of the view and the band stay
        // transparent.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    public static String getHandPath(Activity act) {
        // The path ends with a separator, so a file name can be appended directly; it fits the
        // path argument of saveBitmapSd.
        return act.getFilesDir().getAbsolutePath() + File.separator + "led" + File.separator;
    }

    public static void saveBitmapSd(Bitmap bitmap, String bitName, String path) {
        if (bitmap != null) {
            try {
                File fil = new File(path);
                LogUtils.Sming("saveBitmapSd  !fil.exists() path  " + path);
                // mkdirs also creates missing parents, and its result is only logged; if creation
                // fails, the FileOutputStream below throws and the catch handles it.
                if (!fil.exists()) {
                    LogUtils.Sming("saveBitmapSd  !fil.exists() mkdir  " + fil.mkdirs());
                }
                File file = new File(path, bitName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect; an existing file with
                // the same name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                // Every failure is logged and swallowed, so the caller gets no sign that nothing
                // was written.
                LogUtils.Sming(" saveBitmapSd " + e.toString());
                e.printStackTrace();
            }
        }
    }

    public static Bitmap addHeightToBitmap(Bitmap originalBitmap) {
        int extraHeight = 0;
        int need = SPUtils.getInt(SPUtils.fileName, SPUtils.need_data, 0);
        // Uses the same rule as getViewBitmap: 250 px are added only when need is 0, so a
        // 1080x1600 bitmap becomes 1080x1850, and otherwise a same-size copy is made.
        if (need == 0) {
            extraHeight = 250;
        }

        int newHeight = originalBitmap.getHeight() + extraHeight;

        // 创建一个新的Bitmap对象
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), newHeight, originalBitmap.getConfig());

        // 创建一个Canvas对象用于绘制新的Bitmap
        Canvas canvas = new Canvas(newBitmap);

        // 绘制背景颜色为白色
        canvas.drawColor(Color.WHITE);

        // 将原始Bitmap绘制到新的Bitmap上
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        // 返回新的Bitmap对象
        return newBitmap;
    }

    /**
     * Same capture as getViewBitmap, except the need_data band is never added, so the bitmap
     * always matches the view's size.
     */
    public static Bitmap getCodeViewBitmap(View v) {
        LogUtils.Sming(" getViewBitmap view.getWidth() " + v.getWidth());
        LogUtils.Sming(" getViewBitmap view.getHeight() " + v.getHeight());

        if (v.getWidth() == 0 || v.getHeight() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            return bitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    public static Bitmap addTextToBitmapShow(Bitmap ori, String text, int textColor, String showTime) {
        // src1 is the caller's own bitmap, so all drawing changes it in place and the same object
        // is returned; it must be mutable, because a Canvas cannot wrap an immutable bitmap.
        Bitmap src1 = ori;

        // Create a canvas to draw the text
        Canvas canvas = new Canvas(src1);

        // Create a paint object for the text
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(30);
        paint.setAntiAlias(true);

        int need = SPUtils.getInt(SPUtils.fileName, SPUtils.need_data, 0);
        if (need == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.erweimadeicon);
            // The 160x160 icon sits 20 px from the right edge with its top 220 px above the
            // bottom; on 1080x1850 it lands at x=900, y=1630, inside the added band.
            int x = src1.getWidth() - 180;
            int y = src1.getHeight() - 220;
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, 160, 160, true), x, y, null);

            Bitmap bitmap1 = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.led);
            int y1 = src1.getHeight() - 220;
            // Second 160x160 icon in the bottom-left corner at x=20, level with the first one.
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap1, 160, 160, true), 20, y1, null);

            Paint.FontMetrics fm = paint.getFontMetrics();
            // Despite its name, textWidth holds the font's line height (bottom minus top); the app
            // name's baseline sits that height plus 120 px above the bottom, at x=220, just right
            // of the left icon, which ends at x=180.
            float textWidth = fm.bottom - fm.top;
            canvas.drawText(MyApplication.getInstance().getString(R.string.app_name), 160 + 60, src1.getHeight() - textWidth - 120, paint);
        }

        // Draw the date and weekday in the bottom right corner
        if (need == 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
            Date currentDate = new Date();
            String secondString = dateFormat.format(currentDate);
            // Reparses the formatted time into a localized year-month-day form plus HH:mm.
            secondString = convertTimeYear(secondString);
            String today = getDayOfWeek();
            //获取文字的宽高
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;

            // Both lines are placed by fixed offsets from the right edge. On a 1080 px width the
            // weekday starts at x=780 with its baseline 150 px above the bottom, and the date
            // starts at x=580, 100 px above the bottom.
            int textWidth1 = src1.getWidth() - 300;
            int textWidth = src1.getWidth() - 500;

            int y1 = src1.getHeight() - 150;
            int y = src1.getHeight() - 100;
            canvas.drawText(today, textWidth1, y1, paint);
            canvas.drawText(secondString, textWidth, y, paint);

            LogUtils.Sming("Today is: " + today);
        }

        // Draw the text
        if (!TextUtils.isEmpty(showTime) && need == 0) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            canvas.drawText(showTime, 160 + 60, src1.getHeight() - textHeight - 50, paint);
        }
        return src1;
    }

    public static String convertTimeYear(String oldTime) {
        try {
            DateTimeFormatter sourceFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT);
            LocalDateTime local = LocalDateTime.parse(oldTime, sourceFormatter);
            // Builds a date pattern with the nian, yue and ri strings placed after the year, month
            // and day fields.
            String format0 = String.format("yyyy%sMM%sdd%s", MyApplication.getContext().getString(R.string.nian), MyApplication.getContext().getString(R.string.yue), MyApplication.getContext().getString(R.string.ri));
            oldTime = local.format(DateTimeFormatter.ofPattern(format0)) + " " + local.format(DateTimeFormatter.ofPattern("HH:mm"));
        } catch (Exception e) {
        }
        // On any parse or format failure, the catch leaves oldTime as it was passed in.
        return oldTime;
    }

    public static String getDayOfWeek() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // EEEE gives the full weekday name in the device's default locale.
        SimpleDateFormat inFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        return inFormat.format(date);
    }
}

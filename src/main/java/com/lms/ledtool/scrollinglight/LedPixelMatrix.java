/*
 * Holds an LED pixel grid and its display settings in final fields, and is passed between screens
 * as a Parcelable. Pixels are stored row by row in one int array, where 0 means off and any other
 * value is the colour to light. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both.
 */
package com.lms.ledtool.scrollinglight;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点阵数据：cols × rows 个像素（0 = 不亮，其余为 ARGB 颜色），以及展示用的背景色、点形状、发光和点大小。
 * 由 {@link PixelLedConverter} 生成，经 Intent 传给 {@link PixelLedDisplayActivity}。
 */
public class LedPixelMatrix implements Parcelable {

    private final int cols;
    private final int rows;
    /**
     * Row-major, with an expected length of cols × rows; the array passed in is stored as it is,
     * so later writes by the caller show up here.
     */
    private final int[] pixels;
    private final int colorMode;
    private final int ledColor;
    private final int backgroundColor;
    // 0=圆 1=方 2=心 3=菱形
    private final int pixelShape;
    private final boolean glowEnabled;
    // 0=小 1=中 2=大
    private final int pixelSize;

    public LedPixelMatrix(int cols, int rows, int[] pixels, int colorMode, int ledColor, int bgColor,
                          int shapeIndex, boolean glowEffect, int dotSize) {
        this.cols = cols;
        this.rows = rows;
        this.pixels = pixels;
        this.colorMode = colorMode;
        this.ledColor = ledColor;
        this.backgroundColor = bgColor;
        this.pixelShape = shapeIndex;
        this.glowEnabled = glowEffect;
        this.pixelSize = dotSize;
    }

    protected LedPixelMatrix(Parcel in) {
        cols = in.readInt();
        rows = in.readInt();
        // createIntArray reads the length that writeIntArray wrote, then the values.
        pixels = in.createIntArray();
        colorMode = in.readInt();
        ledColor = in.readInt();
        backgroundColor = in.readInt();
        pixelShape = in.readInt();
        // The boolean travels as a byte: 1 for true, 0 for false.
        glowEnabled = in.readByte() != 0;
        pixelSize = in.readInt();
    }

    public int getCols() {
        return cols;
    }

    public int getRows() {
        return rows;
    }

    /** 第 x 列、第 y 行的颜色，0 表示不亮 */
    public int getPixel(int x, int y) {
        // Row-major lookup: with 32 columns, x 5 and y 2 give index 2 × 32 + 5 = 69; there is no
        // range check, so x must be below cols and y below rows.
        return pixels[y * cols + x];
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPixelShape() {
        return pixelShape;
    }

    public boolean isGlowEnabled() {
        return glowEnabled;
    }

    public int getPixelSize() {
        return pixelSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cols);
        dest.writeInt(rows);
        dest.writeIntArray(pixels);
        dest.writeInt(colorMode);
        dest.writeInt(ledColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(pixelShape);
        dest.writeByte((byte) (glowEnabled ? 1 : 0));
        dest.writeInt(pixelSize);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances from a Parcel.
     */
    public static final Creator<LedPixelMatrix> CREATOR = new Creator<LedPixelMatrix>() {
        @Override
        public LedPixelMatrix createFromParcel(Parcel in) {
            return new LedPixelMatrix(in);
        }

        @Override
        public LedPixelMatrix[] newArray(int size) {
            return new LedPixelMatrix[size];
        }
    };
}

package com.lms.ledtool.lab.color;

/** {@link ColorAnalyzer#analyze(int, int, int)} 的识别结果 */
public class ColorResult {
    public String nameZh;
    public String nameEn;
    /** warm / cool / neutral */
    public String family;
    public String mood;
    public String scene;
    public String hex;
    public String rgb;
    public String hsl;
    public int[] similarColors;
    public int displayColor;
}

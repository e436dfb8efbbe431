/*
 * Holds every setting of one scrolling text display as a mutable bean: text styling, stroke,
 * shadow and gradient, scroll direction, speed and mode, the background source, a named text
 * effect, screen options, multi-line layout and extra overlay switches. Every field starts from
 * its initializer, so createDefault and copy both begin with a fresh instance, and copy then
 * overwrites each field with the source's value. Setters store whatever they receive without range
 * or null checks, so validation belongs to callers. Because every field is a primitive, a String
 * or an enum, the whole object can go through Java serialization, and a copy shares no mutable
 * state with its source.
 */
package com.lms.ledtool.scrollinglight;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 走马灯配置类
 */
public class MarqueeConfig implements Serializable {
    
    // 文字内容
    private String text = "欢迎光临";
    
    // 字体设置
    private float fontSize = 48f;
    /**
     * Colors are Android packed ARGB ints, so Color.WHITE here is opaque white and any int written
     * through setTextColor is stored bit for bit.
     */
    private int textColor = Color.WHITE;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isUnderline = false;
    
    // 描边设置
    private boolean hasStroke = false;
    /**
     * Stroke width and color are kept separately from hasStroke, so switching the flag off and on
     * again keeps the last chosen width and color.
     */
    private float strokeWidth = 2f;
    private int strokeColor = Color.BLACK;
    
    // 阴影设置
    private boolean hasShadow = false;
    private float shadowRadius = 5f;
    private float shadowDx = 2f;
    private float shadowDy = 2f;
    /**
     * The top byte of this ARGB int is the alpha, 0x80 or 128 of 255, so the default shadow is
     * black at roughly half opacity.
     */
    private int shadowColor = 0x80000000;
    
    // 渐变设置
    private boolean hasGradient = false;
    private int gradientStartColor = Color.RED;
    private int gradientEndColor = Color.BLUE;
    /**
     * A free-form string rather than an enum; nothing in this class limits it to "linear", so any
     * value given to setGradientType is kept and copied unchanged.
     */
    private String gradientType = "linear";
    
    // 滚动设置
    private ScrollDirection direction = ScrollDirection.LEFT;
    /**
     * Plain int with no bounds; setSpeed accepts zero or negative values, and effectSpeed below
     * behaves the same way.
     */
    private int speed = 10;
    private ScrollMode mode = ScrollMode.LOOP;
    private boolean hasAcceleration = false;
    
    // 背景设置
    private int backgroundColor = Color.BLACK;
    /**
     * backgroundType chooses the background source, while the image and video paths start as null,
     * so code reading them for IMAGE or VIDEO must cope with null until a path is set.
     */
    private BackgroundType backgroundType = BackgroundType.SOLID_COLOR;
    private String backgroundImagePath = null;
    private String backgroundVideoPath = null;
    private boolean hasBackgroundGradient = false;
    private int bgGradientStartColor = Color.BLACK;
    /**
     * Alpha byte 0xFF makes this end color fully opaque, matching the opaque black start color
     * above.
     */
    private int bgGradientEndColor = 0xFF333333;
    private String bgGradientType = "linear";
    private DynamicBackground dynamicBackground = DynamicBackground.NONE;
    
    // 效果设置
    private TextEffect effect = TextEffect.NONE;
    private int effectSpeed = 5;
    
    // 高级设置
    private float brightness = 1.0f;
    private boolean keepScreenOn = true;
    private boolean fullscreenMode = true;
    private OrientationMode orientationMode = OrientationMode.AUTO;
    
    // 多行设置
    private boolean isMultiLine = false;
    /**
     * The defaults agree (single line, count 1), but setMultiLine and setLineCount are
     * independent, so nothing here keeps the two consistent after either changes.
     */
    private int lineCount = 1;
    private float lineSpacing = 1.2f;
    
    // 智能模式
    private boolean showClock = false;
    private boolean showCountdown = false;
    /**
     * Zero until set; the long is stored without interpretation, so its unit and epoch are fixed
     * by whoever fills it, not by this class.
     */
    private long countdownTargetTime = 0;
    private boolean showWeather = false;
    private boolean showQRCode = false;
    /**
     * Starts as an empty string rather than null, unlike the background paths, so reading it
     * before any set never yields null.
     */
    private String qrCodeData = "";
    
    // 音频可视化
    private boolean musicVisualizerEnabled = false;
    
    /**
     * 滚动方向枚举
     */
    public enum ScrollDirection {
        /**
         * Java serialization writes enum constants by name, so reordering constants here keeps
         * older serialized configs readable, while renaming or removing one makes them fail to
         * load.
         */
        LEFT,
        RIGHT,
        UP,
        DOWN,
        DIAGONAL_UP_LEFT,
        DIAGONAL_UP_RIGHT
    }
    
    /**
     * 滚动模式枚举
     */
    public enum ScrollMode {
        LOOP,      // 循环滚动
        ONCE,      // 滚动一次
        BOUNCE     // 来回弹跳
    }
    
    /**
     * 背景类型枚举
     */
    public enum BackgroundType {
        /**
         * SOLID_COLOR is the default for backgroundType; the other sources rely on the path,
         * gradient or dynamicBackground fields, which this class stores but never checks against
         * the chosen type.
         */
        SOLID_COLOR,
        GRADIENT,
        IMAGE,
        VIDEO,
        DYNAMIC
    }
    
    /**
     * 动态背景枚举
     */
    public enum DynamicBackground {
        /**
         * NONE is the default for dynamicBackground, so a config only has an animated background
         * once a caller sets a different constant.
         */
        NONE,
        PARTICLES,
        WAVE,
        STARRY,
        MATRIX_RAIN
    }
    
    /**
     * 文字效果枚举
     */
    public enum TextEffect {
        /**
         * NONE is the default for effect; the constants carry no behavior in this class and only
         * name the effect, with effectSpeed stored beside it.
         */
        NONE,
        BLINK,
        FADE,
        RAINBOW,
        NEON,
        LED,
        TYPEWRITER,
        GLOW,
        ROTATE_3D,
        PULSE,
        FIRE,
        ICE,
        ELECTRIC,
        WAVE,
        SHAKE,
        ZOOM,
        BOUNCE,
        SLIDE,
        FLIP,
        SPARKLE,
        BLUR,
        SHADOW_PULSE,
        GRADIENT_SHIFT,
        HEARTBEAT,
        SPIRAL,
        MIRROR,
        SWING,
        JELLY,
        EXPAND,
        TWIST,
        ROLL,
        BREATH,
        FLASH,
        VIBRATE,
        FLIP_H,
        FLIP_V,
        SKEW,
        WOBBLE,
        GLITCH
    }
    
    /**
     * 屏幕方向模式
     */
    public enum OrientationMode {
        /**
         * AUTO is the default for orientationMode, and like the other enums it is copied by
         * reference, which is harmless because enum constants are singletons.
         */
        AUTO,
        PORTRAIT,
        LANDSCAPE
    }
    
    // Getters and Setters
    public String getText() { return text; }
    /**
     * A null text is accepted and stored, so getText can return null after this call even though
     * the initializer never does.
     */
    public void setText(String text) { this.text = text; }
    
    public float getFontSize() { return fontSize; }
    public void setFontSize(float fontSize) { this.fontSize = fontSize; }
    
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    
    public boolean isBold() { return isBold; }
    public void setBold(boolean bold) { isBold = bold; }
    
    public boolean isItalic() { return isItalic; }
    public void setItalic(boolean italic) { isItalic = italic; }
    
    public boolean isUnderline() { return isUnderline; }
    public void setUnderline(boolean underline) { isUnderline = underline; }
    
    public boolean hasStroke() { return hasStroke; }
    public void setHasStroke(boolean hasStroke) { this.hasStroke = hasStroke; }
    
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    
    public boolean hasShadow() { return hasShadow; }
    public void setHasShadow(boolean hasShadow) { this.hasShadow = hasShadow; }
    
    public float getShadowRadius() { return shadowRadius; }
    public void setShadowRadius(float shadowRadius) { this.shadowRadius = shadowRadius; }
    
    public float getShadowDx() { return shadowDx; }
    public void setShadowDx(float shadowDx) { this.shadowDx = shadowDx; }
    
    public float getShadowDy() { return shadowDy; }
    public void setShadowDy(float shadowDy) { this.shadowDy = shadowDy; }
    
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    
    public boolean hasGradient() { return hasGradient; }
    public void setHasGradient(boolean hasGradient) { this.hasGradient = hasGradient; }
    
    public int getGradientStartColor() { return gradientStartColor; }
    public void setGradientStartColor(int gradientStartColor) { this.gradientStartColor = gradientStartColor; }
    
    public int getGradientEndColor() { return gradientEndColor; }
    public void setGradientEndColor(int gradientEndColor) { this.gradientEndColor = gradientEndColor; }
    
    public String getGradientType() { return gradientType; }
    public void setGradientType(String gradientType) { this.gradientType = gradientType; }
    
    public ScrollDirection getDirection() { return direction; }
    public void setDirection(ScrollDirection direction) { this.direction = direction; }
    
    public int getSpeed() { return speed; }
    /**
     * No clamping happens here; a value such as 0 or -5 is stored as is and reaches whatever reads
     * getSpeed.
     */
    public void setSpeed(int speed) { this.speed = speed; }
    
    public ScrollMode getMode() { return mode; }
    public void setMode(ScrollMode mode) { this.mode = mode; }
    
    public boolean hasAcceleration() { return hasAcceleration; }
    public void setHasAcceleration(boolean hasAcceleration) { this.hasAcceleration = hasAcceleration; }
    
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    
    public BackgroundType getBackgroundType() { return backgroundType; }
    public void setBackgroundType(BackgroundType backgroundType) { this.backgroundType = backgroundType; }
    
    public String getBackgroundImagePath() { return backgroundImagePath; }
    public void setBackgroundImagePath(String backgroundImagePath) { this.backgroundImagePath = backgroundImagePath; }
    
    public String getBackgroundVideoPath() { return backgroundVideoPath; }
    public void setBackgroundVideoPath(String backgroundVideoPath) { this.backgroundVideoPath = backgroundVideoPath; }
    
    public boolean hasBackgroundGradient() { return hasBackgroundGradient; }
    public void setHasBackgroundGradient(boolean hasBackgroundGradient) { this.hasBackgroundGradient = hasBackgroundGradient; }
    
    public int getBgGradientStartColor() { return bgGradientStartColor; }
    public void setBgGradientStartColor(int bgGradientStartColor) { this.bgGradientStartColor = bgGradientStartColor; }
    
    public int getBgGradientEndColor() { return bgGradientEndColor; }
    public void setBgGradientEndColor(int bgGradientEndColor) { this.bgGradientEndColor = bgGradientEndColor; }
    
    public String getBgGradientType() { return bgGradientType; }
    public void setBgGradientType(String bgGradientType) { this.bgGradientType = bgGradientType; }
    
    public DynamicBackground getDynamicBackground() { return dynamicBackground; }
    public void setDynamicBackground(DynamicBackground dynamicBackground) { this.dynamicBackground = dynamicBackground; }
    
    public TextEffect getEffect() { return effect; }
    public void setEffect(TextEffect effect) { this.effect = effect; }
    
    public int getEffectSpeed() { return effectSpeed; }
    public void setEffectSpeed(int effectSpeed) { this.effectSpeed = effectSpeed; }
    
    public float getBrightness() { return brightness; }
    /**
     * Stored unclamped, so values above 1.0 or below 0 survive here; the default of 1.0 is the
     * only value this class itself sets.
     */
    public void setBrightness(float brightness) { this.brightness = brightness; }
    
    public boolean isKeepScreenOn() { return keepScreenOn; }
    public void setKeepScreenOn(boolean keepScreenOn) { this.keepScreenOn = keepScreenOn; }
    
    public boolean isFullscreenMode() { return fullscreenMode; }
    public void setFullscreenMode(boolean fullscreenMode) { this.fullscreenMode = fullscreenMode; }
    
    public OrientationMode getOrientationMode() { return orientationMode; }
    public void setOrientationMode(OrientationMode orientationMode) { this.orientationMode = orientationMode; }
    
    public boolean isMultiLine() { return isMultiLine; }
    public void setMultiLine(boolean multiLine) { isMultiLine = multiLine; }
    
    public int getLineCount() { return lineCount; }
    /**
     * Accepts any int, including 0 or negatives, and does not flip isMultiLine, so callers must
     * update both fields together.
     */
    public void setLineCount(int lineCount) { this.lineCount = lineCount; }
    
    public float getLineSpacing() { return lineSpacing; }
    public void setLineSpacing(float lineSpacing) { this.lineSpacing = lineSpacing; }
    
    public boolean isShowClock() { return showClock; }
    public void setShowClock(boolean showClock) { this.showClock = showClock; }
    
    public boolean isShowCountdown() { return showCountdown; }
    public void setShowCountdown(boolean showCountdown) { this.showCountdown = showCountdown; }
    
    public long getCountdownTargetTime() { return countdownTargetTime; }
    public void setCountdownTargetTime(long countdownTargetTime) { this.countdownTargetTime = countdownTargetTime; }
    
    public boolean isShowWeather() { return showWeather; }
    public void setShowWeather(boolean showWeather) { this.showWeather = showWeather; }
    
    public boolean isShowQRCode() { return showQRCode; }
    public void setShowQRCode(boolean showQRCode) { this.showQRCode = showQRCode; }
    
    public String getQrCodeData() { return qrCodeData; }
    public void setQrCodeData(String qrCodeData) { this.qrCodeData = qrCodeData; }
    
    public boolean isMusicVisualizerEnabled() { return musicVisualizerEnabled; }
    public void setMusicVisualizerEnabled(boolean musicVisualizerEnabled) { this.musicVisualizerEnabled = musicVisualizerEnabled; }
    
    public static MarqueeConfig createDefault() {
        // Each call builds a separate instance with the initializer defaults, so callers can
        // change the result without affecting any other config.
        return new MarqueeConfig();
    }
    
    public MarqueeConfig copy() {
        // The clone starts with initializer defaults, so a field added to the class but not
        // assigned below would silently reset to its default in every copy instead of carrying the
        // source's value.
        MarqueeConfig clone = new MarqueeConfig();
        // Strings and enum constants are immutable, so sharing their references gives an
        // independent copy; a later setter call on either object never changes the other.
        clone.text = this.text;
        clone.fontSize = this.fontSize;
        clone.textColor = this.textColor;
        clone.isBold = this.isBold;
        clone.isItalic = this.isItalic;
        clone.direction = this.direction;
        clone.speed = this.speed;
        clone.mode = this.mode;
        clone.backgroundColor = this.backgroundColor;
        clone.effect = this.effect;
        clone.brightness = this.brightness;
        clone.keepScreenOn = this.keepScreenOn;
        clone.fullscreenMode = this.fullscreenMode;
        clone.isUnderline = this.isUnderline;
        clone.hasStroke = this.hasStroke;
        clone.strokeWidth = this.strokeWidth;
        clone.strokeColor = this.strokeColor;
        clone.hasShadow = this.hasShadow;
        clone.shadowRadius = this.shadowRadius;
        clone.shadowDx = this.shadowDx;
        clone.shadowDy = this.shadowDy;
        clone.shadowColor = this.shadowColor;
        clone.hasGradient = this.hasGradient;
        clone.gradientStartColor = this.gradientStartColor;
        clone.gradientEndColor = this.gradientEndColor;
        clone.gradientType = this.gradientType;
        clone.hasAcceleration = this.hasAcceleration;
        clone.backgroundType = this.backgroundType;
        // Null paths copy through as null, so a source with no background image or video yields a
        // clone with none either.
        clone.backgroundImagePath = this.backgroundImagePath;
        clone.backgroundVideoPath = this.backgroundVideoPath;
        clone.hasBackgroundGradient = this.hasBackgroundGradient;
        clone.bgGradientStartColor = this.bgGradientStartColor;
        clone.bgGradientEndColor = this.bgGradientEndColor;
        clone.bgGradientType = this.bgGradientType;
        clone.dynamicBackground = this.dynamicBackground;
        clone.effectSpeed = this.effectSpeed;
        clone.orientationMode = this.orientationMode;
        clone.isMultiLine = this.isMultiLine;
        clone.lineCount = this.lineCount;
        clone.lineSpacing = this.lineSpacing;
        clone.showClock = this.showClock;
        clone.showCountdown = this.showCountdown;
        // Copied together with showCountdown, so a clone keeps both the switch and its target
        // value even when the switch is off.
        clone.countdownTargetTime = this.countdownTargetTime;
        clone.showWeather = this.showWeather;
        clone.showQRCode = this.showQRCode;
        clone.qrCodeData = this.qrCodeData;
        // Last of the assignments; with this line every field declared above has a matching copy
        // statement, which is what makes the clone equal the source field by field.
        clone.musicVisualizerEnabled = this.musicVisualizerEnabled;
        return clone;
    }
}

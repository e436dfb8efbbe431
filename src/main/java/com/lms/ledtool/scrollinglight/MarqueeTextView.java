/*
 * Draws one line of configurable text that scrolls across the view, driven by two ValueAnimators.
 * One animator moves a scroll offset from 0 to the distance the text needs to cross the view
 * completely. The other sweeps an angle from 0 to 360 that drives the per-frame text effects and
 * the animated backgrounds. Each animator tick stores its value in a field and invalidates the
 * view. onDraw then paints the static background, an optional moving layer, and the text at a
 * position derived from the offset and the scroll direction. start, pause, resume and stop share
 * the isPlaying flag, and displayText is only filled by setConfig, so until setConfig is called no
 * text is drawn.
 */
package com.lms.ledtool.scrollinglight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 跑马灯文字视图
 * 支持各种动画效果和配置
 */
public class MarqueeTextView extends View {

    /**
     * Replaced wholesale by setConfig and updateConfig; every drawing and timing method reads it
     * on each call, so a changed config shows on the next frame.
     */
    private MarqueeConfig config;

    // 绘制相关
    private Paint textPaint;
    private Paint backgroundPaint;
    private Paint strokePaint;
    private Paint effectPaint;

    // 动画相关
    private ValueAnimator scrollAnimator;
    private ValueAnimator effectAnimator;
    /**
     * Latest scroll animator value, running from 0 to getMaxOffset(); calculateTextX and
     * calculateTextY turn it into a position depending on the direction.
     */
    private float currentOffset = 0;
    /**
     * Latest effect animator value in degrees, 0 to 360. Effects convert it to radians with
     * PI/180, or with PI/90 for two cycles per sweep.
     */
    private float currentEffectValue = 0;
    /**
     * Guards start against building a second set of animators, and tells updateConfig and
     * onSizeChanged whether a running scroll must be rebuilt.
     */
    private boolean isPlaying = false;

    // 文字相关
    private String displayText = "";
    /**
     * Filled by updatePaint with the measured bounds of displayText; its height is used for
     * vertical positioning and for the UP/DOWN scroll distance.
     */
    private Rect textBounds = new Rect();

    // 动态背景相关
    private List<Particle> particles = new ArrayList<>();
    /**
     * Shared by all particles, so particle positions, sizes and speeds come from one sequence.
     */
    private Random random = new Random();

    // 彩虹颜色
    private int[] rainbowColors = new int[] {
            Color.RED, Color.rgb(255, 127, 0), Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.rgb(75, 0, 130),
            Color.rgb(148, 0, 211)
    };

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so paints, a default config and the particle list exist before
     * any draw or setConfig call.
     */
    private void init() {
        config = MarqueeConfig.createDefault();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        backgroundPaint = new Paint();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        effectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 启用硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // 初始化粒子（用于动态背景）
        initParticles();
    }

    /**
     * 设置配置
     */
    public void setConfig(MarqueeConfig config) {
        // displayText is set before updatePaint because updatePaint measures textBounds from
        // displayText.
        this.config = config;
        this.displayText = config.getText();
        // Recomputes text size, typeface, shadow, stroke and bounds from the new config;
        // invalidate then redraws once even when nothing is playing.
        updatePaint();
        invalidate();
    }

    /**
     * 更新配置
     */
    public void updateConfig(MarqueeConfig config) {
        // Keeps the current displayText, so textBounds are re-measured for the text set by the
        // last setConfig.
        this.config = config;
        updatePaint();
        // Scroll distance and duration depend on direction, speed and font size, so a running
        // scroll is cancelled and rebuilt from offset 0; the effect animator keeps running
        // unchanged.
        if (isPlaying && scrollAnimator != null) {
            scrollAnimator.cancel();
            startScrollAnimation();
        }
        invalidate();
    }

    /**
     * getMaxOffset depends on getWidth and getHeight, which are 0 before layout, so a scroll
     * started earlier would have a zero distance and must be rebuilt here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 布局后宽高才确定：按新尺寸重新计算滚动距离（start() 常在布局前调用，此时宽度为 0）
        if (isPlaying && scrollAnimator != null) {
            scrollAnimator.cancel();
            startScrollAnimation();
        }
    }

    /**
     * 更新画笔
     */
    private void updatePaint() {
        // 文字画笔
        float textSize = config.getFontSize() * getResources().getDisplayMetrics().scaledDensity;
        // Font size is treated as sp: for example, a size of 24 with a scaledDensity of 3 gives a
        // 72 px text size.
        textPaint.setTextSize(textSize);
        textPaint.setColor(config.getTextColor());

        // Bold and italic combine into one of four styles: both set gives BOLD_ITALIC, either one
        // alone gives BOLD or ITALIC, and neither gives NORMAL.
        int typefaceStyle = Typeface.NORMAL;
        if (config.isBold() && config.isItalic()) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (config.isBold()) {
            typefaceStyle = Typeface.BOLD;
        } else if (config.isItalic()) {
            typefaceStyle = Typeface.ITALIC;
        }
        textPaint.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
        textPaint.setUnderlineText(config.isUnderline());

        // 阴影
        if (config.hasShadow()) {
            // The shadow is set on textPaint itself, so it also appears on every Paint copied from
            // textPaint in applyEffect.
            textPaint.setShadowLayer(
                    config.getShadowRadius(),
                    config.getShadowDx(),
                    config.getShadowDy(),
                    config.getShadowColor()
            );
        } else {
            textPaint.clearShadowLayer();
        }

        // 描边
        if (config.hasStroke()) {
            // Copies size and typeface from textPaint so the stroke outline lines up with the
            // filled glyphs drawn at the same x and y.
            strokePaint.setTextSize(textPaint.getTextSize());
            strokePaint.setTypeface(textPaint.getTypeface());
            strokePaint.setStrokeWidth(config.getStrokeWidth());
            strokePaint.setColor(config.getStrokeColor());
        }

        // 背景
        backgroundPaint.setColor(config.getBackgroundColor());

        // 测量文字边界
        textPaint.getTextBounds(displayText, 0, displayText.length(), textBounds);
    }

    /**
     * Paints in a fixed order, with the background first, then the moving layer, then the text, so
     * each later layer covers the earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        drawBackground(canvas);

        // 绘制动态背景效果
        drawDynamicBackground(canvas);

        // 绘制文字
        drawText(canvas);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        // Any background type other than SOLID_COLOR and GRADIENT draws nothing, and GRADIENT
        // without gradient colours also draws nothing, leaving whatever the view behind shows.
        switch (config.getBackgroundType()) {
            case SOLID_COLOR:
                canvas.drawColor(config.getBackgroundColor());
                break;
            case GRADIENT:
                // The shader spans the whole view width at y 0 through the three-argument
                // overload; it is removed afterwards because backgroundPaint is reused.
                if (config.hasBackgroundGradient()) {
                    Shader shader = createGradientShader(
                            config.getBgGradientStartColor(),
                            config.getBgGradientEndColor(),
                            config.getBgGradientType()
                    );
                    backgroundPaint.setShader(shader);
                    canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
                    backgroundPaint.setShader(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绘制动态背景
     */
    private void drawDynamicBackground(Canvas canvas) {
        // Types not listed here draw no moving layer.
        switch (config.getDynamicBackground()) {
            case PARTICLES:
                drawParticles(canvas);
                break;
            case WAVE:
                drawWaveEffect(canvas);
                break;
            case STARRY:
                drawStarryEffect(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // Returns early on empty text, which is the state before setConfig is first called.
        if (displayText.isEmpty()) return;

        float textX = calculateTextX();
        float textY = calculateTextY();

        // 应用特效
        applyEffect(canvas, textX, textY);
    }

    /**
     * 计算文字X坐标
     */
    private float calculateTextX() {
        float textWidth = textPaint.measureText(displayText);

        // LEFT: the offset runs from 0 to width plus text width, so x goes from the right edge to
        // minus the text width. With a width of 1080 and a text width of 420, x moves from 1080 to
        // -420 and the text leaves fully on the left.
        switch (config.getDirection()) {
            case LEFT:
                return getWidth() - currentOffset;
            case RIGHT:
                // RIGHT mirrors LEFT: with the same numbers, x moves from -420 to 1080, so the
                // text enters from the left.
                return currentOffset - textWidth;
            case UP:
            case DOWN:
                // Vertical directions keep the text horizontally centred; the diagonal cases reuse
                // the horizontal formulas and pair them with the UP formula in calculateTextY.
                return (getWidth() - textWidth) / 2;
            case DIAGONAL_UP_LEFT:
                return getWidth() - currentOffset;
            case DIAGONAL_UP_RIGHT:
                return currentOffset - textWidth;
            default:
                return 0;
        }
    }

    /**
     * 计算文字Y坐标
     */
    private float calculateTextY() {
        float textHeight = textBounds.height();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // UP: the baseline starts one text height below the bottom edge and the offset runs to
        // height plus text height. So the baseline moves from height plus textHeight up to 0, and
        // the text ends just above the top.
        switch (config.getDirection()) {
            case UP:
                return getHeight() - currentOffset + textHeight;
            case DOWN:
                // fontMetrics.top is negative, so at offset 0 the baseline sits one top distance
                // below the view top, and the text then moves down as the offset grows.
                return currentOffset - fontMetrics.top;
            case LEFT:
            case RIGHT:
                // Centres the ascent-to-descent span on the midline. With a height of 200, an
                // ascent of -40 and a descent of 10, y = (200 - 10 + 40) / 2 = 115. The glyphs
                // then span from 75 to 125 around the midline at 100.
                return (getHeight() - fontMetrics.descent - fontMetrics.ascent) / 2;
            case DIAGONAL_UP_LEFT:
            case DIAGONAL_UP_RIGHT:
                return getHeight() - currentOffset + textHeight;
            default:
                return getHeight() / 2f;
        }
    }

    /**
     * 应用文字特效
     */
    private void applyEffect(Canvas canvas, float x, float y) {
        // paint is the shared textPaint, so effects that change its alpha set it back to 255
        // before the next frame.
        Paint paint = textPaint;

        switch (config.getEffect()) {
            case NONE:
                drawNormalText(canvas, x, y);
                break;

            // Text is drawn only while the angle is below 180, so it is visible for the first half
            // of each effect cycle and hidden for the second half.
            case BLINK:
                // 闪烁效果
                if (currentEffectValue < 180) {
                    drawNormalText(canvas, x, y);
                }
                break;

            // Alpha is 255 times |sin|: it is 0 at 0 and 180 degrees and 255 at 90, so the text
            // fades in and out twice per cycle.
            case FADE:
                // 渐变效果
                int alpha = (int) (255 * Math.abs(Math.sin(currentEffectValue * Math.PI / 180)));
                paint.setAlpha(alpha);
                drawNormalText(canvas, x, y);
                // Restores full opacity on the shared paint so the next frame and the other
                // effects start from an opaque paint.
                paint.setAlpha(255);
                break;

            // Picks a colour from the angle in steps of 10 degrees; see drawRainbowText.
            case RAINBOW:
                // 彩虹效果
                drawRainbowText(canvas, x, y);
                break;

            case NEON:
                // 霓虹效果
                drawNeonText(canvas, x, y);
                break;

            case LED:
                // LED效果
                drawLEDText(canvas, x, y);
                break;

            case GLOW:
                // 发光效果
                drawGlowText(canvas, x, y);
                break;

            // Rotates the whole canvas about the view centre by the current angle, making one full
            // turn per effect cycle.
            case ROTATE_3D:
                // 旋转效果
                canvas.save();
                canvas.rotate(currentEffectValue, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The scale runs between 0.8 and 1.2 around the view centre; it reaches 1.2 at 90
            // degrees and 0.8 at 270.
            case PULSE:
                // 脉冲效果
                float scale = 1 + 0.2f * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.save();
                canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The text shifts vertically by up to 20 px up or down, following one sine period per
            // cycle.
            case WAVE:
                // 波浪效果
                float waveOffset = 20 * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.save();
                canvas.translate(0, waveOffset);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The offset is redrawn at random in the range -3 to 3 on every frame; each effect
            // animator tick causes a new frame, so the jitter keeps changing while playing.
            case SHAKE:
                // 抖动效果
                float shakeX = (float) (Math.random() * 6 - 3);
                float shakeY = (float) (Math.random() * 6 - 3);
                canvas.save();
                canvas.translate(shakeX, shakeY);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // PI/90 gives two sine periods per cycle, with the scale swinging between 0.7 and 1.3.
            case ZOOM:
                // 缩放效果
                float zoomScale = 1 + 0.3f * (float) Math.sin(currentEffectValue * Math.PI / 90);
                canvas.save();
                canvas.scale(zoomScale, zoomScale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // |sin| keeps the lift at 0 px or more, up to 30 px, and the negative translate moves
            // the text up, so it bounces twice per cycle.
            case BOUNCE:
                // 弹跳效果
                float bounceY = 30 * Math.abs((float) Math.sin(currentEffectValue * Math.PI / 180));
                canvas.save();
                canvas.translate(0, -bounceY);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // On about 30% of frames the alpha is set to a random value from 0 to 254; on the
            // other frames the text draws at the paint's current alpha.
            case SPARKLE:
                // 闪光效果
                if (Math.random() > 0.7) {
                    paint.setAlpha((int) (Math.random() * 255));
                }
                drawNormalText(canvas, x, y);
                paint.setAlpha(255);
                break;

            // Draws with a copy of textPaint, so the pulsing shadow never changes the shared
            // paint. This path bypasses drawNormalText, so no stroke or gradient is applied.
            case SHADOW_PULSE:
                // 阴影脉动效果
                float shadowRadius = 5 + 10 * (float) Math.sin(currentEffectValue * Math.PI / 180);
                Paint shadowPaint = new Paint(textPaint);
                shadowPaint.setShadowLayer(shadowRadius, 0, 0, config.getTextColor());
                canvas.drawText(displayText, x, y, shadowPaint);
                break;

            // |sin| with PI/90 gives four peaks per cycle, each scaling the text up to 1.15 times
            // its size around the centre.
            case HEARTBEAT:
                // 心跳效果
                float heartScale = 1 + 0.15f * (float) Math.abs(Math.sin(currentEffectValue * Math.PI / 90));
                canvas.save();
                canvas.scale(heartScale, heartScale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // Rotates at twice the angle, so the text makes two turns per cycle, while the scale
            // varies between 0.6 and 1.0.
            case SPIRAL:
                // 螺旋效果
                canvas.save();
                canvas.rotate(currentEffectValue * 2, getWidth() / 2f, getHeight() / 2f);
                float spiralScale = 0.8f + 0.2f * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.scale(spiralScale, spiralScale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            case SWING:
                // 摇摆效果
                float swingAngle = 15 * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.save();
                canvas.rotate(swingAngle, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The Y phase is a quarter period ahead of the X phase, so the width and height
            // stretch alternately within the range 0.9 to 1.1.
            case JELLY:
                // 果冻效果
                float jellyX = 1 + 0.1f * (float) Math.sin(currentEffectValue * Math.PI / 180);
                float jellyY = 1 + 0.1f * (float) Math.sin(currentEffectValue * Math.PI / 180 + Math.PI / 2);
                canvas.save();
                canvas.scale(jellyX, jellyY, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The scale swings between 0 and 1: at 270 degrees it reaches 0 and the text vanishes.
            case EXPAND:
                // 展开效果
                float expandScale = 0.5f + 0.5f * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.save();
                canvas.scale(expandScale, expandScale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // Rotates at three times the angle while the vertical scale follows cos. The scale
            // passes 0 at 90 and 270 degrees, where the text collapses to a line, and is negative
            // between them, where the text is mirrored.
            case TWIST:
                // 扭曲效果
                canvas.save();
                canvas.rotate(currentEffectValue * 3, getWidth() / 2f, getHeight() / 2f);
                float twistScale = (float) Math.cos(currentEffectValue * Math.PI / 180);
                canvas.scale(1, twistScale, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The translate is applied before the rotate, so the rotation pivot also moves with
            // the horizontal swing of up to 50 px either way.
            case ROLL:
                // 翻滚效果
                canvas.save();
                float rollX = 50 * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.translate(rollX, 0);
                canvas.rotate(currentEffectValue, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // The alpha runs from 1 to 255 on a copy of textPaint, so the shared paint's alpha
            // stays as it was.
            case BREATH:
                // 呼吸效果
                int breathAlpha = (int) (128 + 127 * Math.sin(currentEffectValue * Math.PI / 180));
                Paint breathPaint = new Paint(textPaint);
                breathPaint.setAlpha(breathAlpha);
                canvas.drawText(displayText, x, y, breathPaint);
                break;

            // On about 70% of frames the text is drawn at a random alpha; on the rest it is not
            // drawn at all.
            case FLASH:
                // 闪烁效果
                if (Math.random() > 0.3) {
                    int flashAlpha = (int) (Math.random() * 255);
                    Paint flashPaint = new Paint(textPaint);
                    flashPaint.setAlpha(flashAlpha);
                    canvas.drawText(displayText, x, y, flashPaint);
                }
                break;

            // Like SHAKE but wider, with a random offset from -5 to 5 px on each axis every frame.
            case VIBRATE:
                // 震动效果
                canvas.save();
                float vibrateX = (float) (Math.random() * 10 - 5);
                float vibrateY = (float) (Math.random() * 10 - 5);
                canvas.translate(vibrateX, vibrateY);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // A scale of -1 about the view centre mirrors the already positioned text around the
            // vertical midline.
            case FLIP_H:
                // 水平翻转
                canvas.save();
                canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            case FLIP_V:
                // 垂直翻转
                canvas.save();
                canvas.scale(1, -1, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // Horizontal skew factor between -0.3 and 0.3; the skew pivots at the canvas origin,
            // not at the text.
            case SKEW:
                // 倾斜效果
                canvas.save();
                float skewAngle = 0.3f * (float) Math.sin(currentEffectValue * Math.PI / 180);
                canvas.skew(skewAngle, 0);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // Sin and cos move the X and Y scales in quadrature, each between 0.9 and 1.1, with
            // two periods per cycle.
            case WOBBLE:
                // 摆动效果
                canvas.save();
                float wobbleX = 1 + 0.1f * (float) Math.sin(currentEffectValue * Math.PI / 90);
                float wobbleY = 1 + 0.1f * (float) Math.cos(currentEffectValue * Math.PI / 90);
                canvas.scale(wobbleX, wobbleY, getWidth() / 2f, getHeight() / 2f);
                drawNormalText(canvas, x, y);
                canvas.restore();
                break;

            // On about 30% of frames the text is drawn offset by up to 10 px on each axis in one
            // random colour from the five listed; otherwise it is drawn normally.
            case GLITCH:
                // 故障效果
                if (Math.random() > 0.7) {
                    canvas.save();
                    float glitchX = (float) (Math.random() * 20 - 10);
                    float glitchY = (float) (Math.random() * 20 - 10);
                    canvas.translate(glitchX, glitchY);
                    int[] glitchColors = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA};
                    Paint glitchPaint = new Paint(textPaint);
                    glitchPaint.setColor(glitchColors[(int) (Math.random() * glitchColors.length)]);
                    canvas.drawText(displayText, x, y, glitchPaint);
                    canvas.restore();
                } else {
                    drawNormalText(canvas, x, y);
                }
                break;

            // Effects without their own case fall back to plain text with stroke and gradient.
            default:
                drawNormalText(canvas, x, y);
                break;
        }
    }

    /**
     * 绘制普通文字
     */
    private void drawNormalText(Canvas canvas, float x, float y) {
        // 渐变文字
        if (config.hasGradient()) {
            // The gradient runs from x to x plus the text width, so it moves with the scrolling
            // text instead of staying fixed to the view.
            float textWidth = textPaint.measureText(displayText);
            Shader shader = createGradientShader(
                    config.getGradientStartColor(),
                    config.getGradientEndColor(),
                    config.getGradientType(),
                    x, y, textWidth
            );
            // Sets the shader on the shared textPaint and clears it after drawing, so effects that
            // use textPaint without drawNormalText draw in solid colour.
            textPaint.setShader(shader);
        }

        // 描边
        if (config.hasStroke()) {
            // The stroke is drawn first, so the fill drawn next covers the inner half of the
            // outline.
            canvas.drawText(displayText, x, y, strokePaint);
        }

        // 填充
        canvas.drawText(displayText, x, y, textPaint);

        // 清除渐变
        if (config.hasGradient()) {
            textPaint.setShader(null);
        }
    }

    /**
     * 绘制彩虹文字
     */
    private void drawRainbowText(Canvas canvas, float x, float y) {
        // The angle is divided by 10 and then reduced modulo the seven colours. For example, 125
        // degrees gives 12, and 12 mod 7 gives index 5; 360 degrees gives 36, which wraps to index
        // 1.
        int colorIndex = (int) (currentEffectValue / 10) % rainbowColors.length;
        textPaint.setColor(rainbowColors[colorIndex]);
        canvas.drawText(displayText, x, y, textPaint);
        // Restores the configured colour because textPaint is shared with every other draw.
        textPaint.setColor(config.getTextColor()); // 恢复原始颜色
    }

    /**
     * 绘制霓虹文字
     */
    private void drawNeonText(Canvas canvas, float x, float y) {
        // 绘制多层发光
        for (int i = 10; i > 0; i--) {
            // Ten copies are drawn with shadow radii from 30 down to 3, stacking a wide faint glow
            // under tighter ones, before the plain text is drawn on top.
            Paint neonPaint = new Paint(textPaint);
            neonPaint.setShadowLayer(i * 3, 0, 0, config.getTextColor());
            canvas.drawText(displayText, x, y, neonPaint);
        }
        // 绘制主要文字
        canvas.drawText(displayText, x, y, textPaint);
    }

    /**
     * 绘制LED文字
     */
    private void drawLEDText(Canvas canvas, float x, float y) {
        Paint ledPaint = new Paint();
        ledPaint.setStyle(Paint.Style.FILL);
        ledPaint.setColor(config.getTextColor());

        // 绘制文字
        canvas.drawText(displayText, x, y, textPaint);
    }

    /**
     * 绘制发光文字
     */
    private void drawGlowText(Canvas canvas, float x, float y) {
        // The glow radius pulses between 5 and 15 with the angle, drawn on a copy so textPaint
        // keeps its own shadow setting.
        float glowRadius = 10 + 5 * (float) Math.sin(currentEffectValue * Math.PI / 180);
        Paint glowPaint = new Paint(textPaint);
        glowPaint.setShadowLayer(glowRadius, 0, 0, config.getTextColor());
        canvas.drawText(displayText, x, y, glowPaint);
    }

    /**
     * 创建渐变着色器
     */
    private Shader createGradientShader(int startColor, int endColor, String gradientType) {
        // Background overload: the linear variant spans from x 0 to the full view width along y 0.
        return createGradientShader(startColor, endColor, gradientType, 0, 0, getWidth());
    }

    /**
     * 创建渐变着色器
     */
    private Shader createGradientShader(int startColor, int endColor, String gradientType,
                                        float x, float y, float width) {
        // gradientType must not be null, because a switch on a null String throws
        // NullPointerException. An unknown name falls through to linear.
        switch (gradientType) {
            // Radial and sweep gradients are always centred on the view and ignore x, y and width.
            // The radial radius is half the larger view dimension, so it reaches the middle of the
            // longer edges.
            case "radial":
                return new RadialGradient(
                        getWidth() / 2f, getHeight() / 2f,
                        Math.max(getWidth(), getHeight()) / 2f,
                        startColor, endColor,
                        Shader.TileMode.CLAMP
                );
            case "sweep":
                return new SweepGradient(
                        getWidth() / 2f, getHeight() / 2f,
                        startColor, endColor
                );
            case "linear":
            default:
                // A horizontal gradient from x to x + width; CLAMP repeats the end colours beyond
                // that span.
                return new LinearGradient(
                        x, y,
                        x + width, y,
                        startColor, endColor,
                        Shader.TileMode.CLAMP
                );
        }
    }

    // ===================== 动态背景效果 =====================

    /**
     * 初始化粒子
     */
    private void initParticles() {
        // Clears the list first so calling this again never leaves more than 50 particles.
        particles.clear();
        for (int i = 0; i < 50; i++) {
            particles.add(new Particle());
        }
    }

    /**
     * 绘制粒子效果
     */
    private void drawParticles(Canvas canvas) {
        Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particlePaint.setColor(Color.WHITE);
        particlePaint.setAlpha(200);

        for (Particle particle : particles) {
            // Positions advance by a fixed step per drawn frame rather than per elapsed time, so
            // movement speed follows the frame rate.
            particle.update();
            canvas.drawCircle(particle.x, particle.y, particle.size, particlePaint);
        }
    }

    /**
     * 绘制波浪效果
     */
    private void drawWaveEffect(Canvas canvas) {
        Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2);
        wavePaint.setColor(Color.argb(100, 255, 255, 255));

        Path wavePath = new Path();
        float waveHeight = 20;

        // The wave starts at the left edge on the vertical midline. Points follow every 5 px up to
        // just under the width.
        wavePath.moveTo(0, getHeight() / 2f);
        for (float x = 0; x < getWidth(); x += 5) {
            // A 20 px amplitude around the midline. The phase adds 0.1 radians per effect degree,
            // so the wave shifts by 36 radians over one effect cycle.
            float y = getHeight() / 2f + waveHeight * (float) Math.sin(x * 0.01f + currentEffectValue * 0.1);
            wavePath.lineTo(x, y);
        }

        canvas.drawPath(wavePath, wavePaint);
    }

    /**
     * 绘制星空效果
     */
    private void drawStarryEffect(Canvas canvas) {
        Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        for (Particle particle : particles) {
            // The particles are reused as fixed stars: update is not called here, so they stay in
            // place. Each one's twinkle value offsets the phase, and the alpha swings between 1
            // and 255.
            int alpha = (int) (128 + 127 * Math.sin(particle.twinkle + currentEffectValue * 0.05));
            starPaint.setColor(Color.argb(alpha, 255, 255, 255));
            canvas.drawCircle(particle.x, particle.y, particle.size, starPaint);
        }
    }

    // ===================== 动画控制 =====================

    /**
     * 开始播放
     */
    public void start() {
        // A second start while playing is ignored, which avoids stacking extra animators that all
        // write the same fields.
        if (isPlaying) return;

        isPlaying = true;
        startScrollAnimation();
        startEffectAnimation();
    }

    /**
     * 暂停
     */
    public void pause() {
        // The animators keep their position, so resume continues from the current offset and
        // angle.
        isPlaying = false;
        if (scrollAnimator != null) {
            scrollAnimator.pause();
        }
        if (effectAnimator != null) {
            effectAnimator.pause();
        }
    }

    /**
     * 恢复
     */
    public void resume() {
        // Only acts after pause or stop has cleared isPlaying.
        if (!isPlaying) {
            isPlaying = true;
            if (scrollAnimator != null) {
                scrollAnimator.resume();
            }
            if (effectAnimator != null) {
                effectAnimator.resume();
            }
        }
    }

    /**
     * 停止
     */
    public void stop() {
        isPlaying = false;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (effectAnimator != null) {
            effectAnimator.cancel();
        }
        // After the animators are cancelled, the offset and angle are reset to 0 and the view
        // redraws once, showing the text at its start position.
        currentOffset = 0;
        currentEffectValue = 0;
        invalidate();
    }

    /**
     * 开始滚动动画
     */
    private void startScrollAnimation() {
        float distance = getMaxOffset();
        // For example, a 1080 px view with a 420 px text scrolling LEFT gives a distance of 1500.
        // At speed 5, that is 50 units per second, so the duration is 30000 ms.
        long duration = calculateDuration(distance);

        // A new animator is created on every call and replaces the field, so callers cancel the
        // previous one first.
        scrollAnimator = ValueAnimator.ofFloat(0, distance);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new LinearInterpolator());

        switch (config.getMode()) {
            case LOOP:
                scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scrollAnimator.setRepeatMode(ValueAnimator.RESTART);
                break;
            // ONCE stops at the full distance, where the text has just left the view, and it stays
            // there.
            case ONCE:
                scrollAnimator.setRepeatCount(0);
                break;
            // REVERSE plays back from the full distance to 0, so the text moves back and forth
            // across the view.
            case BOUNCE:
                scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scrollAnimator.setRepeatMode(ValueAnimator.REVERSE);
                break;
            // Other modes keep ValueAnimator's default repeat count of 0 and play once.
            default:
                break;
        }

        // Each frame stores the offset and requests a redraw, and onDraw reads the field.
        scrollAnimator.addUpdateListener(animation -> {
            currentOffset = (float) animation.getAnimatedValue();
            invalidate();
        });

        scrollAnimator.start();
    }

    /**
     * 开始特效动画
     */
    private void startEffectAnimation() {
        effectAnimator = ValueAnimator.ofFloat(0, 360);
        // The effect speed shortens the 2000 ms base cycle: for example, a speed of 4 gives a 500
        // ms sweep from 0 to 360.
        effectAnimator.setDuration(2000 / config.getEffectSpeed());
        effectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        effectAnimator.setInterpolator(new LinearInterpolator());

        effectAnimator.addUpdateListener(animation -> {
            currentEffectValue = (float) animation.getAnimatedValue();
            invalidate();
        });

        effectAnimator.start();
    }

    /**
     * 计算最大偏移量
     */
    private float getMaxOffset() {
        float textWidth = textPaint.measureText(displayText);
        float textHeight = textBounds.height();

        switch (config.getDirection()) {
            case LEFT:
            case RIGHT:
            case DIAGONAL_UP_LEFT:
            case DIAGONAL_UP_RIGHT:
                // Horizontal and diagonal scrolls travel the view width plus the text width, so
                // the text starts just outside one edge and ends just outside the other.
                return getWidth() + textWidth;
            case UP:
            case DOWN:
                // Vertical scrolls travel the view height plus the measured text height from
                // textBounds.
                return getHeight() + textHeight;
            default:
                return getWidth();
        }
    }

    /**
     * 计算动画时长
     */
    private long calculateDuration(float distance) {
        // 每秒移动 速度×10 个单位
        return (long) (distance / (config.getSpeed() * 10f) * 1000f);
    }

    /**
     * 粒子类
     */
    private class Particle {
        /**
         * Position in view pixels. Speeds are in pixels per drawn frame.
         */
        float x, y;
        float size;
        float speedX, speedY;
        /**
         * A random phase from 0 to 360, used by the starry layer so that stars brighten and dim at
         * different times.
         */
        float twinkle;

        Particle() {
            reset();
            // reset always places a particle at y 0, so the constructor then draws a random y to
            // spread the initial particles over the height.
            y = random.nextFloat() * getHeight(); // 初始Y随机
            twinkle = random.nextFloat() * 360;
        }

        /**
         * Puts the particle back at the top edge at a random x with a new size and speed.
         */
        void reset() {
            x = random.nextFloat() * getWidth();
            y = 0;
            size = random.nextFloat() * 3 + 1;
            // The horizontal drift is between -1 and 1 px per frame, and the fall speed is between
            // 1 and 4 px per frame, so particles always move downward.
            speedX = random.nextFloat() * 2 - 1;
            speedY = random.nextFloat() * 3 + 1;
        }

        void update() {
            x += speedX;
            y += speedY;

            // A particle that falls below the bottom or drifts past either side restarts at the
            // top.
            if (y > getHeight() || x < 0 || x > getWidth()) {
                reset();
            }
        }
    }
}

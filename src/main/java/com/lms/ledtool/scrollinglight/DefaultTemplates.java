/*
 * Supplies a fixed catalogue of preset marquee settings: a list of display names and a factory
 * that turns a list position into a filled-in MarqueeConfig. The names array and the switch in
 * getTemplate are kept in step by index, so name i labels the config built for position i, for i
 * from 0 to 39. Each call to getTemplate builds a new config and sets that template's text, font
 * size, colors and effect, plus any bold, stroke or gradient options. It then gives every result
 * the same leftward looping scroll at speed 10. Nothing is cached, and calls share no state except
 * the names array, which is handed out directly.
 */
package com.lms.ledtool.scrollinglight;

import android.graphics.Color;

/**
 * 默认模板
 */
public class DefaultTemplates {

    /**
     * Forty labels, one per template position. The entry at index i must stay aligned with case i
     * in getTemplate, so inserting or reordering a name here without moving the matching case
     * shifts every later label onto the wrong settings.
     */
    private static final String[] TEMPLATE_NAMES = {
        "生日快乐",
        "欢迎光临",
        "促销打折",
        "恭喜发财",
        "会议中",
        "紧急通知",
        "正在直播",
        "请勿打扰",
        "禁止吸烟",
        "电影开始",
        "新年快乐",
        "情人节",
        "万圣节",
        "圣诞快乐",
        "谢谢惠顾",
        "营业中",
        "已打烊",
        "特价商品",
        "清仓大甩卖",
        "VIP专属",
        "今日特惠",
        "限时抢购",
        "排队等候",
        "保持安静",
        "扫码支付",
        "免费WiFi",
        "充电区域",
        "母婴室",
        "禁止拍照",
        "小心地滑",
        "安全出口",
        "消防通道",
        "员工通道",
        "贵宾入口",
        "售罄",
        "补货中",
        "打折季",
        "买一送一",
        "会员日",
        "周年庆"
    };

    /**
     * Returns the static array itself rather than a copy, so any element a caller overwrites is
     * seen by every later caller. Its length of 40 also equals the number of positions that
     * getTemplate builds a dedicated preset for.
     */
    public static String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }

    /**
     * Builds the config for one list position. Positions 0 to 39 get a dedicated preset, and any
     * other value, such as -1 or 40, falls through to the default branch instead of throwing.
     */
    public static MarqueeConfig getTemplate(int position) {
        // A fresh instance is made on each call, so a caller can edit the returned settings
        // without changing what the next call for the same position returns. Any field a case does
        // not set keeps whatever value MarqueeConfig starts with.
        MarqueeConfig config = new MarqueeConfig();

        // Each case changes only the options it lists. Bold, stroke and gradient are switched on
        // in some cases and never switched off here, so a case that omits them leaves the config's
        // starting values.
        switch (position) {
            case 0: // 生日快乐
                config.setText("🎂 生日快乐 Happy Birthday 🎂");
                config.setFontSize(60);
                config.setTextColor(Color.rgb(255, 105, 180));
                config.setBackgroundColor(Color.rgb(255, 240, 245));
                // Effect and gradient are separate settings, and this preset turns on both: the
                // RAINBOW effect together with the red-to-magenta gradient set below.
                config.setEffect(MarqueeConfig.TextEffect.RAINBOW);
                // 文字添加红色到品红色渐变效果
                config.setHasGradient(true);
                // The gradient end points are stored alongside the plain text color set above. All
                // four gradient presets (positions 0, 11, 19 and 39) set the flag first and then
                // both colors.
                config.setGradientStartColor(Color.RED);
                config.setGradientEndColor(Color.MAGENTA);
                break;

            case 1: // 欢迎光临
                config.setText("欢迎光临 ◆ Welcome ◆");
                config.setFontSize(72);
                config.setTextColor(Color.YELLOW);
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.NEON);
                config.setBold(true);
                break;

            case 2: // 促销打折
                config.setText("🔥 全场5折促销 限时抢购 🔥");
                config.setFontSize(68);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(255, 69, 0));
                config.setEffect(MarqueeConfig.TextEffect.BLINK);
                config.setBold(true);
                // This is one of the two outlined presets. The stroke flag, color and width are
                // always set together, and the width here is 3, against 4 for position 18.
                config.setHasStroke(true);
                config.setStrokeColor(Color.BLACK);
                config.setStrokeWidth(3f);
                break;

            case 3: // 恭喜发财
                config.setText("🧧 恭喜发财 大吉大利 🧧");
                // At 76, this is the largest font size in the table. Sizes across positions 0 to
                // 39 run from 55 at position 9 up to this value.
                config.setFontSize(76);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.GLOW);
                config.setBold(true);
                break;

            case 4: // 会议中
                config.setText("会议中 请勿打扰");
                config.setFontSize(64);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(70, 130, 180));
                // NONE is set explicitly rather than left to the config's starting effect, so this
                // preset's effect does not depend on MarqueeConfig's initial value. Positions 4,
                // 7, 8, 16, 26, 27, 31, 32 and 34 all do the same.
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 5: // 紧急通知
                config.setText("⚠️ 紧急通知 URGENT ⚠️");
                config.setFontSize(70);
                config.setTextColor(Color.BLACK);
                config.setBackgroundColor(Color.YELLOW);
                config.setEffect(MarqueeConfig.TextEffect.PULSE);
                config.setBold(true);
                break;

            case 6: // 正在直播
                config.setText("📡 正在直播 LIVE 📡");
                config.setFontSize(66);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(220, 20, 60));
                config.setEffect(MarqueeConfig.TextEffect.BLINK);
                break;

            case 7: // 请勿打扰
                config.setText("🚫 请勿打扰 Do Not Disturb");
                config.setFontSize(58);
                config.setTextColor(Color.RED);
                config.setBackgroundColor(Color.BLACK);
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 8: // 禁止吸烟
                config.setText("🚭 禁止吸烟 No Smoking 🚭");
                config.setFontSize(62);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(139, 0, 0));
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 9: // 电影开始
                config.setText("🎬 电影即将开始 请关闭手机 🎬");
                // At 55, this is the smallest font size any preset uses.
                config.setFontSize(55);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.BLACK);
                config.setEffect(MarqueeConfig.TextEffect.FADE);
                break;

            case 10: // 新年快乐
                config.setText("🎆 新年快乐 Happy New Year 🎆");
                config.setFontSize(70);
                config.setTextColor(Color.YELLOW);
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.RAINBOW);
                config.setBold(true);
                break;

            case 11: // 情人节
                config.setText("💕 情人节快乐 I Love You 💕");
                config.setFontSize(64);
                config.setTextColor(Color.rgb(255, 20, 147));
                config.setBackgroundColor(Color.rgb(255, 240, 245));
                // PULSE is combined with a two-tone gradient whose end color, rgb(255, 20, 147),
                // is the same value as the text color set two lines above.
                config.setEffect(MarqueeConfig.TextEffect.PULSE);
                // 文字添加粉色渐变效果
                config.setHasGradient(true);
                config.setGradientStartColor(Color.rgb(255, 105, 180));
                config.setGradientEndColor(Color.rgb(255, 20, 147));
                break;

            case 12: // 万圣节
                config.setText("🎃 万圣节快乐 Happy Halloween 👻");
                config.setFontSize(60);
                config.setTextColor(Color.rgb(255, 140, 0));
                config.setBackgroundColor(Color.BLACK);
                config.setEffect(MarqueeConfig.TextEffect.GLOW);
                break;

            case 13: // 圣诞快乐
                config.setText("🎄 圣诞快乐 Merry Christmas 🎅");
                config.setFontSize(65);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(0, 100, 0));
                config.setEffect(MarqueeConfig.TextEffect.RAINBOW);
                config.setBold(true);
                break;

            case 14: // 谢谢惠顾
                config.setText("谢谢惠顾 欢迎再来");
                config.setFontSize(70);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.NEON);
                break;

            case 15: // 营业中
                config.setText("✅ 营业中 OPEN ✅");
                config.setFontSize(75);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(34, 139, 34));
                config.setEffect(MarqueeConfig.TextEffect.GLOW);
                config.setBold(true);
                break;

            case 16: // 已打烊
                config.setText("❌ 已打烊 CLOSED ❌");
                config.setFontSize(72);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(139, 0, 0));
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                config.setBold(true);
                break;

            case 17: // 特价商品
                config.setText("💰 特价商品 超值优惠 💰");
                config.setFontSize(68);
                config.setTextColor(Color.YELLOW);
                config.setBackgroundColor(Color.rgb(255, 69, 0));
                config.setEffect(MarqueeConfig.TextEffect.PULSE);
                config.setBold(true);
                break;

            case 18: // 清仓大甩卖
                config.setText("📢 清仓大甩卖 全场3折起 📢");
                config.setFontSize(64);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.BLINK);
                config.setBold(true);
                config.setHasStroke(true);
                config.setStrokeColor(Color.BLACK);
                // At 4, this is the thicker of the two outlined presets; position 2 uses 3. The
                // stroke color is BLACK in both.
                config.setStrokeWidth(4f);
                break;

            case 19: // VIP专属
                config.setText("👑 VIP专属 尊贵体验 👑");
                config.setFontSize(70);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.BLACK);
                config.setEffect(MarqueeConfig.TextEffect.NEON);
                config.setBold(true);
                // 文字添加金色渐变效果
                config.setHasGradient(true);
                // The gradient start repeats this preset's text color, rgb(255, 215, 0), and the
                // gradient ends at rgb(255, 165, 0).
                config.setGradientStartColor(Color.rgb(255, 215, 0));
                config.setGradientEndColor(Color.rgb(255, 165, 0));
                break;

            case 20: // 今日特惠
                config.setText("⭐ 今日特惠 Today's Special ⭐");
                config.setFontSize(68);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.rgb(220, 20, 60));
                // ZOOM is used only at positions 20 and 37. WAVE, SHAKE and BOUNCE each appear
                // once, at positions 22, 28 and 36.
                config.setEffect(MarqueeConfig.TextEffect.ZOOM);
                config.setBold(true);
                break;

            case 21: // 限时抢购
                config.setText("⏰ 限时抢购 倒计时中 ⏰");
                config.setFontSize(70);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(255, 0, 0));
                // SPARKLE is used only here and at position 39.
                config.setEffect(MarqueeConfig.TextEffect.SPARKLE);
                config.setBold(true);
                break;

            case 22: // 排队等候
                config.setText("🚦 请排队等候 Please Queue 🚦");
                config.setFontSize(62);
                config.setTextColor(Color.BLACK);
                config.setBackgroundColor(Color.YELLOW);
                config.setEffect(MarqueeConfig.TextEffect.WAVE);
                break;

            case 23: // 保持安静
                config.setText("🤫 保持安静 Keep Quiet 🤫");
                config.setFontSize(60);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(0, 0, 139));
                config.setEffect(MarqueeConfig.TextEffect.FADE);
                break;

            case 24: // 扫码支付
                config.setText("📱 扫码支付 QR Code Payment 📱");
                config.setFontSize(64);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(0, 128, 0));
                config.setEffect(MarqueeConfig.TextEffect.PULSE);
                break;

            case 25: // 免费WiFi
                config.setText("📶 免费WiFi Free WiFi 📶");
                config.setFontSize(66);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(30, 144, 255));
                config.setEffect(MarqueeConfig.TextEffect.GLOW);
                break;

            case 26: // 充电区域
                config.setText("🔌 充电区域 Charging Area 🔌");
                config.setFontSize(58);
                config.setTextColor(Color.BLACK);
                config.setBackgroundColor(Color.YELLOW);
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 27: // 母婴室
                config.setText("🍼 母婴室 Baby Care Room 🍼");
                config.setFontSize(60);
                config.setTextColor(Color.rgb(255, 182, 193));
                config.setBackgroundColor(Color.WHITE);
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 28: // 禁止拍照
                config.setText("📷 禁止拍照 No Photography 📷");
                config.setFontSize(62);
                config.setTextColor(Color.RED);
                config.setBackgroundColor(Color.BLACK);
                config.setEffect(MarqueeConfig.TextEffect.SHAKE);
                break;

            case 29: // 小心地滑
                config.setText("⚠️ 小心地滑 Caution Wet Floor ⚠️");
                config.setFontSize(64);
                config.setTextColor(Color.BLACK);
                config.setBackgroundColor(Color.YELLOW);
                config.setEffect(MarqueeConfig.TextEffect.BLINK);
                config.setBold(true);
                break;

            case 30: // 安全出口
                config.setText("🚪 安全出口 Emergency Exit 🚪");
                config.setFontSize(68);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(0, 128, 0));
                config.setEffect(MarqueeConfig.TextEffect.GLOW);
                config.setBold(true);
                break;

            case 31: // 消防通道
                config.setText("🚒 消防通道 Fire Exit 🚒");
                config.setFontSize(66);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                config.setBold(true);
                break;

            case 32: // 员工通道
                config.setText("👔 员工通道 Staff Only 👔");
                config.setFontSize(58);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(105, 105, 105));
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                break;

            case 33: // 贵宾入口
                config.setText("👑 贵宾入口 VIP Entrance 👑");
                config.setFontSize(72);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.rgb(128, 0, 128));
                config.setEffect(MarqueeConfig.TextEffect.NEON);
                config.setBold(true);
                break;

            case 34: // 售罄
                config.setText("❌ 售罄 SOLD OUT ❌");
                config.setFontSize(70);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(128, 128, 128));
                config.setEffect(MarqueeConfig.TextEffect.NONE);
                config.setBold(true);
                break;

            case 35: // 补货中
                config.setText("📦 补货中 Restocking 📦");
                config.setFontSize(64);
                config.setTextColor(Color.BLACK);
                config.setBackgroundColor(Color.YELLOW);
                config.setEffect(MarqueeConfig.TextEffect.PULSE);
                break;

            case 36: // 打折季
                config.setText("🎉 打折季 Sale Season 🎉");
                config.setFontSize(74);
                config.setTextColor(Color.YELLOW);
                config.setBackgroundColor(Color.RED);
                config.setEffect(MarqueeConfig.TextEffect.BOUNCE);
                config.setBold(true);
                break;

            case 37: // 买一送一
                config.setText("🎁 买一送一 Buy 1 Get 1 Free 🎁");
                config.setFontSize(68);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.rgb(255, 69, 0));
                config.setEffect(MarqueeConfig.TextEffect.ZOOM);
                config.setBold(true);
                break;

            case 38: // 会员日
                config.setText("💳 会员日 Member's Day 💳");
                config.setFontSize(70);
                config.setTextColor(Color.rgb(255, 215, 0));
                config.setBackgroundColor(Color.rgb(25, 25, 112));
                config.setEffect(MarqueeConfig.TextEffect.RAINBOW);
                config.setBold(true);
                break;

            case 39: // 周年庆
                config.setText("🎊 周年庆典 Anniversary Sale 🎊");
                config.setFontSize(72);
                config.setTextColor(Color.rgb(255, 215, 0));
                // The background rgb(220, 20, 60) is the same one used by positions 6 and 20.
                config.setBackgroundColor(Color.rgb(220, 20, 60));
                config.setEffect(MarqueeConfig.TextEffect.SPARKLE);
                config.setBold(true);
                // 文字添加黄色到红色渐变效果
                config.setHasGradient(true);
                // This is the last gradient preset. Its gradient runs from YELLOW to RED, while
                // the separately stored text color stays rgb(255, 215, 0).
                config.setGradientStartColor(Color.YELLOW);
                config.setGradientEndColor(Color.RED);
                break;

            default:
                // Fallback for out-of-range positions. Only the text, size and two colors are set,
                // so effect, bold, stroke and gradient keep the config's starting values. The text
                // matches the start of preset 1's text, but without that preset's red background,
                // NEON effect or bold.
                config.setText("欢迎光临");
                config.setFontSize(60);
                config.setTextColor(Color.WHITE);
                config.setBackgroundColor(Color.BLACK);
                break;
        }

        // Applied after the switch, so every result, including the default branch, scrolls left in
        // a loop at speed 10. No case sets these three values, so changing them here changes all
        // forty presets and the fallback at once.
        config.setDirection(MarqueeConfig.ScrollDirection.LEFT);
        config.setSpeed(10);
        config.setMode(MarqueeConfig.ScrollMode.LOOP);

        return config;
    }
}

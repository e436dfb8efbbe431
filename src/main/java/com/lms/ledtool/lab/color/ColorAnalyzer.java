/*
 * Matches an RGB color to the closest entry of a fixed, built-in palette of named colors. It
 * reports that entry's Chinese and English names and its warm/cool/neutral family, mood and
 * usage-scene text, plus hex, RGB and HSL strings and five nearby palette colors. A static
 * initializer fills the palette once. After that, analyze clamps the input, scans every entry with
 * colorDistance and copies the winner's text into a ColorResult. Distance is Euclidean distance in
 * CIELAB, which rgbToLab computes through sRGB linearization, the sRGB-to-XYZ matrix and the Lab
 * cube-root function. getSimilarColors ranks the same palette by that distance and drops repeated
 * colors.
 */
package com.lms.ledtool.lab.color;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/** 独立色彩分析核心：KNN/最近邻 Lab 距离 + 色相归属 + 情绪/场景。 */
public final class ColorAnalyzer {

    /**
     * One immutable palette row holding two names, 0–255 channel values, and family, mood and
     * scene text. In the palette, family is always "warm", "cool" or "neutral", and analyze copies
     * these strings unchanged into its result.
     */
    public static final class ColorEntry {
        public final String nameZh;
        public final String nameEn;
        public final int r, g, b;
        public final String family, mood, scene;

        public ColorEntry(String nameZh, String nameEn, int r, int g, int b,
                          String family, String mood, String scene) {
            this.nameZh = nameZh;
            this.nameEn = nameEn;
            this.r = r;
            this.g = g;
            this.b = b;
            this.family = family;
            this.mood = mood;
            this.scene = scene;
        }
    }

    /**
     * Filled once by the static block below and only read afterwards. Its order matters because
     * analyze and getSimilarColors both give ties to the earlier entry.
     */
    private static final ColorEntry[] COLOR_DATABASE;

    static {
        // 180 is only the starting capacity; the block adds 99 named entries and 7 grays, 106 in
        // total.
        ArrayList<ColorEntry> db = new ArrayList<>(180);
        add(db, "珊瑚红", "Coral Red", 0xE0, 0x7A, 0x5F, "warm", "充满活力与热情", "UI 强调色、服装点缀、品牌视觉");
        add(db, "番茄红", "Tomato Red", 0xFF, 0x63, 0x47, "warm", "醒目有力、吸引注意", "促销标签、警示、美食应用");
        add(db, "玫瑰红", "Rose Red", 0xC2, 0x3B, 0x63, "warm", "浪漫柔美、女性气质", "美妆、社交、情感类内容");
        add(db, "樱桃红", "Cherry Red", 0xDE, 0x31, 0x63, "warm", "甜美俏皮、年轻感", "少女向产品、节日主题");
        add(db, "砖红色", "Brick Red", 0xB2, 0x22, 0x22, "warm", "质朴厚重、复古感", "家居、文艺设计、秋季主题");
        add(db, "铁锈红", "Rust", 0xB7, 0x41, 0x0E, "warm", "工业复古、大地气息", "男装、户外、工业风 UI");
        add(db, "南瓜橙", "Pumpkin", 0xFF, 0x75, 0x18, "warm", "温暖丰收、节庆氛围", "餐饮、万圣节、秋季营销");
        add(db, "琥珀橙", "Amber", 0xFF, 0xBF, 0x00, "warm", "明亮积极、能量感", "运动、儿童、能量饮料");
        add(db, "杏色", "Apricot", 0xFB, 0xCE, 0xB1, "warm", "柔和亲肤、温柔舒适", "护肤、内衣、母婴");
        add(db, "桃色", "Peach", 0xFF, 0xDA, 0xB9, "warm", "甜美清新、轻松愉悦", "甜品、婚礼、轻社交");
        add(db, "柠檬黄", "Lemon Yellow", 0xFF, 0xF0, 0x66, "warm", "明快活泼、充满朝气", "儿童产品、警示提示、夏日主题");
        add(db, "金丝雀黄", "Canary Yellow", 0xFF, 0xEF, 0x00, "warm", "高亮醒目、乐观开朗", "按钮高亮、教育应用");
        add(db, "芥末黄", "Mustard", 0xE4, 0xBD, 0x3A, "warm", "复古文艺、低调亮点", "复古海报、男装、餐饮");
        add(db, "橄榄绿", "Olive", 0x80, 0x80, 0x00, "neutral", "自然沉稳、军旅感", "户外、工具类、军事主题");
        add(db, "苔藓绿", "Moss Green", 0x8A, 0x9A, 0x5B, "cool", "森林气息、有机感", "环保、有机食品、徒步");
        add(db, "薄荷绿", "Mint Green", 0x81, 0xB2, 0x9A, "cool", "清新自然、平静舒适", "美妆护肤、冥想、自然设计");
        add(db, "翡翠绿", "Emerald", 0x50, 0xC8, 0x78, "cool", "生机奢华、现代感", "金融科技、健康、奢侈品点缀");
        add(db, "松石绿", "Turquoise", 0x40, 0xE0, 0xD0, "cool", "清凉通透、度假感", "旅游、泳池、夏季活动");
        add(db, "青绿色", "Teal", 0x00, 0x80, 0x80, "cool", "专业可信、医疗感", "医疗、保险、企业后台");
        add(db, "孔雀蓝", "Peacock Blue", 0x00, 0x67, 0x7F, "cool", "深邃优雅、东方韵味", "文创、珠宝、高端酒店");
        add(db, "天空蓝", "Sky Blue", 0x87, 0xCE, 0xEB, "cool", "清爽开阔、令人放松", "天气应用、清洁产品、健康");
        add(db, "婴儿蓝", "Baby Blue", 0x89, 0xCF, 0xF0, "cool", "柔软信任、安全感", "儿科、婴儿用品、云服务");
        add(db, "钴蓝", "Cobalt Blue", 0x00, 0x47, 0xAB, "cool", "科技理性、深度专注", "科技品牌、数据分析、IDE");
        add(db, "午夜蓝", "Midnight Blue", 0x19, 0x19, 0x70, "cool", "神秘高端、夜空感", "影院、夜模式、高端数码");
        add(db, "薰衣草紫", "Lavender", 0xB5, 0x7E, 0xDC, "cool", "神秘浪漫、优雅精致", "美妆、奢侈品、创意设计");
        add(db, "兰花紫", "Orchid", 0xDA, 0x70, 0xD6, "cool", "梦幻柔和、艺术感", "艺术展览、音乐、女性向");
        add(db, "梅子紫", "Plum", 0x8E, 0x45, 0x85, "cool", "成熟魅惑、秋冬感", "红酒、晚装、成熟向应用");
        add(db, "丁香紫", "Lilac", 0xC8, 0xA2, 0xC8, "cool", "轻柔梦幻、春日感", "婚礼、插画、轻小说");
        add(db, "象牙白", "Ivory", 0xFF, 0xFF, 0xF0, "neutral", "纯净温润、高级感强", "高端品牌、婚礼、简约设计");
        add(db, "米白色", "Beige", 0xF5, 0xF5, 0xDC, "neutral", "舒适自然、居家感", "家居、阅读、咖啡品牌");
        add(db, "燕麦色", "Oat", 0xDE, 0xD3, 0xC3, "neutral", "质朴温暖、北欧风", "北欧家居、服饰、极简 App");
        add(db, "炭灰色", "Charcoal", 0x36, 0x45, 0x4F, "neutral", "沉稳低调、专业感强", "科技产品、男士用品、正式场合");
        add(db, "石板灰", "Slate Gray", 0x70, 0x80, 0x90, "neutral", "中性现代、易搭配", "仪表盘、工具栏、中性排版");
        add(db, "银灰色", "Silver", 0xC0, 0xC0, 0xC0, "neutral", "科技金属、未来感", "汽车、3C、科幻主题");
        add(db, "玫瑰金", "Rose Gold", 0xB7, 0x6E, 0x62, "warm", "时尚精致、女性气质", "手机数码、首饰、轻奢");
        add(db, "香槟金", "Champagne Gold", 0xF7, 0xE7, 0xCE, "warm", "庆祝奢华、仪式感", "婚庆、酒类、会员权益");
        add(db, "咖啡色", "Coffee", 0x6F, 0x4E, 0x37, "warm", "醇厚温暖、秋冬氛围", "咖啡品牌、书店、男装");
        add(db, "巧克力色", "Chocolate", 0x7B, 0x3F, 0x00, "warm", "浓郁甜美、食欲感", "甜品、烘焙、零食");
        add(db, "海军蓝", "Navy Blue", 0x00, 0x1F, 0x3F, "cool", "权威经典、商务感", "金融、正装、航海主题");
        add(db, "森林绿", "Forest Green", 0x22, 0x8B, 0x22, "cool", "生命力强、户外感", "露营、环保 NGO、运动");
        add(db, "青草绿", "Grass Green", 0x7C, 0xFC, 0x00, "warm", "朝气蓬勃、春日感", "运动、农业、儿童教育");
        add(db, "西瓜红", "Watermelon", 0xFC, 0x6C, 0x85, "warm", "清甜夏日、少女感", "果汁、社交贴纸、夏日活动");
        add(db, "珊瑚粉", "Coral Pink", 0xF8, 0x83, 0x79, "warm", "温柔亲和、社交感", "社区、直播、轻约会");
        add(db, "裸色", "Nude", 0xE3, 0xC2, 0xAF, "neutral", "自然真实、美妆基底", "彩妆试色、时尚、人像");
        add(db, "焦糖色", "Caramel", 0xAF, 0x6E, 0x4D, "warm", "复古温暖、秋冬流行", "咖啡、皮具、复古滤镜");
        add(db, "姜黄色", "Ginger", 0xB0, 0x65, 0x00, "warm", "辛辣活力、异域风", "香料、旅行、民族风设计");
        add(db, "青柠绿", "Lime", 0x32, 0xCD, 0x32, "cool", "酸爽醒目、年轻态", "健身、能量饮料、潮流");
        add(db, "电光蓝", "Electric Blue", 0x7D, 0xF9, 0xFF, "cool", "未来科技、电竞感", "游戏、赛博朋克、科技活动");
        add(db, "品红", "Magenta", 0xFF, 0x00, 0xFF, "cool", "大胆前卫、艺术冲击", "当代艺术、音乐节、潮牌");
        add(db, "洋红", "Fuchsia", 0xFF, 0x00, 0x80, "warm", "热情张扬、派对感", "夜店、时尚、女性向活动");
        add(db, "酒红", "Wine Red", 0x72, 0x2F, 0x37, "warm", "醇厚优雅、秋冬晚宴", "红酒、高端餐饮、礼服");
        add(db, "奶油黄", "Cream Yellow", 0xFF, 0xFD, 0xD0, "warm", "柔和明亮、亲和感", "烘焙、早午餐、手账");
        add(db, "雾蓝", "Misty Blue", 0xB0, 0xC4, 0xDE, "cool", "安静内敛、文艺感", "阅读、日记、冥想应用");
        add(db, "雾霾蓝", "Smoky Blue", 0x8A, 0x9A, 0xA8, "cool", "高级灰调、都市感", "都市时尚、建筑、天气");
        add(db, "豆沙粉", "Bean Paste Pink", 0xC7, 0x83, 0x7C, "warm", "温柔低调、日系感", "日系美妆、温柔 UI、婚礼");
        add(db, "干枯玫瑰", "Dusty Rose", 0xB9, 0x87, 0x8D, "warm", "复古优雅、莫兰迪感", "彩妆、家居软装、文艺摄影");
        add(db, "抹茶绿", "Matcha Green", 0x88, 0xB0, 0x7D, "cool", "清新低饱和、治愈感", "茶饮、轻食、日系小清新");
        add(db, "雾霾绿", "Smoky Green", 0x8F, 0xA5, 0x98, "cool", "沉静自然、北欧绿", "家居、植物、环保应用");
        add(db, "焦糖棕", "Caramel Brown", 0x8B, 0x5A, 0x2B, "warm", "大地色系、秋冬温暖", "皮具、咖啡、户外装备");
        add(db, "深棕", "Dark Brown", 0x3C, 0x28, 0x14, "warm", "稳重经典、木质感", "家具、巧克力、复古");
        add(db, "浅灰蓝", "Pale Blue Gray", 0xB0, 0xBE, 0xC5, "cool", "冷静克制、医疗科技", "医疗 UI、天气、办公");
        add(db, "暖白", "Warm White", 0xFF, 0xFC, 0xF5, "neutral", "柔和阅读、纸质感", "阅读器、文档、相册");
        add(db, "冷白", "Cool White", 0xF8, 0xFC, 0xFF, "neutral", "洁净科技、实验室感", "医疗、实验室、极简");
        add(db, "纯黑", "Black", 0x00, 0x00, 0x00, "neutral", "极致对比、沉浸感", "OLED 模式、影院、摄影");
        add(db, "纯白", "White", 0xFF, 0xFF, 0xFF, "neutral", "极简留白、干净通透", "留白设计、打印、医疗");
        add(db, "钛灰", "Titanium", 0x87, 0x87, 0x87, "neutral", "工业精密、数码感", "手机中框、工具、B 端");
        add(db, "沙色", "Sand", 0xC2, 0xB2, 0x80, "warm", "度假海滩、轻松休闲", "旅游、沙滩、休闲服饰");
        add(db, "海沫绿", "Seafoam", 0x9F, 0xE2, 0xBF, "cool", "清爽海洋、spa 感", "SPA、泳装、海洋保护");
        add(db, "深青", "Deep Cyan", 0x00, 0x8B, 0x8B, "cool", "深邃专业、数据感", "数据可视化、深潜主题");
        add(db, "浅珊瑚", "Light Coral", 0xF0, 0x80, 0x80, "warm", "柔和友好、提示感", "成功提示、轻警告、社交");
        add(db, "金盏黄", "Marigold", 0xEA, 0xA2, 0x21, "warm", "阳光活力、户外感", "园艺、运动、早餐品牌");
        add(db, "紫罗兰", "Violet", 0x8A, 0x2B, 0xE2, "cool", "创意灵感、艺术感", "设计工具、音乐、艺术课");
        add(db, "靛青", "Indigo", 0x4B, 0x00, 0x82, "cool", "神秘智慧、灵性", "瑜伽、占星、深度内容");
        add(db, "赤陶色", "Terracotta", 0xCC, 0x4E, 0x5C, "warm", "手工陶艺、地中海风", "手作、民宿、陶瓷品牌");
        add(db, "鼠尾草绿", "Sage Green", 0x9C, 0xAF, 0x88, "cool", "治愈草本、北欧绿", "香薰、护肤、室内植物");
        add(db, "奶茶色", "Milk Tea", 0xD2, 0xB4, 0x8C, "warm", "温柔日常、饮品感", "奶茶品牌、轻食、日系");
        add(db, "勃艮第红", "Burgundy", 0x80, 0x00, 0x20, "warm", "高贵浓郁、红酒感", "高端酒、礼服、秋冬时尚");
        add(db, "孔雀绿", "Peacock Green", 0x00, 0x80, 0x76, "cool", "华丽东方、珠宝感", "珠宝、国风、高端美妆");
        add(db, "燕麦奶色", "Oat Milk", 0xE8, 0xDC, 0xCA, "neutral", "植物奶健康、柔和", "植物奶、轻食、素食");
        add(db, "石墨黑", "Graphite", 0x2F, 0x35, 0x3B, "neutral", "现代深色、代码感", "代码编辑器、深色模式、汽车");
        add(db, "樱花粉", "Sakura Pink", 0xFF, 0xB7, 0xC5, "warm", "浪漫春日、日系甜美", "春季活动、日系 IP、甜品");
        add(db, "湖水绿", "Lake Green", 0x00, 0xA8, 0x6B, "cool", "清澈自然、生态感", "生态公益、湖泊旅游、净水");
        add(db, "丹霞橙", "Danxia Orange", 0xE6, 0x7E, 0x22, "warm", "地貌热烈、旅行感", "旅行攻略、地质、摄影");
        add(db, "墨绿", "Ink Green", 0x00, 0x57, 0x3D, "cool", "沉稳国风、书法感", "国风 UI、茶叶、书法");
        add(db, "浅杏", "Light Apricot", 0xFF, 0xE5, 0xB4, "warm", "轻柔婴儿、亲肤感", "婴儿用品、防晒、温和护肤");
        add(db, "冰蓝", "Ice Blue", 0xB2, 0xEB, 0xF2, "cool", "冰凉清爽、冷饮感", "冷饮、冰箱、冬季运动");
        add(db, "焦糖奶油", "Caramel Cream", 0xFF, 0xD5, 0x9A, "warm", "香甜烘焙、治愈感", "烘焙课、甜品店、手作");
        add(db, "烟紫", "Smoky Purple", 0x69, 0x4F, 0x78, "cool", "低调神秘、夜间感", "夜间模式点缀、悬疑内容");
        add(db, "枯草黄", "Straw Yellow", 0xE3, 0xCF, 0x57, "warm", "秋收田野、复古插画", "插画、农产、秋季教育");
        add(db, "青瓷色", "Celadon", 0xAC, 0xE1, 0xAF, "cool", "东方瓷器、雅致", "文创、茶具、博物馆");
        add(db, "丹霞粉", "Danxia Pink", 0xDB, 0x70, 0x93, "warm", "地貌柔和、旅行文艺", "明信片、女性旅行、文创");
        add(db, "深海蓝", "Deep Sea", 0x00, 0x33, 0x66, "cool", "深潜探索、信任", "潜水、银行、企业官网");
        add(db, "麦芽黄", "Malt Yellow", 0xE5, 0xC1, 0x51, "warm", "啤酒谷物、休闲吧", "精酿、酒吧、体育赛事");
        add(db, "亚麻色", "Linen", 0xE6, 0xE4, 0xD3, "neutral", "天然织物、日系简约", "服饰、家居纺织、阅读");
        add(db, "鸽灰", "Dove Gray", 0x94, 0x94, 0x94, "neutral", "平和中庸、城市鸽", "城市摄影、中性图标");
        add(db, "火红", "Fire Red", 0xE2, 0x58, 0x22, "warm", "紧急热烈、火焰感", "消防、热点、竞技");
        add(db, "冰莓粉", "Ice Berry", 0xEE, 0x82, 0xEE, "cool", "清凉甜美、冰品感", "冰淇淋、夏日限定、少女游戏");
        add(db, "松绿", "Pine Green", 0x01, 0x79, 0x6F, "cool", "圣诞松针、冬季节日", "圣诞主题、户外品牌");
        add(db, "麦芽棕", "Malt Brown", 0xC9, 0x9A, 0x63, "warm", "谷物酿造、手工感", "精酿、面包、手工咖啡");

        // Steps through 16, 24, …, 240 but keeps only multiples of 32, so the grays added are 32,
        // 64, 96, 128, 160, 192 and 224. Neutral Gray 192 has the same RGB as Silver, which
        // getSimilarColors later collapses into one slot.
        for (int i = 16; i <= 240; i += 8) {
            if (i % 32 == 0) {
                add(db, "中性灰" + i, "Neutral Gray " + i, i, i, i, "neutral",
                        "中性平衡、易读稳重", "界面背景、排版、科技产品");
            }
        }
        // The palette from here on is this fixed-length array; the list is not kept.
        COLOR_DATABASE = db.toArray(new ColorEntry[0]);
    }

    /**
     * Keeps each palette line to one call; arguments pass straight through in ColorEntry's
     * constructor order.
     */
    private static void add(ArrayList<ColorEntry> db, String zh, String en, int r, int g, int b,
                            String family, String mood, String scene) {
        db.add(new ColorEntry(zh, en, r, g, b, family, mood, scene));
    }

    /**
     * Out-of-range channels are clamped first, so (300, -5, 128) is analyzed and reported as (255,
     * 0, 128). The text fields come from the single closest palette entry, while hex, rgb, hsl,
     * similarColors and displayColor are computed from the clamped input itself.
     */
    public ColorResult analyze(int rIn, int gIn, int bIn) {
        int r = clamp255(rIn);
        int g = clamp255(gIn);
        int b = clamp255(bIn);

        ColorEntry best = null;
        double bestDist = Double.MAX_VALUE;
        // Linear scan over the whole palette. The strict < keeps the first entry in palette order
        // when two are equally close, so an input of (192, 192, 192) is named Silver rather than
        // Neutral Gray 192.
        for (ColorEntry c : COLOR_DATABASE) {
            double d = colorDistance(r, g, b, c.r, c.g, c.b);
            if (d < bestDist) {
                bestDist = d;
                best = c;
            }
        }

        ColorResult res = new ColorResult();
        if (best != null) {
            res.nameZh = best.nameZh;
            res.nameEn = best.nameEn;
            res.family = best.family;
            res.mood = best.mood;
            res.scene = best.scene;
        } else {
            res.nameZh = "未知色";
            res.nameEn = "Unknown";
            res.family = classifyFamily(r, g, b);
            res.mood = "独特色彩、个性表达";
            res.scene = "创意设计、个性化品牌、实验性 UI";
        }
        // %02X gives two uppercase hex digits per channel, so (224, 122, 95) becomes "#E07A5F";
        // Locale.US keeps the output independent of the device locale.
        res.hex = String.format(Locale.US, "#%02X%02X%02X", r, g, b);
        res.rgb = r + ", " + g + ", " + b;
        res.hsl = rgbToHslString(r, g, b);
        // The first of the five is the matched entry's own color, because both searches put the
        // earliest nearest entry first.
        res.similarColors = getSimilarColors(r, g, b, 5);
        // Color.rgb sets alpha to 0xFF, so the display color is always opaque.
        res.displayColor = Color.rgb(r, g, b);
        return res;
    }

    /**
     * Tests Lab chroma first, then raw channels. Mid-lightness colors with |a| and |b| under 8 are
     * neutral. Warm means a > 5, or a red channel above 120 that beats both others. Cool means b <
     * -3 or blue above green, and anything left is neutral. Example: (128, 128, 128) has L about
     * 54 with a and b near 0, so the first test returns neutral. Black fails that test because L
     * is 0, then fails every later test and also ends neutral.
     */
    private static String classifyFamily(int r, int g, int b) {
        double[] lab = rgbToLab(r, g, b);
        double a = lab[1];
        double bb = lab[2];
        if (Math.abs(a) < 8 && Math.abs(bb) < 8 && lab[0] > 40 && lab[0] < 85) return "neutral";
        if (a > 5 || (r > g && r > b && r > 120)) return "warm";
        if (bb < -3 || b > g) return "cool";
        return "neutral";
    }

    /**
     * Sorts palette indices by distance to the input, then walks them in order and skips any entry
     * whose packed color is already in the output until count colors are collected.
     */
    private static int[] getSimilarColors(int r, int g, int b, int count) {
        Integer[] idx = new Integer[COLOR_DATABASE.length];
        for (int i = 0; i < idx.length; i++) idx[i] = i;
        // Arrays.sort on an object array is stable, so entries at equal distance keep palette
        // order; the comparator recomputes both Lab conversions on every comparison.
        Arrays.sort(idx, Comparator.comparingDouble(i ->
                colorDistance(r, g, b, COLOR_DATABASE[i].r, COLOR_DATABASE[i].g, COLOR_DATABASE[i].b)));
        int[] out = new int[count];
        int j = 0;
        for (int i = 0; i < idx.length && j < count; i++) {
            ColorEntry e = COLOR_DATABASE[idx[i]];
            int c = Color.rgb(e.r, e.g, e.b);
            boolean dup = false;
            // Compares packed ARGB ints, so entries with identical RGB, such as Silver and Neutral
            // Gray 192, fill only one slot.
            for (int k = 0; k < j; k++) if (out[k] == c) dup = true;
            if (!dup) out[j++] = c;
        }
        // 库中不足时按偏移生成补齐
        while (j < count) {
            // Padded slot j shifts the input by (j-2)*15 on red, -8j on green and +12j on blue,
            // each clamped; for slot 3 and input (100, 100, 100) that gives (115, 76, 136).
            out[j] = Color.rgb(
                    clamp255(r + (j - 2) * 15),
                    clamp255(g - j * 8),
                    clamp255(b + j * 12));
            j++;
        }
        return out;
    }

    /**
     * Euclidean distance between the two CIELAB points (the CIE76 ΔE). Black to white comes out at
     * about 100, since both have a and b near 0 while L goes from 0 to about 100.
     */
    public static double colorDistance(int r1, int g1, int b1, int r2, int g2, int b2) {
        double[] labA = rgbToLab(r1, g1, b1);
        double[] labB = rgbToLab(r2, g2, b2);
        double dl = labA[0] - labB[0];
        double da = labA[1] - labB[1];
        double db = labA[2] - labB[2];
        return Math.sqrt(dl * dl + da * da + db * db);
    }

    /**
     * Linearizes each channel and applies the sRGB-to-XYZ matrix. It then divides X and Z by the
     * D65 white point values, since Y's white value is already 1, and passes all three through
     * labF. Returns {L, a, b}, with L running from 0 for black to about 100 for white.
     */
    private static double[] rgbToLab(int r, int g, int b) {
        double rr = invSrgb(r / 255.0);
        double gg = invSrgb(g / 255.0);
        double bb = invSrgb(b / 255.0);
        double x = (0.4124564 * rr + 0.3575761 * gg + 0.1804375 * bb) / 0.95047;
        double y = (0.2126729 * rr + 0.7151522 * gg + 0.0721750 * bb);
        double z = (0.0193339 * rr + 0.1191920 * gg + 0.9503041 * bb) / 1.08883;
        x = labF(x);
        y = labF(y);
        z = labF(z);
        return new double[]{116 * y - 16, 500 * (x - y), 200 * (y - z)};
    }

    private static double invSrgb(double t) {
        // Inverse sRGB transfer curve: the linear segment below 0.04045 avoids the power curve
        // near zero. For example, 0.02 maps to about 0.00155 and 0.5 maps to about 0.214.
        return (t <= 0.04045) ? (t / 12.92) : Math.pow((t + 0.055) / 1.055, 2.4);
    }

    private static double labF(double t) {
        // Cube root above 0.008856 and a straight line below it, the two pieces of the CIE Lab
        // function. labF(0) is 16/116, which is what makes black's L exactly 0.
        return (t > 0.008856) ? Math.cbrt(t) : (7.787 * t + 16.0 / 116.0);
    }

    /**
     * Returns hue in degrees and saturation and lightness as percentages, e.g. (255, 0, 128) gives
     * "330°, 100%, 50%".
     */
    public static String rgbToHslString(int r, int g, int b) {
        float rf = r / 255f, gf = g / 255f, bf = b / 255f;
        float max = Math.max(rf, Math.max(gf, bf));
        float min = Math.min(rf, Math.min(gf, bf));
        float h, s;
        float l = (max + min) / 2f;
        // Treats channels within 1e-6 of each other as gray and reports hue 0 and saturation 0,
        // which also avoids dividing by a zero range.
        if (max - min < 1e-6f) {
            h = s = 0;
        } else {
            float d = max - min;
            s = l > 0.5f ? d / (2f - max - min) : d / (max + min);
            // Exact float equality checks red first, so yellow (255, 255, 0) takes this branch and
            // gets (1 - 0) % 6 = 1, i.e. 60°. Java's % keeps the sign of its left operand, so a
            // red-max color with blue above green yields a negative hue that the check below moves
            // into 0–360.
            if (max == rf) h = (gf - bf) / d % 6f;
            else if (max == gf) h = (bf - rf) / d + 2f;
            else h = (rf - gf) / d + 4f;
            h *= 60f;
            if (h < 0) h += 360f;
        }
        // Each value is rounded to a whole number, so 329.9° prints as 330°.
        return String.format(Locale.US, "%.0f°, %.0f%%, %.0f%%", h, s * 100f, l * 100f);
    }

    /**
     * Clamps into 0–255, e.g. 300 to 255 and -5 to 0; used both on analyze's input and on the
     * padded offsets.
     */
    private static int clamp255(int v) {
        return Math.max(0, Math.min(255, v));
    }
}

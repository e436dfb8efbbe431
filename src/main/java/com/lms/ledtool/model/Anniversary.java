/*
 * Holds one anniversary record as mapped by Gson from JSON. It has user-set fields such as title,
 * type code, target date, repeat type and reminder settings, plus values the server computes, such
 * as days until the next occurrence. The editable fields have getters and setters, while the
 * computed counts have only getters and are filled only by deserialization. A static helper turns
 * a type code into a Chinese display label.
 */
package com.lms.ledtool.model;

import com.google.gson.annotations.SerializedName;

/**
 * 纪念日实体类
 */
public class Anniversary {

    /**
     * The id is a boxed Long, so a record with no id stays null instead of 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("targetDate")
    private String targetDate;

    @SerializedName("repeatType")
    private String repeatType;

    /**
     * These primitive fields default to false and 0 when the JSON omits them.
     */
    @SerializedName("remindEnabled")
    private boolean remindEnabled;

    @SerializedName("remindDaysBefore")
    private int remindDaysBefore;

    @SerializedName("remindTime")
    private String remindTime;

    @SerializedName("email")
    private String email;

    @SerializedName("note")
    private String note;

    // 计算字段（服务端返回）
    @SerializedName("daysUntilNext")
    private Integer daysUntilNext;

    /**
     * Like daysUntilNext, these are boxed, so an absent value stays null and callers can tell
     * missing from zero.
     */
    @SerializedName("daysSinceStart")
    private Integer daysSinceStart;

    @SerializedName("anniversaryYears")
    private Integer anniversaryYears;

    @SerializedName("isToday")
    private Boolean isToday;

    @SerializedName("nextOccurrenceDate")
    private String nextOccurrenceDate;

    // ===== getter / setter =====

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getTargetDate() { return targetDate; }
    public void setTargetDate(String targetDate) { this.targetDate = targetDate; }

    public String getRepeatType() { return repeatType; }
    public void setRepeatType(String repeatType) { this.repeatType = repeatType; }

    public boolean isRemindEnabled() { return remindEnabled; }
    public void setRemindEnabled(boolean remindEnabled) { this.remindEnabled = remindEnabled; }

    public int getRemindDaysBefore() { return remindDaysBefore; }
    public void setRemindDaysBefore(int remindDaysBefore) { this.remindDaysBefore = remindDaysBefore; }

    public String getRemindTime() { return remindTime; }
    public void setRemindTime(String remindTime) { this.remindTime = remindTime; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }

    public Integer getDaysUntilNext() { return daysUntilNext; }
    public Integer getDaysSinceStart() { return daysSinceStart; }
    public Integer getAnniversaryYears() { return anniversaryYears; }

    /**
     * 获取类型显示名称
     */
    public static String getTypeDisplayName(String type) {
        // A null code falls back to the generic anniversary label.
        if (type == null) return "纪念日";
        switch (type) {
            case "LOVE": return "恋爱";
            // MARRIAGE and WEDDING share one label.
            case "MARRIAGE":
            case "WEDDING": return "结婚";
            case "BIRTHDAY": return "生日";
            case "FIRST_MEET": return "相识";
            case "ENGAGEMENT": return "订婚";
            case "GRADUATION": return "毕业";
            case "FIRST_JOB": return "入职";
            case "ANNIVERSARY": return "纪念日";
            case "FESTIVAL": return "节日";
            case "OTHER": return "其他";
            // Any code not listed is displayed exactly as sent.
            default: return type;
        }
    }
}

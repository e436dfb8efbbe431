/*
 * Holds one home tile's ID, name, color, background image resource and description, and converts
 * the first four to and from a JSONObject.
 */
package com.lms.ledtool.homefragment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitDataBean implements Serializable {

    /**
     * 单元id
     */
    private int unitID;
    /**
     * 单元名字
     */
    private String unitName;
    /**
     * 单元颜色
     */
    private int unitBGColor;

    /**
     * 单元的 背景图片
     */
    private int unitBGRes;

    private String des;

    /**
     * Key names shared by toJSON and the JSON constructor; as static fields they are not part of
     * Java serialization.
     */
    private static final String unitID_TAG = "unitID";
    private static final String unitName_TAG = "unitName";
    private static final String unitBGColor_TAG = "unitBGColor";
    private static final String unitBGRes_TAG = "unitBGRes";


    public UnitDataBean() {
    }

    /**
     * Reads all four keys with getInt and getString, which throw JSONException when a key is
     * missing or cannot be converted, so a partial object yields no bean. des is not read and
     * stays null.
     */
    public UnitDataBean(JSONObject jsonObject) throws JSONException {
        unitID = jsonObject.getInt(unitID_TAG);
        unitBGColor = jsonObject.getInt(unitBGColor_TAG);
        unitBGRes = jsonObject.getInt(unitBGRes_TAG);
        unitName = jsonObject.getString(unitName_TAG);
    }

    /**
     * Writes the same four keys the JSON constructor reads, so a round trip keeps ID, color,
     * resource and name but drops des.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put(unitID_TAG, unitID);
        result.put(unitBGColor_TAG, unitBGColor);
        result.put(unitBGRes_TAG, unitBGRes);
        result.put(unitName_TAG, unitName);
        return result;
    }


    public int getUnitID() {
        return unitID;
    }

    public void setUnitID(int unitID) {
        this.unitID = unitID;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    public int getUnitBGRes() {
        return unitBGRes;
    }

    public void setUnitBGRes(int unitBGRes) {
        this.unitBGRes = unitBGRes;
    }


    public int getUnitBGColor() {
        return unitBGColor;
    }

    public void setUnitBGColor(int unitBGColor) {
        this.unitBGColor = unitBGColor;
    }


    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}

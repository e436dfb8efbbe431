/*
 * Keeps one static current config: getCleanInstance swaps in a fresh one, getInstance returns it,
 * and both the selection model and the result merger use it.
 */
package com.zenviria.picture.library.lib.config;

import com.zenviria.picture.library.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 本次选择的设置：打开相册时新建，取回结果时读取。
 */
public final class PictureSelectionConfig {

    /**
     * Starts as an image config, so getInstance never returns null.
     */
    private static PictureSelectionConfig instance = new PictureSelectionConfig(PictureMimeType.TYPE_IMAGE);

    public final int chooseMode;
    public final String intentType;
    /**
     * Defaults allow up to 9 items in multi-select mode 2 with nothing preselected.
     */
    public int maxSelectNum = 9;
    public int selectionMode = 2;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    private PictureSelectionConfig(int chooseMode) {
        this.chooseMode = chooseMode;
        this.intentType = PictureMimeType.intentType(chooseMode);
    }

    public static PictureSelectionConfig getCleanInstance(int chooseMode) {
        instance = new PictureSelectionConfig(chooseMode);
        return instance;
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }
}

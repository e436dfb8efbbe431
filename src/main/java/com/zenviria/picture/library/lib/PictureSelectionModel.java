/*
 * Each model writes into the shared PictureSelectionConfig its constructor picks, and forResult
 * turns that config into an ACTION_GET_CONTENT intent; PictureSelector.obtainMultipleResult later
 * reads the same config to merge the answer. The preview paths skip the config and start
 * ACTION_VIEW intents.
 */
package com.zenviria.picture.library.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenviria.picture.library.lib.config.PictureSelectionConfig;
import com.zenviria.picture.library.lib.engine.ImageEngine;
import com.zenviria.picture.library.lib.entity.LocalMedia;
import com.zenviria.picture.library.lib.style.PictureCropParameterStyle;
import com.zenviria.picture.library.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参数的链式设置。选图用系统的选择器（{@link Intent#ACTION_GET_CONTENT}），所以只有类型、数量、多选和已选列表起作用；
 * 相册界面、拍照、裁剪、压缩、声音等界面选项系统选择器没有，接受后不起作用。
 */
public final class PictureSelectionModel {

    private final Activity activity;
    private final PictureSelectionConfig config;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        // Replaces the shared config, so settings from any earlier selection are dropped and
        // obtainMultipleResult will read this one.
        this.config = PictureSelectionConfig.getCleanInstance(chooseMode);
    }

    /** 外部预览用：不改动当前的选择设置 */
    PictureSelectionModel(Activity activity) {
        this.activity = activity;
        // Reuses whatever config is current, leaving its limit and selected list for a pending
        // result intact.
        this.config = PictureSelectionConfig.getInstance();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        // Stored as given; forResult allows multiple choice only above 1, and obtainMultipleResult
        // stops adding new picks at this count.
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /** 1 单选，2 多选 */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    /** 已选过的，返回结果时排在前面 */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // Copied so later edits to the caller's list do not change the config; null becomes an
        // empty list.
        config.selectionMedias = selectionMedia == null ? new ArrayList<>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** 打开系统选择器，结果回到 onActivityResult(requestCode) */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(config.intentType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple choice is requested only in mode 2 with a limit above 1: mode 2 with max 9 sets
        // it, mode 2 with max 1 does not. The count limit itself is applied only when the result
        // is merged.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == 2 && config.maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 用系统查看器预览第 position 个 */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        view(activity, medias.get(position).getPath(), "image/*");
    }

    static void view(Activity activity, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    // 以下是相册界面的选项，系统选择器没有对应设置

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        // Like every method below, returns this without storing its argument, so it can sit in a
        // chain but changes nothing.
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel cameraFileName(String cameraFileName) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean isNotPreviewDownload) {
        return this;
    }
}

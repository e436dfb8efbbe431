/*
 * Creates models bound to one Activity and, once the picker answers, merges the returned URIs into
 * the list held by the shared PictureSelectionConfig, so the static result method reads whichever
 * config the last openGallery set up.
 */
package com.zenviria.picture.library.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zenviria.picture.library.lib.config.PictureSelectionConfig;
import com.zenviria.picture.library.lib.entity.LocalMedia;
import com.zenviria.picture.library.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择入口：用系统的文档/相册选择器选图，结果经 {@link #obtainMultipleResult(Intent)} 取回；
 * 预览交给系统查看器。
 */
public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param chooseMode {@link com.zenviria.picture.library.lib.config.PictureMimeType#ofImage()} 等 */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** 外部预览：设置样式后 {@link PictureSelectionModel#openExternalPreview(int, List)} */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel(activity);
    }

    public void externalPictureVideo(String path) {
        PictureSelectionModel.view(activity, path, "video/*");
    }

    public void externalPictureAudio(String path) {
        PictureSelectionModel.view(activity, path, "audio/*");
    }

    /**
     * 选择器返回的结果：之前已选的（{@link PictureSelectionModel#selectionMedia(List)}）在前，
     * 新选的跟在后面，重复的只留一个，最多 maxSelectNum 个。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<Uri> picked = new ArrayList<>();
        if (data != null) {
            // ClipData carries a multi-item pick; a single pick may come only through getData,
            // which is the fallback. A null intent gives just the earlier selection.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        // Starts from the earlier selection, which is kept whole even if already longer than
        // maxSelectNum.
        List<LocalMedia> result = new ArrayList<>(config.selectionMedias);
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : result) {
            paths.add(media.getPath());
        }
        for (Uri uri : picked) {
            String path = uri.toString();
            // A new URI is added only while there is room and its string is not already present;
            // with 7 kept, max 9 and three new picks, only the first two are added.
            if (result.size() < config.maxSelectNum && !paths.contains(path)) {
                result.add(new LocalMedia(path, config.intentType));
                paths.add(path);
            }
        }
        return result;
    }
}

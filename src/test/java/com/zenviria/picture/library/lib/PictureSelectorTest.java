/*
 * Checks that PictureSelector starts the system content picker with the chosen mime type, request
 * code and multi-select flag. It also checks that obtainMultipleResult merges the earlier
 * selection with the picked Uris, keeping each Uri once and stopping at maxSelectNum. The result
 * intent carries only picked Uris, so the earlier item and the cap must come from state kept by
 * the previous forResult call. Further checks cover single picks read from the data Uri, external
 * preview as ACTION_VIEW, and PictureMimeType sorting mime strings into image, video and audio.
 */
package com.zenviria.picture.library.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.zenviria.picture.library.lib.config.PictureMimeType;
import com.zenviria.picture.library.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorTest {

    /**
     * Keeps selection order, so the list comparison also checks the order of the merge.
     */
    private static List<String> paths(List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        return paths;
    }

    @Test
    public void picksImagesWithTheSystemPickerAndAddsThemToTheEarlierOnesUpToTheMaximum() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<LocalMedia> earlier = Collections.singletonList(new LocalMedia("content://media/1", "image/*"));
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).selectionMode(2)
                .selectionMedia(earlier).isCamera(true).enableCrop(true).forResult(188);

        // Robolectric records the started activity instead of launching it, so the intent can be
        // inspected.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // The test's selectionMode of 2 turns multiple selection on in the picker intent.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        ClipData picked = ClipData.newRawUri("", Uri.parse("content://media/2"));
        picked.addItem(new ClipData.Item(Uri.parse("content://media/1")));   // picked again: kept once
        picked.addItem(new ClipData.Item(Uri.parse("content://media/3")));
        picked.addItem(new ClipData.Item(Uri.parse("content://media/4")));   // past the maximum of 3
        Intent result = new Intent();
        result.setClipData(picked);
        List<LocalMedia> selection = PictureSelector.obtainMultipleResult(result);
        // Earlier [1] plus picked 2 gives [1,2]; 1 is already present and skipped; 3 fills the cap
        // of 3; 4 is dropped.
        assertEquals(List.of("content://media/1", "content://media/2", "content://media/3"), paths(selection));
        // The third item came from the picker, yet it still gets the image mime type of the opened
        // gallery.
        assertEquals(PictureMimeType.TYPE_IMAGE, PictureMimeType.getMimeType(selection.get(2).getMimeType()));

        // a single pick comes back as the data Uri; one at a time in single mode
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(1).forResult(188);
        // The default passed is true, so reading false shows single mode set the extra explicitly.
        assertEquals(false, shadowOf(activity).getNextStartedActivityForResult().intent
                .getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // This call gave no earlier selection, so the result is only the picked Uri, not the three
        // from before.
        assertEquals(List.of("content://media/9"),
                paths(PictureSelector.obtainMultipleResult(new Intent().setData(Uri.parse("content://media/9")))));

        // Preview at index 0 opens the first selected item's Uri, and a null style is accepted.
        PictureSelector.create(activity).setPictureStyle(null).openExternalPreview(0, selection);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(Uri.parse("content://media/1"), preview.getData());
    }

    @Test
    public void mimeTypesSortIntoImageVideoAndAudio() {
        assertEquals(PictureMimeType.TYPE_VIDEO, PictureMimeType.getMimeType("video/mp4"));
        assertEquals(PictureMimeType.TYPE_AUDIO, PictureMimeType.getMimeType("audio/mpeg"));
        assertEquals(PictureMimeType.TYPE_IMAGE, PictureMimeType.getMimeType("image/jpeg"));
        // A missing mime type counts as an image.
        assertEquals(PictureMimeType.TYPE_IMAGE, PictureMimeType.getMimeType(null));
    }
}

// Stand-in for PictureSelector 2.x (com.wildma.pictureselector, not served by any registry here): only the members this app calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";
    static final String ENABLE_CROP = "enable_crop";
    static final String CROP_WIDTH = "crop_width";
    static final String CROP_HEIGHT = "crop_Height";
    static final String RATIO_WIDTH = "ratio_Width";
    static final String RATIO_HEIGHT = "ratio_Height";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Opens {@link PictureSelectActivity}; its result (RESULT_OK) carries {@link #PICTURE_RESULT} = a PictureBean. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra(ENABLE_CROP, cropEnabled)
                .putExtra(CROP_WIDTH, cropWidth)
                .putExtra(CROP_HEIGHT, cropHeight)
                .putExtra(RATIO_WIDTH, ratioWidth)
                .putExtra(RATIO_HEIGHT, ratioHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}

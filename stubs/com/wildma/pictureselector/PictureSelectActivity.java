// Stand-in for PictureSelector 2.x (com.wildma.pictureselector, not served by any registry here): only the members this app calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user choose a picture with the system picker, saves it (its centre crop scaled to the crop size when
 * cropping is on) as a JPEG in the cache directory and finishes RESULT_OK with {@link PictureSelector#PICTURE_RESULT}.
 */
public class PictureSelectActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText("请选择图片");
        tip.setGravity(Gravity.CENTER);
        setContentView(tip);
        if (savedInstanceState == null) {
            // The stub opens the system image picker at once; the library's own screen also lets
            // the user take a photo with the camera, which this stub does not offer.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = store(data.getData());
            } catch (IOException e) {
                path = null;
            }
            if (path == null) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(path)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String store(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            bitmap = is == null ? null : BitmapFactory.decodeStream(is);
        }
        if (bitmap == null) {
            return null;
        }
        Intent in = getIntent();
        // With cropping on, the stub cuts the centre region of the requested aspect itself and
        // scales it to the crop size, with no crop screen; the library instead lets the user
        // adjust the crop area before the picture is returned.
        if (in.getBooleanExtra(PictureSelector.ENABLE_CROP, true)) {
            int cropW = Math.max(1, in.getIntExtra(PictureSelector.CROP_WIDTH, 200));
            int cropH = Math.max(1, in.getIntExtra(PictureSelector.CROP_HEIGHT, 200));
            int ratioW = in.getIntExtra(PictureSelector.RATIO_WIDTH, 0);
            int ratioH = in.getIntExtra(PictureSelector.RATIO_HEIGHT, 0);
            float aspect = ratioW > 0 && ratioH > 0 ? (float) ratioW / ratioH : (float) cropW / cropH;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if ((float) w / h > aspect) {
                w = Math.max(1, Math.round(h * aspect));
            } else {
                h = Math.max(1, Math.round(w / aspect));
            }
            Bitmap centre = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            bitmap = Bitmap.createScaledBitmap(centre, cropW, cropH, true);
        }
        File out = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out.getAbsolutePath();
    }
}

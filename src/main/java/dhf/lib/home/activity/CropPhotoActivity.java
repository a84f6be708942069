/*
 * Shows a picture from a content Uri and lets the user rotate it in 90-degree steps. It then cuts
 * out the largest centred region with the target aspect ratio and saves it to a file. onCreate
 * reads and checks the intent extras, decodes a downsampled bitmap into source and shows it;
 * rotate replaces source. cropAndFinish crops source, scales it to the target size when one is
 * given, writes it and returns the file Uri, while Cancel returns RESULT_CANCELED.
 */
package dhf.lib.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;

import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.ActivityCropPhotoBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picture to the centre region with the requested aspect ratio and writes it to
 * KEY_OUTPUT_PATH. It requires KEY_CROP_TYPE, KEY_RESOURCE_URI and KEY_OUTPUT_PATH in the launch
 * intent; KEY_CROP_WIDTH and KEY_CROP_HEIGHT give the target size (watch faces), otherwise the
 * crop is square (avatar). The result carries the output Uri for UCrop.getOutput.
 */
public class CropPhotoActivity extends MyBaseActivity<ActivityCropPhotoBinding, MyBaseViewModel> {

    public static final String KEY_CROP_TYPE = "crop_type";

    public static final String KEY_RESOURCE_URI = "resource_uri";

    public static final String KEY_OUTPUT_PATH = "output_path";

    public static final String KEY_CROP_WIDTH = "crop_width";

    public static final String KEY_CROP_HEIGHT = "crop_height";

    /**
     * 解码时图片的最大边长
     */
    private static final int MAX_BITMAP_SIZE = 2048;

    private int cropType;

    private Uri photoUri;

    private String outputPath;

    /**
     * 0 when the extra is absent. Both sizes must be positive to be used; otherwise the crop is
     * square and not scaled.
     */
    private int cropWidth;

    private int cropHeight;

    /**
     * Current picture; rotate replaces it, and cropAndFinish crops whatever it holds at that
     * moment.
     */
    private Bitmap source;

    private ImageView imageView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_crop_photo;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.tvCropPhotoCancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.tvCropPhotoSelect.setOnClickListener(v -> cropAndFinish());
        binding.ivCropPhotoRotate.setOnClickListener(v -> rotate());

        cropType = getIntent().getIntExtra(KEY_CROP_TYPE, 0);
        photoUri = getIntent().getParcelableExtra(KEY_RESOURCE_URI);
        outputPath = getIntent().getStringExtra(KEY_OUTPUT_PATH);
        cropWidth = getIntent().getIntExtra(KEY_CROP_WIDTH, 0);
        cropHeight = getIntent().getIntExtra(KEY_CROP_HEIGHT, 0);

        KLog.d(tag, "-onCreate- cropType = " + cropType + ", photoUri = " + photoUri + ", outputPath = " + outputPath
                + ", size = " + cropWidth + "x" + cropHeight);
        // A missing crop type, URI or output path closes the screen without a result.
        if (cropType <= 0 || photoUri == null || outputPath == null) {
            finish();
            return;
        }

        source = decode(photoUri);
        if (source == null) {
            ToastUtils.showShort(getString(R.string.cropping_failed));
            finish();
            return;
        }
        imageView = new ImageView(this);
        // FIT_CENTER shows the whole picture inside the container.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(source);
        binding.flCropPhotoContainer.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes two passes over the stream. The first reads only the dimensions; the second decodes
     * with a power-of-two sample size that brings the longer side to at most 2048. Example: for
     * 5000x3000 the checks give 5000, 2500, then 1250, so the sample size is 4. Returns null when
     * the stream can't be opened or read.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            KLog.e(tag, "decode failed: " + e);
            return null;
        }
    }

    /**
     * 顺时针旋转 90 度
     */
    private void rotate() {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Each tap builds a new bitmap turned a further 90 degrees, so width and height swap and
        // the next crop uses the rotated picture.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        imageView.setImageBitmap(source);
    }

    /**
     * 按目标宽高比裁剪中间区域，有目标尺寸时缩放到该尺寸，写入输出文件
     */
    private void cropAndFinish() {
        if (source == null) {
            return;
        }
        // aspect is target width over target height, or 1 when no target size is set.
        float aspect = cropWidth > 0 && cropHeight > 0 ? cropWidth / (float) cropHeight : 1f;
        int width = source.getWidth();
        int height = source.getHeight();
        // Only the side too long for the aspect is shortened. Example: 1000x800 with a 320x380
        // target gives aspect ≈0.842; since 1000 > 673.7, width becomes 674 and the crop starts at
        // x = 163, y = 0, then it is scaled to 320x380. A 600x1000 source with aspect 1 keeps
        // width 600, height becomes 600, and y = 200.
        if (width > height * aspect) {
            width = Math.max(1, Math.round(height * aspect));
        } else {
            height = Math.max(1, Math.round(width / aspect));
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (cropWidth > 0 && cropHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, cropWidth, cropHeight, true);
        }
        File outputFile = new File(outputPath);
        File parent = outputFile.getParentFile();
        // Missing parent directories are created before the stream opens, because FileOutputStream
        // fails in a directory that doesn't exist.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(outputFile)) {
            // A path ending in .png in any case is written as PNG, anything else as JPEG quality
            // 90; PNG ignores the quality value.
            Bitmap.CompressFormat format = outputPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!cropped.compress(format, 90, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            KLog.e(tag, "crop failed: " + e);
            ToastUtils.showShort(getString(R.string.cropping_failed));
            // On failure no result is set and the screen stays open, so the user can try again.
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(outputFile));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

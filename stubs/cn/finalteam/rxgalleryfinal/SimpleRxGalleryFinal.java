// Stand-in for RxGalleryFinal (not served by any registry): takes a photo with the system's camera.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * openCamera starts the camera (ACTION_IMAGE_CAPTURE) from the listener's activity, writing into a cache
 * file shared through the app's FileProvider (authority: package name + ".fileProvider"). The activity
 * hands its results to onActivityResult: a photo is passed as it is (no cropping) to onCropSuccess as a
 * file: Uri, a cancel to onCropCancel, an empty photo to onCropError.
 */
public class SimpleRxGalleryFinal {

    public interface RxGalleryFinalCropListener {
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(Uri uri);

        void onCropError(String errorMessage);
    }

    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();
    private static final int REQUEST_CAMERA = 0x5A01;

    private RxGalleryFinalCropListener listener;
    private File photo;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        File dir = new File(activity.getCacheDir(), "camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            listener.onCropError("cannot create " + dir);
            return;
        }
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || listener == null || photo == null) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.onCropCancel();
        } else if (photo.length() == 0) {
            listener.onCropError("no photo taken");
        } else {
            listener.onCropSuccess(Uri.fromFile(photo));
        }
        photo = null;
    }
}

// Stand-in for RxGalleryFinal (not served by any registry): picks images with the system's picker.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * openMultiSelectImage starts the system's image picker (ACTION_GET_CONTENT, image/*) from a small headless
 * fragment added to the activity, which gets the result itself: the picked images (at most maxSize), copied
 * to files in the cache unless they already are files, go to the disposable. Nothing is reported on cancel.
 */
public final class RxGalleryFinalApi {

    private static final int REQUEST_PICK = 0x5A02;

    private RxGalleryFinalApi() {
    }

    public static void openMultiSelectImage(Activity activity, int maxSize,
                                            RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        PickFragment fragment = new PickFragment();
        fragment.maxSize = maxSize;
        fragment.disposable = disposable;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "rxgalleryfinal").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Starts the picker and receives its result. */
    public static class PickFragment extends Fragment {

        int maxSize;
        RxBusResultDisposable<ImageMultipleResultEvent> disposable;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || disposable == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<MediaBean> result = new ArrayList<>();
            for (Uri uri : uris.subList(0, Math.min(maxSize, uris.size()))) {
                String path = toFile(uri);
                if (path != null) result.add(new MediaBean(path));
            }
            disposable.onNext(new ImageMultipleResultEvent(result));
        }

        /** The file of a file: Uri, or a copy in the cache of any other; null when it can't be read. */
        private String toFile(Uri uri) {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            File dir = new File(requireContext().getCacheDir(), "rxgalleryfinal");
            File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                if (in == null || (!dir.isDirectory() && !dir.mkdirs())) return null;
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                return file.getPath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}

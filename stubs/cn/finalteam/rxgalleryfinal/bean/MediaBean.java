// Stand-in for RxGalleryFinal (not served by any registry): a picked image.
package cn.finalteam.rxgalleryfinal.bean;

/**
 * A picked image, as a file on this device.
 */
public class MediaBean {

    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}

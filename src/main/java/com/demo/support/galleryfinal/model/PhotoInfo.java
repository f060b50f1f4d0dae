package com.demo.support.galleryfinal.model;

/** One image handed back by GalleryFinal: the path of its file. */
public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}

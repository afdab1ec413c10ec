// Stand-in for the photo picker's image record: the path of a delivered image.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The delivered file: the compressed copy when compression is on, else the cropped file. */
    public String getCompressPath() {
        return compressPath;
    }
}

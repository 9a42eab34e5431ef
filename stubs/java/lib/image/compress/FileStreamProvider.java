// Stand-in for the image compressor's file source (Luban's provider for a File, named here as the
// tree names it).
package lib.image.compress;

import java.io.File;

public class FileStreamProvider {
    public final File file;

    public FileStreamProvider(ImageCompressor.Builder builder, File file) {
        this.file = file;
    }
}

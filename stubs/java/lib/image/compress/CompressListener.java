// Stand-in for the image compressor's listener (Luban's OnCompressListener, named here as the
// tree names it), the compressor library being not served.
package lib.image.compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

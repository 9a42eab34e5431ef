/*
 * Base for sample-entry boxes, adding a public data reference index that defaults to 1.
 */
package app.media.mp4.sampleentry;

import app.iso.core.AbstractBox;
import app.media.mp4.boxes.Box;

public abstract class SampleEntry extends AbstractBox implements Box {
    public int dataReferenceIndex = 1;

    public SampleEntry(String type) {
        super(type);
    }

}

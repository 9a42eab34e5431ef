/*
 * Describes a video sample-entry box, of type "avc1" unless another type is given. It serializes
 * the box as a header, then 78 bytes of fixed fields, then its child boxes, and getSize and
 * writeBox must agree on that 78.
 */
package app.media.mp4.sampleentry;

import app.media.mp4.Utf8;
import app.media.mp4.IsoTypeWriter;
import app.media.mp4.boxes.ContainerBox;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class VisualSampleEntry extends SampleEntry implements ContainerBox {
    /**
     * Pixels per inch, written as 16.16 fixed point.
     */
    public double horizResolution = 72;
    public double vertResolution = 72;
    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;
    public int width;
    public int height;

    /**
     * Three values written as 32-bit ints, each truncated by the cast.
     */
    public long[] preDefined = new long[3];

    public VisualSampleEntry() {
        super("avc1");
    }

    public VisualSampleEntry(String type) {
        super(type);
    }

    @Override
    public long getSize() {
        // 78 is the length of the fixed fields that writeBox fills, added to the children's size
        // before the header is counted.
        long s = getContainerSize() + 78;
        // a size that does not fit in 32 bits needs the 16-byte header
        return s + (8 + s >= (long) 1 << 32 ? 16 : 8);
    }

    @Override
    public void writeBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());

        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        ((Buffer) byteBuffer).position(6);
        IsoTypeWriter.writeUInt16(byteBuffer, dataReferenceIndex);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        byteBuffer.putInt((int) this.preDefined[0]);
        byteBuffer.putInt((int) this.preDefined[1]);
        byteBuffer.putInt((int) this.preDefined[2]);
        IsoTypeWriter.writeUInt16(byteBuffer, this.width);
        IsoTypeWriter.writeUInt16(byteBuffer, this.height);
        IsoTypeWriter.writeFixed1616(byteBuffer, this.horizResolution);
        IsoTypeWriter.writeFixed1616(byteBuffer, this.vertResolution);
        byteBuffer.putInt((int) 0);
        IsoTypeWriter.writeUInt16(byteBuffer, frameCount);
        // compressor name: one length byte, the name's bytes, then zero padding
        byte nameBytes = (byte) (Utf8.utf8StringLengthInBytes(compressorName) & 0xff);

        byteBuffer.put(nameBytes);
        byteBuffer.put(Utf8.convert(compressorName));
        int length = Utf8.utf8StringLengthInBytes(compressorName);

        // Pads the name to 31 bytes so the field takes 32 bytes with its length byte. A name over
        // 31 bytes gets no padding, and the fields then no longer fit the 78-byte buffer.
        while (length < 31) {
            length++;
            byteBuffer.put((byte) 0);
        }
        IsoTypeWriter.writeUInt16(byteBuffer, this.depth);
        // Last fixed field; with it the buffer is exactly full at 78 bytes, and the rewind on the
        // next line sends them all from position 0.
        IsoTypeWriter.writeUInt16(byteBuffer, 65535);
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        this.writeChildren(writableByteChannel);
    }


}

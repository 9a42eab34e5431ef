/*
 * Describes an audio sample-entry box and serializes it as a header, then 28 bytes of fixed
 * fields, then its child boxes; getSize must agree with what writeBox emits.
 */
package app.media.mp4.sampleentry;

import app.media.mp4.IsoTypeWriter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class AudioSampleEntry extends SampleEntry {

    /**
     * Whole samples per second, shifted left 16 on write to form 16.16 fixed point, so 44100 is
     * written as 0xAC440000.
     */
    public long sampleRate;
    public int sampleSize;
    public int channelCount;

    public AudioSampleEntry(String type) {
        super(type);
    }

    @Override
    public long getSize() {
        // 28 is the length of the fixed fields written by writeBox; it is added to the children's
        // size before the header is counted.
        long s = getContainerSize() + 28;
        // a size that does not fit in 32 bits needs the 16-byte header
        return s + (8 + s >= (long) 1 << 32 ? 16 : 8);
    }

    @Override
    public void writeBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        ByteBuffer byteBuffer = ByteBuffer.allocate(28);
        ((Buffer) byteBuffer).position(6);
        IsoTypeWriter.writeUInt16(byteBuffer,this.dataReferenceIndex);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        byteBuffer.putInt((int) 0);
        IsoTypeWriter.writeUInt16(byteBuffer, channelCount);
        IsoTypeWriter.writeUInt16(byteBuffer, sampleSize);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        // sample rate is written as 16.16 fixed point, except for "mlpa"
        if (type.equals("mlpa")) {
            // For "mlpa" the raw value is written unshifted in the same 32 bits.
            byteBuffer.putInt((int) sampleRate);
        } else {
            byteBuffer.putInt((int) (sampleRate << 16));
        }
        // rewind resets the position to 0 so all 28 bytes go out, rather than the empty remainder
        // left after the last put.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        this.writeChildren(writableByteChannel);
    }

    @Override
    public String toString() {
        return "AudioSampleEntry{" +
                "bytesPerSample=0" +
                ", bytesPerFrame=0" +
                ", bytesPerPacket=0" +
                ", samplesPerPacket=0" +
                ", packetSize=0" +
                ", compressionId=0" +
                ", soundVersion=0" +
                ", sampleRate=" + sampleRate +
                ", sampleSize=" + sampleSize +
                ", channelCount=" + channelCount +
                ", boxes=" + boxes +
                '}';
    }
}

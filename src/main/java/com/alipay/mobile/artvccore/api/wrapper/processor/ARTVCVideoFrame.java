/*
 * Holds one video frame as either raw bytes or a texture id, along with size, rotation, format and
 * timestamp; mType tells whether mData or mTextureId carries the image.
 */
package com.alipay.mobile.artvccore.api.wrapper.processor;

public class ARTVCVideoFrame {

    /**
     * 视频帧类型
     */
    public enum FrameType {
        FRAME_BUFFER,  // 原始数据
        FRAME_TEXTURE; // 纹理id
    }

    public FrameType mType;       // 视频帧类型

    public byte[] mData;          // 原始数据类型图像数据

    /**
     * Defaults to -1 until a texture id is set.
     */
    public int mTextureId = -1;   // 纹理id

    public int width;             // 视频帧宽度

    public int height;            // 视频帧高度

    public int rotation;          // 视频帧的转向

    public int format;            // mData格式

    public long timestamp;        // 时间戳

    public float[] transformMatrix = null;  // 纹理id类型的图像的坐标转换矩阵

    @Override
    public String toString() {
        // Prints only the length of mData, not its bytes, and leaves out transformMatrix.
        return "ARTVCVideoFrame{" +
                "mType=" + mType +
                ", mData=" + (mData == null ? "null" : mData.length) +
                ", mTextureId=" + mTextureId +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", format=" + format +
                ", timestamp=" + timestamp +
                '}';
    }
}

// Stand-in for the Baidu face liveness outcomes (com.baidu.idl.face.platform.FaceStatusNewEnum).
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}

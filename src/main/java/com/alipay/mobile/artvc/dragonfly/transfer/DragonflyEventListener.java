package com.alipay.mobile.artvc.dragonfly.transfer;

import java.util.List;

/**
 * Device events: the devices online now and the code of the current room.
 */
public interface DragonflyEventListener {
    void onCurrentOnlineUsers(List<String> infos);
    void onRoomCode(String roomCode);
}

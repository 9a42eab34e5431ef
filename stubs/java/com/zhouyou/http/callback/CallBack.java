// Stand-in for RxEasyHttp's CallBack (RxEasyHttp is not served). The code names it only as
// app.net.CallbackWrapper's supertype and calls none of its members.
package com.zhouyou.http.callback;

public abstract class CallBack<T> {
}

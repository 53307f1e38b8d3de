package com.welvono.hari

/** Back on the splash: ScreenAdLoads forgets the splash's callback, so nothing opens afterwards. */
object BackPressHandler {
    fun handle() {
        ScreenAdLoads.getInstance().pendingCallback = null
    }
}

// Stand-in for the LiteAV player UI kit (com.tencent.liteav.demo.superplayer), a renderer not run here: only
// the members this app calls. The settings are kept but change nothing in the stand-in player.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;
}

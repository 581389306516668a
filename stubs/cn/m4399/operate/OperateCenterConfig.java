/*
 * Stand-in for the billing SDK's configuration: build() hands the game's key
 * and name to the stand-in SingleOperateCenter.
 */
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {
    String gameKey;
    String gameName;

    public static class Builder {
        private final OperateCenterConfig config = new OperateCenterConfig();

        public Builder(Context context) {}

        public Builder setDebugEnabled(boolean debug) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setSupportExcess(boolean supportExcess) { return this; }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setGameName(String gameName) {
            config.gameName = gameName;
            return this;
        }

        public OperateCenterConfig build() {
            SingleOperateCenter.getInstance().config = config;
            return config;
        }
    }
}

package com.dormelin.go2.bean.enumlation;

/**
 * Where a coin record comes from; {@link #name} is the label stored with the record.
 */
public enum CoinRecordFromWhere {
    FROM_SIGN("签到"),
    FROM_SIGN_DOUBLE("签到翻倍"),
    FROM_WACTH_VIDEO("看视频"),
    FROM_INSTALL_TASK("安装任务"),
    FROM_EXTERNALTASKREWARD("外部任务"),
    FROM_FINISH_TARGET_STEP("步数达标"),
    FROM_IDIOMGAME("成语答题"),
    FROM_IDIOMGAME_EXTRA("成语答题奖励"),
    FROM_DEBRIS("碎片抽奖"),
    FROM_RED_RAIN("红包雨"),
    FROM_NETWORK("连接WiFi"),
    FROM_NEW_USER_EXCLUSIVE("新人专享"),
    fROM_NEW_USER_DOUBLE("新人红包翻倍");

    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}

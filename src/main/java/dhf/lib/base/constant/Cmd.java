/*
 * Gives names to the numeric codes of a byte-oriented command protocol, as int constants in one
 * class with no methods or state. Many features use a begin/end pair on consecutive values, such
 * as 0x10/0x11 or 0x30/0x31, plus small sub-codes counted from 0x01. These sub-codes repeat from
 * group to group, so a value means something only together with the group it is read in. Several
 * names also hold exactly the same value.
 */
package dhf.lib.base.constant;

/**
 * 通讯指令区
 */

public class Cmd {
    /**
     * Codes 0xA1 to 0xA3 form the file-count exchange. 0xA1 is also COMMON_TRANSMIT_TO_E, so one
     * switch cannot list both names as separate case labels, because Java rejects duplicate
     * constant labels.
     */
    public static final int COM_GET_FILE_NUM_START = 0xA1;//获取文件数量
    public static final int COM_GET_FILE_NUM_END = 0xA2;
    public static final int COM_GET_FILE_NUM_RESULT_START = 0xA3;//获取文件数量结果反馈
    public static final int CMD_GET_SSID_PWD_START = 0xA4;//获取SSID&密码
    public static final int CMD_GET_SSID_PWD_END = 0xA5;
    public static final int CMD_GET_SSID_PWD_RESULT_START = 0xA6;//获取SSID&密码结果反馈
    public static final int CMD_GLASSES_THUMBNAIL_START = 0xA7;//获取缩略图
    public static final int CMD_GLASSES_THUMBNAIL_END = 0xA8;
    /**
     * The result code jumps to 0xB0 instead of following 0xA8. It equals COMMON_ERA_CONNECT_BEGIN,
     * so the value alone does not tell the two apart.
     */
    public static final int CMD_GLASSES_THUMBNAIL_RESULT_START = 0xB0;//获取缩略图回传
    public static final int CANCEL_SEEK = 0x04; //取消声纳
    /**
     * Several names here share a value. 0xC4 is held by CMD_HEART_END, CMD_HEART_WEARIT_START and
     * CMD_OXY_END, and 0xC3 by CMD_START_OXY and CMD_HEART_START. A 0xC4 on its own therefore
     * cannot say which of the three was meant.
     */
    public static final int CMD_HEART_CONTINUITY_START = 0xC5;//持续监测
    public static final int CMD_HEART_END = 0xC4;
    public static final int CMD_HEART_WEARIT_START = 0xC4;//佩戴检测
    public static final int CMD_HEART_TIMER_START = 0xCD;
    public static final int CMD_OXY_VALUE = 0xCA;
    /**
     * The alert-limit codes run set 0xD2, get 0xD3, end 0xD4, so set comes before get numerically
     * even though get is declared first.
     */
    public static final int CMD_HEART_GET_ALERT_LIMIT = 0xD3;
    public static final int CMD_HEART_SET_ALERT_LIMIT = 0xD2;
    public static final int CMD_HEART_ALERT_LIMIT_END = 0xD4;
    /**
     * The step, HRV, ANC and ear-detection codes overlap in 0xD5 to 0xD8. CMD_GET_STEP_DATA_END
     * (0xD6) equals CMD_HRV_START, CMD_HRV_END (0xD7) equals CMD_ANC_START, and
     * CMD_GET_STEP_DATA_START (0xD5) equals CMD_EAR_DETECTION_END.
     */
    public static final int CMD_GET_STEP_DATA_START = 0xD5;    //获取总步数、距离、热量
    public static final int CMD_GET_STEP_DATA_END = 0xD6;    //获取总步数、距离、热量
    public static final int CMD_HRV_END = 0xD7;    //HRV 测量结果
    public static final int CMD_HRV_START = 0xD6;    //HRV 测量模式
    public static final int CMD_START_OXY = 0xC3;
    public static final int CMD_OXY_START = 0xC1;//氧气
    public static final int CMD_HEART_START = 0xC3;//心率监测
    public static final int CMD_OXY_END = 0xC4;
    /**
     * These two values, 0xA5 and 0xA6, are the same as CMD_GET_SSID_PWD_END and
     * CMD_GET_SSID_PWD_RESULT_START.
     */
    public static final int CMD_SPACE_EFFECT_MODE_START = 0xA5;    //空间效应模式设置
    public static final int CMD_SPACE_EFFECT_MODE_END = 0xA6;    //空间效应模式设置
    /**
     * 0xD0 is also CMD_PHONE_CALLER_BEGIN. The 0xCF on the next line is also
     * COM_START_LIGHT_LEAKAGE_TEST.
     */
    public static final int CMD_LIGHT_LEAKAGE_TEST_END = 0xD0;
    public static final int CMD_OXY_TIMER_END = 0xCF;
    public static final int CMD_HEART_TIMER_END = 0xCE;
    public static final int CMD_HEART_OPEN_START = 0xC7;//自动检测
    public static final int CMD_HEART_OFFLINE_START = 0xC6;
    public static final int CMD_HEART_GET_TIMER_START = 0xCC;
    public static final int CMD_GET_OXY_OFFLINE_DATA_START = 0xCB;
    /**
     * 0xC6 and 0xC7 repeat the values of CMD_HEART_OFFLINE_START and CMD_HEART_OPEN_START.
     */
    public static final int CMD_GET_HEART_OR_OXY_OFFLINE_DATA_START = 0xC6;
    public static final int CMD_GET_HEART_OR_OXY_OFFLINE_DATA_END = 0xC7;
    /**
     * The six constants after 0xE0 are the ordinals 1 to 6 in declaration order. These small
     * values collide with many sub-codes elsewhere in this class.
     */
    public static final int CMD_HEART_DATE = 0xE0;
    public static final int CMD_HEART_DATE_YEAR = 1;
    public static final int CMD_HEART_DATE_MOTHER = 2;
    public static final int CMD_HEART_DATE_DAY = 3;
    public static final int CMD_HEART_DATE_DAYS = 4;
    public static final int CMD_HEART_DATE_MINUTE = 5;
    public static final int CMD_HEART_DATE_SECOND = 6;
    /**
     * ANC frames here use 0xD7/0xD8. This pair is separate from the COMMON_ANC pair 0x20/0x21
     * declared further down.
     */
    public static final int CMD_ANC_START = 0xD7;
    public static final int CMD_ANC_END = 0xD8;
    public static final int CMD_EAR_DETECTION_END = 0xD5;
    public static final int CMD_GET_HEART_OXY_TYPE = 0xC8;
    public static final int CMD_GET_HEART_OXY_TYPE_END = 0xC9;

    /**
     * The COMMON_ERA connection states and related app states fill every value from 0x00 to 0x0d.
     * The gap from 0x06 to 0x08 is taken by COMMON_ERA_CONNECT_READ, COMMON_APP_ONLINE_OR_NOT and
     * COMMON_APP_ONLINE, which are declared further down.
     */
    public static final int COMMON_ERA_NOT_PAIR = 0x00;                                           // 表示左右耳耳机未进行配对测试结果
    public static final int COMMON_ERA_PAIR_COMPLETE = 0x01;                                      // 表示左右耳机配对测试结束 ,至此蓝牙连接启动

    public static final int COMMON_ERA_EDR_CONNECT = 0x02;                                        // 表示与手机连接EDR蓝牙
    public static final int COMMON_ERA_EDR_DISCONNECT = 0x03;                                     // 表示与手机的EDR蓝牙断开连接
    public static final int COMMON_ERA_BLE_CONNECT = 0x04;                                        // 表示与手机连接ESP蓝牙
    public static final int COMMON_ERA_BLE_DISCONNECT = 0x05;                                     // 表示与手机的ESP蓝牙断开连接
    public static final int COMMON_STOREHOUSE_CONNECT_ERA = 0x09;                                 // 收纳盒连接

    /**
     * Reset steps use 0x01 and 0x02 for the storehouse and 0x03 and 0x04 for the earbuds, so the
     * four reset values never overlap each other.
     */
    public static final int RESET_STOREHOUSE_EXECUTE = 0x02;
    public static final int COMMON_READ = 0xF1;//读取数据过程

    public static final int RESET_EARBUDS_EXECUTE = 0x04;
    public static final int RESET_EARBUDS_START = 0x03;

    /**
     * 0xA0 equals COMMON_TRANSMIT_TO_S.
     */
    public static final int CMD_NAME_HEAD = 0xA0;

    public static final int CMD_PHONE_CALLER_NUMBER = 0x01;//来电号码

    public static final int CMD_PHONE_CALLER_STATUS = 0x00;//设置接听来电状态

    /**
     * Answer codes 0x02 and 0x04 sit beside the caller codes 0x00 and 0x01. Dialing and hanging up
     * use 0xd0 and 0xd1 instead, and 0xd0 also matches CMD_LIGHT_LEAKAGE_TEST_END.
     */
    public static final int CMD_PHONE_CALLER_ANSWER_S = 0x02;//主接收，副发起
    public static final int CMD_PHONE_CALLER_ANSWER_E = 0x04;//副接收，主发起
    public static final int CMD_PHONE_CALLER_BEGIN = 0xd0;//拨打电话
    public static final int CMD_PHONE_CALLER_END = 0xd1;//挂断电话
    public static final int RESET_STOREHOUSE_START = 0x01;
    /**
     * This is the only value here above 0xFF, so it does not fit in a single frame byte. Casting
     * it to byte keeps only the low 8 bits, 0xF2.
     */
    public static final int CUSTOM_CMD_SINGE_CALLBACK = 0x132F2;
    /**
     * SEEK_ALL (0x03) equals SEEK_LEFT | SEEK_RIGHT (0x01 | 0x02). SEEK_STATE_READ takes 0x05, and
     * 0x04 is CANCEL_SEEK, declared above.
     */
    public static final int SEEK_LEFT = 0x01;                                                      // 寻找左耳
    public static final int SEEK_RIGHT = 0x02;                                                     // 寻找右耳
    public static final int SEEK_ALL = 0x03;                                                       // 寻找双耳
    public static final int SEEK_STATE_READ = 0x05;                                                // 读取声纳状态
    public static final int PROTOCOL_CHECK_CODE_JL = 0x01;                                        // 校验码   01
    public static final int PROTOCOL_HEADER_JL = 0x08;                                            // 帧头 08
    public static final int CUSTOM_CMD_LENGTH_DHF = 15;
    public static final int CUSTOM_CMD_LENGTH = 6;

    /**
     * The ANC sub-codes share their numbering with the LP_EARTCH sub-codes below. In both groups
     * open, close and read take 0x01, 0x02 and 0x04.
     */
    public static final int ANC_OPEN = 0x01;                                                        // 主动降噪开启
    public static final int ANC_CLOSE = 0x02;                                                       // 主动降噪关闭
    public static final int ANC_TRANS = 0x03;                                                       // 穿透
    public static final int ANC_READ = 0x04;                                                        // 主动降噪读取

    /**
     * EQ presets run 0x01 to 0x07, read takes 0x08, and custom continues at 0x09. Each value from
     * 0x01 to 0x09 therefore names exactly one EQ constant.
     */
    public static final int EQ_READ = 0x08;                                                        // 读取EQ模式
    public static final int EQ_MODE_CMD_OPEN = 0x01;                                              // 打开均衡器
    public static final int EQ_MODE_CMD_CLOSE = 0x02;                                             // 关闭均衡器
    public static final int EQ_MODE_CMD_ROCK = 0x03;                                              // 摇滚
    public static final int EQ_MODE_CMD_POP = 0x04;                                               // POP流行
    public static final int EQ_MODE_CMD_CLASSIC = 0x05;                                           // 古典
    public static final int EQ_MODE_CMD_JAZZ = 0x06;                                              // 爵士
    public static final int EQ_MODE_CMD_COUNTRY = 0x07;                                           // 乡村
    public static final int EQ_MODE_CMD_CUSTOM = 0x09;                                            // 自定义

    public static final int COMMON_APP_ONLINE_OR_NOT = 0x07;                                       // 表示APP在线状态 1:在线 0:离线

    /**
     * COMMON_GET_MAC_701 and COMMON_CLEAR_MAC both hold 0x01, so their values are identical.
     */
    public static final int COMMON_GET_MAC_701 = 0x01;                                            // 表示获取701模块要连接设备的mac地址
    public static final int COMMON_GET_MAC_700 = 0x02;                                            // 表示获取700模块的mac地址
    public static final int COMMON_CLEAR_MAC = 0x01;                                              // 清除mac地址

    public static final int COMMON_APP_ONLINE = 0x08;                                              // 表示与app建立连接

    public static final int COMMON_STOREHOUSE_DISCONNECT_ERA = 0x0a;                              // 收纳盒断开连接
    public static final int COMMON_SEEK_BEGIN = 0x60;                                             // 寻耳蓝牙标识 发起
    public static final int COMMON_SEEK_END = 0x61;                                               // 寻耳蓝牙标识 结束
    public static final int COM_START_LIGHT_LEAKAGE_TEST = 0xCF;

    public static final int COMMON_APP_DISCONNECTING_ERA = 0x0b;                                  // app主动断开连接耳机 与disconnect配套
    public static final int COMMON_APP_DISCONNECT_ERA = 0x0c;                                     // 表示APP与EDR断开连接
    /**
     * Upgrade permission is coded differently for each side. For the earbuds 0x00 means not
     * allowed and 0x01 allowed, while for the storehouse 0x01 means not allowed and 0x02 allowed.
     * A 0x01 thus flips meaning depending on which device it describes.
     */
    public static final int OTA_EARBUDS_CANNOT = 0x0;                                             // 耳机端不允许升级
    public static final int COMMON_ERA_CONNECT_BEGIN = 0xb0;                                      // 手机空间音频配置
    public static final int OTA_EARBUDS_ALLOW = 0x01;                                             // 耳机端允许升级
    public static final int WEATHER_POST = 0x01;                                                  // 表示设置天气
    public static final int MUSIC_PP_START = 0x01;                                                                         // 播放
    public static final int COMMON_WORK_BEGIN = 0x40;                                             // 模式设置
    public static final int OTA_STOREHOUSE_CANNOT = 0x01;                                         // 收纳盒端不允许升级
    public static final int MUSIC_PP_STOP = 0x02;                                                                          // 停止/暂停
    public static final int OTA_STOREHOUSE_ALLOW = 0x02;                                          // 收纳盒端允许升级
    /**
     * 0xc1 here equals CMD_OXY_START. WEATHER_BEGIN is declared further down as 0xc0.
     */
    public static final int WEATHER_END = 0xc1;                                                   // 表示天气end标识
    public static final int S_LANGUAGE_BEGIN = 0xf0;                                              // 语言设置
    public static final int S_LANGUAGE_END = 0xf1;                                                // 语言设置结束
    /**
     * 0x55 is the bitwise complement of 0xAA (0xAA ^ 0xFF). A Java byte holding 0xAA reads as -86,
     * so compare it as (b & 0xFF) == COMMON_BEGIN. A plain b == COMMON_BEGIN is never true.
     */
    public static final int COMMON_BEGIN = 0xAA;                                                   // 命令起始标识
    public static final int COMMON_END = 0x55;
    /**
     * The pair 0x50/0x51 follows the same begin/end layout as music 0x10/0x11, lyrics 0x12/0x13,
     * ANC 0x20/0x21, EQ 0x30/0x31 and work mode 0x40/0x41.
     */
    public static final int COMMON_LP_EARTCH_BEGIN = 0x50;                                        // 低功耗寻耳请求
    public static final int LP_EARTCH_OPEN = 0x01;                                                // 低功耗寻耳开启
    public static final int LP_EARTCH_CLOSE = 0x02;                                               // 低功耗寻耳关闭
    public static final int LP_EARTCH_PLAY = 0x03;                                                // 低功耗寻耳播放
    public static final int LP_EARTCH_READ = 0x04;                                                // 低功耗寻耳读取
    public static final int COMMON_LYRIC_BEGIN = 0x12;                                            // 歌词模式状态
    public static final int COMMON_LP_EARTCH_END = 0x51;                                          // 低功耗寻耳结束
    /**
     * The MAC pair 0x70/0x71 also keeps the begin/end layout. So do the clear pair 0x80/0x81, the
     * battery pair 0x90/0x91, the reset pair 0x16/0x17 and the storehouse OTA pair 0x14/0x15.
     */
    public static final int COMMON_MAC_BEGIN = 0x70;                                              // 701->700 同步配对广播的mac地址
    /**
     * Work modes take 0x01, 0x02, 0x04 and 0x05, and they overlap with the MUSIC_ and battery
     * values interleaved around them. For example, 0x02 is WORK_GAME, MUSIC_PP_STOP and
     * COMMON_RIGHT_BAT_BEGIN.
     */
    public static final int WORK_MUSIC = 0x01;                                                                             // 音乐模式
    public static final int COMMON_MAC_END = 0x71;                                                 // 701->700 同步配对广播的mac地址结束标识
    public static final int WORK_GAME = 0x02;                                                                              // 游戏模式
    public static final int COMMON_LEFT_BAT_BEGIN = 0x01;                                          // 电量（左耳+右耳）
    public static final int WORK_FILM = 0x04;                                                                              // 影音模式
    public static final int COMMON_RIGHT_BAT_BEGIN = 0x02;                                        // 电量（左耳+右耳）
    public static final int WORK_READ = 0x05; // 阅读模式
    public static final int COMMON_CLEAR_BEGIN = 0x80;                                            // 配对清除命令
    public static final int MUSIC_PREV = 0x03;
    public static final int COMMON_CLEAR_EMD = 0x81;                                              // 配对清除命令结束
    public static final int MUSIC_NEXT = 0x04;
    public static final int WEATHER_BEGIN = 0xc0;                                                 // 表示天气begin标识
    public static final int COMMON_TRANSMIT_TO_S = 0xA0;// s->e
    public static final int COMMON_TRANSMIT_TO_E = 0xA1;// e->s

    /**
     * 歌词cmd
     */
    public static final int COMMON_LYRIC_END = 0x13; // 歌词模式结束状态
    /**
     * 0x08 is also EQ_READ and COMMON_APP_ONLINE. Among the music values, 0x07 and 0x09 are volume
     * values on either side of this state code.
     */
    public static final int MUSIC_CURR_STATE = 0x08;                                                      // 获取当前手机音乐播放状态
    /**
     * 音乐cmd
     */
    public static final int COMMON_MUSIC_BEGIN = 0x10;                                            // 音乐模式状态
    public static final int MUSIC_VOL_VAL_A = 0x07;                                                       // 音乐播放-声音
    public static final int COMMON_MUSIC_END = 0x11;                                              // 音乐模式结束状态
    public static final int MUSIC_VOL_VAL_S = 0x09;                                                       // 音乐播放-声音
    /**
     * 主动降噪
     */
    public static final int COMMON_ANC_BEGIN = 0x20; // 主动降噪模式状态
    public static final int COMMON_ANC_END = 0x21; // 主动降噪结束状态
    /**
     * 均衡器
     */
    public static final int COMMON_EQ_BEGIN = 0x30; // 均衡器模式状态
    public static final int COMMON_EQ_END = 0x31; // 均衡器结束状态
    /**
     * 工作模式
     */
    public static final int COMMON_WORK_END = 0x41; // 模式设置
    /**
     * 0xF0 is also S_LANGUAGE_BEGIN, and COMMON_READ (0xF1) equals S_LANGUAGE_END.
     */
    public static final int COMMON_CTRL = 0xF0;                                                           // 控制命令
    /**
     * Earbud OTA uses 0xc2/0xc3, and 0xc3 also equals CMD_START_OXY and CMD_HEART_START.
     */
    public static final int OTA_EARBUDS_BEGIN = 0xc2;                                             // send to edr

    public static final int OTA_EARBUDS_END = 0xc3;                                               //  send to edr
    /**
     * 重启
     */
    public static final int RESET_BEGIN = 0x16; // 耳机重启begin标识
    public static final int RESET_END = 0x17; // 耳机重启end标识

    /**
     * ota 升级相关cmd
     */
    public static final int OTA_STOREHOUSE_BEGIN = 0x14;
    public static final int OTA_STOREHOUSE_END = 0x15;

    public static final int COMMON_ERA_CONNECT_END = 0xb1;                                        // 手机空间音频配置
    public static final int COMMON_ERA_BAT_BEGIN = 0x90;                                          // 电量
    public static final int COMMON_ERA_AUTO_DISCONNECT = 0x0d;                                    // 默认连接上之后
    public static final int COMMON_ERA_CONNECT_READ = 0x6; //读取手机空间音频信息
    public static final int COMMON_ERA_BAT_END = 0x91;
}

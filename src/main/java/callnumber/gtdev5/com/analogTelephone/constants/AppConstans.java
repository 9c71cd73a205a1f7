/*
 * Gathers the string keys shared between the code that stores a value and the code that reads it
 * back. A key's text must stay the same on both sides. Changing a value here leaves anything
 * already stored under the old text unreachable through the new key.
 */
package callnumber.gtdev5.com.analogTelephone.constants;

/**
 * Holds only public static final String fields and no methods, so it is read statically and needs
 * no instance. No two keys may share the same text, or their stored values would overwrite each
 * other.
 */
public class AppConstans {

    //联系人头像
    public static final String CALLERIMGHEAD = "caller_img_head";

    //联系人电话
    public static final String CALLERNUMBER = "caller_number";

    //联系人地区
    public static final String CALLERAREA = "caller_area";

    //voiceName
    public static final String VOICENAME = "voicename";

    //voicePath
    public static final String VOICEPATH = "voicepath";

    //联系人备注
    public static final String CAllLERBEIZHU = "caller_beizhu";

    //通话时间
    public static final String CALLTIME = "call_time";

    //是否带灵动的震动
    public static final String SHOCKISOPEN = "shockisopen";

    //是否带灵动的铃声
    public static final String RINGISOPEN = "ringisopen";
    /*
     序列化对象保存
    */
    public static final String CUSTOMBEANLIST = "custombeanlist";

    //是否需要设置背景
    public static final String NEED_SET_BACKGROUND = "need_set_background";

    //用户打开了app第一次
    public static final String ISFIRSTLOADTIMEDATA = "is_first_load_time_data";

    //传递的对象id
    public static final String LONGID = "longid";

    //设置的背景接听图
    public static final String SELECTCALLBG = "select_call_bg";


    //修改数据库需要更新的id
    public static final String UPDATESQLID = "updatesqlId";

    //来电or去电
    public static final String ISWENCALL = "iswencall";

    //通话开始时间
    public static final String STARTCALLTIME = "start_call_time";

    //通话时间文本
    public static final String CALLTIMESTR = "calltimestr";


    //是否注册全屏锁屏广播
    public static final String LOCK_IS_REG = "Lock_is_reg";

    //有无sim卡权限
    public static final String HASSIMKPERMISSON = "hassimkpermissopn";

    //非vip使用次数
    public static final String NOVIPUSECOUNT = "no_vip_use_count";
    //非vip继续
    public static final String NOVIP_STILLTIP = "novip_stilltip";
}

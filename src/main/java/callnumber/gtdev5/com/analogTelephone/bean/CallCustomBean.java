/*
 * Holds one call entry: caller picture path, name, number and area, the call time both as text and
 * as a long timestamp, plus wallpaper, ring, voice and vibration settings and a call flag.
 * Extending LitePal's DataSupport lets instances be saved to and loaded from a database table
 * built from these fields. Implementing Serializable lets a whole instance be written out with
 * Java serialization. Every accessor reads or writes its field with no checks, so nulls and any
 * int values pass through unchanged.
 */
package callnumber.gtdev5.com.analogTelephone.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CallCustomBean extends DataSupport implements Serializable {

    /**
     * 头像本地存储
     */
    private String call_headUrl;

    /**
     * 用户名
     */
    private String call_user;

    /**
     * 电话号码
     */
    private String call_number;

    /**
     * 电话地区
     */
    private String call_area;

    //通话时间
    private String call_Time;

    //通话时间戳
    private long call_Timeshap;

    //方案
    private int wallpaperType;

    /**
     * voiceFilePath goes with voiceName, and call_RingUrl goes with ringName. Each field has its
     * own setter, so nothing here keeps a path and its name in step.
     */
    private String voiceFilePath;

    private String call_RingUrl;

    //震动类型
    private int shockType;


    private String voiceName;

    public String getCall_Time() {
        return call_Time;
    }

    public void setCall_Time(String call_Time) {
        this.call_Time = call_Time;
    }

    public long getCall_Timeshap() {
        return call_Timeshap;
    }

    public void setCall_Timeshap(long call_Timeshap) {
        this.call_Timeshap = call_Timeshap;
    }

    public int getWallpaperType() {
        return wallpaperType;
    }

    public void setWallpaperType(int wallpaperType) {
        this.wallpaperType = wallpaperType;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public void setVoiceFilePath(String voiceFilePath) {
        this.voiceFilePath = voiceFilePath;
    }

    public String getCall_RingUrl() {
        return call_RingUrl;
    }

    public void setCall_RingUrl(String call_RingUrl) {
        this.call_RingUrl = call_RingUrl;
    }

    public int getShockType() {
        return shockType;
    }

    public void setShockType(int shockType) {
        this.shockType = shockType;
    }

    /**
     * Like wallpaperType and shockType, isCall is an int that stays 0 until set; the meaning of
     * its values is not fixed by this class.
     */
    private int isCall;

    public int getIsCall() {
        return isCall;
    }

    public void setIsCall(int isCall) {
        this.isCall = isCall;
    }

    public String getCall_headUrl() {
        return call_headUrl;
    }

    public void setCall_headUrl(String call_headUrl) {
        this.call_headUrl = call_headUrl;
    }

    public String getCall_user() {
        return call_user;
    }

    public void setCall_user(String call_user) {
        this.call_user = call_user;
    }

    public String getCall_number() {
        return call_number;
    }

    public void setCall_number(String call_number) {
        this.call_number = call_number;
    }

    public String getCall_area() {
        return call_area;
    }

    public void setCall_area(String call_area) {
        this.call_area = call_area;
    }

    /**
     * Under LitePal's field-to-column mapping, a long field named id corresponds to the table's id
     * column rather than to an ordinary data column.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String ringName;

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    /**
     * The text covers the fields from call_headUrl through isCall. It leaves out id, ringName and
     * voiceName, so two entries can print alike yet differ in those fields.
     */
    @Override
    public String toString() {
        return "CallCustomBean{" +
                "call_headUrl='" + call_headUrl + '\'' +
                ", call_user='" + call_user + '\'' +
                ", call_number='" + call_number + '\'' +
                ", call_area='" + call_area + '\'' +
                ", call_Time='" + call_Time + '\'' +
                ", call_Timeshap=" + call_Timeshap +
                ", wallpaperType=" + wallpaperType +
                ", voiceFilePath='" + voiceFilePath + '\'' +
                ", call_RingUrl='" + call_RingUrl + '\'' +
                ", shockType=" + shockType +
                ", isCall=" + isCall +
                '}';
    }
}

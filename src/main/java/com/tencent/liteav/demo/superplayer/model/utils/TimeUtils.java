/*
 * Turns a whole number of seconds into a Chinese hours/minutes/seconds label, dropping larger
 * units that are zero.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

public class TimeUtils {


    public  static  String getFixedFormatTime(int time){
        if (time < 60){
            return  time +"秒";
        } else if (time < 3600) {
            int minutes = time/60;
            int second = time - (minutes*60);
            return minutes +"分钟"+ second +"秒";
        } else {
            // Example 3725: hour 1, minutes (3725-3600)/60 = 2, second 125-120 = 5, giving
            // "1小时2分钟5秒".
            int hour = time / 3600;
            int minutes = (time - (hour*3600))/60;
            int second = (time - (hour*3600)) - (minutes *60);
            return hour + "小时"+ minutes +"分钟"+ second +"秒";
        }
    }

}

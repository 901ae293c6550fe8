/*
 * Static helpers of two kinds: showing ads through AndroidSdk, and counting days between dates
 * given as yyyy-MM-dd strings or as epoch milliseconds. Each string method builds its own
 * SimpleDateFormat, parses in the default time zone, and divides the millisecond difference by the
 * length of a day. MenstrualCalendarBuilder relies on daysBetweenDates and daysBetweenMillis to
 * place each calendar day within a cycle.
 */
package app.calendar.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.android.client.AndroidSdk;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdAndDateUtil {

    /**
     * Returns null when AndroidSdk reports no native ad for the tag, or when the peek yields no
     * view. A view that still has a parent is detached by clearing that parent, because Android
     * will not add a child that already has one. removeAllViews also drops any siblings in that
     * container.
     */
    public static View getAdView(String tag, @LayoutRes int layoutRes){
        if(!AndroidSdk.hasNativeAd(tag)){
            Log.e("rqy","getAdView null,because not configuration tag ="+tag);
            return null;
        }
        View adView = AndroidSdk.peekNativeAdViewWithLayout(tag,layoutRes,null);
        if(adView == null){
            Log.e("rqy","getAdView null,because peek native ad = null");
            return null;
        }
        if(adView != null) {
            ViewGroup adViewContainer = (ViewGroup) adView.getParent();
            if (adViewContainer != null) {
                adViewContainer.removeAllViews();
            }
            return adView;
        }
        return null;
    }

    /**
     * 计算两个日期字符串相差的天数
     */
    public static int daysBetweenDates(String day1, String day2){
        // If either argument is null, the method returns -1 before it tries to parse anything.
        if(day1 ==null || day2 == null)return -1;
        DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        Date bday=null,eday=null;
        try {
            eday=dfs.parse(day2);
            bday=dfs.parse(day1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Gives day2 minus day1 in whole days, rounded, as a daylight saving change makes one day
        // 23 or 25 hours long. For example, day1 four days before day2 gives 4, and the reverse
        // order gives -4.
        long betweenDays=Math.round((eday.getTime()-bday.getTime())/(1000*3600*24.0));
        return (int) betweenDays;
    }

    /**
     * 展示广告
     */
    public static void showAd(String tag,Context context){
        AndroidSdk.showFullAd(tag);
    }
    /**
     * 计算今天到指定日期的天数
     */
    public static int daysUntil(String start){
        String currentTime;
        Calendar cal = Calendar.getInstance();
        // Month and day are not zero-padded here. The yyyy-MM-dd parse still reads them, because a
        // numeric field separated by '-' takes as many digits as are present.
        currentTime = cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date bday=null,eday=null;
        try {
            eday=df.parse(currentTime);
            bday=df.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Positive when start is after today; a start three days ahead gives 3. Rounded, as for
        // daysBetweenDates.
        long betweenDays=Math.round((bday.getTime()-eday.getTime())/(1000*3600*24.0));
        return (int)betweenDays;
    }
    /**
     * 比较两个日期类型字符串先后
     */
    public static int compareDateStrings(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            if (d1.getTime() > d2.getTime()) {
                return 1;
            }else if (d1.getTime() < d2.getTime()) {
                return -1;
            }
            else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A parse failure lands here and yields 0, the same answer as two equal dates.
        return 0;
    }
    /**
     * long转Date类型计算相差天数
     */
    public  static int daysBetweenMillis(long timeLong1,long timeLong2){
        // Integer division truncates toward zero instead of rounding. A gap of 47 hours gives 1,
        // and a 23-hour day across a daylight saving change gives 0.
        return ((int) ((timeLong1 - timeLong2)/(1000*3600*24)));
    }
}

/*
 * Samples the charging source and battery level from the sticky battery broadcast and packs both
 * into one numeric string. record takes a sample and appends it to a history list that is trimmed
 * once it grows past 20 entries. joinRecent turns the last ten samples into one comma-separated
 * string. A single shared instance comes from getInstance, and record and joinRecent both lock on
 * that instance.
 */
package com.fn.adsdk.devicestate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfo {

    public static BatteryInfo instance=null;
    public Context context=null;

    public BatteryInfo(Context context){
        this.context = context;
    }

    /**
     * The first call decides which Context is kept, and later calls return that instance whatever
     * context they pass.
     */
    public static BatteryInfo getInstance(Context context) {
        if (instance==null)
        {
            synchronized (BatteryInfo.class)
            {
                if(instance==null){
                    instance = new BatteryInfo(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("DefaultLocale")
    public String readBattery() {
        int batteryValue = -1;
        int chargeState = -1;
        try {
            synchronized (this) {
                //充电状态
                Intent batteryBroadcast = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryBroadcast == null) {
                    chargeState = -1;
                } else {
                    //返回值为1、2、4，分别对应：Battery is plugged in to AC、Battery is plugged in to USB、Battery is plugged in wireless
                    chargeState = batteryBroadcast.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                }
                //电量
                Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent != null) {
                    int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    float batteryPct = level / (float) scale;
                    // Math.round yields an int, and integer division by 10 drops the fraction, so
                    // the result is a whole percent: level 57 and scale 100 give 0.57, then 570,
                    // then 57.
                    batteryPct = Math.round((batteryPct * 100) * (float) 10) / 10;
                    batteryValue = (int) batteryPct;
                }
            }
        } catch (Exception ex) {

            return "" + (-10001);
        }

        // Packs the plug state into the ten-thousands place: USB (2) at 57% gives "20057", and on
        // battery (plugged 0) it gives "57". With no battery intent the result is "-10001", the
        // same string returned on an exception.
        return "" + (chargeState * 10000 + batteryValue);
    }

    public List<String> records=new ArrayList<>();

    /**
     * Returns "" when there are no samples, the sample itself when there is one, and otherwise the
     * newest ten or fewer joined by commas. For example, with 15 samples startIndex is 5, so
     * entries 5 to 14 are joined.
     */
    public synchronized String joinRecent()
    {
        String result = "";
        int recordCount =records.size();
        if (recordCount <= 0) {
            return result;
        }
        if (recordCount == 1) {
            return records.get(0);
        }
        try{
            List<String> baseList = records;
            int startIndex=recordCount - 10;
            if (startIndex<=0)
            {
                startIndex=0;
            }
            baseList = baseList.subList(startIndex, recordCount);
            for (int i=0; i < baseList.size(); i++) {
                result += baseList.get(i)+",";
            }
            // Drops the trailing comma left by the loop.
            result=result.substring(0,result.length()-1);
        }catch (Throwable exception){

        }
        return result;
    }

    /**
     * Appends one battery sample under the instance lock, so it cannot interleave with joinRecent.
     */
    public void record()
    {
        String realtime=this.readBattery();
        if (realtime == null) {
            return;
        }
        synchronized (this) {
        this.records.add(realtime);
        try{
            int count = this.records.size();

            if (count > 20) {
                // subList is only a view of records, so it is copied before clear; otherwise
                // clearing would empty the view too. On the 21st sample, entries 11 to 20 are
                // kept.
                List<String> baseList = records.subList(count - 10, count);
                List<String> copyList = new ArrayList<>(baseList);
                this.records.clear();
                this.records = copyList;
            }
        }catch (Throwable exception){

        }
        }
    }

}

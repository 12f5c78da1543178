/*
 * Samples the accelerometer on demand and keeps a short history of readings. readSensorSnapshot
 * registers this object as a listener and polls for up to about a second for onSensorChanged to
 * set the sample flag. It then formats the last three axis values and unregisters. listenerCount
 * reference-counts registrations, so overlapping snapshots share one system listener. record
 * stores each snapshot and trims the history past 20 entries, and joinRecent joins the newest ten
 * with "|".
 */
package com.fn.adsdk.devicestate;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SensorInfo implements SensorEventListener {

    public static volatile SensorInfo instance = null;
    public SensorManager sensorManager=null;
    public int listenerCount=0;
    public int sampleReady = 0;
    public float[] lastValues = new float[3];

    public SensorInfo(Context context)
    {
        // The service is looked up from the application context. If that fails, sensorManager
        // stays null, and registering and unregistering then do nothing.
        Context appContext=context.getApplicationContext();
        if (appContext != null) {
            try {
                sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            } catch (Throwable ignored) {

            }
        }
    }

    public static SensorInfo getInstance(Context context) {
        if (instance==null)
        {
            synchronized (SensorInfo.class)
            {
                if(instance==null){
                    instance = new SensorInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only the first active caller registers with the system. If registerListener returns false,
     * the count is not raised, so the next call tries again.
     */
    private synchronized void registerSensor() {
        try{
            if (this.sensorManager != null) {
                if (this.listenerCount == 0) {
                    Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (!this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                        return;
                    }
                }
                ++this.listenerCount;
            }
        }catch (Exception exception){

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Keeps a reference to the event's value array and flags that a fresh sample has arrived,
        // which ends the polling loop in readSensorSnapshot.
        this.lastValues = event.values;
        this.sampleReady = 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The count never drops below zero, and the system listener is removed only when the last user
     * releases it.
     */
    private synchronized void unregisterSensor() {
        try{
            if (this.sensorManager != null && this.listenerCount > 0) {
                --this.listenerCount;
                if (this.listenerCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        }catch (Exception exception){

        }
    }

    public String readSensorSnapshot() {
        String result = null;

        try {
            // Registration happens before the wait so that events can start arriving while the
            // loop polls.
            this.registerSensor();
            synchronized (this) {
                int attemptCount = 0;
                while (sampleReady == 0 && attemptCount < 10) {
                    ++attemptCount;
                    // onSensorChanged does not notify, so each wait usually ends on its 100 ms
                    // timeout and the flag is checked again. The ten attempts cap the wait at
                    // roughly one second.
                    this.wait(100L);
                }
            }
        } catch (Throwable ignored) {
            // 等待采样失败时仍使用最近一次的数值
        }

        try {
            // Locale.ROOT fixes the decimal separator as '.', so it cannot clash with the commas
            // between axes. For example, 0.12, 9.81 and 1.46 become "0.1,9.8,1.5". If no event
            // ever arrived, the initial zeros give "0.0,0.0,0.0".
            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
            result = decimalFormat.format(this.lastValues[0]) + ','
                    + decimalFormat.format(this.lastValues[1]) + ','
                    + decimalFormat.format(this.lastValues[2]);

        } catch (Throwable e) {
            result = null;
        } finally {
            // Always releases this snapshot's registration and clears the flag, so the next
            // snapshot waits for a new event instead of reusing this one.
            this.unregisterSensor();
            this.sampleReady = 0;
        }

        return result;
    }

    public List<String> records=new ArrayList<>();

    /**
     * Uses "|" as the separator, because each snapshot already contains commas. It returns "" for
     * an empty history, the single entry for one, and otherwise the newest ten or fewer.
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
                result += baseList.get(i)+"|";
            }
            result=result.substring(0,result.length()-1);
        }catch (Throwable exception){

        }

        return result;
    }

    /**
     * Skips the sample when formatting failed and readSensorSnapshot returned null.
     */
    public void record()
    {
        String readNow=this.readSensorSnapshot();
        if (readNow == null) {
            return;
        }

        this.records.add(readNow);
        try{
            int count = this.records.size();

            if (count > 20) {
                // Copies the last ten entries out of the subList view before clearing, so 21
                // samples shrink to entries 11 to 20.
                List<String> baseList = this.records.subList(count - 10, count);
                List<String> copyList = new ArrayList<>(baseList);
                this.records.clear();
                this.records = copyList;
            }
        }catch (Throwable exception){

        }
    }

}

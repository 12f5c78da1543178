package core.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import core.base.application.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences by file name. String lists are stored as one JSON array text.
 */
public class ABPrefsUtil {

    public static Context sContext;
    public static String sDefaultName;
    public static int sMode = Context.MODE_PRIVATE;
    public static Map<String, ABPrefsUtil> sInstances = new HashMap<String, ABPrefsUtil>();

    public SharedPreferences prefs;

    public ABPrefsUtil(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    /**
     * Sets the context and the default file that getInstance() uses.
     */
    public static void init(Context context, String name, int mode) {
        sContext = context.getApplicationContext();
        sDefaultName = name;
        sMode = mode;
    }

    public static ABPrefsUtil getInstance() {
        return getInstance(sDefaultName);
    }

    public static synchronized ABPrefsUtil getInstance(String name) {
        ABPrefsUtil util = sInstances.get(name);
        if (util == null) {
            Context context = sContext != null ? sContext : BaseApplication.getInstance();
            util = new ABPrefsUtil(context, name, sMode);
            sInstances.put(name, util);
        }
        return util;
    }

    /**
     * Empties the file name and opens it again with mode.
     */
    public static synchronized void reset(Context context, String name, int mode) {
        ABPrefsUtil util = new ABPrefsUtil(context, name, mode);
        util.clear();
        sInstances.put(name, util);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putStringList(List<String> list, String key) {
        putString(key, new JSONArray(list).toString());
    }

    /**
     * The stored list, or an empty one when the key has none.
     */
    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String json = getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Puts value first in the list under key; an equal entry already there is moved, not copied.
     */
    public void addStringToList(String value, String key) {
        ArrayList<String> list = getStringList(key);
        list.remove(value);
        list.add(0, value);
        putStringList(list, key);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

/*
 * Deep-copies an object by writing it through Java serialization into an in-memory byte array and
 * reading a fresh instance back out.
 */
package com.zennerel.client.utils.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CloneObjectUtil {
    /**
     * 得到赋值的对象
     *
     * @param src
     * @return Object
     */
    public static <T> T deepCopy(T src) {
        try {

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (T) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reached when any object in the graph is not Serializable or a class cannot be resolved,
        // so callers get null instead of an exception.
        return null;
    }
}

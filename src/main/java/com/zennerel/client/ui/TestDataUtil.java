/*
 * Builds filler lists for screens under development: bare Objects cast to the caller's element
 * type, strings numbered from 1, or such strings in a random count.
 */
package com.zennerel.client.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestDataUtil {
    public static <T> List<T> createPlaceholderList(int size) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add((T) new Object());
        }
        return list;
    }

    public static List<String> createMockStrings(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The index is shifted by one, so size 3 gives the fixed prefix followed by 1, 2 and
            // 3.
            list.add("模拟数据" + (i + 1));
        }
        return list;
    }

    public static List<String> createRandomMockStrings(int maxSize) {
        Random random = new Random();
        // nextInt returns 0 to maxSize-1, so maxSize 5 yields 0 to 4 strings, and a maxSize of 0
        // or less throws IllegalArgumentException.
        int size = random.nextInt(maxSize);
        return createMockStrings(size);
    }
}

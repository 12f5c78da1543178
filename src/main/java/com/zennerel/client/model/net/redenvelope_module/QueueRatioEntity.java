/*
 * One row of a ratio table, with ratio, money and count kept as strings.
 */
package com.zennerel.client.model.net.redenvelope_module;

public class QueueRatioEntity {
    public String ratio;
    public String money;
    public String num;
    /**
     * Stays -1 unless the JSON supplies row, because Gson builds this class through its
     * no-argument constructor, which runs the initializer.
     */
    public int row = -1;
}

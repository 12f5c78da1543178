/*
 * A serializable, read-only view of an item's id, name, range, cover and score.
 */
package com.zennerel.client.model;

import java.io.Serializable;

public interface IBeautyInfo extends Serializable {

    String getId();

    String getBeautyName();

    String getRange();

    String getBeautyCover();

    float getStoreScoreF();
}

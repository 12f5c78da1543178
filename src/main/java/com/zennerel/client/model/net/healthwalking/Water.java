package com.zennerel.client.model.net.healthwalking;

/**
 * 水球（可收取步数）
 */
public class Water {

}

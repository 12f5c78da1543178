/*
 * Declares a class with no fields or methods, so parsing a response into it keeps none of the
 * response's data.
 */
package com.zennerel.client.model.net.healthwalking;

public class StepCountHomeGoodsListResp {
}

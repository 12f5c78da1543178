/*
 * Has no fields, so only its type carries meaning to a receiver.
 */
package com.zennerel.client.model.event;

public class AgentIncomeCenterEvent {
}

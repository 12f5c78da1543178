/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zennerel.client.mine;


public class MineFragmentRoot {



}

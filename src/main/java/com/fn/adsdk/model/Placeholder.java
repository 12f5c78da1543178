/*
 * Empty class that has no state and only a public no-argument constructor.
 */
package com.fn.adsdk.model;

public class Placeholder {

    public Placeholder(){
    }


}

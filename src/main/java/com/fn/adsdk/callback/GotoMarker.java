/*
 * Declares no members; classes may implement it purely as a type tag.
 */
package com.fn.adsdk.callback;

public interface GotoMarker {
}

// Stand-in for LoadViewHelper (com.helper.loadviewhelper): OnLoadViewListener.
package com.helper.loadviewhelper.help;

/** Called when the error (or empty) view is tapped. */
public interface OnLoadViewListener {
    void onRetryClick();
}

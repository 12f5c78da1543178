// Stand-in for FlycoTabLayout (com.flyco.tablayout): CustomTabEntity.
package com.flyco.tablayout.listener;

/** One tab's data for the icon tab layouts. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

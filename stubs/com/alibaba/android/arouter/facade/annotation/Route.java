// Stand-in for ARouter com.alibaba.android.arouter.facade.annotation.Route: marks an activity
// with its route path. Kept at run time, where the ARouter stand-in looks it up.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {

    String path();
}

/*
 * Holds the settings for one dialog as plain public fields: context, texts, icon, custom view,
 * theme, cancel flag and a callback. Callers fill a DialogBuilder through its chained setters and
 * then call create(), which passes the builder to the DialogConfig constructor. That constructor
 * copies every builder field once, so reassigning a builder field later does not change a config
 * already made.
 */
package com.fn.adsdk.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogConfig {
    public Context        context;
    public String         title;
    public String         message;
    public String         positiveText;
    public String         negativeText;
    /**
     * The true default never survives construction, because the constructor overwrites it with the
     * builder's value, which defaults to false; a config built without setCancelable(true) is
     * therefore not cancelable.
     */
    public boolean        cancelable = true;
    public Drawable       icon;
    public DialogListener listener;
    public View           view;
    public int            theme;

    /**
     * Most values are read through the builder's static getters, but view and theme come straight
     * from the public fields. A null builder throws NullPointerException on the first read.
     */
    public DialogConfig(DialogBuilder builder) {
        context = DialogBuilder.getContext(builder);
        title = DialogBuilder.getTitle(builder);
        message = DialogBuilder.getMessage(builder);
        positiveText = DialogBuilder.getPositiveText(builder);
        negativeText = DialogBuilder.getNegativeText(builder);
        cancelable = DialogBuilder.isCancelable(builder);
        icon = DialogBuilder.getIcon(builder);
        listener = DialogBuilder.getListener(builder);
        view = builder.view;
        theme = builder.theme;
    }

    public static final class DialogBuilder {

        public Context        context;
        public String         message;
        public String         title;
        public String         positiveText;
        public String         negativeText;
        public boolean        cancelable;
        public Drawable       icon;
        public DialogListener listener;
        /**
         * No setter exists for view or theme, so they are set by assigning these public fields
         * before create(); theme stays 0 if untouched.
         */
        public View           view;
        public int            theme;


        /**
         * Only the context is required up front; every other field keeps its Java default (null,
         * false or 0) until set.
         */
        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public DialogBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public DialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current values, so one builder can
         * produce several independent configs.
         */
        public DialogConfig create() {
            return new DialogConfig(this);
        }

        /**
         * Static accessors that take the builder as an argument; the DialogConfig constructor
         * reads its fields through them.
         */
        public static Drawable getIcon(DialogBuilder builder) {
            return builder.icon;
        }

        public static DialogListener getListener(DialogBuilder builder) {
            return builder.listener;
        }

        public static boolean isCancelable(DialogBuilder builder) {
            return builder.cancelable;
        }

        public static String getMessage(DialogBuilder builder) {
            return builder.message;
        }

        public static String getNegativeText(DialogBuilder builder) {
            return builder.negativeText;
        }

        public static String getPositiveText(DialogBuilder builder) {
            return builder.positiveText;
        }

        public static String getTitle(DialogBuilder builder) {
            return builder.title;
        }

        public static Context getContext(DialogBuilder builder) {
            return builder.context;
        }

    }

    /**
     * Callback carried by the config; each of its three methods receives the DialogInterface that
     * the event concerns.
     */
    public interface DialogListener {
        void onPositive(DialogInterface dialog);

        void onNeutral(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }


}

/*
 * Handles a float value from the widget configuration screen, with mode choosing the effect. It
 * sets the photo widget preview's horizontal or vertical padding, or it reloads the preview
 * pictures with a new corner radius. Each branch casts target to ConfigureActivity and returns
 * Unit.
 */
package com.qihuan.photowidget;

import android.view.View;
import android.widget.AdapterViewFlipper;

import app.util.Utils;
import app.widget.config.adapter.WidgetPhotoAdapter;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

    /** 0 sets the horizontal padding, 1 the vertical padding, 2 reloads the pictures with a new radius. */
    public final class ConfigureLambda extends Lambda<Unit> implements Function1<Float, Unit> {
        /**
         * Any mode other than 0, 1 or 2 makes invoke throw a NullPointerException.
         */
        public final int mode;
        /**
         * Cast to ConfigureActivity on every call, so it must be one for all three modes.
         */
        public final Object target;

        public ConfigureLambda(int mode, Object target) {
            super(1);
            this.mode = mode;
            this.target = target;
        }

        @Override
        public final Unit invoke(Float o) {
            int mode = this.mode;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        throw null;
                    }
                    ConfigureActivity activity = (ConfigureActivity) this.target;
                    List list = activity.getViewModel().getItemList().getValue();
                    if (list == null) {
                        // An item list that is not yet set is treated as empty, so the adapter is
                        // cleared instead of keeping old pictures.
                        list = EmptyList.INSTANCE;
                    }
                    AdapterViewFlipper flipper = activity.getBinding().layoutPhotoWidget.vfPicture;
                    // The adapter is set on the flipper before its contents change, and
                    // notifyDataSetChanged below then redraws it.
                    flipper.setAdapter(ConfigureActivity.getPhotoAdapter(activity));
                    WidgetPhotoAdapter adapter = ConfigureActivity.getPhotoAdapter(activity);
                    // Utils.toInt turns the float into the int used for the radius here and for
                    // the padding in the other modes.
                    int radius = Utils.toInt(o);
                    adapter.itemList.clear();
                    adapter.itemList.addAll(list);
                    adapter.radius = radius;
                    adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                int padding = Utils.toInt(o);
                ConfigureActivity activity = (ConfigureActivity) this.target;
                final View itemView = activity.getBinding().layoutPhotoWidget.root;
                // Only top and bottom change, while left and right keep their current values.
                itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), padding);
                return Unit.INSTANCE;
            }
            int padding = Utils.toInt(o);
            ConfigureActivity activity = (ConfigureActivity) this.target;
            final View itemView = activity.getBinding().layoutPhotoWidget.root;
            // Left and right both get the padding, while top and bottom keep their current values.
            itemView.setPadding(padding, itemView.getPaddingTop(), padding, itemView.getPaddingBottom());
            return Unit.INSTANCE;
        }
    }

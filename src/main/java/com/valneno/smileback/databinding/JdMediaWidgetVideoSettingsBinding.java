/*
 * Binds the views of the video settings widget layout to typed fields. inflate puts the layout's
 * contents into a required parent and binds with that parent as root, so getRoot returns the
 * caller's container; bind alone can wrap any view already holding these children. bind checks
 * eleven child IDs in a fixed order. It either returns a binding with every field set or throws,
 * naming the first ID it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMediaWidgetVideoSettingsBinding implements ViewBinding {

    /**
     * Any View the caller passes to bind; after inflate it is the given parent. No cast is applied
     * to it.
     */
    private final View rootView;

    public final LinearLayout videoSettingsAuto;

    public final ImageView videoSettingsAutoIcon;

    public final TextView videoSettingsAutoTitle;

    /**
     * Found by ID only; the binding sets no range or progress on this SeekBar.
     */
    public final SeekBar videoSettingsBrightness;

    public final TextView videoSettingsBrightnessTitle;

    /**
     * The child under video_settings_container must be a ScrollView or a subclass, else bind
     * throws ClassCastException at its lookup.
     */
    public final ScrollView videoSettingsContainer;

    public final LinearLayout videoSettingsCycle;

    public final ImageView videoSettingsCycleIcon;

    public final TextView videoSettingsCycleTitle;

    public final SeekBar videoSettingsVolume;

    public final TextView videoSettingsVolumeTitle;

    /**
     * Only bind calls this, and only after all eleven lookups succeed, so the fields are never
     * null.
     */
    private JdMediaWidgetVideoSettingsBinding(
            View rootView,
            LinearLayout videoSettingsAuto,
            ImageView videoSettingsAutoIcon,
            TextView videoSettingsAutoTitle,
            SeekBar videoSettingsBrightness,
            TextView videoSettingsBrightnessTitle,
            ScrollView videoSettingsContainer,
            LinearLayout videoSettingsCycle,
            ImageView videoSettingsCycleIcon,
            TextView videoSettingsCycleTitle,
            SeekBar videoSettingsVolume,
            TextView videoSettingsVolumeTitle
    ) {
        this.rootView = rootView;
        this.videoSettingsAuto = videoSettingsAuto;
        this.videoSettingsAutoIcon = videoSettingsAutoIcon;
        this.videoSettingsAutoTitle = videoSettingsAutoTitle;
        this.videoSettingsBrightness = videoSettingsBrightness;
        this.videoSettingsBrightnessTitle = videoSettingsBrightnessTitle;
        this.videoSettingsContainer = videoSettingsContainer;
        this.videoSettingsCycle = videoSettingsCycle;
        this.videoSettingsCycleIcon = videoSettingsCycleIcon;
        this.videoSettingsCycleTitle = videoSettingsCycleTitle;
        this.videoSettingsVolume = videoSettingsVolume;
        this.videoSettingsVolumeTitle = videoSettingsVolumeTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires parent because the views are added into it and it is then the view bind searches;
     * null fails here with the message parent, before inflating.
     */
    public static JdMediaWidgetVideoSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches because parent is non-null; the inflater's return value goes unused since bind
        // works on parent directly.
        inflater.inflate(R.layout.jd_media_widget_video_settings, parent);
        return bind(parent);
    }

    /**
     * Lookups run in field order inside the labeled block, and each id is assigned before its
     * lookup, so a break leaves the failing ID in id. Example: with video_settings_brightness
     * missing, the first three lookups succeed, the fourth returns null with id set to
     * R.id.video_settings_brightness, and the message names that resource.
     */
    public static JdMediaWidgetVideoSettingsBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.video_settings_auto;
            // findChildViewById yields null when no view under rootView has this ID. The generic
            // result is cast to LinearLayout on assignment, so a child of another class throws
            // ClassCastException rather than breaking.
            LinearLayout videoSettingsAuto = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsAuto == null) {
                break missingId;
            }

            id = R.id.video_settings_auto_icon;
            ImageView videoSettingsAutoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsAutoIcon == null) {
                break missingId;
            }

            id = R.id.video_settings_auto_title;
            TextView videoSettingsAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsAutoTitle == null) {
                break missingId;
            }

            id = R.id.video_settings_brightness;
            SeekBar videoSettingsBrightness = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsBrightness == null) {
                break missingId;
            }

            id = R.id.video_settings_brightness_title;
            TextView videoSettingsBrightnessTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsBrightnessTitle == null) {
                break missingId;
            }

            id = R.id.video_settings_container;
            ScrollView videoSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsContainer == null) {
                break missingId;
            }

            id = R.id.video_settings_cycle;
            LinearLayout videoSettingsCycle = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsCycle == null) {
                break missingId;
            }

            id = R.id.video_settings_cycle_icon;
            ImageView videoSettingsCycleIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsCycleIcon == null) {
                break missingId;
            }

            id = R.id.video_settings_cycle_title;
            TextView videoSettingsCycleTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsCycleTitle == null) {
                break missingId;
            }

            id = R.id.video_settings_volume;
            SeekBar videoSettingsVolume = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsVolume == null) {
                break missingId;
            }

            id = R.id.video_settings_volume_title;
            TextView videoSettingsVolumeTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSettingsVolumeTitle == null) {
                break missingId;
            }

            return new JdMediaWidgetVideoSettingsBinding(rootView, videoSettingsAuto, videoSettingsAutoIcon,
                    videoSettingsAutoTitle, videoSettingsBrightness, videoSettingsBrightnessTitle,
                    videoSettingsContainer, videoSettingsCycle, videoSettingsCycleIcon, videoSettingsCycleTitle,
                    videoSettingsVolume, videoSettingsVolumeTitle);
        }
        // Reached only by a break, never after the return above, so a partial binding is never
        // produced. The stored int ID becomes its full resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

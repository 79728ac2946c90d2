/*
 * Both public entry points rely on selectableRenderers. It keeps the indexes of renderers that
 * currently have at least one track group and whose type maps to a video, audio or text title.
 * createTrackSelectionDialog only stores the selector and listener on a new fragment. The list is
 * built when the dialog is created, and tapping an entry opens ExoPlayer's dialog for that
 * renderer index. Dismissing the list forwards to the stored listener.
 */
package com.renridor.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import com.renridor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Track selection for the players: lists the video/audio/text renderers that have tracks and opens
 * ExoPlayer's track selection dialog for the one picked.
 */
public final class TrackUtils {

    /**
     * Private so the class is never instantiated; all members are static.
     */
    private TrackUtils() {
    }

    /** Whether the selector's current tracks include a video, audio or text renderer with tracks (false for null). */
    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        return !selectableRenderers(trackSelector).isEmpty();
    }

    /** A dialog listing the selectable renderers; onDismissListener is called when it is dismissed. */
    public static DialogFragment createTrackSelectionDialog(DefaultTrackSelector trackSelector,
                                                            DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static List<Integer> selectableRenderers(DefaultTrackSelector trackSelector) {
        List<Integer> renderers = new ArrayList<>();
        // A null selector, or no mapped track info yet, gives an empty list rather than an
        // exception.
        MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            for (int i = 0; i < info.getRendererCount(); i++) {
                // Both tests must pass: an audio renderer with zero groups is skipped, and so is a
                // metadata renderer with tracks, because titleOf gives 0 for it.
                if (info.getTrackGroups(i).length > 0 && titleOf(info.getRendererType(i)) != 0) {
                    renderers.add(i);
                }
            }
        }
        return renderers;
    }

    /**
     * 0 is never a valid resource id, so it serves as the marker for a type with no title.
     */
    private static int titleOf(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    public static class TrackSelectionDialog extends DialogFragment {
        /**
         * Set only by createTrackSelectionDialog and not saved in fragment arguments, so a
         * fragment recreated by the system has both as null. It then shows an empty list.
         */
        DefaultTrackSelector trackSelector;
        DialogInterface.OnDismissListener onDismissListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Computed again here, so the list matches the tracks at the moment the dialog is
            // shown, not when it was created.
            List<Integer> renderers = selectableRenderers(trackSelector);
            MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
            String[] titles = new String[renderers.size()];
            for (int i = 0; i < titles.length; i++) {
                // info is read only when renderers is non-empty, which requires a non-null
                // selector.
                titles[i] = getString(titleOf(info.getRendererType(renderers.get(i))));
            }
            // The tapped index indexes both titles and renderers, which were filled in the same
            // order, so the title shown matches the renderer opened.
            return new AlertDialog.Builder(requireContext())
                    .setItems(titles, (dialog, which) ->
                            new TrackSelectionDialogBuilder(requireContext(), titles[which], trackSelector, renderers.get(which))
                                    .build()
                                    .show())
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Checked because the listener may be null when it was passed as null or lost when the
            // fragment was recreated.
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        }
    }
}

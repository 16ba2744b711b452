/*
 * Holds the views of the activity_practise layout so a page can reach them without its own
 * lookups. inflate inflates the layout with no parent and hands the root to the private
 * constructor, which finds the six child views by id once. getRoot then gives that root for
 * setContentView, the way AbstractActivity uses a binding from createBinding.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.R;

/**
 * The views of layout activity_practise.
 */
public final class ActivityPractiseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvLearned;
    @NonNull
    public final TextView tvSongValue;
    @NonNull
    public final TextView tvTitle;

    /**
     * The layout must contain all six ids, because each field is filled by a single findViewById
     * on the root.
     */
    private ActivityPractiseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        btnNext = rootView.findViewById(R.id.btn_next);
        ivPlay = rootView.findViewById(R.id.iv_play);
        tvLearned = rootView.findViewById(R.id.tv_learned);
        tvSongValue = rootView.findViewById(R.id.tv_song_value);
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or the cast below throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_practise, null, false);
        return new ActivityPractiseBinding((LinearLayout) root);
    }
}

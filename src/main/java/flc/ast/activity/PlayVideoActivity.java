/*
 * Plays one video in a VideoView with a MediaController attached, reading its path from a static
 * field.
 */
package flc.ast.activity;

import android.widget.MediaController;

import com.houtaoily.fei.R;

import databinding.ActivityPlayVideoBinding;
import flc.ast.BaseAc;

/**
 * Plays the one video file whose path {@link #videoPath} holds.
 */
public class PlayVideoActivity extends BaseAc<ActivityPlayVideoBinding> {
    /**
     * Must be set before this activity starts; initData reads it once and starts playback.
     */
    public static String videoPath;

    @Override
    protected int onCreate() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        mDataBinding.videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }
}

package flc.ast.activity;

import android.widget.MediaController;

import com.houtaoily.fei.R;

import databinding.ActivityPlayVideoBinding;
import flc.ast.BaseAc;

/**
 * Plays the one video file whose path {@link #videoUri} holds.
 */
public class PlayVideoActivity extends BaseAc<ActivityPlayVideoBinding> {
    public static String videoUri;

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
        mDataBinding.videoView.setVideoPath(videoUri);
        mDataBinding.videoView.start();
    }
}

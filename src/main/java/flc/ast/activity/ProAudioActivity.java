package flc.ast.activity;

import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * The audio cast's play list, handed on by SelAudioActivity.
 */
public class ProAudioActivity {
    public static List<AudioBean> listPlay;
}

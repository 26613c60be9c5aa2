/*
 * Binds AudioBean items to rows of the audio-selection list. The constructor registers the
 * providers, and AudioProvider's convert fills each row with the name, file date, duration, size
 * and a selection icon.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.houtaoily.fei.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.TimeUtil;

public class AudioAdapter extends StkProviderMultiAdapter<AudioBean> {
    public AudioAdapter() {
        //设置spanSize
        this.addItemProvider(new StkSingleSpanProvider<AudioBean>(82));
        this.addItemProvider(new AudioProvider());
    }

    public class AudioProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_audio;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // Items bound here must be AudioBean, or the cast throws ClassCastException.
            AudioBean bean = (AudioBean) o;
            baseViewHolder.setText(R.id.tvSelAudioItemName, bean.getName());
            // The date is read from the file on disk at each bind, not from the bean. It keeps
            // only year, month and day in the device's default time zone.
            baseViewHolder.setText(R.id.tvSelAudioItemDate, TimeUtils.millis2String
                    (
                            FileUtils.getFileLastModified(bean.getPath()),
                            new SimpleDateFormat("yyyy-MM-dd")
                    )
            );
            baseViewHolder.setText(R.id.tvSelAudioItemLength, TimeUtil.getHHmmss(bean.getDuration()));
            baseViewHolder.setText(R.id.tvSelAudioItemSize, ConvertUtils.byte2FitMemorySize(bean.getSize()));

            // Both branches set an icon, so a recycled row never keeps the previous item's
            // selection state.
            baseViewHolder.setImageResource(R.id.ivSelAudioItemSel, bean.isSelected() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);

        }
    }
}

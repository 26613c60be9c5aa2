package refresh.ui;

/**
 * 刷新Header接口
 */
public interface RefreshHeader extends RefreshComponent {
    /**
     * 设置是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);
}

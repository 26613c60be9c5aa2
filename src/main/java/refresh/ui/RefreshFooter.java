package refresh.ui;

/**
 * 刷新Footer接口
 */
public interface RefreshFooter extends RefreshComponent {
}
